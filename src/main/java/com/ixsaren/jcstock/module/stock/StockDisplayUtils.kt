/*
 * Stateless helpers on the DisplayHelper companion that the stock screens call. One group decides
 * quote delay, Level-2 entitlement, market-open state and tip staleness from an item's exchange,
 * reading flags from AppState and times from AppSession. refreshMarketData and isDataStale branch
 * the same way on US option, US and HK items. Other helpers turn codes into display text from
 * string resources, draw laid-out views into bitmaps, read device properties by reflection and
 * replace a watchlist row through ORMLite.
 */
package com.ixsaren.jcstock.module.stock

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.collection.LruCache
import androidx.recyclerview.widget.RecyclerView
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.DeleteBuilder
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag
import com.ixsaren.jcstock.busi.POJO.StockInfo
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.StockViewUtils

/**
 * 股票展示工具辅助类，解决资源加载、系统属性读取、图片工具等通用问题。
 */
class StockDisplayUtils {

    /**
     * 展示辅助类。
     */
    companion object DisplayHelper {

        /**
         * Calls the hidden static SystemProperties.get(String) by reflection. An empty result or
         * any thrown error, such as a missing class or denied access, returns defValue, so callers
         * never see an exception.
         */
        @SuppressLint("PrivateApi")
        private fun getSystemProperty(key: String, defValue: String): String {
            return try {
                val clazz = Class.forName("android.os.SystemProperties")
                val method = clazz.getDeclaredMethod("get", String::class.java)
                val result = method.invoke(clazz, key) as String
                if (!TextUtils.isEmpty(result)) result else defValue
            } catch (e: Throwable) {
                e.printStackTrace()
                defValue
            }
        }

        /**
         * Enables the decor view's drawing cache and returns it. The cache stays enabled
         * afterwards, and the result can be null if no cache could be built.
         */
        fun captureActivity(activity: Activity): Bitmap? {
            activity.window.decorView.isDrawingCacheEnabled = true
            return activity.window.decorView.drawingCache
        }

        /**
         * Measures the view exactly at its current size and lays it out at its current x/y. It
         * then builds a bitmap from the cache before the cache is disabled and destroyed. A zero
         * width or height makes createBitmap throw.
         */
        fun captureView(view: View): Bitmap? {
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(view.x.toInt(), view.y.toInt(), view.x.toInt() + view.measuredWidth, view.y.toInt() + view.measuredHeight)
            val bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)
            view.isDrawingCacheEnabled = false
            view.destroyDrawingCache()
            return bitmap
        }

        /**
         * A US item is delayed unless the matching flag is true: cachedTopTip for options,
         * cachedPushOn otherwise, where null counts as false. HK uses the item's is_delay(), and
         * every other exchange is never delayed.
         */
        fun isDelayed(optionalStock: OptionalStockBasicInfo): Boolean {
            var isDelayed = false
            if (AppSession.isUsCode(optionalStock.stockInfo?.exchange)) {
                val isOption = StockViewUtils.isOptionInfo(optionalStock)
                val isPermission = if (isOption) {
                    AppState.cachedTopTip == true
                } else {
                    AppState.cachedPushOn == true
                }
                isDelayed = !isPermission
            } else if (AppSession.isHkCode(optionalStock.stockInfo?.exchange)) {
                isDelayed = optionalStock.is_delay()
            }
            return isDelayed
        }

        /**
         * Maps the codes "1", "2" and "3" to the pre-market, intraday and after-market strings.
         * Null or any other code gives "".
         */
        fun getSessionName(session: String?): String {
            if (session != null) {
                when (session) {
                    "1" -> return ResourceUtils.getString2(R.string.str_premarket)
                    "2" -> return ResourceUtils.getString2(R.string.str_intraday)
                    "3" -> return ResourceUtils.getString2(R.string.str_aftermarket)
                }
            }
            return ""
        }

