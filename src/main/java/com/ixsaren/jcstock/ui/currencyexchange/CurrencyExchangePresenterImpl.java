/*
 * Drives the currency exchange screen. It builds the fixed currency list and the picker options,
 * sends load, rate and submit requests through the model, and turns the model's success and
 * failure messages into view updates. onStart must run first, because it fills the currency lists
 * and picks the initial pair that refresh and the rate queries read. Exchange info and broker
 * accounts arrive in separate responses; each handler stores its part and calls refreshBalances,
 * which draws the balances only once both parts are present. Changing or swapping the pair clears
 * the stored rate, blanks the shown rate and queries a new one.
 */
package com.ixsaren.jcstock.ui.currencyexchange;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.ConversionMessageInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.CurrencyExchangeInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.RequestDebtAndRateParam;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import messaging.MessageCallback;
import app.skin.LunaResourceMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CurrencyExchangePresenterImpl implements CurrencyExchangeContract.CurrencyExchangePresenter,
        MessageCallback {

    /**
     * Flag icons by position, matched by index to currencyCodes and currencyNames in
     * initCurrencies.
     */
    private int[] currencyIcons = new int[] {

            AppResources.DrawableRes.ic_hk_vector,
            AppResources.DrawableRes.ic_us_vector,
            AppResources.DrawableRes.ic_cn_vector
    };

    /**
     * inIndex picks the in currency from currencies. outIndex picks from the list of the other
     * currencies for that inIndex, so both at 0 give the first currency in and the second out.
     */
    private int inIndex = 0, outIndex = 0;

    private CurrencyExchangeContract.CurrencyExchangeView view;
    private CurrencyExchangeContract.CurrencyExchangeModel model;
    /**
     * Keyed by currency id; filled by onBrokerAccounts and read with the pair's codes in
     * refreshBalances.
     */
    private HashMap<String, BrokerAccountInfo> brokerAccounts;//多币种账户

    /**
     * Creates its own model, registers itself as the model's callback and hands itself to the view
     * through accept, so constructing the object is enough to wire the screen.
     */
    public CurrencyExchangePresenterImpl(CurrencyExchangeContract.CurrencyExchangeView view) {

        this.view = view;

        model = new CurrencyExchangeModelImpl();
        model.setPresenter(this);

        view.accept(this);

        brokerAccounts = new HashMap<>();
    }

    private List<CurrencyItem> currencies;
    private String[] currencyNames, currencyCodes;

    /**
     * The second and third picker levels for each in currency: a single exchange label, then the
     * currencies other than that one.
     */
    List<List<CurrencyItem>> exchangeLabels;
    List<List<List<CurrencyItem>>> exchangeOptions;

    private CurrencyItem currencyIn, currencyOut;

    private CurrencyExchangeInfo exchangeInfo;
    private ConversionMessageInfo conversionMessage;

    /**
     * Maps a code to the debt field at the same position in currencyCodes; any other code gives
     * null. exchangeInfo must be set first, which refreshBalances checks before calling this.
     */
    private Double getDebtFor(String code) {

        if (TextUtils.equals(code, currencyCodes[0])) {

            return exchangeInfo.getHk_debt();
        }
        if (TextUtils.equals(code, currencyCodes[1])) {

            return exchangeInfo.getUs_debt();
        }
        if (TextUtils.equals(code, currencyCodes[2])) {

            return exchangeInfo.getCn_debt();
        }
        return null;
    }

    private void initCurrencies() {

        // Runs once; later calls return at this check.
        if (currencyNames != null && currencies != null) {
            return;
        }
        // currencyNames is indexed into currencyCodes and currencyIcons, so the resource array
        // must not hold more than their three entries.
        currencyNames = view.getHostContext().getResources().getStringArray(AppResources.ArrayRes.array_currency_all);
        currencyCodes = new String[] { "HKD", "USD", "CNH" };

        currencies = new ArrayList<>();

        for (int i = 0; i < currencyNames.length; i++) {

            currencies.add(new CurrencyItem(currencyCodes[i],
                    currencyNames[i],
                    currencyIcons[i]));
        }

        exchangeLabels = new ArrayList<>();
        exchangeOptions = new ArrayList<>();

        // Example: for i = 1 (USD) the options are a single label list and the list [HKD, CNH],
        // which is what outIndex indexes.
        for (int i = 0; i < currencyNames.length; i++) {

            List<CurrencyItem> exchangeLabel = new ArrayList<>(); // 显示"币种兑换"
            exchangeLabel.add(new CurrencyItem(currencyCodes[i],
                    view.getHostContext().getString(AppResources.StringRes.str_exchange), 0));
            exchangeLabels.add(exchangeLabel);

            List<List<CurrencyItem>> exchangeList = new ArrayList<>(); // 显示被兑换的币种
            List<CurrencyItem> currencyLeft = new ArrayList<>();      // 显示list.size（）-1个币种供选择
            currencyLeft.addAll(currencies);
            // remove(int) drops by position, which takes the in currency out of its own choices.
            currencyLeft.remove(i);
            exchangeList.add(currencyLeft);
            exchangeOptions.add(exchangeList);
        }
    }

    // 刷新余额显示
    private void refreshBalances() {

        // Balances need the exchange info and at least one account, so whichever of the two
        // responses arrives last draws them.
        if (exchangeInfo == null || (brokerAccounts == null || brokerAccounts.size() == 0)) {
            return;
        }
        view.showContent();

        Double currencyInBalance = null, currencyOutBalance;

        // A code missing from the map gives a null account, which the lines below turn into a null
        // balance.
        BrokerAccountInfo inAccount = brokerAccounts.get(CurrencyItem.codeOf(currencyIn));
        BrokerAccountInfo outAccount = brokerAccounts.get(CurrencyItem.codeOf(currencyOut));

        // The in balance is the withdraw quota. A missing account gives null.
        currencyInBalance = inAccount == null ? null : inAccount.getWithdrawQuota();

        // If arrears > 0, the out balance is -(arrears + debt), e.g. arrears 100 and debt 20 give
        // -120. Otherwise it is the withdraw quota. It is null if the account, arrears or debt is unknown.
        currencyOutBalance =  outAccount != null && outAccount.getArrears() != null
                && getDebtFor(CurrencyItem.codeOf(currencyOut)) != null ?

                (outAccount.getArrears().doubleValue() > 0 ?
                Double.valueOf(-(outAccount.getArrears().doubleValue()
                        + getDebtFor(CurrencyItem.codeOf(currencyOut)).doubleValue())) :
                outAccount.getWithdrawQuota()) : null;

        // The rate shown is the stored one, which is null after a pair change until onRateUpdated
        // copies a new rate in.
        view.showBalances(currencyInBalance, currencyOutBalance, exchangeInfo.getRate(), exchangeInfo.getSide());
    }

    private void onBrokerAccounts(BrokerAccountInfo.BrokerAccountInfoList assetsList) {

        // A missing or empty asset list shows the error state but still draws blank balances, with
        // the rate if the exchange info has already arrived.
        if (assetsList == null || assetsList.getAssets() == null || assetsList.getAssets().size() == 0) {

            view.showError();
            view.showBalances(null, null,
                    exchangeInfo == null ? null : exchangeInfo.getRate(),
                    exchangeInfo == null ? null : exchangeInfo.getSide());
            return;
        }
        for (BrokerAccountInfo item : assetsList.getAssets()) {

            // Entries with an empty id or an id starting with T_ are skipped. A repeated id
            // overwrites the earlier entry, and entries from earlier loads stay in the map.
            if (!TextUtils.isEmpty(item.getCurrencyId()) && !item.getCurrencyId().startsWith("T_")) {

                brokerAccounts.put(item.getCurrencyId(), item);
            }
        }
        refreshBalances();
    }

    /**
     * Keeps the message for getConversionMessage and shows its text; a null response is ignored.
     */
    private void onConversionMessage(ConversionMessageInfo conversionMessage) {

        if (conversionMessage == null) {
            return;
        }
        this.conversionMessage = conversionMessage;
        view.showConversionMessage(conversionMessage.getConversion_message());
    }

    /**
     * A null result shows the error state and clears every balance and rate field.
     */
    private void onExchangeInfo(CurrencyExchangeInfo exchangeInfo) {

        if (exchangeInfo == null) {

            this.view.showError();
            view.showBalances(null, null, null, null);
            return;
        }
        this.exchangeInfo = exchangeInfo;
        refreshBalances();
    }

    private void onRateUpdated(CurrencyExchangeInfo exchangeInfo) {

        // Hides the rate spinner first, so it clears even when the result is null.
        view.hideRateLoading();

        if (exchangeInfo == null) {
            return;
        }
        // The new rate is copied into the stored info only when both exist, so that later
        // refreshBalances calls show it; the new rate is shown on screen either way.
        if (this.exchangeInfo != null && exchangeInfo.getRate() != null) {

            this.exchangeInfo.setRate(exchangeInfo.getRate());
        }
        view.showRate(exchangeInfo.getRate(), exchangeInfo.getSide());
    }

    /**
     * Resolves the pair from the picker indexes. For example, inIndex 2 and outIndex 1 pick
     * currencies[2] as the in currency and, from [currencies[0], currencies[1]], currencies[1] as
     * the out currency.
     */
    private void selectCurrencies() {

        currencyIn = currencies.get(inIndex);
        currencyOut = exchangeOptions.get(inIndex).get(0).get(outIndex);

        // Clears the old pair's rate so that refreshBalances cannot show it before the new query
        // returns.
        if (this.exchangeInfo != null) {

            this.exchangeInfo.setRate(null);
        }
        view.updateCurrencyPair(CurrencyItem.iconOf(currencyIn),
                CurrencyItem.nameOf(currencyIn),
                CurrencyItem.iconOf(currencyOut),
                CurrencyItem.nameOf(currencyOut));
    }

    @Override
    public void onSuccess(TMessage msg) {

        // Responses that arrive after the view has lost its context are dropped.
        if (view.getHostContext() == null) {

            return;
        }
        // Dispatches on msg.what: 401 exchange info, 402 rate, 403 conversion message, 357 broker
        // accounts, 406 request finished; any other code is ignored.
        switch (msg.what) {

            case 401:

                onExchangeInfo((CurrencyExchangeInfo) msg.obj);
                break;

            case 402:

                onRateUpdated((CurrencyExchangeInfo) msg.obj);
                break;

            case 403:

                onConversionMessage((ConversionMessageInfo) msg.obj);
                break;

            case 357:

                onBrokerAccounts((BrokerAccountInfo.BrokerAccountInfoList) msg.obj);
                break;

            case 406:

                view.onRequestFinished();
                break;
        }
    }

    @Override
    public void onFailure(TMessage msg) {

        // Only two failures reach the view: a failed rate hides its spinner, and a 406 error is
        // shown unless the view reports the code as handled. Any other failure is dropped.
        switch (msg.what) {

            case 402:

                view.hideRateLoading();
                break;

            case 406:

                if (!view.hasHandledError(msg.arg1)) {

                    view.showErrorMessage(msg.getErrorMessage());
                }
                break;
        }
    }

    @Override
    public void refresh() {

        // Sends three independent requests whose responses may come back in any order. It needs
        // the pair chosen in onStart, because codeOf reads the current items.
        model.loadExchangeInfo();

        // The out currency's code is passed as the base and the in code as the quote; queryRate
        // uses the same order for the buy rate.
        model.querySellRate(CurrencyItem.codeOf(currencyOut), CurrencyItem.codeOf(currencyIn));

        model.loadAccounts();
    }

    /**
     * Code, display name and icon for one picker entry; the label entries reuse this type with
     * icon 0.
     */
    static class CurrencyItem {

        private String code, name;

        private int iconRes;

        static String codeOf(CurrencyItem item) { return item.code; }
        static String nameOf(CurrencyItem item) { return item.name; }
        static int iconOf(CurrencyItem item) { return item.iconRes; }

        public String getCode() {
            return code;
        }
        public String getName() {
            return name;
        }

        /**
         * Returns the display name, so an entry shown as text reads as its name.
         */
        @Override
        public String toString() {

            return name;
        }

        private CurrencyItem(String code, String name, int iconRes) {

            this.code = code;
            this.name = name;
            this.iconRes = iconRes;
        }
    }

    @Override
    public CurrencyItem getCurrencyIn() {

        return currencyIn;
    }

    @Override
    public void queryRate() {

        model.queryBuyRate(CurrencyItem.codeOf(getCurrencyOut()), CurrencyItem.codeOf(getCurrencyIn()));
    }

    @Override
    public void swapCurrencies() {

        // Swaps the pair in place without changing inIndex and outIndex, so the next picker choice
        // rebuilds the pair from those indexes.
        CurrencyItem temp = currencyIn;

        currencyIn = currencyOut;
        currencyOut = temp;

        if (exchangeInfo != null) {

            exchangeInfo.setRate(null);
        }
        view.updateCurrencyPair(CurrencyItem.iconOf(currencyIn),
                CurrencyItem.nameOf(currencyIn),
                CurrencyItem.iconOf(currencyOut),
                CurrencyItem.nameOf(currencyOut));

        // Balances are redrawn at once with the rate cleared above; then the shown rate is blanked
        // and a new rate is queried.
        refreshBalances();

        view.showRate(null, null);

        queryRate();
    }

    @Override
    public CurrencyItem getCurrencyOut() {

        return currencyOut;
    }

    @Override
    public void showCurrencyPicker() {

        // A fresh picker is built on every call.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(view.getHostContext(), new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                // option2 is ignored because the middle level holds a single label; options3
                // indexes that in currency's list of other currencies.
                CurrencyExchangePresenterImpl.this.inIndex = options1;
                CurrencyExchangePresenterImpl.this.outIndex = options3;
                selectCurrencies();
                refreshBalances();
                view.showRate(null, null);
                queryRate();
            }
        }).setTitleText("")
                .setSubCalSize(Gravity.CENTER)
                .setTitleSize(Gravity.CENTER)
                .setContentTextSize(15);

        OptionsPickerBuilder scrollOptions = builder.setDividerColor(view.getHostContext()
                .getResources()
                .getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.cor_picker_selected)))
                .setDividerType(WheelView.DividerType.FILL)
                .setOutSideColor(0)
                .setBgColor(view.getHostContext().getResources().getColor(ResourceUtils.getSkinColorRes(AppResources.ColorRes.white)))
                .setTitleBgColor(view.getHostContext().getResources().getColor(ResourceUtils.getSkinColorRes(AppResources.ColorRes.cor_public_title_bg)))
                .setTitleColor(view.getHostContext().getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)))
                .setSubmitColor(view.getHostContext().getResources().getColor(AppResources.ColorRes.cor_EE2F21))
                .setCancelColor(view.getHostContext().getResources().getColor(AppResources.ColorRes.cor_EE2F21))
                .setTextColorCenter(view.getHostContext().getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)))
                .isDialog(false)
                .setLabels("", "", "");

        OptionsPickerView pvOptions = scrollOptions.build();
        // Three-level data: the currency, then the exchange label, then the currencies that can
        // pair with it.
        pvOptions.setPicker(currencies, exchangeLabels, exchangeOptions);

        pvOptions.show();
    }

    @Override
    public void confirmExchange(final RequestDebtAndRateParam param) {

        // The exchange is submitted only after trade password verification succeeds; cancelling
        // does nothing.
        TradePwdDialogHelper
                .getInstance()
                .verify(view.getHostContext(), new TradePwdCallback() {

                    @Override
                    public void onSuccess() {

                        view.showLoadingMessage(view.getHostContext().getString(AppResources.StringRes.str_data_post));
                        model.submitExchange(param);
                    }

                    @Override
                    public void onCancel2() {

                    }
                });
    }

    @Override
    public ConversionMessageInfo getConversionMessage() {

        return conversionMessage;
    }

    @Override
    public void onStart() {

        // Order matters: the currency lists must exist before selectCurrencies indexes them, and
        // the pair must be set before refresh reads its codes.
        initCurrencies();
        view.initView();
        selectCurrencies();
        refresh();
    }
}
