/*
 * Supplies the JsonConverter from NetworkModule, which creates a new one per call; AppComponent
 * memoizes this factory, so the OkHttp client gets a single converter.
 */
package app.di.module;

import app.mobile.core.network.JsonConverter;

public final class JsonConverterFactory implements dagger.internal.Factory<JsonConverter> {
    private final NetworkModule module;

    public JsonConverterFactory(NetworkModule module) {
        this.module = module;
    }

    public static JsonConverterFactory create(NetworkModule module) {
        return new JsonConverterFactory(module);
    }

    public static JsonConverter provideJsonConverter(NetworkModule instance) {
        JsonConverter jsonConverter = instance.provideJsonConverter();
        // Turns a null converter into a NullPointerException with the given message instead of
        // passing null on.
        dagger.internal.Preconditions.checkNotNull(jsonConverter, "Cannot return null from a non-@Nullable @Provides method");
        return jsonConverter;
    }

    @Override
    public JsonConverter get() {
        return provideJsonConverter(module);
    }
}
