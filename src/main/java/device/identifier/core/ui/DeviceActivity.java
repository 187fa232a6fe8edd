package device.identifier.core.ui;

import app.mobile.core.ui.BaseActivity;

/**
 * Base of the activities that call the rewards API; the injection happens in BaseActivity.
 */
public class DeviceActivity extends BaseActivity {
}
