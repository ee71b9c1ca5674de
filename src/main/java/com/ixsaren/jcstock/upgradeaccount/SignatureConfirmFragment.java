/*
 * Shows the signature bitmap that the previous step left in the static AppConstants.qrCodeBitmap.
 * When the confirm button is tapped, it encodes that bitmap to Base64 on a thread-pool task and
 * submits it through BusinessRequestService. The host UpgradeAccountActivity's upgradeAccount flag
 * picks the request: when it is false, the agreement flags from the arguments are also sent as a
 * comma-separated code list. The reply arrives in onSuccessMessage or onFailMessage, which close
 * the progress dialog and then either open UpgradeSubmittedFragment or show an error toast.
 * onAttach must run first, because the stored activity is used throughout.
 */
package com.ixsaren.jcstock.upgradeaccount;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import app.skin.LunaResourceMapper;

import com.ixsaren.jcstock.BaseStockFragment;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppConstants;
import com.ixsaren.jcstock.common.Base64Files;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.view.DialogHelper2;

/**
 * 描述:签字确认
 */
public class SignatureConfirmFragment extends BaseStockFragment {
    /**
     * Host activity saved in onAttach; it is cast to UpgradeAccountActivity to read
     * upgradeAccount, so the fragment must be hosted by that class.
     */
    private Activity activity;

    /**
     * Created in onPreExecute and dismissed on a success or failure message. If the bitmap
     * conversion fails, it is dismissed and a failure toast is shown.
     */
    private ProgressDialog progressDialog = null;

