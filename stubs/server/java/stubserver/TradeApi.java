package stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;

/**
 * The securities account: assets, positions, orders (place, change, cancel, conditional),
 * fills against the moving price, fees and trade types.
 */
final class TradeApi {

    /** Trade session expired or missing: the app resets its trade session and asks to unlock. */
    static final int TRADE_SESSION = 10151;

    /** Order direction as the app writes and reads it: 1 buy, -1 sell. */
    static final int BUY = 1, SELL = -1;

    static int dir(Store.Order o) {
        return "buy".equals(o.side) ? BUY : SELL;
    }

    static String side(StubServer.Call c) {
        return c.i("dir", BUY) == SELL ? "sell" : "buy";
    }

    private TradeApi() {
    }

    static void register(StubServer s) {
        s.route("/exchangeOMS/getAccountInfo", TradeApi::accountInfo);
        s.route("/exchangeOMS/getAccountInfoForIPO", TradeApi::accountInfo);
        s.route("/exchange/getNewStockAccountInfo", TradeApi::accountInfo);
        s.route("/exchange/getAccountInfo", TradeApi::accountInfo);
        // The account holder's names, which a deposit or a stock transfer in must come from.
        s.route("/transfer/getAccountInfo", c -> obj("accountNameList", list(obj("accountName",
                c.user().account != null && c.user().account.holderName != null ? c.user().account.holderName // as the opening form took it
                        : c.user().nickname != null ? c.user().nickname : c.user().userName, "switchable", 0)),
                "email", c.user().email, "isOpenAccount", c.user().account != null ? 1 : 0));
        s.route("/exchange/getStockPositions", c -> obj("positions", positions(c.store, namedAccount(c))));
        s.route("/exchangeOMS/getUserAssetRatio", TradeApi::assetRatio);
        s.route("/exchange/getBillList", TradeApi::bills);
        s.route("/exchange/getTradeTypeDescription", c -> {
            List<Object> out = new ArrayList<>();
            c.store.ref.path("tradeTypes").fieldNames().forEachRemaining(m -> {
                if (c.s("market") == null || c.s("market").isEmpty() || m.equalsIgnoreCase(c.s("market"))) {
                    out.add(obj("market", m, "types", types(c.store, m)));
                }
            });
            return out;
        });
        s.route("/exchange/getNewTradeType", TradeApi::tradeTypes);
        s.route("/exchange/getTradeType", TradeApi::tradeTypes);
        s.route("/exchange/getMaxbuycount", TradeApi::maxBuy);
        s.route("/exchange/getCommissionCalculation", TradeApi::commission);
        s.route("/exchange/stockOrder", TradeApi::placeOrder);
        s.route("/exchange/updateOrder", TradeApi::updateOrder);
        s.route("/exchange/stockOrderCancel", TradeApi::cancelOrders);
        s.route("/exchange/getDeputeAll", TradeApi::orderList);
        s.route("/exchange/getDepute", TradeApi::todayOrders);
        s.route("/exchange/getExchangeDetail", TradeApi::fills);
        s.route("/condition/queryConditionOrder", TradeApi::conditions);
        s.route("/condition/insertConditionOrder", TradeApi::insertCondition);
        s.route("/condition/cancelConditionOrder", TradeApi::cancelCondition);
        s.route("/account/getOptionAgreement", c -> {
            boolean agreed = c.account().permissions.containsKey("option");
            return obj("isShowAgreement", agreed ? 0 : 1, "isShowRiskPrompt", agreed ? 0 : 1,
                    "message", Lang.t("期权交易风险较高，可能损失全部权利金，请确认已阅读风险披露。",
                            "Option trading carries high risk and you may lose the whole premium: confirm you have read the risk disclosure."));
        });
        s.route("/account/updateOptionAgreement", c -> {
            c.account().permissions.put("option", 1);
            return "ok";
        });
        s.route("/account/checkTradingPermissionResult", TradeApi::permissions);
        s.route("/account/checkTargetCrypto", c -> obj("id", c.account().fundsAccount,
                "signStatus", c.account().permissions.containsKey("crypto") ? "1" : "0",
                "isDalu", "86".equals(c.user().areaCode) ? "1" : "0", "targetCryptoMessage", cryptoAssessment(c.store)));
        s.route("/account/saveTargetCrypto", TradeApi::gradeCryptoAssessment);
        s.route("/virtualAssets/canAccessCryptoFeature", c -> {
            boolean on = c.account().permissions.containsKey("crypto");
            // status 1 and step 2 once the opening page's disclosure is agreed (Pages.cryptoOpening)
            int step = c.account().cryptoStep;
            return obj("status", on ? 2 : step > 1 ? 1 : 0, "step", on || step > 1 ? 2 : 1, "statusDesc", on ? Lang.t("已开通", "Open") : Lang.t("未开通", "Not open"));
        });
        s.route("/account/checkIdAndFamilyAsset", TradeApi::idAndFamilyAsset);
        s.route("/exchange/getMonetaryFundList", TradeApi::moneyFunds);
        s.route("/exchange/getMonetaryFundOrders", TradeApi::moneyFundOrders);
        s.route("/exchange/getMarginTradingDetail", TradeApi::shortDetail);
        s.route("/exchange/marginOrder", TradeApi::shortApply);
        s.route("/exchange/marginOrderCancel", TradeApi::shortCancel);
        s.route("/exchange/HKMonetaryFundRequest", TradeApi::moneyFundOrder);
        s.route("/account/getMarketChange", TradeApi::upgradeStatus);
        s.route("/account/saveMarketChange", c -> grant(c, "market"));
        s.route("/account/getTypeChange", TradeApi::upgradeStatus);
        s.route("/account/saveTypeChange", c -> grant(c, "type"));
    }

    /**
     * The ID check of the trade tab: "0" with a message when the account holds no ID details (it
     * was not opened through the opening page's form), else "1". Family assets need no yearly
     * declaration here ("1").
     */
    private static Object idAndFamilyAsset(StubServer.Call c) {
        Store.Account a = c.account();
        boolean id = a.idNumber != null;
        return obj("idExpire", id ? "1" : "0", "idExpireMsg", id ? null : Lang.t("账户缺少身份证件资料，请补充后再交易",
                "The account lacks identity documents: add them before trading"),
                "familyAssetsExpire", "1");
    }

    // ---- money-market funds: reference.json "funds", at a unit price of 1 ----

    /** code, currency, name, ISIN, yearly yield % of each fund in the data file. */
    private static List<String[]> funds(Store store) {
        List<String[]> out = new ArrayList<>();
        for (JsonNode f : store.ref.path("funds")) {
            out.add(new String[]{f.path("code").asText(), f.path("currency").asText(), Lang.t(f.path("name")),
                    f.path("isin").asText(), f.path("yield").asText()});
        }
        return out;
    }
    private static final double FUND_MIN = 100;
    /** Each account's fund units, by fund code. */
    private static final Map<Store.Account, Map<String, Double>> FUND_UNITS = new java.util.IdentityHashMap<>();

    private static synchronized Map<String, Double> fundUnits(Store.Account a) {
        return FUND_UNITS.computeIfAbsent(a, k -> new LinkedHashMap<>());
    }

