/*
 * Drives an on-screen KeyboardView found in a given root view so that it edits one EditText
 * instead of the system keyboard. The constructor inflates five Keyboard layouts, picks one from
 * the KeyboardType, and installs keyActionHandler. From then on, every key press lands in onKey.
 * It inserts characters at the selection start, deletes, switches or re-cases layouts, hides the
 * view, or forwards special codes to the KeyboardActionListener or NumberKeyActionListener the
 * caller set. The fields keyboardType, isStockMode and isShifted track the current layout and
 * letter case, and toggleShiftState edits the qwerty layout's keys in place.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.hktrade.trade.keyboard.TradeKeyBoard;

import java.util.List;

/**
 * 功能描述：键盘工具类
 */
public class TradeKeyboardUtil {

    private Context context;
    public KeyboardView keyboardView;
    private Keyboard symbolsKeyboard;
    private Keyboard qwertyKeyboard;
    private Keyboard numbersKeyboard;
    private Keyboard tradeNumberKeyboard;
    private Keyboard tradeNumberNoDotKeyboard;
    public EditText editText;
    public KeyboardActionListener actionListener;
    public NumberKeyActionListener numberActionListener;
    /**
     * Overwritten by the constructor, and changed by setKeyboardType and the mode-change key.
     */
    private KeyboardType keyboardType = KeyboardType.STOCKKEYBOARD;

    /**
     * Codes from the trade number layouts, forwarded to numberActionListener. The letters don't
     * follow the numbers: B is -1104 and D is -1102.
     */
    public static final int CODE_CALLBACK_A = -1101;
    public static final int CODE_CALLBACK_B = -1104;
    public static final int CODE_CALLBACK_C = -1103;
    public static final int CODE_CALLBACK_D = -1102;

    public enum KeyboardType{
        STOCKKEYBOARD(0),   //股票键盘
        CHARACTERKEYBOARD(1), //普通英文键盘
        NUMBER_KEYBOARD_OLD(2), //旧数字键盘
        NUMBER_KEY_TRADE_BOARD(3), //交易键盘
        NUMBER_KEYBOARD_NEW(4), // 新数字键盘
        TRADE_NUMBER_KEYBOARD_NEW(5), // 交易新数字键盘
        TRADE_NUMBER_KEYBOARD_NEW_NO_DOT(6); // 交易新数字键盘，无点
        private int asInt;
        private KeyboardType(int ak) {
            this.asInt = ak;
        }

        /**
         * Only 1 and 2 map to their own type; every other value, including 3 to 6, falls back to
         * STOCKKEYBOARD, so fromInt(NUMBER_KEYBOARD_NEW.toInt()) returns STOCKKEYBOARD.
         */
        static KeyboardType fromInt(int ak) {
            switch (ak) {
                case 1:
                    return KeyboardType.CHARACTERKEYBOARD;
                case 2:
                    return KeyboardType.NUMBER_KEYBOARD_OLD;
                default:
                    return KeyboardType.STOCKKEYBOARD;
            }
        }

        public int toInt() {
            return this.asInt;
        }
    }

