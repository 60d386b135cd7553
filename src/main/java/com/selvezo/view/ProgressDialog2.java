/*
 * A cancellable dialog, centred in its window, that shows the layout_progressbar layout;
 * setMessage writes text into that layout's toast TextView.
 */
package com.selvezo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.selvezo.cpcnet.R;

public class ProgressDialog2 extends Dialog {
	private TextView messageView;
	
	public ProgressDialog2(Context context) {
		super(context);
		
		initView();
	}

    public ProgressDialog2(Context context, int theme) {
        super(context, theme);
        
        initView();
    }
    
    private void initView() {
    	setContentView(R.layout.layout_progressbar);
    	
    	setCancelable(true);

		getWindow().getAttributes().gravity = Gravity.CENTER;
    }
    
    public void setMessage(String message) {
    	// The view is looked up again on each call, and if the layout has no toast view the
    	// message is dropped.
    	messageView = (TextView)findViewById(R.id.toast);
    	if (messageView != null) {
    		messageView.setText(message);
    	}
    }

}
