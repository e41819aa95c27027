/*
 * Draws the current lux reading as centred bold text, with a "LUX" label beneath it, inside a thin
 * grey circle on a transparent surface. A separate DrawThread redraws the whole frame in a loop.
 * surfaceCreated starts that thread, and surfaceDestroyed clears its running flag and joins it.
 * setLuxValue only swaps the volatile string that each frame reads. Paints and sizes are set once
 * in the constructor and read by the draw thread, and only that thread writes the rectangles.
 */
package com.zenvorix.zenrazo.ui.customViews.luxView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenvorix.zenrazo.App;
import com.zenvorix.zenrazo.R;

import unnamed.DensityUtils;

public final class LuxValueView extends SurfaceView implements SurfaceHolder.Callback {
    private final float valueTextSize;
    private final float unitTextSize;
    final float unitOffset;
    final float arcRadius;
    Paint valuePaint;
    Paint unitPaint;
    Paint arcPaint;
    /**
     * The UI side writes this and the draw thread reads it each frame, and volatile makes a new
     * string visible on the next frame. Null means nothing to show yet, so only the circle is
     * drawn.
     */
    volatile String luxValue;
    RectF arcRect;
    Rect textBounds;
    private DrawThread drawThread;

    public LuxValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.valuePaint = new Paint();
        this.unitPaint = new Paint();
        this.arcPaint = new Paint();
        this.arcRect = new RectF();
        this.textBounds = new Rect();
        this.valueTextSize = DensityUtils.dpToPx(28.0F);
        this.unitTextSize = DensityUtils.dpToPx(14.0F);
        this.unitOffset = DensityUtils.dpToPx(20.0F);
        this.arcRadius = DensityUtils.dpToPx(64.0F);
        this.getHolder().addCallback(this);
        // Puts the surface above the window and makes it translucent, so the cleared background
        // shows what lies behind it.
        this.setZOrderOnTop(true);
        this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // App.instance must already exist when the view is inflated, because all three colours
        // come from its resources.
        this.valuePaint.setColor(App.instance.getResources().getColor(R.color.colorPrimaryDark));
        this.valuePaint.setStyle(Paint.Style.FILL);
        this.valuePaint.setTextSize(this.valueTextSize);
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        this.valuePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        this.valuePaint.setAntiAlias(true);
        this.unitPaint.setColor(App.instance.getResources().getColor(R.color.colorPrimaryDark));
        this.unitPaint.setStyle(Paint.Style.FILL);
        this.unitPaint.setTextSize(this.unitTextSize);
        this.unitPaint.setTextAlign(Paint.Align.CENTER);
        this.unitPaint.setAntiAlias(true);
        this.arcPaint.setColor(App.instance.getResources().getColor(R.color.colorGray));
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(DensityUtils.dpToPx(1.0F));
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Each surface gets a new thread, since a finished Thread cannot be restarted. running is
        // set before start so the loop does not exit at once.
        this.drawThread = new DrawThread(this, surfaceHolder);
        this.drawThread.running = true;
        this.drawThread.start();
    }

    /**
     * Nothing is needed here, because each frame reads the current width and height itself.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The thread exits after posting its current frame, and join blocks until then, so no
        // frame touches a destroyed surface. Interrupts are swallowed and the join is retried.
        this.drawThread.running = false;
        boolean retry = true;

        // keep waiting until the draw thread has finished
        while (retry) {
            try {
                this.drawThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }

    }

    /**
     * Only stores the string, and the draw thread picks it up on its next frame.
     */
    public final void setLuxValue(String luxValue) {
        this.luxValue = luxValue;
    }

    public static final class DrawThread extends Thread {
        private SurfaceHolder surfaceHolder;
        volatile boolean running;
        final LuxValueView luxValueView;

        @Override
        public void run() {
            super.run();

            while (this.running) {
                Canvas canvas = null;

                try {
                    canvas = this.surfaceHolder.lockCanvas(null);
                    // With no canvas available yet, the thread waits 16 ms and tries again instead
                    // of spinning. An interrupt during this sleep ends the thread.
                    if (canvas == null) {
                        try {
                            sleep(16L);
                        } catch (InterruptedException e) {
                            throw sneakyThrow(e);
                        }
                    } else {
                        SurfaceHolder holder = this.surfaceHolder;
                        synchronized (holder) {
                            // Wipes the canvas to transparent first, because the locked canvas may
                            // still hold pixels from an earlier frame.
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            // Reading the value once into a local means the null check and both
                            // drawText calls see the same string, even if setLuxValue runs
                            // mid-frame.
                            String value = this.luxValueView.luxValue;
                            if (value != null) {
                                this.luxValueView.valuePaint.getTextBounds(value, 0, value.length(), this.luxValueView.textBounds);
                                // Text bounds are measured from the baseline, so exactCenterY is
                                // negative, and subtracting it moves the baseline down by half the
                                // text height. For example, height 200 with bounds top -20 and
                                // bottom 0 gives y = 100 + 10 = 110, which centres the digits.
                                canvas.drawText(value, (float) this.luxValueView.getWidth() / 2f, (float) this.luxValueView.getHeight() / 2f - this.luxValueView.textBounds.exactCenterY(), this.luxValueView.valuePaint);
                                // The label sits unitOffset below the value's baseline and reuses
                                // the value's bounds, not its own.
                                canvas.drawText("LUX", (float) this.luxValueView.getWidth() / 2f, (float) this.luxValueView.getHeight() / 2f + this.luxValueView.unitOffset - this.luxValueView.textBounds.exactCenterY(), this.luxValueView.unitPaint);
                            }

                            // getWidth() / 2 is integer division, so a width of 301 gives 150
                            // before the radius is subtracted.
                            float left = this.luxValueView.getWidth() / 2 - this.luxValueView.arcRadius;
                            float top = this.luxValueView.getHeight() / 2 - this.luxValueView.arcRadius;
                            float right = this.luxValueView.getWidth() / 2 + this.luxValueView.arcRadius;
                            float bottom = this.luxValueView.getHeight() / 2 + this.luxValueView.arcRadius;
                            this.luxValueView.arcRect.left = left;
                            this.luxValueView.arcRect.right = right;
                            this.luxValueView.arcRect.top = top;
                            this.luxValueView.arcRect.bottom = bottom;
                            // A sweep from 0 to 360 degrees without the centre draws the full
                            // circle outline.
                            canvas.drawArc(this.luxValueView.arcRect, 0.0F, 360.0F, false, this.luxValueView.arcPaint);
                        }
                    }
                } finally {
                    // only a locked canvas is posted back
                    if (canvas != null) {
                        this.surfaceHolder.unlockCanvasAndPost(canvas);
                    }

                }

            }

        }

        // Rethrows a checked exception unwrapped, ending the thread with it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * running stays false until surfaceCreated sets it.
         */
        public DrawThread(LuxValueView view, SurfaceHolder surfaceHolder) {
            super();
            this.luxValueView = view;
            this.surfaceHolder = surfaceHolder;
        }
    }
}
