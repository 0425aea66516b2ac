/* Stand-in for cbfg RVAdapter (JitPack only, not served here): makes the holders of an RVAdapter. */
package cbfg.rvadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class RVHolderFactory {
    /** View type of an item; -1 lets the adapter give one per item class. */
    open fun getItemViewType(item: Any): Int = -1

    abstract fun createViewHolder(parent: ViewGroup?, viewType: Int, item: Any): RVHolder<out Any>

    /** Inflates [layoutRes] with the parent's layout params, not attached. */
    protected fun inflate(@LayoutRes layoutRes: Int, parent: ViewGroup?): View =
        LayoutInflater.from(parent!!.context).inflate(layoutRes, parent, false)
}
