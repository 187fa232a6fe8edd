package app.di.module;

import app.mobile.core.network.RetrofitApi;

import i.L;

/**
 * Asks the module to create RetrofitApi from the value retrofitProvider yields at call time.
 */
public final class ApiServiceFactory implements c.a.b_2<RetrofitApi> {
    private final NetworkModule module;

    private final e.a.a_2<L> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, e.a.a_2<L> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(NetworkModule module, e.a.a_2<L> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static RetrofitApi provideApiService(NetworkModule instance, L retrofit) {
        RetrofitApi apiService = instance.provideApiService(retrofit);
        c.a.c_2.a(apiService, "Cannot return null from a non-@Nullable @Provides method");
        return apiService;
    }

    @Override
    public RetrofitApi get() {
        // retrofitProvider is read on every get, and the module is asked again each time.
        return provideApiService(module, retrofitProvider.get());
    }
}
