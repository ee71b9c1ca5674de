/*
 * Shows a list of strings, one per row, inflating each row once and keeping its text and divider
 * views in a tagged holder for reuse.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class OpenAccountAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;

    /**
     * The list must not be null, since getCount reads its size without a check.
     */
    public OpenAccountAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int i) {
        return items.get(i);
    }

    /**
     * Replacing the list does not redraw; that takes a notifyDataSetChanged call.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        if (view == null) {
            view = View.inflate(context, AppResources.LayoutRes.open_account_item, null);
            SkinManager.getInstance().injectSkin(view);
            holder = new ViewHolder();
            holder.text = view.findViewById(AppResources.IdRes.tv_list_item);
            holder.divider = view.findViewById(AppResources.IdRes.v_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (items != null) {
            // A null entry sets no text, so a recycled row keeps the text it showed before.
            if (items.get(i) != null) {
                holder.text.setText(items.get(i));
            }
            // Only the last row shows its divider; every other row hides it with GONE, which also
            // frees its space.
            if (items.size() - 1 == i) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        }
        return view;
    }

    class ViewHolder {
        TextView text;
        View divider;
    }
}
