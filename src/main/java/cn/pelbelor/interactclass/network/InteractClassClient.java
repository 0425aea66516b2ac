/*
 * Runs the client side of a classroom network protocol. It listens for 40-byte UDP broadcasts on a
 * port chosen by channel, takes the sender as the server, logs in over the TCP request port, and
 * then passes commands and jobs to an InteractClassEventListener. It also uploads data over the
 * TCP submit port and downloads files in chunks. serverAddress, IsJoinClass, ClassSessionID and
 * lastBroadcastTime are shared between the broadcast worker threads, the offline-check thread and
 * callers. Client ID and version must be set before openConnect, because IsSetClientInfo gates
 * every login; closeConnect undoes openConnect.
 */
package cn.pelbelor.interactclass.network;

import android.os.Environment;

import cn.pelbelor.interactclass.network.tcp.ZlcpTcpClient;
import cn.pelbelor.interactclass.network.udp.zlcpUdpDataReceiver;

import com.koushikdutta.async.AsyncDatagramSocket;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ZLCP客户端
 *
 */
public class InteractClassClient {

	/**
	 * The constructor registers job types in a fixed order, and that order sets the 1-based
	 * indexes returned by getJobType. For example, jt_command is 1 and jt_received is 3.
	 */
	public final static String JobType_Command = "jt_command";
	public final static String JobType_Heartbeet = "jt_hearbeat";
	public final static String JobType_Received = "jt_received";
	public final static String JobType_File = "jt_file";
	public final static String JobType_Material = "jt_material";
	public final static String JobType_Screenshot = "jt_screenshot";
	public final static String JobType_ScreenshotJson = "jt_screenshotJson";
	public final static String JobType_XueAn = "jt_xuean";
	public final static String JobType_Work = "jt_work";
	
	/**
	 * These forum, game and question types are matched by string in dealInteractClassEvent, which
	 * turns each job into a matching listener callback.
	 */
	public final static String JobType_Forum = "jt_forum";//课堂论坛
	public final static String JobType_ForumReply = "jt_reply";//回复主题
	public final static String JobType_ForumComment = "jt_comment";//论坛点赞
	public final static String JobType_ForumFlower = "jt_flower";//论坛送花
	
	public final static String JobType_Game = "jt_game";//课堂游戏
	public final static String JobType_Question = "jt_question";//课堂提问
	
	
	/** Udp广播监听端口 */ 
	public final static int Port_BroadcastPort = 8022;
	/** 请求监听端口 */ 
	public final static int Port_RequestPort = 8008;
	/** 提交数据监听端口 */ 
	public final static int Port_SumbitPort = 8009;
	/** 文件发送服务监听端口 */ 
	public final static int Port_TcpFilePort = 8002;

    /** 广播数据类型, 命令 */
    public final static short DAT_COMMAND = 10;
    /** 广播数据类型, 心跳 */
    public final static short DAT_HEARTBEAT = 5;
    /** 广播数据类型, TCP文件请求 */
    public final static short DAT_TCPDATA = 6;
    /** 广播数据类型, 优先TCP文件请求 */
    public final static short DAT_PRIORTCPDATA = 8;
    /** 广播数据类型, 字符串 */
    public final static short DAT_STRING = 20;
    /** 广播数据类型, 生成文件，用于保存文件 */
    public final static short DAT_FILE = 30;
    /** 广播数据类型, 文件名称 */
    public final static short DAT_FILENAME = 31;
    /** 广播数据类型, 提交数据， 上传文件 */
    public final static short DAT_SUBMIT = 33;
    /** 广播数据类型, 查询数据, 查询消息成功发送到终端 */
    public final static short DAT_QUERYJOB = 40;
    
    /** 请求返回类型, 一般字符串 */
    public final static int REP_STRING = 158030503;
    /** 请求返回类型, JSon数组 */
    public final static int REP_ARRAY = 112099563;

    public final static short TYP_JOBCANCEL = 40;
    public final static short TYP_LONGIN = 50;
    public final static short TYP_CHECKSTATUS = 60;
    public final static short TYP_JOBSTART = 80;
    public final static short TYP_ITEMSTART = 81;
    public final static short TYP_ITEMEND = 82;
    public final static short TYP_JOBEND = 90;
	

    /** UdpQoS标志 */
    private int udpTrafficClass = 0;
    
    /** 客户端最后一次收到的命令 */
    private ZLCPCommand lastCommand = new ZLCPCommand();
    
    /** TCP传输通道 */
    private ZlcpTcpClient tcpClient = null;
    /** 获取UDP广播的连接对象 */
    private AsyncDatagramSocket asyncDatagramSocketBroadcast;
    /** 获取Http请求的服务对象 */
    private ZLCPRequestServer requestServer = null;
    /** 客户端频道，频道之间是相互独立的，每个频道有自己的Udp端口， 频道1端口为 Port_BroadcastPort, 频道2端口为 Port_BroadcastPort + 100 */
    private int channel = 1;
    /** 客户端版本号 */
    private String clientVersion;
    /** 全局协议版本号 */
    private static final String ProtocolVersion = "1.1.170816";
    /** 客户端姓名 */
    private String clientName;
    /** 客户端编号 */
    private long clientID;
    /** 客户端当前连接的wifi */
    private String clientWifi;
    /** 客户端是否交互智能设备 */
    private String interactActive = "N";
    /** 是否已加入课堂 */
    public boolean IsJoinClass = false;
    /** 是否启动了客户端ZLCP控制端 */
    private boolean isStarted = false;
    /** 远程服务器地址 */
    public InetAddress serverAddress = null;
    /** 教室ID号：由教室服务器分配 */
    public int ClassSessionID = 0;
    /** 发送数据时的缓冲区长度 */
    public short SendBufferSize = 15000;
    /** 上课事件监听器 */
    public InteractClassEventListener InteractClassEvent;
    /** 断线检测线程停止标志 */
    private boolean threadStop;
    /** 断线检测线程 */
    Thread networkCheckThread = null;
    /** 远程文件保存的地址 */
    public String FileSavePath;
    /**
     * Created and started once by openConnect and cleared by closeConnect. restartServer stops and
     * restarts it, and the offline-check thread reads its last-network time.
     */
    public zlcpUdpDataReceiver UdpReceiver = null;
    /** zlcp运行日志 */ 
	public Logger log;
	
