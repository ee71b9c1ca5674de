/*
 * Shows a list of BankInfo entries as vertical rows inside a vlayout DelegateAdapter, each row
 * with the bank's icon and name. Tapping a row opens BindBankActivity with that bank's code. The
 * list is replaced as a whole through updateBankList, which redraws every row. Each row stores its
 * position in its view tag, and a single shared listener reads the tag back to find the tapped
 * bank.
 */
package com.ixsaren.jcstock.deposit.security

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.ImageLoadHelper
import com.ixsaren.jcstock.deposit.bean.security.BankInfo
import com.zhy.changeskin.SkinManager

class BankListAdapter(var context: Context) : DelegateAdapter.Adapter<BankListAdapter.BankViewHolder>() {

    var bankList: ArrayList<BankInfo> = ArrayList<BankInfo>()

    /**
     * One listener instance serves every row; the tapped row is found from the view tag set in
     * onBindViewHolder.
     */
    private val itemClickListener = View.OnClickListener { view -> onItemClick(view) }

    private fun onItemClick(v: View?) {
        // Only an Int tag is acted on, and it is used as an index into bankList; a view with no
        // tag, or a tag of another type, is ignored.
        v?.tag?.let {
            if (it is Int) {
                val info = bankList[it]
                val intent = Intent(context, BindBankActivity::class.java)
                // The extra key "bankCode" is the one BindBankActivity reads to preselect the
                // bank.
                intent.putExtra("bankCode", info.bankCode)
                context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return bankList.size;
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val info = bankList[position]
        // The stored image path is expanded through FormatUtils.toFullUrl, and the placeholder
        // drawable is shown until the image loads.
        ImageLoadHelper.loadUrlWithPlaceholder(holder.bankIcon, FormatUtils.toFullUrl(info.bankImgUrl), R.drawable.img_ads_window_default)
        holder.bankName.text = info.bankName
        // The tag is set on every bind because holders are recycled; otherwise a reused row would
        // open the bank at its earlier position.
        holder.itemLayout.tag = position
        holder.itemLayout.setOnClickListener(itemClickListener)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // LinearLayoutHelper lays the rows out one per line within the DelegateAdapter.
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_support_bank_list, parent, false)
        return BankViewHolder(view)
    }

    fun updateBankList(mConversionRecordInfoList: List<BankInfo>) {
        // Clearing before adding replaces the contents instead of appending, and the same list
        // instance is kept; notifyDataSetChanged then redraws all rows because no diff is
        // computed.
        if (!bankList.isEmpty()) {
            bankList.clear()
        }
        bankList.addAll(mConversionRecordInfoList)
        notifyDataSetChanged()
    }

    inner class BankViewHolder(mRootView: View) : RecyclerView.ViewHolder(mRootView) {

        var rootView = mRootView
        val bankIcon: ImageView = rootView.findViewById(R.id.mBankIconImage)
        val bankName: TextView = rootView.findViewById(R.id.mBankNameText)
        val itemLayout: View = rootView.findViewById(R.id.mItemLayout)

        init {
            // The skin is applied once, when the holder is created, so recycled rows keep it
            // without reapplying.
            SkinManager.getInstance().injectSkin(rootView)
        }
    }

}
