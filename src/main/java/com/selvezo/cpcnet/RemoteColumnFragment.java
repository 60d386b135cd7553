/*
 * Shows the remote-education columns in a grid, fetched as JSON on a worker thread. onCreate
 * builds the whole view, binds ColumnItemClickListener and ColumnNoNetClickListener and starts the
 * first load. ColumnLoadTask parses into the shared columns list and posts a result code, which
 * ColumnHandler applies on the main thread. The loading flag lasts from startLoad until the
 * handler has seen a result, and the no-network listener checks it before reloading.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.selvezo.adapter.RemoteColumnAdapter;
import com.selvezo.model.Episode;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.ThreadRunner;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;

import java.util.ArrayList;
import java.util.List;

public class RemoteColumnFragment extends Fragment {

    /**
     * Filled by the parser on the worker thread and wrapped by the grid adapter. Whether it is
     * empty decides if a failure shows the error image or a toast.
     */
    List<Episode> columns;
    RemoteColumnAdapter adapter;
    GridView gridView;
    ProgressDialog2 loadingDialog;
    MessageToast messageToast;
    ImageView noNetworkImg;
    private Thread loadThread;
    private ThreadRunner threadManager;
    boolean loading;
    Activity activity;
    Handler handler = new ColumnHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views, the thread runner and the list must exist before listeners are bound and the load
        // starts, so this order is required.
        initViews(savedInstanceState);
        bindListeners();
        startLoad();
    }

    /**
     * bind listener
     */
    private void bindListeners() {
        gridView.setOnItemClickListener(new ColumnItemClickListener(this));
        noNetworkImg.setOnClickListener(new ColumnNoNetClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        if (messageToast != null) {
            messageToast.cancel();
        }
        super.onPause();
    }

    /**
     * loading is set once the task has been handed to the runner, and ColumnHandler clears it on
     * any result code.
     */
    final void startLoad() {
        loadThread = new Thread(new ColumnLoadTask());
        threadManager.execute(loadThread);
        loading = true;
    }

    void showLoadingDialog(String msg) {
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        if (!columns.isEmpty()) {
            columns.clear();
            columns = null;
        }
        threadManager.shutdown();
        super.onDestroy();
    }

    private void initViews(Bundle savedInstanceState) {
        messageToast = new MessageToast(getActivity());
        threadManager = new ThreadRunner();
        loadingDialog = new ProgressDialog2(getActivity(), R.style.CustomProgressDialog);
        // The view is inflated here in onCreate rather than in onCreateView, so the grid and image
        // exist when listeners are bound and the load starts.
        rootView = this.getLayoutInflater(savedInstanceState).inflate(R.layout.remote_column_fg, null);
        gridView =(GridView) rootView.findViewById(R.id.gridView);
        noNetworkImg = (ImageView) rootView.findViewById(R.id.noNetWorkImg);
        columns = new ArrayList<Episode>();
    }

    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView returns the same view every time. Detaching it from any former parent
        // avoids the IllegalStateException Android throws when a view that already has a parent is
        // added again.
        ViewGroup vg=(ViewGroup)rootView.getParent();
        if(vg!=null){
        	vg.removeView(rootView);
        }
        return rootView;
    }

    class ColumnLoadTask implements Runnable {
        @Override
        public void run() {
            try {
                // A network type of -1 is treated as no connection and reported as code -1. A null
                // response, or any exception during fetch or parsing, becomes -2, and only parsed
                // data yields 1.
                if (NetUtils.getNetworkType(getActivity()) == -1) {
                    handler.sendEmptyMessage(-1);
                } else {
                    String dataJson = new HttpHelper()
                            .fetchString("http://res.media.example/dywapp/remoteEducation_column/index.json");
                    if (dataJson != null) {
                        ResponseParser.parseAlbumList(dataJson, columns);
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(-2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(-2);
            }
        }
    }

}
