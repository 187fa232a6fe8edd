package app.mobile.core.network;

import device.info.DeviceInfo;
import device.info.UserStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds to every request the device JSON and its digest, and the stored user as JSON.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        Request request = chain.request().newBuilder()
                .header("device", deviceInfo.toString())
                .header("digest", deviceInfo.getDigest())
                .header("user", UserStore.toJson())
                .build();
        return chain.proceed(request);
    }
}
