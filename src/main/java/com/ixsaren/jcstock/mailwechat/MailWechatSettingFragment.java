/*
 * Runs the mail and notification settings screen: it requests the current state from UserService3
 * and draws it into the rows. initViews, called from onActivityCreated, finds the views, binds the
 * clicks, starts the first load and attaches a loading overlay whose retry repeats that load.
 * Results come back through onSuccessMessage and onFailMessage. showState caches each result in
 * notifiedState, which every row click reads. Row clicks hide this fragment and add a child
 * fragment on the back stack, so onHiddenChanged reloads the state when the child is popped.
 */
package com.ixsaren.jcstock.mailwechat;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.ChangeNotifienStateBean;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

/**
 *
 * 项目名称：jcstock 主要功能：邮件/微信通知设置
 */
public class MailWechatSettingFragment extends BaseFragment {

    /**
     * Host for the loading, empty and error overlays managed by LoadingViewManager.
     */
    private FrameLayout contentLayout;

    private View notificationRow;
    private View infoRow;
    private View loginRow;
    private View userRow;
    private View passwordRow;

    private ImageView infoIcon;

    private TextView    notificationText;
    private TextView    infoMethodText;
    private TextView    tipsText;

    private TextView    loginMethodText;
    private TextView    userMethodText;
    private TextView    passwordMethodText;

    private Activity           hostActivity;
    /**
     * Last state shown by showState; it stays null until the first successful load, and the click
     * handlers check for that.
     */
    private ChangeNotifienStateBean notifiedState;


    /**
     * Reads the string through hostActivity, so it works only after onAttach has set that field.
     */
    private String getStringRes(int res){
        return hostActivity.getResources().getString(res);

    }

    private void initViews(){
        notificationRow = getView().findViewById(R.id.rl_notification);
        infoRow = getView().findViewById(R.id.rl_info);
        loginRow = getView().findViewById(R.id.rl_login);
        // The login row starts hidden, and showState never changes its visibility.
        loginRow.setVisibility(View.GONE);
        userRow = getView().findViewById(R.id.rl_user);
        passwordRow = getView().findViewById(R.id.rl_password);

        infoIcon = (ImageView) getView().findViewById(R.id.iv_info);

        notificationText = (TextView) getView().findViewById(R.id.tv_notification);
        infoMethodText = (TextView) getView().findViewById(R.id.tv_info_method);
        tipsText = (TextView) getView().findViewById(R.id.tv_tips);

        loginMethodText = (TextView) getView().findViewById(R.id.tv_login_method);
        userMethodText = (TextView) getView().findViewById(R.id.tv_user_method);
        passwordMethodText = (TextView) getView().findViewById(R.id.tv_password_method);

        this.contentLayout = (FrameLayout) getView().findViewById(R.id.content_view);

        ((TextView)getView().findViewById(R.id.activity_title)).setText(getStringRes(R.string.str_mail_wechat_setting));


        // Clicks are bound before the first load, so a click can arrive while notifiedState is
        // still null; every handler checks for that.
        bindClicks();

        loadState();

        // Adds a full-size overlay over contentLayout; pressing retry on it sends the state
        // request again.
        LoadingViewManager.getInstance().addSkinnedLoadingView(this.contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setRetryListener(new BaseLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry(){
                        loadState();
                    }
                });

    }

    /**
     * 通知
     */
    private void onNotificationClick(View v){
        // Comparing through Integer.valueOf(1007).equals avoids unboxing a null state. With no
        // cached state, or a state of 1007, an alert is shown and nothing opens.
        if(null == notifiedState || Integer.valueOf(1007).equals(notifiedState.getDelNotifiedState())){
            DialogHelper2.showSimpleAlert(hostActivity, hostActivity.getResources().getString(R.string.str_mail_wechat_aduit_tips));
            return;
        }
        // The screen is hidden rather than replaced, so it stays alive under the child and reloads
        // through onHiddenChanged when the child is popped. Each row passes its own first argument
        // (0 here, 1, 3 and 4 below) with the matching type from the cached bean.
        getFragmentManager()
                .beginTransaction()
                .hide(this)
                .add(R.id.fl_fragment, MailWechatFragments.newInstance(0, notifiedState.getNotifiedType()))
                .addToBackStack(null)
                .commit();

    }

