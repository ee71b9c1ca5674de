/*
 * Binds a list of SubscribeTag items. Row 0 is the entry to subscription management, and later
 * rows show a column's image, name and subscribed badge. initViewHolder fills the base holder map
 * under string keys, and bindItemView reads the views back under the same keys. Clicks carry the
 * row index as the root view's tag. onClick logs the tap, starts SubscribeManagerActivity for row
 * 0 and starts NewsActivity for any row whose tag has a non-empty id, both with request code 394
 * and only from an Activity context.
 */
package com.ixsaren.jcstock.adapter.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.NewsActivity;
import com.ixsaren.jcstock.adapter.BaseHolderAdapter;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.SubscribeTag;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ImageLoadHelper;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.ui.news.SubscribeManagerActivity;

import java.util.List;
import java.util.Map;

public class SubscribeTagAdapter extends BaseHolderAdapter<SubscribeTag> implements View.OnClickListener {
    public SubscribeTagAdapter(Context context) {
        super(context);
    }

    public void setTags(List<SubscribeTag> tags) {
        setItems2(tags);
    }

    @Override
    public void initViewHolder(Map<String, View> mViewHolder, int position, View view) {
        mViewHolder.put("mImageView", view.findViewById(AppResources.IdRes.image));
        mViewHolder.put("mSubscribedImageView", view.findViewById(AppResources.IdRes.iv_subscribed));
        mViewHolder.put("mTagNameView", view.findViewById(AppResources.IdRes.tv_tag));
        mViewHolder.put("mRootView", view.findViewById(AppResources.IdRes.root_view));
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(view);
    }

    @Override
    public View createItemView(LayoutInflater layoutInflater, int position) {
        // Inflated with no parent, so the layout params on the item's root XML element are not
        // applied.
        return layoutInflater.inflate(AppResources.LayoutRes.layout_news_fragment_special_manager_item, null);
    }

    @Override
    public void bindItemView(View mItemView, BaseHolderAdapter<SubscribeTag>.ViewHolder holder, Map<String, View> mViewHolder, int position) {
        SubscribeTag item = items.get(position);
        ImageView imageView = (ImageView) mViewHolder.get("mImageView");
        ImageView subscribedImageView = (ImageView) mViewHolder.get("mSubscribedImageView");
        TextView nameView = (TextView) mViewHolder.get("mTagNameView");
        View rootView = mViewHolder.get("mRootView");

        nameView.setText(item.getTagName());
        nameView.setTextColor(ResourceUtils.getSkinnedColor(context, AppResources.ColorRes.cor_public_topic_headings));

        // Row 0 always shows the local add icon instead of the item's thumbnail.
        if (position == 0) {
            imageView.setImageResource(ResourceUtils.getSkinImageRes(AppResources.DrawableRes.img_news_add_sub_mamager));
        } else {
            ImageLoadHelper.loadUrlUil(imageView, item.getThumbnailUrl());
            // The flag check below sets the badge again for every row, row 0 included, so a flag
            // of 1 is what decides whether it shows.
            subscribedImageView.setVisibility(View.INVISIBLE);
        }

        if (item.getFlag() == 1) {
            subscribedImageView.setVisibility(View.VISIBLE);
        } else {
            subscribedImageView.setVisibility(View.INVISIBLE);
        }

        // The row index as a plain tag, read back as an Integer in onClick.
        rootView.setTag(position);
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        if (view.getId() == AppResources.IdRes.root_view) {
            SubscribeTag item = items.get(position);

            // Row 0 does not return after starting the manager. If its item has a non-empty id,
            // the code below also launches NewsActivity.
            if (position == 0) {// 添加专栏
                StatUtils.reportBatch(StatUtils.getString5(context, AppResources.StringRes.log_subscribe), null, StatUtils.getString5(context, AppResources.StringRes.log_subscribe_channel));
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(new Intent(context, SubscribeManagerActivity.class), 394);
                }
            }

            // Items without an id stop here, after any row-0 launch above.
            if (TextUtils.isEmpty(item.getId())) {
                return;
            }

            StatUtils.reportBatch(StatUtils.getString5(context, AppResources.StringRes.log_subscribe), null, item.getTagName());
            Intent intent = new Intent(context, NewsActivity.class);
            // Builds a thumbnail carrying only the column detail URL for this id and a FALSE loop
            // flag, and sends it serialized under "newsthumbnail".
            NewsThumbnail newsThumbnail = new NewsThumbnail();
            newsThumbnail.setDetails_url(AppSession.getColumnDetailUrl(item.getId()));
            newsThumbnail.setIsLoopHref(Boolean.FALSE);

            Bundle bundle = new Bundle();
            bundle.putSerializable("newsthumbnail", newsThumbnail);
            intent.putExtras(bundle);
            // startActivityForResult needs an Activity. With any other context the tap is logged
            // but nothing opens.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 394);
            }
        }
    }
}
