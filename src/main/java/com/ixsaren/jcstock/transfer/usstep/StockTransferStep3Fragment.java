/*
 * Shows the third step of the US stock transfer flow: a read-only review of the transfer state,
 * with a submit button that moves on to the fourth step. onAttach keeps the host activity,
 * onCreateView inflates the layout, and onActivityCreated then fills the header, value lines and
 * stock list from the shared TransferState singleton and marks the progress bar. Those setup steps
 * need both the activity and the inflated view, so they cannot run any earlier. The edit-mail
 * dialog writes the entered address back into TransferState, and checkAndGoNext reads that same
 * field before replacing this fragment. Back goes to step two, and close asks before finishing the
 * activity.
 */
package com.ixsaren.jcstock.transfer.usstep;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.module.dialog.DoubleButtonDialog;
import com.ixsaren.jcstock.transfer.SeeAllListView;
import com.ixsaren.jcstock.transfer.StockTransferUSAcitivity;
import com.ixsaren.jcstock.transfer.TransferState;
import com.ixsaren.jcstock.transfer.TransferTitleFragment;
import com.ixsaren.jcstock.transfer.newui.TransferStockAdapter;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.zhy.changeskin.SkinManager;
import app.skin.LunaResourceMapper;

public class StockTransferStep3Fragment extends TransferTitleFragment {

    /**
     * Host activity stored in onAttach; the methods below use it for resources, toasts and
     * TransferState, so they only work after attach.
     */
    private Activity activity = null;

    private TextView line1Value;
    private TextView line2Value;
    private SeeAllListView transferListView;
    private TransferStockAdapter adapter;

    private FrameLayout circle1;
    private View line1;
    private FrameLayout circle2;
    private View line2;
    private FrameLayout circle3;
    private View line3;
    private View line4;
    private FrameLayout circle4;
    private TextView process1;
    private TextView process2;
    private TextView process3;
    private TextView process4;
    private View line5;
    private View line6;

    /**
     * Wires the four header buttons to onClick and fills the two value lines and the list from
     * TransferState; a null currency or stock code leaves the layout's own text in place.
     */
    private void initHeaderAndList(){
        getView().findViewById(R.id.tv_close).setOnClickListener(this);
        ((TextView)getView().findViewById(R.id.tv_close)).setTextColor(activity.getResources().getColor(R.color.cor_EE2F21));
        getView().findViewById(R.id.ib_back).setOnClickListener(this);
        ((TextView)getView().findViewById(R.id.tv_confirm)).setOnClickListener(this);
        ((TextView)getView().findViewById(R.id.tv_confirm)).setText(getString(R.string.str_submit));
        getView().findViewById(R.id.iv_right_top).setOnClickListener(this);

        line1Value = getView().findViewById(R.id.tv_line1_value);
        line2Value = getView().findViewById(R.id.tv_line2_value);
        transferListView = getView().findViewById(R.id.lv_container);
        adapter = new TransferStockAdapter(activity);
        transferListView.setAdapter(adapter);

        if(TransferState.getInstance(activity).getCurrency() != null){
            line2Value.setText(TransferState.getInstance(activity).getCurrency());
        }

        if(TransferState.getInstance(activity).getStockCode() != null){
            line1Value.setText(TransferState.getInstance(activity).getStockCode());
        }

        // Loads the stocks held in TransferState into the list, with the editable flag set to
        // false.
        adapter.setStockItemsEditable(TransferState.getInstance(activity).getStocks(),false);

    }

