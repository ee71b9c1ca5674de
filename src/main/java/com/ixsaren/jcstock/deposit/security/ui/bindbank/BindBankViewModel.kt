/*
 * Holds the state of the bind-bank screen. It loads the supported banks, picks default selections,
 * sends the bind request, and follows up on a deferred result. Every server reply arrives through
 * onMessage, which routes on arg1 (0 means success) and then on the what code. Results are
 * published through MutableLiveData, mostly with postValue. loadSupportBankList must succeed
 * before bindBank is called, because bindBank indexes the lists and selections filled in by that
 * reply.
 */
package com.ixsaren.jcstock.deposit.security.ui.bindbank

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import listener.MessageListener
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.service.BusinessRequestService
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.ParameterCopier
import com.ixsaren.jcstock.deposit.bean.security.BankAccountTypeInfo
import com.ixsaren.jcstock.deposit.bean.security.BankInfo
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo
import com.ixsaren.jcstock.deposit.bean.security.BindBankRequestParam
import com.ixsaren.jcstock.deposit.bean.security.BindBankResult
import com.ixsaren.jcstock.deposit.bean.security.SupportBankList
import com.ixsaren.jcstock.view.loading.BaseLoadingView.LoadingType

class BindBankViewModel : ViewModel(), MessageListener {
    private val bindBankRequestParam: BindBankRequestParam = BindBankRequestParam()
    lateinit var bankList: List<BankInfo>
    lateinit var accountList: List<String>
    lateinit var bankAccountTypeList: List<BankAccountTypeInfo>
    var bankCode: String? = ""
    var bankNum: String = ""

    var bankSelection = MutableLiveData<Int>()
    var accountSelection = MutableLiveData<Int>()
    var accountTypeSelection = MutableLiveData<Int>()
    var verifyStatus = MutableLiveData<Int>()
    var bindStatus = MutableLiveData<Int>()
    var loadingState = MutableLiveData<LoadingType>()
    var warmPrompt = MutableLiveData<String>()
    var questionAnswer = ""
    var accountPromptMessage: String = ""

    lateinit var msgId: String
    lateinit var errorMessage: String

    /**
     * fundsAccount is set here and set again in bindBank, so the session value current at request
     * time is the one sent.
     */
    init {
        bindBankRequestParam.fundsAccount = AppSession.instance.fundsAccountNo
    }

    fun loadSupportBankList() {
        // Loading is shown first; the reply handlers later post either ErrorView or
        // DismissLoadingView.
        loadingState.postValue(LoadingType.Loading)
        BusinessRequestService.getInstance(AppSession.instance.context).getSupportBankList(this)
    }

    // 414: 支持的银行列表, 415: 绑卡结果, 413: 绑卡记录列表
    override fun onSuccessMessage(message: TMessage?) {
        if (message?.what == 414) {
            handleSupportBankList(message.obj as SupportBankList)
        } else if (message?.what == 415) {
            handleBindBankResult(message.obj as BindBankResult)
        } else if (message?.what == 413) {
            handleBindBankList(message.obj as BindBankInfo.BindBankList)
        }
    }

    private fun handleSupportBankList(result: SupportBankList) {
        // A null or empty bank list counts as a failed load, and the other lateinit lists stay
        // uninitialized.
        if (result.bankListInfo == null || result.bankListInfo.isEmpty()) {
            loadingState.postValue(LoadingType.ErrorView)
            return
        }
        loadingState.postValue(LoadingType.DismissLoadingView)
        bankList = result.bankListInfo
        accountList = result.accountList
        bankAccountTypeList = result.bankOpenAccountType
        accountPromptMessage = result.accountPromptMessage
        //遍历银行列表，找到传递过来的bankCode对应的位置
        if (!TextUtils.isEmpty(bankCode)) {
            for (i in bankList.indices) {
                if (bankCode == bankList[i].bankCode) {
                    bankSelection.value = i
                }
            }
            if (bankSelection.value == null) {
                bankSelection.postValue(0)
            }
        }
        accountSelection.postValue(0)
        // With one account type, index 0 is chosen. With several, the last entry whose
        // certificateFlag is "1" is chosen. With no flagged entry, or an empty list, the selection
        // stays unset.
        if (bankAccountTypeList.size == 1) {
            accountTypeSelection.postValue(0)
        } else if (bankAccountTypeList.size > 1) {
            for (i in bankAccountTypeList.indices) {
                if ("1" == bankAccountTypeList[i].certificateFlag) {
                    accountTypeSelection.value = i
                }
            }
        }
        verifyStatus.postValue(0)
        warmPrompt.postValue(result.warmPrompt)
        questionAnswer = result.questionAnswer
    }


