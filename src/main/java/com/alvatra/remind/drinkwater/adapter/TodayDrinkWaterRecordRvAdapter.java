/*
 * Lists today's water records with the volume and time of each entry, and shows an edit/delete
 * popup beside a record. convert formats the time as 24-hour "HH:mm" when the app hour switch is
 * on or the system uses 24-hour time, and as "hh:mm a" otherwise. A card tap goes to a
 * DrinkRecordClickListener. showEditPopup is package-visible; it wires the popup's edit and delete
 * items to their own listeners and schedules a DismissPopupRunnable two seconds after showing.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.util.DisplayUtils;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.alvatra.remind.drinkwater.util.TimeUtils;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

import java.text.SimpleDateFormat;
import java.util.List;

public class TodayDrinkWaterRecordRvAdapter extends BaseQuickAdapter<WaterRecord,TodayDrinkWaterRecordRvAdapter.TodayDrinkWaterRecordViewHolder> {
    /**
     * Reused 12-hour format in the default locale; for example, 14:05 prints as "02:05 PM" in an
     * English locale.
     */
    private final SimpleDateFormat timeFormat;


    public TodayDrinkWaterRecordRvAdapter(int layoutResId, List<WaterRecord> data) {
        super(layoutResId, data);
        timeFormat=new SimpleDateFormat("hh:mm a");
    }

    @Override
    protected void convert(TodayDrinkWaterRecordViewHolder holder, WaterRecord item) {
        int waterVolumeMl = item.getCurrentWaterIntake();
        // The volume integer is inserted into the main_water_intake format string.
        holder.volumeText.setText(getContext().getResources().getString(R.string.main_water_intake,waterVolumeMl));
        SimpleDateFormat simpleDateFormat;
        // The app hour switch overrides the system clock setting. Only when the switch is off and
        // the system uses 12-hour time does the shared 12-hour format apply.
        if (!SettingsStore.isHourSwitch()){
            if (!TimeUtils.is24HourFormat(DrinkWaterApplication.getInstance())) {
                holder.timeText.setText(timeFormat.format(item.getTimestamp()));
            }else {
                simpleDateFormat=new SimpleDateFormat("HH:mm");
                holder.timeText.setText(simpleDateFormat.format(item.getTimestamp()));
            }
        }else {
            simpleDateFormat=new SimpleDateFormat("HH:mm");
            holder.timeText.setText(simpleDateFormat.format(item.getTimestamp()));
        }

        holder.cardView.setOnClickListener(new DrinkRecordClickListener(this,holder,item));

    }

    /**
     * context must be an Activity, because it is cast to read the window's decor view height.
     * anchor is the view the popup is placed against.
     */
    final void showEditPopup(Context context, View anchor, TodayDrinkWaterRecordViewHolder holder, WaterRecord record){
        //设置contentView
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_edit_drink_record, null);
        // The inflate call passes no parent, so the popup root's own layout params are not
        // applied; the window wraps its content in both directions.
        RelativePopupWindow popupWindow = new RelativePopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        int[] location = new int[2];
        // location[1] is the anchor's top edge in window coordinates, so the space measured below
        // includes the anchor's own height.
        anchor.getLocationInWindow(location);
        // show the popup on the other side when little room is left below the anchor
        int verticalPosition=RelativePopupWindow.VerticalPosition.BELOW;
        Activity activity= (Activity) context;
        int spaceBelowAnchor = activity.getWindow().getDecorView().getHeight() - location[1];

        // Example: a 2000 px window with the anchor top at 1600 leaves 400 px. At density 3, 172
        // dp is 516 px, so verticalPosition switches to ALIGN_BOTTOM.
        if (spaceBelowAnchor<= DisplayUtils.dpToPx(context,172.0F)){
            verticalPosition=RelativePopupWindow.VerticalPosition.ALIGN_BOTTOM;
        }

        popupWindow.showOnAnchor(anchor,
                verticalPosition,
                RelativePopupWindow.HorizontalPosition.ALIGN_RIGHT, true);
        // The edit and delete listeners receive the popup window along with the record.
        popupView.findViewById(R.id.tv_edit).setOnClickListener(new EditRecordClickListener(this,anchor,holder,record,popupWindow));
        popupView.findViewById(R.id.tv_delete).setOnClickListener(new RemoveRecordClickListener(this,record,popupWindow));
        // Posted on the anchor, so it runs on the UI thread about 2000 ms after showing, whether
        // or not an item was tapped.
        anchor.postDelayed(new DismissPopupRunnable(this,popupWindow),2000);
    }

    public  class TodayDrinkWaterRecordViewHolder extends BaseViewHolder {
        private final CardView cardView;
        private final TextView volumeText;
        private final TextView timeText;
        final View menuIcon;

        public TodayDrinkWaterRecordViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            volumeText = view.findViewById(R.id.tv_drink_water_ml);
            timeText = view.findViewById(R.id.tv_time);
            menuIcon=view.findViewById(R.id.iv_menu);
        }
    }
}
