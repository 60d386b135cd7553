/*
 * Applies fetch results on the main thread. Code 1 shows papers through a new adapter, while -1
 * and -2 show a failure image if the list is empty or a toast otherwise. Every message, including
 * an unknown code, clears loading and dismisses the progress dialog.
 */
package com.selvezo.cpcnet;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class PhonePaperHandler2 extends Handler{

	final PhonePaperFragment fragment;
	PhonePaperHandler2(PhonePaperFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		default:
			break;
		case 1:
			// isShown is true only when the image and all its ancestors are visible. The bitmap
			// recycled below is the image's background, not the drawable set by setImageResource.
			if(fragment.noNetImage.isShown()){
				fragment.noNetImage.setVisibility(View.GONE);
				BitmapDrawable db = (BitmapDrawable) fragment.noNetImage.getBackground();
				if (db != null) {
					Bitmap bitmap = db.getBitmap();
					if (!bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}

			// A new adapter over the current list is set on every success, so an empty result
			// shows an empty list.
			fragment.adapter = new com.selvezo.adapter.PhonePaperAdapter(fragment.getActivity(), fragment.papers);
			fragment.listView.setAdapter(fragment.adapter);
			break;
		case -1:
			// A list already on screen stays there after a failure; only the toast reports it.
			if(fragment.papers.isEmpty()){
				fragment.noNetImage.setVisibility(View.VISIBLE);
				fragment.noNetImage.setImageResource(R.drawable.wuwangluo);
			}else{
				fragment.toast.show(this.fragment.getActivity().getResources().getString(R.string.connect_net_fail));
			}
			break;
		case -2:
			if(fragment.papers.isEmpty()){
				fragment.noNetImage.setVisibility(View.VISIBLE);
				fragment.noNetImage.setImageResource(R.drawable.yemianjiazaishibai);
			}else{ 
				fragment.toast.show(this.fragment.getActivity().getResources().getString(R.string.load_fail));
			}

			break;
		}
		//结束加载
		fragment.loading = false;		
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.dismiss();
		}
	}

}
