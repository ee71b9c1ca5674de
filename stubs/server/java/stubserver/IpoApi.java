package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;

/**
 * IPOs: the data file's "ipo" lines are open for subscription until the window ends
 * (-Dstub.ipo.minutes after start, default 10); then applications are allotted (up to two lots in
 * full, larger ones half, in whole lots), paid for, and the stock lists and trades like the others.
 */
final class IpoApi {

    static final long WINDOW = Long.getLong("stub.ipo.minutes", 10L) * 60_000L;
    static final double HANDLING_FEE = 100;

    private IpoApi() {
    }

    static void register(StubServer s) {
        s.route("/stock/getHKNewStockList", c -> ipoList(c, "HK"));
        s.route("/exchange/getHKNewStockNewList", c -> ipoList(c, "HK"));
        s.route("/exchange/getUSNewStockList", c -> ipoList(c, "US"));
        s.route("/stock/getUSNewStockIPOList", c -> ipoList(c, "US"));
        s.route("/stock/getUSNewStockList", c -> ipoList(c, "US"));
        s.route("/exchange/getUSIPOStockDetail", c -> info(c, MarketApi.stock(c)));
        s.route("/stock/getHKNewStockDetail", c -> info(c, MarketApi.stock(c)));
        s.route("/exchange/HKIPORequest", IpoApi::apply);
        s.route("/exchange/USIPORequest", IpoApi::apply);
        s.route("/exchange/getIPOOrders", IpoApi::records);
        s.route("/exchange/getHKIPOOrders", IpoApi::records);
        s.route("/exchange/getNewStockHit", IpoApi::records);
        // the trade tab's result pop-up: the applications whose result is out (before: every one, a pending one as 0 allotted)
        s.route("/exchange/getIPOApplyResult", c -> obj("recordList", c.account().ipos.stream().filter(app -> app.status == 1 || app.status == 2)
                .map(app -> record(c.store, app)).toList()));
        s.route("/coupon/couponList", IpoApi::coupons);
        s.route("/user/addUserNewStockMessage", c -> {
            Store.Stock st = MarketApi.stock(c);
            c.store.message(c.user(), "system", Lang.t("新股提醒", "IPO reminder"), st.name + "(" + st.code + ")"
                    + Lang.t(" 认购截止：", " subscriptions close at ") + end(c.store, st));
            return "ok";
        });
        s.route("/bdata/v1/getIPOStats", IpoApi::stats);
    }

    static boolean open(Store store) {
        return System.currentTimeMillis() < store.started + WINDOW;
    }

    static String end(Store store, Store.Stock st) {
        return minute(store.started + WINDOW);
    }

