/*
 * Drives a simulated playback lifecycle on the main looper. setMediaSources stores one item;
 * prepare(), or a state other than idle, starts load(), which runs item.load() on a daemon thread
 * and posts onLoaded back to record the duration, pick tracks and go ready, or go idle with an
 * error. setState is the one place the state changes: it re-anchors the position, reschedules the
 * end task and notifies listeners. The position is a stored value plus, while playing, the time
 * elapsed since positionTimeMs. loadId goes up on every load and stop, so results that are no
 * longer current are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays one media source. prepare() loads it on a background thread and the result comes back to
 * the main looper, where every listener event is delivered. States: 1 idle, 2 buffering, 3 ready,
 * 4 ended. While ready and play-when-ready the position advances with SystemClock, up to the
 * duration, where playback ends. HLS variants are the video tracks; a chosen track, else the highest
 * bitrate within the maximum video height, or in auto mode within the bandwidth estimate, is
 * selected. Frames are not decoded or drawn.
 */
public final class Player {
    /**
     * Marker for an unknown time, matched by equality; being negative, it also fails every
     * durationMs > 0 test.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Copy-on-write, so a listener may add or remove listeners during a callback without
     * disturbing the loop in progress.
     */
    public final CopyOnWriteArrayList<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public final BandwidthMeter bandwidthMeter;
    public final TrackSelectorImpl trackSelector;
    public Surface videoSurface;
    /**
     * Load results and the end task are posted here, so they always run on the main looper, the
     * thread verifyApplicationThread demands.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks in setState can cancel the earlier post.
     */
    private final Runnable endTask = this::checkEnded;
    private MediaSourceItem source;
    /**
     * Generation counter: a load result is applied only if the id it captured still equals this
     * value.
     */
    private int loadId;
    /**
     * positionMs is the position at time positionTimeMs (elapsedRealtime); getPosition adds the
     * time passed since then while playing.
     */
    private long positionMs;
    private long positionTimeMs;
    /**
     * 0 or less means no height cap, and selection then uses the bandwidth budget.
     */
    private int maxVideoHeight;
    /**
     * Manual choice, honoured only while videoGroup.formats is the very array of the current
     * source.
     */
    private TrackGroupData videoGroup;
    private int videoTrack;
    private float volume = 1f;

    /**
     * Both casts assume the builder's suppliers give these concrete types; any other type throws
     * ClassCastException here.
     */
    public Player(PlayerBuilder builder) {
        this.bandwidthMeter = (BandwidthMeter) builder.bandwidthMeterSupplier.get();
        this.trackSelector = (TrackSelectorImpl) builder.trackSelectorSupplier.get();
    }

    /** Throws when called off the main thread, which owns the player. */
    public final void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /**
     * Replaces the media; an unset start position with resetPosition starts at 0. A player that is
     * not idle loads the new media at once, an idle one on prepare().
     */
    public final void setMediaSources(List<MediaSourceItem> sources, int startIndex, long startPositionMs, boolean resetPosition) {
        // Only one item is kept. A startIndex below 0 is taken as 0; one past the end makes
        // List.get throw.
        source = sources.isEmpty() ? null : sources.get(Math.max(0, startIndex));
        // With neither a reset nor a given start, the old position carries over to the new media;
        // with a reset and no start it becomes 0.
        if (resetPosition || startPositionMs != TIME_UNSET) {
            positionMs = startPositionMs == TIME_UNSET ? 0 : startPositionMs;
            positionTimeMs = SystemClock.elapsedRealtime();
        }
        // Duration and tracks are cleared until the new item loads, so an old duration never
        // clamps the new position.
        playbackInfo.durationMs = TIME_UNSET;
        setTracks(TrackSelectionInfo.EMPTY);
        // An idle player waits for prepare(); any other state reloads at once, and the new loadId
        // makes a load still in flight be ignored.
        if (playbackInfo.playbackState != 1) {
            load();
        }
    }

    /** Loads the media when idle: buffering until it loads, then ready; with no media, ended. */
    public final void prepare() {
        if (playbackInfo.playbackState == 1) {
            // Clears the error of a failed load so a retry starts clean; in any other state
            // prepare() does nothing.
            playbackInfo.playbackError = null;
            load();
        }
    }

    private void load() {
        MediaSourceItem item = source;
        // Incrementing first invalidates any load still in flight, even when there is no item to
        // load.
        int id = ++loadId;
        if (item == null) {
            // With no media, the player goes straight to ended without starting a thread.
            setState(4, playbackInfo.playWhenReady);
            return;
        }
        playbackInfo.isLoading = true;
        // isLoading is set before setState, so listeners reading it from the buffering callback
        // see true.
        setState(2, playbackInfo.playWhenReady);
        Thread loader = new Thread(() -> {
            Exception failure = null;
            try {
                // Runs off the main thread; any Exception is caught rather than thrown, so a
                // result is always posted back.
                item.load();
            } catch (Exception e) {
                failure = e;
            }
            // Copied into a local that is never reassigned, so the lambda below can capture it.
            Exception error = failure;
            handler.post(() -> {
                // A stop, reset or newer load since this one started has changed loadId, so the
                // result is discarded.
                if (id == loadId) {
                    onLoaded(item, error);
                }
            });
        }, "PlayerLoader");
        // Daemon, so a load still running does not keep the JVM alive.
        loader.setDaemon(true);
        loader.start();
    }

