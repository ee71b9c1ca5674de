package stubserver;

import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;

/**
 * The Me tab's account services (jobs 51, 52, 54): trade password change, the US photo-ID upload,
 * trading permissions and market upgrades, answered from the user's account in the {@link Store}.
 */
final class MeApi {

    /** Code the app shows as "wrong current trade password". */
    static final int WRONG_TRADE_PASSWORD = 10082;

    private MeApi() {
    }

    static void register(StubServer s) {
        s.route("/user/alterAccountPassword", MeApi::alterTradePassword);
        s.route("/account/getTradingPermissionChange", MeApi::tradingPermissions);
    }

    /**
     * Checks the current trade password (AES-sent as the trade log-in sends it) and, when a new
     * one comes with it, sets that.
     */
    private static Object alterTradePassword(StubServer.Call c) {
        Store.Account a = c.account();
        String old = AccountApi.decryptTradePassword(a.fundsAccount, null, c.s("oldPassword"));
        if (old == null || !Store.md5(old).equalsIgnoreCase(a.tradePasswordMd5) && !old.equalsIgnoreCase(a.tradePasswordMd5)) {
            a.wrongTradePasswords++;
            throw new StubServer.Fail(WRONG_TRADE_PASSWORD, "当前交易密码错误");
        }
        a.wrongTradePasswords = 0;
        String fresh = AccountApi.decryptTradePassword(a.fundsAccount, null, c.s("newPassword"));
        if (fresh != null && !fresh.isEmpty()) {
            a.tradePasswordMd5 = Store.md5(fresh);
        }
        return "ok";
    }

    /** Trading permissions by the app's types: 1 US, 2 HK, 3 HK derivatives, 4 Stock Connect, 5 virtual assets. */
    static final String[] PERMISSION_MARKETS = {"", "US", "HK", "HK_DERIVATIVES", "CN", "VIRTUAL"};

    /** Each permission with its state: "1" granted, "2" applied for, "0" not held. */
    private static Object tradingPermissions(StubServer.Call c) {
        Store.Account a = c.account();
        java.util.List<Object> out = list();
        for (int type = 1; type < PERMISSION_MARKETS.length; type++) {
            Integer held = a.permissions.get(PERMISSION_MARKETS[type]);
            out.add(obj("id", (long) type, "permissionType", String.valueOf(type), "status", held == null ? "0" : String.valueOf(held)));
        }
        return obj("status", "1", "tradingPermissions", out);
    }
}
