/*
 * Routes gesture callbacks to whichever handler lies under the press point. The single-event
 * onDown hit-tests the press position through owner.findHandler and stores the result in
 * owner.touchHandler on the TouchView. Every other callback passes its arguments unchanged to that
 * handler's listener, and does nothing when the handler or its listener is null. So the target is
 * fixed at the press and stays as set until the next single-event onDown.
 */
package com.galranor.C3DEngine.coreapi.touch;

import android.view.MotionEvent;

import com.galranor.C3DEngine.coreapi.gesture.SimpleGestureListener;
import com.galranor.C3DEngine.util.MotionUtil;

/**
 * 触摸事件分发
 *
 */
class TouchDispatcher extends SimpleGestureListener {
    /**
     * The handler h goes to the superclass, while view supplies the hit-test and the field that
     * holds the chosen target.
     */
    TouchDispatcher(TouchView view, TouchHandler h) {
        super(h);
        this.owner = view;
    }

    /**
     * The view whose touchHandler field holds the current gesture target; this class both reads
     * and writes that field, so it is state shared with the view.
     */
    final TouchView owner;

    /**
     * This is the only place the target is chosen: a null from findHandler, meaning no handler
     * under the point, turns every later callback into a no-op until the next press.
     */
    @Override
    public void onDown(MotionEvent e) {
        float[] xy = MotionUtil.getPosition(e);
        owner.touchHandler = owner.findHandler(xy[0], xy[1]);
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onDown(e);
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onShowPress(e);
        }
    }

    @Override
    public void onSingleTapUp(MotionEvent e) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onSingleTapUp(e);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onLongPress(e);
        }
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onDoubleTap(e);
        }
    }

    @Override
    public void onDoubleTapEvent(MotionEvent e) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onDoubleTapEvent(e);
        }
    }

    @Override
    public void onSingleTapConfirmed(MotionEvent e) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onSingleTapConfirmed(e);
        }
    }

    @Override
    public void onActionUp(MotionEvent e) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onActionUp(e);
        }
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                        float velocityY) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * This two-event onDown does not hit-test again; it reuses the target picked by the
     * single-event onDown.
     */
    @Override
    public void onDown(MotionEvent ev0, MotionEvent ev1) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onDown(ev0, ev1);
        }
    }

    @Override
    public void onScroll(MotionEvent startMotionEvent,
                         MotionEvent currentEvent, float dx, float dy) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onScroll(startMotionEvent,
                    currentEvent, dx, dy);
        }
    }

    /**
     * A cancel reaches the chosen listener, but owner.touchHandler is left set here.
     */
    @Override
    public void onTouchCancel(MotionEvent mv) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onTouchCancel(mv);
        }
    }

    /**
     * Extra pointers go to the handler chosen for the first press, not to one under the new
     * pointer, because findHandler is called only in the single-event onDown.
     */
    @Override
    public void onPointerDown(MotionEvent mv) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onPointerDown(mv);
        }
    }

    @Override
    public void onPointerUp(MotionEvent mv) {
        if (owner.touchHandler != null && owner.touchHandler.listener != null) {
            owner.touchHandler.listener.onPointerUp(mv);
        }
    }

}
