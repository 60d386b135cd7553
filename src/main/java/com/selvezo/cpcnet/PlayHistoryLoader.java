package com.selvezo.cpcnet;

class PlayHistoryLoader implements Runnable{

	final PlayHistoryActivity activity;
	PlayHistoryLoader(PlayHistoryActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Message 0 is sent only after loadHistory returns. An exception is printed and
			// message -1 is sent.
			this.activity.loadHistory();
			this.activity.uiHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.uiHandler.sendEmptyMessage(-1);
		}
	}

}
