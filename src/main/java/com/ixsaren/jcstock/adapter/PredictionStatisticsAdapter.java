/*
 * Lists PredictionInfo entries with a date, the chosen direction, the coins bet and the settled
 * change percentage. setPredictions replaces the whole list and refreshes the view itself. The
 * colour of the chosen direction follows the session's rise-colour setting. The percentage is
 * coloured by its sign with the rise and fall colours in fixed order. Rows reuse recycled views
 * but look up their children with findViewById on every bind, without a holder.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.PredictionInfo;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PredictionStatisticsAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context = null;
	private PredictionInfo.PredictionList predictions = null;

	public PredictionStatisticsAdapter(Context context) {
		super();

		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Replaces the list and calls notifyDataSetChanged, so callers need no separate refresh.
	 */
	public void setPredictions(PredictionInfo.PredictionList predictions) {
		this.predictions = predictions;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return predictions != null ? predictions.size() : 0;
	}
	@Override
	public Object getItem(int position) {
		return predictions != null ? predictions.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the prediction_day value, so two entries with the same day value share an id.
		return predictions!= null ? predictions.get(position).getPrediction_day() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View resultView;
		if (convertView == null) {
			resultView = inflater.inflate(
					AppResources.LayoutRes.listitem_personal_prediction_statistics, null);
			SkinManager.getInstance().injectSkin(resultView);
		} else
			resultView = convertView;
		
		if (predictions != null) {
			PredictionInfo prediction = predictions.get(position);

			TextView dateView = resultView.findViewById(AppResources.IdRes.tv_date);
			TextView increasePercentView = resultView.findViewById(AppResources.IdRes.tv_increase_percent);
			TextView predictionView = resultView.findViewById(AppResources.IdRes.tv_my_prediction);
			TextView betGoldCoinView = resultView.findViewById(AppResources.IdRes.tv_bet_gold_coin);

			Calendar calendar = Calendar.getInstance();
			// prediction_day is taken as epoch milliseconds and formatted as yyyy-MM-dd in the
			// default time zone.
			calendar.setTimeInMillis(prediction.getPrediction_day());
			dateView.setText((new SimpleDateFormat("yyyy-MM-dd")).format(calendar.getTime()));

			// 猜涨猜跌的数字选项解析成文字
			if (prediction.getChoiceId().shortValue() == 1) {
				predictionView.setText(context.getResources().getText(
						AppResources.StringRes.str_rise));
				if(AppSession.getInstance().getRiseColor())
					predictionView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_rise));
				else
					predictionView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_fall));
			} else if (prediction.getChoiceId().shortValue() == 2) {
				predictionView.setText(context.getResources().getText(
						AppResources.StringRes.str_fall));
				if(AppSession.getInstance().getRiseColor())
					predictionView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_fall));
				else
					predictionView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_rise));
			} else {
				predictionView.setText(context.getResources().getText(
						AppResources.StringRes.str_flat));
				predictionView.setTextColor(context.getResources().getColor(ResourceUtils.getSkinColorRes(AppResources.ColorRes.cor_public_text_indicator)));
			}
			
			//增失百分比 设置默认颜色
			increasePercentView.setTextColor(context.getResources().getColor(ResourceUtils.getSkinColorRes(AppResources.ColorRes.cor_public_text_indicator)));

			// 押注金币
			if (prediction.getBetGoldCoin() != null) {
				betGoldCoinView.setText(String.valueOf(prediction
						.getBetGoldCoin()));
			}
			// 猜涨猜跌增失百分比
			// 未结算的
			if (prediction.getPrediction_correct() == null) {
				increasePercentView.setText("--");
			} else {
				// Positive values get a "+" and each value gets two decimals: 1.5 gives "+1.50%",
				// -0.25 gives "-0.25%" and 0 gives "0.00%". Above zero uses the rise colour, below
				// zero the fall colour and zero the neutral colour, regardless of the session
				// setting.
				increasePercentView.setText((prediction.getChange_percent() > 0 ? "+"
						: "") + String.format("%.2f",prediction.getChange_percent()) + "%");
				if (prediction.getChange_percent() > 0)
					increasePercentView.setTextColor(context.getResources()
									.getColor(AppResources.ColorRes.cor_public_rise));
				else if (prediction.getChange_percent() < 0)
					increasePercentView.setTextColor(context.getResources()
									.getColor(AppResources.ColorRes.cor_public_fall));
				else
					increasePercentView.setTextColor(context.getResources()
							.getColor(ResourceUtils.getSkinColorRes(AppResources.ColorRes.cor_public_text_indicator)));
			}
		}
		return resultView;
	}
}
