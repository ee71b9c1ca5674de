/*
 * Answers the app's market-data routes from the store's simulated prices, minute points, daily
 * bars and ticks rather than from exchange data, so every quote, chart, ranking and board in this
 * stub is computed on request. register binds each path to a handler, and many handlers find the
 * stock through stock(), which throws a StubServer.Fail with code 20001 for an unknown code. The
 * order book holds no real orders: each level's size comes from a fixed formula over the last
 * price, volume and lot. Suspension is always reported as "0", and quotes are never marked
 * delayed.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.DayOfWeek;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;

/** Quotes, charts, order books, rankings, indices and search, all from the moving prices. */
final class MarketApi {

    private MarketApi() {
    }

    static void register(StubServer s) {
        s.route("/stock/isStockTime", MarketApi::stockTime);
        s.route("/stock/getStockBasicInfo", c -> marketBean(c, stock(c)));
        s.route("/stock/getStockBasicInfoExt", c -> ext(stock(c)));
        s.route("/stock/getStockTimerNew", c -> timer(c.store, stock(c)));
        s.route("/stock/getIntradayData", c -> intraday(c.store, stock(c)));
        s.route("/stock/getStockKLine", MarketApi::kline);
        s.route("/stock/getStockHandicap", c -> handicap(stock(c), levels(c.userOrNull(), stock(c))));
        s.route("/stock/getStockTimeTransaction", MarketApi::transactions);
        s.route("/stock/getStockDealCensus", MarketApi::dealCensus);
        s.route("/stock/getStockProfile", c -> profile(c, stock(c)));
        s.route("/stock/getCompanyProfile", MarketApi::company);
        s.route("/stock/getEtfBasicInfo", MarketApi::etf);
        s.route("/stock/getEtfAnnualReturn", MarketApi::etfReturns);
        s.route("/stock/getZjEventLst", MarketApi::events);
        s.route("/stock/getOptionEntryStatus", c -> obj("option_menu_enabled",
                c.store.stocks.values().stream().anyMatch(st -> "option".equals(st.type)) ? 1 : 2));
        s.route("/stock/getMiniStockTimer", MarketApi::miniTimers);
        s.route("/quote/getLastPrice", MarketApi::lastPrices);
        s.route("/quote/getLastPriceExt", MarketApi::lastPrices);
        s.route("/layout/getMarketIndexInfo", MarketApi::indices);
        s.route("/layout/getMarketIndexInfo/", MarketApi::indices);
        s.route("/layout/getIndexInfo", MarketApi::indices);
        s.route("/layout/getGlobalIndexInfo", MarketApi::globalIndices);
        s.route("/stock/getHKMarketSortNew", c -> sorts(c, "HK"));
        s.route("/stock/getUSMarketSortNew", c -> sorts(c, "US"));
        s.route("/stock/getMarketSort", MarketApi::sortList);
        s.route("/stock/getHKMarketSort", c -> sortList(c, "HK"));
        s.route("/stock/getUSMarketSort", c -> sortList(c, "US"));
        s.route("/stock/getStockListBySearch", MarketApi::search);
        s.route("/stock/getWarrantsMarketList", MarketApi::warrants);
        s.route("/stock/findIssuer", MarketApi::issuers);
        s.route("/stock/getWarrantsZhengStockList", MarketApi::underlyings);
        s.route("/stock/getWarrantsZhengStockDetail", c -> marketBean(c, c.store.stock(c.s("exchange"), c.s("zhengCode"))));
        s.route("/stock/getOptionStockRank", MarketApi::optionRank);
        s.route("/stock/getOptionStockInfo", MarketApi::optionUnderlyings);
        s.route("/stock/getOptionMarketList", MarketApi::optionChain);
        s.route("/stock/getFinancingStockInfo", MarketApi::financing);
        s.route("/stock/getMarginStockInfo", MarketApi::financing);
        s.route("/hot/getHotsPot", MarketApi::sectors);
        s.route("/hot/getHotsPot/", MarketApi::sectors);
        s.route("/hot/getHotSubject", MarketApi::sectors);
        s.route("/hot/getHotComponents", MarketApi::components);
        s.route("/hot/getHotComponents/", MarketApi::components);
        s.route("/hot/getIndustryComponents", MarketApi::components);
        s.route("/hot/getReceiptsRate", MarketApi::receipts);
        s.route("/hot/getReceiptsRate/", MarketApi::receipts);
        s.route("/hot/getPublicSentiment", MarketApi::sentiment);
        s.route("/hot/getCryptoHotList", c -> {
            List<Object> out = new ArrayList<>();
            for (Store.Stock st : c.store.stocks.values()) {
                if ("crypto".equals(st.type)) {
                    out.add(snapshot(c.store, st)); // the data file's crypto lines, if any
                }
            }
            return out;
        });
    }

    // ---- the shapes the app reads ----

    static Store.Stock stock(StubServer.Call c) {
        String code = c.s("code") != null ? c.s("code") : c.s("symbol");
        String exchange = c.s("exchange");
        if (code == null) {
            String ary = c.node("optionalAry").path(0).asText(null);
            if (ary != null && ary.contains(",")) {
                exchange = ary.split(",")[0];
                code = ary.split(",")[1];
            }
        }
        Store.Stock st = c.store.stock(exchange, code);
        if (st == null) {
            throw new StubServer.Fail(20001, Lang.t("没有该股票：", "No such stock: ") + code);
        }
        return st;
    }

    static String market(Store.Stock st) {
        return st.hk() ? "HK" : st.us() ? "US" : "HS";
    }

    static String kind(Store.Stock st) {
        return "index".equals(st.type) ? "I" : "etf".equals(st.type) ? "F" : "A";
    }

    static String rate(double v) {
        return String.format(Locale.ROOT, "%+.2f%%", v);
    }

    static Map<String, Object> stockInfo(Store store, Store.Stock st) {
        int warrants = 0, cbbcs = 0, options = 0;
        for (Store.Derivative d : store.derivatives.values()) {
            if (d.underlying.equals(st.key())) {
                warrants += d.certType() == 1 && !d.option() ? 1 : 0;
                cbbcs += d.certType() == 2 ? 1 : 0;
                options += d.option() ? 1 : 0;
            }
        }
        return obj("code", st.code, "exchange", st.exchange, "name", st.name, "shortName", st.name,
                "isSupportOption", options > 0 ? 1 : 0, "warrantCount", warrants, "cbbcCount", cbbcs,
                "searchStr", st.nameEn, "market", market(st), "type", kind(st), "stockType", kind(st),
                "tradingUnit", st.lot, "currencyCode", st.currency, "tickSize", st.tick(),
                "stockId", new ArrayList<>(store.stocks.keySet()).indexOf(st.key()) + 1,
                "isSuspend", "0", "timeStatus", store.trading(st) ? 2 : 5,
                "statusDesc", store.trading(st) ? Lang.t("交易中", "Trading") : Lang.t("已收盘", "Closed"), "isOption", "option".equals(st.type) ? 1 : 0);
    }

