package com.alvatra.remind.drinkwater.ui.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.DisplayUtils;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.alvatra.remind.drinkwater.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the weight picker: an AlertDialog with a WheelView listing 0 to 299, with the stored body
 * weight preselected. OK is wired to WeightConfirmListener and cancel to WeightCancelListener. The
 * dialog lives in the same fragment field the height picker uses, so a new dialog is built only
 * while that field is null. A dismiss listener resets the field.
 */
class WeightClickListener implements View.OnClickListener {

    final BasicInfoSettingFragment fragment;

    WeightClickListener(BasicInfoSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The labels "0" to "299" are rebuilt on every click, even when the existing dialog is
        // reused.
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            numbers.add(String.valueOf(i));
        }
        // When a dialog is already recorded, only the dismiss listener below is set again.
        if (fragment.dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setView(R.layout.layout_number_wheelview);
            fragment.dialog = builder.create();
            // show comes first because the dialog's content view, and so findViewById below, only
            // exists after it.
            fragment.dialog.show();
            Window window = fragment.dialog.getWindow();
            if (window != null) {
                // The width is the screen width less two margins of DisplayUtils.dpToPx for 40;
                // the height wraps the content.
                window.setLayout(DisplayUtils.getScreenWidth(fragment.getActivity()) -
                        DisplayUtils.dpToPx(fragment.getActivity(), 40.0F) * 2, WindowManager.LayoutParams.WRAP_CONTENT);
                // Drops the window background so only the inflated layout draws.
                window.setBackgroundDrawable(null);
            }
            TextView tv_title = fragment.dialog.findViewById(R.id.tv_title);
            tv_title.setText(R.string.weight);
            WheelView wheelView = fragment.dialog.findViewById(R.id.wheel);
            wheelView.setItems(numbers);
            // The weight is already an int, so it matches its label directly, e.g. 65 gives index
            // 65; values outside 0 to 299 give -1.
            int index = numbers.indexOf(String.valueOf(SettingsStore.getBodyWeight()));
            wheelView.setSelection(index);
            fragment.dialog.findViewById(R.id.btn_ok).setOnClickListener(new WeightConfirmListener(this, wheelView));
            fragment.dialog.findViewById(R.id.btn_cancel).setOnClickListener(new WeightCancelListener(this));
        }
        // a dialog cancelled by tapping outside must not stay referenced, or no dialog opens again
        fragment.dialog.setOnDismissListener(dialog -> fragment.dialog = null);
    }
}
