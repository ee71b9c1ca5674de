/*
 * Shows news channels as tabs over a ViewPager2, with one NewsListFragment per channel.
 * onActivityCreated leads to initTitleBar and then initChannelTabs, which loads the saved channels
 * into channelMap through loadChannelData and then builds the pager and tabs in setupTabs. The
 * sort button opens NewsChannelSortListActivity. If that activity returns its result code,
 * initChannelTabs runs again with the newly saved order. currentPosition indexes the adapter's
 * fragmentList and is used to forward show, hide, footer and activity-result events to the visible
 * child page.
 */
package com.ixsaren.jcstock.ui.news

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.NewsListBinding2
import app.skin.LunaResourceMapper
import com.android.base.develop.utils.other.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixsaren.jcstock.AppResources.ColorRes
import com.ixsaren.jcstock.AppResources.DrawableRes
import com.ixsaren.jcstock.AppResources.StringRes
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.busi.POJO.NewsChannel
import com.ixsaren.jcstock.busi.POJO.NewsChannelBean
import com.ixsaren.jcstock.busi.POJO.TMessage
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.AppState
import com.ixsaren.jcstock.common.StatUtils
import com.ixsaren.jcstock.module.watchlist.SearchActivity2

class NewsRootFragment : BaseFragment() {
    /**
     * Set from the first map key in initChannelTabs and from the trimmed tab title on selection;
     * markHidden and onShowTab only test it for emptiness before forwarding to the child page.
     */
    private var currentChannelId: String? = null
    /**
     * Written both by the page-scroll callback and by tab selection; every use indexes
     * pagerAdapter.fragmentList.
     */
    private var currentPosition = 0
    private var pagerAdapter: NewsPagerAdapter? = null
    lateinit var binding: NewsListBinding2

