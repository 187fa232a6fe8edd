/*
 * Shows a full-width dialog with hour and minute fields and two action views. onCreate inflates
 * the layout, widens the window and then wires the cancel and confirm listeners. The fields and
 * context are package-visible because the confirm listener reads them to build the alarm.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvatra.remind.drinkwater.R;

public class AddNewAlarmDialog extends AlertDialog {
    /**
     * Held for the confirm listener, which uses it to build its toasts.
     */
    Context context;

    EditText hourEdit;
    EditText minEdit;

    private TextView noView;
    private TextView yesView;

    public AddNewAlarmDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    /**
     * Must run after setContentView, since each findViewById here resolves against the inflated
     * layout.
     */
    public void initViews() {
        hourEdit = findViewById(R.id.edit_hour);
        minEdit = findViewById(R.id.edit_min);

        hourEdit.setFocusable(true);

        noView = findViewById(R.id.tv_no);
        yesView = findViewById(R.id.tv_yes);

        noView.setOnClickListener(new AddNewAlarmCancelListener(this));

        yesView.setOnClickListener(new AddNewAlarmConfirmListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_new_alarm);

        Window window = getWindow();//获取窗体  
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);//设置窗体  
        }
        // Clearing the alternate-IME flag lets the soft keyboard appear for the hour and minute
        // fields.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        initViews();

    }
}
