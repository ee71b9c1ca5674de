/*
 * Shows a list of strings in a BaseAdapter, one row per string, with at most one row highlighted
 * and the divider hidden under the last row. setData replaces both the contents and the
 * highlighted position, then asks the list to redraw. getView reuses a recycled row through the
 * ViewHolder kept in its tag, or inflates a new one, and then bindView sets that row's text,
 * colour and divider.
 */
package app.skin

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ixsaren.jcstock.R
import com.ixsaren.jcstock.R.color.c2
import com.ixsaren.jcstock.R.color.cor_EE2F21
import com.ixsaren.jcstock.R.id.tv_content
import com.ixsaren.jcstock.R.id.view_bottom
import com.zhy.changeskin.SkinManager
import java.util.ArrayList

internal class SimpleTextAdapter(var context: Context) : BaseAdapter() {
    var items = arrayListOf<String>()
    var selectedPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<String>?, selectedPosition: Int = -1) {
        if (list == null) return
        if (items.isNotEmpty()) {
            items.clear()
        }
        items.addAll(list)
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        if (convertView != null) {
            view = convertView
            holder = view.tag as ViewHolder
        } else {
            view =
                LayoutInflater.from(context).inflate(R.layout.item_layout_simple_line, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        }
        bindView(holder, position)
        return view
    }

    /**
     * Positions at or past the end of the list are ignored. The selected row uses cor_EE2F21, and
     * every other row uses c2 passed through LunaResourceMapper, so the skin mode decides that
     * colour.
     */
    fun bindView(holder: ViewHolder, position: Int) {
        if (items.size <= position) {
            return
        }
        if (position == items.size - 1) {
            holder.bottomView.visibility = View.GONE
        } else {
            holder.bottomView.visibility = View.VISIBLE
        }
        holder.textView.text = items[position]
        if (position == selectedPosition) {
            holder.textView.setTextColor(context.resources.getColor(cor_EE2F21))
        } else {
            holder.textView.setTextColor(context.resources.getColor(LunaResourceMapper.mapColor(c2)))
        }
    }

    /**
     * Skin injection runs only when a holder is created for a newly inflated row; recycled rows
     * keep what was injected at that time.
     */
    internal open class ViewHolder(binding: View) {
        var rootView = binding
        var textView = rootView.findViewById<TextView>(tv_content)
        var bottomView = rootView.findViewById<View>(view_bottom)

        init {
            SkinManager.getInstance().injectSkin(rootView)
        }
    }
}
