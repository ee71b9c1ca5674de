/*
 * Lets the user link a US bank account either in real time through the link SDK or by
 * micro-deposits, then routes to the next deposit or withdrawal page. When the view is ready it
 * requests a link token; the reply arrives in onSuccessMessage and builds plaidHandler, the one
 * piece of state the real-time tap depends on. A successful link sends its public token to the
 * server, whose success triggers a jump request, and handlePageJump picks the next screen from
 * that reply. Every network reply comes back through onSuccessMessage, matched by request URL, so
 * each step starts only after the previous one succeeds.
 */
package com.ixsaren.jcstock.deposit.us;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.JCStockApp;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.account.PlaidResp;
import com.ixsaren.jcstock.busi.POJO.auth.AuthFundsAccount;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.deposit.bean.PageJump;
import com.ixsaren.jcstock.deposit.bean.TransferBankRequestBean;
import com.ixsaren.jcstock.BaseStockFragment;
import com.pelleza.link.FastOpenPlaidLink;
import com.pelleza.link.Plaid;
import com.pelleza.link.PlaidHandler;
import com.pelleza.link.configuration.LinkTokenConfiguration;
import com.pelleza.link.result.LinkError;
import com.pelleza.link.result.LinkExit;
import com.pelleza.link.result.LinkResult;
import com.pelleza.link.result.LinkSuccess;

import app.skin.LunaResourceMapper;

public class AchChooseFragment extends BaseStockFragment {
    private Activity activity;
    private TextView titleView;

