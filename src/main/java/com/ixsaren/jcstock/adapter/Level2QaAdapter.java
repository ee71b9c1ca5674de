/*
 * Shows each Level2QA entry as a row with its question above its answer, reading straight from the
 * list passed to the constructor. New rows are inflated from the context, skinned, and have their
 * two text views cached in a holder stored in the view's tag for reuse.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.Level2QA;
import com.ixsaren.jcstock.AppResources.Layout;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class Level2QaAdapter extends BaseAdapter {

    private Context context;
    private List<Level2QA> qaList;

    public Level2QaAdapter(Context context, List<Level2QA> qaList){
        this.context = context;
        this.qaList = qaList;
    }

    @Override
    public int getCount() {
        return qaList == null? 0 : qaList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when no list was given; getCount reports 0 in that
        // case, so the list view asks for no rows.
        return qaList == null? null : qaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QaViewHolder holder = null;
        if(convertView == null){
            holder = new QaViewHolder();
            convertView = LayoutInflater.from(context).inflate(Layout.listitem_level2_qa, null);
            SkinManager.getInstance().injectSkin(convertView);
            holder.questionText = convertView.findViewById(ViewResIds.tv_level2_question);
            holder.answerText = convertView.findViewById(ViewResIds.tv_level2_answer);
            convertView.setTag(holder);
        }else{
            holder = (QaViewHolder) convertView.getTag();
        }

        // Both texts are set on every bind, so a recycled row never shows another entry's question
        // or answer.
        holder.questionText.setText(qaList.get(position).getQuestion());
        holder.answerText.setText(qaList.get(position).getAnswer());

        return convertView;
    }

    class QaViewHolder{
        public TextView questionText;
        public TextView answerText;
    }
}
