/*
 * Lets a frame be moved with a finger and treats a touch that never moves past the system touch
 * slop as a click. Each event's raw screen position is stored after it is handled, so a move
 * shifts the translation by the distance since the previous event, not since the down.
 */
package com.belmevia.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮视图，未拖动的点按视为点击
 */
public class DragFloatView extends FrameLayout {
    private float lastX, lastY, downX, downY;
    private boolean dragged;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            dragged = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
            // Once set, dragged stays true until the next down; distance is measured from the down
            // point, so moving back to the start does not bring the click back.
            dragged |= Math.hypot(event.getRawX() - downX, event.getRawY() - downY)
                    > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !dragged) {
            performClick();
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