    init {
        dataLoaded = true
    }

    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Set by onShowTab when the global flag was raised; NewsPagerAdapter.updateChannels consumes
     * it by rebuilding every page and then clears it.
     */
    private var needRefresh = false
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // During a scroll this is the index of the first page currently shown, so it can point
            // at the outgoing page until scrolling settles.
            this@NewsRootFragment.currentPosition = position
        }
    }
    private var channelMap: LinkedHashMap<String, NewsChannel>? = null
    private var channelList: List<NewsChannel>? = null

    private fun initChannelTabs() {
        binding.dragImage.setOnClickListener { v -> this.onSortClick(v) }
        loadChannelData()
        // A LinkedHashMap keeps insertion order, so tabs follow the saved order. A duplicate
        // channel key overwrites the value but keeps its first position.
        for (channel in channelList.orEmpty()) {
            channelMap!!.put(channel.channel, channel)
        }
        // For saved channels [A, B], this picks A's key. With no saved channels, the map holds the
        // fallback entry from loadChannelData, so next() has an entry to return.
        currentChannelId = channelMap!!.entries.iterator().next().key
        setupTabs()
    }

    private fun onSortClick(v: View?) {
        val bean = NewsChannelBean()
        bean.channelList = channelList
        // The launcher is registered in onCreate; its callback is onSortResult.
        activityLauncher?.launch(NewsChannelSortListActivity.buildIntent(requireContext(), bean))
    }

    private fun initTitleBar() {
        binding.titleLayout.tvTitle.setText(getString(StringRes.str_news))
        binding.titleLayout.imgRightZero.setVisibility(View.GONE)
        binding.titleLayout.imgRightZero.setImageResource(LunaResourceMapper.mapShape(DrawableRes.jc_icon_search_black))
        binding.titleLayout.imgRightZero.setOnClickListener { v -> this.onSearchClick(v) }
        initChannelTabs()
    }

    private fun onSearchClick(v: View?) {
        StatUtils.reportBatch(getStringSafe(StringRes.log_news_center), null, getStringSafe(StringRes.log_search_news))
        startActivity(SearchActivity2.createIntent(requireContext(), 1))
    }

    private fun onSortResult(result: ActivityResult) {
        // Any other result code, including a plain back press, leaves the current tabs as they
        // are.
        if (result.resultCode == NewsChannelSortListActivity.getResultCode()) {
            initChannelTabs()
        }
    }

    private fun loadChannelData() {
        // Reread on every load so the tabs reflect what the sort activity just saved.
        channelList = AppSession.getInstance().getNewsChannels()
        if (channelMap != null) {
            channelMap!!.clear()
        } else {
            channelMap = LinkedHashMap()
        }
        // No saved channels: fall back to the default news channel "21"
        if (channelList == null || channelList!!.isEmpty()) {
            val channel = NewsChannel()
            channel.setChannelName(getString(StringRes.str_news))
            channel.channel = "21"
            channelMap!!.put(channel.channel, channel)
            currentChannelId = channel.channel
        }
        // Detaching and nulling the mediator makes setupTabs create a fresh adapter and mediator
        // every time channels are reloaded.
        tabMediator?.detach()
        tabMediator = null
    }

    private fun setupTabs() {
        // Old tabs are cleared before the new mediator fills them from the adapter.
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.setTabTextColors(
            ResourceUtils.getColor(LunaResourceMapper.mapColor(ColorRes.c1)),
            ResourceUtils.getColor(LunaResourceMapper.mapColor(ColorRes.c0))
        )
        if (tabMediator == null) {
            pagerAdapter = NewsPagerAdapter(this)
            binding.viewPager.setUserInputEnabled(true)
            binding.viewPager.setAdapter(pagerAdapter)
            // Unregistering first keeps the callback registered only once, even though setupTabs
            // reruns on the same ViewPager2.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
            // Tab titles come from each page fragment's channelName, by position.
            tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                bindTabTitle(tab, position)
            }
            tabMediator!!.attach()
        }
        pagerAdapter?.updateChannels(channelMap)
        pagerAdapter?.notifyDataSetChanged()
        // The previous listener is removed so repeated setupTabs calls do not stack duplicate
        // handlers.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            public override fun onTabSelected(tab: TabLayout.Tab) {
                // Trim leading and trailing whitespace from the tab title
                val text = tab.getText().toString()
                var start = 0
                var end = text.length - 1
                var startFinished = false
                // Any character at or below a space counts as whitespace. For example, " Tech "
                // ends with start 1 and end 4, giving "Tech". An empty title gives end -1, skips
                // the loop and yields "".
                while (start <= end) {
                    val charIsEmpty = text[if (!startFinished) start else end] <= ' '
                    if (startFinished) {
                        if (!charIsEmpty) break
                        end--
                    } else if (charIsEmpty) {
                        start++
                    } else {
                        startFinished = true
                    }
                }
                currentChannelId = text.subSequence(start, end + 1).toString()
                this@NewsRootFragment.currentPosition = tab.getPosition()
                if (pagerAdapter != null) {
                    // The selected tab's index must be inside fragmentList, or get throws.
                    pagerAdapter!!.fragmentList.get(this@NewsRootFragment.currentPosition).onShowTab()
                }
            }

            public override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            public override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        // Keeps every channel page alive offscreen. The map has at least one entry here, so the
        // limit is always one or more.
        binding.viewPager.setOffscreenPageLimit(channelMap!!.size)
        // The listener is added after the mediator has already selected a tab, so it misses that
        // selection; when the position is 0, the first page is told it is shown directly.
        if (this.currentPosition == 0 && pagerAdapter != null) {
            pagerAdapter!!.fragmentList.get(this.currentPosition).onShowTab()
        }
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        val fragment = pagerAdapter?.fragmentList?.get(position)
        val channelName = fragment?.channelName
        tab.text = channelName
    }

    override fun onSuccessMessage(msg: TMessage) {
        val what = msg.what
    }

    override fun markHidden() {
        super.markHidden()
        // Forwards the hide event to the page at currentPosition only once a channel id exists and
        // the adapter is built.
        if (!TextUtils.isEmpty(currentChannelId) && pagerAdapter != null) {
            pagerAdapter!!.fragmentList.get(currentPosition).markHidden()
        }
    }

    override fun onShowTab() {
        super.onShowTab()
        // The global flag is consumed once: it is cleared here, and the rebuild it requests
        // happens on the next updateChannels.
        if (AppState.volatileFlagZ) {
            needRefresh = true
            AppState.volatileFlagZ = false
        }
        if (!TextUtils.isEmpty(currentChannelId) && pagerAdapter != null) {
            pagerAdapter!!.fragmentList.get(currentPosition).onShowTab()
        }
    }

    override fun getPageId(): String {
        return getStringSafe(StringRes.log_news)
    }

    fun resetCurrentPage() {
        // The bounds check lets this be called before tabs exist or after a reload shortened the
        // list.
        if (pagerAdapter != null && currentPosition < pagerAdapter!!.fragmentList.size) {
            pagerAdapter!!.fragmentList.get(this.currentPosition).setFooterVisible(false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        channelList = AppSession.getInstance().getNewsChannels()
        initTitleBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the low 16 bits are compared, so a request code with extra upper bits still
        // matches. The result goes to the current page, and the `!!` throws if no adapter has been
        // built yet.
        if ((0xffff and requestCode) == 394) {
            pagerAdapter!!.fragmentList[this.currentPosition].onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onSortResult(result) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NewsListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class NewsPagerAdapter : FragmentStateAdapter {
        var fragmentList: MutableList<NewsListFragment> = ArrayList<NewsListFragment>()
        /**
         * The adapter's own copy, filled by updateChannels and separate from the fragment's
         * channelMap.
         */
        private val channelMap: LinkedHashMap<String, NewsChannel>? = LinkedHashMap()

        constructor(fragment: Fragment) : super(fragment)

        constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

        constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

        /**
         * Walks entries in order and stops after position + 1 of them. For {A, B, C}, position 1
         * returns B, and position 5 returns C, the last entry, rather than null.
         */
        private fun getChannelAt(position: Int): NewsChannel? {
            if (channelMap == null || channelMap!!.size == 0) {
                return null
            }
            var count = 0
            var channel: NewsChannel? = null
            for (entry in channelMap!!.entries) {
                if (count >= position + 1) {
                    break
                }
                channel = entry.value
                count++
            }
            return channel
        }

        fun getFragmentAt(position: Int): NewsListFragment? {
            // Returns null past the end instead of throwing.
            return if (position >= fragmentList.size) null else fragmentList.get(position)
        }

        @Synchronized
        fun updateChannels(channels: LinkedHashMap<String, NewsChannel>?) {
            channelMap!!.clear()
            // channels must be non-null; the `!!` throws otherwise.
            channelMap!!.putAll(channels!!)
            if (needRefresh) {
                fragmentList.clear()
                for (key in channels.keys) {
                    fragmentList.add(NewsListFragment().setChannel(channels.get(key)))
                }
                needRefresh = false
            } else if (fragmentList.size > 0) {
                // Keep the existing page of channel "21" and rebuild all other pages
                val iterator = fragmentList.iterator()
                while (iterator.hasNext()) {
                    val fragment = iterator.next()
                    if (!TextUtils.equals(fragment.getChannelId(), "21")) {
                        iterator.remove()
                    } else {
                        fragment.setRefreshEnabled(true)
                    }
                }
                // Example: existing pages [21, X] with channels {X, Y, 21} give [21, X', Y'],
                // where the "21" page is kept first and X' and Y' are new fragments in map order.
                for (key in channels.keys) {
                    val channel = channels.get(key)!!
                    if (!TextUtils.equals(channel.channel, "21")) {
                        fragmentList.add(NewsListFragment().setChannel(channel))
                    }
                }
            } else {
                // Builds one fresh page per channel in map order.
                fragmentList.clear()
                for (key in channels.keys) {
                    fragmentList.add(NewsListFragment().setChannel(channels.get(key)))
                }
            }
            this.notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance at that index instead of constructing a new fragment.
            return fragmentList.get(position)
        }
    }

    companion object {
        const val TAG: String = "FragmentNewsRootPager"
    }
}
