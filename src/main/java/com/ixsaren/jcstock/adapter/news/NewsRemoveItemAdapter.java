/*
 * Shows a list of checkable reasons, each a NewsTag that wraps a NewsTagBean and keeps its own
 * checked flag, and tracks which reasons are ticked. addTags wraps incoming beans into the item
 * list. bindItemView draws each row's checkbox from the wrapper's flag. On a toggle it updates the
 * flag, adds or removes that same wrapper in selectedTags and notifies the listener.
 * initViewHolder caches the checkbox in the holder map under the key "checkBox", and bindItemView
 * reads it back under that key.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.adapter.BaseHolderAdapter;
import com.ixsaren.jcstock.busi.POJO.NewsTagBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新闻屏蔽选择理由 adapter
 */
public class NewsRemoveItemAdapter extends BaseHolderAdapter<NewsRemoveItemAdapter.NewsTag> {

    /**
     * Holds the NewsTag wrappers themselves, typed as NewsTagBean, in the order they were ticked.
     * getSelectedTags returns this live list, not a copy.
     */
    private List<NewsTagBean> selectedTags = new ArrayList<>();
    private OnTagChangedListener listener;

    public NewsRemoveItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void initViewHolder(Map<String, View> mViewHolder, int position, View view) {
        mViewHolder.put("checkBox", view.findViewById(AppResources.IdRes.cb_reason));
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(view);
    }

    @Override
    public View createItemView(LayoutInflater inflater, int position) {
        return inflater.inflate(AppResources.LayoutRes.listitem_news_shield_reason, null);
    }

    @Override
    public void bindItemView(View view, BaseHolderAdapter<NewsTag>.ViewHolder holder, Map<String, View> mViewHolder, int position) {
        CheckBox checkBox = (CheckBox) mViewHolder.get("checkBox");
        checkBox.setText(items.get(position).getName());
        // Detaches the previous row's listener before the checked state is restored, so setChecked
        // on a reused view does not fire a toggle for the old position.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(items.get(position).isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                items.get(position).setChecked(isChecked);
                if (isChecked) {
                    selectedTags.add(items.get(position));
                } else {
                    selectedTags.remove(items.get(position));
                }
                if (listener!=null) {
                    listener.onTagChanged();
                }
            }
        });
    }

    public List<NewsTagBean> getSelectedTags() {
        return selectedTags;
    }

    public void addTags(List<NewsTagBean> data) {
        for (NewsTagBean bean : data) {
            items.add(new NewsTag(bean));
        }
    }

    public void setListener(OnTagChangedListener listener) {
        this.listener = listener;
    }

    public class NewsTag extends NewsTagBean {
        /**
         * Unticked by default. The flag lives on the wrapper so that a row redrawn after scrolling
         * shows the same state.
         */
        boolean isChecked = false;

        public NewsTag(NewsTagBean bean) {
            super(bean);
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }

    public interface OnTagChangedListener {
        void onTagChanged();
    }
}
