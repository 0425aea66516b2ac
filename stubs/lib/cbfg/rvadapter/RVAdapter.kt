/* Stand-in for cbfg RVAdapter (JitPack only, not served here): a RecyclerView adapter over a list of
 * items whose holders come from an RVHolderFactory, with item clicks and single or multiple
 * selection per item class. */
package cbfg.rvadapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RVAdapter<T : Any>(
    private val context: Context,
    private val factory: RVHolderFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /** Payload of an item that became selected. */
        const val PAYLOAD_SELECTED = 10101

        /** Payload of an item that became unselected. */
        const val PAYLOAD_UNSELECTED = 10102
    }

    private val items = ArrayList<T>()
    private val viewTypes = HashMap<Class<*>, Int>()
    private val strategies = HashMap<Class<*>, SelectStrategy>()
    private val selected = ArrayList<T>()
    private var itemClickListener: ((view: View, item: T, position: Int) -> Unit)? = null

    /** Position of the last getItemViewType call: RecyclerView creates the holder for it next. */
    private var typePosition = 0

    /** The selected items, in the order they were selected. */
    val selections: List<T> get() = selected

    fun bind(rv: RecyclerView): RVAdapter<T> {
        rv.adapter = this
        return this
    }

    fun setItems(list: List<T>?): RVAdapter<T> {
        items.clear()
        selected.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
        return this
    }

    fun getItems(): List<T> = items

    /** Items of [clazz] become selectable as [strategy] says; their holders are told by an [ItemEvent]. */
    fun setSelectable(clazz: Class<*>, strategy: SelectStrategy): RVAdapter<T> {
        strategies[clazz] = strategy
        if (strategy == SelectStrategy.UNSELECTABLE) selected.removeAll { clazz.isInstance(it) }
        items.forEachIndexed { i, item ->
            if (clazz.isInstance(item)) notifyItemChanged(i, ItemEvent(clazz, strategy))
        }
        return this
    }

    fun setItemClickListener(listener: (view: View, item: T, position: Int) -> Unit): RVAdapter<T> {
        itemClickListener = listener
        return this
    }

    fun isSelected(item: T): Boolean = selected.contains(item)

    /**
     * Selects an unselected item, unselects a selected one. Under SINGLE_SELECTABLE selecting an
     * item unselects the one selected before; under UNSELECTABLE (or none set) nothing happens.
     */
    fun toggleSelectionState(item: T, position: Int) {
        val strategy = strategies[item.javaClass] ?: SelectStrategy.UNSELECTABLE
        if (strategy == SelectStrategy.UNSELECTABLE) return
        if (selected.remove(item)) {
            notifyItemChanged(position, PAYLOAD_UNSELECTED)
            return
        }
        if (strategy == SelectStrategy.SINGLE_SELECTABLE) {
            selected.filter { it.javaClass == item.javaClass }.forEach { old ->
                selected.remove(old)
                val i = items.indexOf(old)
                if (i >= 0) notifyItemChanged(i, PAYLOAD_UNSELECTED)
            }
        }
        selected.add(item)
        notifyItemChanged(position, PAYLOAD_SELECTED)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        typePosition = position
        val item = items[position]
        val type = factory.getItemViewType(item)
        return if (type != -1) type else viewTypes.getOrPut(item.javaClass) { viewTypes.size }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = factory.createViewHolder(parent, viewType, items[typePosition])
        holder.setListeners(itemClickListener?.let { listener ->
            View.OnClickListener { v ->
                val pos = holder.bindingAdapterPosition
                if (pos in items.indices) listener(v, items[pos], pos)
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder, position, null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindHolder(holder, position, payloads.firstOrNull())
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, payload: Any?) {
        val item = items[position]
        (holder as RVHolder<T>).setContent(item, selected.contains(item), payload)
    }
}
