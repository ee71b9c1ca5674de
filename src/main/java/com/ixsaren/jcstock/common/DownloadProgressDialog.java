/*
 * Shows a download progress dialog with the size in megabytes and a bold percentage. Max, progress
 * and message values set before onCreate has found the views are kept in fields and replayed once
 * the views exist. Progress reaches the bar only while the dialog is started, between onStart and
 * onStop. Each change to the bar sends an empty message to a Handler made in onCreate, which reads
 * the bar's progress and max again and redraws both texts.
 */
package com.ixsaren.jcstock.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;

import java.text.NumberFormat;

public class DownloadProgressDialog extends AlertDialog {

    private ProgressBar progressBar;
    private TextView percentView;
    private TextView numberView;
    private TextView messageView;

    private Handler handler;

    private NumberFormat percentFormat;
    private String sizeFormat;

    private Context ownerContext;

    private int maxValue;
    private CharSequence message;
    private int progressValue;

    private boolean started;

    public DownloadProgressDialog(Context context) {
        super(context, AppResources.StyleRes.dialog);
        initFormats();
        ownerContext = context;
    }

    private void initFormats() {
        // Two floats with two decimals each, for example "3.50M/10.00M".
        sizeFormat = "%1.2fM/%2.2fM";
        percentFormat = NumberFormat.getPercentInstance();
        // Rounds to a whole percent, so 0.456 is shown as "46%".
        percentFormat.setMaximumFractionDigits(0);
    }

    private void sendUpdate() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Returns the bar's max once the views exist, otherwise the max still waiting to be applied.
     */
    public int getMax2() {
        return progressBar != null ? progressBar.getMax() : maxValue;
    }

    public void setIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        }
    }

    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            sendUpdate();
        } else {
            maxValue = max;
        }
    }

    /**
     * Before onStart, including the replay call inside onCreate, the value is only stored; onStart
     * then applies it to the bar.
     */
    public void setProgress(int value) {
        if (started) {
            progressBar.setProgress(value);
            sendUpdate();
        } else {
            progressValue = value;
        }
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.dialog_progress);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setBackgroundDrawableResource(AppResources.ColorRes.transparency);
            window.setAttributes(params);
        }
        progressBar = findViewById(AppResources.IdRes.progress);
        numberView = findViewById(AppResources.IdRes.progress_number);
        percentView = findViewById(AppResources.IdRes.progress_percent);
        messageView = findViewById(AppResources.IdRes.progress_message);
        handler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                final int progress = progressBar.getProgress();
                final int max = progressBar.getMax();

                double postp = 1024 * 1024;//1M转换成字节的单位
                // Progress and max are treated as byte counts: 5242880 of 10485760 is shown as
                // "5.00M/10.00M".
                double thisProgress = progress / postp;
                double maxProgress  = max /postp;
                if (sizeFormat != null) {
                    final String format = sizeFormat;
                    numberView.setText(String.format(format, thisProgress, maxProgress));
                } else {
                    numberView.setText("");
                }
                if (percentFormat != null) {
                    // For 5242880/10485760 the ratio is 0.5, shown as a bold "50%" after the
                    // download label. With a max of 0 this double division yields NaN or infinity
                    // instead of throwing.
                    final double percent = (double) progress / (double) max;
                    final SpannableString tmp = new SpannableString(percentFormat.format(percent));
                    tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentView.setText(TextUtils.concat(ownerContext.getString(AppResources.StringRes.str_download), tmp));
                } else {
                    percentView.setText("");
                }
            }

        };
        // The first update draws the texts from the bar's defaults. Then any stored message, max
        // and progress are replayed, but a zero max or zero progress is not replayed.
        sendUpdate();
        if (message != null) {
            setMessage(message);
        }
        if (maxValue > 0) {
            setMax(maxValue);
        }
        if (progressValue > 0) {
            setProgress(progressValue);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applies any buffered progress and clears it, so the next start does not apply it again.
        started = true;
        if (progressValue > 0) {
            setProgress(progressValue);
            progressValue = 0;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After a stop, setProgress calls are buffered again until the next onStart.
        started = false;
    }

    @Override
    public void setMessage(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        } else {
            this.message = message;
        }
    }

}
