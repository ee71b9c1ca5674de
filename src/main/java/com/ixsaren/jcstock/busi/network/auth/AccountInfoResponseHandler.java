/*
 * Parses account-info replies off the main thread and delivers them to the listener as type 408
 * messages. The raw reply is first passed to the base class's onResponse. Then an Observable
 * parses the body on an io thread, and an observer on the main thread builds the message from the
 * reply header and data. A parse failure or an empty body reaches the listener as code 10026 with
 * the exception text.
 */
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

	/**
	 * An empty body emits null, which RxJava 2 turns into a NullPointerException sent to onError,
	 * so an empty reply ends in the 10026 message and not in onNext.
	 */
	private void parseAccountInfo(final  String body,ObservableEmitter<ResponseBean<TotalAccountInfo,Object>> emitter) throws Exception {
		if(TextUtils.isEmpty(body)){
			emitter.onNext(null);
		}else {
			ResponseBean<TotalAccountInfo,Object> responseEntity=
					parseResponse(body, TotalAccountInfo.class,Object.class);
			emitter.onNext(responseEntity);
		}

	}

	@Override
	public void onResponse(String  response) {
		super.onResponse(response);

		final  AccountInfoResponseHandler self=this;

		final Observable<ResponseBean<TotalAccountInfo,Object>> observable =
				Observable.create((ObservableEmitter<ResponseBean<TotalAccountInfo, Object>> emitter)->
		   {self.parseAccountInfo(response,emitter);});

		// Parsing runs on Schedulers.io() and both callbacks run on the Android main thread, so
		// the listener is called on the main thread.
		observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
		.subscribe(
				new Observer<ResponseBean<TotalAccountInfo,Object>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(ResponseBean<TotalAccountInfo,Object> responseEntity) {
						Header responseHeader =responseEntity.getHeader();
						self.message=new TMessage(408,
								responseHeader.getResponseCode(),
								0,
								responseEntity.getResponseData(),
								responseHeader.getErrorMessage());
						if(self.callback !=null) {
							self.message.uuid = self.uuid;
							self.callback.onMessage(self.message);
						}
					}

					@Override
					public void onError(Throwable e) {
						// Exceptions thrown inside the Observable.create lambda arrive here. The
						// emitter never completes, so onNext or onError is the only signal a reply
						// produces.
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
