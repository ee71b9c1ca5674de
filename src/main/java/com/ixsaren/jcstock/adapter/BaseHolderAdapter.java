/*
 * Supplies list rows by building each row view once and reusing it afterwards. getView hands off
 * to createOrReuseView, which on a fresh row asks the subclass to inflate the view
 * (createItemView) and fill a name-to-view map (initViewHolder), then stores that map in a holder
 * set as the view's tag. On every call it passes the view, holder, map and position to the
 * subclass's bindItemView. Rows read the shared items list, and the list-editing methods change it
 * and then call notifyDataSetChanged so the list redraws.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实现BaseAdapter中的getView()方法复用,不重复创建View,优化列表的加载。
 */
public abstract class BaseHolderAdapter<T> extends BaseAdapter {
    /**
     * Row data shared with subclasses; setItems2 can replace it, and getCount, getItem and
     * hasItems treat null as empty.
     */
    protected List<T> items = new ArrayList<>();
    protected LayoutInflater inflater;
    protected Context context;

    public BaseHolderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when rows before it are removed.
        return position;
    }

    /**
     * 提供itemview,新建的view会被缓存以便复用
     *
     * @param position    itemview的位置
     * @param contertView 上次被缓存的view,可重用
     * @return 复用或新建的itemview
     */
    protected View createOrReuseView(int position, View contertView) {
        View view;
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so the view and its map are built
        // and cached in the tag; otherwise the tag already holds the holder made when this view
        // was first built.
        if (null == contertView) {
            holder = new ViewHolder();
            view = createItemView(inflater, position);
            holder.initHolder(holder, position, view);
            view.setTag(holder);
        } else {
            view = contertView;
            holder = (ViewHolder) view.getTag();
        }
        // Binding runs on both paths, since a recycled view still shows the previous row's data
        // until bindItemView overwrites it.
        holder.position = position;
        holder.bindHolder(holder, view, holder, position);
        return view;
    }

    public boolean hasItems() {
        return null != items && items.size() > 0;
    }

    public void removeItem(int position){
        // remove(Object) drops the first entry equal to this item, and a null entry leaves the
        // list unchanged with no redraw.
        T item=items.get(position);
        if(null==item){
            return;
        }
        items.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null == items || items.size() <= 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (null == items || items.size() <= 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createOrReuseView(position, convertView);
    }

    /**
     * Keeps the given list object itself, so later clear, removeItem and addItems change the
     * caller's list too.
     */
    public void setItems2(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if(items==null){
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Called once per new row view to put its child views into the map under the keys bindItemView
     * later reads.
     */
    public abstract void initViewHolder(Map<String, View> holderMap, int position, View view);

    public abstract View createItemView(LayoutInflater inflater, int position);

    /**
     * 将数据绑定到itemview。
     *
     * @param view        缓存的view
     * @param viewHolder  缓存在view的tag中的holder
     * @param containViews 通过findViewByid()方法初始化的view重组成的view map
     * @param position    itemview的位置
     */
    public abstract void bindItemView(View view, ViewHolder viewHolder, Map<String, View> containViews, int position);

    public class ViewHolder {
        public int position;
        public Map<String, View> views;

        protected ViewHolder() {
            this.views = new HashMap<>();
        }

        void initHolder(ViewHolder holder, int position, View view) {
            holder.createViews(position, view);
        }

        void bindHolder(ViewHolder holder, View view, ViewHolder viewHolder, int position) {
            holder.bindItemView(view, viewHolder, position);
        }

        private void createViews(int position, View view) {
            initViewHolder(views, position, view);
        }

        private void bindItemView(View view, ViewHolder viewHolder, int position) {
            BaseHolderAdapter.this.bindItemView(view, viewHolder, views, position);
        }
    }
}
