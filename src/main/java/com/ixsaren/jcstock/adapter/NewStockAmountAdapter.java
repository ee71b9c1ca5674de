/*
 * Lists the allowed subscription amounts for a new-share application. Each row shows the share
 * count and total cost in HK dollars, and flags when available funds or the margin limit rule the
 * amount out. In loan mode (not a placing, applyMode 1, split quantity present), two header rows
 * split the list: lower amounts are priced with loanFee and higher ones with loanFeeMore.
 * setStockInfo must come before setApplyMode, which reads stockInfo to place the second header and
 * compute the base fee. No setter calls notifyDataSetChanged, so the caller refreshes the list
 * after changing state.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.develop.utils.other.ColorUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.IPO.HKNewStockCountInfo;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StringUtils;
import app.skin.LunaResourceMapper;
import com.zhy.changeskin.SkinManager;

/**
 * 新股认购：认购数量
 */
public class NewStockAmountAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;
    private NewStockBuyInfo stockInfo;
    /**
     * Amount whose row is drawn bold; it is matched by value against each row's share count.
     */
    private Integer selectedAmount;

    /**
     * List position of the second header in loan mode, set by setApplyMode, and -1 otherwise. Rows
     * before it use loanFee, rows after it use loanFeeMore.
     */
    private int selectedIndex = -1;

    /**
     * Available funds; while null, no funds check is made.
     */
    private Double balance;

    private int applyMode;
    private OnAmountSelectedListener listener;
    
    /*手续费*/
    private Double fee;
    public NewStockAmountAdapter(Context context) {
        this.context = context;
    }

    /**
     * Share of the cost that is financed. It is 0.9 when the stock gives no rate, so the
     * applicant's own part is 10%.
     */
    private double getFinancialRatio(){
        if (stockInfo.getFinancialRate() != null)
            return stockInfo.getFinancialRate();
        return 0.9D;
    }

    /**
     * Loan mode requires not a placing (isPlacing null or 0), applyMode 1, and a split quantity to
     * divide the list at. Count, view type, item mapping and click mapping all branch on this.
     */
    private boolean isLoanEnabled() {
        return (stockInfo.getIsPlacing() == null || stockInfo.getIsPlacing().intValue() == 0) && applyMode == 1
            && stockInfo.getPublicSplitQty() != null;
    }

    public void setSelectedAmount(Integer selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    public void setStockInfo(NewStockBuyInfo stockInfo) {
        this.stockInfo = stockInfo;
    }

    @Override
    public int getCount() {
        if (stockInfo == null || stockInfo.getCountList() == null) {
            return 0;
        }

        if (isLoanEnabled()) {
            // 多出两行标题
            return stockInfo.getCountList().size() + 2;
        }

        return stockInfo.getCountList().size();
    }

    @Override
    public Object getItem(int i) {
        if (stockInfo == null || stockInfo.getCountList() == null) {
            return null;
        }

        return stockInfo.getCountList().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * In loan mode, position 0 and selectedIndex are headers. Every other row, and every row
     * outside loan mode, is an item.
     */
    @Override
    public int getItemViewType(int position) {
        if (isLoanEnabled()) {
            if (position == 0 || position == selectedIndex) {
                return TYPE_HEADER;
            } else {
                return TYPE_ITEM;
            }
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                HeaderHolder headerHolder;
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_new_stock_amount_head, null);
                    SkinManager.getInstance().injectSkin(view);

                    headerHolder = new HeaderHolder();
                    headerHolder.title = view.findViewById(AppResources.IdRes.tv_name);

                    view.setTag(headerHolder);
                } else {
                    view = convertView;
                    headerHolder = (HeaderHolder) convertView.getTag();
                }

                // The first header gets the microfinancing title unless selectedIndex is 1,
                // meaning no amount falls below the split quantity. The header at selectedIndex
                // gets the bank-financing title.
                if (position == 0 && selectedIndex != 1) {
                    headerHolder.title.setText(AppResources.StringRes.str_microfinancing_subscription);
                    //微融换购年利率
                    String rate = stockInfo.getIpoBasicInterestRate() != null ? FormatUtils.formatDouble(stockInfo.getIpoBasicInterestRate() * 100, 2) + "%" : "- -";
                    String.format(context.getString(AppResources.StringRes.str_new_stock_amount_header_value_tips),
                            FormatUtils.formatPrice(stockInfo.getLoanFee(), null), rate);
                } else {
                    headerHolder.title.setText(AppResources.StringRes.str_bankfinancing_subscription);
                    //银行融资年利率
                    String rate = stockInfo.getIpoMoreInterestRate() != null ? FormatUtils.formatDouble(stockInfo.getIpoMoreInterestRate() * 100, 2) + "%" : "- -";
                    String.format(context.getString(AppResources.StringRes.str_new_stock_amount_header_value_tips),
                            FormatUtils.formatPrice(stockInfo.getLoanFeeMore(), null), rate);
                }

                break;

            case TYPE_ITEM:
                ItemHolder holder;
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_new_stock_amount, null);
                    SkinManager.getInstance().injectSkin(view);

                    holder = new ItemHolder();
                    holder.amountText = view.findViewById(AppResources.IdRes.tv_new_stock_amount);
                    holder.insufficientText = view.findViewById(AppResources.IdRes.tv_insufficient_funds_available);
                    holder.arrowView = view.findViewById(AppResources.IdRes.iv_right_arrow);
                    holder.divider = view.findViewById(AppResources.IdRes.divide_line);

                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ItemHolder) convertView.getTag();

                }

                double baseFee = this.fee != null ? this.fee.doubleValue() : 0;

                double loanFee = 0D;
                HKNewStockCountInfo info = null;
                // Maps list position to count-list index: one header precedes the rows before
                // selectedIndex, and two precede later rows. With amounts 100, 200, 500, 1000 and
                // split quantity 500, selectedIndex is 3. Positions 1 and 2 then show items 0 and
                // 1 with loanFee, and positions 4 and 5 show items 2 and 3 with loanFeeMore.
                if (isLoanEnabled()) {
                    if (position < selectedIndex) {
                        info = stockInfo.getCountList().get(position - 1);
                        loanFee = stockInfo.getLoanFee() != null ? stockInfo.getLoanFee() : 0D;
                    } else if (position > 1) {
                        info = stockInfo.getCountList().get(position - 2);
                        loanFee = stockInfo.getLoanFeeMore() != null ? stockInfo.getLoanFeeMore() : 0D;
                    } else {
                        info = stockInfo.getCountList().get(position - 1);
                        loanFee = stockInfo.getLoanFeeMore() != null ? stockInfo.getLoanFeeMore() : 0D;
                    }
                } else {
                    info = stockInfo.getCountList().get(position);
                    // Outside loan mode, positions map straight onto the count list and the row
                    // fee is applyfee, unless the base fee already holds it.
                    loanFee = stockInfo.getApplyfee() != null && (applyMode != 2 || (stockInfo.getIsPlacing() != null && stockInfo.getIsPlacing() == 1)) ? stockInfo.getApplyfee() : 0;
                }
                
                // 手续费加上本行对应的费用
                double fee = baseFee + loanFee;
                
                // Uses the count entry's own figure when present. Otherwise it estimates one from
                // the share amount times priceFloor times a fixed factor.
                double figure = info.getFigure() != null ? info.getFigure() : info.getAmount() * stockInfo.getPriceFloor() * 1.010077 ;

                // amount becomes the sum the applicant funds themselves and is compared with the
                // balance below; figure stays the full price used in the label.
                Double amount = figure;
                Double activeBalance = balance;

                Double interest = StringUtils.isBlank(info.getIpoInterest()) ? 0D : Double.valueOf(info.getIpoInterest());
                holder.amountText.setText(String.valueOf(info.getAmount()) + context.getString(AppResources.StringRes.str_stock_amount_unit) + "("
                        + FormatUtils.formatPrice(figure + fee , null) + context.getString(AppResources.StringRes.str_HK_dollar_1) + ")");

                // Financed non-placing rows: the applicant funds only the unfinanced share plus
                // interest, and the label adds interest to the total. With figure 10000, fee 100,
                // interest 20 and the default ratio, amount is 10000 × 0.1 + 20 = 1020. The funds
                // check then compares 1120 with the balance, and the label shows 10120.
                if (applyMode == 1 && (stockInfo.getIsPlacing() == null || stockInfo.getIsPlacing() == 0)) {
                    amount *= (1 - getFinancialRatio()); // 融资
                    amount += interest;//此处引入 融资利息
                    holder.amountText.setText(String.valueOf(info.getAmount()) + context.getString(AppResources.StringRes.str_stock_amount_unit)
                        + "(" + FormatUtils.formatPrice(figure + fee + interest , null) + context.getString(AppResources.StringRes.str_HK_dollar_1) + ")");
                }
                else if (applyMode == 1 && stockInfo.getIsPlacing() == 1){
                    // For placings in applyMode 1 only the unfinanced share counts, with no
                    // interest added.
                    amount *= (1 - getFinancialRatio()); // 融资
                }

                // Insufficient funds takes precedence over the margin limit. Either warning hides
                // the arrow and colours the amount with c1. The last branch restores the arrow and
                // c0, because rows are recycled.
                if (balance != null && (amount + fee > activeBalance)) {
                	holder.insufficientText.setVisibility(View.VISIBLE);
                    // 可用资金不足
                	holder.insufficientText.setText(context.getString(AppResources.StringRes.str_insufficient_funds_available));
                    holder.arrowView.setVisibility(View.GONE);
                    holder.amountText.setTextColor(ColorUtils.getColor2(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c1)));
                } 
                else if (((stockInfo.getIsPlacing() == null || stockInfo.getIsPlacing() == 0) && applyMode == 1 && stockInfo.getMax_apply_amount() != null) && info.getAmount() >= stockInfo.getMax_apply_amount()) {
                	// 融资额度限制
                	holder.insufficientText.setVisibility(View.VISIBLE);
                	holder.insufficientText.setText(context.getString(AppResources.StringRes.str_margin_amount_insufficient));
                    holder.arrowView.setVisibility(View.GONE);
                    holder.amountText.setTextColor(ColorUtils.getColor2(ResourceUtils.resolveColorRes(AppResources.ColorRes.c1)));
                }
                else {
		            holder.insufficientText.setVisibility(View.GONE);
		            holder.arrowView.setVisibility(View.VISIBLE);
		            holder.amountText.setTextColor(ColorUtils.getColor2(ResourceUtils.resolveColorRes(AppResources.ColorRes.c0)));
                }

                // Compares int values, so boxed Integers holding equal amounts match.
                if (selectedAmount != null && selectedAmount.intValue() == info.getAmount().intValue()) {
                    holder.amountText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder.amountText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                // A new listener per bind captures this position. The listener receives the
                // count-list index, by the same mapping as above, and this row's fee (baseFee plus
                // loanFee), not the row total.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (isLoanEnabled()) {
                                if (position == 0 || position == selectedIndex) return;

                                if (position < selectedIndex) {
                                    listener.onAmountSelected(position - 1, fee);
                                } else if (position > 1) {
                                    listener.onAmountSelected(position - 2, fee);
                                } else {
                                    listener.onAmountSelected(position - 1, fee);
                                }
                            } else {
                                listener.onAmountSelected(position, fee);
                            }
                        }

                    }
                });
                // Hides the divider on the row just above the second header and on the last row;
                // with selectedIndex -1, only the last row hides it.
                if((selectedIndex <= 0 || position != selectedIndex -1) &&  (position != getCount() -1)){
                	holder.divider.setVisibility(View.VISIBLE);
                }else{ 
                	holder.divider.setVisibility(View.GONE);
                }
                break;
        }


        return view;
    }

    /**
     * Null is ignored, so an earlier balance stays in force.
     */
    public void setBalance(Double balance) {
        if (balance != null) {
            this.balance = balance;
        }
    }

    public void setListener(OnAmountSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Places the second header one past the first count whose amount reaches publicSplitQty, or at
     * size + 1, after all counts, when none does. It also sets the base fee: the bill handling fee
     * for placings, otherwise eIPOFee plus applyfee in applyMode 2. Reads stockInfo
     * unconditionally, so setStockInfo must be called first.
     */
    public void setApplyMode(int applyMode) {
        this.applyMode = applyMode;

        if (isLoanEnabled() && stockInfo.getCountList() != null) {
            selectedIndex = stockInfo.getCountList().size() + 1;
            for (int i = 0; i < stockInfo.getCountList().size(); i++) {
                HKNewStockCountInfo hkNewStockCountInfo = stockInfo.getCountList().get(i);
                if (hkNewStockCountInfo.getAmount() >= stockInfo.getPublicSplitQty()) {
                    selectedIndex = i + 1;
                    break;
                }
            }
        } else {
            selectedIndex = -1;
        }
        
        if(stockInfo.getIsPlacing() != null && stockInfo.getIsPlacing() == 1 ){
        	this.fee = stockInfo.getBillHandlingFee() != null ? stockInfo.getBillHandlingFee().doubleValue() : 0;
        }else{
	        this.fee = (applyMode == 2 && stockInfo.getApplyfee() != null ? stockInfo.getApplyfee() : 0)
	        		+ (stockInfo.geteIPOFee() != null ? stockInfo.geteIPOFee() : 0);
        }
    }

    class ItemHolder {

        public TextView amountText;
        
        public TextView insufficientText;
        
        public ImageView arrowView;
        /*分割线*/
        public View divider;

    }

    class HeaderHolder {

        public TextView title;

        public TextView subtitle;

        public TextView value;

    }

    /**
     * Called with an index into the stock's count list and the fee of the tapped row.
     */
    public interface OnAmountSelectedListener {
        void onAmountSelected(int position, double cost);
    }
}
