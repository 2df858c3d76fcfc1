/*
 * Robolectric tests of the splash countdown. CountdownView draws onto a Canvas that records only
 * drawText and drawArc calls, first in countdown mode and then in skip mode. CountdownState.values
 * is checked for its contents and for returning a fresh array on each call.
 */
package com.duapps.ad.download;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountdownViewTest {

    @Test
    public void drawsRingWithRemainingOrSkipPill() {
        CountdownView view = new CountdownView(RuntimeEnvironment.getApplication());
        // A fixed 300 by 100 size, so the positions in the expected log do not depend on any
        // parent layout.
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 100);
        view.updateProgress(25, 3);
        StringBuilder log = new StringBuilder();
        // Only text and arcs are recorded; every other draw call goes to the plain Canvas and
        // leaves no trace in the log.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                log.append(text).append(' ');
            }

            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
                log.append(oval.centerX()).append('/').append(sweep).append(' ');
            }
        };
        view.onDraw(canvas);
        // the ring sits two thirds across the width
        assertEquals("200.0/-270.0 3 ", log.toString());
        log.setLength(0);
        view.setSkip(true);
        view.onDraw(canvas);
        // In skip mode the drawing is two half-circle arcs centred at x 95 and x 255, and the text
        // Skip between them; no count is drawn.
        assertEquals("95.0/-180.0 255.0/180.0 Skip ", log.toString());
    }

    @Test
    public void statesAreOneToEightInACopy() {
        int[] states = CountdownState.values();
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8}, states);
        // Changing the returned array and then reading values() again proves that each call
        // returns its own copy.
        states[0] = 9;
        assertEquals(1, CountdownState.values()[0]);
    }
}