    /**
     * 登录
     */
    private void onLoginClick(View v){
        // Ignored until a state has loaded, because the child needs the login type from the bean.
        if(null == notifiedState){
            return;
        }
        getFragmentManager()
                .beginTransaction()
                .hide(this)
                .add(R.id.fl_fragment, MailWechatFragments.newInstance(1, notifiedState.getLoginNotifiedType()))
                .addToBackStack(null)
                .commit();
    }

    /**
     * 用户
     */
    private void onUserClick(View v){
        if(null == notifiedState){
            return;
        }
        getFragmentManager()
                .beginTransaction()
                .hide(this)
                .add(R.id.fl_fragment, MailWechatFragments.newInstance(3, notifiedState.getChangeAccountNotifiedType()))
                .addToBackStack(null)
                .commit();
    }

    /**
     * 密码
     */
    private void onPasswordClick(View v){
        if(null == notifiedState){
            return;
        }
        getFragmentManager()
                .beginTransaction()
                .hide(this)
                .add(R.id.fl_fragment, MailWechatFragments.newInstance(4, notifiedState.getResetpasswordNotifiedType()))
                .addToBackStack(null)
                .commit();
    }

    private void onBackClick(View v){
        hostActivity.finish();
    }


    /**
     * Called for both result codes. A null bean switches the overlay to the no-data view and keeps
     * the previous notifiedState.
     */
    private void showState(ChangeNotifienStateBean notifienStateBean){
        if(notifienStateBean == null){
            LoadingViewManager.getInstance().setLoadingType(this.contentLayout, BaseLoadingView.LoadingType.NoDataView);
            return;
        }
        LoadingViewManager.getInstance().hideLoadingView(this.contentLayout);
        // Cached only after the null check, so the click handlers always see the last bean that
        // was actually shown.
        this.notifiedState = notifienStateBean;

        // The null check comes first because the == comparisons below unbox the Integer. Traced:
        // 1001 shows the row with the switch on and hides the text; 1002 sets the switch off and
        // hides the row; 1007 shows the row and the text but hides the icon. Any other value
        // leaves the views as they were.
        if(notifienStateBean.getDelNotifiedState()!=null){
            if(notifienStateBean.getDelNotifiedState() == 1001){
                notificationText.setVisibility(View.GONE);
                setSwitchIcon(infoIcon, true);
                infoRow.setVisibility(View.VISIBLE);
            }else if (notifienStateBean.getDelNotifiedState() == 1002) {
                notificationText.setVisibility(View.GONE);
                setSwitchIcon(infoIcon, false);
                infoRow.setVisibility(View.GONE);
            }else if(notifienStateBean.getDelNotifiedState() == 1007){
                infoRow.setVisibility(View.VISIBLE);
                notificationText.setVisibility(View.VISIBLE);
                infoIcon.setVisibility(View.GONE);
            }
        }

        // For this block and the three below, 1004 shows str_mail and 1003 shows str_wechat. A
        // null or other value keeps the text from the previous load.
        if(notifienStateBean.getNotifiedType()!=null){
            if(notifienStateBean.getNotifiedType()==1004){
                infoMethodText.setText(getStringRes(R.string.str_mail));
            }else if(notifienStateBean.getNotifiedType()==1003){
                infoMethodText.setText(getStringRes(R.string.str_wechat));
            }
        }

        if(notifienStateBean.getLoginNotifiedType()!=null){
            if(notifienStateBean.getLoginNotifiedType()==1004){
                loginMethodText.setText(getStringRes(R.string.str_mail));
            }else if(notifienStateBean.getLoginNotifiedType()==1003){
                loginMethodText.setText(getStringRes(R.string.str_wechat));
            }
        }

        if(notifienStateBean.getChangeAccountNotifiedType()!=null){
            if(notifienStateBean.getChangeAccountNotifiedType()==1004){
                userMethodText.setText(getStringRes(R.string.str_mail));
            }else if(notifienStateBean.getChangeAccountNotifiedType()==1003){
                userMethodText.setText(getStringRes(R.string.str_wechat));
            }
        }

        if(notifienStateBean.getResetpasswordNotifiedType()!=null){
            if(notifienStateBean.getResetpasswordNotifiedType()==1004){
                passwordMethodText.setText(getStringRes(R.string.str_mail));
            }else if(notifienStateBean.getResetpasswordNotifiedType()==1003){
                passwordMethodText.setText(getStringRes(R.string.str_wechat));
            }
        }
    }

