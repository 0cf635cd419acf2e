// Stand-in for the video player library (ExoPlayer): plays one source through MediaPlayer.
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the video player library: plays one source through the framework's MediaPlayer.
 * Playback states: 1 idle, 2 buffering, 3 ready, 4 ended. Listeners and messages are called on
 * the main thread.
 */
class VideoPlayer implements PlaybackControl {
    /** How often the position is checked for due messages while playing. */
    private static final long TICK_MS = 50;

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    final Handler handler = new Handler(Looper.getMainLooper());
    final List<PlayerEvents> listeners = new CopyOnWriteArrayList<>();
    private final List<cni> messages = new CopyOnWriteArrayList<>();
    private final Runnable tick = this::tick;
    private dbn source;
    private boolean prepared;
    private boolean playWhenReady;
    private int playbackState = 1;
    private long pendingSeekMs = -1;
    private long lastPositionMs;
    private PlaybackSpeed speed = new PlaybackSpeed(1f);

    VideoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> {
            tick();
            setPlaybackState(4);
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            for (PlayerEvents listener : listeners) {
                listener.onSeekProcessed();
            }
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setPlaybackState(2);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setPlaybackState(3);
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                for (PlayerEvents listener : listeners) {
                    listener.onRenderedFirstFrame();
                }
            }
            return false;
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onSourceError(what, extra);
            return true;
        });
    }

    final void addListener(PlayerEvents listener) {
        listeners.add(listener);
    }

    /**
     * Sets the source and starts loading it from its start; a seek made after this call is applied
     * once loaded. Playback begins once ready if playWhenReady.
     */
    final void prepare(dbn source) {
        this.source = source;
        prepared = false;
        pendingSeekMs = -1;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(context, source.uri, source.headers);
        } catch (IOException e) {
            notifyError(new PlayerError(PlayerError.TYPE_SOURCE, e));
            return;
        }
        setPlaybackState(2);
        for (PlayerEvents listener : listeners) {
            listener.onLoadingChanged(true);
        }
        mediaPlayer.prepareAsync();
    }

    final void start() {
        setPlayWhenReady(true);
    }

    /** The loaded source, or null while nothing is loaded yet. */
    final Object getManifest() {
        return prepared ? source : null;
    }

    final void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    final void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    /** Whether playback starts over at the end (the controls' repeat mode). */
    final void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    /** A message to the target, to be set up and sent (see cni). */
    final cni createMessage(MessageTarget target) {
        return new cni(this, target);
    }

    final void addMessage(cni message) {
        messages.add(message);
    }

    final void removeMessage(cni message) {
        messages.remove(message);
    }

    final boolean getPlayWhenReady() {
        return playWhenReady;
    }

    final int getPlaybackState() {
        return playbackState;
    }

    final int getCurrentWindowIndex() {
        return 0;
    }

    final long getCurrentPosition() {
        if (!prepared) {
            return Math.max(pendingSeekMs, 0);
        }
        return mediaPlayer.getCurrentPosition();
    }

    /** The duration in ms, or the unset marker while it is not known. */
    final long getDuration() {
        return prepared ? mediaPlayer.getDuration() : -9223372036854775807L;
    }

    @Override
    public final void seekTo(int windowIndex, long positionMs) {
        // A message at the new position itself is still delivered.
        lastPositionMs = positionMs - 1;
        if (!prepared) {
            pendingSeekMs = positionMs;
            return;
        }
        mediaPlayer.seekTo((int) positionMs);
        if (playbackState == 4) {
            setPlaybackState(3);
        }
        for (PlayerEvents listener : listeners) {
            listener.onPositionDiscontinuity(1);
        }
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        applyPlayWhenReady();
        for (PlayerEvents listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, 1);
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public final void setPlaybackParameters(PlaybackSpeed speed) {
        this.speed = speed;
        // Setting the speed on the framework player also starts it, so only while playing.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed.speed));
        }
        for (PlayerEvents listener : listeners) {
            listener.onPlaybackParametersChanged(speed);
        }
    }

    final void release() {
        handler.removeCallbacks(tick);
        messages.clear();
        mediaPlayer.release();
        prepared = false;
        for (PlayerEvents listener : listeners) {
            listener.onPlayerReleased();
        }
    }

    private void onPrepared() {
        prepared = true;
        if (pendingSeekMs >= 0) {
            mediaPlayer.seekTo((int) pendingSeekMs);
            pendingSeekMs = -1;
        }
        TrackGroups tracks = new TrackGroups(mediaPlayer.getTrackInfo());
        for (PlayerEvents listener : listeners) {
            listener.onLoadingChanged(false);
            listener.onTimelineChanged(1);
            listener.onTracksChanged(tracks);
            listener.onAudioSessionIdChanged(mediaPlayer.getAudioSessionId());
        }
        setPlaybackState(3);
        applyPlayWhenReady();
    }

    private void applyPlayWhenReady() {
        if (!prepared || playbackState == 4) {
            return;
        }
        boolean wasPlaying = mediaPlayer.isPlaying();
        if (playWhenReady && !wasPlaying) {
            mediaPlayer.start();
            if (speed.speed != 1f) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed.speed));
            }
            lastPositionMs = mediaPlayer.getCurrentPosition() - 1;
            handler.post(tick);
        } else if (!playWhenReady && wasPlaying) {
            mediaPlayer.pause();
            handler.removeCallbacks(tick);
        }
        if (playWhenReady != wasPlaying) {
            for (PlayerEvents listener : listeners) {
                listener.onIsPlayingChanged(playWhenReady);
            }
        }
    }

    /** Delivers the messages whose position playback passed since the last tick. */
    private void tick() {
        long positionMs = mediaPlayer.getCurrentPosition();
        for (cni message : messages) {
            if (message.positionMs > lastPositionMs && message.positionMs <= positionMs) {
                message.deliver();
                if (!message.keepAfterDelivery) {
                    messages.remove(message);
                }
            }
        }
        lastPositionMs = positionMs;
        if (mediaPlayer.isPlaying()) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        if (state == 4) {
            handler.removeCallbacks(tick);
        }
        PlaybackInfo info = new PlaybackInfo(state, playWhenReady, lastPositionMs);
        for (PlayerEvents listener : listeners) {
            listener.onPlaybackStateChanged(state);
            listener.onPlayerStateChanged(playWhenReady, state);
            listener.onPlaybackInfoChanged(info);
        }
    }

    /**
     * The framework player gives no HTTP status, so a failed http(s) source is asked for it once
     * off the main thread: a 403 (an expired signed URL) must reach listeners as such.
     */
    private void onSourceError(int what, int extra) {
        dbn failed = source;
        // The framework player may not be asked anything in its error state; keep the position.
        pendingSeekMs = Math.max(lastPositionMs, 0);
        prepared = false;
        handler.removeCallbacks(tick);
        setPlaybackState(1);
        new Thread(() -> {
            IOException cause = new IOException("Playback failed: " + what + "/" + extra);
            String scheme = failed.uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                try {
                    HttpURLConnection connection =
                            (HttpURLConnection) new URL(failed.uri.toString()).openConnection();
                    for (Map.Entry<String, String> header : failed.headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    if (code >= 400) {
                        cause = new HttpStatusException(code);
                    }
                } catch (IOException e) {
                    cause = e;
                }
            }
            PlayerError error = new PlayerError(PlayerError.TYPE_SOURCE, cause);
            handler.post(() -> notifyError(error));
        }).start();
    }

    private void notifyError(PlayerError error) {
        for (PlayerEvents listener : listeners) {
            listener.onPlayerError(error);
        }
    }
}
