package remote.api;

import io.reactivex.Observable;

import data.model.BaseResult;
import data.model.CoinRecord;
import data.model.UserInfo;

import java.util.List;
import java.util.Map;

public interface ApiService {
    Observable<BaseResult<List<Object>>> fetchAll();

    /**
     * Returns a raw BaseResult, so the type of its data is not fixed.
     */
    Observable<BaseResult> fetchPage(int currentPage, int limit);

    Observable<BaseResult<List<CoinRecord>>> fetchByKey(String key);

    Observable<BaseResult<CoinRecord>> update(String key, String json);

    Observable<BaseResult<CoinRecord>> update(Map<String, String> map);

    /**
     * Only getUserInfo carries the GET annotation, with the path userinfo.php. No other method
     * here has one.
     */
    @retrofit2.http.GET("userinfo.php")
    Observable<BaseResult<UserInfo>> getUserInfo();

    Observable<BaseResult<UserInfo>> queryUserInfo(Map<String, String> map);

    Observable<BaseResult<List<Object>>> fetchTypes();
}
