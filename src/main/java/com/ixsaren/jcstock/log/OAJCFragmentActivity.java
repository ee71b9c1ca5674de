/*
 * Base activity for the account-opening screens. After setContentView it stretches the title bar
 * under a transparent status bar, and onMessage routes network replies to onSuccess or onFailure,
 * which subclasses override. A finished flag is cleared in onCreate and onResume and set in onStop
 * and onDestroy, so replies that arrive while the screen is stopped are dropped. It also holds one
 * loading dialog, registers with the skin manager when isSkinEnabled allows, and offers keyboard,
 * orientation and hotline helpers.
 */
package com.ixsaren.jcstock.log;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LoadingDialog;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.zhy.changeskin.SkinManager;
import listener.MessageListener;
import openaccount.R;
import com.ixsaren.jcstock.common.SharedPrefUtil;

public class OAJCFragmentActivity extends AppCompatActivity implements MessageListener {
	private String tag = "JCFragmentActivity";
	/**
	 * Read by onMessage; it is true from onStop until the next onResume, and after onDestroy.
	 */
	protected boolean finished;

	protected View titleView;

	/**
	 * Runs from both setContentView overrides, so the title view must be in the layout passed
	 * there; subclasses choose a different view by overriding getTitleId.
	 */
	private void applyStatusBarPadding() {
		titleView = findViewById(getTitleId());
		if (titleView == null) {
			return;
		}
		int statusBarHeight = 0;
		//获得状态栏高度
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		// The status bar height is added to both the height and the top padding, so the title's
		// content keeps its size and sits below the bar; for example, a 144px title with a 72px
		// status bar becomes 216px tall with 72px more top padding.
		if (resourceId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
			ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
			layoutParams.height += statusBarHeight;
			titleView.setPadding(titleView.getPaddingLeft(), statusBarHeight + titleView.getPaddingTop(), titleView.getPaddingRight(), titleView.getPaddingBottom());
			titleView.setLayoutParams(layoutParams);
		}
		// Reached whenever a title view exists, even if the status bar dimension was not found.
		applySystemUi();
	}

	@Override
	public void onSuccess(TMessage msg) {
	}

	@Override
	public void onFailure(TMessage msg) {
	}

	public void handleAndroidMessage(Message message) {
	}

	private LoadingDialog loadingDialog;

	/**
	 * The field is cleared only when the dialog was showing; a dialog that is not showing stays
	 * referenced until showLoading replaces it.
	 */
	public void dismissLoading() {
		if (loadingDialog != null && loadingDialog instanceof LoadingDialog) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
		}
	}

	public String getStringById(int id) {
		return this.getString(id);
	}

	@Override
	public void onMessage(TMessage msg) {
		if (isFinished()) {
			return;
		}
		// A null message, or any arg1 other than 0, goes to onFailure, so overrides of onFailure
		// must accept null.
		if (msg != null && msg.arg1 == 0) {
			onSuccess(msg);
		} else {
			onFailure(msg);
		}
	}

	/**
	 * Returns null instead of throwing when the id cannot be resolved, so callers must check the
	 * result.
	 */
	public String safeGetString(Context context, int id) {
		String text = null;
		try {
			text = context.getString(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * Default id that applyStatusBarPadding looks up; return another id to pad a different view.
	 */
	protected int getTitleId() {
		return com.ixsaren.jcstock.R.id.common_title_id;
	}

	public void hideKeyboard() {
		if (getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public boolean isFinished() {
		return finished;
	}

	protected boolean isSkinEnabled() {
		return true;
	}

	public boolean isPortrait() {
		return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public void setupHotline() {
		final TextView phoneView = this.findViewById(R.id.tv_phonenumber);
		if (phoneView != null) {
			// Shows the saved hotline, or empty text when none is stored.
			String phoneNumber = (String) SharedPrefUtil.get(this, "openaccounthotline", "");
			phoneView.setText(phoneNumber);
			phoneView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_DIAL only opens the dialer with the number filled in. Dashes are
					// stripped first, so "12-34" becomes "tel:1234".
					final Intent intent = new Intent(
							Intent.ACTION_DIAL,
							Uri.parse("tel:" + phoneView.getText().toString().replace("-", "")));
					startActivity(intent);
				}
			});
		}
	}

	/**
	 * Each call builds a new dialog and overwrites the field, so dismissLoading acts only on the
	 * latest one. A null msg shows the default loading text, and errors from building or showing
	 * the dialog are printed and swallowed.
	 */
	void showLoading(String msg) {
		try {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCanceledOnTouchOutside(false);

			if (msg == null) {
				loadingDialog.setMessage(this.getString(R.string.str_data_loading));
			} else {
				loadingDialog.setMessage(msg);
			}

			loadingDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// In portrait only, the layout may extend under the status bar and the bar is made fully
		// transparent (color 0). The extra padding added in applyStatusBarPadding compensates for
		// this.
		if (isPortrait()) {
			this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			this.getWindow().setStatusBarColor(0);
		}

		// Registration here is paired with unregistration in onDestroy, and both are gated by
		// isSkinEnabled, so an override must return the same value for the whole life of the
		// activity.
		finished = false;
		if (isSkinEnabled()) {
			SkinManager.getInstance().register(this);
		}
	}

	@Override
	protected void onDestroy() {

		finished = true;

		if (isSkinEnabled()) {
			SkinManager.getInstance().unregister(this);
		}

		super.onDestroy();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		applyStatusBarPadding();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		applyStatusBarPadding();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		finished = false;

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void onStop() {
		finished = true;

		super.onStop();
	}

	/**
	 * Both branches keep the layout fullscreen; only the branch for other skin modes adds the
	 * light-status-bar flag, which draws dark status bar icons. Each call replaces the whole flag
	 * set, so the LAYOUT_STABLE flag set in onCreate is dropped.
	 */
	private void applySystemUi() {
		if (ResourceUtils.skinMode == 95534) {
			this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		} else {
			this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}

}
