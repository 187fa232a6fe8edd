/*
 * Static setters that assign BaseActivity's API service and lifecycle provider fields; they write
 * protected fields directly, so this class must stay in BaseActivity's package.
 */
package app.mobile.core.ui;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle3.LifecycleProvider;

import remote.api.ApiService;

/**
 * Sets BaseActivity's two injected fields for InjectorComponent.
 */
public final class ActivityInjector {

    public static void injectApi(BaseActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectLifecycle(BaseActivity instance, LifecycleProvider<Lifecycle.Event> lifecycleProvider) {
        instance.lifecycleProvider = lifecycleProvider;
    }
}
