/*
 * Sends the bound card list and card deletion requests through BusinessRequestService, with itself
 * as the MessageListener, and turns the replies into LiveData for the list screen. onMessage sends
 * each reply to the success or kick-off handler according to arg1, and those handlers branch on
 * message.what. loadingLiveData carries the overlay state and bankListLiveData the cards; both are
 * set with setValue, which LiveData allows only on the main thread.
 */
package com.ixsaren.jcstock.deposit.security.ui.bindmanager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo
import com.ixsaren.jcstock.event.CommonEvent
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import listener.MessageListener
import org.greenrobot.eventbus.EventBus

class BindBankViewModel : ViewModel(), MessageListener {

    var bankListLiveData: MutableLiveData<List<BindBankInfo>> = MutableLiveData<List<BindBankInfo>>()
    var loadingLiveData: MutableLiveData<BaseLoadingView.LoadingType> = MutableLiveData<BaseLoadingView.LoadingType>()

    fun deleteBank(msgId: String) {
        BusinessRequestService.getInstance(AppSession.getInstance().context)
            .deleteBindBank(this, msgId)
    }

    fun loadBankList() {
        // Loading is set before the request so the overlay shows at once; the reply then replaces
        // it with another state.
        loadingLiveData.value = BaseLoadingView.LoadingType.Loading
        BusinessRequestService
            .getInstance(AppSession.getInstance().getContext())
            .getBindBankListDefault(this)
    }

    override fun onMessage(message: TMessage?) {
        // A null message or any non-zero arg1 is handled as a failure.
        if (message != null && message.arg1 == 0) {
            onSuccessMessage(message)
        } else {
            onKickOff(message)
        }
    }

    override fun onSuccessMessage(message: TMessage?) {
        if (message != null && message.what == 413) {
            val bankList: BindBankInfo.BindBankList? = message.obj as? BindBankInfo.BindBankList
            // A null payload, a null list or an empty list all show the empty state, and
            // bankListLiveData keeps its last value in that case.
            if (bankList?.bindBankList == null || bankList.bindBankList.isEmpty()) {
                // 显示 空部件
                loadingLiveData.value = BaseLoadingView.LoadingType.NoDataView
            } else {
                // The overlay is dismissed before the list is posted.
                loadingLiveData.value = BaseLoadingView.LoadingType.DismissLoadingView
                bankListLiveData.value = bankList.bindBankList
            }
        } else if (message != null && message.what == 417) {
            // A reply with what 417 reloads the list and posts CommonEvent(34) on the default
            // EventBus for other subscribers.
            loadBankList() // 重新请求最新的列表
            EventBus.getDefault().post(CommonEvent(34))
        }
    }

    override fun onKickOff(message: TMessage?) {
        // Only a failure with what 413 changes the screen, to the retry view; other failed replies
        // change nothing here.
        if (message != null && message.what == 413) {
            // 显示 加载重试部件
            loadingLiveData.value = BaseLoadingView.LoadingType.ErrorView
        }
    }
}
