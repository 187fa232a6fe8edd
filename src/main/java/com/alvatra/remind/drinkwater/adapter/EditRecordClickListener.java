/*
 * Click handler behind the popup's edit entry. It opens an EditCupDialog, fills it with the
 * edit-intake title, the row position and the record, then dismisses the popup.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.dialog.EditCupDialog;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

class EditRecordClickListener implements View.OnClickListener {

    final TodayDrinkWaterRecordRvAdapter adapter;
    /**
     * Used only to resolve the title string through its context.
     */
    final View view;
    final TodayDrinkWaterRecordRvAdapter.TodayDrinkWaterRecordViewHolder holder;
    final WaterRecord record;
    final RelativePopupWindow popupWindow;

    EditRecordClickListener(TodayDrinkWaterRecordRvAdapter adapter,View view, TodayDrinkWaterRecordRvAdapter.TodayDrinkWaterRecordViewHolder holder,WaterRecord record,RelativePopupWindow popupWindow){
        this.adapter=adapter;
        this.view=view;
        this.holder=holder;
        this.record=record;
        this.popupWindow=popupWindow;
    }

    @Override
    public void onClick(View v) {
        EditCupDialog dialog = new EditCupDialog(adapter.getContext());
        dialog.show();
        // Runs after show(); the position is read at click time, so it reflects any moves since
        // the row was bound.
        dialog.setCupData(view.getContext().getString(R.string.edit_intake), holder.getLayoutPosition(), record);
        // Dismissed last, so the popup closes only after the dialog has been set up.
        popupWindow.dismiss();
    }
}
