/*
 * Builds a new ApiClient around the RemoteApi that its provider supplies.
 */
package remote.api;

import dagger.internal.Factory;
import javax.inject.Provider;

import device.identifier.network.RemoteApi;

public final class ApiClientFactory implements Factory<ApiClient> {
    private final Provider<? extends RemoteApi> provider;

    public ApiClientFactory(Provider<? extends RemoteApi> provider) {
        this.provider = provider;
    }

    @Override
    public ApiClient get() {
        // Nothing is cached: each get asks the provider again and returns a new client.
        return create(provider.get());
    }

    public static ApiClient create(RemoteApi api) {
        return new ApiClient(api);
    }

    /**
     * The two static create overloads differ by argument: a RemoteApi gives a client, and a
     * Provider gives a factory.
     */
    public static ApiClientFactory create(Provider<? extends RemoteApi> provider) {
        return new ApiClientFactory(provider);
    }
}
