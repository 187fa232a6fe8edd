/*
 * Works as an RxJava map function that returns each user info result unchanged. When the result
 * has status 1, it first saves the user id and a positive coin count through UserStore.
 */
package remote.api;

import io.reactivex.functions.Function;

import data.model.BaseResult;
import data.model.UserInfo;
import device.info.UserStore;

class UserInfoSaver implements Function<BaseResult<UserInfo>, BaseResult<UserInfo>> {
    final ApiClient repository;

    UserInfoSaver(final ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public BaseResult<UserInfo> apply(BaseResult<UserInfo> result) {
        return saveResult(result);
    }

    public BaseResult<UserInfo> saveResult(final BaseResult<UserInfo> result) {
        // Null or failed results pass through without touching UserStore. A null data payload is
        // ignored by saveUserInfo.
        if (null != result && result.isSuccess()) {
            UserStore.saveUserInfo(result.getData());
        }
        return result;
    }
}
