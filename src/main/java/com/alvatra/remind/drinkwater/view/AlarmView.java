/*
 * Alarm screen view contract that adds nothing beyond ActivityProvider's members.
 */
package com.alvatra.remind.drinkwater.view;

import com.alvatra.remind.drinkwater.base.ActivityProvider;

public interface AlarmView extends ActivityProvider {

}
