/*
 * Shows four push-notification switches, for news, activities, stock price movement and deal
 * reminders, and keeps them in sync with both the local user setting and the server. initViews
 * fills the boolean flags from AppSession's UserSetting and paints each switch icon. onCreate then
 * requests the server config (code 91), and applyAppConfig overwrites the flags from that reply
 * and saves them locally. Each tap flips its flag, updates the setting and the icon, saves
 * locally, and sends all four flags to the server (code 90). The deal-reminder row is shown only
 * for a user whose mobile number matches a trade account that has a funds account.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources.DrawableResIds;
import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.AppResources.StringRes;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserConfig;
import com.ixsaren.jcstock.busi.POJO.UserConfigItem;
import com.ixsaren.jcstock.busi.POJO.UserConfigItem.UserConfigItemList;
import com.ixsaren.jcstock.busi.POJO.UserSetting;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.NotificationUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.view.UserCenterItem;

/**
 * 消息推送设置页面
 */
public class MessagePushSettingActivity extends JCFragmentActivity implements OnClickListener {

    /**
     * The four flags mirror the switch states and are shared by the click handlers, applyAppConfig
     * and saveAppConfig. saveAppConfig sends all four at once, so each flag must hold its current
     * value even when only one of them changes.
     */
    boolean newsPushEnabled = true;
    boolean activitiesPushEnabled = true;
    boolean stockPriceWaveEnabled = true;
    boolean dealReminderEnabled = false;
    boolean spareFlag = false;
    boolean spareOption = false;
    ImageView spareImage;
    ImageView spareIcon;
    ImageView imageNewsPush;
    ImageView imageActivitiesPush;
    ImageView imageStockPriceWave;
    ImageView imageDealReminder;
    UserSetting userSetting;
    UserCenterItem soundVibrationItem;

    /**
     * Only the deal-reminder row's visibility is set first; the switches are then read from the
     * stored setting and get their listeners.
     */
    void initViews() {
        initTitleBar();
        updateDealReminderVisibility();
        // Initialize views
        imageNewsPush = findViewById(ViewResIds.image_news_push);
        imageActivitiesPush = findViewById(ViewResIds.img_activities_push);
        imageStockPriceWave = findViewById(ViewResIds.img_stock_price_wave);
        imageDealReminder = findViewById(ViewResIds.img_deal_reminder);
        soundVibrationItem = findViewById(ViewResIds.layout_sound_vibration);
        soundVibrationItem.setOnClickListener(this);

        // This UserSetting object is kept and reused. The click handlers and applyAppConfig change
        // it and then pass it to saveUserSetting.
        userSetting = AppSession.getInstance().getUserSetting();

        // Setup news push
        newsPushEnabled = userSetting.shouldPushNews();
        updateSwitchIcon(imageNewsPush, newsPushEnabled);
        imageNewsPush.setOnClickListener(view -> onNewsPushClick(view));

        // Setup activities push
        activitiesPushEnabled = AppSession.getInstance().getUserSetting().shouldPushActivities();
        updateSwitchIcon(imageActivitiesPush, activitiesPushEnabled);
        imageActivitiesPush = findViewById(ViewResIds.img_activities_push);
        imageActivitiesPush.setOnClickListener(view -> onActivitiesPushClick(view));

        // Setup stock price wave
        stockPriceWaveEnabled = AppSession.getInstance().getUserSetting().shouldPushStockPriceWave();
        updateSwitchIcon(imageStockPriceWave, stockPriceWaveEnabled);
        imageStockPriceWave.setOnClickListener(view -> onStockPriceWaveClick(view));

        // Setup deal reminder
        dealReminderEnabled = AppSession.getInstance().getUserSetting().shouldStockReminder();
        updateSwitchIcon(imageDealReminder, dealReminderEnabled);
        imageDealReminder.setOnClickListener(view -> onDealReminderClick(view));
    }

    private void onNewsPushClick(View view) {
        // Each handler follows the same steps: report the tap, flip the flag, repaint the icon,
        // update UserSetting, then save locally and to the server. Here the server save comes
        // before the local one.
        StatUtils.reportBatch(getStringById(StringRes.log_push_notiy), null, getStringById(StringRes.log_news_push));
        newsPushEnabled = !newsPushEnabled;
        updateSwitchIcon(imageNewsPush, newsPushEnabled);
        userSetting.setNewsPushType(newsPushEnabled);
        // The request carries all four switches, not just this one.
        saveAppConfig();
        AppSession.getInstance().saveUserSetting(userSetting);
    }

    private void onActivitiesPushClick(View view) {
        StatUtils.reportBatch(getStringById(StringRes.log_push_notiy), null, getStringById(StringRes.log_activity_waring));
        activitiesPushEnabled = !activitiesPushEnabled;
        userSetting.setActivitiesPushType(activitiesPushEnabled);
        updateSwitchIcon(imageActivitiesPush, activitiesPushEnabled);
        AppSession.getInstance().saveUserSetting(userSetting);
        saveAppConfig();
    }

