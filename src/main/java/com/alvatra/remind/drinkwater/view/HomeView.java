/*
 * Home screen view contract with no methods beyond ActivityProvider's.
 */
package com.alvatra.remind.drinkwater.view;

import com.alvatra.remind.drinkwater.base.ActivityProvider;

public interface HomeView extends ActivityProvider {

}