	/** 最后一次接受广播信息的时间 */
	private long lastBroadcastTime = 0;
	/** 注册的工作任务类型 */
	public ArrayList<String> regJobTypes;


	/**
	 * 获取TcpClient对象
	 * @return
	 */
	public ZlcpTcpClient getTcpClient()
	{
		return tcpClient;
	}
	
	/**
	 * 启动广播服务器
	 * @return
	 */
	private boolean startUdpBroadcastServer() {
		
		// Makes the call idempotent: while a broadcast socket is open, a second call reuses it and
		// still reports success.
		if (asyncDatagramSocketBroadcast != null) return true;
		
		InetAddress address = null;
		try {
			address = InetAddress.getByAddress(new byte[]{0,0,0,0});
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		}

		// 新增消息接收事件
		asyncDatagramSocketBroadcast = AsyncServer.getDefault().openDatagram(address, Port_BroadcastPort + (channel - 1) * 100 , true);
		// Each datagram is copied out of the async buffer and handed to a new thread.
		// receiveBroadcastData is synchronized, so datagrams are handled one at a time, though not
		// always in arrival order.
		asyncDatagramSocketBroadcast.setDataCallback(new DataCallback() {
			@Override
			public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
				
				final byte[] buffer = bb.getAllByteArray();
				new Thread(new Runnable() {
					public void run() {
						receiveBroadcastData(buffer);
					}
				}).start();
			} 
		});

		// 设置连接关闭事件
		asyncDatagramSocketBroadcast.setClosedCallback(new CompletedCallback() {
				// The close and end callbacks both report the same MCListener error; only the log
				// text differs. With no listener set, neither the event nor the log line happens.
				@Override
				public void onCompleted(Exception ex) {
					if (InteractClassEvent != null)
					{
						if (ex == null)
						{
							InteractClassEvent.OnNetworkError(InteractClassEventListener.ErrorType.MCListener);
							log.error("Command Receiver Socket Closed.");
						}else
						{
							InteractClassEvent.OnNetworkError(InteractClassEventListener.ErrorType.MCListener);
							log.error("Command Receiver Socket Closed, Error:" + ex.getMessage());
						}
					}
					
				}
			});
		//设置连接结束事件
		asyncDatagramSocketBroadcast.setEndCallback(new CompletedCallback() {
			// Mirrors the close callback for the socket's end event.
			@Override
			public void onCompleted(Exception ex) {
				if (InteractClassEvent != null)
				{
					if (ex == null)
					{
						InteractClassEvent.OnNetworkError(InteractClassEventListener.ErrorType.MCListener);
						log.error("Command Receiver Socket End.");
					}else
					{
						InteractClassEvent.OnNetworkError(InteractClassEventListener.ErrorType.MCListener);
						log.error("Command Receiver Socket End, Error:" + ex.getMessage());
					}
				}
			}
		});
		
