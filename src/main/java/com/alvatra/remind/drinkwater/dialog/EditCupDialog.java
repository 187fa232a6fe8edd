/*
 * Dialog for editing a cup volume, with a title, one volume field and no/yes views whose listeners
 * read the package-visible fields. Callers set the action, list position and water record through
 * setCupData. The action decides whether confirm edits the record or adds a custom volume.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.bean.WaterRecord;

public class EditCupDialog extends AlertDialog {

    private TextView titleView;
    private TextView noView;
    private TextView yesView;

    EditText volumeEdit;

    WaterRecord record;
    String action;
    int position;

    Context context;

    public EditCupDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    /**
     * If this is called before the views exist, only the fields are stored, and the title and
     * volume field keep their layout defaults. After initViews it also shows the action as the
     * title and the record's current intake, with the cursor at the end. In that case the record
     * must be non-null.
     */
    public void setCupData(String action, int position, WaterRecord record) {
        this.action = action;
        this.position = position;
        this.record = record;

        if (titleView != null && !TextUtils.isEmpty(action)) {
            titleView.setText(action);
            volumeEdit.setText(String.valueOf(record.getCurrentWaterIntake()));
            volumeEdit.setSelection(volumeEdit.getText().toString().trim().length());
        }
    }

    public void initViews() {
        titleView = findViewById(R.id.tv_title);
        volumeEdit = findViewById(R.id.edit_volume);

        volumeEdit.setFocusable(true);

        noView = findViewById(R.id.tv_no);
        yesView = findViewById(R.id.tv_yes);

        noView.setOnClickListener(new EditCupCancelListener(this));

        yesView.setOnClickListener(new EditCupConfirmListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_cup);

        Window window = getWindow();//获取窗体  
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);//设置窗体  
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        initViews();

    }
}
