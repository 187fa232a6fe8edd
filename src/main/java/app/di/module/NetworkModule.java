package app.di.module;

import remote.api.ApiClient;
import remote.api.ApiService;
import app.mobile.core.network.JsonConverter;
import app.mobile.core.network.RequestInterceptor;
import app.mobile.core.network.RetrofitApi;
import app.mobile.core.network.SslUtils;

import f.G;

import i.L;

import java.io.InputStream;

/**
 * Даггер.
 */
public class NetworkModule {
    f.b.b_2 provideLoggingInterceptor() {
        f.b.b_2 logging = new f.b.b_2(new HttpLogger(this));
        logging.a(f.b.b_2.a_2.BODY);
        return logging;
    }

    JsonConverter provideJsonConverter() {
        return new JsonConverter();
    }

    G provideOkHttpClient(f.b.b_2 loggingInterceptor, JsonConverter jsonConverter) {
        SslUtils.Result result = SslUtils.create(new InputStream[]{null}, null, null);
        G.a_2 builder = new G.a_2();
        // jsonConverter and RequestInterceptor go through builder.a, while the logging interceptor
        // goes through builder.b.
        builder.a(jsonConverter);
        builder.b(loggingInterceptor);
        builder.a(new RequestInterceptor());
        builder.a(result.sslSocketFactory, result.trustManager);
        builder.a(new SystemHostnameVerifier(this));
        return builder.a();
    }

    String provideBaseUrl() {
        return "https://api.example/hsdr/";
    }

    L provideRetrofit(G okHttpClient, String baseUrl) {
        L.a_2 builder = new L.a_2();
        builder.a(okHttpClient);
        builder.a(baseUrl);
        builder.a(i.b.a.a_2.a());
        builder.a(i.a.a.h_2.a());
        return builder.a();
    }

    RetrofitApi provideApiService(L retrofit) {
        return retrofit.a(RetrofitApi.class);
    }

    /**
     * The client is returned unchanged, so ApiClient must be an ApiService.
     */
    ApiService provideConfig(final ApiClient source) {
        return source;
    }
}
