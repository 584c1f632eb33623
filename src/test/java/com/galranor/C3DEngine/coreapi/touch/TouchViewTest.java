package com.galranor.C3DEngine.coreapi.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.galranor.C3DEngine.coreapi.gesture.SimpleGestureListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchViewTest {

    /** Writes down the callbacks it gets. */
    static class Recorder extends SimpleGestureListener {
        final List<String> calls = new ArrayList<>();
        MotionEvent firstOfTwo;

        Recorder(TouchHandler h) {
            super(h);
            h.listener = this;
        }

        @Override public void onDown(MotionEvent e) { calls.add("down"); }
        @Override public void onSingleTapUp(MotionEvent e) { calls.add("singleTapUp"); }
        @Override public void onSingleTapConfirmed(MotionEvent e) { calls.add("singleTapConfirmed"); }
        @Override public void onActionUp(MotionEvent e) { calls.add("actionUp"); }
        @Override public void onPointerDown(MotionEvent mv) { calls.add("pointerDown"); }
        @Override public void onPointerUp(MotionEvent mv) { calls.add("pointerUp"); }

        @Override
        public void onScroll(MotionEvent start, MotionEvent current, float dx, float dy) {
            calls.add("scroll");
        }

        @Override
        public void onDown(MotionEvent ev0, MotionEvent ev1) {
            calls.add("down2");
            firstOfTwo = MotionEvent.obtain(ev0);
        }
    }

    private final TouchView view = new TouchView(RuntimeEnvironment.getApplication());
    private long downTime;

    private TouchHandler handler(float left) {
        TouchHandler h = new TouchHandler(new RectF(left, 0, left + 100, 100));
        view.addHandler(h);
        return h;
    }

    private void send(int action, float x) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** A second finger at x 250 while the first stays at x 50. */
    private void sendSecond(int action) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 50 + 200 * i;
            coords[i].y = 50;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
                action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void tap(float x) {
        send(MotionEvent.ACTION_DOWN, x);
        send(MotionEvent.ACTION_UP, x);
        shadowOf(Looper.getMainLooper())
                .idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
    }

    @Test
    public void eachGestureStaysWithTheHandlerUnderItsFirstDown() {
        Recorder first = new Recorder(handler(0));
        Recorder second = new Recorder(handler(200));

        tap(50);
        assertEquals(List.of("down", "singleTapUp", "actionUp", "singleTapConfirmed"), first.calls);
        assertEquals(List.of(), second.calls);

        first.calls.clear();
        send(MotionEvent.ACTION_DOWN, 250);
        send(MotionEvent.ACTION_MOVE, 150);
        send(MotionEvent.ACTION_MOVE, 50);
        send(MotionEvent.ACTION_UP, 50);
        assertEquals(List.of(), first.calls);
        assertEquals("down", second.calls.get(0));
        assertTrue(second.calls.contains("scroll"));
        assertEquals("actionUp", second.calls.get(second.calls.size() - 1));
    }

    @Test
    public void aGestureOutsideEveryAreaOrOnAHandlerWithoutListenerReachesNobody() {
        Recorder below = new Recorder(handler(0));
        tap(50);
        below.calls.clear();

        tap(500);
        assertEquals(List.of(), below.calls);

        handler(0);
        tap(50);
        assertEquals(List.of(), below.calls);
    }

    @Test
    public void aSecondFingerGoesToTheFirstFingersHandler() {
        Recorder first = new Recorder(handler(0));
        Recorder second = new Recorder(handler(200));

        send(MotionEvent.ACTION_DOWN, 50);
        sendSecond(MotionEvent.ACTION_POINTER_DOWN);
        sendSecond(MotionEvent.ACTION_POINTER_UP);
        send(MotionEvent.ACTION_UP, 50);

        assertEquals(List.of("down", "pointerDown", "down2", "pointerUp", "actionUp"), first.calls);
        assertEquals(MotionEvent.ACTION_DOWN, first.firstOfTwo.getActionMasked());
        assertEquals(50, first.firstOfTwo.getX(), 0);
        assertEquals(List.of(), second.calls);
    }
}
