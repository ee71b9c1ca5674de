/*
 * Works out how many shares, option contracts or crypto units an order can be placed for, using
 * account balances read from the shared static AppState, fee settings from its service-charge
 * objects, and quote data carried in a MarketBean. The public entry points first turn a HK or
 * crypto quote's currency into a market code (SESH, US or HKEX). They then pick a money figure,
 * add back what an order being modified has frozen, and subtract any fixed per-order fee. The
 * remaining money goes to minQuantity or floorQuantity, which divide it by a fee-adjusted unit
 * price and round down to a multiple of the lot step. Every call reads AppState afresh, and the
 * single instance keeps no per-call state.
 */
package com.ixsaren.jcstock.common;

import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;

import java.math.BigDecimal;

/**
 * 佣金计算器计算类
 */
public class ServiceChargeCalculator {

    /**
     * Marked volatile for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully built object.
     */
    private volatile static ServiceChargeCalculator instance;

    //小数点格式化
    static JcDecimalFormat priceFormat = new JcDecimalFormat("0.00000");

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private ServiceChargeCalculator(){

    }

    public static ServiceChargeCalculator getInstance(){

        // The first check skips locking once the instance exists, which is the common case after
        // the first call.
        if(instance == null){

            synchronized (ServiceChargeCalculator.class){

                // Checked again under the lock because two threads may both have seen null before
                // either entered the block; without this check each would create its own instance.
                if (instance == null){
                    instance = new ServiceChargeCalculator();
                }
            }

        }

        return instance;

    }

    /***************************** 佣金费率计算 ***********************************/

    /**
     *计算加权平均的保证金的抵押折率
     * @param marketBean 当前行情数据
     * @return 保证金加权折率
     */
    public Double marginImpawnRate(MarketBean marketBean){

        // Stays null unless the stock's margin flag is exactly 1 and margin info is present, so
        // the method then falls back to a full rate.
        String margin = null;

        //如果是可保证金交易的话
        if (marketBean != null && marketBean.getStockInfo().getMargin() != null && marketBean.getStockInfo().getMargin() == 1) {

            if (marketBean.getMarginInfo() != null) {
                margin = marketBean.getMarginInfo().getImpawnRate();
            }
        }

        // Converts a percentage string to a fraction, for example "60" gives 0.6. A missing rate
        // is treated as 100, giving 1.0, so dividing by the result then leaves the amount
        // unchanged.
        return BigDecimalUtils.multiply(margin != null ? Double.valueOf(margin) : 100D, 0.01);
    }

    /**
     * 通过货币组合当前货币可用金额
     * @param currency
     * @param isMargin
     * @return
     */
    public Double currencyAvailable(String currency,boolean isMargin){

        // Returns null, not zero, when there are no sub-accounts, so callers can tell "unknown"
        // apart from "nothing available".
        if (AppState.getAccountInfoList(isMargin) == null) {
            return null;
        }
        // Turns an exchange or currency code into a sub-account key: CN markets give T_CNH, US
        // markets give T_USD, and everything else, including unknown codes, falls to T_HKD.
        currency = AppSession.isCnMarket(currency) ? "T_CNH" : AppSession.isUsMarket(currency) ? "T_USD" : "T_HKD";
        BrokerAccountInfo brokerSubAccountInfo = TradeFormatUtils.findAccountByCurrency(AppState.getAccountInfoList(isMargin), currency);
        if(brokerSubAccountInfo == null){
            return null;
        }
        Double currencyAvailable;
        if(isMargin){
            // On a margin account the amount is capped by the headroom left under the position
            // limit, for example min(50,000, 80,000 − 45,000) = 35,000.
            currencyAvailable = Math.min(brokerSubAccountInfo.getAvailable(),brokerSubAccountInfo.getPositionLimit() - brokerSubAccountInfo.getStockAssets());
        }else{
            currencyAvailable = brokerSubAccountInfo.getAvailable();
        }
        return currencyAvailable;
    }

    /**
     * 通过货币组合当前货币可提取金额
     * @param currency
     * @param isMargin
     * @return
     */
    public Double currencyAvailableFund(String currency,boolean isMargin){

        // Same lookup as currencyAvailable, but it reads the withdrawable figure instead of the
        // available one.
        if (AppState.getAccountInfoList(isMargin) == null) {
            return null;
        }

        currency = AppSession.isCnMarket(currency) ? "T_CNH" : AppSession.isUsMarket(currency) ? "T_USD" : "T_HKD";
        BrokerAccountInfo brokerSubAccountInfo = TradeFormatUtils.findAccountByCurrency(AppState.getAccountInfoList(isMargin), currency);

        if(brokerSubAccountInfo == null){
            return null;
        }
        Double currencyAvailableFund;
        if(isMargin){
            // Same position-limit cap as in currencyAvailable: the withdrawable amount is reduced
            // to position limit minus stock assets when that is smaller.
            currencyAvailableFund = Math.min(brokerSubAccountInfo.getAvailablefund(),brokerSubAccountInfo.getPositionLimit() - brokerSubAccountInfo.getStockAssets());
        }else{
            currencyAvailableFund = brokerSubAccountInfo.getAvailablefund();
        }
        return currencyAvailableFund;
    }