    /**
     * Stays null until the link-token reply carries a non-null token; until then launchPlaid does
     * nothing, so a real-time tap made before that reply arrives is dropped without feedback.
     */
    private PlaidHandler plaidHandler = null;
    /**
     * Registered as a field initializer, during construction and before any lifecycle callback,
     * because registerForActivityResult must be called before the fragment is created; results go
     * to onPlaidResult.
     */
    private final ActivityResultLauncher<PlaidHandler> plaidLauncher =
            registerForActivityResult(new FastOpenPlaidLink(), result -> onPlaidResult(result));

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now onCreateView has returned, so getView() is non-null; initViews also starts the
        // link-token request, so the token is fetched again each time the view is recreated.
        initViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_bank_ach_choose_us_new, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        logEnter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_CANCELED the micro-deposit form opens and this activity finishes.
        if (requestCode == InOutUSActivity.TYPE_IN_BOXED && resultCode == Activity.RESULT_CANCELED) {
            PageNavigator.openBindBankDetailUs(activity, null);
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            // With nothing on the fragment back stack this fragment is the visible root, so the
            // whole activity closes; otherwise the previous fragment transaction is undone.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                activity.finish();
            } else {
                getFragmentManager().popBackStack();
            }
        } else if (id == R.id.ll_real_time) {
            // The stats label is recorded before launching; if the token has not arrived yet the
            // tap is still reported even though nothing opens.
            StatUtils.reportBatch(getPageId(), null, "实时");
            launchPlaid();
        } else if (id == R.id.ll_micro_deposit) {
            StatUtils.reportBatch(getPageId(), null, "小额");
            // The micro-deposit path needs no token and opens the bank detail form with no
            // prefilled data.
            PageNavigator.openBindBankDetailUs(activity, null);
        }
    }

    private void initViews() {
        getView().findViewById(R.id.ib_back).setOnClickListener(this);

        TextView titleView = getView().findViewById(R.id.activity_title);
        titleView.setText(getString(R.string.str_link_a_bank_account));

        ImageButton addButton = getView().findViewById(R.id.refresh);
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(LunaResourceMapper.Companion.mapShape(R.drawable.jc_icon_record));
        addButton.setOnClickListener(this::onRecordsClick);

        getView().findViewById(R.id.ll_real_time).setOnClickListener(this);
        getView().findViewById(R.id.ll_micro_deposit).setOnClickListener(this);
        requestLinkToken();
    }

    private void requestLinkToken() {
        AuthFundsAccount request = new AuthFundsAccount();
        request.setFunds_account(AppSession.getInstance().getFundsAccountNo());
        // The reply is parsed into PlaidResp and comes back through onSuccessMessage under this
        // exact URL string, which then calls createPlaidHandler.
        RequestService.getInstance(AppSession.getInstance().getContext()).postForResult(request, PlaidResp.class, this, "/plaidAccess/getLinkToken");
    }

    private void createPlaidHandler(PlaidResp data) {
        // A null reply or null token leaves plaidHandler as it was, so the real-time option stays
        // inert rather than failing.
        if (data != null && data.getLink_token() != null) {
            String token = data.getLink_token();
            LinkTokenConfiguration configuration = new LinkTokenConfiguration.Builder()
                    .token(token)
                    .build();
            // The handler is built from the application instance, not the hosting activity, so it
            // does not hold this screen's activity.
            plaidHandler = Plaid.create(JCStockApp.getInstance(), configuration);
        }
    }

    private void onRecordsClick(View view) {
        PageNavigator.openBindBankListUs(activity);
    }

    private void navigateAfterLink() {
        TransferBankRequestBean request = new TransferBankRequestBean();
        request.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
        // The shared inOutType is sent as its decimal text, e.g. 1 becomes "1".
        request.setTransfer_type(InOutUSActivity.inOutType + "");
        // The PageJump reply is handed to handlePageJump through onSuccessMessage.
        RequestService.getInstance(AppSession.getInstance().getContext()).postForResult(request, PageJump.class, this, "/depositus/getfundsaccountjump");
    }

    private void accessPublicToken(String publicToken) {
        AuthFundsAccount request = new AuthFundsAccount();
        request.setFunds_account(AppSession.getInstance().getFundsAccountNo());
        request.setPublicToken(publicToken);
        // Sent with post, so no reply type is parsed; onSuccessMessage reacts only to this URL
        // succeeding and moves on to navigateAfterLink.
        RequestService.getInstance(AppSession.getInstance().getContext()).post(request, this, "/plaidAccess/accessPublicToken");
    }

    void launchPlaid() {
        // Any progress dialog is closed first so it does not sit over the link screen.
        dismissProgressDialog();
        if (plaidHandler != null) {
            plaidLauncher.launch(plaidHandler);
        }
    }

    private void onPlaidResult(LinkResult requestResult) {
        // Only success and exit results are handled; any other LinkResult subtype is ignored. On
        // success the public token goes to the server, and on exit the SDK's display message is
        // shown when it gave an error.
        if (requestResult instanceof LinkSuccess) {
            String publicToken = ((LinkSuccess) requestResult).getPublicToken();
            LogUtil.debug("plaid", "Link成功");
            accessPublicToken(publicToken);
        } else if (requestResult instanceof LinkExit) {
            LinkError error = ((LinkExit) requestResult).getError();
            if (error != null) {
                ToastUtils.show("error：" + error.getDisplayMessage());
            } else {
                //表示用户退出
                ToastUtils.show("user exit");
            }
        }
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        // Replies are matched on the request URL, so these strings must equal those passed to
        // RequestService exactly, and any other URL is ignored. The chain runs: link token, then
        // handler; public token accepted, then jump request; jump reply, then navigation.
        switch (msg.url) {
            case "/plaidAccess/accessPublicToken":
                navigateAfterLink();
                break;
            case "/plaidAccess/getLinkToken":
                createPlaidHandler((PlaidResp) msg.obj);
                break;
            case "/depositus/getfundsaccountjump":
                PageJump data = (PageJump) msg.obj;
                handlePageJump(data);
                return;
        }
    }

    @Override
    public String getPageId() {
        // The same value drives the title choice elsewhere: 1 gives one id, and every other value
        // gives the other.
        if (InOutUSActivity.inOutType == 1) {
            return "美国入金";
        }
        return "美国出金";
    }

    protected void handlePageJump(PageJump data) {
        // Navigation happens only when the reply has no popup. Jump type 3 opens the bank list and
        // 4 swaps in a deposit fragment; any other type does nothing.
        if (data == null) return;
        if (data.getPopup() == null) {
            if (data.getJumptype() == 3) {
                // 银行绑定
                PageNavigator.openBindBankListUs(activity);
            } else if (data.getJumptype() == 4) {
                // Type 2 gets DepositUSFragment2 and everything else gets DepositUSFragment.
                // replace is committed without addToBackStack, so popBackStack will not bring this
                // screen back.
                if (InOutUSActivity.inOutType == 2) {
                    getParentFragmentManager().beginTransaction().replace(R.id
                            .fl_fragment, new DepositUSFragment2()).commit();
                } else {
                    getParentFragmentManager().beginTransaction().replace(R.id
                            .fl_fragment, new DepositUSFragment()).commit();
                }
            }
        }
    }
}
