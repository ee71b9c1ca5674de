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
}