        /**
         * 获取字符串的货币名称。
         */
        @JvmStatic
        fun getCurrencyName(currency: String?): String {
            // Null becomes "". A code outside the eight listed ones, such as "CHF", is returned as
            // given rather than translated.
            var simpleName = currency ?: ""
            if (TextUtils.isEmpty(currency)) return simpleName
            when (currency) {
                "USD" -> simpleName = ResourceUtils.getString2(R.string.str_currency_usd)
                "HKD" -> simpleName = ResourceUtils.getString2(R.string.str_currency_hkd)
                "CNY" -> simpleName = ResourceUtils.getString2(R.string.str_currency_cny)
                "EUR" -> simpleName = ResourceUtils.getString2(R.string.str_currency_eur)
                "JPY" -> simpleName = ResourceUtils.getString2(R.string.str_currency_jpy)
                "GBP" -> simpleName = ResourceUtils.getString2(R.string.str_currency_gbp)
                "AUD" -> simpleName = ResourceUtils.getString2(R.string.str_currency_aud)
                "SGD" -> simpleName = ResourceUtils.getString2(R.string.str_currency_sgd)
            }
            return simpleName
        }

        /**
         * Unlike getCurrencyName, an unlisted or empty code gives "", for example "CHF" gives "".
         * HKD and JPY get "HK$" and "JPY¥", which differ from the USD and CNY symbols.
         */
        fun getCurrencySymbol(currency: String?): String {
            var result = ""
            if (TextUtils.isEmpty(currency)) return result
            when (currency) {
                "USD" -> result = "$"
                "HKD" -> result = "HK$"
                "CNY" -> result = "¥"
                "EUR" -> result = "€"
                "JPY" -> result = "JPY¥"
                "GBP" -> result = "£"
                "AUD" -> result = "A$"
                "SGD" -> result = "S$"
            }
            return result
        }

        /**
         * Only null is replaced by the placeholder string, so an empty string comes back
         * unchanged.
         */
        fun orNullText(value: String?): String {
            return value ?: ResourceUtils.getString2(R.string.str_null)
        }

        fun getPlatformVersion(): String {
            return getSystemProperty("hw_sc.build.platform.version", "")
        }

        /**
         * An exchange that is neither HK nor US counts as open. A null stockInfo is tested as the
         * exchange "".
         */
        fun isMarketOpen(stockInfo: StockInfo?): Boolean {
            var ret = true
            if (AppSession.isHkCode(stockInfo?.exchange ?: "")) {
                ret = AppState.isStockTradingAvailable()
            } else if (AppSession.isUsCode(stockInfo?.exchange ?: "")) {
                ret = if (StockViewUtils.isOptionStock(stockInfo)) AppState.isMarginAvailable() else AppState.isOptionAvailable()
            }
            return ret
        }

        /**
         * Null counts as zero, and only strictly positive values get "+". So 2.5 gives "+", while
         * 0.0 and -1.2 give "".
         */
        fun getSignPrefix(value: Double?): String {
            return if ((value ?: 0.toDouble()) > 0) "+" else ""
        }

        /**
         * Matching is exact and case-sensitive. "HKEX" or "HK" picks the HK label, and "NASDAQ",
         * "NYSE" or "US" picks the US label. Anything else, including "hk", keeps the generic
         * label.
         */
        fun getMoneyLabel(exchange: String): String {
            var moneyLabel = ResourceUtils.getString2(R.string.str_money)
            if (TextUtils.equals(exchange, "HKEX") || TextUtils.equals(exchange, "HK")) {
                moneyLabel = ResourceUtils.getString2(R.string.str_money_hk)
            } else if (TextUtils.equals(exchange, "NASDAQ") || TextUtils.equals(exchange, "NYSE") || TextUtils.equals(exchange, "US")) {
                moneyLabel = ResourceUtils.getString2(R.string.str_money_us)
            }
            return moneyLabel
        }

