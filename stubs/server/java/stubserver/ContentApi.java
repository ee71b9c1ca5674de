/*
 * Registers handlers with the server for messages, news, subscriptions, index predictions, Level-2
 * packages, feedback, notification settings, ads and company figures; they read request fields
 * through the Call and read or change the Store and its users. News is generated, not stored: a
 * report's id is the absolute hash of its stock's key modulo 1,000,000, and newsStock finds the
 * stock back by the same rule, so details, comments, points and keeping all fail for an id no
 * stock yields. Subscriptions sit in a static weak map keyed by user, and predictions are judged
 * against the index's current last price whenever they are read.
 */
package stubserver;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;

/**
 * Messages, news, Level-2 packages, feedback and sharing. News
 * items are the stand-in's own market reports, written from the day's price moves.
 */
final class ContentApi {

    /** Message kinds as the message centre numbers them. */
    static final String[] KINDS = {"", "system", "trade", "fund", "alert"};
    static final String[] KIND_NAMES = {"", "系统通知", "交易提醒", "资金动态", "价格提醒"};
    static final String[] KIND_NAMES_EN = {"", "System notices", "Trade alerts", "Fund updates", "Price alerts"};

    private ContentApi() {
    }

    static void register(StubServer s) {
        s.route("/news/msg/redhot", ContentApi::redHot);
        s.route("/news/msg/getAbstract", ContentApi::kinds);
        s.route("/news/msg/page", ContentApi::page);
        s.route("/news/getMyMessage", ContentApi::page);
        s.route("/news/getNewsList", ContentApi::newsList);
        s.route("/news/getNewsListNewest", ContentApi::newsList);
        s.route("/news/getCurrentNews", ContentApi::newsList);
        s.route("/news/getHotNews", ContentApi::newsList);
        s.route("/news/getNewsDetails", ContentApi::newsDetail);
        s.route("/news/postNewsComment", ContentApi::comment);
        s.route("/news/postNewsPoint", ContentApi::point);
        s.route("/news/keepNews", c -> keep(c, true));
        s.route("/news/delKeepNews", c -> keep(c, false));
        s.route("/news/getKeepedNews", ContentApi::keptNews);
        s.route("/news/getAppChannel", ContentApi::channels);
        s.route("/news/saveAppChannel", ContentApi::saveChannels);
        s.route("/news/msg/searchsuggest", ContentApi::searchNews);
        s.route("/news/msg/textsearch", ContentApi::searchNews);
        s.route("/news/notice/findManagerNotice", ContentApi::notices);
        s.route("/tag/getSubscribeTag", ContentApi::subscribeTags);
        s.route("/tag/saveUserSubscribeTag", ContentApi::saveSubscribeTags);
        s.route("/stock/getLv2BuyInfoNew", ContentApi::lv2Packages);
        s.route("/stock/lv2OrderEdit", ContentApi::lv2Packages);
        s.route("/stock/saveBuyLv2", ContentApi::buyLv2);
        s.route("/stock/getMyLv2", ContentApi::myLv2);
        s.route("/stock/getLv2Record", ContentApi::lv2Records);
        s.route("/stock/getGoldCoinQA", c -> {
            List<Object> qa = new ArrayList<>();
            c.store.ref.path("level2").path("goldCoinQA").forEach(q -> qa.add(obj("question", Lang.t(q.path("question")), "answer", Lang.t(q.path("answer")))));
            return obj("qalist", qa);
        });
        s.route("/stock/getLevel2Introduce", c -> {
            Store.User u = c.user();
            return obj("url", StubServer.url("/h5/level2"), // the packages, as the store page lists them
                    "isBuylv2Hk", AccountApi.right(u, "hk") ? 1 : 0, "isBuylv2Us", AccountApi.right(u, "us") ? 1 : 0);
        });
        s.route("/user/functionSuggest", ContentApi::feedback);
        s.route("/user/problemfeedback", ContentApi::feedback);
        s.route("/account/getAccountQrCode", c -> obj("code", 0, "data", StubServer.url("/h5/invite?code=" + c.user().id)));
        s.route("/notified/getnotifiedtype", ContentApi::notifyTypes);
        s.route("/notified/getNotifiedMessage", ContentApi::notifyChannels);
        s.route("/notified/applychangenotifienstate", ContentApi::changeNotify);
        s.route("/layout/getAdvertisementByADPosition", ContentApi::ads);
        s.route("/layout/getLoopInfo", ContentApi::loop);
        s.route("/hint/promptDialogBox", ContentApi::prompt);
        s.route("/chat/getIntelligenceQA", c -> obj("chatUrl", StubServer.url("/mining_fe/customerService?user=" + c.user().id
                + "&stocks=" + WatchlistApi.all(c.user()).stocks.size())));
        s.route("/log/upload", c -> {
            c.store.logs++;
            return "ok";
        });
        s.route("/news/deleteNews", c -> keep(c, false));
        s.route("/stock/getCompanyFinancial", ContentApi::financials);
        s.route("/stock/indexprediction", ContentApi::predict);
        s.route("/stock/getuserpredictionlist", ContentApi::predictions);
        s.route("/stock/getuserpredictionstatistics", ContentApi::predictionStats);
        s.route("/stock/getpredictionranking", ContentApi::predictionRanking);
        registerDataHost(s);
    }