    /**
     * 计算标的交易规则数量
     * @param isMargin
     * @param price 报价
     * @param marketBean
     * @param minPriceUnit
     * @return
     */
    public Double calcOrderAmount(boolean isMargin, Double price, MarketBean marketBean, BigDecimal minPriceUnit, OrderStatus orderStatus) {

        // Returns null when any input needed for sizing is missing, or when the account-level
        // available fund is unknown.
        if(marketBean == null || marketBean.getStockInfo() == null || price == null || marketBean.getStockInfo().getExchange() == null || availableFund(isCrypto(marketBean.getExchange())) == null){
            return null;
        }

        // The crypto test of the exchange is passed as the isMargin argument of every account
        // lookup below, so crypto quotes read the account data kept under that flag.
        boolean isMarginFee = isCrypto(marketBean.getExchange());
        String exchange = marketBean.getExchange();

        // HK and crypto quotes are re-keyed by their trading currency: CNY goes to SESH, USD to US
        // and HKD to HKEX. This code then decides which fee branch and which sub-account apply
        // further down.
        if(AppSession.isHkMarket(exchange)){
            /**
             * 港股通类
             */
            if(marketBean.getStockInfo().getCurrency_code() == null){
                exchange = marketBean.getExchange();
            } else if(StringUtils.isEqual("CNY",marketBean.getStockInfo().getCurrency_code())){
                exchange = "SESH";
            } else if(StringUtils.isEqual("USD", marketBean.getStockInfo().getCurrency_code())){
                exchange = "US";
            } else if(StringUtils.isEqual("HKD", marketBean.getStockInfo().getCurrency_code())){
                exchange = "HKEX";
            } else {
                // A currency outside the three handled ones yields a quantity of 0 rather than
                // null.
                return 0D;
            }

        } else if(AppSession.isCryptoMarket(exchange)) {

            //加密货币通类
            if (marketBean.getCryptoInfo().getCurrency() == null) {
                exchange = marketBean.getExchange();
            } else if (StringUtils.isEqual("CNY", marketBean.getCryptoInfo().getCurrency())) {
                exchange = "SESH";
            } else if (StringUtils.isEqual("USD", marketBean.getCryptoInfo().getCurrency())) {
                exchange = "US";
            } else if (StringUtils.isEqual("HKD", marketBean.getCryptoInfo().getCurrency())) {
                exchange = "HKEX";
            } else {
                return 0D;
            }
        }

        // A non-null order status means an existing order is being modified, so the amount it
        // already froze is added back by the helpers.
        boolean isOrderStatus = orderStatus != null;

        //保证金可用金额
        if(isMargin){
            // On margin, three money figures are compared: the per-currency fund, the withdrawable
            // fund, and available money divided by the finance factor, for example 10,000 / 0.5 =
            // 20,000.
            Double currencyFund = currencyFund(exchange,isMarginFee);
            Double currencyAvailableFund = currencyAvailableFund(exchange,isMarginFee);

            Double currencyAvailable = currencyAvailable(exchange,isMarginFee);
            Double maxQuantity = BigDecimalUtils.divide(currencyAvailable, financeImpawnRate(marketBean),10);

            // calcMaxSellQuantity is used only when the fund is at least the withdrawable amount
            // and strictly above maxQuantity, for example fund 30,000, withdrawable 25,000,
            // maxQuantity 20,000. Every other case ends in calcBuyQuantity.
            if(currencyAvailableFund <= currencyFund && currencyFund <= maxQuantity){
                return calcBuyQuantity(exchange,isOrderStatus,price,marketBean,minPriceUnit,orderStatus);
            }else if(currencyFund >= currencyAvailableFund && currencyFund >= maxQuantity){
                return calcMaxSellQuantity(exchange,isOrderStatus,price,marketBean,minPriceUnit,orderStatus);
            }else if (currencyFund <= currencyAvailableFund){
                return calcBuyQuantity(exchange,isOrderStatus,price,marketBean,minPriceUnit,orderStatus);
            }
            return calcBuyQuantity(exchange,isOrderStatus,price,marketBean,minPriceUnit,orderStatus);
        }else{
            //现金可用金额
            Double currencyFund = currencyFund(exchange,isMarginFee);
            Double currencyAvailableFund = currencyAvailableFund(exchange,isMarginFee);

            // For cash, a fund no larger than the withdrawable amount sizes from the per-currency
            // fund; otherwise calcSellQuantity sizes from the account-level available fund.
            if(currencyFund <= currencyAvailableFund){
                return calcBuyQuantity(exchange,isOrderStatus,price,marketBean,minPriceUnit,orderStatus);
            }else{
                return calcSellQuantity(exchange,isOrderStatus,price,marketBean,minPriceUnit,orderStatus);
            }
        }
    }

    /**
     * 修改使用指定货币计算类
     * @param requestResult 服务器返回数据
     * @param marketBean 当前行情数据
     * @param minPriceUnit 最小变动金额
     * @return decimal 修正数
     */
    public Double calcAmountByCurrency(Double requestResult, MarketBean marketBean, BigDecimal minPriceUnit,OrderStatus orderStatus) {

        // Unlike calcOrderAmount, this method does not check for null first, so marketBean and its
        // stock info must be present.
        Double orderAmount = 0D;

        String exchange = marketBean.getExchange();

        if(AppSession.isHkMarket(exchange)){
            /**
             * 港股通类
             */
            if(marketBean.getStockInfo().getCurrency_code() == null){
                exchange = marketBean.getExchange();
            } else if(StringUtils.isEqual("CNY",marketBean.getStockInfo().getCurrency_code())){
                exchange = "SESH";
            } else if(StringUtils.isEqual("USD", marketBean.getStockInfo().getCurrency_code())){
                exchange = "US";
            } else if(StringUtils.isEqual("HKD", marketBean.getStockInfo().getCurrency_code())){
                exchange = "HKEX";
            } else {
                return orderAmount;
            }

        } else if(AppSession.isCryptoMarket(exchange)) {

            //加密货币通类
            if (marketBean.getCryptoInfo().getCurrency() == null) {
                exchange = marketBean.getExchange();
            } else if (StringUtils.isEqual("CNY", marketBean.getCryptoInfo().getCurrency())) {
                exchange = "SESH";
            } else if (StringUtils.isEqual("USD", marketBean.getCryptoInfo().getCurrency())) {
                exchange = "US";
            } else if (StringUtils.isEqual("HKD", marketBean.getCryptoInfo().getCurrency())) {
                exchange = "HKEX";
            } else {
                return orderAmount;
            }
        }

        // The server result is passed in the price position of calcSellQuantity, so it is the
        // divisor that turns money into a count.
        orderAmount = calcSellQuantity(exchange, orderStatus != null, requestResult, marketBean, minPriceUnit,orderStatus);

        return orderAmount;
    }

    /**
     * 按账户可提取金额计算最大张数
     * @param isUpdateStatus 是否为修改订单
     * @param price 报价
     * @param currency 货币币种
     * @param marketBean 货币数据
     * @param mPrecision 修正数
     * @return 张数
     */
    private Double calcSellQuantity(String currency, boolean isUpdateStatus, Double price, MarketBean marketBean, BigDecimal mPrecision, OrderStatus orderStatus) {

        //订单状态被冻结金额
        Double orderAmount = 0D;

        // The crypto test here uses the stock info's exchange, not the quote's exchange that the
        // callers re-keyed.
        StockInfo stockInfo = marketBean.getStockInfo();
        boolean isCrypto = isCrypto(stockInfo.getExchange());

        // When an order is being modified, its frozen amount is added to the money available,
        // because that money comes back if the order is replaced.
        if(isUpdateStatus){
            orderAmount = pendingAmount(orderStatus);
        }

        //可修改金额
        Double modifyAmount;

        //数字货币交易
        if(isCrypto){
            // The crypto path converts the account fund by the rate and then adds the frozen
            // amount, for example 7,800 / 7.8 + 200 = 1,200. The count is then capped by the
            // coin's maximum trade quantity when one is set.
            double quantity = minQuantity(currency,BigDecimalUtils.add(BigDecimalUtils.divide(availableFund(isCrypto),currencyExchangeRate(currency,isCrypto),10),orderAmount),price,mPrecision,stockInfo);
            modifyAmount = quantity;
            if(marketBean.getCryptoInfo() != null && marketBean.getCryptoInfo().getMaxTradeQty() != null){
                modifyAmount = Math.min(quantity,marketBean.getCryptoInfo().getMaxTradeQty().doubleValue());
            }
        } else if(AppSession.isHkMarket(currency)){
            // HK sizing uses the fund without any rate conversion and subtracts the fixed HK fee
            // once per order.
            modifyAmount = minQuantity(currency,BigDecimalUtils.subtract(BigDecimalUtils.add(availableFund(isCrypto).doubleValue(),orderAmount.doubleValue()),hkFee().doubleValue()),price,mPrecision,stockInfo);
        } else if(AppSession.isUsMarket(currency)){
            // For US, the fund is converted first and the frozen amount is added after conversion;
            // the platform fee is then subtracted.
            modifyAmount = minQuantity(currency,BigDecimalUtils.subtract(BigDecimalUtils.add(BigDecimalUtils.divide(availableFund(isCrypto).doubleValue(),currencyExchangeRate(currency,isCrypto).doubleValue(),10),orderAmount.doubleValue()),platformFee(stockInfo).doubleValue()),price,mPrecision,stockInfo);
        } else{
            // For other markets, the frozen amount is added before dividing by the rate, and no
            // fixed fee is taken.
            modifyAmount = minQuantity(currency,BigDecimalUtils.divide(BigDecimalUtils.add(availableFund(isCrypto).doubleValue(),orderAmount.doubleValue()),currencyExchangeRate(currency,isCrypto).doubleValue(),10),price,mPrecision,stockInfo);
        }

        return modifyAmount;
    }

