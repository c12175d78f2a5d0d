/*
 * Keeps one native DevSession per device and drives it from Java: connecting, retrying, opening
 * and closing video, talk, playback, download and local storage settings. Most commands are queued
 * with runTask as DevTask objects and return true at once; their outcomes come back through
 * onEventCallback and are sent to weakly held listeners on the main thread by postResult. A
 * connect attempt writes lastConnectResult from the native callback and the task polls it, so the
 * two meet under resultLock. The static init must run before any instance is built, because the
 * constructor adds itself to the static connections queue that init creates. A static network
 * receiver marks every live connection as status 11 and reconnects it.
 */
package app.device.connection;

import app.config.ServerConfig;
import app.core.device.sdk.listener.ConnectListener;
import app.device.connection.listener.StreamListener;
import app.device.connection.result.ResultFactory;
import app.device.connection.push.alarm.AlarmInfo;
import app.device.connection.stream.StreamFrame;
import app.device.connection.task.DevTask;
import app.device.connection.type.ConnType;
import app.device.connection.common.log.DevLog;
import app.device.connection.util.LogWriter;
import app.device.connection.util.ThreadUtils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obravia.platform.device.jni.DevSession;
import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DevResult.DevCmd;
import com.obravia.platform.device.result.GetAlarmResult;
import com.obravia.platform.device.result.SetLocalStoreCfgResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 基于DevSession的设备连接，网络变化时重新连接。
 */
