/*
 * Shows the deposit regions and the user's latest deposit, and sends a tap to the matching deposit
 * screen. On create it sends three requests: deposit info, last deposit record and reminder text.
 * On every resume it queries the bank card again. All replies return through onSuccessMessage,
 * which dispatches on msg.what or msg.url to handlers that fill the adapter or store state. Taps
 * reach either openDepositByType, which builds an Intent from a past deposit's type, region and
 * currency, or the region logic, which may open nested chooser dialogs. A DepositExitEvent posted
 * on the EventBus closes the screen.
 */
package com.ixsaren.jcstock.deposit.depositnew

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityDepositChooseRegionBinding
import app.skin.LunaResourceMapper
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BrowserActivity
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankChoose
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.busi.POJO.exchange.DepositeInfoNew
import com.ixsaren.jcstock.busi.POJO.exchange.Subaccount
import com.ixsaren.jcstock.busi.POJO.exchange.UserPhone
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankViewHolders
import com.ixsaren.jcstock.deposit.depositnew.adapter.DepositRegionAdapter
import com.ixsaren.jcstock.event.DepositExitEvent
import com.ixsaren.jcstock.view.DialogHelper2
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DepositChooseRegionActivity : JCFragmentActivity() {
    private lateinit var binding: ActivityDepositChooseRegionBinding
    var adapter: DepositRegionAdapter? = null

    // 市场情况
    private var depositInfo: DepositeInfoNew? = null
    /**
     * Set when a dialog entry with a default_currency is picked; handleBankList builds its Intent
     * from this bean, so it must be set before that handler runs.
     */
    private var clickBean: DepositeInfoNew? = null
    /**
     * Filled by the msg.what 366 reply and null until then; onRegionSelected treats null as a
     * reason to query again rather than open a screen.
     */
    private var subaccount: Subaccount? = null


    /**
     * The first entry of the last-deposit reply; it is kept even in HK mode, where it is not
     * shown.
     */
    var selectedBankDetail: DepositBankDetail? = null
    /**
     * Read from the launching Intent's "isHK" extra, false by default; when true the region list
     * is cut down to the code-20000 entry and the last deposit row is not shown.
     */
    private var isHK = false        // 是否只用于港股
    override fun getPageId(): String {
        return "港美股实盘-入金"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepositChooseRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The check avoids a second registration of this subscriber; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initViews()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Another screen can post DepositExitEvent to close this one; MAIN delivery makes finish run
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DepositExitEvent) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Queried again on each resume, so subaccount state is refreshed whenever the user comes
        // back from a screen started here.
        queryAccount()
    }

    private fun queryAccount() {
        val requestService = BusinessRequestService.getInstance(this)
        requestService.queryBankCard(this)
    }

    private fun queryMessage() {
        val requestService = BusinessRequestService.getInstance(this)
        requestService.queryMarketData(this)
    }

    /**
     * Sends no body; the reply is matched by this url in onSuccessMessage and drawn by
     * renderDepositInfo. The loading view's retry listener also calls this.
     */
    private fun fetchDepositInfo() {
        RequestService.getInstance(this).request(
            null,
            DepositeInfoNew::class.java,
            this,
            "/account/getDepositeInfo"
        )
    }

    /**
     * Sends the funds account, phone number and area code from the session; the reply is routed by
     * url to handleLastRecord.
     */
    private fun fetchLastRecord() {
        val requestService = RequestService.getInstance(this)
        val param = UserPhone()
        param.fundsAccount = AppSession.getInstance().fundsAccountNo
        param.phone_number = AppSession.getInstance().user.mobilePhoneNumber
        param.area_code = AppSession.getInstance().user.areaCountryCode
        requestService.request(
            param,
            DepositBankDetail.DepositBankDetailList::class.java,
            this,
            "/deposit/getDepositRecordLast"
        )
    }

    /**
     * isHK is read before any request goes out, so renderDepositInfo and handleLastRecord see the
     * right value when replies arrive.
     */
    private fun initData() {
        isHK = intent.getBooleanExtra("isHK", isHK)
        fetchDepositInfo()
        fetchLastRecord()
        queryMessage() // 获取提醒语
    }

    private fun initViews() {
        binding.titleBinding.ibBack.setOnClickListener(View.OnClickListener { v: View? -> finish() })
        binding.titleBinding.activityTitle.text = getString(AppResources.StringRes.str_deposit_1)

        // The title bar's refresh button is reused, with a record icon, as a link to the deposit
        // and withdrawal record page.
        binding.titleBinding.refresh.setVisibility(View.VISIBLE)
        binding.titleBinding.refresh.setImageResource(
            LunaResourceMapper.mapShape(AppResources.DrawableRes.jc_icon_record)
        )
        binding.titleBinding.refresh.setOnClickListener(View.OnClickListener { v: View? ->
            StatUtils.reportBatch(
                pageId, null,
                "出入金记录"
            )
            PageNavigator.openDepositRecord(this@DepositChooseRegionActivity)
        })

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        // Callback2 splits taps: a last-deposit row goes to openDepositByType, a region row to
        // onRegionSelected.
        adapter = DepositRegionAdapter(this,
            object : DepositRegionAdapter.Callback2 {
                override fun onBankDetailSelected(info: DepositBankDetail) {
                    openDepositByType(info)
                }

                override fun onRegionSelected(data: DepositeInfoNew) {
                    // Code 10000 runs the subaccount checks below in order, each returning once it
                    // starts a screen; any other code opens the chooser dialog for that entry's
                    // children.
                    if (data.code == 10000) {
                        // 点击开通 跳转
                        if (subaccount?.is_subaccount == 2 && subaccount?.hkBankUrl != null) {
                            // is_subaccount 2 with a non-null hkBankUrl opens that url in the
                            // in-app browser.
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putString("url", subaccount?.hkBankUrl)
                            bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE")
                            intent.putExtras(bundle)
                            intent.setClass(this@DepositChooseRegionActivity, BrowserActivity::class.java)
                            startActivity(intent)
                            return
                        }
                        // 子账户未开通 则跳转开户
                        if (subaccount?.is_subaccount == 0) {
                            val intent = Intent(
                                this@DepositChooseRegionActivity,
                                DepositGetSubaccountActivity::class.java
                            )
                            // DepositChooseDollar is fixed at 2 here instead of coming from a
                            // chosen currency.
                            intent.putExtra("DepositChooseDollar", 2)
                            intent.putExtra("DepositChooseRegion", "cn")
                            intent.putExtra("DepositCode", data.code)
                            intent.putExtra("DepositSubaccount", subaccount)
                            startActivity(intent)
                            return
                        }
                        // 存在子账户，且 isAutomatCash 为 "1"
                        if(TextUtils.equals(subaccount?.isAutomatCash, "1")){
                            val intent = Intent(
                                this@DepositChooseRegionActivity,
                                DepositInfoActivity::class.java
                            )
                            intent.putExtra("DepositChooseDollar", 2)
                            intent.putExtra("DepositChooseRegion", "cn")
                            intent.putExtra("DepositCode", data.code)
                            intent.putExtra("DepositSubaccount", subaccount)
                            startActivity(intent)
                            return
                        }

                        // Reached when a subaccount is loaded but matched no earlier case: the
                        // dialog opens for the first child, so it lists that child's own entries,
                        // and an empty list does nothing. With no subaccount it only queries
                        // again, and the user must tap once more after the reply.
                        if (subaccount != null) {
                            if (data.list != null && data.list.size > 0) {
                                val bean = data.list[0]
                                showRegionDialog(bean)
                            }
                        } else {
                            queryAccount()
                        }
                    } else {
                        showRegionDialog(data)
                    }
                }
            }
        )
        binding.recyclerView.setAdapter(adapter)
        // A skinned loading view covers contentLayout until renderDepositInfo hides it; Retry sets
        // it back to Loading and requests the deposit info again.
        val loadingViewManager = LoadingViewManager.getInstance()
        val loadingView = loadingViewManager.addSkinnedLoadingView(
            binding.contentLayout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        loadingView.setRetryListener {
            LoadingViewManager.getInstance().setLoadingType(
                binding.contentLayout,
                BaseLoadingView.LoadingType.Loading
            )
            fetchDepositInfo()
        }
    }


    /**
     * Opens a currency chooser over din.list. An entry without default_currency drills down: the
     * dialog closes and a new one lists that entry's children, while an entry with an empty list
     * does nothing and the dialog stays open. An entry with a default_currency is stored in
     * clickBean and routed by the region code the helper derives from its code.
     */
    private fun showRegionDialog(din: DepositeInfoNew) {
        DialogHelper2.createChooseCurrencyDialog(this@DepositChooseRegionActivity,
            din.list,
            object : OnRegionSelectedListener {
                override fun onRegionSelected(bean: DepositeInfoNew, dialog: Dialog) {
                    if (bean.default_currency == null) {
                        if (bean.list != null && bean.list.size > 0) {
                            dialog.dismiss()
                            showRegionDialog(bean)
                        }
                    } else{
                        clickBean = bean
                        val region = BankViewHolders.HELPER.regionCode(clickBean!!.code)
                        when (region) {
                            "hk", "us" -> {
                                val intent = Intent(
                                    this@DepositChooseRegionActivity,
                                    DepositChooseTypeActivity::class.java
                                )
                                intent.putExtra(
                                    "DepositChooseDollar",
                                    bean.default_currency.toInt()
                                )
                                intent.putExtra("DepositChooseRegion", region)
                                intent.putExtra("DepositCode", bean.code)
                                startActivity(intent)
                            }
                            "cn" -> {
                                // For cn a screen opens only if the subaccount is loaded and both
                                // is_open_account and is_subaccount are 1; otherwise nothing
                                // starts, though the dialog is still dismissed below.
                                if (subaccount != null && subaccount!!.is_open_account == 1 && subaccount!!.is_subaccount == 1) {
                                    val intentcn: Intent = Intent(
                                        this@DepositChooseRegionActivity,
                                        DepositInfoActivity::class.java
                                    )
                                    intentcn.putExtra("DepositChooseDollar", bean.default_currency.toInt())
                                    intentcn.putExtra("DepositChooseRegion", region)
                                    intentcn.putExtra("DepositCode", bean.code)
                                    intentcn.putExtra("DepositSubaccount", subaccount)
                                    startActivity(intentcn)
                                }
                            }

                            else -> {
                                // Any other region asks the server to choose a bank with use_type
                                // 2; the screen opens later from handleBankList, using clickBean.
                                val chooseParam = DepositBankChoose()
                                chooseParam.use_type = 2
                                chooseParam.region = region
                                BusinessRequestService.getInstance(this@DepositChooseRegionActivity)
                                    .chooseDepositBank(this@DepositChooseRegionActivity, chooseParam)
                            }
                        }
                        // Runs after every region branch, including a cn case that starts nothing.
                        dialog.dismiss()
                    }
                }
            })
    }

    /**
     * Hides the loading view first, then shows the error view if the reply is null or has no
     * entries, so the user can retry.
     */
    private fun renderDepositInfo(info: DepositeInfoNew?){
        LoadingViewManager.getInstance().hideLoadingView(binding.contentLayout)
        if (info == null || info.list == null || info.list.size <= 0) {
            LoadingViewManager.getInstance().setLoadingType(
                binding.contentLayout,
                BaseLoadingView.LoadingType.ErrorView
            )
            return;
        }
        depositInfo = info
        // In HK mode the list becomes a one-element list holding the first entry with code 20000;
        // if none matches, the full list stays. Example: codes [10000, 20000, 30000] become
        // [20000].
        if (isHK) {
            for (i in 0 until info.list.size) {
                if (info.list[i].code == 20000) {
                    val bean: DepositeInfoNew = info.list[i]
                    val list = listOf(bean)
                    depositInfo!!.list = list
                    break
                }
            }
        }
        adapter?.updateData(depositInfo!!)

        adapter?.notifyDataSetChanged()
    }

    /**
     * A null or empty list shows the network-anomaly toast. Otherwise DepositInfoActivity opens
     * with the first bank, clickBean's default_currency and code, and the region derived from that
     * code, the same values showRegionDialog used.
     */
    private fun handleBankList(list: DepositBankDetail.DepositBankList?){
        if (list == null || list.size == 0) {
            Toast.makeText(
                this@DepositChooseRegionActivity,
                getString(AppResources.StringRes.str_network_anomaly),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        val intent = Intent(this@DepositChooseRegionActivity, DepositInfoActivity::class.java)
        intent.putExtra("DepositChooseDollar", clickBean!!.default_currency.toInt())
        intent.putExtra(
            "DepositChooseRegion",
            BankViewHolders.HELPER.regionCode(clickBean!!.code)
        )
        intent.putExtra("DepositCode", clickBean!!.code)
        intent.putExtra("DepositBankDetail", list[0])
        startActivity(intent)
    }

    /**
     * Only the first record is used; it is saved in every case, but the adapter row is updated
     * only outside HK mode.
     */
    private fun handleLastRecord(list: DepositBankDetail.DepositBankDetailList?){
        if (list == null || list.size == 0) {
            return
        }
        selectedBankDetail = list.get(0)
        if (isHK) {
            return;
        }
        adapter?.updateLastDeposit(selectedBankDetail!!)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Two separate dispatches run, first on msg.what and then on msg.url. Each cast uses as?, so
     * an obj of another type arrives as null: renderDepositInfo shows the error view,
     * handleLastRecord and showReminder return, handleBankList shows its toast and setSubaccount
     * clears the subaccount.
     */
    override fun onSuccessMessage(msg: TMessage) {
        when(msg.what){
            363 -> {
                // 银行信息
                val list: DepositBankDetail.DepositBankList? =
                    msg.obj as? DepositBankDetail.DepositBankList
                handleBankList(list)
            }
            366 ->{
                // 子账户
                val sub: Subaccount? = msg.obj as? Subaccount
                setSubaccount(sub)
            }

        }

        when(msg.url){
            "/account/getDepositeInfo" -> {
                // 市场信息
                val info: DepositeInfoNew? = msg.obj as? DepositeInfoNew
                renderDepositInfo(info)
            }
            "/deposit/getDepositRecordLast" -> {
                // 最后一笔充值信息
                val list: DepositBankDetail.DepositBankDetailList? =
                    msg.obj as? DepositBankDetail.DepositBankDetailList
                handleLastRecord(list)
            }
            "/deposit/getDepositMessage" ->{
                // 提醒语
                val tips: String? = msg.obj as? String
                showReminder(tips)
            }
        }
    }

    override fun onKickOff(msg: TMessage) {
        // For the deposit-info url this callback switches to the error view; other urls are
        // ignored.
        if (msg.url == "/account/getDepositeInfo") {
            LoadingViewManager.getInstance().setLoadingType(
                binding.contentLayout,
                BaseLoadingView.LoadingType.ErrorView
            )
        }
    }

    private fun setSubaccount(sub: Subaccount?) {
        this.subaccount = sub
    }

    private fun showReminder(tips: String?) {
        // A null tip leaves the adapter untouched; otherwise the reminder label, a colon and a
        // newline go in front of the text.
        if (tips == null) {
            return
        }
        adapter?.updateTips(getString(AppResources.StringRes.str_kindly_reminder) + ":\n" + tips)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 点击上次充值金额进入对应的看板
     *
     */
    private fun openDepositByType(bank: DepositBankDetail) {
        // Routes on deposit_type as a string: "5" opens the FPS screen, "6" opens the amount page
        // for msg_id, and "4" and "1" choose a screen and DepositCode from region and currency.
        // Any other type, a null region, or a region that matches no branch starts nothing.
        if (StringUtils.isSameString(bank.deposit_type, "5")) {
            // 跳转fps出入金
            val intent = Intent(
                this@DepositChooseRegionActivity,
                DepositInfoFpsActivity::class.java
            )
            val currency = bank.currency
            intent.putExtra("DepositChooseDollar", currency!!.toInt())
            intent.putExtra("DepositChooseRegion", bank.region)
            intent.putExtra("DepositCode", "")
            intent.putExtra("DepositBankDetail", bank)
            startActivity(intent)
        } else if (StringUtils.isSameString((bank.deposit_type), "6")) {
            PageNavigator.openDepositAmount(this, bank.msg_id)
        } else if (StringUtils.isSameString(bank.deposit_type, "4")) {
            if (bank.region != null) {
                // contains is used, not equals, and cn is tested before hw, so a region holding
                // both strings opens the cn screen.
                if (bank.region.contains("cn")) {
                    // 跳转大陆银行出入金
                    val intent = Intent(
                        this@DepositChooseRegionActivity,
                        DepositInfoActivity::class.java
                    )
                    intent.putExtra("DepositChooseDollar", bank.currency!!.toInt())
                    intent.putExtra("DepositChooseRegion", bank.region)
                    intent.putExtra("DepositCode", "10000")
                    intent.putExtra("DepositSubaccount", subaccount)
                    startActivity(intent)
                } else if (bank.region.contains("hw")) {
                    // 跳转海外银行出入金
                    val intent = Intent(
                        this@DepositChooseRegionActivity,
                        DepositInfoActivity::class.java
                    )
                    intent.putExtra("DepositChooseDollar", bank.currency!!.toInt())
                    intent.putExtra("DepositChooseRegion", "hw")
                    // Currency "2" gives 30100; any other currency gives 30200.
                    intent.putExtra("DepositCode", if (bank.currency == "2") 30100 else 30200)
                    intent.putExtra("DepositBankDetail", bank)
                    startActivity(intent)
                }
            }
        } else if (StringUtils.isSameString(bank.deposit_type, "1")
            && bank.region != null
        ) {
            val currency = bank.currency
            if (bank.region.contains("hk")) {
                // Example: currency "2" gives 20100, "3" gives 20200, and any other value gives
                // 20300.
                val code =
                    if (currency == "2") 20100 else if (currency == "3") 20200 else 20300
                val intent = Intent(
                    this@DepositChooseRegionActivity,
                    DepositInfoActivity::class.java
                )
                intent.putExtra("DepositChooseDollar", bank.currency!!.toInt())
                intent.putExtra("DepositChooseRegion", "hk")
                intent.putExtra("DepositCode", code)
                intent.putExtra("DepositBankDetail", bank)
                startActivity(intent)
            } else if (bank.region.contains("us")
            ) {
                // Currency 2 maps to 40100 and any other number to 40200; both open the same
                // screen with region "us".
                if (bank.currency!!.toInt() == 2) {
                    val intent = Intent(
                        this@DepositChooseRegionActivity,
                        DepositInfoActivity::class.java
                    )
                    intent.putExtra("DepositChooseDollar", bank.currency!!.toInt())
                    intent.putExtra("DepositChooseRegion", "us")
                    intent.putExtra("DepositCode", 40100)
                    intent.putExtra("DepositBankDetail", bank)
                    startActivity(intent)
                } else {
                    val intent = Intent(
                        this@DepositChooseRegionActivity,
                        DepositInfoActivity::class.java
                    )
                    intent.putExtra("DepositChooseDollar", bank.currency!!.toInt())
                    intent.putExtra("DepositChooseRegion", "us")
                    intent.putExtra("DepositCode", 40200)
                    intent.putExtra("DepositBankDetail", bank)
                    startActivity(intent)
                }
            } else if (bank.region.contains("hw")) {
                val intent = Intent(
                    this@DepositChooseRegionActivity,
                    DepositInfoActivity::class.java
                )
                intent.putExtra("DepositChooseDollar", bank.currency!!.toInt())
                intent.putExtra("DepositChooseRegion", "hw")
                // Under type "1" an hw region always uses 40000, whatever the currency.
                intent.putExtra("DepositCode", 40000)
                intent.putExtra("DepositBankDetail", bank)
                startActivity(intent)
            } else if (bank.region.contains("cn")) {
                // Under type "1" a cn region only shows a not-supported toast.
                Toast.makeText(
                    this@DepositChooseRegionActivity,
                    getString(AppResources.StringRes.str_not_supported_yet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Receives the dialog along with the picked bean, so the handler decides when to dismiss it;
     * drilling down dismisses before opening the next dialog.
     */
    interface OnRegionSelectedListener {
        fun onRegionSelected(bean: DepositeInfoNew, dialog: Dialog)
    }
}