    private void bindClicks(){
        notificationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one branch runs, chosen by the cached state: 1001 opens the agreement
                // page over this screen, and 1002 sends an update. Any other state, or no state,
                // does nothing.
                if(null!=notifiedState && Integer.valueOf(1001).equals(notifiedState.getDelNotifiedState())) {
                    getFragmentManager().beginTransaction().hide(MailWechatSettingFragment.this)
                            .add(R.id.fl_fragment, new FragmentMailWechatAgreementHtml())
                            .addToBackStack(null).commit();
                }else if(null!=notifiedState && Integer.valueOf(1002).equals(notifiedState.getDelNotifiedState())) {
                    // The update carries only the state 1002, the session's fund account and the
                    // user's name. The reply returns to this fragment's message callbacks.
                    ChangeNotifienStateBean notifienStateBean = new ChangeNotifienStateBean();
                    notifienStateBean.setDelNotifiedState(1002);
                    notifienStateBean.setFundsAccount(AppSession.getInstance().getFundAccount().getFundsAccount());
                    notifienStateBean.setName(AppSession.getInstance().getUser().getName());
                    UserService3.getInstance(hostActivity).updateNotifyState(MailWechatSettingFragment.this, notifienStateBean);
                }

            }
        });
        // The remaining rows use method references; each target method does its own null check.
        infoRow.setOnClickListener(this::onNotificationClick);
        loginRow.setOnClickListener(this::onLoginClick);
        userRow.setOnClickListener(this::onUserClick);
        passwordRow.setOnClickListener(this::onPasswordClick);

        getView().findViewById(R.id.ib_back).setOnClickListener(this::onBackClick);
    }





    /**
     * Makes the icon visible first, which undoes the GONE set for state 1007 when a later load
     * brings 1001 or 1002.
     */
    private void setSwitchIcon(ImageView iconView, boolean isOn){
        iconView.setVisibility(View.VISIBLE);
        if(isOn){
            iconView.setImageResource(R.drawable.jc_new_icon_btn_on);
        }else{
            iconView.setImageResource(R.drawable.jc_new_icon_btn_off);
        }
    }


    @Override
    public void onSuccessMessage(TMessage message) {
        // Only replies with arg1 of 0 are handled. Codes 391 and 392 are treated the same: the
        // object is cast to the bean and redrawn.
        if(message.arg1 == 0){
            if(message.what == 391){
                ChangeNotifienStateBean notifiedState = (ChangeNotifienStateBean) message.obj;
                showState(notifiedState);
            }else if(message.what == 392){
                ChangeNotifienStateBean notifiedState = (ChangeNotifienStateBean) message.obj;
                showState(notifiedState);
            }
        }

    }

    @Override
    public void onFailMessage(TMessage message) {
        // On failure, 391 only shows a toast and leaves the screen as it is, while 392 swaps the
        // overlay to the error view, whose retry reloads.
        if(message.what == 391){
            Toast.makeText(this.hostActivity, getStringRes(R.string.str_mail_wechat_change_notifienstate_fail),Toast.LENGTH_SHORT).show();
        }else if(message.what == 392){
            LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.ErrorView);
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for string lookups, dialogs and the service calls made in this class.
        this.hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout2.fragment_mail_wechat_result, container, false);
    }

    private void loadState(){
        // Shows the loading overlay, then asks the service for the state, passing this fragment as
        // the callback and an empty bean as the request.
        LoadingViewManager.getInstance().setLoadingType(this.contentLayout, BaseLoadingView.LoadingType.Loading);
        UserService3.getInstance(this.hostActivity).updateNotifyStateDetailed(this, new ChangeNotifienStateBean());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the screen becomes visible again, for example after a child added with
        // hide(this) is popped.
        if(!hidden){
            loadState();
        }
    }
}