    /**
     * Marks steps two and three as reached: their circles get the selected drawable, lines two to
     * five turn red, and the step-two and step-three labels take the skin-mapped c0 color; step
     * four's circle and label keep their layout styling.
     */
    private void initProgressBar(){
        circle1 = getView().findViewById(R.id.circle_1);
        line1 = getView().findViewById(R.id.line_1);
        circle2 = getView().findViewById(R.id.circle_2);
        line2 = getView().findViewById(R.id.line_2);
        circle3 = getView().findViewById(R.id.circle_3);
        line3 = getView().findViewById(R.id.line_3);
        line4 = getView().findViewById(R.id.line_4);
        circle4 = getView().findViewById(R.id.circle_4);

        process1= getView().findViewById(R.id.tv_process_1);
        process2= getView().findViewById(R.id.tv_process_2);
        process3 = getView().findViewById(R.id.tv_process_3);
        process4 = getView().findViewById(R.id.tv_process_4);

        line5 = getView().findViewById(R.id.line_5);
        line6 = getView().findViewById(R.id.line_6);

        circle2.setBackgroundResource(R.drawable.jc_new_progress_select_icon);
        circle3.setBackgroundResource(R.drawable.jc_new_progress_select_icon);

        line2.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line3.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line4.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line5.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));


        process2.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));
        process3.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));

    }

  /**
   * Reads the mail field from the dialog's custom view. A blank or non-matching entry shows a
   * toast and leaves the dialog open; a valid address is shown on the first value line, stored
   * with setStockCode, and then the dialog is dismissed.
   */
  private void saveEmail(View inflate,DoubleButtonDialog dialog){
        String trim = ((EditText) inflate.findViewById(R.id.et_mail)).getText().toString().trim();

        if(trim==null||trim.length()==0){
            showToast(activity.getString(R.string.str_modify_mail_right_tips));
            return;
        }

        // Example: a.b@c-d.com passes as a, .b, @, c, -d, .com; a@b fails because at least one dot
        // and word must follow the part after the @.
        if(!trim.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")){
            showToast(activity.getString(R.string.str_wrong_mail_addr));
            return;
        }

        if(trim.length() > 0){
            line1Value.setText(trim);

            // checkAndGoNext later reads this same field, so saving an address here is what lets
            // submit proceed.
            TransferState.getInstance(activity).setStockCode(trim);

        }

        dialog.dismiss();
    }

    private static void dismissDialog(DoubleButtonDialog dialog){
        dialog.dismiss();
    }

    private void  finishActivity(ConfirmDialog dialog){
        activity.finish();
    }



    /**
     * Builds a two-button dialog around the inflated mail layout. Outside taps do not close it, so
     * only the buttons end it, and the confirm lambda captures the inflated view so that saveEmail
     * can read its field.
     */
    private void showModifyMailDialog(){
      DoubleButtonDialog.Builder builder =  new DoubleButtonDialog.Builder(activity);
        builder.setCanceledOnTouchOutside3(false);
        builder.setTitle2(getStringSafe(R.string.str_modify_mail));
        View inflate = View.inflate(activity, R.layout.dialog_modify_mail_new, null);
        // Applies the current skin to the freshly inflated view before it is placed in the dialog.
        SkinManager.getInstance().injectSkin(inflate);
        builder.setConfirmText2(getString(R.string.str_OK));
        builder.setConfirmListener2(dialog ->  saveEmail(inflate,dialog));
        builder.setConfirmVisible(true);
        builder.setCancelText2(getString(R.string.str_cancel));
        builder.setCancelListener2(dialog -> dismissDialog(dialog));
        builder.setCustomView(inflate);
        DoubleButtonDialog modifyMailDialog = builder.build();
        modifyMailDialog.show();
    }

    private void showToast(String s){
        Toast.makeText(activity,s,Toast.LENGTH_SHORT).show();
    }

    /**
     * Submit is blocked with a toast while the stored value is null or empty; otherwise the flow
     * advances.
     */
    private void checkAndGoNext(){
        //检查状态
        if(TransferState.getInstance(activity).getStockCode()==null||TransferState.getInstance(activity).getStockCode().length()==0){
            showToast(activity.getString(R.string.str_input_email));
            return;
        }
        goToNextStep();
    }

    /**
     * Hides the keyboard, then swaps a new step-four fragment into fl_fragment. The transaction is
     * not added to the back stack, so the fragment manager cannot pop back to this step.
     */
    private void goToNextStep() {
        hideSoftInput();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        StockTransferStep4UsFragment fragment = new StockTransferStep4UsFragment();
        transaction.replace(R.id.fl_fragment, fragment);
        transaction.commit();
    }

    @Override
    public String getPageId() {
        return "转入股票";
    }

    /**
     * Shows a close confirmation whose confirm action finishes the host activity, which ends the
     * whole flow.
     */
    public void showExitConfirm() {
        DialogHelper2.showCloseConfirm(activity, getString(R.string.str_st_exit_content), dialog -> finishActivity(dialog));
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initHeaderAndList();
        initProgressBar();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Each branch first reports a tap event under this page id and then acts; the ids are the
     * header views wired in initHeaderAndList.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                StatUtils.reportBatch(getPageId(), null, "提交");
                checkAndGoNext();
                break;
            case R.id.ib_back:
                StatUtils.reportBatch(getPageId(), null, "返回");
                hideSoftInput();
                // Back builds a fresh step-two fragment rather than popping a stack, in line with
                // the replace-only navigation in goToNextStep.
                getFragmentManager().beginTransaction().replace(R.id.fl_fragment,new StockTransferStep2USFragment()).commit();
                break;
            case R.id.iv_right_top:
                StatUtils.reportBatch(getPageId(), null, "修改");
                showModifyMailDialog();
                break;
            case R.id.tv_close:
                StatUtils.reportBatch(getPageId(), null, "关闭");
                showExitConfirm();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock_transfer_step3_us,container,false);
    }

    @Override
    public void onResume() {
        // Registers this fragment as the host's current one; the cast throws ClassCastException if
        // any other activity type hosts it.
        super.onResume();
        ((StockTransferUSAcitivity)activity).setCurrentFragment(this);
    }
}
