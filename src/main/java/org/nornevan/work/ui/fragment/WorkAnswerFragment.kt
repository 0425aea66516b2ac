/*
 * Renders one homework question page and writes the student's answer back into the WorkViewModel
 * that it shares with its activity. initData looks up the question and its commit form by
 * position, and also by subPosition for a child question. It then loads the stem and shows one of
 * three views: an objective option view, a subjective text and image view, or a nested ViewPager
 * of child pages for a question that has children. Answers flow back to the view model from three
 * sources: option clicks, image picks (selectPicture, then uploadMutiImages), and text returned
 * from WorkTextActivity through onActivityResult. The host must be a WorkAnswerActivity, because
 * setPageSelected casts the activity to that type.
 */
package org.nornevan.work.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.coder.zzq.smartshow.dialog.EnsureDialog
import com.common.arms.base.BaseFragment
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.showLoadingDialog
import com.common.res.entity.PictureSelectorEntity
import com.common.res.media.MediaHelper
import com.common.res.utils.WebViewManager
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.showShort
import com.common.res.view.QuesWebView
import com.luck.picture.lib.entity.LocalMedia

import org.nornevan.work.R
import org.nornevan.work.databinding.FragmentWorkAnswerBinding
import org.nornevan.work.entity.Question
import org.nornevan.work.entity.QuestionBizCommitFormList
import org.nornevan.work.ui.activity.WorkAnswerActivity
import org.nornevan.work.ui.activity.WorkTextActivity
import org.nornevan.work.ui.adapter.WorkPagerAdapter
import org.nornevan.work.view.DragRelativeLayout
import org.nornevan.work.view.ObjectiveView
import org.nornevan.work.view.SubjectiveView
import org.nornevan.work.vm.WorkViewModel

public class WorkAnswerFragment : BaseFragment<FragmentWorkAnswerBinding>() {
    /**
     * The answer record for this question, filled in initData and read by the listeners below to
     * find the flat index and question index.
     */
    public var commitForm: QuestionBizCommitFormList? = null
    private var question: Question? = null
    private var viewModel: WorkViewModel? = null
    /**
     * Request code for WorkTextActivity, matched again in onActivityResult.
     */
    private val requestCodeText = 1
    /**
     * These three are nullable because they are read through arguments?, which gives null when the
     * fragment has no arguments bundle.
     */
    private var position: Int? = 0
    private var subPosition: Int? = 0
    private var isSubQuestion: Boolean? = false

