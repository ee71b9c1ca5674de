/*
 * Builds a deposit-method screen whose sections depend on the dollarType, region and depositCode
 * extras of the launching Intent, and passes the user's choice on to the next deposit screen.
 * onCreate inflates the binding, reads the extras, builds a vlayout DelegateAdapter from the
 * section adapters that apply, and starts the bank-list, FPS and other-bank requests. Replies
 * arrive either through onSuccessMessage or, when dollarType is 2, through a zipped RxJava pair of
 * bank-list and bound-card requests, and both end in showBankList, which sorts entries into
 * sections by region and isOthers. The adapters call back through the listener interfaces this
 * activity implements, and each callback starts another Activity, most of them carrying the same
 * three extras. A DepositExitEvent closes the screen, and onDestroy unregisters from the EventBus
 * and disposes pending subscriptions.
 */
package com.ixsaren.jcstock.deposit.depositnew

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankChoose
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankDetail.DepositBankList
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo.BindBankList
import com.ixsaren.jcstock.deposit.bean.security.DepositSupportInfo
import com.ixsaren.jcstock.deposit.depositnew.adapter.BankTransactionAdapter
import com.ixsaren.jcstock.deposit.depositnew.adapter.BindBankAdapter
import com.ixsaren.jcstock.deposit.depositnew.adapter.DepositBankListAdapter
import com.ixsaren.jcstock.deposit.depositnew.adapter.DepositTransferAdapter
import com.ixsaren.jcstock.deposit.depositnew.adapter.OtherBankTransferAdapter
import com.ixsaren.jcstock.deposit.security.BindBankActivity
import com.ixsaren.jcstock.deposit.security.ui.bindmanager.BindBankManagerActivityNew
import com.ixsaren.jcstock.event.DepositExitEvent
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager

