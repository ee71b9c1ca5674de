/*
 * Shows new-share subscription results, one row each, as an icon and a message parsed from strings
 * of the form "code_message". Code 0 gives the success drawable and link-colored text; any other
 * code gives the failure drawable and content-colored text. Views are found once per new row and
 * kept in a tagged ViewHolder.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class NewStockPurchaseResultAdapter extends BaseAdapter {

	private String TAG = "NewStockPurchaseResultAdapter";

	private LayoutInflater inflater;

	private List<String> results;

	private Context context;

	class ViewHolder {
		public ImageView icon;

		public TextView message;
	}

	public NewStockPurchaseResultAdapter(Context context,
			List<String> results) {

		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.results = results;

	}

	/**
	 * Every row is disabled, so rows cannot be clicked or selected.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	@Override
	public int getCount() {
		if (results == null) {
			return 0;
		}
		return results.size();
	}

	@Override
	public String getItem(int position) {

		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view;

		ViewHolder holder;

		if (convertView == null) {

			holder = new ViewHolder();
			view = inflater.inflate(
					AppResources.LayoutRes.layout_new_stock_purchase_item,
					null);
			SkinManager.getInstance().injectSkin(view);
			holder.icon = (ImageView) view
					.findViewById(AppResources.IdRes.iv_new_stock_purchase_result);
			holder.message = (TextView) view
					.findViewById(AppResources.IdRes.tv_new_stock_purchase_result);

			view.setTag(holder);

		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		if(results!=null && results.get(position)!=null){
            // split("_") breaks at every underscore and drops trailing empty parts, so "0_ok"
            // gives code 0 and message "ok", while "0_a_b" shows only "a"; a string with nothing
            // after its first underscore has no second part, and indexing that part throws.
            String[] dataArray = results.get(position).split("_");
			if (dataArray != null) {
                if (dataArray[0]!=null){
                    // Spaces are removed before parsing, so " 1 " reads as 1; text that is still
                    // not an integer makes Integer.valueOf throw NumberFormatException.
                    int resultCode = Integer.valueOf(dataArray[0].replace(" ", ""));
                    if (resultCode == 0) {
                        holder.icon
                                .setImageDrawable(context.getResources().getDrawable(AppResources.DrawableRes.shengou_success));
                        if (dataArray[1] != null) {
                            holder.message.setText(dataArray[1]);
                            holder.message.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_text_hyperlink));
                        }
                    } else {
                        holder.icon
                                .setImageDrawable(context.getResources().getDrawable(AppResources.DrawableRes.shengou_failure));
                        // A failure message containing ";" is split and its first two parts shown
                        // on two lines, e.g. "1_a;b" shows "a" then "b". Without ";" the message
                        // is shown as it is.
                        if (dataArray[1] != null && dataArray[1].contains(";")) {
                            // Text must follow the semicolon, since split drops trailing empty
                            // parts and "a;" would leave no second part to index.
                            String[] dataArray1 = dataArray[1].split(";");
                            holder.message.setText(dataArray1[0]+"\n"+dataArray1[1]);
                            holder.message.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_content_txt));
                        } else if (dataArray[1] != null) {
                            holder.message.setText(dataArray[1]);
                            holder.message.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_content_txt));
                        }
                    }
                }
			}
		}
		return view;

	}

}
