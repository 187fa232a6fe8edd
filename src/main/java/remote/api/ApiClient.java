/*
 * Implements ApiService by passing each call on to RemoteApi. For the calls that return user info
 * or a coin record, it adds a map step that writes successful results to UserStore and then passes
 * them on unchanged. The two mapper objects are created once per client and shared by every stream
 * that uses them. The other calls return the remote Observable as it is.
 */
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
 * API calls.
 */
public class ApiClient implements ApiService {
    private RemoteApi api;
    /**
     * Writes the user id and a positive coin count to UserStore as a side effect.
     */
    private Function<BaseResult<UserInfo>, BaseResult<UserInfo>> userInfoMapper = new UserInfoSaver(this);
    /**
     * A successful result with a positive coin count updates the saved coin balance.
     */
    private Function<BaseResult<CoinRecord>, BaseResult<CoinRecord>> coinsMapper = new CoinRecordSaver(this);

    /**
     * The constructor is package-private; ApiClientFactory creates the instances.
     */
    ApiClient(RemoteApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseResult<List<Object>>> getTaskList() {
        // Task, draw, coin list and withdraw results pass straight through, and nothing is stored
        // locally for them.
        return this.api.getTaskList();
    }

    @Override
    public Observable<BaseResult> withdraw(int amount, int id) {
        return this.api.withdraw(amount, id);
    }

    @Override
    public Observable<BaseResult<List<CoinRecord>>> getCoinList(String type) {
        return this.api.getCoinList(type);
    }

    /**
     * The store write runs inside the stream: only once the stream is subscribed and a reply
     * arrives, and on whatever thread emits that reply.
     */
    @Override
    public Observable<BaseResult<CoinRecord>> doTask(String task, String json) {
        // coinsMapper is CoinRecordSaver. doTask and bindWechat hand it to map() with the remote
        // result.
        return this.api.doTask(task, json).map(coinsMapper);
    }

    @Override
    public Observable<BaseResult<CoinRecord>> bindWechat(Map<String, String> dto) {
        return this.api.bindWechat(dto).map(coinsMapper);
    }

    @Override
    public Observable<BaseResult<UserInfo>> getUserInfo() {
        // userInfoMapper is UserInfoSaver. Both user info calls hand it to map() with the remote
        // result.
        return this.api.getUserInfo().map(userInfoMapper);
    }

    @Override
    public Observable<BaseResult<UserInfo>> register(Map<String, String> dto) {
        return this.api.register(dto).map(userInfoMapper);
    }

    @Override
    public Observable<BaseResult<List<Object>>> getDrawList() {
        return this.api.getDrawList();
    }
}
