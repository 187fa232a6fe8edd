/*
 * Builds float property animators on any target through ObjectAnimator.ofFloat, in three fixed
 * timing styles: an endless back-and-forth sweep, an endless restarting loop, and a one-shot
 * decelerating run that starts itself. The first two come back unstarted, so the caller owns start
 * and cancel.
 */
package com.alvatra.remind.drinkwater.util;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class AnimatorUtils {

    /**
     * Each three-second pass runs linearly through values, then REVERSE plays it backward, so with
     * values 0 and 1 the property sweeps 0→1→0 until cancelled.
     */
    public static ObjectAnimator createReversingAnimator(Object target, String propertyName, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, values);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * With no repeat mode set, each one-second pass jumps back to the first value, so a rotation
     * from 0 to 360 loops without a visible seam.
     */
    public static ObjectAnimator createLinearAnimator(Object target, String propertyName, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, values);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * Starts at once and is not returned, so this run can't be cancelled through the result; it
     * lasts 1.5 s and slows toward the end.
     */
    public static void startDecelerateAnimator(Object target, String propertyName, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, values);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

}
