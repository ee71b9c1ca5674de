/*
 * Static helpers that build Drawables (gradient backgrounds, state selectors, tinted vectors),
 * convert between Drawable and Bitmap, change alpha or colour levels, and render a WebView or
 * every RecyclerView item into one Bitmap. Helpers that need resources or a theme take them from
 * the application context through requireContext. The pure conversions and captures use only their
 * arguments.
 */
package com.android.base.develop.ui;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.ColorInt;
import androidx.collection.LruCache;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.android.base.develop.ContextProvider;
import com.android.base.develop.utils.other.ResourceUtils;

/**
 * Methods that call requireContext throw IllegalArgumentException before BaseManager.init.
 */
public class DrawableUtils extends ContextProvider {

    public static Drawable toDrawable(Bitmap bitmap) {
        // Built with the application's Resources, so the bitmap is density-scaled like other
        // resource drawables.
        return new BitmapDrawable(requireContext().getResources(), bitmap);
    }

    /**
     * 获取WebView截图
     *
     */
    public static Bitmap captureWebView(WebView webView) {
        Picture picture = webView.capturePicture();
        // ARGB_4444 takes half the memory of ARGB_8888 at 4 bits per channel; the bitmap covers
        // the picture's full width and height.
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        picture.draw(canvas);
        return bitmap;
    }


    /**
     * 创建颜色的VectorDrawable
     */
    public static VectorDrawableCompat createTintedVectorDrawable(@DrawableRes int drawableRes, @ColorInt int color) {
        VectorDrawableCompat drawable = VectorDrawableCompat.create(
                requireContext().getResources(), drawableRes, requireContext().getTheme());
        // The tint is whatever ResourceUtils.getColor2 returns for color, not color itself.
        drawable.setTint(ResourceUtils.getColor2(color));
        return drawable;
    }

    /**
     * 创建GradientDrawable (颜色渐变的background样式)
     */
    public static GradientDrawable createGradientDrawable(int bgColor, int strokeColor, int strokeRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(bgColor);
        // The stroke is fixed at 1 pixel, and strokeRadius is used as the corner radius in pixels.
        gradientDrawable.setStroke(1, strokeColor);
        gradientDrawable.setCornerRadius(strokeRadius);
        return gradientDrawable;
    }

