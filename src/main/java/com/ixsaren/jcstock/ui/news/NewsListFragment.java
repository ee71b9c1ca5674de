/*
 * Displays one news channel as a pull-to-refresh RecyclerView built from vlayout sub-adapters,
 * acting as the view side of NewsContract for a NewsPresenter made in the constructor. setChannel
 * must run before the view is set up, because initViews picks the empty-state view and the
 * optional tag header by channelId. The loaded flag is set by onShowTab and cleared by onPause and
 * markHidden; onShowTab and onResume use it with initialized to call the presenter's onStart
 * before the views are set up or onDetach after. Besides the list it shows transient popups: a
 * two-second update-count banner, a dimming tag picker and a bottom selection sheet.
 */
package com.ixsaren.jcstock.ui.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.android.base.develop.ui.ToastUtils;
import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.AppResources.ColorRes;
import com.ixsaren.jcstock.AppResources.DrawableResIds;
import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.AppResources.StringRes;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.ixsaren.jcstock.BaseFragment;
import com.ixsaren.jcstock.adapter.news.SearchTabHeaderAdapter;
import com.ixsaren.jcstock.busi.POJO.NewsChannel;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.module.watchlist.SearchActivity2;
import com.ixsaren.jcstock.view.ListViewWithMaxHeight;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.skin.LunaResourceMapper;

public class NewsListFragment extends BaseFragment implements NewsContract.NewsView {

    /**
     * Created in the constructor with this fragment as its view, so it exists before setChannel or
     * any lifecycle callback uses it.
     */
    private NewsPresenter presenter;

    /* 是否初始化完成 */
    private boolean initialized = false;

    /**
     * Written only by setRefreshEnabled and read back only by isLoading.
     */
    private boolean needScrollTop = false;


    private RelativeLayout contentView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Null until initViews runs; setAdapters and scrollToTop check for it.
     */
    private DelegateAdapter delegateAdapter;


    private NewsChannel channel;
    /**
     * Copied from channel.getChannel() in setChannel; the values "21", "26", "30" and "100" select
     * logging, empty-state and header behaviour throughout this class.
     */
    private String channelId;
    private TextView tagView;
    /**
     * Loaded only for channel "100", together with tipView and tagView, so code that indexes it
     * checks tipView first.
     */
    private String[] titles;
    /**
     * Replaced on every showMessage call; onChannelSelected dismisses the latest one.
     */
    public SelectedBottomPopupWindow channelPopup;
    /**
     * Header created only for channel "100" and null otherwise; hidden again whenever a loading,
     * error or no-data state is shown.
     */
    private View tipView;

    /**
     * True from onShowTab until the next onPause or markHidden; isFragmentVisible reports it.
     */
    private boolean loaded = false;
    /**
     * Created lazily by setSelectedPosition and reused until the hide timer or onDestroyView
     * dismisses it and sets it back to null.
     */
    private PopupWindow newMessagePopup = null;
    /**
     * Pending two-second hide for newMessagePopup; replaced on each new count so only the latest
     * schedule fires.
     */
    private Timer hideTimer = null;

    /**
     * The fragment is recreated through this no-argument constructor, which also builds the
     * presenter; the channel has to be supplied again through setChannel.
     */
    public NewsListFragment() {
        presenter = new NewsPresenter(this);
    }

    private void onAddStockClick(View view) {
        // Request code 394 is shared with the subscribe screen; onActivityResult reloads channels
        // "26" and "30" when either returns.
        startActivityForResult(new Intent(getContext(), SearchActivity2.class), 394);
    }

    private void onChannelSelected(int pos) {
        // Only reached from the sheet built in showMessage, so channelPopup is set by then.
        presenter.onPageSelected(pos);
        channelPopup.dismiss();
    }

    @Override
    public void markHidden() {
        super.markHidden();
        // Hiding clears loaded, so a later onResume does nothing until onShowTab marks the
        // fragment loaded again.
        loaded = false;
    }

