/*
 * Wraps the InteractManager and RegisterManager singletons so the app can run as a student device.
 * It registers a license, starts or stops the local interaction service, connects to a teacher
 * machine on a fixed port, casts the screen and takes remote screenshots. startService sets the
 * client identity and the exception and media-stream listeners once the service reports it has
 * started, and an incoming media stream opens MediaPlayerActivity. Stopping the service and
 * disconnecting both close that activity first. Every cast start or stop is posted to a
 * main-looper handler, and each start stops any active cast before starting the new one.
 */
package com.nornevan.hdkt.utils

import android.content.Context
import android.media.projection.MediaProjection
import android.os.Handler
import android.os.Looper
import com.rentevio.smartclass.InteractManager
import com.rentevio.smartclass.RegisterManager
import com.rentevio.smartclass.core.IRemoteControl
import com.rentevio.smartclass.core.OnMediaProjectionPreparedListener
import com.rentevio.smartclass.core.OnScreenshotListener
import com.common.arms.integration.AppManager
import com.common.res.config.AppConfig
import com.common.res.ext.filesPath
import com.nornevan.hdkt.repository.HdktRepository
import com.nornevan.hdkt.ui.activity.MediaPlayerActivity
import java.io.File

/**
 * ScreenInteractionUtil  投屏工具类
 * @Description  投屏工具类
 */
object ScreenInteractionUtil {

    /*默认端口*/
    private const val SERVER_PORT = 22222
    /**
     * Cast calls go through this handler so they run on the main thread in the order they were
     * posted, whatever thread calls them.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var repository = HdktRepository()


    /**
     * 判断注册状态
     */
    fun isRegistered(context: Context): Boolean {
        return RegisterManager.getInstance(context).isRegistered
    }

    /**
     * 关联设备
     */
    fun consumeLicense(context: Context, block: (Boolean, String?) -> Unit) {

        // Results reach block as (true, null) on success or as (false, error message or null) on
        // failure; onStart is ignored.
        RegisterManager.getInstance(context)
            .consumeLicense(object : RegisterManager.Callback {
                override fun onSuccess() {
                    block(true, null)
                }

                override fun onStart() {
                }

                override fun onFail(error: RegisterManager.Error?) {
                    block(false, error?.message)
                }
            })
    }

    /**
     * 获取授权码
     */
    fun getLicenseCode(context: Context): String =
        RegisterManager.getInstance(context).licenseCode

    /**
     * 获取设备码
     */
    fun getDeviceCode(context: Context): String =
        RegisterManager.getInstance(context).getDeviceCode()

    /**
     * 以学生服务角色启动设备服务器
     *
     * @param context the context
     */
    fun startService(context: Context) {
        // Service files live in a ScreenInteraction directory under the app's files path, and the
        // role string selects the student role.
        InteractManager.getInstance().startService(
            context,
            File(context.filesPath, "ScreenInteraction"),
            "student",
            object : InteractManager.ServiceStateListener {

                override fun onServiceStarted(manager: InteractManager) {
                    // The device id is the user id and the group id is the class id, the same
                    // group id that startMiracastToGroups later targets.
                    manager.setClientDeviceId(AppConfig.userId)
                    manager.setClientGroupId(AppConfig.classId.toString())
                    manager.setClientExceptionListener { e -> e.printStackTrace() }
                    manager.setMediaStreamListener(object : InteractManager.MediaStreamListener {
                        override fun onMediaStreamStart(source: String) {
                            //多媒体数据流开始投放，source为多媒体流的播放地址
                            MediaPlayerActivity.start(context, source)
                        }

                        override fun onMediaStreamStop(source: String) {
                            //多媒体数据流停止投放
                        }
                    })
                    // If remoteControl is null, the display name is not set.
                    InteractManager.getInstance().remoteControl?.setDisplayName(
                        AppConfig.user?.fullName)

                }


                override fun onServiceStoped(manager: InteractManager) {
                }
            })
    }

    /**
     * 停止设备服务器
     */
    fun stopService(context: Context) {
        // The player is closed before the service stops, so it does not stay open after the stream
        // source is shut down.
        AppManager.getAppManager().killActivity(MediaPlayerActivity::class.java)
        InteractManager.getInstance().stopService(context)
    }

    /**
     * 连接教师机
     */
    fun connect(address: String) {
        // Only the address varies; the port is always SERVER_PORT.
        InteractManager.getInstance().connect(address, SERVER_PORT)
    }

