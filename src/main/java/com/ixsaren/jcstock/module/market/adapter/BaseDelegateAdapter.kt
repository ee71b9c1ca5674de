/*
 * Abstract base for vlayout DelegateAdapter adapters that holds a replaceable AdapterDataObserver,
 * defaulting to a new nested AdapterObserver; its attach and detach hooks pass straight through to
 * the superclass.
 */
package com.ixsaren.jcstock.module.market.adapter

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter

abstract class BaseDelegateAdapter<VH : RecyclerView.ViewHolder> :
    DelegateAdapter.Adapter<VH>() {
    var observer: RecyclerView.AdapterDataObserver = AdapterObserver()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    class AdapterObserver : RecyclerView.AdapterDataObserver() {

    }
}
