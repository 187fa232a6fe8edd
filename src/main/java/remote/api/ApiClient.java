package remote.api;

import d.a.d.e_2;
import d.a.k;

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
    private e_2<BaseResult<UserInfo>, BaseResult<UserInfo>> userInfoMapper = new UserInfoSaver(this);
    private e_2<BaseResult<CoinRecord>, BaseResult<CoinRecord>> coinsMapper = new CoinRecordSaver(this);

    ApiClient(RemoteApi api) {
        this.api = api;
    }

    @Override
    public k<BaseResult<List<Object>>> fetchAll() {
        // Calls that are not given a mapper return the remote result without storing anything
        // locally.
        return this.api.fetchAll();
    }

    @Override
    public k<BaseResult> fetchPage(int page, int pageSize) {
        return this.api.fetchPage(page, pageSize);
    }

    @Override
    public k<BaseResult<List<CoinRecord>>> fetchByKey(String key) {
        return this.api.fetchByKey(key);
    }

    @Override
    public k<BaseResult<CoinRecord>> update(String key, String value) {
        // coinsMapper is CoinRecordSaver. Both update overloads hand it to a() with the remote
        // result.
        return this.api.update(key, value).a(coinsMapper);
    }

    @Override
    public k<BaseResult<CoinRecord>> update(Map<String, String> dto) {
        return this.api.update(dto).a(coinsMapper);
    }

    @Override
    public k<BaseResult<UserInfo>> getUserInfo() {
        // userInfoMapper is UserInfoSaver. Both user info calls hand it to a() with the remote
        // result.
        return this.api.getUserInfo().a(userInfoMapper);
    }

    @Override
    public k<BaseResult<UserInfo>> queryUserInfo(Map<String, String> dto) {
        return this.api.queryUserInfo(dto).a(userInfoMapper);
    }

    @Override
    public k<BaseResult<List<Object>>> fetchTypes() {
        return this.api.fetchTypes();
    }
}
