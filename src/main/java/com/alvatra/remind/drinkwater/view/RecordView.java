/*
 * Record screen view contract, declaring nothing beyond ActivityProvider's members.
 */
package com.alvatra.remind.drinkwater.view;

import com.alvatra.remind.drinkwater.base.ActivityProvider;

public interface RecordView extends ActivityProvider {

}
