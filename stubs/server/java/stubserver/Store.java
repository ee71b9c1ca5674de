package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in's state, all in memory: stocks and their moving prices, devices, users and their
 * sessions, settings, watchlists, securities accounts (cash by currency, positions, orders,
 * deposits, withdrawals, exchanges, IPO applications, bank cards) and messages. Seeded from
 * stocks.csv; a ticker moves the prices and fills orders that the price reaches.
 */
public final class Store {

    public static final ZoneId HK = ZoneId.of("Asia/Hong_Kong");
    public static final ZoneId NY = ZoneId.of("America/New_York");

    /** One listed instrument (stock, ETF, index) or an IPO in subscription. */
    public static final class Stock {
        public String exchange, code, name, nameEn, type, currency;
        public int lot;
        /** A warrant, CBBC or option contract: its terms; its price follows the underlying. */
        public Derivative derivative;
        public double prevClose, open, high, low, last, volume, turnover;
        /** Shares (or units) outstanding; 0 for an index. */
        public double shares;
        /** Intraday points: minute of day (HHmm), price, cumulative volume. */
        public final List<double[]> minutes = new ArrayList<>();
        /** Daily bars, oldest first: yyyyMMdd, open, high, low, close, volume. */
        public final List<double[]> days = new ArrayList<>();
        /** Trades of the day, newest last: time HHmmss, price, volume, side (1 buy, 2 sell). */
        public final List<double[]> ticks = new ArrayList<>();

        public String key() {
            return exchange + ":" + code;
        }

        public double change() {
            return last - prevClose;
        }

        public double changeRate() {
            return prevClose == 0 ? 0 : (last - prevClose) * 100 / prevClose;
        }

        public boolean hk() {
            return "HKEX".equals(exchange);
        }

        public boolean us() {
            return "NASDAQ".equals(exchange) || "NYSE".equals(exchange) || "AMEX".equals(exchange);
        }

        /** Today's volume as a share of the shares outstanding ("0.34%"); none for an index. */
        public String turnoverRate() {
            return shares == 0 ? null : String.format(Locale.ROOT, "%.2f%%", volume * 100 / shares);
        }

        /** A price written to the stock's decimals, those of its price step, as the app shows it. */
        public String price(double v) {
            int decimals = Math.max(0, java.math.BigDecimal.valueOf(tick()).stripTrailingZeros().scale());
            return java.math.BigDecimal.valueOf(v).setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString();
        }

        /** The exchange's price step: HK spread table (simplified), else a cent. */
        public double tick() {
            if (!hk()) {
                return 0.01;
            }
            return last < 0.25 ? 0.001 : last < 0.5 ? 0.005 : last < 10 ? 0.01 : last < 20 ? 0.02
                    : last < 100 ? 0.05 : last < 200 ? 0.1 : last < 500 ? 0.2 : 0.5;
        }
    }

    public static final class Device {
        public String keyCode, imei, model, osVersion, pushToken;
        public long firstSeen = System.currentTimeMillis(), lastSeen = firstSeen;
    }

    public static final class User {
        public int id;
        public String userName, mobile, areaCode, email, passwordMd5, nickname, photoUrl;
        public int userType;
        public int gender;
        public long registered = System.currentTimeMillis();
        public int wrongPasswords;
        public String inviteCode;
        /** Devices bound to the account: IMEI to the time bound. */
        public final Map<String, Long> boundDevices = new LinkedHashMap<>();
        /** App settings (param_key to param_value) and their groups (param_key to param_type). */
        public final Map<String, String> config = new LinkedHashMap<>();
        public final Map<String, String> configType = new LinkedHashMap<>();
        /** Watchlist groups in display order; "all" holds every stock. */
        public final List<Group> groups = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        /** Signed agreement codes. */
        public final Map<String, Long> agreements = new LinkedHashMap<>();
        /** Level-2 and option rights: market ("hk", "us", "us_option") to expiry millis. */
        public final Map<String, Long> rights = new LinkedHashMap<>();
        /** Price warnings: stock key to its alert lines and frequency. */
        public final Map<String, Map<String, Object>> warnings = new LinkedHashMap<>();
        /** Bookmarked news, news channel order, Level-2 orders. */
        public final List<Integer> kept = new ArrayList<>();
        public final List<String> channels = new ArrayList<>();
        public final List<Map<String, Object>> lv2Orders = new ArrayList<>();
        public final List<Map<String, Object>> predictions = new ArrayList<>();
        public Account account;
    }

