/*
 * Shows one IPO subscription, received as the serializable "newStockInfo" extra, and lets the user
 * recall it. A recall runs in a fixed order: trade password check, then a confirmation dialog,
 * then submitRecall builds an HKIPORequestParam and sends it through IpoService. The outcome
 * arrives in onSuccessMessage or onKickOff. For an HK exchange that is not placing, a change-order
 * button opens the purchase page instead. A NewStockBuyInfoHolder event on the EventBus replaces
 * the shown subscription and rebuilds the views.
 */
package com.ixsaren.jcstock.hkusipo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.IPO.HKIPORequestParam;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.service.IpoService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.module.ipo.NewStockBuyInfoHolder;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewStockRecallActivity extends JCFragmentActivity {

   private TextView tvStock;
   private TextView tvUpdateTime;
   private TextView tvFinancing;
   private TextView tvAccount;
   private TextView tvPurchaseMethod;
   private TextView tvAmount;
   private View btnChangeOrder;
   private View btnRecall;
   private View bottomLeftGroup;
   private View bottomRightGroup;

   private NewStockBuyInfo stockInfo;
   private BrokerAccount account;

   /**
    * Quantity and fee come from the first countList entry, so the list must hold at least one
    * item; the account is the one loaded by bindViews.
    */
   private void submitRecall() {
      NewStockBuyInfo info = stockInfo;
      HKIPORequestParam param = new HKIPORequestParam();

      param.setLogin(account);
      param.setCode(info.getCode());
      param.setExchange(info.getExchange());
      param.setType(account.getType());
      param.setQty(info.getCountList().get(0).getAmount());
      param.setFee(info.getCountList().get(0).getFigure());

      // Only when getJkamt is non-null does the request carry order type 2 and the subscription's
      // order sequence.
      if (info.getJkamt() != null) {
         param.setOrderType(2);
         param.setOrderSeq(info.getOrderSeq());
      }

      IpoService.getInstance(NewStockRecallActivity.this).requestHkIpo(this, param, AppSession.getInstance().getServerBaseUrl(false));
      // Each response callback starts with releaseLoading, which pairs with this call.
      onRequestStart();
   }

   @SuppressLint({"StringFormatInvalid", "SetTextI18n"})
   private void bindViews() {
      // The account is re-read on every bind, including after an EventBus refresh, and
      // buildAccountLabel and submitRecall both use this value.
      account = AppSession.getInstance().getBrokerAccount();

      tvStock = findViewById(R.id.tv_stock);
      tvUpdateTime = findViewById(R.id.tv_update_time);
      tvFinancing = findViewById(R.id.tv_financing);
      tvAccount = findViewById(R.id.tv_account);
      tvPurchaseMethod = findViewById(R.id.tv_metchod);
      tvAmount = findViewById(R.id.tv_amount);
      btnChangeOrder = findViewById(R.id.btn_change_order);
      btnRecall = findViewById(R.id.btn_recall);
      bottomLeftGroup = findViewById(R.id.group_view_bottom_left);
      bottomRightGroup = findViewById(R.id.group_view_bottom_right);

      // The title needs both code and name; if either is missing it shows "- -".
      if (stockInfo.getCode() != null && stockInfo.getName() != null) {
         tvStock.setText(getString(R.string.str_perchase) + stockInfo.getName() + "(" + stockInfo.getCode() + AppSession.getExchangeSuffix(stockInfo.getExchange()) + ")");
      } else {
         tvStock.setText("- -");
      }

      tvUpdateTime.setText(getString(R.string.str_data_update_time, stockInfo.getDataUpdateTime()));
      tvAccount.setText(buildAccountLabel());

      if (TextUtils.equals(stockInfo.getType(), "1")) {
         tvPurchaseMethod.setText(R.string.str_purchase_margin);
         findViewById(R.id.layout_financing).setVisibility(View.VISIBLE);
         // The financial rate is a fraction shown as a percent: 0.15 becomes 15, formatted to two
         // places, and then "%" is appended; a null rate prints "0.0%".
         tvFinancing.setText((stockInfo.getFinancialRate() == null ? (Object) 0.0d : (Object) FormatUtils.formatDouble(stockInfo.getFinancialRate() * 100, 2)) + "%");
      } else {
         tvPurchaseMethod.setText(R.string.str_purchase_cash);
      }

      if (stockInfo.getQty() != null) {
         tvAmount.setText(stockInfo.getQty() + getString(R.string.str_stock_amount_unit));
      } else {
         tvAmount.setText("- -");
      }

      btnRecall.setOnClickListener(this::onRecallClick);
      findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
      ((TextView) findViewById(R.id.tv_title)).setText(R.string.str_new_stock_purchase);

      // The change-order button is shown only when isPlacing is null or 0 and AppSession.isHkCode
      // accepts the exchange.
      if ((stockInfo.getIsPlacing() == null || stockInfo.getIsPlacing() == 0) && AppSession.isHkCode(stockInfo.getExchange())) {
         bottomLeftGroup.setVisibility(View.VISIBLE);
         btnChangeOrder.setOnClickListener(this::onChangeOrderClick);
      }
   }

   private String buildAccountLabel() {
      // Only the last four characters of the account are shown, so "12345678" gives "5678"; a null
      // account, or one of three characters or fewer, gives an empty suffix.
      String accountSuffix = account.getAccount() != null && account.getAccount().length() > 3
              ? account.getAccount().substring(account.getAccount().length() - 4)
              : "";
      // Type "1" picks the margin-account label; any other value, null included, picks the
      // cash-account label.
      if (TextUtils.equals(account.getType(), "1")) {
         return getString(R.string.str_hk_margin_account) + " " + accountSuffix;
      }
      return getString(R.string.str_hk_cash_account) + " " + accountSuffix;
   }

   private void onRecallClick(View view) {
      // The confirmation dialog appears only after the trade password check succeeds; cancelling
      // does nothing.
      TradePwdDialogHelper.getInstance().verify(this, new TradePwdCallback() {
         @Override
         public void onSuccess() {
            showRecallConfirmDialog();
         }

         @Override
         public void onCancel2() {
         }
      });
   }

   private void onChangeOrderClick(View view) {
      PageNavigator.openNewStockPurchase(this, stockInfo, null, true);
   }

   private void showRecallConfirmDialog() {
      new ConfirmDialog.Builder(this)
              .withContent(getString(R.string.str_recall_newstock_confirm))
              .withConfirmText(getString(R.string.str_st_confirm))
              .withCancelText(getString(R.string.str_st_cancel))
              .withCancelVisible(true)
              .withCancelable(true)
              .withConfirmListener(dialog -> {
                 submitRecall();
                 dialog.dismiss();
              })
              .create()
              .show();
   }

   @Override
   public void onSuccessMessage(TMessage msg) {
      releaseLoading();
      // Only responses with what 334 are handled; on success the screen shows a toast and closes.
      if (msg.what == 334) {
         Toast.makeText(this, getString(R.string.str_recall_newstock_success), Toast.LENGTH_SHORT).show();
         finish();
      }
   }

   @Override
   public void onKickOff(TMessage msg) {
      releaseLoading();
      if (msg.what == 334) {
         // An arg1 of 10026 opens the network warning page instead of showing the server's error
         // message.
         if (msg.arg1 == 10026) {
            PageNavigator.openNetWorkWarnTop(this);
         } else {
            Toast.makeText(this, msg.getErrorMessage(), Toast.LENGTH_SHORT).show();
         }
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_new_stock_recall);
      // bindViews dereferences stockInfo right away, so this extra has to be present.
      stockInfo = (NewStockBuyInfo) getIntent().getSerializableExtra("newStockInfo");
      bindViews();
      EventBus.getDefault().register(this);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMainThread(NewStockBuyInfoHolder holder) {
      stockInfo = holder.getInfo();
      bindViews();
   }
}
