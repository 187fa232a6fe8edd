/*
 * Shows a full-width dialog that lists items from a caller-supplied BaseQuickAdapter in a vertical
 * RecyclerView, with an optional title. Clicking the root layout or the negative button dismisses
 * it through two small listener classes. Views are looked up only after onCreate has set the
 * content view.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatra.remind.drinkwater.R;

public class CustomDialog extends AlertDialog {

    private Context context;
    private BaseQuickAdapter adapter;
    private String title;

    /**
     * The title and adapter may be empty or null. initViews then hides the title and leaves the
     * list without a layout manager or adapter.
     */
    public CustomDialog(Context context, String title, BaseQuickAdapter adapter) {
        super(context, R.style.dialog);
        this.context = context;
        this.adapter = adapter;
        this.title = title;
    }

    public void initViews() {
        // A click that reaches the root layout closes the dialog.
        findViewById(R.id.rl_root).setOnClickListener(new CustomDialogRootListener(this));

        TextView titleView = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        TextView cancelView = findViewById(R.id.tv_negative_button);
        cancelView.setOnClickListener(new CustomDialogCancelListener(this));

        RecyclerView recyclerView = findViewById(R.id.mhrv);
        // A vertical LinearLayoutManager is attached only when there is an adapter, so a null
        // adapter leaves the list empty.
        if (adapter != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

    }

    String placeholder = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        initViews();

    }
}
