/*
 * Shows transaction records in a RecyclerView backed by TrustListAdapter. onCreateView inflates
 * the binding, and onActivityCreated attaches the layout manager and adapter. Callers then push
 * data through showTransactions, which reveals the bottom group for an empty list or otherwise
 * hides it and hands the data to the adapter.
 */
package com.ixsaren.jcstock.module.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TransactionLeftNoplaceBinding
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.busi.POJO.TrustBean
import com.ixsaren.jcstock.module.stock.adapter.TrustListAdapter

/**
 * 成交明细
 */
class TransactionFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TransactionLeftNoplaceBinding

    var adapter: TrustListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TransactionLeftNoplaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        adapter = TrustListAdapter(requireContext())
        binding.recyclerView.adapter = adapter
    }

    /**
     * Returns early when the fragment is not added. An empty list leaves the adapter's current
     * data untouched, and before setupRecyclerView runs the adapter is null, so the update is
     * skipped.
     */
    fun showTransactions(bean: MarketBean?, list: TrustBean.StockTransactionList) {
        if (!isAdded) return
        if (list.size == 0) {
            binding.layoutBottomGroup.visibility = View.VISIBLE
        } else {
            binding.layoutBottomGroup.visibility = View.GONE
            adapter?.updateTrusts(bean, list)
        }

    }

    companion object Factory {
        fun newInstance(): TransactionFragment {
            val args = Bundle()
            val fragment = TransactionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
