package app.di.module;

/**
 * Each get builds a new interceptor through the module, and no result is kept in this factory.
 */
public final class LoggingInterceptorFactory implements c.a.b_2<f.b.b_2> {
    private final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static LoggingInterceptorFactory create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }

    public static f.b.b_2 provideLoggingInterceptor(NetworkModule instance) {
        f.b.b_2 loggingInterceptor = instance.provideLoggingInterceptor();
        c.a.c_2.a(loggingInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return loggingInterceptor;
    }

    @Override
    public f.b.b_2 get() {
        return provideLoggingInterceptor(module);
    }
}
