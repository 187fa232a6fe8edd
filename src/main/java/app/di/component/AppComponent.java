/*
 * Assembles the network object graph for one NetworkModule: initialize chains factories from the
 * logging interceptor and JSON converter through the OkHttp client, base URL, Retrofit instance,
 * RetrofitApi proxy and ApiClient up to the ApiService returned by getConfig. Each provider except
 * the base URL one is wrapped in DoubleCheck.provider, so each object is built on first request
 * and then reused for the life of the component. No object is built until getConfig is first
 * called.
 */
package app.di.component;

import remote.api.ApiClient;
import remote.api.ApiClientFactory;
import remote.api.ApiService;
import app.di.module.ApiServiceFactory;
import app.di.module.BaseUrlFactory;
import app.di.module.ConfigFactory;
import app.di.module.JsonConverterFactory;
import app.di.module.LoggingInterceptorFactory;
import app.di.module.NetworkModule;
import app.di.module.OkHttpClientFactory;
import app.di.module.RetrofitFactory;
import app.mobile.core.network.JsonConverter;
import app.mobile.core.network.RetrofitApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the network object graph from a NetworkModule.
 */
public final class AppComponent implements Dependencies {
    private javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;
    private javax.inject.Provider<JsonConverter> jsonConverterProvider;
    private javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    private javax.inject.Provider<String> baseUrlProvider;
    private javax.inject.Provider<Retrofit> retrofitProvider;
    private javax.inject.Provider<RetrofitApi> apiServiceProvider;
    private javax.inject.Provider<ApiClient> sourceProvider;
    private javax.inject.Provider<ApiService> configProvider;

    private AppComponent(NetworkModule networkModule) {
        initialize(networkModule);
    }

    /**
     * Returns a finished component rather than a Builder; each call builds a new graph with its
     * own new NetworkModule, so objects are shared only within one returned instance.
     */
    public static Dependencies builder() {
        return new Builder().build();
    }

    /**
     * The order of the assignments matters: each factory receives provider fields already set
     * above it, so moving a line above one it depends on would hand that factory a null provider.
     */
    private void initialize(final NetworkModule networkModule) {
        this.loggingInterceptorProvider = dagger.internal.DoubleCheck.provider(LoggingInterceptorFactory.create(networkModule));
        this.jsonConverterProvider = dagger.internal.DoubleCheck.provider(JsonConverterFactory.create(networkModule));
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(networkModule, loggingInterceptorProvider, jsonConverterProvider));
        // This is the only provider not passed through DoubleCheck.provider, so BaseUrlFactory.get
        // runs on every read.
        this.baseUrlProvider = BaseUrlFactory.create(networkModule);
        // This Retrofit provider is memoized and is the only reader of baseUrlProvider, so the
        // base URL is read once per component, when Retrofit is first built.
        this.retrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(networkModule, okHttpClientProvider, baseUrlProvider));
        this.apiServiceProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(networkModule, retrofitProvider));
        this.sourceProvider = dagger.internal.DoubleCheck.provider(ApiClientFactory.create(apiServiceProvider));
        this.configProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(networkModule, sourceProvider));
    }

    @Override
    public ApiService getConfig() {
        return configProvider.get();
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private Builder() {
        }

        public Dependencies build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new AppComponent(networkModule);
        }
    }
}
