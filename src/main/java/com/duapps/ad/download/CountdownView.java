/*
 * Draws a countdown badge in one of two modes chosen by `setSkip`. In countdown mode it paints a
 * translucent dark disc with a white arc showing how much time is left, and the `remaining` number
 * centred inside. In skip mode it paints a dark pill with "Skip" in it. `onMeasure` derives the
 * radius, centre, stroke width and text size from the measured size, and `onDraw` uses those
 * values. `updateProgress` and `setSkip` store new state and request a redraw.
 */
package com.duapps.ad.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public final class CountdownView extends View {

    /**
     * `progress` is read as a percentage, so 0 to 100 maps onto the arc's sweep. `remaining` is
     * drawn verbatim as the centre text.
     */
    private int progress;
    private int remaining;

    private int radius;
    private int centerX;

    private Paint circlePaint;
    private Paint progressPaint;
    private Paint textPaint;

    private RectF arcBounds;
    /**
     * Set by `onMeasure` so that `arcBounds` is rebuilt lazily on the next countdown draw, rather
     * than on every frame.
     */
    private boolean arcDirty;

    private int strokeWidth;

    private Paint.FontMetricsInt fontMetrics;

    private final Rect textBounds;
    private final Handler handler;

    private boolean skipMode = false;

    public CountdownView(Context context) {
        super(context);

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(0);
        circlePaint.setColor(0x99000000);
        circlePaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(0xffffffff);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.LEFT);

        textBounds = new Rect();
        // Bound to the main looper, so invalidation happens on the UI thread whichever thread
        // posts message 0. Returning false lets the handler's own `handleMessage` see the message
        // as well.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    invalidate();
                }
                return false;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The size is taken from the height, and the disc sits two-thirds across the width. For
        // example, 90×60 gives radius 30, centre x 60, stroke 6 and text size 30, so the disc's
        // right edge meets x 90.
        radius = getMeasuredHeight() / 2;
        centerX = (int) (getMeasuredWidth() / 3f * 2);
        strokeWidth = radius / 5;
        progressPaint.setStrokeWidth(strokeWidth);
        textPaint.setTextSize(radius);

        fontMetrics = textPaint.getFontMetricsInt();

        arcDirty = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (skipMode) {

            // The caps are inset by half the stroke so they match the countdown disc's edge. With
            // 90×60 this gives minRadius 27, left 57, right 63 and bottom 57, so the pill spans x
            // 30 to 90.
            int halfStrokeWidth = strokeWidth / 2;
            int minRadius = radius - halfStrokeWidth;

            int left = minRadius + radius;
            int right = getMeasuredWidth() -  minRadius;
            int cx = (left + right) / 2;
            int bottom = getMeasuredHeight() - halfStrokeWidth;

            textPaint.getTextBounds("Skip", 0, "Skip".length(), textBounds);

            // Centres the text's top-to-bottom extent vertically. `fontMetrics.top` is negative,
            // so subtracting it moves from the top of the text box down to the baseline, and the
            // final minus 1 nudges the text up.
            int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 -
                    fontMetrics.top - 1;

            RectF leftCap = new RectF(left - minRadius, halfStrokeWidth, left + minRadius, bottom);
            RectF rightCap = new RectF(right - minRadius, halfStrokeWidth, right + minRadius, bottom);

            // Each cap is a half disc that starts at the top. The negative sweep runs through the
            // left side and the positive sweep through the right, and the rectangle fills the gap
            // between the two cap centres.
            canvas.drawArc(leftCap, -90, -180, true, circlePaint);
            canvas.drawArc(rightCap, -90, 180, true, circlePaint);
            canvas.drawRect(left, halfStrokeWidth, right, bottom, circlePaint);
            canvas.drawText("Skip", cx - textBounds.width() / 2 - 2, baseline, textPaint);

            remaining = -30000;

        } else {

            canvas.drawCircle(centerX, radius, radius, circlePaint);

            int measuredHeight = getMeasuredHeight();
            if (arcDirty) {
                int halfStrokeWidth = strokeWidth / 2;
                arcBounds = new RectF(
                        centerX - radius + halfStrokeWidth,
                        halfStrokeWidth,
                        centerX + radius - halfStrokeWidth,
                        measuredHeight - halfStrokeWidth
                );
                arcDirty = false;
            }
            // The arc shows the time left, not the time elapsed. With progress 25 the target is
            // 270, drawn counter-clockwise from 12 o'clock. Progress 0 draws a full ring and 100
            // draws nothing.
            float targetAngle = 360 - (progress / 100f) * 360;
            canvas.drawArc(arcBounds, -90, -targetAngle, false, progressPaint);

            String text = String.valueOf(remaining);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            int baseline = (measuredHeight - fontMetrics.bottom + fontMetrics.top) / 2 -
                    fontMetrics.top - 1;
            // The text is centred horizontally on the disc using its measured width, then shifted
            // 2 pixels left.
            canvas.drawText(text, centerX - textBounds.width() / 2 - 2, baseline, textPaint);
        }

    }

    /**
     * Both values are stored together and shown on the next draw. They take effect only while skip
     * mode is off.
     */
    public void updateProgress(int progress, int remaining) {
        this.progress = progress;
        this.remaining = remaining;
        invalidate();
    }

    public void setSkip(boolean skip) {
        skipMode = skip;
        invalidate();
    }
}
