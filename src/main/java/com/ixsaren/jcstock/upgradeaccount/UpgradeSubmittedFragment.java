/*
 * Shows the outcome of an account upgrade or a trading-permission request as an icon, a title and
 * a reason, and records that outcome in `resultStatus`: 1 for success, 2 for submitted, 3 for
 * failure, and 0 until a result is shown. That state comes from one of two places. It can come
 * from arguments built by `newInstance` and applied locally in `applyPermissionStatus`, or from a
 * server query: `queryBankTransferList` in upgrade mode and `queryMarginSummary` otherwise.
 * Replies come back through `onSuccessMessage` and `onFailMessage`, keyed by `msg.what`, and the
 * permission-check reply is keyed by URL. `hostActivity` is captured in `onAttach` and is cast to
 * `UpgradeAccountActivity` throughout, so the fragment only works inside that activity. The back,
 * confirm and close buttons all route through `handleBackOrConfirm`, which branches on
 * `resultStatus`.
 */
package com.ixsaren.jcstock.upgradeaccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.TradePermissionBean;
import com.ixsaren.jcstock.busi.POJO.exchange.TradingPermission;
import com.ixsaren.jcstock.busi.POJO.exchange.UpgradeResult;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.timer.CountDownManager;
import com.ixsaren.jcstock.common.timer.CountDownType;
import com.ixsaren.jcstock.event.UpdateSuccessEvent;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.skin.LunaResourceMapper;

public class UpgradeSubmittedFragment extends BaseFragment {

    /**
     * `rootLayout` is the view that the loading, error and no-data overlays attach to.
     */
    private LinearLayout rootLayout,contentLayout;
    private Activity hostActivity = null;
    private TextView resultTitle,resultReasonView, confirmButton;

    /**
     * Null unless the arguments carry an "id". While it is null, the fragment queries the server
     * instead of reading the bundled permission list, and back handling finishes the activity.
     */
    private Long permissionId;
    private int resultStatus;
    private ImageView resultIcon;
    private TradePermissionBean permissionBean;
    /**
     * Read from the arguments. After the permission-check reply, it decides between finishing the
     * activity and returning to the permission list.
     */
    boolean allStatusSame =false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Scans the bundled permissions for the entry whose id equals `permissionId`, and maps that
     * entry's status to the shared result state. "1" shows the submitted view and sets
     * `resultStatus` to 2, "2" shows the failure view and sets 3, and "3" shows the success view
     * and sets 1. Any other status leaves the views hidden and `resultStatus` at 0. If several
     * entries share the id, the last matching one wins.
     */
    private void applyPermissionStatus() {
        if (permissionId!=null&&permissionBean!=null&&permissionBean.getTradingPermissions()!=null) {
            for (int i = 0; i < permissionBean.getTradingPermissions().size(); i++) {
                if (permissionId.equals(permissionBean.getTradingPermissions().get(i).getId())) {
                    if (permissionBean.getTradingPermissions().get(i).getStatus().equals("1")) {
                        contentLayout.setVisibility(View.VISIBLE);
                        resultIcon.setImageDrawable(hostActivity.getResources().getDrawable(AppResources.DrawableRes.icon_submit_success));
                        resultTitle.setText(hostActivity.getResources().getString(AppResources.StringRes.str_application_submitted));
                        resultReasonView.setText(getString(AppResources.StringRes.str_account_upgrade_submited_tip2));
                        resultStatus = 2;
                    }else if (permissionBean.getTradingPermissions().get(i).getStatus().equals("2")) {
                        contentLayout.setVisibility(View.VISIBLE);
                        resultIcon.setImageDrawable(hostActivity.getResources().getDrawable(AppResources.DrawableRes.icon_submit_fail));
                        resultTitle.setText(hostActivity.getResources().getString(AppResources.StringRes.str_update_fail_1));
                        // The reason line is only written when the server gave a comment.
                        // Otherwise the text view keeps whatever the layout supplied.
                        if (permissionBean.getTradingPermissions().get(i).getComment()!=null) {
                            resultReasonView.setText(hostActivity.getResources().getString(AppResources.StringRes.str_reason)+permissionBean.getTradingPermissions().get(i).getComment());
                        }
                        // The relabelled button now resubmits: `handleBackOrConfirm` sends the
                        // permission check when confirm is pressed in state 3.
                        confirmButton.setText(getString(AppResources.StringRes.str_re_apply));
                        resultStatus = 3;
                    }else if (permissionBean.getTradingPermissions().get(i).getStatus().equals("3")) {
                        contentLayout.setVisibility(View.VISIBLE);
                        resultIcon.setImageDrawable(hostActivity.getResources().getDrawable(AppResources.DrawableRes.icon_submit_success));
                        resultTitle.setText(hostActivity.getResources().getString(AppResources.StringRes.str_update_authority_successed));
                        resultReasonView.setText(hostActivity.getResources().getString(AppResources.StringRes.str_permission_success_tips));
                        resultStatus = 1;
                    }

                }
            }
        }
    }

