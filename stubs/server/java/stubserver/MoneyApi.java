/*
 * Answers the app's money routes from the in-memory Store, with no bank, payment network or
 * clearing house behind it. Deposits are credited on submit. Bank cards, withdrawals and ACH
 * transfers only change the account's balances and records. Only settle, run on each tick, moves
 * exchanges and internal transfers on after a minute.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.list;
import static stubserver.StubServer.obj;

/**
 * Money movement: deposits (credited once submitted), bank cards, withdrawals (held
 * until the back office pays out, cancellable meanwhile), records, currency exchange and internal
 * transfers to the virtual-asset account (applied after a minute unless cancelled) and stock
 * transfers in.
 */
final class MoneyApi {

    /** The deposit screens number currencies 2 HKD, 3 USD, 4 CNH. */
    static String currency(String code) {
        if (code == null) {
            return "HKD";
        }
        switch (code) {
            case "3":
            case "USD":
                return "USD";
            case "4":
            case "CNH":
            case "CNY":
                return "CNH";
            default:
                return "HKD";
        }
    }

    static int currencyCode(String currency) {
        return "USD".equals(currency) ? 3 : "CNH".equals(currency) ? 4 : 2;
    }

    private MoneyApi() {
    }

    static void register(StubServer s) {
        s.route("/account/getDepositeInfo", MoneyApi::depositRegions);
        s.route("/deposit/findDepositBank", MoneyApi::receivingBanks);
        s.route("/deposit/getDepositRecordLast", MoneyApi::lastDepositBank);
        s.route("/deposit/getDepositeWenAn", c -> {
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.account().opened));
            return obj("subaccountDate", day + " 开立", "subaccountDateEn", "opened on " + day); // the app shows the one of its language
        });
        s.route("/deposit/generateSubaccount", MoneyApi::subaccountInfo);
        s.route("/deposit/getSubaccount", MoneyApi::subaccountInfo);
        s.route("/deposit/getDepositMessage", MoneyApi::depositMessage);
        s.route("/deposit/checkDepositAmount", MoneyApi::checkDeposit);
        s.route("/deposit/SubmitDepositAutomatic", MoneyApi::deposit);
        s.route("/deposit/submitDepositByBankTransfer", MoneyApi::deposit);
        s.route("/deposit/depositTimeInfo", MoneyApi::depositTime);
        s.route("/deposit/getDepositRecord", MoneyApi::records);
        s.route("/deposit/getDeOutHistoryDetail", MoneyApi::recordDetail);
        s.route("/deposit/cancelDeOut", MoneyApi::cancelWithdraw);
        s.route("/deposit/getBankList", MoneyApi::supportedBanks);
        s.route("/deposit/getBindBankList", MoneyApi::boundBanks);
        s.route("/deposit/bindBankInfo", MoneyApi::bindBank);
        s.route("/deposit/deleteBindBank", MoneyApi::deleteBank);
        s.route("/transfer/getFrenquentlyBank", MoneyApi::withdrawBanks);
        s.route("/transfer/SaveFrenquentlyBank", MoneyApi::bindBank);
        s.route("/transfer/getTransferBank", c -> {
            List<Object> banks = new ArrayList<>();
            for (Object b : supportedBankList(c.store)) {
                Map<?, ?> m = (Map<?, ?>) b;
                banks.add(obj("name", m.get("bankName"), "bankCode", m.get("bankCode")));
            }
            return list(obj("bankInfoList", banks));
        });
        s.route("/transfer/GetUserBindBankStatus", MoneyApi::bankStatus);
        s.route("/transfer/checkTransferAmount", MoneyApi::checkWithdraw);
        s.route("/transfer/checkTransferApply", MoneyApi::withdraw);
        s.route("/transfer/saveTransferApply", MoneyApi::withdraw);
        s.route("/conversion/getConversionMessage", MoneyApi::conversionInfo);
        s.route("/conversion/getDebtAndRate", MoneyApi::rate);
        s.route("/conversion/applyConversion", MoneyApi::applyConversion);
        s.route("/conversion/cancelConversion", MoneyApi::cancelConversion);
        s.route("/conversion/getConversionRecord", MoneyApi::conversions);
        s.route("/transfer/getTraderList", MoneyApi::traders);
        s.route("/transfer/submitStockTransfer", MoneyApi::stockTransfer);
        s.route("/depositus/getdepositLoadingdata", MoneyApi::usDepositInfo);
        s.route("/depositus/saveRIAdeposit", MoneyApi::usTransfer);
        s.route("/depositus/getbindingBankCards", MoneyApi::usBanks);
        s.route("/depositus/bindingBankCards", MoneyApi::bindBank);
        s.route("/depositus/untyingbindingBankCards", MoneyApi::deleteBank);
        s.route("/depositus/verifyBankcards", MoneyApi::verifyBank);
        s.route("/depositus/getRIAtranfer", MoneyApi::usRecords);
        s.route("/depositus/getLoadingdata", c -> obj("name", holder(c.user()), "checking", "Checking", "saving", "Savings",
                "tipstext", Lang.t("仅支持本人名下的美国银行账户", "Only US bank accounts in your own name")));
        s.route("/depositus/getRIAtranferdatil", c -> {
            Store.Transfer t = transfer(c.account(), c.i("transferId", c.i("id", c.i("bindSeq", -1))));
            Map<String, Object> out = usRecord(t);
            out.putAll(obj("fundsAccount", c.account().fundsAccount, "bankAccountNo", t.bankAccount,
                    "depositTime", t.status == 1 ? out.get("submittedTime") : null));
            return out;
        });
        // Plaid issues link tokens itself, through a server call made with the client's Plaid
        // credentials. This stub instead builds one from the MD5 of the funds account, so every
        // call for an account gives the same string, and Plaid Link would not take it as a real
        // token.
        s.route("/plaidAccess/getLinkToken", c -> obj("linkToken", "link-stand-in-" + Store.md5(c.account().fundsAccount).substring(0, 12)));
        s.route("/plaidAccess/accessPublicToken", MoneyApi::plaidBank);
        s.route("/fund/getFundInternalTransInfo", MoneyApi::internalInfo);
        s.route("/fund/submitInternalTrans", MoneyApi::internalSubmit);
        s.route("/fund/getInternalTransRecords", MoneyApi::internalRecords);
        s.route("/fund/getInternalTransDetail", c -> internalRecord(internal(c)));
        s.route("/fund/cancelInternalTransApply", MoneyApi::internalCancel);
        s.route("/depositus/getfundsaccountjump", c -> obj("fundsAccount", c.account().fundsAccount,
                "jumptype", usCards(c.account()).isEmpty() ? 3 : 4));
    }

    static String subaccount(Store.Account a) {
        return "888-" + a.fundsAccount;
    }

    /** Every account has its deposit sub-account from the start: it is the funds account under the broker's prefix. */
    private static Object subaccountInfo(StubServer.Call c) {
        Store.Account a = c.account();
        return obj("subaccount", subaccount(a), "accountCode", a.fundsAccount, "isSubaccount", 1, "isEffective", 1,
                "isOpenAccount", 1, "bankCode", "012", "bankName", Lang.t(c.store.ref.path("receivingBank").path("bankName")),
                "bankNamecn", Lang.t(c.store.ref.path("receivingBank").path("bankName")),
                "receiverAccountName", "Stand-in Securities Ltd", "swiftCode", "STUBHKHH", "validateDay", 365);
    }

    /**
     * Regions by code (reference.json "depositRegions"): the region's name, the currencies it takes
     * (x0100 HKD, x0200 USD, x0300 CNH) and its flag picture.
     */
    private static Object depositRegions(StubServer.Call c) {
        c.account();
        List<Object> out = new ArrayList<>();
        for (com.fasterxml.jackson.databind.JsonNode region : c.store.ref.path("depositRegions")) {
            String[] r = {region.path("code").asText(), region.path("region").asText(), Lang.t(region.path("name"))};
            List<Object> currencies = new ArrayList<>();
            List<String> currencyNames = new ArrayList<>();
            int base = Integer.parseInt(r[0]);
            for (com.fasterxml.jackson.databind.JsonNode curNode : region.path("currencies")) {
                String cur = curNode.asText();
                int n = "HKD".equals(cur) ? 1 : "USD".equals(cur) ? 2 : 3;
                // default_currency is the currency the deposit pages take (2 HKD, 3 USD, 4 CNH); the name is shown.
                currencies.add(obj("code", base + 100 * n, "currency", cur, "region", n == 1 ? Lang.t("港币 HKD", "HK dollar HKD") : n == 2 ? Lang.t("美元 USD", "US dollar USD") : Lang.t("人民币 CNH", "Renminbi CNH"),
                        "status", 1, "defaultCurrency", currencyCode(cur)));
                currencyNames.add(cur);
            }
            // The mainland's currencies stand one level down, under its bank-card group: the app opens list[0]'s.
            out.add(obj("code", base, "region", r[2], "subrRgion", String.join(" / ", currencyNames)
                    + Lang.t("，预计 %s 到账", ", arrives %s").formatted(region.path("arrival").asText()),
                    "logo", StubServer.url(region.path("logo").asText()), "status", 1, "list",
                    base == 10000 ? list(obj("code", base, "region", r[2], "status", 1, "list", currencies)) : currencies));
        }
        return obj("list", out);
    }

    /**
     * The broker's receiving bank, listed once (in the currency asked for, HKD when none), the client's
     * sub-account as reference. It carries the bank's account of every currency (reference.json
     * "receivingBank" "accounts") as the deposit page reads them: "USD,HKD" as the account code, CNH as
     * chn; the page shows its currency's.
     */
    private static Object receivingBanks(StubServer.Call c) {
        return receivingBanks(c, c.s("region") == null ? "hk" : c.s("region"));
    }

    static List<Object> receivingBanks(StubServer.Call c, String region) {
        Store.Account a = c.account();
        com.fasterxml.jackson.databind.JsonNode bank = c.store.ref.path("receivingBank");
        return list(obj("id", 1, "currency", String.valueOf(currencyCode(currency(c.s("ccy")))), "region", region,
                "bankName", Lang.t(bank.path("bankName")), "bankNamecn", Lang.t(bank.path("bankName")),
                "bankCode", bank.path("bankCode").asText(), "swiftCode", bank.path("swiftCode").asText(),
                "receiverAccountName", bank.path("receiverAccountName").asText(),
                "receiverAccountCode", bank.path("accounts").path("USD").asText() + "," + bank.path("accounts").path("HKD").asText(),
                "chn", bank.path("accounts").path("CNH").asText(),
                "depositBankName", Lang.t(bank.path("bankName")), "depositTransferInfo", Lang.t("备注请填写 ", "Reference: ") + subaccount(a),
                "transferInfo", "备注请填写 " + subaccount(a), "transferInfoEn", "Reference: " + subaccount(a), // the app shows the one of its language
                "arrivalTime", "即时", "arrivalTimeEn", "at once", "cost", "0", "costEn", "free", "depositType", "1", "useType", 2, "showOrder", 1));
    }

    private static Object lastDepositBank(StubServer.Call c) {
        Store.Account a = c.account();
        for (int i = a.transfers.size() - 1; i >= 0; i--) {
            Store.Transfer t = a.transfers.get(i);
            if ("deposit".equals(t.kind) && t.bank != null) {
                return list(obj("bankName", t.bank, "depositBankNameCn", t.bank, "depositBankCard", t.bankAccount,
                        "currency", String.valueOf(currencyCode(t.currency)), "depositType", t.method, "region", t.region, "msgId", String.valueOf(t.id)));
            }
        }
        return list();
    }

    private static Object checkDeposit(StubServer.Call c) {
        double amount = c.d("depositAmount", 0);
        if (amount <= 0) {
            throw new StubServer.Fail(10137, Lang.t("请输入入金金额", "Enter the deposit amount"));
        }
        boolean big = amount * c.store.rate(currency(c.s("currency")), "HKD") > 500_000;
        return obj("is_exceeds_50w", big ? "0" : "1", "is_exceeds_50w_msg", big ? Lang.t("单笔超过50万港币需验证身份", "A deposit over HK$500,000 needs an identity check") : null,
                "isExceedsFamilyAsset", "1");
    }

    /** A deposit is credited at once and recorded; the user gets a message. */
    private static Object deposit(StubServer.Call c) {
        Store.Account a = c.account();
        double amount = c.d("depositAmount", c.d("amount", 0));
        if (amount <= 0 || amount > 10_000_000) {
            throw new StubServer.Fail(10137, Lang.t("入金金额无效", "Invalid deposit amount"));
        }
        Store.Transfer t = new Store.Transfer();
        t.id = c.store.nextId();
        t.kind = "deposit";
        t.currency = currency(c.s("currency") != null ? c.s("currency") : c.s("ccy"));
        t.amount = amount;
        t.bank = c.s("depositBankName");
        t.bankAccount = c.s("depositBankCard");
        t.method = c.s("depositType");
        t.region = c.s("region");
        t.status = 1;
        a.transfers.add(t);
        a.add(t.currency, amount);
        c.store.message(c.user(), "fund", Lang.t("入金到账", "Deposit received"),
                Lang.t("入金 %s %s 已到账", "Deposit of %s %s received").formatted(TradeApi.money(amount), t.currency)).page = "1018";
        return obj("id", t.id, "msgId", String.valueOf(t.id));
    }

    static Map<String, Object> record(Store.Transfer t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return obj("id", (int) (t.id % 1_000_000_000), "code", (int) (t.id % 1_000_000_000), "currency", currencyCode(t.currency),
                "depositAmount", t.amount, "transferAmount", t.amount, "applyDate", f.format(new Date(t.time)),
                "bankName", t.bank, "bankCode", t.bankAccount, "remarks", t.remark, "historyStep", t.status,
                "deOut", "deposit".equals(t.kind) ? 1 : 2, "depositType", "deposit".equals(t.kind) ? 1 : 2,
                "status", t.status, "statusDesc",
                Lang.t(new String[]{"处理中", "已完成", "已撤销", "已拒绝"}[t.status], new String[]{"Processing", "Done", "Cancelled", "Rejected"}[t.status]));
    }

    /** de_out 1 deposits, 2 withdrawals, else both; start/end dates (yyyy-MM-dd) filter them. */
    private static Object records(StubServer.Call c) {
        Store.Account a = c.account();
        int deOut = c.i("deOut", 0);
        List<Object> out = new ArrayList<>();
        for (int i = a.transfers.size() - 1; i >= 0; i--) {
            Store.Transfer t = a.transfers.get(i);
            if (!"deposit".equals(t.kind) && !"withdraw".equals(t.kind)
                    || deOut == 1 && !"deposit".equals(t.kind) || deOut == 2 && !"withdraw".equals(t.kind)) {
                continue;
            }
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(t.time));
            if (c.s("startDate") != null && day.compareTo(c.s("startDate")) < 0 || c.s("endDate") != null && day.compareTo(c.s("endDate")) > 0) {
                continue;
            }
            out.add(record(t));
        }
        return obj("isOpenAccount", 1, "depositList", out);
    }

    static Store.Transfer transfer(Store.Account a, int id) {
        for (Store.Transfer t : a.transfers) {
            if ((int) (t.id % 1_000_000_000) == id) {
                return t;
            }
        }
        throw new StubServer.Fail(10305, Lang.t("记录不存在", "No such record"));
    }

    private static Object recordDetail(StubServer.Call c) {
        return record(transfer(c.account(), c.i("id", c.i("code", -1))));
    }

    /** A withdrawal not yet paid out can be cancelled: the held money comes back. */
    private static Object cancelWithdraw(StubServer.Call c) {
        Store.Account a = c.account();
        Store.Transfer t = transfer(a, c.i("id", c.i("code", -1)));
        if (!"withdraw".equals(t.kind) || t.status != 0) {
            throw new StubServer.Fail(10137, Lang.t("该记录不可撤销", "This record can't be cancelled"));
        }
        t.status = 2;
        a.add(t.currency, t.amount);
        return "ok";
    }

    /** The banks a card may be bound from (reference.json "banks"). */
    static List<Object> supportedBankList(Store store) {
        List<Object> out = new ArrayList<>();
        for (com.fasterxml.jackson.databind.JsonNode b : store.ref.path("banks")) {
            out.add(obj("bankCode", b.get(0).asText(), "bankName", Lang.t(b.get(1)), "bankNumList", list(b.get(0).asText()),
                    "guideMessage", Lang.t("请使用本人名下的%s账户", "Use a %s account in your own name").formatted(Lang.t(b.get(1)))));
        }
        return out;
    }

    private static Object supportedBanks(StubServer.Call c) {
        return obj("bankListInfo", supportedBankList(c.store), "accountList", list(Lang.t("储蓄账户", "Savings account"), Lang.t("支票账户", "Checking account")),
                "bankOpenAccountType", list(obj("openAccountCode", 1, "openAccountName", Lang.t("个人账户", "Personal account"), "certificateFlag", "1")),
                "accountPromptMessage", Lang.t("账户名须与证券账户同名", "The account name must be the securities account's"), "questionAnswer", "", "warmPrompt", Lang.t("仅支持绑定本人同名银行账户", "Only bank accounts in your own name can be linked"));
    }

    /** The account holder's name as the opening form took it (the nickname for an account opened otherwise). */
    static String holder(Store.User u) {
        return u.account != null && u.account.holderName != null ? u.account.holderName : u.nickname;
    }

    static Map<String, Object> bank(Store.Bank b) {
        return obj("id", b.id, "bankName", b.name, "bankCode", b.swift, "bankCardNum", b.number, "bankAccount", b.number,
                "accountName", b.holder, "bindStatus", b.verified ? 1 : 0, "msgId", String.valueOf(b.id), "currency", b.currency);
    }

    private static Object boundBanks(StubServer.Call c) {
        return obj("bindBankList", boundBankList(c), "isEffectiveData", true, "isShowErrorView", false);
    }

    private static List<Object> boundBankList(StubServer.Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Bank b : c.account().banks) {
            out.add(bank(b));
        }
        return out;
    }

    /**
     * The cards a withdrawal can go to, as the withdraw screen reads them: bank type 1 Hong Kong,
     * 3 US; currencies by the screen's numbers (0 HKD, 1 USD, 2 CNH).
     */
    private static Object withdrawBanks(StubServer.Call c) {
        Store.Account a = c.account();
        List<Object> out = new ArrayList<>();
        for (Store.Bank b : a.banks) {
            boolean us = "us".equals(b.region);
            out.add(obj("id", (int) (b.id % 1_000_000_000), "bankId", (int) (b.id % 1_000_000_000), "bankName", b.name,
                    "bankCode", b.swift, "swiftCode", b.swift, "bankCardNum", b.number, "payeeName", b.holder,
                    "fundsAccount", a.fundsAccount, "bankTypeId", us ? 3 : 1, "bankTypeName", us ? Lang.t("美国", "United States") : Lang.t("香港", "Hong Kong"),
                    "currency", us ? "1" : "0,1,2"));
        }
        return out;
    }

    /**
     * A bank card in the client's own name; HK cards are verified at once, US ones (account number,
     * ABA routing number, account type) by the three micro-deposits printed on the console.
     */
    private static Object bindBank(StubServer.Call c) {
        Store.Account a = c.account();
        String number = c.s("bankAccount") != null ? c.s("bankAccount") : c.s("accountNumber") != null ? c.s("accountNumber")
                : c.s("bankCardNum") != null ? c.s("bankCardNum") : c.s("bankAccountNo");
        if (number == null || number.replaceAll("[^0-9]", "").length() < 8) {
            throw new StubServer.Fail(10201, Lang.t("银行账号格式有误", "Wrong bank account number"));
        }
        boolean us = c.path.contains("depositus");
        if (us && usBankName(c.store, c.s("bankAbaNo")) == null) {
            throw new StubServer.Fail(10204, Lang.t("ABA 路由号码无效", "Invalid ABA routing number"));
        }
        for (Store.Bank b : a.banks) {
            if (b.number.equals(number)) {
                throw new StubServer.Fail(10203, Lang.t("该银行卡已绑定", "This bank card is already linked"));
            }
        }
        Store.Bank b = new Store.Bank();
        b.id = c.store.nextId();
        b.number = number;
        b.name = c.s("bankName") != null ? c.s("bankName") : Lang.t("银行", "Bank");
        for (Object known : supportedBankList(c.store)) {
            if (c.s("bankName") == null && ((Map<?, ?>) known).get("bankCode").equals(c.s("bankCode"))) {
                b.name = (String) ((Map<?, ?>) known).get("bankName");
            }
        }
        b.swift = us ? c.s("bankAbaNo") : c.s("bankCode") != null ? c.s("bankCode") : c.s("routingNumber");
        b.name = us ? usBankName(c.store, b.swift) : b.name;
        b.accountType = c.s("bankAccountType");
        b.holder = holder(c.user());
        b.currency = us ? "USD" : currency(c.s("currency"));
        b.region = us ? "us" : "hk";
        b.verified = !us;
        a.banks.add(b);
        if (us) {
            System.out.println("[stand-in] micro-deposits to " + b.name + " ****" + number.substring(number.length() - 4)
                    + ": " + microDeposits(b));
        }
        return obj("msgId", String.valueOf(b.id), "bindStatus", b.verified ? 1 : 0);
    }

    /** The bank of a valid ABA routing number (9 digits, weights 3 7 1; reference.json "usBanks" names the known ones), else null. */
    static String usBankName(Store store, String aba) {
        if (aba == null || !aba.matches("\\d{9}")) {
            return null;
        }
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (aba.charAt(i) - '0') * new int[]{3, 7, 1}[i % 3];
        }
        String name = sum % 10 == 0 ? Lang.t("美国银行账户 ", "US bank account ") + aba : null;
        for (com.fasterxml.jackson.databind.JsonNode known : store.ref.path("usBanks")) {
            name = sum % 10 == 0 && known.get(0).asText().equals(aba) ? known.get(1).asText() : name;
        }
        return name;
    }

    /** The three small amounts sent to a newly bound US account, which the client types back to verify it. */
    static String microDeposits(Store.Bank b) {
        return String.format(Locale.ROOT, "%.2f,%.2f,%.2f", (b.id % 89 + 10) / 100.0, (b.id % 47 + 30) / 100.0, (b.id % 7 + 1) / 100.0);
    }

    /** A US account is verified by the micro-deposits (amounts, comma-joined), found by its bind_seq. */
    private static Object verifyBank(StubServer.Call c) {
        for (Store.Bank b : c.account().banks) {
            if (String.valueOf(b.id).equals(c.s("id")) || String.valueOf(b.id).equals(c.s("bindSeq")) || b.number.equals(c.s("bankAccount"))) {
                String[] typed = String.valueOf(c.s("amounts")).split(",");
                String[] sent = microDeposits(b).split(",");
                for (int i = 0; i < sent.length; i++) {
                    if (i >= typed.length || !typed[i].trim().matches("[0-9.]+") || Double.parseDouble(typed[i].trim()) != Double.parseDouble(sent[i])) {
                        throw new StubServer.Fail(10202, Lang.t("验证金额不正确", "Wrong verification amounts"));
                    }
                }
                b.verified = true;
                return "ok";
            }
        }
        throw new StubServer.Fail(10201, Lang.t("银行卡不存在", "No such bank card"));
    }

    private static Object deleteBank(StubServer.Call c) {
        Store.Account a = c.account();
        for (Store.Bank b : new ArrayList<>(a.banks)) {
            if (String.valueOf(b.id).equals(c.s("id")) || String.valueOf(b.id).equals(c.s("msgId")) || String.valueOf(b.id).equals(c.s("bindSeq"))
                    || b.number.equals(c.s("bankCardNum")) || b.number.equals(c.s("bankAccount"))) {
                a.banks.remove(b);
                return "ok";
            }
        }
        throw new StubServer.Fail(10201, Lang.t("银行卡不存在", "No such bank card"));
    }

    /** type 1: a bank is bound (withdraw to it), 3: bind one first. */
    private static Object bankStatus(StubServer.Call c) {
        Store.Account a = c.account();
        Store.Bank b = a.banks.isEmpty() ? null : a.banks.get(a.banks.size() - 1);
        Map<String, Object> out = obj("type", b == null ? 3 : 1, "message", b == null ? Lang.t("请先绑定银行卡", "Link a bank card first") : null);
        if (b != null) {
            out.putAll(bank(b));
        }
        return out;
    }

    private static Object checkWithdraw(StubServer.Call c) {
        Store.Account a = c.account();
        String cur = currency(c.s("currency"));
        double amount = c.d("amount", 0);
        if (amount <= 0 || amount > a.available(cur)) {
            throw new StubServer.Fail(10137, Lang.t("可取金额不足", "Not enough cash to withdraw"));
        }
        boolean big = amount * c.store.rate(cur, "HKD") > 500_000;
        return obj("is_exceeds_50w", big ? "0" : "1", "is_exceeds_50w_msg", big ? Lang.t("单笔超过50万港币需验证身份", "A deposit over HK$500,000 needs an identity check") : null);
    }

    /**
     * Withdrawal to the bound card the screen shows (bank_card_num): the money leaves the balance
     * now; the record stays "processing" until paid out. The withdraw screen numbers its
     * currencies 0 HKD, 1 USD, 2 CNH.
     */
    private static Object withdraw(StubServer.Call c) {
        Store.Account a = c.account();
        String code = c.s("currency");
        String cur = "1".equals(code) ? "USD" : "2".equals(code) ? "CNH" : currency(code);
        double amount = c.d("amount", 0);
        Store.Bank b = null;
        for (Store.Bank card : a.banks) {
            b = card.number.equals(c.s("bankCardNum")) ? card : b;
        }
        if (b == null) {
            throw new StubServer.Fail(10137, Lang.t("请先绑定银行卡", "Link a bank card first"));
        }
        if (amount <= 0 || amount > a.available(cur)) {
            throw new StubServer.Fail(10137, Lang.t("可取金额不足", "Not enough cash to withdraw"));
        }
        if (c.path.endsWith("checkTransferApply")) {
            return null; // no notice for the client to confirm
        }
        Store.Transfer t = new Store.Transfer();
        t.id = c.store.nextId();
        t.kind = "withdraw";
        t.currency = cur;
        t.amount = amount;
        t.bank = b.name;
        t.bankAccount = b.number;
        t.remark = c.s("comment");
        a.transfers.add(t);
        a.add(cur, -amount);
        c.store.message(c.user(), "fund", Lang.t("出金申请已提交", "Withdrawal submitted"),
                Lang.t("出金 %s %s 至 %s", "Withdrawal of %s %s to %s").formatted(TradeApi.money(amount), cur, b.name));
        return "ok";
    }

    // ---- currency exchange ----

    private static Object conversionInfo(StubServer.Call c) {
        Store.Account a = c.account();
        return obj("maxMoney", a.available("HKD"), "conversionTime", Lang.t("提交后1分钟内处理", "Processed within a minute of submitting"), "rateExplain", Lang.t("按提交时汇率兑换", "At the rate when submitted"),
                "conversion_message", Lang.t("兑换申请提交后1分钟内按提交时汇率完成，处理前可撤销", "An exchange is done within a minute at the rate when submitted, and can be cancelled until then"), "conversion_confirm", Lang.t("确认按参考汇率兑换", "Exchange at the reference rate"),
                "timeMessage", Lang.t("当前不在兑换时间内", "Exchanges are closed now"), "conversion_control", Lang.t("可兑换金额不足", "Not enough cash to exchange"));
    }

    private static Object rate(StubServer.Call c) {
        Store.Account a = c.account();
        String out = currency(c.s("currencyOut")), in = currency(c.s("currencyIn"));
        // Quoted as the larger number: side 1 multiplies the amount out by the rate, side 2 divides it.
        double rate = c.store.rate(out, in);
        return obj("rate", rate >= 1 ? rate : 1 / rate, "side", rate >= 1 ? "1" : "2", "hkDebt", a.available("HKD"),
                "usDebt", a.available("USD"), "cnDebt", a.available("CNH"));
    }

    /** The in amount (or, with benchmark 2 "exchange all", the out amount) converts at the current rate; held for a minute. */
    private static Object applyConversion(StubServer.Call c) {
        Store.Account a = c.account();
        String out = currency(c.s("currencyOut")), in = currency(c.s("currencyIn"));
        if (out.equals(in)) {
            throw new StubServer.Fail(10144, Lang.t("兑换币种相同", "The two currencies are the same"));
        }
        double rate = c.store.rate(out, in);
        double moneyOut = c.i("benchmark", 1) == 2 ? c.d("moneyOut", 0) : c.d("moneyIn", 0) / rate;
        if (moneyOut <= 0) {
            throw new StubServer.Fail(10145, Lang.t("请输入兑换金额", "Enter the amount to exchange"));
        }
        if (moneyOut > a.available(out)) {
            throw new StubServer.Fail(10147, Lang.t("可兑换金额不足", "Not enough cash to exchange"));
        }
        Store.Transfer t = new Store.Transfer();
        t.id = c.store.nextId();
        t.kind = "exchange";
        t.currency = out;
        t.toCurrency = in;
        t.amount = Store.round2(moneyOut);
        t.rate = rate;
        t.toAmount = Store.round2(moneyOut * rate);
        a.transfers.add(t);
        a.freeze(out, t.amount);
        return obj("conversionMessage", Lang.t("已提交：", "Submitted: ") + TradeApi.money(t.amount) + " " + out + " → " + TradeApi.money(t.toAmount) + " " + in,
                "maxMoney", a.available(out));
    }

    /** Runs each tick: exchanges older than a minute are done. */
    static void settle(Store store) {
        for (Store.User u : store.users.values()) {
            if (u.account == null) {
                continue;
            }
            for (Store.Transfer t : u.account.transfers) {
                if ("internal".equals(t.kind) && t.status == 0 && System.currentTimeMillis() - t.time > 60_000) {
                    settleInternal(store, u, t);
                }
                if ("exchange".equals(t.kind) && t.status == 0 && System.currentTimeMillis() - t.time > 60_000) {
                    t.status = 1;
                    u.account.freeze(t.currency, -t.amount);
                    u.account.add(t.currency, -t.amount);
                    u.account.add(t.toCurrency, t.toAmount);
                    store.message(u, "fund", Lang.t("货币兑换完成", "Currency exchanged"), TradeApi.money(t.amount) + " " + t.currency
                            + Lang.t(" 已兑换为 ", " exchanged for ") + TradeApi.money(t.toAmount) + " " + t.toCurrency);
                }
            }
        }
    }

    private static Object cancelConversion(StubServer.Call c) {
        Store.Account a = c.account();
        Store.Transfer t = transfer(a, c.i("id", -1));
        if (!"exchange".equals(t.kind) || t.status != 0) {
            throw new StubServer.Fail(10148, Lang.t("该兑换已处理，不能撤销", "This exchange is done: it can't be cancelled"));
        }
        t.status = 2;
        a.freeze(t.currency, -t.amount);
        return "ok";
    }

    private static Object conversions(StubServer.Call c) {
        Store.Account a = c.account();
        List<Object> out = new ArrayList<>();
        for (int i = a.transfers.size() - 1; i >= 0; i--) {
            Store.Transfer t = a.transfers.get(i);
            if ("exchange".equals(t.kind) && (c.s("id") == null || (int) (t.id % 1_000_000_000) == c.i("id", -1))) {
                out.add(obj("id", (int) (t.id % 1_000_000_000), "applyTime", t.time, "outCcy", t.currency, "inCcy", t.toCurrency,
                        "outMoney", t.amount, "inMoney", t.toAmount, "outMoneyReal", t.status == 1 ? t.amount : 0.0,
                        "inMoneyReal", t.status == 1 ? t.toAmount : 0.0, // the rate quoted as the rate page quotes it (side 2: 7.8 HKD = 1 USD)
                        "rate", String.valueOf(Math.round((t.rate >= 1 ? t.rate : 1 / t.rate) * 1e4) / 1e4), "side", t.rate >= 1 ? "1" : "2",
                        "status", 101 + 2 * t.status)); // the app's codes: 101 submitted, 103 done, 105 cancelled
            }
        }
        return obj("conversionlist", out);
    }

    /** Shares moved in from another broker arrive at once at the cost given. */
    private static Object stockTransfer(StubServer.Call c) {
        Store.Account a = c.account();
        int n = 0;
        com.fasterxml.jackson.databind.JsonNode items = c.node("stockList");
        if (!items.isArray()) {
            items = c.node("list");
        }
        for (com.fasterxml.jackson.databind.JsonNode item : items) {
            Store.Stock st = c.store.stock(StubServer.text(item, "exchange"), StubServer.text(item, "code"));
            double qty = item.path("qty").asDouble(item.path("amount").asDouble());
            if (st == null || qty <= 0) {
                continue;
            }
            Store.Position p = a.positions.computeIfAbsent(st.key(), k -> {
                Store.Position np = new Store.Position();
                np.exchange = st.exchange;
                np.code = st.code;
                return np;
            });
            double cost = item.path("cost_price").asDouble(st.prevClose);
            p.cost = (p.cost * p.qty + cost * qty) / (p.qty + qty);
            p.qty += qty;
            n++;
        }
        if (n == 0) {
            throw new StubServer.Fail(10137, Lang.t("请添加要转入的股票", "Add the stocks to transfer in"));
        }
        Store.Transfer t = new Store.Transfer();
        t.id = c.store.nextId();
        t.kind = "stock";
        t.bank = c.s("traderCode");
        t.status = 1;
        a.transfers.add(t);
        return obj("isOpenAccount", 1, "isSaveStockTransfer", 1, "labelString", Lang.t("转入股票 %d 只已到账", "%d stocks transferred in").formatted(n),
                "traderList", list(obj("id", 1, "traderCode", c.s("traderCode"), "traderNameCh", c.s("traderName"), "isDisplay", 1)));
    }

    // ---- internal transfers between the securities and the virtual-asset (crypto) account ----

    static String cryptoAccount(Store.Account a) {
        return "VA" + a.fundsAccount;
    }

    /** The virtual-asset account's cash by currency: the cash of the account the crypto page shows. */
    private static Map<String, Double> cryptoCash(Store.Account a) {
        return TradeApi.virtualAccount(a).cash;
    }

    private static Store.Account cryptoHolder(StubServer.Call c) {
        Store.Account a = c.account();
        if (!a.permissions.containsKey("crypto")) {
            throw new StubServer.Fail(10137, Lang.t("尚未开立虚拟资产账户，不能内部转账", "No virtual asset account yet: no internal transfers"));
        }
        return a;
    }

    private static Object internalInfo(StubServer.Call c) {
        Store.Account a = cryptoHolder(c);
        List<Object> funds = new ArrayList<>();
        for (String cur : new String[]{"HKD", "USD"}) {
            funds.add(obj("currency", cur, "suggestedAmount", a.available(cur), "maxAmount", cryptoCash(a).getOrDefault(cur, 0.0)));
        }
        return obj("securityAccount", a.fundsAccount, "cryptoAccount", cryptoAccount(a), "fundInfoList", funds,
                "internalTransPrompt1", Lang.t("证券账户转入虚拟资产账户，1分钟内到账", "From securities to virtual assets: arrives within a minute"), "internalTransPrompt2", Lang.t("虚拟资产账户转回证券账户，1分钟内到账", "From virtual assets back to securities: arrives within a minute"));
    }

    /** Direction 1 moves cash from securities to crypto, -1 back; the amount is held until it arrives (next minute). */
    private static Object internalSubmit(StubServer.Call c) {
        Store.Account a = cryptoHolder(c);
        String cur = currency(c.s("currency"));
        double amount = c.d("amount", 0);
        boolean toCrypto = "1".equals(c.s("direction"));
        double held = toCrypto ? a.available(cur) : cryptoCash(a).getOrDefault(cur, 0.0);
        if (amount <= 0 || amount > held) {
            throw new StubServer.Fail(10137, Lang.t("可转金额不足", "Not enough cash to transfer"));
        }
        Store.Transfer t = new Store.Transfer();
        t.id = c.store.nextId();
        t.kind = "internal";
        t.currency = cur;
        t.amount = amount;
        t.method = toCrypto ? "1" : "-1";
        a.transfers.add(t);
        if (toCrypto) {
            a.freeze(cur, amount);
        } else {
            cryptoCash(a).merge(cur, -amount, Double::sum);
        }
        return null;
    }

    static void settleInternal(Store store, Store.User u, Store.Transfer t) {
        Store.Account a = u.account;
        t.status = 1;
        t.updated = System.currentTimeMillis();
        if ("1".equals(t.method)) {
            a.freeze(t.currency, -t.amount);
            a.add(t.currency, -t.amount);
            cryptoCash(a).merge(t.currency, t.amount, Double::sum);
        } else {
            a.add(t.currency, t.amount);
        }
        store.message(u, "fund", Lang.t("内部转账完成", "Internal transfer done"), TradeApi.money(t.amount) + " " + t.currency
                + ("1".equals(t.method) ? Lang.t(" 已转入虚拟资产账户", " moved to the virtual asset account") : Lang.t(" 已转回证券账户", " moved back to the securities account")));
    }

    private static Store.Transfer internal(StubServer.Call c) {
        Store.Transfer t = transfer(cryptoHolder(c), c.i("id", -1));
        if (!"internal".equals(t.kind)) {
            throw new StubServer.Fail(10305, Lang.t("记录不存在", "No such record"));
        }
        return t;
    }

    /** A transfer's state as the app codes it: 101 submitted (still cancellable), 103 arrived, 106 recalled. */
    private static final String[] INTERNAL_STATES = {"101", "103", "106"};

    private static Map<String, Object> internalRecord(Store.Transfer t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean toCrypto = "1".equals(t.method);
        // cancellable "0" offers the recall
        return obj("id", t.id % 1_000_000_000, "amount", t.amount, "currency", t.currency, "direction", t.method,
                "directionDesc", toCrypto ? Lang.t("证券账户→虚拟资产账户", "Securities → virtual assets") : Lang.t("虚拟资产账户→证券账户", "Virtual assets → securities"), "state", INTERNAL_STATES[t.status],
                "stateDesc",
                Lang.t(new String[]{"待处理", "已到账", "已撤销"}[t.status], new String[]{"Pending", "Arrived", "Recalled"}[t.status]), "cancellable", t.status == 0 ? "0" : "1",
                "applyTimeStr", f.format(new Date(t.time)), "updateTimeStr", f.format(new Date(t.updated))); // arrived or recalled at
    }

    /** Newest first, filtered by currency and state when given; nextCursor pages on from that id. */
    private static Object internalRecords(StubServer.Call c) {
        Store.Account a = cryptoHolder(c);
        List<Object> out = new ArrayList<>();
        long cursor = c.i("nextCursor", 0);
        for (int i = a.transfers.size() - 1; i >= 0; i--) {
            Store.Transfer t = a.transfers.get(i);
            if ("internal".equals(t.kind) && (c.s("currency") == null || currency(c.s("currency")).equals(t.currency))
                    && (c.s("state") == null || c.s("state").isEmpty() || c.s("state").equals(INTERNAL_STATES[t.status]))
                    && (cursor <= 0 || t.id % 1_000_000_000 < cursor)) {
                out.add(internalRecord(t));
            }
        }
        return out.subList(0, Math.min(out.size(), c.i("pageSize", 20)));
    }

    private static Object internalCancel(StubServer.Call c) {
        Store.Account a = cryptoHolder(c);
        Store.Transfer t = internal(c);
        if (t.status != 0) {
            throw new StubServer.Fail(10137, Lang.t("该转账已处理，不能撤销", "This transfer is done: it can't be cancelled"));
        }
        t.status = 2;
        t.updated = System.currentTimeMillis();
        if ("1".equals(t.method)) {
            a.freeze(t.currency, -t.amount);
        } else {
            cryptoCash(a).merge(t.currency, t.amount, Double::sum);
        }
        return null;
    }

    // ---- US deposits ----

    /** A bank linked through Plaid (its public token) is bound and verified at once. */
    private static Object plaidBank(StubServer.Call c) {
        Store.Account a = c.account();
        String token = c.s("publicToken");
        if (token == null || token.isEmpty()) {
            throw new StubServer.Fail(10201, Lang.t("银行授权失败", "The bank's authorisation failed"));
        }
        Store.Bank b = new Store.Bank();
        b.id = c.store.nextId();
        // Plaid would exchange the public token for an access token and report the real account
        // and bank. This stub calls no one. The account number and the bank both come from the
        // token's hash code, the bank being the entry at that index of reference.json "usBanks",
        // and any non-empty token is accepted and verified at once.
        b.number = String.valueOf(100000000L + Math.abs(token.hashCode()) % 900000000L);
        // the bank the client picked in Link: one of the known banks, told by the token
        com.fasterxml.jackson.databind.JsonNode known = c.store.ref.path("usBanks").path(Math.abs(token.hashCode()) % c.store.ref.path("usBanks").size());
        b.swift = known.get(0).asText();
        b.name = known.get(1).asText();
        b.accountType = "1";
        b.holder = holder(c.user());
        b.currency = "USD";
        b.region = "us";
        b.verified = true;
        a.banks.add(b);
        return bank(b);
    }

    /** The numbers of the account's verified US bank accounts. */
    private static List<String> usCards(Store.Account a) {
        List<String> cards = new ArrayList<>();
        for (Store.Bank b : a.banks) {
            if ("us".equals(b.region) && b.verified) {
                cards.add(b.number);
            }
        }
        return cards;
    }

    private static Object usDepositInfo(StubServer.Call c) {
        List<String> cards = usCards(c.account());
        if (cards.isEmpty()) {
            throw new StubServer.Fail(10176, Lang.t("请先绑定并验证美国银行账户", "Link and verify a US bank account first"));
        }
        return obj("name", holder(c.user()), "listbankcard", cards, "depositlist", Lang.t("ACH 入金通常1-3个工作日到账", "ACH deposits usually arrive in 1-3 working days"),
                "withdrawlist", Lang.t("出金将转入您绑定的美国银行账户", "Withdrawals go to your linked US bank account"));
    }

    /** ACH transfer from (type 1, credited at once) or to (type 2, held until paid out) a verified US bank account. */
    private static Object usTransfer(StubServer.Call c) {
        Store.Account a = c.account();
        double amount = c.d("transferAmount", 0);
        boolean in = !"2".equals(c.s("transferType"));
        if (!usCards(a).contains(c.s("bankAccountNo"))) {
            throw new StubServer.Fail(10176, Lang.t("请选择已验证的美国银行账户", "Choose a verified US bank account"));
        }
        if (amount <= 0 || !in && amount > a.available("USD")) {
            throw new StubServer.Fail(10137, in ? Lang.t("入金金额无效", "Invalid deposit amount") : Lang.t("可取金额不足", "Not enough cash to withdraw"));
        }
        Store.Transfer t = new Store.Transfer();
        t.id = c.store.nextId();
        t.kind = in ? "deposit" : "withdraw";
        t.currency = "USD";
        t.amount = amount;
        t.bank = "ACH";
        t.bankAccount = c.s("bankAccountNo");
        t.status = in ? 1 : 0;
        a.transfers.add(t);
        a.add("USD", in ? amount : -amount);
        return "ok";
    }

    private static Object usBanks(StubServer.Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Bank b : c.account().banks) {
            if ("us".equals(b.region)) {
                // bind_status 1 waits for its micro-deposits, 2 is bound
                out.add(obj("bindSeq", (int) (b.id % 1_000_000_000), "bankAccountName", b.holder, "bankAccountNo", b.number,
                        "bankAccountType", b.accountType, "bankAbaNo", b.swift, "bindStatus", b.verified ? "2" : "1",
                        "fundsAccount", c.account().fundsAccount));
            }
        }
        return obj("riaBindBandlist", out, "buttontype", out.isEmpty() ? 1 : 0);
    }

    /** Deposits and withdrawals; the currency as the records list numbers it (deposits 2 HKD, 3 USD; withdrawals 0 HKD, 1 USD). */
    private static Object usRecords(StubServer.Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Transfer t : c.account().transfers) {
            if ("deposit".equals(t.kind) || "withdraw".equals(t.kind)) {
                out.add(0, usRecord(t));
            }
        }
        return obj("riaTransferlist", out);
    }

    /** A deposit (type "1") or withdrawal ("2") as the US records read it: status "1" processing, "2" done, "3" failed or cancelled. */
    private static Map<String, Object> usRecord(Store.Transfer t) {
        return obj("transferId", (int) (t.id % 1_000_000_000), "transferType", "deposit".equals(t.kind) ? "1" : "2",
                "transferStatus", t.status == 0 ? "1" : t.status == 1 ? "2" : "3", "transferAmount", t.amount,
                "submittedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t.time)),
                "accountCurrencyCode", currencyCode(t.currency) - ("deposit".equals(t.kind) ? 0 : 2));
    }

    /** The deposit reminder: the sub-account to quote, and for an account without deposits yet, the first-deposit note. */
    private static Object depositMessage(StubServer.Call c) {
        Store.Account a = c.account();
        boolean deposited = a.transfers.stream().anyMatch(t -> "deposit".equals(t.kind));
        return Lang.t("请从本人名下银行账户汇款，备注填写 %s。", "Transfer from a bank account in your own name, with reference %s. ").formatted(subaccount(a))
                + (deposited ? Lang.t("出金将转入您绑定的同名银行账户。", "Withdrawals go to your linked account in the same name.")
                        : Lang.t("首笔入金到账后即可交易。", "You can trade once the first deposit arrives."));
    }

    /** When a deposit arrives: the arrival of the region asked for (deposit_from 1 mainland, 2 Hong Kong, 3 elsewhere). */
    private static Object depositTime(StubServer.Call c) {
        com.fasterxml.jackson.databind.JsonNode region = c.store.ref.path("depositRegions").path(Math.max(0, c.i("depositFrom", 2) - 1));
        String arrival = region.path("arrival").asText("T+0");
        return obj("depositTime", arrival, "depositTimeDesc", Lang.t("%s入金预计 %s 到账", "Deposits from %s arrive %s").formatted(Lang.t(region.path("name")), arrival));
    }

    /** The brokers shares can come from (reference.json "traders"), those the account has used first. */
    private static Object traders(StubServer.Call c) {
        Store.Account a = c.account();
        List<Object> used = new ArrayList<>(), others = new ArrayList<>();
        int i = 0;
        for (com.fasterxml.jackson.databind.JsonNode t : c.store.ref.path("traders")) {
            String code = t.get(0).asText();
            boolean mine = a.transfers.stream().anyMatch(x -> "stock".equals(x.kind) && code.equals(x.bank));
            (mine ? used : others).add(obj("id", ++i, "traderCode", code, "traderNameCh", Lang.t(t.get(1)), "traderNameEn", Lang.t(t.get(1)),
                    "isDisplay", 1, "sequence", i));
        }
        used.addAll(others);
        return obj("traderList", used);
    }
}
