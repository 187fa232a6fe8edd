/*
 * Supplies the activity held by an ActivityModule, failing with a NullPointerException if the
 * module holds none.
 */
package app.di.module;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityFactory implements dagger.internal.Factory<AppCompatActivity> {
    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActivityFactory create(ActivityModule module) {
        return new ActivityFactory(module);
    }

    public static AppCompatActivity provideActivity(ActivityModule instance) {
        AppCompatActivity activity = instance.getActivity();
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    @Override
    public AppCompatActivity get() {
        // Reads the module field on every call, so a later change to the module's activity is seen
        // unless the provider is memoized, as it is in InjectorComponent.
        return provideActivity(module);
    }
}
