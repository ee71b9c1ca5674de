package com.ixsaren.jcstock.busi.network.auth;

import android.text.TextUtils;

import com.android.jcvolley.VolleyError;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import listener.MessageListener;

public class AccountInfoResponseHandler extends ErrorMappingListener {
	public AccountInfoResponseHandler(MessageListener callback) {
		super(callback, 408);
	}

	private void parseAccountInfo(final  String body1,ObservableEmitter<ResponseBean<TotalAccountInfo,Object>> emitter) throws Exception {
		if(TextUtils.isEmpty(body1)){
			emitter.onNext(null);
		}else {
			ResponseBean<TotalAccountInfo,Object> responseEntity=
					parseResponse(body1, TotalAccountInfo.class,Object.class);
			emitter.onNext(responseEntity);
		}

	}

	@Override
	public void onResponse(String  response1) {
		super.onResponse(response1);

		final  String body1=response1;
		final  AccountInfoResponseHandler self=this;

		final Observable<ResponseBean<TotalAccountInfo,Object>> rx2 =
				Observable.create((ObservableEmitter<ResponseBean<TotalAccountInfo, Object>> t1)->
		   {self.parseAccountInfo(body1,t1);});

		rx2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
		.subscribe(
				new Observer<ResponseBean<TotalAccountInfo,Object>>() {
					@Override
					public void onSubscribe(Disposable d1) {
					}

					@Override
					public void onNext(ResponseBean<TotalAccountInfo,Object> t1) {
						Header responseHeader =t1.getHeader();
						self.message=new TMessage(408,
								responseHeader.getResponseCode(),
								0,
								t1.getResponseData(),
								responseHeader.getErrorMessage());
						if(self.callback !=null) {
							self.message.uuid = self.uuid;
							self.callback.onMessage(self.message);
						}
					}

					@Override
					public void onError(Throwable e) {
						self.message=new TMessage(408,
								10026,
								0,
								null,
								e.getLocalizedMessage());
						if(self.callback !=null) {
							self.message.uuid = self.uuid;
							self.callback.onMessage(self.message);
						}
					}

					@Override
					public void onComplete() {

					}
				}
		);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
	}
}