    public static final class Group {
        public int id;
        public String name, label;
        public boolean fixed;
        public final List<String> stocks = new ArrayList<>();
        public final List<String> pinned = new ArrayList<>();
    }

    public static final class Message {
        public int id;
        public String type, title, content;
        /** The app page the message opens (a page code of PageNavigator.openAdsPage), if any. */
        public String page;
        public long time = System.currentTimeMillis();
        public boolean read;
    }

    public static final class Position {
        public String exchange, code;
        public double qty, frozen, cost;

        public Stock stock(Store s) {
            return s.stock(exchange, code);
        }
    }

    public static final class Order {
        public long id;
        public String exchange, code, side, type, currency;
        public double price, qty, filled, avgPrice, fee;
        /** 1 pending, 2 partly filled, 3 filled, 4 cancelled, 5 rejected. */
        public int status = 1;
        public long time = System.currentTimeMillis(), updated = time;
        public String reason;
        public boolean extendedHours;
        /** Conditional orders only: trigger price and direction (1 at or above, 2 at or below). */
        public double trigger;
        public int triggerSide;
    }

    public static final class Transfer {
        public long id;
        /** deposit, withdraw, exchange, internal, stock. */
        public String kind, currency, toCurrency, bank, bankAccount, method, remark, region;
        public double amount, toAmount, rate;
        /** 0 submitted, 1 done, 2 cancelled, 3 rejected. */
        public int status;
        public long time = System.currentTimeMillis(), updated = time;
    }

    public static final class IpoApplication {
        public long id;
        public String exchange, code, currency;
        public double qty, price, amount, fee, allotted;
        /** 0 applied, 1 allotted, 2 not allotted, 3 withdrawn. */
        public int status;
        public long time = System.currentTimeMillis(), cancelled;
        public String type = "cash";
    }

    /**
     * A warrant or CBBC (kind call, put, bull, bear) or a US option contract (kind C or P) from the
     * data files, priced from its underlying: intrinsic value plus time value, per entitlement ratio.
     */
    public static final class Derivative {
        public String kind, code, name, underlying;
        public double strike, ratio, callLevel;
        /** The day's volume at the start, the share of the issue held outside the issuer (%), implied volatility (%), open interest. */
        public double volume, outstanding, iv, openInterest;
        public LocalDate expiry;
        public int issuer;

        public boolean option() {
            return "C".equals(kind) || "P".equals(kind);
        }

        /** 1 warrant, 2 CBBC (the certType the warrant list asks for). */
        public int certType() {
            return "bull".equals(kind) || "bear".equals(kind) ? 2 : 1;
        }

        public boolean up() {
            return "call".equals(kind) || "bull".equals(kind) || "C".equals(kind);
        }

        /**
         * The price at the underlying's price s; a CBBC whose call level is reached is worth nothing. A
         * warrant's time value is the at-the-money value of its implied volatility (0.4 s iv sqrt(t)).
         */
        public double price(double s) {
            double years = Math.max(1, LocalDate.now().until(expiry, java.time.temporal.ChronoUnit.DAYS)) / 365.0;
            double intrinsic = Math.max(0, up() ? s - strike : strike - s);
            if (certType() == 2) {
                return (up() ? s <= callLevel : s >= callLevel) ? 0 : round3((intrinsic + s * 0.005) / ratio);
            }
            return round3(Math.max(0.001, (intrinsic + s * (option() ? 0.03 : 0.4 * iv / 100) * Math.sqrt(years)) / ratio));
        }

