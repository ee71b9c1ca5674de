/*
 * Static helpers that each build an Intent for one app screen, add any extras that screen reads,
 * and pass it to startActivityWithBackStack. That method reads AppSession.mainActivityAlive. When
 * the main screen is up it starts the target alone; otherwise it starts MainActivity and the
 * target together, so the target sits above the main screen. Most helpers wrap their work in
 * try/catch and only print the stack trace, so a failed launch gives the caller no signal.
 * openStockViewFromSplit and its Alt twin also write the shared static
 * AppState.optionalStockInfos.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixsaren.jcstock.AccountInfoActivity;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.hktrade.moneyfund.MoneyFundActivity;
import com.ixsaren.jcstock.hktrade.trade.option.OptionActivity;
import com.ixsaren.jcstock.hktrade.trade.pms.TradeAccountPmsActivity;
import com.ixsaren.jcstock.module.ipo.IPOListActivity;
import com.ixsaren.jcstock.module.market.HotSectorActivity2022;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.opt.GuessMarketActivity;

public class ActivityNavigator {


	//----------------交易相关页面----------------
	public static void launchApp(Context context) {
		// Delegates to PageNavigator.openDeposit and does not go through
		// startActivityWithBackStack.
		PageNavigator.openDeposit(context);
	}

	/***
	 * 打开现金宝
	 * */
	public static void openMoneyFund(Context context) {

		// With no broker account in the session, nothing is started and the caller gets no signal.
		if (AppSession.getInstance().getBrokerAccount() != null) {
			Intent intent = new Intent(context, MoneyFundActivity.class);
			startActivityWithBackStack(context, intent);
		}
	}


	public static void openMyReward(Context context) {
		Intent intent = new Intent(context, GuessMarketActivity.class);
		// openIndexPrediction opens the same GuessMarketActivity; the two entries differ only in
		// their "type" value and in this "pageTag" extra.
		intent.putExtra("type", "myReward");
		intent.putExtra("pageTag", "我的奖励");
		startActivityWithBackStack(context, intent);
	}

	@Deprecated
	public static void openIpoListMode2(Context context, String stockCode) {
		Intent intent = IPOListActivity.createIntent(context, 2, true);
		startActivityWithBackStack(context, intent);
	}

	/**
	 * The three IPO list helpers differ only in the arguments they pass to createIntent: 2/true,
	 * 1/true and 0/false.
	 */
	public static void openIpoListMode1(Context context) {
		Intent intent = IPOListActivity.createIntent(context, 1, true);
		startActivityWithBackStack(context, intent);
	}

	public static void openIpoListMode0(Context context) {
		Intent intent = IPOListActivity.createIntent(context, 0, false);
		startActivityWithBackStack(context, intent);
	}

	//期权交易
	public static void openOptionTrade(Context context) {
		Intent intent = new Intent(context, OptionActivity.class);
		// Android refuses to start an activity from a non-Activity context unless
		// FLAG_ACTIVITY_NEW_TASK is set.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivityWithBackStack(context, intent);
	}

	//盈亏明细
	public static void openTradeAccountPms(Context context, String date) {

		Intent intent = new Intent(context, TradeAccountPmsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivityWithBackStack(context, intent);
	}

	//指数预测
	public static void openIndexPrediction(Context context) {
		try {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, GuessMarketActivity.class);
			intent.putExtra("type", "indexprediction");
			startActivityWithBackStack(context, intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//打开热门板块
	public static void openHotSector(Context context, String hotKey) {
		try {
			Intent intent = new Intent(context, HotSectorActivity2022.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			HotBean hotBean = new HotBean();
			hotBean.setHotKey(hotKey);
			// Only the key is passed in, so the bean gets the fixed name "----".
			hotBean.setHotName("----");
			Bundle bundle = new Bundle();
			bundle.putSerializable("hotsector", hotBean);
			intent.putExtras(bundle);
			startActivityWithBackStack(context, intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//----------------自选相关页面----------------
	public static void openStockViewFromSplit(Context context, String split) {
		try {
			// Expects at least two "_"-separated parts: "00700_HK" gives StockInfo("00700", "HK",
			// ""). With one part, arr[1] throws, the catch below swallows it, and nothing opens.
			String[] arr = split.split("_");
			OptionalStockBasicInfo stockInfos = new OptionalStockBasicInfo();
			stockInfos.setStockInfo(new StockInfo(arr[0], arr[1], ""));
			Intent intent = StockViewNewActivity.createIntent(context, stockInfos);
			startActivityWithBackStack(context, intent);
			// Reset only after the start call returns; if an exception is thrown earlier, the
			// shared field keeps its old value.
			AppState.optionalStockInfos = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same steps as openStockViewFromSplit.
	 */
	public static void openStockViewFromSplitAlt(Context context, String split) {
		try {
			String[] arr = split.split("_");
			OptionalStockBasicInfo stockInfos = new OptionalStockBasicInfo();
			stockInfos.setStockInfo(new StockInfo(arr[0], arr[1], ""));
			Intent intent = StockViewNewActivity.createIntent(context, stockInfos);
			startActivityWithBackStack(context, intent);
			AppState.optionalStockInfos = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	//----------------个人相关页面----------------
	//打开账户信息
	public static void openAccountInfo(Context context, String type) {

		try {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(context, AccountInfoActivity.class);

			startActivityWithBackStack(context, intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void noOpReserved(Context context) {
	}

	@Deprecated
	public static void noOpLegacyAction(Context context, String unused) {
		// 备用
	}

	@Deprecated
	public static void noOpDeprecatedLegacy(Context context, String unused) {
		// 备用
	}

	// Starts the target directly, or on top of the main screen when that is not yet shown
	public static void startActivityWithBackStack(Context context, Intent intent) {
		try {
			// The static flag is read at call time. When it is false, startActivities puts
			// MainActivity beneath the target, so leaving the target returns to the main screen
			// instead of closing the task.
			if (AppSession.mainActivityAlive) {
				context.startActivity(intent);
			} else {
				context.startActivities(new Intent[]{createMainIntent(context), intent});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Intent createMainIntent(Context context) {
		Intent mainIntent = new Intent(context, MainActivity.class);
		// Carries NEW_TASK because it is the first intent of the startActivities pair and may be
		// started from a non-Activity context.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return mainIntent;
	}

	public static void noOpUnused(Context context) {
		// 备用
	}

	/** The US IPO list (the list's second tab). */
	public static void openUsIpoList(Context context) {
		openIpoListMode1(context);
	}
}
