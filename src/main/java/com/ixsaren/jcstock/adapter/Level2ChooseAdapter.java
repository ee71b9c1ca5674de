/*
 * Lists Level2Status entries, one row per market, showing the market name (or "- -" when absent),
 * a mainland or a global label chosen from the entry's area, and a divider under every row except
 * the last. The list starts null, so the adapter reports no rows until setStatusList supplies one.
 * Rows are inflated once, skinned, and reused through a holder stored in the view's tag.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.Level2Status;
import com.ixsaren.jcstock.AppResources.Layout;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class Level2ChooseAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    List<Level2Status> statusList = null;

    private boolean enabled;

    public Level2ChooseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(statusList != null){
            return statusList.size();
        }else{
            return 0;
        }
    }

    @Override
    public Level2Status getItem(int position) {
        // Has no null guard, unlike getCount, so it expects setStatusList to have been called with
        // a list covering the position.
        return statusList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only swaps the reference; the host must call notifyDataSetChanged for the list view to
     * redraw with the new entries.
     */
    public void setStatusList(List<Level2Status> statusList) {
        this.statusList = statusList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseViewHolder holder  = null;
        if(convertView == null){
            holder = new ChooseViewHolder();
            convertView = inflater.inflate(Layout.listitem_level2_choose, null);
            holder.marketNameText = convertView.findViewById(ViewResIds.tv_name);
            holder.mainlandText = convertView.findViewById(ViewResIds.tv_mainland);
            holder.globalText = convertView.findViewById(ViewResIds.tv_global);
            holder.dividerView = convertView.findViewById(ViewResIds.view_divider);
            SkinManager.getInstance().injectSkin(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ChooseViewHolder) convertView.getTag();
        }
        Level2Status status = statusList.get(position);
        holder.marketNameText.setText(status.getMarketString() != null ? status.getMarketString() : "- -");
        // Only an area of exactly 1 shows the mainland label; null or any other value falls to the
        // global label, and both branches set both views, so a recycled row is fully reset.
        if(status.getArea() != null && status.getArea().intValue() == 1){
            holder.mainlandText.setVisibility(View.VISIBLE);
            holder.globalText.setVisibility(View.GONE);
        }else{
            holder.mainlandText.setVisibility(View.GONE);
            holder.globalText.setVisibility(View.VISIBLE);
        }

        //最后一项不显示分割线
        if(statusList.size() != position+1) {
            // With three entries, positions 0 and 1 show the divider and position 2 hides it.
            holder.dividerView.setVisibility(View.VISIBLE);
        }else{
            holder.dividerView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public final class ChooseViewHolder{
        public View dividerView;
        public TextView marketNameText;
        public TextView mainlandText;
        public TextView globalText;
    }

}
