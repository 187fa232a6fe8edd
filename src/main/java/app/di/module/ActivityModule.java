package app.di.module;

import androidx.appcompat.app.l;
import androidx.lifecycle.g_2;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

/**
 * Даггер.
 */
public class ActivityModule {
  l activity;

  public ActivityModule(l activity) {
    this.activity = activity;
  }

  l getActivity() {
    return activity;
  }

  /**
   * This ignores the activity field and uses the argument, which LifecycleProviderFactory takes
   * from activityProvider.
   */
  b.j.a.a_2<g_2.a_2> provideLifecycle(l activity) {
    return AndroidLifecycle.g(activity);
  }
}
