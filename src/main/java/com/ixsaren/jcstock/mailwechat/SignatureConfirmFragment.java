/*
 * Shows the signature bitmap that SignatureFragment stored in AppConstants.qrCodeBitmap and
 * submits it. On submit, it encodes the bitmap to Base64 on a pool thread and sends it with state
 * 1001, the fund account and the user's name through UserService3. A progress dialog opens before
 * the work starts and closes when a reply with code 391 arrives. Success shows any server message
 * and recreates the host activity; failure shows the server message or a default one. Clicks reach
 * onClick because this fragment is registered as the listener.
 */
package com.ixsaren.jcstock.mailwechat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.ChangeNotifienStateBean;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppConstants;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.Base64Files;

/**
 * 项目名称：jcstock
 * 主要功能：签名确认
 */
public class SignatureConfirmFragment extends BaseFragment {
    private Activity hostActivity;

    /**
     * Created in onPreExecute and closed by dismissProgress; it stays null until the first submit.
     */
    private ProgressDialog progressDialog = null;



    private Button submitButton;
    private ImageView signatureImage;

    private void showToast(String s) {
        // Null or empty messages are skipped, so callers can pass errMsg unchecked.
        if (!TextUtils.isEmpty(s)) {
            Toast.makeText(hostActivity, s, Toast.LENGTH_LONG).show();
        }
    }

    private void dismissProgress() {
        // Any exception from dismiss is caught and printed, so the result handling after it still
        // runs.
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(){
        ((TextView)getView().findViewById(R.id.activity_title)).setText(getString(R.string.str_sign_confirm));
        (getView().findViewById(R.id.ib_back)).setOnClickListener(this);
        (getView().findViewById(R.id.tv_close)).setVisibility(View.GONE);
        (getView().findViewById(R.id.tv_statement)).setVisibility(View.GONE);
        submitButton = ((Button)getView().findViewById(R.id.btn_ok));
        // submitButton is the btn_ok view, whose click listener is set in initSignature.
        submitButton.setText(hostActivity.getResources().getString(R.string.str_my_sign));
        submitButton.setTextColor(hostActivity.getResources().getColor(R.color.white));

    }

    private void initSignature(){
        signatureImage = (ImageView)getView().findViewById(R.id.img_signature);
        // Displays the shared static bitmap, which must be set before this fragment is shown.
        signatureImage.setImageBitmap(AppConstants.qrCodeBitmap);
        getView().findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    private void onSubmitFailed(TMessage message) {
        dismissProgress();
        // Prefers the server's errMsg and falls back to str_open_account_submit_fail.
        if(null!=message.errMsg){
            showToast((String) message.errMsg);
        }else{
            showToast(hostActivity.getResources().getString(R.string.str_open_account_submit_fail));
        }
    }

    private void onSubmitSuccess(TMessage message) {
        // A success can also carry a message, which is shown before the activity restarts.
        if(null!=message.errMsg){
            showToast((String) message.errMsg);
        }
        dismissProgress();
        restartActivity();
    }

    private void restartActivity() {
        // recreate() restarts the host activity as a new instance, so its screens start over after
        // a successful submit.
        hostActivity.recreate();
    }

    private void submitSignature() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                String imageString = null;
                try {
                    // If the bitmap copy or the encoding throws, imageString stays null and no
                    // request is sent. The dialog then remains until the user cancels it, which
                    // setCancelable(true) allows.
                    Bitmap img = Bitmap.createBitmap(AppConstants.qrCodeBitmap);
                    imageString = Base64Files.bitmapToBase64(img);
                }catch (Exception e){
                    imageString = null;
                }

                if(null!=imageString){
                    ChangeNotifienStateBean notifienStateBean = new ChangeNotifienStateBean();
                    // The same state value, 1001, that makes the settings screen show its switch
                    // on.
                    notifienStateBean.setDelNotifiedState(1001);
                    notifienStateBean.setFundsAccount(AppSession.getInstance().getFundAccount().getFundsAccount());
                    notifienStateBean.setName(AppSession.getInstance().getUser().getName());
                    notifienStateBean.setImages(imageString);
                    UserService3.getInstance(hostActivity).updateNotifyState(SignatureConfirmFragment.this, notifienStateBean);
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                // The indeterminate dialog appears on the UI thread before doInBackground starts.
                progressDialog = ProgressDialog.show(hostActivity, getString(R.string.str_wait),
                        getString(R.string.str_data_uploading), true);
                progressDialog.setCancelable(true);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        super.onSuccessMessage(message);
        // Only code 391 is acted on; other replies go just to the base class.
        if (message.what == 391){
            onSubmitSuccess(message);
        }
    }

    @Override
    public void onFailMessage(TMessage message) {
        if (message.what == 391){
            dismissProgress();
            onSubmitFailed(message);
        }
    }

    public void onBackClick(){
        getFragmentManager().popBackStack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initSignature();
        hideSoftInput();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, then the id decides between submit and going back.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_ok) {
                submitSignature();
        }else if(id == R.id.ib_back){
            onBackClick();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout2.fragment_signature_confirm, container, false);    }
}
