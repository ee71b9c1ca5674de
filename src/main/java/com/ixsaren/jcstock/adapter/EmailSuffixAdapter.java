/*
 * Offers e-mail address suggestions for typed text through Android's Filterable contract.
 * getFilter hands out one SuffixFilter, which turns the typed text into one candidate per known
 * domain suffix. publishResults swaps that result into emails and notifies the list, and getCount
 * and getView then render from that list. Text that is empty or already contains "@" yields no
 * suggestions, which leaves emails null until the next non-empty result.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import resources.ColorResources;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggests e-mail addresses by appending common suffixes to the typed text.
 */
public class EmailSuffixAdapter extends BaseAdapter implements Filterable {
    private Context context;
    /**
     * Suggestions shown by the list. The filter builds a new list as its result, and
     * publishResults assigns it here on the UI thread.
     */
    private List<String> emails = new ArrayList<String>();
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private SuffixFilter filter;
    /**
     * Filled once by the constructor; its order is the order in which suggestions appear.
     */
    private List<String> suffixes = new ArrayList<String>();

    class SuffixFilter extends Filter {
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<String> emails = new ArrayList<String>();
            if (constraint == null || constraint.length() == 0) {
                return filterResults;
            }
            // input value
            String typedString = constraint.toString();
            // the string containing @
            if (typedString.indexOf("@") >= 0)
                return filterResults;

            for (int index = 0; index < suffixes.size(); index++) {
                emails.add(constraint.toString() + suffixes.get(index));
            }
            filterResults.values = emails;
            filterResults.count = emails.size();
            return filterResults;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Null when filtering returned nothing, which getCount reports as zero; a zero count
            // invalidates the list instead of just refreshing it.
            emails = (List<String>) results.values;
            if (results.count > 0) {
                EmailSuffixAdapter.this.notifyDataSetChanged();
            } else {
                EmailSuffixAdapter.this.notifyDataSetInvalidated();
            }
        }
    };

    /**
     * Caches the row's text and divider views on the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView textView;
        View divider;
    }

    public EmailSuffixAdapter(Context context) {
        this.context = context;
        addSuffixes();
        emails.clear();// invalidate current data
    }

    private void addSuffixes() {
        suffixes.add("@163.com");
        suffixes.add("@qq.com");
        suffixes.add("@sina.com");
        suffixes.add("@126.com");
        suffixes.add("@gmail.com");
        suffixes.add("@hotmail.com");
        suffixes.add("@yahoo.com");
        suffixes.add("@sohu.com");
    }

    public String getItem(int position) {
        return emails.get(position);
    }

    public int getCount() {
        if (emails != null) {
            return emails.size();
        } else {
            return 0;
        }

    }

    public long getItemId(int position) {
        return position;
    }

    public Filter getFilter() {
        if (filter == null) {
            filter = new SuffixFilter();
        }
        return filter;
    }

    /**
     * Reuses convertView and its ViewHolder when given, inflating and skinning only new rows. The
     * divider shows only under the last suggestion, so with eight entries only position 7 shows
     * it.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;
        if (convertView == null) {
        	view = View.inflate(context, ColorResources.LayoutRes.open_account_item,null);
        	SkinManager.getInstance().injectSkin(view);
            viewHolder = new ViewHolder();
            viewHolder.textView = view.findViewById(ColorResources.IdRes.tv_list_item);
            viewHolder.divider = view.findViewById(ColorResources.IdRes.v_line);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        
        if (emails != null) {
            if (emails.get(position) != null) {
                viewHolder.textView.setText(emails.get(position));
            }
            
            if(emails.size()-1 == position){
            	viewHolder.divider.setVisibility(View.VISIBLE);
            }else{
            	viewHolder.divider.setVisibility(View.GONE);
            }
        }
        return view;

    }
}