    override fun initData(savedInstanceState: Bundle?) {
        // Scoped to the activity, so every question page and the activity share one view model and
        // its answer state.
        viewModel = ViewModelProvider(requireActivity()).get(WorkViewModel::class.java)
        position = arguments?.getInt("position")
        subPosition = arguments?.getInt("subPosition")
        isSubQuestion = arguments?.getBoolean("isSubQuestion")
        // Child questions use the three-argument lookups to pick child subPosition of question
        // position; all other questions are looked up by position alone.
        if (isSubQuestion == true) {
            question = viewModel?.getQuestion(position, subPosition, isSubQuestion)
            commitForm = viewModel?.getCommitFormWithIndex(position, subPosition, isSubQuestion)
        } else {
            question = viewModel?.getQuestion(position)
            commitForm = viewModel?.getCommitFormWithIndex(position)
        }
        // Pre-fetched stem content is keyed as "<id>_<thirdpartyType>_stem"; for example, id 12
        // with type 3 gives "12_3_stem".
        val quesContent =
            viewModel?.quesContentMap?.get("${question?.id}_${question?.thirdpartyType}_stem")
        requireView().findViewById<QuesWebView>(R.id.wwv_stem).loadData(question?.stem?.path, quesContent)

        requireView().findViewById<TextView>(R.id.tv_type_name).text =
            question?.typeName + "："
        //没有子问题 非组合题
        if (question?.subquestionNumber == 0) {
            // A question without children needs no draggable child panel.
            requireView().findViewById<DragRelativeLayout>(R.id.layout_children).visibility =
                View.GONE
            //客观题
            if (viewModel?.isObjective(question?.baseType) == true) {
                requireView().findViewById<ImageView>(R.id.iv_select_image).visibility = View.GONE
                requireView().findViewById<SubjectiveView>(R.id.subjective_view).visibility =
                    View.GONE
                requireView().findViewById<ObjectiveView>(R.id.objective_view).visibility =
                    View.VISIBLE
                requireView().findViewById<ObjectiveView>(R.id.objective_view)
                    .setData(question,
                        commitForm?.answer,
                        true,
                        viewModel)
                requireView().findViewById<ObjectiveView>(R.id.objective_view)
                    .setOnOptionOperationListener(object : ObjectiveView.OnOptionOperationListener {
                        override fun optionChecked(optionValue: String) {
                            // The chosen option is stored before any auto-advance, so the answer
                            // is saved even when the page changes.
                            viewModel?.setCommitFormAnswer(question?.id, optionValue)
                            //单选题 判断题 选项选择完成后 自动跳转到下一题
                            when (question?.baseType) {
                                "radio", "determine" -> {
                                    // allIndex is the flat index across all commit forms. With
                                    // allIndex 4 and 10 forms, nextIndex 5 selects form 5. With
                                    // allIndex 9, nextIndex 10 is not below 10, so a new form
                                    // carrying only questionIndex + 1 is passed instead.
                                    val nextIndex = commitForm!!.allIndex + 1
                                    if (nextIndex < viewModel!!.getCommitFormSize()!!) {
                                        viewModel?.setCurrentItem(viewModel?.getCommitFormWithPosition(
                                            nextIndex))
                                    } else {
                                        viewModel?.setCurrentItem(QuestionBizCommitFormList(
                                            questionIndex = commitForm!!.questionIndex + 1
                                        ))
                                    }
                                }
                            }
                        }

                        // Nothing is done once the options finish loading.
                        override fun optionLoadComplete() {

                        }
                    })
            } else {
                //主观题
                requireView().findViewById<ImageView>(R.id.iv_select_image).visibility = View.VISIBLE
                requireView().findViewById<ObjectiveView>(R.id.objective_view).visibility =
                    View.GONE
                requireView().findViewById<SubjectiveView>(R.id.subjective_view).visibility =
                    View.VISIBLE
                requireView().findViewById<SubjectiveView>(R.id.subjective_view).setData(commitForm)
                // Values other than 1 and 4 leave both the text entry and the image picker
                // visible.
                val subjAnswerType = viewModel?.workDetailLiveData?.value?.subjAnswerType
                if (subjAnswerType == 1) { //作业只允许图片作答
                    requireView().findViewById<SubjectiveView>(R.id.subjective_view)
                        .findViewById<TextView>(R.id.tv_text_answer)
                        .visibility = View.GONE
                } else if (subjAnswerType == 4) { //作业只允许文本作答
                    requireView().findViewById<ImageView>(R.id.iv_select_image)
                        .visibility = View.GONE
                }
                //主观题文本 图片编辑
                requireView().findViewById<SubjectiveView>(R.id.subjective_view)
                    .setOnOperationListener(object : SubjectiveView.OnOperationListener {
                        override fun onTextClick(content: String) {
                            // Opens the text editor with the root and child stem paths and the
                            // current text; the edited text comes back through onActivityResult
                            // under requestCodeText.
                            WorkTextActivity.startForResult(fragment = this@WorkAnswerFragment,
                                questionPath = question?.rootStem?.path,
                                questionSubPath = question?.stem?.path,
                                content = content,
                                requestCode = requestCodeText
                            )
                            // Called right after the start so the editor slides in from the
                            // bottom.
                            requireActivity().overridePendingTransition(R.anim.slide_bottom_in,
                                R.anim.slide_buttom_no)
                        }

                        // Here position is the image index within the answer, not the question
                        // position field.
                        override fun onImageDelete(position: Int) {
                            // The enclosure is removed from the view model first. If the view then
                            // holds no images, the image block is hidden and text entry is shown
                            // again, unless the work allows image answers only.
                            viewModel?.removeCommitFormEnclosures(question?.id, position)
                            //是否清空图片作答
                            if (requireView().findViewById<SubjectiveView>(R.id.subjective_view).getImageAnswer().isEmpty()) {
                                requireView().findViewById<SubjectiveView>(R.id.subjective_view)
                                    .findViewById<LinearLayout>(R.id.layout_image_answer)
                                    .visibility = View.GONE
                                if (subjAnswerType != 1) {
                                    requireView().findViewById<SubjectiveView>(R.id.subjective_view)
                                        .findViewById<TextView>(R.id.tv_text_answer)
                                        .visibility = View.VISIBLE
                                }
                            }
                        }
                    })
            }
        } else {
            //组合题
            requireView().findViewById<DragRelativeLayout>(R.id.layout_children).visibility =
                View.VISIBLE
            // position!! requires the position argument to be present for composite questions.
            val adapter = WorkPagerAdapter(childFragmentManager,
                true,
                question?.children?.toMutableList(),
                position!!,
                true)
            // Keeps one neighbouring child page alive on each side of the current one.
            requireView().findViewById<ViewPager>(R.id.view_pager_sub).offscreenPageLimit = 1
            requireView().findViewById<ViewPager>(R.id.view_pager_sub)
                .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        setPageSelected(position)
                    }
                })
            requireView().findViewById<ViewPager>(R.id.view_pager_sub).adapter = adapter
            // Setting the adapter does not fire onPageSelected for the first page, so the index
            // label is filled in here by hand.
            setPageSelected(requireView().findViewById<ViewPager>(R.id.view_pager_sub).currentItem)
            // Only the second of the four drag values is used. For example, a bottomHeight of 600
            // makes the content area 600 px tall and starts the child panel 600 px from the top,
            // so the split follows the drag.
            requireView().findViewById<DragRelativeLayout>(R.id.layout_children).setTouchListener {
                    _,
                    bottomHeight,
                    _,
                    _,
                    ->
                vBinding.layoutChildren.layoutParams =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        topMargin = bottomHeight
                    }
                vBinding.layoutContent.layoutParams =
                    vBinding.layoutContent.layoutParams.apply {
                        height = bottomHeight
                    }
            }
        }
    }

    /**
     * Shows "n/total", so page 0 of 3 children reads "1/3". The score label is set only when
     * stuShowScore is 1; otherwise it keeps its previous text. Finally the activity is told to
     * refresh its own index and score.
     */
    private fun setPageSelected(position: Int) {
        requireView().findViewById<TextView>(R.id.tv_index).text =
            (position + 1).toString() + "/" + question?.children?.size.toString()
        val showScore = viewModel?.workDetailLiveData?.value?.stuShowScore
        if (showScore == 1) {
            requireView().findViewById<TextView>(R.id.tv_score).text =
                question?.children?.get(position)?.score.toString() + "分"
        }
        (requireActivity() as WorkAnswerActivity).setIndexWithScore()
    }


    override fun bindViewClick() {
        bindViewClickListener(requireView().findViewById<ImageView>(R.id.iv_select_image)) {
            // Only the image button is bound here, so this check always matches that button.
            if (this == requireView().findViewById<ImageView>(R.id.iv_select_image)) {
                //更换图片 清空文本作答
                if (requireView().findViewById<SubjectiveView>(R.id.subjective_view).getTextAnswer()?.isEmpty() == true) {
                    selectPicture()
                } else {
                    // The dialog defines only a confirm action, and confirming goes on to the
                    // picker.
                    EnsureDialog().message("您会清除文本作答内容，确定要更换图片作答吗？")
                        .confirmBtn("确定") { dialog, _, _ ->
                            dialog.dismiss()
                            selectPicture()
                        }
                        .showInActivity(requireActivity())
                }
            }
        }
    }

    private fun selectPicture() {
        //最多上传6张图片
        val maxSelectSize = 6 - vBinding.subjectiveView.getImageAnswerSize()
        if (maxSelectSize == 0) {
            showShort("最多只能添加6张图片")
            return
        }
        val entity = PictureSelectorEntity()
        entity.maxSelectNum = maxSelectSize
        MediaHelper.openSelectImage(requireActivity(), entity, object : MediaHelper.OnResultCallback {
            override fun onSelected(result: List<LocalMedia>?) {
                // A null selection returns without uploading anything.
                uploadMutiImages(result ?: return)
            }
        })
    }

    private fun uploadMutiImages(result: List<LocalMedia>) {
        //拼接所有图片路径
        val imageAnswer = vBinding.subjectiveView.getImageAnswer() as MutableList
        showLoadingDialog(requireActivity(), "上传中")
        // The LiveData returned for this upload is observed with the activity as lifecycle owner,
        // and the loading dialog is hidden on the first result.
        viewModel?.uploadMutiImages(result)?.observe(requireActivity(), Observer { path ->
            hideLoadingDialog()
            imageAnswer.addAll(path.orEmpty())

            // Type 1 marks an image answer with no text. The view is updated only if the fragment
            // is still added, because the callback can arrive after it has left.
            viewModel?.setCommitFormAnswer(question?.id, null, imageAnswer, 1) {
                if (isAdded) {
                    vBinding.subjectiveView.setImageAnswer(imageAnswer)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the text editor's result with RESULT_OK is handled; a cancelled edit leaves the
        // answer unchanged.
        if (requestCode == requestCodeText && resultCode == Activity.RESULT_OK) {
            val content = data?.getStringExtra("content")
            // Type 4 marks a text answer with no images, and the view shows the text once the view
            // model has stored it.
            viewModel?.setCommitFormAnswer(question?.id, content, null, 4) {
                //是文本作答
                vBinding.subjectiveView.setTextAnswer(content)
            }
        }
    }

    /**
     * Moves the child pager, which has pages only for questions with children.
     */
    fun setCurrentItem(position: Int) {
        requireView().findViewById<ViewPager>(R.id.view_pager_sub)?.currentItem = position
    }

    /**
     * Reads the child pager's current page; the result is meaningful only for questions with
     * children.
     */
    fun getCurrentItem(): Int {
        return requireView().findViewById<ViewPager>(R.id.view_pager_sub).currentItem
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle, so position, subPosition and
         * isSubQuestion read as null in initData unless the caller sets arguments.
         */
        fun newInstance(): WorkAnswerFragment {
            return WorkAnswerFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the web views under the root view once the view has been torn down.
        WebViewManager.resetWvs(view?.rootView)
    }
}