    private void onStockPriceWaveClick(View view) {
        // This handler and the next report under the page id returned by getPageId, with a literal
        // label.
        StatUtils.reportBatch(getPageId(), null, "股价异动提醒按钮");
        stockPriceWaveEnabled = !stockPriceWaveEnabled;
        userSetting.setStockPriceWaveAlert(stockPriceWaveEnabled);
        updateSwitchIcon(imageStockPriceWave, stockPriceWaveEnabled);
        AppSession.getInstance().saveUserSetting(userSetting);
        saveAppConfig();
    }

    private void onDealReminderClick(View view) {
        StatUtils.reportBatch(getPageId(), null, "成交提醒");
        dealReminderEnabled = !dealReminderEnabled;
        userSetting.setStockDealReminder(dealReminderEnabled);
        updateSwitchIcon(imageDealReminder, dealReminderEnabled);
        AppSession.getInstance().saveUserSetting(userSetting);
        saveAppConfig();
    }

    /**
     * The row is shown only when all of these hold: the user type is not 6, the user's mobile
     * number is non-empty, a trade account exists, the mobile number equals the trade account's
     * phone, and the funds account is non-empty. In every other case it is hidden.
     */
    private void updateDealReminderVisibility() {
        if (!(AppSession.getInstance().getUser().getUserType() == 6)
                && !StringUtils.isEmpty(AppSession.getInstance().getUser().getMobilePhoneNumber()) && AppSession.getInstance().getTradeAccount() != null
                && ((AppSession.getInstance().getUser().getMobilePhoneNumber()
                        .equals(AppSession.getInstance().getTradeAccount().getPhone()))
                        && !StringUtils.isEmpty(AppSession.getInstance().getTradeAccount().getFundsAccount()))) {
            findViewById(ViewResIds.ll_deal_reminder).setVisibility(View.VISIBLE);
        } else {
            findViewById(ViewResIds.ll_deal_reminder).setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageId() {
        return "推送设置";
    }

    /**
     * Asks for the server-side config with two items whose types are "refresh" and "push" and that
     * carry no key or value, and expects a UserConfigItemList back under code 90's sibling code
     * 91. Any exception is printed and dropped, so the switches keep the locally stored values.
     */
    void requestAppConfig() {
        try {
            UserConfig query = new UserConfig();
            UserConfigItemList configs = new UserConfigItemList();
            UserConfigItem refresh = new UserConfigItem();
            refresh.setParamType("refresh");
            configs.add(refresh);
            UserConfigItem push = new UserConfigItem();
            push.setParamType("push");
            configs.add(push);
            query.setAppUserConfig(configs);
            RequestService.getInstance(this).sendRequest(query, UserConfigItemList.class,
                    this, 91, "/layout/getAppConfig");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        // Replies with arg1 other than 0 are ignored. Code 90 answers a save, and code 91 answers
        // the config query.
        if (message.arg1 == 0) {
            switch (message.what) {
                case 90:
                    onSaveSuccess();
                    break;

                case 91:
                    applyAppConfig((UserConfigItemList) message.obj);

                    break;
            }
        }
    }

    /**
     * The list is wrapped in a UserConfig so its getters can pick out the four items. For each
     * item, a value of "0" turns the flag off and any other non-empty value turns it on; for
     * example, "1" or "2" both mean on. The flag is then saved and the icon repainted. A null or
     * empty value leaves the flag as it was. The blocks run in order, so an exception in one skips
     * the blocks after it.
     */
    public void applyAppConfig(UserConfigItemList list) {
        try {
            UserConfig result = new UserConfig();
            result.setAppUserConfig(list);
            {
                // When the news item is missing, the news flag, setting and icon stay as initViews
                // left them; the activities block below behaves the same way.
                UserConfigItem item = result.getImpSetting();

                if (item != null) {
                    String value = item.getParamValue();
                    if (value != null && value.length() > 0) {
                        if (value.equals("0")) {
                            newsPushEnabled = false;
                        } else {
                            newsPushEnabled = true;
                        }
                        userSetting.setNewsPushType(newsPushEnabled);
                        AppSession.getInstance().saveUserSetting(userSetting);
                        updateSwitchIcon(imageNewsPush, newsPushEnabled);
                    }
                }
            }
            {
                UserConfigItem item = result.getActSetting();

                if (item != null) {
                    String value = item.getParamValue();
                    if (value != null && value.length() > 0) {
                        if (value.equals("0")) {
                            activitiesPushEnabled = false;
                        } else {
                            activitiesPushEnabled = true;
                        }
                        userSetting.setActivitiesPushType(activitiesPushEnabled);
                        AppSession.getInstance().saveUserSetting(userSetting);
                        updateSwitchIcon(imageActivitiesPush, activitiesPushEnabled);
                    }
                }
            }
            {
                UserConfigItem item = result.getAlertSetting();

                if (item != null) {
                    String value = item.getParamValue();
                    if (value != null && value.length() > 0) {
                        if (value.equals("0")) {
                            stockPriceWaveEnabled = false;
                        } else {
                            stockPriceWaveEnabled = true;
                        }
                        userSetting.setStockPriceWaveAlert(stockPriceWaveEnabled);
                        AppSession.getInstance().saveUserSetting(userSetting);
                        updateSwitchIcon(imageStockPriceWave, stockPriceWaveEnabled);
                    }
                } else {
                    // With no alert item, the flag and the stored setting keep their current
                    // value, and the icon shows that value.
                    updateSwitchIcon(imageStockPriceWave, stockPriceWaveEnabled);
                }
            }
            {
                UserConfigItem item = result.getAppNotifiedPush();

                // Unlike the other three, a missing deal-reminder item is not ignored; the else
                // branch below forces the flag off and saves that.
                if (item != null) {
                    String value = item.getParamValue();
                    if (value != null && value.length() > 0) {
                        if (value.equals("0")) {
                            dealReminderEnabled = false;
                        } else {
                            dealReminderEnabled = true;
                        }
                        userSetting.setStockDealReminder(dealReminderEnabled);
                        AppSession.getInstance().saveUserSetting(userSetting);
                        updateSwitchIcon(imageDealReminder, dealReminderEnabled);
                    }
                } else {
                    dealReminderEnabled = false;
                    userSetting.setStockDealReminder(dealReminderEnabled);
                    AppSession.getInstance().saveUserSetting(userSetting);
                    updateSwitchIcon(imageDealReminder, dealReminderEnabled);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always builds all four items, with keys "imp", "act", "alert" and "app_notified_push", type
     * "push", and value "1" for on or "0" for off. For example, news on and the rest off gives
     * values 1, 0, 0 and 0. They are posted to /layout/setAppConfig, and the reply comes back
     * under code 90.
     */
    void saveAppConfig() {
        UserConfig store = new UserConfig();
        UserConfigItemList configs = new UserConfigItemList();

        {
            UserConfigItem imp = new UserConfigItem();
            imp.setParamKey("imp");
            imp.setParamType("push");
            if (newsPushEnabled) {
                imp.setParamValue("1");
            } else {
                imp.setParamValue("0");
            }
            configs.add(imp);
        }
        {
            UserConfigItem act = new UserConfigItem();
            act.setParamKey("act");
            if (activitiesPushEnabled) {
                act.setParamValue("1");
            } else {
                act.setParamValue("0");
            }
            act.setParamType("push");
            configs.add(act);
        }
        {
            UserConfigItem alert = new UserConfigItem();
            alert.setParamKey("alert");
            if (stockPriceWaveEnabled) {
                alert.setParamValue("1");
            } else {
                alert.setParamValue("0");
            }
            alert.setParamType("push");
            configs.add(alert);
        }
        {
            UserConfigItem appNotifiedPush = new UserConfigItem();
            appNotifiedPush.setParamKey("app_notified_push");
            if (dealReminderEnabled) {
                appNotifiedPush.setParamValue("1");
            } else {
                appNotifiedPush.setParamValue("0");
            }
            appNotifiedPush.setParamType("push");
            configs.add(appNotifiedPush);
        }
        store.setAppUserConfig(configs);
        RequestService.getInstance(this).sendRequest(store, UserConfig.class, this,
                90, "/layout/setAppConfig");
    }

    public void onSaveSuccess() {

    }

    @Override
    public void onKickOff(TMessage message) {
    }

    /**
     * Shows the on drawable when the flag is true and the off drawable when it is false.
     */
    void updateSwitchIcon(ImageView image, boolean is_on) {
        if (is_on) {
            image.setImageResource(DrawableResIds.jc_new_icon_btn_on);
        } else {
            image.setImageResource(DrawableResIds.jc_new_icon_btn_off);
        }
    }

    @Override
    public void onClick(View view) {
        // The back button closes the page. The notification tip bar and the sound-and-vibration
        // item both open the system notification settings for this app.
        if (view.getId() == ViewResIds.ib_back) {
            finish();
        } else if (view.getId() == ViewResIds.view_tips) {
            NotificationUtils.openNotificationSettings(MessagePushSettingActivity.this);
        } else if (view.getId() == ViewResIds.layout_sound_vibration) {
            NotificationUtils.openNotificationSettings(MessagePushSettingActivity.this);
        }
    }

    /**
     * 设置titlebar
     */
    private void initTitleBar() {
        // Unlike the Level2 page, these views are used without null checks, so the layout must
        // contain them. The back button is routed through onClick.
        TextView titleTextView = findViewById(ViewResIds.activity_title);
        titleTextView.setText(getResources().getString(StringRes.str_push_setting));
        findViewById(ViewResIds.ib_back).setVisibility(View.VISIBLE);
        findViewById(ViewResIds.ib_back).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews looks up its views. The local values are shown
        // at once, and requestAppConfig replaces them later when the server reply arrives.
        setContentView(Layout2.activity_msg_push_setting);
        initViews();
        requestAppConfig();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 检查设置情况，如果没有开启通知，则显示提示条
        if (!NotificationUtils.isNotificationEnabled(MessagePushSettingActivity.this)) {
            findViewById(ViewResIds.view_tips).setVisibility(View.VISIBLE);
            findViewById(ViewResIds.view_tips).setOnClickListener(this);
        } else {
            findViewById(ViewResIds.view_tips).setVisibility(View.GONE);
        }
    }
}