    private void onLoaded(MediaSourceItem item, Exception error) {
        playbackInfo.isLoading = false;
        if (error != null) {
            // A PlaybackError passes through unchanged; SocketTimeoutException, tested before
            // IOException because it is a subclass of it, gives 2002; other IOExceptions give
            // 2001; anything else gives 1000.
            PlaybackError playbackError = error instanceof PlaybackError ? (PlaybackError) error
                    : new PlaybackError(error instanceof SocketTimeoutException ? 2002 : error instanceof IOException ? 2001 : 1000, error.getMessage(), error);
            playbackInfo.playbackError = playbackError;
            for (PlayerEventListener listener : listeners) {
                listener.onPlayerError(playbackError);
            }
            // A failure returns to idle and keeps play-when-ready, so prepare() can retry.
            setState(1, playbackInfo.playWhenReady);
            return;
        }
        // The duration is set before setState, so the end task can be scheduled from it.
        playbackInfo.durationMs = item.durationMs;
        selectTracks();
        setState(3, playbackInfo.playWhenReady);
    }

    /**
     * Chooses track index of group, a video group of the loaded media's tracks, from the next
     * selection on (setMaxVideoHeight or a load); a null group lifts the choice.
     */
    public final void setVideoTrack(TrackGroupData group, int index) {
        // A negative index makes the selection fall back to the lowest-bitrate track.
        videoGroup = group;
        videoTrack = index;
    }

    /** Limits the video to tracks no taller than height; 0 or less returns to auto selection. */
    public final void setMaxVideoHeight(int height) {
        maxVideoHeight = height;
        // Reselects only once the media has loaded; while idle or loading, the next onLoaded
        // applies the new height.
        if (source != null && playbackInfo.playbackState != 1 && !playbackInfo.isLoading) {
            selectTracks();
        }
    }

    private void selectTracks() {
        TrackFormat[] formats = source.formats;
        if (formats.length == 0) {
            setTracks(TrackSelectionInfo.EMPTY);
            return;
        }
        // Auto-mode bitrate budget. Example: an estimate of 5000000 and a fraction of 0.7 give
        // 3500000, so a 4000000 track does not fit and a 3000000 one does.
        long maxBitrate = (long) (bandwidthMeter.bitrateEstimate * trackSelector.adaptiveFactory.bandwidthFraction);
        int chosen = -1;
        int lowest = 0;
        for (int i = 0; i < formats.length; i++) {
            TrackFormat format = formats[i];
            // With a height cap the bandwidth is ignored; without one the height is ignored.
            boolean fits = maxVideoHeight > 0 ? format.height <= maxVideoHeight : format.bitrate <= maxBitrate;
            // Keeps the highest bitrate among fitting tracks; on a tie the first one found stays.
            if (fits && (chosen < 0 || format.bitrate > formats[chosen].bitrate)) {
                chosen = i;
            }
            // Tracks the lowest bitrate regardless of fit, to serve as the fallback.
            if (format.bitrate < formats[lowest].bitrate) {
                lowest = i;
            }
        }
        // Reference comparison: a manual choice made for earlier media does not match the current
        // source's array, so it is ignored after a media change.
        if (videoGroup != null && videoGroup.formats == formats) {
            chosen = videoTrack;
        }
        // When no track fits, the smallest is played.
        boolean[] selected = new boolean[formats.length];
        // Exactly one track is marked. Example: with heights 360, 720 and 1080 and a cap of 720,
        // the higher-bitrate track of the first two wins.
        selected[chosen < 0 ? lowest : chosen] = true;
        // A new info object is built every time; setTracks notifies only when
        // TrackSelectionInfo.equals says it differs from the current one.
        setTracks(new TrackSelectionInfo(Collections.singletonList(new TrackGroupEntry(new TrackGroupData(2, formats), selected))));
    }

    private void setTracks(TrackSelectionInfo newTracks) {
        // Listeners hear only real changes, as judged by TrackSelectionInfo.equals.
        if (!newTracks.equals(playbackInfo.tracks)) {
            playbackInfo.tracks = newTracks;
            for (PlayerEventListener listener : listeners) {
                listener.onTracksChanged(newTracks);
            }
        }
    }

    /**
     * Moves to state and playWhenReady, keeping the position, schedules the end of playback and
     * tells the listeners what changed.
     */
    private void setState(int state, boolean playWhenReady) {
        // Anchors the position under the old state first, so time already spent playing is counted
        // and no time after a pause is added.
        positionMs = getPosition();
        positionTimeMs = SystemClock.elapsedRealtime();
        int oldState = playbackInfo.playbackState;
        boolean oldPlayWhenReady = playbackInfo.playWhenReady;
        playbackInfo.playbackState = state;
        playbackInfo.playWhenReady = playWhenReady;
        // Cancels any earlier end task, so at most one is ever pending.
        handler.removeCallbacks(endTask);
        if (isPlaying() && playbackInfo.durationMs > 0) {
            // The delay is the time remaining. Example: a duration of 60000 and a position of
            // 45000 post the end check 15000 ms later; a position past the end gives 0.
            handler.postDelayed(endTask, Math.max(0, playbackInfo.durationMs - positionMs));
        }
        // For each listener, the state callback comes before the play-when-ready one; a value that
        // did not change fires nothing.
        for (PlayerEventListener listener : listeners) {
            if (state != oldState) {
                listener.onPlaybackStateChanged(state);
            }
            if (playWhenReady != oldPlayWhenReady) {
                listener.onPlayWhenReadyChanged(playWhenReady);
            }
        }
    }

