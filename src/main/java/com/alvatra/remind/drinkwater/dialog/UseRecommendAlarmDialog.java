/*
 * Shows a full-width yes/no dialog from the dialog_recommend_alarm layout and passes itself to the
 * click listener of each view. The view lookups depend on onCreate having set that layout first.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvatra.remind.drinkwater.R;

public class UseRecommendAlarmDialog extends AlertDialog {
    private Context context;

    private TextView contentView;
    private TextView noView;
    private TextView yesView;

    public UseRecommendAlarmDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    /**
     * contentView is looked up but given no text here, so the layout's own text shows.
     */
    public void initViews() {
        contentView = findViewById(R.id.tv_content);
        noView = findViewById(R.id.tv_no);
        yesView = findViewById(R.id.tv_yes);

        noView.setOnClickListener(new AlarmDismissClickListener(this));
        yesView.setOnClickListener(new AlarmConfirmClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommend_alarm);

        Window window = getWindow();//获取窗体
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);//设置窗体
        }
        // Clearing the alternate-IME flag lets the soft keyboard show in this window if the layout
        // has input fields.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        initViews();

    }
}
