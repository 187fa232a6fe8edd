package app.di.module;

import f.G;

import i.L;

/**
 * Combines the client and base URL, both read from their providers at call time, into a new value
 * per get.
 */
public final class RetrofitFactory implements c.a.b_2<L> {
    private final NetworkModule module;

    private final e.a.a_2<G> okHttpClientProvider;

    private final e.a.a_2<String> baseUrlProvider;

    public RetrofitFactory(
            NetworkModule module, e.a.a_2<G> okHttpClientProvider, e.a.a_2<String> baseUrlProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static RetrofitFactory create(
            NetworkModule module, e.a.a_2<G> okHttpClientProvider, e.a.a_2<String> baseUrlProvider) {
        return new RetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
    }

    public static L provideRetrofit(NetworkModule instance, G okHttpClient, String baseUrl) {
        L retrofit = instance.provideRetrofit(okHttpClient, baseUrl);
        c.a.c_2.a(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    @Override
    public L get() {
        // baseUrlProvider is read on each call. In AppComponent it is the unwrapped
        // BaseUrlFactory.
        return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
    }
}
