/* Stand-in for cbfg RVAdapter (JitPack only, not served here): a view holder that shows one item. */
package cbfg.rvadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RVHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Shows [item]. payload is null for a full bind; otherwise what the adapter notified the item
     * with: an [ItemEvent], or [RVAdapter.PAYLOAD_SELECTED] / [RVAdapter.PAYLOAD_UNSELECTED] when
     * only its selection changed.
     */
    abstract fun setContent(item: T, isSelected: Boolean, payload: Any? = null)

    /** The adapter's click listener goes on the item view. */
    open fun setListeners(itemClickListener: View.OnClickListener?) {
        itemView.setOnClickListener(itemClickListener)
    }
}
