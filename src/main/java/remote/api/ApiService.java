/*
 * Declares the remote calls, each as an RxJava Observable of BaseResult: tasks, withdrawal, coin
 * records, WeChat binding, user info, registration and the draw list. ApiClient implements this
 * interface.
 */
package remote.api;

import io.reactivex.Observable;

import data.model.BaseResult;
import data.model.CoinRecord;
import data.model.UserInfo;

import java.util.List;
import java.util.Map;

public interface ApiService {
    Observable<BaseResult<List<Object>>> getTaskList();

    /**
     * withdraw returns a raw BaseResult, so its payload type is not checked.
     */
    Observable<BaseResult> withdraw(int amount, int id);

    Observable<BaseResult<List<CoinRecord>>> getCoinList(String type);

    /**
     * On success, ApiClient saves the coins from the returned CoinRecord.
     */
    Observable<BaseResult<CoinRecord>> doTask(String task, String json);

    Observable<BaseResult<CoinRecord>> bindWechat(Map<String, String> map);

    /**
     * Only getUserInfo carries the GET annotation, with the path userinfo.php. No other method
     * here has one.
     */
    @retrofit2.http.GET("userinfo.php")
    Observable<BaseResult<UserInfo>> getUserInfo();

    Observable<BaseResult<UserInfo>> register(Map<String, String> map);

    Observable<BaseResult<List<Object>>> getDrawList();
}
