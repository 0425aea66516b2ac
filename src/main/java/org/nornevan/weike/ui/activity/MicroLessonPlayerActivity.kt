/*
 * Plays a micro-lesson video whose id arrives as an Intent extra, and shows the linked wrong
 * question (answer, analysis, knowledge points, stem and options) in a right-side drawer. initData
 * asks the view model for the lesson detail. That observer sets the collect icon and its click
 * handler, starts playback, records the watch and, when a wrongId exists, loads the wrong-question
 * detail. The stem and option HTML are fetched with blocking OkHttp calls inside an RxJavaUtil
 * task and joined into one string for the question view. The isCollect flag is shared by the icon
 * click handler and the collect and cancel callbacks, which flip it after each server reply.
 */
package org.nornevan.weike.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.text.TextUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.common.arms.base.mvvm.BaseVMActivity

import com.common.res.player.ReceiverGroupManager
import com.common.res.utils.RxJavaUtil
import com.common.res.utils.bindViewClickListener
import com.common.res.utils.eventBusPost
import com.common.res.utils.showShort
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.widget.BaseVideoView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.weike.R
import org.nornevan.weike.databinding.ActivityMicrolessonPlayerBinding
import org.nornevan.weike.entity.MicroLessonWrongEntity
import org.nornevan.weike.view.MathJaxView
import org.nornevan.weike.vm.WeikePlayerViewModel
import java.security.KeyStore
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Request

class MicroLessonPlayerActivity : BaseVMActivity<ActivityMicrolessonPlayerBinding, WeikePlayerViewModel>() {


