/*
 * Robolectric tests that drive the app into its player and check playback against the content
 * server: a home video split into chapter files, a live channel's stream, and the play reports.
 * Each test reaches the player the same way, starting the intent the app asked for and following
 * it, then waits for the MediaPlayer to reach STARTED before asserting.
 */
package com.selvezo.cpcnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;

import com.selvezo.model.Video;
import com.selvezo.stub.AppRunner;
import com.selvezo.stub.MainScreen;
import com.selvezo.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CntvPlayerTest extends AppTestBase {

    /**
     * Taps the third home row, starts the intent that tap requested, follows it to the player,
     * shows the video surface and waits up to 3000 ms for playback to start.
     */
    private CntvPlayer openHomeVideo() {
        new MainScreen(launchToMain()).homeRow(2);
        AppRunner.start(AppRunner.nextStarted());
        CntvPlayer player = (CntvPlayer) AppRunner.follow(5000);
        AppRunner.showSurface(player.videoView);
        AppRunner.settle(3000, () -> player.videoView.mediaPlayer != null
                && shadowOf(player.videoView.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        return player;
    }

    private ShadowMediaPlayer media(CntvPlayer player) {
        return shadowOf(player.videoView.mediaPlayer);
    }

    @Test
    public void homeVideoPlaysItsChaptersPausesSeeksAndIsKept() {
        CntvPlayer player = openHomeVideo();
        String guid = ((Video) player.getIntent().getSerializableExtra("video")).getGuiId();
        // The video-info request must carry the video's guid as pid, and playback starts on the
        // first chapter file under that guid.
        assertTrue(server.requests.toString().contains("getHttpVideoInfo.do?1=1&pid=" + guid));
        assertEquals(ShadowMediaPlayer.State.STARTED, media(player).getState());
        assertTrue(media(player).getSourceUri().toString().endsWith(guid + "/1.mp4"));
        // The bar counts milliseconds, so 720000 is the 720 s of the whole video.
        assertEquals(720000, player.progressBar.getMax());

        // The user drags to 400 s: the second chapter (300 s to 600 s), 100 s in.
        SeekBar bar = player.progressBar;
        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        // Progress comes in as user input and the seek applies on the stop-tracking call: 400000 -
        // 300000 leaves 100000 ms into chapter two, checked within 1000 ms.
        seek.onProgressChanged(bar, 400000, true);
        seek.onStopTrackingTouch(bar);
        AppRunner.settle(3000, () -> media(player).getSourceUri().toString().endsWith("/2.mp4")
                && media(player).getState() == ShadowMediaPlayer.State.STARTED);
        assertTrue(media(player).getSourceUri().toString().endsWith(guid + "/2.mp4"));
        assertEquals(100000, player.videoView.mediaPlayer.getCurrentPosition(), 1000);

        player.findViewById(R.id.btn_play_pause).performClick();
        AppRunner.settle(500);
        assertEquals(ShadowMediaPlayer.State.PAUSED, media(player).getState());

        // Saving writes the favourite file at once, while the history file appears only after the
        // player closes.
        player.findViewById(R.id.saveBtn).performClick();
        File favourite = new File(AppConfig.videoCacheDir + "VIDE1002.xml");
        assertTrue(favourite.exists());
        AppRunner.close(player);
        assertTrue(new File(AppConfig.playHistoryDir + "VIDE1002.xml").exists());

        CollectActivity collect = (CollectActivity) AppRunner.start(
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class));
        // Both list screens fill their lists after they start, so each waits until its list is
        // non-empty before checking that the saved video comes first.
        AppRunner.settle(2000, () -> !collect.collectItems.isEmpty());
        assertEquals("VIDE1002", ((Video) collect.collectItems.get(0)).getVideoId());
        PlayHistoryActivity history = (PlayHistoryActivity) AppRunner.start(
                new Intent(RuntimeEnvironment.getApplication(), PlayHistoryActivity.class));
        AppRunner.settle(2000, () -> history.historyList != null && !history.historyList.isEmpty());
        assertNotNull(history.historyList);
        assertEquals("VIDE1002", history.historyList.get(0).getVideoId());
    }

    @Test
    public void liveCoverPlaysTheChannelsStream() {
        MainActivity main = openSection(3);
        main.findViewById(R.id.liveTotalImg).performClick();
        AppRunner.start(AppRunner.nextStarted());
        CntvPlayer player = (CntvPlayer) AppRunner.follow(5000);
        AppRunner.showSurface(player.videoView);
        AppRunner.settle(3000, () -> player.videoView.mediaPlayer != null
                && media(player).getState() == ShadowMediaPlayer.State.STARTED);
        // The live cover tap must mark the player as live, ask for the cpclive01 channel and play
        // that channel's HLS index.
        assertTrue(player.isLiveStream);
        assertTrue(server.requests.toString().contains("live.do?channel=cpclive01"));
        assertEquals("http://live.apps.example/cpclive01/index.m3u8", media(player).getSourceUri().toString());
    }

    @Test
    public void playPauseAndStopAreReportedWithThePlayedTime() {
        CntvPlayer player = openHomeVideo();
        String guid = ((Video) player.getIntent().getSerializableExtra("video")).getGuiId();
        // About 2.5 s of playing before the pause is what the played check below expects to fall
        // in [2, 10).
        AppRunner.settle(2500);
        player.findViewById(R.id.btn_play_pause).performClick();
        AppRunner.settle(500);
        AppRunner.close(player);
        AppRunner.settle(2000, () -> server.reports.size() >= 3);
        // The played time sums up in one session, from the first report to the last of the play.
        double played = 0;
        // Every report names the video's guid as vid; played takes the largest value among the
        // reports sharing the first report's pid.
        for (java.util.Map<String, String> report : server.reports) {
            assertEquals(guid, report.get("vid"));
            if (report.get("pid").equals(server.reports.get(0).get("pid"))) {
                played = Math.max(played, Double.parseDouble(report.get("played")));
            }
        }
        assertTrue(server.reports.size() >= 3);
        assertTrue(server.requests.toString().contains("GET https://stats.apps.example/vd/report?"));
        assertEquals("-1", server.reports.get(0).get("open"));
        assertEquals("0", server.reports.get(server.reports.size() - 1).get("open"));
        assertTrue("played " + played, played >= 2 && played < 10);
    }
}