import app.binding.DepositChooseTypeBinding2
import listener.MessageListener

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DepositChooseTypeActivity : JCFragmentActivity(), BindBankAdapter.BindBankListener,
    BankTransactionAdapter.Listener, DepositTransferAdapter.DepositTransferListener,
    DepositBankListAdapter.OnBankSelectListener, OtherBankTransferAdapter.OnTransferBanksListener {

    /**
     * Section adapters in the order initAdapters adds them, which is also the order their sections
     * appear in the DelegateAdapter.
     */
    private val adapters: ArrayList<DelegateAdapter.Adapter<*>>

    //转入协议
    var fpsAdapter: DepositTransferAdapter? = null

    //绑定卡
    var bindAdapter: BindBankAdapter? = null

    //美元转账
    var usAdapter: BankTransactionAdapter? = null

    //各平台转账地址
    var bankListAdapter: DepositBankListAdapter? = null

    //其他银行转账
    var otherBankAdapter: OtherBankTransferAdapter? = null

    /**
     * 数据绑定的Binding
     */
    lateinit var binding: DepositChooseTypeBinding2

    /**
     * 存款类型，美元或港币
     */
    private var dollarType: Int = 2

    /**
     * 存款地域。
     * hk or us
     */
    private var region: String = "hk"

    /**
     * 存款类型，上分或者上分
     */
    private var depositCode = 20000

    /**
     * 用来销毁全部RxJava的集合
     */
    private var disposables: CompositeDisposable? = null

    /**
     * 存款银行列表是否已经显示
     */
    private var bankListLoaded = false

    init {
        adapters = ArrayList()
    }

    /**
     * Routes one bank-list reply to the sections: an entry with region "hk-fps" goes to
     * fpsAdapter, one with "us-other" or "hk-other" goes to otherBankAdapter as the destination
     * bank, and the first entry with isOthers equal to 1 becomes the source bank of the other-bank
     * section and is removed before the rest goes to bankListAdapter.
     */
    private fun showBankList(list: DepositBankList?) {
        // A null or empty list shows the no-data view, unless the bank list has already loaded.
        if (list != null && list.size != 0) {
            //存款数据请求成功
            LoadingViewManager.getInstance().hideLoadingView(binding.llContent)
            //请求到的\"others\":1的对象，当做其他银行处理
            for (i in 0..<list.size) {
                if ("hk-fps" == list[i]!!.region) {
                    //转入设置信息
                    if (fpsAdapter != null) {
                        fpsAdapter!!.setDepositBankDetail(list[i])
                    }
                    // Returning instead of breaking skips setBanks and leaves bankListLoaded
                    // unchanged, so a later null or empty main list can still switch to the
                    // no-data view.
                    return
                } else if ("us-other" == list[i]!!.region ||
                    "hk-other" == list[i]!!.region
                ) {
                    if (otherBankAdapter != null) {
                        otherBankAdapter!!.setToBank(list[i])
                    }
                    return
                } else if (list[i]!!.isOthers != null) {
                    // Entries whose isOthers is null or not 1 stay in the list and are shown by
                    // bankListAdapter.
                    if (list[i]!!.isOthers == 1) {//是one Bank Option，加到其他银行转账的选项里
                        if (otherBankAdapter != null) {
                            otherBankAdapter!!.setFromBank(list[i])
                        }
                        //从银行列表中删除
                        list.removeAt(i)
                        // The range 0..<list.size is fixed when the loop starts, so stopping right
                        // after removeAt keeps the loop from reading shifted or out-of-range
                        // indexes; only the first isOthers entry is moved.
                        break
                    }
                }
            }
            if (bankListAdapter != null) {
                bankListAdapter!!.setBanks(list)
            }
            // Once this is set, a later null or empty reply no longer replaces the shown list with
            // the no-data view.
            bankListLoaded = true
        } else if (!bankListLoaded) {
            //无数据
            LoadingViewManager.getInstance()
                .setLoadingType(
                    binding.llContent, BaseLoadingView.LoadingType.NoDataView
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //数据绑定
        binding = DepositChooseTypeBinding2.inflate(
            layoutInflater
        )
        this.setContentView(binding.getRoot())
        //事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            //此处是避免重复注册
            EventBus.getDefault().register(this)
        }
        // readIntentExtras must run after the binding is inflated, because it sets up toolbar and
        // loading views, and before initAdapters, which picks sections from dollarType and region.
        readIntentExtras()
        initAdapters()
    }

    override fun onDestroy() {
        super.onDestroy()
        //反注册事件总线
        EventBus.getDefault().unregister(this)
        // disposables stays null until loadDeposits first runs, hence the check; disposing ends
        // the zipped subscription so its callbacks no longer reach this destroyed screen.
        if (disposables != null) {
            disposables!!.dispose()
        }
    }

    /**
     * 接收的关闭页面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DepositExitEvent) {
        // Any DepositExitEvent posted while this screen is registered closes it, delivered on the
        // main thread.
        finish()
    }

    /**
     * 读取Intent当中的参数。
     */
    private fun readIntentExtras() {
        // Missing extras keep the field defaults: dollarType 2, region "hk" and depositCode 20000.
        dollarType = this.getIntent().getIntExtra(
            "DepositChooseDollar", dollarType
        )
        // A null region extra is ignored, so region is never null.
        val beRegion = this.getIntent().getStringExtra("DepositChooseRegion")
        if (beRegion != null) {
            region = beRegion
        }
        // depositCode does not choose any section here; it is only forwarded in the Intents this
        // screen starts.
        depositCode = this.getIntent().getIntExtra(
            "DepositCode", depositCode
        )
        //自定义工具栏
        binding.layoutTitle.ibBack.setOnClickListener(View.OnClickListener { v: View? ->
            this@DepositChooseTypeActivity.finish()
        })
        binding.layoutTitle.activityTitle.setText(getString(AppResources.StringRes.str_into_deposit))
        binding.layoutTitle.refresh.setVisibility(View.GONE)

        // Adds the loading overlay over llContent that loadHkData and showBankList switch between
        // loading, no-data and error states.
        LoadingViewManager.getInstance()
            .addSkinnedLoadingView(
                binding.llContent,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            ).setRetryListener {
                // Retry reruns loadDeposits only; the FPS and other-bank requests are not sent
                // again.
                loadDeposits()
            }
    }

    /**
     * 初始化Adapter
     */
    private fun initAdapters() {
        val virtualLayoutManager = VirtualLayoutManager(this)
        binding.recyclerview.setLayoutManager(virtualLayoutManager)
        val delegateAdapter: DelegateAdapter = DelegateAdapter(virtualLayoutManager, true)
        //转入协议
        if ((dollarType == 2 || dollarType == 4) && ("hk" == region)) {
            // Worked cases: dollarType 2 with "hk" builds FPS, bound-card, bank-list and
            // other-bank sections; 4 with "hk" builds FPS, bank-list and other-bank; 3 with "us"
            // builds US-transfer, bank-list and other-bank; any other pair gets only the last two.
            fpsAdapter = DepositTransferAdapter(this, this)
            adapters.add(fpsAdapter!!)
            //加载数据
            loadFpsBanks()
        }
        // loadHkData runs for dollarType 2 in any region, but bindAdapter is created only here, so
        // with region "us" the bound-card result has no section to update.
        if (dollarType == 2 && ("hk" == region)) {
            //绑卡
            bindAdapter = BindBankAdapter(this, this)
            adapters.add(bindAdapter!!)
        }
        if (dollarType == 3 && ("us" == region)) {
            //美元转账
            usAdapter = BankTransactionAdapter(this, this)
            adapters.add(usAdapter!!)
        }
        // The bank-list and other-bank sections are always created, so showBankList always has
        // these two targets once this method has run.
        bankListAdapter = DepositBankListAdapter(this, this)
        adapters.add(bankListAdapter!!)
        //其他银行转账
        otherBankAdapter = OtherBankTransferAdapter(this, this)
        adapters.add(otherBankAdapter!!)
        // Adding the list after all conditionals fixes the section order; adapters added to the
        // list later would not be shown.
        delegateAdapter.addAdapters(adapters)
        binding.recyclerview.setAdapter(delegateAdapter)
        // The requests start without waiting for one another, so their replies can come back in
        // any order and each is handled alone by showBankList.
        loadDeposits()
        //其他银行转账
        loadOtherBanks()
    }

    /**
     * 加载转账相关银行
     */
    private fun loadOtherBanks() {
        // use_type 2 with region "hk-other" or "us-other"; for any other region no region is set
        // on the request.
        val choose: DepositBankChoose = DepositBankChoose()
        choose.setUse_type(2)
        if ("hk" == region) {
            choose.setRegion("hk-other")
        } else if ("us" == region) {
            choose.setRegion("us-other")
        }
        // This activity is the listener, so the reply goes through onSuccessMessage to
        // showBankList, where the "-other" region sends it to otherBankAdapter.setToBank.
        BusinessRequestService.getInstance(this).chooseDepositBank(this, choose)
    }

    /**
     * 加载转入协议相关的请求
     */
    private fun loadFpsBanks() {
        val choose: DepositBankChoose = DepositBankChoose()
        choose.setUse_type(1)
        choose.setRegion("hk-fps")
        // Called only when region is "hk"; the reply's "hk-fps" region sends it to fpsAdapter in
        // showBankList.
        BusinessRequestService.getInstance(this).chooseDepositBank(this, choose)
    }

    /**
     * 同时加载存款银行列表与已绑定银行列表
     */
    private fun loadHkData() {
        // Requires disposables to be non-null, which loadDeposits guarantees by creating it just
        // before calling this method.
        LoadingViewManager.getInstance()
            .setLoadingType(binding.llContent, BaseLoadingView.LoadingType.Loading)
        // Each Flowable.create wraps one callback request; a source emits one item or one error
        // and never calls onComplete, so the zip below yields at most one result.
        val zipBankList: Flowable<DepositBankList> = Flowable.create(FlowableOnSubscribe { emitter: FlowableEmitter<DepositBankList> ->
            val choose: DepositBankChoose = DepositBankChoose()
            choose.setRegion(region)
            // Same use_type rule as the single-request branch of loadDeposits: 1 for "hk", 2 for
            // any other region.
            if (isHongKong) {
                choose.setUse_type(1)
            } else {
                choose.setUse_type(2)
            }
            BusinessRequestService.getInstance(this).chooseDepositBank(
                object : MessageListener {
                    override fun onSuccessMessage(msg: TMessage) {
                        emitter.onNext(msg.obj as DepositBankList)
                    }

                    override fun onKickOff(msg: TMessage) {
                        // A failed bank-list request errors this source, which ends the zip and
                        // reaches onErrorReturn.
                        emitter.onError(Throwable(msg.getErrorMessage()))
                    }

                    override fun onMessage(msg: TMessage) {
                        // arg1 of 0 counts as success; any other value goes down the kick-off
                        // path.
                        if (msg.arg1 == 0) {
                            this.onSuccessMessage(msg)
                        } else {
                            this.onKickOff(msg)
                        }
                    }
                }, choose
            )
        }, BackpressureStrategy.MISSING)

        val zipBindBank: Flowable<BindBankList> = Flowable.create(FlowableOnSubscribe { emitter: FlowableEmitter<BindBankList> ->
            BusinessRequestService.getInstance(this)
                .getBindBankListDefault(object : MessageListener {
                    override fun onSuccessMessage(msg: TMessage) {
                        //绑定的银行列表
                        val bankList: BindBankList = msg.obj as BindBankList
                        emitter.onNext(bankList)
                    }

                    // A failed bound-card request still emits, as a new list with the error flag
                    // set, so the zip pairs it with the bank list instead of failing the whole
                    // screen.
                    override fun onKickOff(msg: TMessage) {
                        //请求绑定银行列表失败，显示一个重试按钮
                        val bankList: BindBankList = BindBankList()
                        bankList.setShowErrorView(true)
                        emitter.onNext(bankList)
                    }

                    override fun onMessage(msg: TMessage) {
                        if (msg.arg1 == 0) {
                            this.onSuccessMessage(msg)
                        } else {
                            this.onKickOff(msg)
                        }
                    }
                })
        }, BackpressureStrategy.MISSING)

        // zip waits for one item from each source, then wraps both in a DepositSupportInfo;
        // subscribeOn makes both create blocks, and the requests inside them, start on an io
        // thread, while results are observed on the main thread.
        disposables!!.add(
            Flowable.zip<DepositBankList, BindBankList, DepositSupportInfo?>(zipBankList, zipBindBank) { bankList, bindBankList ->
                val lastData: DepositSupportInfo = DepositSupportInfo()
                lastData.setDepositBankList(bankList)
                lastData.setBindBankList(bindBankList)
                lastData
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { throwable ->
                    LoadingViewManager.getInstance().setLoadingType(
                        binding.llContent,
                        BaseLoadingView.LoadingType.ErrorView
                    )
                    // The error view shown here carries the retry listener set in
                    // readIntentExtras, which calls loadDeposits again.
                    throwable.printStackTrace()
                    null
                } //错误监听
                .doOnNext { }
                .subscribe({ info ->
                    val depositSupportInfo: DepositSupportInfo = info!!
                    //更新绑卡数据
                    if (depositSupportInfo.getBindBankList() != null) {
                        // Bound cards reach bindAdapter only when the inner list is non-null and
                        // non-empty and the bound-card section exists.
                        if (depositSupportInfo.getBindBankList().getBindBankList() != null) {
                            if (!depositSupportInfo.getBindBankList().getBindBankList()
                                    .isEmpty()
                            ) {
                                if (bindAdapter != null) {
                                    bindAdapter!!.updateBankList(depositSupportInfo.getBindBankList())
                                }
                            }
                        }
                    }
                    // The bank list is shown whatever happened to the bound cards.
                    showBankList(depositSupportInfo.getDepositBankList())
                }, { throwable ->
                    throwable.printStackTrace()
                }))
    }

    /**
     * 是否为香港地域
     */
    private val isHongKong: Boolean
        get() = ("hk" == region)

    /**
     * 加载数据
     */
    private fun loadDeposits() {
        // A fresh CompositeDisposable is created on every call, retries included, before
        // loadHkData adds to it.
        disposables = CompositeDisposable()
        // dollarType 2 takes the zipped path; any other value sends one request whose reply
        // arrives through onSuccessMessage.
        if (dollarType == 2) {
            loadHkData()
        } else {
            val choose: DepositBankChoose = DepositBankChoose()
            choose.setRegion(region)
            if (isHongKong) {
                choose.setUse_type(1)
            } else {
                choose.setUse_type(2)
            }
            BusinessRequestService.getInstance(this).chooseDepositBank(this, choose)
        }
    }

    /**
     * 银行列表的点击事件
     */
    override fun onBankSelected(innerBank: DepositBankDetail) {
        // Tapping a listed bank opens DepositInfoActivity with DepositIsOtherBank false and no
        // DepositOtherBank extra; onBanksSelected opens the same screen in other-bank mode.
        val intent: Intent = Intent(this, DepositInfoActivity::class.java)
        intent.putExtra("DepositChooseDollar", dollarType)
        intent.putExtra("DepositChooseRegion", region)
        intent.putExtra("DepositCode", depositCode)
        intent.putExtra("DepositBankDetail", innerBank)
        intent.putExtra("DepositIsOtherBank", false)
        startActivity(intent)
    }


    /**
     * 加载回来数据之后显示银行列表
     */
    override fun onSuccessMessage(msg: TMessage) {
        // Only what 363 is handled; the nullable cast lets a null obj through, which showBankList
        // treats like an empty list.
        when (msg.what) {
            363 -> {
                showBankList(msg.obj as DepositBankList?)
            }

            else -> {}
        }
    }

    /**
     * 转入协议
     */
    override fun onDetailClicked(bankFPS: DepositBankDetail) {
        val intent: Intent = Intent(this, DepositInfoFpsActivity::class.java)
        intent.putExtra("DepositChooseDollar", dollarType)
        intent.putExtra("DepositChooseRegion", region)
        intent.putExtra("DepositCode", depositCode)
        intent.putExtra("DepositBankDetail", bankFPS)
        startActivity(intent)
    }

    /**
     * 已经绑定银行
     */
    override fun onBankSelected(bindBankInfo: BindBankInfo) {
        // A bound card goes straight to DepositInputAmountActivity, passing the BindBankInfo
        // instead of a DepositBankDetail.
        val intent: Intent = Intent(this, DepositInputAmountActivity::class.java)
        intent.putExtra("DepositChooseDollar", dollarType)
        intent.putExtra("DepositChooseRegion", region)
        intent.putExtra("DepositCode", depositCode)
        intent.putExtra("BindBankInfo", bindBankInfo)
        startActivity(intent)
    }

    /**
     * 绑卡list的底部点击事件，查看全部已绑定银行
     */
    override fun onBottomClicked() {
        // No extras are passed to the bound-bank manager.
        val intent: Intent = Intent(this, BindBankManagerActivityNew::class.java)
        startActivity(intent)
    }

    /**
     * 其他银行转账
     */
    override fun onBanksSelected(fromBank: DepositBankDetail?, toBank: DepositBankDetail) {
        val intent: Intent = Intent(this, DepositInfoActivity::class.java)
        intent.putExtra("DepositChooseDollar", dollarType)
        intent.putExtra("DepositChooseRegion", region)
        intent.putExtra("DepositCode", depositCode)
        // fromBank may be null, in which case DepositOtherBank is stored as a null extra.
        intent.putExtra("DepositOtherBank", fromBank)
        intent.putExtra("DepositBankDetail", toBank)
        intent.putExtra("DepositIsOtherBank", true)
        startActivity(intent)
    }

    /**
     * 点击引导词
     */
    override fun onActionRequested() {
        // The URL is built by appending the skin parameters directly to the induce-word URL.
        PageNavigator.openBrowserUrl(
            this, (ServerUrls2.getInduceWordUrl()
                    + AppSession.getSkinParams(true))
        )
    }

    /**
     * 点击绑卡
     */
    override fun onBindCardClicked() {
        // The bind-card screen is started with no extras.
        val i: Intent = Intent(this@DepositChooseTypeActivity, BindBankActivity::class.java)
        startActivity(i)
    }
}
