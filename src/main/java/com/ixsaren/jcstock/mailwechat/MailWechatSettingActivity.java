/*
 * Hosts MailWechatSettingFragment in fl_fragment and defines the notification type codes that the
 * fragments compare against. On creation it requests the account-open status only when no hotline
 * is stored under "openaccounthotline", and it saves the hotline from reply 201.
 */
package com.ixsaren.jcstock.mailwechat;

import android.os.Bundle;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.Hotline;
import com.ixsaren.jcstock.busi.service.UserService3;

import com.ixsaren.jcstock.common.SharedPrefUtil;

/**
 * 邮件，微信通知
 */
public class MailWechatSettingActivity extends JCFragmentActivity {

    public static final int NOTIFY_TYPE_1001 = 1001;
    public static final int NOTIFY_TYPE_1002 = 1002;
    /**
     * WECHAT_TYPE and MAIL_TYPE are the values stored as a category's chosen channel.
     */
    public static final int WECHAT_TYPE = 1003;             //微信
    public static final int MAIL_TYPE = 1004;               //邮箱
    public static final int NOTIFY_TYPE_1007 = 1007;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_stock_transfer);


        getSupportFragmentManager().beginTransaction().add(AppResources.ViewResIds.fl_fragment,new MailWechatSettingFragment()).commit();

        //本地尚未保存开户热线时向服务端请求
        String hotline= (String) SharedPrefUtil.get(this,"openaccounthotline","");
        // An empty string stands for "not saved yet", so the request repeats on each creation
        // until a hotline is stored.
        if (hotline.equals(""))
        {
            UserService3.getInstance(this).fetchAccountOpenStatus(this);
        }

    }
    private void saveHotline(Hotline hotline)
    {
        // A null reply leaves the stored value empty.
        if (hotline==null)
        {
            return;
        }

        SharedPrefUtil.put(this, "openaccounthotline",hotline.getHotLine());

    }
    @Override
    public void onSuccessMessage(TMessage msg) {

        // Calls super first, so the base activity also sees every message, including 201.
        super.onSuccessMessage(msg);

        switch (msg.what)
        {
            case 201:
            {
                saveHotline((Hotline) msg.obj);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public String getPageId() {
        return "邮件或微信通知";
    }


}
