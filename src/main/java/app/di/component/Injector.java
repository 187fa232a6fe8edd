/*
 * Contract for filling the injected members of a BaseActivity.
 */
package app.di.component;

import app.mobile.core.ui.BaseActivity;

public interface Injector {

    void inject(BaseActivity baseActivity);
}
