package provider;

import androidx.annotation.NonNull;

import com.ixsaren.jcstock.module.Constant;

/**
 * A trade list page (holdings, today's orders, conditional orders) that opens a row action popup:
 * it gives the popup's height and says whether it serves the stock or the crypto account.
 */
public interface HeightProvider {

    int getPopupHeight();

    @NonNull
    Constant.StockTradeType getStockTradeType();

    void setStockTradeType(@NonNull Constant.StockTradeType type);
}
