package data.model;

/**
 * Same fields as Coins; it is the result type of the update calls.
 */
public class CoinRecord extends Coins {
}
