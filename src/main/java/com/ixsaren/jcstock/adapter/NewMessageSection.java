/*
 * Presents one day's messages as a section of a sectioned RecyclerView. The section has a header
 * row with the date and one content row per message in the NewMessage's list. The library creates
 * holders through getHeaderViewHolder and getItemViewHolder and then calls the bind methods. Both
 * bind methods read from the single NewMessage given to the constructor.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessage;
import com.ixsaren.jcstock.busi.POJO.mymessage.NewMessage;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

public class NewMessageSection extends Section {

    private Context context;
    private NewMessage messageData;
    private boolean expanded = false;

    public NewMessageSection(NewMessage messageData, Context context) {
        // Passes the header, item, loading and error layouts to the library's Section constructor,
        // in that order.
        super(R.layout.listview_new_message_title, R.layout.listview_new_message_content, R.layout.layout_section_loading, R.layout.layout_section_error);
        this.context = context;
        this.messageData = messageData;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getContentItemsTotal() {
        // A null message list counts as zero content rows.
        return messageData.getMsg() == null ? 0 : messageData.getMsg().size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new DateViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        dateViewHolder.dateView.setText(messageData.getDateStr() + "");
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        MyMessage message = messageData.getMsg().get(position);
        messageViewHolder.titleView.setText(message.getTitle());
        // Shows the message time as its raw text, turned into a string by concatenation rather
        // than formatted.
        messageViewHolder.timeView.setText(message.getMsgTime() + "");
        messageViewHolder.contentView.setText(message.getContent());
        // Only the section's last message hides its divider, so with 3 messages position 2 hides
        // it. Both branches set the divider because holders are recycled.
        if (position == getContentItemsTotal() - 1) {
            messageViewHolder.dividerView.setVisibility(View.GONE);
        } else {
            messageViewHolder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each holder applies the skin to its row once, when it is created, and then looks up its
     * views.
     */
    class DateViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        public TextView dateView;

        public DateViewHolder(View view) {
            super(view);
            this.itemView = view;
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(view);
            dateView = view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holds the title, time, content and divider views of one message row.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        public TextView titleView;
        public TextView timeView;
        public TextView contentView;

        public View dividerView;

        public MessageViewHolder(View view) {
            super(view);
            this.itemView = view;
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(view);
            titleView = view.findViewById(R.id.tv_title);
            timeView = view.findViewById(R.id.tv_time);
            contentView = view.findViewById(R.id.tv_content);
            dividerView = view.findViewById(R.id.divide_line);
        }
    }
}
