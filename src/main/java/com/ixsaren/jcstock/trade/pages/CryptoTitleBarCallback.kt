/*
 * Title-bar toggle callback that acts only on false. It clears AppState.offlineFlag, selects the
 * bottom trade tab and stores isCryptoPage as false. It ignores true.
 */
package com.ixsaren.jcstock.trade.pages

import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.userconfig.UserConfig2

internal object CryptoTitleBarCallback : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // 虚拟币/股票切换
        if (!it) {
            AppState.offlineFlag = false
            AppState.mainActivity.selectBottomTab(AppResources.IdRes.rd_bottom_trade)
            UserConfig2.getInstance().isCryptoPage = false
        }
    }
}
