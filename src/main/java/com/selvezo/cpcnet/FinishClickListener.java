/*
 * Click handler that ends the AboutActivity it was built with by calling its finish().
 */
package com.selvezo.cpcnet;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final AboutActivity aboutActivity;

    FinishClickListener(AboutActivity activity) {
        this.aboutActivity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.aboutActivity.finish();
    }
}
