/*
 * Declares how each network object is made: a body-level logging interceptor, a JSON converter, an
 * OkHttp client built from both plus TLS settings, a base URL from a system property, and a
 * Retrofit instance with Gson and RxJava 2 support that creates the RetrofitApi proxy. Callers
 * pass in the dependencies, and the module has no fields of its own.
 */
package app.di.module;

import remote.api.ApiClient;
import remote.api.ApiService;
import app.mobile.core.network.JsonConverter;
import app.mobile.core.network.RequestInterceptor;
import app.mobile.core.network.RetrofitApi;
import app.mobile.core.network.SslUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.io.InputStream;

/**
 * Dagger module.
 */
public class NetworkModule {
    okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor() {
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor(new HttpLogger(this));
        // BODY level logs request and response lines, headers and bodies.
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    JsonConverter provideJsonConverter() {
        return new JsonConverter();
    }

    OkHttpClient provideOkHttpClient(okhttp3.logging.HttpLoggingInterceptor loggingInterceptor, JsonConverter jsonConverter) {
        SslUtils.Result result = SslUtils.create(new InputStream[]{null}, null, null);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // jsonConverter and RequestInterceptor go through addInterceptor, while the logging
        // interceptor goes through addNetworkInterceptor.
        builder.addInterceptor(jsonConverter);
        // As a network interceptor it runs after the application interceptors, so logged requests
        // include any changes they make.
        builder.addNetworkInterceptor(loggingInterceptor);
        builder.addInterceptor(new RequestInterceptor());
        builder.sslSocketFactory(result.sslSocketFactory, result.trustManager);
        builder.hostnameVerifier(new SystemHostnameVerifier(this));
        return builder.build();
    }

    String provideBaseUrl() {
        // Setting the rewards.baseUrl system property overrides the default;
        // Retrofit.Builder.baseUrl below throws IllegalArgumentException if the value lacks a
        // trailing slash.
        return System.getProperty("rewards.baseUrl", "https://api.example/hsdr/");
    }

    Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    RetrofitApi provideApiService(Retrofit retrofit) {
        return retrofit.create(RetrofitApi.class);
    }

    ApiService provideConfig(final ApiClient source) {
        return source;
    }
}
