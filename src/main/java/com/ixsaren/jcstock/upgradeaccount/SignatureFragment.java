/*
 * Lets the user draw a signature on a SignatureView whose container is rotated to lie sideways. On
 * confirm, it saves a copy of the drawing into the static AppConstants.qrCodeBitmap and replaces
 * itself with SignatureConfirmFragment, which reads that field. The view's empty listener toggles
 * the signing tips, and the clear button wipes the canvas. When the host UpgradeAccountActivity's
 * upgradeAccount flag is false, the agreement arguments received from UpgradeAgreementFragment are
 * passed on unchanged. Back pops the stack, and close asks for confirmation before finishing the
 * activity.
 */
package com.ixsaren.jcstock.upgradeaccount;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.skin.LunaResourceMapper;

import com.ixsaren.jcstock.BaseStockFragment;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.AppConstants;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.view.sign.SignatureView;

/**
 * 描述: 签字
 */
public class SignatureFragment extends BaseStockFragment {
    /**
     * Set in onAttach. It is used for the close dialog and for the cast to UpgradeAccountActivity.
     */
    private Activity activity = null;
    /**
     * Assigned in setupSignatureCanvas; updateSignTips depends on it having been assigned.
     */
    LinearLayout signTipsLayout;
    SignatureView signatureView;
    TextView clearButton;
    TextView saveButton;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_signature_new, container, false);
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        StatUtils.reportBatch(getPageId(), null, "客服电话");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleAndButtons();
        // Both helpers need getView(), so they can only run after the view has been created.
        setupSignatureCanvas();
    }

    /**
     * 初始化界面和按钮
     */
    private void initTitleAndButtons() {
        ((TextView) getView().findViewById(R.id.activity_title)).setText(getString(R.string.str_sign_confirm));
        getView().findViewById(R.id.ib_back).setOnClickListener(this);
        //隐藏声明提示
        getView().findViewById(R.id.tv_statement).setVisibility(View.GONE);
        ImageButton bt_finish = (ImageButton) getView().findViewById(R.id.refresh);
        bt_finish.setVisibility(View.VISIBLE);
        bt_finish.setImageResource(LunaResourceMapper.Companion.mapShape(R.drawable.jc_icon_close_black));
        bt_finish.setOnClickListener(this);
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when no such resource exists, and the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置签名画布
     */
    private void setupSignatureCanvas() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        float densityScaleY = dm.heightPixels;
        // Screen height minus a 45dp bar and the status bar. For example, 1920px high at density 3
        // with a 72px status bar gives 1920 - 135 - 72 = 1713.
        int h = (int) (densityScaleY - 45 * density - getStatusBarHeight());
        int w = dm.widthPixels;
        // 画布区域旋转90度横向显示
        LinearLayout contentLayout = (LinearLayout) getView().findViewById(R.id.contentView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // Width and height are swapped because the layout is rotated 90 degrees next, so its long
        // side h ends up running vertically on screen.
        params.height = w;
        params.width = h;
        contentLayout.setRotation(90);
        // Rotation pivots on the view centre, and these offsets re-centre the rotated box. With
        // w=1080 and h=1713, integer division gives a Y offset of 316 and an X offset of -316.
        contentLayout.setY((h - w) / 2);
        contentLayout.setX((w - h) / 2);
        contentLayout.setLayoutParams(params);
        clearButton = (TextView) getView().findViewById(R.id.sign_clear);
        clearButton.setOnClickListener(this);
        saveButton = (TextView) getView().findViewById(R.id.sign_save);
        saveButton.setOnClickListener(this);
        signatureView = (SignatureView) getView().findViewById(R.id.signview);
        // The boolean reported by the view goes straight to updateSignTips.
        signatureView.setEmptyListener(
                (empty) -> {
                    updateSignTips(empty);
                }
        );
        signTipsLayout = (LinearLayout) getView().findViewById(R.id.layout_sign_tips);
        // The tips start visible and are hidden by updateSignTips once the listener reports a
        // non-empty canvas.
        signTipsLayout.setVisibility(View.VISIBLE);
    }

    private void updateSignTips(boolean empty) {
        // Shows the tips while the canvas is empty and hides them otherwise.
        if (empty) {
            if (saveButton != null) {
                signTipsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (saveButton != null) {
                signTipsLayout.setVisibility(View.GONE);
            }
        }
    }

    public void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * 点击关闭，弹框提示
     */
    public void onCloseClicked() {
        DialogHelper2.showCloseConfirm(activity, (getString(R.string.str_st_exit_upgrade)),
                (dialog) -> {
                    onExitConfirmed(dialog);
                });
    }

    private void onExitConfirmed(ConfirmDialog dialog) {
        activity.finish();
    }

    @Override
    public String getPageId() {
        return "签字确认";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.sign_clear) {
            StatUtils.reportBatch(getPageId(), null, "重写");
            signatureView.clearCanvas();
        } else if (id == R.id.sign_save) {
            StatUtils.reportBatch(getPageId(), null, "确认");
            // On an empty canvas, the confirm tap only records the stat event and stays on this
            // page.
            if (!signatureView.isEmpty()) {
                // The copy goes into the static field shared with SignatureConfirmFragment, which
                // both displays and uploads it.
                AppConstants.qrCodeBitmap = Bitmap.createBitmap(signatureView.getSignBitmap());
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment fragment = new SignatureConfirmFragment();
                // Arguments are forwarded only when upgradeAccount is false, the same condition
                // under which SignatureConfirmFragment reads them.
                if (!((UpgradeAccountActivity) activity).upgradeAccount) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAgreeUS", getArguments().getBoolean("isAgreeUS"));
                    bundle.putBoolean("isAgreeCN", getArguments().getBoolean("isAgreeCN"));
                    bundle.putBoolean("isAgreeDer", getArguments().getBoolean("isAgreeDer"));
                    bundle.putString("HKYcheck", getArguments().getString("HKYcheck"));
                    fragment.setArguments(bundle);
                }
                // Added to the back stack, so Back on the confirmation page returns here.
                transaction.replace(R.id.fl_fragment, fragment).addToBackStack(null).commit();
                hideSoftInput();
            }
        } else if (id == R.id.ib_back) {
            StatUtils.reportBatch(getPageId(), null, "返回");
            goBack();
        } else if (id == R.id.refresh) {
            StatUtils.reportBatch(getPageId(), null, "关闭");
            onCloseClicked();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stores the host activity for the later casts and for the close dialog.
        this.activity = activity;
    }

}
