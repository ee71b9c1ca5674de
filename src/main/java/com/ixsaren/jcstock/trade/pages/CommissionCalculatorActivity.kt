/*
 * Runs a trade commission calculator screen with two tabs: tab 0 prices a stock chosen through a
 * search screen, and tab 1 takes price and amount with no stock and shows USD. The activity reads
 * the price and amount edit views, checks them, and asks CommissionViewModel for the commission;
 * the view model's LiveData then drives the fee rows, currency label, tips and loading state. Each
 * tab keeps its own inputs in the view model, and viewModel.mode records the active tab. onCreate
 * must inflate the binding, register the result launcher and create the view model before the
 * views and observers that use them are set up.
 */
package com.ixsaren.jcstock.trade.pages

import com.flyco.tablayout.setmBarColor
import com.flyco.tablayout.setmBarStrokeColor
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.OnTabSelectListener
import app.account.viewmodel.CommissionViewModel
import app.binding.CommissionCalculatorBinding
import app.skin.LunaResourceMapper
import app.skin.ViewUtils
import util.ClickUtils
import com.android.base.develop.ui.ToastUtils
import com.android.base.develop.utils.other.ResourceUtils
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.JCFragmentActivity
import com.ixsaren.jcstock.busi.POJO.MarketBean
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.TradeFormatUtils
import com.ixsaren.jcstock.common.web.UrlClickMovementMethod
import com.ixsaren.jcstock.hktrade.trade.search.TradeStockSearchActivity
import com.ixsaren.jcstock.trade.pages.adapter.SimpleTextAdapter
import com.ixsaren.jcstock.view.TradePlusMinusEditView

/**
 * 手续费计算器页面
 */
class CommissionCalculatorActivity : JCFragmentActivity() , TradePlusMinusEditView.ChangeListener {

