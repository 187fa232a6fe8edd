package app.di.module;

import androidx.appcompat.app.l;
import androidx.lifecycle.g_2;

/**
 * Builds the lifecycle value from the module and the activity that activityProvider yields at call
 * time.
 */
public final class LifecycleProviderFactory implements c.a.b_2<b.j.a.a_2<g_2.a_2>> {
    private final ActivityModule module;

    private final e.a.a_2<l> activityProvider;

    public LifecycleProviderFactory(ActivityModule module, e.a.a_2<l> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static LifecycleProviderFactory create(ActivityModule module, e.a.a_2<l> activityProvider) {
        return new LifecycleProviderFactory(module, activityProvider);
    }

    public static b.j.a.a_2<g_2.a_2> provideLifecycle(ActivityModule instance, l activity) {
        b.j.a.a_2<g_2.a_2> lifecycle = instance.provideLifecycle(activity);
        c.a.c_2.a(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }

    @Override
    public b.j.a.a_2<g_2.a_2> get() {
        // The activity is fetched on each get and forwarded, not cached here.
        return provideLifecycle(module, activityProvider.get());
    }
}
