package app.di.module;

/**
 * AppComponent uses this factory without DoubleCheck.provider, so get runs for each read. The module returns
 * the base URL setting (rewards.baseUrl, the literal by default) each time.
 */
public final class BaseUrlFactory implements dagger.internal.Factory<String> {
    private final NetworkModule module;

    public BaseUrlFactory(NetworkModule module) {
        this.module = module;
    }

    public static BaseUrlFactory create(NetworkModule module) {
        return new BaseUrlFactory(module);
    }

    public static String provideBaseUrl(NetworkModule instance) {
        String baseUrl = instance.provideBaseUrl();
        dagger.internal.Preconditions.checkNotNull(baseUrl, "Cannot return null from a non-@Nullable @Provides method");
        return baseUrl;
    }

    @Override
    public String get() {
        return provideBaseUrl(module);
    }
}
