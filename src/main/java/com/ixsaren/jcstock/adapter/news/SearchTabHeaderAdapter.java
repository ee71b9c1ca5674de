/*
 * Shows one sticky header row with a title and the currently chosen search tab name. Tapping the
 * name drops down a bubble popup listing every tab title from a string array. Picking a title
 * stores its index in the static selectedIndex, rebinds the header, tells the NewsPresenter which
 * page was picked, and closes the popup. While the popup is open, a hosting Activity's window is
 * dimmed, and the dismiss listener restores it.
 */
package com.ixsaren.jcstock.adapter.news;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.ui.news.NewsContract;
import com.ixsaren.jcstock.view.ListViewWithMaxHeight;
import com.zhy.changeskin.SkinManager;

public class SearchTabHeaderAdapter extends DelegateAdapter.Adapter<SearchTabHeaderAdapter.TabHeaderViewHolder> implements View.OnClickListener {

    private Context context;
    private String title;
    /**
     * Static, so it is shared by every instance and kept after an adapter is dropped. It indexes
     * tabTitles and starts at the first tab.
     */
    public static int selectedIndex = 0;
    private PopupWindow popupWindow;

    private String[] tabTitles;

    /**
     * Told the index of each tab the user picks.
     */
    private NewsContract.NewsPresenter listener;

    public SearchTabHeaderAdapter(Context context, String title, NewsContract.NewsPresenter listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
        // The titles are loaded once. They supply both the header label and the popup's list
        // entries.
        tabTitles = context.getResources().getStringArray(AppResources.ArrayRes.search_tab_title);
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same view type as TimelineHeaderAdapter's header row.
        return 8;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new StickyLayoutHelper(true);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        // The header has one row, or none when the title is empty.
        return TextUtils.isEmpty(title) ? 0 : 1;
    }

    @Override
    public TabHeaderViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new TabHeaderViewHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.time_line_group, parent, false));
    }

    @Override
    public void onBindViewHolder(TabHeaderViewHolder holder, int position) {

        holder.getDateView().setText(title);
        // The label follows selectedIndex, so after a pick, notifyDataSetChanged shows the new tab
        // name.
        holder.getTagView().setText(tabTitles[selectedIndex]);
        holder.getTagView().setOnClickListener(this);
        holder.getItemRoot().setBackgroundResource(ResourceUtils.getSkinResId(AppResources.ColorRes.white));

    }

    @Override
    public void onClick(View v) {

        int vId = v.getId();
        if (vId == AppResources.IdRes.tv_tag) {
            showTabPopup(v);
        }
    }

    private void showTabPopup(View view) {
        // Inflated without a parent, so the popup sizes itself from its wrap-content dimensions.
        View contentView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.popwindow_layout_order_queue, null);
        BubbleLayout bl = contentView.findViewById(AppResources.IdRes.bubblelayout);

        bl.setBubbleColor(context.getResources().getColor(ResourceUtils.getSkinResId(AppResources.ColorRes.cor_pop_bg_white)));
        // The popup is focusable. Together with the background drawable set below, this lets a
        // touch outside it close it, which also fires the dismiss listener.
        PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListViewWithMaxHeight listView = contentView.findViewById(AppResources.IdRes.lv_stock_list1);
        listView.setMaxHeight(600);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, AppResources.LayoutRes.layout_text_view_item, AppResources.IdRes.tv_name,
                tabTitles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the pick, rebinds the header, informs the presenter with the same index,
                // then dismisses, which undims the window.
                selectedIndex = position;
                notifyDataSetChanged();
                listener.onPageSelected(selectedIndex);
                popup.dismiss();
            }
        });
        popup.setTouchable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Drops below the tag view, shifted left by 20dp.
        popup.showAsDropDown(view, -DensityUtils.dp2px(context, 20), 0);

        // Dim the activity window while the popup is shown
        if (context instanceof Activity) {
            // The window is set to 0.8 alpha with the dim flag. The dismiss listener sets alpha
            // back to 1.0 and clears the flag, so every way of closing the popup undims the
            // window. For a context that is not an Activity, no dimming is applied and no dismiss
            // listener is set.
            final Activity activity = ((Activity) context);
            final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.8f;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    activity.getWindow().setAttributes(lp);
                }
            });
        }
    }


    /**
     * Caches the title view, the tag view and the row root, then injects the skin into the row.
     */
    class TabHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView dateView;
        private TextView tagView;
        private View itemRoot;

        public TabHeaderViewHolder(View itemView) {

            super(itemView);
            dateView = itemView.findViewById(AppResources.IdRes.tv_timeline_date);
            tagView = itemView.findViewById(AppResources.IdRes.tv_tag);
            itemRoot = itemView;

            SkinManager.getInstance().injectSkin(itemView);
        }

        private View getItemRoot() {
            return itemRoot;
        }

        private TextView getTagView() {
            return tagView;
        }

        private TextView getDateView() {
            return dateView;
        }

    }
}
