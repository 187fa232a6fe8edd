/*
 * Creates the Retrofit instance from the OkHttp client and base URL providers via
 * NetworkModule.provideRetrofit, failing with a NullPointerException on a null result.
 */
package app.di.module;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private final NetworkModule module;

    private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Each get here reads the base URL anew; because AppComponent memoizes this factory, that read
     * happens once per component.
     */
    private final javax.inject.Provider<String> baseUrlProvider;

    public RetrofitFactory(
            NetworkModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<String> baseUrlProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static RetrofitFactory create(
            NetworkModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<String> baseUrlProvider) {
        return new RetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient, String baseUrl) {
        Retrofit retrofit = instance.provideRetrofit(okHttpClient, baseUrl);
        dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // The client is fetched, and built on first use, before the base URL is read.
        return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
    }
}