    /**
     * Collect state as last reported by the detail, collect or cancel responses; the icon's click
     * handler reads it at click time to decide whether to collect or cancel.
     */
    private var isCollect = false
    override fun initVM(): WeikePlayerViewModel = getViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        queryMicroLessonDetails()
    }

    private fun queryMicroLessonDetails() {
        // A missing extra gives 0, which is passed to the view model unchanged.
        val id = intent.getLongExtra("id", 0)
        viewModel.getMicroLectureDetail(id).observe(getActivity()) {
            isCollect = it.collect ?: false
            if (isCollect) {
                findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.ic_collect_times_big_sel)

            } else {
                findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.ic_collect_times_big)

            }
            // The listener captures the detail entity, so contentId and navigationCode come from
            // this load; the !! operators throw NullPointerException if those fields are null when
            // the icon is clicked.
            findViewById<ImageView>(R.id.iv_collect).setOnClickListener { _ ->
                if (isCollect) {
                    cancleCollect(it.contentId!!, findViewById<ImageView>(R.id.iv_collect))
                } else {
                    clickCollect(it.contentId!!, findViewById<ImageView>(R.id.iv_collect), it.navigationCode!!)
                }
            }
            // Runs alongside playback; a null wrongId skips the request, so the details button is
            // never made visible.
            queryMicroLessonWrongDetails(it.wrongId)
            findViewById<TextView>(R.id.tv_title).text = it.assetName
            val dataSource = DataSource(it.relPath)
            dataSource.title = it.assetName
            // start() is called only after the data source, receiver group and event handler have
            // been attached.
            findViewById<BaseVideoView>(R.id.videoView).setDataSource(dataSource)
            //初始化组件
            findViewById<BaseVideoView>(R.id.videoView)
                .setReceiverGroup(ReceiverGroupManager.get().getReceiverGroup(this))
            //初始化事件处理器
            findViewById<BaseVideoView>(R.id.videoView).setEventHandler(OnVideoViewEventHandler())
            //开始播放
            findViewById<BaseVideoView>(R.id.videoView).start()
            insertWatchRecord(it.contentId, it.assetName)
            eventBusPost("video_click_event", it.id)
        }
    }

    /**
     * Records a watch with type code 2, then posts video_refresh_event carrying the same content
     * id once the server replies.
     */
    private fun insertWatchRecord(l: Long?, title: String?) {
        viewModel.addWatchRecord(l, title, 2).observe(getActivity()) {
            eventBusPost("video_refresh_event", l)
        }
    }

    /**
     * btnDetails becomes visible only after the wrong-question response arrives.
     */
    private fun queryMicroLessonWrongDetails(wrongId: Long?) {
        if (wrongId != null) {
            viewModel.getMicroLectureWrongDetails(wrongId).observe(getActivity()) {
                findViewById<Button>(R.id.btnDetails).visibility = View.VISIBLE
                setWrongData(it)
            }
        }
    }

    /**
     * Only the first entry of questionList is used for the answer, analysis, stem and options.
     */
    private fun setWrongData(t: MicroLessonWrongEntity?) {
        findViewById<MathJaxView>(R.id.wvAnswer).setUrl(t?.questionList?.get(0)?.answer?.path, 100)
        findViewById<MathJaxView>(R.id.wvAnalysis).setUrl(t?.questionList?.get(0)?.analysis?.path, 100)
        val knowledgeCodeList = t?.knowledgeCodeList
        var result = ""
        // Joins knowledge names with "、" and no trailing separator: names A, B, C give "A、B、C", a
        // single name A gives "A"; a null or empty list shows "暂无".
        if (knowledgeCodeList?.isNotEmpty() == true) {
            knowledgeCodeList?.forEachIndexed { index, model ->
                result = if (knowledgeCodeList.size - 1 == index) {
                    result + model.knowledgeCodeName
                } else {
                    "${result + model.knowledgeCodeName}、"
                }
            }
            findViewById<TextView>(R.id.tvKnowledge).text = result
        } else {
            findViewById<TextView>(R.id.tvKnowledge).text = "暂无"
        }

        // The blocking network calls sit in doInBackground; its returned string goes to onFinish,
        // and a failure is shown as a toast through onError.
        RxJavaUtil.run(object : RxJavaUtil.OnRxAndroidListener<String> {
            override fun doInBackground(): String {
                // Passing a null KeyStore gives the platform's default trust managers; check()
                // throws IllegalStateException unless exactly one X509TrustManager comes back, and
                // that manager backs the SSLContext and every client below.
                val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers: Array<TrustManager> = trustManagerFactory.getTrustManagers()
                check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + Arrays.toString(trustManagers) }
                val trustManager: X509TrustManager = trustManagers[0] as X509TrustManager
                val sslContext: SSLContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf(trustManager), null)

                // 拼接题干和各选项的HTML内容
                var host = ""
                // host accumulates the HTML: the stem body first, then one flex div per option.
                val clientSub: OkHttpClient = OkHttpClient.Builder()
                    .sslSocketFactory(
                        sslContext.socketFactory, trustManager)
                    .build()
                // The stem is fetched only when its path is non-empty, and the response body is
                // appended as is.
                if (!TextUtils.isEmpty(t?.questionList?.get(0)?.stem?.path)) {
                    val body =
                        clientSub.newCall(Request.Builder().url(t?.questionList?.get(0)?.stem?.path!!).build()).execute().body()!!
                    val string = body.string()
                    host += string
                }
                if (t?.questionList?.get(0)?.optionList != null) {
                    // Each option with a non-empty path adds a div "optionVal. body". For example,
                    // option A with body "<p>2</p>" adds a div containing "A. <p>2</p>". A null
                    // body is concatenated as the text "null", and options with an empty path are
                    // skipped.
                    t?.questionList?.get(0)?.optionList?.indices?.forEach { i ->
                        val client: OkHttpClient = OkHttpClient.Builder()
                            .sslSocketFactory(
                                sslContext.socketFactory,
                                trustManager
                            )
                            .build()
                        if (!TextUtils.isEmpty(t?.questionList?.get(0)?.optionList?.get(i)?.path)) {
                            host = host + "<div style=\"display: flex;align-items: center;\">" +
                                        t?.questionList?.get(0)?.optionList?.get(i)?.optionVal + ". " + client.newCall(
                                    Request.Builder().url(t?.questionList?.get(0)?.optionList?.get(i)?.path!!).build()
                                ).execute().body()?.string() + "</div>"

                        }
                    }
                }
                return host
            }

            // Uses the same 100 argument as the answer and analysis views.
            override fun onFinish(result: String) {
                findViewById<MathJaxView>(R.id.wvQuestion).setData(result, 100)
            }

            override fun onError(throwable: Throwable?) {
                // Falls back to toString() when the throwable has no message.
                showShort(throwable?.message ?: throwable.toString())
            }
        })
    }

    /**
     * Once the server replies, the flag, icon and event are updated; the event carries false here
     * and true after cancelling.
     */
    private fun clickCollect(resId: Long, imageView: ImageView, code: String) {
        viewModel.collectVideo(resId, code).observe(getActivity()) {
            isCollect = true
            imageView.setImageResource(R.drawable.ic_collect_times_big_sel)
            eventBusPost("video_collec_tevent", resId, false)
            showShort("收藏成功")
        }
    }

    private fun cancleCollect(resId: Long, imageView: ImageView) {
        // The cancel request always sends the fixed type "1", whatever navigationCode the lesson
        // had.
        viewModel.cancleCollectVideo(resId, "1").observe(getActivity()) {
            isCollect = false
            imageView.setImageResource(R.drawable.ic_collect_times_big)
            eventBusPost("video_collec_tevent", resId, true)
            showShort("取消收藏")
        }
    }

    override fun bindViewClick() {
        bindViewClickListener(findViewById<Button>(R.id.btnDetails)) {
            // The lambda's receiver is compared with btnDetails, so the drawer opens from the
            // right only for that view.
            if (this == this@MicroLessonPlayerActivity.findViewById<Button>(R.id.btnDetails)) {
                this@MicroLessonPlayerActivity.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.RIGHT)
            }
        }

    }

    override fun onPause() {
        // Pauses the video when the screen leaves the foreground, before the base class handles
        // the pause.
        findViewById<BaseVideoView>(R.id.videoView).pause()
        super.onPause()
    }

    override fun onDestroy() {
        // Stops playback before the base class tears the activity down.
        findViewById<BaseVideoView>(R.id.videoView).stopPlayback()
        super.onDestroy()
    }

    companion object {
        /**
         * Stores the id under the "id" key, the same key that queryMicroLessonDetails reads.
         */
        fun start(context: Context, id: Long) {
            val i = Intent(context, MicroLessonPlayerActivity::class.java)
            i.putExtra("id", id)
            context.startActivity(i)
        }
    }
}
