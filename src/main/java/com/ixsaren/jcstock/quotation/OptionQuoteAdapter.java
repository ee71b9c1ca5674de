/*
 * Shows an option quote list in which every row is a Map from column index to display string.
 * Index 0 is the name, and each later pair holds a call value (odd index) and a put value (even
 * index). Each RowHolder builds its cells in code from the column count given to the constructor.
 * onBindViewHolder then sets text, visibility, colours, a labelled threshold divider and side
 * backgrounds from the shared mode, expanded, threshold and highlightIndex state. setData swaps
 * rows and triggers a full rebind, but setMode does not. Cell taps reach the listener as a row
 * position and a side, 0 for call and 1 for put.
 */
package com.ixsaren.jcstock.quotation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemOptionBinding;
import app.binding.OptionCallPutCellBinding;
import app.skin.LunaResourceMapper;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.view.recyclerview.ScrollViewHolder;
import com.ixsaren.jcstock.view.recyclerview.TSharpScrollViewLeft;
import com.ixsaren.jcstock.view.recyclerview.TSharpScrollViewRight;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * 期权报价列表的适配器
 *   把每行数据绑定在ViewHolder里的控件上
 */

public class OptionQuoteAdapter extends RecyclerView.Adapter<OptionQuoteAdapter.RowHolder> {

    /**
     * 点击监听
     */
    interface ItemClickListener {
        /**
         * 在行里的一个格子被点击
         * @param row 点击了第几行
         * @param col 0表示点击的是call一侧（包括左侧滚动区的格子），1表示点击的是put一侧
         */
        void onCellClick(int row, int col);
    }

    private final Context context;

    /**
     * Fixed at construction and used to size every holder's arrays. Each row map must therefore
     * supply keys 0 through 2*columnCount.
     */
    private int columnCount = 0;            //有几对Call Put   也就是每个行有几对格子

    /**
     * Null until setData is called, which makes getItemCount report 0.
     */
    private ArrayList<Map<Integer, String>> rows;
    /**
     * A pair column is two 50dp cells plus a 1dp divider, so it stands 101dp tall and 70dp wide.
     */
    private final float cellWidthDp = 70f;  //每个格子的具体尺寸
    private final float rowHeightDp = 50f;

    private int mode = 0;           //  0 == 双列; 1 == 单列(call); 2 == 单列(put)  是展示一列还是两列

    /**
     * Only read in mode 0, where true hides the call cells on the right and shows the call values
     * in the left scroll area instead.
     */
    private boolean expanded = false;
    /**
     * Null or 0 turns off the labelled threshold divider.
     */
    private Double threshold = 0d;
    /**
     * Rows at or before this position get the call background; rows after it get the put
     * background.
     */
    private int highlightIndex = 0;

    /**
     * May be null, in which case taps are ignored.
     */
    ItemClickListener listener;

    private boolean darkSkin = Boolean.TRUE;

    public OptionQuoteAdapter(Context context, int columnCount, ItemClickListener listener) {
        this.context = context;
        this.columnCount = columnCount;
        this.listener = listener;

        // This flag only swaps which colour resource getBackgroundColor hands to the call side and
        // which to the put side.
        this.darkSkin = AppSession.getInstance().getRiseColor();
    }


    /**
     * Returns a colour resource id, not a colour value, which is why callers pass it to
     * setBackgroundResource.
     */
    private int getBackgroundColor(boolean isCall) {
        if(isCall) {
            return LunaResourceMapper.Companion.mapColor(
                    darkSkin? AppResources.ColorRes.cor_option_itm_call_bg : AppResources.ColorRes.cor_option_itm_put_bg);
        } else {
            return LunaResourceMapper.Companion.mapColor(
                    darkSkin? AppResources.ColorRes.cor_option_itm_put_bg : AppResources.ColorRes.cor_option_itm_call_bg);
        }
    }

    /**
     * 一行的ViewHolder：名称格子、右侧滚动区里的表头格子和call put格子对，以及左侧滚动区里的格子
     */
    class RowHolder extends RecyclerView.ViewHolder implements ScrollViewHolder {
        ListItemOptionBinding binding;

