/*
 * Wraps one social-share controller, fetched from q.a with SHARE_TAG in every constructor, and
 * fills it with share content taken from a Video or PhonePaper. Constructors taking a SHARE_MEDIA
 * also record the target platform, which isAuthorized and the four auth methods pass on to the
 * controller. Each of those methods hands the controller a fresh listener built around this
 * helper, and the listeners read its package-private context, toast and callback fields directly.
 * AuthStateListener and ExitListener call callback, so setCallback must run before authorize or
 * unauthorize.
 */
package com.selvezo.share;

import android.content.Context;

import com.selvezo.model.PhonePaper;
import com.selvezo.model.Video;
import com.selvezo.view.MessageToast;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.b_2;
import com.umeng.socialize.controller.c;
import com.umeng.socialize.controller.q;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.WeiXinShareContent;

public class ShareHelper {
	private static final String SHARE_TAG = "com.umeng.share";

	private String wxAppId = "YOUR_WX_APP_ID";
	Context context;
	MessageToast toast;

	private com.umeng.socialize.controller.UMSocialService controller;

	private static final int MODE_WEIXIN = 0x10;

	private static final int MODE_CIRCLE = 0x11;

	public static interface ShareCallback {

		public abstract void onLogoutResult(boolean result);

		public abstract void onLoginResult(boolean result);
	}

	/**
	 * Set only by the constructors that take a SHARE_MEDIA; with the other constructors it stays
	 * null and is passed as null to the auth calls.
	 */
	private SHARE_MEDIA shareEntity;

	private PhonePaper shareInfo;

	ShareCallback callback;

	public ShareHelper(Context context) {
		this.context = context;
		this.toast = new MessageToast(context);
		
		this.controller = q.a(SHARE_TAG, b_2.SOCIAL);
	}
	
	public ShareHelper(Context context, Video video) {
		this.context = context;
		this.toast = new MessageToast(context);
		
		this.controller = q.a(SHARE_TAG, b_2.SOCIAL);
		
		shareText(video);
	}
	
	public ShareHelper(Context context, PhonePaper paper) {
		this.context = context;
		this.toast = new MessageToast(context);
		
		this.controller = q.a(SHARE_TAG, b_2.SOCIAL);
		
		shareText(paper);
	}
	
	/**
	 * type picks the content: 0 sets title, a newline and the URL as text plus the image built
	 * above; 1 builds Weixin content; 2 builds circle content; any other value sets nothing.
	 * getImgPath() must have at least one element, because index 0 is read before the switch.
	 */
	public ShareHelper(Context context, Video video, SHARE_MEDIA entity, int type) {
		this.context = context;
		this.shareEntity = entity;
		this.toast = new MessageToast(context);
		this.controller = q.a(SHARE_TAG, b_2.SOCIAL);
		UMImage image = new UMImage(context, video.getImgPath()[0]);
		switch (type) {
		case 0:
			controller.a(video.getTitle() + "\n"+ video.getUrl());
			controller.a((UMediaObject) image);
			break;
		case 1:
			shareToWeixin(video);
			break;
		case 2:
			shareToCircle(video);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Same type switch as the Video version, with paper.getImg() as the image source.
	 */
	public ShareHelper(Context context, PhonePaper paper, SHARE_MEDIA entity, int type) {
		this.context = context;
		this.shareEntity = entity;
		this.toast = new MessageToast(context);
		this.controller = q.a(SHARE_TAG, b_2.SOCIAL);
		
		UMImage image = new UMImage(context, paper.getImg());
		switch (type) {
		case 0:
			controller.a(paper.getTitle() + "\n"+ paper.getUrl());
			controller.a((UMediaObject) image);
			break;
		case 1:
			shareToWeixin(paper);
			break;
		case 2:
			shareToCircle(paper);
			break;

		default:
			break;
		}
	}

	public ShareHelper(Context context, SHARE_MEDIA entity) {
		this.context = context;
		shareEntity = entity;
		this.toast = new MessageToast(context);
		this.controller = q.a(SHARE_TAG, b_2.SOCIAL);
	}

	public void setCallback(ShareCallback callback) {
		this.callback = callback;
	}
	
	private void shareText(Video video) {
		controller.a(video.getTitle() + video.getUrl());
	}
	
	private void shareText(PhonePaper paper) {
		controller.a(paper.getTitle() + paper.getUrl());
	}

	/**
	 * Passes context, wxAppId and URL to b on controller.a(), then the title to d. It then sets a
	 * CircleShareContent holding a fresh image and the title+URL text; unlike shareToWeixin it
	 * gives the content no separate title.
	 */
	private void shareToCircle(Video video) {
		controller.a().b(this.context, wxAppId, video.getUrl()).d(video.getTitle());
		UMImage image = new UMImage(context, video.getImgPath()[0]);
		CircleShareContent content2 = new CircleShareContent(image);
		content2.e(video.getTitle() + video.getUrl());
		// 设置分享内容
		controller.a(content2);
	}
	
	private void shareToCircle(PhonePaper paper) {
		controller.a().b(this.context, wxAppId, paper.getUrl()).d(paper.getTitle());
		UMImage image = new UMImage(context, paper.getImg());
		CircleShareContent content2 = new CircleShareContent(image);
		content2.e(paper.getTitle() + paper.getUrl());
		// 设置分享内容
		controller.a(content2);
	}

	/**
	 * Mirrors shareToCircle but calls a then c on controller.a(), and also passes the title alone
	 * to the WeiXinShareContent.
	 */
	private void shareToWeixin(Video video) {
		controller.a().a(this.context, wxAppId, video.getUrl()).c(video.getTitle());
		UMImage image = new UMImage(context, video.getImgPath()[0]);
		WeiXinShareContent content = new WeiXinShareContent(image);
		content.b(video.getTitle());
		content.e(video.getTitle() + video.getUrl());
		controller.a(content);
	}
	
	private void shareToWeixin(PhonePaper paper) {
		controller.a().a(this.context, wxAppId, paper.getUrl()).c(paper.getTitle());
		UMImage image = new UMImage(context, paper.getImg());
		WeiXinShareContent content = new WeiXinShareContent(image);
		content.b(paper.getTitle());
		content.e(paper.getTitle() + paper.getUrl());
		controller.a(content);
	}
	
	

	public boolean isAuthorized() {
		return c.a(context, shareEntity);
	}

	/**
	 * Branches on the same c.a check as isAuthorized. When unauthorized, it calls a with
	 * AuthToastListener, which only shows toasts. When authorized, it calls b with
	 * PostResultListener, a different b overload from unauthorize's, which takes an ExitListener.
	 */
	public void toggleAuthorization() {

		if (!c.a(context, shareEntity)) {
			controller.a(context, shareEntity, new AuthToastListener(this));

		} else {
			controller.b(context, shareEntity, new PostResultListener(
					this));
		}
	}
	
	public void unauthorize() {
		controller.b(context, shareEntity, new ExitListener(
				this));
	}
	
	
	public void authorize() {
		controller.a(context, shareEntity, new AuthStateListener(
				this));
	}

	/**
	 * With a post listener this is the share call of toggleAuthorization's authorized branch, not
	 * unauthorize: it posts the share, never touches callback and shows a toast only when the code
	 * is not 200.
	 */
	public void unauthorizeWithReport() {
		controller.b(context, shareEntity, new PostFailListener(
				this));
	}
	
	public void openShareBoard() {
		controller.a(context);
	}
	
	public void closeShareBoard() {
		controller.b(context);
	}
	

}
