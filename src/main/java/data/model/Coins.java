/*
 * Holds one coin count, read through getCoins; it is 0 if the field is never set.
 */
package data.model;

public class Coins {
    private int coins;

    public int getCoins() {
        return coins;
    }
}