    private TextView signTitleTextView;
    /**
     * Set in showSignature and filled from the shared static bitmap rather than from arguments.
     */
    private ImageView signatureImage;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signature_confirm_new, container, false);
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        StatUtils.reportBatch(getPageId(), null, "客服电话");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: these helpers call getView(), which is only non-null after onCreateView
        // has returned the inflated layout.
        initSignConfirmViews();
        showSignature();
        hideSoftInput();
    }

    /**
     * 初始化签字确认
     */
    private void initSignConfirmViews() {
        ((TextView) getView().findViewById(R.id.activity_title)).setText(getString(R.string.str_sign_confirm));
        getView().findViewById(R.id.ib_back).setOnClickListener(this);
        ImageButton bt_finish = (ImageButton) getView().findViewById(R.id.refresh);
        bt_finish.setVisibility(View.VISIBLE);
        bt_finish.setImageResource(LunaResourceMapper.Companion.mapShape(R.drawable.jc_icon_close_black));
        bt_finish.setOnClickListener(this);
        //隐藏声明提示
        getView().findViewById(R.id.tv_statement).setVisibility(View.GONE);

        signTitleTextView = (TextView) getView().findViewById(R.id.btn_confirm);
        signTitleTextView.setOnClickListener(this);
        // Reads resources through the activity stored in onAttach, which has already run by this
        // point in the lifecycle.
        signTitleTextView.setText(activity.getResources().getString(R.string.str_my_sign));
        signTitleTextView.setTextColor(activity.getResources().getColor(R.color.white));
    }

    /**
     * 展示签字确认
     */
    private void showSignature() {
        signatureImage = (ImageView) getView().findViewById(R.id.img_signature);
        // SignatureFragment stores a copy of the drawn bitmap here just before it navigates to
        // this fragment, so this fragment and uploadSignature see the same image.
        signatureImage.setImageBitmap(AppConstants.qrCodeBitmap);
    }

    public void goBack() {
        // SignatureFragment added this fragment with addToBackStack, so popping returns to the
        // drawing canvas with its state intact.
        getFragmentManager().popBackStack();
    }

    /**
     * 点击关闭，弹框提示
     */
    public void onCloseClicked() {
        // The lambda is the confirm callback of the close dialog, and only that callback finishes
        // the activity.
        DialogHelper2.showCloseConfirm(activity, (getString(R.string.str_st_exit_upgrade)),
                (dialog) -> {
                    onExitConfirmed(dialog);
                });
    }

    private void onExitConfirmed(ConfirmDialog dialog) {
        // Finishes the whole host activity, ending the upgrade flow instead of just leaving this
        // step.
        activity.finish();
    }

    private void onSubmitError(TMessage message) {
        dismissProgress();
        // errMsg is cast to String. A null value falls back to the generic submit-failure text.
        if (message.errMsg != null) {
            String errorMsg = (String) message.errMsg;
            // showToast ignores empty text, so an empty server message produces no toast at all.
            showToast(errorMsg);
        } else {
            showToast(activity.getResources().getString(R.string.str_open_account_submit_fail));
        }
    }

    private void onSubmitSuccess(TMessage message) {
        dismissProgress();
        navigateToNextStep();
    }

    /**
     * 提交签字成功后跳转下一页
     */
    private void navigateToNextStep() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        UpgradeSubmittedFragment fragment = new UpgradeSubmittedFragment();
        // replace plus addToBackStack means Back from the submitted page comes back to this
        // confirmation screen.
        transaction.replace(R.id.fl_fragment, fragment).addToBackStack(null).commit();
    }

    /**
     * 发起提交增开交易权限网络请求
     */
    private void uploadSignature() {
        // Encoding and request dispatch run on the thread pool. onPreExecute runs first on the UI
        // thread, so the progress dialog is showing before any work starts.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                String signatureBytes = null;
                try {
                    // Copies the shared bitmap before encoding. A null bitmap makes createBitmap
                    // throw, and the catch then leaves signatureBytes null, which the check below
                    // turns into a failure toast.
                    Bitmap signatureBitmap = Bitmap.createBitmap(AppConstants.qrCodeBitmap);
                    signatureBytes = Base64Files.bitmapToBase64(signatureBitmap);
                } catch (Exception exception) {
                }
                // 签名转换失败, 不发送上传请求
                if (signatureBytes == null) {
                    // The dialog and the toast must be touched on the UI thread, and
                    // doInBackground is not on it.
                    activity.runOnUiThread(() -> {
                        dismissProgress();
                        showToast(activity.getResources().getString(R.string.str_open_account_submit_fail));
                    });
                    return null;
                }
                // When upgradeAccount is false, the request also carries agreement codes taken
                // from the arguments that SignatureFragment forwarded.
                if (!((UpgradeAccountActivity) activity).upgradeAccount) {
                    boolean isAgreeUS = getArguments().getBoolean("isAgreeUS");
                    // Codes are appended in the fixed order 1 (isAgreeUS), 3 (isAgreeDer), 4
                    // (isAgreeCN), with a comma only after the first. For example, US false, Der
                    // true and CN true gives "3,4". agreeList stays "" unless isAgreeDer is true,
                    // in which case it becomes the HKYcheck string.
                    String agreeListTemp = "";
                    String agreeList = "";
                    if (isAgreeUS) {
                        agreeListTemp = agreeListTemp + "1";
                    }
                    if (getArguments().getBoolean("isAgreeDer")) {
                        if (agreeListTemp.length() > 0) {
                            agreeListTemp = agreeListTemp + ",3";
                        } else {
                            agreeListTemp = agreeListTemp + "3";
                        }
                        agreeList = getArguments().getString("HKYcheck");
                    }
                    if (getArguments().getBoolean("isAgreeCN")) {
                        if (agreeListTemp.length() > 0) {
                            agreeListTemp = agreeListTemp + ",4";
                        } else {
                            agreeListTemp = agreeListTemp + "4";
                        }
                    }
                    // The fragment itself is passed as the callback target, so the reply comes
                    // back through onSuccessMessage or onFailMessage.
                    BusinessRequestService.getInstance(activity).queryWithThreeCodes(SignatureConfirmFragment.this, signatureBytes, agreeListTemp, agreeList);

                } else {
                    BusinessRequestService.getInstance(activity).queryByCode(SignatureConfirmFragment.this, signatureBytes);
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                // Cancelable means Back can close the dialog, but the background task is not
                // cancelled and its reply is still handled.
                progressDialog = ProgressDialog.show(activity, getString(R.string.str_wait), getString(R.string.str_data_uploading), true);
                progressDialog.setCancelable(true);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onSuccessMessage(TMessage response) {
        super.onSuccessMessage(response);
        // Only message codes 369 and 372 are handled here, and both take the same success path.
        // Any other code is left to the base class call above.
        switch (response.what) {
            case 369:
                onSubmitSuccess(response);
                break;
            case 372:
                onSubmitSuccess(response);
                break;
        }
    }

    @Override
    public void onFailMessage(TMessage response) {
        // Mirrors onSuccessMessage: both codes lead to onSubmitError. dismissProgress is tolerant
        // of repeated calls because it checks for null and catches exceptions.
        switch (response.what) {
            case 369:
                dismissProgress();
                onSubmitError(response);
                break;
            case 372:
                dismissProgress();
                onSubmitError(response);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The confirm button's click starts the upload. Back and close share the behaviour of the
        // other upgrade pages.
        if (id == R.id.btn_confirm) {
            StatUtils.reportBatch(getPageId(), null, "确认是我本人签字");
            uploadSignature();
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
        this.activity = activity;
    }

    private void showToast(String errorMsg) {
        // TextUtils.isEmpty covers both null and "", so neither shows a toast.
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
        }
    }

    private void dismissProgress() {
        // The null check covers a failure before onPreExecute ran. Exceptions from dismiss, such
        // as a window that is already detached, are printed and not rethrown.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPageId() {
        // Used as the page key in every StatUtils.reportBatch call in this fragment.
        return "签字确认";
    }
}
