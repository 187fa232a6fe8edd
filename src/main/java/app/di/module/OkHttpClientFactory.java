/*
 * Builds the OkHttp client by passing the interceptor and converter from its two providers to
 * NetworkModule.provideOkHttpClient and rejecting a null client. Both providers are read on each
 * get, before the module runs, so their objects exist before the client does.
 */
package app.di.module;

import app.mobile.core.network.JsonConverter;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final NetworkModule module;

    /**
     * Memoized in AppComponent, so repeated gets would reuse one interceptor and one converter
     * even if a new client were built.
     */
    private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

    private final javax.inject.Provider<JsonConverter> jsonConverterProvider;

    public OkHttpClientFactory(
            NetworkModule module,
            javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
            javax.inject.Provider<JsonConverter> jsonConverterProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    public static OkHttpClient provideOkHttpClient(
            NetworkModule instance, okhttp3.logging.HttpLoggingInterceptor loggingInterceptor, JsonConverter jsonConverter) {
        OkHttpClient okHttpClient = instance.provideOkHttpClient(loggingInterceptor, jsonConverter);
        dagger.internal.Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return okHttpClient;
    }

    public static OkHttpClientFactory create(
            NetworkModule module,
            javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
            javax.inject.Provider<JsonConverter> jsonConverterProvider) {
        return new OkHttpClientFactory(module, loggingInterceptorProvider, jsonConverterProvider);
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates the arguments left to right, so the logging interceptor is obtained
        // before the converter.
        return provideOkHttpClient(module, loggingInterceptorProvider.get(), jsonConverterProvider.get());
    }
}
