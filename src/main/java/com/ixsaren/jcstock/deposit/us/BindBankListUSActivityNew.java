/*
 * Shows the user's linked US bank cards in a RecyclerView and routes each card action to another
 * page or to a server call. onResume requests the card list from /depositus/getbindingBankCards
 * using the session's funds account. onSuccessMessage then hands the parsed DepositUSBindList to
 * showBindList, which fills BindBankAdapter, switches the loading overlay between error, empty and
 * hidden, and toggles the two add-bank entries. Confirmed card actions post to
 * /depositus/untyingbindingBankCards and, on success, reload the list. The close button or a
 * CloseAllPagesEvent on EventBus finishes the page.
 */
package com.ixsaren.jcstock.deposit.us;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.LunaResourceMapper;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.deposit.bean.DepositUSBankBean;
import com.ixsaren.jcstock.deposit.bean.DepositUSBindList;
import com.ixsaren.jcstock.deposit.bean.TransferBankRequestBean;
import com.ixsaren.jcstock.event.CloseAllPagesEvent;
import com.ixsaren.jcstock.event.DepositExitEvent;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//绑定银行列表(新)
public class BindBankListUSActivityNew extends JCFragmentActivity implements View.OnClickListener {

    /**
     * Host layout that initView attaches the loading overlay to; every later setLoadingType and
     * hideLoadingView call is keyed on this same view.
     */
    private RelativeLayout contentView;
    private RecyclerView recyclerView;
    private BindBankAdapter bindListAdapter;
    /**
     * Shown only when the returned card list is empty. addOtherView is shown beside a non-empty
     * list under the conditions in showBindList, and both open the same choose-type page.
     */
    private View bindNewBankView;
    private View addOtherView;
    /**
     * Set to this in onCreate before initView runs, because initView uses it for the layout
     * manager, the adapter and the navigation calls.
     */
    private Activity activity;


