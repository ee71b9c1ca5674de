package stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;

/** Watchlist groups (labels), their stocks and pins, and price warnings. */
final class WatchlistApi {

    private WatchlistApi() {
    }

    static void register(StubServer s) {
        s.route("/user/getWatchlist", WatchlistApi::watchlist);
        s.route("/user/getWatchlistExt", WatchlistApi::watchlist);
        s.route("/stock/getOptionalStockList", WatchlistApi::optionalList);
        s.route("/stock/getOptionalLabel", c -> obj("labelJson", labels(c.user(), null)));
        s.route("/stock/getOptionalLabelByExchangeAndCode", c -> labels(c.user(), MarketApi.stock(c)));
        s.route("/stock/saveOptionalStock", WatchlistApi::saveStock);
        s.route("/stock/editOptionalStock", WatchlistApi::editStocks);
        s.route("/stock/saveOptionalLabel", WatchlistApi::saveLabel);
        s.route("/stock/editOptionalLabel", WatchlistApi::editLabel);
        s.route("/stock/deleteOptionalLabel", WatchlistApi::deleteLabel);
        s.route("/stock/optionalLabelOrder", WatchlistApi::orderLabels);
        s.route("/stock/editWatchlistPin", WatchlistApi::pin);
        s.route("/stock/getStockEarlyWarning", WatchlistApi::getWarning);
        s.route("/stock/saveStockEarlyWarning", WatchlistApi::saveWarning);
        s.route("/stock/getWarningFrequency", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonNode f : c.store.ref.path("alertFrequencies")) {
                out.add(obj("frequencyId", f.get(0).asInt(), "frequencyName", Lang.t(f.get(1)), "frequencyDesc", Lang.t(f.get(2))));
            }
            return obj("frequencylist", out); // reference.json "alertFrequencies"
        });
    }

    static Store.Group all(Store.User u) {
        return u.groups.get(0);
    }

    static boolean contains(Store.User u, Store.Stock st) {
        return all(u).stocks.contains(st.key());
    }

    /** Adds to a group and to "all"; market groups (hk, us, hs) follow the stock's market. */
    static void add(Store store, Store.User u, Store.Group g, Store.Stock st) {
        for (Store.Group m : u.groups) {
            if ((m == g || m == all(u) || m.fixed && m.label.equalsIgnoreCase(MarketApi.market(st)))
                    && !m.stocks.contains(st.key())) {
                m.stocks.add(0, st.key());
            }
        }
    }

    static void remove(Store.User u, Store.Group g, Store.Stock st) {
        if (g == null || g == all(u)) {
            for (Store.Group m : u.groups) {
                m.stocks.remove(st.key());
                m.pinned.remove(st.key());
            }
        } else {
            g.stocks.remove(st.key());
            g.pinned.remove(st.key());
        }
    }

    static Store.Group group(Store.User u, String label) {
        if (label == null || label.isEmpty() || "ALL".equalsIgnoreCase(label)) {
            return all(u);
        }
        for (Store.Group g : u.groups) {
            if (label.equalsIgnoreCase(g.label)) {
                return g;
            }
        }
        throw new StubServer.Fail(20010, Lang.t("分组不存在", "No such group"));
    }

    private static List<Object> labels(Store.User u, Store.Stock marked) {
        List<Object> out = new ArrayList<>();
        for (Store.Group g : u.groups) {
            if (g == all(u)) {
                continue;
            }
            out.add(obj("label", g.label, "labelName", g.fixed ? Store.marketName(g.label) : g.name, "canDel", g.fixed ? 2 : 1,
                    "isMarked", marked != null && g.stocks.contains(marked.key())));
        }
        return out;
    }

    /** The group's stocks, pinned first, then in the group's order (or by change for smart sorting). */
    private static List<Store.Stock> ordered(Store store, Store.Group g, String sortType) {
        List<Store.Stock> out = new ArrayList<>();
        for (String key : g.pinned) {
            if (store.stocks.containsKey(key)) {
                out.add(store.stocks.get(key));
            }
        }
        List<Store.Stock> rest = new ArrayList<>();
        for (String key : g.stocks) {
            if (!g.pinned.contains(key) && store.stocks.containsKey(key)) {
                rest.add(store.stocks.get(key));
            }
        }
        if (sortType != null && !sortType.isEmpty()) {
            rest.sort((a, b) -> Double.compare(Math.abs(b.changeRate()), Math.abs(a.changeRate())));
        }
        out.addAll(rest);
        return out;
    }

    private static Object watchlist(StubServer.Call c) {
        Store.User u = c.user();
        Store.Group g = group(u, c.s("label"));
        List<Object> out = new ArrayList<>();
        for (Store.Stock st : ordered(c.store, g, c.s("sortType"))) {
            Map<String, Object> m = MarketApi.lastPrice(c.store, st);
            boolean pinned = g.pinned.contains(st.key());
            m.put("symbolInfo", obj("symbol", st.code, "exchangeId", st.exchange, "listedExchangeId", st.exchange,
                    "name", st.name, "status", c.store.trading(st) ? "1" : "0", "quotePrecision", st.hk() ? 3 : 2));
            m.put("locationStatus", pinned ? "1" : "0");
            m.put("pin", pinned ? 1 : 0);
            out.add(m);
        }
        return obj("watchlist", out);
    }

    private static Object optionalList(StubServer.Call c) {
        Store.User u = c.user();
        Store.Group g = group(u, c.s("label"));
        List<Object> out = new ArrayList<>();
        for (Store.Stock st : ordered(c.store, g, c.s("sortType"))) {
            Map<String, Object> m = MarketApi.snapshot(c.store, st);
            m.put("pin", g.pinned.contains(st.key()) ? 1 : 0);
            m.put("isOptional", 1);
            out.add(m);
        }
        return obj("optional", out, "hasHkusAcount", u.account == null ? 0 : 1, "optionalSync", 1);
    }

    /** option_type 1 adds (to the labels given, else "all"), 0 removes; optional_ary lists "exchange,code". */
    private static Object saveStock(StubServer.Call c) {
        Store.User u = c.user();
        List<Store.Stock> stocks = new ArrayList<>();
        for (JsonNode item : c.node("optionalAry")) {
            String[] parts = item.asText().split(",");
            Store.Stock st = parts.length == 2 ? c.store.stock(parts[0], parts[1]) : null;
            if (st != null) {
                stocks.add(st);
            }
        }
        if (c.s("code") != null) {
            stocks.add(MarketApi.stock(c));
        }
        // An empty save (the price alert page sends one for a stock already watched) has nothing to do.
        if (stocks.isEmpty() && c.node("optionalAry").size() > 0) {
            throw new StubServer.Fail(20001, Lang.t("请选择股票", "Choose a stock"));
        }
        List<Store.Group> targets = new ArrayList<>();
        for (JsonNode label : c.node("labels")) {
            targets.add(group(u, label.asText()));
        }
        boolean remove = "0".equals(c.s("optionType"));
        for (Store.Stock st : stocks) {
            if (remove) {
                remove(u, targets.isEmpty() ? null : targets.get(0), st);
            } else if (targets.isEmpty()) {
                add(c.store, u, all(u), st);
            } else {
                for (Store.Group g : targets) {
                    add(c.store, u, g, st);
                }
            }
        }
        return "ok";
    }

    /** The group's stocks as listed, in that order, with their pins; left-out stocks leave the group. */
    private static Object editStocks(StubServer.Call c) {
        Store.User u = c.user();
        Store.Group g = group(u, c.s("label"));
        List<String> keep = new ArrayList<>();
        List<String> pins = new ArrayList<>();
        for (JsonNode info : c.node("stockInfo")) {
            Store.Stock st = c.store.stock(StubServer.text(info, "exchange"), StubServer.text(info, "code"));
            if (st != null) {
                keep.add(st.key());
                if ("1".equals(StubServer.text(info, "pin"))) {
                    pins.add(st.key());
                }
            }
        }
        for (String key : new ArrayList<>(g.stocks)) {
            if (!keep.contains(key)) {
                remove(u, g, c.store.stocks.get(key));
            }
        }
        g.stocks.clear();
        g.stocks.addAll(keep);
        g.pinned.clear();
        g.pinned.addAll(pins);
        return "ok";
    }

    private static Object saveLabel(StubServer.Call c) {
        Store.User u = c.user();
        String name = c.s("labelName");
        if (name == null || name.trim().isEmpty()) {
            throw new StubServer.Fail(20011, Lang.t("请输入分组名称", "Enter the group's name"));
        }
        for (Store.Group g : u.groups) {
            if (g.name.equals(name.trim())) {
                throw new StubServer.Fail(20012, Lang.t("分组名称已存在", "A group of that name exists"));
            }
        }
        Store.Group g = c.store.group(u, name.trim(), null, false);
        g.label = "L" + g.id;
        return obj("label", g.label, "labelName", g.name, "canDel", 1);
    }

    private static Object editLabel(StubServer.Call c) {
        Store.Group g = group(c.user(), c.s("label"));
        if (g.fixed) {
            throw new StubServer.Fail(20013, Lang.t("默认分组不可修改", "A default group can't be changed"));
        }
        g.name = c.s("labelName");
        return obj("label", g.label, "labelName", g.name);
    }

    private static Object deleteLabel(StubServer.Call c) {
        Store.User u = c.user();
        Store.Group g = group(u, c.s("label"));
        if (g.fixed) {
            throw new StubServer.Fail(20013, Lang.t("默认分组不可删除", "A default group can't be deleted"));
        }
        u.groups.remove(g);
        return "ok";
    }

    /** label_json is the labels in their new order (a JSON text of [{label ...}]). */
    private static Object orderLabels(StubServer.Call c) throws Exception {
        Store.User u = c.user();
        String text = c.s("labelJson");
        JsonNode order = text == null ? c.node("labelJson") : StubServer.MAPPER.readTree(text);
        if (order.has("label_json")) {
            order = order.get("label_json");
        }
        List<Store.Group> sorted = new ArrayList<>();
        sorted.add(all(u));
        for (JsonNode item : order) {
            String label = item.isTextual() ? item.asText() : StubServer.text(item, "label");
            for (Store.Group g : u.groups) {
                if (g.label != null && g.label.equals(label) && !sorted.contains(g)) {
                    sorted.add(g);
                }
            }
        }
        for (Store.Group g : u.groups) {
            if (!sorted.contains(g)) {
                sorted.add(g);
            }
        }
        u.groups.clear();
        u.groups.addAll(sorted);
        return labels(u, null);
    }

    private static Object pin(StubServer.Call c) {
        Store.User u = c.user();
        Store.Group g = group(u, c.s("label"));
        boolean on = c.i("pin", 0) == 1;
        for (JsonNode info : c.node("stockInfo")) {
            Store.Stock st = c.store.stock(StubServer.text(info, "exchange"), StubServer.text(info, "code"));
            if (st == null || !g.stocks.contains(st.key())) {
                continue;
            }
            g.pinned.remove(st.key());
            if (on) {
                g.pinned.add(0, st.key());
            }
        }
        return labels(u, null);
    }

    // ---- price warnings ----

    private static Object getWarning(StubServer.Call c) {
        Store.Stock st = MarketApi.stock(c);
        Map<String, Object> w = c.user().warnings.get(st.key());
        return w == null ? obj("alertlist", list(), "frequencyId", 1, "breakingNewsIsremind", 0) : w;
    }

    private static Object saveWarning(StubServer.Call c) {
        Store.Stock st = MarketApi.stock(c);
        List<Object> alerts = new ArrayList<>();
        for (JsonNode a : c.node("alertlist")) {
            int type = Integer.parseInt(StubServer.text(a, "alertType") == null ? "0" : StubServer.text(a, "alertType"));
            double value = a.path("alert_data").asDouble();
            int flag = a.path("alert_flag").asInt(1);
            // The screen sends all four lines; a line switched off (flag 0) needs no value.
            if (type < 1 || type > 4 || flag == 1 && value <= 0) {
                throw new StubServer.Fail(20020, Lang.t("预警条件无效", "Invalid alert condition"));
            }
            alerts.add(obj("alertType", type, "alertData", value, "alertFlag", flag));
        }
        c.user().warnings.put(st.key(),
                obj("alertlist", alerts, "frequencyId", c.i("frequencyId", 1), "breakingNewsIsremind", c.i("breakingNewsIsremind", 0)));
        return "ok";
    }

    /**
     * Called each tick: alert types 1/2 price at or above/below, 3/4 rise/fall at least that percent.
     * A hit becomes a message; frequency 1 then switches the line off.
     */
    @SuppressWarnings("unchecked")
    static void checkWarnings(Store store) {
        for (Store.User u : store.users.values()) {
            Lang.use(u);
            for (Map.Entry<String, Map<String, Object>> e : u.warnings.entrySet()) {
                Store.Stock st = store.stocks.get(e.getKey());
                int freq = ((Number) e.getValue().getOrDefault("frequencyId", 1)).intValue();
                for (Iterator<Object> it = ((List<Object>) e.getValue().get("alertlist")).iterator(); it.hasNext(); ) {
                    Map<String, Object> a = (Map<String, Object>) it.next();
                    if (((Number) a.get("alertFlag")).intValue() != 1) {
                        continue;
                    }
                    int type = ((Number) a.get("alertType")).intValue();
                    double v = ((Number) a.get("alertData")).doubleValue();
                    boolean hit = type == 1 ? st.last >= v : type == 2 ? st.last <= v
                            : type == 3 ? st.changeRate() >= v : -st.changeRate() >= v;
                    if (hit) {
                        store.message(u, "alert", st.name + Lang.t(" 价格提醒", " price alert"), st.name + "(" + st.code + ")"
                                + Lang.t(" 现价 ", " now ") + st.price(st.last) + Lang.t("，已触发提醒条件", ": your alert's condition is met"));
                        if (freq != 3) {
                            a.put("alertFlag", 0);
                        }
                    }
                }
            }
        }
    }
}
