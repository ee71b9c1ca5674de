/*
 * Lists the user's personal messages from the local database in a ListView. The constructor loads
 * up to 30 rows with the highest msgId. prependMessages saves incoming messages to the database
 * and puts them at the top, while appendMessages only adds them at the bottom in memory. Both
 * record the ids of the latest batch in newMessageIds, and getView uses those ids to mark unread
 * new messages with their own icon.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.ixsaren.jcstock.JCStockApp;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.mymessage.MyMessage;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyMessageAdapter extends BaseAdapter {

    private static final int REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000;
    private List<MyMessage> messages = null;
    private LayoutInflater inflater = null;
    private Context context = null;
    private JCStockApp app = null;
    /**
     * Holds the ids of the most recently added batch only. Each non-empty prepend or append clears
     * it first, so messages from earlier batches lose the new-message icon.
     */
    public List<Integer> newMessageIds = new ArrayList<Integer>();

    public MyMessageAdapter(Context context, JCStockApp app) {
        this.inflater = LayoutInflater.from(context);
        this.app = app;
        this.context = context;
        loadMessages();
    }

    /**
     * Sorts by msgId in descending order with a limit of 30, so the highest id comes first. A
     * SQLException is printed and leaves messages as it was.
     */
    private void loadMessages() {
        RuntimeExceptionDao<MyMessage, Integer> messageRuntimeDao = AppSession.getInstance().getDbHelper().getMyMessageRuntimeDao();
        QueryBuilder<MyMessage, Integer> prepare = messageRuntimeDao.queryBuilder();
        prepare.orderBy("msgId", false).limit(30L);
        try {
            messages = messageRuntimeDao.query(prepare.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        messages.size();
    }

    public void prependMessages(List<MyMessage> messages) {
        if (messages != null && messages.size() > 0) {
            newMessageIds.clear();
            RuntimeExceptionDao<MyMessage, Integer> messageRuntimeDao = AppSession.getInstance().getDbHelper().getMyMessageRuntimeDao();
            // Walks the batch backwards and inserts each message at index 0, so the batch keeps
            // its own order at the top. For [A, B, C], C goes in first, then B, then A, giving A,
            // B, C ahead of the older rows. Each message is also written to the database here.
            for (int i = messages.size() - 1; i >= 0; i--) {
                messageRuntimeDao.create(messages.get(i));
                newMessageIds.add(messages.get(i).getMsgId());
                this.messages.add(0, messages.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the batch in its given order after the existing rows. Unlike prependMessages, it writes
     * nothing to the database.
     */
    public void appendMessages(List<MyMessage> messages) {
        if (messages != null && messages.size() > 0) {
            newMessageIds.clear();
            for (int i = 0; i < messages.size(); i++) {
                newMessageIds.add(messages.get(i).getMsgId());
                this.messages.add(messages.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the message's msgId as the row id, so each id follows its message rather than its
        // position.
        return messages.get(position).getMsgId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_my_message, null);
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(convertView);
        }
        TextView ttvTime = convertView.findViewById(R.id.tv_mymessage_time);
        TextView ttvContent = convertView.findViewById(R.id.tv_mymessage_content);
        ImageView tivStatus = convertView.findViewById(R.id.iv_new_mymessage);

        if (messages != null) {
            MyMessage tMessage = messages.get(position);
            // Subject and content are joined with no separator between them.
            ttvContent.setText(tMessage.getSubject() + tMessage.getContent());
            Calendar.getInstance();

            if (tMessage.getMsgTime() != null) {
                ttvTime.setText(FormatUtils.formatDateSmart(tMessage.getMsgTime()));
            } else {
                ttvTime.setText(R.string.str_right_now);
            }
            // The unread icon shows only for a message in the latest batch whose hasRead is not
            // "1", and a null hasRead counts as unread. Every other message gets the open
            // envelope.
            if (newMessageIds.contains(tMessage.getMsgId())) {
                if (tMessage.getHasRead() == null || !tMessage.getHasRead().equals("1")) {
                    tivStatus.setImageResource(R.drawable.wdxx);
                } else {
                    tivStatus.setImageResource(R.drawable.open_envelope);
                }
            } else {
                tivStatus.setImageResource(R.drawable.open_envelope);
            }

        }

        return convertView;
    }

}