        static double round3(double v) {
            return Math.round(v * 1000) / 1000.0;
        }
    }

    public static final class Bank {
        public long id;
        /** swift: the bank code (a US bank's ABA routing number); accountType: a US account's 1 checking, 2 savings. */
        public String name, number, holder, currency, region, swift, accountType;
        public boolean verified;
    }

    public static final class Account {
        public String fundsAccount, tradePasswordMd5, fingerprintKey;
        /** Given on the opening page: the holder's name and ID number, "1" a margin or "0" a cash account, derivatives allowed. */
        public String holderName, idNumber, type = "1";
        public boolean derivatives = true;
        public long opened = System.currentTimeMillis(), tradePasswordSet = opened;
        /** When the CA certificate was applied for (mainland accounts); 0 before. */
        public long caApplied;
        public int wrongTradePasswords;
        /** The step of the virtual-asset opening page reached: 2 once its risk disclosure is agreed. */
        public int cryptoStep;
        public final Map<String, Double> cash = new LinkedHashMap<>();
        public final Map<String, Double> frozen = new LinkedHashMap<>();
        public final Map<String, Position> positions = new LinkedHashMap<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Order> conditions = new ArrayList<>();
        public final List<Transfer> transfers = new ArrayList<>();
        public final List<IpoApplication> ipos = new ArrayList<>();
        public final List<Bank> banks = new ArrayList<>();
        /** Trade session tokens to their expiry. */
        public final Map<String, Long> tradeSessions = new HashMap<>();
        public final Map<String, Integer> permissions = new LinkedHashMap<>();

        public double cash(String currency) {
            return cash.getOrDefault(currency, 0.0);
        }

        public double available(String currency) {
            return cash(currency) - frozen.getOrDefault(currency, 0.0);
        }

        public void add(String currency, double amount) {
            cash.put(currency, round2(cash(currency) + amount));
        }

        public void freeze(String currency, double amount) {
            frozen.put(currency, round2(frozen.getOrDefault(currency, 0.0) + amount));
        }
    }

    /** A one-time code sent by "SMS" or e-mail; the stand-in prints it instead of sending it. */
    public static final class Code {
        public String code, purpose;
        public long time = System.currentTimeMillis();
    }

    public int httpPort, pushPort, logs;
    public PushServer push;
    final Random random = new Random(20240601L);
    public final Map<String, Stock> stocks = new LinkedHashMap<>();
    /** The lines of companies.csv (profile and earnings) by stock key. */
    public final Map<String, String[]> companies = new LinkedHashMap<>();
    /** Warrants, CBBCs and option contracts by code. */
    public final Map<String, Derivative> derivatives = new LinkedHashMap<>();
    /** The reference lists of reference.json (areas, banks, Level-2 packages, funds, rates, ads, pages ...). */
    public com.fasterxml.jackson.databind.JsonNode ref;
    public final Map<String, Device> devices = new HashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** Device (key code or IMEI) to the signed-in user id. */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** Account (phone or e-mail) to the last code sent to it. */
    public final Map<String, Code> codes = new HashMap<>();
    /** Settings of devices nobody has signed in on yet. */
    public final Map<String, User> anonymous = new HashMap<>();
    /** Uploaded and drawn pictures: their path ("/files/...") to base64 data. */
    public final Map<String, String> files = new HashMap<>();
    /** Ads by their place (adPositionSeq), each with the fields the app reads (id, picUrl, sdate, edate, href ...). */
    public final Map<String, List<Map<String, Object>>> ads = new LinkedHashMap<>();
    /** The newest build of the app on offer (internalVersion, verionName, isUpdate, forceUpdateversion, downloadUrl ...); empty while there is none. */
    public final Map<String, Object> release = new LinkedHashMap<>();
    /** Device to the captcha shown on it. */
    public final Map<String, String> captchas = new HashMap<>();
    /** News reactions: news id to its comments and bullish/bearish counts. */
    public final Map<Integer, Map<String, Object>> news = new HashMap<>();
    /** IPOs that have listed. */
    public final Map<String, String> listedIpos = new LinkedHashMap<>();
    public final long started = System.currentTimeMillis();
    /** Exchange rates to HKD. */
    public final Map<String, Double> toHkd = new LinkedHashMap<>();
    final boolean alwaysOpen = !"real".equals(System.getProperty("stub.market.hours"));
    private int nextUserId = 100001, nextGroupId = 1, nextMessageId = 1;
    private long nextId = 1000001L;
    private ScheduledExecutorService ticker;

