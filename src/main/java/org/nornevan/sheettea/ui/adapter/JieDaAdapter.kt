/*
 * Binds each question to a row showing its index, an editable answer text and a grid of answer
 * images, all backed by the QuestionEntity. The images are kept as one comma-joined path string in
 * answerPath. setAnswerPath builds that string from a list, and initRecyclerView splits it back
 * into a list for a nested JieDaImageAdapter. The image area opens a picker, uploads the picks
 * through the activity-scoped SheetTeaViewModel and appends the returned paths. The link icon
 * records the item on the host SheetTeaActivity and opens a knowledge-selection page through a
 * routed web service.
 */
package org.nornevan.sheettea.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.showLoadingDialog
import com.common.res.config.AppConfig
import com.common.res.entity.PictureSelectorEntity
import com.common.res.entity.ServerUploadResultEntity
import com.common.res.media.MediaHelper
import com.common.res.router.service.IWebFrameService
import com.common.res.utils.showShort
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.nornevan.sheettea.R
import org.nornevan.sheettea.constant.SheetTeaConstant
import org.nornevan.sheettea.entity.QuestionEntity
import org.nornevan.sheettea.ui.activity.SheetTeaActivity
import org.nornevan.sheettea.view.InputDialog
import org.nornevan.sheettea.vm.SheetTeaViewModel

