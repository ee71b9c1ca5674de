/*
 * Converts protobuf push messages for a stock's detail page into the app's model objects:
 * market-code matching, basic quote updates, the bid/offer order book, intraday price points and
 * the trade list. The methods share no state and can be called in any order. The four conversion
 * methods catch every exception and return null, so a null result can mean a malformed message or,
 * for basic info, simply that no new object was built. Prices arrive as strings and are parsed
 * through ProtoValueUtils, while some quantities are passed through unparsed.
 */
package com.ixsaren.jcstock.common;

import android.text.TextUtils;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.HandicapBean;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.StockBasicInfoExt;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.StockProfile;
import com.ixsaren.jcstock.busi.POJO.TrustBean;
import com.ixsaren.jcstock.module.stock.bean.PricePoints;
import com.ixsaren.jcstock.push.ProtoValueUtils;
import com.fenletro.pushserver.api.protobuf.TickStockDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StockDataConverter {
    static SimpleDateFormat dateFormat   = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    /**
     * Decides whether a pushed market update belongs to this page. It is true when the update's
     * code matches the model's own stock or, failing that, its related stock; any null input or
     * missing stock info gives false. Codes are compared with StringUtils.isSameCode rather than
     * equals.
     */
    public boolean matchesMarket(MarketBean model, TickStockDetail.TPMarketInfo marketInfo) {
        if (marketInfo == null || model == null || model.getStockInfo() == null) {
            return false;
        }
        if (StringUtils.isSameCode(model.getStockInfo().getCode(), marketInfo.getCode())) {
            return true;
        }
        return model.getRelatedStock() != null
                && model.getRelatedStock().getStockInfo() != null
                && StringUtils.isSameCode(model.getRelatedStock().getStockInfo().getCode(), marketInfo.getCode());
    }

    /**
     * The extension flag chooses one of two paths. A null or "0" flag is regular-session data: it
     * is written straight into the model, or into a few fields of its related stock, and the
     * method returns null. Any other flag builds and returns a separate StockBasicInfoExt without
     * touching the model's quote fields.
     */
    public StockBasicInfoExt mapBasicInfo(MarketBean model, StockProfile profile, TickStockDetail.TPBasiInfo basiInfo) {
        try {
            LogUtil.info("infotype44", basiInfo.getBasidataTimeStamp() + "  " + basiInfo.getBasilastPx());
            // On the regular path, fields are updated in place. If an exception occurs part-way,
            // for example a non-numeric time status at Integer.valueOf, the earlier setters stay
            // applied and the method still returns null.
            if (basiInfo.getBasiext() == null || "0".equals(basiInfo.getBasiext())) {
                StockInfo stockInfo = model.getStockInfo();
                if (StringUtils.isSameCode(basiInfo.getMarketInfo().getCode(), stockInfo.getCode())) {
                    model.setDataTimeStamp(basiInfo.getBasidataTimeStamp());
                    model.setPreClosePx(ProtoValueUtils.parseDouble(basiInfo.getBasipreClosePx()));
                    model.setOpenPx(ProtoValueUtils.parseDouble(basiInfo.getBasiopenPx()));
                    model.setHighPx(ProtoValueUtils.parseDouble(basiInfo.getBasihighPx()));
                    model.setLowPx(ProtoValueUtils.parseDouble(basiInfo.getBasilowPx()));
                    model.setLastPx(ProtoValueUtils.parseDouble(basiInfo.getBasilastPx()));
                    // The last price doubles as the close price, so the close is overwritten with
                    // the latest price on every regular-session update.
                    model.setClosePx(ProtoValueUtils.parseDouble(basiInfo.getBasilastPx()));
                    model.setTotalVolumeTrade(ProtoValueUtils.parseLong(basiInfo.getBasitotalVolumeTrade()));
                    model.setTotalValueTrade(ProtoValueUtils.parseDouble(basiInfo.getBasitotalValueTrade()));
                    // Rates (rise/fall, swing, turnover) are stored as received, while the
                    // price-like values are parsed to numbers first.
                    model.setRiseAndFallRate(basiInfo.getBasiriseAndFallRate());
                    model.setRiseAndFallValue(ProtoValueUtils.parseDouble(basiInfo.getBasiriseAndFallValue()));
                    model.setSwingRate(basiInfo.getBasiswingRate());
                    model.setTurnoverRate(basiInfo.getBasiturnoverRate());
                    stockInfo.setTimeInfo(NumberFormatUtils.getBasiTimeInfo(basiInfo));
                    // The time status is replaced only when the message carries one; a null keeps
                    // the value already in the stock info.
                    if (basiInfo.getBasitimestatus() != null) {
                        stockInfo.setTimeStatus(Integer.valueOf(basiInfo.getBasitimestatus()));
                    }
                    stockInfo.setStatus_desc(basiInfo.getBasitimedesc());
                    model.setClose_auction_price_range(basiInfo.getBasiCloseAuctionPriceRange());
                } else if (model.getRelatedStock() != null
                        && model.getRelatedStock().getStockInfo() != null
                        && StringUtils.isSameCode(model.getRelatedStock().getStockInfo().getCode(), basiInfo.getMarketInfo().getCode())) {
                    // A related stock receives only its latest price, change value, change rate
                    // and premium; the other quote fields are written only for the main stock.
                    model.getRelatedStock().setLastPx(ProtoValueUtils.parseDouble(basiInfo.getBasilastPx()));
                    model.getRelatedStock().setRiseAndFallValue(ProtoValueUtils.parseDouble(basiInfo.getBasiriseAndFallValue()));
                    model.getRelatedStock().setRiseAndFallRate(basiInfo.getBasiriseAndFallRate());
                    model.getRelatedStock().setPremium(basiInfo.getBasipremium());
                }
                return null;
            }
            // Extended-session data only applies to this stock or its related stock
            if (!StringUtils.isSameCode(basiInfo.getMarketInfo().getCode(), model.getCode())
                    && (model.getRelatedStock() == null
                    || model.getRelatedStock().getStockInfo() == null
                    || !StringUtils.isSameCode(model.getRelatedStock().getStockInfo().getCode(), basiInfo.getMarketInfo().getCode()))) {
                return null;
            }
            StockBasicInfoExt extInfo = new StockBasicInfoExt();
            // For the flag, "1" gives after-market (code "3", session "after") and "-1" gives
            // pre-market (code "1", session "pre"). Any other flag leaves the label, code and
            // session unset, but the price fields below are still filled.
            if ("1".equals(basiInfo.getBasiext())) {
                extInfo.setExtInfo(ResourceUtils.getString2(AppResources.StringRes.str_aftermarket));
                extInfo.setExtInfoCode("3");
                extInfo.setExtMarketSession("after");
            } else if ("-1".equals(basiInfo.getBasiext())) {
                extInfo.setExtInfo(ResourceUtils.getString2(AppResources.StringRes.str_premarket));
                extInfo.setExtInfoCode("1");
                extInfo.setExtMarketSession("pre");
            } else if (TextUtils.equals("0", basiInfo.getBasiext())) {
                extInfo.setExtInfo(ResourceUtils.getString2(AppResources.StringRes.str_intraday));
                extInfo.setExtInfoCode("2");
            }
            extInfo.setLastPx(ProtoValueUtils.parseDouble(basiInfo.getBasilastPx()));
            extInfo.setRiseAndFallRate(basiInfo.getBasiriseAndFallRate());
            extInfo.setRiseAndFallValue(ProtoValueUtils.parseDouble(basiInfo.getBasiriseAndFallValue()));
            extInfo.setTimeInfo(NumberFormatUtils.getBasiExtTime(basiInfo));
            extInfo.setTitleTimeInfo(NumberFormatUtils.getBasiTimeInfo(basiInfo));
            // High, low and turnover value are kept as raw strings, whereas volume is parsed to a
            // double here (and to a long on the regular path).
            extInfo.setHighPx(basiInfo.getBasihighPx());
            extInfo.setLowPx(basiInfo.getBasilowPx());
            extInfo.setTotalValueTrade(basiInfo.getBasitotalValueTrade());
            extInfo.setTotalVolumeTrade(ProtoValueUtils.parseDouble(basiInfo.getBasitotalVolumeTrade()));
            return extInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the order book from bid levels, then offer levels. Each list keeps the order in which
     * the message lists its levels, with one TrustBean per level; the quantity stays a string and
     * the price is parsed to a double.
     */
    public HandicapBean toHandicap(TickStockDetail.TPHandicapInfo handicapInfo) {
        try {
            HandicapBean model = new HandicapBean();
            List<TrustBean> trustBeans = new ArrayList<>();

            for (int i = 0; i < handicapInfo.getHandicarrBidPriceLevelsCount(); i++) {
                TrustBean bean = new TrustBean();
                TickStockDetail.TPHandicapData data = handicapInfo.getHandicarrBidPriceLevels(i);
                // Order details are copied into an Integer array only when at least one exists. An
                // empty list leaves the bean's order detail unset rather than setting an empty
                // array.
                if (data.getOrderDetailList().size() > 0) {
                    Integer[] arrOrderDetailBid = new Integer[data.getOrderDetailList().size()];
                    bean.setOrderDetail(data.getOrderDetailList().toArray(arrOrderDetailBid));
                }
                bean.setOrderQtyStr(data.getOrderQty());
                bean.setPrice(ProtoValueUtils.parseDouble(data.getPrice()));
                trustBeans.add(bean);
            }
            model.setArrBidPriceLevels(trustBeans);

            List<TrustBean> arrOfferPriceLevelsBeans = new ArrayList<>();
            for (int i = 0; i < handicapInfo.getHandicarrOfferPriceLevelsCount(); i++) {
                TrustBean trustBean = new TrustBean();
                TickStockDetail.TPHandicapData data = handicapInfo.getHandicarrOfferPriceLevels(i);
                if (data.getOrderDetailList() != null && data.getOrderDetailList().size() > 0) {
                    Integer[] arrOrderDetailOffer = new Integer[data.getOrderDetailList().size()];
                    trustBean.setOrderDetail(data.getOrderDetailList().toArray(arrOrderDetailOffer));
                }
                trustBean.setOrderQtyStr(data.getOrderQty());
                trustBean.setPrice(ProtoValueUtils.parseDouble(data.getPrice()));
                arrOfferPriceLevelsBeans.add(trustBean);
            }
            model.setArrOfferPriceLevels(arrOfferPriceLevelsBeans);
            return model;
        } catch (Exception e) {
            // One bad level discards the whole book: the method returns null instead of the levels
            // built so far.
            return null;
        }
    }

    /**
     * Maps one intraday tick to a chart point. The volume stays a string and the change rate is
     * kept as received, while the average price, last price and change value are parsed.
     */
    public PricePoints toPricePoints(TickStockDetail.TPTimerInfo timerInfo) {
        try {
            PricePoints points = new PricePoints();
            points.setAvgPrice(ProtoValueUtils.parseDouble(timerInfo.getTimeravgPirce()));
            points.setCurrTime(timerInfo.getTimercurrTime());
            points.setPrice(ProtoValueUtils.parseDouble(timerInfo.getTimerlastPx()));
            points.setVolumeStr(timerInfo.getTimerlastVolumeTrade());
            points.setScaleTime(timerInfo.getScaleTime());
            points.setTimestamp(timerInfo.getTimestamp());
            points.setChgRate(timerInfo.getChgRate());
            points.setChgValue(ProtoValueUtils.parseDouble(timerInfo.getChgValue()));
            return points;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the trade list with one TrustBean per entry, in message order. A null entry list
     * gives an empty list, but any exception part-way returns null and drops the entries already
     * added.
     */
    public TrustBean.StockTransactionList toTransactionList(TickStockDetail.TPTrustInfoLst trustLst) {
        try {
            TrustBean.StockTransactionList model = new TrustBean.StockTransactionList();
            List<TickStockDetail.TPTrustInfo> trustInfoList = trustLst.getTrustLstList();
            if (trustInfoList == null) {
                return model;
            }
            for (int i = 0; i < trustInfoList.size(); i++) {
                TickStockDetail.TPTrustInfo trustInfo = trustInfoList.get(i);
                TrustBean trustBean = new TrustBean();
                // The order value is parsed as a long and then cut to an int by intValue, so only
                // the low 32 bits survive; for example, 4294967297 becomes 1.
                trustBean.setOrder(ProtoValueUtils.parseLong(trustInfo.getOrder()).intValue());
                trustBean.setOrderQtyStr(trustInfo.getOrderQty());
                trustBean.setPrice(ProtoValueUtils.parseDouble(trustInfo.getPrice()));
                trustBean.setTime(trustInfo.getTime());
                trustBean.setTag(trustInfo.getTagType());
                trustBean.setPlace(trustInfo.getLastExchange());
                LogUtil.info("infotype77", ProtoValueUtils.parseLong(trustInfo.getOrder()).intValue() + " " + trustInfo.getTime() + "  " + ProtoValueUtils.parseFloat(trustInfo.getPrice()));
                model.add(trustBean);
            }
            return model;
        } catch (Exception e) {
            return null;
        }
    }
}
