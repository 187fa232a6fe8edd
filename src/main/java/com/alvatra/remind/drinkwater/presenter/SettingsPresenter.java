/*
 * Presenter typed on a RecordView and declaring nothing of its own.
 */
package com.alvatra.remind.drinkwater.presenter;

import com.alvatra.remind.drinkwater.base.BasePresenter;
import com.alvatra.remind.drinkwater.view.RecordView;

public class SettingsPresenter extends BasePresenter<RecordView> {
}