    public TradeKeyboardUtil(Context context, EditText editText, View rootView, KeyboardType type) {
        this.context = context;
        this.editText = editText;
        this.keyboardType = type;
        // Field initializers run before the constructor body, so this assignment replaces the true
        // set at the declaration. Every type but CHARACTERKEYBOARD counts as stock mode.
        this.isStockMode = type != KeyboardType.CHARACTERKEYBOARD;
        // All five layouts are built up front, so later switches only swap which one is shown.
        this.symbolsKeyboard = new Keyboard(context, AppResources.XmlRes.symbols);
        this.qwertyKeyboard = new Keyboard(context, AppResources.XmlRes.qwerty);
        this.numbersKeyboard = new Keyboard(context,AppResources.XmlRes.numbers_new);
        this.tradeNumberKeyboard = new Keyboard(context,AppResources.XmlRes.trade_keyboard_number);
        this.tradeNumberNoDotKeyboard = new Keyboard(context,AppResources.XmlRes.trade_keyboard_number_no_dot);

        // When ResourceUtils.skinMode is 95533 the view comes from trade_keyboard_view; any other
        // value uses trade_keyboard_view_backup.
        if (ResourceUtils.skinMode == 95533) {
            this.keyboardView = rootView.findViewById(AppResources.IdRes.trade_keyboard_view);
        } else {
            this.keyboardView = rootView.findViewById(AppResources.IdRes.trade_keyboard_view_backup);
        }
        // 键盘类型设置
        if (this.keyboardType == KeyboardType.CHARACTERKEYBOARD) {
            this.keyboardView.setKeyboard(this.qwertyKeyboard);
        } else if (this.keyboardType == KeyboardType.NUMBER_KEYBOARD_OLD){
            this.keyboardView.setKeyboard(this.numbersKeyboard);
        } else if(this.keyboardType == KeyboardType.NUMBER_KEYBOARD_NEW){
            // setisLuna(false) is chosen only for a TradeKeyBoard under skin 95533, and every
            // other case takes setisLuna(true). The old and new number types both show
            // numbersKeyboard.
            if(this.keyboardView instanceof TradeKeyBoard && ResourceUtils.skinMode == 95533){
                ((TradeKeyBoard)this.keyboardView).setisLuna(false);
            } else {
                ((TradeKeyBoard)this.keyboardView).setisLuna(true);
            }
            this.keyboardView.setKeyboard(this.numbersKeyboard);
        } else if(this.keyboardType == KeyboardType.TRADE_NUMBER_KEYBOARD_NEW){
            if(this.keyboardView instanceof TradeKeyBoard && ResourceUtils.skinMode == 95533){
                ((TradeKeyBoard)this.keyboardView).setisLuna(false);
            } else {
                ((TradeKeyBoard)this.keyboardView).setisLuna(true);
            }
            this.keyboardView.setKeyboard(this.tradeNumberKeyboard);
        } else if(this.keyboardType == KeyboardType.TRADE_NUMBER_KEYBOARD_NEW_NO_DOT){
            if(this.keyboardView instanceof TradeKeyBoard && ResourceUtils.skinMode == 95533){
                ((TradeKeyBoard)this.keyboardView).setisLuna(false);
            } else {
                ((TradeKeyBoard)this.keyboardView).setisLuna(true);
            }
            this.keyboardView.setKeyboard(this.tradeNumberNoDotKeyboard);
        } else {
            // STOCKKEYBOARD and NUMBER_KEY_TRADE_BOARD have no branch of their own, so both show
            // the symbols layout.
            this.keyboardView.setKeyboard(this.symbolsKeyboard);
        }
        this.keyboardView.setEnabled(true);
        this.keyboardView.setPreviewEnabled(false);
        // keyActionHandler is a field initializer, so it already exists when it is registered
        // here.
        this.keyboardView.setOnKeyboardActionListener(this.keyActionHandler);
    }

    /**
     * 键盘事件
     */
    private KeyboardView.OnKeyboardActionListener keyActionHandler = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void onPress(int i) {

        }

        @Override
        public void onRelease(int i) {

        }

