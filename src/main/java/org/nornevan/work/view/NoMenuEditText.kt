/*
 * A text field that refuses clipboard and selection menus: long press is turned off, both
 * action-mode callbacks refuse to start, and clipboard ids are rejected in onTextContextMenuItem.
 */
package org.nornevan.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText

/**
 * The text answer's input (activity_work_text): an EditText without the copy / paste menu, so an
 * answer can't be pasted in.
 */
class NoMenuEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        isLongClickable = false
        setTextIsSelectable(false)
        // onCreateActionMode returns false, so neither the selection nor the insertion toolbar is
        // shown.
        customSelectionActionModeCallback = NoMenu
        customInsertionActionModeCallback = NoMenu
    }

    /**
     * Returning false rejects paste, plain-text paste, copy and cut even when they arrive without
     * a menu, such as from a key shortcut; every other id goes to the normal handling.
     */
    override fun onTextContextMenuItem(id: Int): Boolean =
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText || id == android.R.id.copy || id == android.R.id.cut) false
        else super.onTextContextMenuItem(id)

    private object NoMenu : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
}
