/*
 * Passes the total time and tick interval, in milliseconds, straight to CountDownTimer and adds
 * nothing else.
 */
package com.belmevia.shoppingguide.util;

import android.os.CountDownTimer;

/**
 * 倒计时（onTick / onFinish 由使用方实现）
 */
public abstract class TickCountDownTimer extends CountDownTimer {
    public TickCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