    /**
     * 创建 stateListDrawable 按钮背景按压变色
     */
    public static StateListDrawable createStateListDrawable(Drawable normalState, Drawable selectedState) {
        // StateListDrawable uses the first state set that matches, so pressed+enabled must come
        // before plain enabled, and the empty set at the end catches every other state, disabled
        // included.
        StateListDrawable stateListDrawable = new StateListDrawable();
        //如果按压且可用的状态为true
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, selectedState);
        //可用状态
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normalState);
        //默认normal
        stateListDrawable.addState(new int[]{}, normalState);
        return stateListDrawable;
    }

    /**
     * Drawable转Bitmap
     */
    public static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap;
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones get RGB_565 at 2 bytes
        // per pixel. Size comes from the intrinsic width and height, which createBitmap needs to
        // be positive.
        bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ?
                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 设置透明度
     *
     * @param a     0.0-1.0
     * @param color 颜色
     */
    public static int withAlpha(float a, int color) {
        // Alpha is a*255 clamped to 0..255 and shifted into the top byte, and the mask drops the
        // colour's own alpha. The parts don't overlap, so the sum acts like a bitwise or: a=0.5
        // with 0xFF336699 gives 127<<24 + 0x336699 = 0x7F336699.
        int alpha = Math.min(255, Math.max(0, (int) (a * 255.0f))) << 24;
        int rgb = color & 0x00ffffff;
        return alpha + rgb;
    }


    /**
     * 获取 Drawable 所占用内存
     */
    public static int getBitmapByteCount(@NonNull Drawable drawable) {
        // Only a BitmapDrawable is accepted; any other type throws ClassCastException here.
        BitmapDrawable newdrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = newdrawable.getBitmap();
        return bitmap.getByteCount();
    }


    /**
     * 创建按下变灰的StateListDrawable
     *
     * @param resId 资源ID
     * @param size  缩放大小
     * @return 创建好的StateListDrawable
     */
    public static StateListDrawable createPressedSelector(int resId, int size) {
        // Each offset is -50 + -17 = -67, so red, green, blue and alpha are all lowered by 67 on
        // the 0..255 scale.
        return createColorFilterSelector(resId, size, -50 + (-17), -50 + (-17), -50 + (-17), -50 + (-17));
    }

    /**
     * 创建可增减色阶的StateListDrawable
     *
     * @param resId 资源ID
     * @param size  缩放大小
     * @param red   红色通道
     * @param green 绿色通道
     * @param blue  蓝色通道
     * @param alpha 透明度
     * @return 创建好的StateListDrawable
     */
    public static StateListDrawable createColorFilterSelector(
            int resId, int size, int red, int green, int blue, int alpha) {
        // 创建正常状态的Drawable
        Drawable bitmapDrawable = requireContext().getResources().getDrawable(resId);
        // 创建复合Drawable
        StateListDrawable drawable = new StateListDrawable();
        // 复制正常状态的Bitmap
        Bitmap sourceBitmap = ((BitmapDrawable) bitmapDrawable).getBitmap();
        // The resource must load as a BitmapDrawable, or the cast above throws ClassCastException.
        // The source stays untouched, and the filtered copy goes into a new ARGB_8888 bitmap of
        // the same size.
        Bitmap targetBitmap = Bitmap.createBitmap(
                sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // 创建色阶变换矩阵，传入每个通道的色阶
        ColorMatrix cm = new ColorMatrix();
        // An identity matrix plus per-channel offsets in the fifth column: each output channel is
        // the input plus its offset, clamped to 0..255. For example, red 200 with offset -67
        // becomes 133.
        float[] matrixValue = {
                1, 0, 0, 0, red,
                0, 1, 0, 0, green,
                0, 0, 1, 0, blue,
                0, 0, 0, 1, alpha};
        cm.set(matrixValue);

        // 创建画笔和画布
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        Canvas canvas = new Canvas(targetBitmap);
        // 在画布上绘制
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);

        // 利用变色后的Bitmap创建Drawable
        BitmapDrawable targetDrawable = new BitmapDrawable(targetBitmap);

        // 设置按下时的Drawable
        drawable.addState(new int[]{android.R.attr.state_pressed}, targetDrawable);
        drawable.addState(new int[]{android.R.attr.state_selected}, targetDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled}, bitmapDrawable);
        // A size of 0 keeps the bitmap's own size; any other value gives square bounds of size by
        // size pixels.
        if (size != 0) {
            drawable.setBounds(0, 0, size, size);
        } else {
            drawable.setBounds(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        }
        return drawable;
    }


    /**
     * @param recyclerView 将RecyclerView中已经加载到缓存中的条目绘制到Bitmap
     */
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {

        Bitmap bigBitmap = null;

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter, nothing is drawn and null is returned.
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            // Use 1/8th of the available memory for this memory cache.
            final LruCache<String, Bitmap> bitmapCache = new LruCache<>(maxMemory);

            for (int i = 0; i < size; i++) {
                // Every position gets a fresh holder bound off-screen, not the one on screen, so
                // all items are drawn whether they are visible or not.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                // Width is forced to the RecyclerView's width and height is left unspecified, so
                // each item takes its natural height, which is added to the total.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                height += holder.itemView.getMeasuredHeight();
            }

            // An empty adapter gives a height of 0, which createBitmap rejects with
            // IllegalArgumentException.
            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = recyclerView.getBackground();

            //可能Recyclerview 背景是一个图片，此处需要处理；背景色根据需要可以自定义
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                bigCanvas.drawColor(lColorDrawable.getColor());
            }

            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                // 条目没有绘制缓存时跳过
                if (bitmap == null) {
                    continue;
                }
                // Items stack top to bottom: with heights 40 and 60, the second is drawn at y=40
                // and a third would start at 100. Each cached bitmap is recycled once drawn.
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                bitmap.recycle();
            }
        }

        return bigBitmap;
    }


    /**
     * 给drawable 对象着色。
     * 注意drawable 的所有grandchildren:dwawable 均作用。
     * 例如：button
     * drawable 是一个StateListDrawable。它有不同状态下的 drawable 组成。
     * {@link StateListDrawable#addState(int[], Drawable)} 函数调用配置 不同状态的Drawable 。
     */
    public static Drawable tintDrawable(Drawable src, ColorStateList tint) {
        Drawable wrappedDrawable = DrawableCompat.wrap(src);
        // Use the returned drawable, which may wrap src; the tint list is set on it, not
        // necessarily on src.
        DrawableCompat.setTintList(wrappedDrawable, tint);
        return wrappedDrawable;
    }

    /** The drawable of a resource id. */
    public static Drawable getDrawable2(@DrawableRes int resId) {
        // Resolves theme attributes against the application's theme, not an activity's.
        return requireContext().getResources().getDrawable(resId, requireContext().getTheme());
    }

    public static Drawable wrap(@DrawableRes int resId) {
        return getDrawable2(resId);
    }
}