    public static Store seeded() throws IOException {
        Store s = new Store();
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/reference.json")) {
            s.ref = StubServer.MAPPER.readTree(in);
        }
        s.ref.path("rates").fields().forEachRemaining(e -> s.toHkd.put(e.getKey(), e.getValue().asDouble()));
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/stocks.csv")) {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String header = r.readLine();
            for (String line; (line = r.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(",", -1);
                Stock st = new Stock();
                st.exchange = f[0];
                st.code = f[1];
                st.name = f[2];
                st.nameEn = f[3];
                st.type = f[4];
                st.currency = f[5];
                st.lot = Integer.parseInt(f[6]);
                st.prevClose = Double.parseDouble(f[7]);
                st.open = Double.parseDouble(f[8]);
                st.last = Double.parseDouble(f[9]);
                st.volume = Double.parseDouble(f[10]);
                st.shares = f[11].isEmpty() ? 0 : Double.parseDouble(f[11]);
                st.high = Math.max(st.open, st.last);
                st.low = Math.min(st.open, st.last);
                st.turnover = st.volume * (st.open + st.last) / 2;
                s.stocks.put(st.key(), st);
                s.history(st);
            }
        }
        for (String[] f : csv("companies.csv")) {
            s.companies.put(f[0] + ":" + f[1], f);
        }
        for (String[] f : csv("derivatives.csv")) {
            Derivative d = new Derivative();
            d.kind = f[0];
            d.code = f[1];
            d.name = f[2];
            d.underlying = f[3];
            d.strike = Double.parseDouble(f[4]);
            d.ratio = Double.parseDouble(f[5]);
            d.expiry = LocalDate.now(HK).plusDays(Long.parseLong(f[6]));
            d.issuer = Integer.parseInt(f[7]);
            d.callLevel = f[8].isEmpty() ? 0 : Double.parseDouble(f[8]);
            d.volume = Double.parseDouble(f[9]);
            d.outstanding = Double.parseDouble(f[10]);
            d.iv = f[11].isEmpty() ? 0 : Double.parseDouble(f[11]);
            s.derivatives.put(d.code, d);
        }
        // US option contracts: underlying@yyMMdd + C/P + strike, each 100 shares.
        for (String[] f : csv("options.csv")) {
            Stock under = s.stocks.get(f[0]);
            for (String days : f[2].split(";")) {
                String[] strikes = f[1].split(";");
                for (int k = 0; k < strikes.length; k++) {
                    String strike = strikes[k];
                    for (String side : new String[]{"C", "P"}) {
                        Derivative d = new Derivative();
                        d.kind = side;
                        int i = "C".equals(side) ? 0 : 1;
                        d.openInterest = Double.parseDouble(f[3].split(";")[k].split("/")[i]);
                        d.volume = Double.parseDouble(f[4].split(";")[k].split("/")[i]);
                        d.underlying = f[0];
                        d.strike = Double.parseDouble(strike);
                        d.ratio = 1;
                        d.expiry = LocalDate.now(NY).plusDays(Long.parseLong(days));
                        d.code = under.code + "@" + d.expiry.format(java.time.format.DateTimeFormatter.ofPattern("yyMMdd")) + side + strike;
                        d.name = under.code + " " + d.expiry + " " + strike + " " + ("C".equals(side) ? "Call" : "Put");
                        s.derivatives.put(d.code, d);
                    }
                }
            }
        }
        for (Derivative d : s.derivatives.values()) {
            Stock under = s.stocks.get(d.underlying);
            Stock st = new Stock();
            st.derivative = d;
            st.exchange = d.option() ? under.exchange : "HKEX";
            st.code = d.code;
            st.name = st.nameEn = d.name;
            st.type = d.option() ? "option" : d.certType() == 2 ? "cbbc" : "warrant";
            st.currency = under.currency;
            st.lot = d.option() ? 1 : 10000;
            st.prevClose = round(d.price(under.prevClose), st);
            st.open = round(d.price(under.open), st);
            st.last = round(d.price(under.last), st);
            st.volume = d.volume;
            st.high = Math.max(st.open, st.last);
            st.low = Math.min(st.open, st.last);
            st.turnover = st.volume * (st.open + st.last) / 2;
            s.stocks.put(st.key(), st);
            s.history(st);
        }
        s.startTicker();
        return s;
    }

    /** The lines of a data file beside stocks.csv, split at commas, without its header and comments. */
    static List<String[]> csv(String name) throws IOException {
        List<String[]> out = new ArrayList<>();
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/" + name)) {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            r.readLine();
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    out.add(line.split(",", -1));
                }
            }
        }
        return out;
    }

    /**
     * Once the port is known: the ads of the data file (each with a picture of its label, running
     * from an hour ago for 30 days), a plain flag picture of each deposit region, and the newest
     * release, downloadable from the stand-in.
     */
    void seedReference() {
        long now = System.currentTimeMillis();
        ref.path("ads").fields().forEachRemaining(place -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (com.fasterxml.jackson.databind.JsonNode ad : place.getValue()) {
                Map<String, Object> item = StubServer.MAPPER.convertValue(ad, LinkedHashMap.class);
                String url = "/files/ad-" + ad.path("id").asInt() + ".png"; // at the address each request comes to
                boolean fullScreen = place.getKey().equals("openingScreen"); // a phone's screen, cropped to fill it
                files.put(url, picture(ad.path("label").asText(), ad.path("color").asText("#1E5AA8"), fullScreen ? 360 : 720, fullScreen ? 720 : 360));
                item.remove("color");
                item.remove("label");
                item.put("picUrl", url);
                item.put("sdate", now - 3_600_000L);
                item.put("edate", now + 30 * 86_400_000L);
                list.add(item);
            }
            ads.put(place.getKey(), list);
        });
        for (com.fasterxml.jackson.databind.JsonNode region : ref.path("depositRegions")) {
            String url = "/files/flag-" + region.path("region").asText() + ".png";
            files.put(url, picture("", region.path("flag").asText(), 720, 360));
            ((com.fasterxml.jackson.databind.node.ObjectNode) region).put("logo", url);
        }
        Map<String, Object> newest = StubServer.MAPPER.convertValue(ref.path("release"), LinkedHashMap.class);
        String apk = "/files/" + newest.remove("file");
        files.put(apk, java.util.Base64.getEncoder().encodeToString(("stand-in build " + newest.get("verionName")).getBytes(StandardCharsets.UTF_8)));
        newest.put("downloadUrl", apk);
        release.putAll(newest);
    }

    /**
     * A picture of that size in the colour given, with the text (Latin letters: the fonts here) written across it,
     * a word a line where it is upright (PNG, base64).
     */
    static String picture(String text, String color, int width, int height) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.decode(color));
        g.fillRect(0, 0, width, height);
        g.setColor(java.awt.Color.WHITE);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 44));
        String[] lines = width < height ? text.split(" ") : new String[] {text};
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 40, height / 2 + 20 + (i - lines.length / 2) * 56);
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    // ---- prices ----

    public Stock stock(String exchange, String code) {
        if (code == null) {
            return null;
        }
        Stock st = stocks.get(exchange + ":" + code);
        if (st != null) {
            return st;
        }
        for (Stock s : stocks.values()) {
            if (s.code.equalsIgnoreCase(code) && (exchange == null || exchange.isEmpty()
                    || sameMarket(exchange, s))) {
                return s;
            }
        }
        return null;
    }

    /** The app names markets HK/US/HS/A as well as by exchange code, alone or as a list ("HK,US,A,CC"). */
    static boolean sameMarket(String market, Stock s) {
        if (market.contains(",")) {
            for (String one : market.split(",")) {
                if (!one.trim().isEmpty() && sameMarket(one.trim(), s)) {
                    return true;
                }
            }
            return false;
        }
        switch (market.toUpperCase(Locale.ROOT)) {
            case "HK":
            case "HKEX":
                return s.hk();
            case "US":
                return s.us();
            case "HS":
            case "A":
            case "CN":
                return "SESH".equals(s.exchange) || "SESZ".equals(s.exchange);
            case "CC":
                return "CRYPTO".equals(s.exchange);
            default:
                return market.equalsIgnoreCase(s.exchange);
        }
    }

    public List<Stock> market(String market, String type) {
        List<Stock> out = new ArrayList<>();
        for (Stock s : stocks.values()) {
            if ((market == null || sameMarket(market, s)) && (type == null || type.equals(s.type))) {
                out.add(s);
            }
        }
        return out;
    }

    /** Whether the stock's market trades now (always, unless -Dstub.market.hours=real). */
    public boolean trading(Stock s) {
        if (alwaysOpen) {
            return true;
        }
        ZonedDateTime now = ZonedDateTime.now(s.us() ? NY : HK);
        if (now.getDayOfWeek() == DayOfWeek.SATURDAY || now.getDayOfWeek() == DayOfWeek.SUNDAY) {
            return false;
        }
        LocalTime t = now.toLocalTime();
        if (s.us()) {
            return !t.isBefore(LocalTime.of(9, 30)) && t.isBefore(LocalTime.of(16, 0));
        }
        return !t.isBefore(LocalTime.of(9, 30)) && t.isBefore(LocalTime.of(16, 0))
                && !(t.isAfter(LocalTime.of(12, 0)) && t.isBefore(LocalTime.of(13, 0)));
    }

    /** 250 past trading days ending at the previous close, and today's minutes up to now. */
    private void history(Stock st) {
        Random r = new Random(st.key().hashCode());
        LocalDate day = LocalDate.now(st.us() ? NY : HK).minusDays(1);
        double close = st.prevClose;
        List<double[]> back = new ArrayList<>();
        while (back.size() < 250) {
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
                double open = close * (1 + (r.nextGaussian() * 0.012));
                double high = Math.max(open, close) * (1 + r.nextDouble() * 0.01);
                double low = Math.min(open, close) * (1 - r.nextDouble() * 0.01);
                double vol = Math.round(st.volume * (0.6 + r.nextDouble() * 0.8));
                back.add(new double[]{day.getYear() * 10000 + day.getMonthValue() * 100 + day.getDayOfMonth(),
                        round(open, st), round(high, st), round(low, st), round(close, st), vol});
                close = open * (1 + r.nextGaussian() * 0.004);
            }
            day = day.minusDays(1);
        }
        for (int i = back.size() - 1; i >= 0; i--) {
            st.days.add(back.get(i));
        }
        // Today's minutes from the open to the current price.
        int minutes = st.us() ? 390 : 330;
        int done = Math.max(2, minutes / 2);
        double cum = 0;
        for (int m = 0; m < done; m++) {
            double p = st.open + (st.last - st.open) * m / (done - 1) + r.nextGaussian() * st.last * 0.001;
            p = round(p, st);
            cum += st.volume / done;
            st.minutes.add(new double[]{minuteOfSession(st, m), p, Math.round(cum)});
            st.high = Math.max(st.high, p);
            st.low = Math.min(st.low, p);
        }
    }

    /** HHmm of the m-th trading minute of the stock's session. */
    static int minuteOfSession(Stock st, int m) {
        int start = 9 * 60 + 30 + m;
        if (st.hk() && start >= 12 * 60) {
            start += 60;
        }
        return (start / 60) * 100 + start % 60;
    }

    static double round(double price, Stock st) {
        double tick = st.tick();
        return Math.round(Math.max(tick, price) / tick) * tick;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private void startTicker() {
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-ticker");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(this::tick, 3, 3, TimeUnit.SECONDS);
    }

    /** One market step: every trading stock moves, trades, and resting orders it reaches fill. */
    synchronized void tick() {
        for (Stock st : stocks.values()) {
            if ("ipo".equals(st.type) || !trading(st)) {
                continue;
            }
            double p = round(st.derivative != null ? st.derivative.price(stocks.get(st.derivative.underlying).last)
                    : st.last * (1 + random.nextGaussian() * 0.0015), st);
            double vol = st.lot * (1 + random.nextInt(20));
            st.last = p;
            st.high = Math.max(st.high, p);
            st.low = Math.min(st.low, p);
            st.volume += vol;
            st.turnover += vol * p;
            ZonedDateTime now = ZonedDateTime.now(st.us() ? NY : HK);
            int hhmm = now.getHour() * 100 + now.getMinute();
            st.ticks.add(new double[]{hhmm * 100 + now.getSecond(), p, vol, random.nextBoolean() ? 1 : 2});
            if (st.ticks.size() > 500) {
                st.ticks.remove(0);
            }
            double[] lastMinute = st.minutes.isEmpty() ? null : st.minutes.get(st.minutes.size() - 1);
            if (lastMinute != null && lastMinute[0] == hhmm) {
                lastMinute[1] = p;
                lastMinute[2] = st.volume;
            } else if (st.minutes.size() < 400) {
                st.minutes.add(new double[]{hhmm, p, st.volume});
            }
            if (push != null) {
                push.quoteChanged(st);
            }
        }
        WatchlistApi.checkWarnings(this);
        MoneyApi.settle(this);
        IpoApi.allot(this);
        for (User u : users.values()) {
            if (u.account != null) {
                TradeApi.match(this, u, u.account);
            }
        }
    }

    // ---- devices, users, sessions ----

    public Device device(String keyOrImei) {
        if (keyOrImei == null) {
            return null;
        }
        Device d = devices.get(keyOrImei);
        if (d != null) {
            return d;
        }
        for (Device dv : devices.values()) {
            if (keyOrImei.equals(dv.imei)) {
                return dv;
            }
        }
        return null;
    }

    public Device registerDevice(String imei) {
        Device d = device(imei);
        if (d == null) {
            d = new Device();
            d.imei = imei;
            d.keyCode = md5("device" + imei + nextId()).substring(0, 24);
            devices.put(d.keyCode, d);
        }
        d.lastSeen = System.currentTimeMillis();
        return d;
    }

    /** The user signed in on the request's device; failing that, a valid signed header. */
    User userFor(StubServer.Call c) {
        for (String key : new String[]{c.h("keyCode"), c.h("imei")}) {
            if (key != null && !key.isEmpty()) {
                Integer id = sessions.get(key);
                if (id != null) {
                    return users.get(id);
                }
            }
        }
        // A header signed with the password: authCode = MD5(userName + MD5(password) + systemTime).
        User u = findUser(c.h("userName"), c.h("areaCode"));
        String auth = c.h("authCode");
        if (u != null && auth != null && auth.equalsIgnoreCase(md5(u.userName + u.passwordMd5 + c.h("systemTime")))) {
            return u;
        }
        return null;
    }

    public User findUser(String account, String areaCode) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (account.equalsIgnoreCase(u.userName) || account.equals(u.mobile) && (areaCode == null
                    || areaCode.isEmpty() || areaCode.equals(u.areaCode)) || account.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    public void signIn(StubServer.Call c, User u) {
        String device = c.device();
        // One device per account: a session on another device ends and is told so by push.
        List<String> others = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sessions.entrySet()) {
            if (e.getValue() == u.id && !e.getKey().equals(device) && !e.getKey().equals(c.h("imei"))) {
                others.add(e.getKey());
            }
        }
        for (String other : others) {
            sessions.remove(other);
            if (push != null) {
                push.kick(other, Lang.t("您的账号已在其他设备登录", "Your account has logged in on another device"));
            }
        }
        if (device != null) {
            sessions.put(device, u.id);
        }
        if (c.h("imei") != null) {
            sessions.put(c.h("imei"), u.id);
        }
    }

    public void signOut(StubServer.Call c) {
        sessions.remove(c.h("keyCode") == null ? "" : c.h("keyCode"));
        sessions.remove(c.h("imei") == null ? "" : c.h("imei"));
    }

    public User newUser() {
        User u = new User();
        u.id = nextUserId++;
        users.put(u.id, u);
        Group all = group(u, "全部", "all", true);
        group(u, "港股", "hk", true);
        group(u, "美股", "us", true);
        group(u, "沪深", "hs", true);
        for (String key : new String[]{"HKEX:00700", "NASDAQ:AAPL"}) {
            if (stocks.containsKey(key)) {
                WatchlistApi.add(this, u, all, stocks.get(key));
            }
        }
        return u;
    }

    /** A market's name (hk, us, hs; else all markets), as the fixed watchlist groups and news channels show it. */
    static String marketName(String market) {
        switch (market.toLowerCase(Locale.ROOT)) {
            case "hk":
                return Lang.t("港股", "HK stocks");
            case "us":
                return Lang.t("美股", "US stocks");
            case "hs":
                return Lang.t("沪深", "A-shares");
            default:
                return Lang.t("全部", "All");
        }
    }

    public Group group(User u, String name, String label, boolean fixed) {
        Group g = new Group();
        g.id = nextGroupId++;
        g.name = name;
        g.label = label;
        g.fixed = fixed;
        u.groups.add(g);
        return g;
    }

    /** Opens the user's securities account: cash in HKD, USD and CNH, the login password for trading. */
    public Account openAccount(User u) {
        Account a = new Account();
        a.fundsAccount = String.valueOf(8000000 + u.id % 1000000);
        a.tradePasswordMd5 = u.passwordMd5;
        a.cash.put("HKD", 0.0);
        a.cash.put("USD", 0.0);
        a.cash.put("CNH", 0.0);
        a.permissions.put("HK", 1);
        a.permissions.put("US", 1);
        u.account = a;
        return a;
    }

    public Message message(User u, String type, String title, String content) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.type = type;
        m.title = title;
        m.content = content;
        u.messages.add(m);
        return m;
    }

    /** Makes and "sends" a one-time code: printed on the console, kept for checking. */
    public String sendCode(String account, String purpose) {
        Code c = new Code();
        c.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        c.purpose = purpose;
        codes.put(account, c);
        System.out.println("[stand-in] code for " + account + " (" + purpose + "): " + c.code);
        return c.code;
    }

    /** Checks a code sent to the account within 10 minutes. */
    public boolean checkCode(String account, String code) {
        Code c = account == null ? null : codes.get(account);
        return c != null && code != null && c.code.equals(code.trim())
                && System.currentTimeMillis() - c.time < 10 * 60 * 1000;
    }

    public String lastCode(String account) {
        Code c = codes.get(account);
        return c == null ? null : c.code;
    }

    public long nextId() {
        return nextId++;
    }

    public double rate(String from, String to) {
        return toHkd.getOrDefault(from, 1.0) / toHkd.getOrDefault(to, 1.0);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
