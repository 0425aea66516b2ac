/*
 * Receives a file pushed over UDP in numbered blocks, collects it in memory, reports missing
 * blocks back to the sender and finally writes the file to disk. setNewJob must create the job
 * before receiveFileName, which needs its session ID to build the target path and sizes the
 * buffer. Each datagram is copied and handed to a new thread that runs receiveFileData, which
 * writes the payload into FileBuffer at UnitID*UnitSize and marks the block in BlockStatus. The
 * sender polls getReceiveStatus for the missing block indexes. When none are missing, it saves the
 * file and signals job completion through the owner's event listener. Text items take a separate
 * path through receiveStringData, and several entry points are synchronized on this instance
 * because packet threads share the same state.
 */
package cn.pelbelor.interactclass.network.udp;

import cn.pelbelor.interactclass.network.Base64;
import cn.pelbelor.interactclass.network.BitConverter;
import cn.pelbelor.interactclass.network.InteractClassClient;
import cn.pelbelor.interactclass.network.InteractClassEventListener;
import cn.pelbelor.interactclass.network.ZLCPJob;
import cn.pelbelor.interactclass.network.ZLCPJobItem;
import cn.pelbelor.interactclass.network.ZlcpDataHeader;

import com.koushikdutta.async.AsyncDatagramSocket;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class zlcpUdpDataReceiver {

	private InteractClassClient zlcpOwner;

	public zlcpUdpDataReceiver(InteractClassClient owner) {
		zlcpOwner = owner;
	}

	static final int Port_UdpDataPort = 8012;
	private AsyncDatagramSocket asyncDatagramSocketData;
	public byte[] FileBuffer = null;
	/**
	 * Holds one entry per block, false until that block's data has been stored, and is null while
	 * no file is set up.
	 */
	Boolean[] BlockStatus;
	String CurrentFileName;
	/**
	 * Holds a millisecond timestamp of the last progress event, used to limit progress events to
	 * one per 500 ms.
	 */
	private long lastProgressSize = System.nanoTime() / 1000000;
	private long lastNetworkTime = System.nanoTime() / 1000000;
	ZLCPJob CurrentJob = null;
	ZLCPJobItem CurrentItem;
	int JobReceivedSize = 0;
	int ItemReceivedSize = 0;
	int CurrentItemSize = 0;
	/**
	 * A value of -1 means no file is set up; incoming job IDs are compared against it to decide
	 * when to rebuild the buffers.
	 */
	int currentFileJobID = -1;
	static String UDP_REPLY_NOJOB = "nojob";
	static String UDP_REPLY_RECEIVED = "received";
	static String UDP_REPLY_IOERROR = "ioerror";
	static String UDP_REPLY_FILEEXISTS = "exists";
	static String UDP_REPLY_NOUSER = "nouser";
	static String UDP_REPLY_REFUSE_LOG = "refuselog";
	static String UDP_REPLY_TOOMANY = "toomany";
	static String UDP_REPLY_RECONNECT = "reconnect";
	static String UDP_REPLY_ALLRECEIVE = "allreceive";

	static String UPD_REPLY_CONNECT = "connected";
	static String UPD_REPLY_UNKOWNERROR = "unkownerror";

	int lastReportUnitID = 0;
	/**
	 * Holds the number of blocks lost at the previous status report, used as the base for the next
	 * loss rate; 0 marks the first report.
	 */
	int loseBlockCount = 0;

	// Returns a JSON reply: an error code, or the Base64-encoded list of missing block indexes
	public synchronized String getReceiveStatus(int jobID) {
		String Error = null;
		byte[] btBuffer = null;
		if (BlockStatus == null || jobID != currentFileJobID) {
			Error = UDP_REPLY_NOJOB;
		} else {

			ArrayList<Integer> arrayList = new ArrayList<Integer>();
			int iLoseCount = 0;
			// Scanning stops once more than 5000 gaps are found, so in that case the list holds
			// 5001 indexes and the reply is TOOMANY instead of a list.
			for (int i = 0; i < BlockStatus.length; i++) {
				if (BlockStatus[i] == false) {
					arrayList.add(i);
					iLoseCount++;
					if (iLoseCount > 5000) {
						break;
					}
				}
			}
			if (iLoseCount == 0) {
				Error = UDP_REPLY_ALLRECEIVE;
				
				// With no block missing, the item counts as complete, and its size is added to
				// what the job had before; saveFile then writes the buffer to disk.
				ItemReceivedSize=CurrentItemSize;
				JobReceivedSize=CurrentJob.getJobReceiveSize()+CurrentItemSize;
				saveFile(CurrentJob.getJobID(),CurrentJob.getJobSize());

			} else if (iLoseCount > 5000) {
				Error = UDP_REPLY_TOOMANY;
				if (zlcpOwner.InteractClassEvent != null)
					zlcpOwner.InteractClassEvent.OnIOError("超过5000个数据包丢失，需要重新发送");
			} else {
				btBuffer = BitConverter.Get2ByteArray(arrayList);

				if (zlcpOwner.InteractClassEvent != null) {
					if (this.loseBlockCount == 0) {
						// On the first report, the rate is relative to all blocks, e.g. 20 lost of
						// 400 gives 5.0%.
						double lossRate = (double) iLoseCount / BlockStatus.length * 100.0;
						zlcpOwner.InteractClassEvent.OnIOError("==首次丢包率:" + String.format("%.1f%%==", lossRate));
					} else {
						// Later rates are relative to the previous lost count, e.g. 5 still
						// missing of 20 resent gives 25.0%.
						double lossRate = (double) iLoseCount / this.loseBlockCount * 100.0;
						zlcpOwner.InteractClassEvent.OnIOError("--丢包率:" + String.format("%.1f%%--", lossRate));
					}
				}
				this.loseBlockCount = arrayList.size();
			}
		}
		if (Error != null) {
			return "{\"code\":\"error\",\"message\":\"" + Error + "\"}";
		} else if (btBuffer != null) {
			return "{\"code\":\"ok\",\"data\":\"" + Base64.encode(btBuffer) + "\"}";
		} else {
			return "{\"code\":\"error\",\"message\":\"\"}";
		}
	}

	/**
	 * Not synchronized itself; it is reached from synchronized callers. The block count rounds up,
	 * e.g. itemSize 2500 with BlockSize 1024 gives 2 full blocks plus 452 bytes, so 3 entries.
	 */
	public void InitializeFile(int itemSize, int BlockSize, int jobID) {
		currentFileJobID = jobID;
		ItemReceivedSize = 0;
		JobReceivedSize = 0;

		CurrentItemSize = itemSize;
		loseBlockCount = 0;
		this.lastReportUnitID = 0;
		// Drops the previous buffer and requests a collection before allocating a new one the size
		// of the item.
		if (FileBuffer != null) {
			FileBuffer = null;
			System.gc();
		}
		FileBuffer = new byte[itemSize];
		int BlockCount = itemSize / BlockSize;
		int leftBytes = itemSize % BlockSize;
		if (leftBytes > 0) {
			BlockCount++;
		}
		BlockStatus = new Boolean[BlockCount];
		for (int i = 0; i < BlockStatus.length; i++)
			BlockStatus[i] = false;
	}

	/**
	 * Resets job, item and block tracking; FileBuffer itself is kept until the next
	 * InitializeFile.
	 */
	public synchronized void clearJobInfo() {
		CurrentJob = null;
		CurrentItem = null;
		JobReceivedSize = 0;
		ItemReceivedSize = 0;
		CurrentItemSize = 0;
		this.CurrentFileName = "";
		currentFileJobID = -1;
		this.lastReportUnitID = 0;
		BlockStatus = null;
	}

	/**
	 * Called from the socket's closed and end callbacks; stopping also clears the current job
	 * state.
	 */
	public void restartServer() {
		stopUdpDataServer();
		startUdpDataServer();
		if (zlcpOwner.InteractClassEvent != null) {
			zlcpOwner.InteractClassEvent.OnIOError("Data Receiver Restarted.");
			zlcpOwner.log.error("UDP Data Receiver Restarted.");
		}
	}

	/**
	 * Returns without writing when the job's received size already equals its size. With an empty
	 * file name, as in the network test, it only marks the job received and reports progress. It
	 * also returns without writing when the target file already exists.
	 */
	private synchronized void saveFile(int jobID, int jobSize) {
		if (CurrentJob.getJobReceiveSize() == CurrentJob.getJobSize()) {
			return;
		}
		if (CurrentFileName == null || CurrentFileName.length() == 0) {
			CurrentJob.setAllReceive();
			if (zlcpOwner.InteractClassEvent != null) {
				zlcpOwner.InteractClassEvent.OnProgressUpdate(jobID, jobSize, JobReceivedSize, CurrentItemSize, ItemReceivedSize);
			}
			return;
		}
		File file = new File(CurrentFileName);
		if (file.exists()) {
			return;
		}
		ZLCPJobItem task = CurrentJob.AddItem(ItemReceivedSize);
		task.setItemType((short) 30);
		task.setContent(CurrentFileName);
		CurrentJob.setAllReceive();
		if (zlcpOwner.InteractClassEvent != null) {
			zlcpOwner.InteractClassEvent.OnProgressUpdate(jobID, jobSize, JobReceivedSize, CurrentItemSize, ItemReceivedSize);
		}
		// The buffer is flushed and synced to the device before the owner and listener are told
		// the job is done.
		try (FileOutputStream fos = new FileOutputStream(CurrentFileName)) {
			fos.write(FileBuffer);
			fos.flush();
			fos.getFD().sync();
		} catch (IOException e) {
			e.printStackTrace();
			System.err.println("WriteFile error: " + e.getMessage());
			return; // not saved: the job is not done
		}
		zlcpOwner.dealInteractClassEvent(CurrentJob);

		if (zlcpOwner.InteractClassEvent != null) {
			zlcpOwner.InteractClassEvent.OnJobDone(CurrentJob.getJobID());
		}
	}

	/**
	 * Job state is cleared first. The socket field is then set to null so that startUdpDataServer
	 * can open a fresh one.
	 */
	public void stopUdpDataServer() {
		clearJobInfo();
		if (asyncDatagramSocketData != null) {
			try {
				asyncDatagramSocketData.getServer().stop();
				asyncDatagramSocketData.disconnect();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			asyncDatagramSocketData = null;
		}
	}

	public void startUdpDataServer() {
		// Prevents a second socket while one is already open.
		if (asyncDatagramSocketData != null) {
			return;
		}
		InetAddress addr = null;
		try {
			// Uses the IPv4 wildcard address, so datagrams arriving on any interface at
			// Port_UdpDataPort are accepted.
			addr = InetAddress.getByAddress(new byte[] { 0, 0, 0, 0 });
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		asyncDatagramSocketData = AsyncServer.getDefault().openDatagram(addr, Port_UdpDataPort, true);

		asyncDatagramSocketData.setDataCallback(new DataCallback() {

			@Override
			public void onDataAvailable(DataEmitter emitter, ByteBufferList byteBufferList) {
				setLastNetworkTime(System.nanoTime() / 1000000);
				// The bytes are copied out before the hand-off because each packet is handled on
				// its own new thread. receiveFileData is synchronized, so packets are processed
				// one at a time, but not necessarily in arrival order.
				byte[] buffer = byteBufferList.getAllByteArray();
				Thread thReceive = new Thread(new Runnable() {

					@Override
					public void run() {
						receiveFileData(buffer);
					}
				});
				thReceive.start();
			}
		});
		asyncDatagramSocketData.setClosedCallback(new CompletedCallback() {

			@Override
			public void onCompleted(Exception ex) {
				if (zlcpOwner.InteractClassEvent != null) {
					if (ex == null) {
						zlcpOwner.InteractClassEvent.OnIOError("Data Receiver Socket Closed.");
						zlcpOwner.log.error("Data Receiver Socket Closed.");
					} else {
						zlcpOwner.InteractClassEvent.OnIOError("Data Receiver Socket Closed, Error:" + ex.getMessage());
						zlcpOwner.log.error("Data Receiver Socket Closed, Error:" + ex.getMessage());
					}
				}
				restartServer();
			}
		});
		asyncDatagramSocketData.setEndCallback(new CompletedCallback() {

			@Override
			public void onCompleted(Exception ex) {
				if (zlcpOwner.InteractClassEvent != null) {
					if (ex == null) {
						zlcpOwner.InteractClassEvent.OnIOError("Data Receiver Socket End.");
						zlcpOwner.log.error("Data Receiver Socket End.");
					} else {
						zlcpOwner.InteractClassEvent.OnIOError("Data Receiver Socket End, Error:" + ex.getMessage());
						zlcpOwner.log.error("Data Receiver Socket End, Error:" + ex.getMessage());
					}
				}
				restartServer();
			}
		});
	}

	/**
	 * Builds a new job only when none exists or the ID differs, so repeating the same ID keeps the
	 * existing job and its items. If the type lookup fails, a NoRegisterJobType error is reported
	 * but the job is still created without a type. The counters are reset only when the file-level
	 * job ID differs.
	 */
	public void setNewJob(int jobType, int jobID, int jobSize, int blockSize, long dataID, String sessionID) {
		if (CurrentJob == null || CurrentJob.getJobID() != jobID) {
			CurrentJob = new ZLCPJob();
			CurrentJob.setJobID(jobID);
			CurrentJob.setJobSize(jobSize);
			CurrentJob.setBlockSize(blockSize);

			try {
				String realJobType = getJobType(jobType);
				CurrentJob.setJobType(realJobType);
			} catch (Exception e) {
				e.printStackTrace();
				if (zlcpOwner.InteractClassEvent != null) {
					zlcpOwner.InteractClassEvent.OnNetworkError(InteractClassEventListener.ErrorType.NoRegisterJobType);
				}
			}

			CurrentJob.setDataID(dataID);
			CurrentJob.setSessionID(sessionID);

			if (this.currentFileJobID != jobID) {
				JobReceivedSize = 0;
				ItemReceivedSize = 0;
			}

		}
	}

	/**
	 * jobType is a 1-based index into the owner's registered types, so 1 gives the first entry;
	 * any value above the count throws.
	 */
	public String getJobType(int jobType) throws Exception {
		if (jobType > zlcpOwner.regJobTypes.size()) {
			throw new Exception();
		}
		return zlcpOwner.regJobTypes.get(jobType - 1);

	}

	/**
	 * Requires a current job. A text item of type 20 whose trimmed content is already present is
	 * ignored. When the job's received total reaches its size, the job is handed to the owner and
	 * reported done.
	 */
	public void receiveStringData(int jobID, int length, String content) {
		if (content != null && CurrentJob.getJobID() == jobID) {
			String txtContent = content.trim();
			if (CurrentJob.containItem(txtContent, (short) 20)) {
				return;
			}
			ItemReceivedSize = length;
			JobReceivedSize += length;
			CurrentItem = CurrentJob.AddItem(length);
			CurrentItem.setItemType((short) 20);
			CurrentItem.setContent(txtContent);

			long time = System.nanoTime() / 1000000;
			if (zlcpOwner.InteractClassEvent != null && time - lastProgressSize > 500) {
				lastProgressSize = time;
				zlcpOwner.InteractClassEvent.OnProgressUpdate(CurrentJob.getJobID(), CurrentJob.getJobSize(), JobReceivedSize,
						length, length);
			}

			if (CurrentJob.getJobSize() == JobReceivedSize) {
				zlcpOwner.dealInteractClassEvent(CurrentJob);
				if (zlcpOwner.InteractClassEvent != null) {
					zlcpOwner.InteractClassEvent.OnJobDone(CurrentJob.getJobID());
				}
			}
		}
	}

	/**
	 * The name "Network Test" sets an empty file name, so saveFile stores nothing and only the
	 * block tracking is exercised. Other names are saved under FileSavePath +
	 * "/<yy-MM-dd>_<sessionID>/", e.g. "a/b/report.pdf" becomes ".../<date>_<session>/report.pdf".
	 */
	public synchronized String receiveFileName(int jobID, String fileName, int itemSize, int blockSize) {
		if (fileName != null && fileName.length() > 0) {
			fileName = fileName.trim();
			if (fileName.equals("Network Test")) {
				this.CurrentFileName = "";
				
				if (zlcpOwner.InteractClassEvent != null) {
					zlcpOwner.InteractClassEvent.OnIOError("****收到网络测试信息，长度：" + itemSize + "****");
				}
				if (currentFileJobID != jobID) {
					InitializeFile(itemSize, blockSize, jobID);
				}
				return UDP_REPLY_RECEIVED;
			}
			// keep only the last path component so the file stays in the save directory
			fileName = new File(fileName).getName();
			SimpleDateFormat sdf = new SimpleDateFormat("/yy-MM-dd");// 设置日期格式
			this.CurrentFileName = zlcpOwner.FileSavePath + sdf.format(new Date()) + "_" + CurrentJob.getSessionID();
			File createDir = new File(this.CurrentFileName);
			if (!createDir.exists()) {
				createDir.mkdirs();
			}
			this.CurrentFileName += "/" + fileName;
			File file = new File(this.CurrentFileName);

			// 找到是否上一次已经发送过同名文件
			if (file.exists() && file.length() == itemSize) {
				JobReceivedSize += itemSize;
				ItemReceivedSize = itemSize;
				ZLCPJobItem task = CurrentJob.AddItem(itemSize);
				task.setItemType((short) 30);
				task.setContent(CurrentFileName);
				if (zlcpOwner.InteractClassEvent != null) {
					zlcpOwner.InteractClassEvent.OnProgressUpdate(jobID, CurrentJob.getJobSize(), JobReceivedSize, itemSize,
							ItemReceivedSize);
				}
				if (zlcpOwner.InteractClassEvent != null) {
					zlcpOwner.InteractClassEvent.OnIOError("===秒传文件，本地已存在:" + CurrentFileName + "===");
				}
				zlcpOwner.dealInteractClassEvent(CurrentJob);
				if (zlcpOwner.InteractClassEvent != null) {
					zlcpOwner.InteractClassEvent.OnJobDone(CurrentJob.getJobID());
				}
				clearJobInfo();
				return UDP_REPLY_FILEEXISTS;
			} else if (file.exists()) {
				// 改名
				int dotIndex = this.CurrentFileName.lastIndexOf('.');
				if (dotIndex <= this.CurrentFileName.lastIndexOf('/')) {
					dotIndex = this.CurrentFileName.length();
				}
				Random rand = new Random();
				int num = rand.nextInt(100);
				this.CurrentFileName = this.CurrentFileName.substring(0, dotIndex) + "(" + num + ")"
						+ this.CurrentFileName.substring(dotIndex);
			}
			if (zlcpOwner.InteractClassEvent != null) {
				zlcpOwner.InteractClassEvent.OnIOError("===收到文件推送信息:" + this.CurrentFileName + "===");
			}
			// Buffers are rebuilt only for a new job ID, so blocks already received for the same
			// job are kept.
			if (currentFileJobID != jobID) {
				InitializeFile(itemSize, blockSize, jobID);
			}
			return UDP_REPLY_RECEIVED;
		} else {
			return UPD_REPLY_UNKOWNERROR;
		}
	}

	/**
	 * Only packets that carry the zlcpUdpData flag, are at least 15 bytes long, have data type 30,
	 * and have non-negative sizes and unit ID are stored.
	 */
	private synchronized void receiveFileData(byte[] data) {
		if (zlcpOwner.InteractClassEvent != null) {
			zlcpOwner.InteractClassEvent.OnFileDataReceive(data);
		}
		int iDataFlag = BitConverter.ToInt32(data, 0);
		if (iDataFlag == 0x7892D70 && data.length == 88) {
			ZlcpDataHeader fileHeader = new ZlcpDataHeader();
			fileHeader.fromByte(data);
			if (fileHeader.IsValid()) {
				byte itemType = fileHeader.ItemType;
			}
		} else if (iDataFlag == 0x21560B5 && data.length >= zlcpUdpData.ZLCPBlockSize) {
			zlcpUdpData UdpData = new zlcpUdpData();
			UdpData.fromByte(data);
			if (UdpData.IsValid() && UdpData.DataType == 30 && UdpData.TotalSize >= 0 && UdpData.UnitSize > 0
					&& UdpData.UnitID >= 0) {
				// A change in job ID or total size rebuilds the buffers and discards any blocks
				// received before.
				if ((currentFileJobID != UdpData.JobID || CurrentItemSize != UdpData.TotalSize)) {
					InitializeFile(UdpData.TotalSize, UdpData.UnitSize, UdpData.JobID);
				}

				int dataLength = data.length - zlcpUdpData.ZLCPBlockSize;
				// A payload longer than UnitSize is dropped; a shorter one is allowed, as for the
				// last block. For example, with UnitSize 1024, a 1039-byte packet gives a
				// 1024-byte payload that is accepted.
				if (UdpData.UnitSize >= dataLength) {
					setBlockData(UdpData.UnitID, UdpData.UnitSize, dataLength, data, zlcpUdpData.ZLCPBlockSize, UdpData.JobID,
							UdpData.TotalSize);
				}
			}
		}
	}

	public long getLastNetworkTime() {
		return lastNetworkTime;
	}

	public void setLastNetworkTime(long lastNetworkTime) {
		this.lastNetworkTime = lastNetworkTime;
	}

	public int getReceiveSize() {
		return ItemReceivedSize;
	}

	/**
	 * A block is counted only the first time it arrives, so resent duplicates do not inflate
	 * ItemReceivedSize.
	 */
	public void setBlockStatus(int UnitID, int iLength) {
		if (BlockStatus[UnitID] == false) {
			BlockStatus[UnitID] = true;
			ItemReceivedSize += iLength;
		}
	}

	/**
	 * The bounds checks use long arithmetic so that UnitID*UnitSize cannot overflow int. Each
	 * block lands at UnitID*UnitSize, e.g. unit 2 of size 1024 starts at byte 2048, which relies
	 * on every block before the last being exactly UnitSize.
	 */
	public void setBlockData(int UnitID, int UnitSize, int dataLength, byte[] data, int offset, int jobID, int totalSize) {
		// Write Data to Buffer;
		if (BlockStatus != null && UnitID >= 0 && BlockStatus.length > UnitID && FileBuffer != null && UnitSize >= 0
				&& dataLength >= 0 && offset >= 0 && (long) offset + dataLength <= data.length
				&& (long) UnitID * UnitSize + dataLength <= FileBuffer.length) {
			setBlockStatus(UnitID, dataLength);
			System.arraycopy(data, offset, FileBuffer, UnitID * UnitSize, dataLength);
			long time = System.nanoTime() / 1000000;
			if (zlcpOwner.InteractClassEvent != null && time - lastProgressSize > 500) {
				lastProgressSize = time;
				zlcpOwner.InteractClassEvent.OnProgressUpdate(jobID, totalSize, ItemReceivedSize, CurrentItemSize, ItemReceivedSize);
			}
		} else {
			if (zlcpOwner.InteractClassEvent != null) {
				zlcpOwner.InteractClassEvent.OnRecordLog("Write blockdata error, UnitID=" + UnitID + "  BlockStatus Length=" + this.BlockStatus.length);
			}
			System.err.println("Write blockdata error, UnitID=" + UnitID + "  BlockStatus Length=" + this.BlockStatus.length);
		}
	}

	/**
	 * Returns 100 when the job, the item size or the tracking state does not match; otherwise it
	 * returns the percentage of blocks still false, e.g. 3 of 60 gives 5.0.
	 */
	public double getLoseRate(int jobid, int itemsize) {
		if (BlockStatus == null || jobid != currentFileJobID || itemsize != CurrentItemSize) {
			return 100.0;
		} else {
			int iLoseCount = 0;
			for (int i = 0; i < BlockStatus.length; i++) {
				if (BlockStatus[i] == false) {
					iLoseCount++;
				}
			}
			return (double) iLoseCount / BlockStatus.length * 100.0;
		}
	}

	/**
	 * Needs BlockStatus to be set up. It returns the first maxCount missing indexes in ascending
	 * order.
	 */
	public ArrayList<Integer> getLoseBlockArray(int jobid, int maxCount) {
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i = 0; i < BlockStatus.length; i++) {
			if (BlockStatus[i] == false) {
				arrayList.add(i);
				if (arrayList.size() >= maxCount) {
					break;
				}
			}
		}
		return arrayList;
	}

}
