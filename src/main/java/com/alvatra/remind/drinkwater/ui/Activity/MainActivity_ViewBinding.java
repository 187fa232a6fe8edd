/*
 * Binds MainActivity's layout views to the activity's fields and attaches six click listeners,
 * then undoes both on unbind. The constructor finds each view by id inside the given source view
 * and casts it to the field's type. It also keeps the six clickable views in its own fields so
 * that unbind can detach their listeners later. Each listener is built with this binding and the
 * activity. unbind may run once: it nulls the activity's view fields, removes the listeners and
 * drops its own references, and a second call throws.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.widget.LeapsiNestedScrollView;
import com.alvatra.remind.drinkwater.widget.ProgressView;
import com.alvatra.remind.drinkwater.widget.WaveView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private MainActivity target;

    /**
     * Views that carry a click listener, held only so unbind can remove those listeners; menu,
     * record and cup have no matching field in the activity, so these are the only references kept
     * to them.
     */
    private View waterDropView, alarmView, recordView, scrollVerticalView, menuView, cupView;

    /**
     * The lookups fail with an exception if an id is absent from source or the view has the wrong
     * class; the quoted text names the field or method and only goes into that exception's
     * message.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mRlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mRlTopLayout'", RelativeLayout.class);
        target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
        target.mTvWaveViewWaterIntake = Utils.findRequiredViewAsType(source, R.id.tv_drink_water_ml, "field 'mTvWaveViewWaterIntake'", TextView.class);
        target.mTvWaveViewTotalWaterIntake = Utils.findRequiredViewAsType(source, R.id.tv_wave_view_total_water_intake, "field 'mTvWaveViewTotalWaterIntake'"
                , TextView.class);
        target.mIvFish = Utils.findRequiredViewAsType(source, R.id.iv_fish, "field 'mIvFish'", ImageView.class);
        // Scratch reference reused for each view that needs both a field and a click listener, so
        // one lookup serves the cast and the listener.
        View view;
        // Looked up untyped first so the same view can be cast into the activity field and also
        // kept in waterDropView for its listener.
        view = Utils.findRequiredView(source, R.id.rl_water_drop, "field 'mLlWaterDrop' and method 'onClickDrinkWater'");
        target.mLlWaterDrop = Utils.castView(view, R.id.rl_water_drop, "field 'mLlWaterDrop'", RelativeLayout.class);
        waterDropView = view;
        view.setOnClickListener(new DrinkWaterClickListener(this, target));
        target.mTvCurrentWaterIntake = Utils.findRequiredViewAsType(source, R.id.tv_current_water_intake, "field 'mTvCurrentWaterIntake'", TextView.class);
        target.mIvWaterDrop = Utils.findRequiredViewAsType(source, R.id.iv_water_drop, "field 'mIvWaterDrop'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'mIvAlarm' and method 'onClickAlarm'");
        target.mIvAlarm = Utils.castView(view, R.id.iv_alarm, "field 'mIvAlarm'", ImageView.class);
        alarmView = view;
        view.setOnClickListener(new AlarmClickListener(this, target));
        target.mIvCup = Utils.findRequiredViewAsType(source, R.id.iv_cup, "field 'mIvCup'", ImageView.class);
        target.mPvDrinkWater = Utils.findRequiredViewAsType(source, R.id.progress_view_drink_water, "field 'mPvDrinkWater'", ProgressView.class);
        target.mTvTargetForToday = Utils.findRequiredViewAsType(source, R.id.tv_target_for_today, "field 'mTvTargetForToday'", TextView.class);
        target.mTvCompletedToday = Utils.findRequiredViewAsType(source, R.id.tv_completed_today, "field 'mTvCompletedToday'", TextView.class);
        target.mRvDrinkWaterRecord = Utils.findRequiredViewAsType(source, R.id.rv_drink_water_record, "field 'mRvDrinkWaterRecord'", RecyclerView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", LeapsiNestedScrollView.class);
        target.mNv = Utils.findRequiredViewAsType(source, R.id.nv_main, "field 'mNv'", NavigationView.class);
        target.mNextAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_next_alarm, "field 'mNextAlarmTime'", TextView.class);
        target.mNextDrinkWaterMl = Utils.findRequiredViewAsType(source, R.id.tv_next_drink_water_ml, "field 'mNextDrinkWaterMl'", TextView.class);
        // Bound as a plain View with no cast, so any view class at this id is accepted.
        target.mCardViewNextAlarm = Utils.findRequiredView(source, R.id.card_view_next_alarm, "field 'mCardViewNextAlarm'");
        target.mCardViewRecord = Utils.findRequiredViewAsType(source, R.id.card_view_record, "field 'mCardViewRecord'", CardView.class);
        view = Utils.findRequiredView(source, R.id.iv_scroll_vertical, "field 'mIvScrollVertical' and method 'onClickScroll'");
        target.mIvScrollVertical = Utils.castView(view, R.id.iv_scroll_vertical, "field 'mIvScrollVertical'", ImageView.class);
        scrollVerticalView = view;
        view.setOnClickListener(new ScrollClickListener(this, target));
        // Only a click is bound here; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClickMenu'");
        menuView = view;
        view.setOnClickListener(new MenuClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_record, "method 'onClickRecord'");
        recordView = view;
        view.setOnClickListener(new RecordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_cup, "method 'onClickCup'");
        cupView = view;
        view.setOnClickListener(new CupClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Reads target once so the null check and the clearing below act on the same reference.
        MainActivity localTarget = this.target;
        // A null target means unbind already ran; repeating it is an error rather than a no-op.
        if(localTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropped first so this binding no longer holds the activity, and any later unbind
            // call hits the check above.
            this.target = null;
            // Every field the constructor set is nulled, so the activity keeps no view references
            // after unbind.
            localTarget.mDrawerLayout = null;
            localTarget.mAppBarLayout = null;
            localTarget.mToolbar = null;
            localTarget.mRlTopLayout = null;
            localTarget.mWaveView = null;
            localTarget.mTvWaveViewWaterIntake = null;
            localTarget.mTvWaveViewTotalWaterIntake = null;
            localTarget.mIvFish = null;
            localTarget.mLlWaterDrop = null;
            localTarget.mTvCurrentWaterIntake = null;
            localTarget.mIvWaterDrop = null;
            localTarget.mIvAlarm = null;
            localTarget.mIvCup = null;
            localTarget.mPvDrinkWater = null;
            localTarget.mTvTargetForToday = null;
            localTarget.mTvCompletedToday = null;
            localTarget.mRvDrinkWaterRecord = null;
            localTarget.mNestedScrollView = null;
            localTarget.mNv = null;
            localTarget.mNextAlarmTime = null;
            localTarget.mNextDrinkWaterMl = null;
            localTarget.mCardViewNextAlarm = null;
            localTarget.mCardViewRecord = null;
            localTarget.mIvScrollVertical = null;
            // Each listener is removed before its view reference is dropped; once the field is
            // null the listener could no longer be detached.
            this.waterDropView.setOnClickListener(null);
            this.waterDropView = null;
            this.alarmView.setOnClickListener(null);
            this.alarmView = null;
            this.scrollVerticalView.setOnClickListener(null);
            this.scrollVerticalView = null;
            this.menuView.setOnClickListener(null);
            this.menuView = null;
            this.recordView.setOnClickListener(null);
            this.recordView = null;
            this.cupView.setOnClickListener(null);
            this.cupView = null;
        }
    }
}
