/*
 * Binds a list of PredictionInfo records into rows showing the prediction day, the actual change
 * percent, the staked coin amount and the predicted direction. The list comes from the constructor
 * and is read by reference, so getCount needs it non-null. getView inflates the row layout once
 * per recycled view and keeps its four text views in a holder stored as the view tag. It then sets
 * every field on each bind, so no value from an earlier item is left behind. Text colours come
 * from the change percent and from the rise-colour setting in AppSession.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.PredictionInfo;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class PredictionAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Context context = null;
	private String tag = "PredictionAdapter";
	
	List<PredictionInfo> predictions = null;
	JcDecimalFormat decimalFormat = new JcDecimalFormat("0.00");

	public PredictionAdapter(Context context, List<PredictionInfo> predictions) {
		this.context = context;
		this.predictions = predictions;
		inflater = LayoutInflater.from(context);
	}

	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public PredictionInfo getItem(int position) {
		return predictions.get(position);
	}

	@Override
	public int getCount() {
		return predictions.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final PredictionViewHolder predictionViewHolder;
		if (convertView == null) {
			predictionViewHolder = new PredictionViewHolder();
			
			convertView = inflater.inflate(
					AppResources.LayoutRes.layout_prediction_list_item, null);
			
			predictionViewHolder.date = (TextView)convertView.findViewById(AppResources.IdRes.tv_date);
			predictionViewHolder.value = convertView.findViewById(AppResources.IdRes.tv_value);
			predictionViewHolder.prediction = convertView.findViewById(AppResources.IdRes.tv_prediction);
			predictionViewHolder.betGoldCoin = convertView.findViewById(AppResources.IdRes.tv_bet_gold_coin);
			
			SkinManager.getInstance().injectSkin(convertView);
			
			convertView.setTag(predictionViewHolder);
		}else{
			predictionViewHolder = (PredictionViewHolder)convertView.getTag();
		}
		
		//日期
		String date = FormatUtils.formatDateDot(predictions.get(position).getPrediction_day()).replace(".", "-");
		// The day is formatted with dot separators by FormatUtils and each dot is then replaced,
		// so the row shows the date with dashes instead.
		predictionViewHolder.date.setText(date);
		//结果
		if (predictions.get(position).getChange_percent() != null) {
			predictionViewHolder.value.setText(predictions.get(position).getChange_percent() + "%");
			// A positive value gets an explicit plus sign while zero and negatives print as they
			// are: 1.5 shows "+1.5%", 0 shows "0%", -0.8 shows "-0.8%"; a null value shows "- -".
			if (predictions.get(position).getChange_percent() > 0) {
				predictionViewHolder.value.setText("+" + predictions.get(position).getChange_percent() + "%");
			} else {
				predictionViewHolder.value.setText(predictions.get(position).getChange_percent() + "%");
			}
		} else {
			predictionViewHolder.value.setText("- -");
		}
		//下注游戏币
		if ((predictions.get(position)!=null) && (predictions.get(position).getBetGoldCoin() != null)) {
			predictionViewHolder.betGoldCoin.setText(String.valueOf(predictions.get(position).getBetGoldCoin()));
		} else {
			// Cleared when there is no coin amount, so a recycled row does not keep the previous
			// item's amount.
			predictionViewHolder.betGoldCoin.setText("");
		}
		
		int color ;
		if(predictions.get(position).getChange_percent() != null){
			// FormatUtils.getFloatColor maps the percent to a colour resource; with no percent the
			// neutral indicator colour is used, matching the "- -" text.
			color = context.getResources().getColor(FormatUtils.getFloatColor(predictions.get(position).getChange_percent()));
		}else{
			color = context.getResources().getColor(AppResources.ColorRes.cor_public_text_indicator);
		}
		predictionViewHolder.value.setTextColor(color);
		//预测：1涨，2跌，其他平
		if (predictions.get(position).getChoiceId() != null) {
			// With the rise-colour setting on, a rise uses cor_public_rise and a fall uses the
			// resolved cor_public_fall; with it off the two are swapped, so each direction keeps
			// the colour scheme the user chose. Any choice other than 1 or 2 shows the flat text
			// in the neutral colour.
			if(predictions.get(position).getChoiceId().shortValue() == 1) {
				predictionViewHolder.prediction.setText(AppResources.StringRes.str_rise);
				if (AppSession.getInstance().getRiseColor()) {
				
					predictionViewHolder.prediction.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_rise));
				} else {
					predictionViewHolder.prediction.setTextColor(context.getResources().getColor(ResourceUtils.resolveColorRes(AppResources.ColorRes.cor_public_fall)));
				}
			} else if (predictions.get(position).getChoiceId().shortValue() == 2) {
				predictionViewHolder.prediction.setText(AppResources.StringRes.str_fall);
				if (AppSession.getInstance().getRiseColor()) {
					predictionViewHolder.prediction.setTextColor(context.getResources().getColor(ResourceUtils.resolveColorRes(AppResources.ColorRes.cor_public_fall)));
				} else {
					predictionViewHolder.prediction.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_rise));
				}
			} else {
				predictionViewHolder.prediction.setText(AppResources.StringRes.str_flat);
				predictionViewHolder.prediction.setTextColor(context.getResources().getColor(ResourceUtils.resolveColorRes(AppResources.ColorRes.cor_public_text_indicator)));
			}
		} else {
			// No recorded choice shows the same "- -" placeholder and neutral colour as a missing
			// result.
			predictionViewHolder.prediction.setText("- -");
			predictionViewHolder.prediction.setTextColor(context.getResources().getColor(ResourceUtils.resolveColorRes(AppResources.ColorRes.cor_public_text_indicator)));
		}
		
		return convertView;
	}
	
	public final class PredictionViewHolder{
		
        public TextView date;//日期
        public TextView value;//结果
        public TextView prediction;//预测
        public TextView betGoldCoin;//下注游戏币
	}

}
