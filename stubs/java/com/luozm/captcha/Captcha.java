package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

/**
 * Stand-in for the slide captcha (com.luozm.captcha, not served here): a picture with a gap at a random
 * place and a block the user slides with the bar below; letting go with the block within a few percent of
 * the gap passes (onAccess with the time taken), else fails (onFailed with the count), and after the
 * third failure onMaxFailed. The text each call returns is shown under the picture.
 */
public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }

    private static final int MAX_FAILED = 3;
    private static final int TOLERANCE = 3;
    private final Random random = new Random();
    private final Puzzle puzzle;
    private final SeekBar seekBar;
    private final TextView message;
    private CaptchaListener listener;
    private int failCount;
    private long startTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        puzzle = new Puzzle(context);
        addView(puzzle, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (160 * getResources().getDisplayMetrics().density)));
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                puzzle.block = progress;
                puzzle.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                startTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check(bar.getProgress());
            }
        });
        reset(true);
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    /** A new gap, the block back at the start; clearFailed also starts the failure count again. */
    public void reset(boolean clearFailed) {
        if (clearFailed) {
            failCount = 0;
        }
        puzzle.gap = 30 + random.nextInt(60);
        seekBar.setProgress(0);
        seekBar.setEnabled(true);
        message.setText(null);
    }

    private void check(int position) {
        if (listener == null) {
            return;
        }
        String text;
        if (Math.abs(position - puzzle.gap) <= TOLERANCE) {
            seekBar.setEnabled(false);
            text = listener.onAccess(SystemClock.elapsedRealtime() - startTime);
        } else if (++failCount >= MAX_FAILED) {
            seekBar.setEnabled(false);
            text = listener.onMaxFailed();
        } else {
            text = listener.onFailed(failCount);
        }
        message.setText(text);
    }

    private static final class Puzzle extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int gap;
        int block;

        Puzzle(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float size = getHeight() / 4f;
            float top = (getHeight() - size) / 2;
            float travel = getWidth() - size;
            canvas.drawColor(Color.rgb(120, 160, 200));
            paint.setColor(Color.argb(160, 0, 0, 0));
            canvas.drawRect(travel * gap / 100f, top, travel * gap / 100f + size, top + size, paint);
            paint.setColor(Color.WHITE);
            canvas.drawRect(travel * block / 100f, top, travel * block / 100f + size, top + size, paint);
        }
    }
}