        @Override
        public void onKey(int i, int[] ints) {
            Editable editable = editText.getText();
            // Every insert and the delete work at the selection start; a selected range is neither
            // replaced nor cleared.
            int start = editText.getSelectionStart();
            if (i == -3)// 完成
            {
                hideKeyboard();
            } else if (i == Keyboard.KEYCODE_DELETE)// 回退
            {
                if (editable != null && editable.length() > 0) {
                    // Deletes the character just before the cursor; at position 0 nothing happens.
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }

                }
            } else if (i == Keyboard.KEYCODE_SHIFT)// 大小写切换
            {
                toggleShiftState();
                // Setting the same layout again makes the view redraw the labels toggleShiftState
                // just changed.
                keyboardView.setKeyboard(qwertyKeyboard);
            } else if (i == Keyboard.KEYCODE_MODE_CHANGE)// 数字键盘切换
            {
                // Flips between the qwerty and symbols layouts and keeps keyboardType and
                // isStockMode in step.
                if (isStockMode) {
                    isStockMode = false;
                    keyboardType = KeyboardType.CHARACTERKEYBOARD;
                    keyboardView.setKeyboard(qwertyKeyboard);
                } else {
                    isStockMode = true;
                    keyboardType = KeyboardType.STOCKKEYBOARD;
                    keyboardView.setKeyboard(symbolsKeyboard);
                }
            } else if (i == 57421)// 隐藏键盘
            {
                hideKeyboard();
                // 收起系统软键盘
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else if (i == 57419)// 清空
            {
                editText.setText("");
            } else if (i == 13) //确定
            {
                hideKeyboard();
            }
            else if(i == 600)//沪
            {
                // All three inserts go at the same index, so the characters land in reverse. With
                // "123" and the cursor at 0, inserting '0', '0', '6' gives "0123", then "00123",
                // then "600123". Codes 0, 2, 300 and 601 insert "000", "002", "300" and "601" the
                // same way.
                editable.insert(start, Character.toString('0'));
                editable.insert(start, Character.toString('0'));
                editable.insert(start, Character.toString('6'));
            } else if(i == 0)
            {
                editable.insert(start, Character.toString('0'));
                editable.insert(start, Character.toString('0'));
                editable.insert(start, Character.toString('0'));
            }
            else if(i == 2)
            {
                editable.insert(start, Character.toString('2'));
                editable.insert(start, Character.toString('0'));
                editable.insert(start, Character.toString('0'));
            } else if(i == 300)
            {
                editable.insert(start, Character.toString('0'));
                editable.insert(start, Character.toString('0'));
                editable.insert(start, Character.toString('3'));
            }else if(i == 601)
            {
                editable.insert(start, Character.toString('1'));
                editable.insert(start, Character.toString('0'));
                editable.insert(start, Character.toString('6'));
            }
            else if (i == -1003) {
                // Special codes reach a listener only if one was set; with none, they are ignored.
                if (actionListener != null) {
                    actionListener.onSpecialKeyB();
                }
            } else if (i == -1004) {
                if (actionListener != null) {
                    actionListener.onSpecialKeyE();
                }
            }else if (i == -1002) {
                if (actionListener != null) {
                    actionListener.onSpecialKeyC();
                }
            } else if (i == -1001) {
                if (actionListener != null) {
                    actionListener.onSpecialKeyD();
                }
            }  else if (i == -3525) {
                if (actionListener != null) {
                    actionListener.onSpecialKeyA();
                }
            } else if (i == -3526) {
                // 不处理
            }else if (i == CODE_CALLBACK_A) {
                if (numberActionListener != null) {
                    numberActionListener.onNumberKeyA();
                }
            }else if (i == CODE_CALLBACK_D) {
                if (numberActionListener != null) {
                    numberActionListener.onNumberKeyD();
                }
            }else if  (i == CODE_CALLBACK_C) {
                if (numberActionListener != null) {
                    numberActionListener.onNumberKeyC();
                }
            }else if (i == CODE_CALLBACK_B) {
                if (numberActionListener != null) {
                    numberActionListener.onNumberKeyB();
                }
            } else {
                // Any other code is inserted as the character with that value; for example, 65
                // inserts 'A'.
                editable.insert(start, Character.toString((char) i));
            }
        }

