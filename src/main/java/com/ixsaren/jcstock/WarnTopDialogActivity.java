/*
 * Shows a pushed trade message as a short strip pinned to the top of the screen. onCreate reads
 * the PushTradeMessage from the "msg" extra, fills the text, sets the status bar style and builds
 * a fling detector. onTouchEvent feeds that detector, so a mostly vertical fling closes the strip.
 * dismissHandler finishes the activity five seconds after creation, onDestroy drops that pending
 * message, and onAttachedToWindow moves the 96 dp window to the top.
 */
package com.ixsaren.jcstock;

import android.annotation.SuppressLint;
import android.app.Service;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.mymessage.PushTradeMessage;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.ResourceUtils;

public class WarnTopDialogActivity extends JCFragmentActivity  {
    /**
     * Only what == 0 is handled; onCreate sends it once, delayed by 5 s.
     */
    private Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                //超时退出
                finish();
            }
        }
    };

    private Uri ringtoneUri;
    private Ringtone ringtone;
    private Vibrator vibrator;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_warn_top_dialog);
        // The window is full width and 96 dp high, converted to pixels for the device density.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 96));
        TextView contentTv = findViewById(AppResources.IdRes.tv_content);
        findViewById(AppResources.IdRes.content_view);
        PushTradeMessage msg = (PushTradeMessage) getIntent().getSerializableExtra("msg");
        // Without a message the activity finishes right away, before the detector and the timer
        // are set up.
        if (msg == null) {
            finish();
            return;
        }
        // The text is the time, two spaces, then stock name, code and content separated by single
        // spaces.
        contentTv.setText(msg.getTime()+"  "+msg.getStock_name() + " "
                + msg.getStock_code() + " " + msg.getContent());

        setLightStatusBar(ResourceUtils.skinMode==95533);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                //用户手指放在屏幕移动的方向判断
                float x = e1.getX();
                float x2 = e2.getX();
                float y = e1.getY();
                float y2 = e2.getY();
                //处理各种左右滑结果的情况
                if (Math.abs(velocityY) < 30.0){
                    return false;
                }else if(Math.abs(y-y2)<Math.abs(x-x2)){
                    return false;
                }else {
                   dismiss();
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
        //5秒后自动关闭
        dismissHandler.sendEmptyMessageDelayed(0, 5 * 1000);
    }

    @SuppressLint("MissingPermission")
    private void vibrate(){
        // Returns at once when vibration is off in the session; otherwise it gives a single 100 ms
        // pulse, and only if the device has a vibrator.
        if (!AppSession.getInstance().isVibrationEnabled()) {
            return;
        }
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        if(vibrator.hasVibrator()){
            vibrator.vibrate(100);
        }
    }

    /**
     * Plays the default notification sound when voice is enabled in the session. The URI and the
     * Ringtone are looked up once and then reused. If the sound is still playing, a call stops it
     * instead of restarting it. Any exception is swallowed, so a missing sound does nothing.
     */
    private void playRingtone() {
        if(!AppSession.getInstance().isVoiceEnabled()) {
            return;
        }
        try {
            // 获取默认铃声的Uri
            if (ringtoneUri == null) {
                ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION);
            }
            // 根据默认铃声的Uri获取Ringtone
            if (ringtoneUri != null && ringtone == null) {
                ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringtoneUri);
            }
            if (ringtone != null) {
                // 如果需要播放时只播放一次
                if (ringtone.isPlaying()) {
                    ringtone.stop();
                } else {
                    // 设置播放对象的流类型
                    ringtone.setStreamType(AudioManager.STREAM_NOTIFICATION);
                    // 开始播放
                    ringtone.play();
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Toggles only the light status bar flag and keeps the other system UI bits: OR sets it, and
     * AND with its complement clears it. The translucent flag is cleared and bar backgrounds are
     * enabled so the window draws the status bar itself.
     */
    public void setLightStatusBar(Boolean bLight){
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int ui = decor.getSystemUiVisibility();
        if (bLight) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(ui);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending message stops the delayed finish from firing after destruction; the
        // field is then nulled.
        dismissHandler.removeCallbacksAndMessages(null);
        dismissHandler = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        View decorView = window.getDecorView();
        // This runs here because the decor view has window layout params once it is attached;
        // gravity TOP plus updateViewLayout pins the strip to the top edge.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) decorView.getLayoutParams();
        params.gravity = Gravity.TOP;
        getWindowManager().updateViewLayout(decorView, params);
    }

    private void dismiss() {
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every touch first, but its return value is ignored and the default
        // handling decides the result.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
