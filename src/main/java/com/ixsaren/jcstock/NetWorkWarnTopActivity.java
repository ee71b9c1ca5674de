/*
 * Shows a short banner, 80 dp high and pinned to the top of the screen, that warns about the
 * network and plays the default notification sound. An optional "tips" extra replaces the text and
 * hides the icon. The banner closes itself after five seconds through a delayed handler message,
 * or earlier on a mostly vertical fling. onAttachedToWindow moves the window to the top, and
 * onDestroy drops any pending close message.
 */
package com.ixsaren.jcstock;

import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.ResourceUtils;

public class NetWorkWarnTopActivity extends JCFragmentActivity{

    private GestureDetector gestureDetector;
    /**
     * Message 0 is posted with a 5000 ms delay in onCreate and finishes the activity.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                finish();
            }
        };
    };
    private Ringtone ringtone;
    private Uri ringtoneUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_top_warn_network);
        // Limits the window to full width by 80 dp of height, making it a strip rather than a
        // whole screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(this, 80));

        String tip = getIntent().getStringExtra("tips");
        if(tip != null){
            ((TextView)findViewById(AppResources.ViewResIds.tv_error_tips)).setText(tip);
            ((ImageView)findViewById(AppResources.ViewResIds.iv_icon)).setVisibility(View.GONE);
        }

        // Only the light status-bar flag depends on this skin-mode check; the bar colour is the
        // same either way.
        if (ResourceUtils.skinMode == 95533) {
            applyStatusBarStyle(true);
        } else {
            applyStatusBarStyle(false);
        }

        gestureDetector = new GestureDetector(this,new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) {
                // Horizontal flings are ignored: a fling that moves 100 px across and 30 px down
                // gives 30 < 100, so it returns false and the banner stays.
                if(Math.abs(e1.getY()-e2.getY())<Math.abs(e1.getX()-e2.getX())){
                    return false;
                }

                closeActivity();
                return super.onFling(e1, e2, velocityX, velocityY);
            };
        });

        // Schedules the automatic close five seconds after creation.
        handler.sendEmptyMessageDelayed(0, 5000);
        // Starts the notification sound; another call while it plays would stop it instead.
        toggleRingtone();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending close message so it cannot fire on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handler=null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Feeds every touch to the fling detector before the normal handling.
        gestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }
    private void closeActivity() {
        finish();
    }

    private void toggleRingtone(){
        try {
            // The URI and Ringtone are resolved once and reused; any exception here is swallowed
            // so the banner still shows without sound.
            if(ringtoneUri == null) {
                ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(
                        this, RingtoneManager.TYPE_NOTIFICATION);
            }
            if(ringtoneUri != null && ringtone == null) {
                ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringtoneUri);
            }
            if( ringtone != null) {
                if(ringtone.isPlaying()) {
                    ringtone.stop();
                }else {
                    ringtone.setStreamType(AudioManager.STREAM_NOTIFICATION);
                    ringtone.play();
                }
            }
        } catch (Exception x) {
        }
    }

    public void applyStatusBarStyle(Boolean light) {
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if(light) {
            window.setStatusBarColor(this.getResources().getColor(AppResources.ColorRes.cor_public_rise));
        } else {
            window.setStatusBarColor(this.getResources().getColor(AppResources.ColorRes.cor_public_rise));
        }
        View decor = window.getDecorView();
        int ui = decor.getSystemUiVisibility();
        // Sets or clears only the light-status-bar bit and leaves the other visibility flags as
        // they were.
        if (light) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        decor.setSystemUiVisibility(ui);

    }
    @Override
    public void onAttachedToWindow(){
        super.onAttachedToWindow();
        final View view = getWindow().getDecorView();
        WindowManager.LayoutParams wmlp = (WindowManager.LayoutParams) view.getLayoutParams();
        // Top gravity keeps the 80 dp strip at the top edge of the screen.
        wmlp.gravity = Gravity.TOP;
        getWindowManager().updateViewLayout(view, wmlp);
    }
}
