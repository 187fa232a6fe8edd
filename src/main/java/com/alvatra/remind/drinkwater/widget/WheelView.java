/*
 * Keeps one float, scrollOffset, as the wheel's state: setItems, setSelection, a drag, a fling and
 * a snap all go through setScrollOffset, which clamps it to the list and derives selectedIndex by
 * rounding. Touch moves the offset directly while dragging; on release either an OverScroller
 * fling or a short snap animation takes over, and computeScroll feeds the scroller's position back
 * and snaps when a fling stops between items. onMeasure sizes the view for five rows of the widest
 * item, and onDraw paints only the rows near the offset.
 */
package com.alvatra.remind.drinkwater.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel over the items given to setItems: five rows show, the middle one,
 * between two lines, is the selected item. Dragging or flinging scrolls the wheel, which comes to
 * rest with an item in the middle; the wheel stops at the first and last item, so a selection
 * outside the list lands on the nearest end.
 */
public class WheelView extends View {

    /**
     * Sets the measured height; onDraw also uses half of it, 2 by integer division, to choose
     * which rows to draw.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    /**
     * Always Math.round(scrollOffset / itemHeight), set only in setScrollOffset; with an empty
     * list it stays 0.
     */
    private int selectedIndex;
    /**
     * Distance scrolled from the first item, in pixels: item i is in the middle at i * itemHeight.
     */
    private float scrollOffset;
    /**
     * 40 dp in pixels, 120 at density 3; at rest the offset is a multiple of it.
     */
    private final int itemHeight;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float lastY;
    /**
     * True from ACTION_DOWN until release; it keeps computeScroll from snapping while a finger
     * holds the wheel.
     */
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics()));
        textPaint.setColor(0xFFBBBBBB);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, getResources().getDisplayMetrics()));
        selectedTextPaint.setColor(0xFF0288D1);
        linePaint.setColor(0xFF83CDE6);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics()));
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Shows the given values, the first one selected.
     */
    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        // Stops any fling so the scroller does not keep driving the offset over the new list.
        scroller.forceFinished(true);
        setScrollOffset(0);
        // The widest item sets the measured width, so new items need a new layout.
        requestLayout();
    }

    /**
     * Turns the wheel to the item at position.
     */
    public void setSelection(int position) {
        scroller.forceFinished(true);
        // Out-of-range positions are clamped by setScrollOffset: 10 in a 5-item list lands on
        // index 4, -3 on index 0.
        setScrollOffset(position * itemHeight);
    }

    public String getSelectedItem() {
        // With an empty list this throws IndexOutOfBoundsException, since selectedIndex is then 0.
        return items.get(selectedIndex);
    }

    private void setScrollOffset(float offset) {
        // Offset of the last item: 5 items at 120 px give 480; an empty list gives 0, pinning the
        // offset at 0.
        float maxOffset = Math.max(items.size() - 1, 0) * itemHeight;
        scrollOffset = Math.max(0, Math.min(offset, maxOffset));
        // Offset 170 with 120 px rows is 1.42, rounded to index 1; 190 rounds to 2.
        selectedIndex = Math.round(scrollOffset / itemHeight);
        invalidate();
    }

    private void snapToSelected() {
        int target = selectedIndex * itemHeight;
        // Compares whole pixels only; when already there, the offset is set to the exact target to
        // drop any fraction.
        if (target != (int) scrollOffset) {
            // A 200 ms animation whose frames computeScroll reads.
            scroller.startScroll(0, (int) scrollOffset, 0, target - (int) scrollOffset, 200);
            postInvalidateOnAnimation();
        } else {
            setScrollOffset(target);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, selectedTextPaint.measureText(item));
        }
        // Leaves one itemHeight of room beside the widest text; resolveSize keeps the result
        // within the parent's limits.
        int width = resolveSize((int) widest + itemHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, linePaint);
        // Draws one row beyond the two visible above and below, so rows sliding in at the edges
        // appear; at offset 480 with 120 px rows, rows 1 to 7, capped to the list.
        int first = Math.max(0, (int) (scrollOffset / itemHeight) - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(items.size() - 1, (int) (scrollOffset / itemHeight) + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            // The selected row lands on centerY; each other row sits one itemHeight further per
            // index away.
            float itemCenterY = centerY + i * itemHeight - scrollOffset;
            Paint paint = i == selectedIndex ? selectedTextPaint : textPaint;
            canvas.drawText(items.get(i), centerX, itemCenterY - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                dragging = true;
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down, a positive dy, lowers the offset and brings earlier items to the
                // middle.
                setScrollOffset(scrollOffset - (event.getY() - lastY));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Velocity is negated because a downward fling must reduce the offset; the
                    // fling range matches the clamp in setScrollOffset.
                    scroller.fling(0, (int) scrollOffset, 0, -velocity, 0, 0, 0,
                            Math.max(items.size() - 1, 0) * itemHeight);
                    postInvalidateOnAnimation();
                } else {
                    snapToSelected();
                }
                // Only a real release counts as a click, not a cancel.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // Only forwards to View; onTouchEvent calls it on ACTION_UP.
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, its position goes through the clamp and another frame is
        // requested.
        if (scroller.computeScrollOffset()) {
            setScrollOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (!dragging && scrollOffset != selectedIndex * itemHeight) {
            // a fling has ended between two items
            snapToSelected();
        }
    }
}
