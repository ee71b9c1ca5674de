/*
 * Shows a searchable, sortable list of US option stocks. Each edit to the search box stores the
 * uppercased text as the query code and sends a new request. A reply is applied only when its uuid
 * matches the most recent request, so replies to older keystrokes are dropped. An applied reply
 * replaces the stored list, the last chosen sort is reapplied, and a sorted copy goes to the
 * adapter. There are three sortable header labels, and choosing one resets the other two. The
 * loading view shows Loading while the list is empty, shows NoDataView when a reply leaves it
 * empty, and is hidden otherwise.
 */
package com.ixsaren.jcstock.hktrade.trade.option

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.android.jcvolley.toolbox.StringRequest
import com.base.view.SortingTextView
import com.ixsaren.jcstock.BaseStockFragment
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.shorttrading.GetMarginParam
import com.ixsaren.jcstock.busi.POJO.shorttrading.MarginStockInfo
import com.ixsaren.jcstock.busi.POJO.shorttrading.MarginStockList
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.hktrade.trade.shortstock.MarginStockComparator
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import app.binding.OptionStockListBinding
import java.util.Collections

class SearchOptionFragment : BaseStockFragment() {
    lateinit var binding: OptionStockListBinding
    private var adapter: OptionStockListAdapter? = null
    private var keepList = false
    /**
     * Stays null until initParamsAndLoad runs, and handleStockList and sortStocks dereference it
     * with !!.
     */
    private var stocks: MutableList<MarginStockInfo>? = null
    /**
     * A single parameter object reused for every request; only its code changes as the user types.
     */
    private var marginParam = GetMarginParam()
    private var isSearch = false
    private var headerViews: MutableList<SortingTextView> = ArrayList()
    @Volatile
    private var request: StringRequest? = null
    /**
     * Starts at the field used by the oiSortingText label, but with NORMAL type, so first replies
     * keep the server order.
     */
    private var sortField = 5
    private var sortType = SortingTextView.SortingType.NORMAL
    /**
     * Assigned in initViews; requestStockList reads it, so a request sent before then would throw.
     */
    private lateinit var rootView: RelativeLayout


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = OptionStockListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews has to come first, because requestStockList needs rootView and the later sort
        // needs adapter.
        initViews()
        prepareData()
        initParamsAndLoad()
    }

    private fun initViews() {
        val arguments = arguments
        // Keeps the current value, false, when there are no arguments or the key is missing.
        isSearch = if (arguments != null) arguments.getBoolean(SEARCH_KEY, isSearch) else isSearch
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing "aapl" sends code "AAPL"; every keystroke sends a request, and the uuid
                // check discards replies that have gone stale.
                marginParam.code = charSequence.toString().uppercase()
                requestStockList()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The clear icon is visible only while the box has at least one character.
                if (editable!!.length >= 1) {
                    binding.ivClear.visibility = View.VISIBLE
                } else {
                    binding.ivClear.visibility = View.GONE
                }
            }
        })
        // A click here reaches onClick, which empties the box; that fires onTextChanged and
        // requests again with an empty code.
        binding.llClear.setOnClickListener(this)
        rootView = binding.contentView
        LoadingViewManager.getInstance()
            .addSkinnedLoadingView(rootView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .setRetryListener { requestStockList() }
        adapter = OptionStockListAdapter(requireActivity())
        binding.recyclerView.setAdapter(adapter)
        headerViews.clear()
        headerViews.add(binding.layoutHead.nameSortingText)
        headerViews.add(binding.layoutHead.oiSortingText)
        headerViews.add(binding.layoutHead.ratioSortingText)
        binding.layoutHead.nameSortingText
            .setSortingLister(object : SortingTextView.OnSortingListener {
                override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                    // The name label sorts by field -1, and the other two labels below use fields
                    // 5 and 6.
                    sortStocks(-1, sortingType)
                    resetOtherSorting(binding.layoutHead.nameSortingText)
                }
            })
        binding.layoutHead.oiSortingText
            .setSortingLister(object : SortingTextView.OnSortingListener {
                override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                    sortStocks(5, sortingType)
                    resetOtherSorting(binding.layoutHead.oiSortingText)
                }
            })
        binding.layoutHead.ratioSortingText
            .setSortingLister(object : SortingTextView.OnSortingListener {
                override fun onSortingChanged(sortingType: SortingTextView.SortingType) {
                    sortStocks(6, sortingType)
                    resetOtherSorting(binding.layoutHead.ratioSortingText)
                }
            })
    }

    private fun prepareData() {}
    private fun initParamsAndLoad() {
        stocks = ArrayList()
        marginParam.market = "US"
        marginParam.queryNum = PAGE_SIZE
        marginParam.isMargin = "1"
        requestStockList()
    }

    override fun onSuccessMessage(msg: TMessage) {
        if (msg.url == "/stock/getOptionStockInfo") {
            handleStockList(msg.obj as? MarginStockList, msg.uuid)
        }
    }

    fun handleStockList(list: MarginStockList?, uuid: String?) {
        // For example, if a reply for uuid A arrives after the request for uuid B was sent, it is
        // ignored; request!! throws if no request has been sent.
        if (!TextUtils.equals(request!!.uuid, uuid)) return
        // keepList makes a single reply append to the list and is then set back to false, so the
        // next reply clears again.
        if (!keepList) stocks!!.clear() else keepList = false
        if (list != null) {
            stocks!!.addAll(list)
            // Reapplies the last header sort, so new data appears in the order the user chose.
            sortStocks(sortField, sortType)
        }
        // A null reply with nothing kept also ends up here, at NoDataView.
        if (stocks != null && stocks!!.size != 0) {
            LoadingViewManager.getInstance().hideLoadingView(rootView)
            return
        }
        LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.NoDataView)
    }

    fun requestStockList() {
        // Show the loading view only while nothing is listed yet
        if (stocks == null || stocks!!.size == 0) {
            LoadingViewManager.getInstance().setLoadingType(rootView, BaseLoadingView.LoadingType.Loading)
        }
        // Replaces the stored request, which makes any reply still in flight for the previous one
        // stale.
        request = RequestService.getInstance(requireContext())
            .sendRequest(marginParam, MarginStockList::class.java, this, "/stock/getOptionStockInfo")
    }

    /**
     * Maps UP to 1, DOWN to 2, and anything else to 0.
     */
    private fun toSortCode(sortingType: SortingTextView.SortingType): Int {
        return if (sortingType == SortingTextView.SortingType.UP) {
            1
        } else if (sortingType == SortingTextView.SortingType.DOWN) {
            2
        } else 0
    }

    fun resetOtherSorting(currentLabel: SortingTextView) {
        // Every other label is reset, so only one column shows a sort state at a time.
        for (label in headerViews) if (label != currentLabel) label.reset()
    }

    fun sortStocks(sortField: Int, sortingType: SortingTextView.SortingType) {
        // Sorts a copy so that this.stocks keeps the reply order, which is why choosing NORMAL
        // brings back the server order.
        val stocks = ArrayList<MarginStockInfo>()
        // Saved so that handleStockList can reapply the same sort to later replies.
        this.sortField = sortField
        sortType = sortingType
        stocks.addAll(this.stocks!!)
        if (sortingType != SortingTextView.SortingType.NORMAL) {
            Collections.sort(
                stocks,
                MarginStockComparator(
                    toSortCode(sortingType), sortField
                )
            )
        }
        adapter!!.setStockList(stocks)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ib_back -> requireActivity().finish()
            // Setting empty text triggers the TextWatcher, which sends a new request.
            R.id.iv_clear, R.id.ll_clear -> binding.etSearch.setText("")
        }
    }

    companion object {
        const val SEARCH_KEY = "KEY_IS_SEARCH"
        const val PAGE_SIZE = 50
        fun newInstance(isSearch: Boolean): SearchOptionFragment {
            val fragment = SearchOptionFragment()
            val bundle = Bundle()
            bundle.putBoolean(SEARCH_KEY, isSearch)
            fragment.arguments = bundle
            return fragment
        }
    }
}
