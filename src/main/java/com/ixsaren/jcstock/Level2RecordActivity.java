/*
 * Displays the user's Level2 subscription records as a list, with loading, empty and error states
 * drawn by LoadingViewManager over the content layout. onCreate sets the layout and wires the
 * title bar, adapter, ad image and loading view, and then shows the Loading state. Each onResume
 * asks Level2Service for the records and passes this activity as the callback. A successful reply
 * with code 341 reaches showRecords, which stores the list in the records field that the adapter
 * reads. A kicked-off 341 request shows the error view, and its retry listener sends the same
 * request again.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources.StringRes;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.ixsaren.jcstock.busi.POJO.Level2Record;
import com.ixsaren.jcstock.busi.POJO.Level2RecordList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.Level2Service;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;
import com.zhy.changeskin.SkinManager;

import java.util.List;

/**
 * Level2订阅记录页面，显示已订阅Level2的记录信息
 */
public class Level2RecordActivity extends JCFragmentActivity implements OnClickListener {

    ListView recordList;
    Level2RecordAdapter adapter;
    ImageView adImage;
    private LinearLayout contentLayout;

    /**
     * List shared with the adapter, which reads it directly; it stays null until the first reply
     * with content arrives, and until then getCount returns 0.
     */
    List<Level2Record> records;