    /**
     * 断开教师机
     */
    fun disconnect() {
        AppManager.getAppManager().killActivity(MediaPlayerActivity::class.java)
        InteractManager.getInstance().disconnect()
    }

    /**
     * 是否已连接教师机
     */
    fun isConnected() = InteractManager.getInstance().isConnected
    fun getServerIp() = InteractManager.getInstance().serverIp
    fun getServerDeviceId() = InteractManager.getInstance().serverDeviceId

    /**
     * 监听客户端连接状态
     */
    private val clientState = object : InteractManager.ClientStateListener {
        override fun onClientConnected(serverIp: String, serverDeviceId: String) {
            //连接成功
        }

        override fun onClientDisconnected(serverIp: String) {
            //断开连接
        }
    }

    /**
     * The same clientState instance is registered here and removed in removeClientStateListener,
     * so add and remove calls must be paired.
     */
    fun addClientStateListener() {
        InteractManager.getInstance().addClientStateListener(clientState)
    }

    fun removeClientStateListener() {
        InteractManager.getInstance().removeClientStateListener(clientState)
    }

    /**
     * 投屏给教师服务器
     */
    fun startMiracastToServer() {
        handler.post {
            // Because the block is posted, the check and the stop run on the main thread in order
            // with other posted cast calls, and an active cast is always stopped before the new
            // target starts.
            if (isMiracastActivated()) {
                InteractManager.getInstance().stopMiracast()
            }
            InteractManager.getInstance().startMiracastToServer()
        }
    }

    /**
     * 投屏给指定设备
     */
    fun startMiracastToDevices(dstDevices: Array<String>) {
        handler.post {
            if (isMiracastActivated()) {
                InteractManager.getInstance().stopMiracast()
            }
            // The spread passes the array as varargs; an empty array passes no device ids.
            InteractManager.getInstance().startMiracastToDevices(*dstDevices)
        }
    }

    /**
     * 投屏到班级
     */
    fun startMiracastToGroups() {
        handler.post {
            if (isMiracastActivated()) {
                InteractManager.getInstance().stopMiracast()
            }
            // Casts only to the current class, using the class id as the single group; the second
            // argument is null.
            InteractManager.getInstance().startMiracastToGroups(arrayOf(AppConfig.classId.toString()), null)
        }
    }

    /**
     * 停止投屏(如果正在投屏)
     */
    fun stopMiracast() {
        // Posting this to the same handler means a stop issued after a start runs after that
        // start.
        handler.post { InteractManager.getInstance().stopMiracast() }
    }

    private fun isMiracastActivated() = InteractManager.getInstance().isMiracastActivated()

    /**
     * 设置投屏事件回调
     */
    private val miracastState = object : InteractManager.MiracastStateListener {

        override fun onMiracastStarted() {
            //开始投屏
        }

        override fun onMiracastStoped() {
            //投屏结束
        }
    }

    /**
     * The single miracastState instance is installed each time this is called.
     */
    fun setMiracastStateListener() {
        InteractManager.getInstance().setMiracastStateListener(miracastState)
    }

    /**
     * 覆盖默认投屏设置的规格
     */
    fun overrideDefaultMiracastConfig(size: InteractManager.OutputVideoSize, frameRate: Int, bitRate: Int) {

        // Size, frame rate and bit rate are passed unchanged to InteractManager.
        InteractManager.getInstance().overrideDefaultMiracastConfig(size, frameRate, bitRate)
    }

    /**
     * 远程截屏
     */
    fun screenshot(block: (File) -> Unit) {
        // Nothing happens when remoteControl is null. If the projection request is cancelled,
        // block is never called.
        val remoteControl = InteractManager.getInstance().remoteControl
        remoteControl?.requestMediaProjection(object : OnMediaProjectionPreparedListener {
            override fun onMediaProjectionPrepared(rc: IRemoteControl, mediaProjection: MediaProjection) {
                //MediaProjection准备完成,开始操作
                remoteControl.screenshot(128, object : OnScreenshotListener {
                    override fun onScreenshotStart() {
                        //截屏开始
                    }

                    override fun onScreenshotResult(file: File?) {
                        // block runs only for a non-null result file, so a failed capture produces
                        // no callback.
                        file?.let(block)//文件数据
                    }
                })

            }

            override fun onMediaProjectionCancelled(rc: IRemoteControl) {
                //取消了MediaProjection申请
            }
        })
    }
}
