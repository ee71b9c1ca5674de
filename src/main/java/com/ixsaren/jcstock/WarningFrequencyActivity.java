/*
 * Lets the user choose how often a stock warning fires, either once only or daily, and returns the
 * choice to the caller. onCreate sets up the toolbar and both option rows, takes the current value
 * from the "frequency" extra, then requests the option list. onSuccessMessage hands a code-121
 * reply to showFrequencies, which fills in the names and marks the initial choice. Clicking a row
 * updates selectedFrequency. The toolbar back button and the system back key both finish with
 * RESULT_OK, carrying that value under "warningfrenquency".
 */
package com.ixsaren.jcstock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.StockWarningFrequency;
import com.ixsaren.jcstock.busi.POJO.StockWarningFrequencyList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.StockRequestFactory;

import java.util.List;

public class WarningFrequencyActivity extends JCFragmentActivity implements View.OnClickListener {

    //  预警频率 现在是 只预警一次还是每日预警
    //  类型 1：只提醒一次(默认) 2：每日提醒一次
    private int initialFrequency;

    //当前选中的预警项
    private static int selectedFrequency;

    //最外层单选只提醒一次  -- layout
    private LinearLayout onlyTipsLayout;

    //最外层单选每日只提醒一次  -- layout
    private LinearLayout dayTipsLayout;

    //只提醒一次 -- ImageView
    private ImageView onlyIconView;

    //只提醒一次 -- textView
    private TextView onlyNameView;

    //每日提醒 -- ImageView
    private ImageView dayIconView;

    //每日提醒 -- textView
    private TextView dayNameView;

    //对频率的描述
    private TextView describeView;


    /**
     * Null until the first non-empty reply arrives, and never assigned an empty list. Index 0
     * backs the only-once row and index 1 the daily row.
     */
    private List<StockWarningFrequency> frequencies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_warning_frequency);
        initUi();
    }

    private void initUi() {
        initToolbar();
        //只提醒一次
        onlyTipsLayout = findViewById(AppResources.IdRes.frequency_tips_only);
        // Clicks before the list arrives do nothing. Once the list is set it holds at least one
        // entry, so get(0) needs no size check. Choosing this row sets selectedFrequency to 1.
        onlyTipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (frequencies == null || frequencies.get(0) == null) {
                    return;
                } else {
                    onlyIconView.setVisibility(View.VISIBLE);
                    dayIconView.setVisibility(View.INVISIBLE);
                    onlyIconView.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.jc_frequency_tips));
                    describeView.setText(frequencies.get(0).getFrequencyDesc());
                    selectedFrequency = 1;

                }

            }
        });

        //每日提醒一次
        dayTipsLayout = findViewById(AppResources.IdRes.ll_frequency_tips_day);
        dayTipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The daily row also needs a second entry; choosing it sets selectedFrequency to
                // 2.
                if (frequencies == null || frequencies.size() < 2 || frequencies.get(1) == null) {
                    return;

                } else {

                    onlyIconView.setVisibility(View.INVISIBLE);
                    dayIconView.setVisibility(View.VISIBLE);
                    dayIconView.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.jc_frequency_tips));
                    describeView.setText(frequencies.get(1).getFrequencyDesc());
                    selectedFrequency = 2;
                }
            }
        });

        // These views are found after the listeners above refer to them, which works because no
        // click can run until initUi has returned.
        onlyNameView = findViewById(AppResources.IdRes.tv_frequency_tips_only);
        onlyIconView = findViewById(AppResources.IdRes.iv_frequency_tips_only);

        dayNameView = findViewById(AppResources.IdRes.tv_frequency_tips_day);
        dayIconView = findViewById(AppResources.IdRes.iv_frequency_tips_day);
        describeView = findViewById(AppResources.IdRes.tv_tips_describe);

        Intent intent = getIntent();
        // A missing extra defaults to 1, the only-once choice. selectedFrequency is static and
        // shared by all instances, so copying the extra into it next resets any value left by an
        // earlier instance.
        initialFrequency = intent.getIntExtra("frequency", 1);


        //初始化选中的预警项
        selectedFrequency=initialFrequency;

        //请求数据
        StockRequestFactory.getInstance(this).buildStockListRequest(this);
    }

    private void initToolbar() {
        ImageButton ibBack = findViewById(AppResources.IdRes.ib_back);
        ibBack.setVisibility(View.VISIBLE);
        // The result is set before finish, so the caller receives the current choice; if the user
        // tapped no row, that is the initial value.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("warningfrenquency", selectedFrequency);
                WarningFrequencyActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        TextView title = findViewById(AppResources.IdRes.activity_title);
        title.setVisibility(View.VISIBLE);
        // setTextSize with a plain number uses scaled pixels, so this is 16 sp.
        title.setTextSize(16);

        title.setText(AppResources.StringRes.str_warning_frequency);

        ImageView quickBtn = findViewById(AppResources.IdRes.quick_button);
        quickBtn.setVisibility(View.GONE);
    }

    @Override
    /**
     * 处理服务器消息结果
     */
    public void onSuccessMessage(TMessage result) {

        // Only successful replies with code 121 are handled; that case falls through to the
        // default's break, which has no effect.
        if (result.arg1 == 0) {
            switch (result.what) {
                case 121:
                    showFrequencies((StockWarningFrequencyList) result.obj);

                default:
                    break;
            }
        }
    }

    /**
     * 加载预警项
     *
     * @param frequencyList 预警项列表
     */
    private void showFrequencies(StockWarningFrequencyList frequencyList) {
        // Null, missing or empty lists are ignored and leave frequencies null, so the row clicks
        // stay inert.
        if (frequencyList == null || frequencyList.getFrequencylist() == null || frequencyList.getFrequencylist().size() == 0) {
            return;
        }
        frequencies=frequencyList.getFrequencylist();
        //只提醒一次的
        if (frequencies.get(0) != null) {
            onlyNameView.setText(frequencies.get(0).getFrequencyName());
        }
        //每日提醒一次的
        if (frequencies.size() > 1 && frequencies.get(1) != null) {
            dayNameView.setText(frequencies.get(1).getFrequencyName());

        }

        //填充数据
        switch (initialFrequency) {
            case 0:
            case 1:
                dayIconView.setVisibility(View.INVISIBLE);
                onlyIconView.setVisibility(View.VISIBLE);
                onlyIconView.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.jc_frequency_tips));
                describeView.setText(frequencies.get(0).getFrequencyDesc());
                break;
            case 2:
                onlyIconView.setVisibility(View.INVISIBLE);
                dayIconView.setVisibility(View.VISIBLE);
                dayIconView.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.jc_frequency_tips));
                describeView.setText(frequencies.size() > 1 ? frequencies.get(1).getFrequencyDesc() : "");
                break;
        }


    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Gives the same result as the toolbar back button, so leaving either way reports
     * selectedFrequency with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("warningfrenquency", selectedFrequency);
        WarningFrequencyActivity.this.setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