    private static String minute(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static Map<String, Object> info(StubServer.Call c, Store.Stock st) {
        Store.Account a = c.userOrNull() == null ? null : c.userOrNull().account;
        // the offer price: the data file's opening price, which stays when the listed stock's price moves
        // whole lots the cash pays for, levies included, after the one handling fee of an application
        int cashLots = a == null ? 0 : (int) Math.max(0, (a.available(st.currency) - HANDLING_FEE) / (st.open * st.lot * 1.01));
        // The pages add eIPO_fee and applyfee, a cash application's tiers applyfee once more: the one handling fee is eIPO_fee.
        // The subscription tiers: whole lots, each with the amount payable (price plus 1% levies).
        List<Object> tiers = new ArrayList<>();
        for (int lots : new int[]{1, 2, 3, 4, 5, 10, 20, 50}) {
            tiers.add(obj("amount", lots * st.lot, "figure", Store.round2(lots * st.lot * st.open * 1.01)));
        }
        Map<String, Object> out = obj("countList", tiers);
        out.putAll(obj("code", st.code, "exchange", st.exchange, "name", st.name, "price", st.last, "issuePrice", String.valueOf(st.open),
                "ipopriceHigh", st.open, "ipopriceLow", st.open, "priceCeiling", st.open, "priceFloor", st.open,
                "tradeUnit", st.lot, "minqty", st.lot, "qty", st.lot, "currency", st.currency,
                "handlingFee", HANDLING_FEE, "billHandlingFee", HANDLING_FEE, "applyfee", 0.0, "eIPO_fee", HANDLING_FEE, "handlingFeeRate", 0.01f, "cashmaxqty", cashLots * st.lot, "financialmaxqty", 0,
                "isPublicBuy", 1, "isBuying", a != null && a.ipos.stream().anyMatch(app -> app.code.equals(st.code) && app.status == 0) ? 1 : 0,
                "statusCode", open(c.store) ? 1 : 2, "miniPurchaseQuota", Store.round2(st.lot * st.open * 1.01),
                "statusDes", open(c.store) ? Lang.t("认购中", "Open") : Lang.t("已截止", "Closed"), "issueEndDate", end(c.store, st), "issueEndDateDesc", end(c.store, st),
                "matchdate", end(c.store, st), "listDate", end(c.store, st), "darkDay", end(c.store, st),
                "promptInformation", Lang.t("认购截止 %s，截止前可撤回；中签后按发行价扣款", "Subscriptions close at %s and can be withdrawn until then;"
                        + " allotted shares are paid at the offer price").formatted(end(c.store, st)),
                "availableFund", a == null ? 0.0 : a.available(st.currency), "ipoAvailableFund", a == null ? "0" : TradeApi.money(a.available(st.currency))));
        return out;
    }

    private static Object ipoList(StubServer.Call c, String market) {
        List<Object> toBuy = new ArrayList<>(), buying = new ArrayList<>(), listed = new ArrayList<>();
        Store.User u = c.userOrNull();
        for (Store.Stock st : c.store.market(market, null)) {
            boolean isIpo = "ipo".equals(st.type);
            boolean wasIpo = !isIpo && st.key().equals(c.store.listedIpos.get(st.key()));
            if (!isIpo && !wasIpo) {
                continue;
            }
            Map<String, Object> row = info(c, st);
            if (wasIpo) {
                listed.add(row);
                continue;
            }
            // A pending application shows its amount paid (jkamt) and order number: the app then changes or withdraws it.
            boolean applied = false;
            if (u != null && u.account != null) {
                for (Store.IpoApplication app : u.account.ipos) {
                    if (app.code.equals(st.code) && app.status == 0) {
                        applied = true;
                        row.put("jkamt", app.amount);
                        row.put("orderSeq", String.valueOf(app.id));
                    }
                }
            }
            (applied ? buying : toBuy).add(row);
        }
        return obj("toBuyList", toBuy, "usableBuyList", toBuy, "buyingList", buying, "toBeListed", listed, "toBeList", listed,
                "todayHkSize", toBuy.size());
    }

    /** order_type 0 applies (or changes an application), 2 withdraws it; type 1 (margin) is not offered. */
    private static Object apply(StubServer.Call c) {
        Store.Account a = TradeApi.tradeAccount(c);
        int orderType = c.i("orderType", 0);
        if (orderType == 2) {
            for (Store.IpoApplication app : a.ipos) {
                if (String.valueOf(app.id).equals(c.s("orderSeq"))) {
                    if (app.status != 0 || !open(c.store)) {
                        throw new StubServer.Fail(20040, Lang.t("认购已截止，不能撤回", "Subscriptions have closed: it can't be withdrawn"));
                    }
                    withdraw(a, app);
                    return obj("orderSeq", String.valueOf(app.id));
                }
            }
            throw new StubServer.Fail(20037, Lang.t("认购记录不存在", "No such application"));
        }
        Store.Stock st = MarketApi.stock(c);
        if (!"ipo".equals(st.type) || !open(c.store)) {
            throw new StubServer.Fail(20040, Lang.t("该新股不在认购期", "This IPO is not open for subscription"));
        }
        if ("1".equals(c.s("type"))) {
            throw new StubServer.Fail(20041, Lang.t("暂不支持融资认购", "Margin subscriptions are not offered"));
        }
        double qty = c.d("qty", 0);
        if (qty <= 0 || qty % st.lot != 0) {
            throw new StubServer.Fail(20032, Lang.t("认购数量须为每手股数(%d)的整数倍", "Apply for whole lots of %d shares").formatted(st.lot));
        }
        for (Store.IpoApplication app : a.ipos) {
            if (app.code.equals(st.code) && app.status == 0) {
                withdraw(a, app);
            }
        }
        Store.IpoApplication app = new Store.IpoApplication();
        app.id = c.store.nextId();
        app.exchange = st.exchange;
        app.code = st.code;
        app.currency = st.currency;
        app.qty = qty;
        app.price = st.last;
        app.amount = Store.round2(qty * st.last * 1.01);
        app.fee = HANDLING_FEE;
        if (app.amount + app.fee > a.available(st.currency)) {
            throw new StubServer.Fail(20035, Lang.t("可用资金不足", "Not enough available cash"));
        }
        a.freeze(st.currency, app.amount + app.fee);
        a.ipos.add(app);
        c.store.message(c.user(), "trade", Lang.t("新股认购已提交", "IPO application submitted"),
                st.name + Lang.t(" 认购 %d 股", ": %d shares applied for").formatted((long) qty));
        return obj("orderSeq", String.valueOf(app.id));
    }

    /** Withdraws an application: its frozen money is released and the time kept for its record. */
    private static void withdraw(Store.Account a, Store.IpoApplication app) {
        app.status = 3;
        app.cancelled = System.currentTimeMillis();
        a.freeze(app.currency, -(app.amount + app.fee));
    }

    /** The app's order_status for each application status: 1 applied, 5 allotted, 7 not allotted, 9 withdrawn. */
    static final int[] ORDER_STATUS = {1, 5, 7, 9};

    /**
     * An application as the records read it: the shares' price (cash amount), the 1% levies (other
     * fees), the handling fee, their total; once allotted, what was not spent on the allotted shares
     * and their levies comes back (refund). The schedule's steps: applied (the order time), closed,
     * result (with the shares allotted), listed.
     */
    static Map<String, Object> record(Store store, Store.IpoApplication app) {
        Store.Stock st = store.stock(app.exchange, app.code);
        String end = st == null ? null : end(store, st);
        boolean ended = app.status == 1 || app.status == 2;
        List<Object> schedule = list(obj("title", Lang.t("提交认购", "Applied"), "date", minute(app.time), "isArrived", 1,
                        "content", Lang.t("认购 %d 股", "%d shares applied for").formatted((long) app.qty)),
                obj("title", Lang.t("认购截止", "Subscriptions close"), "date", end, "isArrived", ended ? 1 : 0),
                obj("title", Lang.t("公布结果", "Results"), "date", end, "isArrived", ended ? 1 : 0, "hitQty", (int) app.allotted,
                        "hitContent", ended ? (app.allotted > 0 ? Lang.t("中签 %d 股", "%d shares allotted").formatted((long) app.allotted)
                                : Lang.t("未中签", "Not allotted")) : null),
                obj("title", Lang.t("上市交易", "Listing"), "date", end, "isArrived", ended ? 1 : 0));
        return obj("orderSeq", String.valueOf(app.id), "code", app.code, "exchange", app.exchange, "name", st == null ? app.code : st.name,
                "qty", (int) app.qty, "cashqty", (int) app.qty, "hitqty", (int) app.allotted, "hitQty", (int) app.allotted,
                "hitPrice", app.price, "matchprice", app.price, "priceCeiling", app.price, "priceFloor", app.price, "jkamt", app.amount,
                "billHandlingFee", app.fee, "handlingFee", Store.round2(app.amount - app.qty * app.price),
                "totalAmount", app.amount + app.fee, "cashSubscriptionAmount", Store.round2(app.qty * app.price), "schedule", app.status == 3 ? null : schedule,
                "cashPart", app.amount + app.fee, "refundAmt", ended ? Store.round2(app.amount - app.allotted * app.price * 1.01) : 0.0,
                "orderStatus", ORDER_STATUS[app.status], "isCancel", app.status == 0 ? 1 : 0, "orderType", 0,
                "orderdate", Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date(app.time))),
                "issueEndDate", end, "issueResultPublDate", end, "infoMessage",
                Lang.t(new String[]{"已认购", "已中签", "未中签", "已撤回"}[app.status], new String[]{"Applied", "Allotted", "Not allotted", "Withdrawn"}[app.status]),
                "cancelDate", app.status == 3 ? minute(app.cancelled) : null);
    }

    private static Object records(StubServer.Call c) {
        Store.Account a = c.account();
        List<Object> all = new ArrayList<>(), hits = new ArrayList<>();
        for (int i = a.ipos.size() - 1; i >= 0; i--) {
            Store.IpoApplication app = a.ipos.get(i);
            Map<String, Object> r = record(c.store, app);
            all.add(r);
            if (app.status == 1) {
                hits.add(r);
            }
        }
        return obj("recordList", all, "hitList", hits);
    }

    /** Runs each tick: at the window's end every application is allotted and every IPO lists. */
    static void allot(Store store) {
        if (open(store)) {
            return;
        }
        for (Store.Stock st : store.stocks.values()) {
            if (!"ipo".equals(st.type)) {
                continue;
            }
            for (Store.User u : store.users.values()) {
                if (u.account == null) {
                    continue;
                }
                Lang.use(u);
                Store.Account a = u.account;
                for (Store.IpoApplication app : a.ipos) {
                    if (!app.code.equals(st.code) || app.status != 0) {
                        continue;
                    }
                    double lots = app.qty / st.lot;
                    app.allotted = (lots <= 2 ? lots : Math.floor(lots / 2)) * st.lot;
                    app.status = app.allotted > 0 ? 1 : 2;
                    a.freeze(app.currency, -(app.amount + app.fee));
                    a.add(app.currency, -(app.allotted * app.price * 1.01 + app.fee));
                    Store.Position p = a.positions.computeIfAbsent(st.key(), k -> {
                        Store.Position n = new Store.Position();
                        n.exchange = st.exchange;
                        n.code = st.code;
                        return n;
                    });
                    p.cost = (p.cost * p.qty + app.allotted * app.price) / (p.qty + app.allotted);
                    p.qty += app.allotted;
                    store.message(u, "trade", Lang.t("新股中签结果", "IPO allotment"), st.name + Lang.t(" 中签 %d 股", ": %d shares allotted").formatted((long) app.allotted));
                }
            }
            st.type = "stock";
            store.listedIpos.put(st.key(), st.key());
        }
    }

    private static Object stats(StubServer.Call c) {
        int hkOpen = 0, usOpen = 0, hkListed = 0, usListed = 0;
        for (Store.Stock st : c.store.stocks.values()) {
            boolean isIpo = "ipo".equals(st.type);
            boolean listed = c.store.listedIpos.containsKey(st.key());
            if (st.hk()) {
                hkOpen += isIpo ? 1 : 0;
                hkListed += listed ? 1 : 0;
            } else if (st.us()) {
                usOpen += isIpo ? 1 : 0;
                usListed += listed ? 1 : 0;
            }
        }
        int allotted = 0;
        Store.User u = c.userOrNull();
        if (u != null && u.account != null) {
            for (Store.IpoApplication app : u.account.ipos) {
                allotted += app.status == 1 ? 1 : 0;
            }
        }
        return obj("totalSubscribable", hkOpen + usOpen, "hk", obj("subscribable", hkOpen, "listed", hkListed, "allotted", allotted),
                "us", obj("subscribable", usOpen, "listed", usListed));
    }

    /** Subscription coupons: no data file holds any, so no account has one. */
    private static Object coupons(StubServer.Call c) {
        c.account();
        return list();
    }
}
