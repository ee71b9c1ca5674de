/*
 * Shows a full-width popup list chooser and dims the activity window behind it while open. The
 * constructor inflates and skins the layout, configures the window, then binds a SelectBean: an
 * optional title, rows, a highlighted position and optional footer tips that open a web page.
 * Tapping a row only reports its position to the OnItemSelectedListener and leaves the popup open.
 * The footer button calls dismiss, which also undoes the dimming. adjustHeight caps the list at
 * five rows' height. The showAsDropDown override limits the height to the space under the anchor.
 */
package com.ixsaren.jcstock.view.popupwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.LunaResourceMapper;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StringUtils;
import com.zhy.changeskin.SkinManager;

import java.io.Serializable;
import java.util.List;

/**
 *  function: 底部弹出的列表选择框
 */
public class SelectedBottomPopupWindow extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private View contentView;
    private TextView titleView;
    private View dividerView;
    private RecyclerView recyclerView;
    private TextView bottomTipsView;
    private TextView bottomBtn;
    private SelectBean selectBean;
    private OnItemSelectedListener listener;
    private boolean enabled = false;

    /**
     * The bean is held by reference and read on each bind, so changes to its fields show up when
     * rows are rebound; initViews needs contentView already inflated.
     */
    public SelectedBottomPopupWindow(Activity act, SelectBean selectBean, OnItemSelectedListener listener) {
        this.activity = act;
        this.selectBean = selectBean;
        this.listener = listener;
        this.contentView = View.inflate(act, AppResources.LayoutRes.layout_selected_bottom_popupwindow, null);
        SkinManager.getInstance().injectSkin(this.contentView);
        setContentView(contentView);
        initWindow();
        initViews();
    }

    /**
     * Only the last setAnimationStyle value stays in effect.
     */
    private void initWindow() {
        setAnimationStyle(AppResources.StyleRes.custom_anim_pop);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(AppResources.StyleRes.anim_menu_bottombar);
        //设置背景色
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the whole activity window behind the popup. dismiss sets alpha back to 1 and clears
        // the same flag.
        lp.alpha = 0.5f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    private void initViews() {
        titleView = contentView.findViewById(AppResources.IdRes.tv_title);
        dividerView = contentView.findViewById(AppResources.IdRes.v_divide_top);
        recyclerView = contentView.findViewById(AppResources.IdRes.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bottomTipsView = contentView.findViewById(AppResources.IdRes.tv_bottom_tips);
        bottomBtn = contentView.findViewById(AppResources.IdRes.tv_bottom_btn);
        bottomTipsView.setOnClickListener(this);
        bottomBtn.setOnClickListener(this);

        // An empty title hides both the title and its divider, so the list starts at the top.
        if (StringUtils.isEmpty(selectBean.title)) {
            titleView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            titleView.setText(selectBean.title);
        }

        if (StringUtils.isEmpty(selectBean.bottomTips)) {
            bottomTipsView.setVisibility(View.GONE);
        } else {
            bottomTipsView.setVisibility(View.VISIBLE);
            bottomTipsView.setText(selectBean.bottomTips);
        }

        // The adapter reads selectBean and listener from this popup rather than copies.
        SelectAdapter adapter = new SelectAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取字符串文本
     */
    public String getString(int resId) {
        return activity.getString(resId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //设置背景色
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 动态调整列表高度
     */
    public void adjustHeight(boolean adjust) {
        // Counts every item, including ones with showItem false, so hidden rows still count toward
        // the five-row threshold; five or fewer items keep the layout's own height.
        if (!adjust || recyclerView.getAdapter().getItemCount() <= 5)
            return;

        // The cast requires the RecyclerView's parent to be a LinearLayout. If dpToPx scales by 2,
        // the height is 5 × 102 + 60 = 570 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.height = 5 * DensityUtils.dpToPx(activity, 51f) + DensityUtils.dpToPx(activity, 30);
        recyclerView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // The tips link opens only when a URL is set, with the skin parameters appended to it.
        if (v.getId() == AppResources.IdRes.tv_bottom_tips) {
            if (StringUtils.isEmpty(selectBean.bottomTipsUrl)) {
                return;
            }
            PageNavigator.openBrowserUrl(activity, selectBean.bottomTipsUrl + com.ixsaren.jcstock.common.AppSession.getSkinParams(true));
        } else if (v.getId() == AppResources.IdRes.tv_bottom_btn) {
            dismiss();
        }
    }

    /**
     * pos is the index into SelectBean.itemList.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int pos);
    }

    /**
     * showItem false hides the row's layout while the item keeps its position in the list.
     */
    public static class SelectItem implements Serializable {
        public String content;
        public String content2;
        public boolean showItem = true;
    }

    /**
     * A null selectedPos highlights no row; title and bottomTips may be empty to hide those views.
     */
    public static class SelectBean implements Serializable {
        public String title;
        public List<SelectItem> itemList;
        public Integer selectedPos;
        public String bottomTips;
        public String bottomTipsUrl;
    }

    /**
     * Android 7.0 及以上：高度限定为锚点视图下方的屏幕空间
     */
    @Override
    public void showAsDropDown(View parent) {
        // From API 24 the height becomes the screen height minus the anchor's visible bottom, e.g.
        // 1920 − 400 = 1520 px. On older versions the WRAP_CONTENT height set in initWindow is
        // kept.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(parent);
    }

    class SelectAdapter extends RecyclerView.Adapter {
        private void onItemClick(int pos, View view) {
            if (listener != null) {
                listener.onItemSelected(pos);
            }
        }

        @Override
        public int getItemCount() {
            // A null item list shows an empty list rather than failing.
            return (selectBean.itemList == null) ? 0 : selectBean.itemList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.contentText.setText(selectBean.itemList.get(position).content);

            if (StringUtils.isEmpty(selectBean.itemList.get(position).content2)) {
                itemViewHolder.contentText2.setVisibility(View.GONE);
            } else {
                itemViewHolder.contentText2.setVisibility(View.VISIBLE);
                itemViewHolder.contentText2.setText(selectBean.itemList.get(position).content2);
            }

            // The null check must come first, since comparing the Integer with an int unboxes it.
            if (selectBean.selectedPos != null && selectBean.selectedPos == position) {
                itemViewHolder.selectIcon.setVisibility(View.VISIBLE);
                itemViewHolder.contentText.setTextColor(ResourceUtils.getColor2(AppResources.ColorRes.cor_EE2F21));
            } else {
                itemViewHolder.selectIcon.setVisibility(View.GONE);
                itemViewHolder.contentText.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)));
            }

            // The click reports the position this row was bound with.
            itemViewHolder.itemLayout.setOnClickListener(v -> {
                onItemClick(position, v);
            });

            if(selectBean.itemList.get(position).showItem)
                itemViewHolder.itemLayout.setVisibility(View.VISIBLE);
            else
                itemViewHolder.itemLayout.setVisibility(View.GONE);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated against the parent for its layout params but not attached, as
            // RecyclerView attaches it itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_layout_select_popupwindow, parent, false);
            //应用皮肤
            SkinManager.getInstance().injectSkin(itemView);
            return new ItemViewHolder(itemView);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            public ViewGroup itemLayout;
            public TextView contentText;
            public TextView contentText2;
            public ImageView selectIcon;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(AppResources.IdRes.layout_item);
                contentText = itemView.findViewById(AppResources.IdRes.tv_content);
                contentText2 = itemView.findViewById(AppResources.IdRes.tv_content2);
                selectIcon = itemView.findViewById(AppResources.IdRes.img_select);
            }
        }
    }
}