    /** The snapshot shape (OptionalStockBasicInfo and MarketBean share these names). */
    static Map<String, Object> snapshot(Store store, Store.Stock st) {
        return obj("stockInfo", stockInfo(store, st), "code", st.code, "exchange", st.exchange, "name", st.name,
                "lastPx", st.last, "closePx", st.last, "preClosePx", st.prevClose, "openPx", st.open,
                "highPx", st.high, "lowPx", st.low, "riseAndFallValue", st.change(),
                "riseAndFallRate", rate(st.changeRate()), "totalVolumeTrade", (long) st.volume,
                "totalValueTrade", st.turnover, "valueTrade", st.turnover, "tvt", (long) st.volume,
                "turnoverRate", st.turnoverRate(),
                "swingRate", String.format(Locale.ROOT, "%.2f%%", st.prevClose == 0 ? 0 : (st.high - st.low) * 100 / st.prevClose),
                "isTrading", store.trading(st) ? 1 : 0, "isTradeTime", store.trading(st) ? 1 : 0,
                "tradingUnit", st.lot, "avgPrice", st.volume == 0 ? st.last : st.turnover / st.volume,
                "dataTimeStamp", stamp(st));
    }

    static Map<String, Object> marketBean(StubServer.Call c, Store.Stock st) {
        Map<String, Object> m = snapshot(c.store, st);
        Store.User u = c.userOrNull();
        m.put("flag", u != null && WatchlistApi.contains(u, st) ? 1 : 0);
        m.put("lastTime", st.minutes.isEmpty() ? 0 : (int) st.minutes.get(st.minutes.size() - 1)[0]);
        m.put("limitUpPrice", Store.round(st.prevClose * 1.1, st));
        m.put("limitDownPrice", Store.round(st.prevClose * 0.9, st));
        m.put("numTrades", (long) st.ticks.size());
        m.put("isDelay", false);
        m.put("marginInfo", TradeApi.marginInfo(st));
        if ("crypto".equals(st.type)) {
            // a virtual asset's trading terms: its currency, lot and tick
            m.put("cryptoInfo", obj("symbol", st.code, "exchangeId", st.exchange, "name", st.name, "currency", st.currency,
                    "lotSize", (double) st.lot, "tickSize", st.tick(), "lclose", st.prevClose));
        }
        return m;
    }

    private static Object ext(Store.Stock st) {
        return obj("lastPx", st.last, "riseAndFallValue", st.change(), "riseAndFallRate", rate(st.changeRate()),
                "highPx", String.valueOf(st.high), "lowPx", String.valueOf(st.low),
                "totalValueTrade", String.valueOf(st.turnover), "totalVolumeTrade", st.volume, "extInfoCode", "2");
    }

    private static Object stockTime(StubServer.Call c) {
        String market = c.s("exchange") != null ? c.s("exchange") : c.s("market");
        Store.Stock probe = null;
        for (Store.Stock st : c.store.stocks.values()) {
            if (market == null || Store.sameMarket(market, st)) {
                probe = st;
                break;
            }
        }
        boolean open = probe != null && c.store.trading(probe);
        DayOfWeek day = ZonedDateTime.now(Store.HK).getDayOfWeek();
        boolean tradingDay = c.store.alwaysOpen || day != DayOfWeek.SATURDAY && day != DayOfWeek.SUNDAY;
        return obj("is_stockdate", tradingDay ? 1 : 0, "is_stocktime", open ? 1 : 0);
    }

    static String hhmm(double minute) {
        int m = (int) minute;
        return String.format(Locale.ROOT, "%02d:%02d", m / 100, m % 100);
    }

    private static Object timer(Store store, Store.Stock st) {
        List<Object> points = new ArrayList<>();
        double value = 0, prevVol = 0;
        for (double[] p : st.minutes) {
            double vol = p[2] - prevVol;
            prevVol = p[2];
            value += vol * p[1];
            points.add(obj("currTime", hhmm(p[0]), "lastPx", p[1], "lastVolumeTrade", vol,
                    "totalValueTrade", value, "avgPirce", p[2] == 0 ? p[1] : value / p[2],
                    "preClosePx", st.prevClose, "chgValue", p[1] - st.prevClose,
                    "riseAndFallRate", rate(st.prevClose == 0 ? 0 : (p[1] - st.prevClose) * 100 / st.prevClose)));
        }
        return obj("time", points, "pointCount", st.us() ? 390 : 330, "timerLineStatus", store.trading(st) ? "1" : "0");
    }

    /** The day's minute points (scaleTime yyyyMMdd'T'HHmm, market time) and the session's time scale. */
    private static Object intraday(Store store, Store.Stock st) {
        List<Object> points = new ArrayList<>();
        String day = ZonedDateTime.now(st.us() ? Store.NY : Store.HK).toLocalDate().toString().replace("-", "");
        double prevVol = 0, value = 0;
        for (double[] p : st.minutes) {
            value += (p[2] - prevVol) * p[1];
            points.add(obj("scaleTime", day + "T" + hhmm(p[0]).replace(":", ""), "timestamp", day + "T" + hhmm(p[0]).replace(":", "") + "00.000",
                    "currTime", hhmm(p[0]), "price", p[1],
                    "avgPrice", p[2] == 0 ? p[1] : value / p[2], "turnover", value, "preClosePx", st.prevClose,
                    "volumeStr", String.valueOf((long) (p[2] - prevVol)),
                    "chgValue", p[1] - st.prevClose, "chgRate", rate((p[1] - st.prevClose) * 100 / st.prevClose)));
            prevVol = p[2];
        }
        int count = st.us() ? 390 : 330;
        List<Object> scales = st.us()
                ? list(obj("index", 0, "value", "09:30"), obj("index", 390, "value", "16:00"))
                : list(obj("index", 0, "value", "09:30"), obj("index", 150, "value", "12:00/13:00"), obj("index", 330, "value", "16:00"));
        return obj("exchange", st.exchange, "symbol", st.code, "preClosePrice", st.prevClose,
                "pointCount", count, "timeScales", scales, "pricePoints", points,
                "marketSession", store.trading(st) ? "regular" : "closed");
    }

