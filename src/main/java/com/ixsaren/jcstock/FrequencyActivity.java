/*
 * Shows two lists of quote refresh intervals, one for mobile data and one for Wi‑Fi, and sends the
 * chosen pair to the server. initLists builds one row per entry of AppSession.INTERVAL_OPTIONS and
 * SHORT_INTERVALS, then restoreSelection marks the stored positions. Each selection updates the
 * shared userSetting, which holds list positions rather than seconds, and saveFrequency posts both
 * values with request code 90. Only when that request succeeds does onSaveSuccess refresh the
 * lists and persist userSetting in the session.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.AppResources.StringRes;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.ixsaren.jcstock.adapter.FrequencySettingAdapter;
import com.ixsaren.jcstock.busi.POJO.FrequencyInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserConfig;
import com.ixsaren.jcstock.busi.POJO.UserConfigItem;
import com.ixsaren.jcstock.busi.POJO.UserSetting;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.view.JCListView;

import java.util.ArrayList;
import java.util.List;

public class FrequencyActivity extends JCFragmentActivity implements View.OnClickListener{
    @Override
    public void onSuccessMessage(TMessage msg) {
        // The loading dialog opened by saveFrequency is released for every reply, whatever its
        // result.
        releaseLoading();
        switch (msg.arg1){
            case 0:
                switch (msg.what){

                    case 90:
                        onSaveSuccess();
                        break;

                }
        }
    }

    @Override
    public void onKickOff(TMessage msg) {
        releaseLoading();
        PageNavigator.openNetWorkWarnTop(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewResIds.ib_back) {
            finish();
        }
    }

    FrequencySettingAdapter mobileAdapter = null;
    FrequencySettingAdapter wifiAdapter = null;
    int[] mobileFrequencies = AppSession.INTERVAL_OPTIONS;
    int[] wifiFrequencies = AppSession.SHORT_INTERVALS;
    private List<FrequencyInfo> mobileItems = new ArrayList<FrequencyInfo>();
    private ArrayList<FrequencyInfo> wifiItems = new ArrayList<>();
    UserSetting userSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.activity_frequency_setting);
        initLists();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public String getPageId() {
        // Fixed page identifier passed to StatUtils when list clicks are reported.
        return "\u884c\u60c5\u5237\u65b0\u9891\u7387";
    }

    private void initTitleBar() {
        TextView tv = ((TextView) findViewById(ViewResIds.activity_title));
        findViewById(ViewResIds.quick_button).setVisibility(View.GONE);
        tv.setText(getResources().getString(StringRes.str_stock_refresh_frequency_setting));
        findViewById(ViewResIds.ib_back).setVisibility(View.VISIBLE);
        findViewById(ViewResIds.ib_back).setOnClickListener(this);
    }

    /**
     * Zero maps to the no-refresh label; any other value is the number followed by the seconds
     * label, so 5 gives "5" plus that string.
     */
    private String frequencyLabel(int frequency) {
        if(frequency == 0) {
            return getString(StringRes.str_no_refresh);
        }else{
            return  frequency + getString(StringRes.str_second);
        }
    }

    /**
     * Each list gets one unselected row per interval, in the same order as its array, so a row
     * position indexes the array directly.
     */
    void initLists() {
        initTitleBar();
        for(int interval : mobileFrequencies) {
            FrequencyInfo item = new FrequencyInfo();
            item.setContent(frequencyLabel(interval));
            item.setIsSelected(0);
            mobileItems.add(item);
        }

        mobileAdapter = new FrequencySettingAdapter(this, mobileItems);
        JCListView mobileListView = findViewById(ViewResIds.lv_list);
        mobileListView.setAdapter(mobileAdapter);
        mobileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // Only mobile list clicks are reported to StatUtils.
                StatUtils.reportBatch(getPageId(), null, getStringById(StringRes.log_refresh_frenquency));
                selectMobileFrequency(position);
            }
        });
        mobileAdapter.notifyDataSetChanged();

        for(int interval : wifiFrequencies) {
            FrequencyInfo item = new FrequencyInfo();
            item.setContent(frequencyLabel(interval));
            item.setIsSelected(0);
            wifiItems.add(item);
        }

        wifiAdapter = new FrequencySettingAdapter(this, wifiItems);
        JCListView wifiListView = findViewById(ViewResIds.lv_wifi_setting);
        wifiListView.setAdapter(wifiAdapter);
        wifiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                selectWifiFrequency(position);
            }
        });
        // Runs after both lists exist, because it selects rows in each and assigns userSetting,
        // which every later selection and save relies on.
        restoreSelection();
        wifiAdapter.notifyDataSetChanged();
    }

    /**
     * Each stored position that is not null is selected again, and each such selection calls
     * saveFrequency, so opening the screen can post the settings twice.
     */
    void restoreSelection() {
        userSetting = AppSession.getInstance().getUserSetting();
        Integer mobileFrequency = userSetting.getMobileFrequency();
        if(mobileFrequency != null) {
            selectMobileFrequency(mobileFrequency);
        }
        Integer wifiFrequency = userSetting.getWifiFrequency();
        if(wifiFrequency != null) {
            selectWifiFrequency(wifiFrequency);
        }
    }

    void saveFrequency() {
        Integer mobileFrequency = userSetting.getMobileFrequency();
        Integer wifiFrequency = userSetting.getWifiFrequency();
        UserConfigItem mobileConfigItem = new UserConfigItem();
        mobileConfigItem.setParamKey("gprs");
        mobileConfigItem.setParamType("refresh");

        // Position 0 always sends "0" whatever the first array entry holds; any other position
        // sends that entry, so position 2 sends the value of the array's third element.
        final int FORBID_ZERO_FREEQ=0;
        if (mobileFrequency != null && mobileFrequency != FORBID_ZERO_FREEQ) {
            mobileConfigItem.setParamValue("" + mobileFrequencies[mobileFrequency]);
        }else{
            mobileConfigItem.setParamValue("" + FORBID_ZERO_FREEQ);
        }
        UserConfigItem wifiConfigItem = new UserConfigItem();
        wifiConfigItem.setParamKey("wifi");
        wifiConfigItem.setParamType("refresh");
        if (wifiFrequency != null && wifiFrequency != FORBID_ZERO_FREEQ) {
            wifiConfigItem.setParamValue("" + wifiFrequencies[wifiFrequency]);
        }else {
            wifiConfigItem.setParamValue("" + FORBID_ZERO_FREEQ);
        }

        // The dialog shown here is released in onSuccessMessage or onKickOff.
        this.showDefaultLoadDialog();
        UserConfig UserConfig = new UserConfig();
        UserConfigItem.UserConfigItemList UserConfigItemList = new UserConfigItem.UserConfigItemList();
        UserConfigItemList.add(mobileConfigItem);
        UserConfigItemList.add(wifiConfigItem);
        UserConfig.setAppUserConfig(UserConfigItemList);
        // The reply comes back to onSuccessMessage with what 90.
        RequestService.getInstance(this).postRequest(UserConfig, UserConfig.class, this, 90, "/layout/setAppConfig");
    }

    /**
     * userSetting reaches the session only here, after the server accepts the change.
     */
    public void onSaveSuccess() {
        mobileAdapter.notifyDataSetChanged();
        wifiAdapter.notifyDataSetChanged();
        AppSession.getInstance().saveUserSetting(userSetting);
    }

    /**
     * Every row is cleared, then the chosen row is marked when its flag reads null or 0 and its
     * position stored in userSetting; saveFrequency runs in either case.
     */
    void selectMobileFrequency(int position) {
        FrequencyInfo item = mobileAdapter.getItem(position);
        for (FrequencyInfo stock : mobileItems) {
            stock.setIsSelected(0);
        }
        Integer isSelected = item.getIsSelected();
        if(isSelected == null || isSelected == 0) {
            item.setIsSelected(1);
            userSetting.setMobileFrequency(position);
        }
        saveFrequency();
    }

    /**
     * Same steps as the mobile list, applied to the Wi‑Fi rows and the Wi‑Fi setting.
     */
    void selectWifiFrequency(int position) {
        FrequencyInfo item = wifiAdapter.getItem(position);
        for (FrequencyInfo stock : wifiItems) {
            stock.setIsSelected(0);
        }
        Integer isSelected = item.getIsSelected();
        if(isSelected == null || isSelected == 0) {
            item.setIsSelected(1);
            userSetting.setWifiFrequency(position);
        }
        saveFrequency();
    }
}
