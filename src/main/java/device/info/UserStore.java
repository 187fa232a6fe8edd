/*
 * Stores the user's id and coin count in PrefsStore under the keys user_id and user_coins, and
 * builds a small JSON string that holds the id. The saver functions in remote.api call the save
 * methods with the data from successful server replies.
 */
package device.info;

import android.text.TextUtils;

import data.model.CoinRecord;
import data.model.UserInfo;
import device.identifier.util.PrefsStore;

public class UserStore {
    public static String toJson(){
        StringBuilder userInfo = new StringBuilder();
        userInfo.append("{\"user_id\":\"").append(getUserId()).append("\"}");
        return userInfo.toString();
    }
    public static void saveCoins(int coins) {
        PrefsStore.getInstance().putInt("user_coins", coins);
    }

    public static void saveCoinsResult(CoinRecord record) {
        if (null == record) {
            return;
        }
        // Only a positive coin count is stored, so a result of 0 leaves the saved balance
        // unchanged.
        if (record.getCoins() > 0) {
            saveCoins(record.getCoins());
        }
    }

    public static void saveUserInfo(UserInfo userInfo) {
        if (null == userInfo) {
            return;
        }
        // An empty or null id leaves the saved id unchanged. Coins follow the same positive-only
        // rule as in saveCoinsResult.
        if (!TextUtils.isEmpty(userInfo.getUserId())) {
            saveUserId(userInfo.getUserId());
        }
        if (userInfo.getCoins() > 0) {
            saveCoins(userInfo.getCoins());
        }
    }

    public static void saveUserId(String userId) {
        PrefsStore.getInstance().putString("user_id", userId);
    }

    public static String getUserId() {
        // An empty string is passed as the default for an id that was never saved.
        return PrefsStore.getInstance().getString("user_id", "");
    }
}