		// Reaching this point means openDatagram returned a socket, so the method reports success
		// unconditionally.
		return true;
	}

	/**
	 * 设置服务器地址，ZLCP客户端一般自动从广播数据中获取服务器地址，因此在有些特殊情况，可以调用此函数赋值
	 * @param address
	 */
	public void setServerAddress(InetAddress address)
	{
		// Has an effect only after openConnect and only while no server address is known; once a
		// broadcast has set the address, this call is ignored. If client info is set and the
		// client has not joined, it logs in and, on success, joins and starts offline checking.
		if (serverAddress == null && isStarted)
		{
			this.serverAddress = address;
			if (IsSetClientInfo() && !IsJoinClass)
			{
				tcpClient.setServerAddress(serverAddress);
				if (loginToServer()) 
				{
					IsJoinClass = true;
					startOfflineThread();
					if (InteractClassEvent != null) InteractClassEvent.OnStatusChange(1);
				}
			}
		}
	}

	/**
	 * configLog runs first because the log field is used by later failure paths. The save folder
	 * is created with mkdir, which makes only the last directory level.
	 */
	public InteractClassClient()
	{
		configLog();
		/* 设置远程文件保存地址 */
		FileSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zlcp";
		File f = new File(FileSavePath);
		if (!f.exists()) f.mkdir();
		IsJoinClass = false;
		regJobTypes = new ArrayList<String>();
		/* 初始化Http请求对象 */
		requestServer = new ZLCPRequestServer(this);
		/* 初始化Tcp请求对象 */
		this.tcpClient = new ZlcpTcpClient(this);
		
		// Registration order fixes the job-type indexes, so inserting a type here renumbers every
		// type after it.
		RegisterJobType(JobType_Command);	//命令
		RegisterJobType(JobType_Heartbeet);	//心跳包
		RegisterJobType(JobType_Received);	//回执
		RegisterJobType(JobType_File);		//文件
		RegisterJobType(JobType_Material);	//资料
		RegisterJobType(JobType_Screenshot);//屏幕截图
		RegisterJobType(JobType_ScreenshotJson);
		RegisterJobType(JobType_XueAn); 	//发送学案			
		RegisterJobType(JobType_Work); 		//发送作品	
		RegisterJobType(JobType_Forum); 	//发送论坛
		RegisterJobType(JobType_ForumReply); 
		RegisterJobType(JobType_Game); 	
		RegisterJobType(JobType_Question); 		

	}

	/**
	 * Handles one broadcast. It updates the server address from the sender, then either joins the
	 * class or forwards commands, and reports a heartbeat.
	 */
	private synchronized void receiveBroadcastData(byte[] buffer)
	{
		// Datagrams of any other length are dropped without refreshing lastBroadcastTime, so they
		// do not count as network activity.
		if (buffer.length != 40) return;
		// nanoTime divided by 1,000,000 gives monotonic milliseconds. These values only mean
		// something as differences against the same clock, as the offline thread computes.
		lastBroadcastTime = System.nanoTime() / 1000000;
		ZLCPCommand cmd = new ZLCPCommand();
		cmd.fromByte(buffer);
		// Whoever sent the latest valid datagram becomes the server. A broadcast from a different
		// host switches the address for both the request calls and the TCP client.
		InetAddress ip = asyncDatagramSocketBroadcast.getRemoteAddress().getAddress();
		if (!ip.equals(serverAddress)) 
		{
			serverAddress = ip;
			tcpClient.setServerAddress(ip);
			log.info("获取服务器IP地址：" + ip.getHostAddress());
			if (InteractClassEvent != null) InteractClassEvent.OnGetTeacherAddress(serverAddress);
		}
		// Until a nonzero ID and a non-empty version are set, only the address tracking above
		// runs.
		if (IsSetClientInfo())
		{
			if (!IsJoinClass)
			{
				tcpClient.setServerAddress(serverAddress);
				// Rejoins without a login request when the broadcast carries the session from the
				// last login. The offline thread clears IsJoinClass but keeps ClassSessionID. For
				// example, a stored session 7 and a broadcast session 7 rejoin directly; a
				// broadcast session 8 goes through loginToServer.
				if (ClassSessionID > 0 && cmd.SessionID == ClassSessionID) 
				{
					IsJoinClass = true;
					startOfflineThread();
					if (InteractClassEvent != null) InteractClassEvent.OnStatusChange(1);
					System.out.println("断线后接收到组网信号重新上课");
				}else if (loginToServer()) 
				{
					IsJoinClass = true;
					startOfflineThread();
					if (InteractClassEvent != null) InteractClassEvent.OnStatusChange(1);
				}
			}else
			{
				// Once joined, only datagrams whose Flag is "dcmd" are treated as commands.
				if ("dcmd".equals(cmd.Flag)) onReceiveCommand(cmd.Command, cmd.Column, cmd.DataID, cmd.CommandID);
			}
			// Every accepted datagram fires a heartbeat once client info is set, whether or not
			// the client has joined.
			if (InteractClassEvent != null) InteractClassEvent.OnHeartbeat(cmd.Command, cmd.Column, cmd.DataID);
		}



	}

	/**
	 * Ignored unless joined. The TCP client's alive time is refreshed even for repeats, which
	 * keeps the offline thread from probing the server. A command that matches lastCommand in all
	 * four fields is dropped, so repeated broadcasts reach the listener once.
	 */
	public void onReceiveCommand(String command, String column, long dataID, int commandID)
	{
		if (!IsJoinClass) return;
		tcpClient.setLastNetwrokAlive(System.nanoTime() / 1000000);
		if (lastCommand.Command.equals(command) && lastCommand.Column.equals(column) && lastCommand.DataID == dataID && lastCommand.CommandID == commandID) return;
		lastCommand.Command = command;
		lastCommand.Column = column;
		lastCommand.DataID = dataID;
		lastCommand.CommandID = commandID;
		if (InteractClassEvent != null) InteractClassEvent.OnCommandReceived(command, column, dataID);
	}
	
	
	/**
	 * 登录到服务器
	 * @return
	 */
	private boolean loginToServer()
	{
		// Sends name, ID, version, wifi and the "A"/"N" interactive flag as the login JSON object.
		String returnString = getRequestToServer("login", "{\"user_name\":\"" + getClientName() + "\",\"user_id\":\"" + getClientID() + "\",\"client_version\":\"" + getClientVersion() + "\",\"client_wifi\":\"" + getClientWifi() + "\",\"inter_Active\":\"" + interactActive + "\"}");
		boolean ret = false;
		String session = "";
		try {
			// The reply must be JSON with "data" and "session" strings. An empty reply from a
			// failed request fails parsing here and returns false.
			JSONObject tstResult = new JSONObject(returnString);
			returnString = tstResult.getString("data");
			session = tstResult.getString("session");
		} catch (JSONException e) {
			e.printStackTrace();
			return ret;
		}
		if (returnString == null || returnString.length() == 0)
		{
			return ret;
		}else if (returnString.equals("connected"))
		{
			// "connected" and "reconnect" are both accepted. Each stores the session, which must
			// be a decimal integer string, for later rejoin matching.
			ClassSessionID = Integer.parseInt(session);
			ret = true;
		}else if (returnString.equals("reconnect")) {
			ClassSessionID = Integer.parseInt(session);
			ret = true;
		}else if (returnString.equals("refuselog"))
		{
			// "refuselog" reports LoggedUser and "noconnect" reports NoUser. Any other data value
			// returns false without an event.
			if (InteractClassEvent != null) InteractClassEvent.OnLoginFail(InteractClassEventListener.ErrorType.LoggedUser);
		}else if(returnString.equals("noconnect"))
		{
			if (InteractClassEvent != null) InteractClassEvent.OnLoginFail(InteractClassEventListener.ErrorType.NoUser);
		}

		return ret;
	}
	
	/**
	 * 停止广播服务器
	 */
	private void stopUdpBroadcastServer()
	{
		// Stops the server the socket runs on, then disconnects the socket. Clearing the field
		// lets startUdpBroadcastServer's guard open a fresh socket.
		if (asyncDatagramSocketBroadcast != null)
		{
			try {
				asyncDatagramSocketBroadcast.getServer().stop();
				asyncDatagramSocketBroadcast.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
			asyncDatagramSocketBroadcast = null;
		}
		
	}

	/**
	 * 重启服务器
	 */
	private void restartServer()
	{
		// Stops all three listeners, then starts them again in the same order. The UDP data
		// receiver is touched only if openConnect created it.
		stopUdpBroadcastServer();
		if (UdpReceiver != null) UdpReceiver.stopUdpDataServer();
		requestServer.stop();
		startUdpBroadcastServer();
		if (UdpReceiver != null) UdpReceiver.startUdpDataServer();
		requestServer.start();
		if (InteractClassEvent != null) InteractClassEvent.OnRecordLog("Background Service restart!");
		System.out.println("Background Service restart!");
	}
	

	/**
	 * 设置客户端编号
	 * @param id
	 */
	public void setClientID(long id) 
	{
		this.clientID = id;
	}

	/**
	 * 设置客户端名字
	 * @param clientName
	 */
	public void setClientName(String clientName) 
	{
		this.clientName = clientName;
	}

	/**
	 * 设置课堂文件保存地址，文件夹不存在时创建
	 * @param fileSavePath
	 */
	public void setFileSavePath(String fileSavePath) {
		// Later saves use the new path. Only the last directory level is created, and existing
		// files are left as they are.
		FileSavePath = fileSavePath;
		File f = new File(FileSavePath);
		if (!f.exists()) f.mkdir();
	}

	/**
	 * 设置上课事件监听外联类
	 * @param interactClassEvent
	 */
	public void setInteractClassEvent(InteractClassEventListener interactClassEvent) {
		InteractClassEvent = interactClassEvent;
	}

	/**
	 * 启动断线检测线程：每5秒检测一次，16秒内没有任何数据则尝试重连；每检测4次探测一次本地服务
	 */
	private void startOfflineThread()
	{
		// Allows one check thread at a time; stopOfflineThread clears the reference so a later
		// join can start a new one.
		if (networkCheckThread != null) return;
		threadStop = false;
		networkCheckThread = new Thread(new Runnable() {
			@Override
			public void run() {
				int checkNum = 0;
				while (!threadStop)
				{
					if (IsJoinClass)
					{
						// Measures idle time since the last broadcast, the last UDP data, and the
						// last TCP activity. Action is taken only when all three exceed 16,000 ms.
						// For example, a broadcast 20 s ago but TCP traffic 3 s ago causes no
						// action.
						long timeGap = System.nanoTime() / 1000000 - lastBroadcastTime;
						long timeGap1 = System.nanoTime() / 1000000 - UdpReceiver.getLastNetworkTime();
						long timeGap2 = System.nanoTime() / 1000000 - tcpClient.getLastNetworkTime();
						if (timeGap > 16 * 1000 && timeGap1 > 16 * 1000 && timeGap2 > 16 * 1000)
						{
							// A bare TCP connect probe is tried twice. Success resets the
							// broadcast time, so the next probe waits another 16 s. Failure leaves
							// the class with status 0 but keeps ClassSessionID, so a later
							// broadcast with the same session rejoins.
							boolean isOK = connectToServer();
							if (!isOK) isOK = connectToServer();
							if (isOK)
							{
								lastBroadcastTime = System.nanoTime() / 1000000;
								System.out.println("重新连接到教师端，保持在线");
							}else
							{
								IsJoinClass = false;
								if (InteractClassEvent != null) InteractClassEvent.OnStatusChange(0);
							}
						}
					}
					// Loops roughly every 5 s. Every fourth pass (about 20 s) it probes this
					// device's own request server and restarts all listeners if the probe fails.
					delay(5000);
					checkNum++;
					if (checkNum == 4) {
						if (!checkLocalServer()) restartServer();
						checkNum = 0;
					}
				}
				
			}
			
		});
		networkCheckThread.start();
	}
	
	/**
	 * The running thread notices the flag only after its current 5 s sleep.
	 */
	private void stopOfflineThread()
	{
		threadStop = true;
		networkCheckThread = null;
	}
	
	/**
	 * 启动服务器连接
	 * @return
	 */
	public boolean openConnect()
	{
		// The UDP data receiver is created once. The request server and broadcast socket are
		// started on every call, and isStarted enables setServerAddress.
		if (UdpReceiver == null) 
		{
			UdpReceiver = new zlcpUdpDataReceiver(this);
			UdpReceiver.startUdpDataServer();
		}
		requestServer.start();
		isStarted = startUdpBroadcastServer();
		return isStarted;
	}
	
	/**
	 * 停止服务器连接
	 */
	public void closeConnect()
	{
		// isStarted is cleared first so setServerAddress has no effect during shutdown. endClass
		// then stops offline checks before the listeners are closed.
		isStarted = false;
		endClass();
		stopUdpBroadcastServer();
		requestServer.stop();
		if (UdpReceiver != null) 
		{
			UdpReceiver.stopUdpDataServer();
			UdpReceiver = null;
		}
	}
	
	/**
	 * 强制退出课堂
	 */
	public void endClass()
	{
		// Resetting ClassSessionID to 0 makes the next broadcast go through loginToServer instead
		// of session matching. No status event is sent.
		stopOfflineThread();
		ClassSessionID = 0;
		IsJoinClass = false;
	}
	
	/**
	 * 获取本机IP地址
	 * @return
	 */
	public InetAddress getLocalHostIp()
	{
		// Returns the first non-loopback IPv4 address in interface enumeration order, or null if
		// there is none or enumeration fails.
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) return inetAddress;
				}
			}
		} catch (SocketException ex) {
			log.error("获取本地ip地址失败：" + ex.getMessage());
			ex.printStackTrace();
		}
		return null;
	}
	
	public void configLog()
	{
		// Writes to zlcp/zlcp.log.txt under external storage. The appender overwrites the file
		// (append is false), and a failure to create it is swallowed, leaving ap null.
		log = Logger.getLogger(InteractClassClient.class);
		PatternLayout layout = new PatternLayout("%-d{yyyy-MM-dd HH:mm:ss} [%c]-[%p] %m%n");
		FileAppender ap = null;
		try {
			String logFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zlcp/zlcp.log.txt";
			ap = new FileAppender(layout, logFile, false);
		}catch(Exception ioe) {}
		log.addAppender(ap);
		log.setLevel(Level.ALL);
		log.info("ZLCP后台服务启动");

	}

	@Override
	protected void finalize()
	{
		try {
			super.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册任务类型
	 * @param jobType
	 */
	public void RegisterJobType(String jobType)
	{
		// Duplicates are ignored so each type keeps a single, stable index.
		if (!regJobTypes.contains(jobType)) 
		{
			regJobTypes.add(jobType);
		}
	}
	
	/**
	 * 获取工作类型，根据注册编号获取到工作类型，编号默认从1自加。
	 * @param index
	 * @return
	 */
	public String getJobType(int index) throws Exception
	{
		// Indexes are 1-based: index 1 returns the first registered type, and an index above the
		// count throws a plain Exception. Indexes below 1 reach ArrayList.get with a negative
		// position, which throws IndexOutOfBoundsException.
		if (index > regJobTypes.size())
		{
			throw new Exception();
		}else return regJobTypes.get(index - 1);
	}
	/**
	 * 判断客户端数据是否设置
	 * @return
	 */
	private boolean IsSetClientInfo()
	{
		// Name and wifi are not checked; only a nonzero ID and a non-empty version count as
		// configured.
		if (clientID == 0 || clientVersion == null || "".equals(clientVersion)) return false;
		else return true;
	}
	
	/**
	 * Routes a job to the listener by its type string, passing item contents and the job's data
	 * ID. Most branches require an exact item count, and a job with the wrong count is dropped
	 * silently.
	 */
	public void dealInteractClassEvent(ZLCPJob Job)
	{
		if (Job == null) return;
		String jobType = Job.getJobType();

		if (jobType.equals(InteractClassClient.JobType_File))
		{
			// A file job needs at least one item; only the first item's content is passed on.
			if (!Job.getItemList().isEmpty()) if (InteractClassEvent != null) InteractClassEvent.OnFileReceived(Job.getItemList().get(0).getContent(), Job.getDataID());
		}
		else if (jobType.equals(InteractClassClient.JobType_Material))
		{
			if (Job.getItemList().size() == 2) if (InteractClassEvent != null) InteractClassEvent.OnMaterialReceived(Job.getItemList().get(0).getContent(), Job.getItemList().get(1).getContent(), Job.getDataID());

		}
		else if (jobType.equals(InteractClassClient.JobType_Screenshot))
		{
			if (Job.getItemList().size() == 2) if (InteractClassEvent != null) InteractClassEvent.OnScreenshotReceived(Job.getItemList().get(0).getContent(), Job.getItemList().get(1).getContent(), Job.getDataID());

		}
		else if (jobType.equals(InteractClassClient.JobType_ScreenshotJson))
		{
			if (Job.getItemList().size() == 1) if (InteractClassEvent != null) InteractClassEvent.OnScreenshotReceivedJson(Job.getItemList().get(0).getContent(), Job.getDataID());

		}
		else if (jobType.equals(InteractClassClient.JobType_XueAn)) {
			if (Job.getItemList().size() == 2) if (InteractClassEvent != null) InteractClassEvent.OnXueAnReceived(Job.getItemList().get(0).getContent(), Job.getItemList().get(1)
					.getContent(), Job.getDataID());
		}
		else if (jobType.equals(InteractClassClient.JobType_Work)) {
			if (Job.getItemList().size() == 2) if (InteractClassEvent != null) InteractClassEvent.OnWorkReceived(Job.getItemList().get(0).getContent(), Job.getItemList().get(1)
					.getContent(), Job.getDataID());
		}else if (jobType.equals(InteractClassClient.JobType_Forum)) {
			if (Job.getItemList().size() == 2) if (InteractClassEvent != null) InteractClassEvent.OnForumReceived(Job.getItemList().get(0).getContent(), Job.getItemList().get(1)
					.getContent(), Job.getDataID());
		}else if (jobType.equals(InteractClassClient.JobType_ForumReply)) {
			// For a reply, the second item is optional and defaults to "". The first item is read
			// without a size check.
			String itemC = "";
			if(Job.getItemList().size() == 2){
				itemC = Job.getItemList().get(1).getContent();
			}
			if (InteractClassEvent != null) InteractClassEvent.OnForumReplyReceived(Job.getItemList().get(0).getContent(), itemC
					, Job.getDataID());
		}else if (jobType.equals(InteractClassClient.JobType_ForumComment)) {
			if (InteractClassEvent != null) InteractClassEvent.OnForumCommentReceived(Job.getItemList().get(0).getContent(), Job.getDataID());
		}else if (jobType.equals(InteractClassClient.JobType_ForumFlower)) {
			if (InteractClassEvent != null) InteractClassEvent.OnForumFlowerReceived(Job.getItemList().get(0).getContent(), Job.getDataID());
		}
		else if(jobType.equals(InteractClassClient.JobType_Command)){
			if(InteractClassEvent != null){
					//组合命令json串格式
					try {
						// A command job carries JSON in its first item with command, column and
						// index, and index is passed as the data ID. Missing keys raise
						// JSONException, which is printed, and no event fires. This path skips the
						// lastCommand duplicate filter.
						JSONObject json = new JSONObject(Job.getItemList().get(0).getContent());
						InteractClassEvent.OnCommandReceived( json.getString("command"),json.getString("column"),json.getLong("index"));	
					} catch (JSONException e) {
						e.printStackTrace(); 
					}
					
				}
		}else if (jobType.equals(InteractClassClient.JobType_Game)) {
			if (Job.getItemList().size() == 2) if (InteractClassEvent != null) InteractClassEvent.OnGameReceived(Job.getItemList().get(0).getContent(), Job.getItemList().get(1)
					.getContent(), Job.getDataID());
		}
		else if (jobType.equals(InteractClassClient.JobType_Question)) {
			if (Job.getItemList().size() == 2) if (InteractClassEvent != null) InteractClassEvent.OnQuestionReceived(Job.getItemList().get(0).getContent(), Job.getItemList().get(1)
					.getContent(), Job.getDataID());
		}
	}
	
	/**
	 * 获取上课状态
	 * @return
	 */
	public boolean getIsJoinClass() {
		return IsJoinClass;
	}

	/**
	 * 获取教室编号
	 * @return
	 */
	public int getClassSessionID() {
		return ClassSessionID;
	}


	/**
	 * 获取客户端程序版本获
	 * @return
	 */
	public String getClientVersion() {
		return clientVersion;
	}


	/**
	 * 获取客户端名称
	 * @return
	 */
	public String getClientName() {
		return clientName;
	}


	/**
	 * 获取客户端id
	 * @return
	 */
	public long getClientID() {
		return clientID;
	}

	/**
	 * 设置客户端程序版本号
	 * @param clientVersion
	 */
	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}
	
	/**
	 * 发送数据到教室服务器，返回服务器的反馈信息，失败返回null，失败时重试一次
	 * @param itemData
	 * @param fileName
	 * @return
	 */
	public String submitDataFeedback(String itemData, String fileName)
	{
		// Retries once after 500 ms, only when the first attempt returns null. An empty-string
		// reply is a success and is not retried.
		String ret = submitDataTcp(itemData, fileName);
		if (ret == null)
		{
			delay(500);
			ret = submitDataTcp(itemData, fileName);
		}

		return ret;
	}
	
	/**
	 * 发送接送包，直接发送到教室服务器，成功返回true
	 * @param itemData
	 * @param fileName
	 * @return
	 */
	public boolean submitData(String itemData, String fileName)
	{
		// Any non-null reply counts, including the empty string from a plain acknowledgement.
		return submitDataFeedback(itemData, fileName) != null;
	}
	
	/**
	 * 普通线程睡眠
	*/
	private void delay(int ms)
	{
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses a 5 s connect timeout; callers treat null as connection failure.
	 */
	protected Socket connectTcpServer(InetAddress address, int port)
	{
		Socket socket = null;
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(address, port), 5000);
			System.out.println(" 连接TCP通道" + port + "成功");
		} catch (IOException ioe) {
			ioe.printStackTrace();
			System.err.println("连接TCP通道" + port + "错误： " + ioe.getMessage());
			return null;
		}
		return socket;
	}
	
	/**
	 * 使用TCP上传成绩和资料文件，成功返回服务器反馈信息，失败返回null
	 * @param itemData
	 * @return
	 */
	private String submitDataTcp(String itemData, String fileName)
	{
		// Sends an 88-byte header (client ID, item byte length, file length, file base name), then
		// the item bytes, then the file bytes, and finally reads the server's 4-byte reply.
		Socket socket = connectTcpServer(serverAddress, Port_SumbitPort);
		if (socket == null) return null;
		
		try {
			// A 10 s read timeout bounds the wait for the reply.
			socket.setSoTimeout(10000);
		} catch (SocketException e2) {
			e2.printStackTrace();
		}
		ZlcpDataHeader header = new ZlcpDataHeader();
		header.ClientID = getClientID();
		byte[] buffer = null, itemBuffer = null, sendBuffer = new byte[SendBufferSize]; 
		if (itemData != null && itemData.length() > 0) {
			try {
				itemBuffer = itemData.getBytes("utf-8");
				header.ItemSize = itemBuffer.length;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (fileName != null && fileName.length() > 0)
		{
			File f = new File(fileName);
			if (f.exists())
			{
				// The file length is cast to int, and only the name after the last '/' is sent.
				// For example, "/sdcard/a/b.jpg" sends "b.jpg".
				header.UnitSize = (int)f.length();
				int sepLoc = fileName.lastIndexOf("/");
				if (sepLoc != -1) header.DataString = fileName.substring(sepLoc + 1);
				else header.DataString = fileName;
			}
		}
		// Returns null when there is neither item text nor an existing file, so nothing is sent.
		if (header.ItemSize == 0 && header.UnitSize == 0) return null;
		try {
			OutputStream out = socket.getOutputStream();
			// The header must come first; the server reads ItemSize and UnitSize from it to know
			// how many bytes follow.
			out.write(header.toBytes(), 0, 88);
			if (header.ItemSize > 0)
			{
				// Items shorter than the buffer go in one write. Longer ones are split: 32,000
				// bytes with a 15,000-byte buffer go as 15,000, 15,000 and 2,000, with a 30 ms
				// pause after each chunk.
				if (header.ItemSize < SendBufferSize) out.write(itemBuffer, 0, header.ItemSize);
				else
				{
					int dataSize = SendBufferSize, dataCopySize = 0;
					do {
						if (header.ItemSize - dataCopySize < SendBufferSize) dataSize = header.ItemSize - dataCopySize;
						System.arraycopy(itemBuffer, dataCopySize, sendBuffer, 0, dataSize);
						out.write(sendBuffer, 0, dataSize);
						delay(30);
						dataCopySize += dataSize;
					} while (dataCopySize < header.ItemSize);
				}
			}
			if (header.UnitSize > 0)
			{
				FileInputStream fis = new FileInputStream(fileName);
				int dataSize = SendBufferSize, dataCopySize = 0, readSize = 0;
				do {
					// The file is sent in the same chunking with 10 ms pauses. A short read stops
					// sending, so the server then receives fewer bytes than UnitSize.
					if (header.UnitSize - dataCopySize < SendBufferSize) dataSize = header.UnitSize - dataCopySize;
					readSize = fis.read(sendBuffer, 0, dataSize);
					if (readSize == dataSize)
					{
						out.write(sendBuffer, 0, dataSize);
						delay(10);
						dataCopySize += dataSize;
					}
					else break;
				} while (dataCopySize < header.UnitSize);

				fis.close();
			}
			InputStream in = socket.getInputStream();
			int commandSize = 4;
			String msg = "";
			byte[] commandBuffer = new byte[commandSize];
			// The first byte pattern is a plain acknowledgement and yields "". The second is
			// followed by a length byte and that many UTF-8 bytes (1 to 254). Any other pattern
			// yields null.
			in.read(commandBuffer, 0, commandSize);
			if (commandBuffer[0] == 0x1 && commandBuffer[1] == 0x2 && commandBuffer[2] == 0x3 && commandBuffer[3] == 0x4) msg = "";
			else if (commandBuffer[0] == 0xb && commandBuffer[1] == 0x15 && commandBuffer[2] == 0x1f && commandBuffer[3] == 0x29) {
				int strSize = in.read();
				if (strSize > 0 && strSize < 255) {
					buffer = new byte[strSize];
					in.read(buffer, 0, strSize);
					msg = new String(buffer, "utf-8");
				}
			}else msg = null;
			// The socket is closed on both the normal and the IOException paths before returning.
			if (socket != null) try 
			{
				socket.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return msg;		
			
		} catch (IOException e) {
			e.printStackTrace();
			if (socket != null) try 
			{
				socket.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return null;
		}

	}

	/**
	 * 发送缩略图命令
	 */
	protected void requestThumbnail()
	{
		// Asks the listener for a thumbnail path and uploads it with the item text "thumbnail" if
		// the file exists. The upload result is discarded.
		if (InteractClassEvent != null) {
			String fileName = InteractClassEvent.OnGetThumbnial();
			if (fileName != null)
			{
				File f = new File(fileName);
				if (f.exists()) submitDataTcp("thumbnail", fileName);
					
			}
		}

	}

	
	/**
	 * 检测与服务器的连接
	 * @return
	 */
	private boolean connectToServer()
	{
		// Only tests whether a TCP connection to the request port opens within 2 s; nothing is
		// sent. Any IOException leaves the result false.
		Socket socket =null;  
		boolean reachable=false;  
		try {  
			socket = new Socket();  
			SocketAddress remoteAddress=new InetSocketAddress(serverAddress, Port_RequestPort);  
			socket.connect(remoteAddress, 2000);  
			reachable=socket.isConnected();   
			socket.close();  
		} catch (IOException e) {   
		}  
		return reachable; 
	}
	
	/**
	 * 发送请求，用于登录等操作
	 * @param method
	 * @param request
	 * @return
	 */
	private String getRequestToServer(String method, String request)
	{
		// Wraps the request in a method envelope ended by a blank line. Text starting with '{' is
		// embedded as a JSON object, and anything else is quoted. For example, method "logout"
		// with request "42" sends {"method":"logout","request":"42"}.
		if (request == null || request.length() == 0 || method == null || method.length() == 0) return null;
		String sendString = "";
		if (request.indexOf('{') == 0) sendString = "{\"method\":\"" + method + "\",\"request\":" + request + "}\n\n";
		else sendString = "{\"method\":\"" + method + "\",\"request\":\"" + request + "\"}\n\n";
		byte[] sendBuffer = null;
		try {
			sendBuffer = sendString.getBytes("utf-8");
		} catch (Exception ioe) {
			return null;
		}
		if (sendBuffer == null || sendBuffer.length == 0) return null;
		sendString = "";
		try {
			Socket socket = new Socket();
			// Both the read and connect timeouts are 5 s.
			socket.setSoTimeout(5000);
			SocketAddress remoteAddress=new InetSocketAddress(serverAddress, Port_RequestPort);
			socket.connect(remoteAddress, 5000);
			socket.getOutputStream().write(sendBuffer, 0, sendBuffer.length);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"));
			String nextBuffer = "";

			// Reads lines until EOF or a blank line and joins them with CRLF. On an IOException
			// the lines read so far, possibly "", are returned instead of null, and callers then
			// fail when parsing JSON.
			while(true)
			{
				nextBuffer = in.readLine();
				if (nextBuffer == null ||"".equals(nextBuffer)) break;
				if (sendString.length() > 0) sendString += "\r\n";
				sendString += nextBuffer;
			}
			socket.close();
		} catch(IOException ioe) {
			ioe.printStackTrace();
		}
		return sendString;

	}

	/**
	 * 发送普通请求
	 * @param request
	 * @return
	 */
	public String RequestServer(String request)
	{
		// Returns the reply's "data" string, or null when the reply is not JSON or lacks that key.
		if (request == null || request.length() == 0) return null;
		String ret = getRequestToServer("request", request);
		try {
			JSONObject tstResult = new JSONObject(ret);
			return tstResult.getString("data");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 发送退出命令
	 */
	public void Logout()
	{
		// Sends the logout and discards the reply. Local state such as IsJoinClass is not changed
		// here.
		getRequestToServer("logout", String.valueOf(clientID));
	}
	
	/**
	 * 探测本地服务状态
	 * @return
	 */
	private boolean checkLocalServer()
	{
		// Sends a "check" request to this device's own request port with 1 s timeouts. Only a
		// connect, write or read failure returns false. If the request cannot be encoded or the
		// local host cannot be resolved, the server is treated as healthy, so no restart happens.
		String sendString = "{\"method\":\"" + "check" + "\",\"request\":\"" + "" + "\"}\n\n";
		byte[] sendBuffer = null;
		try {
			sendBuffer = sendString.getBytes("utf-8");
		} catch (Exception ioe) {
			return true;
		}
		InetAddress address = null;
		try {
			address = InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			e.printStackTrace();
			return true;
		}
		try {
			Socket socket = new Socket();
			socket.setSoTimeout(1000);
			SocketAddress remoteAddress=new InetSocketAddress(address, Port_RequestPort);
			socket.connect(remoteAddress, 1000);
			socket.getOutputStream().write(sendBuffer, 0, sendBuffer.length);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"));
			String nextBuffer = "";
			do {
				nextBuffer = in.readLine();
				if (nextBuffer == null ||"".equals(nextBuffer)) break;
			}while (true);
			socket.close();
		} catch(IOException ioe) {
			ioe.printStackTrace();
			return false;
		}
		return true;
	}

	public int getUdpTrafficClass() {
		return udpTrafficClass;
	}

	public void setUdpTrafficClass(int udpTrafficClass) {
		this.udpTrafficClass = udpTrafficClass;
	}

	public String getClientWifi() {
		return clientWifi;
	}

	public void setClientWifi(String clientWifi) {
		this.clientWifi = clientWifi;
	}

	public int getChannel() {
		return channel;
	}

	/**
	 * The port is computed when the broadcast socket opens, so a new channel takes effect only on
	 * the next openConnect after closeConnect, or on a restartServer.
	 */
	public void setChannel(int channel) {
		this.channel = channel;
	}

	/**
	 * Each round sends {"document":name,"position":offset} plus a blank line, then reads an 8-byte
	 * header: a fixed marker int and the length of a JSON block. That JSON gives code, file_size
	 * and pack_size, and raw file bytes follow.
	 */
	public boolean downloadFile(String fileName, String filePath) {
		boolean returnString = false;
		try {
			Socket socket = null;
			socket = new Socket();
			socket.setSoTimeout(5000);
			SocketAddress remoteAddress=new InetSocketAddress(serverAddress, Port_TcpFilePort);
			socket.connect(remoteAddress, 5000);

			FileOutputStream fos = new FileOutputStream(filePath);
			
			byte[] sendBuffer = null, receBuffer = new byte[80 * 1024];
			String sendString = "";
			int readSize = 0;
			int packageNum = 0, filePostion = 0, fileSize = 0, packSize = 0;
			do {
				packageNum ++;
				sendString = "{\"document\":\""+ fileName +"\",\"position\":" + filePostion +"}\n\n";
				try {
					sendBuffer = sendString.getBytes("utf-8");
				} catch (Exception ioe) {
					return returnString;
				}
				socket.getOutputStream().write(sendBuffer, 0, sendBuffer.length);

				InputStream in = socket.getInputStream();
				readSize = in.read(receBuffer, 0, 8);
				// 文件信息包标志
				if (readSize == 8 && BitConverter.ToInt32(receBuffer, 0, 4) == 135291504)
				{
					packSize = BitConverter.ToInt32(receBuffer, 4, 4);
					// The JSON block must fit the 80 KiB receive buffer; otherwise the download
					// loop stops.
					if (packSize < 0 || packSize > receBuffer.length) break;
					readSize = in.read(receBuffer, 0, packSize);
					if (readSize == packSize)
					{
						byte[] returnBuffer = new byte[packSize];
						System.arraycopy(receBuffer, 0, returnBuffer, 0, packSize);
						String ret = null;
						try {
							ret = new String(returnBuffer, "utf-8").trim();
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						if (ret == null) break;
						JSONObject tstResult = new JSONObject(ret);
						String rt = tstResult.getString("code");
						if ("404".equals(rt)) break;
						// A "404" code ends the loop before this point. Otherwise file_size sets
						// the target, and pack_size, capped at 81,920, bounds each read.
						fileSize = Integer.parseInt(tstResult.getString("file_size"));
						packSize = Integer.parseInt(tstResult.getString("pack_size"));
						if (packSize <= 0) break;
						if (packSize > receBuffer.length) packSize = receBuffer.length;

						do {
							// Reads continue until the position reaches file_size, so one round
							// normally receives the whole file. For example, 200,000 bytes with
							// pack 81,920 are read in requests of 81,920, 81,920 and 36,160 bytes.
							// A new round starts only after a read returns nothing.
							if (fileSize - filePostion < packSize) packSize = fileSize - filePostion;
							if (packSize <= 0) break;
							readSize = in.read(receBuffer, 0, packSize);
							if (readSize <= 0) break;
							fos.write(receBuffer, 0, readSize);
							filePostion += readSize;
						} while (true && filePostion < fileSize);
					}
					else break;
				}
				else break;	
				// Stops when the file is complete or after 10 rounds, each round resuming from the
				// current position.
				if ( filePostion == fileSize || packageNum == 10) break;
			} while (true);

			// Flushes and syncs so the bytes reach storage before the file is closed.
			fos.flush();
			fos.getFD().sync();
			fos.close();
			
			socket.close();
			// Becomes true whenever the loop ends without an IOException or JSONException. This
			// includes endings on a 404, a marker mismatch or the 10-round limit.
			returnString = true;
			
		} catch(IOException ioe) {
			ioe.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return returnString;
	}

	/**
	 * 设置是否支持智能交互设备
	 * @param isActive
	 */
	public void setInteractActive(boolean isActive)
	{
		// This flag is sent as inter_Active in the login request.
		if (isActive) interactActive = "A";
		else interactActive = "N";
	}
	
	public boolean getInteractActive()
	{
		return "A".equals(interactActive);
	}
	
	/**
	 * 对交互设备编号提交到服务器
	 */
	@Deprecated
	public void submitInteractActivedToServer()
	{
		// Sends the client ID under the "interActive" method and discards the reply.
		getRequestToServer("interActive", String.valueOf(clientID));
	}
	
	/**
	 * Returns the fixed protocol version string shared by all instances.
	 */
	public String getProtocolVersion()
	{
		return ProtocolVersion;
	}
	
}
