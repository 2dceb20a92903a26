// Stand-in for the maker's common library (com.viterbi.basecore, not served by any registry): the splash
// skip button. It shows "跳过 N" and counts N down once a second from 5, telling its listener when the
// countdown starts, pauses (the view leaves its window) and finishes.
package com.viterbi.basecore.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SplashSkipButton extends AppCompatTextView {

    public interface CountdownListener {
        void onStart();

        void onPause();

        void onFinish();
    }

    private static final int SECONDS = 5;
    private int left;
    private CountdownListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left <= 0) {
                setText("跳过");
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            setText("跳过 " + left);
            postDelayed(this, 1000);
        }
    };

    public SplashSkipButton(Context context) {
        super(context);
    }

    public SplashSkipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void startCountdown() {
        removeCallbacks(tick);
        left = SECONDS;
        setText("跳过 " + left);
        if (listener != null) {
            listener.onStart();
        }
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (left > 0 && removeCallbacks(tick) && listener != null) {
            listener.onPause();
        }
        super.onDetachedFromWindow();
    }
}
