/*
 * Sends the supported-bank-list request and turns its reply into a success or failure call on the
 * attached MessageCallback. attachView must be called before any reply comes back.
 */
package com.ixsaren.jcstock.deposit.security;

import android.content.Context;

import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;

import messaging.MessageCallback;
import listener.MessageListener;

/**
 * @ClassName BankListMessageHandler
 */
public class BankListMessageHandler implements BankListContract.BankListPresenter, MessageListener {

    private MessageCallback presenter;

    @Override
    public void onSuccess(TMessage msg) {
    }

    @Override
    public void onFailure(TMessage msg) {
    }

    @Override
    public void onMessage(TMessage msg) {
        // A non-null message with arg1 0 counts as success. A null message or any other arg1 goes
        // to onFailure, so that method must accept null.
        if (msg != null && msg.arg1 == 0) {
            this.presenter.onSuccess(msg);
        } else {
            this.presenter.onFailure(msg);
        }
    }

    @Override
    public void attachView(MessageCallback callback) {
        // The callback must be set before a reply arrives, because onMessage dereferences it
        // without a check.
        this.presenter = callback;
    }

    @Override
    public void requestBankList() {
        Context context = AppSession.getInstance().getContext();
        // Passes this handler as the listener, so the reply comes back through onMessage.
        BusinessRequestService.getInstance(context).getSupportBankList(this);
    }
}
