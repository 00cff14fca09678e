/*
 * Packs many small deferred actions into one Runnable: the kind fixed at construction picks a
 * branch of run(), which casts the stored target to the type that branch needs and acts on it.
 * Branches cover an activity relaunch, a countdown, emoji font metadata loading, subscription
 * release, dialog, navigation and player callbacks. Any kind outside 0 to 27 falls through to a
 * lifecycle pause and stop check. Both fields are final, so an instance always repeats the same
 * action, while the state it changes lives in the targets, several of them guarded by their own
 * locks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;

import androidx.media3.ui.PlayerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.zaltatix.mobile.devcode.HomeActivity;
import com.zaltatix.mobile.devcode.LandscapeActivity;
import com.zaltatix.mobile.devcode.PlayerActivity;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Iterator;
import java.util.List;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch of run(); the target must match the type that branch casts to, or run()
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    // Always runs as a listener notification, whatever kind is passed.
    public SwitchRunnable(Listener listener, int ignoredKind) {
        this.kind = 4;
        this.target = listener;
    }

    /**
     * The middle argument is not stored.
     */
    public SwitchRunnable(int kind, Object ignored, Object targetObj) {
        this.kind = kind;
        this.target = targetObj;
    }

    public SwitchRunnable(Object targetObj, int kind) {
        this.kind = kind;
        this.target = targetObj;
    }

    /**
     * Loads emoji font metadata for the target loader and reports the outcome to its listener,
     * returning at once if no listener is set when it starts.
     */
    private final void buildEmojiMetadata() {
        EmojiFontLoader emojiFontLoader = (EmojiFontLoader) this.target;
        synchronized (emojiFontLoader.lock) {
            if (emojiFontLoader.listener == null) {
                return;
            }
        }
        try {
            FontResult fontResult = emojiFontLoader.fetchFonts();
            int status = fontResult.statusCode;
            if (status == 2) {
                // Only acquires and releases the lock before the status is reported.
                synchronized (emojiFontLoader.lock) {
                }
            }
            // Any non-zero status is thrown here and caught below, so it reaches onFailed rather
            // than the caller.
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            ContentStore metadataRepo;
            // Each finally closes the trace section opened at the start of its try, so sections
            // stay balanced even when building the typeface or parsing metadata throws.
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = emojiFontLoader.context;
                FontResult[] fonts = new FontResult[]{fontResult};
                TraceSections.begin("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer byteBuffer = FontFileUtils.openBuffer(emojiFontLoader.context, fontResult.uri);
                // Both the mapped file and the typeface are needed to build the content store, so
                // a missing one counts as a load failure.
                if (byteBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new ContentStore(typeface, ResultUtils.parseMetadata(byteBuffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The listener is read again under the lock because it may have been cleared while the
            // font was loading; if so the result is dropped.
            synchronized (emojiFontLoader.lock) {
                CryptoUtil listener = emojiFontLoader.listener;
                if (listener != null) {
                    listener.onLoaded(metadataRepo);
                }
            }
            // notifyLoaded is called on the success path here and on the failure path below, so
            // waiters are released either way.
            emojiFontLoader.notifyLoaded();
        } catch (Throwable t) {
            synchronized (emojiFontLoader.lock) {
                CryptoUtil listener = emojiFontLoader.listener;
                if (listener != null) {
                    listener.onFailed(t);
                }
            }
            emojiFontLoader.notifyLoaded();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity)this.target;
                // A finishing activity is left alone, since relaunching it would bring it back.
                if (!activity.isFinishing()) {
                    Handler handler = ReflectionHacks.mainHandler;
                    Method method = ReflectionHacks.requestRelaunchActivityMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 recreate() is used directly; older levels try the reflective
                    // route first.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        activity.recreate();
                    } else {
                        // Relaunches through reflection where possible and falls back to recreate().
                        attempt: {
                            // On API 26 and 27 the reflective method must be present. On every
                            // listed level one of the performStopActivity methods must exist, or
                            // plain recreate() is used.
                            if ((sdkInt != Build.VERSION_CODES.O && sdkInt != Build.VERSION_CODES.O_MR1 || method != null) && (ReflectionHacks.performStopActivity3ParamsMethod != null || ReflectionHacks.performStopActivity2ParamsMethod != null)) {
                                // A null token or thread, or any Throwable from the reflective
                                // calls, breaks out to the plain recreate() after the block.
                                try {
                                    Object token = ReflectionHacks.tokenField.get(activity);
                                    if (token == null) {
                                        break attempt;
                                    }
                                    Object thread = ReflectionHacks.threadField.get(activity);
                                    if (thread == null) {
                                        break attempt;
                                    }
                                    Application application = activity.getApplication();
                                    ActivityLifecycleHook activityLifecycleHook = new ActivityLifecycleHook(activity);
                                    // The hook is registered before the relaunch so it can observe
                                    // the lifecycle callbacks the relaunch triggers.
                                    application.registerActivityLifecycleCallbacks(activityLifecycleHook);
                                    handler.post(new HookRunnable(2, activityLifecycleHook, token));
                                    try {
                                        if (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) {
                                            method.invoke(thread, token, null, null, 0, false, null, null, false, false);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Posting the second HookRunnable in finally queues it
                                        // even when the invoke or recreate() throws.
                                        handler.post(new HookRunnable(3, application, activityLifecycleHook));
                                    }
                                    // Returning here skips the fallback recreate(), so the
                                    // activity is relaunched only once.
                                    return;
                                }
                                catch (Throwable throwable) {}
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            case 1:
                CountdownLatch countdownLatch = (CountdownLatch)this.target;
                // The count is read, decremented and tested under the latch lock, so concurrent
                // runs cannot both see zero.
                synchronized (countdownLatch.lock) {
                    if (countdownLatch.cancelled) {
                        return;
                    }
                    // Example: a count of 1 becomes 0 and completes the latch; another run then
                    // makes it -1, which only records a failure.
                    long remaining = countdownLatch.count - 1L;
                    countdownLatch.count = remaining;
                    if (remaining > 0L) {
                        return;
                    }
                    // Going below zero stores an IllegalStateException as the failure without
                    // completing the latch again.
                    if (remaining < 0L) {
                        IllegalStateException failure = new IllegalStateException();
                        synchronized (countdownLatch.lock) {
                            countdownLatch.failure = failure;
                        }
                        return;
                    }
                    countdownLatch.complete();
                    return;
                }
            case 2:
                ActionDispatcher.dispatch((DispatchAction)this.target);
                return;
            case 3:
                ((CarouselLayoutManager)this.target).refreshKeylineState();
                return;
            case 4:
                Listener listener = (Listener)this.target;
                if (listener != null) {
                    ((CallbackTarget)listener.callback).notifyListener();
                }
                return;
            case 5:
                ChannelDao channelDao = (ChannelDao)this.target;
                try {
                    List list = channelDao.getAll();
                    // A null list means there are no channels to check, so nothing runs.
                    if (list == null) return;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ChannelItem channelItem = (ChannelItem)iterator.next();
                        String name = channelItem.title;
                        String lowerDescription = "";
                        // Null titles and descriptions count as empty, and both are lowercased so
                        // the match ignores case.
                        String lowerName = name != null ? name.toLowerCase() : "";
                        String description = channelItem.description;
                        if (description != null) {
                            lowerDescription = description.toLowerCase();
                        }
                        // A channel matches if its title contains vip or premium anywhere, or its
                        // description holds the bracketed tag; for example the title VIP Sports
                        // matches, while a description of Premium without brackets does not.
                        if (!(lowerName.contains("vip") || lowerName.contains("premium") || lowerDescription.contains("[vip]") || lowerDescription.contains("[premium]"))) continue;
                        // Each matching channel runs a blocking QueryByIdTask keyed by its title,
                        // one at a time, in list order.
                        PlayerUtils.performBlocking(channelDao.database, false, true, new QueryByIdTask(channelItem.title, 0));
                    }
                    return;
                }
                catch (Exception exception) {}
                return;
            case 6:
                RunnableHolder runnableHolder = (RunnableHolder)this.target;
                Runnable runnable = runnableHolder.pending;
                if (runnable == null) return;
                runnable.run();
                // The pending runnable is cleared only after it returns; if it throws, it stays
                // set and would run again on the next call.
                runnableHolder.pending = null;
                return;
            case 7:
                ThrottleTask.execute((ThrottleTask)this.target);
                return;
            case 8:
                ((Exception)this.target).getMessage();
                return;
            case 9:
                AnalyticsBridge eventCollector = (AnalyticsBridge)this.target;
                eventCollector.sendEvent(eventCollector.eventTimeFor(eventCollector.periodTracker.readingPeriod), 1028, new EventFactory(23));
                // The listeners are released only after the event has been sent.
                eventCollector.listeners.release();
                return;
            case 10:
                ProgressTracker progressTracker = (ProgressTracker)this.target;
                // Nothing happens below 300000 ms (five minutes); for example 299999 leaves the
                // tracker unchanged, while 300000 marks the host state dirty and restarts the
                // count at zero.
                if (progressTracker.lastUpdateMillis < 300000L) return;
                ((HostState)progressTracker.host.state).dirty = true;
                progressTracker.lastUpdateMillis = 0L;
                return;
            case 11:
                ListenerSubscription subscription = (ListenerSubscription)this.target;
                // The released flag makes this idempotent: a second run returns before disposing
                // or removing anything.
                if (subscription.released) return;
                SubscriptionHandler subscriptionHandler = subscription.handler;
                // A null handler skips the dispose step, but the subscription is still removed
                // from its owner and marked released.
                if (subscriptionHandler != null) {
                    subscriptionHandler.dispose(subscription.token);
                }
                subscription.owner.listeners.remove(subscription);
                subscription.released = true;
                return;
            case 12:
                ((Resettable)this.target).reset(null);
                return;
            case 13:
                ((Toggler)this.target).setActive(false);
                return;
            case 14:
                MessageHandler messageHandler = (MessageHandler)this.target;
                try {
                    synchronized (messageHandler) {
                    }
                    try {
                        messageHandler.target.handleMessage(messageHandler.messageType, messageHandler.payload);
                    } finally {
                        // Marking in finally records the message as processed even when
                        // handleMessage throws.
                        messageHandler.markProcessed(true);
                    }
                }
                catch (PlayerException error) {
                    Logs.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                    ErrorLogger.report(error);
                }
                return;
            case 15:
                this.buildEmojiMetadata();
                return;
            case 16:
                ((Refreshable)this.target).refresh();
                return;
            case 17:
                Dialog dialog = (Dialog)this.target;
                // Only a showing dialog is dismissed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            case 18:
                ((HolderWrapper)this.target).home.onDelayedTask();
                return;
            case 19:
                ((LandscapeActivity)((ActivityHolder)this.target).owner).startPlayback();
                return;
            case 20:
                TraceHolder.close((ByteArrayInputStream)this.target);
                return;
            case 21:
                ((Stoppable)this.target).stop();
                return;
            case 22:
                NavigationBinding navigationBinding = (NavigationBinding)this.target;
                NavigationUpdater navigationUpdater = (NavigationUpdater)navigationBinding.callback;
                // A null callback leaves both navigation views untouched.
                if (navigationUpdater != null) {
                    navigationUpdater.update((NavigationView)navigationBinding.primaryView, (NavigationView)navigationBinding.secondaryView, true);
                }
                return;
            case 23:
                ((CounterHolder)this.target).count--;
                return;
            case 24:
                ((PlayerListener)this.target).activity.reloadStream();
                return;
            case 25:
                ((PlayerActivity)((ActivityHolder)this.target).owner).resumeIfNeeded();
                return;
            case 26:
                ((PlaybackCleaner)this.target).release();
                return;
            case 27:
                ((PlayerView)this.target).invalidate();
                return;
        }
        // Reached only by kinds that match no case above.
        AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker)this.target;
        LifecycleDispatcher lifecycleDispatcher = lifecycleTracker.registry;
        // With no resumed activities the pause is recorded and dispatched first, because the stop
        // check below depends on that paused flag.
        if (lifecycleTracker.resumedCount == 0) {
            lifecycleTracker.paused = true;
            lifecycleDispatcher.dispatch(LifecycleEvent.ON_PAUSE);
        }
        if (lifecycleTracker.startedCount == 0) {
            // ON_STOP is sent only once a pause has been recorded and no activity is started, so a
            // stop never precedes its pause.
            if (lifecycleTracker.paused) {
                lifecycleDispatcher.dispatch(LifecycleEvent.ON_STOP);
                lifecycleTracker.stopped = true;
            }
        }
    }
}
