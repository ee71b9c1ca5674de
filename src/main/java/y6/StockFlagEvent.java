package y6;

/**
 * Posted when a stock's watchlist flag changes (added to or removed from the watchlist), so the
 * search results can redraw their add/remove marks.
 */
public class StockFlagEvent {
    private final String code;
    private final String exchange;
    private final boolean optional;

    public StockFlagEvent(String code, String exchange, boolean optional) {
        this.code = code;
        this.exchange = exchange;
        this.optional = optional;
    }

    public String getCode() {
        return code;
    }

    public String getExchange() {
        return exchange;
    }

    public boolean isOptional() {
        return optional;
    }
}
