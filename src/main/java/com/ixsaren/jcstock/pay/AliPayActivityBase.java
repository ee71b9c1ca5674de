/*
 * Starts a payment on a background thread and reports the outcome back on the activity's thread.
 * Both payOrder and payWithSign start a new thread that calls PayTask.pay with an order string.
 * That thread then posts the raw result string to the handler as a MSG_PAY_RESULT message. The
 * handler wraps the string in PayResult and shows a toast for its status. On success it posts
 * GetLevel2Event, then sets RESULT_OK with resultIntent on activity and finishes it, so activity
 * must be assigned before a successful result arrives.
 */
package com.ixsaren.jcstock.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.event.GetLevel2Event;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AliPayActivityBase extends JCFragmentActivity {

	private static final int MSG_PAY_RESULT = 1;

	public FragmentActivity activity;

	public Intent resultIntent;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PAY_RESULT: {
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					ToastUtils.show("支付成功");
					EventBus.getDefault().post(new GetLevel2Event());
					activity.setResult(RESULT_OK,resultIntent);
					activity.finish();
				} else if (TextUtils.equals(resultStatus, "8000")) {
					ToastUtils.show("支付结果确认中");
				} else {
					// Any other status, including a null one, shows the failure toast and leaves
					// the activity open.
					ToastUtils.show("支付失败");
				}
				break;
			}
			default:
				break;
			}
		};
	};

	public static final String EMPTY_STRING = "";

	/**
	 * 显示sdk版本
	 */
	public void showSdkVersion() {
		Toast.makeText(this, new PayTask(this).getVersion(), Toast.LENGTH_SHORT).show();
	}

	/**
	 * 支付宝快捷支付接口
	 * 
	 * @param payInfo
	 *            订单信息
	 */
	public boolean payOrder(final String payInfo) {

		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(AliPayActivityBase.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);

				// The message carries the raw result string, and sendMessage moves it from this
				// worker thread onto the handler's looper.
				Message msg = new Message();
				msg.what = MSG_PAY_RESULT;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		};

		// 在子线程中调用支付接口
		new Thread(payRunnable).start();
		// Returns true as soon as the thread starts; the payment outcome arrives only through the
		// handler.
		return true;
	}

	/**
	 * 使用订单信息和签名发起支付，参数为空时返回false
	 */
	public boolean payWithSign(String orderInfo, String sign) {

		// A null or empty order or sign returns false without starting a thread.
		if (orderInfo == null || orderInfo.isEmpty() || sign == null || sign.isEmpty()) {
			return false;
		}

		try {
			// If encoding throws, sign keeps its raw value and is still appended.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 完整的符合支付宝参数规范的订单信息
		final String signedOrder = orderInfo + "&" + "sign=" + "\"" + sign + "\"" + "&" + getSignTypeParam();
		// For orderInfo a=1 and an encoded sign xyz, signedOrder reads
		// a=1&sign="xyz"&sign_type="RSA". This runnable then passes it to PayTask the same way
		// payOrder does.
		final Runnable signedRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(AliPayActivityBase.this);
				String result = alipay.pay(signedOrder, true);

				Message msg = new Message();
				msg.what = MSG_PAY_RESULT;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		};

		// 在子线程中调用支付接口
		new Thread(signedRunnable).start();
		return true;
	}

	/**
	 * Supplies the sign_type pair, fixed at RSA, which payWithSign appends last.
	 */
	private String getSignTypeParam() {
		return "sign_type=\"" + "RSA" + "\"";
	}
}
