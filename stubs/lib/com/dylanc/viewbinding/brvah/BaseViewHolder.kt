/* Stand-in for ViewBindingKTX's viewbinding-brvah (JitPack only, not served here): the view binding
 * of a BaseRecyclerViewAdapterHelper holder, kept with its item view. */
@file:JvmName("BaseViewHolderUtil")

package com.dylanc.viewbinding.brvah

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private val bindings = WeakHashMap<View, WeakReference<ViewBinding>>()

/** The binding of this holder's item view, made by [bind] when none is kept for the view. */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.getBinding(bind: (View) -> VB): VB =
    synchronized(bindings) {
        bindings[itemView]?.get() as? VB ?: bind(itemView).also { bindings[itemView] = WeakReference(it) }
    }
