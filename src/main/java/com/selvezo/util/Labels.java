/*
 * Holds display strings as public static final constants in Chinese, grouped loosely by screen
 * area: schedule, favorites and content types, cover settings, settings and help entries, search
 * methods, and tab and menu names. Several constants share the same text under different names,
 * such as favorite, favoriteTab and favoriteMenu. Because each is a compile-time constant, callers
 * copy the value when they are compiled, so a changed string reaches them only after they are
 * recompiled.
 */
package com.selvezo.util;

/**
 * 用于定义label字符串
 */
public class Labels {
	public final static String todaySchedule = "今日课表";
	
	public final static String favorite = "收藏";
	public final static String video = "视频";
	public final static String videoSeries = "视频集";
	public final static String imageText = "图文";
	public final static String gallery = "图库";
	
	/**
	 * Three ways of changing the cover follow: taking a photo, picking a local image, or restoring
	 * the default.
	 */
	public final static String coverSetting = "封面设置";
	public final static String takePhotoCover = "拍照设置封面";
	public final static String localPickCover = "本地选取设置封面";
	public final static String restoreDefaultCover = "恢复默认封面";
	
	public final static String appRecommend = "应用推荐";
	
	public final static String settings = "设置";
	public final static String on = "开";
	public final static String off = "关";
	public final static String messagePush = "消息推送";
	public final static String clearCache = "清除缓存";
	public final static String checkUpdate = "检查更新";
	public final static String updatePromptDialog = "更新提示框进行更新";
	
	public final static String help = "使用帮助";
	public final static String feedback = "反馈";
	public final static String aboutUs = "关于我们";
	public final static String pushMessage = "推送消息";
	public final static String backToHome = "跳转回主界面";
	/**
	 * These three search entries repeat as inputSearch, associationSearch and hotSearch further
	 * down, with identical text.
	 */
	public final static String searchByInput = "通过输入搜索";
	public final static String searchByAssociation = "通过联想词搜索";
	public final static String searchByHot = "点击热门搜索";
	
	public final static String menu = "菜单";
	
	
	public final static String gvdCode = "GVD-200055";
	public final static String gsdCode = "GSD-200055";
	
	public final static String recommendLabel = "推荐";
	public final static String courseLibrary = "课程库";
	public final static String remoteEducation = "远程教育";
	public final static String tvColumn = "电视栏目";
	public final static String dailyCourse = "当日课程";
	public final static String remoteColumn = "远教栏目";
	public final static String favoriteTab = "收藏";
	public final static String playHistory = "播放历史";
	public final static String searchLabel = "搜索";
	public final static String inputSearch = "通过输入搜索";
	public final static String associationSearch = "通过联想词搜索";
	public final static String hotSearch = "点击热门搜索";
	public final static String pushMessageTab = "推送消息";
	public final static String searchTab = "搜索";
	
	/**
	 * From here most names pair a label with where it appears (Tab, Menu, Button, Page); their
	 * text often matches earlier constants, so changing one does not change its twin.
	 */
	public final static String menuButtonClick = "点击菜单按钮";
	public final static String recommendTab = "推荐";
	public final static String courseLibraryTab = "课程库";
	public final static String remoteEducationTab = "远程教育";
	public final static String tvColumnTab = "电视栏目";
	public final static String phoneNewspaper = "12371手机报";
	public final static String favoriteMenu = "收藏";
	public final static String playHistoryMenu = "播放历史";
	public final static String myAppCover = "我的应用封面";
	public final static String settingsMenu = "设置";
	public final static String appRecommendMenu = "应用推荐";
	public final static String menuTab = "菜单";
	public final static String searchButton = "搜索";
	public final static String recommendPage = "推荐页";
	public final static String bigImageRecommend = "大图推荐";
	public final static String listRecommend = "列表推荐";
	public final static String courseLibraryMenu = "课程库";
	public final static String category = "分类";
	public final static String remoteEducationMenu = "远程教育";
	public final static String remoteLive = "远教直播";
	public final static String remoteColumnMenu = "远教栏目";
	public final static String dailyCourseMenu = "当日课程";
	public final static String todayScheduleMenu = "今日课表";
	public final static String remoteLiveTab = "远教直播";
}
