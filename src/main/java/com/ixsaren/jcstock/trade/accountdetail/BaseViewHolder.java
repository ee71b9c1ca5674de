/*
 * Gives a RecyclerView row holder that looks child views up by id and reuses them, plus chainable
 * setters for text, color, visibility, images, tags, listeners and progress or rating bars. Every
 * lookup goes through findViewCached, which fills a per-holder SparseArray on first use, so
 * rebinding a recycled row skips repeated findViewById walks. The Context passed at construction
 * is kept for resolving color resources. Setters return the holder so a bind step can chain calls.
 */
package com.ixsaren.jcstock.trade.accountdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView.ViewHolder} optimized for recycling as few view as possible, it can
 * be used with every view type so you don't have to create a new {@link RecyclerView.ViewHolder} for
 * every type.<br>
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    //store all views in SparseArray
    protected SparseArray<View> views;
    /**
     * Used only to resolve color resource ids in setTextColorRes.
     */
    protected Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>();
    }

    /**
     * Used to find the view of the item by id, all new views will
     * be cached according to the id and then will be recycled.
     *
     * @param viewId: id of the view
     * @return
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findViewCached(int viewId) {
        // A missing id is stored as null, and SparseArray.get returns null for it again, so absent
        // views are searched afresh on each call rather than cached.
        View cachedView = views.get(viewId);
        if (cachedView == null) {
            cachedView = itemView.findViewById(viewId);
            views.put(viewId, cachedView);
        }
        // Unchecked cast: the caller's target type decides the cast, so asking for a TextView at
        // an ImageView id fails with ClassCastException in the caller.
        return (T) cachedView;
    }

    /**
     * Set a tag value for the given viewId view.
     *
     * @param viewId
     * @param key
     * @param tag
     * @return
     */
    public BaseViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = findViewCached(viewId);
        // View.setTag with a key needs an id resource as the key; other ints throw
        // IllegalArgumentException.
        view.setTag(key, tag);
        return this;
    }

    /**
     * Set a tag value for the given viewId view.
     *
     * @param viewId
     * @param tag
     * @return
     */
    public BaseViewHolder setTag2(int viewId, Object tag) {
        View view = findViewCached(viewId);
        // The unkeyed tag replaces any earlier unkeyed tag on the view; keyed tags are kept apart.
        view.setTag(tag);
        return this;
    }

    public BaseViewHolder setText4(int viewId, CharSequence value) {
        TextView textView = findViewCached(viewId);
        textView.setText(value);
        return this;
    }

    public BaseViewHolder setText3(int viewId, String value) {
        TextView textView = findViewCached(viewId);
        textView.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor2(int viewId, int textColor) {
        TextView textView = findViewCached(viewId);
        // Takes a resolved ARGB color int, not a resource id; use setTextColorRes for color
        // resources.
        textView.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView textView = findViewCached(viewId);
        // ContextCompat turns the color resource id into a color int using the stored context.
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorRes));
        return this;
    }

    /**
     * Set the typeface and flags to the given view.
     *
     * @param typeface the given typeface
     * @param viewIds  the given views that will use the typeface
     * @return
     */
    public BaseViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = findViewCached(viewId);
            view.setTypeface(typeface);
            // ORs the subpixel flag into the existing paint flags so other flags, such as
            // underline, stay set.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public BaseViewHolder setGone(int viewId, boolean gone) {
        View view = findViewCached(viewId);
        // GONE frees the view's layout space; setInvisible hides it but keeps the space.
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public BaseViewHolder setInvisible(int viewId, boolean invisible) {
        View view = findViewCached(viewId);
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        return this;
    }

    public Button getButton(int viewId) {
        // These getters cast without checking, so the id must point at that widget type.
        return (Button) getView(viewId);
    }

    public CheckBox getCheckBox(int viewId) {
        return (CheckBox) getView(viewId);
    }

    public EditText getEditText(int viewId) {
        return (EditText) getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return (ImageButton) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public View getView(int viewId) {
        return findViewCached(viewId);
    }

    public BaseViewHolder linkify(int viewId) {
        TextView view = findViewCached(viewId);
        // Scans the current text for every link kind in Linkify.ALL and makes matches clickable; a
        // later setText replaces the text and its links, so call this after setting it.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public BaseViewHolder setTextSize(int viewId, float size) {
        TextView view = findViewCached(viewId);
        // The one-argument setTextSize reads the size as scaled pixels (sp).
        view.setTextSize(size);
        return this;
    }

    public BaseViewHolder setBackgroundColor2(int viewId, int color) {
        View view = findViewCached(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = findViewCached(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setChecked2(int viewId, boolean checked) {
        // Casts to Checkable, so any checkable widget such as CheckBox or Switch works.
        Checkable view = (Checkable) findViewCached(viewId);
        view.setChecked(checked);
        return this;
    }

    public BaseViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView view = findViewCached(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = findViewCached(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setImageRes(int viewId, int drawableRes) {
        ImageView view = findViewCached(viewId);
        view.setImageResource(drawableRes);
        return this;
    }

    public BaseViewHolder setMax2(int viewId, int max) {
        ProgressBar view = findViewCached(viewId);
        view.setMax(max);
        return this;
    }

    public BaseViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findViewCached(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        View view = findViewCached(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        View view = findViewCached(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public BaseViewHolder setProgress2(int viewId, int progress) {
        ProgressBar view = findViewCached(viewId);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = findViewCached(viewId);
        // Max is set first because ProgressBar clamps progress to the current max; with an old max
        // of 100, setting progress 150 before raising max to 200 would store 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setRating2(int viewId, float rating) {
        RatingBar view = findViewCached(viewId);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = findViewCached(viewId);
        // RatingBar turns a rating into progress using the current max, so max is set first and
        // the rating is then applied against it.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }
}
