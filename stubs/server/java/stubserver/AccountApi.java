/*
 * Answers the app's account requests for an in-memory test server: starting up, settings, market
 * rights, sessions, pop-ups, sign-up, log-in, device binding, profile and password changes, and
 * the trade log-in. register maps each request path to a handler, and several paths can share one
 * handler. Each handler reads the request through StubServer.Call and reads or changes the shared
 * Store. It then returns a map, a list, a string or a Reply with extra headers, or it throws
 * StubServer.Fail with a numeric code and a Chinese and English message. sendCode stores a code in
 * the Store, and the later sign-up, binding, reset and contact changes are checked against it;
 * some of them remove it once it is used. Three wrong passwords, or three wrong trade passwords,
 * mean a captcha must first be requested for the device and then typed. The trade log-in decrypts
 * the AES-sent password with a key built from the funds account, then records a token that is
 * valid for thirty minutes.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;

/**
 * Start chain, registration, log-in, devices, profile and settings: /user/*, /auth/*,
 * /layout/*, /account/* and /accountCA/*.
 */
final class AccountApi {

    /** Registration, log-in and verification codes the app tells apart. */
    static final int ACCOUNT_EXISTS = 10003, NOT_SIGNED_IN = 10004, BAD_CODE = 10005,
            NEED_CAPTCHA = 10010, WRONG_PASSWORD = 10013, BAD_CAPTCHA = 10061, NO_ACCOUNT = 10062,
            BIND_DEVICE = 10105, SIGNED_IN_ELSEWHERE = 10333;

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("/user/reportdeviceinfo", AccountApi::reportDevice);
        s.route("/user/reporttoken", c -> {
            Store.Device d = c.store.registerDevice(c.s("imei") != null ? c.s("imei") : c.h("imei"));
            d.pushToken = c.s("token");
            return "ok";
        });
        s.route("/layout/getAppConfig", AccountApi::getConfig);
        s.route("/layout/setAppConfig", AccountApi::setConfig);
        s.route("/layout/getUserRights", AccountApi::rights);
        s.route("/user/getUserLoginInfo", AccountApi::loginInfo);
        s.route("/account/getPopupList", AccountApi::popups);
        s.route("/account/answerPopup", AccountApi::answerPopup);
        s.route("/account/getIDInfo", AccountApi::idInfo);
        s.route("/account/getFundsAccountV3", AccountApi::fundsAccount);
        s.route("/user/getFundsAccount", AccountApi::fundsAccount);
        s.route("/stock/findAreaInfo", c -> obj("areaInfo", areas(c.store)));
        s.route("/share/getAreaCountryCodeByIp", AccountApi::areaByLanguage);
        s.route("/account/checkIdentificationCode", AccountApi::checkAgreement);
        s.route("/account/saveIdentificationCode", AccountApi::saveAgreement);
        s.route("/accountCA/checkAccountCA", AccountApi::checkCa);
        s.route("/accountCA/applyAccount", AccountApi::applyCa);
        s.route("/accountCA/getBankName", c -> obj("bankName", bankName(c.store, c.s("bankCard") != null ? c.s("bankCard") : c.s("cardNumber"))));
        s.route("/auth/checkAccountPassWordExpireDate", AccountApi::passwordAge);
        s.route("/user/getclientlastversioninfo", AccountApi::version);

        s.route("/auth/checkUser", AccountApi::checkUser);
        s.route("/auth/sendverificationsms", AccountApi::sendCode);
        s.route("/user/sendverificationsms", AccountApi::sendCode);
        s.route("/auth/registeruser", AccountApi::registerUser);
        s.route("/auth/globalLogin", AccountApi::login);
        s.route("/user/getLoginVerifyCody", AccountApi::captcha);
        s.route("/auth/bindUserDevice", AccountApi::bindDevice);
        s.route("/auth/getBindUserDevice", AccountApi::devices);
        s.route("/user/userlogout", c -> {
            c.store.signOut(c);
            return "ok";
        });
        s.route("/user/getuserinfo", c -> user(c.store, c.user()));
        s.route("/user/updateuserinfo", AccountApi::updateUser);
        s.route("/user/uploadimages", AccountApi::uploadImages);
        s.route("/user/checkUserPassword", AccountApi::checkPassword);
        s.route("/user/updateuserpassword", AccountApi::updatePassword);
        s.route("/user/updateuserpasswordWithCode", AccountApi::updatePassword);
        s.route("/auth/updateUserLoginPassWord", AccountApi::updatePassword);
        s.route("/user/checkVerifyCode", AccountApi::checkCode);
        s.route("/user/checkverificationcode", AccountApi::checkCode);
        s.route("/user/alterEmail", AccountApi::alterEmail);
        s.route("/user/bindMobileNo", AccountApi::bindMobile);
        s.route("/auth/bindMobileNo", AccountApi::bindMobile);

