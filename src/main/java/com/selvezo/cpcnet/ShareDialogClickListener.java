/*
 * Handles the share dialog buttons: close dismisses the dialog, while the SMS and email buttons
 * both open the same share board for the current video. The two WeChat buttons build a ShareHelper
 * for the friend or circle platform with codes 1 and 2 and call unauthorizeWithReport. Each click
 * creates a new helper; unknown ids do nothing.
 */
package com.selvezo.cpcnet;

import android.view.View;

import com.selvezo.share.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享对话框按钮点击事件
 * 包括关闭、邮件、短信、微信、微信朋友圈等分享操作
 */
class ShareDialogClickListener implements View.OnClickListener {

    /**
     * Player whose current video and share dialog the buttons use.
     */
    final CntvPlayer player;

    ShareDialogClickListener(CntvPlayer cntvPlayer) {
        this.player = cntvPlayer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeDialogBtn:
                // 关闭分享对话框
                player.shareDialog.dismiss();
                return;

            case R.id.smsBtn:
                // 短信分享
                ShareHelper shareHelper = new ShareHelper(player, player.currentVideo);
                shareHelper.openShareBoard();
                return;

            case R.id.emailBtn:
                // 邮件分享
                ShareHelper emailShare = new ShareHelper(player, player.currentVideo);
                emailShare.openShareBoard();
                return;

            case R.id.weChatBtn:
                // 微信分享（好友）
                ShareHelper wxShare = new ShareHelper(player, player.currentVideo,
                        SHARE_MEDIA.WEIXIN, 1);
                wxShare.unauthorizeWithReport();
                return;

            case R.id.weChatFriBtn:
                // 微信朋友圈分享
                ShareHelper wxFriendShare = new ShareHelper(player, player.currentVideo,
                        SHARE_MEDIA.WEIXIN_CIRCLE, 2);
                wxFriendShare.unauthorizeWithReport();
                return;

            default:
                return;
        }
    }
}
