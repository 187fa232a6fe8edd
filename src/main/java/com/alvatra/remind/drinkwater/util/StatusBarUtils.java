/*
 * Makes an activity's status bar transparent and lays a black view of adjustable alpha over that
 * area, plus lookups for action bar and status bar height. applyStatusBarAlpha runs three steps in
 * order: hide any colored fake status bar, clear the real bar's background, then reuse or add the
 * TAG_ALPHA view whose height equals the status bar. Views are found again by tag, so repeated
 * calls update one overlay instead of stacking new ones.
 */
package com.alvatra.remind.drinkwater.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;

public class StatusBarUtils {

    /**
     * Resolves actionBarSize against the application theme, not an activity theme, and converts it
     * to pixels; returns 0 when the theme does not define it.
     */
    public static int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        if (DrinkWaterApplication.getInstance().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, DrinkWaterApplication.getInstance().getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Tags let later calls find the fake status bar views again; the TAG_COLOR view is only looked
     * up and hidden in this class.
     */
    private static final String TAG_ALPHA = "TAG_ALPHA";
    private static final String TAG_COLOR = "TAG_COLOR";

    /**
     * 生成一个和状态栏大小相同的半透明矩形条
     *
     * @param context 上下文
     * @param alpha   透明值
     * @return 状态栏矩形条
     */
    private static View createAlphaView(Context context, int alpha) {
        View statusBarView = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight());
        statusBarView.setLayoutParams(params);
        // alpha runs 0 to 255 over black, so 0 leaves the bar fully clear and 255 makes it opaque
        // black.
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        statusBarView.setTag(TAG_ALPHA);
        return statusBarView;
    }

    private static void removeColorView(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeStatusBarView = decorView.findViewWithTag(TAG_COLOR);
        if (fakeStatusBarView == null) {
            return;
        }
        // Set to GONE rather than removed, so the view stays in the hierarchy and can still be
        // found by its tag.
        fakeStatusBarView.setVisibility(View.GONE);
    }

    /**
     * 给状态栏设置透明度
     *
     * @param activity 需要设置的activity
     * @param alpha    透明值
     */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        applyStatusBarAlpha(activity, alpha, false);
    }

    /**
     * 设置状态栏透明度
     *
     * @param activity             需要设置的activity
     * @param alpha                透明度
     * @param forceFitsSystemWindow 是否强制使设置的透明度有效
     */
    public static void applyStatusBarAlpha(Activity activity, int alpha, boolean forceFitsSystemWindow) {
        // Below KitKat there is no way to make the status bar translucent, so nothing changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // The colored view is hidden first so that only the alpha overlay tints the now
        // transparent bar.
        removeColorView(activity);
        setTransparentStatusBar(activity);
        addAlphaView(activity, alpha, forceFitsSystemWindow);
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    public static int getStatusBarHeight() {
        Resources resources = DrinkWaterApplication.getInstance().getResources();
        // Looks up the framework dimen by name; an id of 0 would make getDimensionPixelSize throw
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 设置状态栏透明
     *
     * @param activity 需要设置的activity
     */
    private static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        // Lollipop and later draw the bar background themselves, let content extend under the bar
        // through the layout flags and get a transparent bar color; KitKat only has the
        // translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 添加透明状态栏矩形条区域
     *
     * @param activity             需要设置的activity
     * @param alpha                透明值
     * @param forceFitsSystemWindow 是否强制使状态栏透明值有效
     */
    private static void addAlphaView(Activity activity, int alpha, boolean forceFitsSystemWindow) {
        ViewGroup contentView;
        // With forceFitsSystemWindow the overlay goes into the decor view; otherwise it goes into
        // android.R.id.content.
        if (forceFitsSystemWindow) {
            contentView = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            contentView = activity.findViewById(android.R.id.content);
        }
        View fakeStatusBarView = contentView.findViewWithTag(TAG_ALPHA);
        // An existing overlay is made visible again and recolored instead of being duplicated.
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.getVisibility() == View.GONE) {
                fakeStatusBarView.setVisibility(View.VISIBLE);
            }
            fakeStatusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        } else {
            // A new overlay is appended as the last child, sized to the status bar height through
            // createAlphaView.
            contentView.addView(createAlphaView(contentView.getContext(), alpha));
        }
    }
}
