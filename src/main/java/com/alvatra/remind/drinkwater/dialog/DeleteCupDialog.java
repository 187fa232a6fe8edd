/*
 * Asks the user to confirm deleting one custom cup and shows its volume in a formatted message.
 * The confirm click goes to a listener that rewrites the stored volume list. The cup and the parse
 * helper are package-visible for that listener.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.model.CupItem;

public class DeleteCupDialog extends AlertDialog {
    private Context context;
    CupItem cup;

    private TextView noView;
    private TextView yesView;
    private TextView contentView;

    public DeleteCupDialog(Context context, CupItem cup) {
        super(context, R.style.dialog);
        this.context = context;
        this.cup = cup;
    }

    /**
     * Returns the parsed integer, or -1 for text that fails to parse, such as an empty entry, so
     * callers can treat the result as not positive.
     */
    int parseCupVolume(String addWaterVolume) {
        int cupVolume;
        try {
            cupVolume = Integer.parseInt(addWaterVolume);
        } catch (Exception e) {
            e.printStackTrace();
            cupVolume = -1;
        }
        return cupVolume;
    }

    /**
     * Runs from onCreate after setContentView. cup must be non-null here, because its volume is
     * read below.
     */
    public void initViews() {
        contentView = findViewById(R.id.tv_content);
        noView = findViewById(R.id.tv_no);
        yesView = findViewById(R.id.tv_yes);

        // The volume is passed as a string into the cup_delete format resource.
        contentView.setText(getContext().getResources().getString(R.string.cup_delete, cup.getVolume() + ""));

        noView.setOnClickListener(new DeleteCupCancelListener(this));

        yesView.setOnClickListener(new DeleteCupConfirmListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_cup);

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
