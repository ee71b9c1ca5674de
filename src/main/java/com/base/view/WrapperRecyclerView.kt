/*
 * Records whether a child asked this list not to intercept touch events. While that flag is set,
 * the list disables itself before passing each event on. ACTION_DOWN clears the flag and
 * re-enables the view for the new gesture. Adding and removing child views is also logged.
 */
package com.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.jcstock.common.LogUtil

class WrapperRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Written only through requestDisallowInterceptTouchEvent and cleared on each ACTION_DOWN.
     */
    private var disallowIntercept = false;

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        ev.run {
            if (action == MotionEvent.ACTION_DOWN) {
                disallowIntercept = false
                isEnabled = true
            }
            // The check below runs after this, so while the flag is still set an ACTION_UP leaves
            // the view disabled until the next ACTION_DOWN.
            if (action == MotionEvent.ACTION_UP) {
                isEnabled = true
            }
        }
        // Applies to every event that follows the request, including the rest of the current
        // gesture.
        if (disallowIntercept) {
            isEnabled = false
        }
        return super.dispatchTouchEvent(ev);
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Each added child is logged with its index on the error channel under this tag.
        LogUtil.error("Stockview-addView", "child=" + child + "==index" + index)
    }

    override fun removeViewAt(index: Int) {
        super.removeViewAt(index)
        LogUtil.error("Stockview-remove", "==index" + index)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Recorded for dispatchTouchEvent. The flag is also cleared when a new gesture starts.
        this.disallowIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

}
