/*
 * Presenter for the supported-bank list. At construction it wires itself to the view and to a new
 * BankListMessageHandler. It asks the handler for the list and turns the reply into a loading,
 * empty, error or list state on the view. Replies are filtered by message code 414, and a fresh
 * adapter is built for each non-empty list.
 */
package com.ixsaren.jcstock.deposit.security;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.deposit.bean.security.BankInfo;
import com.ixsaren.jcstock.deposit.bean.security.SupportBankList;

import java.util.ArrayList;
import java.util.List;

import messaging.MessageCallback;

/**
 * @ClassName BankListPresenterImpl
 * 展示逻辑上的代码
 */
public class BankListPresenterImpl implements BankListContract.BankListBaseView, MessageCallback {

    private List<BankInfo> bankList;
    private BankListContract.BankListPresenter handler;
    private BankListContract.BankListView view;

    /**
     * Registers in both directions: the view gets this presenter, and the handler gets this as its
     * reply callback.
     */
    public BankListPresenterImpl(BankListContract.BankListView view) {
        this.view = view;
        this.handler = new BankListMessageHandler();
        view.setPresenter(this);
        handler.attachView(this);
    }


    private void showBankList(SupportBankList bankList) {
        // 显示列表, 改列表的内容

        view.showContent();
        // Runs before the emptiness check, so refresh is enabled and any running refresh ends even
        // when the list is empty.
        view.setRefreshEnabled(true);
        //判断数据的可用性
        if (bankList ==null || bankList.getBankListInfo() == null ||
                bankList.getBankListInfo().size() == 0)
        {
            view.showEmpty();
            return;
        }
        // A view without a host context cannot build the adapter. The reply is dropped and
        // bankList keeps its earlier value.
        if(view.getHostContext() == null)
        {
            return;
        }
        // Kept so retry can tell whether a list is already on screen.
        this.bankList = bankList.getBankListInfo();
        List<DelegateAdapter.Adapter> adaters = new ArrayList();
        BankListAdapter adapter = new BankListAdapter(view.getHostContext());
        adapter.updateBankList(this.bankList);
        adaters.add(adapter);
        view.updateAdapters(adaters);
    }



    @Override
    public void onSuccess(TMessage msg) {
        // Only code 414 is handled, and other successful replies are ignored. msg is non-null here
        // because the handler calls onSuccess only for non-null messages.
        if (msg.what == 414) //获取支持的银行列表
        {
            showBankList((SupportBankList) msg.obj);
        }
    }

    @Override
    public void onFailure(TMessage msg) {
        // A null message is also shown as an error.
        if (msg == null || msg.what == 414) //获取支持的银行列表
        {
            view.showError();
        }
    }

    @Override
    public void retry() {
        // The full loading state appears only when no list is held yet, so a refresh keeps the
        // current list visible.
        if (bankList == null || bankList.size() == 0) {
            view.showLoading();
        }
        handler.requestBankList();
    }

    @Override
    public void onStart() {
        // initView runs before the first request so the refresh layout is configured when the
        // reply arrives.
        view.initView();
        retry();
    }
}
