/*
 * Builds the "Me" tab: a header with the user's avatar, nickname and fund account, a grid of
 * business shortcuts, two advertisement banners and a list of menu rows. Views are bound in
 * onCreateView, and onActivityCreated then wires the clicks, configures the banners, paints the
 * cached session user and starts the network requests. Every service reply comes back through
 * onSuccess or onFailure. Those callbacks branch on message.what and hand the payload to a small
 * handler that updates the views or AppSession. onClick routes each tapped view to a page, dialog
 * or activity, and sends logged-out users to the login page for any row not handled before the
 * login check.
 */
package com.ixsaren.jcstock.module.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AccountInfoActivity;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.module.my.BaseFragment;
import com.ixsaren.jcstock.BrowserActivity;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.MyFavoriteActivity;
import com.ixsaren.jcstock.MyMessageClassificationActivity;
import com.ixsaren.jcstock.OpenHKUSAccountActivity;
import com.ixsaren.jcstock.SystemSettingActivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.ads.AdvertisementBean;
import com.ixsaren.jcstock.busi.POJO.ads.GetAdsParams;
import com.ixsaren.jcstock.busi.POJO.mymessage.RedHotPointInfo;
import com.ixsaren.jcstock.busi.POJO.openaccount.Substep;
import com.ixsaren.jcstock.busi.service.MarketDataService;
import com.ixsaren.jcstock.busi.service.NewsService;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.module.account.LoginBootPageActivity2;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.module.my.adapter.AdsBannerAdapter;
import com.ixsaren.jcstock.module.portal.PortalDialog;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.zhpan.bannerview.utils.BannerUtils;

import app.binding.MyCenterBinding;

