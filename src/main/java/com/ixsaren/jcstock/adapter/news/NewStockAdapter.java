/*
 * Binds the entries of one NewsThumbnail's list to card rows in a RecyclerView, in one of two
 * looks chosen by the thumbnail's show type. Type 3 shows a titled item, a signed tag coloured for
 * rise or fall and a hot-degree line; any other type shows a stock with a status badge, its code
 * plus exchange suffix and its name. setData swaps the thumbnail and redraws every row.
 * onCreateViewHolder, onBindViewHolder and onClick all read the show type from that same
 * thumbnail, so layout, binding and click handling stay in step. A click finds its entry through
 * the position stored as the card's tag, and then opens a news page, a stock page or a web page.
 */
package com.ixsaren.jcstock.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.opt.GuessMarketActivity;
import com.zhy.changeskin.SkinManager;

import app.skin.LunaResourceMapper;

public class NewStockAdapter extends RecyclerView.Adapter<NewStockAdapter.NewStockViewHolder> implements View.OnClickListener {

    private final Context context;
    /**
     * Holds both the row list and the show type, and is read on every create, bind and click.
     * getItemCount returns 0 while it is null, so setData must run before any row is created.
     */
    private NewsThumbnail newsThumbnail;

    public NewStockAdapter (Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole thumbnail, not just the list, and redraws every row, because the show
     * type that picks the layout can change along with the entries.
     */
    public void setData (NewsThumbnail newsThumbnail) {
        this.newsThumbnail = newsThumbnail;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final NewStockViewHolder holder, int position) {
        // The entry stays null when the list is shorter than position. The card below is still
        // reset, but its texts are left as they were.
        NewStockBuyInfo newsThumbnail = null;
        if (this.newsThumbnail.getNewsList() != null && this.newsThumbnail.getNewsList().size() > position) {
            newsThumbnail = this.newsThumbnail.getNewsList().get(position);
        }

        // Holders are recycled, so the listener and the card colour are reset first. Without this,
        // a row with no entry would keep the click handler and look of whatever row it showed
        // before.
        holder.getRootView().setOnClickListener(null);
        holder.getRootView().setCardBackgroundColor(ResourceUtils.getColor(context, AppResources.ColorRes.cor_market_index_bg));

        if (this.newsThumbnail.getShow_type() == 3) {
            if (newsThumbnail != null) {
                holder.getStatusView().setText(newsThumbnail.getTitle());
                holder.getStatusView().setTextColor(ResourceUtils.getColor(context, AppResources.ColorRes.cor_public_topic_headings));
                // A tag that starts with "-" gets the fall colour. For example, "-2.3" is coloured
                // as a fall, while "1.1" or an empty tag gets the rise colour.
                if (!TextUtils.isEmpty(newsThumbnail.getTagStruct())&& newsThumbnail.getTagStruct().startsWith("-")) {
                    holder.getNameView().setTextColor(ResourceUtils.getColor(context, AppResources.ColorRes.cor_public_fall));

                } else {
                    holder.getNameView().setTextColor(ResourceUtils.getColor(context, AppResources.ColorRes.cor_public_rise));
                }
                holder.getNameView().setText(newsThumbnail.getTagStruct());
                // In this layout the code view holds the hot-degree line: the label, a space, then
                // the formatted degree.
                holder.getCodeView().setText(context.getString(AppResources.StringRes.str_hot_degree) + " " + StringUtils.format(newsThumbnail.getHotDegree()));
            }
            // The tag and listener are set even when the entry is null. onClick then finds no
            // entry and returns at its type-3 check.
            holder.getRootView().setTag(position);
            holder.getRootView().setOnClickListener(this);
        } else {
            // The base colour is set before the entry check, so a row without an entry still gets
            // it. The status shape below replaces it when there is an entry.
            holder.getContentView().setBackgroundColor(ResourceUtils.getColor(context, AppResources.ColorRes.cor_market_index_bg));
            if (newsThumbnail != null) {
                holder.getStatusView().setText(newsThumbnail.getStatus());
                // Status_code is a boxed number. Null, and any code other than 1 or 2, give a grey
                // badge and the default shape; codes 1 and 2 give a red badge and the tinted
                // shape. Both shapes pass through mapShape first.
                if (newsThumbnail.getStatus_code() == null) {
                    holder.getStatusView().setBackgroundResource(AppResources.DrawableRes.bg_grey_radius4);
                    holder.getContentView().setBackgroundResource(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.drawable_deposit_choose_bg_new));
                } else {
                    if (newsThumbnail.getStatus_code() == 1) {
                        holder.getStatusView().setBackgroundResource(AppResources.DrawableRes.bg_red_radius4);
                        holder.getContentView().setBackgroundResource(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.shape_0000_c5_faf0ed));
                    } else if (newsThumbnail.getStatus_code() == 2) {
                        holder.getStatusView().setBackgroundResource(AppResources.DrawableRes.bg_red_radius4);
                        holder.getContentView().setBackgroundResource(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.shape_0000_c5_faf0ed));
                    } else {
                        holder.getStatusView().setBackgroundResource(AppResources.DrawableRes.bg_grey_radius4);
                        holder.getContentView().setBackgroundResource(LunaResourceMapper.Companion.mapShape(AppResources.DrawableRes.drawable_deposit_choose_bg_new));
                    }
                }
                // Shows the code followed by the suffix AppSession returns for the entry's
                // exchange.
                holder.getCodeView().setText(newsThumbnail.getCode() + AppSession.getExchangeSuffix(newsThumbnail.getExchange()));
                holder.getNameView().setText(newsThumbnail.getName());

                // Unlike type 3, the tag and listener are set only when an entry exists. A row of
                // this type with no entry therefore stays unclickable, because its listener was
                // cleared above.
                holder.getRootView().setTag(position);
                holder.getRootView().setOnClickListener(this);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the thumbnail or its list is null or empty.
        return newsThumbnail != null&&newsThumbnail.getNewsList()!=null&&newsThumbnail.getNewsList().size()>0 ? newsThumbnail.getNewsList().size() : 0;
    }

