/*
 * Implements observer registration for GridAdapter through a single DataSetObservable and leaves
 * sizes and views to subclasses. After changing data, the owner calls one of the notify methods.
 */
package com.ixsaren.jcstock.ui.pms;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ObservableGridAdapter implements GridAdapter {
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    /**
     * Signals that the data is no longer valid, as opposed to merely changed.
     */
    public void notifyDataSetInvalidated() {
        dataSetObservable.notifyInvalidated();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
