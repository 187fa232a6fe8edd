package app.mobile.core.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle3.LifecycleProvider;

import app.di.component.AppComponent;
import app.di.component.InjectorComponent;
import app.di.module.ActivityModule;
import remote.api.ApiService;

/**
 * Injects itself in onCreate: the rewards API and a lifecycle provider for binding calls to the
 * activity's lifecycle. Subclasses read them under the names below.
 */
public class BaseActivity extends AppCompatActivity {
    protected ApiService apiService;
    protected LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorComponent.builder().setActivityModule(new ActivityModule(this)).setDependencies(AppComponent.builder()).build().inject(this);
    }
}
