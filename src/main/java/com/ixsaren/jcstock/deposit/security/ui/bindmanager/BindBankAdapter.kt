/*
 * Shows the bound bank cards in a RecyclerView, with one extra add-card row after them, and lets
 * each card row be swiped open to reveal a delete control. replaceBankList replaces the whole
 * list. Each card row is then bound from a BindBankInfo according to its bindStatus, while a
 * SwipeItemRecyclerMangerImpl keeps the swipe open and close state. Clicks leave the adapter:
 * delete goes to the activity-scoped BindBankViewModel, tapping a card with bindStatus 1 opens the
 * deposit amount page, and the add row starts BindBankActivity.
 */
package com.ixsaren.jcstock.deposit.security.ui.bindmanager

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.util.Attributes
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.ImageLoadHelper
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo
import com.ixsaren.jcstock.deposit.security.BindBankActivity
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface

/**
 * Every swipe interface member below forwards to itemManager unchanged.
 */
class BindBankAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeItemMangerInterface,
    SwipeAdapterInterface {

    /**
     * Used to inflate rows, read strings and colors, and start pages; it must be a
     * JCFragmentActivity because the viewModel initializer casts it to one.
     */
    val context: Context
    /**
     * Backing data for the card rows; only replaceBankList changes it, and that method also
     * notifies the adapter.
     */
    var bankList: ArrayList<BindBankInfo>
    /**
     * Built around this adapter; it holds the swipe open and close state that all the interface
     * methods above forward to.
     */
    var itemManager: SwipeItemRecyclerMangerImpl
    /**
     * Scoped to the hosting activity, so this is the same instance that BindBankManagerActivityNew
     * gets with of(this); delete requests from rows reach the view model whose list the activity
     * observes.
     */
    var viewModel: BindBankViewModel = ViewModelProviders
        .of(context as JCFragmentActivity)
        .get(BindBankViewModel::class.java)

    init {
        this.context = context
        bankList = ArrayList<BindBankInfo>()
        itemManager = SwipeItemRecyclerMangerImpl(this)
    }

    override fun openItem(position: Int) {
        itemManager.openItem(position)
    }

    override fun getOpenItems(): MutableList<Int> {
        return itemManager.openItems
    }

    override fun closeAllExcept(layout: SwipeLayout?) {
        itemManager.closeAllExcept(layout)
    }

    override fun removeShownLayouts(layout: SwipeLayout?) {
        itemManager.removeShownLayouts(layout)
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return itemManager.getSwipeLayoutId(position)
    }

    override fun setMode(mode: Attributes.Mode?) {
        itemManager.mode = mode
    }

    override fun isOpen(position: Int): Boolean {
        return itemManager.isOpen(position)
    }

    override fun closeAllItems() {
        itemManager.closeAllItems()
    }

    override fun closeItem(position: Int) {
        itemManager.closeItem(position)
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout> {
        return itemManager.openLayouts
    }

    override fun getMode(): Attributes.Mode {
        return itemManager.mode
    }

    override fun getItemCount(): Int {
        // Adds one row after the cards for the add-card entry; 3 cards give 4 rows, while an empty
        // list gives 0 rows, so the add row disappears as well.
        return if (bankList.size == 0) 0 else bankList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last row of a non-empty list is type 2, the add row; with 3 cards, position 3
        // is type 2 and positions 0 to 2 keep the default type.
        return if (position != 0 && position == itemCount - 1) {
            2
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        // Type 2 comes only from getItemViewType, for the trailing row.
        if (viewType == 2) {
            itemView = LayoutInflater.from(context)
                .inflate(AppResources.Layout2.item_deposit_bank_bind_last_new, parent, false)
            return AddBankViewHolder(itemView)
        }
        itemView = LayoutInflater.from(context)
            .inflate(AppResources.Layout2.item_deposit_bank_bind_new, parent, false)
        return BankViewHolder(itemView)
    }

    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
        if (holders is BankViewHolder) {
            // Only card positions reach this branch because the add row is the last position, so
            // position indexes bankList directly.
            val info: BindBankInfo = bankList[position]
            holders.bankName.setText(info.bankName)
            holders.userName.setText(info.accountName)
            holders.bankIdText.setText(
                maskBankAccount(info.bankAccount)
                        + "(" + context.getString(AppResources.StringRes.str_HK_dollar) + ")"
            )
            ImageLoadHelper.loadUrlWithPlaceholder(
                holders.bankIcon,
                FormatUtils.toFullUrl(info.bankImgUrl), AppResources.DrawableResIds.img_ads_window_default
            )
            // Holders are recycled, so the status row, swipe mode, click listener and swipe
            // enabling are reset before the status switch; otherwise a row that last showed a
            // failure or had a detail click would carry it over to another card.
            holders.bindingStatusView.setVisibility(View.GONE)
            holders.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
            holders.contentLayout.setOnClickListener(null)
            holders.delView.setOnClickListener { v: View ->
                onDeleteClick(
                    info,
                    v
                )
            }

            // 绘制绑定成功，失败，处理中等状态。
            holders.swipeLayout.setSwipeEnabled(true)
            // Status 2 shows the status row with the failure text, in red, and the reason; status
            // 0 shows the status row without a reason and turns swiping off, so that card cannot
            // reach delete; status 1 keeps the status row hidden and makes the content tappable;
            // any other value keeps the reset defaults.
            when (info.bindStatus) {
                2 -> {
                    holders.bindingStatusView.setVisibility(View.VISIBLE)
                    holders.statusIcon.setImageResource(AppResources.DrawableResIds.shengou_failure)
                    holders.statusText.setText(context.getString(AppResources.StringRes.str_bind_fail))
                    holders.statusText
                        .setTextColor(context.resources.getColor(AppResources.ColorRes.cor_EE2F21))
                    holders.failReasonText.setVisibility(View.VISIBLE)
                    holders.failReasonText.setText(info.failReason)
                }

                0 -> {
                    holders.bindingStatusView.setVisibility(View.VISIBLE)
                    holders.statusIcon.setImageResource(AppResources.DrawableResIds.jc_icon_deout_clock_gray)
                    holders.statusText.setText(context.getString(AppResources.StringRes.str_binding_))
                    holders.statusText
                        .setTextColor(context.resources.getColor(AppResources.ColorRes.c1))
                    holders.swipeLayout.setSwipeEnabled(false)
                    holders.failReasonText.setVisibility(View.GONE)
                }

                1 -> {
                    holders.failReasonText.setVisibility(View.GONE)
                    holders.contentLayout.setOnClickListener { v: View -> onDetailClick(info, v) }
                }
            }
        } else if (holders is AddBankViewHolder) {
            // The add row has no data behind it, so only its click listener is set.
            val bindNewBank: View = holders.addButton
            bindNewBank.setOnClickListener { v: View -> onAddClick(v) }
        }
    }

    // 屏蔽银行卡号只显示最后4位数字
    fun maskBankAccount(account: String?): String? {
        // Null or empty input returns null. For example, a 16-digit account ending in 7890 becomes
        // 12 asterisks followed by 7890.
        if (TextUtils.isEmpty(account)) {
            return null
        }
        // 银行卡号<=4位，不做屏蔽处理。
        if (account!!.length <= 4) {
            return account
        }
        // Sized to the input length because the masked result has exactly that length.
        val buf = StringBuffer(account.length)
        // 除最后4位外，其他数字替换为*。
        for (i in 0..<account.length - 4) {
            buf.append("*")
        }
        val lastFourDigitNum: String = account.substring(account.length - 4)
        return buf.append(lastFourDigitNum).toString()
    }

    /**
     * Looks up every card row view once per holder and passes the inflated row to
     * SkinManager.injectSkin.
     */
    class BankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentLayout: View
        var bankIcon: ImageView
        var bankName: TextView
        var userName: TextView
        var bankIdText: TextView
        var bindingStatusView: View
        var statusIcon: ImageView
        var statusText: TextView
        var failReasonText: TextView
        var swipeLayout: SwipeLayout
        var delView: View

        init {
            bankIcon = itemView.findViewById(AppResources.ViewResIds.mBankIconImage)
            bankName = itemView.findViewById(AppResources.ViewResIds.mBankNameText)
            userName = itemView.findViewById(AppResources.ViewResIds.mUserNameText)
            bankIdText = itemView.findViewById(AppResources.ViewResIds.mBankIdView)
            bindingStatusView = itemView.findViewById(AppResources.ViewResIds.mBindingStatusView)
            statusIcon = itemView.findViewById(AppResources.ViewResIds.iv_binding_status)
            statusText = itemView.findViewById(AppResources.ViewResIds.tv_binding_status)
            failReasonText = itemView.findViewById(AppResources.ViewResIds.mBindingFailReasonView)
            swipeLayout = itemView.findViewById(AppResources.ViewResIds.swipe)
            delView = itemView.findViewById(AppResources.ViewResIds.mDelView)
            contentLayout = itemView.findViewById(AppResources.ViewResIds.layout_content)
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(itemView)
        }
    }

    /**
     * Holds only the add button of the trailing row, which is also passed to
     * SkinManager.injectSkin.
     */
    class AddBankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addButton: View

        init {
            addButton = itemView.findViewById(AppResources.ViewResIds.mBindNewBank)
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(itemView)
        }
    }

    /**
     * Clears bankList and then adds to it, so the adapter keeps its own list instance and never
     * holds the caller's list; every row is then rebound.
     */
    fun replaceBankList(bindBankList: List<BindBankInfo>) {
        this.bankList.clear()
        this.bankList.addAll(bindBankList)
        notifyDataSetChanged()
    }

    // 删除已绑定的银行卡
    private fun onDeleteClick(info: BindBankInfo, v: View) {
        // Only sends the request through the shared view model; the rows change only when the view
        // model later posts a new list.
        viewModel.deleteBank(info.msgId)
    }

    private fun onDetailClick(info: BindBankInfo, v: View) {
        PageNavigator.openDepositAmount(context, info.msgId)
    }

    private fun onAddClick(v: View) {
        // The context is the hosting activity, so the page can be started without a new-task flag.
        val intent = Intent(context, BindBankActivity::class.java)
        context.startActivity(intent)
    }
}
