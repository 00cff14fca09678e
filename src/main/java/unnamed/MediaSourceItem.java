/*
 * Loads one media item's stream with retries: load calls loadOnce until it returns or the attempts
 * run out. loadOnce chooses by MIME type between a bounded read and the HLS playlist path. The HLS
 * path reads the master, turns each variant into a TrackFormat, then reads the first variant's
 * playlist and sums its segment durations. Results land in formats and durationMs, which are read
 * after load returns.
 */
package unnamed;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stream the player loads through an HTTP source factory. load() runs off the main thread: an HLS
 * master playlist gives the video variants, and the media playlist (the first variant's) gives the
 * duration, which stays unset for a live playlist without #EXT-X-ENDLIST. Other streams are only
 * opened and read up to their first 64 KiB.
 */
public class MediaSourceItem {
    private static final Pattern VARIANT = Pattern.compile("#EXT-X-STREAM-INF:([^\\r\\n]*)\\s+([^#\\s][^\\r\\n]*)");
    private static final Pattern SEGMENT = Pattern.compile("#EXTINF:([0-9.]+)");

    public final MediaItem mediaItem;
    public final HttpSourceFactory dataSourceFactory;
    public final RetryPolicy loadErrorHandlingPolicy;
    /** Set by load. */
    public TrackFormat[] formats = new TrackFormat[0];
    /**
     * Stays at its unset value for non-HLS streams and for live playlists.
     */
    public long durationMs = -9223372036854775807L;

    public MediaSourceItem(MediaItem mediaItem, HttpSourceFactory dataSourceFactory, RetryPolicy loadErrorHandlingPolicy) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    }

    /**
     * A failed connection is retried up to the policy's retry count; an HTTP status or a malformed
     * playlist fails at once.
     */
    public final void load() throws Exception {
        // attempt counts from 0, so a retry count of 2 allows three tries: failures at 0 and 1
        // retry, and a failure at 2 is rethrown. A count of 0 means a single try. Exceptions that
        // are not IOException, such as a NumberFormatException from a bad attribute, leave at
        // once.
        for (int attempt = 0; ; attempt++) {
            try {
                loadOnce();
                return;
            } catch (java.io.IOException e) {
                if (attempt >= loadErrorHandlingPolicy.minimumLoadableRetryCount) {
                    throw e;
                }
            }
        }
    }

    private void loadOnce() throws Exception {
        LocalConfiguration local = mediaItem.localConfiguration;
        String url = local.uri.toString();
        // Matches only this exact, case-sensitive string; any other MIME spelling or a null type
        // takes the plain-read path and leaves formats and durationMs unchanged.
        if (!"application/x-mpegURL".equals(local.mimeType)) {
            dataSourceFactory.read(url, 65536);
            return;
        }
        String playlist = readPlaylist(url);
        List<TrackFormat> variants = new ArrayList<>();
        String firstVariant = null;
        Matcher matcher = VARIANT.matcher(playlist);
        while (matcher.find()) {
            String resolution = attribute(matcher.group(1), "RESOLUTION");
            String bandwidth = attribute(matcher.group(1), "BANDWIDTH");
            // RESOLUTION=1280x720 gives width 1280 and height 720; a missing RESOLUTION gives 0
            // for both, and a missing BANDWIDTH gives 0.
            int separator = resolution == null ? -1 : resolution.indexOf('x');
            variants.add(new TrackFormat(
                    separator < 0 ? 0 : Integer.parseInt(resolution.substring(0, separator)),
                    separator < 0 ? 0 : Integer.parseInt(resolution.substring(separator + 1)),
                    bandwidth == null ? 0 : Integer.parseInt(bandwidth)));
            if (firstVariant == null) {
                // Resolves only the first variant's URI, against the master URL, so a relative
                // low/i.m3u8 replaces just the master's last path segment.
                firstVariant = URI.create(url).resolve(matcher.group(2).trim()).toString();
            }
        }
        // Without variant lines, the master itself is taken as the media playlist.
        if (firstVariant != null) {
            playlist = readPlaylist(firstVariant);
        }
        formats = variants.toArray(new TrackFormat[0]);
        // Example: #EXTINF values 9.5, 10 and 4.25 sum to 23.75 s, stored as 23750 ms; the cast
        // truncates any fraction of a millisecond.
        if (playlist.contains("#EXT-X-ENDLIST")) {
            double seconds = 0;
            Matcher segment = SEGMENT.matcher(playlist);
            while (segment.find()) {
                seconds += Double.parseDouble(segment.group(1));
            }
            durationMs = (long) (seconds * 1000);
        }
    }

    private String readPlaylist(String url) throws Exception {
        // Reads the whole body with no size cap, then checks the header after trimming leading
        // whitespace.
        String text = new String(dataSourceFactory.read(url, Integer.MAX_VALUE), StandardCharsets.UTF_8);
        if (!text.trim().startsWith("#EXTM3U")) {
            throw new PlaybackError(3002, "Not an HLS playlist: " + url, null);
        }
        return text;
    }

    /** The value of NAME=value in a comma-separated attribute list, e.g. BANDWIDTH=800000. */
    private static String attribute(String attributes, String name) {
        // The (?:^|,) anchor keeps BANDWIDTH from matching inside AVERAGE-BANDWIDTH: in
        // AVERAGE-BANDWIDTH=700000,BANDWIDTH=800000 it finds 800000, and [^,]* ends the value at
        // the next comma.
        Matcher matcher = Pattern.compile("(?:^|,)" + name + "=([^,]*)").matcher(attributes);
        return matcher.find() ? matcher.group(1) : null;
    }
}