    /**
     * 按保证金与可提取金额计算最大张数
     * @param currency 货币
     * @param isUpdateStatus 是否为修改订单
     * @param price 价格
     * @param marketBean 货币相关数据
     * @param mPrecision 修正数
     * @return 最大张数
     */
    private Double calcMaxSellQuantity(String currency, boolean isUpdateStatus, Double price, MarketBean marketBean, BigDecimal mPrecision,OrderStatus orderStatus) {

        // Rounds the price through the five-decimal pattern and parses it back, so sizing uses the
        // same rounded price that is formatted for the order.
        price = Double.valueOf(priceFormat.format(price));

        Double amount = 0D;
        Double frozenFee = 0D;
        Double frozenMargin;

        // As in the callers, the crypto test selects which account data the lookups below read.
        boolean isMargin = isCrypto(marketBean.getExchange());

        if(isUpdateStatus){
            amount = pendingAmount(orderStatus);
            frozenMargin = frozenMargin(orderStatus);
            frozenFee = frozenFee(orderStatus);
        }else{
            // With no order being modified there is nothing frozen, so frozen margin and frozen
            // fee stay at zero.
            frozenMargin = amount;
        }

        //张数 = min(融资可用金额, 可提取金额 + 信用额度)
        double quantity = Math.min(BigDecimalUtils.divide(BigDecimalUtils.add(BigDecimalUtils.add(currencyAvailable(currency,isMargin).doubleValue(),
                BigDecimalUtils.multiply(frozenMargin.doubleValue(),financeImpawnRate(marketBean).doubleValue())),frozenFee.doubleValue()),financeImpawnRate(marketBean).doubleValue(),10),
                BigDecimalUtils.add(BigDecimalUtils.add(currencyAvailableFund(currency,isMargin).doubleValue(),currencyCredit(currency,isMargin).doubleValue()),amount.doubleValue()));

        // quantity is still money here, not a count. For example, available 9,000 with a finance
        // factor of 0.6 gives 15,000, while withdrawable 8,000 plus credit 5,000 gives 13,000, so
        // 13,000 is carried forward.
        Double opt;

        //数字货币交易
        if(isMargin){
            // The crypto path sizes through minQuantity's crypto branch and applies the same
            // max-trade-quantity cap as the other methods.
            double cryptoQuantity = minQuantity(currency,quantity,price,mPrecision,marketBean.getStockInfo());
            opt = cryptoQuantity;
            if(marketBean.getCryptoInfo() != null && marketBean.getCryptoInfo().getMaxTradeQty() != null){
                opt = Math.min(cryptoQuantity,marketBean.getCryptoInfo().getMaxTradeQty().doubleValue());
            }
            return opt;
        }

        //股票类处理方式
        boolean isOperateInHk = AppSession.isHkMarket(currency);

        // This method applies no exchange-rate conversion. Only the fixed HK or US fee is taken
        // off, and other markets pass the money through unchanged.
        if (isOperateInHk) {
            opt = minQuantity(currency,BigDecimalUtils.subtract(quantity,hkFee().doubleValue()),price,mPrecision,marketBean.getStockInfo());
        }else if(AppSession.isUsMarket(currency)){
            opt = minQuantity(currency,BigDecimalUtils.subtract(quantity,platformFee(marketBean.getStockInfo()).doubleValue()),price,mPrecision,marketBean.getStockInfo());
        }else{
            opt = minQuantity(currency,quantity,price,mPrecision,marketBean.getStockInfo());
        }

        return opt;
    }

    /**
     * 计算最大买入张数
     * @param price 股票价格
     * @param isUpdateStatus 是否为修改订单
     * @param currency 货币
     * @param mPrecision 修正数
     * @param marketBean 货币相关数据
     * @return 买入张数
     */
    private Double calcBuyQuantity(String currency, boolean isUpdateStatus, Double price, MarketBean marketBean, BigDecimal mPrecision, OrderStatus orderStatus){

        // Zero unless an order is being modified, in which case it holds that order's frozen
        // amount.
        Double amount = 0D;

        if(isUpdateStatus){
            amount = pendingAmount(orderStatus);
        }

        StockInfo stockInfo = marketBean.getStockInfo();
        boolean isCrypto = isCrypto(stockInfo.getExchange());

        //操作资金可用
        Double fund = BigDecimalUtils.add(currencyFund(currency,isCrypto),amount);

        // The money sized here is the per-currency sub-account fund plus the frozen amount, with
        // no rate conversion applied.
        Double quantity;

        boolean isOperateInHk = AppSession.isHkMarket(currency);

        // Crypto takes no fixed fee at this point, because minQuantity subtracts the crypto
        // minimum trade fee itself.
        if(isCrypto){

            //货币类型处理方式
            quantity = minQuantity(currency,fund,price,mPrecision,stockInfo);

            if(marketBean.getCryptoInfo() != null && marketBean.getCryptoInfo().getMaxTradeQty() != null){
                quantity = Math.min(quantity,marketBean.getCryptoInfo().getMaxTradeQty().doubleValue());
            }

            return quantity;
        }else if(isOperateInHk){

            //港股类型处理方式
            fund = BigDecimalUtils.subtract(fund,hkFee());
            // The fixed HK fee is subtracted once from the money before it is divided by the
            // per-share cost.
            quantity = minQuantity(currency,fund,price,mPrecision,stockInfo);
            return quantity;
        }else if(AppSession.isUsMarket(currency)){
            //美股类型处理方式
            fund = BigDecimalUtils.subtract(fund,platformFee(stockInfo));
            // The US platform fee is a per-order amount, so it comes off the money before sizing
            // rather than off each share.
            quantity = minQuantity(currency,fund,price,mPrecision,stockInfo);
            return quantity;
        }

        // Markets other than HK and US, such as SESH, take no fixed fee; their percentage rate is
        // applied inside minQuantity.
        quantity = minQuantity(currency,fund,price,mPrecision,stockInfo);

        return quantity;
    }


