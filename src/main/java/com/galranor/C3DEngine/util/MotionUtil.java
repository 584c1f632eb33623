package com.galranor.C3DEngine.util;

import android.view.MotionEvent;

/**
 * 触摸事件工具
 *
 */
public class MotionUtil {
    /**
     * The event's x and y, in the coordinates of the view that received it.
     */
    public static float[] getPosition(MotionEvent e) {
        return new float[] {e.getX(), e.getY()};
    }
}
