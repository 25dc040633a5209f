/*
 * Plays a video from a URI into a TextureView inside this RelativeLayout and shows an inflated
 * spinner until the player is prepared. On its first call, start adds the TextureView and creates
 * the MediaPlayer, then sets the data source once the surface becomes available. On later calls it
 * recreates the player and sets the source at once. The data source is set on a background thread
 * followed by prepareAsync. onPrepared then fits the TextureView to the video's aspect ratio,
 * applies the mute and audio-focus options, hides the spinner, calls the caller's listener and
 * attaches the surface. mCurrentState tracks the player lifecycle and gates play, pause, seek and
 * the getters. Preparing does not start playback, so play() or the caller's prepared listener has
 * to start it.
 */
package com.fenvonia.modulecourse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenvonia.modulecourse.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频播放，根据网络视频
 */
public class SimpleVideoView extends RelativeLayout {

    private MediaPlayer mediaPlayer;

    /**
     * isInPlaybackState treats ERROR, IDLE and PREPARING as states where the player must not be
     * driven, and all others as usable.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * These defaults apply to the one-argument constructor. The attribute constructor overrides
     * them from XML.
     */
    private boolean loop = false;
    private boolean stopSystemAudio = false;
    private boolean muted = false;

    private VideoPlaybackErrorTracker errorTracker;

    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    private TextureView textureView;
    private Surface surface;
    private boolean showSpinner = true;
    private LinearLayout progressBar;
    private Uri videoUri = null;
    /**
     * Written on the main thread and also on the thread that sets the data source.
     */
    private int mCurrentState = STATE_IDLE;

    public SimpleVideoView(Context context) {
        super(context);
        init();
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray must be recycled after the values are read, which is why they are copied
        // into fields first.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleVideoView, 0, 0);
        loop = a.getBoolean(R.styleable.SimpleVideoView_loop, false);
        stopSystemAudio = a.getBoolean(R.styleable.SimpleVideoView_stopSystemAudio, false);
        muted = a.getBoolean(R.styleable.SimpleVideoView_muted, false);
        showSpinner = a.getBoolean(R.styleable.SimpleVideoView_showSpinner, true);
        a.recycle();
        init();
    }

    private void init() {
        // The spinner is inflated without attaching and then added explicitly. The TextureView is
        // later inserted at index 0, so the spinner draws above the video, and on API 21+ its
        // elevation keeps it on top as well.
        progressBar = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.progress_bar, this, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setElevation(6);
        }

        addView(progressBar);

        // Gravity CENTER keeps the TextureView centered after scalePlayer shrinks it to the
        // video's aspect ratio.
        setGravity(Gravity.CENTER);