    /**
     * ktype: day bars (dk, day; the default), week (wk, week, 2) or month (mk, month, 3) bars, each spanning its
     * calendar week's or month's days, with today's bar from the live price; minute bars (1k, 5k, 15k, 30k, 60k)
     * of today's session. kcount limits them.
     */
    private static Object kline(StubServer.Call c) {
        Store.Stock st = stock(c);
        String type = c.s("ktype") == null ? "day" : c.s("ktype").toLowerCase(Locale.ROOT);
        ZonedDateTime today = ZonedDateTime.now(st.us() ? Store.NY : Store.HK);
        int date = today.getYear() * 10000 + today.getMonthValue() * 100 + today.getDayOfMonth();
        if (type.matches("\\d{1,3}k")) {
            return bars(c, minuteBars(st, date, Math.max(1, Integer.parseInt(type.substring(0, type.length() - 1)))), true);
        }
        List<double[]> bars = new ArrayList<>(st.days);
        bars.add(new double[]{date, st.open, st.high, st.low, st.last, st.volume});
        boolean week = type.equals("wk") || type.contains("week") || "2".equals(type);
        boolean month = type.equals("mk") || type.contains("month") || "3".equals(type);
        List<double[]> merged = new ArrayList<>();
        long period = -1;
        for (double[] b : bars) {
            int d = (int) b[0];
            java.time.LocalDate day = java.time.LocalDate.of(d / 10000, d / 100 % 100, d % 100);
            long p = week ? day.with(DayOfWeek.MONDAY).toEpochDay() : month ? d / 100 : d;
            if (p != period) {
                merged.add(b.clone());
            } else {
                double[] bar = merged.get(merged.size() - 1);
                bar[0] = b[0];
                bar[2] = Math.max(bar[2], b[2]);
                bar[3] = Math.min(bar[3], b[3]);
                bar[4] = b[4];
                bar[5] += b[5];
            }
            period = p;
        }
        return bars(c, merged, false);
    }

    /**
     * Today's bars of n minutes each: {date, open, high, low, close, volume, HHmm of the last minute}, led by a
     * bar standing for the previous close. A bar opens where the minute before it closed.
     */
    private static List<double[]> minuteBars(Store.Stock st, int date, int n) {
        List<double[]> merged = new ArrayList<>();
        merged.add(new double[]{date, st.prevClose, st.prevClose, st.prevClose, st.prevClose, 0, 0});
        double close = st.open, prevVol = 0;
        for (int i = 0; i < st.minutes.size(); i++) {
            double[] m = st.minutes.get(i);
            if (i % n == 0) {
                merged.add(new double[]{date, close, close, close, close, 0, 0});
            }
            double[] bar = merged.get(merged.size() - 1);
            bar[2] = Math.max(bar[2], m[1]);
            bar[3] = Math.min(bar[3], m[1]);
            bar[4] = close = m[1];
            bar[5] += m[2] - prevVol;
            bar[6] = m[0];
            prevVol = m[2];
        }
        return merged;
    }

    /** The bars as the charts read them, each after the one before it (the first only gives the previous close). */
    private static Object bars(StubServer.Call c, List<double[]> merged, boolean minutes) {
        int count = c.i("kcount", 200);
        List<Object> out = new ArrayList<>();
        double prev = 0;
        List<Double> closes = new ArrayList<>();
        for (int i = Math.max(0, merged.size() - count - 1); i < merged.size(); i++) {
            double[] b = merged.get(i);
            closes.add(b[4]);
            if (prev != 0) {
                int d = (int) b[0];
                Map<String, Object> bar = obj("date", String.format(Locale.ROOT, "%04d-%02d-%02d", d / 10000, d / 100 % 100, d % 100),
                        "openPx", b[1], "highPx", b[2], "lowPx", b[3], "closePx", b[4], "preClosePx", prev,
                        "riseAndFallValue", b[4] - prev, "riseAndFallRate", rate((b[4] - prev) * 100 / prev),
                        "totalVolumeTradeStr", String.valueOf((long) b[5]), "totalValueTrade", b[5] * b[4],
                        "avg5", avg(closes, 5), "avg10", avg(closes, 10), "avg20", avg(closes, 20));
                if (minutes) {
                    bar.put("time", hhmm(b[6]));
                }
                out.add(bar);
            }
            prev = b[4];
        }
        return out;
    }

    private static Double avg(List<Double> closes, int n) {
        if (closes.size() < n) {
            return null;
        }
        double sum = 0;
        for (int i = closes.size() - n; i < closes.size(); i++) {
            sum += closes.get(i);
        }
        return sum / n;
    }

    /** The time of a quote as the stock pages parse it (yyyyMMdd'T'HHmmss.SSS, market time). */
    static String stamp(Store.Stock st) {
        return ZonedDateTime.now(st.us() ? Store.NY : Store.HK).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss.SSS"));
    }

    /** Whether the user holds the Level-2 right of the stock's market (bought, and paid). */
    static boolean level2(Store.User u, Store.Stock st) {
        return u != null && (st.hk() || st.us()) && AccountApi.right(u, st.hk() ? "hk" : "us");
    }

    /** The order book's depth: ten levels with the market's Level-2 right, else one. */
    static int levels(Store.User u, Store.Stock st) {
        return level2(u, st) ? 10 : 1;
    }

    /** Price levels either side of the last price, sized from today's volume. */
    static Map<String, Object> handicap(Store.Stock st, int levels) {
        List<Object> bids = new ArrayList<>(), offers = new ArrayList<>();
        long totalBid = 0, totalOffer = 0;
        double tick = st.tick();
        for (int i = 0; i < levels; i++) {
            long bidQty = depth(st, i, 1), offerQty = depth(st, i, 2);
            totalBid += bidQty;
            totalOffer += offerQty;
            bids.add(obj("price", Store.round(st.last - tick * (i + 1), st), "orderQtyStr", String.valueOf(bidQty), "orderQty", (double) bidQty, "orderCount", 1 + i % 4));
            offers.add(obj("price", Store.round(st.last + tick * i, st), "orderQtyStr", String.valueOf(offerQty), "orderQty", (double) offerQty, "orderCount", 1 + (i + 2) % 4));
        }
        return obj("arrBidPriceLevels", bids, "arrOfferPriceLevels", offers,
                "totalBidQtyStr", String.valueOf(totalBid), "totalOfferQtyStr", String.valueOf(totalOffer),
                "level2Kick", 0, "isBuylv2", levels == 10 ? 1 : 0);
    }

    static long depth(Store.Stock st, int level, int side) {
        long lots = 1 + Math.abs((long) (st.last * 100) * 31 + level * 17L + side * 7L + (long) st.volume / Math.max(1, st.lot)) % 40;
        return lots * st.lot;
    }

    /** Tick-by-tick trades: Level-2 data, for a holder of the market's right only. */
    private static Object transactions(StubServer.Call c) {
        Store.Stock st = stock(c);
        int n = level2(c.userOrNull(), st) ? c.i("queryNum", 50) : 0;
        List<Object> out = new ArrayList<>();
        for (int i = st.ticks.size() - 1; i >= 0 && out.size() < n; i--) {
            double[] t = st.ticks.get(i);
            int time = (int) t[0];
            out.add(obj("time", String.format(Locale.ROOT, "%02d:%02d:%02d", time / 10000, time / 100 % 100, time % 100),
                    "price", t[1], "orderQtyStr", String.valueOf((long) t[2]), "orderQty", t[2],
                    "order", (int) t[3], "tag", t[3] == 1 ? "B" : "S"));
        }
        return out;
    }