        // 0是name；1,2是第1对Call put，以此类推; 奇数是call索引偶数是put索引
        TextView[] labelViews; // 左侧滚动区的格子，每对call put一个
        /**
         * Index 0 is the name; then 1 and 2 are the first pair, 3 and 4 the second, and so on. Odd
         * indexes are the top (call) views and even indexes the bottom (put) views.
         */
        TextView[] valueViews; // 总数是name + 2*column
        View[] dividers;       // 分隔线索引 0处是表头格子里的分隔线

        /**
         * @param binding 格子里要怎么显示，通过它加载
         */
        public RowHolder(@NonNull ListItemOptionBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Clears any children the inflated layout put in both containers, so they hold only
            // the cells built here.
            binding.valuesLeftLayout.removeAllViews();
            binding.valuesLayout.removeAllViews();

            labelViews = new TextView[columnCount];  //每对call put一个格子
            valueViews = new TextView[columnCount * 2 + 1]; //+1 是加上名字那一列
            dividers = new View[columnCount + 1]; //加上表头格子
            valueViews[0] = binding.nameText;

            // 表头格子
            OptionCallPutCellBinding headerPanel = OptionCallPutCellBinding.inflate(LayoutInflater.from(context));
            // Added to valuesLayout before any pair column, so it always sits first on the right.
            headerView = headerPanel.getRoot();

            binding.valuesLayout.addView(headerPanel.getRoot());
            dividers[0] = headerPanel.dividerView;

            // 这一行剩下的列，每个列里有上下两个格子
            for (int i = 1; i <= columnCount * 2; i += 2) {
                LinearLayout layout = new LinearLayout(context);
                layout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(context, cellWidthDp),
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.setGravity(Gravity.CENTER);
                layout.setOrientation(LinearLayout.VERTICAL);

                TextView topView = new TextView(context);   //每个格子里在上下各有一个TextView
                topView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                topView.setTextColor(context.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)));
                topView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(context, cellWidthDp), DensityUtils.dp2px(context, rowHeightDp)));
                topView.setGravity(Gravity.CENTER);

                TextView bottomView = new TextView(context);
                bottomView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                bottomView.setTextColor(context.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)));
                bottomView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(context, cellWidthDp), DensityUtils.dp2px(context, rowHeightDp)));
                bottomView.setGravity(Gravity.CENTER);

                valueViews[i] = topView;
                valueViews[i + 1] = bottomView;
                View divide = new View(context);
                LinearLayout.LayoutParams dascp = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(context, cellWidthDp), DensityUtils.dp2px(context, 1));
                divide.setBackgroundColor(context.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.cor_F3F5FA)));
                divide.setLayoutParams(dascp);
                dividers[i/2 + 1] = divide; //分隔符view不论call put都只有一个，在call下方

                layout.addView(topView);
                layout.addView(divide);
                layout.addView(bottomView);
                binding.valuesLayout.addView(layout);
            }

            // 左侧滚动区的格子，每个格子一个TextView
            for (int i = 0; i < columnCount; i++) {
                LinearLayout layout = new LinearLayout(context);
                layout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(context, cellWidthDp),
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.setGravity(Gravity.CENTER);
                layout.setOrientation(LinearLayout.VERTICAL);

                TextView topView = new TextView(context);
                topView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                topView.setTextColor(context.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)));
                topView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(context, cellWidthDp), DensityUtils.dp2px(context, rowHeightDp)));
                topView.setGravity(Gravity.CENTER);
                labelViews[i] = topView;

                layout.addView(topView);

                // Inserting at position 0 reverses the order on screen. With columnCount 3 the
                // children run labelViews[2], [1], [0] from left to right.
                binding.valuesLeftLayout.addView(layout, 0);
            }

            // Applied again here because onCreateViewHolder already ran it before these cells
            // existed. This pass covers the tree with the added views.
            SkinManager.getInstance().injectSkin(this.binding.getRoot());
        }

        /**
         * Assigned in the constructor; onBindViewHolder toggles it with the mode on every bind.
         */
        View headerView;

        @Override
        public TSharpScrollViewRight getRightScrollView() {
            return binding.scrollRight;
        }

        @Override
        public TSharpScrollViewLeft getLeftScrollView() {
            return binding.scrollLeft;
        }
    }


    /**
     * 右侧格子被点击时通知监听者
     */
    private void onCellClicked(OptionQuoteAdapter.RowHolder row, int col, View view) {
        if (listener != null) {
            // The position is NO_POSITION while the holder is detached or awaiting a layout
            // update, so such taps are dropped.
            int adapterPos = row.getBindingAdapterPosition();
            if (adapterPos != RecyclerView.NO_POSITION) {
                // Example: column 5 gives (5-1)%2 = 0 (call), and column 6 gives (6-1)%2 = 1
                // (put).
                listener.onCellClick(adapterPos, (col - 1) % 2);  //第0列是名称，奇数列(call)得0，偶数列(put)得1
            }
        }
    }

    /**
     * 左侧滚动区的格子被点击时通知监听者，按call一侧处理
     */
    private void onLabelClicked(OptionQuoteAdapter.RowHolder row, View view) {
        if (listener != null) {
            int adapterPos = row.getBindingAdapterPosition();
            if (adapterPos != RecyclerView.NO_POSITION) {
                // Left-area cells only ever show call values, so the side is always 0.
                listener.onCellClick(adapterPos, 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public long getItemId(int position) {
        // 如果position越界，返回NO_ID
        if (rows == null || position < 0 || position >= rows.size()) {
            return RecyclerView.NO_ID;
        }

        //根据内容生成一个稳定 id: mode + 每行第0列的值
        String rowKey = "";
        try {
            rowKey = rows.get(position).get(0);
        } catch (Exception e) {
            // 取不到时按空key处理
        }
        String modeStr = ( this.mode == 1) ? "CALL" : ( this.mode == 2 ? "PUT" : "ALL");
        // Example: mode 1 with key "3.50" hashes "CALL_3.50". A missing key hashes "CALL_".
        String id = modeStr + "_" + (rowKey != null ? rowKey : "");
        CRC32 crc = new CRC32();
        // getBytes uses the platform default charset. CRC32 yields 0..2^32-1, so the returned long
        // is never negative.
        crc.update(id.getBytes());
        return crc.getValue();
    }

    /**
     * 空值显示为占位符
     */
    String formatValue(String value) {
        // Anything StringUtils.isEmpty accepts, including a column the row map lacks, is shown as
        // "--".
        if (StringUtils.isEmpty(value)) {
            return "--";  //显示为占位符
        }
        return value;
    }

    public int getHighlightIndex() {
        // Returns the value last passed to setData, or 0 if it was never called.
        return this.highlightIndex;
    }

    /**
     * 把第index行的数据绑定在holder的控件上
     */
    @Override
    public void onBindViewHolder(@NonNull OptionQuoteAdapter.RowHolder holder, @SuppressLint("RecyclerView") int index) {
        int colIdx = 0;
        // 行里的每个数据这里逐一设置
        for (TextView valueView : holder.valueViews) {
            // The name column (index 0) keeps its visibility and gets no click listener.
            if(colIdx > 0) {
                if (mode == 0) {
                    if(expanded) {
                        // In expanded mode 0 only the put (even) cells stay visible on the right;
                        // the call values move to the left labels.
                        if(colIdx % 2 == 0) {
                            valueView.setVisibility(View.VISIBLE);
                        } else {
                            valueView.setVisibility(View.GONE);
                        }
                        holder.headerView.setVisibility(View.GONE);
                    } else {
                        valueView.setVisibility(View.VISIBLE);
                        holder.headerView.setVisibility(View.VISIBLE);
                    }
                } else if (mode == 1) {  //单列的话，显示CALL
                    if(colIdx % 2 == 1) {
                        valueView.setVisibility(View.VISIBLE);
                    } else {
                        valueView.setVisibility(View.GONE);
                    }
                    holder.headerView.setVisibility(View.GONE);
                } else if (mode == 2) {  //单列的话，显示PUT
                    if(colIdx % 2 == 1) {
                        valueView.setVisibility(View.GONE);
                    } else {
                        valueView.setVisibility(View.VISIBLE);
                    }
                    holder.headerView.setVisibility(View.GONE);
                }
                if (colIdx > 0) {
                    // Copied because the lambda needs an effectively final value. The listener is
                    // replaced on every bind, so a recycled view reports its new column.
                    int finalColIdx = colIdx;

                    //当用户点击具体的每个格子
                    valueView.setOnClickListener(view -> {
                        onCellClicked(holder, finalColIdx, view);
                    });


                }
            }

            // Text is set on every bind for every column, so a recycled holder never keeps old
            // values.
            valueView.setText(formatValue(rows.get(index).get(colIdx))); //每个TextView这里set上具体文字

            // 第5到10列按数值着色：奇数列(call)参照第7列，偶数列(put)参照第8列
            if((colIdx > 4)
                    && (colIdx < 11)) {
                // Columns 5, 7 and 9 colour by the number in column 7; columns 6, 8 and 10 colour
                // by column 8. Text that Float.valueOf cannot parse throws NumberFormatException
                // out of the bind.
                if(colIdx % 2 == 1) {
                    if(StringUtils.isNotEmpty(rows.get(index).get(7))) {
                        valueView.setTextColor(context.getResources().
                                getColor(FormatUtils.getFloatColor(Float.valueOf(rows.get(index).get(7)))));
                    } else {
                        valueView.setTextColor(context.getResources().
                                getColor(AppResources.ColorRes.cor_public_text_suspension));
                    }
                } else {
                    if(StringUtils.isNotEmpty(rows.get(index).get(8))) {
                        valueView.setTextColor(context.getResources().
                                getColor(FormatUtils.getFloatColor(Float.valueOf(rows.get(index).get(8)))));
                    } else {
                        valueView.setTextColor(context.getResources().
                                getColor(AppResources.ColorRes.cor_public_text_suspension));
                    }
                }
            }

            colIdx ++;
        }

        // 按mode设置分隔线可见性
        for (int k = 0; k < holder.dividers.length; k++) {
            if(mode == 0) {  //双列模式才显示中间的分隔符
                // The header's divider (index 0) follows the same rule as the pair dividers.
                holder.dividers[k].setVisibility(View.VISIBLE);
            } else {
                holder.dividers[k].setVisibility(View.GONE);
            }
        }

        // 第0列的值首次达到阈值的那一行，显示带阈值标签的分隔线
        if(threshold != null && threshold != 0 && StringUtils.isNotEmpty(rows.get(index).get(0))) {
            // A labelled line marks the row where column 0 first reaches the threshold coming down
            // the list. Example: threshold 3.0 with column-0 values 2.5, 3.0, 3.5 puts it on row 1
            // only, tagged with 3.0 at scale 3. Row 0 never gets either line.
            if (Double.valueOf(rows.get(index).get(0)) >= threshold && index > 0) {
                if(StringUtils.isNotEmpty(rows.get(index -1).get(0))) {
                    if(Double.valueOf(rows.get(index -1).get(0)) < threshold) {
                        holder.binding.divider.setVisibility(View.VISIBLE);
                        holder.binding.divider.setTag(FormatUtils.formatDoubleWithScale(threshold, 3));
                        holder.binding.divider2.setVisibility(View.GONE);
                    } else {
                        holder.binding.divider.setVisibility(View.GONE);
                        if (index == 0) {
                            holder.binding.divider2.setVisibility(View.GONE);
                        }else {
                            holder.binding.divider2.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    holder.binding.divider.setVisibility(View.GONE);
                    if (index == 0) {
                        holder.binding.divider2.setVisibility(View.GONE);
                    }else {
                        holder.binding.divider2.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                holder.binding.divider.setVisibility(View.GONE);
                if (index == 0) {
                    holder.binding.divider2.setVisibility(View.GONE);
                }else {
                    holder.binding.divider2.setVisibility(View.VISIBLE);
                }
            }
        }else {
            holder.binding.divider.setVisibility(View.GONE);
            if (index == 0) {
                holder.binding.divider2.setVisibility(View.GONE);
            }else {
                holder.binding.divider2.setVisibility(View.VISIBLE);
            }
        }

        // highlightIndex及之前的行用call背景，之后的行用put背景
        if(mode == 0) {  //双列模式
            // Cleared first so a recycled holder drops any put background it had. In unexpanded
            // mode 0 neither side gets a background.
            holder.binding.scrollRight.setBackground(null);
            if(expanded) {
                // Example: with highlightIndex 2, rows 0..2 get the call colour on the left and
                // rows 3 onward get the put colour on the right.
                if(highlightIndex >= index) {
                    holder.binding.scrollLeft.setBackgroundResource(getBackgroundColor(true));
                } else {
                    holder.binding.scrollLeft.setBackground(null);
                }
                if(highlightIndex < index) {
                    holder.binding.scrollRight.setBackgroundResource(getBackgroundColor(false));
                } else {
                    // 复用，所以把right的背景恢复
                    holder.binding.scrollRight.setBackground(null);
                }
            }
        } else if(mode == 1) { //单列模式(call)
            if(highlightIndex >= index) {
                holder.binding.scrollRight.setBackgroundResource(getBackgroundColor(true));
            } else {
                holder.binding.scrollRight.setBackground(null) ;
            }
        } else if(mode == 2){ //单列模式(put)
            if(highlightIndex < index) {
                holder.binding.scrollRight.setBackgroundResource(getBackgroundColor(false));
            } else {
                holder.binding.scrollRight.setBackground(null);
            }
        }

        if(expanded && mode == 0) {  //双列模式
            holder.binding.scrollLeftContainer.setVisibility(View.VISIBLE);
            holder.binding.scrollRightContainer.setVisibility(View.VISIBLE);
            holder.headerView.setVisibility(View.GONE);
            holder.binding.nameText.setPadding(0,0,0,0);
            holder.binding.nameText.setGravity(Gravity.CENTER);
            for (int i = 0; i < holder.labelViews.length; i++) {
                TextView labelView = holder.labelViews[i];
                // The listener is re-attached on each bind, and labels always report the call
                // side.
                labelView.setOnClickListener(label -> onLabelClicked(holder, label));

                // Label i shows call column i*2+1: labels 0, 1, 2 show columns 1, 3, 5.
                labelView.setText(formatValue(rows.get(index).get(i * 2 + 1)));   //左侧格子显示call一侧(奇数列)的数据
                // Labels 2..4 hold columns 5, 7 and 9, so they use the same column-7 rule as the
                // right cells. Here the fallback colour is c0, not the suspension colour.
                if(i >= 2 && i < 5) {
                    if(StringUtils.isNotEmpty(rows.get(index).get(7))) {
                        labelView.setTextColor(context.getResources().
                                getColor(FormatUtils.getFloatColor(Float.valueOf(rows.get(index).get(7)))));
                    } else {
                        labelView.setTextColor(context.getResources().
                                getColor(AppResources.ColorRes.c0));
                    }
                }
            }
        } else {  //单列模式
            // Covers unexpanded mode 0 as well as both single-column modes, so the left area shows
            // only in expanded mode 0.
            holder.binding.scrollLeftContainer.setVisibility(View.GONE);
            holder.binding.scrollRightContainer.setVisibility(View.VISIBLE);
            holder.binding.nameText.setPadding(DensityUtils.dp2px(context, 15),0,0,0);
            holder.binding.nameText.setGravity(Gravity.CENTER_VERTICAL );
        }

        //先绑定数据，再用tag标记一下
        holder.binding.scrollRight.setTag(rows.get(index).get(0)); //tag是每行第0列的值
    }

    /**
     * 创建一行的ViewHolder，行里的控件在RowHolder构造时创建，数据在bind时设置
     */
    @NonNull
    @Override
    public OptionQuoteAdapter.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent, because RecyclerView adds the item view itself.
        ListItemOptionBinding binding = ListItemOptionBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false);
        SkinManager.getInstance().injectSkin(binding.getRoot());
        return new OptionQuoteAdapter.RowHolder(binding);
    }

    /**
     * 接收数据
     * @param data 每个集合里是一行的格子数据，key是column id
     */
    public void setData(ArrayList<Map<Integer, String>> data, Double threshold, int highlightIndex) {
        // A null list is ignored entirely, so the old rows, threshold and highlight index stay in
        // force.
        if (data != null) {
            rows = data;
            this.threshold = threshold;
            this.highlightIndex = highlightIndex;

            // Also the only place here that rebinds, which is how changes from setMode reach the
            // screen.
            notifyDataSetChanged(); // 调用此方法后，整个列表都会重绘
        }
    }

    /**
     * 切换双列单列模式
     * @param mode  0 == 双列; 1 == 单列(call); 2 == 单列(put)  是展示一列还是两列
     * @param expanded 双列模式下是否显示左侧滚动区
     */
    public void setMode(int mode, boolean expanded) {
        // Nothing is notified here. Bound rows keep their old layout until the next setData or
        // rebind, and getItemId results change with the mode.
        this.mode = mode;
        this.expanded = expanded;
    }

}
