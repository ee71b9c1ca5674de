/*
 * Supplies the rows for a list of trade types. Each row is one text view whose alignment comes
 * from a code given to the constructor, and whose colour marks one selected position. Callers swap
 * the data with setTradeTypes and move the highlight with setSelectedPosition. Both only assign a
 * field, so the owning list must still be told to redraw, for example with notifyDataSetChanged.
 */
package com.ixsaren.jcstock.hktrade.trade.conditional;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.TradeType;
import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.language.LanguageLocal;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class TradeTypeAdapter extends BaseAdapter {

    private String tag = TradeTypeAdapter.class.getSimpleName();

    private LayoutInflater inflater;
    private Context context;
    List<TradeType> tradeTypes;
    /**
     * Alignment codes: 1 is left, 2 is right, and 3 is centred with the pop-text skin colour. Any
     * other value keeps the gravity and colour from the row layout.
     */
    private int alignment = 1;

    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public TradeTypeAdapter(Context context, List<TradeType> tradeTypes, int alignment) {
        this.context = context;
        this.tradeTypes = tradeTypes;
        this.inflater = LayoutInflater.from(context);
        this.alignment = alignment;
    }

    @Override
    public TradeType getItem(int i) {
        return tradeTypes.get(i);
    }


    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it is not stable when the list changes.
        return i;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setTradeTypes(List<TradeType> tradeTypes) {
        this.tradeTypes = tradeTypes;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return tradeTypes == null ? 0 : tradeTypes.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // Gravity and base text colour are set only here, when a row is first inflated. A recycled
        // view keeps the styling it was created with; the selection highlight is applied per row.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(AppResources.LayoutRes.listitem_conditional_type, null, false);

            // The skin is injected before the colour is read at the holder step, so defaultColors
            // holds the skinned colour rather than the raw layout colour.
            SkinManager.getInstance().injectSkin(view);
            holder.textView = view.findViewById(AppResources.IdRes.tv_content);

            // The cast requires the text view's parent in the row layout to be a LinearLayout; any
            // other parent throws ClassCastException.
            LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams) holder.textView.getLayoutParams();

            if (alignment == 1) {
                holder.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                pm.gravity = (Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (alignment == 2) {
                holder.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                pm.gravity = (Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (alignment == 3) {
                holder.textView.setGravity(Gravity.CENTER);
                pm.gravity = Gravity.CENTER;
                holder.textView.setTextColor(context.getResources().getColor(ResourceUtils.getSkinColorRes(AppResources.ColorRes.cor_pop_text)));
            }

            // Read after the alignment branch, so a code-3 row goes back to the pop-text colour,
            // not the layout colour, when it is deselected.
            holder.defaultColors = holder.textView.getTextColors();
            holder.textView.setLayoutParams(pm);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The colour is set on every bind because a recycled view may still carry another row's
        // highlight.
        if (selectedPosition == i) {
            holder.textView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_EE2F21));
        } else {
            holder.textView.setTextColor(holder.defaultColors);
        }

        // When StringUtils.contains matches this literal against the item's condition key, a tip
        // string is appended to the label in every language except US English.
        if (StringUtils.contains("StopProfitStopLossLimitOrder", tradeTypes.get(i).getCondition_key()) &&
                MultiLanguageUtil.getLanguage() != LanguageLocal.LANGUAGE_EN_US) {
            holder.textView.setText(tradeTypes.get(i).getValue() + context.getString(AppResources.StringRes.str_StopProfitStopLossLimitOrder_tip));
        } else {
            holder.textView.setText(tradeTypes.get(i).getValue());
        }

        return view;
    }

    public final class ViewHolder {
        public ImageView imageView;
        public TextView textView;
        public ColorStateList defaultColors;
    }

}
