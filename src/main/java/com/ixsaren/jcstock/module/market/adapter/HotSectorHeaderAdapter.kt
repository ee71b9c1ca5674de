/*
 * Shows a one-item header for a vlayout list that plots two percentage series from a
 * ReceiptsResponseBean as lines, with segment tabs and start, midday and end time labels. The
 * caller passes data through setReceipts, which stores it and calls notifyDataSetChanged.
 * onBindViewHolder then hands the data to HeaderViewHolder.bindReceipts. The holder builds and
 * styles the CombinedChart once in its init block and makes it the only child of slip_line_chart,
 * where bindReceipts later finds it at index 0. Tab taps go to the listener given to the
 * constructor.
 */
package com.ixsaren.jcstock.module.market.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.android.base.develop.utils.other.ResourceUtils
import com.flyco.tablayout.setmBarColor
import com.flyco.tablayout.setmBarStrokeColor
import com.flyco.tablayout.SegmentTabLayout
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.busi.POJO.ReceiptsResponseBean
import com.ixsaren.jcstock.common.DensityUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.ResourceUtils as SkinUtils
import com.ixsaren.jcstock.module.market.HotSectorActivity2022
import com.flyco.tablayout.listener.OnTabSelectListener
import app.skin.LunaResourceMapper

/**
 * <pre>
 *     desc  : 沪深300 头布局
 * </pre>
 */