    private static Object dealCensus(StubServer.Call c) {
        Store.Stock st = stock(c);
        double buy = 0, sell = 0;
        Map<Double, double[]> byPrice = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (double[] t : st.ticks) {
            if (t[3] == 1) {
                buy += t[2];
            } else {
                sell += t[2];
            }
            double[] row = byPrice.computeIfAbsent(t[1], k -> new double[3]);
            row[(int) t[3]] += t[2];
            row[0]++;
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Double, double[]> e : byPrice.entrySet()) {
            rows.add(obj("price", e.getKey(), "buyVolume", (long) e.getValue()[1], "sellVolume", (long) e.getValue()[2],
                    "dealNum", (long) e.getValue()[0]));
        }
        return obj("averagePrice", String.valueOf(st.volume == 0 ? st.last : st.turnover / st.volume),
                "dealNum", String.valueOf(st.ticks.size()), "orderBuy", String.valueOf((long) buy),
                "orderSell", String.valueOf((long) sell), "orderMid", "0", "totalOrder", String.valueOf((long) (buy + sell)),
                "preClosePx", st.prevClose, "trustBeanDetailList", rows);
    }

    /**
     * The day's figures and the year's range; with the data files' shares outstanding, the total
     * shares, market value and turnover rate; with companies.csv, the last four quarters' earnings
     * a share and the price-earnings ratio on them; a warrant's or CBBC's terms and measures as its
     * list row gives them, an option's open interest.
     */
    private static Object profile(StubServer.Call c, Store.Stock st) {
        double yearHigh = st.high, yearLow = st.low;
        for (double[] d : st.days) {
            yearHigh = Math.max(yearHigh, d[2]);
            yearLow = Math.min(yearLow, d[3]);
        }
        String[] company = c.store.companies.get(st.key());
        double eps = 0;
        for (String quarter : company == null ? new String[0] : company[9].split(";")) {
            eps += Double.parseDouble(quarter);
        }
        Map<String, Object> terms = st.derivative == null ? obj() : st.derivative.option()
                ? obj("openInterest", (long) st.derivative.openInterest) : warrantRow(c.store, st);
        terms.putAll(obj("tshares", st.shares == 0 ? null : st.shares, "tasset", st.shares == 0 ? null : st.last * st.shares,
                "turnoverRate", st.turnoverRate(), "eps", company == null ? null : eps, "pe", company == null ? null : st.last / eps,
                "lastPx", st.last, "preClosePx", st.prevClose, "openPx", st.open, "closePx", st.last,
                "highPx", st.high, "lowPx", st.low, "yearHighPx", yearHigh, "yearLowPx", yearLow,
                "totalValueTrade", st.turnover, "totalVolumeTradeStr", String.valueOf((long) st.volume),
                "lotSize", st.lot, "tradingUnit", st.lot,
                "swingRate", String.format(Locale.ROOT, "%.2f%%", (st.high - st.low) * 100 / st.prevClose)));
        return terms;
    }

    /** The profile: the company's CEO, founding date, headquarters, employees and website from companies.csv, for the stocks it lists. */
    private static Object company(StubServer.Call c) {
        Store.Stock st = stock(c);
        String[] f = c.store.companies.get(st.key());
        Map<String, Object> m = obj("code", st.code, "exchange", st.exchange, "introduce", st.name + "（" + st.nameEn + "）",
                "country", st.hk() ? Lang.t("中国香港", "Hong Kong, China") : st.us() ? Lang.t("美国", "United States") : Lang.t("中国", "China"));
        if (f != null) {
            m.putAll(obj("ceo", Lang.t(f[2], f[3]), "establishmentDate", f[4], "address", Lang.t(f[5], f[6]), "employees", f[7],
                    "website", f[8]));
        }
        return m;
    }

    private static Object etf(StubServer.Call c) {
        Store.Stock st = stock(c);
        if (!"etf".equals(st.type)) {
            throw new StubServer.Fail(20002, Lang.t("不是ETF", "Not an ETF"));
        }
        return obj("exchange", st.exchange, "code", st.code, "name", st.name, "title", st.nameEn,
                "nav", String.format(Locale.ROOT, "%.3f", st.prevClose));
    }

    /** Annual returns of the ETF from its bars: one row a calendar year seen in the history. */
    private static Object etfReturns(StubServer.Call c) {
        Store.Stock st = stock(c);
        List<Object> rows = new ArrayList<>();
        double first = 0, last = 0;
        int year = 0;
        for (double[] d : st.days) {
            int y = (int) d[0] / 10000;
            if (y != year) {
                if (year != 0) {
                    rows.add(obj("period", String.valueOf(year), "priceReturn", rate((last - first) * 100 / first)));
                }
                year = y;
                first = d[1];
            }
            last = d[4];
        }
        if (year != 0) {
            rows.add(obj("period", String.valueOf(year), "priceReturn", rate((st.last - first) * 100 / first)));
        }
        return obj("title", st.name, "tabList", list(obj("tabKey", "year", "tabName", Lang.t("年度回报", "Annual returns"))),
                "tabTableMap", obj("year", obj("columns", list(Lang.t("期间", "Period"), Lang.t("价格回报", "Price return")), "rows", rows)));
    }

    private static Object miniTimers(StubServer.Call c) {
        List<Object> out = new ArrayList<>();
        JsonNode items = c.node("stockList");
        if (!items.isArray() || items.size() == 0) {
            items = c.node("symbols");
        }
        for (JsonNode item : items) {
            String code = StubServer.text(item, "code") != null ? StubServer.text(item, "code") : StubServer.text(item, "symbol");
            String ex = StubServer.text(item, "exchange") != null ? StubServer.text(item, "exchange") : StubServer.text(item, "exchangeId");
            Store.Stock st = c.store.stock(ex, code);
            if (st == null) {
                continue;
            }
            List<String> pts = new ArrayList<>();
            for (int i = 0; i < st.minutes.size(); i += Math.max(1, st.minutes.size() / 60)) {
                pts.add(String.valueOf(st.minutes.get(i)[1]));
            }
            out.add(obj("code", st.code, "exchange", st.exchange, "symbol", st.code, "exchangeId", st.exchange,
                    "preClosePx", String.valueOf(st.prevClose), "pointCount", 60, "pointList", pts));
        }
        return out;
    }

    static Map<String, Object> lastPrice(Store store, Store.Stock st) {
        return obj("symbol", st.code, "exchangeId", st.exchange, "listedExchangeId", st.exchange,
                "last", st.last, "netChange", st.change(), "pctChange", st.changeRate(), "volume", st.volume,
                "turnover", st.turnover, "turnoverRate", st.shares == 0 ? null : st.volume * 100 / st.shares, "delayType", "0",
                "marketCap", st.shares == 0 ? null : st.last * st.shares);
    }

