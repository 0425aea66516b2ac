/*
 * Lets the user edit a text answer, optionally showing one or two question panes above it, and
 * returns the text to the fragment that launched it. startForResult packs the extras, initData
 * reads them, fills the editor and registers a layout listener that focuses the field, opens the
 * keyboard and then removes itself. Saving returns the text with RESULT_OK only when it is not
 * blank, and leaving with changed text asks for confirmation first. The clipboard is overwritten
 * with empty text on every pause and resume.
 */
package org.nornevan.work.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.base.BaseActivity
import com.common.res.utils.AndroidBug5497Workaround
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.showShort
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.nornevan.work.R
import org.nornevan.work.databinding.ActivityWorkTextBinding

class WorkTextActivity : BaseActivity<ActivityWorkTextBinding>() {

    companion object {
        /**
         * The extra keys here must match the ones read in initData; the result reaches the
         * fragment's onActivityResult under requestCode, which defaults to 0.
         */
        fun startForResult(
            fragment: Fragment, questionPath: String? = null,
            questionSubPath: String? = null, content: String? = null, requestCode: Int = 0
        ) {
            val intent = Intent(fragment.activity, WorkTextActivity::class.java)
            intent.putExtra("questionPath", questionPath)
            intent.putExtra("questionSubPath", questionSubPath)
            intent.putExtra("content", content)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Launch-time text that onBackPressed compares against; null is treated as an empty string
     * there.
     */
    private var oldContent: String? = null
    override fun initData(savedInstanceState: Bundle?) {
        AndroidBug5497Workaround.assistActivity(activity)

        val questionPath = intent.getStringExtra("questionPath")
        val questionSubPath = intent.getStringExtra("questionSubPath")
        oldContent = intent.getStringExtra("content")
        // The watcher is attached before setText so the counter already reflects the initial
        // content, e.g. twelve characters shows "12/400".
        vBinding.etAnswerText.addTextChangedListener(mTextWatcher)
        vBinding.etAnswerText.setText(oldContent)
        // Each pane is made visible and loaded only when its string is non-empty; otherwise it
        // keeps its layout visibility.
        if (!questionPath.isNullOrEmpty()) {
            vBinding.wvQuestion.visibility = View.VISIBLE
            vBinding.wvQuestion.loadData(questionPath, null)
        }
        if (!questionSubPath.isNullOrEmpty()) {
            vBinding.wvQuestionSub.visibility = View.VISIBLE
            vBinding.wvQuestionSub.loadData(questionSubPath, null)
        }

        if (Build.VERSION.SDK_INT >= 19) {
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                onGlobalLayoutListener
            )
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(vBinding.tvLeftText, vBinding.tvRightText) {
            when (this) {
                vBinding.tvLeftText -> {
                    onBackPressed()
                }
                vBinding.tvRightText -> {
                    val content = vBinding.etAnswerText.text.toString()
                    // The trim predicate strips every character up to and including space, so text
                    // made only of spaces or control characters is rejected, while the untrimmed
                    // text is what gets returned.
                    if (TextUtils.isEmpty(content.trim { it <= ' ' })) {
                        showShort("请输入文本内容")
                        return@bindViewClickListener
                    }
                    val intent = Intent()
                    intent.putExtra("content", content)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    overridePendingTransition(R.anim.slide_buttom_no, R.anim.slide_bottom_out)
                }
            }
        }
    }

    override fun onBackPressed() {
        val content = vBinding.etAnswerText.text.toString()
        // Opened with no content and left untouched, "" equals "" and the activity closes without
        // the dialog.
        if (oldContent.orEmpty() == content) {
            finish()
            overridePendingTransition(R.anim.slide_buttom_no, R.anim.slide_bottom_out)
        } else {
            EnsureDialog().message("你还没有保存，确定退出吗？").confirmBtn("确定") { dialog, _, _ ->
                dialog.dismiss()
                finish()
                overridePendingTransition(R.anim.slide_buttom_no, R.anim.slide_bottom_out)
            }.showInActivity(activity)
        }
    }

    private var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Only displays the length against 400; nothing here stops input beyond it.
            vBinding.tvTextCount.text = "${s.length}/400"
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private fun removeOnGlobalLayoutListener() {
        // Removal waits 500 ms, so layout passes in that window run the listener again; the
        // coroutine is tied to the activity lifecycle.
        lifecycleScope.launch {
            delay(500)
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
                onGlobalLayoutListener
            )
        }
    }

    // Focuses the answer field and shows the keyboard once the layout is ready
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        vBinding.etAnswerText.isFocusable = true
        vBinding.etAnswerText.isFocusableInTouchMode = true
        vBinding.etAnswerText.requestFocus()
        // Puts the cursor after the last character of any prefilled text.
        vBinding.etAnswerText.setSelection(vBinding.etAnswerText.text.toString().length)
        val ip = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        ip.showSoftInput(
            vBinding.etAnswerText,
            0
        )
        removeOnGlobalLayoutListener()
    }

    override fun onPause() {
        super.onPause()
        clearClipboard()
    }

    override fun onResume() {
        super.onResume()
        clearClipboard()
    }

    /**
     * Replaces the primary clip with an empty plain-text clip, so on return to this screen the
     * clipboard holds nothing to paste, and text copied here does not remain after leaving.
     */
    private fun clearClipboard() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                null,
                ""
            )
        )
    }
}