        @Override
        public void onText(CharSequence charSequence) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };

    /**
     * 大小写切换
     */
    public boolean isShifted = false;
    /**
     * Each letter label changes case and its first code moves by 32, so 'a' at 97 becomes 'A' at
     * 65. isShifted must match the labels' real case, because codes are shifted without checking.
     */
    private void toggleShiftState() {
        List<Keyboard.Key> keylist = qwertyKeyboard.getKeys();
        if (isShifted) {
            // 切小写
            this.isShifted = false;
            for (Keyboard.Key key : keylist) {
                if(key.label != null && isLetter(key.label.toString())){
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = key.codes[0] + 32;
                }
            }
        } else {
            // 切大写
            this.isShifted = true;
            for (Keyboard.Key key : keylist) {
                if(key.label != null && isLetter(key.label.toString())){
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }
            }
        }
    }

    /**
     * 判断是否是字母
     */
    private boolean isLetter(String str) {
        // Matches any label that appears as a run inside the alphabet, so "a" and "de" count but
        // "ab1" doesn't; an empty label also matches.
        String wordstr = "abcdefghijklmnopqrstuvwxyz";
        return wordstr.indexOf(str.toLowerCase()) > -1;
    }


    /**
     * 是否为股票键盘
     */
    public boolean isStockMode = true;


    /**
     * 设置行情键盘事件监听
     *
     * @param listener 监听
     */
    public void setActionListener(KeyboardActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * 切换键盘类型
     *
     * @param keyboardType 类型
     */
    public void setKeyboardType(KeyboardType keyboardType) {
        // Swaps the layout only; unlike the constructor, it leaves isStockMode and setisLuna
        // untouched. postInvalidate may be called off the UI thread.
        this.keyboardType = keyboardType;
        if (this.keyboardType == KeyboardType.CHARACTERKEYBOARD) {
            this.keyboardView.setKeyboard(this.qwertyKeyboard);
        }else if (this.keyboardType == KeyboardType.NUMBER_KEYBOARD_OLD){
            this.keyboardView.setKeyboard(this.numbersKeyboard);
        } else if(this.keyboardType == KeyboardType.NUMBER_KEYBOARD_NEW){
            this.keyboardView.setKeyboard(this.numbersKeyboard);
        }else if(this.keyboardType == KeyboardType.TRADE_NUMBER_KEYBOARD_NEW){
            this.keyboardView.setKeyboard(this.tradeNumberKeyboard);
        } else if(this.keyboardType == KeyboardType.TRADE_NUMBER_KEYBOARD_NEW_NO_DOT){
            this.keyboardView.setKeyboard(this.tradeNumberNoDotKeyboard);
        }  else {
            this.keyboardView.setKeyboard(this.symbolsKeyboard);
        }
        keyboardView.postInvalidate();
    }


    /**
     * 交易数字键盘监听
     */
    public interface NumberKeyActionListener{
        /**
         * 特殊键A的监听
         */
        void onNumberKeyA();

        /**
         * 特殊键B的监听
         */
        void onNumberKeyB();

        /**
         * 特殊键C的监听
         */
        void onNumberKeyC();

        /**
         * 特殊键D的监听
         */
        void onNumberKeyD();

    }

    /**
     * 设置数字键盘事件监听
     */
    public void setNumberActionListener(NumberKeyActionListener listener) {
        this.numberActionListener = listener;
    }

    /** 键盘事件监听 */
    public interface KeyboardActionListener {

        /**
         * 特殊键A的监听
         */
        void onSpecialKeyA();

        /**
         * 特殊键B的监听
         */
        void onSpecialKeyB();

        /**
         * 特殊键C的监听
         */
        void onSpecialKeyC();

        /**
         * 特殊键D的监听
         */
        void onSpecialKeyD();

        /**
         * 特殊键E的监听
         */
        void onSpecialKeyE();
    }


    /**
     * 显示
     */
    public void showKeyboard() {
        int vis = this.keyboardView.getVisibility();
        // Shows the view from either hidden state but doesn't focus the EditText.
        if (vis == View.GONE || View.INVISIBLE == vis) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        int vis = this.keyboardView.getVisibility();
        // Acts only on a visible view; an INVISIBLE one stays that way and the EditText keeps
        // focus.
        if (vis == View.VISIBLE) {
            this.keyboardView.setVisibility(View.GONE);
            this.editText.clearFocus();
        }
    }

    /**
     * 可见性
     * @return  是否可见 View.VISIBLE View.INVISIBLE View.GONE
     */
    public int getVisibility() {
        return this.keyboardView.getVisibility();
    }
}