    private static Object lastPrices(StubServer.Call c) {
        List<Object> out = new ArrayList<>();
        JsonNode items = c.node("symbols");
        if (!items.isArray() || items.size() == 0) {
            items = c.node("stockList");
        }
        for (JsonNode item : items) {
            String code = StubServer.text(item, "symbol") != null ? StubServer.text(item, "symbol") : StubServer.text(item, "code");
            String ex = StubServer.text(item, "exchangeId") != null ? StubServer.text(item, "exchangeId") : StubServer.text(item, "exchange");
            Store.Stock st = c.store.stock(ex, code);
            if (st != null) {
                out.add(lastPrice(c.store, st));
            }
        }
        return out;
    }

    /** The market's indices (the market asked for, else all). */
    private static Object indices(StubServer.Call c) {
        String market = c.s("market") != null ? c.s("market") : c.s("exchange");
        List<Object> items = new ArrayList<>();
        for (Store.Stock st : c.store.market(market == null || market.isEmpty() ? null : market, "index")) {
            items.add(snapshot(c.store, st));
        }
        return obj("interval", 5, "item", items);
    }

    private static Object globalIndices(StubServer.Call c) {
        List<Object> groups = new ArrayList<>();
        String[] markets = {"HK", "US", "HS"};
        for (int i = 0; i < markets.length; i++) {
            List<Object> content = new ArrayList<>();
            for (Store.Stock st : c.store.market(markets[i], "index")) {
                content.add(obj("stockInfo", stockInfo(c.store, st), "lastPx", st.last, "riseAndFallValue", st.change(),
                        "lastPxStr", String.valueOf(st.last), "riseAndFallRate", rate(st.changeRate())));
            }
            groups.add(obj("item", i + 1, "itemName", Store.marketName(markets[i]), "content", content));
        }
        return obj("group", groups);
    }

    // ---- rankings ----

    /** Sort types: 1 gainers, 2 losers; HK 11/12/13 (US 6/5/7) turnover, volume, turnover rate, descending; HK 14/15/16 (US 9/8/10) ascending. */
    static List<Store.Stock> ranked(Store store, String market, String sortType, int limit) {
        List<Store.Stock> out = new ArrayList<>();
        for (Store.Stock st : store.market(market, null)) {
            if ("stock".equals(st.type) || "etf".equals(st.type)) {
                out.add(st);
            }
        }
        boolean us = "US".equals(market);
        int t = sortType == null || sortType.isEmpty() ? 1 : Integer.parseInt(sortType.replaceAll("[^0-9]", "0"));
        ToDoubleFunction<Store.Stock> key = Store.Stock::changeRate;
        boolean desc = t != 2;
        if (t == (us ? 6 : 11) || t == (us ? 9 : 14)) {
            key = st -> st.turnover;
            desc = t == (us ? 6 : 11);
        } else if (t == (us ? 5 : 12) || t == (us ? 8 : 15)) {
            key = st -> st.volume;
            desc = t == (us ? 5 : 12);
        } else if (t == (us ? 7 : 13) || t == (us ? 10 : 16)) {
            key = st -> st.volume / st.lot;
            desc = t == (us ? 7 : 13);
        }
        Comparator<Store.Stock> cmp = Comparator.comparingDouble(key);
        out.sort(desc ? cmp.reversed() : cmp);
        return out.subList(0, Math.min(limit, out.size()));
    }


    private static Object sorts(StubServer.Call c, String market) {
        String module = c.s("moduleType") == null ? "1" : c.s("moduleType");
        String sortType = c.s("sortType");
        List<String[]> wanted = new ArrayList<>();
        if (sortType != null && !sortType.isEmpty() && !"0".equals(sortType)) {
            wanted.add(new String[]{sortType, Lang.t("排行", "Ranking")});
        } else if ("3".equals(module)) {
            wanted.add(new String[]{"US".equals(market) ? "6" : "11", Lang.t("成交额", "Turnover")});
        } else {
            wanted.add(new String[]{"1", Lang.t("涨幅榜", "Top gainers")});
            wanted.add(new String[]{"2", Lang.t("跌幅榜", "Top losers")});
            wanted.add(new String[]{"US".equals(market) ? "6" : "11", Lang.t("成交额", "Turnover")});
        }
        List<Object> sorts = new ArrayList<>();
        for (String[] w : wanted) {
            List<Object> content = new ArrayList<>();
            for (Store.Stock st : ranked(c.store, market, w[0], c.i("maxItems", 20))) {
                content.add(snapshot(c.store, st));
            }
            sorts.add(obj("sortType", w[0], "sortName", w[1], "content", content));
        }
        return obj("moduleType", module, "sort", sorts);
    }

    private static Object sortList(StubServer.Call c) {
        return sortList(c, c.s("market") == null ? "HK" : c.s("market"));
    }

    private static Object sortList(StubServer.Call c, String market) {
        List<Object> out = new ArrayList<>();
        for (Store.Stock st : ranked(c.store, market, c.s("sortType"), c.i("maxItems", 50))) {
            out.add(snapshot(c.store, st));
        }
        return out;
    }

    /** Code or name (Chinese or English) containing the text, in the market asked for. */
    private static Object search(StubServer.Call c) {
        String q = c.s("code") == null ? "" : c.s("code").trim().toUpperCase(Locale.ROOT);
        String market = c.s("market");
        Store.User u = c.userOrNull();
        List<Object> out = new ArrayList<>();
        for (Store.Stock st : c.store.stocks.values()) {
            if (q.isEmpty() || "ipo".equals(st.type) && c.i("onlyTradable", 0) == 1) {
                continue;
            }
            if (market != null && !market.isEmpty() && !"ALL".equalsIgnoreCase(market) && !Store.sameMarket(market, st)) {
                continue;
            }
            if (st.code.toUpperCase(Locale.ROOT).contains(q) || st.name.contains(q)
                    || st.nameEn.toUpperCase(Locale.ROOT).contains(q)) {
                out.add(obj("code", st.code, "name", st.name, "exchange", st.exchange, "type", kind(st),
                        "flag", u != null && WatchlistApi.contains(u, st) ? 1 : 0, "isTrading", c.store.trading(st) ? 1 : 0,
                        "isNewStock", "ipo".equals(st.type) ? "1" : "0"));
            }
        }
        return out;
    }

