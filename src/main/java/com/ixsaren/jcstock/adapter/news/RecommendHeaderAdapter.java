/*
 * Supplies a single-row vlayout header that shows a title string set through setTitle. Each bind
 * writes the current title into the type text view and attaches a lambda to the layout_type view.
 * When that view is clicked, it passes the title to a HeaderClickListener given at construction.
 * Because the title is read at click time, a later setTitle changes what the listener receives
 * even without rebinding.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

public class RecommendHeaderAdapter extends DelegateAdapter.Adapter<RecommendHeaderAdapter.RecommendHeaderHolder>{

    private Context context;
    /**
     * Read on every bind and on every click; it stays null until setTitle is called.
     */
    private String title;
    private HeaderClickListener listener;

    public RecommendHeaderAdapter(Context context,HeaderClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecommendHeaderHolder holder, int position) {

        // A new lambda replaces the old listener on each bind, so there is never more than one
        // listener on the view.
        RecommendHeaderHolder.getLayoutTypeView(holder).setOnClickListener(v -> dispatchClick(v));

        holder.typeView.setText(title);
    }

    /**
     * A null listener makes the click a no-op.
     */
    private void dispatchClick(View view) {
        if(listener != null){
            listener.onHeaderClick(title);
        }
    }

    @Override
    public RecommendHeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendHeaderHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_news_fragment_recommend_header, parent, false));
    }

    public void setTitle(String title){
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one header row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    static class RecommendHeaderHolder extends RecyclerView.ViewHolder {

        private View rootView, layoutTypeView;

        public TextView typeView;

        public RecommendHeaderHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.typeView = itemView.findViewById(AppResources.IdRes.tv_type);
            this.layoutTypeView = itemView.findViewById(AppResources.IdRes.layout_type);

            SkinManager.getInstance().injectSkin(itemView);

            this.itemView.findViewById(AppResources.IdRes.layout_type).setVisibility(View.GONE);
        }

        static View getLayoutTypeView(RecommendHeaderHolder holder) {
            return holder.layoutTypeView;
        }
    }

    /**
     * Called with the adapter's title at the moment of the click, which may be null.
     */
    public interface HeaderClickListener{
        void onHeaderClick(String title);
    }
}
