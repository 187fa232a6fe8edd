package app.di.module;

import app.mobile.core.util.DebugLog;

/**
 * Forwards HTTP log lines to the debug log.
 */
class HttpLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    final NetworkModule owner;

    HttpLogger(NetworkModule owner) {
        this.owner = owner;
    }

    @Override
    public void log(String message) {
        // Every message is logged under the fixed tag HttpLoggingInterceptor.
        DebugLog.log("HttpLoggingInterceptor", message);
    }
}
