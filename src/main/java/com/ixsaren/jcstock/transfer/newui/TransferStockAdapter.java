/*
 * Lists the stocks picked for transfer, one row per StockItem showing code, exchange suffix, name
 * and an amount field. In editable mode each row gets a delete button wired to a confirmation and
 * a text watcher that writes every amount edit back to the item and to TransferState. In read-only
 * mode the delete button is hidden and the amount field disabled. The list comes from
 * setStockItems or setStockItemsEditable and is kept by reference, so a delete also removes the
 * item from the caller's list. Rows are recycled, so each bind swaps out the watcher left by the
 * previous one before adding its own.
 */
package com.ixsaren.jcstock.transfer.newui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.StockItem;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.transfer.TransferState;
import com.ixsaren.jcstock.view.CommonDialog;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class TransferStockAdapter extends BaseAdapter  {
    private final Context context;

    /**
     * Null until a list is set; getCount then reports 0.
     */
    private List<StockItem> stockItems;

    /**
     * Starts true; setStockItems keeps whatever value was last set.
     */
    private boolean editable = true;

    private OnStockChangeListener listener;

    public String getPageName() {
        return "转入股票";
    }


    /**
     * Checks Shanghai, Shenzhen, Hong Kong and US in that order through AppSession; null gives "",
     * and an exchange none of them match is returned as is, so "XYZ" gives "XYZ".
     */
    String getExchangeSuffix(String exchange){
        if(exchange ==null){
            return "";
        }
        if(AppSession.isSeshCode(exchange)){
            return ".SH";
        }else if(AppSession.isSeszCode(exchange)){
            return ".SZ";
        }else if(AppSession.isHkCode(exchange)){
            return ".HK";
        }else if(AppSession.isUsCode(exchange)){
            return ".US";
        }
        return exchange;
    }

    public TransferStockAdapter(Context context) {
        this.context = context;

    }

    /**
     * 确认删除，并删除确认界面
     */
    private void confirmDelete(StockItem b,View v){
        StatUtils.reportBatch(getPageName(), null, "删除股票按钮");
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(context.getString(R.string.str_del_comfirm));
        dialog.setContentText(context.getString(R.string.str_del_broke));
        dialog.setOkButton(context.getString(R.string.str_st_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing from both keeps the shared state and the shown rows in step;
                // List.remove(Object) drops the first element equal to b.
                TransferState.getInstance(context).removeStock(b);
                stockItems.remove(b);
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        dialog.setCancelButton(context.getString(R.string.str_st_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }



    /**
     * 设置股票列表，保持当前的可编辑状态
     */
    public void setStockItems(List<StockItem> stockItems) {
        setStockItemsEditable(stockItems, editable);
    }

    @Override public int getCount() {
        return stockItems == null ? 0 : stockItems.size();
    }

    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder = null;
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            // Inflated with no parent, so the row root's XML layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_st_second_list_item_new, null);

            itemViewHolder.title = convertView.findViewById(R.id.tv_line1_value);
            itemViewHolder.amount = convertView.findViewById(R.id.tv_line2_value);
            itemViewHolder.removeButton = convertView.findViewById(R.id.iv_right_top);
            itemViewHolder.resetButton = convertView.findViewById(R.id.iv_reset);
            convertView.setTag(itemViewHolder);

        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        // Runs on every bind, recycled rows included, so the skin always matches the current
        // theme.
        SkinManager.getInstance().injectSkin(convertView);

        final StockItem stockItem = stockItems.get(position);
        itemViewHolder.title.setText(stockItem.getCode() +getExchangeSuffix(stockItem.getExchange()) + "("+ stockItem.getName() + ")");
        // The tag is set before setText because the previous bind's watcher is still attached at
        // that point; it then writes this row's own amount back to this item instead of onto the
        // stock bound before.
        itemViewHolder.amount.setTag(stockItem);
        itemViewHolder.amount.setText(stockItem.getAmount());
        // Hidden on each bind; the touch listener below shows it again when the field has text.
        itemViewHolder.resetButton.setVisibility(View.GONE);


        if(editable) {
            itemViewHolder.removeButton.setVisibility(View.VISIBLE);
            itemViewHolder.amount.setEnabled(true);
            itemViewHolder.removeButton.setOnClickListener(v -> confirmDelete(stockItem, v));

            itemViewHolder.amount.clearFocus();

            final ItemViewHolder boundHolder = itemViewHolder;

            // Without this, each rebind of a recycled view would add one more watcher, and a
            // single edit would call updateStock once per watcher.
            if (itemViewHolder.amountWatcher != null) {
                itemViewHolder.amount.removeTextChangedListener(itemViewHolder.amountWatcher);
            }
            itemViewHolder.amountWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    StockItem editingItem = (StockItem) boundHolder.amount.getTag();
                    // The amount is stored trimmed, so " 100 " is saved as "100".
                    editingItem.setAmount("" + s.toString().trim());
                    TransferState.getInstance(context).updateStock(editingItem);
                }
            };
            itemViewHolder.amount.addTextChangedListener(itemViewHolder.amountWatcher);


            itemViewHolder.resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text fires the watcher, which stores an empty amount and
                    // updates TransferState.
                    boundHolder.amount.setText("");
                }
            });

            itemViewHolder.amount.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Shows reset only when the field already has text; returning false lets the
                    // EditText still handle the touch for focus and cursor.
                    if(boundHolder.amount.getText() != null && boundHolder.amount.getText().length() >0){
                        boundHolder.resetButton.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });
        } else {
            itemViewHolder.removeButton.setVisibility(View.GONE);
            itemViewHolder.amount.setEnabled(false);
        }


        return convertView;
    }

    /**
     * A null list is ignored entirely, and the editable flag is then left unchanged too.
     */
    public void setStockItemsEditable(List<StockItem> stockItems, boolean editable) {
        if (stockItems != null) {
            this.editable = editable;
            this.stockItems = stockItems;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one row's views plus the watcher attached to its amount field, so a later bind can
     * remove it.
     */
    static class ItemViewHolder {
        TextView title;
        EditText amount;
        View removeButton;
        View resetButton;
        TextWatcher amountWatcher;
    }

    public void setListener(OnStockChangeListener listener) {
        this.listener = listener;
    }


    public interface OnStockChangeListener {
        void onStockChanged();
    }
}
