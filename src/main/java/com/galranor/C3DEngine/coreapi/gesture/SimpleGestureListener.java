package com.galranor.C3DEngine.coreapi.gesture;

import android.view.MotionEvent;

import com.galranor.C3DEngine.coreapi.touch.TouchHandler;

/**
 * 手势监听基类
 *
 * Every callback does nothing by default; a listener overrides the ones it needs.
 */
public class SimpleGestureListener {
    /**
     * The handler this listener serves.
     */
    protected final TouchHandler handler;

    public SimpleGestureListener(TouchHandler h) {
        this.handler = h;
    }

    public void onDown(MotionEvent e) {
    }

    public void onShowPress(MotionEvent e) {
    }

    public void onSingleTapUp(MotionEvent e) {
    }

    public void onLongPress(MotionEvent e) {
    }

    public void onDoubleTap(MotionEvent e) {
    }

    public void onDoubleTapEvent(MotionEvent e) {
    }

    public void onSingleTapConfirmed(MotionEvent e) {
    }

    public void onActionUp(MotionEvent e) {
    }

    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                        float velocityY) {
    }

    /**
     * A second finger went down: ev0 is the gesture's first down, ev1 the second finger's event.
     */
    public void onDown(MotionEvent ev0, MotionEvent ev1) {
    }

    public void onScroll(MotionEvent startMotionEvent,
                         MotionEvent currentEvent, float dx, float dy) {
    }

    public void onTouchCancel(MotionEvent mv) {
    }

    public void onPointerDown(MotionEvent mv) {
    }

    public void onPointerUp(MotionEvent mv) {
    }
}
