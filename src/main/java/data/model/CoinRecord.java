package data.model;

/**
 * Same fields as Coins; it is the result type of the doTask and bindWechat calls.
 */
public class CoinRecord extends Coins {
}