    /**
     * Builds the id list for the check request. In the success state with a permission list, it
     * collects every entry whose status is "3"; for example, statuses ["3","1","3"] send the first
     * and third ids. In every other case it sends only `permissionId`. The reply is handled by URL
     * in the default branch of `onSuccessMessage`.
     */
    private void submitPermissionCheck(int resultStatus) {
        TradingPermission tradingPermission=new TradingPermission();
        List<Long> ids=new ArrayList<>();
        if (resultStatus==1&&permissionBean!=null&&permissionBean.getTradingPermissions()!=null){
            for (int i=0;i<permissionBean.getTradingPermissions().size();i++){
                if (permissionBean.getTradingPermissions().get(i).getStatus().equals("3")){
                    ids.add(permissionBean.getTradingPermissions().get(i).getId());
                }
            }
            tradingPermission.setIdList(ids);
        }else {
            ids.add(permissionId);
            tradingPermission.setIdList(ids);
        }
        RequestService.getInstance(hostActivity).request(tradingPermission,this, "/account/checkTradingPermissionResult");
    }

    private void initViews() {
        // The back, confirm and close buttons all use this fragment's `onClick`.
        getView().findViewById(AppResources.IdRes.ib_back).setOnClickListener(this);
        confirmButton = getView().findViewById(AppResources.IdRes.btn_confirm);
        confirmButton.setOnClickListener(this);
        // This cast fails unless the host is `UpgradeAccountActivity`. The title depends on
        // whether the flow is an upgrade or a permission increase.
        if (((UpgradeAccountActivity) hostActivity).upgradeAccount){
            ((TextView)getView().findViewById(AppResources.IdRes.activity_title)).setText(hostActivity.getResources().getString(AppResources.StringRes.str_account_upgrade));
        }else {
            ((TextView)getView().findViewById(AppResources.IdRes.activity_title)).setText(hostActivity.getResources().getString(AppResources.StringRes.str_increase_the_trading_authority));
        }
        resultIcon = getView().findViewById(AppResources.IdRes.iv_result);
        resultTitle = getView().findViewById(AppResources.IdRes.tv_result);
        resultReasonView = getView().findViewById(AppResources.IdRes.tv_reason);
        rootLayout = this.getView().findViewById(AppResources.IdRes.root_view);
        contentLayout = this.getView().findViewById(AppResources.IdRes.ll_content);

        hideSoftInput();

        // The toolbar refresh button is reused as a close button, with a skin-mapped close icon.
        ImageButton refreshBtn = getView().findViewById(AppResources.IdRes.refresh);
        refreshBtn.setVisibility(View.VISIBLE);
        refreshBtn.setImageResource(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.jc_icon_close_black));
        refreshBtn.setOnClickListener(this);

        // The bundle only carries values when `newInstance` received a non-null id, so
        // `containsKey("id")` is what separates the local path from the server path.
        if (getArguments()!=null&&getArguments().containsKey("id")){
            permissionId=getArguments().getLong("id");
            permissionBean= (TradePermissionBean) getArguments().getSerializable("TradePermissionBean");
            allStatusSame=getArguments().getBoolean("allStatusSame");
        }

        // There are three paths: upgrade mode queries bank transfers, permission mode without an
        // id queries the margin summary, and permission mode with an id renders the bundled data
        // without any request.
        if (((UpgradeAccountActivity) hostActivity).upgradeAccount){
            BusinessRequestService.getInstance(hostActivity).queryBankTransferList(this);
        }else {
            if (permissionId==null) {
                BusinessRequestService.getInstance(hostActivity).queryMarginSummary(this);
            }else {
                applyPermissionStatus();
            }
        }

