/*
 * Shows the intro of the video the host activity is playing. onCreateView only inflates the
 * layout; once the activity exists, onActivityCreated binds the text views and fills them from the
 * CntvPlayer's current video. Each field is shown only when it is neither null nor empty,
 * otherwise its view is hidden so the layout collapses around it.
 */
package com.selvezo.cpcnet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvezo.model.Video;

public class ProgramIntroFragment extends Fragment {

    private ScrollView scrollView;
    private TextView titleView;
    private TextView episodeView;
    private TextView typeView;
    private TextView timeView;
    private TextView contentView;
    private Video program;
    private CntvPlayer player;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because it needs both getView() and the host
        // activity.
        bindViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.jianjie_zzp_fg, container, false);

    }

    private void bindViews() {
        scrollView = (ScrollView) getView().findViewById(R.id.ScrollView_zzp);
        titleView = (TextView) getView().findViewById(R.id.title_zzp);
        episodeView = (TextView) getView().findViewById(R.id.jishu_zzp);
        typeView = (TextView) getView().findViewById(R.id.type_zzp);
        timeView = (TextView) getView().findViewById(R.id.time_zzp);
        contentView = (TextView) getView().findViewById(R.id.centent_zzp);
        // The host activity must be a CntvPlayer, or this cast throws.
        player = (CntvPlayer) getActivity();
        program = player.getCurrentVideo();


        if (program.getTitle() != null && !program.getTitle().equals("")) {
            titleView.setText(program.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }
        // The episode line is hidden whatever the video holds.
        episodeView.setVisibility(View.GONE);


        if (program.getFenLei() != null && !program.getFenLei().equals("")) {
            // The value is prefixed with a label, so a category shows as the label followed by the
            // stored text.
            typeView.setText("分类：" + program.getFenLei());
        } else {
            typeView.setVisibility(View.GONE);
        }

        // An empty string hides the line just as null does, so no bare label is ever shown.
        if (program.getFdate() != null && !program.getFdate().equals("")) {
            timeView.setText("发布时间：" + program.getFdate());
        } else {
            timeView.setVisibility(View.GONE);
        }

        if (program.getBrief() != null && !program.getBrief().equals("")) {
            contentView.setText(program.getBrief());
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

}
