package stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The web (H5) pages the app opens, as plain pages written from the same state as the HTTP
 * answers: statements, news reports, invitations, uploaded pictures, the account opening page and
 * its form, the Level-2 store and advanced quotes, the award centre, index prediction, the help centre, the activity
 * centre, the virtual-asset account's opening, and each other page the app
 * loads by its path (reference.json "pages"). A page knows its user by the "z" parameter the app
 * appends (the user id, AES-encrypted as PageNavigator.appendEncryptedUserId does), or on the opt
 * pages by their "param".
 */
final class Pages {

    private Pages() {
    }

    static Map<String, String> query(String query) {
        Map<String, String> q = new LinkedHashMap<>();
        if (query != null) {
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    /**
     * The user the page names: by its "z" (the user id) or, on the opt pages, its "param" (JSON with
     * user_id, imei, account and app_version, GuessMarketActivity.buildEncodedParam). Each is AES-CBC
     * under the last 16 characters of the upper-case MD5 of its seed, as key and IV; a trade page's
     * param is that JSON unencrypted.
     */
    static Store.User user(Store store, Map<String, String> q) {
        try {
            if (q.get("z") != null && !q.get("z").isEmpty()) {
                return store.users.get(Integer.parseInt(decrypt(q.get("z"), "KEY_SEED_PLACEHOLDER").trim()));
            }
            if (q.get("param") != null && !q.get("param").isEmpty()) {
                String param = q.get("param").trim(); // plain on the trade pages (UrlBuilder.buildOptParam)
                return store.users.get(Integer.parseInt(StubServer.text(StubServer.MAPPER.readTree(param.startsWith("{") ? param : decrypt(param, "miningopt")), "userId")));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static String decrypt(String text, String seed) throws Exception {
        byte[] key = Store.md5(seed).substring(16).getBytes(StandardCharsets.UTF_8);
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"),
                new javax.crypto.spec.IvParameterSpec(key));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    /** The request's path; one that the app joins with a doubled slash ("//qa/...") is no host name. */
    static String path(URI uri) {
        String raw = uri.toString().replaceFirst("[?#].*", "");
        return URI.create(raw.replaceFirst("^/+", "/")).getPath();
    }

    static byte[] page(Store store, URI uri) {
        String path = path(uri);
        Map<String, String> q = query(uri.getRawQuery());
        if (path.startsWith("/files/")) {
            String data = store.files.get(path);
            return data == null ? null : Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
        }
        Store.User u = user(store, q);
        Lang.use(u);
        StringBuilder html = new StringBuilder();
        if (path.endsWith("/bill") || path.endsWith("/assets") || path.endsWith("/profit")) {
            Store.Account a = null;
            for (Store.User one : store.users.values()) {
                if (one.account != null && one.account.fundsAccount.equals(q.get("account"))) {
                    a = one.account;
                }
            }
            if (a == null) {
                return null;
            }
            html.append("<h3>").append(a.fundsAccount).append("</h3><table>");
            for (String cur : a.cash.keySet()) {
                html.append("<tr><td>").append(cur).append("</td><td>").append(TradeApi.money(a.cash(cur)))
                        .append("</td><td>").append(TradeApi.money(TradeApi.marketValue(store, a, cur))).append("</td></tr>");
            }
            html.append("</table><table>");
            if (path.endsWith("/profit")) { // the profit page: each holding's P&L against its cost
                for (Store.Position p : a.positions.values()) {
                    Store.Stock st = p.stock(store);
                    if (st != null && p.qty > 0) {
                        html.append("<tr><td>").append(st.name).append(' ').append(st.code).append("</td><td>").append((long) p.qty)
                                .append("</td><td>").append(TradeApi.money(p.cost)).append("</td><td>").append(st.price(st.last))
                                .append("</td><td>").append(Lang.t("盈亏 ", "P/L ")).append(TradeApi.money(p.qty * (st.last - p.cost))).append("</td></tr>");
                    }
                }
                html.append("</table><table>");
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (Store.Order o : a.orders) {
                if (o.filled > 0) {
                    html.append("<tr><td>").append(f.format(new Date(o.updated))).append("</td><td>").append(o.side).append(' ')
                            .append(o.code).append("</td><td>").append((long) o.filled).append(" @ ").append(store.stock(o.exchange, o.code).price(o.avgPrice))
                            .append("</td><td>").append(TradeApi.money(o.fee)).append("</td></tr>");
                }
            }
            html.append("</table>");
        } else if (path.endsWith("/news") || path.endsWith("/columnDetail")) { // a report, or the one leading a special column
            Map<String, Object> n;
            try {
                n = ContentApi.news(store, ContentApi.newsStock(store, Integer.parseInt(q.getOrDefault("id", "-1"))));
            } catch (RuntimeException e) {
                return null;
            }
            html.append("<title>").append(n.get("title")).append("</title><h3>").append(n.get("title")).append("</h3><p>")
                    .append(n.get("summary")).append("</p>");
        } else if (path.endsWith("/level2") || path.endsWith("/quotationLimit") || path.endsWith("/dispatchLevel")) {
            if (path.endsWith("/dispatchLevel")) { // advanced quotes: the Level-2 screen and the records through the page bridge, then the store's packages
                html.append(heading(title(store, path))).append("<p><button onclick=\"JSObject.goNative('goLevel2')\">")
                        .append(Lang.t("查看 Level-2 行情", "View Level-2 quotes")).append("</button> <button onclick=\"JSObject.goNative('goLv2History')\">")
                        .append(Lang.t("订阅记录", "Subscription records")).append("</button></p>");
            }
            html.append(Lang.t("<h3>Level-2 行情</h3><p>十档买卖盘与逐笔成交，按市场订阅。</p>",
                    "<h3>Level-2 quotes</h3><p>Ten levels of bids and offers and every trade, by market.</p>")).append(lv2Terms(store, u, null));
            if (u != null && !u.lv2Orders.isEmpty()) {
                html.append(Lang.t("<p>我的订单</p>", "<p>My orders</p>")).append("<table>");
                for (Map<String, Object> o : u.lv2Orders) {
                    html.append("<tr><td>").append(o.get("tradeNo")).append("</td><td>").append(o.get("market")).append(' ').append(o.get("buyCycle"))
                            .append("</td><td>").append(o.get("fee")).append("</td><td>").append("1".equals(o.get("status")) ? Lang.t("已支付", "Paid") : Lang.t("待支付", "Unpaid")).append("</td></tr>");
                }
                html.append("</table>");
            }
        } else if (path.endsWith("/order_confirm")) { // the Level-2 screen's subscribe bar: its market's terms
            html.append(heading(title(store, path))).append(lv2Terms(store, u, q.get("market")));
        } else if (path.contains("/level2Introduce/")) { // the Level-2 screen's introduction, no bridge: no buttons
            for (JsonNode p : lv2Packages(store, path.substring(path.lastIndexOf('/') + 1))) {
                html.append("<h3>").append(Lang.t(p.path("buyName"))).append("</h3><p>").append(Lang.t(p.path("introduce"))).append("</p>");
            }
        } else if (path.endsWith("/appReward") || path.endsWith("/goldcoin/myinfo")) {
            if (u == null) {
                return login();
            }
            long right = ContentApi.rightCount(store, u);
            html.append(Lang.t("<h3>奖励中心</h3><p>竞猜 %d 次，猜中 %d 次，金币 %d</p>",
                    "<h3>Rewards</h3><p>%d predictions, %d right, %d gold coins</p>").formatted(u.predictions.size(), right, right * 10));
        } else if (path.endsWith("/getindexpredictioninfo")) {
            html.append(prediction(store, u, q.get("param"), null));
        } else if (path.endsWith("/agreement")) {
            html.append(Lang.t("<h3>客户协议</h3><p>本服务由本机的后端替身提供，仅供开发与测试。</p>",
                    "<h3>Client agreement</h3><p>This service is given by the back-end stand-in on this machine, for development and tests only.</p>"));
        } else if (path.endsWith("/invite")) {
            html.append(Lang.t("<p>邀请码 ", "<p>Invitation code ")).append(q.get("code")).append("</p>");
        } else if (path.endsWith("/createAccount") && "6".equals(q.get("step"))) {
            html.append(Lang.t("<h3>重置登录密码</h3>", "<h3>Reset login password</h3>")).append(resetForms("resetPassword",
                    hidden("userName", q.get("userName")), accountField(q.get("userName")), null));
        } else if (path.endsWith("/contactVerify")) {
            if (u == null) {
                return login();
            }
            html.append(Lang.t("<h3>重置交易密码</h3>", "<h3>Reset trade password</h3>")).append(resetForms("contactVerify", hidden("param", q.get("param")), contact(u), null));
        } else if (path.endsWith("/continueToOpenAccount") || path.endsWith("/getOpenAccountStepPagePathByPhoneNum")
                || path.endsWith("/createAccount")) {
            if (u == null) {
                return login();
            }
            if (u.account != null) {
                html.append(Lang.t("<h3>证券账户已开立</h3><p>账号 %s，请返回「交易」页。</p>",
                        "<h3>Securities account opened</h3><p>Account %s: go back to the Trade tab.</p>").formatted(u.account.fundsAccount));
            } else {
                html.append(Lang.t("<h3>开立证券账户</h3>", "<h3>Open a securities account</h3>")).append(openingForm(q.get("z"), u));
            }
        } else if (path.endsWith("/qa/first/gethelp")) {
            html.append(help(store));
        } else if (path.endsWith("/mining_fe/activity") || path.endsWith("/introduce/activity")) {
            html.append(events(store));
        } else if (path.endsWith("/getOpenVirtualAssetAccountStep")) {
            if (u == null || u.account == null) {
                return login();
            }
            html.append(cryptoOpening(store, u.account, q.get("param"), "2".equals(q.get("step")) ? 2 : 1, null));
        } else {
            String title = title(store, path);
            if (title == null) {
                return null;
            }
            html.append("<h3>").append(title).append("</h3><p>").append(title).append(Lang.t("（本机后端替身的页面）", " (a page of the back-end stand-in on this machine)")).append("</p>");
        }
        return wrap(html);
    }

    /** The Level-2 packages of reference.json of the market (HK, US), all where it is null. */
    static java.util.List<JsonNode> lv2Packages(Store store, String market) {
        java.util.List<JsonNode> out = new java.util.ArrayList<>();
        for (JsonNode p : store.ref.path("level2").path("packages")) {
            if (market == null || p.path("market").asText().equalsIgnoreCase(market)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The packages of the market (all where it is null), each with the user's state and its terms as buttons of the page bridge. */
    private static StringBuilder lv2Terms(Store store, Store.User u, String of) {
        StringBuilder html = new StringBuilder("<table>");
        for (JsonNode p : lv2Packages(store, of)) {
            String market = p.path("market").asText().toLowerCase(java.util.Locale.ROOT);
            html.append("<tr><td>").append(Lang.t(p.path("buyName"))).append("</td><td>").append(p.path("currency").asText())
                    .append(' ').append(p.path("monthFee").asText()).append(Lang.t(" / 月", " / month")).append("</td><td>")
                    .append(u == null ? "" : AccountApi.right(u, market) ? Lang.t("已订阅", "Subscribed") : Lang.t("未订阅", "Not subscribed"))
                    .append("</td></tr>");
            // each term a button: the app's bridge orders it (feeType 2, paid through Alipay)
            for (JsonNode t : store.ref.path("level2").path("terms")) {
                html.append("<tr><td><button onclick=\"JSObject.goPurchase('").append(p.path("market").asText()).append("', 2, '")
                        .append(t.get(0).asText()).append("')\">").append(Lang.t(p.path("buyName"))).append(' ').append(Lang.t(t.get(1)))
                        .append(' ').append(p.path("currency").asText()).append(' ').append(QuotePush.num(p.path("monthFee").asDouble() * t.get(3).asDouble()))
                        .append("</button></td></tr>");
            }
        }
        return html.append("</table>");
    }

    /** The page's title in reference.json "pages": its path, then the path without its leading segments. */
    private static String title(Store store, String path) {
        JsonNode pages = store.ref.path("pages");
        for (String p = path; ; ) {
            for (String key = p; key.lastIndexOf('/') > 0; key = key.substring(0, key.lastIndexOf('/'))) {
                if (pages.has(key)) {
                    return Lang.t(pages.get(key)); // a page, or one of the numbered pages under it
                }
            }
            int next = p.indexOf('/', 1);
            if (next < 0) {
                return pages.has(p) ? Lang.t(pages.get(p)) : null;
            }
            p = p.substring(next);
        }
    }

    /** A page's title, as the window's title and as its heading. */
    private static StringBuilder heading(String title) {
        return new StringBuilder("<title>").append(title).append("</title><h3>").append(title).append("</h3>");
    }

    /** The help centre: each topic of reference.json "help" with its questions, each followed by its answer. */
    private static String help(Store store) {
        StringBuilder html = heading(title(store, "/qa/first/gethelp"));
        for (JsonNode topic : store.ref.path("help")) {
            html.append("<h4>").append(Lang.t(topic.get(0))).append("</h4>");
            for (int i = 1; i < topic.size(); i++) {
                html.append("<p><b>").append(Lang.t(topic.get(i).get(0))).append("</b></p><p>").append(Lang.t(topic.get(i).get(1))).append("</p>");
            }
        }
        return html.toString();
    }

    /**
     * The activity centre: each event the stand-in runs as an ad (once, whatever places show it),
     * opened as the app's page bridge can: the pages it jumps to by "maction" (a hot board), its
     * JSObject.goNative actions (Level-2, HK IPOs), or the stand-in's own page (index prediction).
     * The money fund (1033) has no way in from a page, so it is listed alone.
     */
    private static String events(Store store) {
        StringBuilder html = heading(title(store, "/mining_fe/activity"));
        java.util.Set<String> listed = new java.util.HashSet<>();
        for (java.util.List<Map<String, Object>> place : store.ads.values()) {
            for (Map<String, Object> ad : place) {
                String page = String.valueOf(ad.get("page")), aid = ad.get("aid") == null ? null : String.valueOf(ad.get("aid"));
                if (!listed.add(page + "/" + aid)) {
                    continue;
                }
                String title = Lang.t(StubServer.json(ad.get("title")));
                html.append("<p>").append(switch (page) {
                    case "1003" -> "<a href=\"activity?maction=" + java.net.URLEncoder.encode(
                            "{\"page\":\"" + page + "\",\"aid\":\"" + aid + "\"}", StandardCharsets.UTF_8) + "\">" + title + "</a>";
                    case "1005" -> "<a href=\"../prediction/getindexpredictioninfo\">" + title + "</a>";
                    case "1016" -> "<button onclick=\"JSObject.goNative('goLevel2')\">" + title + "</button>";
                    case "1026" -> "<button onclick=\"JSObject.goNative('goNewStockListHK')\">" + title + "</button>";
                    default -> title;
                }).append("</p>");
            }
        }
        return html.toString();
    }

    /**
     * The virtual-asset account's opening (All → Open a crypto account), from the step the app
     * passes: 1 the risk disclosure, agreed to go on; 2 the knowledge questions, graded as the
     * assessment of Add trading permissions grades them (TradeApi.openCrypto). A step 2 not yet
     * reached shows step 1.
     */
    private static String cryptoOpening(Store store, Store.Account a, String param, int step, String note) {
        StringBuilder html = new StringBuilder(Lang.t("<h3>开立虚拟资产账户</h3>", "<h3>Open a virtual asset account</h3>"))
                .append(note == null ? "" : "<p>" + note + "</p>");
        Map<String, Object> assessment = TradeApi.cryptoAssessment(store);
        if (a.permissions.containsKey("crypto")) {
            return html.append(Lang.t("<p>虚拟资产账户 %s 已开立，可交易虚拟资产。</p>", "<p>Virtual asset account %s is open: you can trade virtual assets.</p>")
                    .formatted(MoneyApi.cryptoAccount(a))).toString();
        }
        html.append("<form method=\"post\" action=\"getOpenVirtualAssetAccountStep\">").append(hidden("param", param));
        if (step < 2 || a.cryptoStep < 2) {
            html.append(Lang.t("<p>第 1 步：风险披露</p>", "<p>Step 1: risk disclosure</p>")).append(assessment.get("introduction"))
                    .append("<input type=\"hidden\" name=\"step\" value=\"1\"><p><label><input type=\"checkbox\" name=\"agree\" value=\"1\">")
                    .append(Lang.t("本人已阅读并同意", "I have read and agree")).append("</label></p><button type=\"submit\">").append(Lang.t("下一步", "Next"));
        } else {
            html.append(Lang.t("<p>第 2 步：", "<p>Step 2: ")).append(assessment.get("content")).append("</p><input type=\"hidden\" name=\"step\" value=\"2\">");
            int n = 0;
            for (Object one : (java.util.List<?>) assessment.get("targetCryptoSecMsgs")) {
                Map<?, ?> question = (Map<?, ?>) one;
                html.append("<p>").append(question.get("title")).append(" <select name=\"q").append(++n).append("\"><option value=\"\">")
                        .append(Lang.t("请选择", "Choose")).append("</option>");
                for (Object option : (java.util.List<?>) question.get("section")) {
                    html.append("<option value=\"").append(String.valueOf(option).charAt(0)).append("\">").append(option).append("</option>");
                }
                html.append("</select></p>");
            }
            html.append("<button type=\"submit\">").append(Lang.t("提交", "Submit"));
        }
        return html.append("</button></form>").toString();
    }

    /** The crypto opening's forms: step 1 needs the disclosure agreed; step 2's answers open the account as the assessment does. */
    private static byte[] openCrypto(Store store, Map<String, String> form) {
        Store.User u = user(store, form);
        Lang.use(u);
        if (u == null || u.account == null) {
            return login();
        }
        Store.Account a = u.account;
        String param = form.get("param");
        if ("1".equals(form.get("step"))) {
            if (!"1".equals(form.get("agree"))) {
                return wrap(new StringBuilder(cryptoOpening(store, a, param, 1, Lang.t("请先阅读并同意风险披露", "Read and agree to the risk disclosure first"))));
            }
            a.cryptoStep = Math.max(a.cryptoStep, 2);
            return wrap(new StringBuilder(cryptoOpening(store, a, param, 2, null)));
        }
        StringBuilder answers = new StringBuilder();
        for (int i = 1; form.containsKey("q" + i); i++) {
            answers.append(i > 1 ? "," : "").append(form.get("q" + i));
        }
        try {
            TradeApi.openCrypto(store, a, answers.toString());
        } catch (StubServer.Fail e) {
            return wrap(new StringBuilder(cryptoOpening(store, a, param, 2, e.getMessage())));
        }
        return wrap(new StringBuilder(cryptoOpening(store, a, param, 2, null)));
    }

    /**
     * The opening form, sent back to submitOpenAccount with the user's key z. A user without a
     * mobile number (signed up by e-mail) gives one: the app finds a securities account by it.
     */
    private static String openingForm(String z, Store.User u) {
        return "<form method=\"post\" action=\"submitOpenAccount\"><input type=\"hidden\" name=\"z\" value=\"" + z + "\">"
                + Lang.t("<p>姓名 ", "<p>Name ") + "<input name=\"name\"></p>" + Lang.t("<p>证件号码 ", "<p>ID number ") + "<input name=\"idNumber\"></p>"
                + (hasMobile(u) ? "" : Lang.t("<p>手机号码 ", "<p>Mobile number ") + "<input name=\"phone\"></p>")
                + Lang.t("<p>账户类型 ", "<p>Account type ") + "<select name=\"accountType\"><option value=\"0\">" + Lang.t("现金账户", "Cash account") + "</option>"
                + "<option value=\"1\">" + Lang.t("保证金账户", "Margin account") + "</option></select></p>"
                + "<p><label><input type=\"checkbox\" name=\"derivatives\" value=\"1\">" + Lang.t("开通衍生品交易", "Trade derivatives") + "</label></p>"
                + "<button type=\"submit\">" + Lang.t("提交开户", "Submit") + "</button></form>";
    }

    /**
     * The opening page's form: the holder's name and ID number, the account type and derivatives.
     * The account opens at once; the app finds it on its next account query.
     */
    static byte[] submit(Store store, String path, Map<String, String> form) {
        if (path.endsWith("/resetPassword") || path.endsWith("/contactVerify")) {
            return resetPassword(store, form, path.endsWith("/contactVerify"));
        }
        if (path.endsWith("/getindexpredictioninfo")) {
            return predict(store, form);
        }
        if (path.endsWith("/getOpenVirtualAssetAccountStep")) {
            return openCrypto(store, form);
        }
        if (!path.endsWith("/submitOpenAccount")) {
            return null;
        }
        Store.User u = user(store, form);
        Lang.use(u);
        if (u == null) {
            return login();
        }
        StringBuilder html = new StringBuilder();
        String name = form.getOrDefault("name", "").trim(), id = form.getOrDefault("idNumber", "").trim();
        String phone = form.getOrDefault("phone", "").trim();
        if (u.account != null) {
            html.append(Lang.t("<h3>证券账户已开立</h3><p>账号 ", "<h3>Securities account opened</h3><p>Account ")).append(u.account.fundsAccount).append("</p>");
        } else if (name.isEmpty() || id.length() < 6) {
            html.append(Lang.t("<h3>开立证券账户</h3><p>请填写姓名及有效的证件号码。</p>",
                    "<h3>Open a securities account</h3><p>Fill in your name and a valid ID number.</p>")).append(openingForm(form.get("z"), u));
        } else if (!hasMobile(u) && (!phone.matches("\\d{6,15}") || store.findUser(phone, u.areaCode) != null)) {
            html.append(Lang.t("<h3>开立证券账户</h3><p>请填写有效且未被使用的手机号码。</p>",
                    "<h3>Open a securities account</h3><p>Fill in a valid mobile number that no account uses.</p>")).append(openingForm(form.get("z"), u));
        } else {
            if (!hasMobile(u)) {
                u.mobile = phone;
            }
            Store.Account a = store.openAccount(u);
            a.holderName = name;
            a.idNumber = id;
            a.type = "1".equals(form.get("accountType")) ? "1" : "0";
            a.derivatives = "1".equals(form.get("derivatives"));
            if (a.derivatives) { // the right the form asked for, as Add trading permissions grants it
                a.permissions.put(MeApi.PERMISSION_MARKETS[3], 1);
            }
            store.message(u, "system", Lang.t("账户开立", "Account opened"), Lang.t("您的证券账户 %s 已开立，入金后即可交易",
                    "Your securities account %s is open: deposit money to trade").formatted(a.fundsAccount)).page = "1002";
            html.append(Lang.t("<h3>开户成功</h3><p>证券账号 %s，交易密码为登录密码。</p>",
                    "<h3>Account opened</h3><p>Securities account %s; the trade password is your login password.</p>")
                    .formatted(a.fundsAccount)) // the app's page bridge: back to the trade tab, which finds the account
                    .append("<button onclick=\"JSObject.goAccountBackOrExit('3')\">").append(Lang.t("返回交易", "Back to Trade")).append("</button>");
        }
        return wrap(html);
    }

    /**
     * A password reset in two forms posted to action: one sends a code to the account shown in
     * "to" (发送验证码), the other takes the code and the new password twice (重置密码). hidden names
     * the account (its userName) or the signed-in user (the opt page's param).
     */
    private static String resetForms(String action, String hidden, String to, String note) {
        return (note == null ? "" : "<p>" + note + "</p>") + "<form method=\"post\" action=\"" + action + "\">" + hidden
                + "<input type=\"hidden\" name=\"step\" value=\"send\"><p>" + to + "</p><button type=\"submit\">" + Lang.t("发送验证码", "Send code")
                + "</button></form><form method=\"post\" action=\"" + action + "\">" + hidden
                + Lang.t("<p>验证码 <input name=\"code\"></p><p>新密码 <input type=\"password\" name=\"password\"></p>"
                + "<p>确认新密码 <input type=\"password\" name=\"confirm\"></p><button type=\"submit\">重置密码</button></form>",
                "<p>Code <input name=\"code\"></p><p>New password <input type=\"password\" name=\"password\"></p>"
                + "<p>Confirm new password <input type=\"password\" name=\"confirm\"></p><button type=\"submit\">Reset password</button></form>");
    }

    /**
     * The reset forms' answer. The login password (trade false): the account named by userName
     * gets the code at that phone or e-mail and its new log-in password. The trade password: the
     * page's user gets the code at its phone (else e-mail) and its new trade password.
     */
    private static byte[] resetPassword(Store store, Map<String, String> form, boolean trade) {
        String named = form.getOrDefault("userName", "").trim();
        Store.User u = trade ? user(store, form) : store.findUser(named, null);
        Lang.use(u);
        String title = trade ? Lang.t("<h3>重置交易密码</h3>", "<h3>Reset trade password</h3>") : Lang.t("<h3>重置登录密码</h3>", "<h3>Reset login password</h3>");
        String hidden = trade ? hidden("param", form.get("param")) : hidden("userName", named);
        String to = trade ? null : accountField(named);
        if (u == null || trade && u.account == null) {
            return trade ? login() : wrap(new StringBuilder(title).append(resetForms("resetPassword", hidden, to, Lang.t("账号不存在", "No such account"))));
        }
        String sentTo = trade ? hasMobile(u) ? u.mobile : u.email : named.equalsIgnoreCase(u.email) ? u.email : u.mobile;
        to = trade ? contact(u) : to;
        String action = trade ? "contactVerify" : "resetPassword";
        String password = form.getOrDefault("password", "");
        if ("send".equals(form.get("step"))) {
            store.sendCode(sentTo, trade ? "trade-password" : "password");
            return wrap(new StringBuilder(title).append(resetForms(action, hidden, to, Lang.t("验证码已发送至 ", "Code sent to ") + sentTo)));
        } else if (!store.checkCode(sentTo, form.get("code"))) {
            return wrap(new StringBuilder(title).append(resetForms(action, hidden, to, Lang.t("验证码错误或已过期", "Wrong or expired code"))));
        } else if (password.length() < 6 || !password.equals(form.get("confirm"))) {
            return wrap(new StringBuilder(title).append(resetForms(action, hidden, to,
                    Lang.t("新密码至少 6 位，且两次输入须一致", "The new password needs 6 characters or more, the same twice"))));
        }
        store.codes.remove(sentTo);
        if (trade) {
            u.account.tradePasswordMd5 = Store.md5(password);
            u.account.tradePasswordSet = System.currentTimeMillis();
            u.account.wrongTradePasswords = 0;
        } else {
            u.passwordMd5 = Store.md5(password);
            u.wrongPasswords = 0;
        }
        return wrap(new StringBuilder(title).append(trade ? Lang.t("<p>交易密码已重置，请使用新密码交易。</p>", "<p>Trade password reset: trade with the new one.</p>")
                : Lang.t("<p>登录密码已重置，请使用新密码登录。</p>", "<p>Login password reset: log in with the new one.</p>")));
    }

    /** Where the trade password's code goes: the user's phone, else e-mail. */
    private static String contact(Store.User u) {
        return Lang.t("接收验证码：", "Code goes to ") + (hasMobile(u) ? u.mobile : u.email);
    }

    /** The log-in reset's account field, filled with the account the log-in screen names. */
    private static String accountField(String account) {
        return Lang.t("账号 ", "Account ") + "<input name=\"userName\" value=\"" + attr(account) + "\">";
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + attr(value) + "\">";
    }

    private static String attr(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /**
     * The index prediction page: each index of the data file with its price, a form to guess
     * whether one closes above (1) or below (2) where it stands now, and the user's guesses with
     * how each stands so far (ContentApi.right).
     */
    private static String prediction(Store store, Store.User u, String param, String note) {
        StringBuilder html = new StringBuilder(Lang.t("<h3>指数竞猜</h3>", "<h3>Index prediction</h3>")).append(note == null ? "" : "<p>" + note + "</p>").append("<table>");
        StringBuilder options = new StringBuilder();
        for (Store.Stock ix : store.market(null, "index")) {
            html.append("<tr><td>").append(ix.name).append("</td><td>").append(ix.price(ix.last)).append("</td><td>")
                    .append(MarketApi.rate(ix.changeRate())).append("</td></tr>");
            options.append("<option value=\"").append(ix.key()).append("\">").append(ix.name).append("</option>");
        }
        html.append("</table>");
        if (u == null) {
            return html.toString();
        }
        html.append("<form method=\"post\" action=\"getindexpredictioninfo\">").append(hidden("param", param))
                .append(Lang.t("<p>指数 ", "<p>Index ")).append("<select name=\"index\">").append(options).append("</select></p>")
                .append(Lang.t("<p>竞猜 <select name=\"choice\"><option value=\"\">请选择</option><option value=\"1\">看涨</option>"
                        + "<option value=\"2\">看跌</option></select></p><button type=\"submit\">提交竞猜</button></form>",
                        "<p>Guess <select name=\"choice\"><option value=\"\">Choose</option><option value=\"1\">Rise</option>"
                        + "<option value=\"2\">Fall</option></select></p><button type=\"submit\">Guess</button></form>"))
                .append(Lang.t("<p>我的竞猜 %d 次，猜中 %d 次</p>", "<p>My predictions: %d, %d right</p>")
                        .formatted(u.predictions.size(), ContentApi.rightCount(store, u))).append("<table>");
        for (Map<String, Object> p : u.predictions) {
            Store.Stock ix = store.stock((String) p.get("exchange"), (String) p.get("code"));
            html.append("<tr><td>").append(ix.name).append("</td><td>").append((Integer) p.get("option") == 1 ? Lang.t("看涨", "Rise") : Lang.t("看跌", "Fall"))
                    .append(Lang.t(" 于 ", " from ")).append(ix.price((Double) p.get("base"))).append("</td><td>").append(Lang.t("现 ", "now "))
                    .append(ix.price(ix.last)).append("</td><td>").append(ContentApi.right(store, p) ? Lang.t("猜中", "Right") : Lang.t("未中", "Not yet")).append("</td></tr>");
        }
        return html.append("</table>").toString();
    }

    /** A guess from the prediction page: the index and rise (1) or fall (2); one without a choice is refused. */
    private static byte[] predict(Store store, Map<String, String> form) {
        Store.User u = user(store, form);
        Lang.use(u);
        if (u == null) {
            return login();
        }
        String[] index = form.getOrDefault("index", "").split(":", 2);
        Store.Stock ix = index.length < 2 ? null : store.stock(index[0], index[1]);
        String choice = form.getOrDefault("choice", "");
        if (ix == null || !"index".equals(ix.type) || !choice.matches("[12]")) {
            return wrap(new StringBuilder(prediction(store, u, form.get("param"), Lang.t("请选择指数及看涨或看跌", "Choose an index, and rise or fall"))));
        }
        ContentApi.predict(u, ix, Integer.parseInt(choice), 0);
        return wrap(new StringBuilder(prediction(store, u, form.get("param"),
                Lang.t("已竞猜：", "Guessed: ") + ix.name + ("1".equals(choice) ? Lang.t(" 看涨", " rise") : Lang.t(" 看跌", " fall")))));
    }

    private static boolean hasMobile(Store.User u) {
        return u.mobile != null && !u.mobile.isEmpty();
    }

    private static byte[] login() {
        return wrap(new StringBuilder(Lang.t("<h3>请先登录</h3>", "<h3>Please log in first</h3>")));
    }

    private static byte[] wrap(StringBuilder body) {
        return ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
