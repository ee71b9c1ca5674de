/*
 * Fills a message list whose items come in two kinds. A non-null date string marks a date
 * separator; otherwise the item is a message with a title, a time, text and an optional picture.
 * initViewHolder stores every view of the shared row layout in a map by key. bindItemView shows
 * the part that fits the item and hides the other. Pictures load through the shared image loader,
 * from the mining stock server base URL plus the item's relative path.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.mymessage.NewMessage;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

public class NewMessageAdapter extends BaseHolderAdapter<NewMessage> {

    private ImageLoader imageLoader;
    /**
     * Shows the default activity image both when loading fails and when the URL is empty.
     */
    private DisplayImageOptions displayOptions;
    /**
     * The screen width, measured once in the constructor, from which picture heights are derived.
     */
    private int contentWidth;
    private Integer currentMessageId;

    public NewMessageAdapter(Context context) {
        super(context);
        imageLoader = AppSession.getInstance().getImageLoader();

        DisplayImageOptions.Builder imageOpsBuilder = new DisplayImageOptions.Builder();
        imageOpsBuilder.showImageOnFail(ResourceUtils.getDrawable(R.drawable.img_message_activity_default));
        imageOpsBuilder.showImageForEmptyUri(ResourceUtils.getDrawable(R.drawable.img_message_activity_default));
        displayOptions = imageOpsBuilder.build();
        contentWidth = DensityUtils.getScreenWidth(context);
    }

    @Override
    public void initViewHolder(Map<String, View> viewHolders, int position, View itemView) {
        viewHolders.put("mDateTextView", itemView.findViewById(R.id.tv_date));

        viewHolders.put("mMsgContentLayout", itemView.findViewById(R.id.layout_msg_content));
        viewHolders.put("mMsgDateLayout", itemView.findViewById(R.id.layout_msg_date));

        viewHolders.put("mTitleView", itemView.findViewById(R.id.tv_title));
        viewHolders.put("mTimeView", itemView.findViewById(R.id.tv_time));
        viewHolders.put("mContentView", itemView.findViewById(R.id.tv_content));
        viewHolders.put("mDivideLine", itemView.findViewById(R.id.divide_line));

        viewHolders.put("mImageView", itemView.findViewById(R.id.imageView));

        com.zhy.changeskin.SkinManager.getInstance().injectSkin(itemView);
    }

    @Override
    public View createItemView(LayoutInflater flater, int position) {
        return flater.inflate(R.layout.listview_new_message_title, null);
    }

    @Override
    public void bindItemView(View itemView, ViewHolder itemHolder, Map<String, View> viewHolders, int position) {
        final NewMessage message = items.get(position);
        final View msgContentLayout = viewHolders.get("mMsgContentLayout");
        final View msgDateLayout = viewHolders.get("mMsgDateLayout");
        final ImageView messageImageView = (ImageView) viewHolders.get("mImageView");
        // A null date string means a message item. Otherwise the item carries only the date, for a
        // separator row. Both branches set the visibility of both layouts because rows are
        // recycled.
        if (message.getDateStr() == null) {
            //消息
            msgContentLayout.setVisibility(View.VISIBLE);
            msgDateLayout.setVisibility(View.GONE);

            final TextView titleView = (TextView) viewHolders.get("mTitleView");
            final TextView timeView = (TextView) viewHolders.get("mTimeView");
            final TextView contentView = (TextView) viewHolders.get("mContentView");

            titleView.setText(message.getTitle());
            timeView.setText(FormatUtils.formatTimeHourMinute(message.getMsgTime(), true));
            contentView.setText(message.getContent());

            final String picUrl = message.getPicUrl();
            if (TextUtils.isEmpty(picUrl)) {
                messageImageView.setVisibility(View.GONE);
            } else {
                messageImageView.setVisibility(View.VISIBLE);
                // The picture spans the screen width minus its side margins and keeps a 650 by 240
                // shape. With a width of 1080 and margins of 15 each, the height is 1050 * 240 /
                // 650 = 387 after integer division. The cast requires the image's parent to be a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageImageView.getLayoutParams();
                int viewSize = contentWidth - layoutParams.leftMargin - layoutParams.rightMargin;
                layoutParams.height = viewSize * 240 / 650;
                messageImageView.setLayoutParams(layoutParams);

                imageLoader.displayImage(ServerUrls2.getMiningStockUrl() + picUrl, messageImageView, displayOptions);
            }
        } else {
            //日期
            msgContentLayout.setVisibility(View.GONE);
            msgDateLayout.setVisibility(View.VISIBLE);

            final TextView dateTextView = (TextView) viewHolders.get("mDateTextView");
            String dateStr = FormatUtils.formatDateWithWeekday(message.getDateStr());
            dateTextView.setText(dateStr);
            // Date rows hide the picture too, so a recycled message row does not keep showing its
            // image.
            messageImageView.setVisibility(View.GONE);
        }
    }

    public void setCurrentMessageId(Integer currentMessageId) {
        this.currentMessageId = currentMessageId;
    }
}