    private static Object moneyFunds(StubServer.Call c) {
        Store.Account a = c.account();
        List<Object> funds = new ArrayList<>();
        for (String[] f : funds(c.store)) {
            double units = fundUnits(a).getOrDefault(f[0], 0.0);
            funds.add(obj("code", f[0], "exchange", "FUND", "name", f[2], "isin", f[3], "currency", f[1],
                    "annualizedIncome", String.valueOf(Double.parseDouble(f[4]) / 100), "maxApplyAmount", Math.max(0, Store.round2(a.available(f[1]))),
                    "minPurchaseAmount", String.valueOf((int) FUND_MIN), "minRedemptionQty", "1",
                    "maxRedeemAmount", units, "floatValue", 0.0, // units stay at 1 (no interest accrues here), as the position row shows
                    "stimatedValueTimeInformation", Lang.t("T 日 16:00 前申购，T+1 日起计息\\n赎回款 T+1 日到账",
                            "Subscribed by 16:00 on day T: interest from T+1\\nRedemptions paid on T+1"),
                    "fundReminder", Lang.t("货币基金不保本，过往收益不代表未来表现",
                            "A money fund does not guarantee capital; past returns are no guide to future ones"),
                    "subscriptioAgreement", StubServer.url("/h5/fund-agreement")));
        }
        return obj("usableBuyList", funds);
    }

    /** Subscribes (order type 4, an amount of money) or redeems (5, units) at once at the unit price of 1. */
    private static Object moneyFundOrder(StubServer.Call c) {
        Store.Account a = tradeAccount(c);
        String[] fund = null;
        for (String[] f : funds(c.store)) {
            if (f[0].equals(c.s("code"))) {
                fund = f;
            }
        }
        if (fund == null) {
            throw new StubServer.Fail(20042, Lang.t("基金不存在", "No such fund"));
        }
        double share = c.d("share", 0);
        boolean buy = c.i("orderType", 4) == 4;
        Map<String, Double> units = fundUnits(a);
        if (buy && (share < FUND_MIN || share > a.available(fund[1]))) {
            throw new StubServer.Fail(20046, share < FUND_MIN ? Lang.t("申购金额不能低于 ", "Subscribe at least ") + (int) FUND_MIN
                    : Lang.t("可用资金不足", "Not enough available cash"));
        }
        if (!buy && (share <= 0 || share > units.getOrDefault(fund[0], 0.0))) {
            throw new StubServer.Fail(20047, Lang.t("可赎回份额不足", "Not enough units to redeem"));
        }
        a.add(fund[1], buy ? -share : share);
        units.merge(fund[0], buy ? share : -share, Double::sum);
        Store.Transfer t = new Store.Transfer();
        t.id = c.store.nextId();
        t.kind = "fund";
        t.bank = fund[0];
        t.currency = fund[1];
        t.method = buy ? "4" : "5";
        t.amount = share;
        t.status = 1;
        a.transfers.add(t);
        return obj("orderSeq", String.valueOf(t.id));
    }

