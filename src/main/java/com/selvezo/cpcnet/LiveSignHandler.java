/*
 * Applies the result of a live-signal request to the fragment's cover image and, on a successful
 * retry, to playback. Codes 0 and 1 both load the first image path of liveVideo; 1 also opens
 * PlayerActivity with liveVideo. Codes -1 and -2 reset the cover. Every message clears
 * isRequesting and closes the progress dialog, so another request can start.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;

class LiveSignHandler extends Handler {
  final RemoteEducationFragment fragment;

  LiveSignHandler(RemoteEducationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0: //获取直播信号成功
        // A null or empty first path is swapped for an empty URI, and displayOptions then shows
        // its placeholder.
        if(fragment.liveVideo.getImgPath()[0] != null && !fragment.liveVideo.getImgPath()[0].equals("")){
          ImageLoader.getInstance().displayImage(fragment.liveVideo.getImgPath()[0], fragment.liveTotalImage, fragment.displayOptions);
        }else{
          ImageLoader.getInstance().displayImage("", fragment.liveTotalImage, fragment.displayOptions);
        }
        break;
      case 1:
        if(fragment.liveVideo.getImgPath()[0] != null && !fragment.liveVideo.getImgPath()[0].equals("")){
          ImageLoader.getInstance().displayImage(fragment.liveVideo.getImgPath()[0], fragment.liveTotalImage, fragment.displayOptions);
        }else{
          ImageLoader.getInstance().displayImage("", fragment.liveTotalImage, fragment.displayOptions);
        }
        Intent i = new Intent(fragment.getActivity(),
                PlayerActivity.class); // 跳转到播放页面
        i.putExtra("video", fragment.liveVideo);
        fragment.startActivity(i);
        break;
      case -1: //网络链接错误
        ImageLoader.getInstance().displayImage("", fragment.liveTotalImage, fragment.displayOptions);
        // Error tips appear only for a request the user started by tapping (the again key). A
        // failure of the silent request from onCreate only resets the cover image.
        if(fragment.requestType.equals("request_live_sign_again")){
          fragment.messageTip.show(fragment.getActivity().getResources().getString(R.string.connect_net_fail));
        }
        break;
      case -2: //请求错误
        ImageLoader.getInstance().displayImage("", fragment.liveTotalImage, fragment.displayOptions);
        if(fragment.requestType.equals("request_live_sign_again")){
          fragment.messageTip.show(fragment.getActivity().getResources().getString(R.string.livesingfail));
        }
        break;
    }
    fragment.isRequesting = false;
    fragment.dismissProgress();
  }
}