    /**
     *计算资金最小值
     * @param currency 货币
     * @param fund 资金
     * @param price 报价
     * @param mPrecision
     * @return 最大张数
     */
    private double minQuantity(String currency,Double fund,Double price, BigDecimal mPrecision, StockInfo stockInfo) {

        // Returns 0 whenever the fund, the price or the step is null, so callers always get a
        // number back.
        double quantity = 0D;
        if (fund != null && price != null && mPrecision != null) {

            // The crypto branch is chosen from the stock info's exchange, while the fee currency
            // comes from the re-keyed currency argument.
            if(AppSession.isCryptoMarket(stockInfo.getExchange())){

                //加密货币的最低交易费
                double minFee = AppSession.isUsMarket(currency) ? usTradeMinFee() : hkTradeMinFee();
                // Takes off the minimum trade fee, then divides by the price and floors to whole
                // steps. For example fund 1,000, fee 5, price 100 and step 0.01 give 995 steps,
                // which is 9.95 units.
                double availableFund = BigDecimalUtils.subtract(fund,minFee);
                quantity = Math.floor(BigDecimalUtils.divide(BigDecimalUtils.divide(availableFund,price,10),mPrecision.doubleValue(),10));
                quantity = BigDecimalUtils.multiply(quantity,mPrecision.doubleValue());

                double platformRate = BigDecimalUtils.multiply(price,BigDecimalUtils.add(1,zeroRate()));
                // The second bound divides the whole fund by the price times one plus zeroRate;
                // zeroRate is 0, so it is 1,000 / 100 = 10.00, and the smaller value, 9.95, is
                // kept.
                quantity = Math.min(quantity,BigDecimalUtils.multiply(Math.floor(BigDecimalUtils.divide(BigDecimalUtils.divide(fund,platformRate,10),mPrecision.doubleValue(),10)),mPrecision.doubleValue()));
                return quantity;

            }

            //收取的费用
            Double clearFee;

            // US costs add a flat clearing fee per unit to the price, with a separate fee for
            // options. HK and other markets instead scale the price by one plus their fee rate.
            if(AppSession.isUsMarket(currency)) {
                if(StockViewUtils.isOption(stockInfo)) {
                    clearFee = BigDecimalUtils.add(price, usOptionClearFee());
                }else {
                    clearFee = BigDecimalUtils.add(price, usClearFee());
                }
            }else if(AppSession.isHkMarket(currency)){
                clearFee = BigDecimalUtils.multiply(price,BigDecimalUtils.add(1,hkFeeRate()));
            }else {
                clearFee = BigDecimalUtils.multiply(price, BigDecimalUtils.add(1, cnFeeRate()));
            }

            // Worked example for HK: fund 10,000, price 9.9, rate 0.001 give a cost of 9.9099 per
            // share and 1,009.09 shares; with a step of 100 that floors to 10 lots, so 1,000
            // shares. Money below zero gives zero or a negative count, since floor rounds
            // downward.
            quantity = Math.floor(BigDecimalUtils.divide(BigDecimalUtils.divide(fund, clearFee,10), mPrecision.doubleValue(),10));
            quantity = BigDecimalUtils.multiply(quantity, mPrecision.doubleValue());
        }
        return quantity;
    }

    /**
     *购买数量是否满足条件
     * @param fund 资金
     * @param price 报价
     * @param mPrecision
     * @return 张数
     */
    private double floorQuantity(Double fund,Double price, BigDecimal mPrecision, StockInfo stockInfo) {

        // Works like the non-crypto part of minQuantity, but the market is taken from the stock
        // info's own exchange instead of a re-keyed currency, and there is no crypto branch.
        String exchange = stockInfo.getExchange();

        double quantity = 0D;
        if (fund != null && price != null && mPrecision != null) {

            //收取的费用
            Double clearFee;

            if(AppSession.isUsMarket(exchange)) {
                if(StockViewUtils.isOption(stockInfo)) {
                    clearFee = BigDecimalUtils.add(price, usOptionClearFee());
                }else {
                    clearFee = BigDecimalUtils.add(price, usClearFee());
                }
            }else if(AppSession.isHkMarket(exchange)){
                clearFee = BigDecimalUtils.multiply(price,BigDecimalUtils.add(1,hkFeeRate()));
            }else {
                clearFee = BigDecimalUtils.multiply(price, BigDecimalUtils.add(1, cnFeeRate()));
            }

            // Worked example for US: fund 5,000, price 49.99 and clearing fee 0.01 give a cost of
            // 50.00 per share, so 100 shares with a step of 1.
            quantity = Math.floor(BigDecimalUtils.divide(BigDecimalUtils.divide(fund, clearFee,10), mPrecision.doubleValue(),10));
            quantity = BigDecimalUtils.multiply(quantity, mPrecision.doubleValue());
        }
        return quantity;

    }

    /**
     * 计算买入最大张数 - 普通流程
     * @param isMargin
     * @param price
     * @param marketBean
     * @param mPrecision
     * @param orderStatus
     * @return
     */
    public Double calcBuyAmount(boolean isMargin, Double price, MarketBean marketBean, BigDecimal mPrecision, OrderStatus orderStatus){

        // Uses the same null guard as calcOrderAmount, returning null when any needed input is
        // missing.
        if(marketBean == null || marketBean.getStockInfo() == null || price == null || marketBean.getStockInfo().getExchange() == null || availableFund(isCrypto(marketBean.getExchange())) == null){
            return null;
        }

        isCrypto(marketBean.getExchange());
        // The re-keying below matches calcOrderAmount, so the same quote lands in the same market
        // branch in both methods.
        String exchange = marketBean.getExchange();

        if(AppSession.isHkMarket(exchange)){
            /**
             * 港股通类
             */
            if(marketBean.getStockInfo().getCurrency_code() == null){
                exchange = marketBean.getExchange();
            } else if(StringUtils.isEqual("CNY",marketBean.getStockInfo().getCurrency_code())){
                exchange = "SESH";
            } else if(StringUtils.isEqual("USD", marketBean.getStockInfo().getCurrency_code())){
                exchange = "US";
            } else if(StringUtils.isEqual("HKD", marketBean.getStockInfo().getCurrency_code())){
                exchange = "HKEX";
            } else {
                return 0D;
            }

        }else if(AppSession.isCryptoMarket(exchange)) {

            //加密货币通类
            if (marketBean.getCryptoInfo().getCurrency() == null) {
                exchange = marketBean.getExchange();
            } else if (StringUtils.isEqual("CNY", marketBean.getCryptoInfo().getCurrency())) {
                exchange = "SESH";
            } else if (StringUtils.isEqual("USD", marketBean.getCryptoInfo().getCurrency())) {
                exchange = "US";
            } else if (StringUtils.isEqual("HKD", marketBean.getCryptoInfo().getCurrency())) {
                exchange = "HKEX";
            } else {
                return 0D;
            }
        }

        boolean isOrderStatus = orderStatus != null;

        // This method never sizes from calcBuyQuantity: margin orders use the
        // margin-and-withdrawable bound, and cash orders use the account-level fund.
        if(isMargin){
            return calcMaxSellQuantity(exchange,isOrderStatus,price,marketBean,mPrecision,orderStatus);
        }
        return calcSellQuantity(exchange,isOrderStatus,price,marketBean,mPrecision,orderStatus);
    }

    /**
     *
     * @param isMargin
     * @return
     */
    public Double availableBuyingPower(boolean isMargin){
        // Returns null if the account or either buying-power figure is missing. Otherwise it
        // returns pre minus used, for example 50,000 − 12,000 = 38,000, which goes negative when
        // more has been used than was available.
        if (AppState.getAccountInfo(isMargin) == null || AppState.getAccountInfo(isMargin).getPreBuyingPower() == null || AppState.getAccountInfo(isMargin).getUsedBuyingPower() == null) {
            return null;
        }
        return AppState.getAccountInfo(isMargin).getPreBuyingPower()-AppState.getAccountInfo(isMargin).getUsedBuyingPower();
    }

    /**
     * Reads the fund of the primary broker account, returning null when that account or its fund
     * is missing.
     */
    public Double fund(){
        if(AppState.primaryBrokerAccount == null || AppState.primaryBrokerAccount.getFund() == null){
            return null;
        }

        return AppState.primaryBrokerAccount.getFund();
    }

