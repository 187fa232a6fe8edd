/*
 * Presenter bound to a SettingsView that adds no members beyond BasePresenter.
 */
package com.alvatra.remind.drinkwater.presenter;

import com.alvatra.remind.drinkwater.base.BasePresenter;
import com.alvatra.remind.drinkwater.view.SettingsView;

public class ProfilePresenter extends BasePresenter<SettingsView> {
}
