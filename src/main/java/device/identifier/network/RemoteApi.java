package device.identifier.network;

import data.model.BaseResult;
import data.model.CoinRecord;
import data.model.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The rewards server's API, relative to the base URL. Form fields reach the server as a JSON body
 * (JsonConverter), with the device and user headers (RequestInterceptor).
 */
public interface RemoteApi {
    /**
     * The task list.
     */
    @GET("tasklist.php")
    Observable<BaseResult<List<Object>>> getTaskList();

    /**
     * Withdraws amount coins from the balance.
     */
    @FormUrlEncoded
    @POST("withdraw.php")
    Observable<BaseResult> withdraw(@Field("amount") int amount, @Field("id") int id);

    /**
     * The coin history, of one kind or task when type is not empty.
     */
    @GET("coinlist.php")
    Observable<BaseResult<List<CoinRecord>>> getCoinList(@Query("type") String type);

    /**
     * Does a task, which adds its coins to the balance.
     */
    @FormUrlEncoded
    @POST("dotask.php")
    Observable<BaseResult<CoinRecord>> doTask(@Field("task") String task, @Field("json") String json);

    /**
     * Binds a WeChat account to the user.
     */
    @FormUrlEncoded
    @POST("bindwechat.php")
    Observable<BaseResult<CoinRecord>> bindWechat(@FieldMap Map<String, String> dto);

    @GET("userinfo.php")
    Observable<BaseResult<UserInfo>> getUserInfo();

    /**
     * Registers the user of this device.
     */
    @FormUrlEncoded
    @POST("register.php")
    Observable<BaseResult<UserInfo>> register(@FieldMap Map<String, String> dto);

    /**
     * The user's withdrawals.
     */
    @GET("drawlist.php")
    Observable<BaseResult<List<Object>>> getDrawList();
}
