package com.ixsaren.jcstock.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of the screens (for sharing) and of picked images.
 */
public class BitmapUtils {

    /** The picture at a content address, or null when it can't be read. */
    public static Bitmap decodeFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The view as drawn on screen; null when it has no size yet. */
    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The rows of a list that belong to the wanted sections, one under the other. The list's
     * sections are its adapters in order; null when none of the wanted rows is on screen.
     */
    public static Bitmap captureRecyclerView(RecyclerView recyclerView, List<? extends DelegateAdapter.Adapter<?>> wanted,
                                             List<? extends DelegateAdapter.Adapter<?>> sections) {
        List<View> rows = new ArrayList<>();
        int height = 0;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            DelegateAdapter.Adapter<?> section = sectionAt(sections, position);
            if (section != null && wanted.contains(section) && child.getWidth() > 0 && child.getHeight() > 0) {
                rows.add(child);
                height += child.getHeight();
            }
        }
        if (rows.isEmpty()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(recyclerView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (View row : rows) {
            canvas.save();
            canvas.translate(0, top);
            row.draw(canvas);
            canvas.restore();
            top += row.getHeight();
        }
        return bitmap;
    }

    private static DelegateAdapter.Adapter<?> sectionAt(List<? extends DelegateAdapter.Adapter<?>> sections, int position) {
        if (position < 0) {
            return null;
        }
        int start = 0;
        for (DelegateAdapter.Adapter<?> section : sections) {
            int count = section.getItemCount();
            if (position < start + count) {
                return section;
            }
            start += count;
        }
        return null;
    }
}
