/*
 * Draws one float, progress, in one of two shapes, chosen on every draw by the view's proportions.
 * The setters only store values and call invalidate, so all geometry is worked out again in onDraw
 * from the current size and padding. The paints are shared between the two shapes: drawBar
 * switches the two stroke paints to fill and back, so the ring path can rely on them being
 * strokes.
 */
package com.alvatra.remind.drinkwater.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvatra.remind.drinkwater.R;

/**
 * Shows progress (1 = full) over a faint track of the same colour: a ring filling clockwise from
 * the top with the percentage written in the middle, or, in a view more than twice as wide as
 * high, a bar filling from the left. progress is animated by name, so it has a public float
 * setter.
 */
public class ProgressView extends View {

    /**
     * Not clamped: the ring caps it at 1 and the bar at 0 to 1, but the text shows the raw value,
     * so 1.25 reads 125%.
     */
    private float progress;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final RectF barRect = new RectF();

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp in pixels, shared by track and progress; at density 3 this is 12 px.
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        int color = ContextCompat.getColor(context, R.color.blue_progress_bar_color);
        setProgressColor(color);
        setTextColor(color);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        // setColor also sets the alpha from the colour, so the lowered track alpha must be applied
        // after this call.
        trackPaint.setColor(color);
        // the track is the same colour at a fifth of its opacity
        trackPaint.setAlpha(Math.round(progressPaint.getAlpha() * 0.2f));
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: 300x100 draws a bar, 200x100, exactly twice as wide, draws a ring; padding
        // plays no part in the choice.
        if (getWidth() > getHeight() * 2) {
            drawBar(canvas);
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The stroke is centred on the arc, so half a stroke comes off each side to keep the ring
        // inside the square; size 100 with a 12 px stroke gives radius 44.
        float radius = (size - progressPaint.getStrokeWidth()) / 2f;
        ringRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(ringRect, 0, 360, false, trackPaint);
        // Starts at -90 degrees, the top; progress 0.3 sweeps 360 * 0.3 = 108 degrees.
        canvas.drawArc(ringRect, -90, 360 * Math.min(progress, 1f), false, progressPaint);
        textPaint.setTextSize(size / 4f);
        canvas.drawText(Math.round(progress * 100) + "%", centerX,
                centerY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }

    private void drawBar(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height as corner radius makes both ends fully round.
        float corner = (bottom - top) / 2f;
        trackPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStyle(Paint.Style.FILL);
        barRect.set(left, top, right, bottom);
        canvas.drawRoundRect(barRect, corner, corner, trackPaint);
        // Clamped to 0..1; progress 0.5 on a bar running from 0 to 200 ends at 100.
        barRect.right = left + (right - left) * Math.max(0f, Math.min(progress, 1f));
        canvas.drawRoundRect(barRect, corner, corner, progressPaint);
        // Restores the stroke style that the ring path in onDraw relies on.
        trackPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
    }
}
