package event;

import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;

import java.util.List;

/**
 * Posted when the stocks of a watchlist label changed on another page.
 */
public class LabelChangeEvent {
    public final List<OptionalStockBasicInfo> stocks;
    public final String label;

    public LabelChangeEvent(List<OptionalStockBasicInfo> stocks, String label) {
        this.stocks = stocks;
        this.label = label;
    }
}
