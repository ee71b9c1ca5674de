package event;

import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;

import java.util.List;

/**
 * The watchlist's stocks, sent to the editor in answer to InitEvent.
 */
public class SelectedStocksEvent {
    public final List<OptionalStockBasicInfo> stocks;

    public SelectedStocksEvent(List<OptionalStockBasicInfo> stocks) {
        this.stocks = stocks;
    }
}
