/*
 * Restores and edits stock tab display settings, with one listener handling every SelectButton
 * tap. initLayout inflates the binding that every other method reads, so it must run before
 * loadData and initData. loadData marks each button with setOnly and registers this dialog as its
 * listener, and initData then restores the saved state. Taps reach onSelected, which sends each
 * button to the handler for its group. Adjustment taps rewrite selectedTypes, which dismiss passes
 * to the listener and stores under SETTING_PREF_KEY.
 */
package com.ixsaren.jcstock.module.stock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.android.base.develop.ui.BaseDialog
import com.base.view.SelectButton
import com.ixsaren.jcstock.common.SharedPrefUtil
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import com.zhy.changeskin.SkinManager
import app.binding.DialogStockTabSettingBinding
import java.io.Serializable

/**
 * Settings dialog with three groups: price adjustment, BS display and average display. The
 * adjustment choice is saved to SharedPrefUtil and reported only on dismiss. The BS and average
 * choices are written to UserConfig2 as soon as they are tapped.
 */
class SettingStockTabDialog(
    context: Context,
    val only: Boolean,
    var settingListener: OnSettingListener
) : BaseDialog(context), SelectButton.OnSelectListener {
    private lateinit var _binding: DialogStockTabSettingBinding
    /**
     * Holds the adjustment types chosen in this dialog. selectSingleType leaves exactly one entry
     * in it, while the restore in initData appends each stored entry.
     */
    private val selectedTypes = ArrayList<Type>()

    override fun initLayout() {
        _binding = DialogStockTabSettingBinding.inflate(LayoutInflater.from(context))
        setContentView(_binding.root)
    }

    override fun loadData() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The adjustment options are only offered when enabled; otherwise their group is hidden
        if (only) {
            _binding.topButton1.setOnly(true)
            _binding.topButton2.setOnly(true)
            _binding.topButton3.setOnly(true)
            _binding.topButton1.setOnSelectLister(this)
            _binding.topButton2.setOnSelectLister(this)
            _binding.topButton3.setOnSelectLister(this)
        } else {
            // When only is false the adjustment buttons get no listener, so selectedTypes can
            // change only through the entries initData restores.
            _binding.adjustingGroup.setVisibility(View.GONE)
        }

        // The BS pair is wired whatever only is, so this group stays usable in both modes.
        _binding.bsButton1.setOnly(true)
        _binding.bsButton2.setOnly(true)
        _binding.bsButton1.setOnSelectLister(this)
        _binding.bsButton2.setOnSelectLister(this)

        _binding.avgButton1.setOnly(true)
        _binding.avgButton2.setOnly(true)
        _binding.avgButton1.setOnSelectLister(this)
        _binding.avgButton2.setOnSelectLister(this)
    }

    override fun initData() {
        SkinManager.getInstance().injectSkin(_binding.root)
        // A null entry falls back to an empty list, so the default branch below runs.
        val entry: LiseEntry? =
            SharedPrefUtil.getObject(context, SETTING_PREF_KEY, LiseEntry::class.java)
        val list = entry?.mList ?: emptyList()
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                selectType(list[i])
            }
        } else {
            // With nothing saved, the first adjustment button is shown as chosen. This branch adds
            // nothing to selectedTypes itself.
            _binding.topButton1.setSelect()
        }

        // The BS and average buttons mirror the current UserConfig2 flags. For example, bsFlag
        // false selects bsButton2.
        if (bsShow) {
            _binding.bsButton1.setSelect()
        } else {
            _binding.bsButton2.setSelect()
        }

        if (avgShow) {
            _binding.avgButton1.setSelect()
        } else {
            _binding.avgButton2.setSelect()
        }
    }

    /**
     * Read from UserConfig2 on every access rather than cached, so initData sees any value
     * setAvgShow wrote earlier.
     */
    private val avgShow: Boolean
        get() = UserConfig2.getInstance().avgFlag

    private val bsShow: Boolean
        get() = UserConfig2.getInstance().bsFlag

    private fun saveSelection() {
        // Copying into a new list keeps later changes to selectedTypes out of the list given to
        // the listener and to the stored LiseEntry.
        val listData = ArrayList<Type>()
        listData.addAll(selectedTypes)
        settingListener.onSettingChanged(listData)
        // This stored entry is what initData reads back the next time the dialog opens.
        SharedPrefUtil.putObject(
            context,
            SETTING_PREF_KEY,
            LiseEntry(listData)
        )
    }

    /**
     * Restores one saved type by recording it and marking its button. BS and average types fall to
     * the empty branch, since initData restores those from UserConfig2.
     */
    private fun selectType(type: Type) {
        when (type) {
            Type.ADJ_FWD -> {
                selectedTypes.add(Type.ADJ_FWD)
                _binding.topButton1.setSelect()
            }

            Type.ACTUAL -> {
                selectedTypes.add(Type.ACTUAL)
                _binding.topButton2.setSelect()
            }

            Type.ADJ_BWD -> {
                selectedTypes.add(Type.ADJ_BWD)
                _binding.topButton3.setSelect()
            }

            else -> {}
        }
    }

    // Only one adjustment type can be selected at a time
    private fun selectSingleType(type: Type, select: Boolean) {
        // Clearing first means a tap on ADJ_BWD after ADJ_FWD leaves selectedTypes as [ADJ_BWD].
        // The other two buttons are then reset so only the tapped one stays marked.
        selectedTypes.clear()
        selectedTypes.add(type)
        when (type) {
            Type.ADJ_FWD -> {
                _binding.topButton2.reset()
                _binding.topButton3.reset()
            }

            Type.ACTUAL -> {
                _binding.topButton1.reset()
                _binding.topButton3.reset()
            }

            Type.ADJ_BWD -> {
                _binding.topButton1.reset()
                _binding.topButton2.reset()
            }

            else -> {}
        }
    }

    override fun onSelected(view: SelectButton, select: Boolean) {
        // Views are matched against the binding's buttons, and an unmatched view is ignored.
        when (view) {
            _binding.topButton1 -> selectSingleType(Type.ADJ_FWD, select)
            _binding.topButton2 -> selectSingleType(Type.ACTUAL, select)
            _binding.topButton3 -> selectSingleType(Type.ADJ_BWD, select)
            _binding.bsButton1 -> toggleBsShow(Type.BS_SHOW, select)
            _binding.bsButton2 -> toggleBsShow(Type.BS_HIDE, select)
            _binding.avgButton1 -> toggleAvgShow(Type.AVG_SHOW, select)
            _binding.avgButton2 -> toggleAvgShow(Type.AVG_HIDE, select)
            else -> {}
        }
    }

    /**
     * BS_SHOW resets bsButton2 and sets bsFlag true, and BS_HIDE is the mirror case. The write to
     * UserConfig2 happens at once, not on dismiss.
     */
    private fun toggleBsShow(type: Type, select: Boolean) {
        when (type) {
            Type.BS_SHOW -> {
                _binding.bsButton2.reset()
                setBsShow(true)
            }

            Type.BS_HIDE -> {
                _binding.bsButton1.reset()
                setBsShow(false)
            }

            else -> {}
        }
    }

    /**
     * Same pattern as toggleBsShow: AVG_SHOW resets avgButton2 and sets avgFlag true, and AVG_HIDE
     * does the reverse.
     */
    private fun toggleAvgShow(type: Type, select: Boolean) {
        when (type) {
            Type.AVG_SHOW -> {
                _binding.avgButton2.reset()
                setAvgShow(true)
            }

            Type.AVG_HIDE -> {
                _binding.avgButton1.reset()
                setAvgShow(false)
            }

            else -> {}
        }
    }

    private fun setAvgShow(show: Boolean) {
        UserConfig2.getInstance().setAvgFlag(show)
    }

    private fun setBsShow(show: Boolean) {
        UserConfig2.getInstance().setBsFlag(show)
    }

    override fun dismiss() {
        // Saving comes before super.dismiss. In Android's Dialog, cancelling with back or an
        // outside touch also ends in dismiss, so those paths save and notify too.
        saveSelection()
        super.dismiss()
    }

    /**
     * Adjustment, BS and average choices share one enum, but only the first three are ever put
     * into selectedTypes by this code.
     */
    enum class Type : Serializable {
        ADJ_FWD,
        ACTUAL,
        ADJ_BWD,
        BS_SHOW,
        BS_HIDE,
        AVG_SHOW,
        AVG_HIDE
    }

    interface OnSettingListener {
        fun onSettingChanged(typeList: List<Type>?)
    }

    /**
     * Wrapper stored through SharedPrefUtil. The no-argument constructor yields an empty list.
     */
    class LiseEntry : Serializable {
        var mList: List<Type>

        constructor() : this(emptyList())

        constructor(mList: List<Type>) {
            this.mList = mList
        }
    }

    companion object {
        /**
         * Key shared by saveSelection and initData. Changing it means selections saved under the
         * old key are no longer found.
         */
        const val SETTING_PREF_KEY: String = "shared_pre_key_123asd"
    }
}
