package remote.api;

import c.a.b_2;
import e.a.a_2;

import device.identifier.network.RemoteApi;

/**
 * Creates an ApiClient from the RemoteApi returned by the provider.
 */
public final class ApiClientFactory implements b_2<ApiClient> {
    private final a_2<RemoteApi> provider;

    public ApiClientFactory(a_2<RemoteApi> provider) {
        this.provider = provider;
    }

    @Override
    public ApiClient get() {
        // Every get call builds a new ApiClient; no client is cached here.
        return create(provider.get());
    }

    public static ApiClient create(RemoteApi api) {
        return new ApiClient(api);
    }

    public static ApiClientFactory create(a_2<RemoteApi> provider) {
        return new ApiClientFactory(provider);
    }
}
