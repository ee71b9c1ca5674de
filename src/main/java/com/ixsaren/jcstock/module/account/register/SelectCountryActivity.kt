/*
 * Shows a searchable list of AreaInfo entries passed in the intent, marks the entry matching a
 * given country code as selected, and returns the tapped entry to the caller. initView creates the
 * adapter and a filter callback. initData marks the selection and fills the adapter only if
 * initView has already created it. Filtering always starts from the full list held in
 * areaInfoList, so each search narrows the complete set rather than the previous result.
 */
package com.ixsaren.jcstock.module.account.register

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.android.base.mvp.presenter.normal.NormalActivityPresenter
import com.ixsaren.jcstock.busi.POJO.AreaInfo
import com.ixsaren.jcstock.busi.POJO.AreaInfoList
import com.ixsaren.jcstock.module.BaseWrapperActivity
import com.ixsaren.jcstock.module.account.adapter.SimpleAdapter
import com.ixsaren.jcstock.module.account.view.CountrySelectFragment

class SelectCountryActivity : BaseWrapperActivity<CountrySelectFragment>(),
    SimpleAdapter.OnItemSelectedListener<AreaInfo> {

    var areaInfoList: AreaInfoList? = null
    var adapter: SimpleAdapter<AreaInfo>? = null
    var countryCode: String? = null

    /**
     * The result code passed is REQUEST_CODE, not RESULT_OK, so the caller sees 150001 as
     * resultCode and reads the AreaInfo from AREA_INFO_KEY.
     */
    override fun onItemSelected(position: Int, areaInfo: AreaInfo) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable(AREA_INFO_KEY, areaInfo)
        intent.putExtras(bundle)
        setResult(REQUEST_CODE, intent)
        finish()
    }

    override fun initData(bundle: Bundle?) {
        val intent = getIntent()
        areaInfoList = intent?.getSerializableExtra(AREA_INFO_LIST_KEY) as AreaInfoList?
        countryCode = intent?.getStringExtra(CODE_KEY)
        if (areaInfoList != null) {
            val list = areaInfoList!!.areaInfo
            if (list != null) {
                for (areaInfo in list) {
                    // A null or empty countryCode marks nothing. Otherwise every entry whose code
                    // matches is flagged, and no entry is cleared.
                    if (!countryCode.isNullOrEmpty() && areaInfo.getAreaCountryCode() == countryCode) {
                        areaInfo.setSelect(true)
                    }
                }
            }
        }
        if (adapter != null) {
            adapter!!.setItems(areaInfoList?.areaInfo)
        }
    }

    override fun initView() {
        super.initView()
        adapter = SimpleAdapter<AreaInfo>(this)
        adapter?.setCallbackListener(this)
        presenter?.getRecyclerView()?.setAdapter(adapter)
        presenter?.setCallback(object : CountrySelectFragment.CountryPickListener {
            override fun onCountrySelected(condition: String) {
                // Matching is a case-insensitive substring test on getContent. For example, "CH"
                // becomes "ch" and keeps any entry whose content contains "ch" in any case, while
                // an empty condition keeps every entry.
                val key: String = condition.lowercase()
                val newList: MutableList<AreaInfo> = ArrayList<AreaInfo>()
                // With no list, the return leaves the adapter's current items as they are.
                for (areaInfo in areaInfoList?.areaInfo ?: return) {
                    if (areaInfo.getContent().lowercase().contains(key)) {
                        newList.add(areaInfo)
                    }
                }
                adapter?.setItems(newList)
            }
        })
    }

    companion object {
        var AREA_INFO_LIST_KEY: String = "areaInfoList"
        var AREA_INFO_KEY: String = "areaInfo"
        var CODE_KEY: String = "code"
        var REQUEST_CODE: Int = 150001

        @JvmStatic
        fun createIntent(
            context: Context,
            areaInfoList: AreaInfoList?,
            countryCode: String? = null
        ): Intent {
            val bundle = Bundle()
            bundle.putSerializable(AREA_INFO_LIST_KEY, areaInfoList)
            // A String is Serializable, so getStringExtra in initData reads this value back.
            bundle.putSerializable(CODE_KEY, countryCode)
            return NormalActivityPresenter.createIntent2(
                context,
                SelectCountryActivity::class.java,
                bundle
            )
        }
    }
}
