package stubserver;

import java.util.Map;

import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;

/**
 * The Me tab's account services: trade password change, the US photo-ID upload,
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
        s.route("/accountH5USA/getdocumentType", c -> documentTypes(c.store));
        s.route("/accountH5USA/submitphotoID", MeApi::submitPhotoId);
        s.route("/accountH5USA/photoIDbutton", MeApi::photoIdButton);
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
            throw new StubServer.Fail(WRONG_TRADE_PASSWORD, Lang.t("当前交易密码错误", "Wrong current trade password"));
        }
        a.wrongTradePasswords = 0;
        String fresh = AccountApi.decryptTradePassword(a.fundsAccount, null, c.s("newPassword"));
        if (fresh != null && !fresh.isEmpty()) {
            a.tradePasswordMd5 = Store.md5(fresh);
            a.tradePasswordSet = System.currentTimeMillis();
        }
        return "ok";
    }

    /** Trading permissions by the app's types: 1 US, 2 HK, 3 HK derivatives, 4 Stock Connect, 5 virtual assets (opened by the assessment). */
    static final String[] PERMISSION_MARKETS = {"", "US", "HK", "HK_DERIVATIVES", "CN", "crypto"};

    /** Each permission with its state: "1" granted, "2" applied for, "0" not held; overall "0" while one can still be added. */
    static Map<String, Object> tradingPermissions(StubServer.Call c) {
        Store.Account a = c.account();
        java.util.List<Object> out = list();
        boolean more = false;
        for (int type = 1; type < PERMISSION_MARKETS.length; type++) {
            Integer held = a.permissions.get(PERMISSION_MARKETS[type]);
            String status = held == null ? "0" : String.valueOf(held);
            more |= "0".equals(status);
            out.add(obj("id", (long) type, "permissionType", String.valueOf(type), "status", status));
        }
        return obj("status", more ? "0" : "1", "tradingPermissions", out);
    }

    /** Photo IDs a US account may be verified with (reference.json "photoIdTypes"). */
    static java.util.List<String> photoIdTypes(Store store) {
        java.util.List<String> out = new java.util.ArrayList<>();
        store.ref.path("photoIdTypes").forEach(t -> out.add(t.asText()));
        return out;
    }

    private static Object documentTypes(Store store) {
        java.util.List<Object> out = list();
        java.util.List<String> types = photoIdTypes(store);
        for (int i = 0; i < types.size(); i++) {
            out.add(obj("id", String.valueOf(i + 1), "typeCode", "photoID", "fieldCode", "ID" + (i + 1),
                    "sequence", String.valueOf(i + 1), "availability", "1", "value", types.get(i)));
        }
        return out;
    }

    /** Keeps the picture as a file of the stand-in and the ID type on the account. */
    private static Object submitPhotoId(StubServer.Call c) {
        Store.User u = c.user();
        c.account();
        String type = c.s("idType");
        if (type == null || !photoIdTypes(c.store).contains(type)) {
            throw new StubServer.Fail(30006, Lang.t("请选择证件类型", "Choose the type of ID"));
        }
        String front = c.s("front");
        if (front == null || front.isEmpty()) {
            throw new StubServer.Fail(30007, Lang.t("请上传证件照片", "Upload a photo of the ID"));
        }
        String url = "/files/photoid-" + u.id + ".jpg";
        c.store.files.put(url, front);
        u.config.put("photo_id_type", type);
        u.config.put("photo_id_file", url);
        return "ok";
    }

    /** The trade page's photo-ID prompt: shown ("1") until a photo ID has been sent. */
    private static Object photoIdButton(StubServer.Call c) {
        Store.User u = c.user();
        return obj("fundsAccount", c.account().fundsAccount, "buttonType", u.config.containsKey("photo_id_file") ? "0" : "1");
    }
}
