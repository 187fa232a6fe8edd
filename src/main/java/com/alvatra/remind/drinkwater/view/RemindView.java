/*
 * Remind screen view contract that only inherits from ActivityProvider.
 */
package com.alvatra.remind.drinkwater.view;

import com.alvatra.remind.drinkwater.base.ActivityProvider;

public interface RemindView extends ActivityProvider {

}
