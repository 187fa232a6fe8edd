package remote.api;

import d.a.k;

import data.model.BaseResult;
import data.model.CoinRecord;
import data.model.UserInfo;

import java.util.List;
import java.util.Map;

public interface ApiService {
    k<BaseResult<List<Object>>> fetchAll();

    /**
     * Returns a raw BaseResult, so the type of its data is not fixed.
     */
    k<BaseResult> fetchPage(int currentPage, int limit);

    k<BaseResult<List<CoinRecord>>> fetchByKey(String key);

    k<BaseResult<CoinRecord>> update(String key, String json);

    k<BaseResult<CoinRecord>> update(Map<String, String> map);

    /**
     * Only getUserInfo carries the e_2 annotation, with the path userinfo.php. No other method
     * here has one.
     */
    @i.c.e_2("userinfo.php")
    k<BaseResult<UserInfo>> getUserInfo();

    k<BaseResult<UserInfo>> queryUserInfo(Map<String, String> map);

    k<BaseResult<List<Object>>> fetchTypes();
}
