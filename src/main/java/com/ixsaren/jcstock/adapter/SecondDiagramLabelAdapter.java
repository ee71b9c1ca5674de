/*
 * Supplies the labels of a sub-chart indicator picker from a string-array resource and paints the
 * selected label in the theme color and the others in an indicator text color. The selected
 * position is held here. Callers change it with setSelectedIndex and must refresh the list
 * themselves, since only the next getView call reads it.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.AppResources.ArrayRes;
import com.ixsaren.jcstock.AppResources.ColorRes;
import com.ixsaren.jcstock.AppResources.Layout;
import com.ixsaren.jcstock.AppResources.ViewResIds;

/**
 * 类功能描述：副图指标标签适配器
 */
public class SecondDiagramLabelAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    String[] labels = null;

    private int selectedIndex = 0;//labels中，当前被选中的项

    private String tag = "StockSecondDiagramLabelAdapter";

    public SecondDiagramLabelAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        Resources resources = context.getResources();
        // The labels are read once here, so the row count stays fixed for the adapter's lifetime.
        labels = resources.getStringArray(ArrayRes.stock_seconddiagram_label);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Any int is accepted; a value outside 0 to count-1, such as -1, leaves no label highlighted.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public class LabelViewHolder {
        public TextView label;
    }

    @Override
    public int getCount() {
        return labels == null ? 0:labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LabelViewHolder holder;
        if(convertView == null){
            holder = new LabelViewHolder();

            convertView = inflater.inflate(Layout.listitem_stockseconddiagram_labe, null);
            holder.label = convertView.findViewById(ViewResIds.tv_label);
            convertView.setTag(holder);

        }else{
            holder = (LabelViewHolder)convertView.getTag();
        }

        // Unlike the other adapters here, the row is not passed to SkinManager, so its colors come
        // only from the two branches below.
        holder.label.setText(labels[position]);

        //当前被选中的指标使用主题色
        if (position == this.selectedIndex) {
            holder.label.setTextColor(context.getResources().getColor(ColorRes.theme_color));
        }else {
            // Both branches set a color, so a recycled row that was highlighted loses the theme
            // color when it is rebound to another position.
            int colorId = ResourceUtils.getColor2(ColorRes.cor_public_text_indicator);
            holder.label.setTextColor(context.getResources().getColor(colorId));
        }



        return convertView;
    }
}
