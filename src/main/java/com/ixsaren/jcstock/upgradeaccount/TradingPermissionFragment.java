/*
 * Shows one of two forms inside the account upgrade activity, chosen by the activity's
 * upgradeAccount flag: a two-checkbox upgrade agreement, or a list of market permissions that can
 * be added. initViews hides every section, wires the checkboxes for the chosen mode and sends the
 * network requests. onSuccessMessage treats responses with what 205 as ID info for the name and
 * masked ID number, and dispatches the rest by url. The permission list goes to applyPermissions,
 * which reveals rows by permission type, greys out rows already opened, pending or closed, and
 * fetches crypto target data for type "5". The Next button reads the shared checkbox state and
 * moves to the agreement, signature or crypto assessment page. Lifecycle order matters: onAttach
 * stores the activity, onCreateView inflates the binding, onActivityCreated runs initViews, and
 * onResume then swaps the China checkbox listener for the dialog one.
 */
package com.ixsaren.jcstock.upgradeaccount;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.POJO.exchange.TargetCrypto;
import com.ixsaren.jcstock.busi.POJO.exchange.TradePermissionBean;
import com.ixsaren.jcstock.busi.POJO.exchange.TradingPermission;
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.view.DialogHelper2;

import app.binding.UpgradeAccountInfoBinding;

import app.skin.LunaResourceMapper;

public class TradingPermissionFragment extends BaseFragment {

    /**
     * Binding inflated in onCreateView; applyPermissions and onClick read its views, while
     * initViews looks up the same layout through getView().
     */
    private UpgradeAccountInfoBinding b;


    /**
     * Assigned only in upgrade mode and null otherwise; onNextClicked reads them only when
     * isUpgrade is true.
     */
    private CheckBox agreeBox1, agreeBox2;

    /**
     * Assigned only in non-upgrade mode. The listeners set in initViews make virtualAgreeBox
     * exclusive of the other three: checking either side unchecks the other side.
     */
    private CheckBox cnAgreeBox, usAgreeBox, derivativesAgreeBox,virtualAgreeBox;

    /**
     * Derivative sub-options. onNextClicked joins the checked ones into the HKYcheck string.
     */
    private CheckBox derivativesBox1, derivativesBox2, derivativesBox3;

    private TextView nameView, idNumView;

    /**
     * Recomputed on each nonempty permission response; when it stays true, the form is replaced by
     * the submitted-status page.
     */
    boolean allStatusNormal = true;

    /**
     * Null until a "/account/checkTargetCrypto" response arrives. onNextClicked takes the
     * virtual-asset path only once it is set.
     */
    private TargetCrypto targetCrypto;

    /**
     * Host activity stored in onAttach; the code uses it for resources, toasts, requests and
     * finish().
     */
    private Activity activity = null;

    /**
     * Last nonempty permission list from the server; findPermission and findPermissionId search
     * it, and it is passed on to UpgradeSubmittedFragment.
     */
    private TradePermissionBean permissionBean;

    /**
     * Copied from the host activity in initViews; selects the upgrade form or the add-permission
     * form.
     */
    private boolean isUpgrade;

    /**
     * Asks for the crypto target of the current funds account; the response comes back through
     * onSuccessMessage under the same url and fills targetCrypto.
     */
    private void requestTargetCrypto() {
        FundAccout fundAccout = new FundAccout();
        fundAccout.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
        RequestService.getInstance(activity).request(fundAccout, TargetCrypto.class, TradingPermissionFragment.this, "/account/checkTargetCrypto");
    }

