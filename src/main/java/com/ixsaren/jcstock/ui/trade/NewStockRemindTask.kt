/*
 * Decides whether a logged-in user with a funds account should be reminded of new stocks to buy,
 * and publishes the to-buy list through liveData. startTask stops early unless the user is logged
 * in, has a funds account, gets false from UserConfig2.hasNewStockRemind for it, and has no run in
 * progress. It then chains a broker account query, a filter on the T_HKD asset's net assets, a
 * to-buy list request and a post of any non-empty list. The two callback classes turn service
 * replies into emitter events: they emit on arg1 0 with an object and complete in every case, so
 * each stage ends after one reply.
 */
package com.ixsaren.jcstock.ui.trade

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockToBuy
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo.BrokerAccountInfoList
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.busi.service.IpoService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.userconfig.UserConfig2
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import listener.MessageListener

class NewStockRemindTask(context: Fragment) {

    private var started=false
    /**
     * Fed with postValue, so values may come from a non-main thread; only this class can replace
     * the holder.
     */
    var liveData: MutableLiveData<List<NewStockBuyInfo>>? = MutableLiveData()
        private set
    private val fragment: Fragment=context;

    @SuppressLint("CheckResult")
    fun startTask() {
        if(!AppSession.getInstance().isLoggedIn){
            return;
        }

        var fundAccout= AppSession.getInstance().fundAccount;
        if(fundAccout==null||fundAccout.fundsAccount==null){
            return;
        }

        if(UserConfig2.getInstance().hasNewStockRemind(fundAccout.fundsAccount)){
            return;
        }

        if(started){
            return;
        }

        // MISSING applies no buffering or dropping, which is enough because each stage emits at
        // most one item.
        Flowable.create<BrokerAccountInfoList>({
            // started is set when the flow is subscribed, and the block passed to doFinally sets it back
            // to false.
            started=true;
            queryAccounts(it)
        },BackpressureStrategy.MISSING)
                .filter {
                    // only accounts without positive HKD net assets get the reminder
                    val accountinfo = findAssetByCurrency(it,"T_HKD")
                    accountinfo != null && accountinfo.netAssets != null && accountinfo.netAssets.toDouble() <= 0.0
                }.flatMap {
                    createBuyObservable();
                }.doOnNext {
                    if (it != null && it.to_buy_list != null && it.to_buy_list.size > 0) {
                        liveData?.postValue(it.to_buy_list);
                    }
                }.doFinally {
                    started=false;
                }.subscribe();
    }

    private fun queryAccounts(emitter: FlowableEmitter<BrokerAccountInfoList>) {
        BusinessRequestService.getInstance(fragment.context).queryBrokerAccounts(AccountQueryCallback(emitter), AppSession.getInstance().brokerAccount, AppSession.getInstance().getServerBaseUrl(false))
    }

    /**
     * Linear search for the first asset whose currency id equals currencyId. A null currencyId, a
     * null list or no match gives null, and assets with a null id are skipped.
     */
    fun findAssetByCurrency(infos: BrokerAccountInfoList?, currencyId: String?): BrokerAccountInfo? {
        if (currencyId == null) {
            return null
        }
        if (infos == null || infos.getAssets() == null) {
            return null
        }
        for (i in infos.getAssets().indices) {
            val assetInfo = infos.getAssets().get(i)
            if (assetInfo.getCurrencyId() == null) continue
            if (assetInfo.getCurrencyId() == currencyId) {
                return assetInfo
            }
        }
        return null
    }

    /**
     * Bridges the to-buy list reply into the emitter; only onMessage acts, and the other two
     * callbacks are empty.
     */
    class BuyListCallback(private val emitter: FlowableEmitter<NewStockToBuy>) : MessageListener {

        override fun onNewsResult(message: TMessage?) {
        }

        override fun onNewsError(message: TMessage?) {
        }

        override fun onMessage(message: TMessage?) {
            if (message != null) {
                // Emits only when arg1 is 0 and obj is set; onComplete follows either way, so the
                // inner Flowable always ends after one reply.
                if (message.arg1 == 0) {
                    if (message.obj != null) {
                        emitter.onNext(message.obj as NewStockToBuy);
                    }
                }
            }
            emitter.onComplete();
        }

    }

    /**
     * Each subscription sends a new to-buy request, which BuyListCallback completes after its
     * single reply.
     */
    private fun createBuyObservable(): Flowable<NewStockToBuy> {
        return Flowable.create<NewStockToBuy>({
            IpoService.getInstance(fragment.context).requestToBuyList(BuyListCallback(it), 0);
        }, BackpressureStrategy.MISSING);
    }

    class AccountQueryCallback(private val emitter: FlowableEmitter<BrokerAccountInfoList>) : MessageListener {

        override fun onNewsResult(msg: TMessage) {

        }

        override fun onNewsError(msg: TMessage) {
        }

        /**
         * Emits the account list when arg1 is 0 and obj is set, then completes either way, so the
         * filter sees at most one item.
         */
        override fun onMessage(msg: TMessage) {
            if (msg.arg1 == 0) {
                if (msg.obj != null) {
                    emitter.onNext(msg.obj as BrokerAccountInfoList)
                }
            }
            emitter.onComplete();
        }

    }
}
