/*
 * Asks for the trade password before a broker-account action and reports the outcome through the
 * activity result. onCreate wires the close icon and the grid password view, shows the keyboard
 * after a short delay, and fills in the broker logo, masked account and merchant name from the
 * session's local broker account. Each completed entry goes through verifyPassword. A match
 * finishes with result 26; a miss increments failedAttempts, and the third miss finishes with
 * lockoutResultCode. The failure count lives only in this activity instance.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.common.AesCryptoUtil;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.timer.CountDownType;
import com.ixsaren.jcstock.gold.ActivityStack;
import com.ixsaren.jcstock.view.passwordview.GridPasswordView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class TradePasswordConfirmActivity extends JCFragmentActivity {
    private GridPasswordView passwordView;
    private TextView tipView;
    private Context context;

    Handler handler = new Handler();

    /**
     * Up to three entries are allowed, and each miss below the limit shows the remaining count;
     * after the first miss, for example, the tip reports 3 - 1 = 2 tries left.
     */
    private  final int maxAttempts=3;
    private int failedAttempts=0;
    /**
     * Result code handed back to the caller once failedAttempts reaches maxAttempts, distinct from
     * the 26 returned on success.
     */
    private int lockoutResultCode=27;

    @Override
    protected boolean isTimerEnabled() {
        return true;
    }

    /**
     * 获取计时器类型
     */
    @Override
    protected CountDownType getCountDownType() {
        return CountDownType.AAccount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept so the listener below can pass the activity to ActivityStack on lockout; it is the
        // same object as TradePasswordConfirmActivity.this.
        this.context=this;
        setContentView(AppResources.LayoutRes.activity_trade_password_confirm);
        // When shown as a dialog, a tap outside does not close it, so the exits are the close
        // icon, a correct password or the lockout.
        setFinishOnTouchOutside(false);

        View imgClose = findViewById(AppResources.IdRes.img_close);
        if (imgClose != null) {
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TradePasswordConfirmActivity.this.finish();

                }
            });
        }

        tipView = findViewById(AppResources.IdRes.tv_tip);

        passwordView = findViewById(AppResources.IdRes.gpv_password);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onPasswordComplete(String password) {
               // Called only once every grid cell is filled; onTextChanged is left empty, so
               // partial input is never checked.
               if( verifyPassword(password)){

                   // The result is set before finish so the caller receives 26 instead of the
                   // default.
                   ActivityStack.finishActivity(TradePasswordConfirmActivity.this);
                   setResult(26);
                   TradePasswordConfirmActivity.this.finish();
               }else {
                    failedAttempts++;
                    if(failedAttempts >= maxAttempts){
                        //三次输入错误后
                        ActivityStack.finishActivity(context);
                        setResult(lockoutResultCode);
                        TradePasswordConfirmActivity.this.finish();
                    }else{
                        // Clearing the cells lets the next full entry fire onPasswordComplete
                        // again; the tip then switches to the rise color and shows the remaining
                        // count.
                        passwordView.clearPassword();
                        tipView.setTextColor(getResources().getColor(AppResources.ColorRes.cor_public_rise));
                        String  tips=String.format("密码错误，还可输入%d次", maxAttempts - failedAttempts);
                        tipView.setText(tips);

                    }
               }

            }

            @Override
            public void onTextChanged(String password) {

            }
        });


        // The keyboard request runs on the activity's handler 300 ms after onCreate instead of
        // immediately.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                passwordView.showKeyboard();
            }
        },300);

        bindTradeInfo();

    }

    /**
     * Encrypts the typed password with AES-CBC plus Base64 and compares the text with the password
     * stored on the local broker account. The key is padKey16 of userId + account + tradeAdapter,
     * and the same string is used as the IV. A null or empty cipher text never matches. Any
     * exception, such as no user or broker account in the session, is printed and returns false,
     * so the caller counts it as a wrong entry.
     */
    boolean verifyPassword(String password)  {
        try {

            String encryptKey=  AesCryptoUtil.padKey16(AppSession.getInstance().getUser().getUserId() +
                    AppSession.getInstance().getLocalBrokerAccount(false).getAccount() +
                    AppSession.getInstance().getLocalBrokerAccount(false).getTradeAdapter());
            String encryptIv=encryptKey;

            String dest = AesCryptoUtil.encryptAesCbcBase64(password,encryptKey,encryptIv);
            String psd    = AppSession.getInstance().getLocalBrokerAccount(false).getPassword();

            if( dest!=null && !dest.isEmpty() && dest.equals(psd)){
                return  true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * 绑定交易信息
     */
    void bindTradeInfo() {

        ImageView brokerLogoImageView = this.findViewById(AppResources.IdRes.id_broker_logo);
        TextView accountTextView = this.findViewById(AppResources.IdRes.account);
        TextView tradeNameTextView = this.findViewById(AppResources.IdRes.tv_merchant);

        ImageLoader imageLoader = AppSession.getInstance().getImageLoader();
        // With no local broker account the method returns before setting any text, including the
        // initial tip at its end.
        if(AppSession.getInstance().getLocalBrokerAccount(false)==null){
            return;
        }

        //切换券商图标
        if (AppSession.getInstance().getLocalBrokerAccount(false).getIconUrl() != null) {
            imageLoader.displayImage(
                    FormatUtils.toFullUrl(AppSession.getInstance().getLocalBrokerAccount(false).getIconUrl()),
                    brokerLogoImageView,
                    new SimpleImageLoadingListener() {});
        }
        //账号
        if (AppSession.getInstance().getLocalBrokerAccount(false).getAccount() != null) {
            String temp = AppSession.getInstance().getLocalBrokerAccount(false).getAccount();
            int tempLen = temp.length();
            // Accounts longer than six characters keep the first two and last three characters
            // with length - 6 stars between them; "12345678" (length 8) becomes "12" + "**" +
            // "678" = "12**678". Accounts of six or fewer characters are shown in full.
            if (tempLen > 6) {
                String first2BitsAccount = (String) temp.subSequence(0, 2);
                String last3BitsAccount = temp.substring(tempLen - 3, tempLen);
                String star = "";
                for (int i = 0; i < tempLen - 6; i++) {
                    star += "*";
                }
               accountTextView.setText(first2BitsAccount + star + last3BitsAccount);
            } else {
                accountTextView.setText(AppSession.getInstance().getLocalBrokerAccount(false).getAccount());
            }
        }
        //交易商户
        if(AppSession.getInstance().getLocalBrokerAccount(false).getTradeName()!=null){
            tradeNameTextView.setText(AppSession.getInstance().getLocalBrokerAccount(false).getTradeName() );
        }

        //初始化密码框提示
        tipView.setTextColor(getResources().getColor(ResourceUtils.getColorId(AppResources.ColorRes.cor_public_text_assist)));
        // Resets the tip to the assist color and the prompt text; this runs from onCreate after
        // tipView has been found.
        tipView.setText("请输入交易密码");
    }


}