    private void initView() {

        findViewById(AppResources.ViewResIds.ib_back).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewResIds.activity_title)).setText(getString(AppResources.StringRes.str_link_a_bank_account));
        View v = findViewById(AppResources.ViewResIds.view_bottom);
        v.setVisibility(View.GONE);

        // The layout's refresh button is reused as a close button: it gets the close icon and
        // posts DepositExitEvent before finishing.
        ImageButton closeBtn = findViewById(AppResources.ViewResIds.refresh);
        closeBtn.setVisibility(View.VISIBLE);
        closeBtn.setImageResource(LunaResourceMapper.Companion.mapShape(AppResources.DrawableResIds.jc_icon_close_black));
        closeBtn.setOnClickListener(this::onCloseClicked);

        contentView = findViewById(AppResources.ViewResIds.content_view);
        recyclerView = findViewById(AppResources.ViewResIds.recycle);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        bindListAdapter = new BindBankAdapter(activity);
        bindListAdapter.setListener(new BindBankAdapter.BankActionListener() {
            //添加银行账户
            @Override
            public void onAddBank() {
                // Opens the bind-bank web page in a browser, with the session's skin parameters
                // appended to the URL from getQa510Url.
                PageNavigator.openBrowserUrl(activity, ServerUrls2.getQa510Url() + AppSession.getSkinParams(true));
            }

            @Override
            public void onAddOtherBank() {
                PageNavigator.openInOutUSChooseType(activity);
            }

            //银行卡校验
            @Override
            public void onVerifyBank(DepositUSBankBean depositUSBankBean) {
                // The verification page reads this card from its "DepositUSBankBean" intent extra.
                PageNavigator.openBindBankVerificationUs(activity, depositUSBankBean);
            }

            @Override
            public void onDeleteBank(DepositUSBankBean depositUSBankBean) {
                // The delete action opens the card's detail page rather than calling the server
                // here.
                PageNavigator.openBindBankDetailUs(activity, depositUSBankBean);
            }


            @Override
            public void onConfirmAction(DepositUSBankBean bankBean, int actionType) {
                // A fresh bean carries only the card's bindSeq and the action type as a string;
                // for example, actionType 2 becomes bindStatus "2". The response class is null, so
                // onSuccessMessage relies only on the URL to call onUntieSuccess.
                DepositUSBankBean depositUSBankBean = new DepositUSBankBean();
                depositUSBankBean.setBindSeq(bankBean.getBindSeq());
                depositUSBankBean.setBindStatus(String.valueOf(actionType));
                RequestService.getInstance(activity).request(depositUSBankBean, null, BindBankListUSActivityNew.this, "/depositus/untyingbindingBankCards");
                // The submitting overlay is released in onSuccessMessage or onKickOff for the same
                // URL.
                showLoading(getString(AppResources.StringRes.str_submitting));
            }

            @Override
            public void onUnbindBank(DepositUSBankBean bankBean) {
                // Only a card whose bindStatus equals "3" is handed back to the caller; for any
                // other status the tap does nothing.
                if (StringUtils.isEqual(bankBean.getBindStatus(), "3")) {
                    Intent intent = new Intent();
                    intent.putExtra("DepositUSBankBean", bankBean);//利用Intent存值
                    // The caller reads the card from the "DepositUSBankBean" extra, the same key
                    // the verification page reads.
                    setResult(RESULT_OK, intent);
                    BindBankListUSActivityNew.this.finish();
                }
            }
        });
        recyclerView.setAdapter(bindListAdapter);

        bindNewBankView = findViewById(AppResources.ViewResIds.mBindNewBank);
        bindNewBankView.setOnClickListener(this::onBindNewBankClicked);

        addOtherView = findViewById(AppResources.ViewResIds.tv_add_other);
        addOtherView.setOnClickListener(this::onAddOtherClicked);

        findViewById(AppResources.ViewResIds.tv_telegraphic_transfer).setOnClickListener(this);
        // Registers the skinned overlay over contentView, with the no-card image and text for the
        // empty state; Retry on the error view reloads the list.
        LoadingViewManager.getInstance().addSkinnedLoadingView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setEmptyImage(activity.getResources().getDrawable(ResourceUtils.getDrawableId(AppResources.DrawableResIds.jc_new_image_nodata)))
                .setEmptyText(getString(AppResources.StringRes.str_no_binding_bank_card))
                .setTextSize(18.0F)
                .setRetryListener(new BaseLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        loadBindList();
                    }
                });
    }

    /**
     * A null result shows the error view with retry. Otherwise the adapter gets the whole object,
     * and the card list inside it decides which view shows.
     */
    private void showBindList(DepositUSBindList depositUSBindList) {
        if (depositUSBindList == null) {
            LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView);
        } else {
            bindListAdapter.setBindList(depositUSBindList);
            bindListAdapter.notifyDataSetChanged();
            // A null or empty card list shows the empty state and the bind-new entry; a non-empty
            // list hides the overlay and the bind-new entry.
            if (depositUSBindList.getRiaBindBandlist() == null || depositUSBindList.getRiaBindBandlist().size() == 0) {
                LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.NoDataView);
                bindNewBankView.setVisibility(View.VISIBLE);
                addOtherView.setVisibility(View.GONE);
            } else {
                LoadingViewManager.getInstance().hideLoadingView(contentView);
                bindNewBankView.setVisibility(View.GONE);
                // The extra add entry appears only when buttontype is 1 and explain is null. For
                // example, buttontype 1 with a non-null explain, or buttontype 0, hides it.
                addOtherView.setVisibility((depositUSBindList.getButtontype() != null && depositUSBindList.getButtontype() == 1 && depositUSBindList.getExplain() == null) ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void onCloseClicked(View view) {
        // DepositExitEvent goes to any EventBus subscribers; this class subscribes only to
        // CloseAllPagesEvent, not to this event.
        EventBus.getDefault().post(new DepositExitEvent());
        finish();
    }

    /**
     * The bind-new entry and the add-other entry both open the same choose-type page.
     */
    private void onBindNewBankClicked(View v) {
        PageNavigator.openInOutUSChooseType(activity);
    }

    private void onAddOtherClicked(View v) {
        PageNavigator.openInOutUSChooseType(activity);
    }

    private void loadBindList() {
        loadBindList(false);
    }

    /**
     * Every caller here passes reset false, so no request-start overlay is shown. The request
     * carries only the session's funds account, and its reply is parsed into DepositUSBindList.
     */
    private void loadBindList(boolean reset) {
        TransferBankRequestBean bean = new TransferBankRequestBean();
        bean.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
        RequestService.getInstance(activity).request(bean, DepositUSBindList.class, this, "/depositus/getbindingBankCards");
        if (reset)
            onRequestStart();
    }

    /**
     * Runs after a successful card action request and reloads the list so the card's new status
     * shows.
     */
    private void onUntieSuccess() {
        Toast.makeText(activity, getString(AppResources.StringRes.str_operation_successful), Toast.LENGTH_SHORT).show();
        loadBindList(false);
    }


    @Override
    public void onSuccessMessage(TMessage message) {
        // Both success branches release the overlay first; replies for any other URL are ignored.
        switch (message.url) {
            case "/depositus/getbindingBankCards": {
                releaseLoading();
                showBindList((DepositUSBindList) message.obj);
                break;
            }

            case "/depositus/untyingbindingBankCards": {
                releaseLoading();
                onUntieSuccess();
                break;
            }

            default:
                break;

        }
    }

    @Override
    public void onKickOff(TMessage message) {
        switch (message.url) {
            case "/depositus/getbindingBankCards":
                // A failed list fetch also switches the overlay to the error view, then shares the
                // toast handling with the action request.
                LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView);
                // fall through
            case "/depositus/untyingbindingBankCards": {
                releaseLoading();
                // Shows the server's error text when present, otherwise a generic submit-error
                // string.
                if (message.errMsg != null) {
                    Toast.makeText(activity, message.errMsg.toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(AppResources.StringRes.str_st_submiterror), Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public String getPageId() {
        // Empty page id; it is also the id sent with the telegraphic-transfer stat in onClick.
        return "";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.ViewResIds.ib_back) {
            hideKeyboard();
            // Uses the platform fragment manager: with no back-stack entries the back button
            // closes the page, otherwise it pops one entry.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                activity.finish();
            } else {
                getFragmentManager().popBackStack();
            }
        } else if (v.getId() == AppResources.ViewResIds.tv_left_label2) {
            hideKeyboard();
            // This page subscribes to CloseAllPagesEvent too, so it closes along with the other
            // registered pages.
            EventBus.getDefault().post(new CloseAllPagesEvent());
        } else if (v.getId() == AppResources.ViewResIds.tv_telegraphic_transfer) {
            //电汇打开
            StatUtils.reportBatch(getPageId(), null, "电汇");
            // The stat is reported under the empty page id before the telegraphic-transfer page
            // opens.
            PageNavigator.openGuessMarketWebI(activity);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.fragment_bind_bank_list_us_new);
        // Paired with unregister in onDestroy. activity must be assigned before initView runs.
        EventBus.getDefault().register(this);
        activity = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAllPagesEvent event) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refetched every time the page resumes, so returning from the verification,
        // detail or add pages shows current statuses.
        loadBindList();
    }
}
