/*
 * Lists news about a stock as one vertical section of a vlayout DelegateAdapter. Each row shows
 * the publish time, formatted by FormatUtils, and the news title. setNewsList replaces the backing
 * list and rebinds everything, while clear only empties it. Tapping a row hands its StockNews to
 * the OnNewsClickListener, and taps refused by ClickThrottle are dropped.
 */
package com.ixsaren.jcstock.module.stock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.android.base.develop.utils.other.ClickThrottle
import com.ixsaren.jcstock.busi.POJO.StockNews
import com.ixsaren.jcstock.common.FormatUtils
import com.zhy.changeskin.SkinManager
import app.binding.AdapterStockAboutNewsBinding

/**
 * 关于股票动态 - 新闻适配器
 * 每项显示新闻发布时间与新闻标题
 */
class StockNewsAdapter(val context: Context, var callback: OnNewsClickListener) :
    DelegateAdapter.Adapter<StockNewsAdapter.NewsViewHolder>() {
    companion object {
        const val INITIAL_COUNT = 3

        const val PAGE_SIZE = 20
    }

    /** 外部传进来的新闻list */
    private val newsList = ArrayList<StockNews>()

    /**
     * Empties the list without calling any notify method, so rows already on screen stay until the
     * next notify.
     */
    fun clear() {
        newsList.clear()
    }

    /**
     * Looks up the divider, time and title views once per holder and applies the current skin when
     * the row is created.
     */
    inner class NewsViewHolder(var binding: AdapterStockAboutNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        var bottomView: View
        var timeView: TextView
        var contentView: TextView

        init {
            bottomView = binding.viewBottom
            timeView = binding.tvTime
            contentView = binding.tvContent
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    /**
     * Receives the StockNews bound to the tapped row.
     */
    interface OnNewsClickListener {
        fun onNewsClick(news: StockNews)
    }

    override fun getItemCount(): Int {
        // 如果新闻列表为空，返回0
        if (newsList.isEmpty()) {
            return 0
        }
        return newsList.size
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // 如果position超出实际数据范围，不处理
        if (position >= itemCount) {
            return
        }

        // 处理底部可见性：如果是新闻列表的最后一项，隐藏底部；否则显示底部
        holder.bottomView.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE

        // 设置新闻内容
        val news = newsList[position]
        holder.timeView.text = FormatUtils.formatTimeAgoOrDate(news.news_time, context)
        holder.contentView.text = news.title
        // 点击事件
        holder.itemView.setOnClickListener {
            // When tryAcquireOneSecond returns false, the tap is ignored and the callback is not
            // called.
            if (!ClickThrottle.getInstance().tryAcquireOneSecond()) return@setOnClickListener
            callback.onNewsClick(news)
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = AdapterStockAboutNewsBinding.inflate(LayoutInflater.from(context), parent, false)
        return NewsViewHolder(binding)
    }


    /**
     * A null or empty list is ignored and the previous items stay displayed. Only a non-empty list
     * replaces them and rebinds all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNewsList(list: List<StockNews>?) {
        if (!list.isNullOrEmpty()) {
            newsList.clear()
            newsList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Every row reports the same view type, so all rows share one holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return 19
    }
}
