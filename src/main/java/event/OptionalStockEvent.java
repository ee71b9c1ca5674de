package event;

import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag;

/**
 * Posted when a stock was added to or removed from the watchlist on its detail page.
 */
public class OptionalStockEvent {
    public final OptionalStockWithFlag stock;

    public OptionalStockEvent(OptionalStockWithFlag stock) {
        this.stock = stock;
    }
}
