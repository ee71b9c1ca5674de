package stubserver;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The few web pages and files whose addresses the stand-in hands out (statements, news reports,
 * invitations, uploaded pictures), written from the same state as the HTTP answers.
 */
final class Pages {

    private Pages() {
    }

    static byte[] page(Store store, URI uri) {
        String path = uri.getPath();
        Map<String, String> q = new LinkedHashMap<>();
        if (uri.getQuery() != null) {
            for (String kv : uri.getQuery().split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length > 1 ? p[1] : "");
            }
        }
        if (path.startsWith("/files/")) {
            String data = store.files.get("http://127.0.0.1:" + store.httpPort + path);
            return data == null ? null : Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        if (path.endsWith("/bill") || path.endsWith("/assets") || path.endsWith("/profit")) {
            Store.Account a = null;
            for (Store.User u : store.users.values()) {
                if (u.account != null && u.account.fundsAccount.equals(q.get("account"))) {
                    a = u.account;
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
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (Store.Order o : a.orders) {
                if (o.filled > 0) {
                    html.append("<tr><td>").append(f.format(new Date(o.updated))).append("</td><td>").append(o.side).append(' ')
                            .append(o.code).append("</td><td>").append((long) o.filled).append(" @ ").append(o.avgPrice)
                            .append("</td><td>").append(TradeApi.money(o.fee)).append("</td></tr>");
                }
            }
            html.append("</table>");
        } else if (path.endsWith("/news")) {
            Map<String, Object> n;
            try {
                n = ContentApi.news(store, ContentApi.newsStock(store, Integer.parseInt(q.getOrDefault("id", "-1"))));
            } catch (RuntimeException e) {
                return null;
            }
            html.append("<h3>").append(n.get("title")).append("</h3><p>").append(n.get("summary")).append("</p>");
        } else if (path.endsWith("/level2")) {
            html.append("<p>Level-2 行情：十档买卖盘与逐笔成交，按月订阅。</p>");
        } else if (path.endsWith("/agreement")) {
            html.append("<h3>客户协议</h3><p>本服务由本机的后端替身提供，仅供开发与测试。</p>");
        } else if (path.endsWith("/invite")) {
            html.append("<p>邀请码 ").append(q.get("code")).append("</p>");
        } else {
            return null;
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }
}
