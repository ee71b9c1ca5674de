/*
 * Lets the user pick one K-line indicator from five SelectButtons and reports the choice when the
 * dialog closes. initLayout inflates the binding, loadData registers the dialog as each button's
 * listener, and initData highlights the starting type. Both loadData and initData use _binding, so
 * they need initLayout to have run first. onSelected and highlightIndicator keep
 * selectedIndicatorType and the highlighted button in step, and dismiss passes the result to
 * indicatorListener.
 */
package com.ixsaren.jcstock.module.stock

import android.content.Context
import android.view.LayoutInflater
import com.android.base.develop.ui.BaseDialog
import com.base.view.SelectButton
import com.ixsaren.jcstock.module.Constant.KLineIndicatorType
import com.zhy.changeskin.SkinManager
import app.binding.DialogStockKlineSettingBinding

class IndicatorSettingDialog(context: Context, indicatorType: KLineIndicatorType?, settingListener: IndicatorListener) :

    BaseDialog(context), SelectButton.OnSelectListener {

    private lateinit var _binding: DialogStockKlineSettingBinding
    /**
     * This is the type passed in by the caller; when it is null, initData starts on VOL.
     */
    val initialIndicatorType: KLineIndicatorType?
    private var selectedIndicatorType: KLineIndicatorType? = null
    var indicatorListener: IndicatorListener

    /**
     * 通知监听者
     */
    private fun notifyListener() {

        // Falls back to VOL when nothing is selected, so the listener always receives a non-null
        // type.
        indicatorListener.onIndicatorChanged(selectedIndicatorType ?: KLineIndicatorType.VOL)
    }

    override fun initLayout() {
        _binding = DialogStockKlineSettingBinding.inflate(LayoutInflater.from(context))
        setContentView(_binding.root)
    }

    override fun loadData() {
        // Back press and outside touches cancel the dialog, and cancelling goes through dismiss,
        // so these also notify the listener.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        _binding.selectBottom1.setOnSelectLister(this)
        _binding.selectBottom2.setOnSelectLister(this)
        _binding.selectBottom3.setOnSelectLister(this)
        _binding.selectBottom4.setOnSelectLister(this)
        _binding.selectBottom5.setOnSelectLister(this)

        _binding.selectBottom1.setOnly(true)
        _binding.selectBottom2.setOnly(true)
        _binding.selectBottom3.setOnly(true)
        _binding.selectBottom4.setOnly(true)
        _binding.selectBottom5.setOnly(true)

    }

    override fun initData() {
        SkinManager.getInstance().injectSkin(_binding.root)
        if (initialIndicatorType == null) {
            _binding.selectBottom1.setSelect();
            selectedIndicatorType = KLineIndicatorType.VOL;
        } else {
            // A type outside the five handled ones changes no button but is still stored as
            // selected. dismiss then reports it unchanged unless the user picks a button.
            highlightIndicator(initialIndicatorType!!);
            selectedIndicatorType = initialIndicatorType;
        }
    }

    /**
     * 高亮切换的指标
     */
    private fun highlightIndicator(indicatorType: KLineIndicatorType) {
        // Each handled type selects exactly one button and resets the other four: VOL is button 1,
        // MACD 2, KDJ 3, RSI 4 and BOLL 5.
        when (indicatorType) {
            KLineIndicatorType.VOL -> {
                _binding.selectBottom1.setSelect()
                _binding.selectBottom2.reset()
                _binding.selectBottom3.reset()
                _binding.selectBottom4.reset()
                _binding.selectBottom5.reset()
            }
            KLineIndicatorType.MACD -> {
                _binding.selectBottom1.reset()
                _binding.selectBottom2.setSelect()
                _binding.selectBottom3.reset()
                _binding.selectBottom4.reset()
                _binding.selectBottom5.reset()
            }
            KLineIndicatorType.KDJ -> {
                _binding.selectBottom1.reset()
                _binding.selectBottom2.reset()
                _binding.selectBottom3.setSelect()
                _binding.selectBottom4.reset()
                _binding.selectBottom5.reset()
            }
            KLineIndicatorType.RSI -> {
                _binding.selectBottom1.reset()
                _binding.selectBottom2.reset()
                _binding.selectBottom3.reset()
                _binding.selectBottom4.setSelect()
                _binding.selectBottom5.reset()
            }
            KLineIndicatorType.BOLL -> {
                _binding.selectBottom1.reset()
                _binding.selectBottom2.reset()
                _binding.selectBottom3.reset()
                _binding.selectBottom4.reset()
                _binding.selectBottom5.setSelect()
            }
            else -> {
            }
        }
    }

    override fun onSelected(view: SelectButton, selected: Boolean) {

        when (view) {
            // The selected flag is ignored, so any callback makes that button's type current. For
            // example, a callback from selectBottom3 sets KDJ, and the re-highlight leaves only
            // that button selected.
            _binding.selectBottom1 -> selectedIndicatorType = KLineIndicatorType.VOL
            _binding.selectBottom2 -> selectedIndicatorType = KLineIndicatorType.MACD
            _binding.selectBottom3 -> selectedIndicatorType = KLineIndicatorType.KDJ
            _binding.selectBottom4 -> selectedIndicatorType = KLineIndicatorType.RSI
            _binding.selectBottom5 -> selectedIndicatorType = KLineIndicatorType.BOLL
        }

        selectedIndicatorType?.let { highlightIndicator(it) }
    }

    override fun dismiss() {
        // The listener is called on every dismiss, even when the selection still equals
        // initialIndicatorType.
        notifyListener()
        super.dismiss()
    }

    /**
     * 比较内容
     */
    private fun isSameContent(list1: List<Any>, list2: List<Any>): Boolean {

        return list1.size == list2.size && list1.containsAll(list2)
    }

    interface IndicatorListener {

        /**
         * 指标切换了
         */
        fun onIndicatorChanged(indicatorType: KLineIndicatorType)
    }

    companion object {
           const val SHARED_PREF_KEY = "shared_pre_key_123asd"
    }

    init {
        this.initialIndicatorType = indicatorType
        this.indicatorListener = settingListener
    }
}
