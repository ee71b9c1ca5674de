/*
 * Draws a three-step timeline in a RecyclerView. Each step is a third of the screen wide, with an
 * upper and a lower line view, an icon and a description from the step_array resource. Nothing
 * shows until setStatus gets non-empty text. Status "1" paints the steps in the success color with
 * the "on" icons, and any other value uses the doing color and "off" icons for the later steps,
 * while the first step keeps its success color and "on" icon.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.common.DensityUtils;
import com.zhy.changeskin.SkinManager;

import openaccount.ColorResources;
import openaccountassets.OpenAccountDrawableHolder;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.StepViewHolder> {

    private Context context;

    private String[] stepDescriptions;

    private String status;

    public TimelineAdapter(Context context) {
        this.context = context;
        // Read once here; onBindViewHolder indexes it by position, so the array needs at least
        // three entries.
        stepDescriptions = context.getResources().getStringArray(ColorResources.ArrayRes.step_array);
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View contentView = View.inflate(context, ColorResources.LayoutIds.listitem_oa_confirm_1, null);
        // Each item is a third of the screen width, e.g. 1080 px gives 360 px, so the three steps
        // fill one screen width.
        int displaywidth = DensityUtils.getScreenWidth(context);
        LinearLayout.LayoutParams itemlp = new LinearLayout.LayoutParams(displaywidth / 3, LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(itemlp);
        SkinManager.getInstance().injectSkin(contentView);
        return new StepViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(StepViewHolder viewHolder, int i) {
        if (TextUtils.equals("1", status)) {
            viewHolder.upperLine.setBackgroundColor(context.getResources().getColor(ColorResources.ColorResIds.timeline_success_color));
            viewHolder.downLine.setBackgroundColor(context.getResources().getColor(ColorResources.ColorResIds.timeline_success_color));
            viewHolder.desc.setTextColor(context.getResources().getColor(ColorResources.ColorResIds.timeline_success_color));
        } else {
            viewHolder.upperLine.setBackgroundColor(context.getResources().getColor(ColorResources.ColorResIds.timeline_doing_color));
            viewHolder.downLine.setBackgroundColor(context.getResources().getColor(ColorResources.ColorResIds.timeline_doing_color));
            viewHolder.desc.setTextColor(context.getResources().getColor(ColorResources.ColorResIds.timeline_doing_color));
        }
        // The first step hides its upper line and always uses the success color for its lower line
        // and text, overriding the status colors set above.
        if (i == 0) {
            viewHolder.upperLine.setVisibility(View.INVISIBLE);
            viewHolder.downLine.setBackgroundColor(context.getResources().getColor(ColorResources.ColorResIds.timeline_success_color));
            viewHolder.desc.setTextColor(context.getResources().getColor(ColorResources.ColorResIds.timeline_success_color));
        } else {
            viewHolder.upperLine.setVisibility(View.VISIBLE);
        }
        // The last step hides its lower line so the line ends there.
        if (i == getItemCount() - 1) {
            viewHolder.downLine.setVisibility(View.INVISIBLE);
        } else
            viewHolder.downLine.setVisibility(View.VISIBLE);

        // Step 0 always gets step02_on; steps 1 and 2 switch between their on and off drawables by
        // status.
        if (i == 0) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(OpenAccountDrawableHolder.DrawableIds.step02_on));
        } else if (i == 1) {
            if ("1".equals(status))
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(OpenAccountDrawableHolder.DrawableIds.step02_on));
            else
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(OpenAccountDrawableHolder.DrawableIds.step02_off));
        } else if (i == 2) {
            if ("1".equals(status))
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(OpenAccountDrawableHolder.DrawableIds.step03_on));
            else
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(OpenAccountDrawableHolder.DrawableIds.step03_off));
        }
        viewHolder.desc.setText(stepDescriptions[i]);
    }

    @Override
    public int getItemCount() {
        // An empty or null status gives no steps; any other value gives exactly three.
        if (TextUtils.isEmpty(status))
            return 0;
        return 3;
    }

    public void setStatus(String status) {
        // notifyDataSetChanged rebinds every step, since the count, colors and icons all depend on
        // status.
        this.status = status;
        notifyDataSetChanged();
    }

    public class StepViewHolder extends RecyclerView.ViewHolder {

        private View upperLine;

        private View downLine;

        private ImageView icon;

        private TextView desc;

        public StepViewHolder(View itemView) {
            super(itemView);
            upperLine = itemView.findViewById(ColorResources.ViewIds.v_upperline);
            downLine = itemView.findViewById(ColorResources.ViewIds.v_downline);
            icon = itemView.findViewById(ColorResources.ViewIds.iv_step);
            desc = itemView.findViewById(ColorResources.ViewIds.tv_desc);
        }
    }
}