    @Override
    public void stopRefreshing() {
        // stopRefreshing can arrive before initViews, so a missing layout is skipped.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setAdapters(List<DelegateAdapter.Adapter> list) {
        // Before initViews there is no adapter, so lists pushed that early are dropped.
        if (delegateAdapter == null) {
            return;
        }
        // Clearing first makes the new list replace the sub-adapters instead of appending to them.
        delegateAdapter.clear();
        delegateAdapter.setAdapters(list);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isFragmentVisible() {
        return loaded;
    }

    /**
     * Opens the tag picker as a focusable bubble popup listing titles below the anchor and dims
     * the host window until it closes; only reached from onClick on tagView, which exists only for
     * channel "100", so titles is loaded by then.
     */
    private void showChannelPopup(View anchor) {
        View contentView = LayoutInflater.from(getContext()).inflate(Layout2.popwindow_layout_order_queue, null);
        BubbleLayout bubbleLayout = contentView.findViewById(ViewResIds.bubblelayout);
        bubbleLayout.setBubbleColor(getContext().getResources().getColor(ResourceUtils.getSkinColorRes(ColorRes.cor_pop_bg_white)));
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListViewWithMaxHeight listView = contentView.findViewById(ViewResIds.lv_stock_list1);
        listView.setMaxHeight(600);
        listView.setAdapter(new ArrayAdapter(getContext(), Layout2.layout_text_view_item, ViewResIds.tv_name, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // showErrorView and showNoDataView restore the tag text from this static index, so
                // it is written before the presenter is told.
                SearchTabHeaderAdapter.selectedIndex = position;
                tagView.setText(titles[position]);
                presenter.onPageSelected(position);
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shifted 20 dp to the left of the anchor's left edge.
        popupWindow.showAsDropDown(anchor, -DensityUtils.dp2px(getContext(), 20.f), 0);

        // Dimming needs the host Activity's window; with any other context the popup shows
        // undimmed and no dismiss listener is set.
        if (getContext() instanceof Activity) {
            Activity context = (Activity) getContext();
            //设置窗口透明度
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = 0.8f;
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景黑色
            context.getWindow().setAttributes(lp);

            // Runs on every dismissal, including the one after an item click, so the window never
            // stays at 0.8 alpha.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                //在dismiss中恢复透明度
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1f;
                    context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    context.getWindow().setAttributes(lp);
                }
            });
        }

    }

    @Override
    protected void logEnter() {
        super.logEnter();

        // skipLogging is set only by setChannel for channel "21", so only that channel sends this
        // extra report; entering sends "0" and logExit sends "1".
        if (skipLogging) {
            if (TextUtils.equals(channelId, "21")) {
                StatUtils.reportTwo("头条", "0");
            }
        }
    }

