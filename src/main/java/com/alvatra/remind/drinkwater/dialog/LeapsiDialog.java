/*
 * Builds a fixed-width card dialog with a banner image, an optional title and message, and up to
 * two buttons. The Builder setters only record resources and listeners. create shows a new dialog,
 * replaces its content with an inflated layout and fills it from those values. Button and close
 * clicks go through separate listener classes that read the builder's package-visible listener
 * fields at click time, so a listener set after create still takes effect.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.DisplayUtils;

public class LeapsiDialog extends AlertDialog {

    public LeapsiDialog(Context context) {
        super(context);
    }

    /**
     * The close-icon listener calls this right after it dismisses the dialog.
     */
    public interface DismissListener {
        void onDismiss();
    }


    public static class Builder {

        private Context context;
        private CharSequence title;
        private CharSequence message;
        private int iconRes;

        /**
         * Read at click time by the button listeners, which pass the dialog and 0 as the which
         * argument.
         */
        DialogInterface.OnClickListener leftListener;
        DialogInterface.OnClickListener rightListener;

        private String leftText;
        private String rightText;

        DismissListener dismissListener;

        private int flags = 1;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            this.message = context.getText(message);
            return this;
        }

        /**
         * Set the right button text and its OnClickListener
         */
        public Builder setRightButton(int rightText,
                                      OnClickListener listener) {
            // The cast holds only for unstyled string resources, because a styled string comes
            // back as a CharSequence that is not a String.
            this.rightText = (String) context.getText(rightText);
            this.rightListener = listener;
            return this;
        }

        public Builder setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Each call makes and shows a new dialog, so calling it twice shows two dialogs.
         */
        public LeapsiDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final LeapsiDialog dialog = new LeapsiDialog(context);
            // show runs first so that AlertDialog's own onCreate has already set up its content.
            // The setContentView call below then replaces that content with the custom layout.
            dialog.show();
            View layout = inflater.inflate(R.layout.layout_drink_water_dialog, null);
            dialog.setContentView(layout);

            Window window = dialog.getWindow();
            if (null != window) {
                // The width is 300 dp converted to pixels, and the height follows the content.
                window.setLayout(DisplayUtils.dpToPx(context, 300), WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                // An empty BitmapDrawable replaces the window background, so only the layout's own
                // background shows.
                window.setBackgroundDrawable(new BitmapDrawable());
                View decorView = window.getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(uiOptions);
            }
            ImageView banner = layout.findViewById(R.id.iv_top_img);
            // iconRes stays 0 when setIcon is never called.
            banner.setImageResource(iconRes);
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            // keep the banner's aspect ratio relative to the dialog width
            params.height = (int) (DisplayUtils.dpToPx(context, 300) / 2.3489583f);
            banner.setLayoutParams(params);
            TextView titleView = layout.findViewById(R.id.tv_title);
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            TextView msgContentView = layout.findViewById(R.id.tv_desc);
            if (!TextUtils.isEmpty(message)) {
                msgContentView.setVisibility(View.VISIBLE);
                float textSize;
                // Only the completion message text, compared ignoring case, gets 14 sp. Any other
                // message uses 20 sp.
                if (message.toString().equalsIgnoreCase(context.getString(R.string.main_drink_water_completed_dialog_desc))) {
                    textSize = 14;
                } else {
                    textSize = 20;
                }
                msgContentView.setTextSize(textSize);
                msgContentView.setText(message);
            } else {
                msgContentView.setVisibility(View.GONE);
            }

            TextView btnLeft = layout.findViewById(R.id.btn_left);
            // A button with no text set stays hidden, so a listener on its own never makes it
            // visible.
            if (!TextUtils.isEmpty(leftText)) {
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText(leftText);
                btnLeft.setOnClickListener(new LeapsiLeftButtonListener(this, dialog));
            } else {
                btnLeft.setVisibility(View.GONE);
            }

            TextView btnRight = layout.findViewById(R.id.btn_right);
            if (!TextUtils.isEmpty(rightText)) {
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText(rightText);
                btnRight.setOnClickListener(new LeapsiRightButtonListener(this, dialog));
            } else {
                btnRight.setVisibility(View.GONE);
            }

            // The close icon is always wired, whether or not a dismiss listener exists.
            layout.findViewById(R.id.iv_cancel).setOnClickListener(new LeapsiCloseListener(this, dialog));
            return dialog;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = context.getText(title);
            return this;
        }

        /**
         * Set the left button text and its OnClickListener
         */
        public Builder setLeftButton(int leftText,
                                     OnClickListener listener) {
            this.leftText = (String) context.getText(leftText);
            this.leftListener = listener;
            return this;
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }
    }

}
