/*
 * Enables the rate-us dialog's OK view only while the rating is above zero. This holds whether the
 * user or code changed the rating.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final RateUsDialog dialog;

    RatingChangeListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        dialog.okView.setEnabled(rating > 0.0F);
    }
}
