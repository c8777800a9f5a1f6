/*
 * Draws one frame of FlagSurfaceView onto a 1080 by 1920 bitmap and checks the stroke widths set
 * from that size, the background fill and the recorded line calls.
 */
package com.oblerio.lqlib.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

/**
 * Legacy graphics mode is used because ShadowCanvas records drawn rects, lines and their paints
 * only under the legacy shadows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class FlagSurfaceViewTest
{
    @Test
    public void drawsBackgroundAndFlagLines()
    {
        FlagSurfaceView view = new FlagSurfaceView(RuntimeEnvironment.getApplication(), null);
        view.onSizeChanged(1080, 1920, 0, 0);
        assertEquals(216, view.thickStroke);
        assertEquals(360, view.mediumStroke);
        assertEquals(72, view.thinStroke);

        // Both time fields are set by hand so the frame drawn below has fixed inputs.
        view.startTime = 0;
        view.frameTime = 800;
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        view.onDraw(canvas);

        ShadowCanvas shadow = shadowOf(canvas);
        assertEquals(Color.parseColor("#012169"), shadow.getDrawnRect(0).paint.getColor());
        assertEquals(14, shadow.getLinePaintHistoryCount());
        // The last line is the vertical cross line in the secondary colour, across the whole height.
        ShadowCanvas.LinePaintHistoryEvent cross = shadow.getDrawnLine(13);
        // 540 is half the 1080 width, so the cross runs down the middle of the view.
        assertEquals(540f, cross.startX, 0f);
        assertEquals(1920f, cross.stopY, 0f);
        assertEquals(Color.parseColor("#C8102E"), cross.paint.getColor());
    }
}
