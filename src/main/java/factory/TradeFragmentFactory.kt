package factory

import androidx.fragment.app.Fragment
import com.ixsaren.jcstock.module.Constant
import com.ixsaren.jcstock.trade.pages.DailyOrdersFragment
import com.ixsaren.jcstock.trade.pages.HkPositionListFragment

/**
 * Builds the two pages of the trade tabs: holdings and today's orders, each told whether it
 * serves the stock or the crypto account.
 */
object TradeFragmentFactory {

    fun createPositionFragment(stockTradeType: Constant.StockTradeType): Fragment {
        val fragment = HkPositionListFragment()
        fragment.setStockTradeType(stockTradeType)
        return fragment
    }

    fun createOrderFragment(stockTradeType: Constant.StockTradeType): Fragment {
        val fragment = DailyOrdersFragment()
        fragment.setStockTradeType(stockTradeType)
        return fragment
    }
}
