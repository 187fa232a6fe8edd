/*
 * Shows one square progress view per day of the week, labelled from the day_of_week_abbr array by
 * row position. Each view is blue when the day's intake reaches half its target and red otherwise.
 * On every bind the progress animates from the view's current value to the new ratio. Each holder
 * sizes its progress view so that seven items fit across the screen between 20 dp side padding and
 * six 3 dp gaps.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.bean.DailyProgress;
import com.alvatra.remind.drinkwater.util.AnimatorUtils;
import com.alvatra.remind.drinkwater.util.DisplayUtils;
import com.alvatra.remind.drinkwater.widget.ProgressView;

import java.util.List;

public class WeekDrinkWaterRecordRvAdapter extends BaseQuickAdapter<DailyProgress,WeekDrinkWaterRecordRvAdapter.WeekDrinkWaterRecordViewHolder> {
    /**
     * Loaded once from application resources. A list longer than this array would index past its
     * end.
     */
    private final String[] dayNames;


    public WeekDrinkWaterRecordRvAdapter(int layoutResId, List<DailyProgress> data) {
        super(layoutResId, data);
        dayNames = DrinkWaterApplication.getInstance().getResources().getStringArray(R.array.day_of_week_abbr);
    }

    @Override
    protected void convert(WeekDrinkWaterRecordViewHolder holder, DailyProgress item) {
        holder.dayText.setText(dayNames[holder.getLayoutPosition()]);
        int target=item.getTotalWaterIntake();
        // A zero target gives 0 instead of dividing by zero. Example: 1200 of 2000 ml gives 0.6
        // and the blue colors, while 900 gives 0.45 and red. The ratio is not capped, so intake
        // above the target gives more than 1.
        float progress=target==0?0:(float) item.getSumWaterIntake()/target;
        if (progress>=0.5){
            holder.progressView.setProgressColor(getContext().getResources().getColor(R.color.blue_progress_bar_color));
            holder.progressView.setTextColor(getContext().getResources().getColor(R.color.blue_progress_bar_color));
        }else {
            holder.progressView.setProgressColor(getContext().getResources().getColor(R.color.red_progress_bar_color));
            holder.progressView.setTextColor(getContext().getResources().getColor(R.color.red_progress_bar_color));
        }
        // Because the animation starts from getProgress, a recycled view moves from the value of
        // the day it showed before to this one.
        AnimatorUtils.startDecelerateAnimator(holder.progressView,"progress",holder.progressView.getProgress(),progress);
    }


    public  class WeekDrinkWaterRecordViewHolder extends BaseViewHolder {
        private final ProgressView progressView;
        private final TextView dayText;
        private int itemWidth;
        private final View rootView;

        public WeekDrinkWaterRecordViewHolder(View view) {
            super(view);
            rootView=view.findViewById(R.id.root);
            progressView=view.findViewById(R.id.progress_view);
            dayText=view.findViewById(R.id.tv_day_of_week);
            // itemWidth is a per-holder field, so it is still 0 here and is computed for each new
            // holder.
            if (itemWidth==0){
                int screenWidth = DisplayUtils.getScreenWidth(getContext());
                int padding = DisplayUtils.dpToPx(getContext(), 20.0F);
                int itemMargin=DisplayUtils.dpToPx(getContext(),3.0F);
                // Example: 1080 px at density 3 gives 60 px padding and 9 px margins, so (1080 -
                // 120 - 54) / 7 = 129 px.
                itemWidth=(screenWidth-padding*2-itemMargin*6)/7;
            }
            ViewGroup.LayoutParams params = progressView.getLayoutParams();
            params.height=params.width=itemWidth;
            progressView.setLayoutParams(params);

        }
    }
}
