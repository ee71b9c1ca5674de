/*
 * Extends the platform KeyboardView to draw the default keys first and then repaint some keys on
 * top. Those keys are delete, cancel (hide) and the codes -1101 to -1104, which get their own
 * backgrounds, icons or labels. Background shapes and the label colour pass through
 * LunaResourceMapper. The isLuna flag picks between two icon sets for delete and hide, and
 * setisLuna redraws at once.
 */
package com.ixsaren.jcstock.hktrade.trade.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.AppResources;

import java.util.List;

import app.skin.LunaResourceMapper;

public class TradeKeyBoard extends KeyboardView {

    private final Context context;
    private boolean isLuna;

    public TradeKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TradeKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TradeKeyBoard(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * A new drawable is loaded from the resource id on every call and stretched to fill the key's
     * rectangle.
     */
    private void drawKeyBackground(int id, Canvas canvas, Keyboard.Key key) {

        Drawable npd = context.getResources().getDrawable(
                id);
        int[] drawableState = key.getCurrentDrawableState();

        // A key whose first code is 0 keeps the drawable's default state, so it never shows as
        // pressed.
        if (key.codes[0] != 0) {
            npd.setState(drawableState);
        }
        npd.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        npd.draw(canvas);
    }

    /**
     * The key's own icon sets only the size and position. The drawable drawn there is the one
     * named by id, and a key with no icon draws nothing.
     */
    private void drawKeyIcon(int id, Canvas canvas, Keyboard.Key key) {
        // Keys in the top row (y is 0) are shifted down 1 px.
        int offset = key.y == 0 ? 1 : 0;

        Drawable dl = key.icon;
        if (dl != null) {
            int w = dl.getIntrinsicWidth();
            int h = dl.getIntrinsicHeight();
            // Centres horizontally, for example a key at x 0 that is 120 wide with a 48-wide icon
            // gives x = 0 + (120 - 48) / 2 = 36.
            int x = key.x + (key.width - w) / 2;
            int y = key.y + (key.height - h) / 2 + offset;

            Drawable npd = getResources().getDrawable(
                    id);
            npd.setBounds(x, y, x + w, y + h);
            npd.draw(canvas);
        }
    }

    /**
     * A label takes priority over an icon. The label is drawn centred at 13sp, and otherwise the
     * key's icon is centred at its intrinsic size.
     */
    private void drawKeyLabel(Canvas canvas, Keyboard.Key key, int color) {
        Rect rBound = new Rect();

        Paint pText = new Paint();
        pText.setTextAlign(Paint.Align.CENTER);
        pText.setAntiAlias(true);
        pText.setColor(color);

        if ((key.label != null)) {
            pText.setTextSize(DensityUtils.spToPx(context, 13.0F));
            pText.setTypeface(Typeface.DEFAULT);
            pText.getTextBounds(key.label.toString(), 0,
                    key.label.toString().length(), rBound);
            pText.setShadowLayer(0, 0, 0, color);
            // The baseline is the key's centre plus half the text height, for example y 100,
            // height 80 and bounds height 20 give 100 + 40 + 10 = 150.
            canvas.drawText(key.label.toString(), key.x + key.width / 2,
                    (key.y + key.height / 2) + rBound.height() / 2, pText);
        } else if (key.icon != null) {
            key.icon.setBounds(
                    key.x + (key.width - key.icon.getIntrinsicWidth()) / 2,
                    key.y + (key.height - key.icon.getIntrinsicHeight()) / 2,
                    key.x + (key.width - key.icon.getIntrinsicWidth()) / 2
                            + key.icon.getIntrinsicWidth(),
                    key.y + (key.height - key.icon.getIntrinsicHeight()) / 2
                            + key.icon.getIntrinsicHeight());
            key.icon.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The default drawing runs first, so the custom drawing below covers it, and keys not
        // matched in the loop keep the platform look.
        super.onDraw(canvas);

        List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {

            if (key.codes[0] == Keyboard.KEYCODE_DELETE) { // 删除
                drawKeyBackground(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.key_number_bg_new), canvas, key);
                drawKeyIcon(isLuna ? AppResources.DrawableRes.ic_jc_icon_new_delete_luna : AppResources.DrawableRes.ic_jc_icon_new_delete, canvas, key);
            } else if (key.codes[0] == Keyboard.KEYCODE_CANCEL) { // 隐藏
                drawKeyBackground(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.key_number_bg_new), canvas, key);
                drawKeyIcon(isLuna ? AppResources.DrawableRes.ic_jc_icon_new_hide_bottom_luna : AppResources.DrawableRes.ic_jc_icon_new_hide_bottom, canvas, key);
            } else if (key.codes[0] <= -1101 && key.codes[0] >= -1104) {
                LunaResourceMapper.Companion instance = LunaResourceMapper.Companion;
                drawKeyBackground(instance.mapShape(AppResources.DrawableRes.key_number_bg_new), canvas, key);
                drawKeyLabel(canvas, key, ResourceUtils.getColor2(instance.mapColor(AppResources.ColorRes.c0)));
            }
        }

    }

    /**
     * invalidate forces onDraw to run again, so the delete and hide icons switch to the other set
     * without waiting for another redraw.
     */
    public void setisLuna(boolean isLuna) {
        this.isLuna = isLuna;
        invalidate();
    }
}
