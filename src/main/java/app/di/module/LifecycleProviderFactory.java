/*
 * Builds an RxLifecycle LifecycleProvider for the activity obtained from its activity provider,
 * delegating to ActivityModule.provideLifecycle and refusing a null result. Each get reads the
 * activity first, so a missing activity fails in ActivityFactory before any lifecycle is made.
 */
package app.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

public final class LifecycleProviderFactory implements dagger.internal.Factory<com.trello.rxlifecycle3.LifecycleProvider<Lifecycle.Event>> {
    private final ActivityModule module;

    /**
     * In InjectorComponent this is the memoized activity provider, so every lifecycle provider
     * built here observes the module's single activity.
     */
    private final javax.inject.Provider<AppCompatActivity> activityProvider;

    public LifecycleProviderFactory(ActivityModule module, javax.inject.Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static LifecycleProviderFactory create(ActivityModule module, javax.inject.Provider<AppCompatActivity> activityProvider) {
        return new LifecycleProviderFactory(module, activityProvider);
    }

    public static com.trello.rxlifecycle3.LifecycleProvider<Lifecycle.Event> provideLifecycle(ActivityModule instance, AppCompatActivity activity) {
        com.trello.rxlifecycle3.LifecycleProvider<Lifecycle.Event> lifecycle = instance.provideLifecycle(activity);
        dagger.internal.Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }

    @Override
    public com.trello.rxlifecycle3.LifecycleProvider<Lifecycle.Event> get() {
        return provideLifecycle(module, activityProvider.get());
    }
}