    private void checkEnded() {
        if (isPlaying()) {
            // Re-checks because the delay is only a timer estimate; if the duration has not been
            // reached yet, setState(3) reschedules the check for the remainder.
            setState(getPosition() >= playbackInfo.durationMs ? 4 : 3, true);
        }
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        // Only the play flag changes; setState anchors the position first, so pausing freezes it.
        setState(playbackInfo.playbackState, playWhenReady);
    }

    public final boolean getPlayWhenReady() {
        return playbackInfo.playWhenReady;
    }

    public final boolean isPlaying() {
        return playbackInfo.isPlaying();
    }

    public final boolean isLoading() {
        return playbackInfo.isLoading;
    }

    public final boolean isBuffering() {
        return playbackInfo.playbackState == 2;
    }

    public final int getPlaybackState() {
        return playbackInfo.playbackState;
    }

    /** Milliseconds from the start; a live stream counts from where it was joined. */
    public final long getPosition() {
        long position = positionMs;
        if (isPlaying()) {
            // Elapsed wall time is added only while playing.
            position += SystemClock.elapsedRealtime() - positionTimeMs;
        }
        // Clamped to a known duration; with an unknown one it grows without bound.
        return playbackInfo.durationMs > 0 ? Math.min(position, playbackInfo.durationMs) : position;
    }

    /** Milliseconds, or unset (negative) while unknown or live. */
    public final long getDuration() {
        return playbackInfo.durationMs;
    }

    /** Seeks within the duration when known; seeking back from the end makes the player ready. */
    public final void seekTo(long positionMs) {
        long duration = playbackInfo.durationMs;
        // Clamped to 0..duration when the duration is known, otherwise only at 0. Example: with a
        // duration of 60000, a seek to 70000 gives 60000 and a seek to -5 gives 0.
        this.positionMs = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        positionTimeMs = SystemClock.elapsedRealtime();
        // Seeking to the very end keeps an ended player ended. With an unknown (negative) duration
        // the comparison is false, so the player also stays ended.
        boolean ended = playbackInfo.playbackState == 4 && this.positionMs < duration;
        // setState re-anchors at the new position and reschedules the end task from it.
        setState(ended ? 3 : playbackInfo.playbackState, playbackInfo.playWhenReady);
        for (PlayerEventListener listener : listeners) {
            // Positions are not tracked as objects, so no old position is passed.
            listener.onPositionDiscontinuity(null, 1);
        }
    }

    public final void seekToDefaultPosition() {
        // The default position is always 0, live or not.
        seekTo(0);
    }

    public final TrackSelectionInfo getTrackInfo() {
        return playbackInfo.tracks;
    }

    public final float getVolume() {
        return volume;
    }

    public final void setVolume(float volume) {
        // Clamped to 0..1. Example: 1.5 gives 1 and -0.2 gives 0. Player only stores the value and
        // returns it from getVolume.
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    /** The surface frames would be drawn on; none are drawn. */
    public final void setVideoSurface(Surface surface) {
        this.videoSurface = surface;
    }

    /** Cancels any load and goes idle, keeping the media and the position. */
    public final void stop() {
        // Makes a load result still in flight be discarded when it arrives.
        loadId++;
        playbackInfo.isLoading = false;
        playbackInfo.playbackError = null;
        // Play-when-ready is kept, so after a later prepare() playback resumes once the media is
        // ready.
        setState(1, playbackInfo.playWhenReady);
    }

    /** Stops and drops the media, its tracks and duration; the position returns to 0. */
    public final void reset() {
        stop();
        // With no source, a later prepare() goes straight to ended until new media is set.
        source = null;
        positionMs = 0;
        playbackInfo.durationMs = TIME_UNSET;
        setTracks(TrackSelectionInfo.EMPTY);
    }

    /** Calls event with every listener. */
    public final void sendEvent(ListenerEvent event) {
        for (PlayerEventListener listener : listeners) {
            // Runs synchronously on the caller's thread; nothing is posted to the looper.
            event.invoke(listener);
        }
    }

    /** Stops and detaches every listener; the player is not used afterwards. */
    public final void release() {
        stop();
        // Listeners are cleared only after stop(), so they still receive the final change to idle.
        listeners.clear();
        // A null token removes every pending callback, including the end task and any load result
        // already posted.
        handler.removeCallbacksAndMessages(null);
    }

    /** Collects the player's analytics events. */
    public final AnalyticsBridge analytics = new AnalyticsBridge();
}