    private fun handleBindBankResult(result: BindBankResult) {
        // A bindStatus of 2 is not published; instead it triggers a 413 query with the returned
        // msgId. Any other value, including null, is posted and the msgId is stored.
        if (result.bindStatus != null && result.bindStatus == 2) {
            queryBindResult(result.msgId)
        } else {
            bindStatus.postValue(result.bindStatus)
            msgId = result.msgId
        }
    }

    private fun handleBindBankList(result: BindBankInfo.BindBankList) {
        // A null or empty record list is ignored. Otherwise the first record's failReason becomes
        // errorMessage and bindStatus 2 is posted, the same value that onFailMessage posts.
        val list = result.bindBankList ?: return
        if (list.isNotEmpty()) {
            errorMessage = result.bindBankList[0].failReason
            bindStatus.postValue(2)
        }
    }

    private fun queryBindResult(msgId: String) {
        BusinessRequestService.getInstance(AppSession.instance.context).getBindBankList(this, msgId)
    }

    override fun onFailMessage(message: TMessage?) {
        // Only a failed 414 request shows the error view. Any other failure copies the message's
        // errorMessage and posts bindStatus 2, and a null message does nothing.
        if (message?.what == 414) {
            loadingState.postValue(LoadingType.ErrorView)
        } else {
            message?.apply {
                // The qualifier is needed because inside apply a bare errorMessage would resolve
                // to the TMessage property.
                this@BindBankViewModel.errorMessage = this.errorMessage
                bindStatus.postValue(2)
            }
        }
    }

    override fun onMessage(message: TMessage?) {
        // A null message has a null arg1, so it goes to onFailMessage.
        if (message?.arg1 == 0) {
            onSuccessMessage(message)
        } else {
            onFailMessage(message)
        }
    }

    /**
     * 绑卡请求
     *
     * @param bankAccount 银行卡号
     * @param idNumber    证件号
     * @param doms        依次设置为dom1、dom2、dom3的参数
     */
    fun bindBank(bankAccount: String, idNumber: String, doms: List<String>) {
        bindBankRequestParam.bankAccount = bankAccount
        bindBankRequestParam.bankCardNum = idNumber
        // The !! operators throw if any of the three selections is still unset, for example when
        // no bank was preselected.
        bindBankRequestParam.bankCode = bankList[bankSelection.value!!].bankCode
        bindBankRequestParam.bankNum = bankNum
        bindBankRequestParam.accountName = accountList[accountSelection.value!!]
        bindBankRequestParam.openAccountType = bankAccountTypeList[accountTypeSelection.value!!].openAccountCode.toString()
        bindBankRequestParam.fundsAccount = AppSession.instance.fundsAccountNo

        // The doms are mapped by position: the first goes to dom1, the second to dom2, and every
        // later one overwrites dom3, so with four entries dom3 holds the fourth. Fields beyond the
        // list's size keep values from an earlier call.
        for (i in doms.indices) {
            when (i) {
                0 -> bindBankRequestParam.dom1 = doms[i]
                1 -> bindBankRequestParam.dom2 = doms[i]
                else -> bindBankRequestParam.dom3 = doms[i]
            }
        }

        // The shared request field is reused across calls, and ParameterCopier.copy of it is what
        // gets passed to bindBank.
        BusinessRequestService.getInstance(AppSession.instance.context).bindBank(this, ParameterCopier.copy(bindBankRequestParam))
    }
}
