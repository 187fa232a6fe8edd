package app.di.module;

import app.mobile.core.network.JsonConverter;

import f.G;

/**
 * Each get builds a new client. The module repeats the SSL setup and adds the interceptors on
 * every call.
 */
public final class OkHttpClientFactory implements c.a.b_2<G> {
    private final NetworkModule module;

    private final e.a.a_2<f.b.b_2> loggingInterceptorProvider;

    private final e.a.a_2<JsonConverter> jsonConverterProvider;

    public OkHttpClientFactory(
            NetworkModule module,
            e.a.a_2<f.b.b_2> loggingInterceptorProvider,
            e.a.a_2<JsonConverter> jsonConverterProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    public static G provideOkHttpClient(
            NetworkModule instance, f.b.b_2 loggingInterceptor, JsonConverter jsonConverter) {
        G okHttpClient = instance.provideOkHttpClient(loggingInterceptor, jsonConverter);
        c.a.c_2.a(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return okHttpClient;
    }

    public static OkHttpClientFactory create(
            NetworkModule module,
            e.a.a_2<f.b.b_2> loggingInterceptorProvider,
            e.a.a_2<JsonConverter> jsonConverterProvider) {
        return new OkHttpClientFactory(module, loggingInterceptorProvider, jsonConverterProvider);
    }

    @Override
    public G get() {
        // Java evaluates arguments left to right: the logging interceptor is fetched first, then
        // the converter, and only then does the module run.
        return provideOkHttpClient(module, loggingInterceptorProvider.get(), jsonConverterProvider.get());
    }
}
