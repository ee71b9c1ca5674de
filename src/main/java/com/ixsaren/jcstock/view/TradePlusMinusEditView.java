/*
 * Numeric input field with minus and plus buttons for trade order values: share quantity, price,
 * ratio, odd-lot quantity, minimum price change and crypto quantity. setType stores a ContentType
 * and an optional MarketBean. applyInputConfig uses them to set the keyboard type, decimal filter,
 * hint and maximum length, and the buttons use them to pick a step routine. Each step routine
 * parses the current text, adds or subtracts a type-specific step, keeps the result at zero or
 * above, and writes it back with the caret at the end. Text changes go to an optional
 * ChangeListener, and showError floats a wrapping bubble above the field until the view is
 * detached.
 */
package com.ixsaren.jcstock.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.common.AccountTypeChecker;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DecimalInputFilter;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.zhy.changeskin.SkinManager;
import orderdisplay.OrderDisplayUtils;

import java.math.BigDecimal;

/**
 * 带加减按钮的输入框（可适用大部分数字）
 */
public class TradePlusMinusEditView extends ConstraintLayout {


   /**
    * Selects both the input configuration in applyInputConfig and the step routine the plus and
    * minus buttons run; all six values have their own branch in the click handlers.
    */
   public  enum ContentType{
           //股票数量
       SHARE_AMOUNT,// 股数输入框
       //价格
       PRICE,
       //股权激励参与比例
       RATIO,
       //零股下单数量
       ODD_AMOUNT,
       //最小价格跳动
        MIN_CHANGE_PRICE,
       //加密货币下单数量
       CRYPRO_AMOUNT
    }

    /**
     * The field that holds the value; every step routine reads from it and writes back to it.
     */
    private EditText editText;


    private View minusView;


    private View plusView;
    /** 气泡 浮动布局 */
    private PopupWindow errorPopup;
    private View errorBubbleView;
    private TextView errorTextView;
    /**
     * Null until setType is called; while it is null the buttons fall back to stepInteger and
     * applyInputConfig is not run.
     */
    private ContentType contentType;
    /**
     * Market data used for lot sizes, price steps, crypto limits and formatting; many routines
     * switch to a simpler fixed-step path or return early when it is null.
     */
    private MarketBean marketBean;
    /**
     * Optional; it is replaced on every setType call, so the two-argument overload removes any
     * listener set earlier.
     */
    private ChangeListener changeListener;
    /** 控件是否可输。
     * 在市价委托时不允许用户输入 (为true时可以输入,false不可输入)*/
    private volatile boolean inputEnabled = true;

    public TradePlusMinusEditView(Context context) {
        this(context, null);
    }
    private Context context;
    public TradePlusMinusEditView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

   /**
    * Fixed steps: 0.01 for ratio and for price without market data, and 0.1, 0.01 or 0.001 for US
    * odd-lot quantities depending on the decimals already typed.
    */
   private static final BigDecimal STEP_HUNDREDTH=new BigDecimal("0.01");
   private static final BigDecimal STEP_THOUSANDTH=new BigDecimal("0.001");
   private static final BigDecimal STEP_TENTH=new BigDecimal("0.1");
    /**
     * Callbacks carry getId() of the reporting view, so one listener can tell several instances
     * apart.
     */
    public interface ChangeListener {
        /**
         * @param changeAll 为MIN_CHANGE_PRICE类型时为true
         * @param numberStep 当前的最小变化价格，例如"0.001"
         * */
        void setMinChangeUnit(int id, boolean changeAll, String numberStep);


        /**edittext内容发生改变*/
        void setTextChanged(int id);
    }

