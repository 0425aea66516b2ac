/*
 * Compound view that shows a subjective answer either as a text field or as a 3-column image grid,
 * switching between them by toggling visibility. imageAnswerList is the backing list of the image
 * adapter, so every change to it is followed by a notify call to refresh the grid. Tapping a grid
 * item's delete view removes that image and reports the index to the listener. Tapping the item
 * itself opens a preview of all images starting at the tapped one. Hosts fill the view through
 * setData or the text and image setters, and read it back through the getters.
 */
package org.nornevan.work.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.res.entity.ServerUploadResultEntity
import com.common.res.media.MediaHelper
import com.luck.picture.lib.entity.LocalMedia
import org.nornevan.work.R
import org.nornevan.work.entity.QuestionBizCommitFormList
import org.nornevan.work.ui.adapter.SelectImageAdapter

class SubjectiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {


    private var listener: OnOperationListener? = null
    var imageAdapter = SelectImageAdapter(true);
    /**
     * The adapter holds this same list instance, so removals and appends here show up after
     * notifyDataSetChanged; setImageAnswer swaps in a new instance for both.
     */
    var imageAnswerList: MutableList<ServerUploadResultEntity> = ArrayList()


    interface OnOperationListener {
        fun onTextClick(content: String);
        fun onImageDelete(position: Int)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_subjective_view, this)
        // Taps on the text pass its current content to the listener; the view itself does not edit
        // the text.
        findViewById<TextView>(R.id.tv_text_answer).setOnClickListener {
            listener?.onTextClick(findViewById<TextView>(R.id.tv_text_answer).text.toString())
        }
        findViewById<RecyclerView>(R.id.rv_image_answer).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rv_image_answer).adapter = imageAdapter
        // The cast only widens the element type to the nullable form the adapter expects; the list
        // instance is the same.
        imageAdapter.setNewInstance(imageAnswerList as MutableList<ServerUploadResultEntity?>)
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_delete){
                deleteImage(position)
            }else if (view.id == R.id.rl_root){
                // Preview items are built in list order from friendly_url, so the clicked position
                // points at the same image in the preview.
                val selectList = java.util.ArrayList<LocalMedia>()
                for (item in imageAnswerList) {
                    val media = LocalMedia()
                    media.path = item.friendly_url
                    selectList.add(media)
                }
                // Needs a view created with an Activity context; any other context makes this cast
                // throw.
                MediaHelper.picturePreview(
                    (context as Activity), position, selectList
                )
            }
        }
    }

    /**
     * Removes the image and refreshes the grid before the listener runs, so the listener sees the
     * list without the removed image.
     */
    private fun deleteImage(position: Int) {
        imageAnswerList.removeAt(position)
        imageAdapter.notifyDataSetChanged()

        listener?.onImageDelete(position)
    }

    fun setOnOperationListener(listener: OnOperationListener?) {
        this.listener = listener
    }

    fun setData(commitForm: QuestionBizCommitFormList?) {
        // An empty enclosure list selects text mode. A null commitForm or null list falls to the
        // else branch, where no type matches and visibility stays as it was.
        if (commitForm?.answerEnclosures?.isEmpty() == true) {
            findViewById<TextView>(R.id.tv_text_answer).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layout_image_answer).visibility = View.GONE
        } else {
            // The first enclosure's answerType decides the mode for the whole answer: 4 means
            // text, 1 means images, and any other value changes nothing.
            val answerEnclosures = commitForm?.answerEnclosures?.get(0)
            if (answerEnclosures?.answerType == 4) { // text
                findViewById<TextView>(R.id.tv_text_answer).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.layout_image_answer).visibility = View.GONE
                findViewById<TextView>(R.id.tv_text_answer).text = answerEnclosures?.content
            } else if (answerEnclosures?.answerType == 1) { // image
                findViewById<TextView>(R.id.tv_text_answer).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_image_answer).visibility = View.VISIBLE

                // In image mode every enclosure is appended to the current list without clearing
                // it first.
                commitForm?.answerEnclosures?.forEach {
                    val item = ServerUploadResultEntity()
                    // content becomes relativePath and imageUrl becomes friendly_url; only
                    // friendly_url is used for the preview.
                    item.relativePath = it.content
                    item.friendly_url = it.imageUrl
                    imageAnswerList.add(item)
                }

                imageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reads the text even while the text view is hidden, so after setImageAnswer it returns an
     * empty string.
     */
    fun getTextAnswer(): String {
        return findViewById<TextView>(R.id.tv_text_answer).text.toString()
    }

    /**
     * Switches to text mode without touching imageAnswerList, so getImageAnswerSize still counts
     * any earlier images.
     */
    fun setTextAnswer(content: String?) {
        findViewById<TextView>(R.id.tv_text_answer).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layout_image_answer).visibility = View.GONE
        findViewById<TextView>(R.id.tv_text_answer).text = content
    }

    fun getImageAnswer(): List<ServerUploadResultEntity> {
        return imageAnswerList
    }

    /**
     * Adopts the caller's list instance, so later deletions in this view also change that list.
     * The text is cleared and the view switches to image mode.
     */
    fun setImageAnswer(imageAnswer: MutableList<ServerUploadResultEntity>) {
        imageAnswerList = imageAnswer
        imageAdapter.setNewInstance(imageAnswerList as MutableList<ServerUploadResultEntity?>)
        findViewById<TextView>(R.id.tv_text_answer).text = ""
        findViewById<TextView>(R.id.tv_text_answer).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_image_answer).visibility = View.VISIBLE
        imageAdapter.notifyDataSetChanged()
    }

    fun getImageAnswerSize(): Int{
        return imageAnswerList.size
    }
}
