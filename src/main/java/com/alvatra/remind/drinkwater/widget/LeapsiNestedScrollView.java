package com.alvatra.remind.drinkwater.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports every scroll to one listener and tells whether it is at the
 * bottom.
 */
public class LeapsiNestedScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onScrollChanged(LeapsiNestedScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    private OnScrollListener scrollViewOnScrollListener;

    public LeapsiNestedScrollView(Context context) {
        super(context);
    }

    public LeapsiNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeapsiNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewOnScrollListener(OnScrollListener listener) {
        this.scrollViewOnScrollListener = listener;
    }

    /**
     * True when the content cannot scroll further down, also when it fits without scrolling.
     */
    public boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewOnScrollListener != null) {
            scrollViewOnScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