class JieDaAdapter(
    data: MutableList<QuestionEntity>,
) : BaseQuickAdapter<QuestionEntity, BaseViewHolder>(R.layout.item_sheet_jieda_sub_layout, data) {
    /**
     * Runs on every bind, so each listener is set again and captures the item now shown in this
     * row.
     */
    override fun convert(helper: BaseViewHolder, item: QuestionEntity) {
        helper.itemView.findViewById<TextView>(R.id.tvIndex).text = item.index.toString()
        helper.itemView.findViewById<TextView>(R.id.tvRightAnswer).text = item.rightAnswer
        val recyclerView: RecyclerView = helper.itemView.findViewById(R.id.recyclerView)
        initRecyclerView(recyclerView, item)

        // The icon only reflects whether knowledgeList has entries; null and empty both show the
        // unselected state.
        if (item.knowledgeList.isNullOrEmpty()) {
            helper.itemView.findViewById<ImageView>(R.id.ivLink).setImageResource(R.drawable.ic_link_unselect)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.ivLink).setImageResource(R.drawable.ic_link_select)
        }

        helper.itemView.findViewById<ImageView>(R.id.ivLink).setOnClickListener {
            val mActivity = context as SheetTeaActivity
            // Records which question the knowledge page is opened for on the activity that hosts
            // this list.
            mActivity.selectQuestion = item

            // Kotlin string templates render a null field as the literal text null in this query.
            val link =
                SheetTeaConstant.SELECT_KNOWLEDGE + "&subjectId=${mActivity.subjectId}&knowledgetextArr=${item.knowledgetextArr}&knowledgecodeArr=${item.knowledgecodeArr}&knowledgeIdArr=${item.knowledgeIds}"
            // If the routed service cannot be resolved, the exception is printed, service is null
            // and the click does nothing.
            val service = try {
                ARouter.getInstance()
                    .navigation(IWebFrameService::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            service?.start(context, link)
        }

        helper.itemView.findViewById<TextView>(R.id.tvRightAnswer).setOnClickListener {
            val tvRightAnswer = helper.itemView.findViewById<TextView>(R.id.tvRightAnswer)
            showRightAnswerDialog(tvRightAnswer, item)
        }

        helper.itemView.findViewById<LinearLayout>(R.id.layoutImage)
            .setOnClickListener {
                val recyclerView: RecyclerView = helper.itemView.findViewById<RecyclerView>(R.id.recyclerView)
                selectPicture(recyclerView, item)
            }
    }

    private fun showRightAnswerDialog(tvRightAnswer: TextView, item: QuestionEntity) {
        // The dialog is prefilled with the shown answer; saving writes both the label and the
        // model, so a later rebind shows the edited value.
        InputDialog(context, tvRightAnswer.text.toString(), 400).setOnSaveListener(object : InputDialog.OnSaveListener {
            override fun onSave(content: String) {
                tvRightAnswer.text = content
                item.rightAnswer = content
            }
        })
    }

    /**
     * 图片选择
     */
    private fun selectPicture(recyclerView: RecyclerView, item: QuestionEntity) {
        //图片选择器
        val maxNum = if (TextUtils.isEmpty(item.answerPath)) {
            6
        } else {
            // Remaining slots out of six: an answerPath of "a,b" splits into 2 entries, so up to 4
            // more may be picked.
            6 - item.answerPath?.split(",")?.size!!
        }
        // Zero means six images are already stored, so the picker is not opened.
        if (maxNum == 0) {
            showShort("最多只能添加6张图片")
            return
        }

        val activity = (context as BaseVMActivity<*, *>)
        // Scoped to the hosting activity, so every row shares the same view model instance.
        val viewModel = ViewModelProvider(activity).get(SheetTeaViewModel::class.java)

        val params = PictureSelectorEntity()
        params.maxSelectNum = maxNum

        MediaHelper.openSelectImage(
            activity,
            params,
            object : MediaHelper.OnResultCallback {
                override fun onSelected(result: List<LocalMedia>?) {
                    //上传文件，并保存路径
                    showLoadingDialog(activity, "上传中")
                    val uploadResultList: LiveData<List<ServerUploadResultEntity>> =
                        viewModel.uploadMutiImages(result!!)
                    // Observed with the activity as owner; each emission hides the loading dialog
                    // and rebuilds the path list from the existing entries plus the new uploads.
                    uploadResultList.observe(activity
                    ) { uploadResults ->
                        hideLoadingDialog()
                        val imagePathList = ArrayList<String>()
                        if (!TextUtils.isEmpty(item.answerPath)) {
                            item.answerPath?.split(",")?.let { imagePathList.addAll(it) }
                        }
                        for (i in uploadResults.indices) {
                            // Each upload becomes save_path + separator + save_file; for example,
                            // "img" and "a.png" give "img/a.png" on Android.
                            imagePathList.add(uploadResults[i]?.save_path + File.separator + uploadResults[i]?.save_file)
                        }

                        setAnswerPath(item, imagePathList)
                        // Rebuilding the nested grid shows the new images without rebinding the
                        // whole row.
                        initRecyclerView(recyclerView, item)
                   }
                }
            })
    }

    //设置答案图片地址
    fun setAnswerPath(item: QuestionEntity, imagePathList: ArrayList<String>) {
        var answerPath = "";
        // Joins with commas and no trailing separator: [a, b, c] yields "a,b,c", and an empty list
        // leaves an empty string.
        imagePathList.forEachIndexed { index, s ->
            answerPath += if (index < imagePathList.size - 1) "$s," else s
        }

        item.answerPath = answerPath
    }

    fun initRecyclerView(recyclerView: RecyclerView, item: QuestionEntity) {
        // Called on every bind and after uploads, so the grid is always rebuilt from the current
        // answerPath.
        recyclerView.removeAllViews()
        if (TextUtils.isEmpty(item.answerPath)) {
            // With no images the adapter is detached, so a recycled row shows nothing from an
            // earlier question.
            recyclerView.adapter = null
            return
        }
        val imagePathList = ArrayList<String>()
        if (!TextUtils.isEmpty(item.answerPath)) {
            item.answerPath?.split(",")?.let { imagePathList.addAll(it) }
        }
        // The nested adapter holds this same list, so removing from it in the delete handler
        // changes what the grid shows.
        val adapter = JieDaImageAdapter(imagePathList)
        recyclerView.adapter = adapter
        recyclerView.layoutManager =
            GridLayoutManager(context, 3)

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivDelete) {
                // position indexes both the list and the grid; removing, rewriting answerPath and
                // notifying keeps the model and view in step.
                imagePathList.removeAt(position)
                setAnswerPath(item, imagePathList)
                adapter.notifyDataSetChanged()
            } else if (view.id == R.id.layoutImage) {
                val images = arrayListOf<LocalMedia>()
                imagePathList.forEach {
                    val image = LocalMedia()
                    // Preview uses the same server base and /nas/ prefix as the thumbnails in
                    // JieDaImageAdapter, without the size parameter.
                    image.path = AppConfig.fileServerUrl + "/nas/$it"
                    images.add(image)
                }

                MediaHelper.picturePreview(context as Activity, position, images)
            }
        }
    }

}
