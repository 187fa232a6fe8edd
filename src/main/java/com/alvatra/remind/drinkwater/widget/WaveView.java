package com.alvatra.remind.drinkwater.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A round glass, the circle fitting the view, with water filling it from the bottom up to
 * waterLevelRatio of its height. The surface is a sine wave of one wavelength across the width,
 * raised by amplitudeRatio of the height and moved along by waveShiftRatio (0 to 1 is one
 * wavelength); a second, paler wave runs half a wavelength behind. progress is written as a
 * percentage low in the glass, below the texts centred over it. The four properties are
 * animated by name, so each has a public float setter.
 */
public class WaveView extends View {

    private float waveShiftRatio;
    private float amplitudeRatio;
    private float waterLevelRatio;
    private float progress;

    private final Paint frontWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint behindWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frontWavePaint.setColor(0x994FC3F7);
        behindWavePaint.setColor(0x554FC3F7);
        borderPaint.setColor(0x664FC3F7);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()));
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float radius = Math.min(width, height) / 2f;
        float border = borderPaint.getStrokeWidth();
        clipPath.reset();
        clipPath.addCircle(width / 2f, height / 2f, radius - border, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        float surface = height * (1f - waterLevelRatio);
        float amplitude = height * amplitudeRatio;
        drawWave(canvas, behindWavePaint, width, height, surface, amplitude, waveShiftRatio + 0.5f);
        drawWave(canvas, frontWavePaint, width, height, surface, amplitude, waveShiftRatio);
        canvas.drawText(Math.round(progress * 100) + "%", width / 2f, height * 0.85f, textPaint);
        canvas.restore();
        canvas.drawCircle(width / 2f, height / 2f, radius - border / 2f, borderPaint);
    }

    private void drawWave(Canvas canvas, Paint paint, int width, int height, float surface, float amplitude, float shift) {
        wavePath.reset();
        wavePath.moveTo(0, height);
        for (int x = 0; x <= width; x++) {
            double angle = 2 * Math.PI * ((double) x / width + shift);
            wavePath.lineTo(x, (float) (surface - amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, paint);
    }
}
