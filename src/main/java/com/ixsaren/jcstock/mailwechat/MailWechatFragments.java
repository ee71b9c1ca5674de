/*
 * Lets the user choose mail or WeChat for one notification category, given by the "pos" argument,
 * with "type" as the current choice. newInstance packs both arguments. initViews reads them,
 * presets the checkboxes, wires the rows and buttons, and asks UserService3 for the notification
 * list with this fragment as receiver. Replies arrive through onSuccessMessage and onFailMessage
 * keyed by msg.what. Reply 393 fills the row texts and sets whether WeChat is bound, and reply 392
 * confirms a save and pops back. The confirm button sends an update only when the choice differs
 * from the starting type.
 */
package com.ixsaren.jcstock.mailwechat;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.busi.POJO.ChangeNotifienStateBean;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.view.DialogHelper2;

public class MailWechatFragments extends BaseFragment {
    private Activity activity;

    private CheckBox mailCheck, wechatCheck;
    private TextView mailTipView, wechatTipView, mailValueView, wechatValueView;
    private View mailRow, wechatRow;

    /**
     * position is the category index 0 to 4. notifyType keeps the starting type, and selectedType
     * tracks the user's current pick.
     */
    private int position, selectedType, notifyType;
    /**
     * Stays false until the 393 reply reports otherwise, so tapping the WeChat row before then
     * falls back to mail and shows the alert.
     */
    private boolean wechatBound;

    private void initViews() {
        position = getArguments().getInt("pos");
        // Both start from the argument. A type that is neither MAIL_TYPE nor WECHAT_TYPE leaves
        // both boxes unchecked.
        selectedType = notifyType = getArguments().getInt("type");

        mailCheck = (CheckBox) getView().findViewById(AppResources.ViewResIds.rb_mail);
        wechatCheck = (CheckBox) getView().findViewById(AppResources.ViewResIds.rb_wechat);
        mailTipView = (TextView) getView().findViewById(AppResources.ViewResIds.tv_mail_tip);
        wechatTipView = (TextView) getView().findViewById(AppResources.ViewResIds.tv_wechat_tip);
        mailValueView = (TextView) getView().findViewById(AppResources.ViewResIds.tv_mail);
        wechatValueView = (TextView) getView().findViewById(AppResources.ViewResIds.tv_wechat);
        wechatRow = getView().findViewById(AppResources.ViewResIds.rl_wechat);
        mailRow = getView().findViewById(AppResources.ViewResIds.rl_mail);

        if (notifyType == MailWechatSettingActivity.MAIL_TYPE) {
            mailCheck.setChecked(true);
        } else if (notifyType == MailWechatSettingActivity.WECHAT_TYPE) {
            wechatCheck.setChecked(true);
        }

        ((TextView) getView().findViewById(AppResources.ViewResIds.tv_title)).setText(activity.getResources().getString(AppResources.StringRes.str_mail_wechat_setting));
        // The mail row always switches the choice to mail.
        mailRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mailCheck.setChecked(true);
                wechatCheck.setChecked(false);
                selectedType = MailWechatSettingActivity.MAIL_TYPE;
            }
        });

        wechatRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unbound WeChat cannot be chosen: the choice reverts to mail and the user is
                // told why.
                if (wechatBound) {
                    wechatCheck.setChecked(true);
                    mailCheck.setChecked(false);
                    selectedType = MailWechatSettingActivity.WECHAT_TYPE;
                } else {
                    mailCheck.setChecked(true);
                    wechatCheck.setChecked(false);
                    selectedType = MailWechatSettingActivity.MAIL_TYPE;
                    DialogHelper2.showSimpleAlert(activity, activity.getResources().getString(AppResources.StringRes.str_not_bind_wechat_tips));
                }
            }
        });


        getView().findViewById(AppResources.ViewResIds.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no change, it shows the success toast and leaves without any request.
                if (notifyType != selectedType) {
                    saveNotifyState();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(AppResources.StringRes.str_mail_wechat_change_notifienstate_success), Toast.LENGTH_SHORT).show();
                    popBack();
                }
            }
        });

        getView().findViewById(AppResources.ViewResIds.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        // An asynchronous fetch whose reply is handled in onSuccessMessage case 393.
        UserService3.getInstance(activity).fetchNotifyList(this);
    }

    public static MailWechatFragments newInstance(Integer pos, Integer type) {
        MailWechatFragments fragment = new MailWechatFragments();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry 0 is mail and entry 1 is WeChat. A null entry leaves its row as it is, and leaves
     * wechatBound unchanged for WeChat.
     */
    private void showNotifyState(ChangeNotifienStateBean[] stateBeans) {
        //邮件通知
        ChangeNotifienStateBean notifyB = stateBeans[0];
        if (notifyB != null) {
            mailValueView.setText("" + notifyB.getValue());
            mailTipView.setText("" + notifyB.getMessage());
        }
        //绑定微信通知
        ChangeNotifienStateBean wechatB = stateBeans[1];
        if (wechatB != null) {
            wechatValueView.setText("" + wechatB.getValue());
            wechatTipView.setText("" + wechatB.getMessage());

            // Counts as bound unless the value contains the not-yet-bound text, so a null value
            // also counts as bound.
            if (wechatB.getValue() != null && wechatB.getValue().contains("尚未绑定")) {
                wechatBound = false;
            } else {
                wechatBound = true;
            }
        }

    }

    private void saveNotifyState() {
        ChangeNotifienStateBean info = new ChangeNotifienStateBean();
        // Maps the category to one setter: 0 general, 1 login, 2 outmoney, 3 changeAccount, 4
        // resetpassword. Any other position sends a bean with no type set.
        if (position == 0) {
            info.setNotifiedType(selectedType);
        } else if (position == 1) {
            info.setLoginNotifiedType(selectedType);
        } else if (position == 2) {
            info.setOutmoneyNotifiedType(selectedType);
        } else if (position == 3) {
            info.setChangeAccountNotifiedType(selectedType);
        } else if (position == 4) {
            info.setResetpasswordNotifiedType(selectedType);
        }

        // The outcome comes back as message 392 through onSuccessMessage or onFailMessage.
        UserService3.getInstance(activity).updateNotifyStateDetailed(this, info);
    }

    private void popBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        // Replies with a non-zero arg1 are ignored in full, so neither rows nor navigation change.
        if (msg.arg1 != 0) {
            return;
        }
        switch (msg.what) {
            case 393:
                ChangeNotifienStateBean[] beans = (ChangeNotifienStateBean[]) msg.obj;
                showNotifyState(beans);
                break;

            case 392:
                Toast.makeText(activity, activity.getResources().getString(AppResources.StringRes.str_mail_wechat_change_notifienstate_success), Toast.LENGTH_SHORT).show();
                popBack();
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailMessage(TMessage msg) {
        // Only a failed save shows a message; a failed list fetch is silent here.
        switch (msg.what) {
            case 392:
                Toast.makeText(activity, activity.getResources().getString(AppResources.StringRes.str_mail_wechat_change_notifienstate_fail), Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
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
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout.fragment_mail_wechat_choose_info_method, container, false);
    }
}
