/*
 * Presenter bound to a HomeView with no members of its own.
 */
package com.alvatra.remind.drinkwater.presenter;

import com.alvatra.remind.drinkwater.base.BasePresenter;
import com.alvatra.remind.drinkwater.view.HomeView;

public class RecordPresenter extends BasePresenter<HomeView> {
}
