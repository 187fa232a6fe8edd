package app.di.module;

/**
 * AppComponent uses this factory without c.a.a_2.a, so get runs for each read. The module returns
 * the same literal each time.
 */
public final class BaseUrlFactory implements c.a.b_2<String> {
    private final NetworkModule module;

    public BaseUrlFactory(NetworkModule module) {
        this.module = module;
    }

    public static BaseUrlFactory create(NetworkModule module) {
        return new BaseUrlFactory(module);
    }

    public static String provideBaseUrl(NetworkModule instance) {
        String baseUrl = instance.provideBaseUrl();
        c.a.c_2.a(baseUrl, "Cannot return null from a non-@Nullable @Provides method");
        return baseUrl;
    }

    @Override
    public String get() {
        return provideBaseUrl(module);
    }
}