        mCurrentState = STATE_IDLE;
    }

    private void addSurfaceView() {
        // With the spinner turned off, it is hidden as soon as the surface is added. Otherwise it
        // stays visible until onPrepared.
        if (!showSpinner && progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textureView = new TextureView(getContext());
        textureView.setLayoutParams(params);
        addView(textureView, 0);

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // On the first start the state is IDLE, so this call sets the data source, which
                // is why start skips that step when it creates the TextureView. If a new surface
                // arrives while already prepared, only the surface is reattached.
                surface = new Surface(surfaceTexture);
                if (mCurrentState == STATE_IDLE) {
                    setMediaPlayerDataSource();
                } else if (isInPlaybackState()) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                //Don't care
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning true leaves releasing the SurfaceTexture to the TextureView.
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                //Don't care
            }
        });
    }

    private void prepareMediaPlayer() {
        // release() already sets a state, but IDLE is forced here so a failed release that left
        // ERROR does not carry over to the new player.
        if (mediaPlayer != null) {
            release();
            mCurrentState = STATE_IDLE;
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mCurrentState = STATE_PREPARED;

                // scalePlayer needs the TextureView, which start always creates before any player
                // is prepared.
                scalePlayer();

                // Requests permanent music focus with no listener, so other audio apps are asked
                // to stop.
                if (stopSystemAudio) {
                    AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

                    // stop other audio
                    am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                }

                if(muted) {
                    mp.setVolume(0f, 0f);
                }

                if(progressBar.getVisibility() != View.GONE) {
                    progressBar.setVisibility(View.GONE);
                }

                // The caller's listener runs before the surface is attached.
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }

                try {
                    mp.setSurface(surface);
                } catch (IllegalArgumentException e) {
                    // A rejected surface puts the view into ERROR, after which play, pause and
                    // seek are ignored.
                    mCurrentState = STATE_ERROR;
                }
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The state is set even when looping. PLAYBACK_COMPLETED still counts as a
                // playback state, so pause and seek keep working after a loop restart.
                mCurrentState = STATE_PLAYBACK_COMPLETED;
                if (loop) {
                    mp.seekTo(0);
                    mp.start();
                }

                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mCurrentState = STATE_ERROR;
                if(errorTracker != null) {
                    errorTracker.onPlaybackError(new RuntimeException("Error playing video! what code: " + what + ", extra code: " + extra));
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
    }

    private void setMediaPlayerDataSource() {
        // setDataSource runs off the main thread. Any failure, including a null videoUri, sets
        // ERROR and is reported to the tracker on this background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Cache-control", "no-cache");
                    mediaPlayer.setDataSource(getContext(), videoUri, headers);
                    // PREPARING is set before prepareAsync, so play() is ignored until onPrepared
                    // sets PREPARED.
                    mCurrentState = STATE_PREPARING;
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    mCurrentState = STATE_ERROR;
                    if(errorTracker != null) {
                        errorTracker.onPlaybackError(e);
                    }
                }
            }
        }).start();
    }

    private void scalePlayer() {
        // Fits the video inside the view. Example: a 1920x1080 video (aspect 1.78) in a 1080x1080
        // view (aspect 1.0) takes the first branch and gives 1080x607. A taller video fills the
        // height instead.
        float videoAspect = (float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight();
        float viewAspect = (float) getWidth() / getHeight();

        ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();

        if (videoAspect > viewAspect) {
            layoutParams.width = getWidth();
            layoutParams.height = (int) (getWidth() / videoAspect);
        } else {
            layoutParams.width = (int) (videoAspect * getHeight());
            layoutParams.height = getHeight();
        }
        textureView.setLayoutParams(layoutParams);
    }

    /**
     * Starts playing the video
     *
     * @param url the url of the source video you want to play.
     */
    public void start(String url) {
        start(Uri.parse(url));
    }

    /**
     * Starts playing the video
     *
     * @param uri the uri of the source video you want to play.
     */
    public void start(Uri uri) {
        this.videoUri = uri;
        // Only the first call creates the TextureView; later calls reuse it and its existing
        // surface.
        if (textureView == null) {
            addSurfaceView();
            prepareMediaPlayer();
        } else {
            prepareMediaPlayer();
            setMediaPlayerDataSource();
        }
    }

    /**
     * Starts playing the video.
     *
     */
    public void play() {
        // Allowed in PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED. Otherwise the call does
        // nothing.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
    }

    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
    }

    public void release() {
        try {
            // If stop throws, for example in a state where MediaPlayer rejects stop, or if there
            // is no player, the player is still released when present and the state becomes ERROR.
            // The field is cleared in both paths.
            mediaPlayer.stop();
            mediaPlayer.release();
            mCurrentState = STATE_IDLE;
        } catch (Exception e) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mCurrentState = STATE_ERROR;
        }
        mediaPlayer = null;
    }

    public void setShouldLoop(boolean shouldLoop) {
        this.loop = shouldLoop;
    }

    public void setStopSystemAudio(boolean stopSystemAudio) { this.stopSystemAudio = stopSystemAudio; }

    public void setShowSpinner(boolean showSpinner) { this.showSpinner = showSpinner; }

    public boolean isPlaying() {
        try {
            // Asks the player directly instead of reading mCurrentState, and turns any exception
            // into ERROR.
            return  mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (Exception ex) {
            mCurrentState = STATE_ERROR;
            return  false;
        }
    }

    public void setErrorTracker(VideoPlaybackErrorTracker tracker) {
        errorTracker = tracker;
    }

    private boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return mediaPlayer.getDuration();
        }
        // -1 means no prepared player is available.
        return -1;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return -1;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Applies only to the current player. start creates a new player without this listener, so it
     * has to be set again after each start.
     */
    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnBufferingUpdateListener(listener);
        }
    }

    /**
     * 视频跳转到对应的进度
     * @Return void
     * @param second
     */
    public void seekTo(int second) {
        // The value goes unchanged to MediaPlayer.seekTo, whose unit is milliseconds.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(second);
        }
    }

    /**
     * Receives failures from setting the data source and from player errors. The data-source
     * failures arrive on a background thread.
     */
    public interface VideoPlaybackErrorTracker {
        void onPlaybackError(Exception exception);
    }
}
