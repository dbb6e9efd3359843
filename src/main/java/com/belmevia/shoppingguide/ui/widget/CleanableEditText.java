/*
 * An EditText that shows a clear icon in the end slot while it holds text, and empties itself when
 * a touch is released over that icon. The constructor loads and sizes the icon, and every text
 * change decides again whether the icon is shown.
 */
package com.belmevia.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app640.R;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空
 */
public class CleanableEditText extends EditText {
    private Drawable clearDrawable;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = context.getDrawable(R.drawable.shape_edit_clear);
        // The bounds must be set because setCompoundDrawablesRelative draws each drawable at its
        // own bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        showClear();
    }

    private void showClear() {
        Drawable[] d = getCompoundDrawablesRelative();
        // Keeps the start, top and bottom drawables as they are and swaps only the end one.
        setCompoundDrawablesRelative(d[0], d[1], length() > 0 ? clearDrawable : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (clearDrawable != null) showClear(); // 父类构造中调用时尚未初始化
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release counts when x is at least the width minus the right padding minus the icon
        // width. For example, width 600, padding 20 and icon 40 give x ≥ 540.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
            // Returning true consumes the release, so the superclass does not handle it as well.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
