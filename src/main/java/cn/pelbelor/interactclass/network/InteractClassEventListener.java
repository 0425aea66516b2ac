/*
 * Callback contract through which the networking code hands the app what arrives: commands,
 * heartbeats, data, files, forum and question items, screenshots, job progress and errors. It also
 * asks the app for values it needs, such as a battery level and a thumbnail string. The request
 * server reaches it as the owner's InteractClassEvent and checks it for null before every call, so
 * having no listener only skips these notifications.
 */
package cn.pelbelor.interactclass.network;

import java.net.InetAddress;

public interface InteractClassEventListener {
    void OnCommandReceived(String command, String column, long value);

    void OnHeartbeat(String staffID, String staffName, long teacherDataID);

    void OnCommandDataReceive(long dataID, String dataContent);

    void OnPriorDataReceive(byte[] dataContent);

    void OnFileDataReceive(byte[] dataContent);

    void OnFileReceived(String fileType, long teacherDataID);

    String OnGetThumbnial();

    void OnRecordLog(String log);

    void OnLoginFail(ErrorType type);

    void OnNetworkError(ErrorType type);

    /**
     * The request server puts the returned value, as a decimal string, into the battery field of
     * its reply to a command request, and uses 0 when no listener is set.
     */
    int OnGetBatteryChanged();

    /**
     * Also used for notices that are not failures: the request server calls it when a
     * job_checkstatus request arrives.
     */
    void OnIOError(String message);

    void OnDownloadCommand(int commandID, int jobID);

    void OnGetTeacherAddress(InetAddress address);

    /**
     * The request server calls this right after dispatching a job_onestring job, and not for a
     * repeat of the job id it handled last.
     */
    void OnJobDone(int jobID);

    void OnJobCancel(int jobID);

    void OnStatusChange(int status);

    void OnProgressUpdate(int jobID, long jobSize, long jobReceiveSize, long blockSize, long itemCount);

    void OnWorkReceived(String fileName, String filePath, long teacherDataID);

    void OnForumReceived(String fileName, String filePath, long teacherDataID);

    void OnForumFlowerReceived(String fileName, long teacherDataID);

    void OnForumCommentReceived(String fileName, long teacherDataID);

    void OnForumReplyReceived(String fileName, String filePath, long teacherDataID);

    void OnQuestionReceived(String fileName, String filePath, long teacherDataID);

    void OnMaterialReceived(String fileName, String filePath, long teacherDataID);

    /**
     * 接收学生数据
     *
     * @param jsonFileName 通道（json文件名称）
     * @param jsonFilePath 学生数据json文件路径
     * @param classID      上课通知id
     */
    void OnXueAnReceived(String jsonFileName, String jsonFilePath, long classID);

    /**
     * 接收截图
     *
     * @param screenType  截图类型
     * @param channelName 通道名称
     * @param classID     上课通知id
     */
    void OnScreenshotReceived(String screenType, String channelName, long classID);

    /**
     * 接收截图json串
     *
     * @param screenJson 学生截图json
     * @param classID    上课通知id
     */
    void OnScreenshotReceivedJson(String screenJson, long classID);

    /**
     * 接收学生游戏数据
     *
     * @param channel Game文件名称
     * @param filePath Game文件路径
     * @param classID 上课通知ID
     */
    void OnGameReceived(String channel, String filePath, long classID);

    /**
     * Passed to OnLoginFail and OnNetworkError to tell the listener which kind of failure
     * occurred.
     */
    enum ErrorType {
        MCListener, DataListener, CommandListener, ReceiveHeartbeat, ReceiveData, ReceiveCommand, ConnectTeacherHeartbeatServer, ConnectTeacherCommandServer, ConnectTeacherDataServer, NoUser, LoggedUser, GetLocalIP, NoRegisterJobType
    }
}
