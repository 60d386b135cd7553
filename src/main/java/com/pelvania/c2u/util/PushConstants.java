/*
 * Holds string constants shared by the push components: intent action names for starting,
 * stopping, restarting, pausing and resuming the service, registering, sending and subscribing,
 * the extra keys those intents carry, a permission name, a local server name with its command, and
 * a download directory path. DOWNLOAD_DIR alone is not final, so it can be reassigned at runtime.
 * No logic lives here.
 */
package com.pelvania.c2u.util;

public class PushConstants {
	public static final String WHO_AM_I = "whoamI";

	public static final String ACTION_WAKEUP = "com.pelvania.c2u.intent.WAKEUP_EVENT";

	//推送服务相关
	public static final String ACTION_START_PUSH_SERVICE = "com.pelvania.c2u.intent.START_PUSH_SERVICE";
	public static final String ACTION_STOP_PUSH_SERVICE = "com.pelvania.c2u.intent.STOP_PUSH_SERVICE";
	public static final String ACTION_RESTART_PUSH_SERVICE = "com.pelvania.c2u.intent.RESTART_PUSH_SERVICE";
	public static final String ACTION_PAUSE_PUSH_SERVICE = "com.pelvania.c2u.intent.PAUSE_PUSH_SERVICE";
	public static final String ACTION_RESUME_PUSH_SERVICE = "com.pelvania.c2u.intent.RESUME_PUSH_SERVICE";
	public static final String EXTRA_PUSH_SERVICE_CAUSE = "com.pelvania.c2u.data.PUSH_SERVICE_CAUSE";

	//注册/反注册相关
	public static final String ACTION_REGISTER = "com.pelvania.c2u.intent.REGISTER";
	public static final String ACTION_UNREGISTER = "com.pelvania.c2u.intent.UNREGISTER";
	/**
	 * Unlike the full action names around them, these two hold only a trailing part starting with
	 * a dot.
	 */
	public static final String ACTION_REGISTRATION_SUFFIX = ".REGISTRATION";
	public static final String ACTION_MESSAGE_SUFFIX = ".MESSAGE";

	//发送消息相关
	public static final String ACTION_SEND_MSG = "com.pelvania.c2u.intent.SEND_MSG";
	public static final String ACTION_PUSH_STATE = "com.pelvania.c2u.intent.PUSH_STATE";
	public static final String EXTRA_MSG_ID = "msgId";

	//Extra相关
	public static final String EXTRA_APP_ID = "appId";
	public static final String EXTRA_APP = "app";
	public static final String EXTRA_MSG = "msg";
	public static final String EXTRA_CLIENT_ID = "clientId";
	public static final String EXTRA_ERROR = "error";
	public static final String EXTRA_UNREGISTERED = "unregistered";

	//订阅相关
	public static final String ACTION_SUBSCRIBE = "com.pelvania.c2u.intent.SUBSCRIBE";
	public static final String ACTION_UNSUBSCRIBE = "com.pelvania.c2u.intent.UNSUBSCRIBE";

	//权限相关
	public static final String PERMISSION_C2D_MESSAGE = "com.pelvania.c2u.permission.C2D_MESSAGE";

	//单机相关
	public static final String LOCAL_SERVER_NAME = "com.pelvania.c2u.single.local.server";
	public static final String COMMAND_SEND_MSG = "sendmsg";

	//同步相关
	public static final String EXTRA_SYNC_PARAMS = "com.pelvania.c2u.sync.SYNC_PARAMS";
	
	//本地相关
	   public static String DOWNLOAD_DIR = "/sdcard/afmobi/download/";
}
