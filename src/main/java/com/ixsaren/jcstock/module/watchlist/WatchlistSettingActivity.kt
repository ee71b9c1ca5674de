/*
 * Settings screen for three watchlist switches and a stock code setting view. loadSettings reads
 * each switch from AppSession, draws its icon and gives it a tap handler. The handler flips the
 * field, redraws the icon and calls saveSettings, which writes all three values back at once. The
 * back button, the back key and onClick all set RESULT_OK before finishing.
 */
package com.ixsaren.jcstock.module.watchlist

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.binding.ActivityWatchlistSettingBinding
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.view.StockCodeSettingLayout

class WatchlistSettingActivity : JCFragmentActivity(), View.OnClickListener {
    /**
     * These defaults are overwritten from AppSession in loadSettings before any tap can change
     * them.
     */
    var optionFirst: Boolean = false
    var optionSecond: Boolean = true
    var optionThird: Boolean = true

    lateinit var binding: ActivityWatchlistSettingBinding
    override fun onSuccessMessage(msg: TMessage) {
        val requestId = msg.arg1
    }

    override fun onKickOff(msg: TMessage) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWatchlistSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        loadSettings()
    }

    /**
     * 初始化设置项列表
     */
    fun loadSettings() {
        //顶部栏
        setupHeader()
        optionFirst=AppSession.getInstance().isAutoSorting
        updateToggleIcon( binding.ivAuto,optionFirst)
        binding.ivAuto.setOnClickListener {
            optionFirst=!optionFirst
            updateToggleIcon( binding.ivAuto,optionFirst)
            saveSettings()
        }

       //把下单标的添加到自选
        optionSecond=AppSession.getInstance().isOrderAddToWatchlist
        updateToggleIcon( binding.ivOrder,optionSecond)
        binding.ivOrder.setOnClickListener {
            optionSecond=!optionSecond
            updateToggleIcon( binding.ivOrder,optionSecond)
            saveSettings()
        }
        // 显示微型分时线
        optionThird = AppSession.getInstance().isShowMiniTimerLine
        updateToggleIcon( binding.ivMini,optionThird)
        binding.ivMini.setOnClickListener {
            optionThird=!optionThird
            updateToggleIcon( binding.ivMini,optionThird)
            saveSettings()
        }

        // Clearing first keeps repeated loadSettings calls from stacking several
        // StockCodeSettingLayout views.
        binding.layoutStockCodeSetting.removeAllViews()
        val stockCodeSetting = StockCodeSettingLayout(this@WatchlistSettingActivity, 0)
        binding.layoutStockCodeSetting.addView(stockCodeSetting)

    }

    private fun setupHeader() {

        // Sets OK with no data, so the caller learns only that the screen closed, not what
        // changed.
        binding.layoutTitle.ibBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()

        }
        binding.layoutTitle.activityTitle.text = getString(AppResources.StringRes.str_watchlist_setting)
        binding.layoutTitle.tvRightLabel.visibility=View.GONE

    }

    /**
     * Writes all three flags on every toggle, so after each tap the session matches what the icons
     * show.
     */
    fun saveSettings(){
        AppSession.getInstance().isAutoSorting=optionFirst
        AppSession.getInstance().isOrderAddToWatchlist=optionSecond
        AppSession.getInstance().isShowMiniTimerLine=optionThird

    }


    override fun onStart() {
        super.onStart()
    }




    override fun getPageId(): String {
        return "自选设置"
    }

    /**
     * Despite the nullable parameter, a null view throws through !!.
     */
    fun updateToggleIcon(view: ImageView?, enabled: Boolean) {
        if (enabled) {
            view!!.setImageResource(AppResources.GeneratedDrawableResIds.jc_new_icon_btn_on)
        } else {
            view!!.setImageResource(AppResources.GeneratedDrawableResIds.jc_new_icon_btn_off)
        }
    }

    /**
     * Does not call super, so finishing is done only here, with the OK result set first.
     */
    override fun onBackPressed() {
        this.setResult(RESULT_OK)
        finish()
    }

    /**
     * Only the back button id is handled, and other ids are ignored.
     */
    override fun onClick(v: View) {
       when (v.id){
           AppResources.ViewResIds.ib_back->{
               setResult(Activity.RESULT_OK);finish()
           }
       }
    }
}