    /**
     * 计算最大买入张数 - 普通流程
     * @param isMargin
     * @param price
     * @param stockInfo
     * @param mPrecision
     * @param orderStatus
     * @return
     */
    public Double maxBuyQuantity(boolean isMargin, Double price, StockInfo stockInfo, BigDecimal mPrecision, OrderStatus orderStatus){

        // Stays null for margin orders whose exchange is neither HK nor US, because no branch
        // below assigns it.
        Double result = null;

        // The account check here always uses the non-crypto account, whatever the stock's
        // exchange.
        if(availableFund(false) == null || stockInfo == null || price == null){
            return null;
        }

        boolean isMarginFee = isCrypto(stockInfo.getExchange());
        String exchange = stockInfo.getExchange();

        price = Double.valueOf(priceFormat.format(price));
        // Buying power is read from the account data selected by the crypto test of the exchange.
        Double availableBuyingPower = availableBuyingPower(isMarginFee);

        if(isMargin){
            Double frozenMoney = pendingAmount(orderStatus);

            if(AppSession.isHkMarket(exchange)){
                // Buying power is divided by the rate and the frozen amount is added before the HK
                // fee is taken. For example 78,000 / 7.8 + 500 − 50 = 10,450.
                result = floorQuantity(BigDecimalUtils.subtract(BigDecimalUtils.add(BigDecimalUtils.divide(availableBuyingPower,currencyExchangeRate(exchange,isMarginFee),10),frozenMoney),hkFee()),price,mPrecision,stockInfo);

            }else if(AppSession.isUsMarket(exchange)){
                result = floorQuantity(BigDecimalUtils.subtract(BigDecimalUtils.add(BigDecimalUtils.divide(availableBuyingPower,currencyExchangeRate(exchange,isMarginFee),10),frozenMoney),platformFee(stockInfo)),price,mPrecision,stockInfo);

            }

        }else{

            // The cash path adds no frozen amount, even when an order status is given.
            if(AppSession.isHkMarket(exchange)){
                result = floorQuantity(BigDecimalUtils.subtract(BigDecimalUtils.divide(availableBuyingPower, currencyExchangeRate(exchange, isMarginFee), 10), hkFee()), price, mPrecision, stockInfo);
            }else if(AppSession.isUsMarket(exchange)){
                result = floorQuantity(BigDecimalUtils.subtract(BigDecimalUtils.divide(availableBuyingPower, currencyExchangeRate(exchange, isMarginFee), 10), platformFee(stockInfo)), price, mPrecision, stockInfo);
            }else{
                result = floorQuantity(BigDecimalUtils.divide(availableBuyingPower, currencyExchangeRate(exchange, isMarginFee), 10),price,mPrecision,stockInfo);
            }
        }

        return result;
    }

    /**
     * 根据可提金额计算可买数量
     */
    public Double maxBuyQuantityByFund(Double price, MarketBean marketBean, BigDecimal mPrecision, OrderStatus orderStatus){

        // Null is returned for missing inputs, and also for a modified order on a market that is
        // neither HK nor US.
        Double result = null;

        if(marketBean == null || marketBean.getStockInfo() == null){
            return null;
        }

        String exchange = marketBean.getExchange();
        boolean isMarginFee = isCrypto(exchange);

        // Buying power must be known even though the sizing below uses fund() instead.
        if(availableBuyingPower(isMarginFee) == null){
            return null;
        }

        boolean isUpdateStatus = orderStatus != null;

        price = Double.valueOf(priceFormat.format(price));
        Double fund = fund();
        if(isUpdateStatus){
            Double frozenMoney = pendingAmount(orderStatus);

            // In the modify branch, the HK test reads the stock info's exchange, while the US test
            // and the rate lookup read the quote's exchange.
            if(AppSession.isHkMarket(marketBean.getStockInfo().getExchange())){
                result = floorQuantity(BigDecimalUtils.subtract(BigDecimalUtils.add(BigDecimalUtils.divide(fund, currencyExchangeRate(exchange, isMarginFee), 10), frozenMoney), hkFee()), price, mPrecision, marketBean.getStockInfo());
            }else if(AppSession.isUsMarket(exchange)){
                result = floorQuantity(BigDecimalUtils.subtract(BigDecimalUtils.add(BigDecimalUtils.divide(fund, currencyExchangeRate(exchange, isMarginFee), 10), frozenMoney), platformFee(marketBean.getStockInfo())), price, mPrecision,marketBean.getStockInfo());
            }
        }else{
            if(AppSession.isHkMarket(exchange)){
                result = floorQuantity(BigDecimalUtils.subtract(BigDecimalUtils.divide(fund, currencyExchangeRate(exchange, isMarginFee), 10), hkFee()), price, mPrecision, marketBean.getStockInfo());
            }else if(AppSession.isUsMarket(exchange)){
                result = floorQuantity(BigDecimalUtils.subtract(BigDecimalUtils.divide(fund, currencyExchangeRate(exchange, isMarginFee), 10), platformFee(marketBean.getStockInfo())), price, mPrecision, marketBean.getStockInfo());
            }else{
                result = floorQuantity(BigDecimalUtils.divide(fund, currencyExchangeRate(exchange, isMarginFee), 10),price,mPrecision,marketBean.getStockInfo());
            }
        }

        return result;
    }

    /**
     * 根据购买力计算美股可买数量
     * @param isMargin
     * @param price
     * @param currencyType
     * @param mPrecision
     * @param stockInfo
     * @param orderStatus
     * @return
     */
    public Double maxCashQuantity(boolean isMargin, Double price, String currencyType, BigDecimal mPrecision, MarketBean stockInfo, OrderStatus orderStatus) {
        // Only a currency type that is US and not HK produces a number; every other currency type
        // returns null.
        if (availableBuyingPower(isCrypto(currencyType)) == null) {
            return null;
        }

        price = Double.valueOf(priceFormat.format(price));
        Double result = null;
        // On margin, the buying power is converted by the rate, then the order's frozen fee and
        // frozen amount are added and the platform fee is subtracted.
        if(isMargin){
            if(!AppSession.isHkMarket(currencyType) && AppSession.isUsMarket(currencyType)){
                //美股
                Double frozenMoney = pendingAmount(orderStatus);
                Double frozenFee = frozenFee(orderStatus);
                result = floorQuantity(BigDecimalUtils.subtract(BigDecimalUtils.add(BigDecimalUtils.add(BigDecimalUtils.divide(availableBuyingPower(isCrypto(currencyType)), currencyExchangeRate(currencyType,isCrypto(currencyType)),10),frozenFee),frozenMoney),platformFee(stockInfo.getStockInfo())),price,mPrecision,stockInfo.getStockInfo());
            }

        }else{

            if(!AppSession.isHkMarket(currencyType) && AppSession.isUsMarket(currencyType)){
                //美股
                result = floorQuantity(BigDecimalUtils.subtract(availableBuyingPower(isCrypto(currencyType)),platformFee(stockInfo.getStockInfo())),price,mPrecision,stockInfo.getStockInfo());
            }

        }
        return result;
    }

    /**
     * Account-level counterpart of currencyFund: on margin the available fund is capped at
     * position limit minus stock assets, for example min(30,000, 100,000 − 85,000) = 15,000.
     */
    public Double availableFund(boolean isMargin){
        if (isMargin) {
            if (AppState.getAccountInfo(isMargin) == null || AppState.getAccountInfo(isMargin).getAvailablefund() == null) {
                return null;
            }
            return Math.min(AppState.getAccountInfo(isMargin).getAvailablefund(), AppState.getAccountInfo(isMargin).getPositionLimit() - AppState.getAccountInfo(isMargin).getStockAssets());
        } else {
            if (AppState.getAccountInfo(isMargin) == null || AppState.getAccountInfo(isMargin).getAvailablefund() == null) {
                return null;
            }
            return AppState.getAccountInfo(isMargin).getAvailablefund();
        }
    }

    /**
     * Returns the account's available amount, or null when the account or that figure is missing.
     */
    public Double availableAmount(boolean isMargin){
        if(AppState.getAccountInfo(isMargin) == null || AppState.getAccountInfo(isMargin).getAvailable() == null){
            return null;
        }
        return AppState.getAccountInfo(isMargin).getAvailable();
    }

