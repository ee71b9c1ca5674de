/*
 * Shows subscription tags as a vertical list inside a vlayout DelegateAdapter and passes taps on
 * to a SubscribePresenter. Tags are appended through addTag or addTags. onBindViewHolder then
 * fills in the thumbnail, title, subscriber count and an add/cancel button whose look follows the
 * tag's flag. The adapter itself is the click listener for both the row and that button. Each of
 * those views carries its list position as a tag, and onClick reads it back to find the
 * SubscribeTag. The mode field, set through setMode, decides whether a row tap changes the tag by
 * id or by tagKey.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.SubscribeTag;
import com.ixsaren.jcstock.busi.POJO.SubscribeTagReqest;
import com.ixsaren.jcstock.common.ImageLoadHelper;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import app.skin.ViewUtils;
import com.ixsaren.jcstock.ui.news.SubscribePresenter;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class SubscribeTagAdapter2 extends DelegateAdapter.Adapter<SubscribeTagAdapter2.SubscribeTagViewHolder> implements View.OnClickListener {


    private Context context;
    private List<SubscribeTag> tags;
    private SubscribePresenter callback;

    /**
     * Read only in onClick when a row is tapped. Mode 1 passes the id with false to changeTag, and
     * any other mode passes tagKey with true.
     */
    private int mode = 1;// 1: 按 id 订阅, 其他: 按 tagKey

    /**
     * Appends without notifying the adapter, so the caller must trigger a refresh before the new
     * rows appear.
     */
    public void addTag(SubscribeTag tag) {
        tags.add(tag);
    }

    public void addTags(List<SubscribeTag> tag) {
        tags.addAll(tag);
    }

    public SubscribeTagAdapter2(Context context, SubscribePresenter callback) {
        this.context = context;
        tags = new ArrayList<>();
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same view type, so all holders come from one recycled pool and are
        // interchangeable.
        return 6;
    }

    class SubscribeTagViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        private View root;
        private TextView tagName;
        private TextView subscribeAccount;
        private TextView manager;
        private ImageView image;
        private LinearLayout container;

        /**
         * Child views are looked up once per holder, and the current skin is applied here only,
         * not again on each bind.
         */
        public SubscribeTagViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            title = itemView.findViewById(AppResources.IdRes.tv_title);
            tagName = itemView.findViewById(AppResources.IdRes.tv_tag);
            subscribeAccount = itemView.findViewById(AppResources.IdRes.tv_subscribe_account);
            manager = itemView.findViewById(AppResources.IdRes.tv_manager);
            image = itemView.findViewById(AppResources.IdRes.image);

            SkinManager.getInstance().injectSkin(itemView);
        }
    }

    @Override
    public SubscribeTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubscribeTagViewHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_news_fragment_subscribe_manager_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public void onBindViewHolder(SubscribeTagViewHolder holder, int position) {
        holder.root.setOnClickListener(null);
        // Resets the row background so a recycled holder never keeps a look from an earlier
        // binding.
        holder.root.setBackgroundResource(ResourceUtils.resolveColorRes(AppResources.ColorRes.white));
        SubscribeTag tag = tags.get(position);
        // A thumbnail containing "http" is loaded as a remote image with the default drawable as
        // placeholder. Anything else, including an empty value, goes to loadThumbnail as Base64
        // image data.
        if (!TextUtils.isEmpty(tag.getThumbnailUrl()) && tag.getThumbnailUrl().contains("http")) {
            ImageLoadHelper.loadImage(context, tag.getThumbnailUrl(), ResourceUtils.resolveDrawableRes(AppResources.DrawableRes.img_news_subscribe_manager), holder.image);
        } else {
            loadThumbnail(tag.getThumbnailUrl(), holder.image);
        }

        // 处理剩余的控件
        if (TextUtils.isEmpty(tag.getTitle())) {
            holder.title.setVisibility(View.GONE);
            holder.title.setText(null);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(tag.getTitle());
        }
        holder.tagName.setText(tag.getTagName());

        // A null count clears the text, so a recycled row never shows the previous tag's count.
        if (tag.getSubscribedCount() != null) {
            holder.subscribeAccount.setText(String.format(context.getString(AppResources.StringRes.str_subscribed_count), tag.getSubscribedCount()));
        } else {
            holder.subscribeAccount.setText(null);
        }

        // Flag 0 marks a tag that is not yet subscribed and offers "add". Any other flag offers
        // "cancel". The two branches swap the shape's second colour and the text colour between
        // theme colour and white.
        if (tag.getFlag() == 0) {
            holder.manager.setText(AppResources.StringRes.str_add_to_subscription);
            holder.manager.setBackgroundDrawable(ViewUtils.createShapeDrawable(2, 3, context.getResources().getColor(AppResources.ColorRes.theme_color), ResourceUtils.getColor(context, AppResources.ColorRes.theme_color)));
            holder.manager.setTextColor(ResourceUtils.getColor(context, AppResources.ColorRes.cor_public_text_white));
        } else {
            holder.manager.setText(AppResources.StringRes.str_cancel);
            holder.manager.setBackgroundDrawable(ViewUtils.createShapeDrawable(2, 3, context.getResources().getColor(AppResources.ColorRes.theme_color), ResourceUtils.getColor(context, AppResources.ColorRes.white)));
            holder.manager.setTextColor(ResourceUtils.getColor(context, AppResources.ColorRes.theme_color));
        }

        // The bound position is stored as the view tag and read back in onClick. It is only
        // correct while the list has not changed since the last bind.
        holder.manager.setTag(position);
        holder.manager.setOnClickListener(this);
        holder.root.setTag(position);
        holder.root.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both clickable views receive an Integer tag in onBindViewHolder, so this cast unboxes
        // it.
        int position = (int) v.getTag();

        if (id == AppResources.IdRes.root_view) {// 直接订阅
            // 订阅某一个
            SubscribeTag tag = tags.get(position);
            if (tag.getTagName() != null) {
                StatUtils.reportBatch(context.getResources().getString(AppResources.StringRes.log_subscribe), null, tag.getTagName());
            }
            switch (mode) {
                case 1:
                    // In mode 1, a tag without an id is ignored, although its stat has already
                    // been reported above.
                    if (TextUtils.isEmpty(tag.getId())) {
                        return;
                    }
                    callback.changeTag(tag.getId(), false);
                    break;
                default:
                    if (!TextUtils.isEmpty(tag.getTagKey())) {
                        callback.changeTag(tag.getTagKey(), true);
                    }
                    break;
            }
        } else if (id == AppResources.IdRes.tv_manager) {
            SubscribeTag tag = tags.get(position);
            SubscribeTagReqest reqest = new SubscribeTagReqest();
            // The request fills only one list, add or del, with this single tag, and the other
            // list is never set here.
            if (tag.getFlag() == 0) {
                // 日志
                StatUtils.reportBatch("订阅管理", "热门标签", "订阅");
                // 新增
                reqest.setAdd(new ArrayList<>());
                reqest.getAdd().add(tag);
            } else {
                // 日志
                StatUtils.reportBatch("订阅管理", "热门标签", "取消订阅");
                // 删除
                reqest.setDel(new ArrayList<>());
                reqest.getDel().add(tag);
            }
            callback.subscribe(reqest);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout's linear helper stacks every row in one column.
        return new LinearLayoutHelper();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * 加载base64缩略图数据, 失败时显示默认图片
     */
    void loadThumbnail(String imgString, ImageView imgView) {
        // Empty input sets the default image, but decoding still runs afterwards, and any failure
        // ends on the same default.
        if (TextUtils.isEmpty(imgString)) {
            imgView.setImageResource(ResourceUtils.resolveDrawableRes(AppResources.DrawableRes.img_news_subscribe_manager));
        }
        try {
            byte[] bits = Base64.decode(imgString, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not a decodable image, and the check
            // below maps that to the default drawable.
            Bitmap bmp = BitmapFactory.decodeByteArray(bits, 0, bits.length);
            if (bmp == null) {
                imgView.setImageResource(ResourceUtils.resolveDrawableRes(AppResources.DrawableRes.img_news_subscribe_manager));
            } else {
                imgView.setImageBitmap(bmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imgView.setImageResource(ResourceUtils.resolveDrawableRes(AppResources.DrawableRes.img_news_subscribe_manager));
        }
    }

    /**
     * Only affects later row taps, because binding never reads mode and no rebind is needed.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
