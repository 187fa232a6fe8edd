package app.di.module;

import androidx.appcompat.app.l;

public final class ActivityFactory implements c.a.b_2<l> {
    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActivityFactory create(ActivityModule module) {
        return new ActivityFactory(module);
    }

    /**
     * Returns the activity passed to ActivityModule's constructor. A null given there reaches this
     * check.
     */
    public static l provideActivity(ActivityModule instance) {
        l activity = instance.getActivity();
        c.a.c_2.a(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    @Override
    public l get() {
        return provideActivity(module);
    }
}
