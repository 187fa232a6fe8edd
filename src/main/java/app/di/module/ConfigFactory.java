/*
 * Yields the ApiService for the graph by passing the ApiClient from its provider to
 * NetworkModule.provideConfig, which returns that same object, so the service and the client are
 * one instance.
 */
package app.di.module;

import remote.api.ApiClient;
import remote.api.ApiService;

public final class ConfigFactory implements dagger.internal.Factory<ApiService> {
    private final NetworkModule module;

    private final javax.inject.Provider<ApiClient> sourceProvider;

    public ConfigFactory(NetworkModule module, javax.inject.Provider<ApiClient> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ConfigFactory create(NetworkModule module, javax.inject.Provider<ApiClient> sourceProvider) {
        return new ConfigFactory(module, sourceProvider);
    }

    public static ApiService provideConfig(NetworkModule instance, ApiClient source) {
        ApiService config = instance.provideConfig(source);
        // A null from the module surfaces here as a NullPointerException with this message rather
        // than as a null service.
        dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }

    @Override
    public ApiService get() {
        return provideConfig(module, sourceProvider.get());
    }
}