    /** The news data host answers at its root (BaseNewsRequest: data host + end point name). */
    static void registerDataHost(StubServer s) {
        s.route("/getNewsListNewest", c -> StubServer.MAPPER.createObjectNode()
                .set("newsListResponseData", StubServer.json(newsList(c))));
        s.route("/getCurrentNews", ContentApi::newsList);
        s.route("/getHotNews", ContentApi::newsList);
        s.route("/getHotSubject", ContentApi::newsList); // a stock's (code) or a hot board's (hot_key) news
        s.route("/getSubscribeTagNew", ContentApi::subscribeTags);
        s.route("/saveUserSubscribeColumnsTag", ContentApi::saveSubscribeTags);
        // IndexPredictionRequest sends "/stock/indexprediction/?random=..".
        s.route("/stock/indexprediction/", ContentApi::predict);
    }

    // ---- news subscriptions: deal type 1 the market columns, 2 the stocks as hot topics ----

    /** Each user's subscribed tag keys. */
    static final Map<Store.User, java.util.Set<String>> SUBSCRIBED = new java.util.WeakHashMap<>();

    static List<Map<String, Object>> tagsOf(Store store, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (type == 1) {
            for (String col : new String[]{"hk", "us", "hs"}) {
                String name = Store.marketName(col) + Lang.t("专栏", " column");
                out.add(obj("id", col, "tagKey", col, "tagName", name, "title", name));
            }
        } else {
            for (Store.Stock st : store.stocks.values()) {
                if ("stock".equals(st.type)) {
                    out.add(obj("id", st.key(), "tagKey", st.key(), "tagName", st.name, "title", st.name + "(" + st.code + ")"));
                }
            }
        }
        return out;
    }

    private static Object subscribeTags(StubServer.Call c) {
        Store.User u = c.user();
        java.util.Set<String> mine = SUBSCRIBED.computeIfAbsent(u, k -> new java.util.LinkedHashSet<>());
        List<Object> subscribed = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        String prefix = c.s("prefix") == null ? "" : c.s("prefix");
        for (Map<String, Object> tag : tagsOf(c.store, c.i("dealType", c.path.startsWith("/tag/") ? 2 : 1))) {
            String key = (String) tag.get("tagKey");
            if (!((String) tag.get("title")).contains(prefix) || all.size() >= c.i("amount", 100)) {
                continue;
            }
            int count = 0;
            for (java.util.Set<String> keys : SUBSCRIBED.values()) {
                count += keys.contains(key) ? 1 : 0;
            }
            tag.put("subscribedCount", count);
            tag.put("is_sd", mine.contains(key) ? 1 : 0);
            all.add(tag);
            if (mine.contains(key)) {
                subscribed.add(tag);
            }
        }
        return obj("subscribed", subscribed, "toSubscribe", all);
    }

    /** add and del list the tags (by tag_key) to subscribe to and to drop. */
    private static Object saveSubscribeTags(StubServer.Call c) {
        java.util.Set<String> mine = SUBSCRIBED.computeIfAbsent(c.user(), k -> new java.util.LinkedHashSet<>());
        for (com.fasterxml.jackson.databind.JsonNode tag : c.node("add")) {
            mine.add(StubServer.text(tag, "tagKey"));
        }
        for (com.fasterxml.jackson.databind.JsonNode tag : c.node("del")) {
            mine.remove(StubServer.text(tag, "tagKey"));
        }
        return "ok";
    }

