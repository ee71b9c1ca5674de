/*
 * Shows string options in a drop-down menu and highlights the row at selectedPosition with the
 * theme color and a visible trick image. It relies on BaseHolderAdapter for row reuse and keeps
 * the name and image views under the keys "name" and "trick".
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.util.Map;

public class DropMenuAdapter extends BaseHolderAdapter<String> {
    /**
     * Starts at 0, so the first row is highlighted until this is set; setting it does not redraw,
     * which takes notifyDataSetChanged.
     */
    public int selectedPosition;

    public DropMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void initViewHolder(Map<String, View> holderMap, int position, View view) {
        holderMap.put("name", view.findViewById(AppResources.IdRes.tv_name));
        holderMap.put("trick", view.findViewById(AppResources.IdRes.img_trick));
        SkinManager.getInstance().injectSkin(view);
    }

    @Override
    public View createItemView(LayoutInflater inflater, int position) {
        return inflater.inflate(AppResources.LayoutRes.listitem_drop_menu_item, null);
    }

    @Override
    public void bindItemView(View view, BaseHolderAdapter<String>.ViewHolder viewHolder, Map<String, View> containViews, int position) {

        TextView nameView = (TextView) containViews.get("name");

        nameView.setText(items.get(position));
        // Both branches set color and visibility because a recycled row may carry the previous
        // row's highlight; INVISIBLE keeps the image's space so the row layout does not shift
        // between selected and unselected rows.
        if (position == selectedPosition) {
            nameView.setTextColor(context.getResources().getColor(AppResources.ColorRes.theme_color));
            containViews.get("trick").setVisibility(View.VISIBLE);

        } else {
            nameView.setTextColor(context.getResources().getColor(ResourceUtils.resolveColorRes(AppResources.ColorRes.cor_public_topic_headings)));
            containViews.get("trick").setVisibility(View.INVISIBLE);

        }
    }

}