    /**
     * 根据标的持仓计算可开仓的认购期权张数，认沽期权为0
     */
    public Integer coveredCallQuantity(BrokerAccountInfo.BrokerAccountInfoList accountInfoList, MarketBean marketBean){
        // Returns null when inputs are missing, and returns 0 for puts or when no position in the
        // underlying is found.
        if(accountInfoList == null || marketBean == null || marketBean.getRelatedStock() == null){
            return null;
        }

        if(StringUtils.isEqual(marketBean.getStockInfo().getSubType(), "Put")){
            return 0;
        }

        // Looks for a position in the underlying stock, not in the option itself, because calls
        // are covered by the shares held.
        AppPosition position = TradeFormatUtils.findPosition(accountInfoList, marketBean.getRelatedStock().getCode(), marketBean.getRelatedStock().getExchange());
        if(position != null && position.getCanCloseShare() != null && TradeFormatUtils.getContractShares(marketBean) != null){
            // Both values are truncated to integers and then divided with integer division, for
            // example 350 closable shares / 100 shares per contract = 3 contracts.
            return position.getCanCloseShare().intValue() / TradeFormatUtils.getContractShares(marketBean).intValue();
        }
        return 0;
    }

    /**
     * Works only when the stock's finance flag is exactly 1 and finance info is present; otherwise
     * the impawn rate counts as 0.
     */
    public Double financeImpawnRate(MarketBean marketBean){
        String financeImpawn = null;
        if (marketBean != null && marketBean.getStockInfo() != null && marketBean.getStockInfo().getFinanc() != null && marketBean.getStockInfo().getFinanc() == 1) {
            if (marketBean.getFinanceInfo() != null) {
                financeImpawn = marketBean.getFinanceInfo().getImpawnRate();
            }
        }

        // Returns one minus the impawn percentage as a fraction, for example "30" gives 0.7. With
        // no rate the result is 1.0.
        return BigDecimalUtils.subtract(1.0, BigDecimalUtils.multiply(financeImpawn != null ? Double.valueOf(financeImpawn) : 0D, 0.01));
    }

    /**
     * Never returns null: a missing account list, sub-account or credit value all give 0.
     */
    public Double currencyCredit(String currency,boolean isMargin){
        Double credit = 0D;
        if (AppState.getAccountInfoList(isMargin) != null) {
            currency = AppSession.isCnMarket(currency) ? "T_CNH" : AppSession.isUsMarket(currency) ? "T_USD" : "T_HKD";
            BrokerAccountInfo brokerSubAccountInfo = TradeFormatUtils.findAccountByCurrency(AppState.getAccountInfoList(isMargin), currency);
            if(brokerSubAccountInfo == null){
                return credit;
            }

            if(brokerSubAccountInfo.getCredit() != null){
                return brokerSubAccountInfo.getCredit();
            }
        }

        return credit;
    }

    public Double currencyFund(String currency,boolean isMargin){
        if (AppState.getAccountInfoList(isMargin) != null) {
            // Unlike currencyAvailable and currencyCredit, the keys here have no T_ prefix, so it
            // looks up the CNH, USD or HKD entries.
            currency = AppSession.isCnMarket(currency) ? "CNH" : AppSession.isUsMarket(currency) ? "USD" : "HKD";
            BrokerAccountInfo brokerSubAccountInfo = TradeFormatUtils.findAccountByCurrency(AppState.getAccountInfoList(isMargin), currency);
            if(brokerSubAccountInfo == null){
                return null;
            }

            Double currencyFund;
            if(isMargin){
                currencyFund = Math.min(brokerSubAccountInfo.getAvailablefund(),brokerSubAccountInfo.getPositionLimit() - brokerSubAccountInfo.getStockAssets());
            }else{
                currencyFund = brokerSubAccountInfo.getAvailablefund();
            }
            return currencyFund;
        }

        return null;
    }

    /**
     * Defaults to 0 rather than null, so callers can add the result without checking it first.
     */
    public Double credit(boolean isMargin){
        if (AppState.getAccountInfo(isMargin) == null || AppState.getAccountInfo(isMargin).getCredit() == null) {
            return 0D;
        }
        return AppState.getAccountInfo(isMargin).getCredit();
    }

    /**
     * 账户货币汇率，无汇率时为1
     */
    public Double currencyExchangeRate(String currencyType, boolean isMargin){

        // The sub-account is found by the currency of the exchange code. A missing sub-account or
        // rate gives 1.0, so dividing by the result leaves amounts unchanged.
        BrokerAccountInfo subAccount = TradeFormatUtils.findAccountByCurrency(AppState.getAccountInfoList(isMargin), TradeFormatUtils.getCurrencyByExchange(currencyType));
        if(subAccount == null || subAccount.getCurrencyExchangeRate() == null){
            return 1.0;
        }

        //汇率无效
        if (subAccount.getCurrencyExchangeRate().compareTo(1e-6) < 0) {
            return null;
        }
        return subAccount.getCurrencyExchangeRate();
    }

    /**
     *港股费用
     */
    private Double hkFee(){
        // The fixed HK fee per order, taken off the money before sizing; 0 when not configured.
        if(AppState.stockAccountList != null && AppState.stockAccountList.getServiceCharge() != null && AppState.stockAccountList.getServiceCharge().getHkFee() != null){
            return AppState.stockAccountList.getServiceCharge().getHkFee();
        }
        return 0D;
    }

    /**
     *港股费率
     */
    private Double hkFeeRate(){
        // The proportional HK fee rate, applied as price × (1 + rate); 0 when not configured.
        if(AppState.stockAccountList != null && AppState.stockAccountList.getServiceCharge() != null && AppState.stockAccountList.getServiceCharge().getHkFeeRate() != null){
            return AppState.stockAccountList.getServiceCharge().getHkFeeRate();
        }
        return 0D;
    }

    /**
     * 数字货币美元最低交易费
     * @return
     */
    private Double usTradeMinFee(){
        // Read from the crypto account list's charges, not the stock account list used by the
        // other fee getters.
        if(AppState.cryptoAccountList != null && AppState.cryptoAccountList.getServiceCharge() != null && AppState.cryptoAccountList.getServiceCharge().getCc_us_trade_min_fee() != null){
            return AppState.cryptoAccountList.getServiceCharge().getCc_us_trade_min_fee();
        }
        return 0D;
    }

    /**
     * 数字货币港币最低交易费
     * @return
     */
    private Double hkTradeMinFee(){
        if(AppState.cryptoAccountList != null && AppState.cryptoAccountList.getServiceCharge() != null && AppState.cryptoAccountList.getServiceCharge().getCc_hk_trade_min_fee() != null){
            return AppState.cryptoAccountList.getServiceCharge().getCc_hk_trade_min_fee();
        }
        return 0D;
    }

    /**
     * 固定费率0.0
     * @return
     */
    private Double zeroRate(){
        // A constant 0, so the second crypto bound in minQuantity is simply fund / price.
        return 0D;
    }

    /**
     *冻结费用
     */
    private Double frozenFee(OrderStatus orderStatus){
        // Returns the order's frozen fee, or 0 when there is no order or no value.
        if(orderStatus != null && orderStatus.getFrozenFee() != null){
            return orderStatus.getFrozenFee();
        }
        return 0D;
    }