class HotSectorHeaderAdapter(
    private val context: Context,
    private val plateType: String?,
    private val tabSelectListener: OnTabSelectListener? = null
) : DelegateAdapter.Adapter<HotSectorHeaderAdapter.HeaderViewHolder?>() {
    private var tvPlate1: TextView? = null
    private var tvPlate2: TextView? = null
    private var tvStartTime: TextView? = null
    private var tvEndTime: TextView? = null
    private var tvLunchTime: TextView? = null
    private var llRealTime: View? = null
    private var tabLayoutPeriod: SegmentTabLayout? = null
    private var slipLineChart: FrameLayout? = null
    private var receiptsRes: ReceiptsResponseBean? = null

    /**
     * Runs on every rebind. It re-registers a tab listener that forwards both callbacks to the
     * constructor's listener, doing nothing when that is null. The chart is drawn only once
     * setReceipts has supplied data, so a bind before that leaves the chart empty.
     */
    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        tvPlate1 = holder.tv_plate1
        tvPlate2 = holder.tv_plate2
        tvStartTime = holder.tv_starttime
        tvLunchTime = holder.tv_lunchtime
        tvEndTime = holder.tv_endtime
        llRealTime = holder.ll_real_time_label
        tabLayoutPeriod = holder.tablayout_period
        tabLayoutPeriod?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                tabSelectListener?.onTabSelect(position)
            }

            override fun onTabReselect(position: Int) {
                tabSelectListener?.onTabReselect(position)
            }

        })
        slipLineChart = holder.slip_line_chart
        if (null != receiptsRes) {
            holder.bindReceipts(receiptsRes!!, plateType)
        }
    }

    /**
     * The view is inflated against parent for its layout params but not attached, because the
     * RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_hotsector_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * Null is ignored and keeps the previous data and chart. Any other value replaces the stored
     * response and rebinds the single header item.
     */
    fun setReceipts(res: ReceiptsResponseBean?) {
        if (res == null) {
            return
        }
        receiptsRes = res
        notifyDataSetChanged()
    }


    /**
     * SingleLayoutHelper together with an item count of 1 means the header is always exactly one
     * row, whether or not data has arrived.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_plate1: TextView = itemView.findViewById(R.id.tv_plate1)
        val tv_plate2: TextView = itemView.findViewById(R.id.tv_plate2)
        val tv_starttime: TextView = itemView.findViewById(R.id.tv_starttime)
        val tv_lunchtime: TextView = itemView.findViewById(R.id.tv_lunchtime)
        val tv_endtime: TextView = itemView.findViewById(R.id.tv_endtime)
        val ll_real_time_label: View = itemView.findViewById(R.id.ll_real_time_label)
        val tablayout_period: SegmentTabLayout = itemView.findViewById(R.id.tablayout_period)
        val slip_line_chart: FrameLayout = itemView.findViewById(R.id.slip_line_chart)

        /**
         * Builds the tabs and the chart once per holder, before any data arrives. Tab titles come
         * from the array_hot_sector string array, and the indicator and selected text colours pass
         * through LunaResourceMapper.
         */
        init {
            val mTitles = ResourceUtils.getStringArray2(R.array.array_hot_sector);
            tablayout_period?.setTabData(mTitles)
            tablayout_period.indicatorColor =
                ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.cor_tab_toggle_selected))
            tablayout_period.setTextSelectColor(ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c0)))
            // When skinMode equals 95533, only the unselected text colour is set. In every other
            // mode the bar fill and stroke are also recoloured, with the stroke matching the
            // indicator, and the tab layout is redrawn.
            if (SkinUtils.skinMode == 95533) {
                tablayout_period.setTextUnselectColor(ResourceUtils.getColor(R.color.cor_8993A9))
            } else {
                tablayout_period.setTextUnselectColor(ResourceUtils.getColor(R.color.cor_8993A9_luna))
                tablayout_period.setmBarColor(ResourceUtils.getColor(R.color.cor_segment_tablayout_luna))
                tablayout_period.setmBarStrokeColor(tablayout_period.getIndicatorColor())
                tablayout_period.postInvalidate()
            }
            // The chart is created in code rather than inflated. An empty Description suppresses
            // the default description text.
            val c_chart = CombinedChart(itemView.context)
            //去掉图标标识
            val description = Description()
            description.setText("")
            c_chart.description = description
            //设置背景颜色
            c_chart.setBackgroundColor(ResourceUtils.getColor(SkinUtils.getColorRes(R.color.white)))
            //设置灰色网络线不显示
            c_chart.setDrawGridBackground(false)
            //设置阴影
            c_chart.setDrawBarShadow(false)
            // With touch turned off, the chart cannot be panned, zoomed or highlighted.
            c_chart.setTouchEnabled(false)
            c_chart.xAxis.setAvoidFirstLastClipping(true)

            c_chart.drawOrder = arrayOf<DrawOrder>(
                DrawOrder.BAR,
                DrawOrder.BUBBLE,
                DrawOrder.LINE,
                DrawOrder.CANDLE,
                DrawOrder.SCATTER
            )

            //边框颜色
            c_chart.setBorderColor(ResourceUtils.getColor(SkinUtils.getColorRes(R.color.cor_F3F5FA)))
            // 边框宽度
            c_chart.setBorderWidth(1f)
            //是否绘制边框
            c_chart.setDrawBorders(true)
            //z之后所有的+或-视图需要为漂亮的底部轴标签添加的底部偏移量。不执行这个指定的余量将是更好的整个ViewPortHandler，自动测量的画布大小。
            c_chart.setExtraOffsets(0f, 0f, 0f, 0f)
            val rightAxis = c_chart.axisRight
            //使能绘制y轴y
            rightAxis.setEnabled(false)
            // Only the left axis shows values: about three labels, placed outside the plot and
            // formatted as percentages. The range is not forced to include zero, so small moves
            // still fill the height.
            val leftAxis = c_chart.axisLeft
            leftAxis.setDrawGridLines(false)
            leftAxis.setGridColor(ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.cor_F3F5FA)))
            leftAxis.setLabelCount(3, false)
            leftAxis.setTextColor(ResourceUtils.getColor(LunaResourceMapper.mapColor(R.color.c1)))
            leftAxis.setPosition(YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.setStartAtZero(false)
            leftAxis.setDrawAxisLine(false)
            leftAxis.setValueFormatter(PercentValueFormatter(itemView))
            // The X axis ends up disabled, so its position and colour settings have no visible
            // effect. The time labels come from tv_starttime, tv_lunchtime and tv_endtime instead.
            val xAxis = c_chart.xAxis
            xAxis.setEnabled(false)
            //X轴的位置 在下方
            xAxis.setPosition(XAxisPosition.BOTTOM)
            xAxis.setGridColor(ResourceUtils.getColor(SkinUtils.getColorRes(R.color.cor_public_divider_lines)))
            //是否绘制X轴线
            xAxis.setDrawAxisLine(true)
            //不绘制网格线
            xAxis.setDrawGridLines(false)
            xAxis.setEnabled(false)
            // The legend is hidden, and the series names are shown in tv_plate1 and tv_plate2
            // instead.
            val l = c_chart.legend
            l.setEnabled(false)

            // The height is four tenths of the screen width, computed in integer order. For a 1080
            // px wide screen, 4 * 1080 / 10 = 432 px.
            val mLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                4
                        * DensityUtils.getScreenWidth(itemView.context) / 10
            )

            // Either branch leaves the new chart as the only child, which bindReceipts needs
            // because it reads child 0.
            if (slip_line_chart.getChildCount() == 0) {
                slip_line_chart.addView(c_chart, mLayoutParams)
            } else {
                slip_line_chart.removeAllViews()
                slip_line_chart.addView(c_chart, mLayoutParams)
            }
        }


        /**
         * Formats the left-axis labels. A negative zero prints as "-0.0", so that exact string is
         * replaced by 0 to avoid a signed zero label. Other values, even tiny negatives such as
         * -0.001, go unchanged to FormatUtils with 2 as the last argument, and a percent sign is
         * appended.
         */
        class PercentValueFormatter(val itemView: View) : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                var value = value
                if (TextUtils.equals("-0.0", "" + value)) {
                    value = 0f
                }
                return FormatUtils.formatValueWithUnit(itemView.context, value, 2) + "%"
            }
        }

        /**
         * Expects at least one receipt, because index 0 and the last index are read without a size
         * check. Returns without drawing if child 0 is not a CombinedChart.
         */
        fun bindReceipts(receiptsRes: ReceiptsResponseBean, plateType: String?) {
            val lineChart = slip_line_chart.getChildAt(0) as? CombinedChart
            if (lineChart == null) {
                return
            }
            val lineData = LineData()
            val entries = java.util.ArrayList<Entry>()
            val entries2 = java.util.ArrayList<Entry>()
            var isMinDate = 0
            val startTime: String?
            val endTime: String?
            var lunchTime: String? = ""
            // The start label is the first date and the end label is the last. The middle label is
            // taken only when there are 3 or more receipts. With 5 receipts, lunch is index 5 / 2
            // = 2 and end is index 4. With 2 receipts, lunch stays empty and end is index 1. With
            // 1 receipt, start and end are the same entry.
            startTime = receiptsRes.receipts[0].date
            if (receiptsRes.receipts.size >= 3) {
                lunchTime = receiptsRes.receipts[receiptsRes.receipts.size / 2].date
                endTime = receiptsRes.receipts[receiptsRes.receipts.size - 1].date
            } else {
                endTime = receiptsRes.receipts[receiptsRes.receipts.size - 1].date
            }
            // If any of the three dates contains a colon, the method switches to intraday mode
            // (isMinDate = 1). That mode later picks fixed market-hour labels instead of the raw
            // dates.
            if (startTime != null && startTime.contains(":")) {
                isMinDate = 1
            }
            if (lunchTime != null && lunchTime.contains(":")) {
                isMinDate = 1
            }

            if (endTime != null && endTime.contains(":")) {
                isMinDate = 1
            }
            var sxValues: Array<String?> = arrayOfNulls(receiptsRes.receipts.size)

            if (isMinDate == 1) {
                val times =
                    HotSectorActivity2022.getTradingTimes(plateType)
                if (receiptsRes.receipts.size < times.size) {
                    sxValues = arrayOfNulls(times.size)
                    for (i in times.indices) {
                        sxValues[i] = times[i]
                    }
                }
                ll_real_time_label.visibility = View.VISIBLE
            } else {
                ll_real_time_label.visibility = View.VISIBLE
            }
            // Each receipt adds exactly one point to each series at x equal to its index, so both
            // lines stay aligned even when data is missing.
            for (i in receiptsRes.receipts.indices) {
                val bean = receiptsRes.receipts[i]
                if (bean != null && bean.date != null && isMinDate == 1 && bean.date.length > 6) {
                    val date = bean.date
                    sxValues[i] = date.substring(6)
                } else if (bean != null && bean.date != null && isMinDate == 0) {
                    sxValues[i] = bean.date
                }
                // Series 1 takes compare[0].value parsed by FormatUtils.parseSignedValue. A null
                // bean, a null or empty compare list, or a null value plots 0 at that index.
                if (bean != null && bean.compare != null && bean.compare.size > 0 && bean.compare.get(
                        0
                    ).value != null
                ) {
                    entries.add(
                        Entry(
                            i.toFloat(), FormatUtils.parseSignedValue(
                                bean.compare.get(
                                    0
                                ).value
                            )
                        )
                    )
                } else {
                    entries.add(
                        Entry(i.toFloat(), 0f)
                    )
                }
                // Series 2 does the same with compare[1]. A receipt at index 3 whose compare list
                // has only one element therefore plots the point (3, 0) here.
                if (bean != null && bean.compare != null && bean.compare.size > 1 && bean.compare.get(1).value != null) {
                    entries2.add(
                        Entry(
                            i.toFloat(),
                            FormatUtils.parseSignedValue(bean.compare.get(1).value)
                        )
                    )
                } else {
                    entries2.add(
                        Entry(i.toFloat(), 0f)
                    )
                }
            }
            // The plate names come only from the first receipt's compare entries. When a name is
            // missing, its TextView keeps its previous text.
            if (receiptsRes.receipts[0].compare != null && receiptsRes.receipts[0].compare.size > 0 && receiptsRes.receipts[0].compare.get(0).hotName != null) {
                tv_plate1.text = receiptsRes.receipts[0].compare.get(0).hotName
            }
            if (receiptsRes.receipts[0].compare != null && receiptsRes.receipts[0].compare.size > 1 && receiptsRes.receipts[0].compare.get(1).hotName != null) {
                tv_plate2.text = receiptsRes.receipts[0].compare.get(1).hotName
            }
            // Both data sets get the same styling: 1.5-wide cubic Bezier lines with no circles or
            // value labels, on the left axis. Only the line colour differs.
            val set1: LineDataSet
            val set2: LineDataSet

            //线1
            set1 = LineDataSet(entries, "Line DataSet")
            //颜色
            set1.setColor(ResourceUtils.getColor(R.color.cor_hotsector_hushen300))

            //线宽
            set1.setLineWidth(1.5f)
            //空心圆颜色
            set1.setCircleColor(Color.rgb(240, 238, 70))
            //设置小圆点 的半径
            set1.setCircleRadius(0f)
            //设置小圆点 的颜色
            set1.setFillColor(Color.rgb(240, 238, 70))
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)
            //y值形式
            set1.setDrawValues(false)
            //绘制字体的大小
            set1.setValueTextSize(10f)
            //字体颜色
            set1.setValueTextColor(Color.rgb(240, 238, 70))
            //绘制 折线拐点的空心圆
            set1.setDrawCircles(false)
            //设置依赖
            set1.setAxisDependency(YAxis.AxisDependency.LEFT)


            //线2
            set2 = LineDataSet(entries2, "Line DataSet")
            //颜色
            set2.setColor(ResourceUtils.getColor(R.color.cor_4577E1))
            //线宽
            set2.setLineWidth(1.5f)
            //空心圆颜色
            set2.setCircleColor(Color.rgb(240, 238, 70))
            //设置小圆点 的半径
            set2.setCircleRadius(0f)
            //设置小圆点 的颜色
            set2.setFillColor(Color.rgb(240, 238, 70))
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER)
            //y值形式
            set2.setDrawValues(false)
            //绘制字体的大小
            set2.setValueTextSize(10f)
            //字体颜色
            set2.setValueTextColor(Color.rgb(240, 238, 70))
            //绘制 折线拐点的空心圆
            set2.setDrawCircles(false)
            //设置依赖
            set2.setAxisDependency(YAxis.AxisDependency.LEFT)
            // set1 is added first. Both sets share one label, which is never shown because the
            // legend is disabled.
            lineData.addDataSet(set1)
            lineData.addDataSet(set2)


            // The line data is wrapped in CombinedData because the view is a CombinedChart.
            // invalidate then redraws the chart with the new data.
            val mChartData = com.github.mikephil.charting.data.CombinedData()
            //添加线
            mChartData.setData(lineData)
            //设置数据
            lineChart.setData(mChartData)
            lineChart.invalidate()


            // In intraday mode the labels are fixed strings chosen by market. A null plateType or
            // defaultMarket uses one set, alternateMarket uses its own lunch and end strings, and
            // any other value leaves the three TextViews unchanged.
            if (isMinDate == 1) {
                if (plateType == null || plateType == HotSectorActivity2022.defaultMarket) {
                    tv_starttime.text = ResourceUtils.getString2(R.string.str_time_nine_half)
                    tv_lunchtime.text = ResourceUtils.getString2(R.string.str_half_past_eleven)
                    tv_endtime.text = ResourceUtils.getString2(R.string.str_fifteen)
                } else if (plateType == HotSectorActivity2022.alternateMarket) {
                    tv_starttime.text = ResourceUtils.getString2(R.string.str_time_nine_half)
                    tv_lunchtime.text =
                        ResourceUtils.getString2(R.string.str_time_hkmarket_lunchtime)
                    tv_endtime.text = ResourceUtils.getString2(R.string.str_time_hkmarket_endtime)
                }
            } else {
                // Otherwise the raw date strings are shown. With fewer than 3 receipts the middle
                // label is blank.
                tv_starttime.text = startTime
                tv_lunchtime.text = lunchTime
                tv_endtime.text = endTime
            }
        }
    }
}
