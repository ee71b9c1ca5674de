package stubserver;

import com.fenletro.pushserver.api.protobuf.TickStockDetail;
import com.google.protobuf.MessageLite;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The protobuf bodies of the push (TickStockDetail), built from the same state the HTTP answers
 * use: 4 basic quote, 5 latest time-share point, 6 order book, 7 latest trades, 15 an order's new
 * state. 24/25 (pre/after-hours time-share) have no data here: there are no extended sessions.
 */
final class QuotePush {

    private QuotePush() {
    }

    static String num(double v) {
        return String.format(Locale.ROOT, "%.3f", v).replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    static TickStockDetail.TPMarketInfo market(Store.Stock st) {
        return TickStockDetail.TPMarketInfo.newBuilder().setCode(st.code).setLevel2Kick("0").build();
    }

    /** The body of one quote type for a client whose user is u (null before sign-in): Level-2 data only with the market's right. */
    static MessageLite message(Store store, Store.Stock st, String type, Store.User u) {
        Lang.use(u);
        switch (type) {
            case "4":
                return TickStockDetail.TPBasiInfo.newBuilder().setMarketInfo(market(st))
                        .setBasidataTimeStamp(MarketApi.stamp(st))
                        .setBasipreClosePx(num(st.prevClose)).setBasiopenPx(num(st.open)).setBasihighPx(num(st.high))
                        .setBasilowPx(num(st.low)).setBasilastPx(num(st.last))
                        .setBasitotalVolumeTrade(String.valueOf((long) st.volume)).setBasitotalValueTrade(num(st.turnover))
                        .setBasiriseAndFallRate(MarketApi.rate(st.changeRate())).setBasiriseAndFallValue(num(st.change()))
                        .setBasiswingRate(String.format(Locale.ROOT, "%.2f%%", (st.high - st.low) * 100 / st.prevClose))
                        .setBasiturnoverRate(java.util.Objects.toString(st.turnoverRate(), ""))
                        .setBasitimestatus(store.trading(st) ? "2" : "5").setBasitimedesc(store.trading(st) ? Lang.t("交易中", "Trading") : Lang.t("已收盘", "Closed"))
                        .setBasiext("0").build();
            case "5": {
                if (st.minutes.isEmpty()) {
                    return null;
                }
                double[] p = st.minutes.get(st.minutes.size() - 1);
                double prevVol = st.minutes.size() > 1 ? st.minutes.get(st.minutes.size() - 2)[2] : 0;
                return TickStockDetail.TPTimerInfo.newBuilder().setMarketInfo(market(st))
                        .setTimercurrTime(MarketApi.hhmm(p[0])).setTimerlastPx(num(p[1]))
                        .setTimeravgPirce(num(st.volume == 0 ? st.last : st.turnover / st.volume))
                        .setTimerlastVolumeTrade(String.valueOf((long) (p[2] - prevVol)))
                        .setScaleTime(java.time.ZonedDateTime.now(st.us() ? Store.NY : Store.HK).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd"))
                                + "T" + MarketApi.hhmm(p[0]).replace(":", ""))
                        .setTimestamp(MarketApi.stamp(st))
                        .setChgValue(num(p[1] - st.prevClose)).setChgRate(MarketApi.rate((p[1] - st.prevClose) * 100 / st.prevClose))
                        .build();
            }
            case "6": {
                TickStockDetail.TPHandicapInfo.Builder b = TickStockDetail.TPHandicapInfo.newBuilder().setMarketInfo(market(st));
                Map<String, Object> book = MarketApi.handicap(st, MarketApi.levels(u, st));
                for (String side : new String[]{"arrBidPriceLevels", "arrOfferPriceLevels"}) {
                    for (Object level : (List<?>) book.get(side)) {
                        Map<?, ?> l = (Map<?, ?>) level;
                        TickStockDetail.TPHandicapData d = TickStockDetail.TPHandicapData.newBuilder()
                                .setPrice(num((Double) l.get("price"))).setOrderQty((String) l.get("orderQtyStr"))
                                .addOrderDetail((Integer) l.get("orderCount")).build();
                        if (side.startsWith("arrBid")) {
                            b.addHandicarrBidPriceLevels(d);
                        } else {
                            b.addHandicarrOfferPriceLevels(d);
                        }
                    }
                }
                return b.build();
            }
            case "7": {
                if (!MarketApi.level2(u, st)) {
                    return null; // tick-by-tick trades are Level-2 data
                }
                TickStockDetail.TPTrustInfoLst.Builder b = TickStockDetail.TPTrustInfoLst.newBuilder().setMarketInfo(market(st));
                for (int i = st.ticks.size() - 1; i >= Math.max(0, st.ticks.size() - 20); i--) {
                    double[] t = st.ticks.get(i);
                    int time = (int) t[0];
                    b.addTrustLst(TickStockDetail.TPTrustInfo.newBuilder().setOrder(String.valueOf((int) t[3]))
                            .setPrice(num(t[1])).setOrderQty(String.valueOf((long) t[2]))
                            .setTime(String.format(Locale.ROOT, "%02d:%02d:%02d", time / 10000, time / 100 % 100, time % 100))
                            .setTagType(t[3] == 1 ? "B" : "S").setLastExchange(st.exchange).build());
                }
                return b.build();
            }
            default:
                return null;
        }
    }

    static MessageLite tradeReturn(Store store, Store.Order o) {
        Map<String, Object> view = TradeApi.order(store, o);
        return TickStockDetail.TPTradeRtn.newBuilder().setOrderSeq(String.valueOf(o.id))
                .setTradeStatus((String) view.get("orderstatusval")).setStatusStr((String) view.get("orderstatus")).build();
    }
}