        // Retry reissues only the mode's server query. In permission mode it always queries the
        // margin summary, even when a `permissionId` was supplied.
        LoadingViewManager.getInstance().addSkinnedLoadingView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).setRetryListener(new BaseLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                LoadingViewManager.getInstance().setLoadingType(rootLayout,BaseLoadingView.LoadingType.Loading);
                if (((UpgradeAccountActivity) hostActivity).upgradeAccount){
                    BusinessRequestService.getInstance(hostActivity).queryBankTransferList(UpgradeSubmittedFragment.this);
                }else {
                    BusinessRequestService.getInstance(hostActivity).queryMarginSummary(UpgradeSubmittedFragment.this);
                }
            }
        });

    }


    /**
     * A null `permissionId` yields an empty bundle, so the bean and `allStatusSame` are dropped
     * and `initViews` takes the server-query path.
     */
    public static UpgradeSubmittedFragment newInstance(Long permissionId, TradePermissionBean permissionBean, Boolean allStatusSame){
        Bundle args = new Bundle();
        if (permissionId!=null){
            args.putLong("id",permissionId);
            args.putSerializable("TradePermissionBean",permissionBean);
            args.putBoolean("allStatusSame",allStatusSame);
        }
        UpgradeSubmittedFragment fragment =  new UpgradeSubmittedFragment();
        fragment.setArguments(args);
            return fragment;
    }
    /**
     * Server statuses map directly to `resultStatus`: "1" gives 1, "2" gives 2 and "3" gives 3,
     * while "0" swaps in the permission list in the same container the activity uses. Any other
     * status, including null, shows the no-data overlay and leaves `resultStatus` unchanged.
     */
    private void showUpgradeResult(UpgradeResult result) {
        String status = result.getStatus();
        if (TextUtils.equals(status,"0")){
            getFragmentManager().beginTransaction().replace(AppResources.IdRes.fl_fragment,new TradingPermissionFragment()).commit();
        }else if(TextUtils.equals(status,"1")){
            contentLayout.setVisibility(View.VISIBLE);
            resultIcon.setImageDrawable(hostActivity.getResources().getDrawable(AppResources.DrawableRes.icon_submit_success));
            Context context = hostActivity;
            // The success title depends on the activity's mode flag, so it differs between an
            // upgrade and a permission increase.
            if (((UpgradeAccountActivity)context).upgradeAccount) {
                resultTitle.setText(context.getResources().getString(AppResources.StringRes.str_update_successed));
            }else {
                resultTitle.setText(context.getResources().getString(AppResources.StringRes.str_update_authority_successed));
            }
            resultReasonView.setText(hostActivity.getResources().getString(AppResources.StringRes.str_upgrade_off_tips));
            resultStatus = 1;
        }else if(TextUtils.equals(status,"2")) {
            contentLayout.setVisibility(View.VISIBLE);
            resultIcon.setImageDrawable(hostActivity.getResources().getDrawable(AppResources.DrawableRes.icon_submit_success));
            resultTitle.setText(hostActivity.getResources().getString(AppResources.StringRes.str_application_submitted));
            resultReasonView.setText(getString(AppResources.StringRes.str_account_upgrade_submited_tip2));
            resultStatus = 2;
        }else if(TextUtils.equals(status,"3")){
            contentLayout.setVisibility(View.VISIBLE);
            resultIcon.setImageDrawable(hostActivity.getResources().getDrawable(AppResources.DrawableRes.icon_submit_fail));
            resultTitle.setText(hostActivity.getResources().getString(AppResources.StringRes.str_update_fail_1));
            // The reason is only prefixed and shown when the result text is non-empty.
            if(result.getResult() != null && result.getResult().length() > 0) {
                resultReasonView.setText(hostActivity.getResources().getString(AppResources.StringRes.str_reason) + result.getResult());
            }
            resultStatus = 3;
        }else{
            LoadingViewManager.getInstance().setLoadingType(rootLayout, BaseLoadingView.LoadingType.NoDataView);
        }
    }

    /**
     * `clickConfirm` is true for the confirm button and false for back or close. In state 1, it
     * posts `UpdateSuccessEvent` and expires the HKAccount timer. On confirm in the permission
     * flow with an id, it sends the check and lets the reply navigate; otherwise it finishes the
     * activity. In state 3, upgrade mode queries the account balance, while permission mode
     * finishes on back and resubmits on confirm. In states 0 and 2, it uses the activity's back
     * handling when an id is present, and finishes otherwise.
     */
    private void handleBackOrConfirm(boolean clickConfirm){
        if (resultStatus==1){
            EventBus.getDefault().post(new UpdateSuccessEvent());
            if (permissionId!=null&&!((UpgradeAccountActivity) hostActivity).upgradeAccount&&clickConfirm) {
                submitPermissionCheck(resultStatus);
            }else {
                hostActivity.finish();
            }
            CountDownManager.getInstance().onTimerExpired(CountDownType.HKAccount);
        }else if (resultStatus==3){
            if (((UpgradeAccountActivity) hostActivity).upgradeAccount) {
                BusinessRequestService.getInstance(hostActivity).queryAccountBalance(this);
            }else {
                if (!clickConfirm){
                    hostActivity.finish();
                }else {
                    submitPermissionCheck(resultStatus);
                }
            }
        } else {
            if (permissionId != null) {
                ((UpgradeAccountActivity) hostActivity).onBackPressed();
            } else {
                hostActivity.finish();
            }
        }
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        super.onSuccessMessage(msg);
        // Codes 371 and 368 both remove the overlay and render the result. Codes 373 and 370 swap
        // in the permission list. Any other code is matched on the request URL.
        switch (msg.what){
            case 371:
                LoadingViewManager.getInstance().hideLoadingView(rootLayout);
                showUpgradeResult((UpgradeResult) msg.obj);
                break;
            case 368:
                LoadingViewManager.getInstance().hideLoadingView(rootLayout);
                showUpgradeResult((UpgradeResult) msg.obj);
                break;
            case 373:
                getFragmentManager().beginTransaction().replace(AppResources.IdRes.fl_fragment,new TradingPermissionFragment()).commit();
                break;
            case 370:
                getFragmentManager().beginTransaction().replace(AppResources.IdRes.fl_fragment,new TradingPermissionFragment()).commit();
                break;
            default:
                switch (msg.url){
                    case "/account/checkTradingPermissionResult":
                        LoadingViewManager.getInstance().hideLoadingView(rootLayout);
                        // When every permission shared one status, the whole flow ends. Otherwise
                        // the list is shown again so the remaining permissions can be handled.
                        if (allStatusSame) {
                            getActivity().finish();
                        }else {
                            // pop the whole back stack inclusively before showing the permission list again
                            getFragmentManager().popBackStack(null, 1);
                            getFragmentManager().beginTransaction().replace(AppResources.IdRes.fl_fragment,new TradingPermissionFragment()).commit();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onFailMessage(TMessage msg) {
        // Codes 371 and 368 show the error overlay, whose retry listener reissues the query. Codes
        // 373 and 370 show a connection toast. Other failure codes are not handled here.
        switch (msg.what){
            case 371:
                LoadingViewManager.getInstance().setLoadingType(rootLayout, BaseLoadingView.LoadingType.ErrorView);
                break;
            case 368:
                LoadingViewManager.getInstance().setLoadingType(rootLayout, BaseLoadingView.LoadingType.ErrorView);
                break;
            case 373:
                Toast.makeText(hostActivity, hostActivity.getResources().getString(AppResources.StringRes.str_err_cannot_connect_server), Toast.LENGTH_LONG).show();
                break;
            case 370:
                Toast.makeText(hostActivity, hostActivity.getResources().getString(AppResources.StringRes.str_err_cannot_connect_server), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public String getPageId() {
        return "增开交易权限";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout. Views are bound later in `initViews`, from
        // `onActivityCreated`, when `getView()` is already available.
        return inflater.inflate(AppResources.Layout2.fragment_upgrade_acccount_submitted_new, container, false);
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        StatUtils.reportBatch(getPageId(), null, "客服电话");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This runs before `onActivityCreated`, which is why `initViews` can already use
        // `hostActivity`.
        this.hostActivity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == AppResources.IdRes.ib_back){
            StatUtils.reportBatch(getPageId(), null, "返回");
            handleBackOrConfirm(false);
        }else if (id==AppResources.IdRes.btn_confirm){
            StatUtils.reportBatch(getPageId(), null, "完成");
            handleBackOrConfirm(true);
        }else if(id == AppResources.IdRes.refresh){
            StatUtils.reportBatch(getPageId(), null, "关闭");
            // In the failed state, close finishes the activity directly. In every other state it
            // behaves like back.
            if (resultStatus==3){
                hostActivity.finish();
            }else {
                handleBackOrConfirm(false);
            }
        }
    }
}
