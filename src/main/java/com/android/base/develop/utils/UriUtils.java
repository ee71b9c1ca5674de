/*
 * Turns a content or file Uri into a file-system path string, using ContextProvider's Context. For
 * a document Uri, the ID is split on a colon and the part after it is looked up by _ID in the
 * external images table. Any other Uri with an authority is queried directly for its data column,
 * and one without an authority returns its own path. A lookup that finds no row yields null.
 */
package com.android.base.develop.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.base.develop.ContextProvider;

public class UriUtils extends ContextProvider {

    private UriUtils() {

    }

    public static String getPath(Uri uri) {
        return getPathFromUri(getContext(), uri);
    }

    /**
     * 根据Uri获取图片绝对路径
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        // Checked first because document Uris also carry an authority; otherwise they would take
        // the getDataColumn branch.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            //如果是document类型的Uri，则通过document id在媒体库中获取文件的真实路径
            String wholeID = DocumentsContract.getDocumentId(uri);
            // Expects a "type:id" document ID, e.g. "image:42" gives "42"; an ID without a colon
            // yields null.
            String[] idParts = wholeID.split(":");
            if (idParts.length < 2) {
                return null;
            }
            String id = idParts[1];
            // Only the images table is searched, so the ID is resolved as an image ID whatever
            // media the document holds.
            String[] proj = {MediaStore.Images.Media.DATA};
            String selection = MediaStore.Images.Media._ID + "=?";
            String[] selectionArgs = {id};
            Cursor cursor = context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj,
                    selection, selectionArgs, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
        } else {
            //否则有authority时查询data列，没有时直接取Uri的路径
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                path = getDataColumn(context, uri);
            } else {
                path = uri.getPath();
            }
        }
        return path;
    }

    /**
     * 非document类型的uri处理
     */
    private static String getDataColumn(Context context, Uri uri) {
        String path = null;
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver()
            .query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                // Only the first row is read. A Uri whose query returns no rows gives null.
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(projection[0]);
                    path = cursor.getString(column_index);
                }
            } finally {
                // Closed in finally, so the cursor is released even when reading the column
                // throws.
                cursor.close();
            }
        }
        return path;
    }

}
