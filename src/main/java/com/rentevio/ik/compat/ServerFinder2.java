/*
 * Finds servers on the local network over UDP. One socket sends a "hello" datagram to the query
 * port, either to the subnet broadcast address of the local interface or, if none is found, to
 * each listed IP. A ServerNotification thread reads replies on that same socket while scanAll
 * waits up to 8 seconds. Each reply is parsed as a 4-byte length header plus a message, and
 * server-info replies are passed to the listener. Closing the socket in finally is what ends the
 * receiving thread.
 */
package com.rentevio.ik.compat;

import android.util.Log;

import com.rentevio.common.utils.IOUtil;
import com.rentevio.ik.msg.MsgServerInfo;
import com.rentevio.net.msg.Msg;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Enumeration;
import java.util.List;

public class ServerFinder2 extends ServerFinder {
	/**
	 * Destination port for the probe datagrams. It is distinct from the port written into each
	 * reported ServerInfo.
	 */
	private final int queryPort;

	public ServerFinder2(int port, int queryPort) {
		super(port);
		this.queryPort = queryPort;
	}

	public ServerFinder2(int port) {
		this(port, 37372);
	}

	public ServerFinder2() {
		// Defaults: 37373 as the server port, 37372 as the query port.
		this(37373, 37372);
	}

	@Override
	protected void scanAll(List<String> ipList, String localAddress, int port, OnFindServerListener onFindServerListener) {
		DatagramSocket client = null;
		try {
			// Unbound socket, so it gets an ephemeral local port and servers reply to that port.
			client = new DatagramSocket();
			client.setSendBufferSize(64 * 1024);
			client.setReceiveBufferSize(64 * 1024);
			// The receiver starts before any probe is sent so that early replies are not missed.
			// It shares this socket.
			new ServerNotification(client, port, onFindServerListener).start();
			byte[] data = "hello".getBytes();
			DatagramPacket packet;

			// A broadcast is preferred. Unicasting every address in ipList is only the fallback
			// when no matching interface is found.
			String broadcast = getBroadcastAddress(localAddress);
			if (broadcast != null) {
				Log.d("广播地址", broadcast);
				packet = new DatagramPacket(data, data.length, InetAddress.getByName(broadcast), queryPort);
				client.send(packet);
			} else {
				for (String address : ipList) {
					packet = new DatagramPacket(data, data.length, InetAddress.getByName(address), queryPort);
					client.send(packet);
				}
			}

			// Replies are collected during this window. Polling isRuning() every 50 ms lets a stop
			// cut the 8000 ms wait short.
			long broadcastEndTime = System.currentTimeMillis() + 8000;
			while ((broadcastEndTime - System.currentTimeMillis()) > 0 && isRuning()) {
				Thread.sleep(50);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing the shared socket makes the blocked receive() throw, which ends
			// ServerNotification.
			IOUtil.close(client);
		}
	} // .end scanAll()

	/**
	 * Returns the broadcast address of the IPv4, non-loopback interface address equal to
	 * localAddress. Returns null when nothing matches, when localAddress is null, or when any
	 * exception is caught.
	 */
	private String getBroadcastAddress(String localAddress) {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			for (; interfaces.hasMoreElements(); ) {
				NetworkInterface networkInterface = interfaces.nextElement();
				for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
					InetAddress inetAddress = interfaceAddress.getAddress();
					if (inetAddress != null) {
						// A ':' in the host address marks IPv6, and those addresses are skipped.
						if (!inetAddress.isLoopbackAddress() && !inetAddress.getHostAddress().contains(":")) {
							if (localAddress != null && localAddress.equals(inetAddress.getHostAddress())) {
								return interfaceAddress.getBroadcast().getHostAddress();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static class ServerNotification extends Thread {
		private DatagramSocket serverSocket;
		private OnFindServerListener onFindServerListener;
		private int port;

		ServerNotification(DatagramSocket serverSocket, int port, OnFindServerListener onFindServerListener) {
			this.serverSocket = serverSocket;
			this.onFindServerListener = onFindServerListener;
			this.port = port;
		}

		@Override
		public void run() {
			// Room for the 4-byte length header plus a payload of up to 16384 bytes.
			byte[] data = new byte[4 + 16384];
			DatagramPacket packet = new DatagramPacket(data, data.length);
			// The length header is read in the device's native byte order.
			ByteBuffer bb = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
			for (; true; ) {
				// Restores the full buffer length, because each receive() shrinks the packet
				// length to the last datagram.
				packet.setData(data, 0, data.length);
				try {
					serverSocket.receive(packet);
				} catch (IOException e) {
					// Any IOException, including the one raised when scanAll closes the socket,
					// ends the thread.
					break;
				}
				if (packet.getLength() > 4) {
					((Buffer) bb).clear();
					bb.put(packet.getData(), 0, 4);
					((Buffer) bb).rewind();
					int length = bb.getInt();
					// The header is only range-checked. Parsing uses the datagram's real size: a
					// 104-byte datagram gives 100 payload bytes to Msg.fromBytes.
					if (length > 0 && length <= 16384) {
						MsgServerInfo msgServerInfo = null;
						try {
							Msg msg = Msg.fromBytes(packet.getData(), 4, packet.getLength() - 4);
							if (msg instanceof MsgServerInfo) {
								msgServerInfo = (MsgServerInfo) msg;
							}
						} catch (Exception e) {
							Log.e(getClass().getSimpleName(), "消息解析失败", e);
						}
						if (msgServerInfo != null && onFindServerListener != null) {
							// Unusable servers are reported only when YK.isAdmin() is false. With
							// no device YK.isAdmin() returns true, so only usable servers pass.
							if (msgServerInfo.useable || !YK.isAdmin()) {
								// The host comes from the reply's source address, and the port
								// comes from scanAll's port argument.
								ServerInfo si = new ServerInfo(packet.getAddress().getHostAddress(), port);
								si.setName(msgServerInfo.name);
								si.setPlatform(msgServerInfo.platform);
								onFindServerListener.onFindServer(si);
							}
						}
					} else {
						Log.e(getClass().getSimpleName(), "消息长度异常，" + length);
					}
				}
			}
		}// .end run()
	} // .end class ServerNotification
}