/**
 * 我
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onCreateView and null before then; onClick returns early while it is null, and
     * the setup methods run from onActivityCreated only after it is set.
     */
    private MyCenterBinding binding;
    /**
     * Host captured in onAttach; it is used for service singletons, toasts, dialogs and most
     * startActivity calls, and getTitle falls back to an empty string while it is still null.
     */
    private Activity activity = null;
    /**
     * Filled lazily from AppSession the first time updateUserInfo gets past its validity check;
     * the VIP dialog in onClick receives whatever value it holds at that moment.
     */
    private ImageLoader imageLoader = null;
    /**
     * Only read here: onOpenAccountResult dismisses it when it is showing, and the btn_get click
     * dismisses it outright; both paths check for null first.
     */
    Dialog pendingDialog;

    /**
     * With account info present, exactly one of the open-account and statements rows is shown,
     * chosen by isAccountOpened; with no account info (getAccountInfo(false) returns null) both
     * rows are hidden.
     */
    private void updateLoginViews() {
        if (AppSession.getInstance().getAccountInfo(false) != null && !AppSession.getInstance().isAccountOpened()) {
            binding.bottomLayout.llOpenAccount.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLayout.llOpenAccount.setVisibility(View.GONE);
        }
        if (AppSession.getInstance().getAccountInfo(false) != null && AppSession.getInstance().isAccountOpened()) {
            binding.bottomLayout.llAccountStatements.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLayout.llAccountStatements.setVisibility(View.GONE);
        }
        // These three header parts are hidden on every call, whatever the login or account state.
        binding.headLayout.llCommon.setVisibility(View.GONE);
        binding.headLayout.layoutCenterVip.setVisibility(View.GONE);
        binding.headLayout.tvFundAccount.setVisibility(View.GONE);
    }

    /**
     * Every listed view shares this fragment as its listener, so all taps funnel into onClick,
     * which tells them apart by view id.
     */
    private void setupMenuItems() {
        setClickListeners(this, binding.headLayout.ivAvatar.getId(), binding.headLayout.tvNickname.getId(), binding.headLayout.layoutUserInfo.getId(),
                binding.headLayout.llCommon.getId(),
                binding.headLayout.layoutCenterVip.getId(),

                binding.businessLayout.tvBusiness1.getId(), // 我的奖励
                binding.businessLayout.tvBusiness2.getId(), // 我的二级市场
                binding.businessLayout.tvBusiness3.getId(), // 我的消息
                binding.businessLayout.tvBusiness4.getId(), // 活动中心

                binding.bottomLayout.llOpenAccount.getId(), // 开通香港证券账户
                binding.bottomLayout.llMyBookmark.getId(), // 我的收藏

                binding.bottomLayout.llAccountStatements.getId(),
                binding.bottomLayout.llProfessionalInvestor.getId(), // 专业投资者认证
                binding.bottomLayout.llHkAccount.getId(), // 香港证券账户
                binding.bottomLayout.llUsAccount.getId(), // 美国证券账户
                binding.bottomLayout.llContactUs.getId(), // 联系我们
                binding.bottomLayout.llMyMessage.getId(), // 消息中心
                binding.bottomLayout.llSuggestion.getId(), // 投诉与建议
                binding.bottomLayout.llMySetting.getId() // 设置

        );

        // The four shortcut cells share one custom view type, so their icons and titles are filled
        // in here, in a fixed order that matches the comments on the ids above.
        binding.businessLayout.tvBusiness1.getIconView().setImageResource(AppResources.DrawableRes.jc_icon_rewards);
        binding.businessLayout.tvBusiness2.getIconView().setImageResource(AppResources.DrawableRes.jc_icon_quotes);
        binding.businessLayout.tvBusiness3.getIconView().setImageResource(AppResources.DrawableRes.jc_icon_message_green);
        binding.businessLayout.tvBusiness4.getIconView().setImageResource(AppResources.DrawableRes.jc_icon_promotions);

        binding.businessLayout.tvBusiness1.getTitleView().setText(ResourceUtils.getString(AppResources.StringRes.str_award_center));
        binding.businessLayout.tvBusiness2.getTitleView().setText(ResourceUtils.getString(AppResources.StringRes.str_my_level2));
        binding.businessLayout.tvBusiness3.getTitleView().setText(ResourceUtils.getString(AppResources.StringRes.str_my_message));
        binding.businessLayout.tvBusiness4.getTitleView().setText(ResourceUtils.getString(AppResources.StringRes.str_activity_center));

        // 我的收藏
        binding.bottomLayout.llMyBookmark.setVisibility(View.VISIBLE);
    }

    /**
     * Configures two independent banners whose data arrives later through showAds; both get the
     * fragment lifecycle so the library can tie their looping to it.
     */
    private void setupBanners() {
        // The bottom banner does not auto-play and uses a transparent indicator, so only the pages
        // themselves are visible; its adapter gets a 5-unit dimension while the top one gets 10.
        binding.bottomBannerView.setLifecycleRegistry(getLifecycle()).setAutoPlay(false)
                .setIndicatorStyle(2).setIndicatorSliderColor(ResourceUtils.getColor(AppResources.ColorRes.transparent), ResourceUtils.getColor(AppResources.ColorRes.transparent))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // The page callback only logs the selected position; no state in this
                        // fragment depends on it.
                        BannerUtils.log("position:" + position);
                    }
                }).setAdapter(new AdsBannerAdapter((int) ResourceUtils.getDimension(AppResources.DimenRes.dimen_5), getActivity()))
                .setPageStyle(2)
                .setPageMargin((int) ResourceUtils.getDimension(AppResources.DimenRes.dimen_5))
                .setRevealWidth(0, (int) ResourceUtils.getDimension(AppResources.DimenRes.dimen_70));


        // The top banner auto-plays with a visible slider indicator 10 units above its bottom
        // edge; a zero page margin and zero reveal width make each page fill the banner.
        binding.bannerView.setIndicatorGravity(4).setLifecycleRegistry(getLifecycle()).setAutoPlay(true)
                .setIndicatorMargin(0, 0, 0, (int) getResources().getDimension(AppResources.DimenRes.dimen_10))
                .setIndicatorSliderRadius(BannerUtils.dp2px(4f))
                .setIndicatorSliderColor(ResourceUtils.getColor(AppResources.ColorRes.cor_indicator_unselected), ResourceUtils.getColor(AppResources.ColorRes.cor_indicator_selected))
                .setIndicatorStyle(2)
                .setIndicatorHeight(BannerUtils.dp2px(2f))
                .setIndicatorSliderWidth(BannerUtils.dp2px(5f), BannerUtils.dp2px(10f))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                    }
                })
                .setAdapter(new AdsBannerAdapter((int) getResources().getDimension(AppResources.DimenRes.dimen_10), getActivity()))
                .setPageMargin(0)
                .setRevealWidth(0, 0);
    }

    /**
     * Opens the HK/US account-opening screen at the given sub-step, passed as a Serializable under
     * "step"; the btn_get click passes null, so the extra is then present but empty.
     */
    private void openAccountStep(Substep substep) {
        Intent intent = new Intent(getActivity(), OpenHKUSAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("step", substep);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void setGoldAccountBadge(boolean hasReward) {
    }

    /**
     * The session is updated before the views are repainted, so later reads of getCurrentUser,
     * such as the avatar click in onClick, see the same user that is on screen.
     */
    private void onUserUpdated(User user) {
        if (user != null) {
            AppSession.getInstance().setCurrentUser(user);
            updateUserInfo(user);
        }
    }

    /**
     * A null payload leaves both badges unchanged.
     */
    private void updateRedDots(RedHotPointInfo info) {
        if (info == null) {
            return;
        }
        if (info.getHasRead() == null || !info.getHasRead()) setMessageBadge(false);
        else setMessageBadge(true);
        // The reward badge is hidden for a null or "0" count and shown for any other string, so
        // "3" shows it and "0" hides it.
        if (info.getMyReward() == null || info.getMyReward().equals("0")) setRewardBadge(false);
        else setRewardBadge(true);
    }

    /**
     * Drops the reply when it has no items or the fragment no longer has a view, which can happen
     * when the reply arrives after the view is destroyed.
     */
    private void showAds(AdvertisementBean ads) {
        if (ads == null) return;
        if (ads.getItem() == null || getView() == null || ads.getItem().size() == 0) return;
        // Only the banner matching the response's position is shown; the other position's banner
        // is left as it was, so both requests from loadAds can stay visible.
        if (TextUtils.equals(ads.getAdPositionSeq(), "mineTop")) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.bannerView.refreshData(ads.getItem());
            binding.bannerView.startLoop();
        } else if (TextUtils.equals(ads.getAdPositionSeq(), "mineBottom")) {
            binding.bottomBannerView.setVisibility(View.VISIBLE);
            binding.bottomBannerView.refreshData(ads.getItem());
            binding.bottomBannerView.startLoop();
        }
    }

    /**
     * Reloads the page state and closes any pending dialog first; a null sub-step ends there
     * without navigating.
     */
    private void onOpenAccountResult(Substep substep) {
        refreshData();
        if (pendingDialog != null && pendingDialog.isShowing())
            pendingDialog.dismiss();
        if (substep == null) return;
        openAccountStep(substep);
    }

    /**
     * Logs out only when the host is MainActivity; under any other host the confirmation does
     * nothing, and the dialog argument is not used.
     */
    private void onUpgradeConfirmed(ConfirmDialog dialog) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).logout();
        }
    }

    /**
     * Same behaviour as onUpgradeConfirmed: logout through MainActivity, with no action under any
     * other host.
     */
    private void onAccountCancelConfirmed(ConfirmDialog dialog) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).logout();
        }
    }

    /**
     * Refreshes the page before showing the error, and assumes errMsg holds a String, since the
     * cast would fail on any other type.
     */
    private void showErrorMessage(TMessage message) {
        refreshData();
        String errMsg = (String) message.errMsg;
        Toast.makeText(activity, errMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens feedback with type 1 (the complaint dialog's second option) and then closes that
     * dialog.
     */
    private void onSecondOptionClicked(ConfirmDialog dialog) {
        PageNavigator.openFeedback(activity, 1);
        dialog.dismiss();
    }

    /**
     * Opens feedback with type 0 (the complaint dialog's first option) and then closes that
     * dialog.
     */
    private void onFirstOptionClicked(ConfirmDialog dialog) {
        PageNavigator.openFeedback(activity, 0);
        dialog.dismiss();
    }

    /**
     * Sends two separate ad requests, one per banner position; each reply reaches onSuccess on its
     * own, and showAds uses the reply's position to pick which banner to fill.
     */
    private void loadAds() {
        MarketDataService.getInstance(activity).getAds(this, new GetAdsParams("mineTop"));
        MarketDataService.getInstance(activity).getAds(this, new GetAdsParams("mineBottom"));
    }

    /**
     * Asks for the unread-message state with this fragment as the callback, so the reply comes
     * back through onSuccess or onFailure.
     */
    private void registerUserListener() {
        NewsService.getInstance(activity).getUnreadMessages(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 19 refreshes only when the result is RESULT_OK.
            case 19:
                if (resultCode == Activity.RESULT_OK) {
                    refreshData();
                }
                break;
            // Request code 3 is the one used when opening GuessMarketActivity for level-2 pages;
            // on RESULT_OK only the user info is reloaded, not the whole page.
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    UserService3.getInstance(activity).requestUserInfo(0, this);
                }
                break;
            // Code 29 is used by the avatar/nickname click through the fragment's own
            // startActivityForResult, so the user info is reloaded whatever result the account
            // page returns.
            case 29:
                UserService3.getInstance(activity).requestUserInfo(0, this);
                break;
        }
        // Checked after the switch and separate from it, so a 102 result refreshes the page for
        // any request code; with code 29 this adds a second user-info request.
        if (resultCode == 102) {
            refreshData();
        }
    }

    /**
     * Uses the Activity overload of onAttach to keep a direct reference to the host for later
     * calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void refreshData() {
        // The views are first set from session state, which needs no network, and then the user
        // info and unread-message requests are sent; their replies update the page through
        // onSuccess.
        super.refreshData();

        updateLoginViews();
        UserService3.getInstance(activity).requestUserInfo(0, this);
        registerUserListener();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
    }

    /**
     * Only two kinds of failure are handled; message.what 204 shows a toast and 8 may show a
     * blocking alert, while every other failure is ignored.
     */
    @Override
    public void onFailure(TMessage message) {
        switch (message.what) {
            case 204:
                showErrorMessage(message);
                break;
            case 8:
                // Error 10327 shows the server's message, or the str_account_cancelled text when
                // the message is null, and logs out once confirmed.
                if (message.arg1 == 10327) {
                    String msg = message.getErrorMessage() == null ? getString(AppResources.StringRes.str_account_cancelled) : message.getErrorMessage();
                    DialogHelper2.showAlertWithCallback(activity, msg, this::onAccountCancelConfirmed);
                } else if (message.arg1 == 10332 || message.arg1 == 10333) {
                    String msg = message.getErrorMessage() == null ? getString(AppResources.StringRes.str_upgrade_off_tips) : message.getErrorMessage();
                    DialogHelper2.showAlertWithCallback(activity, msg, this::onUpgradeConfirmed);
                }
                break;
        }
    }

    @Override
    public String getTitle() {
        // Can be called before onAttach, for example by a pager reading titles, so it returns ""
        // instead of failing on the null host.
        if (activity == null) return "";
        return activity.getString(AppResources.StringRes.str_me);

    }

    @Override
    public void onSuccess(TMessage message) {
        // Any reply with a non-zero arg1 is dropped before dispatch, so the payload casts below
        // run only for replies with arg1 of 0.
        if (message.arg1 != 0) return;
        switch (message.what) {
            case 8:
                onUserUpdated(((User) message.obj));
                break;
            case 204:
                onOpenAccountResult((Substep) message.obj);
                break;
            case 348:
                updateRedDots((RedHotPointInfo) message.obj);
                break;
            case 359:
                showAds((AdvertisementBean) message.obj);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The order matters: menus and banners need the binding from onCreateView, the cached user is
     * painted at once so the header is not blank, then refreshData and loadAds fetch fresh data.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupMenuItems();
        setupBanners();
        updateUserInfo(AppSession.getInstance().getCurrentUser());
        refreshData();
        loadAds();
    }

    /**
     * Looks each id up under the binding's root and skips any id not found in this layout, so ids
     * from other layouts can be passed without harm; a null array does nothing.
     */
    public void setClickListeners(View.OnClickListener listener, int... ids) {
        if (ids == null) return;
        for (int id : ids) {
            View v = binding.getRoot().findViewById(id);
            if (v != null) v.setOnClickListener(listener);
        }
    }

    /**
     * 是否显示我的奖励小红点
     *
     * @param isReward
     */
    public void setRewardBadge(boolean isReward) {
        // Any exception from the badge view is caught and dropped, so callers such as
        // updateRedDots always continue past this call.
        try {
            binding.businessLayout.tvBusiness1.setBadgeVisible(isReward);
        } catch (Exception e) {
        }
    }


    public void setMessageBadge(boolean isReward) {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MyCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Branches are tested in order: the entries before the login check work for anyone, the login
     * branch catches every other tap while logged out, and the final else block handles only
     * logged-in users.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // getId is read before this check, but every branch below compares against binding views,
        // so nothing is dispatched before onCreateView has run.
        if (binding == null) return;

        if (binding.businessLayout.tvBusiness2.getId() == id) { // 我的二级市场
            StatUtils.logEvent(getStringSafe(AppResources.StringRes.log_me), null, getStringSafe(AppResources.StringRes.log_my_leveal2));
            Intent intent = new Intent(getActivity(), GuessMarketActivity.class);
            intent.putExtra("type", "level_2_store");
            // Request code 3 matches the case in onActivityResult that reloads user info on
            // RESULT_OK.
            activity.startActivityForResult(intent, 3);
        } else if (binding.bottomLayout.llMyMessage.getId() == id) { // 消息
            StatUtils.logEvent(getStringSafe(AppResources.StringRes.log_me), null, getStringSafe(AppResources.StringRes.log_my_message));
            setMessageBadge(false);
            Intent intent = new Intent(getActivity(), MyMessageClassificationActivity.class);
            activity.startActivityForResult(intent, 0);
        } else if (binding.bottomLayout.llMyBookmark.getId() == id) { // 收藏
            StatUtils.logEvent(getStringSafe(AppResources.StringRes.log_me), null, getStringSafe(AppResources.StringRes.log_my_bookmark));
            Intent intent = new Intent(getActivity(), MyFavoriteActivity.class);
            activity.startActivityForResult(intent, 0);
        } else if (binding.businessLayout.tvBusiness3.getId() == id) { // 消息
            StatUtils.logEvent(getStringSafe(AppResources.StringRes.log_me), null, getStringSafe(AppResources.StringRes.log_my_message));
            setMessageBadge(false);
            Intent intent = new Intent(getActivity(), MyMessageClassificationActivity.class);
            activity.startActivityForResult(intent, 0);
        } else if (binding.businessLayout.tvBusiness1.getId() == id) { // 我的奖励
            StatUtils.logEvent(getStringSafe(AppResources.StringRes.log_me), null, "我的奖励");
            Intent intent = new Intent(getActivity(), GuessMarketActivity.class);
            intent.putExtra("type", "myReward");
            intent.putExtra("pageTag", "我的奖励");
            startActivity(intent);
        } else if (AppResources.IdRes.ll_my_online_service == id) { // 在线客服
            StatUtils.logEvent(getStringSafe(AppResources.StringRes.log_me), null, ResourceUtils.getString(AppResources.StringRes.str_help_center_customer_service));
            Bundle bundle = new Bundle();
            // The customer-service URL gets the session's common query parameters appended, and
            // the single-space title gives the browser a blank header.
            bundle.putString("url", ServerUrls2.getCustomerServiceUrl() + AppSession.getCommonUrlParams(true));
            bundle.putString("top_title", " ");
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(activity, BrowserActivity.class);
            startActivity(intent);
        } else if (AppResources.IdRes.layout_center_vip == id) {
            StatUtils.logEvent(getStringSafe(AppResources.StringRes.log_me), null, "免佣用户");
            // The VIP dialog receives the current imageLoader, which stays null until
            // updateUserInfo has run once.
            Dialog dialog = DialogHelper2.createVipDialog(activity, imageLoader);
            dialog.show();


            // 获取屏幕宽度
            Display display = activity.getWindowManager().getDefaultDisplay();
            // 获取对话框当前的参数值
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // Sets the dialog to 80% of the screen width, so a 1080-pixel-wide display gives an
            // 864-pixel dialog; the cast truncates any fraction.
            p.width = (int) (display.getWidth() * 0.8);    // 宽度为屏幕宽的0.8
            dialog.getWindow().setAttributes(p);
        } else if (AppResources.IdRes.btn_get == id) {
            StatUtils.logEvent(getStringSafe(AppResources.StringRes.log_me), null, "立即领取");
            // Starts the account-opening flow with no sub-step and then closes the pending dialog
            // if one exists.
            openAccountStep(null);
            if (pendingDialog != null) pendingDialog.dismiss();


        } else if (AppResources.IdRes.bt_login == id || !AppSession.getInstance().isLoggedIn()) { // 未登录
            // Reached by the login button or by any unmatched tap while logged out; the flags
            // clear the task, so the login page becomes the only screen in the new task.
            Intent intent = new Intent(activity, LoginBootPageActivity2.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else { // 已登录
            if (id == binding.headLayout.ivAvatar.getId() || id == binding.headLayout.tvNickname.getId()) {
                StatUtils.logEvent(getStringSafe(AppResources.StringRes.log_me), null, getStringSafe(AppResources.StringRes.log_user_headphoto));
                User info = AppSession.getInstance().getCurrentUser();
                // A user type of 6 is handled like a logged-out user: the tap goes to the login
                // page instead of the account page.
                if (info.getUserType().intValue() == 6 || info.getUserType().intValue() == 6) {
                    Intent intent = new Intent(activity, LoginBootPageActivity2.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(getContext(), AccountInfoActivity.class);
                    // Started through the fragment rather than the activity, so the result with
                    // request code 29 arrives in this fragment's onActivityResult.
                    startActivityForResult(intent, 29);
                }
            } else if (binding.bottomLayout.llMySetting.getId() == id) { // 设置
                StatUtils.logEvent(getStringSafe(AppResources.StringRes.log_me), null, getStringSafe(AppResources.StringRes.log_setting));
                Intent intent = new Intent(getActivity(), SystemSettingActivity.class);
                activity.startActivityForResult(intent, 21);
            } else if (AppResources.IdRes.ll_advance_level2 == id) {
                Intent intent = new Intent(getActivity(), GuessMarketActivity.class);
                intent.putExtra("type", "level_2_advance");
                activity.startActivityForResult(intent, 3);
            } else if (AppResources.IdRes.ll_my_fee == id) {
                StatUtils.logEvent(getTitle(), null, "我的费用");
                PageNavigator.openMyFee(activity);
            } else if (AppResources.IdRes.ll_business_introduction == id) {
                StatUtils.logEvent(getTitle(), null, "业务介绍");
                PageNavigator.openBusinessIntroduction(activity);
            } else if (binding.bottomLayout.llAccountStatements.getId() == id) {
                StatUtils.logEvent(getTitle(), null, "账户对账单");
                // The statements row is visible only for opened accounts (see updateLoginViews),
                // and tapping it opens the portal dialog.
                PortalDialog.showDialog(activity);
            } else if (binding.businessLayout.tvBusiness4.getId() == id) {
                StatUtils.logEvent(getTitle(), null, "活动中心");
                PageNavigator.openActivityCenter(activity);
            } else if (binding.bottomLayout.llContactUs.getId() == id) {
                StatUtils.logEvent(getTitle(), null, "联系我们");
                DialogHelper2.showContactUs(activity);
            } else if (binding.bottomLayout.llSuggestion.getId() == id) {
                StatUtils.logEvent(getTitle(), null, "投诉与建议");
                // The two callbacks open feedback as type 0 and type 1 respectively, and each
                // closes the dialog afterwards.
                DialogHelper2.showComplaintDialog(activity, this::onFirstOptionClicked, this::onSecondOptionClicked);
            }
        }
    }

    public void updateUserInfo(User data) {
        // Returns before touching any view when the fragment is no longer valid, because the
        // binding and resources may not be usable then.
        if (isFragmentInvalid()) return;

        // The loader is fetched before the null-user check, so it gets set even when no user is
        // cached.
        if (imageLoader == null) imageLoader = AppSession.getInstance().getImageLoader();
        if (data == null) return;
        // User type 6 gets the launcher icon, no photo request and no gold badge; any other type
        // loads its photo when a URL is present.
        if (data.getUserType().intValue() == 6 || data.getUserType().intValue() == 6) {
            binding.headLayout.ivAvatar.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.ic_launcher));
            setGoldAccountBadge(false);
        } else {
            if (data.getPhotoUrl() != null) {
                // The raw photo URL is normalised by FormatUtils before the loader fetches it into
                // the avatar view.
                String photoUrl = FormatUtils.formatImageUrl(data.getPhotoUrl());
                imageLoader.displayImage(photoUrl, binding.headLayout.ivAvatar, new SimpleImageLoadingListener() {
                });
            }
            // Only the exact string "1" turns on the gold badge; null, "0" or any other value
            // turns it off.
            if (data.getIsGoldAccountTakeEffect() != null && data.getIsGoldAccountTakeEffect().equals("1")) {
                setGoldAccountBadge(true);
            } else {
                setGoldAccountBadge(false);
            }
        }

        binding.headLayout.tvNickname.setVisibility(View.VISIBLE);
        // The not-logged-in text is the default name; it is replaced only by a non-null nickname
        // on a user whose type is not 6.
        String name = getStringSafe(AppResources.StringRes.str_not_login);

        if (data.getUserType().intValue() == 6 || data.getUserType().intValue() == 6) {
            binding.headLayout.tvNickname.setText(name);
        } else {
            if (data.getNickname() != null) {
                name = data.getNickname();
            }
            binding.headLayout.tvNickname.setText(name);
        }

        AppSession.getInstance().isAccountOpened();
        data.getIs_service();

        // An empty fund account number falls back to the not-opened text, so the label always
        // fills the format string with some value.
        String accountId = AppSession.getInstance().getFundsAccountNo();

        if (StringUtils.isEmpty(accountId)) accountId = getString(AppResources.StringRes.str_not_opened_account);
        binding.headLayout.tvFundAccount.setText(getString(AppResources.StringRes.str_fund_account_is, accountId));
    }

}