    /**
     * Stocks that can be financed or borrowed, each with its margin terms: the market asked for
     * ("" or none: every market), the code typed, the borrow status asked for (a stock worth under a
     * trillion in its currency is hard to borrow, "L"; else easy, "E"), queryNum rows after min_order_seq.
     */
    private static Object financing(StubServer.Call c) {
        String market = c.s("market") == null || c.s("market").isEmpty() ? null : c.s("market");
        String code = c.s("code") == null ? "" : c.s("code").toUpperCase(Locale.ROOT);
        boolean skipping = c.s("minOrderSeq") != null && !c.s("minOrderSeq").isEmpty();
        List<Object> out = new ArrayList<>();
        for (Store.Stock st : c.store.market(market, "stock")) {
            if (skipping) {
                skipping = !st.code.equals(c.s("minOrderSeq"));
                continue;
            }
            if (out.size() < c.i("queryNum", 100) && (st.hk() || st.us()) && st.code.contains(code)
                    && (c.s("borrow_status") == null || c.s("borrow_status").equals(st.last * st.shares < 1e12 ? "L" : "E"))) {
                Map<String, Object> m = snapshot(c.store, st);
                m.put("marginInfo", TradeApi.marginInfo(st));
                m.put("financeInfo", obj("impawnRate", TradeApi.marginInfo(st).get("impawnRate"))); // the list's margin ratio
                out.add(m);
            }
        }
        return out;
    }

    /**
     * Hot boards (HotBean): type 4 the markets' ETFs, else (2 concepts, 3 industries) their stocks, one board a market, ranked by
     * the average change; each names its leading stock. A market asked for (HK, US) gets its own board only;
     * amount limits the boards.
     */
    private static Object sectors(StubServer.Call c) {
        String kind = c.i("type", 3) == 4 ? "etf" : "stock", asked = c.s("market");
        List<Object[]> boards = new ArrayList<>();
        for (String market : new String[]{"HK", "US", "HS"}) {
            List<Store.Stock> members = c.store.market(market, kind);
            if (members.isEmpty() || asked != null && !asked.isEmpty() && !asked.equals(market)) {
                continue;
            }
            double sum = 0;
            Store.Stock lead = members.get(0);
            for (Store.Stock st : members) {
                sum += st.changeRate();
                if (st.changeRate() > lead.changeRate()) {
                    lead = st;
                }
            }
            Map<String, Object> leader = obj("code", lead.code, "exchange", lead.exchange, "name", lead.name,
                    "lastPx", lead.last, "closePx", lead.last, "riseAndFallRate", rate(lead.changeRate()),
                    "stockInfo", stockInfo(c.store, lead));
            boards.add(new Object[]{sum / members.size(), obj("hotKey", market + "-" + kind,
                    "hotName", market + ("etf".equals(kind) ? " ETF" : Lang.t(" 蓝筹", " blue chips")), "riseRate", rate(sum / members.size()),
                    "heatDegree", members.size(), "subscribeStatus", 0, "relatedStock", list(leader))});
        }
        boards.sort((a, b) -> Double.compare((Double) b[0], (Double) a[0]));
        List<Object> out = new ArrayList<>();
        for (Object[] b : boards.subList(0, Math.min(c.i("amount", boards.size()), boards.size()))) {
            out.add(b[1]);
        }
        return out;
    }

    /** The members of a board (hotKey MARKET-kind, as the boards above name them), biggest movers first. */
    private static Object components(StubServer.Call c) {
        String id = c.s("hotKey") != null ? c.s("hotKey") : c.s("id") != null ? c.s("id") : c.s("hotId");
        String[] key = (id == null ? "HK-stock" : id).split("-");
        List<Store.Stock> members = new ArrayList<>(c.store.market(key[0], key.length > 1 ? key[1] : "stock"));
        members.sort(Comparator.comparingDouble((Store.Stock st) -> st.changeRate()).reversed());
        if ("asc".equals(c.s("ordering"))) {
            java.util.Collections.reverse(members);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Stock st : members.subList(0, Math.min(c.i("queryNum", 100), members.size()))) {
            out.add(snapshot(c.store, st));
        }
        return out;
    }

    /** Market mood from the rising and falling counts of the market's stocks. */
    private static Object sentiment(StubServer.Call c) {
        int up = 0, down = 0, flat = 0;
        for (Store.Stock st : c.store.market(c.s("market") == null ? "HK" : c.s("market"), "stock")) {
            if (st.change() > 0) {
                up++;
            } else if (st.change() < 0) {
                down++;
            } else {
                flat++;
            }
        }
        return obj("advance", up, "decline", down, "equal", flat);
    }

    // ---- stock events: the days of its largest moves, and an IPO's listing ----

    /** The stock's five largest daily moves of the past 60 days (and, for a listed IPO, its listing), newest first. */
    private static Object events(StubServer.Call c) {
        Store.Stock st = stock(c);
        List<double[]> moves = new ArrayList<>();
        for (int i = Math.max(1, st.days.size() - 60); i < st.days.size(); i++) {
            double prev = st.days.get(i - 1)[4];
            moves.add(new double[]{st.days.get(i)[0], (st.days.get(i)[4] - prev) * 100 / prev});
        }
        moves.sort((a, b) -> Double.compare(Math.abs(b[1]), Math.abs(a[1])));
        List<double[]> top = new ArrayList<>(moves.subList(0, Math.min(5, moves.size())));
        top.sort((a, b) -> Double.compare(b[0], a[0]));
        List<Object> out = new ArrayList<>();
        if (c.store.listedIpos.containsKey(st.key())) {
            out.add(event(st, out.size(), java.time.LocalDate.now(), new String[]{"上市", "Listing"}, new String[]{st.name + " 今日上市", st.name + " listed today"}));
        }
        for (double[] m : top) {
            int d = (int) m[0];
            String move = String.format(Locale.ROOT, "%.2f%%", Math.abs(m[1]));
            out.add(event(st, out.size(), java.time.LocalDate.of(d / 10000, d / 100 % 100, d % 100), new String[]{"股价异动", "Price move"},
                    new String[]{st.name + (m[1] > 0 ? " 上涨 " : " 下跌 ") + move, st.name + (m[1] > 0 ? " up " : " down ") + move}));
        }
        return obj("responseData", out);
    }

    /** An event, its kind and text in Chinese and English: the stock page shows the app's language's. */
    private static Map<String, Object> event(Store.Stock st, int id, java.time.LocalDate day, String[] kind, String[] text) {
        return obj("id", id + 1, "code", st.code, "exchange", st.exchange, "notceType", kind[0], "engNotceType", kind[1],
                "contnt", text[0], "engContent", text[1], "evenDate", day.atStartOfDay(st.us() ? Store.NY : Store.HK).toInstant().toEpochMilli(),
                "eventDateStr", day.toString(), "country", st.hk() ? "HK" : st.us() ? "US" : "CN");
    }

    // ---- warrants and CBBCs (derivatives.csv) ----

