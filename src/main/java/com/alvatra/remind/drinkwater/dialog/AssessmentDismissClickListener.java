/*
 * Click handler that dismisses the water-volume assessment dialog without reading its inputs or
 * saving anything.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.view.View;

class AssessmentDismissClickListener implements View.OnClickListener {
    final WaterVolumeAssessmentDialog dialog;

    AssessmentDismissClickListener(WaterVolumeAssessmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
