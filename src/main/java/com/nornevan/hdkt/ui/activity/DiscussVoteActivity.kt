/*
 * Runs a discussion vote screen: it loads the topic's forum.json from the user's forum directory,
 * shows the title and HTML intro, lets the student pick options and submit them, and lists which
 * class members have voted. Incoming replies arrive as event-bus maps, are queued as
 * ReplyTaskEntity items, and a background thread drains them oldest first. Vote commits are merged
 * into each option and into a flat list of voter ids. refreshJoinStudent then splits the release's
 * students into joined and not joined. Submit results return through events, and onDestroy stops
 * the thread before writing the updated content back to forum.json.
 */
package com.nornevan.hdkt.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cbfg.rvadapter.RVAdapter
import cbfg.rvadapter.SelectStrategy
import com.common.arms.base.BaseActivity
import com.common.arms.utils.hideLoadingDialog
import com.common.arms.utils.showLoadingDialog
import com.common.res.config.AppConfig
import com.common.res.ext.controlKeyboardLayout
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusObserve
import com.common.res.utils.GsonUtil
import com.common.res.utils.showShort
import com.google.gson.reflect.TypeToken
import com.nornevan.hdkt.api.HdktApi
import com.nornevan.hdkt.databinding.ActivityDiscussVoteBinding
import com.nornevan.hdkt.entity.DiscussContentEntity
import com.nornevan.hdkt.entity.DiscussEntity
import com.nornevan.hdkt.entity.ReplyTaskEntity
import com.nornevan.hdkt.entity.StudentEntity
import com.nornevan.hdkt.entity.VoteCommitEntity
import com.nornevan.hdkt.entity.VoteOptionEntity
import com.nornevan.hdkt.ui.adapter.VoteSelectFactory
import com.nornevan.hdkt.ui.adapter.VoteStudentAdapter
import com.nornevan.hdkt.utils.Dir
import com.nornevan.hdkt.utils.FileUtil
import com.nornevan.hdkt.utils.Utils
import java.util.Stack