    /**
     * Inflates the layout into this ConstraintLayout, applies the skin to it, and connects the
     * text watcher and the two button handlers; it runs once from the constructor.
     */
    void initView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(AppResources.LayoutRes.layout_trade_plus_minus_editview, this);
        SkinManager.getInstance().injectSkin(view);
        plusView=view.findViewById(AppResources.IdRes.tv_plus);
        minusView=view.findViewById(AppResources.IdRes.tv_minus);
        editText=view.findViewById(AppResources.IdRes.edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText calls made by the step routines, so
                // the listener gets a fresh price step computed from the current input each time.
                if (changeListener != null) {
                    changeListener.setMinChangeUnit(getId(), false, getPriceStep(true));
                    changeListener.setTextChanged(getId());
                }
            }
        });
        plusView.setOnClickListener(this::onPlusClick);
        minusView.setOnClickListener(this::onMinusClick);

    }



    /**
     * Entering market mode blocks the buttons for every type, but only a PRICE field is emptied,
     * given the market-price hint and disabled. Leaving the mode re-enables the field and clears
     * any hint, including one set by applyInputConfig.
     */
    public void setMarketPriceMode(Boolean marketPriceMode){
        if(marketPriceMode){
            inputEnabled=false;
            if(contentType==ContentType.PRICE) {
                editText.setText("");
                editText.setHint(AppResources.StringRes.str_market_price);
                editText.setEnabled(false);
                editText.setFocusable(false);
            }

        }else{
            inputEnabled=true;
            editText.setHint("");
            editText.setEnabled(true);
            editText.setFocusable(true);
        }

    }

    /**
     * 设置控件是否可输。
     * (为true时可以输入,false不可输入)
     * */
    public void setInputEnabled(Boolean inputEnabled){
         // Keeps inputEnabled in step with the EditText state, because the click handlers check
         // only the flag.
         if(!inputEnabled){
             this.inputEnabled=false;
             editText.setEnabled(false);
             editText.setFocusable(false);
         }else{
             this.inputEnabled=true;
             editText.setEnabled(true);
             editText.setFocusable(true);
         }

    }


    public void setType(ContentType type, MarketBean marketBean){
        setType(type, marketBean, null);
    }

    /**
     * Filters are cleared first so that a DecimalInputFilter left from an earlier type does not
     * stay when the new configuration sets none. The type is also saved as the EditText tag.
     */
    public void setType(ContentType type, MarketBean marketBean, ChangeListener changeListener){
        contentType =type;
        this.marketBean=marketBean;
        this.changeListener=changeListener;
        editText.setFilters(new InputFilter[]{});
        editText.setTag(type);
        applyInputConfig();
    }

    public EditText getEditText(){

        return editText;

    }
    /**
     * Returns 0.0 for empty or unparseable text; text with a thousands separator such as "1,200"
     * fails Double.parseDouble and also gives 0.0. The result feeds getPriceStep.
     */
    Double getPrice() {
        try {
            if(editText.getText()==null){
                return 0.0;
            }
            String priceStr = editText.getText().toString().trim();
            if (TextUtils.isEmpty(priceStr)) {
                return 0.0;
            }
            return Double.parseDouble(priceStr);
        } catch (NumberFormatException e) {
            return 0.0;
        }

    }

    public String getText(){
        return editText.getText().toString();

    }

    /**
     * Hint is drawn at a fixed 12sp whatever the text size; the span covers the whole string.
     */
    public void setHint(String hint) {
        SpannableString sHint = new SpannableString(hint);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true); //设置字体大小 true表示单位是sp
        sHint.setSpan(ass, 0, sHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(sHint);
    }


    /**
     * Formats by type: PRICE uses market formatting, or 2 decimals without a MarketBean;
     * SHARE_AMOUNT truncates, so 12.7 becomes "12"; odd-lot and crypto amounts drop trailing
     * zeros, so 0.500 becomes "0.5"; RATIO and MIN_CHANGE_PRICE use two decimals. A null value
     * empties the field.
     */
    public void setText(Double value) {
       if(value !=null && marketBean !=null){
           LogUtil.error("setText", "code="+ marketBean.getCode()+"|price="+ value.toString());
       }
        if(value !=null) {
            if (contentType==ContentType.PRICE){
                if(marketBean ==null) {
                    StockViewUtils.setText(editText, FormatUtils.formatDoubleWithScale(value,2));
                }else{
                    StockViewUtils.setText(editText, FormatUtils.formatPriceByMarket(value, marketBean));
                }
                // Sends the default price step right away, even though the text watcher also
                // reports one after the text changes.
                if(changeListener != null){
                    changeListener.setMinChangeUnit(getId(), false,getPriceStep(true));//设置默认的最小改单单位
                }
            } else if (contentType== ContentType.SHARE_AMOUNT){
                StockViewUtils.setText(editText, String.valueOf(value.longValue()));
            } else if (contentType== ContentType.ODD_AMOUNT){
                StockViewUtils.setText(editText, BigDecimal.valueOf(value).stripTrailingZeros().toPlainString());
            }else if (contentType== ContentType.CRYPRO_AMOUNT){
                StockViewUtils.setText(editText, BigDecimal.valueOf(value).stripTrailingZeros().toPlainString());
            }
            else{
                StockViewUtils.setText(editText, FormatUtils.formatDouble(value,2));
            }
        }else {
            editText.setText("");
        }

        // Caret is moved to the end in every case, null included.
        editText.setSelection(editText.length());
    }




