/*
 * Animates a flag on a SurfaceView with its own render thread. surfaceCreated stamps startTime and
 * starts RenderThread, which about every 16 ms locks the canvas and calls onDraw directly;
 * surfaceDestroyed stops and joins it. onDraw turns the time since startTime into a stage from 0
 * to 1 over 800 ms. It then draws diagonals and a centre cross through drawEdgeLine, each growing
 * with that stage. Stroke widths and wave shifts come from onSizeChanged, and the thread and the
 * UI share frameTime, startTime and these sizes through plain fields.
 */
package com.oblerio.lqlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.di.ColorRes;

public class FlagSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public int width, height, halfSize, thickStroke, thinStroke, mediumStroke, waveOffset, waveHeight, halfMax;
    public Paint backgroundPaint, primaryPaint, secondaryPaint;
    public FlagSurfaceView.RenderThread renderThread;

    public long startTime;

    /**
     * frameCount counts draws in the current window of just over a second, and fps holds the count
     * from the last closed window.
     */
    public int frameCount = 0;
    public int fps = 0;
    public long fpsWindowStart = 0;
    public long lastDrawTime;
    public Paint textPaint = new Paint();

    // Timing logic
    public long frameTime;
    /**
     * pendingTime and lastFrameEnd drive the render thread's frame spacing.
     */
    public long pendingTime = 0;
    public long idleTime = 0;
    public long lastFrameEnd = 0;

    // Draws one flag line for the given edge, grown by fraction (0.0 to 1.0)
    public void drawEdgeLine(Canvas canvas, Edge edge, float fraction, int waveDir, FlagSurfaceView.Half half, Paint paint) {
        int x, y, xEnd, yEnd;

        if (edge == Edge.RIGHT) {
            // Left to right
            x = 0;
            y = height/2;
            xEnd = (int) (width * fraction);
            yEnd = height/2;
        } else
        if (edge == Edge.BOTTOM) {
            // Top to bottom
            x = width/2;
            y = 0;
            xEnd = width/2;
            yEnd = (int) (height * fraction);
        } else

        // QUADRANTS
        if (edge == Edge.BOTTOMRIGHT) {
            // Origin
            if (half == Half.FIRSTHALF || half == Half.FULL) {
                x = 0;
                y = 0;
            } else {
                x = width/2 + (waveDir > 0 ? -waveOffset/2 - 4 : 0);
                y = height/2 + (waveDir > 0 ? waveHeight/2 : 0);
            }

            // Terminate
            if (half == Half.FIRSTHALF) {
                // With width 1000 and height 600, fraction 0.25 ends at (250, 150); from 0.5 on
                // the end stays at the centre (500, 300).
                xEnd = fraction < 0.5 ? (int) (width * fraction) : width/2;
                yEnd = fraction < 0.5 ? (int) (height * fraction) : height/2;
            } else {
                // Past 0.5 this reaches (width*fraction, height*fraction), e.g. 0.75 on 1000x600
                // gives (750, 450); at or below 0.5 both ends sit at the centre.
                xEnd = (half != Half.FULL && !(fraction > 0.5) ? width/2 : (int) (width * fraction)) + (waveDir > 0 ? -waveOffset/2 - 4 : 0);
                yEnd = (half != Half.FULL && !(fraction > 0.5) ? height/2 : (int) (height * fraction)) + (waveDir > 0 ? waveHeight/2 : 0);
            }
        } else
        if (edge == Edge.BOTTOMLEFT) {
            // Origin
            if (half == Half.FIRSTHALF || half == Half.FULL) {
                x = width;
                y = 0;
            } else {
                x = width/2 + (waveDir > 0 ? waveOffset/2 : 0);
                y = height/2 + (waveDir > 0 ? waveHeight/2 : 0);
            }

            if (half == Half.FIRSTHALF) {
                xEnd = fraction < 0.5 ? (int) (width - width * fraction) : width/2;
                yEnd = fraction < 0.5 ? (int) (height * fraction) : height/2;
            } else {
                // width/2 - width/2*(2f-1) equals width - width*f, so the line heads for the left
                // edge; width 1000 and f 0.75 give 250.
                xEnd = (half != Half.FULL && !(fraction > 0.5) ? width/2 : (int) (width/2 - width/2 * (2 * fraction - 1))) + (waveDir > 0 ? waveOffset/2 : 0);
                yEnd = (half != Half.FULL && !(fraction > 0.5) ? height/2 : (int) (height/2 + height/2 * (2 * fraction - 1))) + (waveDir > 0 ? waveHeight/2 : 0);
            }
        } else
        if (edge == Edge.TOPRIGHT) {
            // Origin
            if (half == Half.FIRSTHALF || half == Half.FULL) {
                x = 0;
                y = height;
            } else {
                x = width/2 + (waveDir > 0 ? waveOffset/2 + 4 : 0);
                y = height/2 + (waveDir > 0 ? waveHeight/2 : 0);
            }

            if (half == Half.FIRSTHALF) {
                xEnd = fraction < 0.5 ? (int) (width * fraction) : width/2;
                yEnd = fraction < 0.5 ? (int) (height - height * fraction) : height/2;
            } else {
                xEnd = (half != Half.FULL && !(fraction > 0.5) ? width/2 : (int) (width * fraction)) + (waveDir > 0 ? waveOffset/2 + 4 : 0);
                yEnd = (half != Half.FULL && !(fraction > 0.5) ? height/2 : (int) (height/2 - height/2 * (2 * fraction - 1))) + (waveDir > 0 ? waveHeight/2 : 0);
            }
        } else
        if (edge == Edge.TOPLEFT) {
            // Origin
            if (half == Half.FIRSTHALF || half == Half.FULL) {
                x = width;
                y = height;
            } else {
                x = width/2 + (waveDir > 0 ? -waveOffset/2 : 0);
                y = height/2 + (waveDir > 0 ? waveHeight/2 : 0);
            }

            if (half == Half.FIRSTHALF) {
                xEnd = fraction < 0.5 ? (int) (width - width * fraction) : width/2;
                yEnd = fraction < 0.5 ? (int) (height - height * fraction) : height/2;
            } else {
                xEnd = (half != Half.FULL && !(fraction > 0.5) ? width/2 : (int) (width/2 - width/2 * (2 * fraction - 1))) + (waveDir > 0 ? -waveOffset/2 : 0);
                yEnd = (half != Half.FULL && !(fraction > 0.5) ? height/2 : (int) (height/2 - height/2 * (2 * fraction - 1))) + (waveDir > 0 ? waveHeight/2 : 0);
            }
        }
        else {
            yEnd = 0;
            y = 0;
            xEnd = 0;
            x = 0;
        }

        canvas.drawLine(x, y, xEnd, yEnd, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 0.0 to 1.0
        float animStage = frameTime - startTime < 800 ? (frameTime - startTime) / 800.0f : 1;

        int wd = 0;

        // Background
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        // Primary diagonals, first half
        primaryPaint.setStrokeWidth(thickStroke);
        drawEdgeLine(canvas, Edge.BOTTOMRIGHT, animStage, wd, Half.FIRSTHALF, primaryPaint);
        drawEdgeLine(canvas, Edge.TOPRIGHT, animStage, wd, Half.FIRSTHALF, primaryPaint);
        // Secondary diagonals, first half
        secondaryPaint.setStrokeWidth(thinStroke * 2);
        // Later draws cover earlier ones: each left-going diagonal gets a thickStroke primary
        // line, then a narrower secondary line of 2*thinStroke on top, e.g. 80 inside 120 pixels.
        drawEdgeLine(canvas, Edge.BOTTOMLEFT, animStage, wd, Half.FIRSTHALF, primaryPaint);
        drawEdgeLine(canvas, Edge.TOPLEFT, animStage, wd, Half.FIRSTHALF, primaryPaint);
        drawEdgeLine(canvas, Edge.BOTTOMLEFT, animStage, wd, Half.FIRSTHALF, secondaryPaint);
        drawEdgeLine(canvas, Edge.TOPLEFT, animStage, wd, Half.FIRSTHALF, secondaryPaint);
        // Primary diagonals, second half
        primaryPaint.setStrokeWidth(thinStroke);
        // thinStroke doubles as waveDir, so these halves shift only when the shorter side is at
        // least 15 pixels.
        drawEdgeLine(canvas, Edge.BOTTOMRIGHT, animStage, thinStroke, Half.SECONDHALF, primaryPaint);
        drawEdgeLine(canvas, Edge.TOPRIGHT, animStage, thinStroke, Half.SECONDHALF, primaryPaint);
        // Secondary diagonals, second half
        secondaryPaint.setStrokeWidth(thinStroke);
        drawEdgeLine(canvas, Edge.BOTTOMLEFT, animStage, thinStroke, Half.SECONDHALF, secondaryPaint);
        drawEdgeLine(canvas, Edge.TOPLEFT, animStage, thinStroke, Half.SECONDHALF, secondaryPaint);
        // Cross lines, primary
        primaryPaint.setStrokeWidth(mediumStroke);
        // The cross comes last: a mediumStroke primary band with a narrower thickStroke secondary
        // band over it, e.g. 200 and 120 pixels for a 600-pixel shorter side.
        drawEdgeLine(canvas, Edge.RIGHT, animStage, wd, Half.FULL, primaryPaint);
        drawEdgeLine(canvas, Edge.BOTTOM, animStage, wd, Half.FULL, primaryPaint);
        // Cross lines, secondary
        secondaryPaint.setStrokeWidth(thickStroke);
        drawEdgeLine(canvas, Edge.RIGHT, animStage, wd, Half.FULL, secondaryPaint);
        drawEdgeLine(canvas, Edge.BOTTOM, animStage, wd, Half.FULL, secondaryPaint);

        lastDrawTime = System.currentTimeMillis();

        frameCount++;

        // fpsWindowStart starts at 0, so the very first frame closes a window at once and sets fps
        // to 1.
        if (lastDrawTime - fpsWindowStart > 1000) {
            fpsWindowStart = lastDrawTime;
            fps = frameCount;
            frameCount = 0;
        }
    }

    public enum Edge {LEFT, RIGHT, TOP, BOTTOM, TOPLEFT, TOPRIGHT, BOTTOMLEFT, BOTTOMRIGHT};
    public enum Half {FULL, FIRSTHALF, SECONDHALF};



    public FlagSurfaceView() {
        super(null);
    }

    public FlagSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(getResources().getColor(ColorRes.flagBackground));

        primaryPaint = new Paint();
        primaryPaint.setStyle(Paint.Style.FILL);
        primaryPaint.setColor(getResources().getColor(ColorRes.flagPrimary));

        secondaryPaint = new Paint();
        secondaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setColor(getResources().getColor(ColorRes.flagSecondary));

        textPaint.setTextSize(30);

        // Registering this callback is what lets surface creation and destruction start and stop
        // the render thread.
        getHolder().addCallback(this);
        setFocusable(true);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        // Every stroke derives from the shorter side: 1000x600 gives halfSize 300, thickStroke
        // 120, mediumStroke 200, thinStroke 40 and halfMax 500.
        int shorter = Math.min(width, height);
        halfSize = shorter/2;

        thickStroke = shorter/5;
        mediumStroke = shorter/3;
        thinStroke = shorter/15;

        halfMax = Math.max(width, height)/2;

        // Wave displacement used by the second-half diagonals
        final int x = 15;

        // For non-zero height this reduces to sqrt(width^2+1)/x/2, about width/30, so 33 for width
        // 1000. waveOffset scales it by height/width: 600*33/1000 = 19 in integer maths.
        waveHeight = (int) (Math.sqrt(
                Math.pow(height,     2) / (
                        (
                                Math.pow(height, 2) /
                                        (Math.pow(width, 2) + 1)
                        ) * Math.pow(x, 2)
                )
        ) / 2);
        waveOffset = height * waveHeight / width;
    }

    /**
     * Sizes come from onSizeChanged, and the parameters here shadow the fields and are ignored.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Restart the animation
        startTime = System.currentTimeMillis();

        // A fresh thread is needed on each surface creation, because a Thread can be started only
        // once.
        renderThread = new FlagSurfaceView.RenderThread(getHolder(), this);

        renderThread.setRunning(true);
        renderThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        // Clearing the flag ends the loop after its current frame. join is retried on interrupt,
        // so this returns only after the thread has stopped using the surface.
        renderThread.setRunning(false);
        while (retry) {
            try {
                renderThread.join();
                retry = false;
            } catch (InterruptedException e) {
                // we will try it again and again...
            }
        }
    }

    public class RenderThread extends Thread {
        public FlagSurfaceView view;

        /**
         * volatile so the flag cleared from the UI thread is seen by the loop.
         */
        public volatile boolean running = false;
        public SurfaceHolder holder;

        public RenderThread(SurfaceHolder holder, FlagSurfaceView view) {
            this.holder = holder;
            this.view = view;
        }

        public void setRunning(boolean run) {
            running = run;
        }

        @SuppressLint("WrongCall")
        @Override
        public void run() {
            Canvas c;

            while (running) {
                frameTime = System.currentTimeMillis();
                // lastFrameEnd is stamped after the sleep, before drawing, so spacing runs from
                // one draw start to the next; if 10 ms have passed, the thread sleeps 6.
                pendingTime = frameTime - lastFrameEnd;

                // Keep at most one frame per 16 ms
                if (pendingTime < 16) {
                    try {
                        Thread.sleep(16 - pendingTime);
                    } catch (InterruptedException e) {
                        // ignore
                    }
                }

                lastFrameEnd = System.currentTimeMillis();

                c = null;

                try {
                    // lockCanvas returns null when the surface is unavailable, hence the null
                    // checks. onDraw is called directly under the holder lock, which is why
                    // WrongCall is suppressed.
                    c = holder.lockCanvas(null);

                    synchronized (holder) {
                        if (view != null && c != null) {
                            view.onDraw(c);
                        }
                    }
                } finally {
                    // do this in a finally so that if an exception is thrown
                    // during the above, we don't leave the Surface in an
                    // inconsistent state
                    if (c != null) {
                        holder.unlockCanvasAndPost(c);
                    }
                }
            }
        }
    }
}