        // Trade log-in: the trade password, AES-sent, opens a trade session.
        s.route("/auth/getTradeGlobalVerifyCode", AccountApi::tradeCaptcha);
        s.route("/exchange/getTradeVerifyCode", AccountApi::tradeCaptcha);
        s.route("/auth/loginauthorization", AccountApi::tradeLogin);
        s.route("/auth/bindfingerprintsecret", AccountApi::tradeLogin);
    }

    // ---- start chain ----

    private static Object reportDevice(StubServer.Call c) {
        String imei = c.s("imei") != null ? c.s("imei") : c.h("imei");
        if (imei == null || imei.isEmpty()) {
            throw new StubServer.Fail(10002, Lang.t("缺少设备号", "The device number is missing"));
        }
        Store.Device d = c.h("keyCode") != null ? c.store.device(c.h("keyCode")) : null;
        if (d == null) {
            d = c.store.registerDevice(imei);
        }
        d.model = c.s("model");
        d.osVersion = c.s("osVersion");
        return new StubServer.Reply(null).header("keyCode", d.keyCode);
    }

    /** Settings live on the user, or on the device before anyone signs in. */
    private static Map<String, String>[] settings(StubServer.Call c) {
        Store.User u = c.userOrNull();
        if (u != null) {
            @SuppressWarnings("unchecked")
            Map<String, String>[] pair = new Map[]{u.config, u.configType};
            return pair;
        }
        Store.User anon = c.store.anonymous.computeIfAbsent(String.valueOf(c.device()), k -> new Store.User());
        @SuppressWarnings("unchecked")
        Map<String, String>[] pair = new Map[]{anon.config, anon.configType};
        return pair;
    }

    private static Object getConfig(StubServer.Call c) {
        Map<String, String>[] s = settings(c);
        List<String> types = new ArrayList<>();
        for (JsonNode item : c.node("appUserConfig")) {
            types.add(StubServer.text(item, "paramType"));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String> e : s[0].entrySet()) {
            String type = s[1].get(e.getKey());
            if (types.isEmpty() || types.contains(type)) {
                out.add(obj("paramType", type, "paramKey", e.getKey(), "paramValue", e.getValue()));
            }
        }
        return out;
    }

    private static Object setConfig(StubServer.Call c) {
        Map<String, String>[] s = settings(c);
        JsonNode items = c.node("appUserConfig");
        if (!items.isArray()) {
            items = c.data;
        }
        int n = 0;
        for (JsonNode item : items) {
            String key = StubServer.text(item, "paramKey");
            if (key != null) {
                s[0].put(key, StubServer.text(item, "paramValue"));
                s[1].put(key, StubServer.text(item, "paramType"));
                n++;
            }
        }
        return obj("count", n);
    }

    private static Object rights(StubServer.Call c) {
        Store.User u = c.user();
        return obj("isBuylv2", right(u, "hk") || right(u, "us") ? 1 : 0,
                "isBuylv2Hk", right(u, "hk") ? 1 : 0, "isBuylv2Us", right(u, "us") ? 1 : 0,
                "is_buy_option_us", right(u, "us_option") ? 1 : 0,
                "due_hk", dueDays(u, "hk"), "due_us", dueDays(u, "us"), "due_us_option", dueDays(u, "us_option"),
                "user_lv2_right_hk", right(u, "hk") ? 7 : 0, "user_lv2_right_us", right(u, "us") ? 1 : 0,
                "user_option_right_us", right(u, "us_option") ? 1 : 0);
    }

    static boolean right(Store.User u, String market) {
        Long until = u.rights.get(market);
        return until != null && until > System.currentTimeMillis();
    }

    private static int dueDays(Store.User u, String market) {
        Long until = u.rights.get(market);
        return until == null ? -1 : (int) Math.max(-1, (until - System.currentTimeMillis()) / 86_400_000L);
    }

    /** The session check of every screen: a device whose session ended elsewhere is told so. */
    private static Object loginInfo(StubServer.Call c) {
        Store.User u = c.userOrNull();
        if (u == null) {
            Store.User named = c.store.findUser(c.h("userName"), c.h("areaCode"));
            if (named != null) {
                throw new StubServer.Fail(SIGNED_IN_ELSEWHERE, Lang.t("您的账号已在其他设备登录，请重新登录",
                        "Your account has logged in on another device: log in again"));
            }
            throw new StubServer.Fail(NOT_SIGNED_IN, Lang.t("请先登录", "Please log in first"));
        }
        // One device per account: once the account signs in on another device, this one's session is gone.
        if (!Integer.valueOf(u.id).equals(c.store.sessions.get(c.device()))
                && !Integer.valueOf(u.id).equals(c.store.sessions.get(c.h("imei")))) {
            throw new StubServer.Fail(SIGNED_IN_ELSEWHERE, Lang.t("您的账号已在其他设备登录，请重新登录",
                    "Your account has logged in on another device: log in again"));
        }
        return obj("userId", u.id, "imei", c.h("imei"), "loginTime", System.currentTimeMillis());
    }

    /**
     * Pop-ups are the user's unanswered "popup" messages, each with the day it was sent as its
     * sub-title; both buttons post the answer to the stand-in's /account/answerPopup (a whole address,
     * which the app posts to as given) naming the pop-up by its id.
     */
    private static Object popups(StubServer.Call c) {
        Store.User u = c.user();
        List<Object> out = new ArrayList<>();
        int index = 0;
        for (Store.Message m : u.messages) {
            if ("popup".equals(m.type) && !m.read) {
                String answer = StubServer.url("/account/answerPopup?id=" + m.id);
                out.add(obj("title", m.title, "subTitle", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(m.time)),
                        "content", m.content, "confirm", Lang.t("确定", "OK"), "cancel", Lang.t("关闭", "Close"), "index", index++,
                        "confirmUrl", answer, "cancelUrl", answer));
            }
        }
        return obj("data", out);
    }

    /** The answer (agree 1 or 0) to the open pop-up the address names (id): it is kept and the pop-up is not shown again. */
    private static Object answerPopup(StubServer.Call c) {
        Store.User u = c.user();
        for (Store.Message m : u.messages) {
            if ("popup".equals(m.type) && !m.read && String.valueOf(m.id).equals(c.query.get("id"))) {
                m.read = true;
                u.agreements.put("popup:" + m.id, (long) c.i("agree", 0));
                return obj("agree", c.i("agree", 0));
            }
        }
        throw new StubServer.Fail(10006, Lang.t("没有待确认的弹窗", "No pop-up waits for an answer"));
    }

    /** The holder's identity as the opening page took it: name, ID number, markets and derivatives. */
    private static Object idInfo(StubServer.Call c) {
        Store.User u = c.user();
        Store.Account a = c.account();
        return obj("idInfo", obj("name", a.holderName != null ? a.holderName : u.nickname, "id", a.idNumber,
                "phoneNumber", u.mobile, "email", u.email, "accountType", a.type, "isDerivative", a.derivatives ? 1 : 0,
                "isOpenHk", a.permissions.containsKey("HK") ? 1 : 0, "isOpenUs", a.permissions.containsKey("US") ? 1 : 0,
                "isNeedCheck", 0));
    }

    /** A trade password older than the days of reference.json "tradePasswordDays" must be changed (10104). */
    private static Object passwordAge(StubServer.Call c) {
        Store.Account a = c.account();
        long days = (System.currentTimeMillis() - a.tradePasswordSet) / 86_400_000L;
        if (days >= c.store.ref.path("tradePasswordDays").asLong()) {
            throw new StubServer.Fail(10104, Lang.t("交易密码已使用%d天，请修改交易密码", "Your trade password is %d days old: change it").formatted(days));
        }
        return obj("days", days);
    }

    /** The securities account; before it is opened, status "0" (the trade tab then shows the opening page). */
    static Map<String, Object> fundsAccount(Store.User u) {
        if (u.account == null) {
            return obj("phone", u.mobile, "email", u.email, "status", "0");
        }
        return obj("fundsAccount", u.account.fundsAccount, "phone", u.mobile, "email", u.email,
                "type", u.account.type, "status", "1", "moneyType", "HKD", "accountVersion", "1".equals(u.areaCode) ? "6" : null,
                "accountList", u.account.permissions.containsKey("crypto")
                        ? list(obj("accountType", "1", "fundsAccount", u.account.fundsAccount), obj("accountType", "crypto", "fundsAccount", MoneyApi.cryptoAccount(u.account)))
                        : list(obj("accountType", "1", "fundsAccount", u.account.fundsAccount)));
    }

    private static Object fundsAccount(StubServer.Call c) {
        return fundsAccount(c.user());
    }

    /** The area codes offered at registration (reference.json "areas"). */
    static List<Object> areas(Store store) {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (JsonNode row : store.ref.path("areas")) {
            i++;
            out.add(obj("areaCountryCode", row.get(0).asText(), "areaId", String.valueOf(i), "areaName", row.get(1).asText(),
                    "areaNameUs", row.get(2).asText(), "mobileLength", row.get(3).asInt(), "seq", i));
        }
        return out;
    }

    /** No IP geography here: the area follows the app's language. */
    private static Object areaByLanguage(StubServer.Call c) {
        String lang = StubServer.text(c.header.path("ua"), "language");
        String code = lang == null ? "86" : lang.toLowerCase(Locale.ROOT).contains("hk")
                || lang.toLowerCase(Locale.ROOT).contains("tw") ? "852" : lang.toLowerCase(Locale.ROOT).startsWith("en") ? "1" : "86";
        return obj("area_country_code", code);
    }

    /** The client agreement: status 2 until the account's holder has confirmed it, then 1. */
    private static Object checkAgreement(StubServer.Call c) {
        Store.User u = c.user();
        boolean signed = u.agreements.containsKey(agreementKey(c, u));
        return obj("status", signed ? "1" : "2", "content", Lang.t("请阅读并确认《客户协议》后继续使用证券服务。",
                "Read and confirm the Client Agreement to go on using the securities services."),
                "urlContent", Lang.t("《客户协议》", "Client Agreement"), "url", StubServer.url("/h5/agreement"));
    }

    private static String agreementKey(StubServer.Call c, Store.User u) {
        String account = c.s("fundsAccount");
        return account != null ? account : u.account == null ? "user" : u.account.fundsAccount;
    }

    private static Object saveAgreement(StubServer.Call c) {
        Store.User u = c.user();
        u.agreements.put(agreementKey(c, u), System.currentTimeMillis());
        return "ok";
    }

    /**
     * A mainland (86) account needs a CA certificate: 10326 (apply: the app opens the CA screen)
     * until /accountCA/applyAccount, then 10325 (activate it by a deposit) until money comes in;
     * after that, and for every other account, the deposit banks of the account's region.
     */
    private static Object checkCa(StubServer.Call c) {
        Store.User u = c.user();
        Store.Account a = c.account();
        if ("86".equals(u.areaCode)) {
            if (a.caApplied == 0) {
                throw new StubServer.Fail(10326, Lang.t("根据监管要求，内地客户需申请数字证书后方可交易",
                        "As regulations require, mainland clients apply for a digital certificate before trading"));
            }
            boolean deposited = false;
            for (Store.Transfer t : a.transfers) {
                deposited |= "deposit".equals(t.kind) && t.status == 1 && t.time >= a.caApplied;
            }
            if (!deposited) {
                throw new StubServer.Fail(10325, Lang.t("数字证书已申请，请以本人银行卡入金激活",
                        "Digital certificate applied for: activate it with a deposit from your own bank card"));
            }
        }
        return MoneyApi.receivingBanks(c, "86".equals(u.areaCode) ? "cn" : "hk");
    }

    /** The CA application: the bank card (its number from a known bank) and the recorded video. */
    private static Object applyCa(StubServer.Call c) {
        Store.Account a = c.account();
        String card = c.s("cardNumber") != null ? c.s("cardNumber") : c.s("bankCard");
        bankName(c.store, card);
        if (c.s("videoBase64") == null || c.s("videoBase64").isEmpty()) {
            throw new StubServer.Fail(10327, Lang.t("请录制认证视频", "Record the verification video"));
        }
        a.caApplied = System.currentTimeMillis();
        return obj("status", "1");
    }

    /** The bank a mainland card belongs to, by its first six digits (reference.json "cardBins"). */
    private static String bankName(Store store, String card) {
        String digits = card == null ? "" : card.replace(" ", "");
        for (JsonNode bin : store.ref.path("cardBins")) {
            if (digits.length() >= 16 && digits.startsWith(bin.get(0).asText())) {
                return Lang.t(bin.get(1));
            }
        }
        throw new StubServer.Fail(10326, Lang.t("银行卡号有误或暂不支持该银行", "Wrong card number, or a bank not supported yet"));
    }

    /** The stand-in has no newer build than the one asking: never an update. */
    /** The newest release when it is newer than the asking build; else the asking build itself, with nothing to update. */
    private static Object version(StubServer.Call c) {
        String name = c.s("versionName") != null ? c.s("versionName") : StubServer.text(c.header.path("ua"), "appVersion");
        int code = c.i("internalVersion", c.i("versionCode", 0));
        Object newest = c.store.release.get("internalVersion");
        if (newest != null && ((Number) newest).intValue() > code) {
            Map<String, Object> release = new java.util.LinkedHashMap<>(c.store.release);
            release.put("downloadUrl", StubServer.url(String.valueOf(release.get("downloadUrl"))));
            release.put("upgradeDocuments", Lang.t(StubServer.json(release.get("upgradeDocuments"))));
            return release;
        }
        return obj("isUpdate", 0, "forceUpdateversion", 0, "internalVersion", code, "verionName", name, "platform", 1);
    }

    // ---- registration and log-in ----

    static String account(StubServer.Call c) {
        for (String f : new String[]{"mobilePhoneNumber", "phoneNumber", "email", "userName"}) {
            String v = c.s(f);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return c.h("userName");
    }

    private static Object checkUser(StubServer.Call c) {
        String name = c.s("userName");
        if (name == null || name.isEmpty()) {
            throw new StubServer.Fail(BAD_CODE, Lang.t("请输入手机号或邮箱", "Enter a mobile number or e-mail"));
        }
        if (c.store.findUser(name, c.s("areaCode")) != null) {
            throw new StubServer.Fail(ACCOUNT_EXISTS, Lang.t("该账号已注册", "This account is already registered"));
        }
        return "ok";
    }

    /** type 1 registers a new account; others (log-in, device binding, resets) need an existing one. */
    private static Object sendCode(StubServer.Call c) {
        String account = account(c);
        String type = c.s("type");
        if (("4".equals(type) || "8".equals(type)) && c.s("email") != null) {
            account = c.s("email"); // the e-mail change: a code to the bound address, then to the new one
        }
        if (account == null || account.isEmpty()) {
            Store.User u = c.userOrNull();
            account = u == null ? null : u.mobile != null ? u.mobile : u.email;
        }
        if (account == null || account.isEmpty()) {
            throw new StubServer.Fail(BAD_CODE, Lang.t("请输入手机号或邮箱", "Enter a mobile number or e-mail"));
        }
        Store.User existing = c.store.findUser(account, c.s("areaCountryCode"));
        if ("1".equals(type) && "/auth/sendverificationsms".equals(tail(c.path)) && existing != null
                && c.userOrNull() == null) {
            throw new StubServer.Fail(ACCOUNT_EXISTS, Lang.t("该账号已注册", "This account is already registered"));
        }
        c.store.sendCode(account, type == null ? "verify" : type);
        return null;
    }

    static String tail(String path) {
        int i = path.lastIndexOf('/', path.lastIndexOf('/') - 1);
        return i < 0 ? path : path.substring(i);
    }

    /** Step 1 checks the code; step 2 (with a password) creates the user, opens its account, signs in. */
    private static Object registerUser(StubServer.Call c) {
        String phone = c.s("mobilePhoneNumber");
        String email = c.s("email");
        String account = phone != null && !phone.isEmpty() ? phone : email;
        if (account == null || account.isEmpty()) {
            account = c.s("userName");
        }
        if (!c.store.checkCode(account, c.s("phoneVerifyCode"))) {
            throw new StubServer.Fail(BAD_CODE, Lang.t("验证码错误或已过期", "Wrong or expired verification code"));
        }
        if (c.store.findUser(account, c.s("areaCountryCode")) != null) {
            throw new StubServer.Fail(ACCOUNT_EXISTS, Lang.t("该账号已注册", "This account is already registered"));
        }
        String password = c.s("userPassword");
        if (password == null || password.isEmpty()) {
            return new StubServer.Reply(null).header("userType", c.i("userType", 1));
        }
        Store.User u = c.store.newUser();
        boolean byMail = email != null && !email.isEmpty() && (phone == null || phone.isEmpty());
        u.userType = byMail ? 10 : 1;
        u.mobile = byMail ? null : account;
        u.email = byMail ? account : null;
        u.areaCode = c.s("areaCountryCode");
        u.userName = account;
        u.nickname = Lang.t("用户", "User ") + u.id;
        u.passwordMd5 = password.toUpperCase(Locale.ROOT);
        u.inviteCode = c.s("inviteCode");
        c.store.codes.remove(account);
        if (c.h("imei") != null) {
            u.boundDevices.put(c.h("imei"), System.currentTimeMillis());
        }
        c.store.message(u, "popup", Lang.t("欢迎", "Welcome"), Lang.t("注册成功。在「交易」页开立证券账户后即可交易。",
                "You have signed up. Open a securities account on the Trade tab to trade."));
        c.store.signIn(c, u);
        return new StubServer.Reply(totalAccountInfo(c, u)).header("userType", u.userType)
                .header("userName", u.userName).header("areaCode", u.areaCode);
    }

    /** Password log-in: MD5(password) in the header; a captcha after three wrong tries; new devices bind first. */
    private static Object login(StubServer.Call c) {
        Store.User u = c.store.findUser(c.h("userName"), c.h("areaCode"));
        if (u == null) {
            throw new StubServer.Fail(NO_ACCOUNT, Lang.t("账号不存在，请先注册", "No such account: sign up first"));
        }
        checkCaptcha(c, u);
        String sent = c.h("userPassword");
        String auth = c.h("authCode");
        boolean ok = sent != null && sent.equalsIgnoreCase(u.passwordMd5);
        if (ok && auth != null) {
            ok = auth.equalsIgnoreCase(Store.md5(c.h("userName") + u.passwordMd5 + c.h("systemTime")));
        }
        if (!ok) {
            u.wrongPasswords++;
            throw new StubServer.Fail(u.wrongPasswords >= 3 ? NEED_CAPTCHA : WRONG_PASSWORD,
                    u.wrongPasswords >= 3 ? Lang.t("密码错误次数过多，请输入图形验证码", "Too many wrong passwords: type the picture's code")
                            : Lang.t("账号或密码错误", "Wrong account or password"));
        }
        u.wrongPasswords = 0;
        c.store.captchas.remove(String.valueOf(c.device()));
        String imei = c.h("imei");
        if (imei != null && !u.boundDevices.isEmpty() && !u.boundDevices.containsKey(imei)) {
            Map<String, Object> info = user(c.store, u);
            info.put("userPassword", sent); // handed on to the binding screen, which signs in once bound
            return new StubServer.Reply(obj("userInfo", info)).code(BIND_DEVICE, Lang.t("新设备登录，请验证后绑定此设备",
                    "Log-in from a new device: verify to link this device"))
                    .header("userName", u.mobile != null ? u.mobile : u.email).header("areaCode", u.areaCode);
        }
        if (imei != null && u.boundDevices.isEmpty()) {
            u.boundDevices.put(imei, System.currentTimeMillis());
        }
        c.store.signIn(c, u);
        return new StubServer.Reply(totalAccountInfo(c, u)).header("userType", u.userType);
    }

    /** After three wrong passwords the captcha shown on this device must be typed. */
    private static void checkCaptcha(StubServer.Call c, Store.User u) {
        if (u.wrongPasswords >= 3) {
            String shown = c.store.captchas.get(String.valueOf(c.device()));
            String typed = c.s("verifyCode");
            if (typed == null || typed.isEmpty()) {
                throw new StubServer.Fail(NEED_CAPTCHA, Lang.t("密码错误次数过多，请输入图形验证码", "Too many wrong passwords: type the picture's code"));
            }
            if (shown == null || !shown.equalsIgnoreCase(typed)) {
                throw new StubServer.Fail(BAD_CAPTCHA, Lang.t("图形验证码错误", "Wrong picture code"));
            }
        }
    }

    /** The signed-in user's password, checked before changing phone, e-mail or password. */
    private static Object checkPassword(StubServer.Call c) {
        Store.User u = c.user();
        checkCaptcha(c, u);
        if (!u.passwordMd5.equalsIgnoreCase(c.s("userPassword"))) {
            u.wrongPasswords++;
            throw new StubServer.Fail(10076, Lang.t("原密码错误", "Wrong current password"));
        }
        u.wrongPasswords = 0;
        c.store.captchas.remove(String.valueOf(c.device()));
        return null;
    }

    /**
     * A captcha image (PNG, base64) with a fresh code for this device, once the account named in
     * the header (or signed in) has had three wrong passwords; before that an empty one.
     */
    private static Object captcha(StubServer.Call c) throws Exception {
        Store.User u = c.store.findUser(c.h("userName"), c.h("areaCode"));
        if (u == null) {
            u = c.userOrNull();
        }
        if (u == null || u.wrongPasswords < 3) {
            return obj("verifyCode", "");
        }
        return captchaImage(c, String.valueOf(c.device()));
    }

    static Map<String, Object> captchaImage(StubServer.Call c, String key) throws Exception {
        String code = String.format(Locale.ROOT, "%04d", c.store.random.nextInt(10000));
        c.store.captchas.put(key, code);
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 44);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 30));
        g.drawString(code, 18, 33);
        for (int i = 0; i < 6; i++) {
            g.drawLine(c.store.random.nextInt(120), c.store.random.nextInt(44), c.store.random.nextInt(120), c.store.random.nextInt(44));
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return obj("verifyCode", Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    /**
     * type 1 binds the requesting device (and signs in), type 0 unbinds unbind_imei; both need the
     * code sent to the account the request names (its phone or e-mail), else to the signed-in one's.
     */
    private static Object bindDevice(StubServer.Call c) {
        String account = account(c);
        Store.User u = c.store.findUser(account, c.s("phoneArea") != null ? c.s("phoneArea") : c.s("areaCountryCode"));
        if (u == null) {
            u = c.userOrNull();
        }
        if (u == null) {
            throw new StubServer.Fail(NO_ACCOUNT, Lang.t("账号不存在", "No such account"));
        }
        String sentTo = account != null && account.equalsIgnoreCase(u.email) ? u.email : u.mobile != null ? u.mobile : u.email;
        if (!c.store.checkCode(sentTo, c.s("verifyCode"))) {
            throw new StubServer.Fail(BAD_CODE, Lang.t("验证码错误或已过期", "Wrong or expired verification code"));
        }
        c.store.codes.remove(sentTo);
        if ("0".equals(c.s("type"))) {
            String imei = c.s("unbindImei");
            if (imei == null || u.boundDevices.remove(imei) == null) {
                throw new StubServer.Fail(10006, Lang.t("该设备未绑定", "This device is not linked"));
            }
            c.store.sessions.remove(imei);
            return obj("userInfo", user(c.store, u));
        }
        String imei = c.h("imei");
        if (imei != null) {
            u.boundDevices.put(imei, System.currentTimeMillis());
        }
        c.store.signIn(c, u);
        return totalAccountInfo(c, u);
    }

    private static Object devices(StubServer.Call c) {
        Store.User u = c.user();
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : u.boundDevices.entrySet()) {
            Store.Device d = c.store.device(e.getKey());
            out.add(obj("imei", e.getKey(), "model", d == null ? null : d.model,
                    "osVersion", d == null ? null : d.osVersion, "os", 1));
        }
        return obj("deviceList", out, "userDeviceList", out);
    }

    // ---- profile, password, contact ----

    static Map<String, Object> user(Store store, Store.User u) {
        return obj("userId", u.id, "userName", u.userName, "nickname", u.nickname, "name", u.nickname,
                "photoUrl", u.photoUrl == null ? null : StubServer.url(u.photoUrl), "mobilePhoneNumber", u.mobile == null ? "" : u.mobile, "email", u.email,
                "userType", u.userType, "areaCountryCode", u.areaCode, "gender", u.gender,
                "is_password", 1, "fundsAccount", u.account == null ? null : u.account.fundsAccount,
                "fundsInfo", u.account == null ? null : obj("fundsAccount", u.account.fundsAccount, "name", u.nickname, "email", u.email),
                "l2KickOfhk", right(u, "hk") ? 1 : 0, "l2KickOfus", right(u, "us") ? 1 : 0);
    }

    static Map<String, Object> totalAccountInfo(StubServer.Call c, Store.User u) {
        String token = Store.md5(u.id + ":" + c.device() + ":" + System.nanoTime());
        return obj("accessToken", token, "userInfo", user(c.store, u),
                "fundsInfo", u.account == null ? null : fundsAccount(u));
    }

    private static Object updateUser(StubServer.Call c) {
        Store.User u = c.user();
        if (c.s("nickname") != null) {
            String nick = c.s("nickname").trim();
            if (nick.isEmpty() || nick.length() > 20) {
                throw new StubServer.Fail(10007, Lang.t("昵称须为1-20个字符", "A nickname has 1-20 characters"));
            }
            u.nickname = nick;
        }
        if (c.s("photoUrl") != null) {
            u.photoUrl = c.s("photoUrl");
        }
        if (c.s("gender") != null) {
            u.gender = c.i("gender", 0);
        }
        return user(c.store, u);
    }

    /** Pictures are kept as data URLs on the server; the reply lists where each now is. */
    private static Object uploadImages(StubServer.Call c) {
        Store.User u = c.user();
        List<Object> out = new ArrayList<>();
        JsonNode items = c.data.isArray() ? c.data : c.node("imageList");
        for (JsonNode item : items) {
            String data = StubServer.text(item, "imageData");
            if (data == null) {
                data = StubServer.text(item, "image");
            }
            String path = "/files/" + Store.md5(u.id + String.valueOf(data)).substring(0, 16) + ".png";
            c.store.files.put(path, data == null ? "" : data);
            out.add(obj("imageUrl", StubServer.url(path), "url", StubServer.url(path)));
            u.photoUrl = path;
        }
        return out;
    }

    /** Change with the old password (signed in) or reset with a code sent to the account. */
    private static Object updatePassword(StubServer.Call c) {
        Store.User u = c.userOrNull();
        String account = account(c);
        if (u == null) {
            u = c.store.findUser(account, c.s("areaCountryCode"));
        }
        if (u == null) {
            throw new StubServer.Fail(NO_ACCOUNT, Lang.t("账号不存在", "No such account"));
        }
        String code = c.s("verifyCode") != null ? c.s("verifyCode") : c.s("phoneVerifyCode");
        String old = c.s("oldUserPassword");
        String sentTo = u.mobile != null ? u.mobile : u.email;
        if (code != null && !code.isEmpty()) {
            if (!c.store.checkCode(sentTo, code)) {
                throw new StubServer.Fail(BAD_CODE, Lang.t("验证码错误或已过期", "Wrong or expired verification code"));
            }
            c.store.codes.remove(sentTo);
        } else if (old == null || !old.equalsIgnoreCase(u.passwordMd5)) {
            throw new StubServer.Fail(10076, Lang.t("原密码错误", "Wrong current password"));
        }
        String fresh = c.s("userPassword");
        if (fresh == null || fresh.isEmpty()) {
            throw new StubServer.Fail(10007, Lang.t("请输入新密码", "Enter the new password"));
        }
        u.passwordMd5 = fresh.toUpperCase(Locale.ROOT);
        u.wrongPasswords = 0;
        return "ok";
    }

    private static Object checkCode(StubServer.Call c) {
        Store.User u = c.userOrNull();
        String account = account(c);
        if (u != null && (account == null || account.equals(u.userName))) {
            account = u.mobile != null ? u.mobile : u.email;
        }
        String code = c.s("verifyCode") != null ? c.s("verifyCode") : c.s("phoneVerifyCode");
        if (!c.store.checkCode(account, code)) {
            throw new StubServer.Fail(BAD_CODE, Lang.t("验证码错误或已过期", "Wrong or expired verification code"));
        }
        return "ok";
    }

    private static Object alterEmail(StubServer.Call c) {
        Store.User u = c.user();
        String email = c.s("email");
        if (email == null || !email.contains("@")) {
            throw new StubServer.Fail(10007, Lang.t("邮箱格式错误", "Not a valid e-mail address"));
        }
        if (!c.store.checkCode(email, c.s("verifyCode"))) {
            throw new StubServer.Fail(BAD_CODE, Lang.t("验证码错误或已过期", "Wrong or expired verification code"));
        }
        Store.User other = c.store.findUser(email, null);
        if (other != null && other != u) {
            throw new StubServer.Fail(ACCOUNT_EXISTS, Lang.t("该邮箱已被使用", "This e-mail is already in use"));
        }
        u.email = email;
        if (u.userType == 10) {
            u.userName = email;
        }
        return user(c.store, u);
    }

    private static Object bindMobile(StubServer.Call c) {
        Store.User u = c.userOrNull();
        String phone = c.s("mobilePhoneNumber");
        if (u == null) {
            u = c.store.findUser(c.h("userName"), c.h("areaCode"));
            String pw = c.s("userPassword");
            if (u == null || pw == null || !pw.equalsIgnoreCase(u.passwordMd5)) {
                throw new StubServer.Fail(WRONG_PASSWORD, Lang.t("账号或密码错误", "Wrong account or password"));
            }
        }
        String code = c.s("phoneVerifyCode") != null ? c.s("phoneVerifyCode") : c.s("verifyCode");
        if (phone == null || !c.store.checkCode(phone, code)) {
            throw new StubServer.Fail(BAD_CODE, Lang.t("验证码错误或已过期", "Wrong or expired verification code"));
        }
        Store.User other = c.store.findUser(phone, c.s("areaCountryCode"));
        if (other != null && other != u) {
            throw new StubServer.Fail(ACCOUNT_EXISTS, Lang.t("该手机号已被使用", "This mobile number is already in use"));
        }
        u.mobile = phone;
        if (c.s("areaCountryCode") != null) {
            u.areaCode = c.s("areaCountryCode");
        }
        if (u.userType == 1) {
            u.userName = phone;
        }
        c.store.signIn(c, u);
        return totalAccountInfo(c, u);
    }

    // ---- trade log-in ----

    /** The trade password comes AES/CBC encrypted, key and IV = (account+account+adapter) padded to 16. */
    static String decryptTradePassword(String account, String adapter, String cipherText) {
        if (cipherText == null) {
            return null;
        }
        String key = account + account + (adapter == null ? "" : adapter);
        key = key.length() > 16 ? key.substring(0, 16) : String.format(Locale.ROOT, "%-16s", key).replace(' ', '0');
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(key.getBytes("UTF-8")));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)), "UTF-8");
        } catch (Exception e) {
            return cipherText;
        }
    }

    /** The trade log-in asks for a captcha only after three wrong trade passwords; else an empty one. */
    private static Object tradeCaptcha(StubServer.Call c) throws Exception {
        Store.Account a = c.account();
        if (a.wrongTradePasswords < 3) {
            return obj("verifyCode", "");
        }
        return captchaImage(c, "trade:" + c.device());
    }

    /**
     * Unlocks trading: the trade password (or, once bound, the fingerprint key) opens a trade
     * session whose token the app sends as the header's access_token; with a fingerprint key and
     * the password, the key is bound for later unlocks.
     */
    private static Object tradeLogin(StubServer.Call c) {
        Store.User u = c.user();
        Store.Account a = c.account();
        JsonNode login = c.node("login");
        String account = StubServer.text(login, "account");
        if (account != null && !account.equals(a.fundsAccount)) {
            throw new StubServer.Fail(10150, Lang.t("交易账号不符", "Not this trading account"));
        }
        if (c.path.endsWith("bindfingerprintsecret") && "0".equals(c.s("type"))) {
            a.fingerprintKey = null; // type "0": the fingerprint unlock is switched off
            return "ok";
        }
        String password = StubServer.text(login, "password");
        String fingerprint = c.s("fingerprintSecretKey");
        boolean ok;
        if (password == null && fingerprint != null) {
            ok = fingerprint.equals(a.fingerprintKey);
        } else {
            if (a.wrongTradePasswords >= 3) {
                String shown = c.store.captchas.get("trade:" + c.device());
                String typed = c.s("verifyCode");
                if (typed == null || typed.isEmpty()) {
                    throw new StubServer.Fail(NEED_CAPTCHA, Lang.t("请输入图形验证码", "Type the picture's code"));
                }
                if (!typed.equalsIgnoreCase(shown)) {
                    throw new StubServer.Fail(BAD_CAPTCHA, Lang.t("图形验证码错误", "Wrong picture code"));
                }
            }
            String plain = decryptTradePassword(a.fundsAccount, StubServer.text(login, "tradeAdapter"), password);
            ok = plain != null && (Store.md5(plain).equalsIgnoreCase(a.tradePasswordMd5) || plain.equalsIgnoreCase(a.tradePasswordMd5));
        }
        if (!ok) {
            a.wrongTradePasswords++;
            throw new StubServer.Fail(WRONG_PASSWORD, Lang.t("交易密码错误", "Wrong trade password"));
        }
        a.wrongTradePasswords = 0;
        if (c.path.endsWith("bindfingerprintsecret")) {
            a.fingerprintKey = fingerprint;
            return "ok";
        }
        String token = Store.md5("trade" + u.id + System.nanoTime());
        a.tradeSessions.put(token, System.currentTimeMillis() + 30 * 60 * 1000L);
        return obj("accessToken", token, "userInfo", user(c.store, u), "fundsInfo", fundsAccount(u));
    }
}
