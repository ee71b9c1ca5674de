package com.ixsaren.jcstock.trade.accountdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An abstract base class to write your adapters for RecyclerView.<br>
 * This class can be used with different type of viewholders,
 * so you have to return an item type in the method {@link #getItemViewType}.
 *
 * @param <T>: Type of the data object
 */

public abstract class BaseListAdapter<T, V extends ListItem<T>>
        extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_SECTION = 2;
    public static final int TYPE_GROUP = 3;
    /**
     * Returned for positions past the items, which is the footer row.
     */
    public static final int TYPE_INVALID = -1;//无效类型
    private boolean footerShown;
    //skip the footer on every item count while set
    private boolean forceRefresh;
    //list to store the data object
    protected List<V> items;

    protected ItemClickListener<T> itemClickListener;

    public BaseListAdapter(List<V> items) {
        this.items = items;
    }

    abstract public int getLayoutId(int viewType);

    abstract public void onBindItem(BaseViewHolder holder,
                                    int layoutType, int position, T item);

    /**
     * Counts only TYPE_ITEM rows. Sections and groups are not counted.
     */
    private int countHeaderItems() {
        int count = 0;
        if (items != null && items.size() > 0) {
            for (V item : items) {
                if (item.getViewType() == TYPE_ITEM) {
                    count++;
                }
            }
        }
        return count;
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void addItem(int position, V item) {
        // items must be non-null here.
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<V> items1) {
        // The start is taken before addAll so the range notified is the appended part.
        int start = items.size();
        items.addAll(items1);
        notifyItemRangeInserted(start, items1.size());
    }

    @Override
    public int getItemCount() {
        // This sets footerShown as a side effect, so isFooterShown reflects the latest count.
        if (items == null) {
            footerShown = false;
            return 0;
        } else if (forceRefresh) {
            // forceRefresh suppresses the footer until it is set back to false, so every count
            // during one layout agrees.
            footerShown = false;
            return items.size();
        } else if (items.size() > 0 && countHeaderItems() % 30 == 0) {
            footerShown = true;
            return items.size() + 1;
        } else {
            footerShown = false;
            return items.size();
        }
    }

    /**
     * Override this method if you want to handle different type of viewholder
     *
     * @param position: the position of the current item
     * @return: The item type of the current position,
     * {@link #TYPE_INVALID} will be returned by default.
     */
    @Override
    public int getItemViewType(int position) {
        // The footer position gets TYPE_INVALID, so getLayoutId must handle it.
        return position < items.size() ? items.get(position).getViewType() : TYPE_INVALID;
    }

    /**
     * Remove the data object of the target position.
     *
     * @param position: position of the data object
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * @return list of data objects
     */
    public List<V> getItems() {
        return items;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        com.oubowu.stickyitemdecoration.FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_SECTION);
    }

    public T getLastItemValue() {
        return items.get(items.size() - 1).getValue();
    }

    public boolean isFooterShown() {
        return footerShown;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // The footer position is not passed to onBindItem.
        if (position < items.size()) {
            int layoutType = getItemViewType(position);
            onBindItem(viewHolder, layoutType, position, items.get(position).getValue());
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params. With attachToRoot false, RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false);

        //add skin
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(view);

        final BaseViewHolder viewHolder = new BaseViewHolder(parent.getContext(), view);
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    // This skips clicks on the footer row, which has no item.
                    if (position != RecyclerView.NO_POSITION && position < items.size()) {
                        itemClickListener.onItemClick(v, getItems().get(position).getValue(), position);
                    }
                }
            });
        }

        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        com.oubowu.stickyitemdecoration.FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_SECTION);
    }

    /**
     * Replace the data with a new list.<br>
     * Will call {@link #notifyDataSetChanged()} at the end.
     *
     * @param items: The new data
     */
    public void replaceItems(List<V> items) {
        // The given list is kept as it is, so later changes to it show up in the adapter.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Use this method to skip the footer on every item count until it is set back to false
     */
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }


}
