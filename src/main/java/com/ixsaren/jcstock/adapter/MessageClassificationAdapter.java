/*
 * Fills message-category rows with a title, an unread-count badge and an icon. initViewHolder
 * stores the row's views in a map under string keys. bindItemView reads them back by the same keys
 * and fills the row from the item at its position in the inherited items list, so the keys in the
 * two methods must match.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessageClassificationInfo;
import com.ixsaren.jcstock.common.AppSession;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

public class MessageClassificationAdapter extends BaseHolderAdapter<MyMessageClassificationInfo> {

    /**
     * The shared image loader taken from AppSession, used for every row's icon.
     */
    private ImageLoader imageLoader;

    public MessageClassificationAdapter(Context context) {
        super(context);
        imageLoader = AppSession.getInstance().getImageLoader();
    }

    @Override
    public void initViewHolder(Map<String, View> viewHolders, int position, View itemView) {
        viewHolders.put("mTitleView", itemView.findViewById(R.id.tv_title));
        viewHolders.put("mNewsCountView", itemView.findViewById(R.id.tv_tip));
        viewHolders.put("mIconView", itemView.findViewById(R.id.iv_gd_icon));
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(itemView);
    }

    @Override
    public View createItemView(LayoutInflater flater, int position) {
        return flater.inflate(R.layout.item_message_classification, null);
    }

    @Override
    public void bindItemView(View itemView, ViewHolder itemHolder, Map<String, View> viewHolders, int position) {
        final MyMessageClassificationInfo info = items.get(position);

        final TextView titleView = (TextView) viewHolders.get("mTitleView");
        setTextOrDash(titleView, info.getTypeStr());

        final TextView countView = (TextView) viewHolders.get("mNewsCountView");
        // A null or zero amount hides the badge. Amounts above 99 are capped, so 150 shows "99+"
        // while 7 shows "7".
        if (info.getAmount() != null && info.getAmount() != 0) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(info.getAmount() > 99 ? "99+" : info.getAmount() + "");
        } else {
            countView.setVisibility(View.GONE);
        }

        ImageView iconView = (ImageView) viewHolders.get("mIconView");
        imageLoader.displayImage(info.getImgUrl(), iconView);
    }

    /**
     * Returns an empty string for null and the plain decimal text otherwise, so 12 gives "12".
     */
    public String toCountString(Integer count) {
        if (count == null) {
            return "";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Empty or null text shows a dash placeholder instead of a blank.
     */
    public void setTextOrDash(TextView view, String text) {
        if (TextUtils.isEmpty(text))
            view.setText("- -");
        else
            view.setText(text);
    }
}
