/*
 * Runs one of many unrelated jobs, chosen by an integer task type, with two untyped objects that
 * each case casts to the types it needs. Cases 4 and 6 make synchronous requests to the configured
 * server, decrypt the response, and hand results back through NetworkClient.runOnMainThread. Some
 * of those results are new DispatchTask instances: case 4 posts case 5 on an exception, and case 6
 * posts case 7 on success or case 8 on an exception. Case 7 syncs stored notifications with the
 * fetched list and refreshes HomeActivity's list and empty state. The other cases pass a value to
 * a player, view, font listener, surface holder, lock or future.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;
import android.view.View;

import androidx.media3.ui.PlayerView;

import com.zaltatix.mobile.devcode.HomeActivity;
import com.zaltatix.mobile.devcode.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;


import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {

    /**
     * First argument for the chosen case; its real type depends on taskType, and a mismatched type
     * fails with ClassCastException when run casts it.
     */
    public final Object extra;
    /**
     * Values 0 to 15 each have their own case; any other value, including negatives, goes to the
     * default branch, which expects an ExoHolder and a Lock.
     */
    public final int taskType;
    /**
     * Second argument for the chosen case, cast in the same way as extra.
     */
    public final Object payload;


    @Override
    public final void run() {
        Object extra = this.extra;
        Object payload = this.payload;
        switch (this.taskType) {
            case 0:
                ContentSyncer syncer = (ContentSyncer) extra;
                KeyWrapper keyWrapper = (KeyWrapper) payload;
                ContentStore store = syncer.store;
                // Case 0 looks up the item by the key of the wrapper, seen as a KeyHolder, and
                // updates it only when it is found; an unknown key does nothing.
                ContentItem lastItem = store.findItem(((KeyHolder) keyWrapper).key);
                if (lastItem != null) {
                    store.updateItem(lastItem);
                    return;
                }
                return;
            case 1:
                ContentSyncer syncer1 = (ContentSyncer) extra;
                ContentItem contentItem = (ContentItem) payload;
                // Case 1 adds the item to the syncer's store with no duplicate check here.
                syncer1.store.addItem(contentItem);
                return;
            case 2:
                ResultConsumer consumer = (ResultConsumer) extra;
                ResultEvent event = (ResultEvent) payload;
                consumer.accept(event);
                return;
            case 3:
                RequestRecord record = (RequestRecord) extra;
                Listener listener = (Listener) payload;
                // Case 3 hands the record's current result to the listener.
                listener.onResult(record.getResult());
                return;
            case 4:
                HomeActivity activity = (HomeActivity) extra;
                NoticeCallback callback = (NoticeCallback) payload;
                // Case 4 fetches the app config notice; NetworkClient.get returns its response
                // synchronously, and every outcome reaches the callback through runOnMainThread
                // rather than by a direct call.
                try {
                    Context context = activity;
                    String serverUrl = AppConstants.getServerUrl(context);
                    String apiKey = AppConstants.getApiKey(context);
                    String accessToken = AppConstants.getAccessToken(context);
                    String path = NetworkClient.buildUrl(serverUrl, "app_config");
                    ApiResponse response = NetworkClient.get(path, apiKey, accessToken);
                    // Success needs both a successful status and a body; anything else falls
                    // through to the ResultPoster that carries the whole response.
                    if (response.rawResponse.isSuccessful() && response.body != null) {

                        String raw = response.body.string();
                        JSONObject json;
                        try {
                            JSONObject wrapper = new JSONObject(raw);
                            // Looks for the encrypted text under "encrypted_payload", then "data",
                            // and uses an empty string when both are missing.
                            String encPayload = wrapper.optString("encrypted_payload",
                                    wrapper.optString("data", ""));
                            // Missing payload is reported with code 0, kept apart from the decrypt
                            // failure (1) and the parse exception (2).
                            if (encPayload.isEmpty()) {
                                NetworkClient.runOnMainThread(new ResultPoster(callback, 0));
                                return;
                            }

                            String secret = AppConstants.getEncryptionKey(context);
                            String decrypted = CryptoUtil.decrypt(encPayload, secret);
                            // The decrypted text must begin with "{" to count as a JSON object;
                            // null or any other text gives code 1.
                            if (decrypted == null || !decrypted.startsWith("{")) {
                                NetworkClient.runOnMainThread(new ResultPoster(callback, 1));
                                return;
                            }

                            json = new JSONObject(decrypted);
                        } catch (Exception e) {
                            NetworkClient.runOnMainThread(new ResultPoster(callback, 2));
                            return;
                        }

                        // Each field tries its notice-specific key, then a generic key, then a
                        // default; for example {"title":"X"} gives a title of "X" because
                        // "notice_title" is absent.
                        String fetchedId = json.optString("notice_id",
                                json.optString("id", "notice_v1"));
                        String fetchedTitle = json.optString("notice_title",
                                json.optString("title", "📜 App Notice & Copyright Terms"));
                        // The message has three keys in turn, "notice_message", "message" and
                        // "notice", and only then the empty default.
                        String fetchedMessage = json.optString("notice_message",
                                json.optString("message", json.optString("notice", "")));
                        String fetchedCopyright = json.optString("copyright_text",
                                json.optString("copyright",
                                        "Copyright © 2026 StreamNova. All Rights Reserved."));
                        boolean forceShown = json.optBoolean("force_show_notice", false);

                        // Preferences are written only when the message is not blank; with a blank
                        // message nothing is saved, but NoticeResult is still posted below.
                        if (fetchedMessage != null && !fetchedMessage.trim().isEmpty()) {
                            String combinedMsg = fetchedMessage;
                            if (!fetchedCopyright.isEmpty()) {
                                combinedMsg += "\n\n" + fetchedCopyright;
                            }

                            SharedPreferences prefs = context.
                                    getSharedPreferences("iptv_preferences", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();

                            // A blank title leaves any title saved earlier in place instead of
                            // clearing it.
                            if (fetchedTitle != null && !fetchedTitle.trim().isEmpty()) {
                                editor.putString("server_notice_title", fetchedTitle.trim());
                            }

                            if (!combinedMsg.trim().isEmpty()) {
                                editor.putString("server_notice_msg", combinedMsg.trim());
                            }

                            // apply() saves in the background, so the stored values may not be on
                            // disk yet when NoticeResult runs.
                            editor.apply();
                        }

                        NetworkClient.runOnMainThread(new NoticeResult(callback, fetchedId,
                                    fetchedTitle, fetchedMessage, fetchedCopyright, forceShown, 1));

                        return;
                    }
                    NetworkClient.runOnMainThread(new ResultPoster(callback, response));
                } catch (Exception e) {
                    // Network or read failures outside the inner try are passed to case 5, with
                    // the callback as extra and the exception as payload.
                    NetworkClient.runOnMainThread(new DispatchTask(5, callback, e));
                }
                return;
            case 5:
                // Case 5 tells the NoticeCallback that the fetch failed; the exception itself is
                // not passed to it.
                NoticeCallback callback2 = (NoticeCallback) extra;
                ((Exception) payload).getMessage();
                callback2.onFailure();
                return;
            case 6:
                // Case 6 fetches notifications using the same payload and decryption steps as case
                // 4, but it reports problems through ErrorPoster and sends exceptions to case 8.
                Context context = (Context) extra;
                ActivityHolder holder = (ActivityHolder) payload;
                try {
                    String serverUrl = AppConstants.getServerUrl(context);
                    String apiKey = AppConstants.getApiKey(context);
                    String accessToken = AppConstants.getAccessToken(context);
                    String path = NetworkClient.buildUrl(serverUrl, "notifications");
                    ApiResponse res = NetworkClient.get(path, apiKey, accessToken);

                    if (res.rawResponse.isSuccessful() && res.body != null) {
                        String raw = res.body.string();
                        // Unlike case 4, a parse failure here is not caught locally; it reaches
                        // the outer catch and goes to case 8.
                        JSONObject wrapper = new JSONObject(raw);
                        String encPayload = wrapper.optString("encrypted_payload",
                                wrapper.optString("data", ""));
                        if (encPayload.isEmpty()) {
                            NetworkClient.runOnMainThread(new ErrorPoster(holder, 3));
                            return;
                        }

                        String secret = AppConstants.getEncryptionKey(context);
                        String decrypted = CryptoUtil.decrypt(encPayload, secret);
                        // An empty decrypted result uses the same code 3 as a missing payload.
                        if (decrypted == null || decrypted.isEmpty()) {
                            NetworkClient.runOnMainThread(new ErrorPoster(holder, 3));
                            return;
                        }

                        JSONArray array;
                        // Accepts either a bare JSON array or an object with a "notifications"
                        // array; if that key is missing, optJSONArray gives null and the list
                        // stays empty.
                        if (decrypted.trim().startsWith("[")) {
                            array = new JSONArray(decrypted);
                        } else {
                            JSONObject fallback = new JSONObject(decrypted);
                            array = fallback.optJSONArray("notifications");
                        }

                        ArrayList<NotificationItem> list = new ArrayList<>();

                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObj = array.getJSONObject(i);
                                // Missing ids are built from the position, so the third entry
                                // without an id becomes "notif_2".
                                String uid = jsonObj.optString("id", "notif_" + i);
                                String title = jsonObj.optString("title", "Announcement");
                                String msg = jsonObj.optString("message", "");
                                // The date comes from "timestamp", then "date", and is "Today"
                                // when neither is present.
                                String date = jsonObj.optString("timestamp",
                                        jsonObj.optString("date", "Today"));
                                String iconKey = jsonObj.optString("icon", "bell");
                                int resId;
                                // Icon names are matched ignoring case: "movie" or "movies" pick
                                // the movie icon, "sports" or "tv" pick the TV icon, and anything
                                // else, including the default "bell", picks the notification icon.
                                if ("movie".equalsIgnoreCase(iconKey)
                                        || "movies".equalsIgnoreCase(iconKey)) {
                                    resId = R.drawable.ic_movie;
                                } else {
                                    if ("sports".equalsIgnoreCase(iconKey)
                                            || "tv".equalsIgnoreCase(iconKey)) {
                                        resId = R.drawable.ic_tv;
                                    } else {
                                        resId = R.drawable.ic_notification;
                                    }
                                }
                                list.add(new NotificationItem(uid, title, msg, date, resId));
                            }
                        }
                        // Posts the list through the constructor that sets taskType 7; an empty
                        // list is still posted, and case 7 handles it with the DbNoopTask branch.
                        NetworkClient.runOnMainThread(new DispatchTask(holder, list, list.size()));
                        return;
                    }
                    // A failed status or missing body is reported with the response and code 4.
                    NetworkClient.runOnMainThread(new ErrorPoster(holder, res, 4));
                } catch (Exception e) {
                    NetworkClient.runOnMainThread(new DispatchTask(8, holder, e));
                }
                return;
            case 7:
                // Case 7 runs as posted by case 6 through runOnMainThread; it does nothing when
                // the holder is null or the activity has no notificationDao, and it skips the UI
                // refresh as well.
                ActivityHolder holderPost = (ActivityHolder) extra;
                ArrayList<NotificationItem> apiList = (ArrayList<NotificationItem>) payload;
                if (holderPost != null) {
                    HomeActivity homeAct = ((ActivityOwner) holderPost.owner).activity;
                    if (homeAct.notificationDao != null) {
                        if (apiList.isEmpty()) {
                            NotificationDao dao = homeAct.notificationDao;
                            PlayerUtils.performBlocking(dao.database, false, true, 
                                        new DbNoopTask(2));
                        } else {
                            // Only ids that are not null are collected, so items without an id are
                            // left out of the delete filter.
                            ArrayList<String> ids = new ArrayList<String>();
                            for (NotificationItem item : apiList) {
                                if (item != null) {
                                    String uid = item.id;
                                    if (uid != null) {
                                        ids.add(uid);
                                    }
                                }
                            }

                            if (!ids.isEmpty()) {
                                // Removes stored notifications that the server no longer lists
                                StringBuilder sqlBuilder = new StringBuilder("DELETE FROM notifications WHERE id NOT IN (");
                                // One placeholder goes in per id, so three ids give "NOT IN
                                // (?,?,?)" and the ids themselves are passed apart from the SQL
                                // text.
                                int size = ids.size();
                                for (int i = 0; i < size; i++) {
                                    sqlBuilder.append("?");
                                    if (i < size - 1) {
                                        sqlBuilder.append(",");
                                    }
                                }
                                String sql= sqlBuilder.append(")").toString();
                                NotificationDao dao = homeAct.notificationDao;
                                PlayerUtils.performBlocking(dao.database, false, true,
                                        new DeleteByIdsTask(4, sql, ids));
                            } else {
                                // When no item has an id, this takes the same DbNoopTask path as
                                // an empty list.
                                NotificationDao dao = homeAct.notificationDao;
                                PlayerUtils.performBlocking(dao.database, false, true,
                                        new DbNoopTask(2));
                            }

                            // For each item with an id, the stored row is looked up; a missing row
                            // is inserted and shown, and a present row is updated.
                            for (NotificationItem item : apiList) {
                                if (item != null) {
                                    String uid = item.id;
                                    if (uid == null) continue;
                                    NotificationDao dao = homeAct.notificationDao;
                                    NotificationEntity existing = (NotificationEntity) 
                                            PlayerUtils.performBlocking(dao.database, true,
                                                    false, new QueryByIdTask(uid,
                                                    4));
                                    
                                    if (existing == null) {
                                        // New rows are stamped with the current time in
                                        // milliseconds when they are created.
                                        NotificationEntity newEntity =
                                                new NotificationEntity(item.id,
                                                        item.title, item.message, item.timestamp,
                                                        item.iconRes, false, true,
                                                        System.currentTimeMillis());
                                        
                                        NotificationDao notificationDao =
                                                homeAct.notificationDao;
                                        PlayerUtils.performBlocking(notificationDao.database,
                                                false, true,
                                                new UpdateNotificationTask(notificationDao,
                                                        newEntity, 1));
                                        
                                        NotificationPresenter.showNotification(homeAct, item.id,
                                                item.title, item.message, item.timestamp, item.iconRes);
                                    } else {
                                        // The server copy replaces the title, message, timestamp
                                        // and icon; other stored fields, such as notified, are
                                        // kept.
                                        existing.title = item.title;
                                        existing.message = item.message;
                                        existing.timestamp = item.timestamp;
                                        existing.iconRes = item.iconRes;
                                        
                                        NotificationDao notificationDao =
                                                homeAct.notificationDao;
                                        PlayerUtils.performBlocking(notificationDao.database,
                                                false, true,
                                                new UpdateNotificationTask(notificationDao, existing, 0));
                                        
                                        // Existing rows are shown again only while their notified
                                        // flag is false, after a QueryByIdTask in mode 5 runs for
                                        // that id.
                                        if (!existing.notified) {
                                            PlayerUtils.performBlocking(
                                                    homeAct.notificationDao.database, false, true, 
                                                    new QueryByIdTask(uid, 5));
                                            
                                            NotificationPresenter.showNotification(
                                                    homeAct, item.id, item.title, item.message,
                                                    item.timestamp, item.iconRes);
                                        }
                                    }
                                }
                            }
                        }
                        // Reloads from storage after the sync so the list reflects deletes and
                        // inserts; the adapter is then pointed at the same list object.
                        homeAct.notifications = homeAct.loadNotifications();
                        if (homeAct.notificationAdapter != null) {
                            NotificationAdapter adapter = homeAct.notificationAdapter;
                            adapter.items = homeAct.notifications;
                            adapter.notifyDataSetChanged();
                        }
                        // The empty or content state changes only when the current section is
                        // "notifications", compared ignoring case.
                        if ("notifications".equalsIgnoreCase(homeAct.currentSection)) {

                            if (homeAct.notifications.isEmpty()) {
                                homeAct.showEmptyState(R.drawable.ic_notification,
                                        homeAct.getString(R.string.no_notifications_title),
                                        homeAct.getString(R.string.no_notifications_desc),
                                        homeAct.getString(R.string.watch_live_tv),
                                        new HomeAction(homeAct,9));
                            } else {
                                homeAct.hideEmptyState();
                                if (homeAct.contentView != null) {
                                    homeAct.contentView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
                return;
            case 8:
                // Case 8 receives the failures from case 6; nothing is posted to the UI.
                ActivityHolder holder2 = (ActivityHolder) extra;
                Exception error = (Exception) payload;
                if (holder2 != null) {
                    error.getMessage();
                }
                return;
            case 9:
                PlayerView playerView = (PlayerView) extra;
                Bitmap bitmap = (Bitmap) payload;
                // Case 9 shows the bitmap as the player view's artwork.
                PlayerView.showArtwork(playerView, bitmap);
                return;
            case 10:
                ViewController viewController = (ViewController) extra;
                TrackFormat format = (TrackFormat) payload;
                // Case 10 passes the track format to the view controller.
                viewController.update(format);
                return;
            case 11:
                FontListener fontListener = (FontListener) extra;
                Typeface typeface = (Typeface) payload;
                // Case 11 gives the loaded typeface to the font listener.
                fontListener.setTypeface(typeface);
                return;
            case 12:
                // Case 12 swaps in a new texture: it wraps it in a Surface, stores both, attaches
                // the surface to each listener's player, and only then releases the old pair, so
                // no player keeps a surface that has been released.
                TextureHolder textureHolder = (TextureHolder) extra;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                SurfaceTexture oldSurfaceTexture = textureHolder.surfaceTexture;
                Surface oldSurface = textureHolder.surface;
                Surface surface = new Surface(surfaceTexture);
                textureHolder.surfaceTexture = surfaceTexture;
                textureHolder.surface = surface;

                for (PlayerHolder entry : textureHolder.listeners) {
                    entry.player.setVideoSurface(surface);
                }
                // Release the old surface/surface texture
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            case 13:
                Runnable runnable = (Runnable) extra;
                CloseableLock closeableLock = (CloseableLock) payload;
                try {
                    // Case 13 runs the task, and the finally block closes the lock even when run
                    // throws.
                    runnable.run();
                    return;
                } finally {
                    closeableLock.close();
                }
            case 14:
                FutureHolder futureHolder = (FutureHolder) extra;
                CancelableFuture cancelableFuture = (CancelableFuture) payload;
                if ((futureHolder.value instanceof Cancellation)) {
                    // Cancels without interrupting, and only when the holder's value is a
                    // Cancellation.
                    cancelableFuture.cancel(false);
                    return;
                }
                return;
            case 15:
                ExoHolder exoHolder = (ExoHolder) extra;
                PlaybackInfo playbackInfo = (PlaybackInfo) payload;

                // Case 15 stores the playback info on the player before telling listeners, so a
                // listener that reads player.playbackInfo sees the new value.
                Player player = exoHolder.playerHolder.player;
                player.playbackInfo = playbackInfo;
                player.sendEvent(l -> ((PlayerEventListener) l).onVideoSizeChanged(playbackInfo));
                return;
            default:
                ExoHolder exoHolder2 = (ExoHolder) extra;
                Lock lock = (Lock) payload;
                // The empty synchronized block waits until no other thread holds the lock's
                // monitor before the analytics event is sent for the reading period.
                synchronized (lock) {
                }
                AnalyticsBridge analytics = exoHolder2.playerHolder.player.analytics;
                Token token = analytics.eventTimeFor(analytics.periodTracker.readingPeriod);
                analytics.sendEvent(token, 1020, new EventFactory(2));
                return;
        }

    }
    /**
     * Builds a case 7 task, with the holder as extra and the notification list as payload.
     */
    public DispatchTask(ActivityHolder holder, ArrayList apiList, int countFinal) {
        this.taskType = 7;
        this.extra = holder;
        this.payload = apiList;
    }
    /**
     * General constructor; the caller must pair taskType with the extra and payload types that its
     * case casts to.
     */
    public DispatchTask(int taskType, Object extra, Object payload) {
        this.taskType = taskType;
        this.extra = extra;
        this.payload = payload;
    }
}
