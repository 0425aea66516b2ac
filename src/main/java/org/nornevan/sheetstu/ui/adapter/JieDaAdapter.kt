/*
 * Binds each Question to an answer row where the student either types a text answer in an
 * InputDialog or attaches up to six uploaded images. Each bind creates a fresh image list and
 * SelectImageAdapter for the row, and the click handlers capture both. The handlers push every
 * change to SheetStuViewModel, and setData then restores any saved answer for the question. Text
 * answers are saved with answerType 4 and image answers with answerType 1, and the row changes
 * only inside the view model's success callback.
 */
package org.nornevan.sheetstu.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.showLoadingDialog
import com.common.res.entity.PictureSelectorEntity
import com.common.res.entity.ServerUploadResultEntity
import com.common.res.media.MediaHelper
import com.common.res.utils.showShort
import com.luck.picture.lib.entity.LocalMedia
import org.nornevan.sheetstu.R
import org.nornevan.sheetstu.entity.Question
import org.nornevan.sheetstu.view.InputDialog
import org.nornevan.sheetstu.vm.SheetStuViewModel

/**
 * When viewModel is null, saves, uploads and deletions are skipped without notice, and setData
 * finds no saved answer, so the row shows an empty text view.
 */
class JieDaAdapter(
    data: MutableList<Question>?,
    private val viewModel: SheetStuViewModel?
) : BaseQuickAdapter<Question, BaseViewHolder>(
    R.layout.layout_jieda_item,
    data
) {
    override fun convert(holder: BaseViewHolder, item: Question) {
        //设置题目
        holder.itemView.findViewById<TextView>(R.id.tv_question_pos).text = item.order
        //点击事件
        holder.itemView.findViewById<LinearLayout>(R.id.layout_content).setOnClickListener {
            // The content area stays marked selected while the dialog is open, and the dismiss
            // listener below clears that mark.
            holder.itemView.findViewById<LinearLayout>(R.id.layout_content).isSelected = true
            // The dialog is pre-filled with the answer text currently shown, so editing starts
            // from the last saved value.
            val inputDialog = InputDialog(
                context,
                holder.itemView.findViewById<LinearLayout>(R.id.layout_content)
                    .findViewById<TextView>(R.id.tv_answer_text).text.toString(),
                400
            )
            inputDialog.setOnDismissListener {
                holder.itemView.findViewById<LinearLayout>(R.id.layout_content).isSelected = false
            }
            inputDialog.setOnSaveListener(object : InputDialog.OnSaveListener {
                override fun onSave(content: String) {
                    // A text answer is sent with no enclosures, and the TextView shows the new
                    // content only once the view model runs the callback.
                    viewModel?.setCommitFormAnswer(item.id, content, null, 4) {
                        holder.itemView.findViewById<LinearLayout>(R.id.layout_content)
                            .findViewById<TextView>(R.id.tv_answer_text).text = content
                    }
                }
            })
        }
        //设置图片选择
        val imageAdapter = SelectImageAdapter(true)
        // This list belongs to a single bind and is shared by the preview, delete and upload
        // closures. A rebound holder gets a new list, which setData refills from the view model.
        val imageAnswerList = ArrayList<ServerUploadResultEntity?>()
        holder.itemView.findViewById<RecyclerView>(R.id.rv_answer_image).layoutManager =
            GridLayoutManager(context, 3)
        holder.itemView.findViewById<RecyclerView>(R.id.rv_answer_image).adapter = imageAdapter
        // The image adapter is handed this same list, so later edits to imageAnswerList appear
        // after notifyDataSetChanged.
        imageAdapter.setNewInstance(imageAnswerList)
        imageAdapter.setOnItemChildClickListener { _, view, pos ->
            when (view.id) {
                R.id.rl_root -> {
                    // Preview entries are built in list order, so pos still indexes the tapped
                    // image. A null entry gives a media item with a null path.
                    val data = ArrayList<LocalMedia>()
                    for (entity in imageAnswerList) {
                        val media = LocalMedia()
                        media.path = entity?.friendly_url
                        data.add(media)
                    }
                    MediaHelper.picturePreview(context as Activity?, pos, data)
                }
                R.id.iv_delete -> {
                    // The local list and the view model are both trimmed at the same pos. For
                    // example, deleting pos 1 of three images leaves two images in each.
                    imageAnswerList.removeAt(pos)
                    imageAdapter.notifyDataSetChanged()
                    // Once the last image is removed, the row falls back to the text view.
                    if(imageAnswerList.isEmpty()){
                        holder.itemView.findViewById<TextView>(R.id.tv_answer_text).visibility = View.VISIBLE
                        holder.itemView.findViewById<RecyclerView>(R.id.rv_answer_image).visibility =
                            View.GONE
                    }
                    viewModel?.removeCommitFormEnclosures(item.id, pos)
                }
            }
        }

        holder.itemView.findViewById<RelativeLayout>(R.id.layout_select_image).setOnClickListener {
            // 选择图片
            val canSelect = 6 - imageAnswerList.size
            // The free slots are 6 minus the current count. With 4 images attached, the picker
            // allows 2 more, and with 6 it shows a message and stops.
            if (canSelect == 0) {
                showShort("最多只能添加6张图片")
                return@setOnClickListener
            }
            val entity = PictureSelectorEntity()
            entity.maxSelectNum = canSelect
            // This cast needs the adapter's context to be a FragmentActivity, which also serves as
            // the lifecycle owner for the upload observer.
            val baseActivity = context as FragmentActivity
            MediaHelper.openSelectImage(baseActivity, entity, object : MediaHelper.OnResultCallback {
                override fun onSelected(result: List<LocalMedia>?) {
                    showLoadingDialog(baseActivity, "上传中")
                    // Each pick attaches a new observer, and each emission hides the loading
                    // dialog and appends the uploaded results. The whole list, with nulls dropped,
                    // is then saved as an image answer.
                    viewModel?.uploadMutiImages(result)?.observe(baseActivity) {
                        hideLoadingDialog()
                        imageAnswerList.addAll(it)
                        viewModel?.setCommitFormAnswer(item.id, null, imageAnswerList.filterNotNull().toMutableList(), 1) {
                            // Saving an image answer clears and hides any text shown for this row.
                            holder.itemView.findViewById<TextView>(R.id.tv_answer_text).text = ""
                            holder.itemView.findViewById<TextView>(R.id.tv_answer_text)
                                .visibility = View.GONE
                            holder.itemView.findViewById<RecyclerView>(R.id.rv_answer_image)
                                .visibility = View.VISIBLE
                            imageAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
        }

        //进入页面，读取answer
        setData(holder, item, imageAdapter, imageAnswerList)
    }

    private fun setData(
        holder: BaseViewHolder,
        item: Question,
        imageAdapter: SelectImageAdapter,
        imageAnswerList: ArrayList<ServerUploadResultEntity?>
    ) {
        // The saved answer is looked up by question id, so restored content follows the question
        // rather than the reused holder.
        val entityBackUp = viewModel?.getCommitFormWithQuestionId(item.id)
        val answerEnclosures = entityBackUp?.answerEnclosures
        // The text is cleared first, because a recycled holder may still show another question's
        // answer.
        holder.itemView.findViewById<TextView>(R.id.tv_answer_text).text = ""

        if (answerEnclosures.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tv_answer_text).visibility = View.VISIBLE
            holder.itemView.findViewById<RecyclerView>(R.id.rv_answer_image).visibility = View.GONE
        } else {
            // The answer type is read only from the first enclosure. Any type other than 4 or 1
            // leaves both views as the holder last had them.
            val enclosures = answerEnclosures?.get(0)
            when (enclosures?.answerType) {
                //answerType=4为文本题答案
                4 -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_answer_text).visibility = View.VISIBLE
                    holder.itemView.findViewById<RecyclerView>(R.id.rv_answer_image).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_answer_text).text =
                        enclosures?.content
                }
                // Type=1,答案是图片的题目
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_answer_text).visibility = View.GONE
                    holder.itemView.findViewById<RecyclerView>(R.id.rv_answer_image).visibility =
                        View.VISIBLE
                    // Each saved enclosure becomes an upload entry, with content as relativePath
                    // and imageUrl as friendly_url, so later saves and previews use the same
                    // fields as fresh uploads.
                    answerEnclosures?.forEach {
                        val uploadResultEntity = ServerUploadResultEntity()
                        uploadResultEntity.relativePath = it.content
                        uploadResultEntity.friendly_url = it.imageUrl
                        imageAnswerList.add(uploadResultEntity)
                    }
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