    private static Object moneyFundOrders(StubServer.Call c) {
        Store.Account a = c.account();
        int type = c.i("orderType", 0);
        List<Object> out = new ArrayList<>();
        for (int i = a.transfers.size() - 1; i >= 0; i--) {
            Store.Transfer t = a.transfers.get(i);
            if (!"fund".equals(t.kind) || type != 0 && type != Integer.parseInt(t.method)) {
                continue;
            }
            String name = t.bank;
            for (String[] f : funds(c.store)) {
                name = f[0].equals(t.bank) ? f[2] : name;
            }
            out.add(obj("orderSeq", String.valueOf(t.id), "code", t.bank, "name", name, "orderType", Integer.parseInt(t.method),
                    "currency", "USD".equals(t.currency) ? 2 : 1, "jkamt", t.amount, "share", t.amount, "orderStatus", t.status,
                    "isCancel", 0, "updateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t.time))));
        }
        return obj("recordList", out);
    }

    /** The virtual-asset risk disclosure (reference.json "cryptoDisclosure", long enough to be scrolled to its end) and knowledge questions ("cryptoQuiz"): title, options A-D, the right option. */
    static Map<String, Object> cryptoAssessment(Store store) {
        List<Object> questions = new ArrayList<>();
        for (JsonNode q : store.ref.path("cryptoQuiz")) {
            questions.add(obj("title", Lang.t(q.get(0)), "section", list(Lang.t(q.get(1)), Lang.t(q.get(2)), Lang.t(q.get(3)), Lang.t(q.get(4))),
                    "correct", q.get(5).asText(), "errorPrompt", Lang.t("正确答案为 ", "The right answer is ") + q.get(5).asText()));
        }
        StringBuilder disclosure = new StringBuilder();
        store.ref.path("cryptoDisclosure").forEach(p -> disclosure.append("<p>").append(Lang.t(p)).append("</p>"));
        return obj("introduction", disclosure.toString(),
                "content", Lang.t("虚拟资产知识评估", "Virtual asset knowledge assessment"),
                "protocol", list(Lang.t("虚拟资产交易风险披露声明", "Virtual asset trading risk disclosure")), "targetCryptoSecMsgs", questions);
    }

    /** Grades the answers (one letter each, comma-joined): at most one wrong opens crypto trading. */
    private static Object gradeCryptoAssessment(StubServer.Call c) {
        openCrypto(c.store, c.account(), String.valueOf(c.s("sections")));
        return "ok";
    }

    /** The answers of the assessment or of the virtual-asset opening page: at most one wrong opens the virtual-asset account. */
    static void openCrypto(Store store, Store.Account a, String sections) {
        String[] given = sections.split(",");
        int wrong = 0, i = 0;
        for (JsonNode q : store.ref.path("cryptoQuiz")) {
            if (i >= given.length || !q.get(5).asText().equals(given[i].trim())) {
                wrong++;
            }
            i++;
        }
        if (wrong > 1) {
            throw new StubServer.Fail(20045, Lang.t("评估未通过，请重新作答", "Assessment not passed: answer again"));
        }
        a.permissions.put("crypto", 1);
    }

    /**
     * The signed upgrades: "market" adds the markets of market_change (the permission types 1 US,
     * 3 HK derivatives, 4 Stock Connect, as MeApi numbers them); "type" makes the account a margin
     * account. Each needs the signature picture.
     */
    private static Object grant(StubServer.Call c, String what) {
        Store.Account a = c.account();
        if (c.s("singChangePic") == null || c.s("singChangePic").isEmpty()) {
            throw new StubServer.Fail(20048, Lang.t("请先签名", "Sign first"));
        }
        if ("type".equals(what)) {
            a.type = "1";
        } else {
            for (String code : String.valueOf(c.s("marketChange")).split(",")) {
                int n = code.trim().matches("\\d+") ? Integer.parseInt(code.trim()) : 0;
                if (n > 0 && n < MeApi.PERMISSION_MARKETS.length) {
                    a.permissions.put(MeApi.PERMISSION_MARKETS[n], 1);
                    a.derivatives |= n == 3;
                }
            }
        }
        return upgradeStatus(c);
    }

    /** Each account's borrow applications, oldest first. */
    private static final Map<Store.Account, List<Map<String, Object>>> SHORTS = new java.util.IdentityHashMap<>();

    private static synchronized List<Map<String, Object>> shorts(Store.Account a) {
        return SHORTS.computeIfAbsent(a, k -> new ArrayList<>());
    }

    /** What the quote gives for borrowing a stock: the locate fee a share (0.05% of the price), at least 50. */
    static Map<String, Object> marginInfo(Store.Stock st) {
        return obj("code", st.code, "name", st.name, "borrowStatus", st.hk() || st.us() ? "1" : "0",
                "locateFee", String.valueOf(Store.round2(Math.max(0.01, st.last * 0.0005))), "minLocateFee", "50",
                "impawnRate", st.last >= 10 ? "70" : "50", "lombardRate", st.last >= 10 ? "70%" : "50%",
                "longInitialMarginRatio", st.last >= 10 ? "30%" : "50%", "longMaintenanceMarginRatio", st.last >= 10 ? "25%" : "40%",
                "shortInitialMarginRatio", "150%", "shortMaintenanceMarginRatio", "130%");
    }

    /** A borrow application for short selling: the shares are located at once (status 8) up to the market's offer. */
    private static Object shortApply(StubServer.Call c) {
        Store.Account a = tradeAccount(c);
        Store.Stock st = MarketApi.stock(c);
        double qty = c.d("volume", c.d("qty", c.d("amount", 0)));
        if (qty <= 0 || qty > st.lot * 100) {
            throw new StubServer.Fail(20043, Lang.t("可借数量不足", "Not enough shares to borrow"));
        }
        if (!"1".equals(a.type)) {
            throw new StubServer.Fail(20044, Lang.t("请先升级为保证金账户", "Upgrade to a margin account first"));
        }
        double perShare = Double.parseDouble((String) marginInfo(st).get("locateFee"));
        String id = String.valueOf(c.store.nextId());
        shorts(a).add(obj("orderId", id, "code", st.code, "exchange", st.exchange, "name", st.name, "currencyId", st.currency,
                "volume", (int) qty, "availVol", (int) qty, "tradeVolume", 0, "timeInForce", c.s("timeInForce"),
                "feePerShare", perShare, "frozenFee", Math.max(50, Store.round2(perShare * qty)), "status", "8",
                "statusInfo", Lang.t("已借入", "Borrowed"), "insertTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return obj("orderSeq", id);
    }

    private static Object shortCancel(StubServer.Call c) {
        Store.Account a = tradeAccount(c);
        for (Map<String, Object> o : shorts(a)) {
            // Only an application still waiting for shares (1, 2, E) can be recalled.
            if (o.get("orderId").equals(c.s("orderId")) && "1 2 E".contains(String.valueOf(o.get("status")))) {
                o.put("status", "3");
                o.put("statusInfo", Lang.t("已撤销", "Cancelled"));
                o.put("availVol", 0);
                return "ok";
            }
        }
        throw new StubServer.Fail(20037, Lang.t("申请不存在或已结束", "No such application, or it has ended"));
    }

    // ---- the trade session ----

    static Store.Account tradeAccount(StubServer.Call c) {
        Store.Account a = c.account();
        String token = c.h("accessToken");
        Long until = token == null ? null : a.tradeSessions.get(token);
        if (until == null || until < System.currentTimeMillis()) {
            throw new StubServer.Fail(TRADE_SESSION, Lang.t("交易登录已过期，请重新解锁交易", "Trading session expired: unlock trading again"));
        }
        a.tradeSessions.put(token, System.currentTimeMillis() + 30 * 60 * 1000L);
        return a;
    }

    // ---- assets and positions ----

    /** Stocks and money-fund units (at their unit price of 1) held in the currency. */
    static double marketValue(Store store, Store.Account a, String currency) {
        double v = 0;
        for (String[] f : funds(store)) {
            v += f[1].equals(currency) ? fundUnits(a).getOrDefault(f[0], 0.0) : 0;
        }
        for (Store.Position p : a.positions.values()) {
            Store.Stock st = p.stock(store);
            if (st != null && st.currency.equals(currency)) {
                v += p.qty * st.last;
            }
        }
        return v;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Each account's virtual-asset account (numbered as the account list names it; its cash is what internal transfers moved in). */
    private static final Map<Store.Account, Store.Account> CRYPTO = new java.util.IdentityHashMap<>();

    /** The account the request's login names: the virtual-asset one once it is opened, else the securities account. */
    static synchronized Store.Account namedAccount(StubServer.Call c) {
        Store.Account a = c.account();
        String named = StubServer.text(c.node("login"), "account");
        if (named == null || !named.equals(MoneyApi.cryptoAccount(a)) || !a.permissions.containsKey("crypto")) {
            return a;
        }
        return virtualAccount(a);
    }

    static synchronized Store.Account virtualAccount(Store.Account a) {
        return CRYPTO.computeIfAbsent(a, k -> {
            Store.Account v = new Store.Account();
            v.fundsAccount = MoneyApi.cryptoAccount(a);
            v.cash.put("USD", 0.0);
            return v;
        });
    }

    /** The virtual-asset account's cap on holdings (reference.json "cryptoPositionLimit", USD) in this currency. */
    private static String positionLimit(Store store, String cur) {
        return money(store.ref.path("cryptoPositionLimit").asDouble() * store.rate("USD", cur));
    }

    private static Object accountInfo(StubServer.Call c) {
        Store.Account a = namedAccount(c);
        // The virtual-asset account is kept in US dollars: its rates are to USD, and its holdings are capped
        // (reference.json "cryptoPositionLimit", USD); the securities account's rates are to HKD.
        boolean virtual = a != c.account();
        String base = virtual ? "USD" : "HKD";
        List<Object> assets = new ArrayList<>();
        double totalHkd = 0;
        for (String cur : a.cash.keySet()) {
            totalHkd += (a.cash(cur) + marketValue(c.store, a, cur)) * c.store.rate(cur, "HKD");
        }
        boolean first = true;
        for (String cur : a.cash.keySet()) {
            double mv = marketValue(c.store, a, cur);
            double cash = a.cash(cur);
            double frozen = a.frozen.getOrDefault(cur, 0.0);
            double profit = 0;
            for (Store.Position p : a.positions.values()) {
                Store.Stock st = p.stock(c.store);
                if (st != null && st.currency.equals(cur)) {
                    profit += p.qty * (st.last - st.prevClose);
                }
            }
            Map<String, Object> line = obj("currencyId", cur, "isMain", first, "balance", money(cash), "cashAvailable", money(cash - frozen),
                    "available", money(cash - frozen), "usable", cash - frozen, "useBuyPower", Math.max(0, cash - frozen),
                    "frozen", money(frozen), "deputeFrozen", money(frozen), "totalFrozen", money(frozen),
                    "stockAssets", money(mv), "netAssets", money(cash + mv), "totalAssets", cash + mv,
                    "pureAssets", cash + mv, "todayProfit", money(profit),
                    "todayProfitRate", money(cash + mv - profit == 0 ? 0 : profit * 100 / (cash + mv - profit)) + "%",
                    "currencyExchangeRate", c.store.rate(cur, base), "exRateString", "1 " + cur + " = " + c.store.rate(cur, base) + " " + base,
                    "withdrawQuota", money(Math.max(0, cash - frozen)), "availablefund", money(cash - frozen), "arrears", money(Math.min(0, cash)),
                    "ipoAvailableFund", money(cash - frozen),
                    "preBuyingPower", money(Math.max(0, cash)), "usedBuyingPower", money(frozen),
                    "subAssetsRate", money(totalHkd == 0 ? 0 : (cash + mv) * c.store.rate(cur, "HKD") * 100 / totalHkd) + "%");
            if (virtual) {
                line.put("positionLimit", positionLimit(c.store, cur));
            }
            assets.add(line);
            first = false;
        }
        // The whole account valued in each currency: the "T_" lines the account pages show.
        double cashHkd = 0, mvHkd = 0, frozenHkd = 0, profitHkd = 0;
        for (String cur : a.cash.keySet()) {
            double rate = c.store.rate(cur, "HKD");
            cashHkd += a.cash(cur) * rate;
            mvHkd += marketValue(c.store, a, cur) * rate;
            frozenHkd += a.frozen.getOrDefault(cur, 0.0) * rate;
        }
        for (Store.Position p : a.positions.values()) {
            Store.Stock st = p.stock(c.store);
            profitHkd += st == null ? 0 : p.qty * st.change() * c.store.rate(st.currency, "HKD");
        }
        for (String cur : a.cash.keySet()) {
            double r = c.store.rate("HKD", cur);
            double cash = cashHkd * r, mv = mvHkd * r, frozen = frozenHkd * r;
            assets.add(obj("currencyId", "T_" + cur, "balance", money(cash), "cashAvailable", money(cash - frozen),
                    "available", money(cash - frozen), "availablefund", money(cash - frozen), "fund", money(cash - frozen), "frozen", money(frozen),
                    "totalFrozen", money(frozen), "stockAssets", money(mv), "netAssets", money(cash + mv),
                    "totalAssets", cash + mv, "todayProfit", money(profitHkd * r),
                    "withdrawQuota", money(Math.max(0, cash - frozen)), "arrears", money(Math.min(0, cash)),
                    "preBuyingPower", money(Math.max(0, cash)), "usedBuyingPower", money(frozen),
                    "positionLimit", virtual ? positionLimit(c.store, cur) : null));
        }
        return obj("appAssets", assets, "appPositions", positions(c.store, a),
                "charge", obj("hkFeeRate", "0.0003", "hkFee", "3", "usPlatformFee", "0.005", "usClearFee", "0.003"));
    }

    /** The stocks held, then the money-fund units (is_monetary_fund 1: the row whose menu subscribes and redeems). */
    static List<Object> positions(Store store, Store.Account a) {
        List<Object> out = new ArrayList<>();
        double total = 0;
        for (Store.Position p : a.positions.values()) {
            Store.Stock st = p.stock(store);
            total += st == null ? 0 : p.qty * st.last * store.rate(st.currency, "HKD");
        }
        for (String[] f : funds(store)) {
            total += fundUnits(a).getOrDefault(f[0], 0.0) * store.rate(f[1], "HKD");
        }
        for (Store.Position p : a.positions.values()) {
            Store.Stock st = p.stock(store);
            if (st == null || p.qty <= 0) {
                continue;
            }
            double value = p.qty * st.last;
            double floatValue = (st.last - p.cost) * p.qty;
            out.add(obj("exchange", st.exchange, "code", st.code, "instrument", st.code, "name", st.name, "stockInfo", MarketApi.stockInfo(store, st),
                    "currencyId", st.currency, "lastPrice", String.valueOf(st.last), "riseAndFallRate", MarketApi.rate(st.changeRate()),
                    "riseAndFallValue", st.change(), "tasset", money(value), "costPrice", p.cost, "penPriceNet", money(p.cost),
                    "floatValue", money(floatValue), "floatRate", money(p.cost == 0 ? 0 : floatValue * 100 / (p.cost * p.qty)) + "%",
                    "todayProfit", money(p.qty * st.change()), "dailyValue", p.qty * st.change(), "dailyRate", MarketApi.rate(st.changeRate()),
                    "stkqty", (int) p.qty, "stkavl", (int) (p.qty - p.frozen), "share", p.qty, "canCloseShare", p.qty - p.frozen,
                    "frozenShare", p.frozen, "lotSize", (double) st.lot, "tickSize", st.tick(), "positionsType", 1,
                    "position", (int) p.qty, "canCloseVol", (int) (p.qty - p.frozen), "frozenVol", (int) p.frozen,
                    "positionsRate", money(total == 0 ? 0 : value * store.rate(st.currency, "HKD") * 100 / total) + "%"));
        }
        for (String[] f : funds(store)) {
            double units = fundUnits(a).getOrDefault(f[0], 0.0);
            if (units > 0) {
                out.add(obj("exchange", "FUND", "code", f[0], "instrument", f[0], "name", f[2], "currencyId", f[1], "isMonetaryFund", 1,
                        "lastPrice", "1", "openPrice", "1", "costPrice", 1.0, "tasset", money(units), "share", units, "canCloseShare", units,
                        "floatValue", "0.00", "floatRate", "0.00%", "todayProfit", "0.00", "dailyValue", 0.0,
                        "positionsRate", money(total == 0 ? 0 : units * store.rate(f[1], "HKD") * 100 / total) + "%"));
            }
        }
        return out;
    }

    /**
     * The account's value over the period tab asked for (0 today from the previous close, 1 a week, 2 a month,
     * 3 three months, 4 a year), answered with that tab: the trade pages show only the reply of their tab.
     */
    private static Object assetRatio(StubServer.Call c) {
        Store.Account a = namedAccount(c);
        int dimension = Math.max(0, Math.min(4, c.i("dateDimension", 0)));
        int days = new int[]{1, 5, 22, 66, 250}[dimension];
        // rebuilt from today's holdings at the daily closes, in the currency asked for
        String in = "USD".equals(c.s("currency")) ? "USD" : "HKD";
        List<Object> navs = new ArrayList<>();
        double firstNav = 0, lastNav = 0;
        Store.Stock any = c.store.stocks.values().iterator().next();
        int n = any.days.size();
        for (int i = Math.max(0, n - days); i <= n; i++) {
            double nav = 0;
            for (String cur : a.cash.keySet()) {
                nav += a.cash(cur) * c.store.rate(cur, in);
            }
            for (String[] f : funds(c.store)) {
                nav += fundUnits(a).getOrDefault(f[0], 0.0) * c.store.rate(f[1], in);
            }
            for (Store.Position p : a.positions.values()) {
                Store.Stock st = p.stock(c.store);
                double price = i < st.days.size() ? st.days.get(i)[4] : st.last;
                nav += p.qty * price * c.store.rate(st.currency, in);
            }
            if (firstNav == 0) {
                firstNav = nav;
            }
            lastNav = nav;
            int d = i < any.days.size() ? (int) any.days.get(i)[0] : Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
            navs.add(obj("dateweeks", String.valueOf(d), "nav", money(nav), "balance", money(nav), "currency", in,
                    "profit", money(nav - firstNav), "isTodayTimeChart", i == n));
        }
        return obj("cycleNav", navs, "dateDimension", dimension, "profit", money(lastNav - firstNav),
                "profitRatio", money(firstNav == 0 ? 0 : (lastNav - firstNav) * 100 / firstNav), "totalPoint", navs.size());
    }

    /** Statements are pages of this stand-in (see /h5/*). */
    private static Object bills(StubServer.Call c) {
        Store.Account a = c.account();
        String base = StubServer.url("/h5/");
        return obj("billuri", base + "bill?account=" + a.fundsAccount, "assetsurl", base + "assets?account=" + a.fundsAccount,
                "profitlossurl", base + "profit?account=" + a.fundsAccount);
    }

    // ---- order types, limits, fees ----

    /** The market's order types (reference.json "tradeTypes"). */
    static List<Object> types(Store store, String market) {
        List<Object> out = new ArrayList<>();
        for (JsonNode r : store.ref.path("tradeTypes").path(market)) {
            out.add(obj("key", r.get(0).asText(), "value", Lang.t(r.get(1)), "desc", Lang.t(r.get(2)),
                    "description", Lang.t(r.get(2)), "market", market, "dirType", 0));
        }
        return out;
    }

    private static Object tradeTypes(StubServer.Call c) {
        Store.Stock st = c.s("code") == null ? null : MarketApi.stock(c);
        String market = st != null ? (st.us() ? "US" : "HK") : "US".equalsIgnoreCase(c.s("tradeTypeContury")) ? "US" : "HK";
        List<Object> terms = new ArrayList<>();
        for (JsonNode t : c.store.ref.path("termsOfValidity")) {
            terms.add(obj("key", t.get(0).asText(), "value", Lang.t(t.get(1))));
        }
        return obj("tradeTypes", types(c.store, market), "termOfValidity", terms);
    }

    /** The fee schedule (reference.json "fees") of a trade in the stock: US option contracts, virtual assets, US or HK stocks. */
    static String feeMarket(Store.Stock st) {
        return st.derivative != null && st.derivative.option() ? "OPTION" : "crypto".equals(st.type) ? "CRYPTO" : st.us() ? "US" : "HK";
    }

    /**
     * Fees of a trade in the market's schedule: [label, amount] lines in its currency, the broker's
     * charges ("ours", or a usual other broker's: "others") then the market's levies. Each line is a
     * rate of the amount or a charge a share (a contract), within its minimum and maximum; some only
     * on a sale, stamp duty rounded up to a dollar. An option's amount is its premium times the
     * contract's shares.
     */
    static List<Object[]> fees(Store store, String market, String broker, int dir, double price, double qty) {
        JsonNode schedule = store.ref.path("fees").path(market);
        double amount = price * qty * schedule.path("multiplier").asDouble(1);
        List<Object[]> out = new ArrayList<>();
        for (String part : new String[]{broker, "levies"}) {
            for (JsonNode f : schedule.path(part)) {
                if (f.path("sellOnly").asBoolean() && dir != SELL) {
                    continue;
                }
                double v = f.path("fixed").asDouble(0) + f.path("rate").asDouble(0) * amount + f.path("perUnit").asDouble(0) * qty;
                v = Math.max(f.path("min").asDouble(0), f.path("roundUp").asBoolean() ? Math.ceil(v) : Store.round2(v));
                out.add(new Object[]{Lang.t(f.path("name")), f.has("max") ? Math.min(f.path("max").asDouble(), v) : v});
            }
        }
        return out;
    }

    static List<Object[]> fees(Store store, Store.Stock st, int dir, double price, double qty) {
        return fees(store, feeMarket(st), "ours", dir, price, qty);
    }

    static double sum(List<Object[]> fees) {
        double sum = 0;
        for (Object[] f : fees) {
            sum += (Double) f[1];
        }
        return Store.round2(sum);
    }

    static double totalFee(Store store, Store.Stock st, int dir, double price, double qty) {
        return sum(fees(store, st, dir, price, qty));
    }

    /**
     * The fee calculator: the charges of what the request names (option_flag 1: US option contracts,
     * which the calculator's second tab always asks for; else the stock's market), ours beside a
     * usual other broker's.
     */
    private static Object commission(StubServer.Call c) {
        if (c.i("tipContextFlag", 0) == 1) {
            return obj("tipContext", Lang.t("选择股票并输入价格和数量，计算买卖的佣金与费用",
                    "Choose a stock and enter a price and quantity to work out the commission and fees"));
        }
        boolean option = c.i("optionFlag", 0) == 1;
        Store.Stock st = option ? null : MarketApi.stock(c);
        String market = option ? "OPTION" : feeMarket(st);
        double price = c.d("price", option ? 0 : st.last);
        double qty = c.d("qty", option ? 1 : st.lot);
        if (price <= 0 || qty <= 0) {
            throw new StubServer.Fail(20033, Lang.t("请输入有效的价格和数量", "Enter a valid price and quantity"));
        }
        int dir = c.i("dir", BUY) == SELL ? SELL : BUY;
        List<Object[]> ours = fees(c.store, market, "ours", dir, price, qty), others = fees(c.store, market, "others", dir, price, qty);
        // one row a charge of either side, with its amount or "- -" on the side that has none
        List<String> labels = new ArrayList<>(), self = new ArrayList<>(), other = new ArrayList<>();
        for (List<Object[]> side : java.util.Arrays.asList(ours, others)) {
            for (Object[] f : side) {
                if (!labels.contains(f[0])) {
                    labels.add((String) f[0]);
                    self.add(amountOf(ours, (String) f[0]));
                    other.add(amountOf(others, (String) f[0]));
                }
            }
        }
        labels.add(Lang.t("合计", "Total"));
        self.add(money(sum(ours)));
        other.add(money(sum(others)));
        String currency = option ? "USD" : st.currency;
        double multiplier = c.store.ref.path("fees").path(market).path("multiplier").asDouble(1);
        return obj("labels", labels, "selfCommission", self, "otherCommission", other,
                "tipContext", option ? Lang.t("按 %d 张期权合约（每张 %d 股）、权利金 %s USD 计算", "For %d option contracts (%d shares each), a premium of %s USD")
                        .formatted((long) qty, (long) multiplier, money(price * qty * multiplier))
                        : Lang.t("按成交金额 %s %s 计算", "For a trade of %s %s").formatted(money(price * qty), currency));
    }

    private static String amountOf(List<Object[]> fees, String name) {
        for (Object[] f : fees) {
            if (f[0].equals(name)) {
                return money((Double) f[1]);
            }
        }
        return "- -";
    }

    /** The most shares the account can buy at the price (whole lots, fees included). */
    private static Object maxBuy(StubServer.Call c) {
        Store.Account a = c.account();
        Store.Stock st = MarketApi.stock(c);
        double price = c.d("price", st.last);
        if (c.i("dir", BUY) == SELL) {
            Store.Position p = a.positions.get(st.key());
            return p == null ? 0 : (int) (p.qty - p.frozen);
        }
        double cash = a.available(st.currency);
        int lots = (int) Math.floor(cash / (price * st.lot));
        while (lots > 0 && price * st.lot * lots + totalFee(c.store, st, 1, price, st.lot * lots) > cash) {
            lots--;
        }
        return lots * st.lot;
    }

    // ---- orders ----

    static Map<String, Object> order(Store store, Store.Order o) {
        Store.Stock st = store.stock(o.exchange, o.code);
        String[] state = {"", Lang.t("等待成交", "Waiting"), Lang.t("部分成交", "Partly filled"), Lang.t("全部成交", "Filled"),
                Lang.t("已撤单", "Cancelled"), Lang.t("已拒绝", "Rejected")};
        String val = o.status == 3 ? "8" : o.status == 4 ? "6" : o.status == 5 ? "9" : String.valueOf(o.status);
        String real = o.status == 3 ? "4" : o.status == 4 ? "5" : o.status == 5 ? "9" : String.valueOf(o.status);
        SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd"), time = new SimpleDateFormat("HH:mm:ss");
        Date placed = new Date(o.time);
        return obj("orderSeq", String.valueOf(o.id), "deputeSeq", String.valueOf(o.id), "lastDeputeSeq", String.valueOf(o.id),
                "code", o.code, "exchange", o.exchange, "name", st == null ? o.code : st.name,
                "stockInfo", st == null ? null : MarketApi.stockInfo(store, st), "dir", dir(o),
                "sideStr", "buy".equals(o.side) ? Lang.t("买入", "Buy") : Lang.t("卖出", "Sell"),
                "type", o.type, "typeStr", typeName(store, o.type), "typeText", typeName(store, o.type),
                "orderprice", o.price, "orderqty", o.qty, "matchqty", (int) o.filled, "matchamt", o.filled * o.avgPrice,
                "avgTradePrice", o.avgPrice, "cancelqty", o.status == 4 ? (int) (o.qty - o.filled) : 0,
                "orderstatus", state[o.status], "orderstatusval", val, "statusReal", real, "currency", o.currency,
                "orderdate", Integer.parseInt(date.format(placed)), "ordertime", time.format(placed),
                "orderdatetime", date.format(placed) + " " + time.format(placed), "insertdate", date.format(placed),
                "inserttime", time.format(placed), "updatedate", date.format(new Date(o.updated)),
                "updatetime", time.format(new Date(o.updated)), "errormsg", o.reason,
                "isTodayDepute", date.format(placed).equals(date.format(new Date())) ? "1" : "0",
                "frozen", "buy".equals(o.side) && o.status <= 2 ? o.price * (o.qty - o.filled) : 0.0, "frozenFee", o.fee);
    }

    static String typeName(Store store, String type) {
        for (String m : new String[]{"HK", "US"}) {
            for (Object t : types(store, m)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> row = (Map<String, Object>) t;
                if (row.get("key").equals(type)) {
                    return (String) row.get("value");
                }
            }
        }
        return type;
    }

    /** An order; a virtual asset's goes to the virtual-asset account, whatever account the login names. */
    private static Object placeOrder(StubServer.Call c) {
        Store.Account a = tradeAccount(c);
        Store.User u = c.user();
        Store.Stock st = MarketApi.stock(c);
        if ("index".equals(st.type) || "ipo".equals(st.type)) {
            throw new StubServer.Fail(20030, Lang.t("该证券不可交易", "This security can't be traded"));
        }
        boolean crypto = "crypto".equals(st.type);
        if (!a.permissions.containsKey(crypto ? "crypto" : st.us() ? "US" : st.hk() ? "HK" : "CN")) {
            throw new StubServer.Fail(20031, Lang.t("未开通该市场交易权限", "No trading permission for this market"));
        }
        a = crypto ? virtualAccount(a) : a;
        Store.Order o = new Store.Order();
        o.id = c.store.nextId();
        o.exchange = st.exchange;
        o.code = st.code;
        o.currency = st.currency;
        o.side = side(c);
        o.type = c.s("type") == null || c.s("type").isEmpty() ? (st.us() ? "LMT" : "ELO") : c.s("type");
        o.qty = c.d("qty", 0);
        o.price = "MKT".equals(o.type) || "AO".equals(o.type) ? st.last : c.d("price", c.d("priceStr", 0));
        check(c.store, a, st, o, null);
        freeze(a, st, o, 1);
        a.orders.add(o);
        c.store.message(u, "trade", Lang.t("委托已提交", "Order placed"), (o.side.equals("buy") ? Lang.t("买入 %s %d 股 @ %s", "Buy %s %d shares @ %s")
                : Lang.t("卖出 %s %d 股 @ %s", "Sell %s %d shares @ %s")).formatted(st.name, (long) o.qty, st.price(o.price)));
        if (c.store.push != null) {
            c.store.push.orderChanged(u, o);
        }
        match(c.store, u, a);
        return obj("orderSeq", String.valueOf(o.id));
    }

    /** Lot size, price and money checks of an order (old: the order it replaces, whose holds are freed first). */
    private static void check(Store store, Store.Account a, Store.Stock st, Store.Order o, Store.Order old) {
        if (o.qty <= 0 || o.qty % st.lot != 0) {
            throw new StubServer.Fail(20032, Lang.t("数量须为每手股数(%d)的整数倍", "Order whole lots of %d shares").formatted(st.lot));
        }
        if (o.price <= 0) {
            throw new StubServer.Fail(20033, Lang.t("请输入有效价格", "Enter a valid price"));
        }
        if (st.hk() && !"AO".equals(o.type) && Math.abs(o.price - st.last) > st.last * 0.5) {
            throw new StubServer.Fail(20034, Lang.t("价格偏离现价过大", "The price is too far from the current price"));
        }
        double held = old == null ? 0 : "buy".equals(old.side) ? old.price * (old.qty - old.filled) + old.fee : old.qty - old.filled;
        if ("buy".equals(o.side)) {
            o.fee = totalFee(store, st, 1, o.price, o.qty);
            if (o.price * o.qty + o.fee > a.available(st.currency) + held) {
                throw new StubServer.Fail(20035, Lang.t("可用资金不足", "Not enough available cash"));
            }
        } else {
            Store.Position p = a.positions.get(st.key());
            o.fee = totalFee(store, st, SELL, o.price, o.qty);
            if (p == null || o.qty > p.qty - p.frozen + held) {
                throw new StubServer.Fail(20036, Lang.t("可卖数量不足", "Not enough shares to sell"));
            }
        }
    }

    /** Holds (sign 1) or frees (sign -1) what the order's unfilled part needs. */
    private static void freeze(Store.Account a, Store.Stock st, Store.Order o, int sign) {
        double left = o.qty - o.filled;
        if ("buy".equals(o.side)) {
            a.freeze(st.currency, sign * (o.price * left + (o.filled == 0 ? o.fee : 0)));
        } else {
            Store.Position p = a.positions.get(st.key());
            if (p != null) {
                p.frozen = Math.max(0, p.frozen + sign * left);
            }
        }
    }

    static Store.Order find(Store.Account a, String seq) {
        for (Store.Order o : a.orders) {
            if (String.valueOf(o.id).equals(seq)) {
                return o;
            }
        }
        throw new StubServer.Fail(20037, Lang.t("委托不存在", "No such order"));
    }

    private static Object updateOrder(StubServer.Call c) {
        tradeAccount(c);
        Store.Account a = namedAccount(c);
        Store.Order o = find(a, c.s("orderSeq"));
        if (o.status > 2) {
            throw new StubServer.Fail(20038, Lang.t("该委托已结束，不能改单", "This order has ended: it can't be changed"));
        }
        Store.Stock st = c.store.stock(o.exchange, o.code);
        Store.Order changed = new Store.Order();
        changed.side = o.side;
        changed.type = o.type;
        changed.qty = c.d("qty", o.qty);
        changed.price = c.d("price", o.price);
        if (changed.qty <= o.filled) {
            throw new StubServer.Fail(20032, Lang.t("数量须大于已成交数量", "The quantity must be above the quantity filled"));
        }
        check(c.store, a, st, changed, o);
        freeze(a, st, o, -1);
        o.qty = changed.qty;
        o.price = changed.price;
        o.fee = changed.fee;
        o.updated = System.currentTimeMillis();
        freeze(a, st, o, 1);
        if (c.store.push != null) {
            c.store.push.orderChanged(c.user(), o);
        }
        match(c.store, c.user(), a);
        return obj("orderSeq", String.valueOf(o.id));
    }

    private static Object cancelOrders(StubServer.Call c) {
        tradeAccount(c);
        Store.Account a = namedAccount(c);
        List<Object> out = new ArrayList<>();
        JsonNode seqs = c.node("seqs");
        List<String> ids = new ArrayList<>();
        for (JsonNode s : seqs) {
            ids.add(StubServer.text(s, "orderSeq"));
        }
        if (ids.isEmpty() && c.s("orderSeq") != null) {
            ids.add(c.s("orderSeq"));
        }
        if (ids.isEmpty()) {
            for (Store.Order o : a.orders) {
                if (o.status <= 2) {
                    ids.add(String.valueOf(o.id));
                }
            }
        }
        String ended = null;
        for (String id : ids) {
            Store.Order o = find(a, id);
            if (o.status > 2) {
                ended = id; // filled or ended since it was listed: the others are still cancelled
                continue;
            }
            freeze(a, c.store.stock(o.exchange, o.code), o, -1);
            o.status = 4;
            o.updated = System.currentTimeMillis();
            if (c.store.push != null) {
                c.store.push.orderChanged(c.user(), o);
            }
            out.add(order(c.store, o));
        }
        if (out.isEmpty() && ended != null) {
            throw new StubServer.Fail(20039, Lang.t("委托 %s 已结束，不能撤单", "Order %s has ended: it can't be cancelled").formatted(ended));
        }
        return out;
    }

    /** Order states by name, as a status filter lists them ("PENDING,PARTIAL"). */
    static final String[] STATUS_NAMES = {"", "PENDING", "PARTIAL", "FILLED", "CANCELLED", "FAILED"};

    /** All orders, newest first; status ("0" open, "1" done, or names), symbol, dates and last_depute_seq (paging) filter them. */
    private static Object orderList(StubServer.Call c) {
        Store.Account a = namedAccount(c);
        String symbol = c.s("symbol");
        String status = c.s("status");
        String after = c.s("lastDeputeSeq");
        int size = c.i("pageSize", c.i("queryNum", 50));
        String from = c.s("startDate"), to = c.s("endDate");
        List<Object> out = new ArrayList<>();
        boolean skipping = after != null && !after.isEmpty();
        for (int i = a.orders.size() - 1; i >= 0 && out.size() < size; i--) {
            Store.Order o = a.orders.get(i);
            if (skipping) {
                skipping = !String.valueOf(o.id).equals(after);
                continue;
            }
            String day = new SimpleDateFormat("yyyyMMdd").format(new Date(o.time));
            if (symbol != null && !symbol.isEmpty() && !symbol.equalsIgnoreCase(o.code)
                    || from != null && !from.isEmpty() && day.compareTo(from.replace("-", "")) < 0
                    || to != null && !to.isEmpty() && day.compareTo(to.replace("-", "")) > 0
                    || "0".equals(status) && o.status > 2 || "1".equals(status) && o.status <= 2
                    || status != null && status.matches("[A-Z_,]+") && !status.contains(STATUS_NAMES[o.status])) {
                continue;
            }
            out.add(order(c.store, o));
        }
        return out;
    }

    /** The day's orders of the account the login names (the securities or the virtual-asset account). */
    private static Object todayOrders(StubServer.Call c) {
        Store.Account a = namedAccount(c);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        List<Object> out = new ArrayList<>();
        double buy = 0, sell = 0;
        for (int i = a.orders.size() - 1; i >= 0; i--) {
            Store.Order o = a.orders.get(i);
            if (!today.equals(new SimpleDateFormat("yyyyMMdd").format(new Date(o.time)))) {
                continue;
            }
            out.add(order(c.store, o));
            if ("buy".equals(o.side)) {
                buy += o.filled * o.avgPrice;
            } else {
                sell += o.filled * o.avgPrice;
            }
        }
        return obj("details", out, "totalBuyAmt", buy, "totalSaleAmt", sell);
    }

    private static Object fills(StubServer.Call c) {
        Store.Account a = namedAccount(c);
        Store.Order o = find(a, c.s("orderSeq") != null ? c.s("orderSeq") : c.s("deputeSeq"));
        Store.Stock st = c.store.stock(o.exchange, o.code);
        List<Object> details = new ArrayList<>();
        if (o.filled > 0) {
            details.add(obj("orderSeq", String.valueOf(o.id), "deputeSeq", String.valueOf(o.id), "code", o.code,
                    "exchange", o.exchange, "name", st.name, "dir", dir(o), "matchPrice", o.avgPrice,
                    "matchQty", o.filled, "matchamt", o.avgPrice * o.filled,
                    "exchangeTime", new SimpleDateFormat("HH:mm:ss").format(new Date(o.updated)),
                    "exchangeDate", new SimpleDateFormat("yyyyMMdd").format(new Date(o.updated)), "stockInfo", MarketApi.stockInfo(c.store, st)));
        }
        List<String> labels = new ArrayList<>(), self = new ArrayList<>();
        for (Object[] f : fees(c.store, st, dir(o), o.avgPrice == 0 ? o.price : o.avgPrice, o.filled)) {
            labels.add((String) f[0]);
            self.add(money(o.filled == 0 ? 0 : (Double) f[1]));
        }
        return obj("details", details, "commissions", obj("labels", labels, "selfCommission", self),
                "totalBuyAmt", "buy".equals(o.side) ? o.avgPrice * o.filled : 0.0, "totalSaleAmt", "sell".equals(o.side) ? o.avgPrice * o.filled : 0.0);
    }

    /**
     * Fills every open order the price has reached (buy at or above, sell at or below the last
     * price; market and auction orders at once), whole, at the better of the two prices; conditional
     * orders whose trigger is reached become orders.
     */
    static void match(Store store, Store.User u, Store.Account a) {
        Lang.use(u);
        for (Store.Order cond : new ArrayList<>(a.conditions)) {
            Store.Stock st = store.stock(cond.exchange, cond.code);
            if (cond.status == 1 && st != null && store.trading(st)
                    && (cond.triggerSide == 1 ? st.last >= cond.trigger : st.last <= cond.trigger)) {
                cond.status = 3;
                cond.updated = System.currentTimeMillis();
                Store.Order o = new Store.Order();
                o.id = store.nextId();
                o.exchange = cond.exchange;
                o.code = cond.code;
                o.currency = cond.currency;
                o.side = cond.side;
                o.type = cond.type;
                o.qty = cond.qty;
                o.price = cond.price;
                try {
                    check(store, a, st, o, null);
                    freeze(a, st, o, 1);
                } catch (StubServer.Fail f) {
                    o.status = 5;
                    o.reason = f.getMessage();
                }
                cond.reason = String.valueOf(o.id);
                a.orders.add(o);
            }
        }
        for (Store.Order o : a.orders) {
            if (o.status > 2) {
                continue;
            }
            Store.Stock st = store.stock(o.exchange, o.code);
            if (st == null || !store.trading(st)) {
                continue;
            }
            boolean market = "MKT".equals(o.type) || "AO".equals(o.type);
            boolean reached = market || ("buy".equals(o.side) ? o.price >= st.last : o.price <= st.last);
            if (!reached) {
                continue;
            }
            double price = market ? st.last : "buy".equals(o.side) ? Math.min(o.price, st.last) : Math.max(o.price, st.last);
            double qty = o.qty - o.filled;
            freeze(a, st, o, -1);
            double fee = totalFee(store, st, dir(o), price, qty);
            Store.Position p = a.positions.computeIfAbsent(st.key(), k -> {
                Store.Position n = new Store.Position();
                n.exchange = st.exchange;
                n.code = st.code;
                return n;
            });
            if ("buy".equals(o.side)) {
                a.add(st.currency, -(price * qty + fee));
                p.cost = (p.cost * p.qty + price * qty + fee) / (p.qty + qty);
                p.qty += qty;
            } else {
                a.add(st.currency, price * qty - fee);
                p.qty -= qty;
                if (p.qty <= 0) {
                    a.positions.remove(st.key());
                }
            }
            o.avgPrice = (o.avgPrice * o.filled + price * qty) / (o.filled + qty);
            o.filled += qty;
            o.fee = fee;
            o.status = 3;
            o.updated = System.currentTimeMillis();
            store.message(u, "trade", Lang.t("委托已成交", "Order filled"), ("buy".equals(o.side) ? Lang.t("买入 %s %d 股，成交价 %s",
                    "Bought %s %d shares at %s")
                    : Lang.t("卖出 %s %d 股，成交价 %s", "Sold %s %d shares at %s")).formatted(st.name, (long) qty, st.price(price)));
            if (store.push != null) {
                store.push.orderChanged(u, o);
            }
        }
        Store.Account virtual;
        synchronized (TradeApi.class) {
            virtual = CRYPTO.get(a); // the virtual-asset account's orders fill the same way
        }
        if (virtual != null) {
            match(store, u, virtual);
        }
    }

    // ---- conditional orders ----

    private static Object conditions(StubServer.Call c) {
        Store.Account a = c.account();
        List<Object> out = new ArrayList<>();
        for (int i = a.conditions.size() - 1; i >= 0; i--) {
            Store.Order o = a.conditions.get(i);
            Map<String, Object> m = order(c.store, o);
            m.put("conditionOrderSeq", String.valueOf(o.id));
            m.put("conditionStatus", o.status == 1 ? "1" : o.status == 3 ? "3" : "4");
            m.put("orderstatus", m.get("conditionStatus")); // the lists and the row's menu name the condition's state by this code
            // a price trigger (types 1 and 2, described by targetPriceStr); 21 is the grid order, which needs ext_params
            m.put("condOrderType", o.triggerSide);
            m.put("condition", obj("condOrderType", o.triggerSide, "relationalOperator", o.triggerSide == 1 ? ">=" : "<=",
                    "targetPriceStr", String.valueOf(o.trigger), "priceType", o.type, "condOrderTypeText", typeName(c.store, o.type),
                    "updatedateNew", new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date(o.updated))));
            out.add(m);
        }
        return obj("details", out, "tradeTypes", types(c.store, "HK"));
    }

    /**
     * Sets a conditional order. The app has no screen that sets one: another client of the account
     * does (README), with its header signed by the password (authCode = MD5(userName + MD5(password)
     * + systemTime)) in place of a trade session.
     */
    private static Object insertCondition(StubServer.Call c) {
        Store.User signer = c.store.findUser(c.h("userName"), c.h("areaCode"));
        boolean signed = signer != null && c.h("authCode") != null
                && c.h("authCode").equalsIgnoreCase(Store.md5(signer.userName + signer.passwordMd5 + c.h("systemTime")));
        Store.Account a = signed ? c.account() : tradeAccount(c);
        Store.Stock st = MarketApi.stock(c);
        Store.Order o = new Store.Order();
        o.id = c.store.nextId();
        o.exchange = st.exchange;
        o.code = st.code;
        o.currency = st.currency;
        o.side = side(c);
        o.type = c.s("type") == null ? (st.us() ? "LMT" : "ELO") : c.s("type");
        o.qty = c.d("qty", 0);
        o.price = c.d("price", st.last);
        JsonNode cond = c.node("condition");
        o.trigger = Double.parseDouble(String.valueOf(StubServer.text(cond, "targetPriceStr") == null ? o.price : StubServer.text(cond, "targetPriceStr")));
        o.triggerSide = ">=".equals(StubServer.text(cond, "relationalOperator")) || o.trigger > st.last ? 1 : 2;
        if (o.qty <= 0 || o.qty % st.lot != 0) {
            throw new StubServer.Fail(20032, Lang.t("数量须为每手股数(%d)的整数倍", "Order whole lots of %d shares").formatted(st.lot));
        }
        a.conditions.add(o);
        return obj("conditionOrderSeq", String.valueOf(o.id));
    }

    private static Object cancelCondition(StubServer.Call c) {
        Store.Account a = c.account();
        String seq = c.s("conditionOrderSeq");
        for (JsonNode s : c.node("seqs")) {
            seq = StubServer.text(s, "conditionOrderSeq");
        }
        for (Store.Order o : a.conditions) {
            if (String.valueOf(o.id).equals(seq)) {
                if (o.status != 1) {
                    throw new StubServer.Fail(20039, Lang.t("条件单已结束", "This conditional order has ended"));
                }
                o.status = 4;
                return "ok";
            }
        }
        throw new StubServer.Fail(20037, Lang.t("条件单不存在", "No such conditional order"));
    }

    /** The account's trading permissions: one line each (status 1 granted). */
    private static Object permissions(StubServer.Call c) {
        Store.Account a = c.account();
        List<Object> lines = new ArrayList<>();
        long id = 1;
        for (Map.Entry<String, Integer> e : a.permissions.entrySet()) {
            lines.add(obj("id", id++, "permissionType", e.getKey(), "status", String.valueOf(e.getValue()), "comment", e.getKey()));
        }
        return obj("status", "1", "tradingPermissions", lines);
    }

    /**
     * The account's upgrades: for the account type, "0" while a cash account can still become a
     * margin account; for the markets, "0" while the permission list still has one to add; else
     * "1" (done). The result line names the permissions held.
     */
    private static Object upgradeStatus(StubServer.Call c) {
        Store.Account a = c.account();
        String status = c.path.endsWith("TypeChange") ? "1".equals(a.type) ? "1" : "0"
                : (String) MeApi.tradingPermissions(c).get("status");
        return obj("status", status, "result", String.join(",", a.permissions.keySet()));
    }

    /** Short selling: shares the account could borrow are the market's float; fee 0.05% a share. A cash account is told to upgrade first. */
    private static Object shortDetail(StubServer.Call c) {
        Store.Stock st = c.s("code") == null ? null : MarketApi.stock(c);
        List<Object> mine = new ArrayList<>();
        List<Map<String, Object>> all = shorts(c.account());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (st == null || st.code.equals(all.get(i).get("code"))) {
                mine.add(all.get(i));
            }
        }
        return obj("availableQuantity", st == null ? 0 : st.lot * 100,
                "locateFeePerShare", st == null ? 0 : Store.round2(st.last * 0.0005), "details", mine, "tips", "1".equals(c.account().type) ? Lang.t("借券费按日收取，每笔最低 50", "The borrowing fee is charged daily, at least 50 a loan") : Lang.t("融券需先开通保证金账户", "Short selling needs a margin account"),
                "remarks", Lang.t("借入的股份须于卖空后按约定归还。", "Borrowed shares are returned as agreed after the short sale."));
    }
}
