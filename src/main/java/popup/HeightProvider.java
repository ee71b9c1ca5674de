package popup;

import androidx.annotation.NonNull;

import com.ixsaren.jcstock.module.Constant;

/**
 * A page that tells its order popup how tall it may be, and whether it serves the stock or the
 * crypto account.
 */
public interface HeightProvider {
    int getPopupHeight();

    @NonNull
    Constant.StockTradeType getStockTradeType();

    void setStockTradeType(@NonNull Constant.StockTradeType type);

    /** Whether the page's rows can be picked; none by default. */
    default boolean isSelectable() {
        return false;
    }
}