    /**
     * Builds the secondary text of the authorization dialog: a reminder followed by a link. The
     * colour and 12sp size cover the whole string; only the link part can be clicked.
     */
    private SpannableString buildRemindSpannable() {
        String remindText = getString(AppResources.StringRes.str_remind_content_1);
        String linkText = getString(AppResources.StringRes.str_remind_content_2);
        SpannableString spannableString = new SpannableString(remindText + linkText);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0))), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(requireActivity(), 12.0F)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Color and the 12sp size cover the whole text. The clickable span starts at remindText's
        // length, so only linkText opens the statement URL.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Appends the session's skin parameters to the collection statement URL, so the
                // page opens in the browser with the app's current skin.
                PageNavigator.openBrowserUrl(getContext(), ServerUrls2.getCollectionStatementUrl() + AppSession.getSkinParams(true));
            }

            @Override
            @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.M)
            public void updateDrawState(@NonNull TextPaint ds) {
                // ClickableSpan's default drawing paints the text in ds.linkColor, so the
                // linkColor must be set before super runs for the link to show in the mapped blue.
                ds.linkColor = getActivity().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.cor_qa_blue));
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }, getString(AppResources.StringRes.str_remind_content_1).length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    /**
     * Linear search for the first entry whose permissionType equals type; with duplicate types the
     * earlier one wins. Returns null when type is null, no list is loaded, the list is empty or
     * nothing matches.
     */
    private TradingPermission findPermission(String type) {
        TradingPermission tp = null;
        if (type != null && permissionBean != null && permissionBean.getTradingPermissions() != null && permissionBean.getTradingPermissions().size() != 0) {
            for (TradingPermission permission : permissionBean.getTradingPermissions()) {
                if (permission.getPermissionType().equals(type)) {
                    tp = permission;
                    break;

                }
            }
        }
        return tp;
    }

    /**
     * Same search as findPermission but returns the entry's id. Null means either no match or a
     * matching entry with no id.
     */
    private Long findPermissionId(String type) {
        Long id = null;
        if (type != null && permissionBean != null && permissionBean.getTradingPermissions() != null && permissionBean.getTradingPermissions().size() != 0) {
            for (TradingPermission permission : permissionBean.getTradingPermissions()) {
                if (permission.getPermissionType().equals(type)) {
                    id = permission.getId();
                    break;
                }
            }
        }
        return id;
    }

    /**
     * Hides every optional section first, so only the rows chosen below or by applyPermissions end
     * up visible. Must run after the view exists, which is why onActivityCreated calls it.
     */
    private void initViews() {
        getView().findViewById(AppResources.ViewResIds.ll_upgrade_account).setVisibility(View.GONE);
        getView().findViewById(AppResources.ViewResIds.ll_open_market).setVisibility(View.GONE);
        getView().findViewById(AppResources.ViewResIds.view_divide_normal).setVisibility(View.GONE);
        getView().findViewById(AppResources.ViewResIds.ll_normal_market).setVisibility(View.GONE);
        getView().findViewById(AppResources.ViewResIds.ll_agreeus).setVisibility(View.GONE);
        getView().findViewById(AppResources.ViewResIds.ll_agreecn).setVisibility(View.GONE);
        getView().findViewById(AppResources.ViewResIds.ll_open_derivatives).setVisibility(View.GONE);
        getView().findViewById(AppResources.ViewResIds.ll_agree_derivatives).setVisibility(View.GONE);
        getView().findViewById(AppResources.ViewResIds.tv_agree_derivatives_tips).setVisibility(View.GONE);

        getView().findViewById(AppResources.ViewResIds.view_divide_virtual).setVisibility(View.GONE);
        getView().findViewById(AppResources.ViewResIds.ll_virtual_asset).setVisibility(View.GONE);



        // Casts the host, so this fragment can only be placed in UpgradeAccountActivity; any other
        // host throws ClassCastException here.
        isUpgrade = ((UpgradeAccountActivity) activity).upgradeAccount;

        if (isUpgrade) {
            ((TextView) getView().findViewById(AppResources.ViewResIds.activity_title)).setText(activity.getResources().getString(AppResources.StringRes.str_account_upgrade));
            getView().findViewById(AppResources.ViewResIds.ll_upgrade_account).setVisibility(View.VISIBLE);
            agreeBox1 = getView().findViewById(AppResources.ViewResIds.cb_agree_1);
            agreeBox2 = getView().findViewById(AppResources.ViewResIds.cb_agree_2);
        } else {
            ((TextView) getView().findViewById(AppResources.ViewResIds.activity_title)).setText(activity.getResources().getString(AppResources.StringRes.str_increase_the_trading_authority));
            ((TextView) getView().findViewById(AppResources.ViewResIds.tv_tag)).setText(AppResources.StringRes.str_increase_the_trading_authority);
            usAgreeBox = getView().findViewById(AppResources.ViewResIds.cb_agreeus);
            cnAgreeBox = getView().findViewById(AppResources.ViewResIds.cb_agreecn);
            derivativesAgreeBox = getView().findViewById(AppResources.ViewResIds.cb_agree_derivatives);
            getView().findViewById(AppResources.ViewResIds.ll_agreecn).setOnClickListener(TradingPermissionFragment.this);
            getView().findViewById(AppResources.ViewResIds.ll_agreeus).setOnClickListener(TradingPermissionFragment.this);
            getView().findViewById(AppResources.ViewResIds.ll_derivatives).setOnClickListener(TradingPermissionFragment.this);
            getView().findViewById(AppResources.ViewResIds.ll_agree_virtual).setOnClickListener(TradingPermissionFragment.this);


            derivativesBox1 = getView().findViewById(AppResources.ViewResIds.cb_agree_derivatives_1);
            derivativesBox2 = getView().findViewById(AppResources.ViewResIds.cb_agree_derivatives_2);
            derivativesBox3 = getView().findViewById(AppResources.ViewResIds.cb_agree_derivatives_3);
            getView().findViewById(AppResources.ViewResIds.ll_agree_derivatives_1).setOnClickListener(TradingPermissionFragment.this);
            getView().findViewById(AppResources.ViewResIds.ll_agree_derivatives_2).setOnClickListener(TradingPermissionFragment.this);
            getView().findViewById(AppResources.ViewResIds.ll_agree_derivatives_3).setOnClickListener(TradingPermissionFragment.this);

            virtualAgreeBox = getView().findViewById(AppResources.ViewResIds.cb_agree_virtual);

            // Checking a market box unchecks the virtual box. Its listener then sees false and
            // does nothing, so the two listeners never bounce back and forth.
            cnAgreeBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked){
                    virtualAgreeBox.setChecked(false);
                }
            });

            usAgreeBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked){
                    virtualAgreeBox.setChecked(false);
                }
            });

            // The derivative sub-options and their tips are shown only while the derivatives box
            // is checked. Unchecking hides them but keeps the sub-boxes' checked state.
            derivativesAgreeBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked){
                    virtualAgreeBox.setChecked(false);
                    getView().findViewById(AppResources.ViewResIds.ll_agree_derivatives).setVisibility(View.VISIBLE);
                    getView().findViewById(AppResources.ViewResIds.tv_agree_derivatives_tips).setVisibility(View.VISIBLE);
                }else{
                    getView().findViewById(AppResources.ViewResIds.ll_agree_derivatives).setVisibility(View.GONE);
                    getView().findViewById(AppResources.ViewResIds.tv_agree_derivatives_tips).setVisibility(View.GONE);
                }
            });

            // Checking the virtual box clears all three market boxes. Clearing derivativesAgreeBox
            // also hides its sub-options through the listener above.
            virtualAgreeBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked){
                    usAgreeBox.setChecked(false);
                    cnAgreeBox.setChecked(false);
                    derivativesAgreeBox.setChecked(false);
                }
            });
        }

        getView().findViewById(AppResources.ViewResIds.ib_back).setOnClickListener(TradingPermissionFragment.this);
        getView().findViewById(AppResources.ViewResIds.btn_confirm).setOnClickListener(TradingPermissionFragment.this);
        // The reload button is reused as a close button: it gets a close icon and, through
        // onClick, opens the exit confirmation.
        ImageButton ibReload = getView().findViewById(AppResources.ViewResIds.refresh);
        ibReload.setVisibility(View.VISIBLE);
        ibReload.setImageResource(LunaResourceMapper.Companion.mapShape(AppResources.DrawableResIds.jc_icon_close_black));
        ibReload.setOnClickListener(this);

        initData();
        nameView = getView().findViewById(AppResources.ViewResIds.tv_name);
        idNumView = getView().findViewById(AppResources.ViewResIds.tv_id_num);
        // Sends the user's mobile number; onSuccessMessage handles responses with what 205 as ID
        // info through showUserInfo.
        VerifyCode verifyCode = new VerifyCode();
        verifyCode.setPhoneNumber(AppSession.getInstance().getUser().getMobilePhoneNumber());
        UserService3.getInstance(activity).submitVerifyCode(verifyCode, TradingPermissionFragment.this);


        // The permission list is requested only in add-permission mode, so upgrade mode never
        // reaches applyPermissions or requestTargetCrypto.
        if (!isUpgrade) {
            FundAccout fundAccout = new FundAccout();
            fundAccout.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
            RequestService.getInstance(activity).request(fundAccout, TradePermissionBean.class, TradingPermissionFragment.this, "/account/getTradingPermissionChange");
        }
    }

    /**
     * Responses with what 205 carry ID details. All others are matched on url, and urls not listed
     * below are ignored.
     */
    @Override
    public void onSuccessMessage(TMessage msg) {

        // what 205 carries the ID info, everything else is dispatched by url
        if (msg.what != 205) {

            switch (msg.url) {

                case "/account/getTradingPermissionChange":

                    // The local variable hides the field; applyPermissions sets the field only
                    // when the list is nonempty.
                    TradePermissionBean permissionBean = (TradePermissionBean) msg.obj;
                    applyPermissions(permissionBean);

                    break;


                case "/account/checkTargetCrypto":
                    targetCrypto = (TargetCrypto) msg.obj;
                    break;

            }

        } else {
            IDInfoDetail idInfoDetail = (IDInfoDetail) msg.obj;
            showUserInfo(idInfoDetail);
        }
    }

    /**
     * Shows the name and a masked ID number. IDs longer than 14 characters keep the first 6 and
     * everything from index 14 on. IDs of length 7 to 14 keep the first 2 and everything from
     * index 6 on. Shorter or null IDs leave the ID view unchanged.
     */
    private void showUserInfo(IDInfoDetail info) {
        String name = info.getIdInfo().getName();
        nameView.setText("" + name);
        if (info.getIdInfo().getId() != null && info.getIdInfo().getId().length() > 14) {
            // Example with an 18-character ID "ABCDEFGHIJKLMNOPQR": "ABCDEF" + eight stars +
            // "OPQR", so the masked text keeps the same length.
            String id = info.getIdInfo().getId().substring(0, 6) + "********" + info.getIdInfo().getId().substring(14);
            idNumView.setText(id);
        } else if (info.getIdInfo().getId() != null && info.getIdInfo().getId().length() > 6) {

            // Example with a 10-character ID "ABCDEFGHIJ": "AB***GHIJ". Four hidden characters
            // become three stars, so the length changes here.
            String id = info.getIdInfo().getId().substring(0, 2) + "***" + info.getIdInfo().getId().substring(6);
            idNumView.setText(id);
        }
    }

    /**
     * Walks the permission list once. For each entry it updates allStatusNormal, shows the row for
     * its type and greys out that row when the permission is already in status 1, 2 or 3. Type "2"
     * shows nothing. A null or empty list closes the activity with a toast.
     */
    private void applyPermissions(TradePermissionBean res) {

        if (res != null && res.getTradingPermissions() != null && res.getTradingPermissions().size() != 0) {
            permissionBean = res;
            allStatusNormal = true;
            String status = null;
            for (TradingPermission permission : res.getTradingPermissions()) {
                if (permission.getStatus() != null) {
                    // allStatusNormal stays true only when every non-null status equals the one
                    // before it and none is "0" or "2". Statuses "1","1","3" turn it false at the
                    // third entry. All "3" keeps it true. Entries with a null status are skipped
                    // and do not break the chain.
                    if (status != null && allStatusNormal && !StringUtils.isEqual(permission.getStatus(), status)) {
                        allStatusNormal = false;
                    }
                    if (StringUtils.isEqual(permission.getStatus(), "2")) {
                        allStatusNormal = false;
                    }
                    status = permission.getStatus();

                    if (StringUtils.isEqual(permission.getStatus(), "0")) {
                        allStatusNormal = false;

                    }

                    if (StringUtils.isEqual(permission.getPermissionType(), "1")) {//美股
                        b.llAgreeus.setVisibility(View.VISIBLE);

                        b.llOpenMarket.setVisibility(View.VISIBLE);
                        b.viewDivideNormal.setVisibility(View.VISIBLE);
                        b.llNormalMarket.setVisibility(View.VISIBLE);


                        //状态为 开通（1）、受理中 （2）、已关闭（3）---- 按钮置灰
                        if (StringUtils.isEqual(permission.getStatus(), "1") || StringUtils.isEqual(permission.getStatus(), "2") || StringUtils.isEqual(permission.getStatus(), "3")) {
                            b.cbAgreeus.setEnabled(false);
                            // The row click that toggles the checkbox is removed. A click on the
                            // label text then opens the status page through onClick.
                            b.llAgreeus.setOnClickListener(null);
                            b.tvAgreeus.setOnClickListener(TradingPermissionFragment.this);
                        }

                    } else if (StringUtils.isEqual(permission.getPermissionType(), "2")) {//港股

                    } else if (StringUtils.isEqual(permission.getPermissionType(), "3")) { // HKY
                        b.llOpenDerivatives.setVisibility(View.VISIBLE);

                        b.llOpenMarket.setVisibility(View.VISIBLE);
                        b.viewDivideNormal.setVisibility(View.VISIBLE);
                        b.llNormalMarket.setVisibility(View.VISIBLE);


                        //状态为 开通（1）、受理中 （2）、已关闭（3）---- 按钮置灰
                        if (StringUtils.isEqual(permission.getStatus(), "1") || StringUtils.isEqual(permission.getStatus(), "2") || StringUtils.isEqual(permission.getStatus(), "3")) {
                            b.cbAgreeDerivatives.setEnabled(false);
                            b.llDerivatives.setOnClickListener(null);
                            b.tvAgreeDerivatives.setOnClickListener(TradingPermissionFragment.this);
                        }
                    } else if (StringUtils.isEqual(permission.getPermissionType(), "4")) { //XHG
                        b.llAgreecn.setVisibility(View.VISIBLE);

                        b.llOpenMarket.setVisibility(View.VISIBLE);
                        b.viewDivideNormal.setVisibility(View.VISIBLE);
                        b.llNormalMarket.setVisibility(View.VISIBLE);


                        //状态为 开通（1）、受理中 （2）、已关闭（3）---- 按钮置灰
                        if (StringUtils.isEqual(permission.getStatus(), "1") || StringUtils.isEqual(permission.getStatus(), "2") || StringUtils.isEqual(permission.getStatus(), "3")) {
                            b.cbAgreecn.setEnabled(false);
                            b.llAgreecn.setOnClickListener(null);
                            b.tvAgreecn.setOnClickListener(TradingPermissionFragment.this);
                        }

                    } else if (StringUtils.isEqual(permission.getPermissionType(), "5")){//国内虚拟商品类
                        b.llOpenMarket.setVisibility(View.VISIBLE);
                        b.viewDivideVirtual.setVisibility(View.VISIBLE);
                        b.llVirtualAsset.setVisibility(View.VISIBLE);

                        //状态为 开通（1）、受理中 （2）、已关闭（3）---- 按钮置灰
                        if (StringUtils.isEqual(permission.getStatus(), "1") || StringUtils.isEqual(permission.getStatus(), "2") || StringUtils.isEqual(permission.getStatus(), "3")) {
                            b.cbAgreeVirtual.setEnabled(false);
                            b.llAgreeVirtual.setOnClickListener(null);
                            b.tvAgreeVirtual.setOnClickListener(TradingPermissionFragment.this);
                        }

                        //request target
                        requestTargetCrypto();
                    }
                }

            }

            // When every status matches and none is pending or unopened, the form is swapped for
            // the status page of the first entry's id. It is not added to the back stack, so Back
            // does not return here.
            if (allStatusNormal) {
                UpgradeSubmittedFragment upgradeSubmittedFragment = UpgradeSubmittedFragment.newInstance(res.getTradingPermissions().get(0).getId(), res, true);
                getFragmentManager().beginTransaction().replace(AppResources.ViewResIds.fl_fragment, upgradeSubmittedFragment).commit();
            }

        } else {
            // The toast uses the activity as context after finish() is called, so the message
            // still shows while the screen closes.
            activity.finish();
            Toast.makeText(activity, activity.getString(AppResources.StringRes.str_no_more_authority), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getPageId() {
        return "增开交易权限";
    }

    /**
     * Reports a batch stat for this page id with its fixed label, after the base class has run its
     * own init.
     */
    @Override
    protected void onInitData() {
        super.onInitData();
        StatUtils.reportBatch(getPageId(),null,"客服电话");
    }

    /**
     * initViews calls getView(), which is non-null from this point, so view setup is done here and
     * not in onAttach.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Row clicks toggle their checkbox, which in turn runs that checkbox's change listener. Label
     * clicks, which are wired only for greyed-out rows, open the status page for that permission.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.ViewResIds.ib_back) {
            activity.finish();
            StatUtils.reportBatch(getPageId(),null,"关闭");
        } else if (id == AppResources.ViewResIds.btn_confirm) {
            StatUtils.reportBatch(getPageId(),null,"下一步");
            onNextClicked();

        }else if(id == AppResources.ViewResIds.refresh){ //close
            StatUtils.reportBatch(getPageId(),null,"关闭");
            showExitDialog();
        } else if (id == AppResources.ViewResIds.ll_agreecn) {
            StatUtils.reportBatch(getPageId(),null,"中华通选项");
            cnAgreeBox.setChecked(!cnAgreeBox.isChecked());
        } else if (id == AppResources.ViewResIds.ll_agreeus) {
            StatUtils.reportBatch(getPageId(),null,"美股选项");
            usAgreeBox.setChecked(!usAgreeBox.isChecked());
        } else if (id == AppResources.ViewResIds.ll_agree_derivatives_1) {
            derivativesBox1.setChecked(!derivativesBox1.isChecked());
        } else if (id == AppResources.ViewResIds.ll_agree_derivatives_2) {
            derivativesBox2.setChecked(!derivativesBox2.isChecked());
        } else if (id == AppResources.ViewResIds.ll_agree_derivatives_3) {
            derivativesBox3.setChecked(!derivativesBox3.isChecked());
        } else if (id == AppResources.ViewResIds.ll_agree_virtual) {
            virtualAgreeBox.setChecked(!virtualAgreeBox.isChecked());
        } else  if (id == AppResources.ViewResIds.ll_derivatives) {
            StatUtils.reportBatch(getPageId(),null,"衍生品选项");
            derivativesAgreeBox.setChecked(!derivativesAgreeBox.isChecked());
        } else if (id == b.tvAgreecn.getId() || id == b.tvAgreeus.getId() || id == b.tvAgreeDerivatives.getId()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            String marketType = null;
            if (id == b.tvAgreecn.getId()) {
                marketType = "4";
            } else if (id == b.tvAgreeus.getId()) {
                marketType = "1";
            } else if (id == b.tvAgreeDerivatives.getId()) {
                marketType = "3";
            }
            Fragment fg = UpgradeSubmittedFragment.newInstance(findPermissionId(marketType), permissionBean, false);
            ft.replace(AppResources.ViewResIds.fl_fragment, fg).addToBackStack(null).commit();
        }else if(id == b.tvAgreeVirtual.getId()) { //国内虚拟商品
            // With a type "5" permission present, its status page opens. Otherwise the crypto
            // assessment opens with the loaded targetCrypto.
            if(findPermission("5") != null) { //申请中 and 提交补充资料后
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                Fragment fg = UpgradeSubmittedFragment.newInstance(findPermissionId("5"), permissionBean, false);
                ft.replace(AppResources.ViewResIds.fl_fragment, fg).addToBackStack(null).commit();
            }else { //申请前
                PageNavigator.openCryptoAssessmentWithPermission(requireActivity(), targetCrypto, findPermission("5"));
            }
        }
    }

    /**
     * Upgrade mode requires both agreement boxes before the agreement page opens. Add-permission
     * mode tries, in order: the virtual-asset assessment, then US (agreement page), then China or
     * derivatives only (signature page), then a toast when nothing is chosen.
     */
    private void onNextClicked() {

        if (isUpgrade) {
            if (agreeBox1.isChecked() && agreeBox2.isChecked()) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                Fragment fg = new UpgradeAgreementFragment();
                ft.replace(AppResources.ViewResIds.fl_fragment, fg).addToBackStack(null).commit();
            } else {
                Toast.makeText(activity, activity.getResources().getString(AppResources.StringRes.str_upgrade_accept), Toast.LENGTH_SHORT).show();
            }
        } else {

            String HKYcheck = "";

            //申请虚拟商品类
            if(targetCrypto != null && virtualAgreeBox.isChecked()) {

                PageNavigator.openCryptoAssessment(requireActivity(), targetCrypto);

                return;

            }


            //whole upgrade
            if (usAgreeBox.isChecked()) {
                if (derivativesAgreeBox.isChecked()) {
                    // Choosing derivatives requires at least one sub-option. Otherwise a toast
                    // shows and nothing is committed.
                    if (!derivativesBox1.isChecked() && !derivativesBox2.isChecked() && !derivativesBox3.isChecked()) {
                        Toast.makeText(activity, activity.getResources().getString(AppResources.StringRes.str_update_derivative_tips), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // HKYcheck lists the checked sub-options in order, joined by commas. Boxes 1
                    // and 3 give "1,3"; box 2 alone gives "2".
                    if (derivativesBox1.isChecked()) {
                        HKYcheck = HKYcheck + "1";
                    }
                    if (derivativesBox2.isChecked()) {
                        if (HKYcheck.length() > 0) {
                            HKYcheck = HKYcheck + ",2";
                        } else {
                            HKYcheck = HKYcheck + "2";
                        }
                    }
                    if (derivativesBox3.isChecked()) {
                        if (HKYcheck.length() > 0) {
                            HKYcheck = HKYcheck + ",3";
                        } else {
                            HKYcheck = HKYcheck + "3";
                        }
                    }
                }
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                Fragment fg = new UpgradeAgreementFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAgreeUS", true);
                bundle.putBoolean("isAgreeCN", cnAgreeBox.isChecked());
                bundle.putBoolean("isAgreeDer", derivativesAgreeBox.isChecked());
                bundle.putString("HKYcheck", HKYcheck);
                fg.setArguments(bundle);
                ft.replace(AppResources.ViewResIds.fl_fragment, fg).addToBackStack(null).commit();
            } else if (!usAgreeBox.isChecked() && (derivativesAgreeBox.isChecked() || cnAgreeBox.isChecked())) {
                if (derivativesAgreeBox.isChecked()) {
                    if (!derivativesBox1.isChecked() && !derivativesBox2.isChecked() && !derivativesBox3.isChecked()) {
                        Toast.makeText(activity, activity.getResources().getString(AppResources.StringRes.str_update_derivative_tips), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (derivativesBox1.isChecked()) {
                        HKYcheck = HKYcheck + "1";
                    }
                    if (derivativesBox2.isChecked()) {
                        if (HKYcheck.length() > 0) {
                            HKYcheck = HKYcheck + ",2";
                        } else {
                            HKYcheck = HKYcheck + "2";
                        }
                    }
                    if (derivativesBox3.isChecked()) {
                        if (HKYcheck.length() > 0) {
                            HKYcheck = HKYcheck + ",3";
                        } else {
                            HKYcheck = HKYcheck + "3";
                        }
                    }
                }
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                Fragment fg = new SignatureFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAgreeUS", false);
                bundle.putBoolean("isAgreeCN", cnAgreeBox.isChecked());
                bundle.putBoolean("isAgreeDer", derivativesAgreeBox.isChecked());
                bundle.putString("HKYcheck", HKYcheck);
                fg.setArguments(bundle);
                ft.replace(AppResources.ViewResIds.fl_fragment, fg).addToBackStack(null).commit();
            }
            // True only when neither branch above ran, so this toast never follows a committed
            // transaction.
            if (!derivativesAgreeBox.isChecked() && !usAgreeBox.isChecked() && !cnAgreeBox.isChecked()) {
                Toast.makeText(activity, activity.getResources().getString(AppResources.StringRes.str_choose_upgrade_market), Toast.LENGTH_SHORT).show();
                return;
            }

            // Reached only after a page change was committed. onResume puts checkedListener back
            // on cnAgreeBox when this fragment returns.
            cnAgreeBox.setOnCheckedChangeListener(null);
        }
    }


    /**
     * Inflates the view binding that applyPermissions and onClick use through b; the root becomes
     * the fragment's view.
     */
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        b = UpgradeAccountInfoBinding.inflate(inflater,container,false);
        return b.getRoot();
    }

    //related to dialog
    @Override
    public void onResume() {
        super.onResume();
        if (cnAgreeBox != null) {
            cnAgreeBox.setOnCheckedChangeListener(checkedListener);
        }
    }

    /**
     * Checking the China box opens the authorization dialog; unchecking it does nothing.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) -> showAgreementDialog(buttonView, isChecked);

    /**
     * The box is already checked when the dialog opens. Confirm keeps it checked and clears the
     * virtual box; cancel unchecks it. Unchecking calls this again with false, so no second dialog
     * appears.
     */
    private void showAgreementDialog(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext());
            builder.withCanceledOnTouchOutside(false);
            builder.withGravity(Gravity.START);
            builder.withTitle(getStringSafe(AppResources.StringRes.str_authorization_hints));
            builder.withContent(getString(AppResources.StringRes.str_authorization_hints_content));
            builder.withViceContent(buildRemindSpannable());
            builder.withConfirmText(getString(AppResources.StringRes.str_open_account_agree));
            builder.withConfirmListener(dialog -> {
                dialog.dismiss();
                buttonView.setChecked(true);
                virtualAgreeBox.setChecked(false);
            });
            builder.withCancelVisible(true);
            builder.withCancelText(getString(AppResources.StringRes.str_cancel));
            builder.withCancelListener(dialog -> {
                dialog.dismiss();
                buttonView.setChecked(false);
            });
            builder.create().show();
        }
    }

    /**
     * Asks the user to confirm leaving the upgrade flow; onExitConfirmed runs only when they
     * confirm.
     */
    public void showExitDialog() {
        DialogHelper2.showCloseConfirm(activity, getString(AppResources.StringRes.str_st_exit_upgrade), this::onExitConfirmed);
    }

    /**
     * Closes the host activity, which ends the whole upgrade flow rather than just this page.
     */
    private void onExitConfirmed(ConfirmDialog dialog) {
        activity.finish();
    }
}
