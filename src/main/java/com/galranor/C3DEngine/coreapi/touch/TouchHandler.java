package com.galranor.C3DEngine.coreapi.touch;

import android.graphics.RectF;

import com.galranor.C3DEngine.coreapi.gesture.SimpleGestureListener;

/**
 * 触摸区域
 *
 * An area of a TouchView, and the listener that gets the gestures starting in it.
 */
public class TouchHandler {
    final RectF area;

    /**
     * Gets every callback of a gesture that starts in the area; null skips them.
     */
    public SimpleGestureListener listener;

    public TouchHandler(RectF area) {
        this.area = area;
    }
}
