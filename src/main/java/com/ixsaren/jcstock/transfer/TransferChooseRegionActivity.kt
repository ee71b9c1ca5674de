/*
 * Lists three markets (Hong Kong, US, China) for choosing where stocks are transferred in, then
 * opens the matching transfer screen and finishes. initViews builds a RegionAdapter whose click
 * listener compares the clicked item's text with the same string resources used to build the list.
 * The list text and the dispatch therefore have to stay in sync. Hong Kong and China share
 * StockTransferAcitivity and differ only by the "market" extra ("HK" or "ZHT"). US opens
 * StockTransferUSAcitivity with no extra.
 */
package com.ixsaren.jcstock.transfer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.transfer.adapter.RegionAdapter
import com.ixsaren.jcstock.transfer.adapter.RegionInfo
import app.binding.ActivityTransferChooseRegionBinding
import org.greenrobot.eventbus.EventBus

class TransferChooseRegionActivity : JCFragmentActivity() {
    private lateinit var binding: ActivityTransferChooseRegionBinding
    /**
     * This is nullable but is set in initViews before any use, which is why calls on it go through
     * ?.
     */
    var regionAdapter: RegionAdapter? = null

    /**
     * A fixed page identifier for the base activity. It is a literal, not a resource, so it stays
     * the same in every language.
     */
    public override fun getPageId(): String? {
        return "转入股票"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransferChooseRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.layoutTitle.ibBack.setOnClickListener { v: View? -> this.handleBackClick(v) }
        binding.layoutTitle.activityTitle.text = resources.getString(R.string.str_stocktransfer)
        binding.layoutTitle.refresh.visibility = View.GONE

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        regionAdapter = RegionAdapter(this, object : RegionAdapter.RegionItemListener {
            // Dispatch goes by display text, not by position. Text matching no branch does
            // nothing, and the chooser stays open.
            override fun onItemClick(position: Int, item: RegionInfo) {
                val stringItem = item.content
                if (stringItem == ResourceUtils.getString2(R.string.str_transfer_in_us)) {
                    val intent = Intent(
                        this@TransferChooseRegionActivity,
                        StockTransferUSAcitivity::class.java
                    )
                    startActivity(intent)
                    // Finishing right after starting the next screen means back from that screen
                    // skips this chooser.
                    finish()
                } else if (stringItem == ResourceUtils.getString2(R.string.str_transfer_in_hk)) {
                    val intent = Intent(
                        this@TransferChooseRegionActivity,
                        StockTransferAcitivity::class.java
                    )
                    intent.putExtra("market", "HK")
                    startActivity(intent)
                    finish()
                } else if (stringItem == ResourceUtils.getString2(R.string.str_transfer_in_cn)) {
                    val intent = Intent(
                        this@TransferChooseRegionActivity,
                        StockTransferAcitivity::class.java
                    )
                    intent.putExtra("market", "ZHT")
                    startActivity(intent)
                    finish()
                }
            }
        })
        // The order of these adds sets the display order (HK, US, China); positions play no part
        // in dispatch.
        val items = ArrayList<RegionInfo>()
        items.add(
            RegionInfo(
                R.drawable.jc_img_hk_round,
                ResourceUtils.getString2(R.string.str_transfer_in_hk)
            )
        )
        items.add(
            RegionInfo(
                R.drawable.jc_img_usa_round,
                ResourceUtils.getString2(R.string.str_transfer_in_us)
            )
        )
        items.add(
            RegionInfo(
                R.drawable.jc_img_china_round,
                ResourceUtils.getString2(R.string.str_transfer_in_cn)
            )
        )
        // replaceData does not notify. It runs before setAdapter, so the first layout already
        // reads the filled list.
        regionAdapter?.replaceData(items)
        binding.recyclerView.setAdapter(regionAdapter)
    }

    private fun handleBackClick(view: View?) {
        finish()
    }

    protected override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
