/*
 * Injects an activity with the ApiService from a Dependencies component and an RxLifecycle
 * provider built from an ActivityModule. The Builder requires both before build, and initialize
 * chains the activity provider into the lifecycle provider, both memoized. Each inject call asks
 * Dependencies for the ApiService again and hands both values to ActivityInjector.
 */
package app.di.component;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import remote.api.ApiService;
import app.di.module.ActivityFactory;
import app.di.module.ActivityModule;
import app.di.module.LifecycleProviderFactory;
import app.mobile.core.ui.ActivityInjector;
import app.mobile.core.ui.BaseActivity;

/**
 * Injects the API and the lifecycle provider into activities.
 */
public final class InjectorComponent implements Injector {
    private final Dependencies dependencies;
    private javax.inject.Provider<AppCompatActivity> activityProvider;
    /**
     * Built from the ActivityModule's activity, not from the instance passed to inject, and reused
     * for every inject call on this component.
     */
    private javax.inject.Provider<com.trello.rxlifecycle3.LifecycleProvider<Lifecycle.Event>> lifecycleProvider;

    private InjectorComponent(ActivityModule activityModuleParam, Dependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
        initialize(activityModuleParam, dependenciesParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final ActivityModule activityModuleParam, final Dependencies dependenciesParam) {
        this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
        this.lifecycleProvider = dagger.internal.DoubleCheck.provider(LifecycleProviderFactory.create(activityModuleParam, activityProvider));
    }

    private BaseActivity injectMembers(BaseActivity instance) {
        ApiService config = dependencies.getConfig();
        // A null ApiService fails here with a NullPointerException before any member of the
        // activity is set.
        dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
        ActivityInjector.injectApi(instance, config);
        ActivityInjector.injectLifecycle(instance, lifecycleProvider.get());
        return instance;
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        injectMembers(baseActivity);
    }

    public static final class Builder {
        private ActivityModule activityModule;

        private Dependencies dependencies;

        private Builder() {
        }

        public Injector build() {
            // Either missing value makes build throw an IllegalStateException naming the absent
            // type.
            dagger.internal.Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(dependencies, Dependencies.class);
            return new InjectorComponent(activityModule, dependencies);
        }

        /**
         * Null is rejected here at once with a NullPointerException, so the checks in build only
         * catch values that were never set.
         */
        public Builder setDependencies(Dependencies dependencies) {
            dagger.internal.Preconditions.checkNotNull(dependencies);
            this.dependencies = dependencies;
            return this;
        }

        public Builder setActivityModule(ActivityModule activityModule) {
            dagger.internal.Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }
    }
}
