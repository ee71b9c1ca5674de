/*
 * Loads the list of internal transfer records page by page, using cursors. `refresh` rewrites the
 * shared `request` from the filter LiveData and the dates, clears both cursors and asks for the
 * first page. `loadMore` sends the same request again with `nextCursor` set to the id of the last
 * loaded record. Replies reach `onMessage`, which treats arg1 == 0 as success. The `loadingMore`
 * flag tells `onSuccess` whether to append to `records` or replace it, and each reply reports the
 * flag in a `LoadState`. Filters and dates must be set before `refresh`, because `loadMore` does
 * not read them again.
 */
package app.fund.internaltrans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import listener.MessageListener
import com.android.base.develop.ui.ToastUtils
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.busi.POJO.exchange.FundInternalTransReq
import com.ixsaren.jcstock.busi.POJO.exchange.FundInternalTransResp
import com.ixsaren.jcstock.busi.service.RequestService
import com.ixsaren.jcstock.common.AppSession

class InternalTransRecordsViewModel : ViewModel(), MessageListener {

    companion object {
        /**
         * Sent as the page size; only `refresh` sets it, and `loadMore` keeps it because both use
         * the same request object.
         */
        const val PAGE_SIZE = 20
    }

    private val loadStateValue = MutableLiveData<LoadState>()
    /**
     * True from a `loadMore` call until its reply arrives; it chooses append or replace and is
     * reset after each records reply.
     */
    private var loadingMore = false

    val loadStateLive: LiveData<LoadState> get() = loadStateValue
    /**
     * Shared and changed in place by both `refresh` and `loadMore`, so later pages use the filters
     * the last `refresh` wrote.
     */
    val request = FundInternalTransReq()
    private var directionFilter = MutableLiveData<String>()
    private var currencyFilter = MutableLiveData<String>()
    private var stateFilter = MutableLiveData<String>()

    var directionFilterLive: MutableLiveData<String>
        get() = directionFilter
        set(value) {
            directionFilter = value
        }
    var currencyFilterLive: MutableLiveData<String>
        get() = currencyFilter
        set(value) {
            currencyFilter = value
        }
    var stateFilterLive: MutableLiveData<String>
        get() = stateFilter
        set(value) {
            stateFilter = value
        }

    var records  = MutableLiveData<MutableList<FundInternalTransResp>>()
    var startDate: String? = null
    var endDate: String? = null

    /**
     * Posted after every records reply. `hasData` is false when the page is null or empty, and
     * `isLoadMore` copies `loadingMore` as it was when the reply arrived.
     */
    data class LoadState(
        val isLoading: Boolean,
        val isSuccess: Boolean,
        val hasData: Boolean,
        val isLoadMore: Boolean
    )

    override fun onSuccess(message: TMessage?) {
        if (message == null) return

        when (message.url) {
            "/fund/getInternalTransRecords" -> {
                // If the object is not an array, the cast gives null and the reply counts as a
                // page with no data.
                val items = message.obj as? Array<FundInternalTransResp>

                loadStateValue.postValue(
                    LoadState(
                        isLoading = false,
                        isSuccess = true,
                        hasData = !(items == null || items.isEmpty()),
                        isLoadMore = loadingMore
                    )
                )

                // A null page on a first load clears the list, while a null page during `loadMore`
                // leaves the loaded records as they are.
                if (items == null && !loadingMore) {
                    records.postValue(arrayListOf())
                } else if (items != null) {
                    // When appending, the existing list is changed in place and posted again; for
                    // example, 20 loaded records plus a page of 20 gives 40.
                    val current = records.value ?: arrayListOf()
                    if (loadingMore) {
                        current.addAll(items.asList())
                        records.postValue(current)
                    } else {
                        // A first load replaces the list, dropping any pages loaded earlier.
                        records.postValue(items.toMutableList())
                    }
                }

                loadingMore = false
            }
            else -> Unit
        }
    }

    override fun onFailure(message: TMessage?) {
        if (message == null) return

        when (message.url) {
            "/fund/getInternalTransRecords" -> {
                loadStateValue.postValue(
                    LoadState(
                        isLoading = false,
                        isSuccess = false,
                        hasData = false,
                        isLoadMore = loadingMore
                    )
                )
                // On failure `records` is left unchanged, so a failed `loadMore` keeps the pages
                // already shown.
                ToastUtils.show(message.errorMessage)
                loadingMore = false
            }
            else -> Unit
        }
    }

    override fun onMessage(message: TMessage?) {
        // A null message fails this check and goes to `onFailure`, which returns at once for null.
        if (message?.arg1 == 0) {
            onSuccess(message)
        }else{
            onFailure(message)
        }
    }

    fun refresh() {
        request.securityAccount = AppSession.getInstance().getFundsAccountNo()
        request.direction = directionFilter.value
        // State is written only when it is non-null, so setting the state filter to null keeps the
        // previous state in the request; direction and currency are copied even when null.
        if (stateFilter.value != null)
            request.state =  stateFilter.value
        request.currency =  currencyFilter.value
        request.pageSize = PAGE_SIZE
        // Both cursors are cleared so the request asks for the first page.
        request.prevCursor = null
        request.nextCursor = null
        request.startDate = startDate
        request.endDate = endDate
        RequestService.getInstance(AppSession.getInstance().getContext()).request(request, Array<FundInternalTransResp>::class.java, this, "/fund/getInternalTransRecords")
        loadingMore = false
    }

    fun loadMore() {
        // Does nothing until at least one record has been loaded.
        val current = records.value ?: return
        if (current.isEmpty()) return

        // The id of the last loaded record becomes the cursor for the next page.
        request.nextCursor = current.last().id
        RequestService.getInstance(AppSession.getInstance().getContext()).request(request, Array<FundInternalTransResp>::class.java, this, "/fund/getInternalTransRecords")
        loadingMore = true
    }
}
