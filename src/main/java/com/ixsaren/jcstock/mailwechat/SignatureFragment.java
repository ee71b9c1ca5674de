/*
 * Captures a handwritten signature on a SignatureView. The view sits in a container rotated 90
 * degrees, so a portrait screen gives a landscape canvas. An empty listener greys the save button
 * and shows a tip while nothing is drawn. Save stores the signature bitmap in the static
 * AppConstants.qrCodeBitmap and replaces this fragment with SignatureConfirmFragment on the back
 * stack; that screen reads the same field. Back pops the stack, and close asks for confirmation
 * before finishing the activity.
 */
package com.ixsaren.jcstock.mailwechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.AppConstants;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.view.sign.SignatureView;

/**
 * 项目名称：jcstock
 * 主要功能：电子签名
 */
public class SignatureFragment extends BaseFragment {
    private Activity activity = null;


    SignatureView signatureView;
    TextView emptyTipsText;
    Button      clearButton;
    Button save ;

    /**
     * Looks up the framework's status_bar_height dimension; getIdentifier returns 0 when it is not
     * found, and the height stays 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initTitleBar() {
        ((TextView) getView().findViewById(R.id.activity_title)).setText(getString(R.string.str_sign_confirm));
        (getView().findViewById(R.id.ib_back)).setOnClickListener(this);
        (getView().findViewById(R.id.tv_close)).setVisibility(View.GONE);
        ((TextView)getView().findViewById(R.id.tv_statement)).setText(activity.getResources().getString(R.string.str_mail_wechat_sign_tips));
    }

    private void initSignView() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int statusBar = getStatusBarHeight();
        // Converts a 45 dp title bar to pixels. The container's width before rotation is the
        // screen height minus the title bar and status bar, and its height is the screen width.
        float titleBar = 45 * metrics.density;
        int with = (int) (metrics.heightPixels - titleBar - statusBar);// 重点就是此行代码，保证旋转后的宽度
        int height = metrics.widthPixels;
        LinearLayout container = (LinearLayout) getView().findViewById(R.id.contentView);
        LinearLayout.LayoutParams cLayoutParam = (LinearLayout.LayoutParams) container.getLayoutParams();
        cLayoutParam.height = height;// 重点就是此行代码，保证旋转后的高度
        cLayoutParam.width = with;// 重点就是此行代码，保证旋转后的宽度

        // Rotating about the view's centre swaps its visible extent, so the shifts below move the
        // centre back on screen. Example: 1080x1920 px, density 3, status bar 72 gives with = 1920
        // - 135 - 72 = 1713 and height 1080. The Y shift is (1713 - 1080) / 2 = 316 and the X
        // shift is -633 / 2 = -316 with integer division, which leaves a 1080-wide by 1713-tall
        // area.
        container.setRotation(90);
        container.setY((with - height) / 2);
        container.setX((height - with) / 2);
        container.setLayoutParams(cLayoutParam);
        clearButton = (Button) getView().findViewById(R.id.sign_clear);
        clearButton.setOnClickListener(this);
        save = (Button) getView().findViewById(R.id.sign_save);
        save .setOnClickListener(this);
        signatureView = (SignatureView) getView().findViewById(R.id.signview);
        signatureView.setEmptyListener(new SignatureView.EmptyListener() {
            @Override
            public void onEmptyChanged(boolean isEmpty) {
                // An empty canvas gives save the grey background and shows the tip; any stroke
                // restores the OK background and hides the tip.
                if (isEmpty) {
                    if (null != save ) {
                        save.setBackgroundResource(R.drawable.btn_no_login_grey);
                        emptyTipsText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != save) {
                        save.setBackgroundResource(R.drawable.jcdialog_btn_ok);
                        emptyTipsText.setVisibility(View.GONE);
                    }
                }
            }
        });
        emptyTipsText = ((TextView) getView().findViewById(R.id.tv_sign_tips));
        // The tip starts visible because the canvas starts blank.
        emptyTipsText.setVisibility(View.VISIBLE);

    }

    /**
     * 关闭当前页面
     */
    private void onConfirmExit(ConfirmDialog confirmDialog) {
        activity.finish();
    }

    /**
     * Static because it only needs the dialog passed in; cancelling just closes it.
     */
    private static void onCancelExit(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
    }

    public void onBackClick(){
        getFragmentManager().popBackStack();
    }

    /**
     * Confirming finishes the whole host activity, not only this fragment.
     */
    public void showExitDialog() {
        DialogHelper2.DialogParams dialogParams = new DialogHelper2.DialogParams();
        dialogParams.title = getString(R.string.str_close_confirm);
        dialogParams.message = getString(R.string.str_st_exit_upgrade);
        dialogParams.positiveText = getString(R.string.str_st_confirm);
        dialogParams.negativeText = getString(R.string.str_st_cancel);
        DialogHelper2.showParamsDialogWithCancel(activity, dialogParams,
                SignatureFragment.this::onConfirmExit, SignatureFragment::onCancelExit);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleBar();
        initSignView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.sign_clear) {
            signatureView.clearCanvas();
        } else if (id == R.id.sign_save) {
            // Save does nothing while the canvas is empty.
            if(!signatureView.isEmpty()) {
                // The bitmap goes into a static field, which is how SignatureConfirmFragment
                // receives it for display and upload.
                AppConstants.qrCodeBitmap = Bitmap.createBitmap(signatureView.getSignBitmap());
                FragmentTransaction transaction = getFragmentManager().beginTransaction();

                SignatureConfirmFragment fgnt =new SignatureConfirmFragment();
                // Added to the back stack, so back on the confirm screen returns to signing.
                transaction.replace(R.id.fl_fragment,fgnt).addToBackStack(null).commit();

                hideSoftInput();


            }
        }else if(id == R.id.ib_back){
            onBackClick();
        }else if(id == R.id.tv_close){
            showExitDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout2.activity_signature, container, false);
    }

}
