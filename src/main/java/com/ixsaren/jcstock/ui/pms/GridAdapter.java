/*
 * The contract a grid view uses to size and fill itself: counts, per-row heights, per-column
 * widths, typed cell views built with a reusable convertView, and data-change observers.
 */
package com.ixsaren.jcstock.ui.pms;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface GridAdapter {
    /**
     * The adapters here pass -1 as the header row or the fixed column.
     */
    public static final int INVALID_POSITION = -1;
    public int getRowCount();
    public int getColumnCount();
    public int getRowHeight(int row);
    public int getColumnWidth(int column);
    public int getItemViewType(int row, int column);
    public int getViewTypeCount();
    public View getView(int row, int column, View convertView, ViewGroup parent);
    public void registerDataSetObserver(DataSetObserver observer);
    public void unregisterDataSetObserver(DataSetObserver observer);
}
