/*
 * Shows a list of currency conversion records as one vertical section of a vlayout
 * DelegateAdapter. The constructor loads the status label array and the bottom gap. setRecords
 * swaps the list and rebinds every row. onBindViewHolder turns each ConversionRecordInfo into a
 * title, a coloured status, in and out amounts, a rate line and the apply time, and
 * onBindViewHolderWithOffset then sets the row padding. The adapter is itself the click listener
 * for every row, and it reads the row position from the tapped view's tag: cancel goes to the
 * presenter's onRecordSelected, and warning opens a popup with the record's comment.
 */
package com.ixsaren.jcstock.module.orders.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.base.develop.utils.other.DateStyle;
import com.android.base.develop.utils.other.DateUtils;
import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.exchange.ConversionRecordInfo;
import com.ixsaren.jcstock.common.FormatUtils;
import app.skin.ViewUtils;
import com.ixsaren.jcstock.ui.currencyexchange.ExchangeRecordsContract;
import com.ixsaren.jcstock.view.passwordview.PasswordViewUtils;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One adapter instance listens for clicks on every row, so onClick tells rows apart only by view
 * id and the position tag set during binding.
 */
public class ExchangeRecordsAdapter extends DelegateAdapter.Adapter<ExchangeRecordsAdapter.ExchangeRecordViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Receives the record whose cancel button was tapped.
     */
    private ExchangeRecordsContract.ExchangeRecordsPresenter callback;
    /**
     * Holds whatever list setRecords was given, by reference, and may be null after
     * setRecords(null).
     */
    private List<ConversionRecordInfo> records;
    /**
     * topSpacing stays 0, and bottomSpacing is added only under the last row.
     */
    private int topSpacing, bottomSpacing;
    /**
     * Read as status minus 101, so the array needs at least five entries for statuses 101 to 105.
     */
    private String[] statusTexts;

    public ExchangeRecordsAdapter(Context context, ExchangeRecordsContract.ExchangeRecordsPresenter callback) {
        this.context = context;
        this.callback = callback;

        //默认初始化一个空的集合
        records = new ArrayList<>();

        // Loaded once here; a resource change after construction is not picked up.
        statusTexts = context.getResources().getStringArray(R.array.array_currency_status);

        //item视图统一设置间距为0，通过onBindViewHolderWithOffset(...)设置上下间距
        this.topSpacing = 0;

        //底部上下间隔
        this.bottomSpacing = (int) ResourceUtils.getDimension2(R.dimen.common_interval_bottom);
    }

    /**
     * Returns the "- -" placeholder when the text is null or empty, and the text itself otherwise.
     */
    private String valueOrDash(String text) {
        return TextUtils.isEmpty(text) ? "- -" : text;
    }

    /**
     * 状态码101~105依次对应状态文案数组
     */
    private String statusText(Integer status) {
        if (status == null) {
            return "- -";
        }

        // Checks statuses 101 to 105 in order; for example, status 103 matches at i = 2 and
        // returns statusTexts[2], while 100 or 106 falls through to the dash.
        for (int i = 0; i < 5; i++) {
            if ((i + 101) == status.intValue()) {
                return statusTexts[i];
            }
        }
        return "- -";
    }

    /**
     * Only exact, case-sensitive HKD, USD and CNH get localized names, so "hkd" or "EUR" shows the
     * dash.
     */
    private String currencyName(String currencyCode) {
        if (TextUtils.isEmpty(currencyCode)) {
            return "- -";
        } else {
            if (TextUtils.equals(currencyCode, "HKD")) {
                return context.getString(R.string.str_HK_dollar);
            } else if (TextUtils.equals(currencyCode, "USD")) {
                return context.getString(R.string.str_us_dollor);
            } else if (TextUtils.equals(currencyCode, "CNH")) {
                return context.getString(R.string.str_RMB);
            }
            return "- -";
        }
    }

    @Override
    public int getItemCount() {
        // The null check covers setRecords(null), so no row is bound and onClick's bounds check
        // fails.
        return records == null ? 0 : records.size();
    }

    @Override
    protected void onBindViewHolderWithOffset(ExchangeRecordViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);

        //holder = position 0
        if (offsetTotal == 0 && getItemCount() != 1) {
            holder.rootView.setPadding(holder.rootView.getPaddingLeft(), topSpacing,
                    holder.rootView.getPaddingRight(), 0);
        } else {
            if (position == getItemCount() - 1) {//最后一条
                holder.rootView.setPadding(holder.rootView.getPaddingLeft(), topSpacing,
                        holder.rootView.getPaddingRight(), bottomSpacing);
            } else {
                holder.rootView.setPadding(holder.rootView.getPaddingLeft(), topSpacing,
                        holder.rootView.getPaddingRight(), 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Tags hold the position from the last bind, and the bounds check skips taps that point
        // past a list that has since shrunk.
        if (view.getId() == R.id.tv_cancel_order) {
            int position = (int) view.getTag();
            if (position < getItemCount()) {
                callback.onRecordSelected(records.get(position));
            }
        } else if (view.getId() == R.id.btn_warning) {
            int position = (int) view.getTag();
            if (position < getItemCount()) {
                // This listener is attached only when the status is 104 and the comment is
                // non-empty, so a comment exists at bind time.
                DialogHelper2.showBankTipsPopup(records.get(position).getComment(), view);
            }
        }
    }

    /**
     * 创建LayoutHelper,控制组件布局
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper stacks the rows in one vertical column.
        return new LinearLayoutHelper();
    }

    @Override
    public ExchangeRecordViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        return new ExchangeRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_exchange_fragment_records, parent, false));
    }

    @Override
    public void onBindViewHolder(ExchangeRecordViewHolder holder, int position) {
        ConversionRecordInfo information = records.get(position);

        // Both currency codes must be present for a title. An unknown code still shows the dash
        // inside it, for example "- -" plus the exchange word plus the Hong Kong dollar name for
        // EUR→HKD.
        if (TextUtils.isEmpty(information.getOutCcy()) || TextUtils.isEmpty(information.getInCcy())) {
            holder.titleView.setText("- -");
        } else {
            holder.titleView.setText(currencyName(information.getOutCcy()) + context.getString(R.string.str_exchange) + currencyName(information.getInCcy()));
        }

        holder.statusView.setText(statusText(information.getStatus()));

        //字体颜色
        int statusColor = 0;
        if (information.getStatus() != null) {
            if (information.getStatus() == 101 || information.getStatus() == 103) {
                statusColor = context.getResources().getColor(R.color.cor_public_equal);
            } else if (information.getStatus() == 102) {
                statusColor = context.getResources().getColor(R.color.cor_public_fall);
            } else {
                statusColor = context.getResources().getColor(R.color.cor_public_text_assist);
            }
        }
        holder.statusView.setTextColor(statusColor);

        holder.inDirectionLabel.setText(String.format(context.getString(R.string.str_exchange_direction_in),
                currencyName(information.getInCcy())));

        // Statuses 102 and 103 show getInMoneyReal and every other status shows getInMoney. The
        // out amount below follows the same rule.
        if (information.getStatus() != null && (information.getStatus() == 102 || information.getStatus() == 103)) {
            holder.inAmountView.setText(FormatUtils.formatPrice(information.getInMoneyReal(), null) + " " + currencyName(information.getInCcy()));
        } else {
            holder.inAmountView.setText(FormatUtils.formatPrice(information.getInMoney(), null) + " " + currencyName(information.getInCcy()));
        }

        holder.outDirectionLabel.setText(String.format(context.getString(R.string.str_exchange_direction_out),
                currencyName(information.getOutCcy())));

        if (information.getStatus() != null && (information.getStatus() == 102 || information.getStatus() == 103)) {
            holder.outAmountView.setText(FormatUtils.formatPrice(information.getOutMoneyReal(), null) + " " + currencyName(information.getOutCcy()));
        } else {
            holder.outAmountView.setText(FormatUtils.formatPrice(information.getOutMoney(), null) + " " + currencyName(information.getOutCcy()));
        }

        String rateText;
        // Side "2" writes the rate per unit of the in currency, for example "7.8 HK dollar = 1 US
        // dollar" for HKD out and USD in. Any other side writes "1 <out> = <rate> <in>".
        if (TextUtils.equals(information.getSide(), "2")) {
            rateText = information.getRate() +
                    " " + currencyName(information.getOutCcy()) +
                    " = 1 " + currencyName(information.getInCcy());
        } else {
            rateText = "1 " + currencyName(information.getOutCcy()) +
                    " = " + information.getRate() +
                    " " + currencyName(information.getInCcy());
        }

        holder.rateView.setText(rateText);

        // The rate tip and the cancel button appear only for status 101. Both branches set
        // visibility because holders are reused.
        if (information.getStatus() != null && information.getStatus() == 101) {
            holder.rateTipsView.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.VISIBLE);
        } else {
            holder.rateTipsView.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
        }

        // A missing apply time is written back into the record as 0, so the row shows the epoch in
        // the device's time zone.
        if (information.getApplyTime() == null) {
            information.setApplyTime(0l);
        }

        holder.rateTimeView.setText(DateUtils.format(new Date(information.getApplyTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));

        // The warning icon shows, and becomes clickable, only for status 104 with a comment.
        // Otherwise its listener is cleared.
        if (information.getStatus() != null && information.getStatus() == 104 && !TextUtils.isEmpty(information.getComment())) {
            holder.warningButton.setVisibility(View.VISIBLE);
            holder.warningButton.setOnClickListener(this);
        } else {
            holder.warningButton.setVisibility(View.GONE);
            holder.warningButton.setOnClickListener(null);
        }

        // Tags are refreshed on each bind, and setRecords' notifyDataSetChanged rebinds every row,
        // so they match the current list.
        holder.warningButton.setTag(position);
        holder.cancelButton.setTag(position);

        // A new rounded stroke background is built on every bind. The 3 dp value is converted to
        // pixels, and both colour arguments use the same colour as the text for statuses 101 and
        // 103.
        holder.cancelButton.setBackgroundDrawable(ViewUtils.createRoundedStrokeDrawable(2, PasswordViewUtils.dipToPx(context, 3),
                com.ixsaren.jcstock.common.ResourceUtils.getColor(context, R.color.cor_public_equal), com.ixsaren.jcstock.common.ResourceUtils.getColor(context, R.color.cor_public_equal)));

        // Set even while the button is gone; a gone view gets no taps.
        holder.cancelButton.setOnClickListener(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one layout, so there is a single view type.
        return 0;
    }

    /**
     * Keeps the caller's list, not a copy; later changes to it show only after another notify.
     */
    public void setRecords(List<ConversionRecordInfo> records) {
        this.records = records;
        //刷新页面
        notifyDataSetChanged();
    }

    /**
     * ViewHolder和item组件绑定布局
     */
    class ExchangeRecordViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView cancelButton;
        TextView titleView;
        TextView statusView;
        TextView inDirectionLabel;
        TextView inAmountView;
        TextView outDirectionLabel;
        TextView outAmountView;
        TextView rateView;
        TextView rateTimeView;
        TextView rateTipsView;
        ImageView warningButton;

        /**
         * Looks up every child view once per inflated row, so binding needs no further
         * findViewById calls.
         */
        public ExchangeRecordViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            cancelButton = (TextView) itemView.findViewById(R.id.tv_cancel_order);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            inDirectionLabel = (TextView) itemView.findViewById(R.id.exchange_in);
            inAmountView = (TextView) itemView.findViewById(R.id.exchange_in_values);
            outDirectionLabel = (TextView) itemView.findViewById(R.id.exchange_out);
            outAmountView = (TextView) itemView.findViewById(R.id.exchange_out_values);
            rateView = (TextView) itemView.findViewById(R.id.exchange_rate_values);
            rateTipsView = (TextView) itemView.findViewById(R.id.exchange_rate_tips);
            rateTimeView = (TextView) itemView.findViewById(R.id.exchange_rate_time);
            warningButton = (ImageView) itemView.findViewById(R.id.btn_warning);

            // Applies the current skin through SkinManager to the newly inflated row.
            SkinManager.getInstance().injectSkin(itemView);
        }
    }
}