    /** The ads of a place that run today, each with the MD5 of its picture, which the app checks its download against. */
    private static Object ads(StubServer.Call c) throws Exception {
        String place = c.s("adPositionSeq");
        long now = System.currentTimeMillis();
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> ad : c.store.ads.getOrDefault(place, new ArrayList<>())) {
            if (now < ((Number) ad.get("sdate")).longValue() || now > ((Number) ad.get("edate")).longValue()) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(ad);
            item.put("picUrl", StubServer.url(String.valueOf(ad.get("picUrl"))));
            if (ad.get("title") != null) {
                item.put("title", Lang.t(StubServer.json(ad.get("title"))));
            }
            String picture = c.store.files.get(java.net.URI.create(String.valueOf(ad.get("picUrl"))).getPath());
            if (picture != null) {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(Base64.getMimeDecoder().decode(picture.replaceFirst("^data:[^,]*,", "")));
                item.put("md5", String.format("%032x", new BigInteger(1, md5)));
            }
            items.add(item);
        }
        return obj("adPositionSeq", place, "item", items);
    }

    // ---- index predictions: a guess of the index's next close against today's ----

    private static Object predict(StubServer.Call c) {
        Store.User u = c.user();
        Store.Stock index = c.store.stock(c.s("exchange") == null ? "HKEX" : c.s("exchange"), c.s("code") == null ? "HSI" : c.s("code"));
        if (index == null) {
            throw new StubServer.Fail(30004, Lang.t("指数不存在", "No such index"));
        }
        // choice_id as the prediction list shows it: 1 rise, 2 fall, other flat.
        predict(u, index, c.i("choiceId", c.i("option", c.i("optionId", 1))), c.i("betGoldCoin", 0));
        return "ok";
    }

    /** Records the user's guess on the index from where it stands now. */
    static void predict(Store.User u, Store.Stock index, int choice, int betGoldCoin) {
        u.predictions.add(obj("code", index.code, "exchange", index.exchange, "option", choice, "base", index.last,
                "time", System.currentTimeMillis(), "betGoldCoin", betGoldCoin));
    }

    /** A prediction counts as right when the index has since moved its way. */
    static boolean right(Store store, Map<String, Object> p) {
        Store.Stock index = store.stock((String) p.get("exchange"), (String) p.get("code"));
        double base = (Double) p.get("base");
        int choice = (Integer) p.get("option");
        return choice == 1 ? index.last > base : choice == 2 ? index.last < base : index.last == base;
    }

    private static Object predictions(StubServer.Call c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : c.user().predictions) {
            Map<String, Object> row = new LinkedHashMap<>(p);
            row.put("isRight", right(c.store, p) ? 1 : 0);
            Store.Stock index = c.store.stock((String) p.get("exchange"), (String) p.get("code"));
            double base = (Double) p.get("base");
            row.put("predictionDay", p.get("time"));
            row.put("choiceId", p.get("option"));
            row.put("changePercent", Math.round((index.last - base) / base * 10000) / 100.0);
            row.put("predictionCorrect", right(c.store, p) ? 1 : 0);
            out.add(row);
        }
        return out;
    }

    private static Object predictionStats(StubServer.Call c) {
        Store.User u = c.user();
        int right = 0;
        for (Map<String, Object> p : u.predictions) {
            right += right(c.store, p) ? 1 : 0;
        }
        return obj("total", u.predictions.size(), "correct", right,
                "correctPercent", u.predictions.isEmpty() ? 0.0 : right * 100.0 / u.predictions.size());
    }

    private static Object predictionRanking(StubServer.Call c) {
        List<Store.User> ranked = new ArrayList<>(c.store.users.values());
        ranked.removeIf(u -> u.predictions.isEmpty());
        ranked.sort((a, b) -> Long.compare(rightCount(c.store, b), rightCount(c.store, a)));
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            out.add(obj("ranking", i + 1, "userId", ranked.get(i).id, "nickname", ranked.get(i).nickname,
                    "correct", rightCount(c.store, ranked.get(i))));
        }
        return out;
    }

    static long rightCount(Store store, Store.User u) {
        return u.predictions.stream().filter(p -> right(store, p)).count();
    }

    static int kind(Store.Message m) {
        for (int i = 1; i < KINDS.length; i++) {
            if (KINDS[i].equals(m.type)) {
                return i;
            }
        }
        return 1;
    }

    private static Object redHot(StubServer.Call c) {
        int unread = 0;
        for (Store.Message m : c.user().messages) {
            unread += m.read ? 0 : 1;
        }
        return obj("hasRead", unread > 0, "msgCount", unread);
    }

    private static Object kinds(StubServer.Call c) {
        Store.User u = c.user();
        List<Object> out = new ArrayList<>();
        for (int k = 1; k < KINDS.length; k++) {
            int unread = 0;
            for (Store.Message m : u.messages) {
                if (kind(m) == k) {
                    unread += m.read ? 0 : 1;
                }
            }
            out.add(obj("type", k, "typeStr", Lang.t(KIND_NAMES[k], KIND_NAMES_EN[k]), "amount", unread));
        }
        return obj("aLst", out);
    }

    /** A page of one kind's messages, newest first, before msg_id; listed messages become read. */
    private static Object page(StubServer.Call c) {
        Store.User u = c.user();
        int type = c.i("msgType", 0);
        long before = c.i("msgId", 0);
        int amount = c.i("amount", 20);
        List<Object> items = new ArrayList<>();
        for (int i = u.messages.size() - 1; i >= 0 && items.size() < amount; i--) {
            Store.Message m = u.messages.get(i);
            if (type != 0 && kind(m) != type || before > 0 && m.id >= before) {
                continue;
            }
            m.read = true;
            items.add(obj("msgId", (long) m.id, "msgType", kind(m), "msgClassify", kind(m), "title", m.title, "subject", m.title,
                    "content", m.content, "msgTime", m.time, "insertTime", m.time, "type", m.page == null ? "03" : "02", "page", m.page));
        }
        return obj("msgCount", items.size(), "item", items);
    }

    // ---- news written from the market ----

    static Map<String, Object> news(Store store, Store.Stock st) {
        String move = String.format(Locale.ROOT, "%.2f%%", Math.abs(st.changeRate()));
        long id = Math.abs(st.key().hashCode()) % 1_000_000;
        return obj("newsId", (int) id, "rowkey", String.valueOf(id),
                "title", st.name + (st.change() >= 0 ? Lang.t("今日上涨", " up ") : Lang.t("今日下跌", " down ")) + move + Lang.t("", " today"),
                "summary", Lang.t("%s(%s) 报 %s %s，成交 %d 股。", "%s (%s) at %s %s, %d shares traded.")
                        .formatted(st.name, st.code, st.price(st.last), st.currency, (long) st.volume),
                "sourceName", Lang.t("行情播报", "Market report"), "newsTime", System.currentTimeMillis(), "channel", st.hk() ? "hk" : st.us() ? "us" : "hs",
                "showNewsTime", new SimpleDateFormat("HH:mm").format(new Date()), "detailsUrl", StubServer.url("/h5/news?id=" + id),
                "relatedStock", list(obj("code", st.code, "exchange", st.exchange, "name", st.name, "riseAndFallRate", MarketApi.rate(st.changeRate()))));
    }

    /**
     * The biggest movers of the channel's market (or the stock asked about, or a hot board's
     * stocks: hot_key MARKET-kind), as reports. The "for you" channel (21, asked for as 93) also carries the
     * special columns (show_type 2) and, at its end, viewpoints (show_type 10).
     */
    private static List<Object> newsList(StubServer.Call c) {
        List<Store.Stock> stocks = new ArrayList<>();
        if (c.s("code") != null) {
            Store.Stock st = c.store.stock(c.s("exchange"), c.s("code"));
            if (st != null) {
                stocks.add(st);
            }
        } else if (c.s("hotKey") != null) {
            String[] key = c.s("hotKey").split("-");
            stocks.addAll(c.store.market(key[0], key.length > 1 ? key[1] : "stock"));
            stocks.sort((a, b) -> Double.compare(Math.abs(b.changeRate()), Math.abs(a.changeRate())));
        } else {
            String ch = c.s("channel");
            for (Store.Stock st : c.store.stocks.values()) {
                if ("stock".equals(st.type) && (ch == null || !Store.sameMarket("HK", st) && !Store.sameMarket("US", st)
                        || !"hk".equalsIgnoreCase(ch) && !"us".equalsIgnoreCase(ch) || Store.sameMarket(ch, st))) {
                    stocks.add(st);
                }
            }
            stocks.sort((a, b) -> Double.compare(Math.abs(b.changeRate()), Math.abs(a.changeRate())));
        }
        List<Object> out = new ArrayList<>();
        for (Store.Stock st : stocks.subList(0, Math.min(c.i("amount", 20), stocks.size()))) {
            out.add(news(c.store, st));
        }
        if (("21".equals(c.s("channel")) || "93".equals(c.s("channel"))) && stocks.size() > 2) { // "for you" asks as 93
            out.add(2, columns(c.store));
            for (Store.Stock st : stocks.subList(0, 2)) {
                out.add(viewpoint(c.store, st));
            }
        }
        return out;
    }

    /** The special columns (the subscription columns, one a market), each led by its market's biggest mover's report. */
    private static Map<String, Object> columns(Store store) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> column : tagsOf(store, 1)) {
            Store.Stock lead = null;
            for (Store.Stock st : store.market((String) column.get("tagKey"), "stock")) {
                lead = lead == null || Math.abs(st.changeRate()) > Math.abs(lead.changeRate()) ? st : lead;
            }
            if (lead != null) {
                Map<String, Object> report = news(store, lead);
                items.add(obj("newsId", report.get("newsId"), "rowkey", report.get("rowkey"), "channel", column.get("tagKey"),
                        "title", column.get("tagName"), "summary", report.get("title")));
            }
        }
        return obj("showType", 2, "title", Lang.t("热门专栏", "Popular columns"), "newsList", items);
    }

    /** A viewpoint on the stock: its move over the last 20 trading days. */
    private static Map<String, Object> viewpoint(Store store, Store.Stock st) {
        Map<String, Object> v = news(store, st);
        double then = st.days.get(Math.max(0, st.days.size() - 20))[4];
        double move = (st.last / then - 1) * 100;
        v.put("showType", 10);
        v.put("sourceName", Lang.t("行情观点", "Market view"));
        v.put("title", st.name + String.format(Locale.ROOT, Lang.t("：近20日%s %.2f%%", ": %s %.2f%% over 20 days"),
                move >= 0 ? Lang.t("上涨", "up") : Lang.t("下跌", "down"), Math.abs(move)));
        v.put("summary", Lang.t("20个交易日前收于 %s，现报 %s，走势%s。", "Closed at %s 20 trading days ago, now %s: %s.")
                .formatted(st.price(then), st.price(st.last), move >= 0 ? Lang.t("偏强", "firm") : Lang.t("偏弱", "soft")));
        return v;
    }

    static Store.Stock newsStock(Store store, int id) {
        for (Store.Stock st : store.stocks.values()) {
            if (Math.abs(st.key().hashCode()) % 1_000_000 == id) {
                return st;
            }
        }
        throw new StubServer.Fail(30001, Lang.t("资讯不存在", "No such report"));
    }

    private static Object newsDetail(StubServer.Call c) {
        int id = c.i("newsId", c.i("rowkey", -1));
        newsStock(c.store, id);
        Store.User u = c.userOrNull();
        Map<String, Object> d = c.store.news.computeIfAbsent(id, k -> obj("comments", new ArrayList<>(), "bullish", 0, "bearish", 0));
        @SuppressWarnings("unchecked")
        List<Object> comments = (List<Object>) d.get("comments");
        @SuppressWarnings("unchecked")
        Map<Integer, Integer> points = (Map<Integer, Integer>) d.computeIfAbsent("points", k -> new LinkedHashMap<Integer, Integer>());
        return obj("newsId", id, "rowkey", String.valueOf(id), "commentList", comments, "commentsCount", comments.size(),
                "bullishCount", d.get("bullish"), "bearishCount", d.get("bearish"),
                "isKeeped", u != null && u.kept.contains(id) ? 1 : 0,
                "userPoint", u == null ? 2 : points.getOrDefault(u.id, 2));
    }

    private static Object comment(StubServer.Call c) {
        Store.User u = c.user();
        int id = newsId(c);
        newsStock(c.store, id);
        String text = c.s("content") != null ? c.s("content") : c.s("comment");
        if (text == null || text.trim().isEmpty()) {
            throw new StubServer.Fail(30002, Lang.t("请输入评论内容", "Enter a comment"));
        }
        Map<String, Object> d = c.store.news.computeIfAbsent(id, k -> obj("comments", new ArrayList<>(), "bullish", 0, "bearish", 0));
        @SuppressWarnings("unchecked")
        List<Object> comments = (List<Object>) d.get("comments");
        comments.add(0, obj("userId", u.id, "nickname", u.nickname, "content", text.trim(), "commentTime", System.currentTimeMillis()));
        return "ok";
    }

    /** user_point 1 bullish, 0 bearish, 2 neither: the user's one point per report. */
    private static Object point(StubServer.Call c) {
        Store.User u = c.user();
        int id = newsId(c);
        newsStock(c.store, id);
        Map<String, Object> d = c.store.news.computeIfAbsent(id, k -> obj("comments", new ArrayList<>(), "bullish", 0, "bearish", 0));
        @SuppressWarnings("unchecked")
        Map<Integer, Integer> points = (Map<Integer, Integer>) d.computeIfAbsent("points", k -> new LinkedHashMap<Integer, Integer>());
        points.put(u.id, c.i("userPoint", c.i("point", 1)));
        d.put("bullish", (int) points.values().stream().filter(p -> p == 1).count());
        d.put("bearish", (int) points.values().stream().filter(p -> p == 0).count());
        return obj("bullishCount", d.get("bullish"), "bearishCount", d.get("bearish"));
    }

    /** The report a request names, by news_id or by its rowkey. */
    static int newsId(StubServer.Call c) {
        return c.i("newsId", c.i("rowkey", -1));
    }

    private static Object keep(StubServer.Call c, boolean on) {
        Store.User u = c.user();
        int id = newsId(c);
        newsStock(c.store, id);
        if (on) {
            if (!u.kept.contains(id)) {
                u.kept.add(id);
            }
        } else {
            u.kept.remove(Integer.valueOf(id));
        }
        return "ok";
    }

    private static Object keptNews(StubServer.Call c) {
        List<Object> out = new ArrayList<>();
        for (Integer id : c.user().kept) {
            out.add(news(c.store, newsStock(c.store, id)));
        }
        return out;
    }

    private static Object channels(StubServer.Call c) {
        Store.User u = c.userOrNull();
        List<String> order = u == null || u.channels.isEmpty() ? List.of("hk", "us", "hs") : u.channels;
        List<Object> out = new ArrayList<>();
        for (String ch : order) {
            out.add(obj("channel", ch, "channelName", Store.marketName(ch), "name", Store.marketName(ch)));
        }
        return out;
    }

    private static Object saveChannels(StubServer.Call c) {
        Store.User u = c.user();
        u.channels.clear();
        for (com.fasterxml.jackson.databind.JsonNode ch : c.data.isArray() ? c.data : c.node("channels")) {
            u.channels.add(ch.isTextual() ? ch.asText() : StubServer.text(ch, "channel"));
        }
        return channels(c);
    }

    private static Object searchNews(StubServer.Call c) {
        String q = c.s("keyword") != null ? c.s("keyword") : c.s("text") != null ? c.s("text") : c.s("code");
        List<Object> out = new ArrayList<>();
        for (Store.Stock st : c.store.stocks.values()) {
            if (q != null && !q.isEmpty() && "stock".equals(st.type) && (st.name.contains(q) || st.code.equalsIgnoreCase(q))) {
                out.add(news(c.store, st));
            }
        }
        return out;
    }

    // ---- Level-2 (paid through Alipay, which answers unpaid here) ----

    /** The Level-2 packages of the market asked for, the terms (month, quarter, year) of the buy type asked for, and the market's introduction page. */
    private static Object lv2Packages(StubServer.Call c) {
        List<Object> packages = new ArrayList<>();
        List<com.fasterxml.jackson.databind.JsonNode> named = Pages.lv2Packages(c.store, c.s("market")); // the market's, else all
        for (com.fasterxml.jackson.databind.JsonNode p : named.isEmpty() ? Pages.lv2Packages(c.store, null) : named) {
            packages.add(obj("buyName", Lang.t(p.path("buyName")), "buyType", p.path("buyType").asInt(),
                    "buyRate", p.path("currency").asText() + " " + p.path("monthFee").asText() + Lang.t("/月", "/month")));
        }
        int buyType = c.i("buyType", c.store.ref.path("level2").path("packages").path(0).path("buyType").asInt());
        return obj("buying", packages, "displayBuylv2", 1, "buyType", buyType, "orderList", lv2Orders(c.store, buyType),
                "introduceUrl", StubServer.url("/h5/level2Introduce/" + c.s("market"))); // the market in the path: the app may add "?skin=black"
    }

    /** The terms of a package from today, each at the package's monthly fee times the term's factor. */
    private static List<Object> lv2Orders(Store store, int buyType) {
        double month = 0;
        for (com.fasterxml.jackson.databind.JsonNode p : store.ref.path("level2").path("packages")) {
            month = p.path("buyType").asInt() == buyType ? p.path("monthFee").asDouble() : month;
        }
        List<Object> out = new ArrayList<>();
        for (com.fasterxml.jackson.databind.JsonNode t : store.ref.path("level2").path("terms")) {
            java.util.Calendar end = java.util.Calendar.getInstance();
            end.add(java.util.Calendar.MONTH, t.get(2).asInt());
            out.add(obj("buyCycle", t.get(0).asText(), "buyCycleName", Lang.t(t.get(1)), "buyFee", month * t.get(3).asDouble(),
                    "effectiveDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "~"
                            + new SimpleDateFormat("yyyy-MM-dd").format(end.getTime())));
        }
        return out;
    }

    /**
     * Records an unpaid order of the market's package for the term (buy_cycle), at the package's
     * monthly fee times the term's factor; the app pays with the sign_param it gets back.
     */
    private static Object buyLv2(StubServer.Call c) {
        Store.User u = c.user();
        double fee = -1;
        for (com.fasterxml.jackson.databind.JsonNode p : c.store.ref.path("level2").path("packages")) {
            for (com.fasterxml.jackson.databind.JsonNode t : c.store.ref.path("level2").path("terms")) {
                if (p.path("market").asText().equalsIgnoreCase(c.s("market")) && t.get(0).asText().equals(c.s("buyCycle"))) {
                    fee = p.path("monthFee").asDouble() * t.get(3).asDouble();
                }
            }
        }
        if (fee < 0) {
            throw new StubServer.Fail(30008, Lang.t("没有该行情套餐", "No such quote package"));
        }
        String trade = "LV2" + c.store.nextId();
        u.lv2Orders.add(obj("tradeNo", trade, "market", c.s("market"), "buyCycle", c.s("buyCycle"), "status", "0",
                "fee", fee, "time", System.currentTimeMillis()));
        return obj("tradeNo", trade, "status", "0", "signParam", "out_trade_no=" + trade + "&total_amount=" + fee
                + "&subject=Level2&seller_id=stand-in");
    }

    private static Object myLv2(StubServer.Call c) {
        Store.User u = c.user();
        List<Object> out = new ArrayList<>();
        for (String m : new String[]{"hk", "us"}) {
            Long until = u.rights.get(m);
            out.add(obj("marketString", m.toUpperCase(Locale.ROOT), "isBuylv2", AccountApi.right(u, m) ? 1 : 0,
                    "effectiveEdate", until == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(new Date(until))));
        }
        return obj("content", out);
    }

    private static Object lv2Records(StubServer.Call c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : c.user().lv2Orders) {
            if ("1".equals(o.get("status"))) {
                out.add(obj("marketString", o.get("market"), "subscribedDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date((Long) o.get("time")))));
            }
        }
        return obj("content", out);
    }

    // ---- feedback, notifications ----

    private static Object feedback(StubServer.Call c) {
        Store.User u = c.user();
        String text = c.s("content") != null ? c.s("content") : c.s("suggestText");
        if (text == null || text.trim().isEmpty()) {
            throw new StubServer.Fail(30003, Lang.t("请输入内容", "Enter your feedback"));
        }
        c.store.message(u, "system", Lang.t("已收到您的反馈", "We have your feedback"), text.trim());
        return "ok";
    }

    /** Statement delivery: 1001 on, 1002 off; each notice goes by 1004 mail or 1003 WeChat. */
    static final String[] NOTIFY_KEYS = {"notifiedType", "loginNotifiedType", "outmoneyNotifiedType",
            "changeAccountNotifiedType", "resetpasswordNotifiedType"};

    /** The user's delivery settings; types sent in the request are saved first. */
    private static Object notifyTypes(StubServer.Call c) {
        Store.User u = c.user();
        for (String key : NOTIFY_KEYS) {
            int type = c.i(key, 0);
            if (type == 1003 && u.config.get("wechat") == null) {
                throw new StubServer.Fail(30005, Lang.t("尚未绑定微信", "No WeChat account linked"));
            }
            if (type == 1003 || type == 1004) {
                u.config.put("notify_" + key, String.valueOf(type));
            }
        }
        Map<String, Object> state = obj("delNotifiedState", Integer.parseInt(u.config.getOrDefault("notify_state", "1001")),
                "fundsAccount", u.account == null ? null : u.account.fundsAccount);
        for (String key : NOTIFY_KEYS) {
            state.put(key, Integer.parseInt(u.config.getOrDefault("notify_" + key, "1004")));
        }
        return state;
    }

    /**
     * Where mail and WeChat notices go: [mail, WeChat]. An unlinked WeChat's value carries 尚未绑定 ("not yet
     * linked") in either language: the delivery screen shows the value and reads WeChat as unlinked by those words.
     */
    private static Object notifyChannels(StubServer.Call c) {
        Store.User u = c.user();
        return list(obj("type", "mail", "value", u.email == null ? Lang.t("尚未绑定邮箱", "No e-mail linked") : u.email,
                        "message", Lang.t("结单及通知发送至该邮箱", "Statements and notices go to this e-mail")),
                obj("type", "wechat", "value", u.config.get("wechat") == null ? Lang.t("尚未绑定微信", "No WeChat account linked (尚未绑定)") : u.config.get("wechat"),
                        "message", Lang.t("关注公众号后可接收通知", "Follow the official account to get notices")));
    }

    /** Turns statement delivery on (from off) or off (from on). */
    private static Object changeNotify(StubServer.Call c) {
        Store.User u = c.user();
        int asked = c.i("delNotifiedState", 0);
        if (asked == 1001 || asked == 1002) {
            u.config.put("notify_state", asked == 1002 ? "1001" : "1002");
        }
        return notifyTypes(c);
    }

    // ---- notices, banners, prompts, company figures ----

    /** The manager's notices of reference.json for the channel asked for, each shown for its days after the stand-in starts. */
    private static Object notices(StubServer.Call c) {
        List<Object> out = new ArrayList<>();
        for (com.fasterxml.jackson.databind.JsonNode n : c.store.ref.path("notices")) {
            boolean running = System.currentTimeMillis() < c.store.started + n.path("days").asLong() * 86_400_000L;
            if (running && (c.s("channel") == null || c.i("channel", 0) == n.path("channel").asInt())) {
                out.add(obj("id", n.path("id").asInt(), "channel", n.path("channel").asInt(), "title", Lang.t(n.path("title")),
                        "noticeContent", Lang.t(n.path("content"))));
            }
        }
        return out;
    }

    /** The banner loop: the running ads of every place, every 5 seconds. */
    private static Object loop(StubServer.Call c) {
        List<Object> items = new ArrayList<>();
        for (List<Map<String, Object>> place : c.store.ads.values()) {
            for (Map<String, Object> ad : place) {
                items.add(obj("content", ad.get("title") == null ? null : Lang.t(StubServer.json(ad.get("title"))), "href", ad.get("href"), "picUrl", StubServer.url(String.valueOf(ad.get("picUrl"))), "type", ad.get("type")));
            }
        }
        return obj("interval", 5, "item", items);
    }

    /** The main screen's prompt: the newest unread price alert, shown once. */
    private static Object prompt(StubServer.Call c) {
        Store.User u = c.user();
        for (int i = u.messages.size() - 1; i >= 0; i--) {
            Store.Message m = u.messages.get(i);
            if ("alert".equals(m.type) && !m.read) {
                m.read = true;
                return obj("popUp", 1, "popUpContent", m.content, "popUpType", "alert");
            }
        }
        return obj("popUp", 0);
    }

    /**
     * The last four quarters' earnings a share, actual and forecast, of companies.csv (none for a
     * stock it does not list), each quarter ending a quarter-year of trading days apart. The EPS
     * chart shows "exchange" as the figures' currency.
     */
    private static Object financials(StubServer.Call c) {
        Store.Stock st = MarketApi.stock(c);
        String[] company = c.store.companies.get(st.key());
        List<Object> out = new ArrayList<>();
        for (int i = 3; company != null && i >= 0; i--) {
            int at = Math.max(0, st.days.size() - 1 - i * 63);
            int d = (int) st.days.get(at)[0];
            out.add(obj("code", st.code, "exchange", st.currency, "country", st.hk() ? "HK" : st.us() ? "US" : "CN",
                    "period", (d / 10000) + "Q" + ((d / 100 % 100 - 1) / 3 + 1), "reportType", "Q",
                    "epsActual", Double.parseDouble(company[9].split(";")[3 - i]),
                    "epsForecast", Double.parseDouble(company[10].split(";")[3 - i]),
                    "addtime", String.format(Locale.ROOT, "%04d-%02d-%02d", d / 10000, d / 100 % 100, d % 100)));
        }
        return out;
    }
}