    /**
     * Assigned first in onCreate; every other method reads views through it.
     */
    lateinit var binding: CommissionCalculatorBinding
    lateinit var viewModel: CommissionViewModel
    /**
     * Registered in onCreate, because registerForActivityResult must be called before the activity
     * is started; it stays null only until then.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    var adapter: SimpleTextAdapter? = null
    /**
     * Starts as buy; changed by the buy/sell switch and turned into a sign when the commission is
     * requested.
     */
    var buySelected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommissionCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Results from the stock search screen come back here, even if the activity was recreated
        // in the meantime.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSearchResult(it)
        }

        // Must be set before initViews, observeViewModel and updateConfirmButton, which all read
        // viewModel; a lateinit read before this would throw.
        viewModel = ViewModelProviders.of(this).get(CommissionViewModel::class.java)

        initViews()
        observeViewModel()
        updateConfirmButton()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * 更新确认按钮的可用状态
     */
    private fun updateConfirmButton() {
        // Only tab 0 needs a stock with a code; tab 1 always counts as ready here.
        val stockReady = if (viewModel.mode == 0) {
            viewModel.marketBean.value != null && viewModel.marketBean.value?.code != null
        } else true

        // Blank or whitespace-only text counts as missing, so an amount of "  " keeps the button
        // disabled.
        val amountReady = !binding.viewAmount.getText().isNullOrBlank()
        val priceReady  = !binding.viewPrice.getText().isNullOrBlank()

        val ready = stockReady && amountReady && priceReady
        ViewUtils.setEnabled(binding.tvConfirm, ready)
    }

    private fun observeViewModel() {
        viewModel.rows.observe(this) { list ->
            adapter?.setItems(list)
        }

        viewModel.exchangeName.observe(this) { name ->
            binding.tvCurrency.text = getString(AppResources.StringRes.str_currency_with, name)
        }

        // Fires on each new stock: the code label gets the exchange suffix, and both edit views
        // are retyped for the bean before they are filled.
        viewModel.marketBean.observe(this) { bean ->
            binding.tvStockCode.text = "${bean.code}${AppSession.getExchangeSuffix(bean.exchange)}"

            binding.viewPrice.setType(TradePlusMinusEditView.ContentType.PRICE, bean)
            binding.viewAmount.setType(TradePlusMinusEditView.ContentType.SHARE_AMOUNT, bean)

            // With no last price neither field is refilled. Otherwise the price becomes the last
            // price, and the amount becomes 1 for a US code or the lot size for an HK code; a
            // tradingUnit of 500 gives 500.0. Other exchanges keep the typed amount.
            bean.lastPx?.let {
                binding.viewPrice.setText(it)

                if (AppSession.isUsCode(bean.exchange)) {
                    binding.viewAmount.setText(1.0)
                } else if (AppSession.isHkCode(bean.exchange) && bean.tradingUnit != null) {
                    binding.viewAmount.setText(bean.tradingUnit!!.toDouble())
                }
            }

            // Re-checked after the refill, since a stock is now set and the fields may hold
            // values.
            updateConfirmButton()
        }

        // A blank tip leaves the text already shown in place.
        viewModel.tipText.observe(this) { html ->
            if (!html.isNullOrBlank()) {
                applyHtml(binding.tvTips, html)
            }
        }

        viewModel.loading.observe(this) { show ->
            if (show) {
                onRequestStart()
            } else {
                hideLoading()
            }
        }

        // Loads placeholder rows, shows "- -" until a stock is picked, and then requests the
        // default commission. This runs after the observers above are attached.
        viewModel.loadInitialRows()
        viewModel.exchangeName.value = "- -"
        viewModel.requestDefaultCommission()
    }

    private fun initViews() {
        initTitleBar()
        binding.tabLayout.setTabData(
            arrayOf(
                getString(AppResources.StringRes.str_comparison_calculator_tab1),
                getString(AppResources.StringRes.str_comparison_calculator_tab2)
            )
        )
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Each tab keeps its own price and amount. Tab 0's inputs are stored in
                // priceInput/qtyInput and tab 1's in codeInput/dirInput. The outgoing tab's
                // values are saved before setType/setText overwrite the fields.
                if (position == 0) {
                    viewModel.codeInput = binding.viewPrice.getText()
                    viewModel.dirInput = binding.viewAmount.getText()
                    binding.codeLayout.visibility = View.VISIBLE
                    // Rows are rebuilt from that tab's cached response when it has labels;
                    // otherwise the placeholder rows return.
                    if (viewModel.firstResp != null && !viewModel.firstResp!!.labels.isNullOrEmpty()) {
                        viewModel.buildRows(viewModel.firstResp!!)
                    } else {
                        viewModel.loadInitialRows()
                    }
                    // With no stock, the currency shows "- -". Otherwise it shows the currency
                    // code for the stock's exchange, and both fields are retyped for that stock
                    // with this activity as listener.
                    if (viewModel.marketBean.value == null && viewModel.marketBean.value?.exchange == null) {
                        viewModel.exchangeName.value = "- -"
                    } else {
                        viewModel.exchangeName.postValue(TradeFormatUtils.getCurrencyCodeOrDefault(viewModel.marketBean.value?.exchange))
                        binding.viewPrice.setType(TradePlusMinusEditView.ContentType.PRICE, viewModel.marketBean.value, this@CommissionCalculatorActivity)
                        binding.viewAmount.setType(TradePlusMinusEditView.ContentType.SHARE_AMOUNT, viewModel.marketBean.value, this@CommissionCalculatorActivity)
                    }
                    // Restores tab 0's saved inputs; saved text that does not parse as a number is
                    // passed on as null.
                    binding.viewPrice.setText(viewModel.priceInput.toDoubleOrNull())
                    binding.viewAmount.setText(viewModel.qtyInput.toDoubleOrNull())
                } else {
                    viewModel.priceInput = binding.viewPrice.getText()
                    viewModel.qtyInput = binding.viewAmount.getText()
                    binding.codeLayout.visibility = View.GONE
                    // Tab 1 has no stock, so the currency is fixed to USD and the edit views are
                    // typed without a bean.
                    viewModel.exchangeName.value = "USD"
                    if (viewModel.secondResp != null && !viewModel.secondResp!!.labels.isNullOrEmpty()) {
                        viewModel.buildRows(viewModel.secondResp!!)
                    } else {
                        viewModel.loadInitialRows()
                    }
                    binding.viewPrice.setType(TradePlusMinusEditView.ContentType.PRICE, null, this@CommissionCalculatorActivity)
                    binding.viewAmount.setType(TradePlusMinusEditView.ContentType.SHARE_AMOUNT, null, this@CommissionCalculatorActivity)
                    binding.viewPrice.setText(viewModel.codeInput.toDoubleOrNull())
                    binding.viewAmount.setText(viewModel.dirInput.toDoubleOrNull())
                }
                // Set after the field swap so that updateConfirmButton checks the tab just
                // selected.
                viewModel.mode = position
                updateConfirmButton()
            }

            override fun onTabReselect(tabPos: Int) {}
        })
        val colorInfo = LunaResourceMapper
        val color: Int = resources.getColor(colorInfo.mapColor(AppResources.ColorRes.cor_tab_toggle_selected))
        // 修改tab默认选中背景色
        binding.tabLayout.setIndicatorColor(color)
        // tab选中时文字颜色
        binding.tabLayout.setTextSelectColor(resources.getColor(colorInfo.mapColor(AppResources.ColorRes.cor_tab_toggle_txt_selected)))
        // tab未被选中时文字颜色
        binding.tabLayout.setTextUnselectColor(resources.getColor(colorInfo.mapColor(AppResources.ColorRes.cor_tab_toggle_txt_unselected)))
        // tab未被选中时背景色
        binding.tabLayout.setmBarColor(resources.getColor(colorInfo.mapColor(AppResources.ColorRes.cor_tab_toggle_unselected)))
        // tab描边颜色
        binding.tabLayout.setmBarStrokeColor(binding.tabLayout.indicatorColor)
        // Redraws the tab bar so the colors set above show.
        binding.tabLayout.postInvalidate()

        binding.tvStockCode.setOnClickListener {
            val intent = Intent(this, TradeStockSearchActivity::class.java)
            // The flag asks the search screen to return a choice instead of navigating on; the
            // choice arrives in onSearchResult.
            intent.putExtra("isStartActivityForResult", true)
            resultLauncher?.launch(intent)
        }

        //设置买入卖出开关及其颜色
        val colors = TradeFormatUtils.getBuySellViewColor()
        binding.buySellTab.setBgAndTextColor(colors)
        // Stores the choice and pushes it back to the switch so its look matches buySelected.
        binding.buySellTab.setOnChangeListener { b ->
            buySelected = b
            binding.buySellTab.setBuySelected(b)
        }
        binding.buySellTab.setBuySelected(buySelected)

        // Types the fields with no stock until one is picked.
        binding.viewPrice.setType(TradePlusMinusEditView.ContentType.PRICE, null)
        binding.viewAmount.setType(TradePlusMinusEditView.ContentType.SHARE_AMOUNT, null)

        adapter = SimpleTextAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setItemViewCacheSize(1)

        binding.tvConfirm.setOnClickListener {
            binding.tvConfirm.requestFocus()
            // Returns early when ClickUtils rejects the click.
            if (!ClickUtils.isClickAllowed()) {
                return@setOnClickListener
            }
            // Checks run in this order: amount, then price, then (tab 0 only) stock and code. The
            // first one that fails shows its toast and stops.
            val amountText = binding.viewAmount.getText()
            if (amountText.isNullOrBlank()) {
                ToastUtils.show(getString(AppResources.StringRes.str_apply_for_short_tips2))
                return@setOnClickListener
            }
            val priceText = binding.viewPrice.getText()
            if (priceText.isNullOrBlank()) {
                ToastUtils.show(getString(AppResources.StringRes.str_input_price))
                return@setOnClickListener
            }
            if (viewModel.mode == 0) {
                if (viewModel.marketBean.value == null) {
                    ToastUtils.show(getString(AppResources.StringRes.str_apply_for_short_tips1))
                    return@setOnClickListener
                }
                if (viewModel.marketBean.value?.code == null) {
                    ToastUtils.show(getString(AppResources.StringRes.str_apply_for_short_tips1))
                    return@setOnClickListener
                }
            }
            val sign = TradeFormatUtils.getSign(buySelected)
            val price = binding.viewPrice.getText().toString().toDoubleOrNull()
            viewModel.requestCommission(sign, price, amountText.toDouble())
        }
    }

    /**
     * Cancelled searches, or results without a MarketBean extra, change nothing. A valid bean
     * triggers the marketBean observer to fill the fields, and then basic info is requested.
     */
    private fun onSearchResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val basic = intent?.getSerializableExtra("StockBasicInfo") as? MarketBean ?: return
            viewModel.marketBean.value = basic
            viewModel.requestBasicInfo()
        }
    }

    /**
     * Required by ChangeListener; this screen ignores unit changes.
     */
    override fun setMinChangeUnit(type: Int, b: Boolean, s: String?) {}

    private fun initTitleBar() {
        binding.title.title.text = getString(AppResources.StringRes.str_comparison_calculator)
        binding.title.backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Called on text changes in either edit view, so the button follows every edit.
     */
    override fun setTextChanged(type: Int) {
        updateConfirmButton()
    }

    private fun applyHtml(tipView: TextView, s: String) {
        // API 24 and above use compact HTML mode; older versions fall back to the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tipView.text = Html.fromHtml(s,Html.FROM_HTML_MODE_COMPACT)
        } else {
            tipView.text = Html.fromHtml(s)
        }
        val mapColor = LunaResourceMapper.mapColor(AppResources.ColorRes.c1)
        tipView.setTextColor(ResourceUtils.getColor(mapColor))
        tipView.setLinkTextColor(ResourceUtils.getColor(AppResources.ColorRes.cor_theme_new))
        // Lets links inside the tip be tapped; the link color set above marks them.
        tipView.movementMethod = UrlClickMovementMethod.getInstance()
    }
}
