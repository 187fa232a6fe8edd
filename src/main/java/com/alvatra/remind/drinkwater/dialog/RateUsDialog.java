/*
 * Shows a full-screen rating dialog whose content is built in the constructor rather than in
 * onCreate. Cancel and the root view just close it. OK routes by the star rating: up to four stars
 * opens a feedback email, more opens the app's market page, and both thank the user before
 * closing.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.AppUtils;

/**
 * 评分弹窗
 */

public class RateUsDialog extends Dialog implements View.OnClickListener {

    /**
     * Package-visible and disabled at first. The rating bar gets a RatingChangeListener built with
     * this dialog.
     */
    TextView okView;
    private AppCompatRatingBar ratingBar;

    public RateUsDialog(Context context) {
        this(context, R.style.DialogStyle);
    }

    public RateUsDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        // requestWindowFeature must come before setContentView, which is why this call runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_rate_us_dialog, null);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            // MATCH_PARENT on both sides makes the window cover the screen, so the root view can
            // catch taps around the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }
        ratingBar = view.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        view.findViewById(R.id.root).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        okView = view.findViewById(R.id.tv_ok);
        okView.setOnClickListener(this);
        okView.setEnabled(false);

        //设置该对话框可取消
        setCancelable(true);
        //设置点击对话框外部区域是否会使得该对话框取消
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root:
            case R.id.tv_cancel:
                break;
            case R.id.tv_ok:
                float ratingNum = ratingBar.getRating();
                // A zero rating keeps the dialog open and shows a prompt.
                if (ratingNum == 0) {
                    Toast.makeText(getContext(), R.string.rate_us_please_select_a_score, Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, 4.5 stars goes to the market and 4 stars goes to the feedback
                // email.
                if (ratingNum > 0 && ratingNum <= 4) {
                    // 发送邮件反馈
                    AppUtils.sendFeedbackEmail(getContext());
                } else {
                    // 去应用市场评分
                    AppUtils.openAppInMarket(getContext(), DrinkWaterApplication.getInstance().getPackageName());
                }
                // 感谢评分
                Toast.makeText(getContext(), R.string.rate_us_thank_you_for_your_comments, Toast.LENGTH_SHORT).show();
                break;
            // Clicks from any other view return without dismissing.
            default:
                return;
        }
        dismiss();
    }
}
