/*
 * Opens the detail screen for a tapped paper. The PhonePaper at that position in fragment.papers
 * is passed as a Serializable extra under "phonepaper".
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

//手机报详情点击事件
class PhonePaperItemClickListener implements
		AdapterView.OnItemClickListener {
	final PhonePaperFragment fragment;

	PhonePaperItemClickListener(PhonePaperFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		try {

			Intent intent = new Intent(this.fragment.getActivity(),
					com.selvezo.cpcnet.PhonePaperDetail.class);
			// PlayHistoryItemClickListener uses the same action and extra key, so the detail
			// screen receives one format from both lists.
			intent.setAction("phonePapgerFlag");

			Bundle bundle = new Bundle();
			bundle.putSerializable("phonepaper",
					(Serializable) this.fragment.papers.get(position));
			intent.putExtras(bundle);
			this.fragment.startActivity(intent);

		} catch (Exception e) {
			// An index outside papers or a failed cast lands here and is only logged.
			e.printStackTrace();
			com.selvezo.util.Logger.errorWithTag("", "手机报跳转异常------------------------------------------");
		}
	}
}
