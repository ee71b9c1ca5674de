/*
 * Supplies the rows of an Android list of AreaInfo entries, each row showing a code and a name
 * split out of the entry's area name. Callers hand over the data with setAreaInfos, and getCount
 * treats a missing list as empty. getView inflates one of two row layouts, picked by the
 * whiteStyle flag, and caches the row's views in an AreaViewHolder tag so that recycled rows skip
 * the lookups. Every row shows a divider except the last.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.openaccount.AreaInfo;
import com.zhy.changeskin.SkinManager;

import resources.ColorResources;

import java.util.List;

public class AreaInfoAdapter extends BaseAdapter {
    /**
     * Null until setAreaInfos is called. getItem and getView index into it without a null check,
     * so the list view only calls them for positions below getCount.
     */
    List<AreaInfo> areaInfos = null;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Set only by the two-argument constructor and false otherwise. It is read when a row is
     * inflated, so it has to be fixed before the list first draws.
     */
    private boolean whiteStyle;

    public AreaInfoAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public AreaInfoAdapter(Context context, boolean whiteStyle) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.whiteStyle = whiteStyle;
    }

    @Override
    public AreaInfo getItem(int position) {
        return areaInfos.get(position);
    }

    public int getItemLayout() {
        if (whiteStyle) {
            return ColorResources.LayoutResources.listitem_oa_popwindow_areainfo_white;
        } else {
            return ColorResources.LayoutResources.listitem_popwindow_areainfo;
        }
    }

    /**
     * Keeps the caller's list by reference and does not notify observers, so the caller calls
     * notifyDataSetChanged for the list to redraw.
     */
    public void setAreaInfos(List<AreaInfo> areaInfos) {
        this.areaInfos = areaInfos;
    }

    @Override
    public int getCount() {
        if (areaInfos != null) {
            return areaInfos.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder = null;
        // A new row is inflated once, its views are looked up, the skin is applied, and the holder
        // is stored as the tag; a recycled row just reads that tag back.
        if (convertView == null) {
            holder = new AreaViewHolder();
            convertView = inflater.inflate(getItemLayout(), null);
            holder.name = convertView.findViewById(ColorResources.IdResources.tv_line_name);
            holder.code = convertView.findViewById(ColorResources.IdResources.tv_line_code);
            holder.divider = convertView.findViewById(ColorResources.IdResources.v_divideline);
            SkinManager.getInstance().injectSkin(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }
        // Both texts are cleared first, so a recycled row whose new entry has no usable name
        // doesn't keep the previous entry's code and name.
        holder.name.setText("");
        holder.code.setText("");
        if(areaInfos.get(position).getAreaName()!=null){
            String codeString = areaInfos.get(position).getAreaName();
            // The area name holds the code and the name separated by whitespace: "A  B" gives code
            // "A" and name "B". With fewer than two tokens the row's texts stay empty.
            String[] code_companyString = codeString.split("\\s+");
            if(code_companyString.length>1){
                holder.name.setText(code_companyString[1]);
                holder.code.setText(code_companyString[0]);
            }
        }
        // With three entries, positions 0 and 1 show the divider and position 2 hides it, because
        // there size equals position + 1.
        if (areaInfos.size() != position + 1) {
            holder.divider.setVisibility(View.VISIBLE);
        }else{
            holder.divider.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's views on the row's tag so getView looks them up only once per inflated row.
     */
    public final class AreaViewHolder {
        public TextView name;
        public TextView code;
        public View divider;
    }
}
