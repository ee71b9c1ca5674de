/*
 * A RecyclerView adapter that lists IPO allotment results. Each row shows the name, code and
 * exchange, plus a formatted hit-quantity line whose number is coloured by buildHitText. setData
 * only stores the list and does not notify, so the display changes only when a notify method runs
 * afterwards. The useButtonColor flag, fixed in the constructor, picks which of two colours
 * highlights the number.
 */
package com.ixsaren.jcstock.ipo;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo;

import java.util.List;

public class IpoResultAdapter extends RecyclerView.Adapter {

    private final Context context;
    private List<NewStockHitInfo> hits;
    //为true时中签数量使用按钮背景色，否则使用高亮红色
    private boolean useButtonColor;

    public IpoResultAdapter(Context context, boolean useButtonColor) {
        this.context = context;
        this.useButtonColor = useButtonColor;
    }

    /**
     * Turns the quantity into text, with null becoming "--". It fills the format template and
     * colours the first occurrence of that text. Example: 200 gives "200", and the span runs from
     * value.indexOf("200") for three characters.
     */
    private SpannableString buildHitText(Integer hitQty) {
        String hit = "--";
        if (hitQty != null) {
            hit = String.valueOf(hitQty.intValue());
        }

        // The template's placeholder receives the already formatted string.
        String value = String.format(context.getString(AppResources.StringRes.str_ipo_result_hit_qty_status), hit);
        SpannableString sp = new SpannableString(value);
        if (useButtonColor) {
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppResources.ColorRes.cor_share_btn_bg)), value.indexOf(hit), value.indexOf(hit) + hit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppResources.ColorRes.cor_share_highlight_red)), value.indexOf(hit), value.indexOf(hit) + hit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    public void setData(List<NewStockHitInfo> hits) {
        this.hits = hits;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData is given a non-null list.
        return hits == null ? 0 : hits.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows of any other holder type are left unbound.
        if (holder instanceof HitResultViewHolder) {
            HitResultViewHolder viewHolder = (HitResultViewHolder) holder;
            NewStockHitInfo info = hits.get(position);
            viewHolder.nameView.setText(info.getName());
            viewHolder.codeView.setText(info.getCode());
            viewHolder.exchangeView.setText(info.getExchange());
            viewHolder.hitView.setText(buildHitText(info.getHitQty()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching it, so RecyclerView gets layout params and
        // adds the view itself.
        View view = LayoutInflater.from(context).inflate(AppResources.Layout.item_ipo_result, parent, false);
        return new HitResultViewHolder(view);
    }

    /**
     * Holds the four text views of a row, looked up once when the holder is created.
     */
    private static class HitResultViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, codeView, exchangeView, hitView;

        public HitResultViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(AppResources.ViewResIds.tv_name);
            codeView = itemView.findViewById(AppResources.ViewResIds.tv_stock_code);
            exchangeView = itemView.findViewById(AppResources.ViewResIds.market_tip);
            hitView = itemView.findViewById(AppResources.ViewResIds.tv_amount);
        }
    }
}
