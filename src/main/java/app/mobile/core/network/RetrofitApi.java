package app.mobile.core.network;

import device.identifier.network.RemoteApi;

/**
 * The service Retrofit creates: RemoteApi's calls, under the name NetworkModule uses.
 */
public interface RetrofitApi extends RemoteApi {
}
