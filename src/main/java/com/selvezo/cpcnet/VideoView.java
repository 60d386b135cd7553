/*
 * Surface-backed video view that wraps a single MediaPlayer and exposes it to a MediaController.
 * setVideoURI stores the source, and openVideo builds a new player only once both a URI and a
 * surface holder exist, wiring its callbacks to listener objects built with this view. Two states
 * are tracked: currentState follows the player from idle through preparing, prepared, playing,
 * paused and completed, or to error, while targetState records what callers last asked for.
 * Requests made before preparation, such as start or seekTo, only update targetState or
 * seekWhenPrepared. Playback calls reach the player only after preparation and before an error.
 */
package com.selvezo.cpcnet;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.selvezo.util.Logger;

import java.io.IOException;

public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl {
    private static final String TAG = "VideoView";
    MediaPlayer.OnPreparedListener userPreparedListener;
    /**
     * Latest buffering percentage; openVideo resets it to 0 for each new player, and
     * getBufferPercentage reads it.
     */
    int currentBufferPercentage;
    MediaPlayer.OnErrorListener userErrorListener;
    int videoWidth;
    int videoHeight;
    /**
     * Position in ms asked for by seekTo while not in a playback state; setVideoURI and a seek on
     * a prepared player set it back to 0.
     */
    int seekWhenPrepared;
    /**
     * Returned unchanged by canSeekForward, canSeekBackward and canPause.
     */
    boolean canSeekForward;
    boolean canSeekBackward;
    boolean canPause;
    SizeChangeListener sizeChangeListener;
    MediaController mediaController;
    /**
     * Receives surface events for this view; openVideo needs surfaceHolder to be non-null, so a
     * URI set before the surface exists is not opened by setVideoURI.
     */
    SurfaceHolder.Callback surfaceCallback = new VideoSurfaceCallback(this);
    private Context context;
    private Uri videoUri;
    /**
     * Cached duration in ms; -1 means unknown and is set when a player opens or when the view is
     * not in a playback state.
     */
    private int duration;
    final static int STATE_ERROR = -1;
    final static int STATE_IDLE = 0;
    final static int STATE_PREPARING = 1;
    final static int STATE_PREPARED = 2;
    final static int STATE_PLAYING = 3;
    final static int STATE_PAUSED = 4;
    final static int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * They differ while preparing: start() before preparation moves only targetState to playing.
     */
    int currentState = STATE_IDLE;
    int targetState = STATE_IDLE;
    SurfaceHolder surfaceHolder = null;
    MediaPlayer mediaPlayer = null;
    MediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new VideoSizeChangeListener(this);
    MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);
    private MediaPlayer.OnErrorListener errorListener = new VideoErrorListener(this);
    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new VideoBufferingListener(this);
    MediaPlayer.OnCompletionListener userCompletionListener;
    MediaPlayer.OnInfoListener userInfoListener;
    private MediaPlayer.OnInfoListener infoListener = new VideoInfoRelay(this);
    MediaPlayer.OnBufferingUpdateListener userBufferingListener;
    int surfaceWidth;
    int surfaceHeight;

    interface SizeChangeListener {
        void onSizeChanged();
    }

    public void setMySizeChangeLinstener(SizeChangeListener l) {
        this.sizeChangeListener = l;
    }

    public VideoView(Context context) {
        super(context);
        initVideoView();
        this.context = context;
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView();
        this.context = context;
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initVideoView();
        this.context = context;
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the video size only under UNSPECIFIED; under AT_MOST and EXACTLY the
        // view takes the spec size, and the video dimensions have no effect.
        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.videoHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * AT_MOST caps the desired size, so desired 800 with spec 600 gives 600. EXACTLY forces the spec
     * size. UNSPECIFIED keeps the desired size.
     */
    public int resolveAdjustedSize(int desiredSize, int measureSpec) {
        int result = desiredSize;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case View.MeasureSpec.AT_MOST:
                result = Math.min(desiredSize, specSize);
                break;
            case View.MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * Needs existing layout params, which the view has once it is added to a parent; both sizes
     * are overwritten.
     */
    public void setLayoutSize(int w, int h) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = h;
        lp.width = w;
        setLayoutParams(lp);
    }

    private void initVideoView() {
        this.videoWidth = 0;
        this.videoHeight = 0;
        getHolder().addCallback(this.surfaceCallback);
        // The surface type used for media playback.
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        this.currentState = STATE_IDLE;
        this.targetState = STATE_IDLE;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.videoUri = uri;
        // Clears any pending seek so the new source starts at its beginning unless seekTo is
        // called again.
        this.seekWhenPrepared = 0;
        // openVideo does nothing while the surface holder is still null.
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Stops but keeps the player object; with the state at idle, playback calls ignore it until a
     * new source is opened.
     */
    public void stopPlayback() {
        Logger.infoWithTag(TAG, "------stop()---");
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
                this.currentState = STATE_IDLE;
                this.targetState = STATE_IDLE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike stopPlayback, frees the player and drops the reference, so getAudioSessionId and
     * getBufferPercentage then return 0.
     */
    public void releasePlayer() {
        Logger.infoWithTag(TAG, "------release()---");
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                this.currentState = STATE_IDLE;
                this.targetState = STATE_IDLE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops, then releases, swallowing any exception; if stop throws, the remaining steps do not
     * run.
     */
    public void releaseQuietly() {
        if (this.mediaPlayer != null) {
            try {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                this.currentState = STATE_IDLE;
                this.targetState = STATE_IDLE;
            } catch (Exception e) {
            }
        }
    }

    final void openVideo() {
        if (this.videoUri != null && this.surfaceHolder != null) {
            // ask the music service to pause before taking over audio
            Intent i = new Intent("com.android.music.musicservicecommand");
            i.putExtra("command", "pause");
            this.context.sendBroadcast(i);
            // Any previous player is reset and released first, keeping targetState so a start
            // request made before the reopen is not lost.
            releaseResources(false);
            try {
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setOnPreparedListener(this.preparedListener);
                this.mediaPlayer.setOnVideoSizeChangedListener(this.sizeChangedListener);
                // -1 makes getDuration ask the new player again once it is prepared.
                this.duration = -1;
                this.mediaPlayer.setOnCompletionListener(this.completionListener);
                this.mediaPlayer.setOnErrorListener(this.errorListener);
                this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingUpdateListener);
                this.mediaPlayer.setOnInfoListener(this.infoListener);
                this.currentBufferPercentage = 0;
                this.mediaPlayer.setDataSource(this.context, this.videoUri);
                this.mediaPlayer.setDisplay(this.surfaceHolder);
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                this.mediaPlayer.setScreenOnWhilePlaying(true);
                this.mediaPlayer.prepareAsync();
                // Playback controls stay disabled until the prepared callback moves the state on.
                this.currentState = STATE_PREPARING;
                attachMediaController();
            } catch (IOException ex) {
                Log.w(TAG, "Unable to open content: " + this.videoUri, ex);
                // With currentState at error, isInPlaybackState is false, so later playback calls
                // leave the player untouched.
                this.currentState = STATE_ERROR;
                this.targetState = STATE_ERROR;
                // The failure goes to the same error listener as a runtime error.
                this.errorListener.onError(this.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (IllegalArgumentException ex2) {
                Log.w(TAG, "Unable to open content: " + this.videoUri, ex2);
                this.currentState = STATE_ERROR;
                this.targetState = STATE_ERROR;
                this.errorListener.onError(this.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void setMediaController(MediaController controller) {
        // The old controller is hidden before the reference is replaced, so it is not left
        // showing.
        if (this.mediaController != null) {
            this.mediaController.hide();
        }
        this.mediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        if (this.mediaPlayer != null && this.mediaController != null) {
            this.mediaController.setMediaPlayer(this);
            // Anchors to the parent view when there is one, otherwise to this view.
            View anchorView = getParent() instanceof View ? (View) getParent() : this;
            this.mediaController.setAnchorView(anchorView);
            // The controller stays disabled while preparing and is enabled only in a playback
            // state.
            this.mediaController.setEnabled(isInPlaybackState());
        }
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        this.userInfoListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.userPreparedListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        this.userBufferingListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.userCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.userErrorListener = listener;
    }

    /**
     * reset and release run only when a player exists; with cleartargetstate false a requested
     * state such as playing is kept.
     */
    final void releaseResources(boolean cleartargetstate) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.currentState = STATE_IDLE;
            if (cleartargetstate) {
                this.targetState = STATE_IDLE;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches toggle the controller but return false, so the event is not consumed.
        if (isInPlaybackState() && this.mediaController != null) {
            toggleMediaController();
            return false;
        }
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        if (isInPlaybackState() && this.mediaController != null) {
            toggleMediaController();
            return false;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, volume, menu and call keys are excluded so they keep their normal handling.
        boolean isKeyCodeSupported = !(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_CALL || keyCode == KeyEvent.KEYCODE_ENDCALL);
        if (isInPlaybackState() && isKeyCodeSupported && this.mediaController != null) {
            // Both toggle between play and pause.
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (this.mediaPlayer.isPlaying()) {
                    pause();
                    this.mediaController.show();
                    return true;
                }
                start();
                this.mediaController.hide();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP && this.mediaPlayer.isPlaying()) {
                pause();
                this.mediaController.show();
            } else {
                toggleMediaController();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toggleMediaController() {
        if (this.mediaController.isShowing()) {
            this.mediaController.hide();
        } else {
            this.mediaController.show();
        }
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public void start() {
        // Before preparation only targetState changes, recording the request.
        if (isInPlaybackState()) {
            this.mediaPlayer.start();
            this.currentState = STATE_PLAYING;
        }
        this.targetState = STATE_PLAYING;
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public void pause() {
        // The player must be actively playing; otherwise only targetState changes.
        if (isInPlaybackState() && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.currentState = STATE_PAUSED;
        }
        this.targetState = STATE_PAUSED;
    }

    public int getVideoWidth() {
        return this.videoWidth;
    }

    public int getVideoHeight() {
        return this.videoHeight;
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public int getDuration() {
        // Outside a playback state it returns -1 and resets the cache. A positive cached value is
        // reused; a result of 0 or less is queried again on the next call.
        if (!isInPlaybackState()) {
            this.duration = -1;
            return this.duration;
        } else if (this.duration > 0) {
            return this.duration;
        } else {
            this.duration = this.mediaPlayer.getDuration();
            return this.duration;
        }
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public int getCurrentPosition() {
        // Returns 0 before preparation or when the player throws.
        if (isInPlaybackState()) {
            try {
                return this.mediaPlayer.getCurrentPosition();
            } catch (Exception e) {
            }
        }
        return 0;
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public void seekTo(int msec) {
        try {
            // Example: seekTo(30000) while preparing stores 30000 in seekWhenPrepared instead of
            // seeking; on a prepared player it seeks at once and clears the stored value.
            if (isInPlaybackState()) {
                this.mediaPlayer.seekTo(msec);
                this.seekWhenPrepared = 0;
            } else {
                this.seekWhenPrepared = msec;
            }
        } catch (Exception e) {
        }
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public boolean isPlaying() {
        return isInPlaybackState() && this.mediaPlayer.isPlaying();
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public int getBufferPercentage() {
        try {
            // Reports the last buffering percentage while a player exists, and 0 after release.
            if (this.mediaPlayer != null) {
                return this.currentBufferPercentage;
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private boolean isInPlaybackState() {
        // True only with a player and a state of prepared, playing, paused or completed; false for
        // error, idle and preparing.
        return !(this.mediaPlayer == null || this.currentState == STATE_ERROR || this.currentState == STATE_IDLE || this.currentState == STATE_PREPARING);
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public boolean canPause() {
        return this.canPause;
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public boolean canSeekBackward() {
        return this.canSeekBackward;
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public boolean canSeekForward() {
        return this.canSeekForward;
    }

    @Override
    public int getAudioSessionId() {
        // Returns 0 when no player exists.
        return this.mediaPlayer != null ? this.mediaPlayer.getAudioSessionId() : 0;
    }
}
