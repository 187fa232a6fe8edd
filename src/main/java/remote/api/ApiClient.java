package remote.api;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import data.model.BaseResult;
import data.model.CoinRecord;
import data.model.UserInfo;
import device.identifier.network.RemoteApi;

import java.util.List;
import java.util.Map;

/**
 * API集合
 */
public class ApiClient implements ApiService {
    private RemoteApi api;
    /**
     * Built once per client. They hold only the client reference, so they can be shared across
     * calls.
     */
    private Function<BaseResult<UserInfo>, BaseResult<UserInfo>> userInfoMapper = new UserInfoSaver(this);
    private Function<BaseResult<CoinRecord>, BaseResult<CoinRecord>> coinsMapper = new CoinRecordSaver(this);

    ApiClient(RemoteApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseResult<List<Object>>> fetchAll() {
        // Calls that are not given a mapper return the remote result without storing anything
        // locally.
        return this.api.fetchAll();
    }

    @Override
    public Observable<BaseResult> fetchPage(int page, int pageSize) {
        return this.api.fetchPage(page, pageSize);
    }

    @Override
    public Observable<BaseResult<List<CoinRecord>>> fetchByKey(String key) {
        return this.api.fetchByKey(key);
    }

    @Override
    public Observable<BaseResult<CoinRecord>> update(String key, String value) {
        // coinsMapper is CoinRecordSaver. Both update overloads hand it to map() with the remote
        // result.
        return this.api.update(key, value).map(coinsMapper);
    }

    @Override
    public Observable<BaseResult<CoinRecord>> update(Map<String, String> dto) {
        return this.api.update(dto).map(coinsMapper);
    }

    @Override
    public Observable<BaseResult<UserInfo>> getUserInfo() {
        // userInfoMapper is UserInfoSaver. Both user info calls hand it to map() with the remote
        // result.
        return this.api.getUserInfo().map(userInfoMapper);
    }

    @Override
    public Observable<BaseResult<UserInfo>> queryUserInfo(Map<String, String> dto) {
        return this.api.queryUserInfo(dto).map(userInfoMapper);
    }

    @Override
    public Observable<BaseResult<List<Object>>> fetchTypes() {
        return this.api.fetchTypes();
    }
}
