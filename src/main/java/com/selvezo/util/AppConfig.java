/*
 * Holds only static constants: storage folders under one root on external storage, three
 * stored-file key strings, two play-type strings and the server request addresses.
 * ApkDownloadThread writes the downloaded APK into applicationDir.
 */
package com.selvezo.util;

import android.os.Environment;

/**
 * The app's folders (each ends in "/"), stored-file keys, server addresses and play types.
 */
public class AppConfig {

	/**
	 * Built once at class load from the external storage path. Every folder below is this root
	 * plus a relative part ending in a slash, so a file name can be appended directly.
	 */
	public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/cpcnet/";

	public static final String cacheDir = CACHE_PATH + "cache/";
	public static final String titleDir = CACHE_PATH + "title/";
	public static final String videoCacheDir = CACHE_PATH + "collect/video/";
	public static final String videoListCacheDir = CACHE_PATH + "collect/videolist/";
	public static final String videoBookCacheDir = CACHE_PATH + "collect/book/";
	public static final String playHistoryDir = CACHE_PATH + "history/video/";
	public static final String playBookDir = CACHE_PATH + "history/book/";
	public static final String myBgDir = CACHE_PATH + "mybg/";
	public static final String downloadBgDir = CACHE_PATH + "downloadbg/";
	public static final String localVersionDir = CACHE_PATH + "version/";
	public static final String applicationDir = CACHE_PATH + "apk/";

	public static final String applyNewBgKey = "newbg";
	public static final String applySuccessfulKey = "mybg";
	public static final String phoneNameKey = "photo";

	public static final String liveType = "live";
	public static final String selectType = "select";

	/**
	 * Addresses ending in id= or & are prefixes; callers append the id or further query
	 * parameters.
	 */
	public static final String videoListUrl = "http://203.0.113.10/?c=main&a=video_detail&id=";
	public static final String videoAlbumUrl = "http://203.0.113.10/?c=main&a=videoAlbum_detail&";
	public static final String articleListUrl = "http://203.0.113.47/?c=main&a=article_list&";
	public static final String articleUrl = "http://203.0.113.47/?c=main&a=article_show&id=";
	/**
	 * These three share one search host. hotwordsUrl is complete, and the other two expect a query
	 * appended.
	 */
	public static final String searchApiUrl = "http://search.apps.example/search?";
	public static final String hotwordsUrl = "http://search.apps.example/hotwords";
	public static final String searchUrl = "http://search.apps.example/suggest?q=";
	public static final String recommendUrl = "http://res.apps.example/app/recommend/index.json";
}
