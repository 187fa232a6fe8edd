/*
 * Settings screen view contract that adds nothing to ActivityProvider.
 */
package com.alvatra.remind.drinkwater.view;

import com.alvatra.remind.drinkwater.base.ActivityProvider;

public interface SettingsView extends ActivityProvider {

}
