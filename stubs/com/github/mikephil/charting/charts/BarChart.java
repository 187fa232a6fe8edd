// Stand-in for MPAndroidChart's BarChart (com.github.mikephil:MPAndroidChart 3.0.x), a library no
// registry here serves: a View that draws its entries as bars between a left (and optional right)
// value axis and an x axis, with the labels their value formatters write, growing the bars in
// when animateY runs. No touch zoom: setPinchZoom and setScaleEnabled only record the wish.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;

/**
 * Draws its bars, grid lines, axis lines and labels directly in onDraw from the data given to
 * setData. In this stub it is a plain View with no touch handling, so it never zooms, drags or
 * highlights a tapped bar. MPAndroidChart's BarChart instead descends from a ViewGroup, handles
 * gestures, and hands drawing to separate renderer objects.
 */
public class BarChart extends View {

    private BarData mData;
    private final Description mDescription = new Description();
    /**
     * The legend and description are returned for configuration but never drawn by this stub,
     * whereas MPAndroidChart draws both on the chart when they are enabled.
     */
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    private int mMaxVisibleCount = 100;
    private boolean mPinchZoomEnabled = false;
    private boolean mScaleEnabled = true;
    private boolean mDrawBarShadow = false;
    private boolean mDrawGridBackground = false;
    private float mPhaseY = 1f;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final DecimalFormat mValueFormat = new DecimalFormat("#.#");

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                getResources().getDisplayMetrics()));
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Values are written above the bars only while the chart has fewer entries than this.
     */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /**
     * Only stored and never read again, so pinching does nothing here, unlike MPAndroidChart,
     * where this makes a pinch zoom both axes together.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /**
     * Only stored, so this stub never scales, whereas MPAndroidChart uses this flag to allow or
     * block zooming by touch.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /**
     * Grows the bars from zero to their height over the given time.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }

        float barWidth = mData.getBarWidth();
        float xMin = mData.getXMin() - barWidth / 2f;
        float xMax = mData.getXMax() + barWidth / 2f;
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        // ten percent room above the highest bar
        float yMax = mData.getYMax() + Math.abs(mData.getYMax() - yMin) * 0.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float[] yLabels = mAxisLeft.computeLabelValues(yMin, yMax);
        float[] xLabels = mXAxis.computeLabelValues(xMin, xMax);

        float textHeight = mTextPaint.descent() - mTextPaint.ascent();
        float gap = textHeight / 2f;
        float left = getPaddingLeft() + gap;
        float right = getWidth() - getPaddingRight() - gap;
        float top = getPaddingTop() + gap;
        float bottom = getHeight() - getPaddingBottom() - gap;
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += widestLabel(mAxisLeft, yLabels) + gap;
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right -= widestLabel(mAxisRight, mAxisRight.computeLabelValues(yMin, yMax)) + gap;
        }
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= textHeight + gap;
            } else {
                top += textHeight + gap;
            }
        }
        if (right <= left || bottom <= top) {
            return;
        }

        if (mDrawGridBackground) {
            mBarPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mBarPaint);
        }

        // grid lines
        mLinePaint.setStrokeWidth(1f);
        mLinePaint.setColor(Color.GRAY);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float v : xLabels) {
                float x = mapX(v, xMin, xMax, left, right);
                canvas.drawLine(x, top, x, bottom, mLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            for (float v : yLabels) {
                float y = mapY(v, yMin, yMax, top, bottom);
                canvas.drawLine(left, y, right, y, mLinePaint);
            }
        }

        // bars, and the values above them
        boolean drawValues = mData.getEntryCount() < mMaxVisibleCount;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float barLeft = mapX(entry.getX() - barWidth / 2f, xMin, xMax, left, right);
                float barRight = mapX(entry.getX() + barWidth / 2f, xMin, xMax, left, right);
                if (mDrawBarShadow) {
                    mBarPaint.setColor(Color.argb(40, 215, 215, 215));
                    canvas.drawRect(barLeft, top, barRight, bottom, mBarPaint);
                }
                float base = Math.max(yMin, 0f);
                float barTop = mapY(base + (entry.getY() - base) * mPhaseY, yMin, yMax, top, bottom);
                float barBottom = mapY(base, yMin, yMax, top, bottom);
                mRect.set(barLeft, Math.min(barTop, barBottom), barRight, Math.max(barTop, barBottom));
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(mRect, mBarPaint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(Color.BLACK);
                    canvas.drawText(mValueFormat.format(entry.getY()), (barLeft + barRight) / 2f,
                            mRect.top - mTextPaint.descent(), mTextPaint);
                }
            }
        }

        // axis lines and labels
        if (mXAxis.isEnabled()) {
            float axisY = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            drawAxisLine(canvas, mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth(), left, axisY, right, axisY);
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? bottom + gap - mTextPaint.ascent() : top - gap - mTextPaint.descent();
            for (float v : xLabels) {
                canvas.drawText(mXAxis.getFormattedLabel(v), mapX(v, xMin, xMax, left, right), baseline, mTextPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, yLabels, yMin, yMax, left, top, bottom, gap, true);
        drawYAxis(canvas, mAxisRight, mAxisRight.computeLabelValues(yMin, yMax), yMin, yMax, right, top, bottom, gap, false);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] labels, float yMin, float yMax,
                           float axisX, float top, float bottom, float gap, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        drawAxisLine(canvas, axis.getAxisLineColor(), axis.getAxisLineWidth(), axisX, top, axisX, bottom);
        mTextPaint.setColor(axis.getTextColor());
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        // outside labels sit beyond the line, inside labels between the line and the bars
        boolean toTheLeft = leftSide == outside;
        mTextPaint.setTextAlign(toTheLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = toTheLeft ? axisX - gap : axisX + gap;
        float center = (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        for (float v : labels) {
            canvas.drawText(axis.getFormattedLabel(v), x, mapY(v, yMin, yMax, top, bottom) - center, mTextPaint);
        }
    }

    private void drawAxisLine(Canvas canvas, int color, float width, float x1, float y1, float x2, float y2) {
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(width);
        canvas.drawLine(x1, y1, x2, y2, mLinePaint);
    }

    private float widestLabel(YAxis axis, float[] labels) {
        float widest = 0f;
        for (float v : labels) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return widest;
    }

    private static float mapX(float value, float min, float max, float left, float right) {
        return left + (value - min) / (max - min) * (right - left);
    }

    private static float mapY(float value, float min, float max, float top, float bottom) {
        return bottom - (value - min) / (max - min) * (bottom - top);
    }
}