    /**
     * The adapter is attached before any data exists, so the list starts out empty behind the
     * Loading state set at the end of this method.
     */
    private void initViews(Bundle savedInstanceState) {
        initTitleBar();
        recordList = findViewById(ViewResIds.lv_record);
        adapter = new Level2RecordAdapter(this);
        recordList.setAdapter(adapter);
        adImage = findViewById(ViewResIds.iv_level2ad);
        adImage.setOnClickListener(this);
        contentLayout = findViewById(ViewResIds.layout_content);
        // The loading view is configured once: its empty-data button opens the subscription page,
        // and its retry listener sends the record request again.
        LoadingViewManager.getInstance()
                .addSkinnedLoadingView(contentLayout,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setEmptyImage(this.getResources().getDrawable(ResourceUtils.resolveDrawableId(AppResources.DrawableResIds.jc_icon_myfavorite_nodata)))
                .setEmptyText(this.getResources().getString(AppResources.StringRes.str_level2_record_nodata_tips))
                .setEmptyDataButton(this.getResources().getString(AppResources.StringRes.str_immediate_subscribe),
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(Level2RecordActivity.this, MyLevel2Activity.class));
                                // Finishing removes this page from the back stack, so going back
                                // from the subscription page does not return to the empty record
                                // list.
                                finish();
                            }
                        })
                .setRetryListener(new BaseLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Switching back to Loading replaces the error view while the new request
                        // runs; the reply comes back through onSuccessMessage or onKickOff.
                        LoadingViewManager.getInstance().setLoadingType(getContentLayout(Level2RecordActivity.this),
                                BaseLoadingView.LoadingType.Loading);
                        Level2Service.getInstance(Level2RecordActivity.this).requestLevel2Records(Level2RecordActivity.this);
                    }
                });
        // Initial state until the first reply; a null list or null content leaves it in place.
        LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.Loading);
    }

    /**
     * Each title-bar view is null-checked, so a layout without one of them is skipped rather than
     * failing.
     */
    private void initTitleBar() {
        TextView activtyTitleTextView = findViewById(ViewResIds.activity_title);
        if (activtyTitleTextView != null) {
            activtyTitleTextView.setText(StringRes.str_subscribed_record);
        }
        ImageButton quickButton = findViewById(ViewResIds.quick_button);
        if (quickButton != null) {
            quickButton.setVisibility(View.GONE);
        }
        ImageButton backButton = findViewById(ViewResIds.ib_back);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Level2RecordActivity.this.finish();
                }
            });
        }
    }

    /**
     * 根据返回数据来显示订阅记录内容
     */
    private void showRecords(Level2RecordList list) {
        // A null list, or a list with null content, returns without changing any view. An empty
        // content list hides the ListView and shows NoDataView. A non-empty list hides the loading
        // view and refreshes the adapter; for example, three records give getCount 3.
        if (list == null) {
            return;
        }
        if (list.getContent() != null) {
            // The reference is replaced before notifyDataSetChanged, so the adapter rebuilds its
            // rows from the new list.
            records = list.getContent();
            if (list.getContent().size() == 0) {
                recordList.setVisibility(View.GONE);
                LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.NoDataView);
            } else {
                LoadingViewManager.getInstance().hideLoadingView(contentLayout);
                recordList.setVisibility(View.VISIBLE);
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onSuccessMessage(TMessage message) {
        // Only replies with arg1 0 are handled; any other arg1 leaves the page in its current
        // loading state.
        if (message.arg1 == 0) {
            switch (message.what) {
                case 341:
                    showRecords((Level2RecordList) message.obj);
                    break;
            }
        }
    }

    @Override
    public void onKickOff(TMessage message) {
        // Only a failure of the records request, code 341, switches to the error view with its
        // retry action.
        if (message.what == 341) {
            LoadingViewManager.getInstance().setLoadingType(contentLayout, BaseLoadingView.LoadingType.ErrorView);
        }
    }

    static LinearLayout getContentLayout(Level2RecordActivity activity) {
        return activity.contentLayout;
    }

    @Override
    public void onClick(View v) {
        // The ad image opens the advanced-quotes page with the extra "type" set to "HK".
        if (v.getId() == ViewResIds.iv_level2ad) {
            Intent intent = new Intent(this, Level2AdvancedQuotesActivity.class);
            intent.putExtra("type", "HK");
            startActivity(intent);
        }
    }

    /**
     * Row adapter that reads the activity's records field instead of holding its own copy.
     */
    public class Level2RecordAdapter extends BaseAdapter {
        Context context;
        private LayoutInflater inflater;

        public Level2RecordAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new row is inflated only when there is no row to recycle; injectSkin applies the
            // current skin to it, and the child views are cached in a ViewHolder stored as the
            // tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(AppResources.Layout2.listitem_level2_record, null);
                SkinManager.getInstance().injectSkin(convertView);
                holder.tvMarket = convertView.findViewById(ViewResIds.tv_market);
                holder.tvSubscribedPeriod = convertView.findViewById(ViewResIds.tv_subscribed_period);
                holder.tvUsingPeriod = convertView.findViewById(ViewResIds.tv_using_period);
                holder.tvSubscribedWay = convertView.findViewById(ViewResIds.tv_subscribed_way);
                holder.tvSubscribedDate = convertView.findViewById(ViewResIds.tv_subscribed_date);
                holder.globalView = convertView.findViewById(ViewResIds.tv_global);
                holder.mainlandView = convertView.findViewById(ViewResIds.tv_mainland);
                holder.spaceView = convertView.findViewById(ViewResIds.view_space);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            records.get(position).getLv2Type();
            // Fields that are null are shown as "- -", and the same fallback is used for every
            // column below.
            holder.tvMarket.setText(records.get(position).getMarketString() != null ? records.get(position).getMarketString() : "- -");

            setAreaVisibility(records.get(position).getArea(), holder);

            if (records.get(position).getPeriod() != null) {
                // The period is a count followed by the months string; for example, period 6
                // becomes "6" followed by str_level2_months.
                holder.tvSubscribedPeriod.setText(records.get(position).getPeriod().toString()
                        + Level2RecordActivity.this.getString(StringRes.str_level2_months));
            } else {
                holder.tvSubscribedPeriod.setText("- -");
            }
            // Both dates must be present to show "start~end"; if either one is null, the cell
            // shows "- -".
            if (records.get(position).getEffectiveEdate() != null && records.get(position).getEffectiveSdate() != null) {
                holder.tvUsingPeriod.setText(records.get(position).getEffectiveSdate() + "~" + records.get(position).getEffectiveEdate());
            } else {
                holder.tvUsingPeriod.setText("- -");
            }
            if (records.get(position).getMode() != null) {
                holder.tvSubscribedWay.setText(records.get(position).getMode());
            } else {
                holder.tvSubscribedWay.setText("- -");
            }
            if (records.get(position).getSubscribedDate() != null) {
                holder.tvSubscribedDate.setText(records.get(position).getSubscribedDate());
            } else {
                holder.tvSubscribedDate.setText("- -");
            }
            // The spacer shows only under the last row. It has to be reset to GONE on the other
            // rows, because a recycled view may have been the last row before.
            if (position == records.size() - 1) {
                holder.spaceView.setVisibility(View.VISIBLE);
            } else {
                holder.spaceView.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Exactly one of the two area views is visible: area 1 shows mainlandView, while null or
         * any other value shows globalView. The null test comes first, so the Integer is never
         * unboxed when it is null.
         */
        private void setAreaVisibility(Integer area, ViewHolder holder) {

            if (area == null || area != 1) {
                holder.mainlandView.setVisibility(View.GONE);
                holder.globalView.setVisibility(View.VISIBLE);
            } else {
                holder.mainlandView.setVisibility(View.VISIBLE);
                holder.globalView.setVisibility(View.GONE);
            }
        }

        class ViewHolder {
            public TextView tvMarket;
            public TextView tvSubscribedPeriod;
            public TextView tvUsingPeriod;
            public TextView tvSubscribedWay;
            public TextView tvSubscribedDate;
            public View globalView;
            public View mainlandView;
            public View spaceView;
        }

        @Override
        public int getCount() {
            int size = 0;
            if (records != null) {
                size = records.size();
            }
            return size;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_level2_record);
        initViews(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // The request runs on every resume, so the list refreshes each time the page comes back
        // into view, including the first time after onCreate.
        super.onResume();
        Level2Service.getInstance(Level2RecordActivity.this).requestLevel2Records(Level2RecordActivity.this);
    }
}
