package app.di.module;

import app.mobile.core.util.DebugLog;

/**
 * Forwards HTTP log lines to the debug log.
 */
class HttpLogger implements f.b.b_2.b_3 {
    final NetworkModule owner;

    HttpLogger(NetworkModule owner) {
        this.owner = owner;
    }

    @Override
    public void a(String message) {
        // Every message is logged under the fixed tag HttpLoggingInterceptor.
        DebugLog.log("HttpLoggingInterceptor", message);
    }
}
