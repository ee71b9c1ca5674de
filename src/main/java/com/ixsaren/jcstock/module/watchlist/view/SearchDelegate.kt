/*
 * Runs a search screen whose text field drives a tabbed ViewPager2 of fragments. Typing or the
 * keyboard's search action stores the keyword and posts a delayed message that hands it to the
 * current page's ISearchListener. The page-change callback tracks the current fragment and
 * position, pushes the stored keyword to a page once it becomes current, and updates the hint.
 * createView must run before initView, since every step goes through binding; onDestroyView
 * unregisters the listeners, drops any pending search and clears binding and callback.
 */
package com.ixsaren.jcstock.module.watchlist.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.base.develop.utils.other.LogUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.module.BaseModuleView
import com.ixsaren.jcstock.module.watchlist.adapter.TabPagerAdapter
import app.binding.SearchStockListBinding
import callback.CallbackHost
import watcher.SimpleTextWatcher
import app.skin.LunaResourceMapper

class SearchDelegate : BaseModuleView(),
    CallbackHost<SearchDelegate.OnDelegateClickCallBack> {

    private var binding: SearchStockListBinding? = null
    private var delegateCallback: OnDelegateClickCallBack? = null
    private var adapter: TabPagerAdapter? = null
    /**
     * Stays -1 until onPageScrolled first reports a page, and while it is -1 a back click sends
     * nothing to the callback.
     */
    private var currentPosition: Int = -1
    private var currentFragment: Fragment? = null
    private var keyword: String? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Milliseconds; each new keyword restarts this wait, so only the last text entered within the
     * window reaches the page.
     */
    private var searchDelay: Long = 650 // 默认延迟时间

    // Delivers the debounced keyword to the current page
    private val searchHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 100) {
                // A null keyword is passed on as an empty string.
                val key = msg.obj as? String ?: ""
                if (currentFragment is ISearchListener) {
                    (currentFragment as ISearchListener).onSearchChanged(key)
                } else {
                    LogUtils.d(currentFragment!!::class.java.name + "must be implementation ISearchListener")
                }
            }
        }
    }

    /**
     * Jumps straight to the given page, hides the tab row and sets the hint itself without waiting
     * for a scroll callback.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectPage(pos: Int = 0) {
        binding?.viewPager?.currentItem = pos
        binding?.viewPager?.adapter?.notifyDataSetChanged()
        binding?.tabLayout?.visibility = View.GONE

        updateHint(pos)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.tabLayout?.clearOnTabSelectedListeners()
        binding?.viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
        // Drops a pending delayed search so no keyword is delivered after the view is gone.
        searchHandler.removeMessages(100)
        this.tabLayoutMediator?.detach()
        this.binding = null
        this.delegateCallback = null
    }

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Scroll callbacks fire many times per swipe; the position check below sends the
                // keyword only once per change. Moving from page 0 to 1 calls onSearchChanged on
                // page 1 with the last keyword, and later ticks for position 1 only refresh the
                // hint.
                currentFragment = adapter?.getFragmentAt(position)
                currentFragment?.let {
                    if (currentPosition != position) {
                        if (it is ISearchListener) {
                            it.onSearchChanged(keyword)
                        } else {
                            LogUtils.d(it::class.java.name + "must be implementation ISearchListener")
                        }
                    }
                    currentPosition = position
                    updateHint(position)
                }
            }
        }

    private fun updateHint(pos: Int) {
        // Positions above 1 get an empty hint.
        binding?.searchLayout?.getEditText()?.hint = when (pos) {
            0 -> ResourceUtils.getString(R.string.search_hint)
            1 -> ResourceUtils.getString(R.string.str_search_news_hint)
            else -> ""
        }
    }

    override fun initView() {
        binding?.searchLayout?.setIgnoreFocus(true)
        adapter = TabPagerAdapter(activity)
        binding?.viewPager?.adapter = adapter
        binding?.viewPager?.registerOnPageChangeCallback(onPageChangeCallback)

        binding?.tabLayout?.setTabTextColors(
            ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c1))
            , ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c0))
        )

        binding?.searchLayout?.getEditText()?.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                    // Text typed before any page has been reported is neither stored nor searched.
                    if (currentFragment == null) return
                    keyword = editable?.toString() ?: ""
                    scheduleSearch(keyword)
                }
            }
        )
        binding?.searchLayout?.getEditText()?.imeOptions = EditorInfo.IME_ACTION_SEARCH //修改回车键功能
        binding?.searchLayout?.getEditText()?.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && currentFragment != null && v != null) {
                    keyword = v.text?.toString() ?: ""
                    scheduleSearch(keyword)
                }
                // Returning true consumes every editor action, not only the search action.
                return true
            }

        })

        setClickListeners(this, binding?.backButton?.id!!)


        // The mediator is built only when binding exists; otherwise it stays null and the attach
        // below does nothing.
        binding?.let {
            tabLayoutMediator = TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager
            ) { tab: TabLayout.Tab, position: Int ->
                tab.setText(adapter?.getTitleAt(position))
            }
        }
        tabLayoutMediator?.attach()
        binding?.searchLayout?.getEditText()?.isFocusable = true
        binding?.searchLayout?.getEditText()?.isFocusableInTouchMode = true;
        //请求获取焦点
        binding?.searchLayout?.getEditText()?.requestFocus()
    }

    /**
     * Only the newest keyword survives: a pending message is removed before the new one is queued.
     * Typing "a" at 0 ms and "ab" at 300 ms delivers only "ab", at 950 ms.
     */
    private fun scheduleSearch(keyword: String?) {
        val message = Message.obtain()
        message.what = 100
        message.obj = keyword
        if (searchHandler.hasMessages(100)) {
            searchHandler.removeMessages(100)
            searchHandler.sendMessageDelayed(message, searchDelay)
        } else {
            searchHandler.sendMessageDelayed(message, searchDelay)
        }
    }

    override fun createView(f: LayoutInflater, v: ViewGroup?, b: Boolean): View {
        binding = SearchStockListBinding.inflate(f, v, b)
        return binding!!.root
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_search_stock_list
    }

    override fun onViewClick(id: Int, view: View?) {
        super.onViewClick(id, view)
        // The back button reports the current page index to the callback.
        if (id == binding?.backButton?.id!!) {
            if (currentPosition == -1) return
            delegateCallback?.onItemClick(currentPosition)
        }
    }

    /**
     * The adapter is created in initView, so tabs added before that call are not added to any
     * adapter.
     */
    fun addTab(fragment: Fragment, title: String) {
        adapter?.addTab(fragment, title)
    }

    /**
     * Pages that do not implement this interface get no keyword; the delegate only writes a log
     * line for them.
     */
    interface ISearchListener {
        fun onSearchChanged(keyword: String?)
    }

    interface OnDelegateClickCallBack {
        fun onSearch(keyword: String?)

        /**
         * 返回主页并且选择那个页面进行查询
         */
        fun onItemClick(page: Int)
    }

    /**
     * onDestroyView clears this reference, so the callback has to be set again when the view is
     * recreated.
     */
    override fun setCallback(callback: OnDelegateClickCallBack) {
        delegateCallback = callback
    }
}
