/*
 * Supplies the HTTP logging interceptor that NetworkModule creates, a new one on each module call,
 * set to log full bodies through HttpLogger.
 */
package app.di.module;

public final class LoggingInterceptorFactory implements dagger.internal.Factory<okhttp3.logging.HttpLoggingInterceptor> {
    private final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static LoggingInterceptorFactory create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }

    public static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = instance.provideLoggingInterceptor();
        dagger.internal.Preconditions.checkNotNull(loggingInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return loggingInterceptor;
    }

    @Override
    public okhttp3.logging.HttpLoggingInterceptor get() {
        // Without a wrapper every get yields a fresh interceptor; AppComponent wraps this factory
        // in DoubleCheck, so only the first get reaches the module.
        return provideLoggingInterceptor(module);
    }
}
