/*
 * Holds a user id and a coin count; getUserId reads the user_id field.
 */
package data.model;

public class UserInfo {
    private String user_id;
    private int coins;

    public int getCoins() {
        return coins;
    }

    public String getUserId() {
        return user_id;
    }
}
