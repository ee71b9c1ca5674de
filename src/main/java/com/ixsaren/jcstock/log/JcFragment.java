/*
 * Base fragment for screens with a title bar. After the activity is created, it injects the skin
 * into the view unless needsSkinChange says no. It then grows the title bar by the status bar
 * height and sets fullscreen layout flags, so content draws under the status bar. It holds at most
 * one loading dialog at a time. It routes TMessage results to onSuccess or onFailure unless the
 * fragment is stopped or detached, and keeps stopped and visibility flags for subclasses. The
 * empty hook methods do nothing until overridden.
 */
package com.ixsaren.jcstock.log;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LoadingDialog;
import com.ixsaren.jcstock.common.ResourceUtils;

import listener.MessageListener;
import oaresources.R;

public class JcFragment extends Fragment implements MessageListener, View.OnClickListener {
	protected View rootView;	//标题元素
	protected LoadingDialog loadingDialog;
	
	protected boolean fragmentVisible;
	
	private String tag = "JCFragment";
	protected boolean stopped = false;
    /**
     * When true, setUserVisibleHint leaves visibleStateSent untouched.
     */
    protected boolean keepAlive = false;
	/**
	 * Toggled by setUserVisibleHint only when getPageName is non-null and keepAlive is false.
	 */
	private boolean visibleStateSent = false;
	protected boolean userVisible = false;
	
	private void applyStatusBarPadding() {
		// Needs the fragment's view, which exists by the time onActivityCreated calls this. A
		// layout without the title bar id returns here, before the system UI flags are set.
		rootView = getView().findViewById(getTitleBarId());
		if (rootView == null) {
			return;
		}
        // Looks up the platform status bar height by name. A result of 0 means not found, and the
        // title bar keeps its size.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            int height = getResources().getDimensionPixelSize(resId);
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // Height and top padding both grow by the status bar height, so the title content
            // keeps its size below the status bar. For example, a 48px bar with a 72px status bar
            // becomes 120px tall with 72px top padding.
            layoutParams.height += height;
            rootView.setPadding(rootView.getPaddingLeft(), height,
                                rootView.getPaddingRight(), rootView.getPaddingBottom());
            rootView.setLayoutParams(layoutParams);
        }
		// Applied whether or not the status bar dimension was found.
		applyImmersiveUi();
	}
	
	private void applyImmersiveUi() {
		// For this one skin mode only the fullscreen layout flag is set. Every other mode also
		// sets the light status bar flag, which draws dark status bar icons.
		if (ResourceUtils.skinMode == 95534) {
			getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		else {
        	getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}
	
	public void onShow() {
		setUserVisibleHint(true);
	}
	
    @Override
    public void onSuccess(TMessage msg) {}

    @Override
    public void onFailure(TMessage msg) {}
	
	public void showLoading() {
		// Passes an empty string, so the dialog shows no text; only a null message gets the
		// default loading string.
		showLoadingDialog("");
	}
	
	public void onReloadData() {
		
	}
	
	@Override
    public void onMessage(TMessage msg) {
		// Messages that arrive while stopped, or after the fragment is detached, are dropped.
		if(isStopped()) {
        }
		else if(isAdded()) {
			// An arg1 of 0 means success. A null message goes to onFailure as null.
			if(msg != null && 0 == msg.arg1) {
				onSuccess(msg);
			} else {
				onFailure(msg);
			}
		}
	}

    // 页面监测名
    public String getPageName() {
       return null;
    }

    public void showLoadingDialog(String msg) {
        try {
            // Any dialog still showing is dismissed first, so this fragment shows one at a time.
            // Exceptions while building or showing are only printed.
            dismissLoadingDialog();
            this.loadingDialog = new LoadingDialog(getContext());
            this.loadingDialog.setCanceledOnTouchOutside(false);
            if(msg == null) {
                this.loadingDialog.setMessage(getString(R.string.str_data_loading));
            }
            else {
                this.loadingDialog.setMessage(msg);
            }
            this.loadingDialog.show();
        }
        catch(Exception e) {e.printStackTrace(); }
    }

    public void onHandleMessage(Message msg) {
    	
    }

    // dismiss the dialog
    public void dismissLoadingDialog() {
        // A dialog that is not showing stays in the field and is not dismissed.
        if(this.loadingDialog != null
            && this.loadingDialog instanceof LoadingDialog
            && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (needsSkinChange()) {
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(getView());
        }

		applyStatusBarPadding();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
		stopped = false;
    }

    @Override
    public void onStop() {
		// onStart clears this flag and onStop sets it; onMessage reads it through isStopped.
		stopped = true;
        super.onStop();
    }

    public void initData() {

    }

    public String getStringSafely(int id) {
        // getResources needs an attached fragment, so a detached one gets null instead of an
        // exception.
        if (!isAdded()) {
            return null;
        }
        return getResources().getString(id);
    }

    protected int getTitleBarId() {
		return com.ixsaren.jcstock.R.id.common_title_id;
	}
    
    public void hideKeyboard() {
    	// Needs an attached activity. Nothing happens when no view has focus.
    	if(getActivity().getCurrentFocus() != null){
			((InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
    }

	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    	super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // With the base getPageName returning null, this block never runs; userVisible is still
        // updated on every call.
        if (getPageName() != null && !keepAlive) {
           if (isVisibleToUser) {
                if (!visibleStateSent) {
                   visibleStateSent = true;
                }
           } else {
                if (visibleStateSent) {
                    visibleStateSent = false;
                }
           }
        }
    }
    
    public void onHide() {
    	setUserVisibleHint(false);
    }

    boolean isStopped() {
    	return stopped;
    }

    /**
     * Subclasses return false to skip skin injection in onActivityCreated.
     */
    protected boolean needsSkinChange() {
        return true;
    }

	public void onCompleted(int requestCode) {
		
	}

	void onRefreshData(){

	}

	public long lastClickTime = 0;

	@Override
	public void onClick(View v) {
   	}
}
