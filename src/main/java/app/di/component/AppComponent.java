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

import f.G;

import i.L;

/**
 * Builds the network object graph from a NetworkModule.
 */
public final class AppComponent implements Dependencies {
    private e.a.a_2<f.b.b_2> loggingInterceptorProvider;
    private e.a.a_2<JsonConverter> jsonConverterProvider;
    private e.a.a_2<G> okHttpClientProvider;
    private e.a.a_2<String> baseUrlProvider;
    private e.a.a_2<L> retrofitProvider;
    private e.a.a_2<RetrofitApi> apiServiceProvider;
    private e.a.a_2<ApiClient> sourceProvider;
    private e.a.a_2<ApiService> configProvider;

    private AppComponent(NetworkModule networkModule) {
        initialize(networkModule);
    }

    /**
     * Despite the name, this returns a finished component. Builder has no setter, so the component
     * always gets a fresh NetworkModule.
     */
    public static Dependencies builder() {
        return new Builder().build();
    }

    /**
     * Each factory receives providers already assigned above it. Reordering these lines would hand
     * a null provider to a later factory.
     */
    private void initialize(final NetworkModule networkModule) {
        this.loggingInterceptorProvider = c.a.a_2.a(LoggingInterceptorFactory.create(networkModule));
        this.jsonConverterProvider = c.a.a_2.a(JsonConverterFactory.create(networkModule));
        this.okHttpClientProvider = c.a.a_2.a(OkHttpClientFactory.create(networkModule, loggingInterceptorProvider, jsonConverterProvider));
        // This is the only provider not passed through c.a.a_2.a, so BaseUrlFactory.get runs on
        // every read.
        this.baseUrlProvider = BaseUrlFactory.create(networkModule);
        this.retrofitProvider = c.a.a_2.a(RetrofitFactory.create(networkModule, okHttpClientProvider, baseUrlProvider));
        this.apiServiceProvider = c.a.a_2.a(ApiServiceFactory.create(networkModule, retrofitProvider));
        this.sourceProvider = c.a.a_2.a(ApiClientFactory.create(apiServiceProvider));
        // The ApiService exposed by getConfig is the ApiClient from sourceProvider.
        this.configProvider = c.a.a_2.a(ConfigFactory.create(networkModule, sourceProvider));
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
            // This is always true, since Builder offers no way to set the module.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new AppComponent(networkModule);
        }
    }
}
