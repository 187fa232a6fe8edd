/*
 * Opens the height picker: an AlertDialog around a WheelView listing 0 to 299, with the stored
 * height preselected. Its OK and cancel buttons are wired to StatureConfirmListener and
 * StatureCancelListener. The dialog is kept in the fragment's shared dialog field, which also
 * marks that a picker is open. A dismiss listener resets that field to null, so the next click
 * builds a fresh dialog.
 */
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

class StatureClickListener implements View.OnClickListener {

    final BasicInfoSettingFragment fragment;

    StatureClickListener(BasicInfoSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The labels "0" to "299" are rebuilt on every click, even when no new dialog is made.
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            numbers.add(String.valueOf(i));
        }
        // A dialog is built only when none is recorded; otherwise only the dismiss listener below
        // is set again.
        if (fragment.dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setView(R.layout.layout_number_wheelview);
            fragment.dialog = builder.create();
            // Shown before sizing and lookup, because the dialog creates its content view on show
            // and findViewById would return null earlier.
            fragment.dialog.show();
            Window window = fragment.dialog.getWindow();
            if (window != null) {
                // The width is the screen width less twice DisplayUtils.dpToPx for 40, one margin
                // per side; the height wraps the content.
                window.setLayout(DisplayUtils.getScreenWidth(fragment.getActivity()) -
                        DisplayUtils.dpToPx(fragment.getActivity(), 40.0F) * 2, WindowManager.LayoutParams.WRAP_CONTENT);
                // Removes the window background so only the inflated layout draws.
                window.setBackgroundDrawable(null);
            }
            TextView tv_title = fragment.dialog.findViewById(R.id.tv_title);
            tv_title.setText(R.string.stature);
            WheelView wheelView = fragment.dialog.findViewById(R.id.wheel);
            wheelView.setItems(numbers);
            // The stored float is truncated and matched against the labels, e.g. 172.8 gives "172"
            // and index 172; a height outside 0 to 299 gives -1, which is passed to setSelection
            // as it is.
            int index = numbers.indexOf(String.valueOf((int)SettingsStore.getStature()));
            wheelView.setSelection(index);
            fragment.dialog.findViewById(R.id.btn_ok).setOnClickListener(new StatureConfirmListener(this, wheelView));
            fragment.dialog.findViewById(R.id.btn_cancel).setOnClickListener(new StatureCancelListener(this));
        }
        // Runs on every click and clears the shared field whenever the dialog closes, whether by
        // OK, cancel or tapping outside.
        fragment.dialog.setOnDismissListener(dialog -> fragment.dialog = null);
    }
}
