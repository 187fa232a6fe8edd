/*
 * Produces the RetrofitApi implementation by having NetworkModule call Retrofit.create on the
 * Retrofit instance from its provider, rejecting a null result with a NullPointerException.
 */
package app.di.module;

import app.mobile.core.network.RetrofitApi;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements dagger.internal.Factory<RetrofitApi> {
    private final NetworkModule module;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static RetrofitApi provideApiService(NetworkModule instance, Retrofit retrofit) {
        RetrofitApi apiService = instance.provideApiService(retrofit);
        dagger.internal.Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
        return apiService;
    }

    @Override
    public RetrofitApi get() {
        // Asks the Retrofit provider on each call; AppComponent memoizes both this factory and
        // that provider, so one RetrofitApi and one Retrofit exist per component.
        return provideApiService(module, retrofitProvider.get());
    }
}
