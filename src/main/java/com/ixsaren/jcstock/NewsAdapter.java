/*
 * List adapter that draws news rows with a title and a time, from items that are either
 * NewsThumbnail or StockNews; the class token passed in decides which cast is used. getView reuses
 * rows through a ViewHolder kept in the view tag. It skins each new row once and saves the row's
 * original title colors, so a recycled row can be restored after it showed the placeholder style.
 * formatNewsTime shows times from the current year as "MM-dd HH:mm" and older ones as
 * "yyyy-MM-dd". Any other item class leaves the row unbound.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.StockNews;
import com.zhy.changeskin.SkinManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class NewsAdapter<T> extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Holds the caller's list itself, so changes show only after notifyDataSetChanged.
     */
    List<T> items;
    /**
     * Compared by identity in getView, so a subclass of either item type matches neither branch.
     */
    private final Class<T> itemClass;
    private Context context;
    /**
     * Only affects StockNews rows; when false their time text is left unset.
     */
    boolean showDate = false;

    public NewsAdapter(Context context_, List<T> items_, Class<T> itemClass_, boolean showDate_) {
        context=context_;
        items=items_;
        inflater = LayoutInflater.from(context);
        itemClass=itemClass_;
        showDate = showDate_;
    }

    public final class ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public ColorStateList titleColors;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(AppResources.LayoutRes.listview_news_titile , null);
            holder.titleView = convertView.findViewById(AppResources.IdRes.tv_news_title);
            holder.timeView = convertView.findViewById(AppResources.IdRes.tv_news_time);
            SkinManager.getInstance().injectSkin(convertView);
            // Read after injectSkin, so these are the skinned colors that normal rows restore.
            holder.titleColors = holder.titleView.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 新闻标题
        if(itemClass== NewsThumbnail.class){
            // Titles longer than 40 characters keep their first 36 followed by "..."; a
            // 50-character title becomes 39 characters.
            if(items.get(position) != null && ((NewsThumbnail)items.get(position)).getTitle() != null && ((NewsThumbnail)items.get(position)).getTitle().length() > 40) {
                holder.titleView.setText(((NewsThumbnail)items.get(position)).getTitle().substring(0, 36) + "...");
            }else {
                holder.titleView.setText(((NewsThumbnail)items.get(position)).getTitle());
            }
            // Gravity, title color and time visibility are reset on every bind, because the
            // placeholder branch changes them on recycled rows.
            holder.titleView.setGravity(Gravity.LEFT);
            holder.titleView.setTextColor(holder.titleColors);
            holder.timeView.setVisibility(View.VISIBLE);
            // A title equal to the "no key news" string is drawn as a centered placeholder with
            // the indicator color and a hidden time.
            if(TextUtils.equals(context.getResources().getString(AppResources.StringRes.str_no_key_news),((NewsThumbnail)items.get(position)).getTitle()))
            {
                holder.timeView.setVisibility(View.INVISIBLE);
                holder.titleView.setGravity(Gravity.CENTER);
                holder.titleView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_text_indicator));
            }
            else {
                // 发布时间
                holder.timeView.setText(formatNewsTime(((NewsThumbnail)items.get(position)).getNews_time()));
            }
        }
        // 个股新闻，按需展示时间
        else if(itemClass==StockNews.class) {
            if (showDate) {
                holder.titleView.setText(((StockNews)items.get(position)).getTitle());
                holder.timeView.setText(formatNewsTime(((StockNews)items.get(position)).getNews_time()));
            }
            else {
                holder.titleView.setText(((StockNews)items.get(position)).getTitle());
            }
        }
        return convertView;
    }

    /**
     * Returns "" for null. Formats in the device's default time zone, then compares the first four
     * characters of the yyyy-MM-dd form with the current year. A match gives month, day, hour and
     * minute; a different year gives the full date without a time.
     */
    static String formatNewsTime(Long atime) {
        if (atime == null)
            return "";
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(atime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat ("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat noIncludeYearSdf = new SimpleDateFormat ("MM-dd HH:mm", Locale.CHINA);
        String format = simpleDateFormat.format(calendar.getTime());
        String dateWithoutYear = noIncludeYearSdf.format(calendar.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat ("yyyy", Locale.CHINA);
        String currentYear = sdf.format (new Date ());
        if (currentYear == null)
            return dateWithoutYear;
        if (!currentYear.equals(format.substring(0,currentYear.length())))
            return format;
        return dateWithoutYear;
    }
}
