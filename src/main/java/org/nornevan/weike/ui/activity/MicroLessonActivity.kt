/*
 * Shows a four-column, paged grid of micro lessons for one subject, filtered by lesson type,
 * knowledge point and teacher. initData wires the views, registers the list observer and loads
 * subjects. The first subject then drives queryData, which reloads teachers, the knowledge tree
 * and page one. Each filter change resets the list with getMicroLectureList(true), and results
 * come back only through lectureListLiveData. Event-bus messages adjust click, watch and collect
 * counts on already loaded items in place.
 */
package org.nornevan.weike.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.res.page.PageDataHelper
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusObserve
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.res.router.RouterHub
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.weike.R
import org.nornevan.weike.databinding.ActivityMicroLessonListBinding
import org.nornevan.weike.entity.LevelItem
import org.nornevan.weike.entity.MicroLessonEntity
import org.nornevan.weike.entity.MicroLessonSubjectEntity
import org.nornevan.weike.entity.MicroLessonTeacherEntity
import org.nornevan.weike.entity.MicroLessonTypeEntity
import org.nornevan.weike.ui.adapter.KnowledgeAdapter
import org.nornevan.weike.ui.adapter.MicroLessonAdapter
import org.nornevan.weike.view.SelectMicroLessonTypeDialog
import org.nornevan.weike.view.SelectTeacherDialog
import org.nornevan.weike.vm.WeikeViewModel

/**
 * Registers the screen with ARouter under RouterHub.WEIKE_MAIN_PAGE so it can be opened by path.
 */
@Route(path = RouterHub.WEIKE_MAIN_PAGE)
class MicroLessonActivity : BaseVMActivity<ActivityMicroLessonListBinding, WeikeViewModel>() {

    override fun initVM(): WeikeViewModel {
        // Koin extension, not the base class accessor
        return getViewModel<WeikeViewModel>()
    }

