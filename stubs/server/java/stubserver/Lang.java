package stubserver;

/**
 * The stand-in's own words (refusals, statuses, messages, page texts) in the user's language: the
 * one the user saved at /layout/setAppConfig (item "language": zh_CN or en_US), else the app's
 * default, English (the app's language on a phone not set to Chinese). The user is the one signed
 * in, else the one the request names (a log-in), else the device's settings. Data-file names of
 * stocks stay as they are.
 */
final class Lang {

    /** The language of the request being answered on this thread: true for English. */
    private static final ThreadLocal<Boolean> ENGLISH = ThreadLocal.withInitial(() -> true);

    private Lang() {
    }

    /** The words in the language of the request being answered. */
    static String t(String zh, String en) {
        return ENGLISH.get() ? en : zh;
    }

    /** A text of reference.json: its [Chinese, English] pair, or one text for both. */
    static String t(com.fasterxml.jackson.databind.JsonNode text) {
        return text.isArray() ? t(text.path(0).asText(), text.path(1).asText()) : text.asText();
    }

    static boolean english(Store.User u) {
        String saved = u == null ? null : u.config.get("language");
        return saved == null || !saved.startsWith("zh");
    }

    /** Answers the call in its user's language. */
    static void use(StubServer.Call c) {
        Store.User u = c.userOrNull();
        if (u == null) {
            u = c.store.findUser(c.h("userName"), c.h("areaCode"));
        }
        use(u != null ? u : c.store.anonymous.get(String.valueOf(c.device())));
    }

    /** Words from here on, on this thread, in the user's language (a fill or settlement of theirs; their push). */
    static void use(Store.User u) {
        ENGLISH.set(english(u));
    }
}
