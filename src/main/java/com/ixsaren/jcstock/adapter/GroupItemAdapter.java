/*
 * Shows a list of strings, one per row, in a single TextView. The list given to the constructor is
 * kept by reference, and getCount, getItem and getView read it directly, so it must not be null.
 * Each row is inflated and skinned once, then reused through the GroupItemViewHolder stored in its
 * tag.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class GroupItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared with the caller. Changes the caller makes show up once the adapter is notified.
     */
    private List<String> groups;

    public GroupItemAdapter(Context context, List<String> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int i) {
        return groups.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GroupItemViewHolder holder;
        // This path runs only for a new row: inflate, skin, create the holder and keep it as the
        // tag, then look up the TextView.
        if(view == null){
            view = LayoutInflater.from(context).inflate(AppResources.Layout2.group_item_view,null);
            SkinManager.getInstance().injectSkin(view);
            holder = new GroupItemViewHolder();
            view.setTag(holder);
            holder.groupItemText = view.findViewById(AppResources.ViewResIds.groupItem);
        }else{
            holder =(GroupItemViewHolder) view.getTag();
        }
        // The text is set on every bind, so a recycled row always shows the string for its current
        // position.
        holder.groupItemText.setText(groups.get(i));
        return view;
    }

    static class GroupItemViewHolder{
        TextView groupItemText;
    }
}