class DiscussVoteActivity : BaseActivity<ActivityDiscussVoteBinding>() {
    companion object {
        /**
         * Puts command, canBack and topicId in extras; FLAG_ACTIVITY_NEW_TASK lets a non-activity
         * context start the screen.
         */
        fun start(context: Context, command: String?, canBack: Boolean, topicId: String?) {
            val intent = Intent(context, DiscussVoteActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("command", command)
            intent.putExtra("canBack", canBack)
            intent.putExtra("topicId", topicId)
            context.startActivity(intent)
        }
    }

    private var command: String? = null
    private var canBack: Boolean = false
    private var topicId: String? = null
    private var discussEntity: DiscussEntity? = null
    private var discussDir: String? = null
    private lateinit var voteAdapter: RVAdapter<VoteOptionEntity>
    /**
     * Loop flag for the reply thread; onDestroy sets it to false so the loop ends.
     */
    private var isRun = true
    private var replyThread: Thread? = null
    private val selectFactory = VoteSelectFactory()

    //回复内容列表
    private val replyTaskList = Stack<ReplyTaskEntity>()
    /**
     * Time of the last received reply; the next reply uses it to decide whether the worker should
     * pause after handling it.
     */
    private var lastReplyTime = 0L

    //参与学生适配器
    private val joinAdapter = VoteStudentAdapter()

    //未参与学生适配器
    private val unjoinAdapter = VoteStudentAdapter()
    private val joinList = mutableListOf<StudentEntity>()
    private val unjoinList = mutableListOf<StudentEntity>()
    /**
     * Voter user ids from every commit on every option, newest first; its size is the total shown
     * on each option, and refreshJoinStudent tests membership against it.
     */
    private val totalVoteCommitList = mutableListOf<String?>()
    private var contentEntity: DiscussContentEntity? = null

    override fun initData(savedInstanceState: Bundle?) {
        command = intent.getStringExtra("command")
        topicId = intent.getStringExtra("topicId")
        canBack = intent.getBooleanExtra("canBack", false)

        discussDir = Dir.getForumDir(AppConfig.user?.username) + topicId + "/"
        val json = FileUtil.readFile(discussDir + "forum.json")
        // A missing or empty file shows a toast and closes the screen; the return stops the rest
        // of the setup.
        if (json.isNullOrEmpty()) {
            showShort("投票数据出现问题")
            finish()
            return
        }

        vBinding.apply {
            contentEntity = GsonUtil.fromJson(json, DiscussContentEntity::class.java)
            // Only the first discussion is used, so discussList must be non-empty or get(0)
            // throws.
            discussEntity = contentEntity?.discussList?.get(0)
            tvDiscussTitle.text = discussEntity?.title
            // Renders the intro HTML at 150 percent text size.
            wvVote.settings.textZoom = 150
            wvVote.loadDataWithBaseURL(
                null,
                discussEntity?.intro ?: "",
                "text/html",
                "utf-8",
                null
            )
        }
        runReplyTask()
        //初始化理由文本框
        initReasonText()
        //初始化投票选项
        initVoteOption()
        // 初始化参与和未参与
        initJoinStudent()
        // 处理键盘
        vBinding.root.controlKeyboardLayout(vBinding.tvCharCount)
    }

    private fun initReasonText() {
        vBinding.apply {
            // Caps the reason at 100 characters, the same limit the counter shows.
            etReason.filters = arrayOf(InputFilter.LengthFilter(100))
            etReason?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val str = etReason.text.toString()
                    // The counter shows the current length, e.g. "37/100" after 37 characters.
                    tvCharCount.text = "${str.length}/100"
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }
    }

    private fun initVoteOption() {
        // isSubmit must be non-null here; a vote already submitted hides the reason input and the
        // submit button.
        if (discussEntity?.isSubmit!!) {
            hideReasonWidget()
        }
        vBinding.rvVote.run {
            isNestedScrollingEnabled = false
            // Passes the submitted state to the item factory, and the success event updates it
            // again later.
            selectFactory.isSubmit = discussEntity?.isSubmit!!
            val vBinding = vBinding
            val adapter = RVAdapter<VoteOptionEntity>(activity, selectFactory)
                .bind(vBinding.rvVote)
                .setSelectable(
                    VoteOptionEntity::class.java,
                    if (discussEntity != null && discussEntity?.multi == 0) {
                        SelectStrategy.SINGLE_SELECTABLE
                    } else {
                        SelectStrategy.MULTI_SELECTABLE
                    }
                )
            // In multi mode a new pick is refused once mostOption items are chosen, but a chosen
            // item can still be cleared. For example, with mostOption 2 and two picks, a third
            // shows the toast, while tapping a picked one unselects it.
            voteAdapter = adapter.setItems(discussEntity?.voteOptionList)
                .setItemClickListener { view, item, position ->
                    if (discussEntity != null && discussEntity?.multi == 0) {
                        // 单选题
                        voteAdapter.toggleSelectionState(item, position)
                    } else {
                        // 多选题
                        if (!voteAdapter.selections.contains(item)
                            && voteAdapter.selections.size >= discussEntity?.mostOption!!
                        ) {
                            showShort("最多只能选${discussEntity?.mostOption}个选项哦")
                            return@setItemClickListener
                        }
                        voteAdapter.toggleSelectionState(item, position)
                    }
                }
        }
    }

    private fun initJoinStudent() {
        vBinding.apply {
            rvJoin.layoutManager = GridLayoutManager(activity, 3)
            rvUnjoin.layoutManager = GridLayoutManager(activity, 3)
            rvJoin.adapter = joinAdapter
            rvUnjoin.adapter = unjoinAdapter
        }
        // The adapters keep these exact list objects, so refreshJoinStudent changes them in place
        // and then notifies.
        joinAdapter.setNewInstance(joinList)
        unjoinAdapter.setNewInstance(unjoinList)
        // Seeds the voter id list from the commits already stored in the file before the first
        // split.
        discussEntity?.voteOptionList?.forEach {
            it.voteCommitList.forEach { voteEntity ->
                totalVoteCommitList.add(0, voteEntity.userId)
            }
        }
        refreshJoinStudent()
    }

    override fun bindViewClick() {
        bindViewClickListener(vBinding.btnSubmit) {
            when (this) {
                vBinding.btnSubmit -> {
                    // At least one option must be selected before anything is sent.
                    if (voteAdapter.selections.isEmpty()) {
                        showShort("请选择投票选项")
                        return@bindViewClickListener
                    }
                    showLoadingDialog("正在提交")
                    val voteCommitList = ArrayList<VoteCommitEntity>()
                    val discussIntro: String = vBinding.etReason.text.toString()
                    // Builds one commit per selected option. Every commit carries the same reason
                    // text, the current user and the first release's id.
                    voteAdapter.selections.forEach { entity ->
                        val voteCommitEntity = VoteCommitEntity(
                            discussEntity?.releaseList?.get(0)?.id,
                            entity.discussionId,
                            entity.id,
                            discussIntro,
                            AppConfig.userId,
                            AppConfig.user?.fullName
                        )
                        voteCommitList.add(voteCommitEntity)
                    }
                    // The outcome is not returned here; it comes back as submit_success_event or
                    // submit_fail_event.
                    HdktApi.submitTcpVoteResult(GsonUtil.toJson(voteCommitList))
                }
            }
        }
    }

    override fun eventObserve() {
        eventBusObserve("submit_fail_event", activity) {
            hideLoadingDialog()
            showShort("提交失败")
        }
        eventBusObserve("submit_success_event", activity) {
            hideLoadingDialog()
            // discussEntity is an element of contentEntity, so this flag is saved to forum.json in
            // onDestroy.
            discussEntity?.isSubmit = true
            selectFactory.isSubmit = discussEntity?.isSubmit!!
            voteAdapter.notifyDataSetChanged()
            hideReasonWidget()
            showShort("提交成功")
        }
        eventBusObserve("stop_discuss_event", activity) {
        }
        eventBusObserve("close_discuss_event", activity) {
            finish()
        }
        eventBusObserve("teach_close_event", activity) {
            finish()
        }
        //接收回复
        eventBusObserve("forum_received_content_event", activity) {
            // Expects the keys contentType, receivedContent and AttachFile; the Int cast throws if
            // contentType is absent.
            val map = it as MutableMap<String, Any>
            // A reply arriving within 500 ms of the previous one gets a 500 ms pause after it is
            // processed. For example, replies 200 ms apart give the second one 500, while a reply
            // after 2 s gets 0.
            val time = if (System.currentTimeMillis() - lastReplyTime < 500L) {
                500L
            } else {
                0L
            }
            val replyTask = ReplyTaskEntity().apply {
                contentType = map["contentType"] as Int
                forumReplyContent = map["receivedContent"] as String?
                AttachFile = map["AttachFile"] as String?
                executeTime = time
            }
            // The worker reads firstElement, so replies are handled oldest first even though a
            // Stack holds them.
            replyTaskList.add(replyTask)
            lastReplyTime = System.currentTimeMillis()
        }

    }

    private fun hideReasonWidget() {
        vBinding.apply {
            tvReasonLabel.visibility = View.GONE
            etReason.visibility = View.GONE
            tvCharCount.visibility = View.GONE
            btnSubmit.visibility = View.GONE
        }
    }

    private fun runReplyTask() {
        replyThread = Thread {
            while (isRun) {
                if (!replyTaskList.isNullOrEmpty() && replyTaskList.isNotEmpty()) {
                    // Takes the oldest task and removes that entry from the queue.
                    val replyTask = replyTaskList.firstElement()
                    replyTaskList.remove(replyTask)
                    val contentType = replyTask.contentType
                    // Only content type 13, a list of vote commits, changes the state; other tasks
                    // are removed and only add their pause.
                    if (contentType == 13) {
                        val voteCommitList =
                            GsonUtil.fromJson<List<VoteCommitEntity>?>(
                                replyTask.forumReplyContent,
                                object : TypeToken<List<VoteCommitEntity>>() {}.type
                            )
                        // Each commit is prepended to the option whose id equals its voteOptionId,
                        // and its user id is prepended to the flat list.
                        discussEntity?.voteOptionList?.forEach { vote ->
                            voteCommitList?.forEach { commitEntity ->
                                if (vote.id == commitEntity.voteOptionId) {
                                    vote.voteCommitList.add(0, commitEntity)
                                    totalVoteCommitList.add(0, commitEntity.userId)
                                }
                            }
                        }
                        discussEntity?.voteOptionList?.forEach {
                            // Every option gets the same grand total. For example, 3 commits on A
                            // and 2 on B set both to 5.
                            it.totalVoteCommit = totalVoteCommitList.size
                        }
                        // Skips the list redraw once the activity is finishing.
                        if (!activity.isFinishing)
                            activity.runOnUiThread {
                                voteAdapter.notifyDataSetChanged()
                            }
                        //刷新参与情况
                        refreshJoinStudent()
                    }
                    // Applies the pause chosen when the reply was received.
                    Utils.threadSleep(replyTask.executeTime)
                } else {
                    // With no queued work, the thread checks again every 500 ms.
                    Utils.threadSleep(500L)
                }
            }
        }.apply { start() }
    }

    /**
     * A student counts as joined when their StudentId appears in the voter id list; add(0)
     * reverses the release's order in both lists.
     */
    private fun refreshJoinStudent() {
        val newJoinList = mutableListOf<StudentEntity>()
        val newUnjoinList = mutableListOf<StudentEntity>()
        discussEntity?.releaseList?.get(0)?.studentList?.forEach {
            if (totalVoteCommitList.contains(it.StudentId)) {
                newJoinList.add(0, it)
            } else {
                newUnjoinList.add(0, it)
            }
        }

        // The lists are swapped and the adapters notified only on the UI thread; layoutNoData
        // shows when no student has joined.
        if (!activity.isFinishing) {
            activity.runOnUiThread {
                joinList.clear()
                joinList.addAll(newJoinList)
                unjoinList.clear()
                unjoinList.addAll(newUnjoinList)
                vBinding.apply {
                    layoutNoData.visibility = if (joinList.isEmpty()) View.VISIBLE else View.GONE
                    tvJoin.text = "参与学生（${joinList.size}）"
                    tvUnjoin.text = "未参与学生（${unjoinList.size}）"
                    joinAdapter.notifyDataSetChanged()
                    unjoinAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and ignored unless the screen was started with canBack true.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canBack) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loop exits after its current sleep, which can take up to about 500 ms.
        isRun = false
        // A separate thread waits for the reply thread so the main thread is not blocked. It then
        // saves contentEntity, with merged commits and the submitted flag, back to forum.json.
        Thread {
            replyThread?.join()
            contentEntity?.let {
                FileUtil.writeFile(GsonUtil.toJson(it).toByteArray(Charsets.UTF_8), discussDir, "forum.json")
            }
        }.start()
    }
}
