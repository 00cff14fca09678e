/*
 * Bundles many small deferred jobs into one Runnable: the integer kind picks a branch of run(),
 * which casts target and argument to the types that branch needs. Three branches do network work
 * (session check, category icons, update check). Each builds a URL from stored server settings,
 * reads an encrypted_payload or data field, decrypts it, and reports through
 * NetworkClient.runOnMainThread, often as another DispatchRunnable of kind 4, 5 or 7. Other
 * branches settle futures, forward media-session and player events, restore a stored App Check
 * token, and finish an M3U import. Callers must pair each kind with matching target and argument
 * types; a mismatch fails with ClassCastException only when run() executes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ai.type.AudioThreadFactory;
import com.zaltatix.mobile.devcode.HomeActivity;
import com.zaltatix.mobile.devcode.ManagePlaylistsActivity;
import com.zaltatix.mobile.devcode.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;


import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances keep their three fields for life, so run() repeats the same work each time it is
 * called. Any kind not matched by a case, including negatives and values above 28, falls to the
 * custom-command branch.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own cases and everything else uses
     * the default branch.
     */
    public final int kind;
    /**
     * Receiver of the work, whose real type depends on kind, for example a Context for kinds 3 and
     * 6 or a MediaSessionCore for kinds 26 to 28.
     */
    public final Object target;
    /**
     * Second input for the chosen kind, such as the callback, Runnable, future or payload it is
     * cast to in run().
     */
    public final Object argument;

    /**
     * Nothing is checked here, so a kind whose casts don't fit target and argument fails only when
     * run() executes.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always builds kind 27, which runs the given runnable after making sure target is not null.
     */
    public DispatchRunnable(MediaSessionCore target, ContentItem contentItem, Runnable runnable) {
        kind = 27;
        this.target = target;
        this.argument = runnable;

    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                // Reports the outcome of a custom command to a ResultReceiver.
                CommandHolder holder = (CommandHolder) target;
                ResultReceiver receiver = (ResultReceiver) argument;

                CommandResult result;
                try {
                    // keeps the checked catch clauses below valid
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // holder.value must already hold a CommandResult; a null value makes
                    // checkNotNull fail, and that failure is not one of the exceptions caught
                    // below.
                    result = (CommandResult) holder.value;
                    Checks.checkNotNull(
                            result, "SessionResult must not be null");
                } catch (CancellationException ex) {
                    // A cancelled command answers with result code 1 and a failed one with -1, so
                    // the receiver can tell the two apart.
                    Logs.warn("MediaSessionLegacyStub", "Custom command cancelled", ex);
                    result = new CommandResult(1);
                } catch (ExecutionException | InterruptedException ex) {
                    Logs.warn("MediaSessionLegacyStub", "Custom command failed", ex);
                    result = new CommandResult(-1);
                }

                // The receiver gets the code and extras of whichever result was chosen above.
                receiver.send(result.resultCode, result.extras);
                break;
            }
            case 28:
                connectMediaSession();
                break;
            case 27: {
                MediaSessionCore impl = (MediaSessionCore) target;
                Runnable r = (Runnable) argument;
                // getClass() throws NullPointerException when target is null, so the runnable
                // never runs without a session.
                impl.getClass();
                r.run();
                break;
            }
            case 26: {
                MediaSessionCore impl = (MediaSessionCore) target;
                FutureHolder future = (FutureHolder) argument;
                // Hands the session's current state to whoever waits on the future.
                future.set(impl.currentState());
                break;
            }
            case 25: {
                DropShadowEffect holder = (DropShadowEffect) target;
                // argument must be the Exception that stopped the M3U fetch; only its localized
                // message is shown.
                holder.showMessage("Failed to fetch M3U playlist: " + ((Exception) argument).getLocalizedMessage());
                break;
            }
            case 24:
                finishM3uImport();
                break;
            case 23: {
                HomeNavigator k = (HomeNavigator) target;
                String status = (String) argument;

                // The subscription view is refreshed first, whatever the status is.
                k.home.refreshSubscriptionState();

                // equalsIgnoreCase also accepts "active" or "Active". A null status is not equal,
                // so it also schedules HomeTask kind 2 on the home executor.
                if (!"ACTIVE".equalsIgnoreCase(status)) {
                    k.home.executor.execute(new HomeTask(k, 2));
                }
                break;
            }
            case 22: {
                LoaderHolder m = (LoaderHolder) target;
                ResponseRequest y = (ResponseRequest) argument;
                ServiceHolder holder = m.serviceHolder;
                Uri uri = y.uri;
                ((UriLoader) ((PlaylistSource) holder.owner).tracker.bundles.get(uri)).reload(true);
                break;
            }
            case 21:
                ((StateNotifier) target).dispatch((StateChange) argument);
                break;
            case 20:
                applyTimelineUpdate();
                break;
            case 19: {
                // Runs the callable on this thread and settles the future with its result or its
                // exception.
                Callable<?> c = (Callable<?>) target;
                BlurEffect f = (BlurEffect) argument;
                try {
                    Object res = c.call();
                    ResolvableFuture future = f.future;
                    // The compare-and-set only succeeds while the future still holds null, so a
                    // future completed earlier keeps its value and this result is dropped. A null
                    // result is stored as NULL_VALUE so it differs from the unset state.
                    if (FutureState.helper.casValue(future, null, res == null ? FutureState.NULL_VALUE : res)) {
                        // complete() runs only for the call whose set succeeded.
                        FutureState.complete(future);
                    }
                } catch (Exception t) {
                    // Any Exception from call(), checked or not, goes into the future rather than
                    // out of run().
                    f.setException(t);
                }
                break;
            }
            case 18: {
                UriLoader loader = (UriLoader) target;
                Uri uri = (Uri) argument;
                // Clearing started first means load() always sees it false, whatever an earlier
                // load left behind.
                loader.started = false;
                loader.load(uri);
                break;
            }
            case 17: {
                DropShadowEffect holder = (DropShadowEffect) target;
                // Restores a stored App Check token from SharedPreferences into holder.activity,
                // then completes the task in every case.
                TaskCompletionSource<Void> tcs = (TaskCompletionSource) argument;

                StoredAppCheckToken token = null;
                AppCheckStorage storage = (AppCheckStorage) holder.first;
                String tag = AppCheckStorage.logger.tag;
                ValueProvider prefs = storage.preferences;

                String type =
                        ((SharedPreferences) prefs.getValue()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String tokenStr =
                        ((SharedPreferences) prefs.getValue())
                                .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);

                // Both the type and the token string must be stored; if either is missing nothing
                // is restored and the task still completes.
                if (type != null && tokenStr != null) {

                    try {
                        // 1 = default token, 2 = unknown token
                        int tokenType = 2;
                        if (type != null) {
                            if (type.equals("DEFAULT_APP_CHECK_TOKEN")) {
                                tokenType = 1;
                            } else if (!type.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                                Preconditions.throwIllegalArgument(
                                        "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
                                                .concat(type));
                                tokenType = 0;
                            }
                        } else {
                            Preconditions.throwNullPointer("Name is null");
                            tokenType = 0;
                        }
                        // The switch sends case 0 to createDefault and case 1 to createUnknown.
                        // For "DEFAULT_APP_CHECK_TOKEN" (tokenType 1) to give a default token,
                        // ordinalOf(1) has to be 0.
                        switch (MaskModeCompat.ordinalOf(tokenType)) {
                            case 0:
                                token = StoredAppCheckToken.createDefault(tokenStr);
                                break;
                            case 1:
                                token = StoredAppCheckToken.createUnknown(tokenStr);
                                break;
                            default:
                                Log.e(tag,
                                        "Reached unreachable section in #retrieveAppCheckToken()",
                                        null);
                        }
                    } catch (IllegalArgumentException exception) {
                        // An unrecognised type name lands here. Both stored keys are removed so
                        // the next read finds nothing to parse.
                        Log.e(
                                tag,
                                "Failed to parse TokenType of stored token  with type ["
                                        + type
                                        + "] with exception: "
                                        + exception.getMessage(),
                                null);
                        SharedPreferences.Editor editor = ((SharedPreferences) prefs.getValue()).edit();
                        editor.remove("com.google.firebase.appcheck.APP_CHECK_TOKEN");
                        editor.remove("com.google.firebase.appcheck.TOKEN_TYPE");
                        editor.apply();
                    }
                }

                // The previous holder.activity is kept when no token was restored.
                if (token != null) {
                    holder.activity = token;
                }
                // The task always completes successfully, even when no token was found or the
                // stored one was discarded.
                tcs.setResult(null);
                break;
            }
            case 16: {
                MediaLoaderHolder q = (MediaLoaderHolder) target;
                TrackFormat track = (TrackFormat) argument;
                // No loader is created once the host's state is 0 or this holder has been
                // released.
                if (q.host.state != 0 && !q.released) {
                    Looper looper = q.host.looper;
                    // getClass() throws NullPointerException if the host has no looper, before any
                    // loader is created.
                    looper.getClass();
                    q.loader = q.host.create(looper, q.index, track, false);
                    // The holder joins host.pending only after its loader exists.
                    q.host.pending.add(q);
                }
                break;
            }
            case 15: {
                ServiceHolder server = (ServiceHolder) target;
                ListenerEvent event = (ListenerEvent) argument;
                ExoHolder service = ((ServiceOwner) server.owner).mainService;
                Handler handler = service.handler;
                // Without a handler the event is dropped. Otherwise it is delivered later on the
                // handler's thread as ExoTask kind 2.
                if (handler != null) {
                    handler.post(new ExoTask(service, event, 2));
                }
                break;
            }
            case 14: {
                ThreadConfig config = (ThreadConfig) target;
                Runnable running = (Runnable) argument;
                // Priority and the optional StrictMode policy apply to the thread calling run(),
                // so this branch must run on the thread it is meant to configure. Both settings
                // stay in place after the runnable returns.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy policy = config.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                running.run();
                break;
            }
            case 13: {
                // Update check: calls NetworkClient.get and reads the body on the calling thread,
                // and reports back only through runOnMainThread.
                HomeActivity activity = (HomeActivity) target;
                CallbackAdapter callback = (CallbackAdapter) argument;
                try {
                    String url = AppConstants.getServerUrl(activity);
                    String key = AppConstants.getApiKey(activity);
                    String clientId = AppConstants.getClientId(activity);

                    // The defaults 1 and empty string are sent when the package lookup fails,
                    // because that exception is swallowed.
                    int versionCode = 1;
                    String versionName = "";
                    try {
                        PackageInfo pkg = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // From API 28 the long version code is narrowed to int; older releases
                            // read the int field instead.
                            versionCode = (int) pkg.getLongVersionCode();
                        } else {
                            //noinspection deprecation
                            versionCode = pkg.versionCode;
                        }
                        if (pkg.versionName != null) {
                            versionName = pkg.versionName;
                        }
                    } catch (Exception ignored) {
                    }
                    // URLEncoder turns spaces into '+', so version code 42 with name "2.1 beta"
                    // gives "version_code=42&version_name=2.1+beta".
                    String query = "version_code=" + versionCode + "&version_name=" + URLEncoder.encode(versionName, "UTF-8");
                    String base = NetworkClient.buildUrl(url, "update");

                    String finalUrl;

                    // A base that already has a query string gets '&'; otherwise '?' starts the
                    // query.
                    if (base.contains("?")) {
                        finalUrl = base + "&" + query;
                    } else {
                        finalUrl = base + "?" + query;
                    }
                    ApiResponse response = NetworkClient.get(finalUrl, key, clientId);

                    // A non-success status or a missing body ends the check as ErrorPoster kind 2.
                    // Empty payloads, failed decryption, parse errors and a null UpdateInfo below
                    // end the same way.
                    if (!response.rawResponse.isSuccessful() || response.body == null) {
                        NetworkClient.runOnMainThread(new ErrorPoster(callback, 2));
                        return;
                    }

                    String body = response.body.string();
                    JSONObject resp;
                    try {
                        JSONObject json = new JSONObject(body);

                        // encrypted_payload is preferred and data is read only when that key is
                        // absent; an empty result means there is nothing to decrypt.
                        String blob = json.optString(
                                "encrypted_payload",
                                json.optString("data", "")
                        );

                        if (blob.isEmpty()) {
                            NetworkClient.runOnMainThread(new ErrorPoster(callback, 2));
                            return;
                        }

                        String secret = AppConstants.getEncryptionKey(activity);
                        String answer = CryptoUtil.decrypt(blob, secret);

                        // Only decrypted text starting with '{' is accepted, so a null result or a
                        // JSON array counts as failure.
                        if (answer == null || !answer.startsWith("{")) {
                            NetworkClient.runOnMainThread(new ErrorPoster(callback, 2));
                            return;
                        }

                        resp = new JSONObject(answer);
                    } catch (Exception parseError) {
                        NetworkClient.runOnMainThread(new ErrorPoster(callback, 2));
                        return;
                    }
                    UpdateInfo info = UpdateInfo.fromJson(resp);

                    if (info != null) {
                        // The parsed info is published in UpdateState.current before the
                        // main-thread callback, whether or not an update is available.
                        UpdateState.current = info;

                        // The installed version read above is what the info is compared against.
                        final boolean hasUpdate = info.hasUpdate(versionCode, versionName);

                        NetworkClient.runOnMainThread(new SessionTask(1, callback, info, hasUpdate));
                    } else {
                        NetworkClient.runOnMainThread(new ErrorPoster(callback, 2));
                    }

                } catch (Exception e) {
                    // Exceptions outside the parse block, such as a failed request or body read,
                    // are posted as SwitchRunnable kind 8 carrying the exception instead of
                    // ErrorPoster.
                    NetworkClient.runOnMainThread(new SwitchRunnable(8, callback, e));
                }
                break;
            }
            case 12: {
                Collector collector = (Collector) target;
                Result result = (Result) argument;
                // The null test and the add both happen under the collector's lock. A Result is
                // therefore either queued in pending while values is null, or unwrapped with get()
                // into values, never both.
                synchronized (collector) {
                    if (collector.values == null) {
                        collector.pending.add(result);
                    } else {
                        collector.values.add(result.get());
                    }
                }
                break;
            }
            case 11: {
                DeferredValue d = (DeferredValue) target;
                Result result = (Result) argument;
                // The first check runs outside the lock. A second provide() reaches fail() instead
                // of overwriting the value. A waiting callback is told outside the lock.
                if (d.value == DeferredValue.UNSET) {
                    Callback callback;
                    synchronized (d) {
                        callback = d.callback;
                        d.callback = null;
                        d.value = result;
                    }
                    if (callback != null) {
                        callback.onAvailable(result);
                    }
                } else {
                    Preconditions.fail("provide() can be called only once.");
                }
                break;
            }
            case 10: {
                BaseActivity a = (BaseActivity) target;
                ItemHolder h = (ItemHolder) argument;
                // The item and activity are wrapped in an ActivityCallback and queued on the
                // activity's dispatcher rather than handled now.
                a.dispatcher.enqueue(new ActivityCallback(h, a));
                break;
            }
            case 9:
                ((ActivityHolder) target).showError((String) argument);
                break;
            case 8:
                ((ActivityHolder) target).showError(((Exception) argument).getMessage());
                break;
            case 7: {
                CallbackAdapter cb = (CallbackAdapter) target;
                // With a null callback the failure is dropped silently.
                if (cb != null) {
                    // Reported like the categories call's other failures.
                    new ErrorPoster(cb, 0).run();
                }
                break;
            }
            case 6: {
                // Category icons: fetches the categories endpoint, decrypts the payload and stores
                // each named icon through AppConstants.
                Context context = (Context) target;
                CallbackAdapter callback = (CallbackAdapter) argument;

                try {
                    String baseUrl = AppConstants.getServerUrl(context);
                    String apiKey = AppConstants.getApiKey(context);
                    String clientId = AppConstants.getClientId(context);

                    String url = NetworkClient.buildUrl(baseUrl, "categories");
                    ApiResponse response = NetworkClient.get(url, apiKey, clientId);

                    if (!response.rawResponse.isSuccessful() || response.body == null) {
                        // An HTTP failure hands the response to the callback through ErrorPoster
                        // kind 1. Payload and decryption failures below use kind 0 without it.
                        NetworkClient.runOnMainThread(new ErrorPoster(callback, response, 1));
                        return;
                    }

                    String responseBody = response.body.string();
                    JSONObject root = new JSONObject(responseBody);
                    // As in the update check, encrypted_payload wins over data.
                    String payload = root.optString("encrypted_payload", root.optString("data", ""));

                    if (payload.isEmpty()) {
                        NetworkClient.runOnMainThread(new ErrorPoster(callback, 0));
                        return;
                    }

                    String decrypted = CryptoUtil.decrypt(payload, AppConstants.getEncryptionKey(context));

                    if (decrypted != null && !decrypted.isEmpty()) {
                        JSONObject jsonResponse = null;
                        JSONArray jsonArray = null;
                        try {
                            // Leading whitespace is ignored when choosing between array and
                            // object. A parse failure leaves both null, and no icon is saved.
                            if (decrypted.trim().startsWith("[")) {
                                jsonArray = new JSONArray(decrypted);
                            } else {
                                jsonResponse = new JSONObject(decrypted);
                            }
                        } catch (Exception ignored) {
                        }

                        int count = 0;
                        if (jsonArray != null) {
                            for (int k = 0; k < jsonArray.length(); k++) {
                                JSONObject catObj = jsonArray.optJSONObject(k);
                                if (catObj != null) {
                                    // optString falls back only when a key is absent, so the first
                                    // present key wins even if its value is empty. An entry
                                    // {"title":"News","logo":"x"} is saved as News with icon x. An
                                    // entry without a name or without any icon key is skipped.
                                    String name = catObj.optString("name", catObj.optString("title", catObj.optString("category", "")));
                                    String logo = catObj.optString("icon", catObj.optString("icon_url", catObj.optString("logo", catObj.optString("logo_url", catObj.optString("category_logo", catObj.optString("cat_logo", catObj.optString("image", catObj.optString("image_url", ""))))))));
                                    if (!name.isEmpty() && !logo.isEmpty()) {
                                        AppConstants.saveCategoryIcon(context, name, logo);
                                        count++;
                                    }
                                }
                            }
                        } else if (jsonResponse != null) {
                            // The object form may carry both a category_icons map, saved in one
                            // call, and a categories array handled like the bare-array form.
                            if (jsonResponse.has("category_icons")) {
                                JSONObject iconsObj = jsonResponse.optJSONObject("category_icons");
                                if (iconsObj != null) {
                                    AppConstants.saveCategoryIcons(context, iconsObj);
                                    count = iconsObj.length();
                                }
                            }
                            if (jsonResponse.has("categories")) {
                                JSONArray catArray = jsonResponse.optJSONArray("categories");
                                if (catArray != null) {
                                    for (int k = 0; k < catArray.length(); k++) {
                                        JSONObject catObj = catArray.optJSONObject(k);
                                        if (catObj != null) {
                                            String name = catObj.optString("name", catObj.optString("title", catObj.optString("category", "")));
                                            String logo = catObj.optString("icon", catObj.optString("icon_url", catObj.optString("logo", catObj.optString("logo_url", catObj.optString("category_logo", catObj.optString("cat_logo", catObj.optString("image", catObj.optString("image_url", ""))))))));
                                            if (!name.isEmpty() && !logo.isEmpty()) {
                                                AppConstants.saveCategoryIcon(context, name, logo);
                                                count++;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Success is posted once parsing ends, even when no icon was saved.
                        NetworkClient.runOnMainThread(new SwitchRunnable(callback, 16));
                    } else {
                        NetworkClient.runOnMainThread(new ErrorPoster(callback, 0));
                    }
                } catch (Exception e) {
                    // Thrown exceptions are posted as kind 7, which reports through ErrorPoster
                    // kind 0 on the main thread.
                    NetworkClient.runOnMainThread(new DispatchRunnable(7, callback, e));
                }
                break;
            }
            case 5:
                ((CallbackAdapter) target).showError(((Exception) argument).getMessage());
                break;
            case 4:
                ((CallbackAdapter) target).showError((String) argument);
                break;
            case 3: {
                // Session check: asks the server whether the stored login is still valid for this
                // device, then saves or clears the session from the reply.
                Context context = (Context) target;
                CallbackAdapter callback = (CallbackAdapter) argument;
                try {
                    String baseUrl = AppConstants.getServerUrl(context);
                    String apiKey = AppConstants.getApiKey(context);
                    String clientId = AppConstants.getClientId(context);

                    String deviceId = AppConstants.getDeviceId(context);
                    SharedPreferences prefs = context.getSharedPreferences("iptv_preferences", Context.MODE_PRIVATE);
                    String username = prefs.getString("user_email", "guest@guestbox.example");
                    // The stored email is sent unless it is missing, empty or the guest
                    // placeholder; in those cases user_name is used instead.
                    if (username == null || username.isEmpty() || username.equals("guest@guestbox.example")) {
                        username = prefs.getString("user_name", "Guest User");
                    }

                    String base = NetworkClient.buildUrl(baseUrl, "session_check");
                    String query = "username=" + URLEncoder.encode(username, "UTF-8") + "&device_id=" + URLEncoder.encode(deviceId, "UTF-8");
                    // The query is joined with '?' or '&' as in the update check, with username
                    // and device_id URL-encoded.
                    String finalUrl = base.contains("?") ? base + "&" + query : base + "?" + query;

                    ApiResponse response = NetworkClient.get(finalUrl, apiKey, clientId);
                    if (response.rawResponse.isSuccessful() && response.body != null) {
                        String rawResponse = response.body.string();

                        JSONObject json;
                        try {
                            JSONObject responseJson = new JSONObject(rawResponse);

                            String payload = responseJson.optString("encrypted_payload", responseJson.optString("data", ""));
                            String finalBody;
                            if (payload.isEmpty()) {
                                // These three security errors go straight to the callback on the
                                // calling thread; every other outcome is posted to the main
                                // thread.
                                callback.showError("Security Error: Server response is not encrypted.");
                                return;
                            } else {
                                String key = AppConstants.getEncryptionKey(context);
                                String decrypted = CryptoUtil.decrypt(payload, key);
                                if (decrypted != null && decrypted.startsWith("{")) {
                                    finalBody = decrypted;
                                } else {
                                    callback.showError("Security Error: Decryption failed.");
                                    return;
                                }
                            }

                            json = new JSONObject(finalBody);
                        } catch (Exception formatError) {
                            callback.showError("Security Error: Invalid encrypted response format.");
                            return;
                        }
                        // Only a status of "success", in any letter case, keeps the session.
                        // Anything else, including a missing status, clears it.
                        boolean allow = "success".equalsIgnoreCase(json.optString("status", ""));
                        if (allow) {
                            String parsedUsername = json.optString("username", username);
                            // Without an email in the reply, a username containing '@' is reused
                            // as the email; otherwise an address is built from the lower-cased
                            // username.
                            String email = json.optString("email", parsedUsername.contains("@") ? parsedUsername : parsedUsername.toLowerCase() + "@members.example");
                            String subStatus = json.optString("subscription_status", "ACTIVE");
                            String planName = json.optString("plan", json.optString("plan_name", "VIP Ultra Premium"));

                            String expiryDateStr = json.optString("expiry_date", "");
                            // Expiry comes first from expiry_timestamp, then from expiry_date
                            // parsed as yyyy-MM-dd HH:mm:ss in the device time zone, then from the
                            // saved subscription_expiry. It stays 0 if all three are missing.
                            long expiryMs = json.optLong("expiry_timestamp", 0);
                            if (expiryMs == 0 && !expiryDateStr.isEmpty()) {
                                try {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                    Date date = sdf.parse(expiryDateStr);
                                    if (date != null) {
                                        expiryMs = date.getTime();
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            if (expiryMs == 0) {
                                SharedPreferences savedPrefs = AppConstants.getPreferences(context);
                                expiryMs = savedPrefs.getLong("subscription_expiry", 0);
                            }

                            // Active needs both an ACTIVE status and an expiry still in the
                            // future, so an expiry of 0 always counts as inactive.
                            boolean active = "ACTIVE".equalsIgnoreCase(subStatus) && expiryMs > System.currentTimeMillis();

                            // The session is saved as logged in even when it is not active; active
                            // is only passed on to the callback.
                            AppConstants.saveSession(context, true, parsedUsername, email, baseUrl, expiryMs, planName);
                            String displayDate = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date(expiryMs));
                            NetworkClient.runOnMainThread(new SessionTask(callback, parsedUsername, active, expiryMs, displayDate, planName));
                        } else {
                            String reason = json.optString("message", "Session expired or invalidated by server.");
                            // Local session data is cleared before the server's message, or the
                            // default text, is shown through kind 4.
                            AppConstants.clearSession(context);
                            NetworkClient.runOnMainThread(new DispatchRunnable(4, callback, reason));
                        }
                    } else {
                        int code = response.rawResponse.code();
                        // 401 and 403 clear the stored session before reporting through
                        // ApiResultTask kind 0. Other HTTP errors keep the session and report with
                        // kind 1.
                        if (code == 401 || code == 403) {
                            AppConstants.clearSession(context);
                            NetworkClient.runOnMainThread(new ApiResultTask(callback, response, 0));
                        } else {
                            NetworkClient.runOnMainThread(new ApiResultTask(callback, response, 1));
                        }
                    }
                } catch (Exception e) {
                    // Thrown exceptions reach the callback as kind 5, which shows the exception's
                    // message.
                    NetworkClient.runOnMainThread(new DispatchRunnable(5, callback, e));
                }
                break;
            }
            case 2:
                AudioThreadFactory.runAtAudioPriority((AudioThreadFactory) target, (Runnable) argument);
                break;
            case 1: {
                ExoHolder exoHolder = (ExoHolder) target;
                Lock counters = (Lock) argument;
                // Entering and leaving the monitor makes this thread wait until no other thread
                // holds counters before the event is sent.
                synchronized (counters) {
                }
                AnalyticsBridge bridge = exoHolder.playerHolder.player.analytics;
                bridge.sendEvent(bridge.eventTimeFor(bridge.periodTracker.readingPeriod), 1013, new EventFactory(11));
                break;
            }
            case 0: {
                CloseableLock closeableLock = (CloseableLock) target;
                Runnable runnable = (Runnable) argument;
                try {
                    // The lock is closed even when the runnable throws, and the exception still
                    // propagates out of run().
                    runnable.run();
                } finally {
                    closeableLock.close();
                }
                break;
            }
        }
    }

    /**
     * Binds a player stub to the session. It installs a controller callback, connects the legacy
     * stub, makes the media session active, then copies the controller's state and commands into
     * impl.
     */
    private void connectMediaSession() {
        MediaSessionCore impl = (MediaSessionCore) target;
        SessionPlayerStub controller = (SessionPlayerStub) argument;
        MediaSessionServices services = impl.services;

        impl.playerStub = controller;
        // The callback is attached to the controller and stored on impl before connect() is
        // called.
        MediaControllerCallback session = new MediaControllerCallback(impl, controller);

        controller.setCallback(session);
        impl.controllerCallback = session;
        try {
            // keeps the checked catch clause below valid
            if (false) {
                throw (RemoteException) null;
            }
            services.legacyStub.connect(0, controller);
        } catch (RemoteException ex) {
            // A RemoteException from connect is only logged, and activation and state copying
            // still go ahead.
            Logs.error("MediaSessionImpl", "Exception in using media1 API", ex);
        }

        MaskList sessionQueue = services.sessionQueue;
        ((SessionPlayerHolder) sessionQueue.holder).mediaSession.setActive(true);

        Iterator it = sessionQueue.pendingTasks.iterator();
        // Any task still queued here aborts with the exception built by
        // ExceptionFactory.unsupported, after the session has already been made active.
        if (it.hasNext()) {
            throw ExceptionFactory.unsupported(it);
        }
        // State and commands are read after connecting, so impl reflects the controller as it is
        // at the end of this call.
        impl.state = controller.getState();
        impl.update(controller.getCommands());
    }

    /**
     * Applies a playback-info update once all outstanding operations have been counted down,
     * working out whether the position jumped and which content position to report.
     */
    private void applyTimelineUpdate() {
        PlayerCore player = (PlayerCore) target;
        PositionUpdate update = (PositionUpdate) argument;
        // The update is applied only when the pending count reaches zero. A position
        // discontinuity is recorded on every call, even while other updates are still outstanding.
        int remaining = (player.pendingCount -= update.delta);
        if (update.positionDiscontinuity) {
            player.pendingDiscontinuityReason = update.discontinuityReason;
            player.pendingDiscontinuity = true;
        }

        // With pendingCount 3, an update with delta 2 leaves 1 and only records its discontinuity.
        // A later update with delta 1 reaches 0 and is applied.
        if (remaining == 0) {
            MediaTimeline timeline = update.playbackInfo.timeline;
            // Moving from a non-empty timeline to an empty one resets the window index to -1 and
            // the position to 0.
            if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                player.currentWindowIndex = -1;
                player.currentPositionMs = 0L;
            }
            if (!timeline.isEmpty()) {
                List list = Arrays.asList(((ImmutableTimeline) timeline).windows);
                // The new timeline must have exactly one window per period holder; each holder
                // then gets the window at its own index.
                Checks.checkArgument(list.size() == player.periodHolders.size());
                for (int i = 0; i < list.size(); i++) {
                    ((PeriodHolder) player.periodHolders.get(i)).timeline = (MediaTimeline) list.get(i);
                }
            }
            boolean posDisc = false;
            // unset position
            long contentPos = -9223372036854775807L;
            // posDisc can only become true while a discontinuity is pending, and it is true unless
            // both the period id and the position are unchanged.
            if (player.pendingDiscontinuity) {
                boolean sameId = update.playbackInfo.periodId.equals(player.playbackInfo.periodId);
                boolean samePos = update.playbackInfo.startPositionUs == player.playbackInfo.positionUs;
                posDisc = !(sameId && samePos);
                if (posDisc) {
                    // Empty timelines and ad periods report the raw start position. Content
                    // periods add the period's offset in its window: a start of 5,000,000 us plus
                    // an offset of 2,000,000 us gives 7,000,000.
                    if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                        contentPos = update.playbackInfo.startPositionUs;
                    } else {
                        PlaybackInfo info = update.playbackInfo;
                        PeriodId id = info.periodId;
                        long posUs = info.startPositionUs;
                        Object uid = id.periodUid;
                        Period period = player.period;
                        timeline.getPeriodByUid(uid, period);
                        contentPos = posUs + period.positionInWindowUs;
                    }
                }
            }
            // The flag is cleared before the state update, so the next batch starts fresh; the
            // last recorded reason is passed on as is.
            player.pendingDiscontinuity = false;
            player.updatePlaybackState(update.playbackInfo, 1, posDisc, player.pendingDiscontinuityReason, contentPos, -1, false);
        }
    }

    /**
     * Completes an M3U import on the UI. An empty channel list only shows a message. Otherwise a
     * new playlist entry is stored, a toast confirms it, and the import dialog is closed.
     */
    private void finishM3uImport() {
        DropShadowEffect holder = (DropShadowEffect) target;
        String playlistTitle = holder.playlistTitle;
        ArrayList list = (ArrayList) argument;

        // On an empty list the progress bar and import button are left as they were.
        if (list.isEmpty()) {
            holder.showMessage("No valid stream channels found in M3U playlist.");
            return;
        }

        ProgressBar g = (ProgressBar) holder.first;
        g.setVisibility(View.GONE);
        Button btn = holder.importButton;
        btn.setEnabled(true);

        ManagePlaylistsActivity act = (ManagePlaylistsActivity) holder.activity;

        ChannelDao dao = act.playlistDao;
        if (dao != null) {
            // Runs a DeleteByIdsTask built from the dao and the list through
            // PlayerUtils.performBlocking on the dao's database; this step is skipped when the
            // activity has no dao.
            PlayerUtils.performBlocking(dao.database, false, true, new DeleteByIdsTask(0, dao, list));
        }

        // The id is made distinct by the current time in milliseconds, and the channel count is
        // the size of the list.
        PlaylistEntry newPlaylist = new PlaylistEntry(
                "m3u_" + System.currentTimeMillis(),
                playlistTitle,
                "Custom M3U Stream Playlist",
                playlistTitle,
                "https://images.unsplash.com/photo-1594909122845-11baa439b7bf?w=400",
                list.size()
        );

        // The whole stored playlist list is loaded, appended to and saved back.
        ArrayList<PlaylistEntry> loadedPlaylists = AppConstants.loadPlaylists(act);
        loadedPlaylists.add(newPlaylist);
        AppConstants.savePlaylists(act, loadedPlaylists);

        ToastUtil.showToast(
                act,
                "Playlist '" + playlistTitle + "' added successfully (" + list.size() + " channels)",
                R.drawable.ic_check,
                "#10B981",
                "#10B981",
                Toast.LENGTH_SHORT
        );

        AlertDialog dialog = (AlertDialog) holder.dialog;
        // The dialog is dismissed before the activity refreshes its playlists.
        dialog.dismiss();
        act.refreshPlaylists();
    }
}
