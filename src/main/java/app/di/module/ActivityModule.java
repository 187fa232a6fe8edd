/*
 * Holds one activity and turns an activity into an RxLifecycle provider tied to its androidx
 * Lifecycle.
 */
package app.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

/**
 * Dagger module.
 */
public class ActivityModule {
  AppCompatActivity activity;

  public ActivityModule(AppCompatActivity activity) {
    this.activity = activity;
  }

  AppCompatActivity getActivity() {
    return activity;
  }

  /**
   * Uses the activity passed in, not the field; in InjectorComponent both are the same object.
   */
  com.trello.rxlifecycle3.LifecycleProvider<Lifecycle.Event> provideLifecycle(AppCompatActivity activity) {
    return AndroidLifecycle.createLifecycleProvider(activity);
  }
}
