/*
 * Retries the column load when the no-network image is tapped. The fragment's loading flag, set by
 * startLoad and cleared by ColumnHandler after any result, stops a second load from being queued
 * while one is still running.
 */
package com.selvezo.cpcnet;

import android.view.View;

class ColumnNoNetClickListener implements View.OnClickListener {
    final RemoteColumnFragment controller;

    ColumnNoNetClickListener(RemoteColumnFragment fragment) {
        this.controller = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!controller.loading) {
            controller.showLoadingDialog(controller.activity.getResources().getString(
                    R.string.updating));
            controller.startLoad();
        }
    }
}