    /** A warrant or CBBC row: price, terms, and the measures computed from its underlying. */
    static Map<String, Object> warrantRow(Store store, Store.Stock st) {
        Store.Derivative d = st.derivative;
        Store.Stock under = store.stocks.get(d.underlying);
        double cost = st.last * d.ratio;
        double gearing = cost == 0 ? 0 : under.last / cost;
        double premium = (d.up() ? d.strike + cost - under.last : under.last - d.strike + cost) * 100 / under.last;
        Map<String, Object> info = stockInfo(store, st);
        info.put("formatAssist", "HK");
        return obj("stockInfo", info, "lastPx", st.last, "riseAndFallRate", rate(st.changeRate()),
                "totalVolumeTrade", (long) st.volume, "strike", d.strike, "conversionRatio", String.valueOf((int) d.ratio),
                "maturityDate", d.expiry.toString(), "premium", String.format(Locale.ROOT, "%.2f%%", premium),
                "leverageRatio", String.format(Locale.ROOT, "%.2f", gearing),
                "effectiveGearing", String.format(Locale.ROOT, "%.2f", gearing * (d.certType() == 2 ? 1 : 0.5)),
                "impliedVolatility", d.certType() == 2 ? null : String.format(Locale.ROOT, "%.2f%%", d.iv),
                "pStrPrice", d.certType() == 2 ? String.valueOf(d.callLevel) : null,
                "percOfStillOut", String.format(Locale.ROOT, "%.2f%%", d.outstanding));
    }