public abstract class DeviceConnection extends app.device.connection.base.DeviceConnection
		implements DevSession.OnEventCallback, DevSession.OnStreamCallback {
	protected static int netType = -1;
	private static boolean isDebug = false;
	private static int transportProType = 0;
	protected static int connFlags = 0;
	protected static Context appContext;

	private final static int CONN_P2P_TIMEOUT = 2000;
	private String logTag = "DEV_CONN";

	/**
	 * Stores the shared settings, creates the connection registry, starts native logging and
	 * registers networkReceiver for Wi-Fi state and connectivity broadcasts; maxDevConn is not
	 * used here.
	 */
	public static void init(Context context, int maxDevConn, int TransportProType, int connFlag, int devLogLevel,
			boolean debug, int nativeLogLevel) {
		appContext = context;

		connFlags = connFlag;
		isDebug = debug;
		transportProType = TransportProType;

		// Each call replaces the queue, so connections built before a second init are no longer
		// reached by the network receiver.
		connections = new ConcurrentLinkedQueue<DeviceConnection>();

		if (DevLog.enabled) {
			logWriter = new app.device.connection.util.LogWriter(devLogLevel);
		}

		DevSession.NativeInit(nativeLogLevel);

		// 网络监听广播启动
		IntentFilter netIntentFilter = new IntentFilter();
		netIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		netIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		appContext.registerReceiver(networkReceiver, netIntentFilter);

	}

	/**
	 * 连接锁，所有连接的关闭/连接请求依次串行执行。
	 */
	private static Object connectLock = new Object();

	/**
	 * Registry of live connections, filled by the constructor and emptied by release, walked by
	 * networkReceiver.
	 */
	protected static ConcurrentLinkedQueue<DeviceConnection> connections;

	protected DevSession session;
	protected boolean isClosed;
	protected String username;
	protected String password;

	protected boolean isPushEnabled = true;

	protected int maxConnRetry = 10;
	/**
	 * Guards against a second connect task while one is waiting; volatile because the task thread
	 * clears it and callers read it.
	 */
	protected volatile boolean isConnecting;
	/**
	 * Remaining automatic retries; a fresh connect resets it to maxConnRetry, retries keep and
	 * decrement it.
	 */
	protected int connRetry = maxConnRetry;

	/**
	 * Guards lastConnectResult, which the native event thread writes and the connect task reads
	 * and clears.
	 */
	private Object resultLock = new Object();
	private ConnectResult lastConnectResult = null;

	/**
	 * Registers this instance in connections before setting its fields, so init must already have
	 * run; bInPreview becomes the initial push flag.
	 */
	public DeviceConnection(String devId, String username, String password, ConnType connType, boolean bInPreview) {
		session = new DevSession(devId, this, this);
		connections.add(this);

		logTag += devId;

		this.connType = connType;
		this.devId = devId;
		this.username = username;
		this.password = password;
		this.isPushEnabled = bInPreview;
	}

	@Override
	public void onConnect() {
	}

	@Override
	public boolean connect(int timeout) {
		return connectInternal(timeout, false);
	}

	/**
	 * Always returns true, so the return value does not report success; the outcome reaches
	 * listeners through postResult. Synchronized so that two callers cannot both see isConnecting
	 * false and queue two tasks.
	 */
	private synchronized boolean connectInternal(int timeout, boolean isRetry) {
		if (isClosed || !isAvailable) {
			return true;
		}

		if (!isDebug && (connType == ConnType.TYPE_P2P || connType == ConnType.TYPE_TCP || connType == ConnType.TYPE_P2P_TCP)) {
			return true;
		}

		// A first call starts a full budget, while a retry from postResult keeps the decremented
		// count.
		connRetry = isRetry ? connRetry : maxConnRetry;
		DevLog.info(logTag, "connect-1::START CONN::" + devId + ",isConnecting=" + isConnecting + ",connRetry=" + connRetry + ",isRetry=" + isRetry
				+ ",isPlatDevOnline=" + isPlatDevOnline);

		if (!isConnecting) {
			if (isPlatDevOnline) {
				DevLog.info(logTag, "connect-2::" + devId + ",isConnecting=" + isConnecting + ",connRetry=" + connRetry);

				// An already connected session only refills the retry budget and queues nothing.
				if (isConnected()) {
					connRetry = maxConnRetry;
					DevLog.info(logTag, "connect-3 conn success::" + devId + ",isConnecting=" + isConnecting);
					return true;
				}

				isConnecting = true;
				DevLog.info(logTag, "connect-2-1::" + devId + ",isConnecting=" + isConnecting);

				runTask(new DevTask(DevCmd.connect, connType) {
					@Override
					public void execute() {
						DevLog.info(logTag, "connect-4-doRequest-##########-CONNECT START-##########-::" + devId);

						// Only retries wait, and only when the last status was 1 or 11; with
						// connectDelay at 0 the next attempt starts at once.
						if (isRetry) {// 重试之前等待一下
							if (session.connectStatus == 1 || session.connectStatus == 11) {
								if (connectDelay > 0) {
									SystemClock.sleep(connectDelay);
								}
							}
						}

						int ret = -1;

						log("", devId + "::" + "conn will get lock");
						// connectLock makes close-then-connect of all devices run one at a time,
						// so one device's native close and open never overlap another's.
						synchronized (connectLock) {
							DevLog.info(logTag, "connect-4-1-doRequest::" + devId);
							if (connType == ConnType.TYPE_TUTK) {
								log("", devId + "::" + "TUTK conn get lock,start closeConnect");
								
								ret = session.NativeCloseConnect();
								
								synchronized (resultLock) {
									// Cleared after closing, so a callback left from the previous
									// session is not read as this attempt's outcome.
									lastConnectResult = null;
								}

								log("", devId + "::" + "TUTK,end closeConnect ret=" + ret + ",start conn");
								// Passes the id without its first eight characters, e.g.
								// "ABCDEFGH12345" becomes "12345"; an id shorter than eight
								// characters throws here.
								ret = session.NativeConnect(devId.substring(8), username, password, CONN_P2P_TIMEOUT, connFlags, connType.getValue());
								log("", devId + "::" + "TUTK,end conn,ret=" + ret);

							} else if (connType == ConnType.TYPE_P2P || connType == ConnType.TYPE_P2P_TCP) {
								log("", devId + "::" + "P2P conn get lock,start closeConnect,connType="+connType.getValue());
								session.NativeCloseConnect();

								synchronized (resultLock) {
									lastConnectResult = null;	
								}
								log("", devId + "::" + "P2P,end closeConnect ret=" + ret + ",start conn");
								// This branch passes a timeout of 0, while the other two pass
								// CONN_P2P_TIMEOUT of 2000.
								ret = session.NativeConnect(devId, username, password, 0, connFlags, connType.getValue());
								log("", devId + "::" + "P2P,end conn,ret=" + ret);
							} else if (connType == ConnType.TYPE_TCP) {
								log("", devId + "::" + "TCP conn get lock,start closeConnect");
								
								session.NativeCloseConnect();
								synchronized (resultLock) {
									lastConnectResult = null;
								}
								log("", devId + "::" + "TCP,end closeConnect ret=" + ret + ",start conn");
								ret = session.NativeConnect(devId, username, password, CONN_P2P_TIMEOUT, connFlags, connType.getValue());
								log("", devId + "::" + "TCP,end conn,ret=" + ret);
							}
							DevLog.info(logTag, "connect-4-2-::" + devId);
						}

						// A non-negative return only means the request started; the final status
						// arrives later through onEventCallback.
						if (ret >= 0) {
							// 等待native回调最终的连接结果
							boolean isWaitCallback = true;
							ConnectResult connectResult = null;
							// Polls once per second; a missing result or status 11 counts as still
							// in progress, and any other status ends the wait.
							while (isWaitCallback) {
								synchronized (resultLock) {
									connectResult = lastConnectResult;
									lastConnectResult = null;
								}
								if (connectResult != null && connectResult.getConnectStatus() != 11) {
									isWaitCallback = false;
								} else {
									SystemClock.sleep(1000);
								}
								DevLog.info(logTag, "connect-5--CONNECT WAIT result::" + devId + "::isConnecting=" + isConnecting + "::isWaitCallback="
										+ isWaitCallback + "::connectResult=" + connectResult);
							}

							// Cleared before posting so that the retry postResult may start is not
							// blocked by the isConnecting guard.
							isConnecting = false;
							postResult(connectResult);
						} else {
							isConnecting = false;
							// A failed native call is turned into a failure result with response
							// code -1 so the same retry path in postResult runs.
							postResult(ResultFactory.create(0, 1, -1, connType.getValue(), null));
						}
						log("", devId + "::" + "conn release lock,ret=" + ret);
						DevLog.info(logTag, "connect-5--CONNECT END--------------::" + devId + "::ret=" + ret);
					}
				});
			}
		}
		return true;
	}

	/**
	 * Only in debug mode, chooses a server address list from the configured server type and hands
	 * it to native with the transport type from init; otherwise it does nothing.
	 */
	public static void applyTransportConfig() {
		if (isDebug) {
			String addrs;
			DevLog.info("DEV_JNI", "TransportProtype:" + ServerConfig.getInstance().getServerType());
			if (TextUtils.equals(ServerConfig.getInstance().getServerType(), "CN_URL")) {
				addrs = "203.0.113.1:6001";
			} else if (TextUtils.equals(ServerConfig.getInstance().getServerType(), "EN_URL")) {
				addrs = "203.0.113.2:6001";
			} else if (TextUtils.equals(ServerConfig.getInstance().getServerType(), "TEST_URL_NET_CN")) {
				addrs = "p2p.cn-test.example:6001";
			} else if (TextUtils.equals(ServerConfig.getInstance().getServerType(), "TEST_URL_NET_EN")) {
				addrs = "p2p.en-test.example:6001";
			} else if (TextUtils.equals(ServerConfig.getInstance().getServerType(), "HEMU_URL")) {
				addrs = "203.0.113.3:6001";
			} else if (TextUtils.equals(ServerConfig.getInstance().getServerType(), "TRAGA_URL")) {
				addrs = "eu1.p2p.example:6001;203.0.113.4:6001;eu2.p2p.example:6001";
			} else {
				addrs = "203.0.113.5:6001";
			}
			log("", "CurServer=" + ServerConfig.getInstance().getServerType() + ",addrs=" + addrs);
			DevSession.NativeSetTransportProType(transportProType, addrs);
		}
	}

	/**
	 * Static so one receiver covers every connection; it only changes status and calls connect,
	 * and all real work goes through each connection's task queue.
	 */
	static BroadcastReceiver networkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			DevLog.debug("onReceive", "NET_ACTION::" + intent.getAction());

			if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
				Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				if (null != parcelableExtra) {
					NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
					log("", "NET_ACTION::" + intent.getAction() + "::type=" + networkInfo.getType() + "::state=" + networkInfo.getState());
					NetworkInfo.State state = networkInfo.getState();
					DevLog.debug("DEV_JNI", "NETWORK_STATE_CHANGED_ACTION:" + state);
					// Losing Wi-Fi only marks every connection as status 11 and does not
					// reconnect; a later connectivity broadcast does that.
					if (state != NetworkInfo.State.CONNECTED) {
						for (DeviceConnection c : connections) {
							c.setConnectStatus(11);
						}
					}
				}

			} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

				ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = manager.getActiveNetworkInfo();
				log("", "NET_ACTION::" + intent.getAction() + "::type=" + (networkInfo != null ? networkInfo.getType() : "null"));
				// Only Wi-Fi or mobile networks that are connected and available take this branch.
				if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable() && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
						|| networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
				)) {
					int type = networkInfo.getType(); // 0是mobile, 1是wifi
					DevLog.debug("DEV_JNI", "NET_STATUS::" + type + "::" + DevSession.severConnectStatus + "::netType=" + netType);
					log("",
							"NET_STATUS::" + type + "::" + DevSession.severConnectStatus + "::netType=" + netType);

					// Status 11 makes isConnected false, so connect(0) starts a fresh attempt with
					// a full retry budget unless one is already in progress.
					for (DeviceConnection c : connections) {
						DevLog.debug("DEV_JNI", "NET_STATUS::"+c);
						log("", "NET_STATUS::"+c);

						c.setConnectStatus(11);
						c.connect(0);
					}
				} else {
					for (DeviceConnection c : connections) {
						c.setConnectStatus(11);
						c.connect(0);
					}
				}
			}
		}
	};

	/**
	 * Runs the result on the main thread, directly when already there and through handler
	 * otherwise, so listeners and connect status are updated on a single thread. Always returns
	 * true.
	 */
	protected boolean postResult(DevResult result) {
		Runnable r = new ResultTask(result) {
			@Override
			public void run() {

				if (result.getDevCmd() == DevCmd.connect) {
					ConnectResult connectResult = (ConnectResult) result;
					DevLog.info(logTag, "connect-postResult-0::" + devId + ",status=" + connectResult.getConnectStatus() + ",type1="
							+ connectResult.getConnType() + ",type2=" + connType);
					// A success reported on a different connection type than the one now wanted
					// counts as status 1, e.g. a success on the old type after setConnType
					// switched it leaves the session unconnected and starts a retry.
					if (connectResult.getConnectStatus() == 0 && connType != connectResult.getConnType()) {
						session.connectStatus = 1;
						connectResult.setConnectStatus(1);
					} else {
						session.connectStatus = connectResult.getConnectStatus();
					}

					if (isConnected()) {
						if (connType == ConnType.TYPE_TUTK) { 
							setClientType(0, 1);
						}
					}
				}

				// Listeners that have been collected are skipped; their references stay until
				// removeConnectListener drops them.
				for (WeakReference<ConnectListener> ref : connectListeners) {
					ConnectListener listener = ref.get();
					if (listener != null) {
						listener.onDevResult(devId, result);
					}
				}

				// Every connect result that leaves the session unconnected starts another attempt
				// while the retry budget lasts.
				// The only pause between attempts is connectDelay, and only when the status is 1
				// or 11.
				if (result.getDevCmd() == DevCmd.connect && !isConnected() && connRetry > 0) { // 未连接时重试
					DevLog.info(logTag, "conn-postResult-2::LOST start RETRY::" + devId + ",isConnecting=" + isConnecting);
					connRetry--;
					// With maxConnRetry at 10 this gives at most ten automatic retries after the
					// first attempt before the chain stops.
					connectInternal(0, true);
				}
			}
		};

		if (ThreadUtils.isMainThread()) {
			r.run();
		} else {
			handler.post(r);
		}
		return true;
	}

	/**
	 * Queued, so the native call runs on the task thread in order with the other commands.
	 */
	public boolean setClientType(final int clientType, final int checkKenelVal) {
		runTask(new DevTask(DevCmd.setClientType) {
			@Override
			public void execute() {
				session.NativeSetClientType(clientType, checkKenelVal);
			}
		});
		return true;
	}

	@Override
	public void setConnectStatus(int connectStatus) {
		session.connectStatus = connectStatus;
	}

	@Override
	public boolean onEventCallback(int deviceType, int eventType, int responseCode, int connType, String jsonObject) {
		DevResult result = ResultFactory.create(deviceType, eventType, responseCode, connType, jsonObject);
		if (result == null && session != null) {
			log("", devId + "::" + "onEventCallback,NULL=" + eventType + ",retVal=" + responseCode + ",connType=" + connType + ",json=" + jsonObject);
			return false;
		}
		log("", devId + "::" + "onEventCallback,DevCmd=" + result.getDevCmd() + ",eventType=" + result.getEventType() + ",retVal="
				+ result.getResponseCode() + ",connType=" + connType);
		switch (result.getDevCmd()) {
		case connect:
			synchronized (resultLock) {
				// Connect results are only stored here and not posted; the waiting connect task
				// picks them up and posts them.
				lastConnectResult = (ConnectResult) result;
			}
			break;
		case getAlarm:
			AlarmInfo devAlarmInfo = ((GetAlarmResult) result).getDevAlarmInfo();
			// Stamps the alarm with this connection's device id before it is broadcast.
			if (devAlarmInfo != null) {
				devAlarmInfo.deviceId = devId;
			}

			DevLog.info("DEV_JNI", "JAVA PUSH devId=" + devId + ",isPushEnable=" + isPushEnabled + ",alarmInfo=" + devAlarmInfo);
			log("", "JAVA PUSH devId=" + devId + ",isPushEnable=" + isPushEnabled + ",alarmInfo=" + devAlarmInfo);
			// With push enabled and alarm data present, the alarm goes out as an explicit
			// broadcast to a fixed receiver class in this app's package; alarm results never reach
			// postResult.
			if (isPushEnabled) {
				if (devAlarmInfo != null) {
					Intent intent = new Intent();
					intent.setAction("com.zaldefen.pushmsg.action");
					intent.putExtra("EXTRA_PUSH_MSG", devAlarmInfo);
					intent.setComponent(new ComponentName(appContext.getPackageName(),
							"com.zaldefen.ulifeplus.receiver.UlifePushMsgBroadReceiver"));
					appContext.sendBroadcast(intent);
				}
			}
			return true;
		case startVideo:
			DevLog.info(logTag, "START_VIDEO_2---," + devId + "::code=" + result.getResponseCode());
			if (result.getResponseCode() != 0) {
				// Code -1029 zeroes the retry count so the startVideo loop stops and this failure
				// is posted.
				if (result.getResponseCode() == -1029) {// -1029时立即停止重试
					retryStartVideoCount = 0;
				} else {
					// Other failures are dropped while startVideo still has attempts left, so
					// listeners see only the last one; e.g. a failure at count 3 is dropped and
					// one at count 0 is posted.
					if (retryStartVideoCount > 0) {
						return true;
					}
				}
			}
			break;
		default:
			break;
		}

		return postResult(result);
	}

	@Override
	public void onStreamCallback(int streamType, byte[] data, int length) {
		StreamFrame frame = new StreamFrame();
		frame.frameType = streamType;
		frame.data = new byte[length];
		frame.length = length;
		System.arraycopy(data, 0, frame.data, 0, length);
		
		for (WeakReference<StreamListener> ref : streamListeners) {
			StreamListener listener = ref.get();
			if (listener != null)
			{
				  listener.onStreamFrame(devId, frame);
			}
		}
	}

	@Override
	public void release() {
		isClosed = true;
		isPushEnabled = false;
		connections.remove(this);
		connRetry = 0;
		retryStartVideoCount = 0;
		runTask(new DevTask(DevCmd.closeConnect) {
			@Override
			public void execute() {

				log("", devId + "::" + "RELEASE closeConnect start");
				int ret = session.NativeCloseConnect();
				session.ReleaseSession();
				log("", devId + "::" + "RELEASE closeConnect end,ret=" + ret);
			}
		});

		connectListeners.clear();
		streamListeners.clear();
		onRelease();
	}

	/**
	 * Attempts left for opening the video stream; shared by the startVideo loop, onEventCallback's
	 * filter, and stopVideo and release, which zero it to stop the loop.
	 */
	int retryStartVideoCount = 5;

	@Override
	public boolean startVideoStream(final int channel, final String savePath, final int isPreview, final int type, StreamListener listener) {
		return startVideo(channel, 2, savePath, isPreview, type, listener);
	}

	/**
	 * Listeners are held weakly so this connection does not keep them alive.
	 */
	protected ConcurrentLinkedQueue<WeakReference<ConnectListener>> connectListeners = new ConcurrentLinkedQueue<WeakReference<ConnectListener>>();
	protected ConcurrentLinkedQueue<WeakReference<StreamListener>> streamListeners = new ConcurrentLinkedQueue<WeakReference<StreamListener>>();

	@Override
	public boolean startVideo(int client, int channel, String savePath, int isPreview, int type, StreamListener listener) {
		// When not connected and nothing is starting, the count is zeroed first so the -1 failure
		// is posted instead of dropped.
		if (!isConnected() && !isStartVideo) {
			retryStartVideoCount = 0;
			onEventCallback(0, 2, -1, connType.getValue(), null);
			return true;
		}

		addStreamListener(listener);

		DevLog.info(logTag, "START_VIDEO_00---," + devId + "::isStartVideo=" + isStartVideo);

		// A start already running gets its attempts refilled to 5 and the new listener shares its
		// stream.
		if (isStartVideo) {
			retryStartVideoCount = 5;
			return true;
		}

		isStartVideo = true;
		retryStartVideoCount = 5;
		runTask(new DevTask(DevCmd.startVideo, connType) {
			@Override
			public void execute() {
				int retVal = -1;
				DevLog.info(logTag, "START_VIDEO_1---," + devId + "::retVal=" + retVal + ",retryStartVideoCount=" + retryStartVideoCount);

				// Up to five native attempts with 500 ms between failures; e.g. five failures give
				// four pauses, about 2 s, before the failure is reported.
				while (retVal != 0 && retryStartVideoCount > 0) {// 失败时重试打开视频流
					retryStartVideoCount--;

					// A disconnect mid-loop ends the attempts and reports failure.
					if (!isConnected()) {
						retryStartVideoCount = 0;
						retVal = -1;
						break;
					}

					retVal = session.NativeOpenStream(client, savePath, streamKey, channel, isPreview, type);
					DevLog.info(logTag, "START_VIDEO_2---," + devId + "::retVal=" + retVal + ",retryStartVideoCount=" + retryStartVideoCount);

					if (retVal != 0 && retryStartVideoCount > 0) {
						SystemClock.sleep(500);
						DevLog.info(logTag, "START_VIDEO_---," + devId + "::sleep()----");
					}
				}

				// Cleared before the failure report so a later startVideo call can start a new
				// loop.
				isStartVideo = false;
				DevLog.info(logTag, "START_VIDEO_3---," + devId + "::retVal=" + retVal + ",retryStartVideoCount=" + retryStartVideoCount);
				if (retVal != 0) {
					onEventCallback(0, 2, -1, connType.getValue(), null);
				}
			}
		});
		return true;
	}

	// 最后一个流监听移除后才关闭视频流
	@Override
	public boolean stopVideo(final int client, final int channel, StreamListener listener) {
		// Removing the listener also drops collected references, so the size check counts only
		// listeners still held.
		removeStreamListener(listener);
		DevLog.info("stopVideo", "stopVideo___::size=" + streamListeners.size()+"::"+listener);
		// Zeroing the count stops a startVideo loop still retrying.
		retryStartVideoCount = 0;

		if (streamListeners.size() == 0) {
			{
				runTask(new DevTask(DevCmd.stopVideo, connType) {
					@Override
					public void execute() {
						session.NativeCloseStream(client, streamKey, channel);
					}
				});
			}
		}
		return true;
	}

	@Override
	public boolean stopVideoTcp(int client, StreamListener listener) {
		// Uses fixed channel 2 for this close.
		return stopVideo(client, 2, listener);
	}

	@Override
	public boolean openStream(int client, final int type, int streamType, StreamListener listener) {
		addStreamListener(listener);
		runTask(new DevTask(DevCmd.startNvrVideo) {
			@Override
			public void execute() {
				session.NativeOpenStream(client, "ZALDEFEN", streamKey, 0, type, streamType);
			}
		});
		return true;
	}

	@Override
	public boolean stopNvrVideo(int client, StreamListener listener) {
		removeStreamListener(listener);
		runTask(new DevTask(DevCmd.stopNvrVideo) {
			@Override
			public void execute() {
				session.NativeCloseStream(client, streamKey, 0);
			}
		});
		return true;
	}

	@Override
	public boolean setStreamQuality(final int value1, final int value2) {
		runTask(new DevTask(DevCmd.setStreamQuality) {
			@Override
			public void execute() {
				session.NativeSetStreamQuailty(value1, value2);
			}
		});
		return true;
	}

	@Override
	public boolean getChannelCount() {
		runTask(new DevTask(DevCmd.getDevChnNum) {
			@Override
			public void execute() {
				session.NativeGetDevChnNum();
			}
		});
		return true;
	}

	@Override
	public int createDevChn(int port) {
		final int ret = session.NativeCreateDevChn(port);
		runTask(new DevTask(DevCmd.createDevChn) {
			@Override
			public void execute() {
				// The native return value is returned, and goes to listeners as the result code.
				DevResult result = new DevResult(0, DevCmd.createDevChn, 0, ret, null);
				postResult(result);
			}
		});
		return ret;
	}

	// begin/end 格式为 yyyyMMddHHmmss
	@Override
	public boolean getNvrRecFile(int channel, final int recType, final String begin, final String end) {
		runTask(new DevTask(DevCmd.getNvrRecFile) {
			@Override
			public void execute() {
				int year = Integer.parseInt(begin.substring(0, 4));
				int month = Integer.parseInt(begin.substring(4, 6));
				int day = Integer.parseInt(begin.substring(6, 8));
				int hour = Integer.parseInt(begin.substring(8, 10));
				int minute = Integer.parseInt(begin.substring(10, 12));
				int second = Integer.parseInt(begin.substring(12, 14));

				int year2 = Integer.parseInt(end.substring(0, 4));
				int month2 = Integer.parseInt(end.substring(4, 6));
				int day2 = Integer.parseInt(end.substring(6, 8));
				int hour2 = Integer.parseInt(end.substring(8, 10));
				int minute2 = Integer.parseInt(end.substring(10, 12));
				int second2 = Integer.parseInt(end.substring(12, 14));

				session.NativeGetNvrRecFile(channel, recType, year, month, day, hour, minute, second, year2, month2, day2, hour2, minute2, second2);
			}
		});
		return true;
	}

	@Override
	public boolean sendSpeakFile(int port, final String filePath) {
		return sendSpeakFileWithFlag(port, filePath, 0);
	}

	/**
	 * Checks the connection before queueing and again in the task, since it may drop in between;
	 * either failure is reported as event type 10 with the native code or -1.
	 */
	public boolean sendSpeakFileWithFlag(final int channel, final String filePath, final int flags) {
		if (!isConnected()) {
			onEventCallback(0, 10, -1, connType.getValue(), null);
			return true;
		}

		runTask(new DevTask(DevCmd.sendSpeakFile, connType) {
			@Override
			public void execute() {
				long retVal = -1;
				if (isConnected()) {
					retVal = session.NativeSendTalkFile(channel, filePath, flags);
				}

				if (retVal < 0) {
					onEventCallback(0, 10, (int) retVal, connType.getValue(), null);
				}
			}
		});
		return true;
	}

	@Override
	public boolean setLocalStoreCfg(final int chnNum, final int streamType, final int recFlag, final int sdGroup, final String recordKey) {
		// Failure results carry a JSON body with c_type set to recFlag and utctime 0, so listeners
		// get the same shape as a native reply.
		if (!isConnected()) {
			SetLocalStoreCfgResult.Response response = new SetLocalStoreCfgResult.Response();
			response.c_type = recFlag;
			response.utctime = 0;
			final String jsonObject = new Gson().toJson(response);
			onEventCallback(0, 135, -1, connType.getValue(), jsonObject);
			return true;
		}

		runTask(new DevTask(DevCmd.setLocalStoreCfg, connType) {
			@Override
			public void execute() {
				int retVal = -1;
				if (isConnected()) {
					retVal = session.NativeSetLocalStoreCfg(chnNum, streamType, recFlag, sdGroup, recordKey);
				}
				// Only negative native codes are reported here; other outcomes come through the
				// native callback.
				if (retVal < 0) {
					SetLocalStoreCfgResult.Response response = new SetLocalStoreCfgResult.Response();
					response.c_type = recFlag;
					response.utctime = 0;
					final String jsonObject = new Gson().toJson(response);
					onEventCallback(0, 135, retVal, connType.getValue(), jsonObject);
				}
			}
		});
		return true;
	}

	@Override
	public boolean setLocalStoreStop(final int chnNum) {
		runTask(new DevTask(DevCmd.setLocalStoreStop) {
			@Override
			public void execute() {
				session.NativeSetLocalStoreStop(chnNum);
			}
		});
		return true;
	}
	
	@Override
	public boolean sendTalkData(final int streamType, final int frameIndex, final int micType, final int sampleRate, final byte[] data,
			final int length) {
		runTask(new DevTask(DevCmd.sendTalkData) {
			@Override
			public void execute() {
				session.NativeSendTalkData(streamType, frameIndex, micType, sampleRate, data, length);
			}
		});
		return true;
	}

	/**
	 * Accepts every record command without checking.
	 */
	@Override
	public boolean acceptRecordCmd(int stream) {
		return true;
	}

	/**
	 * Accepts every stream command without checking.
	 */
	@Override
	public boolean acceptStreamCmd(int deviceType) {
		return true;
	}

	@Override
	public boolean startRecPlay(final String path, StreamListener listener) {
		// An empty or null path returns false and queues nothing; this is the only command here
		// that reports rejection through its return value.
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		addStreamListener(listener);

		runTask(new DevTask(DevCmd.startRecPlay) {
			@Override
			public void execute() {
				// The native result code is posted to listeners as the response code of a
				// startRecPlay result.
				int retVal = session.NativeRecStreamPlay(path, path.length());
				DevResult result = new DevResult(0, DevCmd.startRecPlay, 0, retVal, null);
				postResult(result);
			}
		});

		return true;
	}

	@Override
	public boolean downloadFile(final int fildId, final String remoteFileName, final String savePath) {
		runTask(new DevTask(DevCmd.download) {
			@Override
			public void execute() {
				session.NativeDownloadFile(fildId, remoteFileName, savePath);
			}
		});
		return true;
	}

	@Override
	public boolean cancelDownload(final int fildId) {
		runTask(new DevTask(DevCmd.cancelDownloadFile) {
			@Override
			public void execute() {
				session.NativeCancelDownloadFile(fildId);
			}
		});
		return true;
	}

	@Override
	public boolean stopTalk(final int process) {
		runTask(new DevTask(DevCmd.stopTalk) {
			@Override
			public void execute() {
				session.NativeStopTalk(process);
			}
		});
		return true;
	}
	
	@Override
	public boolean startTalk(int micMutex) {
		if (!isConnected()) { 
			onEventCallback(0, 9, -1, connType.getValue(), null);
			return true;
		}
		runTask(new DevTask(DevCmd.startTalk, connType) {
			@Override
			public void execute() {
				long retVal = -1;
				if (isConnected()) {
					retVal = session.NativeStartTalk(micMutex);
				}

				if (retVal < 0) {
					onEventCallback(0, 9, (int) retVal, connType.getValue(), null);
				}
			}
		});
		return true;
	}

	@Override
	public boolean recStreamCtrl(final int cmd, final int target, final int sessionFd) {
		runTask(new DevTask(DevCmd.recStreamCtrl) {
			@Override
			public void execute() {
				session.NativeRecStreamCtrl(cmd, target, sessionFd);
			}
		});
		return true;
	}

	@Override
	public boolean pauseRecvStream(final int process, boolean backgound) {
		int backs = backgound ? 1 : 0;
		session.NativePasueRecvStream(process, backs);
		return true;
	}

	@Override
	public void setPushEnabled(boolean isPush) {
		isPushEnabled = isPush;
	}

	@Override
	public void setConnType(ConnType type) {
		super.setConnType(type);
		DevLog.info(logTag, "connect-setConnType,type1=" + type + ":type2=" + connType);
		if (type != null && type != connType) {
			connType = type;
			session.connectStatus = 11;

			for (WeakReference<ConnectListener> ref : connectListeners) {
				ConnectListener listener = ref.get();
				if (listener != null) {
					listener.onDevResult(devId, new ConnectResult(0, 11, -1, connType.getValue(), null));
				}
			}

			connect(0);
		}
	}

	@Override
	public boolean isConnected() {
		return session.connectStatus == 0;
	}

	@Override
	public void addConnectListener(ConnectListener listener) {
		boolean isContain = false;
		for (WeakReference<ConnectListener> ref : connectListeners) {
			if (listener == ref.get()) {
				isContain = true;
				break;
			}
		}

		if (!isContain && listener != null) {
			connectListeners.add(new WeakReference<ConnectListener>(listener));
		}
	}

	@Override
	public void removeConnectListener(ConnectListener listener) {
		for (WeakReference<ConnectListener> ref : connectListeners) {
			ConnectListener l = ref.get();// 同时清理已回收的监听器
			if (listener == l || l == null) {
				connectListeners.remove(ref);
			}
		}
	}

	/**
	 * Same identity and null rules as addConnectListener, applied to stream listeners.
	 */
	private void addStreamListener(StreamListener listener) {
		boolean isContain = false;
		for (WeakReference<StreamListener> ref : streamListeners) {
			if (listener == ref.get()) {
				isContain = true;
				break;
			}
		}

		if (!isContain && listener != null) {
			streamListeners.add(new WeakReference<StreamListener>(listener));
		}
	}

	@Override
	public void removeStreamListener(StreamListener listener) {
		for (WeakReference<StreamListener> ref : streamListeners) {
			StreamListener l = ref.get();
			if (listener == l || l == null) {
				streamListeners.remove(ref);
			}
		}
	}
}