    @Override
    public void setSelectedPosition(int count) {

        TextView messageView = null;
        if (newMessagePopup == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(Layout2.popwindow_new_message2022, null);
            messageView = (TextView) contentView.findViewById(ViewResIds.tv_message_count);

            // 创建PopupWindow对象
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The banner is the display width minus 20 pixels, e.g. 1060 px on a 1080 px wide
            // screen.
            newMessagePopup = new PopupWindow(contentView, dm.widthPixels - 20, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            //设置点击窗口外边窗口消失
            newMessagePopup.setFocusable(false);
            newMessagePopup.setOutsideTouchable(true);
            newMessagePopup.showAsDropDown(getActivity().findViewById(ViewResIds.popwindow_tag_view), 10, 2);
        } else {
            // On reuse the text view is looked up again from the existing content view and the
            // popup is shown again at the same offset.
            messageView = (TextView) newMessagePopup.getContentView().findViewById(ViewResIds.tv_message_count);
            newMessagePopup.update();
            newMessagePopup.showAsDropDown(getActivity().findViewById(ViewResIds.popwindow_tag_view), 10, 2);
        }

        // E.g. count 0 gives the no-update text, while count 5 fills 5 into the
        // str_update_news_amount format.
        if (count <= 0) {
            messageView.setText(StringRes.str_no_news_update);
        } else {
            messageView.setText(String.format(getActivity().getString(StringRes.str_update_news_amount), count));
        }

        // Cancelling the previous timer restarts the window: calls at 0 s and 1.5 s hide the
        // banner at about 3.5 s.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
        }

        // The task runs once, 2000 ms after scheduling.
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
                               @Override
                               public void run() {
                                   // TimerTask runs on the timer's own thread, so the dismissal is
                                   // posted to the fragment's view to run on the UI thread; if the
                                   // view is already gone nothing is posted.
                                   if (getView() != null) {
                                       getView().post(new Runnable() {
                                           @Override
                                           public void run() {
                                               if (newMessagePopup != null && newMessagePopup.isShowing()) {
                                                   newMessagePopup.dismiss();
                                                   // Nulling the popup makes the next call build a
                                                   // fresh one.
                                                   newMessagePopup = null;
                                               }
                                               // The timer is released once it has fired, so
                                               // onDestroyView and the next call find nothing
                                               // pending.
                                               hideTimer.cancel();
                                               hideTimer.purge();
                                               hideTimer = null;
                                           }
                                       });
                                   }
                               }
                           }
                , 2000);
    }

    @Override
    protected void logExit() {
        super.logExit();

        if (skipLogging) {
            if (TextUtils.equals(channelId, "21")) {
                StatUtils.reportTwo("头条", "1");
            }
        }
    }

    @Override
    public void setRefreshEnabled(boolean enable) {
        this.needScrollTop = enable;
    }


    @Override
    public void onShowTab() {
        super.onShowTab();
        // loaded is set before the isAdded check, so a tab shown before the fragment is attached
        // is remembered and onResume can act on it later.
        loaded = true;
        if (!isAdded()) return;
        if (presenter != null && loaded) {
            // Once views exist the presenter gets onDetach; before that it gets onStart.
            if (initialized) {
                presenter.onDetach();
            } else {
                presenter.onStart();
            }
        }
    }

    @Override
    public void showToast(String toast) {
        // Null or empty messages are ignored.
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        ToastUtils.show(toast);
    }

    @Override
    public boolean isLoading() {
        return needScrollTop;
    }

    @Override
    public void hideLoading() {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
        // The loading overlay lives on contentView, where initViews attached it.
        LoadingViewManager.getInstance().hideLoadingView(contentView);
    }

    @Override
    public void showErrorView() {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
            // tagView and titles exist whenever tipView does, and selectedIndex must be within the
            // bounds of titles.
            tagView.setText(titles[SearchTabHeaderAdapter.selectedIndex]);
        }
        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView);
    }

    @Override
    public void showLoading() {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.Loading);
    }

    @Override
    public String getPageId() {
        // Falls back to the base page id until setChannel has supplied both a channel and its id.
        if (!TextUtils.isEmpty(channelId) && channel != null) {
            return channel.getChannelName();
        }

        return super.getPageId();
    }

    @Override
    public void showNoDataView() {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
            // Same restore as in showErrorView, reached only for channel "100".
            tagView.setText(titles[SearchTabHeaderAdapter.selectedIndex]);
        }
        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.NoDataView);
    }

    public String getChannelName() {
        // Requires setChannel to have supplied a channel; channel is null before that.
        return channel.getChannelName();
    }


    @Override
    public synchronized void initViews() {
        if (getView() == null) {
            return;
        }
        if (initialized) {
            return;
        }
        // Cleared again in onDestroyView so a recreated view gets set up anew; hasContent reports
        // this flag.
        initialized = true;
        contentView = (RelativeLayout) getView().findViewById(ViewResIds.content_view);
        refreshLayout = (SmartRefreshLayout) getView().findViewById(ViewResIds.refreshLayout);
        recyclerView = (RecyclerView) getView().findViewById(ViewResIds.recyclerView);

        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayoutParam) {
                // Pull-up passes 1 and pull-down passes 0 to the presenter.
                presenter.onTabSelected(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayoutParam) {
                presenter.onTabSelected(0);
            }
        });

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);

        // Set the recycled view pool size
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Per view type caps on pooled views: a cap of 0 (types 1, 3 and 4) keeps no views of that
        // type for reuse, 1 keeps a single spare and 10 keeps up to ten.
        viewPool.setMaxRecycledViews(0, 1);
        viewPool.setMaxRecycledViews(1, 0);
        viewPool.setMaxRecycledViews(2, 10);
        viewPool.setMaxRecycledViews(3, 0);
        viewPool.setMaxRecycledViews(4, 0);
        viewPool.setMaxRecycledViews(5, 1);
        viewPool.setMaxRecycledViews(6, 10);
        viewPool.setMaxRecycledViews(7, 10);
        viewPool.setMaxRecycledViews(8, 1);
        viewPool.setMaxRecycledViews(9, 10);
        viewPool.setMaxRecycledViews(10, 10);
        viewPool.setMaxRecycledViews(11, 1);
        viewPool.setMaxRecycledViews(12, 1);
        // Set the adapter


        delegateAdapter = new DelegateAdapter(layoutManager, true);
        // From here on setAdapters and scrollToTop have an adapter to work on.
        recyclerView.setAdapter(delegateAdapter);

        // The empty-state view depends on the channel: "26" offers a button to SearchActivity2 and
        // "30" one to SubscribeManagerActivity, both with request 394, and every other channel a
        // text-less button that restarts the presenter; retry always calls presenter.onStart.
        if (contentView != null) {
            if (TextUtils.equals(channelId, "26")) {
                LoadingViewManager.getInstance().addSkinnedLoadingView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        .setRetryListener(new BaseLoadingView.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                if (presenter != null) {
                                    presenter.onStart();
                                }
                            }
                        }).setEmptyText(getResources().getString(StringRes.str_no_news_tips))
                        .setEmptyImage(getResources().getDrawable(LunaResourceMapper.Companion.mapShape(AppResources.DrawableResIds.jc_icon_new_nodata)))
                        .setEmptyDataButton(getResources().getString(StringRes.str_news_add_symbol), view -> onAddStockClick(view));
            } else if (TextUtils.equals(channelId, "30")) {
                LoadingViewManager.getInstance().addSkinnedLoadingView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        .setRetryListener(new BaseLoadingView.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                if (presenter != null) {
                                    presenter.onStart();
                                }
                            }
                        }).setEmptyText(getResources().getString(StringRes.str_level2_record_nodata_tips))
                        .setEmptyImage(getResources().getDrawable(ResourceUtils.getSkinDrawableRes(DrawableResIds.jc_icon_myfavorite_nodata)))
                        .setEmptyDataButton(getResources().getString(StringRes.str_immediate_subscribe), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent i = new Intent(getContext(), SubscribeManagerActivity.class);
                                startActivityForResult(i, 394);
                            }
                        });
            } else {
                LoadingViewManager.getInstance().addSkinnedLoadingView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        .setRetryListener(new BaseLoadingView.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                if (presenter != null) {
                                    presenter.onStart();
                                }
                            }
                        }).setEmptyDataButton(null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (presenter != null) {
                                    presenter.onStart();
                                }
                            }
                        });

            }
            // Channel "100" also gets a hidden tag header over the list, with its titles and skin
            // applied.
            if (TextUtils.equals(channelId, "100")) {
                tipView = View.inflate(getContext(), Layout2.time_line_group2022, null);
                tipView.setVisibility(View.GONE);
                tagView = tipView.findViewById(ViewResIds.tv_tag);
                // Taps go to this fragment's onClick, which opens the picker only for tv_tag.
                tagView.setOnClickListener(this);
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentView.addView(tipView, rl);
                titles = getResources().getStringArray(AppResources.ArrayRes.search_tab_title);
                SkinManager.getInstance().injectSkin(tipView);
                // The type selector inside the header is hidden.
                tipView.findViewById(ViewResIds.layout_type).setVisibility(View.GONE);
            }
        }
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public Context getViewContext() {
        return super.getContext();
    }


    /**
     * Must run before the view is set up, because initViews reads channelId; a null channel leaves
     * all state unchanged, and this is returned for chaining.
     */
    public NewsListFragment setChannel(NewsChannel channel) {
        if (presenter != null && channel != null) {
            presenter.onChannelChanged(channel);
            this.channel = channel;
            this.channelId = channel.getChannel();
            // Only channel "21" turns on the extra enter/exit reports in logEnter and logExit.
            if (TextUtils.equals(channelId, "21")) {
                skipLogging = true;
            }
            dataLoaded = true;
        }
        return this;
    }

    @Override
    public void accept(NewsContract.NewsPresenter presenter) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dataLoaded, set by setChannel, is reset here, then the presenter is started once the
        // host activity exists.
        dataLoaded = false;
        presenter.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 394 covers both the add-symbol and subscribe screens launched from the empty state;
        // only channels "30" and "26" reload, whatever the result code.
        if (requestCode == 394) {
            if (TextUtils.equals(channelId, "30") || TextUtils.equals(channelId, "26")) {
                presenter.onLoadMore();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewResIds.tv_tag) {
            showChannelPopup(v);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        return inflater.inflate(Layout2.fragment_news_list2022, null);
    }

    @Override
    public void onDestroyView() {
        // Cleared first so the next view is fully set up again by initViews; the hide timer is
        // cancelled and the banner dismissed before the view goes.
        initialized = false;
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
        }
        if (newMessagePopup != null) {
            newMessagePopup.dismiss();
            newMessagePopup = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears loaded, so onResume acts only after loaded is set again, for example by
        // onShowTab.
        loaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) return;
        // Same choice as onShowTab, but only when loaded is already true.
        if (presenter != null && loaded) {
            if (initialized) {
                presenter.onDetach();
            } else {
                presenter.onStart();
            }
        }
    }

    @Override
    public boolean hasContent() {
        return initialized;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void scrollToTop() {
        if (delegateAdapter != null) {
            // Removes every sub-adapter, leaving an empty list until setAdapters supplies new
            // ones.
            delegateAdapter.clear();
            delegateAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setFooterVisible(boolean visible) {
        if(refreshLayout != null && recyclerView != null){
            // Visible jumps to adapter position 2 and hidden to the first item; either way an open
            // refresh header or load-more footer is closed.
            if (visible) {
                recyclerView.scrollToPosition(2);
            } else {
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void showMessage(String message) {
        // Builds a bottom sheet titled str_market from the presenter's recommend types,
        // preselecting the entry equal to message; if several match the last one wins, and if none
        // match selectedPos keeps its initial value.
        SelectedBottomPopupWindow.SelectBean selectBean = new SelectedBottomPopupWindow.SelectBean();
        selectBean.title = getString(StringRes.str_market);
        selectBean.itemList = new ArrayList<>();
        String[] items = presenter.getRecommendTypes();
        for (int i = 0; i < items.length; ++i) {
            SelectedBottomPopupWindow.SelectItem selectItem = new SelectedBottomPopupWindow.SelectItem();
            selectItem.content = items[i];
            selectBean.itemList.add(selectItem);
            if (items[i].equals(message)) {
                selectBean.selectedPos = i;
            }
        }
        // Rebuilt on each call and shown at the bottom of contentView, so initViews must have run.
        channelPopup = new SelectedBottomPopupWindow(getActivity(), selectBean, position -> onChannelSelected(position));
        channelPopup.adjustHeight(true);
        channelPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }
}
