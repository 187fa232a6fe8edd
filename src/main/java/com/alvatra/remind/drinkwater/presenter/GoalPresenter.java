package com.alvatra.remind.drinkwater.presenter;

import com.alvatra.remind.drinkwater.base.BasePresenter;
import com.alvatra.remind.drinkwater.view.AlarmView;

/**
 * Adds nothing to BasePresenter; binds it to AlarmView.
 */
public class GoalPresenter extends BasePresenter<AlarmView> {
}