    /**
     *冻结保证金
     */
    private Double frozenMargin(OrderStatus orderStatus){
        // Returns the order's frozen margin, or 0 when there is no order or no value.
        if(orderStatus != null && orderStatus.getFrozenMargin() != null){
            return orderStatus.getFrozenMargin();
        }
        return 0D;
    }

    /**
     * 挂单冻结资产
     */
    private Double pendingAmount(OrderStatus orderStatus){
        Double amount = 0D;

        if(orderStatus == null){
            return amount;
        }

        // US-version accounts rebuild the frozen amount from the unfilled quantity; other accounts
        // use the frozen value reported on the order.
        if(AppSession.getInstance().isUsAccountVersion()){

            if(orderStatus.getMatchqty() == null || orderStatus.getOrderqty() == null || orderStatus.getOrderprice() == null){
                return amount;
            }

            if(orderStatus.getStockInfo() != null && StockViewUtils.isOption(orderStatus.getStockInfo())
                    && orderStatus.getStockInfo().getTradingUnit() != null){
                // For options the trading unit is included, for example price 2.5 × (10 − 4) × 100
                // = 1,500.
                amount = orderStatus.getOrderprice() * (orderStatus.getOrderqty() - orderStatus.getMatchqty()) * orderStatus.getStockInfo().getTradingUnit();
            }else{
                amount = orderStatus.getOrderprice() * (orderStatus.getOrderqty() - orderStatus.getMatchqty());
            }
        }else{
            if(orderStatus.getFrozen() == null){
                return amount;
            }
            amount = orderStatus.getFrozen();
        }

        return amount;
    }

    /**
     *美股期权清算费
     */
    private Double usOptionClearFee(){
        if(AppState.stockAccountList != null && AppState.stockAccountList.getServiceCharge() != null && AppState.stockAccountList.getServiceCharge().getUs_option_clear_fee() != null){
            return AppState.stockAccountList.getServiceCharge().getUs_option_clear_fee();
        }
        return 0D;
    }

    /**
     *美股期权保证金比例系数1
     */
    private Double usOptionCoefficient1(){
        // Coefficient used in optionMargin on the underlying's price term; 0 when not configured.
        if(AppState.stockAccountList != null && AppState.stockAccountList.getServiceCharge() != null && AppState.stockAccountList.getServiceCharge().getUs_option_coefficient1() != null){
            return AppState.stockAccountList.getServiceCharge().getUs_option_coefficient1();
        }
        return 0D;
    }

    /**
     *美股期权保证金比例系数2
     */
    private Double usOptionCoefficient2(){
        // Coefficient used in optionMargin on the second term; 0 when not configured.
        if(AppState.stockAccountList != null && AppState.stockAccountList.getServiceCharge() != null && AppState.stockAccountList.getServiceCharge().getUs_option_coefficient2() != null){
            return AppState.stockAccountList.getServiceCharge().getUs_option_coefficient2();
        }
        return 0D;
    }

    /**
     *美股期权保证金比例系数3
     */
    private Double usOptionCoefficient3(){
        // Coefficient that sets the minimum per-contract margin in requiredMargin; 0 when not
        // configured.
        if(AppState.stockAccountList != null && AppState.stockAccountList.getServiceCharge() != null && AppState.stockAccountList.getServiceCharge().getUs_option_coefficient3() != null){
            return AppState.stockAccountList.getServiceCharge().getUs_option_coefficient3();
        }
        return 0D;
    }

    /**
     *美股（期权）平台费用
     */
    private Double platformFee(StockInfo stockInfo){

        // Options and stocks read separate platform fees; either one falls back to 0 when not
        // configured.
        if(StockViewUtils.isOption(stockInfo)){
            if(AppState.stockAccountList != null && AppState.stockAccountList.getServiceCharge() != null && AppState.stockAccountList.getServiceCharge().getUs_option_platform_fee() != null){
                return AppState.stockAccountList.getServiceCharge().getUs_option_platform_fee();
            }
        }else{
            if(AppState.stockAccountList != null && AppState.stockAccountList.getServiceCharge() != null && AppState.stockAccountList.getServiceCharge().getUsPlatformFee() != null){
                return AppState.stockAccountList.getServiceCharge().getUsPlatformFee();
            }
        }
        return 0D;
    }

    /**
     *美股清算费
     */
    private Double usClearFee(){
        // A flat clearing fee per share, added to the price in the per-unit cost.
        if(AppState.stockAccountList != null && AppState.stockAccountList.getServiceCharge() != null && AppState.stockAccountList.getServiceCharge().getUsClearFee() != null){
            return AppState.stockAccountList.getServiceCharge().getUsClearFee();
        }
        return 0D;
    }

    /**
     *A股费率
     */
    private Double cnFeeRate(){
        // The rate applied to every market that is neither US nor HK in the per-unit cost.
        if(AppState.stockAccountList != null && AppState.stockAccountList.getServiceCharge() != null && AppState.stockAccountList.getServiceCharge().getCnFeeRate() != null){
            return AppState.stockAccountList.getServiceCharge().getCnFeeRate();
        }
        return 0D;
    }

    /**
     *判断交易类型是否为数字货币
     */
    private boolean isCrypto(String currencyType){
        return AppSession.isCryptoMarket(currencyType);
    }

    /**
     * 单张期权所需保证金，至少为 交易单位*系数3
     */
    private Double requiredMargin(MarketBean currentPrice){

        // Returns 0 when there is no quote or trading unit; calcMaxQuantity then falls back to a
        // margin of 1.
        Double margin = 0D;

        if(currentPrice == null || currentPrice.getTradingUnit() == null){
            return margin;
        }

        // Puts a floor under the margin, for example max(800, 100 × 10) = 1,000.
        return Math.max(optionMargin(currentPrice), currentPrice.getTradingUnit() * usOptionCoefficient3());
    }

    /**
     * 美股期权保证金 = 期权市值 + max(标的现价*交易单位*系数1 - 虚值金额, 交易单位*(认购:标的现价, 认沽:行权价)*系数2)
     * @param currentPrice
     * @return
     */
    private Double optionMargin(MarketBean currentPrice){

        Double margin = 0D;

        if(currentPrice == null || currentPrice.getTradingUnit() == null || currentPrice.getStockInfo() == null
                || currentPrice.getStockInfo().getStrike() == null || currentPrice.getRelatedStock().getLastPx() == null){
            return margin;
        }

        boolean isPutOption = StringUtils.isEqual(currentPrice.getStockInfo().getSubType(), "Put");

        Integer tradingUnit = currentPrice.getTradingUnit();
        // Thousands separators are removed before parsing, so "1,250" becomes 1250.
        Double strike = Double.valueOf(currentPrice.getStockInfo().getStrike().replace(",",""));

        //标的现价
        Double relativePrice = currentPrice.getRelatedStock().getLastPx();
        // This is the same underlying price, so in the call branch both terms of the max scale the
        // underlying's last price.
        Double currentStockPrice = relativePrice;

        Double notional = notionalValue(currentPrice);
        Double intrinsic = intrinsicValue(currentPrice);

        // Worked example for a put: unit 100, underlying 50, strike 45, coefficient1 0.2,
        // coefficient2 0.1, option price 1.2. Notional is 120, the intrinsic term is 500,
        // max(1,000 − 500, 450) = 500, so the margin is 620.
        if (isPutOption) {
            //认沽期权
            margin = notional + Math.max(tradingUnit * currentStockPrice * usOptionCoefficient1() -  intrinsic, tradingUnit * strike * usOptionCoefficient2());
        } else {
            //认购期权
            margin = notional + Math.max(tradingUnit * relativePrice * usOptionCoefficient1() - intrinsic, tradingUnit * currentStockPrice * usOptionCoefficient2());
        }

        return margin;
    }