    @Override
    public NewStockAdapter.NewStockViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        // The layout comes from the current show type, not from viewType. getItemViewType is not
        // overridden, so every row shares a single view type.
        if (newsThumbnail.getShow_type() == 3) {
            return new NewStockViewHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_news_fragment_opportunity_item, parent, false));
        }
        return new NewStockViewHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.layout_news_fragment_new_stock_item, parent, false));
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position stored in onBindViewHolder; only views bound there carry
        // this listener.
        int position = (int) v.getTag();
        if (v.getId() == AppResources.IdRes.root_view) {
            NewStockBuyInfo newsThumbnail = null ;
            if (this.newsThumbnail.getNewsList() != null && this.newsThumbnail.getNewsList().size() > position) {
                 newsThumbnail = this.newsThumbnail.getNewsList().get(position);
            }
            // Type 3 opens the entry's detail URL, with its rowkey and channel. The click does
            // nothing when there is no entry or the URL is empty.
            if (this.newsThumbnail.getShow_type() == 3) {
                if (newsThumbnail == null || TextUtils.isEmpty(newsThumbnail.getDetailsUrl())) {
                    return;
                }
                PageNavigator.openNewsWithChannel(context, newsThumbnail.getDetailsUrl(), false, newsThumbnail.getRowkey(), newsThumbnail.getChannel());
            } else {
                // Only show type 1 reacts here. An entry with status code 4 opens its stock page.
                // Any other entry opens GuessMarketActivity with its URL plus skin parameters,
                // back navigation enabled, and the stock code and exchange as extras.
                if (this.newsThumbnail.getShow_type() == 1) {
                    if (newsThumbnail.getStatus_code() != null && newsThumbnail.getStatus_code() == 4) {
                        PageNavigator.openStockView(context, newsThumbnail.getExchange(), newsThumbnail.getCode());
                    } else {
                        Bundle b = new Bundle();
                        b.putString("url", newsThumbnail.getUrl() + AppSession.getSkinParams(true));
                        b.putBoolean("canBack", true);
                        Intent intent = new Intent();
                        intent.putExtras(b);
                        intent.putExtra("stockCode", newsThumbnail.getCode());
                        intent.putExtra("stockExchange", newsThumbnail.getExchange());
                        intent.setClass(context, GuessMarketActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Looks up the same five view ids in both row layouts, so each layout must provide all of
     * them, with root_view being a CardView. The skin is injected into the root so skin changes
     * reach the card.
     */
    public class NewStockViewHolder extends RecyclerView.ViewHolder {
        private CardView rootView;
        private TextView statusView;
        private TextView nameView;
        private TextView codeView;
        private View contentView;

        public NewStockViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(AppResources.IdRes.root_view);
            contentView = itemView.findViewById(AppResources.IdRes.content_view);
            statusView = itemView.findViewById(AppResources.IdRes.tv_status);
            nameView = itemView.findViewById(AppResources.IdRes.tv_name);
            codeView = itemView.findViewById(AppResources.IdRes.tv_code);
            SkinManager.getInstance().injectSkin(rootView);
        }

        private CardView getRootView () {
            return rootView;
        }

        private View getContentView () {
            return contentView;
        }

        private TextView getStatusView () {
            return statusView;
        }

        private TextView getNameView () {
            return nameView;
        }

        private TextView getCodeView() {
            return codeView;
        }
    }
}