    /**
     * Warrants (cert type 1) or CBBCs (2) of the data file: filtered by underlying (zheng_code),
     * kind (warrant_character 1 call, 2 put, 3 bull, 4 bear), issuer and maturity (1 within 3
     * months, 2 within 6, 3 within 12, 4 later); ordered by "column@1" (descending) or "@0";
     * query_num rows from max_order_seq (the rows already shown).
     */
    private static Object warrants(StubServer.Call c) {
        String[] kinds = {"", "call", "put", "bull", "bear"};
        int character = c.i("warrantCharacter", 0), issuer = c.i("issuer", 0), maturity = c.i("maturityDay", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Stock st : c.store.stocks.values()) {
            Store.Derivative d = st.derivative;
            if (d == null || d.option() || d.certType() != c.i("certType", 1)) {
                continue;
            }
            long months = java.time.LocalDate.now(Store.HK).until(d.expiry, java.time.temporal.ChronoUnit.MONTHS);
            if (c.s("zhengCode") != null && !d.underlying.endsWith(":" + c.s("zhengCode"))
                    || character > 0 && character < kinds.length && !kinds[character].equals(d.kind)
                    || issuer > 0 && issuer != d.issuer
                    || maturity == 1 && months >= 3 || maturity == 2 && (months < 3 || months >= 6)
                    || maturity == 3 && (months < 6 || months >= 12) || maturity == 4 && months < 12) {
                continue;
            }
            Map<String, Object> row = warrantRow(c.store, st);
            row.put("name", st.name);
            rows.add(row);
        }
        String ordering = c.s("ordering");
        if (ordering != null && ordering.contains("@")) {
            String column = ordering.substring(0, ordering.indexOf('@'));
            Comparator<Map<String, Object>> by = Comparator.comparing(r -> sortKey(r.get(column)));
            rows.sort(ordering.endsWith("@1") ? by.reversed() : by);
        }
        int from = Math.min(rows.size(), c.i("maxOrderSeq", 0));
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> r : rows.subList(from, Math.min(rows.size(), from + c.i("queryNum", 30)))) {
            r.remove("name");
            page.add(r);
        }
        return obj("market", page);
    }

    /** A sortable form of a row's value: numbers (percent signs dropped) before text. */
    private static Comparable<Object> sortKey(Object v) {
        String text = String.valueOf(v).replace("%", "");
        Object key;
        try {
            key = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            key = text;
        }
        Object k = key;
        return other -> k instanceof Double && other instanceof Double ? Double.compare((Double) k, (Double) other)
                : k instanceof Double ? -1 : other instanceof Double ? 1 : ((String) k).compareTo((String) other);
    }

    /** The issuers of reference.json that have a warrant or CBBC in the data file. */
    private static Object issuers(StubServer.Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonNode i : c.store.ref.path("issuers")) {
            if (c.store.derivatives.values().stream().anyMatch(d -> !d.option() && d.issuer == i.get(0).asInt())) {
                out.add(obj("issuerSn", i.get(0).asInt(), "issuerAbbr", Lang.t(i.get(1))));
            }
        }
        return out;
    }

    /** The underlyings that have warrants or CBBCs, as quotes. */
    private static Object underlyings(StubServer.Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Stock st : c.store.stocks.values()) {
            if (c.store.derivatives.values().stream().anyMatch(d -> !d.option() && d.underlying.equals(st.key()))) {
                out.add(snapshot(c.store, st));
            }
        }
        return out;
    }

    // ---- US options (options.csv) ----

    /** A contract as the option pages read it: the quote, bid and offer a tick apart, its terms. */
    static Map<String, Object> contract(StubServer.Call c, Store.Stock st) {
        Store.Derivative d = st.derivative;
        Map<String, Object> m = snapshot(c.store, st);
        m.put("bidPrice", Store.round2(Math.max(0.01, st.last - 0.05)));
        m.put("offerPrice", Store.round2(st.last + 0.05));
        m.put("usOptSymbolInfo", obj("exchange", st.exchange, "code", st.code, "name", st.name, "type", d.kind,
                "underlying", d.underlying.substring(d.underlying.indexOf(':') + 1), "underlyingExchange", st.exchange,
                "strike", d.strike, "lclose", st.prevClose, "lotSize", 100,
                "expirationDate", d.expiry.atStartOfDay(Store.NY).toInstant().toEpochMilli(),
                "openInterest", (int) d.openInterest));
        return m;
    }

    /** The call/put volume ratio as the option lists show it. */
    private static String cpRatio(double calls, double puts) {
        return String.format(Locale.ROOT, "%.2f", puts == 0 ? calls : calls / puts);
    }

    private static List<Store.Stock> contracts(Store store, String underlying) {
        List<Store.Stock> out = new ArrayList<>();
        for (Store.Stock st : store.stocks.values()) {
            if ("option".equals(st.type) && (underlying == null || st.derivative.underlying.endsWith(":" + underlying))) {
                out.add(st);
            }
        }
        return out;
    }

    /**
     * The option chain of zheng_code for one expiry (enddate, else the nearest): each strike with
     * its call and put; maturity_dates lists every expiry.
     */
    private static Object optionChain(StubServer.Call c) {
        String code = c.s("zhengCode");
        java.util.TreeSet<String> dates = new java.util.TreeSet<>();
        for (Store.Stock st : contracts(c.store, code)) {
            dates.add(st.derivative.expiry.toString());
        }
        if (dates.isEmpty()) {
            throw new StubServer.Fail(20003, code + Lang.t(" 没有期权合约", " has no option contracts"));
        }
        String day = c.s("enddate") != null && dates.contains(c.s("enddate")) ? c.s("enddate") : dates.first();
        Map<Double, Object[]> byStrike = new java.util.TreeMap<>();
        for (Store.Stock st : contracts(c.store, code)) {
            if (st.derivative.expiry.toString().equals(day)) {
                byStrike.computeIfAbsent(st.derivative.strike, k -> new Object[2])[st.derivative.up() ? 0 : 1] = contract(c, st);
            }
        }
        List<Object> items = new ArrayList<>();
        for (Map.Entry<Double, Object[]> e : byStrike.entrySet()) {
            items.add(obj("strike", QuotePush.num(e.getKey()), "market", list(e.getValue()[0], e.getValue()[1])));
        }
        return obj("defaultExpirationDate", day, "maturityDates", new ArrayList<>(dates), "optionMarketBeans", items);
    }

    /**
     * Option rankings: order_type 1 the underlyings by their contracts' volume (with the call/put
     * volume ratio); 2 contracts by volume, 3 by rise, 4 by fall, 5 by turnover; query_num rows
     * after min_order_seq (the last code shown).
     */
    private static Object optionRank(StubServer.Call c) {
        int type = c.i("orderType", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (type == 1) {
            Map<String, double[]> byUnder = new java.util.LinkedHashMap<>();
            for (Store.Stock st : contracts(c.store, null)) {
                double[] v = byUnder.computeIfAbsent(st.derivative.underlying, k -> new double[3]);
                v[st.derivative.up() ? 0 : 1] += st.volume;
                v[2] += st.turnover * 100;
            }
            for (Map.Entry<String, double[]> e : byUnder.entrySet()) {
                Store.Stock u = c.store.stocks.get(e.getKey());
                double[] v = e.getValue();
                rows.add(obj("code", u.code, "name", u.name, "exchange", u.exchange, "underlying", u.code, "underlyingExchange", u.exchange,
                        "underlyName", u.name, "lastPx", u.last, "riseAndFallRate", rate(u.changeRate()),
                        "totalVolumeTrade", (long) (v[0] + v[1]), "totalValueTrade", v[2],
                        "cpRatio", cpRatio(v[0], v[1]), "cpRatioDouble", v[1] == 0 ? v[0] : v[0] / v[1]));
            }
        } else {
            for (Store.Stock st : contracts(c.store, null)) {
                Store.Stock u = c.store.stocks.get(st.derivative.underlying);
                rows.add(obj("code", st.code, "name", st.name, "exchange", st.exchange, "underlying", u.code, "underlyingExchange", u.exchange,
                        "underlyName", u.name, "lastPx", st.last, "riseAndFallRate", rate(st.changeRate()),
                        "totalVolumeTrade", (long) st.volume, "totalValueTrade", st.turnover * 100, "rate", st.changeRate()));
            }
        }
        ToDoubleFunction<Map<String, Object>> key = type == 3 || type == 4 ? r -> (Double) r.get("rate")
                : type == 5 ? r -> (Double) r.get("totalValueTrade") : r -> ((Long) r.get("totalVolumeTrade")).doubleValue();
        rows.sort(type == 4 ? Comparator.comparingDouble(key) : Comparator.comparingDouble(key).reversed());
        boolean skipping = c.s("minOrderSeq") != null && !c.s("minOrderSeq").isEmpty();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (skipping) {
                skipping = !r.get("code").equals(c.s("minOrderSeq"));
                continue;
            }
            if (out.size() < c.i("queryNum", 50)) {
                r.remove("rate");
                out.add(r);
            }
        }
        return out;
    }

    /** The stocks with option contracts whose code or name holds the text typed, with their contracts' open interest and call/put ratio. */
    private static Object optionUnderlyings(StubServer.Call c) {
        String q = c.s("code") == null ? "" : c.s("code").toUpperCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Store.Stock st : c.store.stocks.values()) {
            if (!contracts(c.store, st.code).isEmpty() && st.us() && !"option".equals(st.type)
                    && (st.code.contains(q) || st.name.contains(q) || st.nameEn.toUpperCase(Locale.ROOT).contains(q))) {
                Map<String, Object> m = snapshot(c.store, st);
                m.put("marginInfo", TradeApi.marginInfo(st));
                long oi = 0;
                double[] volume = new double[2];
                for (Store.Stock contract : contracts(c.store, st.code)) {
                    oi += (long) contract.derivative.openInterest;
                    volume[contract.derivative.up() ? 0 : 1] += contract.volume;
                }
                m.put("oi", oi);
                m.put("cpRatio", cpRatio(volume[0], volume[1]));
                out.add(m);
            }
        }
        return out;
    }

    // ---- a board's record: its daily change beside its market's index ----

    /** A hot board's (hotKey MARKET-kind) last 20 days: the board's average change and its market index's. */
    private static Object receipts(StubServer.Call c) {
        String[] key = (c.s("hotKey") == null ? "HK-stock" : c.s("hotKey")).split("-");
        List<Store.Stock> members = c.store.market(key[0], key.length > 1 ? key[1] : "stock");
        List<Store.Stock> indices = c.store.market(key[0], "index");
        if (members.isEmpty()) {
            throw new StubServer.Fail(20004, Lang.t("板块不存在", "No such board"));
        }
        Store.Stock index = indices.isEmpty() ? members.get(0) : indices.get(0);
        int up = 0, down = 0;
        double sum = 0;
        for (Store.Stock st : members) {
            up += st.change() > 0 ? 1 : 0;
            down += st.change() < 0 ? 1 : 0;
            sum += st.changeRate();
        }
        List<Object> days = new ArrayList<>();
        int n = index.days.size();
        for (int i = Math.max(1, n - 20); i < n; i++) {
            double board = 0;
            for (Store.Stock st : members) {
                int j = Math.min(i, st.days.size() - 1);
                board += (st.days.get(j)[4] / st.days.get(j - 1)[4] - 1) * 100;
            }
            double ix = (index.days.get(i)[4] / index.days.get(i - 1)[4] - 1) * 100;
            int d = (int) index.days.get(i)[0];
            days.add(obj("date", String.format(Locale.ROOT, "%04d-%02d-%02d", d / 10000, d / 100 % 100, d % 100),
                    "compare", list(obj("name", key[0] + ("etf".equals(key.length > 1 ? key[1] : "") ? " ETF" : Lang.t(" 蓝筹", " blue chips")),
                                    "value", board / members.size(), "netValue", board / members.size()),
                            obj("name", index.name, "value", ix, "netValue", ix))));
        }
        return obj("hotName", key[0] + ("etf".equals(key.length > 1 ? key[1] : "") ? " ETF" : Lang.t(" 蓝筹", " blue chips")), "riseRate", rate(sum / members.size()),
                "riseNumber", up, "downNumber", down, "receipts", days,
                "createDate", java.time.LocalDate.now(Store.HK).toString(), "subscribeStatus", 0);
    }
}
