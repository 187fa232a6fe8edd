// Stand-in for com.labo.kaji.relativepopupwindow.RelativePopupWindow (kakajika's
// RelativePopupWindow library), which no registry here serves: a PopupWindow that showOnAnchor
// places relative to its anchor, by a vertical and a horizontal position (the constants below).
package com.labo.kaji.relativepopupwindow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    public static final class VerticalPosition {
        public static final int CENTER = 0;
        /** popup above the anchor */
        public static final int ABOVE = 1;
        /** popup below the anchor */
        public static final int BELOW = 2;
        /** popup top on the anchor's top */
        public static final int ALIGN_TOP = 3;
        /** popup bottom on the anchor's bottom */
        public static final int ALIGN_BOTTOM = 4;
    }

    public static final class HorizontalPosition {
        public static final int CENTER = 0;
        /** popup left of the anchor */
        public static final int LEFT = 1;
        /** popup right of the anchor */
        public static final int RIGHT = 2;
        /** popup left edge on the anchor's left edge */
        public static final int ALIGN_LEFT = 3;
        /** popup right edge on the anchor's right edge */
        public static final int ALIGN_RIGHT = 4;
    }

    public RelativePopupWindow(int width, int height) {
        super(width, height);
    }

    /**
     * Shows the popup at vertPos / horizPos (VerticalPosition / HorizontalPosition) of anchor;
     * with fitInScreen the window keeps it inside the screen.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View contentView = getContentView();
        contentView.measure(measureSpec(getWidth()), measureSpec(getHeight()));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // showAsDropDown places the popup's top left at the anchor's bottom left, plus x and y
        int x = 0;
        int y = 0;
        switch (vertPos) {
            case VerticalPosition.ABOVE:
                y = -anchor.getHeight() - height;
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                y = -height;
                break;
            case VerticalPosition.CENTER:
                y = -anchor.getHeight() / 2 - height / 2;
                break;
            case VerticalPosition.ALIGN_TOP:
                y = -anchor.getHeight();
                break;
            case VerticalPosition.BELOW:
            default:
                break;
        }
        switch (horizPos) {
            case HorizontalPosition.LEFT:
                x = -width;
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                x = anchor.getWidth() - width;
                break;
            case HorizontalPosition.CENTER:
                x = anchor.getWidth() / 2 - width / 2;
                break;
            case HorizontalPosition.RIGHT:
                x = anchor.getWidth();
                break;
            case HorizontalPosition.ALIGN_LEFT:
            default:
                break;
        }
        showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    private static int measureSpec(int size) {
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT || size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