        /**
         * The height is the sum of the attached children only, so items scrolled out of view are
         * left out. For example, children of 100, 120 and 80 px give a 300 px bitmap. With no
         * children the height is 0 and createBitmap throws. Only a ColorDrawable background is
         * painted under the list.
         */
        fun captureRecyclerView(recyclerView: RecyclerView, background: Drawable): Bitmap {
            recyclerView.scrollTo(0, 0)
            recyclerView.scrollTo(0, 0)
            recyclerView.postInvalidateOnAnimation()
            val childCount = recyclerView.childCount
            var totalHeight = 0
            for (i in 0 until childCount) {
                LogUtils.v("RecyclerView", "childCount" + i + " 实际高度:" + totalHeight)
                totalHeight += recyclerView.getChildAt(i).height
            }
            LogUtils.v("RecyclerView", "实际高度:$totalHeight")
            LogUtils.v("RecyclerView", " 高度:" + recyclerView.height)
            val bitmap = Bitmap.createBitmap(recyclerView.width, totalHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            if (background is ColorDrawable) {
                // 绘制背景颜色
                canvas.drawColor(background.color)
            }
            recyclerView.draw(canvas)
            return bitmap
        }

        /**
         * Returns false while isMarketOpen reports open. Otherwise it compares the current time
         * with the matching tips-closed time from AppSession, for US options, other US items and
         * HK items. Other exchanges are never stale.
         */
        fun isDataStale(marketBean: MarketBean): Boolean {
            val isOpen = isMarketOpen(marketBean.stockInfo)
            if (isOpen) {
                return false
            }
            var checkTime: Long
            if (AppSession.isUsCode(marketBean.exchange)) {
                checkTime = if (StockViewUtils.isOptionBean(marketBean)) {
                    AppSession.getInstance().getUsOptionTipsClosedTime()
                } else {
                    AppSession.getInstance().getUsLevel2TipsClosedTime()
                }
            } else if (AppSession.isHkCode(marketBean.exchange)) {
                // For an HK item with lastTime 1, the function returns false from inside the if
                // expression, so checkTime is never assigned on that path.
                checkTime = if (marketBean.lastTime == 1) {
                    return false
                } else {
                    AppSession.getInstance().getHkLevel2TipsClosedTime()
                }
            } else {
                return false
            }
            val currentTime = System.currentTimeMillis()
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, which still fits in an Int before it is
            // compared with the Long difference. A closed time 25 h ago gives true, and one 23 h
            // ago gives false.
            return (currentTime - checkTime) > 24 * 60 * 60 * 1000
        }

        /**
         * The tests run in order (SH, SZ, HK, US), so the first AppSession match wins. Null gives
         * "", and an unrecognised exchange is returned as is, for example "LSE" gives "LSE".
         */
        fun getExchangeSuffix(exchange: String?): String {
            if (exchange == null) return ""
            return when {
                AppSession.isSeshCode(exchange) -> ".SH"
                AppSession.isSeszCode(exchange) -> ".SZ"
                AppSession.isHkCode(exchange) -> ".HK"
                AppSession.isUsCode(exchange) -> ".US"
                else -> exchange
            }
        }

        /**
         * Works like captureRecyclerView but uses ARGB_8888 and paints no background. The height
         * is the sum of the child heights, so margins and padding are not counted. A group with no
         * children makes createBitmap throw.
         */
        fun captureViewGroup(viewGroup: ViewGroup): Bitmap {
            var totalHeight = 0
            for (i in 0 until viewGroup.childCount) {
                totalHeight += viewGroup.getChildAt(i).height
            }
            LogUtils.v("ViewGroup", "实际高度:$totalHeight")
            LogUtils.v("ViewGroup", " 高度:" + viewGroup.height)
            val bitmap = Bitmap.createBitmap(viewGroup.width, totalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            viewGroup.draw(canvas)
            return bitmap
        }

        /**
         * Calls com.huawei.system.BuildEx.getOsBrand() by reflection and is true only when the
         * result equals "Harmony" in any letter case. A missing class or any error gives false.
         */
        fun isHarmonyOs(): Boolean {
            var isHarmonyOs = false
            try {
                val buildExClass = Class.forName("com.huawei.system.BuildEx")
                val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
                isHarmonyOs = "Harmony".equals(osBrand?.toString(), ignoreCase = true)
            } catch (ignore: Throwable) {
            }
            return isHarmonyOs
        }

        /**
         * A themeResId of 0 is replaced by the context theme's datePickerDialogTheme attribute,
         * and stays 0 if the theme does not resolve it. Non-zero ids are returned untouched.
         */
        @StyleRes
        fun resolveThemeResource(context: Context, @StyleRes themeResId: Int): Int {
            var themeResId = themeResId
            if (0 == themeResId) {
                val outValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.datePickerDialogTheme, outValue, true)
                themeResId = outValue.resourceId
            }
            return themeResId
        }

        /**
         * Replaces the row keyed by the current user id, code and exchange: matching rows are
         * deleted, then info is stamped with the user id and inserted. Exceptions are only logged,
         * so a failure after the delete can leave no row.
         */
        fun saveOptionalStock(info: OptionalStockWithFlag) {
            try {
                val dao: Dao<OptionalStockWithFlag, Int> = AppSession.getInstance().dbHelper.getOptionalStockRuntimeDao()
                val delBuilder: DeleteBuilder<OptionalStockWithFlag, Int> = dao.deleteBuilder()
                delBuilder.where().eq("userid", AppSession.getInstance().getUserId2()).and()
                        .eq("code", info.code).and()
                        .eq("exchange", info.exchange)
                delBuilder.delete()
                info.userid = AppSession.getInstance().getUserId2()
                dao.create(info)
            } catch (e: Exception) {
                LogUtils.throwable(e)
            }
        }

        /**
         * Whether the user holds Level-2 quotes for the stock's market; US options have their own
         * entitlement.
         */
        @JvmStatic
        fun isLevel2(stockInfo: StockInfo?): Boolean {
            val exchange = stockInfo?.exchange
            return if (AppSession.isHkCode(exchange)) {
                AppState.hasHkLevel2()
            } else if (AppSession.isUsCode(exchange)) {
                // A US item counts as an option only when is_option equals 1. A null stockInfo
                // passes a null exchange to the checks.
                if (stockInfo?.is_option == 1) AppState.hasUsOptionLevel2() else AppState.hasUsLevel2()
            } else {
                AppState.hasOtherLevel2()
            }
        }

        /**
         * Takes the same US option, US and HK branches as isDataStale and calls the matching mark
         * method. Other exchanges change nothing.
         */
        fun refreshMarketData(marketBean: MarketBean) {
            if (AppSession.isUsCode(marketBean.exchange)) {
                if (StockViewUtils.isOptionBean(marketBean)) {
                    AppSession.getInstance().markUsOptionTipsClosed()
                } else {
                    AppSession.getInstance().markUsLevel2TipsClosed()
                }
            } else if (AppSession.isHkCode(marketBean.exchange)) {
                AppSession.getInstance().markHkLevel2TipsClosed()
            }
        }

        /**
         * Draws every adapter item, not just the visible ones, and returns null when there is no
         * adapter. Each position gets a fresh holder, is bound, measured at the list width with
         * unspecified height, laid out, and its cache is kept by index.
         */
        fun captureFullList(recyclerView: RecyclerView): Bitmap? {
            var bitmap: Bitmap? = null
            (recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.apply {
                val itemCount = itemCount
                val paint = Paint()
                val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
                val cacheSize = maxMemory / 8
                val imageCache = LruCache<String, Bitmap>(cacheSize)

                var totalHeight = 0
                for (i in 0 until itemCount) {
                    val viewHolder = createViewHolder(recyclerView, getItemViewType(i))
                    onBindViewHolder(viewHolder, i)

                    viewHolder.itemView.measure(
                            View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    viewHolder.itemView.layout(0, 0, viewHolder.itemView.measuredWidth, viewHolder.itemView.measuredHeight)
                    viewHolder.itemView.isDrawingCacheEnabled = true
                    viewHolder.itemView.buildDrawingCache()
                    val drawingCache = viewHolder.itemView.drawingCache
                    if (drawingCache != null) {
                        imageCache.put(i.toString(), drawingCache)
                    }
                    totalHeight += viewHolder.itemView.measuredHeight
                }
                // The summed measured heights set the bitmap height, for example 60, 60 and 90 px
                // give 210 px. Zero items make createBitmap throw. An item with a null cache still
                // adds height but is not drawn.
                bitmap = Bitmap.createBitmap(recyclerView.measuredWidth, totalHeight, Bitmap.Config.ARGB_8888)
                val bigCanvas = Canvas(bitmap!!)

                val background = recyclerView.background
                if (background is ColorDrawable) {
                    bigCanvas.drawColor(background.color)
                }

                var top = 0
                var itemBitmap: Bitmap?
                for (i in 0 until itemCount) {
                    itemBitmap = imageCache[i.toString()]
                    if (itemBitmap != null) {
                        bigCanvas.drawBitmap(itemBitmap, 0f, top.toFloat(), paint)
                        top += itemBitmap.height
                        itemBitmap.recycle()
                    }
                }
            }
            return bitmap
        }
    }
}
