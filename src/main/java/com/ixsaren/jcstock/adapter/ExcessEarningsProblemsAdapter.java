/*
 * Lists question-and-answer pairs from ExcessEarningsProblems as read-only rows. Views are found
 * once per new row and held in a tagged ViewHolder, and each bind copies the question and answer
 * text into them.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.pms.ExcessEarningsProblems;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class ExcessEarningsProblemsAdapter extends BaseAdapter {

	private String TAG = "ExcessEarningsProblemsAdapter";

	private LayoutInflater inflater;

	private List<ExcessEarningsProblems> problems;

	private Context context;

	class ViewHolder {
		public TextView question;
		public TextView answer;
	}

	/**
	 * Holds the caller's list as given; getCount treats null as zero rows.
	 */
	public ExcessEarningsProblemsAdapter(Context context,
                                         List<ExcessEarningsProblems> problems) {

		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.problems = problems;
	}

	@Override
	public int getCount() {
		if(problems==null){
			return 0;
		}
		return problems.size();
	}

	@Override
	public ExcessEarningsProblems getItem(int position) {

		return problems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returning false for every row makes all rows not clickable or selectable, so the list only
	 * displays text.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view;

		ViewHolder holder;

		if (convertView == null) {

			holder = new ViewHolder();
			view = inflater.inflate(
					AppResources.LayoutRes.listitem_excess_earnings_problems, null);
			SkinManager.getInstance().injectSkin(view);
			holder.question = (TextView) view
					.findViewById(AppResources.IdRes.tv_excess_earnings_q);
			holder.answer = (TextView) view
					.findViewById(AppResources.IdRes.tv_excess_earnings_a);
			view.setTag(holder);

		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}


		// A null entry, or a null question or answer, sets nothing, so that text stays as the
		// recycled view last showed it.
		if(problems!=null &&problems.get(position)!=null ){

			if (problems.get(position).getQuestion() != null) {
				holder.question.setText(problems.get(position).getQuestion());
			}
			if (problems.get(position).getAnswer() != null) {
				holder.answer.setText(problems.get(position).getAnswer());
			}
		}

		return view;

	}

}