//--------------------区域1-------- 加减按钮事件处理----------------------------
    /**
     * onClick -->plus
     */
    private void onPlusClick(View view) {
        // Clicks are ignored while market-price mode or setInputEnabled(false) is active.
        if (!inputEnabled) {
            return;

        }
        if (contentType== ContentType.SHARE_AMOUNT) {
            stepShareAmount(true);
        } else if(contentType== ContentType.PRICE) {
            stepPrice(true);
        } else if(contentType== ContentType.RATIO){
            stepRatio(true);
        } else if(contentType== ContentType.ODD_AMOUNT) {
            stepOddAmount(true);

        }else if (contentType == ContentType.CRYPRO_AMOUNT) {
            stepCryptoAmount(true);
        }
        else if (contentType== ContentType.MIN_CHANGE_PRICE) {
            stepMinChangePrice(true);
        }else {
            // Reached only when contentType is still null, since every enum value has its own
            // branch above.
            stepInteger(true);
        }
    }


    /**
     * onClick -->minus
     */
    private void onMinusClick(View view) {
        if (!inputEnabled) {
            return;
        }
        if (contentType== ContentType.SHARE_AMOUNT) {
            stepShareAmount(false);
        } else if(contentType== ContentType.PRICE) {
            stepPrice(false);
        } else if(contentType== ContentType.RATIO){
            stepRatio(false);
        }else if(contentType== ContentType.ODD_AMOUNT){
            stepOddAmount(false);
        }else if (contentType == ContentType.CRYPRO_AMOUNT) {
            stepCryptoAmount(false);
        }else if (contentType== ContentType.MIN_CHANGE_PRICE) {
            stepMinChangePrice(false);
        }else {
            // Same null-type fallback as in onPlusClick.
            stepInteger(false);
        }
    }


    //--------------------区域1-------- 加减按钮事件处理----------------------------
    //获取交易单位
    BigDecimal getTradingUnit() {
        // Lot size comes from TradeFormatUtils and may be null, which makes the amount step
        // routines do nothing.
        return TradeFormatUtils.getLotSizeForBean(marketBean);
    }
    
    //根据最后成交价格获取价格变化单位
    String getStepFromLastPrice(boolean isSetStep) {
        // Default returned when there is no market data or no last traded price.
        String step = "0.01";
        if (marketBean !=null && marketBean.getLastPx()!=null) {
            Double lastPrice = marketBean.getLastPx();

            return TradeFormatUtils.formatPrice(isSetStep, marketBean, lastPrice);

        } else {
            return step;
        }
    }
    /** 根据当前输入价格获取价格变化单位 */
    String getPriceStep(boolean isSetStep){
        // Step depends on the value currently typed, read through getPrice, so an empty or invalid
        // field asks for the step at price 0.0.
        return TradeFormatUtils.formatPrice(isSetStep, marketBean, getPrice());

    }


    /**
     * onClick -->plus/minus
     */
    void stepShareAmount(boolean isPlus) {
        // Step is 1 with no market data or for single-share markets, and the lot size otherwise;
        // with lot 100, "1,200" minus becomes 1100.
        BigDecimal stepValue = null;
        if (marketBean ==null){
            stepValue = BigDecimal.valueOf(1);
        } else {
            stepValue = getTradingUnit();//最小交易单位
            if(stepValue==null){
                return;
            }
            if (StockViewUtils.isSingleShareUnit(marketBean)){
                stepValue = BigDecimal.valueOf(1);
            }
        }


        String text = editText.getText().toString().trim().replace(",", "");
        // Commas were stripped above; anything that is still not an integer is treated as 0, so
        // plus on "abc" gives one lot.
        if (text == null || text.isEmpty() || !NumberFormatUtils.isInteger(text)) text = "0";
        Long value = Long.parseLong(text);

        if (!isPlus) {
            value -= stepValue.longValue();
        } else {
            value += stepValue.longValue();
        }
        // Values that would go negative stop at zero: with lot 100, minus on 50 gives 0.
        if (value < 0) value = 0L;
        editText.setText(value.toString());
        editText.setSelection(editText.length());
    }




    /** 加密货币
     * onClick -->plus/minus */
    void stepCryptoAmount(boolean isPlus) {
        // Step is the lot size, or 1 without market data; a null lot size makes the click do
        // nothing.
        BigDecimal stepValue;
        if (marketBean == null) {
            stepValue = BigDecimal.valueOf(1);
        } else {
            stepValue = getTradingUnit();//最小交易单位
            if(stepValue==null){
                return;
            }
        }
        String text = editText.getText().toString().trim().replace(",", "");
        if (text == null || text.isEmpty() || !StringUtils.isNumber(text)) text = "0";
        BigDecimal value = new BigDecimal(text);

        // false是-- true是++

        if (!isPlus) //-- minus
        {
            //当前值等于最小下单数量时，直接减到0
            if (marketBean != null
                    && marketBean.getCryptoInfo()!=null && marketBean.getCryptoInfo().getMinTradeQty()!=null) {
                // When the value equals the minimum trade quantity, minus goes straight to zero
                // instead of one lot below the minimum. With minimum 0.5 and lot 0.1, minus on 0.5
                // gives 0, and minus on 0.7 gives 0.6.
                BigDecimal min = BigDecimal.valueOf(marketBean.getCryptoInfo().getMinTradeQty());
                int result = value.compareTo(min);
                if (result == 0) {
                    value = ZERO;
                } else {
                    value = value.subtract(stepValue);
                }
            } else {
                value = value.subtract(stepValue);
            }
        }
        else //++ plus
        {
            // From zero, plus jumps to the minimum trade quantity when one is set, so 0 plus gives
            // 0.5 rather than 0.1; other values move by the lot size.
            boolean isClickValueWith0 = value.compareTo(ZERO) == 0;
            if (isClickValueWith0 && marketBean !=null && marketBean.getCryptoInfo()!=null
                    &&marketBean.getCryptoInfo().getMinTradeQty() !=null) {
                BigDecimal minStock = BigDecimal.valueOf(marketBean.getCryptoInfo().getMinTradeQty());
                value = value.add(minStock);
            } else {
                value = value.add(stepValue);
            }
        }

        if (value.doubleValue() < 0.0) {
            value = ZERO;
        }
        // Trailing zeros are stripped, so 0.60 is shown as "0.6".
        editText.setText(value.stripTrailingZeros().toPlainString());
        editText.setSelection(editText.length());
    }

    /**
     * 整数位步进
     * @param isPlus 是否加
     */
     void stepInteger(boolean isPlus) {
        // Moves by exactly 1 and stays at 0 or above; non-integer text counts as 0.
        String text = editText.getText().toString().trim().replace(",", "");
        if (text == null || text.isEmpty() || !NumberFormatUtils.isInteger(text)) text = "0";
        Integer value = Integer.parseInt(text);

        if (!isPlus) {
            value--;
        } else {
            value++;
        }
        if (value < 0) value = 0;
        editText.setText(value.toString());
        editText.setSelection(editText.length());
    }

    //最小变化价格
     void stepMinChangePrice(boolean isPlus) {
        // Does nothing without market data, since both the step and the formatting need it.
        if(marketBean ==null){
            return ;
        }
        String text = editText.getText().toString().trim() != null && editText.getText().toString().trim().length() > 0 ? editText.getText().toString().trim() : "0.000";
        BigDecimal value = new BigDecimal(text);
        // Step comes from the last traded price rather than the typed value, unlike stepPrice.
        BigDecimal stepValue = new BigDecimal(getStepFromLastPrice(true));
        if (!isPlus) {//-
           BigDecimal newValue=value.subtract(stepValue);
            // Stops at zero: with step 0.01, minus on "0.005" gives 0.
            if (newValue.doubleValue() < 0.0) {
                newValue=new BigDecimal(0);
            }
            StockViewUtils.setText(editText, FormatUtils.formatPriceByMarket(newValue.doubleValue(),marketBean));
        } else {//+
            StockViewUtils.setText(editText, FormatUtils.formatPriceByMarket(value.add(stepValue).doubleValue(),marketBean));
        }

        editText.setSelection(editText.length());
        // The text watcher has already reported changeAll false for this edit; this call follows
        // with changeAll true to mark a minimum-change-price edit.
        if(changeListener != null){
            changeListener.setMinChangeUnit(getId(), true,getPriceStep(true));//设置最小变化单位
        }

    }


    /**
     * 零股步进
     * @param isPlus 是否加
     */
    void stepOddAmount(boolean isPlus) {
        // Does nothing without market data, because the exchange decides between fractional and
        // whole-number stepping.
        if(marketBean == null){
            return ;
        }
        // US exchanges allow fractional odd lots below one share, and the step matches the
        // decimals already typed.
        if (AppSession.isUsCode(marketBean.getExchange())) {//美股
            BigDecimal stepValue;
            int decimal = 3;

            String text = editText.getText().toString().replace(",", "");
            int index = text.indexOf(".");
            BigDecimal value;
            // With no decimal point the step is 0.001, so "0" plus gives 0.001.
            if (index < 0) {
                // 没有小数点，默认步进一次0.001
                stepValue = STEP_THOUSANDTH;
                if (StringUtils.isNumber(text)) {
                    value = new BigDecimal(editText.getText().toString());
                } else {
                    value = new BigDecimal("0");
                }
            } else {
                int length = text.length();
                // Counts the digits after the point: "0.5" has 1 and steps by 0.1, "0.25" has 2
                // and steps by 0.01, and three or more step by 0.001. "0." has 0 and also uses
                // 0.1.
                int subDecimal = length - index - 1;

                if(subDecimal <=1){//0,1,
                    stepValue = STEP_TENTH;
                    decimal = 1;
                } else if (subDecimal==2) {//0.00

                    stepValue =STEP_HUNDREDTH;
                    decimal = 2;

                } else {//0.000
                    stepValue = STEP_THOUSANDTH;
                    decimal = 3;
                }
                value = new BigDecimal(editText.getText().toString());
            }

            if (!isPlus) {
                value = value.subtract(stepValue);
                // 减到0及以下时显示0
                if(value.doubleValue()<=0.0d) {
                    StockViewUtils.setText(editText, "0");
                    return;
                }
                StockViewUtils.setText(editText, FormatUtils.formatDouble(value.doubleValue(), decimal));
            } else {
                value = value.add(stepValue);
                // 零股数量不能达到1
                if(value.doubleValue()>=1.0d) {
                    return;
                } else {
                    StockViewUtils.setText(editText, FormatUtils.formatDouble(value.doubleValue(), decimal));
                }
            }

        } else {
            // Other exchanges step whole shares by 1 and stay at 0 or above.
            String text = editText.getText().toString().trim().replace(",", "");
            if (text == null || text.isEmpty() || !NumberFormatUtils.isInteger(text)) text = "0";
            Long value = Long.parseLong(text);

            if (!isPlus) {
                value--;
            } else {
                value++;
            }
            if (value < 0) value = 0L;
            editText.setText(value.toString());
        }

        editText.setSelection(editText.length());

    }

    //价格
    void stepPrice(boolean isPlus) {

        String stepStr=null;
        // Empty text counts as "0.000", and unparseable text falls back to zero in the catch
        // below.
        String text = editText.getText().toString().trim() != null && editText.getText().toString().trim().length() > 0 ? editText.getText().toString().trim() : "0.000";
        BigDecimal value;
        try {
            value = new BigDecimal(text);
        } catch (NumberFormatException e) {
            value = new BigDecimal("0.000");
        }
        if(marketBean ==null){

            // Without market data the step is 0.01 and the result keeps two decimals: minus on
            // "0.005" is stopped at 0.00.
            BigDecimal stepValue = STEP_HUNDREDTH;
            if (!isPlus) {
                BigDecimal newValue=value.subtract(stepValue);
                if(newValue.doubleValue()<0){
                    newValue=new BigDecimal(0);

                }
                StockViewUtils.setText(editText, FormatUtils.formatDoubleWithScale(newValue.doubleValue(),2));
            }else{
                BigDecimal newValue=value.add(stepValue);
                StockViewUtils.setText(editText, FormatUtils.formatDoubleWithScale(newValue.doubleValue(),2));
            }
        }else {
            // Passes the click direction as the isSetStep flag to TradeFormatUtils.formatPrice,
            // and the step depends on the price currently typed.
            stepStr=getPriceStep(isPlus);
            BigDecimal stepValue = new BigDecimal(stepStr);
            if (!isPlus) {
                BigDecimal newValue=value.subtract(stepValue);
                if(newValue.doubleValue()<0){
                    newValue=new BigDecimal(0);
                }
                StockViewUtils.setText(editText, FormatUtils.formatPriceByMarket(newValue.doubleValue(),marketBean));
            }else{
                BigDecimal newValue=value.add(stepValue);
                StockViewUtils.setText(editText, FormatUtils.formatPriceByMarket(newValue.doubleValue(),marketBean));
            }
        }


        editText.setSelection(editText.length());
        // Reports the step for the new price after the change, computed with isSetStep true.
        if(changeListener != null){
            changeListener.setMinChangeUnit(getId(), false,getPriceStep(true));//设置最小变化单位
        }
    }

    //股权激励参与比例比例
    void stepRatio(boolean isPlus) {
        // Returns early without market data even though the step is the fixed 0.01.
        if(marketBean ==null){
            return ;
        }

        // Empty text counts as "0.00"; minus on "0.01" gives 0.00, and the result is formatted to
        // two decimals through float.
        String text = editText.getText().toString().trim() != null && editText.getText().toString().trim().length() > 0 ? editText.getText().toString().trim() : "0.00";
        BigDecimal value = new BigDecimal(text);
        BigDecimal stepValue =STEP_HUNDREDTH;
        if (!isPlus) {
            BigDecimal newValue=value.subtract(stepValue);
            if(newValue.doubleValue()<0){
                newValue=new BigDecimal(0);
            }
            StockViewUtils.setText(editText, FormatUtils.formatFloatTwo(newValue.floatValue()));
        }else{
            BigDecimal newValue=value.add(stepValue);
            StockViewUtils.setText(editText, FormatUtils.formatFloatTwo(newValue.floatValue()));
        }


        editText.setSelection(editText.length());
    }

    /**同步inputcontent的输入项配置，例如数量输入框对美股支持小数点，配置展示texthint模板字符串*/
    private void applyInputConfig(){
        // Share and odd-lot amounts use a shorter maximum length, 10 instead of 15. Only US
        // odd-lot input gets a 3-decimal filter; the other amount fields get the decimal keyboard
        // without a filter.
        if (contentType== ContentType.SHARE_AMOUNT || contentType== ContentType.ODD_AMOUNT) {
            if (contentType== ContentType.ODD_AMOUNT && marketBean!=null
                    && AppSession.isUsCode(marketBean.getExchange())) {
                // 根据零股下单配置 支持 小数点，改变输入类型，新增输入过滤器
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editText.setFilters(new InputFilter[]{new DecimalInputFilter(3)});
            } else {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            // The hint shows the default step from OrderDisplayUtils, or is blank when it returns
            // null.
            String textHint = OrderDisplayUtils.getDefaultStep( marketBean, contentType);
            if(textHint == null) {
                setHint("");
            } else {
                setHint(ResourceUtils.getFormattedString(AppResources.StringRes.str_order_amount_hint_, textHint));
            }
            AccountTypeChecker.setMaxLength(editText, MAX_SHORT_LENGTH);
            return;

        }
        else if (contentType== ContentType.CRYPRO_AMOUNT) {
            //加密货币 允许输入小数, 小数点后的位数由lotSize决定
            if (marketBean!=null && AppSession.isCryptoCode(marketBean.getExchange())) {
                // lotSize没有小数位时只能输入整数，否则限制小数点后的位数
                if (marketBean.getCryptoInfo()!=null && marketBean.getCryptoInfo().getLotSize() != null) {
                    // The allowed number of decimals follows the lot size: FormatUtils.getScale of
                    // 0 gives an integer-only keyboard, and a larger scale gives a decimal
                    // keyboard filtered to that many places.
                    BigDecimal bigDecimal = BigDecimal.valueOf(marketBean.getCryptoInfo().getLotSize());
                    int scale = FormatUtils.getScale(bigDecimal);
                    if (scale == 0) {//不带小数点
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        editText.setFilters(new InputFilter[]{new DecimalInputFilter(scale)});
                    }
                    if (marketBean.getCryptoInfo().getMinTradeQty() != null) {
                        double minStock = marketBean.getCryptoInfo().getMinTradeQty();
                        // Minimum trade quantity is shown in the hint; without one the hint is
                        // blank.
                        String formatMinStock = FormatUtils.formatDoubleWithScale(minStock, -1);
                        setHint(ResourceUtils.getFormattedString(AppResources.StringRes.str_min__, formatMinStock));
                    } else {
                        setHint("");
                    }

                } else {
                    //配置参数中无"lotSize"字段，默认输入格式
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }

                // If the market is not a crypto exchange, this return is skipped and the code
                // falls through to the default decimal configuration below.
                AccountTypeChecker.setMaxLength(editText, MAX_LENGTH);
                return;
            }

        }
        else if (contentType== ContentType.PRICE) {
            if (marketBean!=null && AppSession.isCryptoCode(marketBean.getExchange())) {
                //加密货币 允许输入小数, 小数点后的位数由tickSize决定
                // tickSize没有小数位时只能输入整数，否则限制小数点后的位数
                if (marketBean.getCryptoInfo()!=null && marketBean.getCryptoInfo().getTickSize() != null) {
                    // Price decimals follow the tick size in the same way as amount decimals
                    // follow the lot size.
                    BigDecimal bigDecimal = BigDecimal.valueOf(marketBean.getCryptoInfo().getTickSize());
                    int scale = FormatUtils.getScale(bigDecimal);
                    if (scale == 0) {//不带小数点
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        editText.setFilters(new InputFilter[]{new DecimalInputFilter(scale)});

                    }

                } else {
                    //配置参数中无"tickSize"字段，默认输入格式
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }

                // Non-crypto prices skip this return and use the default configuration at the end.
                AccountTypeChecker.setMaxLength(editText, MAX_LENGTH);
                return;
            }
        }

        //可以输入小数,例如价格
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Default for RATIO, MIN_CHANGE_PRICE and non-crypto fields: decimal keyboard, length 15,
        // no filter.
        AccountTypeChecker.setMaxLength(editText, MAX_LENGTH);
    }

    //region error bubble popup
    private static final int MAX_LENGTH = 15;
    /**
     * Maximum length for share and odd-lot amount input.
     */
    private static final int MAX_SHORT_LENGTH = 10;

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Re-enters showError after a post, so it keeps retrying on later message-loop passes until
     * the field has a width.
     */
    private void showErrorWhenLaidOut(String errorBubble) {
        showError(errorBubble);
    }
    void showError(String errorBubble){
        // 尚未布局完成时延后显示
        if (editText.getWidth() == 0){
            editText.post(()->showErrorWhenLaidOut(errorBubble));
            return;
        }
        // The bubble view and popup are built once and reused, and later calls only change the
        // text.
        if (errorBubbleView == null) {
            errorBubbleView = LayoutInflater.from(getContext()).
                    inflate(AppResources.LayoutRes.popwindow_editview_error_bubble, null);
            errorTextView = errorBubbleView.findViewById(AppResources.IdRes.tv_content);
        }

        errorTextView.setText(errorBubble);
        errorTextView.setSingleLine(false);
        errorTextView.setEllipsize(null);

        if (errorPopup == null) {
            // not focusable => won't steal touch events from the keyboard
            errorPopup = new PopupWindow(errorBubbleView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false);
            // A background together with setOutsideTouchable lets a tap outside the bubble close
            // it.
            errorPopup.setBackgroundDrawable(new BitmapDrawable());
            errorPopup.setOutsideTouchable(true);
            errorPopup.setClippingEnabled(true);
        }

        // Constrained width (matching editText) so text wraps naturally
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                editText.getWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED);
        errorTextView.measure(widthSpec, heightSpec);

        int popupWidth = errorTextView.getMeasuredWidth();
        int popupHeight = errorTextView.getMeasuredHeight();

        errorPopup.setWidth(popupWidth);
        errorPopup.setHeight(popupHeight);

        // Position: centered above editText
        int[] editTextLoc = new int[2];
        editText.getLocationOnScreen(editTextLoc);
        // Centers the bubble over the field and lifts it 6dp above: a field at screen x 100 with
        // width 400 and a bubble 200 wide gives x = 100 + 200 - 100 = 200.
        int x = editTextLoc[0] + editText.getWidth() / 2 - popupWidth / 2;
        int y = editTextLoc[1] - popupHeight - DensityUtils.dp2px(context, 6f);



        // A bubble already on screen is moved and resized in place instead of being shown again.
        if (errorPopup.isShowing()) {

            errorPopup.update(x, y, popupWidth, popupHeight);
        }  else  {

            errorPopup.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
        }

    }

    private void dismissErrorPopup() {
        if (errorPopup != null && errorPopup.isShowing()) {
            errorPopup.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes the bubble before detach so the popup does not stay on screen after this view is
        // gone.
        dismissErrorPopup();
        super.onDetachedFromWindow();
    }
    //region end




}