    /**
     * Filter state sent with every list request; 0 and "" are the values set whenever the matching
     * label is reset to its "all" text.
     */
    private var subjectId: Long = 0
    private var teacherId: Long = 0
    private var microLessonTypeId = 0
    private var knowledgeCode = ""
    /**
     * Replaced by the loaded subject list; tag positions in flSubject index into it.
     */
    private var subjects: MutableList<MicroLessonSubjectEntity> = arrayListOf()
    /**
     * Handed to SelectTeacherDialog, so it stays empty until the teacher query for the current
     * subject returns.
     */
    private var teachers: MutableList<MicroLessonTeacherEntity> = arrayListOf()
    /**
     * Shared by the grid, PageDataHelper and the event-bus handlers, which mutate its items
     * directly.
     */
    private val adapter = MicroLessonAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        // The knowledge list gets a fresh adapter on each knowledge query, so only its layout
        // manager is set here.
        findViewById<RecyclerView>(R.id.rvKnowledge).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        // A refresh restarts from page one, while load-more asks for the next page with the same
        // filters.
        findViewById<SmartRefreshLayout>(R.id.refreshlayout).setOnRefreshListener { getMicroLectureList(true) }
        findViewById<SmartRefreshLayout>(R.id.refreshlayout).setOnLoadMoreListener { getMicroLectureList(false) }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as MicroLessonEntity
            // Assumes every listed lesson has an id; a null id throws here.
            MicroLessonPlayerActivity.start(getActivity(), item.id!!)
        }
        // A new subject clears type, knowledge and teacher filters, because their values were
        // chosen for the previous subject.
        findViewById<TagFlowLayout>(R.id.flSubject).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                microLessonTypeId = 0
                findViewById<TextView>(R.id.tvMicroLessonType).setText("全部类型>")
                knowledgeCode = ""
                findViewById<TextView>(R.id.tvKnowledge).setText("全部知识点>")
                teacherId = 0
                findViewById<TextView>(R.id.tvTeacher).setText("全部老师>")
                // The position matches subjects because the same list was given to MyTagAdapter.
                subjectId = subjects[position].id!!
                queryData()
                return true
            }
        })
        // The list observer is registered once; later getMicroLectureList calls only start
        // requests and rely on it for results.
        dataObserve()
        getMicroLectureSubject()
    }

    private fun getMicroLectureSubject(){
        viewModel.getMicroLectureSubject().observe(getActivity()) {
            // A null or empty subject list hides the filter and list areas, shows the empty
            // layout, and never queries lessons.
            if(it != null && it.isNotEmpty()){
                subjectId = it[0].id!!
                // The cast requires the returned list to be mutable at runtime.
                this.subjects = it as MutableList<MicroLessonSubjectEntity>
                findViewById<TagFlowLayout>(R.id.flSubject).adapter = this.MyTagAdapter(findViewById<FlowLayout>(R.id.flSubject),it)
                // Highlights the first tag so the UI matches subjectId taken from it[0].
                findViewById<TagFlowLayout>(R.id.flSubject).adapter.setSelectedList(0)
                queryData()
            }else{
                findViewById<LinearLayout>(R.id.stuject_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.micro_list).visibility = View.GONE
                findViewById<LinearLayout>(R.id.nothing_layout).visibility = View.VISIBLE
            }
        }
    }

    private fun queryData(){
        // All three requests read the current subjectId; none waits for another.
        getMicroLectureTeacher()
        queryMicroLessonKnowLedge()
        getMicroLectureList(true)
    }

    private fun getMicroLectureTeacher(){
        viewModel.getMicroLectureTeacher(subjectId).observe(getActivity()) {
            // If the new result is empty the list stays cleared, so the teacher dialog gets no
            // "all" entry.
            teachers.clear()
            if(it != null && it.isNotEmpty()){
                this.teachers = it as MutableList<MicroLessonTeacherEntity>
                // Prepends an "all teachers" entry at index 0 of the received list.
                teachers.add(0,MicroLessonTeacherEntity(0,"全部老师"))
            }
        }
    }

    private fun queryMicroLessonKnowLedge(){
        viewModel.getMicroLectureKnowLedge(subjectId).observe(getActivity()) {
            val adapter = KnowledgeAdapter()
            adapter.setList(it)
            findViewById<RecyclerView>(R.id.rvKnowledge).adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.LEFT)
                val item = adapter.data[position] as LevelItem
                // Assumes every knowledge item has a tfcode; null throws.
                knowledgeCode = item.tfcode!!
                findViewById<TextView>(R.id.tvKnowledge).setText("${item.title}>")
                getMicroLectureList(true)
            }
        }
    }

    /**
     * Retry from the base class restarts from page one with the current filters.
     */
    override fun reload() {
        getMicroLectureList(true)
    }

    override fun getTargetView(): Any {
        return findViewById<SmartRefreshLayout>(R.id.refreshlayout)
    }

    /**
     * Public so other callers can trigger a reload with all four current filters.
     */
    public fun getMicroLectureList(isRefresh : Boolean){
        viewModel.getMicroLectureList(isRefresh,subjectId, teacherId, knowledgeCode,microLessonTypeId)
    }

    private fun dataObserve(){
        viewModel.lectureListLiveData.observe(getActivity()) {
            // If page or totalCount is null, the string template prints "null" into the count
            // text.
            findViewById<TextView>(R.id.tvMicroLessonCount).text = "共${it.data?.page?.totalCount}段微课"
            // PageDataHelper receives the refresh layout, loadService, adapter and response
            // together to finish refresh or load-more.
            PageDataHelper.loadPageData(findViewById<SmartRefreshLayout>(R.id.refreshlayout),loadService,adapter,it)
        }
    }

    override fun eventObserve() {
        eventBusObserve("video_click_event",getActivity()) { event ->
            adapter.data.forEach {
                val eventId = event as Long
                if(it.id != null && it.id == eventId){
                    // A null clickCount stays null.
                    it.clickCount = it.clickCount?.plus(1)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        eventBusObserve("video_refresh_event",getActivity()) { event ->
            adapter.data.forEach {
                val eventId = event as Long
                // Unlike the click event, this one matches on contentId rather than id.
                if(it.contentId != null && it.contentId == eventId){
                    it.watch = true
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // The topic string must match the sender's exactly as written.
        eventBusObserve("video_collec_tevent",getActivity()) { event ->
            // event[0]: content id, event[1]: whether it was collected before
            val args = event as Array<*>
            adapter.data.forEach {
                val eventId = args[0] as Long
                if(it.contentId != null && it.contentId == eventId){
                    // false means not collected before, so the count rises; e.g. count 3 with
                    // [42L, false] becomes 4, with [42L, true] becomes 2, and 0 with true stays 0.
                    if(!(args[1] as Boolean)){
                        it.collectCount = it.collectCount?.plus(1)
                    }else{
                        // A null collectCount throws here when decrementing.
                        if(it.collectCount!! > 0){
                            it.collectCount = it.collectCount?.minus(1)
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun bindViewClick() {
        // One listener serves four views; inside the block this is the clicked view, compared
        // against each view by identity.
        bindViewClickListener(arrayOf<View>(
            findViewById<LinearLayout>(R.id.layoutMicroLessonType),
            findViewById<LinearLayout>(R.id.layoutKnowledge),
            findViewById<LinearLayout>(R.id.layoutTeacher),
            findViewById<TextView>(R.id.tvAll))){
            if(this == this@MicroLessonActivity.findViewById<LinearLayout>(R.id.layoutMicroLessonType)){
                val  dialog = SelectMicroLessonTypeDialog(getActivity())
                dialog.setOnSelectListener(object : SelectMicroLessonTypeDialog.OnSelectListener{
                    override fun onSelect(entity: MicroLessonTypeEntity) {
                        // The selected type must have an id, otherwise this throws.
                        microLessonTypeId = entity?.id!!
                        this@MicroLessonActivity.findViewById<TextView>(R.id.tvMicroLessonType).setText("${entity?.name}>")
                        getMicroLectureList(true)
                    }
                })
                dialog.show()
            }else if(this == this@MicroLessonActivity.findViewById<LinearLayout>(R.id.layoutKnowledge)) {
                // The knowledge tree lives in the left drawer; picking an item closes it in
                // queryMicroLessonKnowLedge.
                this@MicroLessonActivity.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.LEFT)
            }else if(this == this@MicroLessonActivity.findViewById<LinearLayout>(R.id.layoutTeacher)){
                // Passes the current teachers list, so what the dialog offers depends on the last
                // teacher query.
                val  dialog = SelectTeacherDialog(getActivity(),teachers)
                dialog.setOnSelectListener(object : SelectTeacherDialog.OnSelectListener{
                    override fun onSelect(entity: MicroLessonTeacherEntity) {
                        // The filter uses userId, so the "all" entry only clears the filter if its
                        // userId is 0.
                        teacherId = entity?.userId!!
                        this@MicroLessonActivity.findViewById<TextView>(R.id.tvTeacher).setText("${entity?.fullName}>")
                        getMicroLectureList(true)
                    }
                })
                dialog.show()
            }else if(this == this@MicroLessonActivity.findViewById<TextView>(R.id.tvAll) ){
                this@MicroLessonActivity.findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.LEFT)
                knowledgeCode = ""
                this@MicroLessonActivity.findViewById<TextView>(R.id.tvKnowledge).setText("全部知识点>")
                getMicroLectureList(true)
            }
        }
    }

    /**
     * Inner so getView can use the activity's layoutInflater; builds one tag view per subject.
     */
    inner class MyTagAdapter(flowLayout: FlowLayout, datas: List<MicroLessonSubjectEntity>) :
        TagAdapter<MicroLessonSubjectEntity>(datas) {
        private val flowLayout: FlowLayout

        init {
            this.flowLayout = flowLayout
        }

        override fun getView(
            parent: FlowLayout,
            position: Int,
            entity: MicroLessonSubjectEntity
        ): View {
            val view =
                getActivity().layoutInflater.inflate(R.layout.item_microlesson_select_subject, flowLayout, false)
            view.findViewById<TextView>(R.id.tv_name).text = entity.name
            return view
        }
    }
}
