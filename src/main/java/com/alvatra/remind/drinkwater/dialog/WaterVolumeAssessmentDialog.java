/*
 * Shows a wrap-content dialog prefilled with the stored stature and body weight from
 * SettingsStore. Both fields are handed to the save listener on the yes view. Touching outside or
 * pressing back cancels the dialog, and the no view goes to a dismiss listener.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.SettingsStore;

public class WaterVolumeAssessmentDialog extends AlertDialog {


    public WaterVolumeAssessmentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_water_volume_assessment_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();

        // The empty BitmapDrawable replaces the window's default background, so the layout's own
        // shape shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        EditText statureEditText = findViewById(R.id.et_stature);
        // The int cast truncates the stature, so a stored 175.6 would show as 175, while the
        // weight is shown as stored.
        statureEditText.setText(String.valueOf((int) (SettingsStore.getStature())));

        EditText weightEditText = findViewById(R.id.et_weight);
        weightEditText.setText(String.valueOf(SettingsStore.getBodyWeight()));

        findViewById(R.id.tv_no).setOnClickListener(new AssessmentDismissClickListener(this));

        findViewById(R.id.tv_yes).setOnClickListener(new AssessmentSaveClickListener(this, weightEditText, statureEditText));
    }
}