    /**
     *期权市值 （现价*交易单位）
     */
    private Double notionalValue(MarketBean currentPrice){
        // Uses the option's own last price times the contract's trading unit; 0 when either is
        // missing.
        if(currentPrice == null || currentPrice.getTradingUnit() == null || currentPrice.getLastPx() == null){
            return 0D;
        }
        return currentPrice.getTradingUnit()*currentPrice.getLastPx();
    }

    /**
     *期权虚值金额 （认购：行权价-标的现价，认沽：标的现价-行权价，最小为0）*交易单位
     * @param currentPrice
     * @return
     */
    private Double intrinsicValue(MarketBean currentPrice) {

        if(currentPrice == null || currentPrice.getTradingUnit() == null || currentPrice.getStockInfo() == null
                || currentPrice.getStockInfo().getStrike() == null || currentPrice.getRelatedStock().getLastPx() == null){
            return 0D;
        }

        Integer tradingUnit = currentPrice.getTradingUnit();
        Double strike = Double.valueOf(currentPrice.getStockInfo().getStrike().replace(",",""));
        //标的现价
        Double relativePrice = currentPrice.getRelatedStock().getLastPx();
        // Anything that is not "Put" is treated as a call: strike minus underlying for calls,
        // underlying minus strike for puts, each floored at 0 and scaled by the unit.
        if (!StringUtils.isEqual(currentPrice.getStockInfo().getSubType(), "Put")) {
            return tradingUnit * Math.max(strike - relativePrice, 0);
        } else {
            return tradingUnit * Math.max(relativePrice - strike, 0);
        }
    }

    /**
     * 计算美股最大可交易张数
     * @param isMargin
     * @param price
     * @param currencyType
     * @param marketBean
     * @param mPrecision
     * @param orderStatus
     * @return
     */
    public Double calcMaxQuantity(boolean isMargin, Double price, String currencyType, BigDecimal mPrecision, MarketBean marketBean, OrderStatus orderStatus){
        // Null is returned for a missing quote, fund, amount or price, and also whenever the
        // currency type is not US, because no branch assigns a value then.
        Double result = null;

        if(marketBean == null){
            return null;
        }

        boolean isMarginFee = isCrypto(marketBean.getExchange());

        if(availableFund(isMarginFee) == null || availableAmount(isMarginFee) == null || price == null){
            return null;
        }

        // The price is rounded to five decimals before it is used in sizing.
        price = Double.valueOf(priceFormat.format(price));

        if(isMargin){

            if(!AppSession.isHkMarket(currencyType) && AppSession.isUsMarket(currencyType)){
                //美股期权
                if(StockViewUtils.isOptionQuote(marketBean)){

                    // Option quotes that are not tradable give 0 contracts instead of null.
                    if(StockUtilsKt.isOptionTradable(marketBean)){

                        Double margin = requiredMargin(marketBean);
                        /**
                         * 单张合约所需保证金
                         */
                        if (margin <= 0) {
                            // A margin of zero or less is replaced by 1 so the division below
                            // always has a positive divisor.
                            margin = 1D;
                        }

                        // The result is in contracts: converted available amount divided by
                        // per-contract margin, plus orderqty minus matchqty of the given order, if
                        // any. It is not floored, so it can be fractional.
                        result = BigDecimalUtils.divide(availableAmount(isMarginFee),currencyExchangeRate(currencyType,isMarginFee),10)/margin + (orderStatus != null ? orderStatus.getOrderqty() - orderStatus.getMatchqty() : 0);
                        return result;
                    }
                    return 0D;
                }

                /**
                 *股票
                 */
                //订单状态被冻结可卖金额
                Double frozenMoney = pendingAmount(orderStatus);
                //冻结保证金
                Double frozenMargin = frozenMargin(orderStatus);
                //冻结费
                Double clearFee = frozenFee(orderStatus);

                // Money allowed by margin: converted available amount plus frozen margin times the
                // margin factor plus the frozen fee, all divided by that factor. For example
                // 60,000 / 0.5 = 120,000.
                Double positionMargin = BigDecimalUtils.add(BigDecimalUtils.add(BigDecimalUtils.divide(availableAmount(isMarginFee).doubleValue(), currencyExchangeRate(currencyType,isMarginFee).doubleValue(),10),BigDecimalUtils.multiply(frozenMargin,marginImpawnRate(marketBean))),clearFee);

                positionMargin = BigDecimalUtils.divide(positionMargin,marginImpawnRate(marketBean),10);

                Double positionFund = BigDecimalUtils.divide(availableFund(isMarginFee).doubleValue(), currencyExchangeRate(currencyType,isMarginFee).doubleValue(),10);
                Double positionCredit = BigDecimalUtils.divide(credit(isMarginFee).doubleValue(), currencyExchangeRate(currencyType,isMarginFee).doubleValue(),10);

                // Money allowed by cash is the converted fund plus converted credit plus the
                // modified order's frozen amount, for example 40,000 + 20,000 = 60,000.
                positionFund = BigDecimalUtils.add(BigDecimalUtils.add(positionFund,positionCredit),frozenMoney);

                //总金额 = min(现金,保证金)
                result = BigDecimalUtils.subtract(Math.min(positionMargin,positionFund),platformFee(marketBean.getStockInfo()));

                // The smaller of the two limits, less the platform fee (for example 60,000 − 1 =
                // 59,999), is turned into a share count by floorQuantity.
                result = floorQuantity(result,price,mPrecision,marketBean.getStockInfo());

            }

            // Margin orders return here, so the cash logic below runs only for non-margin orders.
            return result;
        }

        if(!AppSession.isHkMarket(currencyType) && AppSession.isUsMarket(currencyType)){
            //美股
            if(StockViewUtils.isOptionQuote(marketBean)){

                if(StockUtilsKt.isOptionTradable(marketBean)){
                    Double margin = requiredMargin(marketBean);
                    /**
                     * 单张合约所需保证金
                     */
                    if (margin <= 0) {
                        margin = 1D;
                    }
                    // Unlike the margin branch, the cash option count adds nothing back for an
                    // order being modified, and it is not floored.
                    result = BigDecimalUtils.divide(availableAmount(isMarginFee),currencyExchangeRate(currencyType,isMarginFee),10)/margin;
                }else{
                    result = 0D;
                }

            }else{
                Double positionMargin = BigDecimalUtils.divide(availableAmount(isMarginFee).doubleValue(), currencyExchangeRate(currencyType,isMarginFee).doubleValue(),10);
                // The cash stock path uses the same two limits as the margin path, but without any
                // frozen amounts.
                positionMargin = BigDecimalUtils.divide(positionMargin,marginImpawnRate(marketBean),10);

                Double positionFund = BigDecimalUtils.divide(availableFund(isMarginFee).doubleValue(), currencyExchangeRate(currencyType,isMarginFee).doubleValue(),10);
                Double positionCredit = BigDecimalUtils.divide(credit(isMarginFee).doubleValue(), currencyExchangeRate(currencyType,isMarginFee).doubleValue(),10);

                positionFund = BigDecimalUtils.add(positionFund,positionCredit);

                //总金额 = min(现金,保证金)
                result = BigDecimalUtils.subtract(Math.min(positionMargin,positionFund),platformFee(marketBean.getStockInfo()));

                result = floorQuantity(result,price,mPrecision,marketBean.getStockInfo());
            }

        }

        return result;
    }

}
