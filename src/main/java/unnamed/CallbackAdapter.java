/*
 * Serves many unrelated callback interfaces from one object whose single target field is cast, per
 * method, to the type that method needs: a rule list, a class loader, client options, a splash or
 * home activity, a profile-install receiver, a bottom navigation view, a pending load, an error
 * display, a layout manager or a RecyclerView. Which methods are usable depends on what the
 * constructor stored, and calling one whose cast does not match the target throws
 * ClassCastException. The RuleList constructor may rewrite rules before storing the list that
 * getItemAt later reads. Several interface methods have empty bodies and do nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaltatix.mobile.devcode.HomeActivity;
import com.zaltatix.mobile.devcode.R;
import com.zaltatix.mobile.devcode.SplashActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class CallbackAdapter implements MenuCallback, ChildBoundsCallback, ArgumentVisitor, InstallDiagnostics, LoadCallback, ContentLoadListener, HostCallback, ServiceCall, TargetCallback, Refreshable {

    /**
     * The one delegate shared by every method; each method casts it to its own expected type, so
     * one instance serves only the callbacks that match what it was built with.
     */
    public Object target;

    public CallbackAdapter(RuleList ruleList) {
        // getClass() calls here and below act as null checks, throwing NullPointerException on a
        // null argument.
        ruleList.getClass();
        Iterable rules = ruleList.rules;
        // When bit 1 of bitField is clear, the rules are stored exactly as given; otherwise they
        // are copied into a new list.
        if ((ruleList.bitField & 1) == 1) {
            int firstFlagged = ruleList.firstFlagged;
            rules.getClass();
            ArrayList processedList = new ArrayList(CollectionUtils.sizeOrDefault(rules, 10));
            int index = 0;
            Iterator iterator = rules.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int currentIndex = index + 1;
                // The index counter only goes negative after int overflow, so this rejects
                // collections with more than Integer.MAX_VALUE entries.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                Rule rule = (Rule) item;
                // Entries from firstFlagged on are rebuilt with the flag set
                if (index >= firstFlagged) {
                    rule.getClass();
                    RuleBuilder builder = Rule.toBuilder(rule);
                    builder.bitField |= 2;
                    builder.flagged = true;
                    Rule fixedRule = builder.build();
                    // A rebuilt rule that fails isInitialized aborts the whole constructor with
                    // UninitializedRuleException, so target is never set.
                    if (!fixedRule.isInitialized()) {
                        throw new UninitializedRuleException();
                    }
                    processedList.add(fixedRule);
                } else {
                    processedList.add(rule);
                }
                index = currentIndex;
            }
            rules = processedList;
        }
        rules.getClass();
        target = rules;
    }

    @Override
    public final View getChildAt(int index) {
        ChildLayoutManager layoutManager = (ChildLayoutManager) target;
        return layoutManager.childAt(index);
    }

    @Override
    public final void onMenuChanged(MenuModel menu) {

    }

    @Override
    public final int getRightWithMargin(View view) {
        ChildLayoutParams layoutParams = (ChildLayoutParams) view.getLayoutParams();

        return view.getRight() + layoutParams.insets.right + layoutParams.rightMargin;
    }

    /**
     * Builds a binary class name and loads it without initializing, returning a result only when
     * the class exists and ClassHeaders.read finds a header; otherwise it returns null.
     */
    public final ClassLookupResult findClassByName(QualifiedClassId classId, SemanticVersion jvmMetadataVersion) {
        classId.getClass();
        jvmMetadataVersion.getClass();
        // Nested classes are separated by '$' in binary names, so the relative name "Outer.Inner"
        // in package "a.b" becomes "a.b.Outer$Inner".
        String internalName = classId.getRelativeName().asString().replace('.', '$');

        String className;
        internalName.getClass();

        // An empty package name means the class sits in the default package, so no leading dot is
        // added.
        if (classId.getPackageName().isEmpty()) {
            className = internalName;
        } else {
            className = classId.getPackageName() + "." + internalName;
        }

        ClassLoader loader = (ClassLoader) target;
        Class<?> loadedClass;

        try {
            // Passing false keeps static initializers of the looked-up class from running.
            loadedClass = Class.forName(className, false, loader);
        } catch (ClassNotFoundException ignored) {
            loadedClass = null;
        }

        if (loadedClass != null) {
            ClassHeader header = ClassHeaders.read(loadedClass);
            if (header != null) {
                return new ClassLookupResult(header);
            }
        }

        return null;
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        RecaptchaClient recaptchaClient = (RecaptchaClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;

        TaskBinderCallback successListener = new TaskBinderCallback(taskCompletionSource, 0);
        ServiceProxy service = recaptchaClient.getService();

        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService");
        parcel.writeStrongBinder(successListener);
        parcel.writeInt(1);
        ClientOptions options = (ClientOptions) target;
        options.writeToParcel(parcel, 0);
        service.transact(parcel, 2);
    }

    @Override
    public final void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onContentLoadFailed(String msg) {
        SplashActivity activity = (SplashActivity) target;

        ChannelDao dao = activity.contentDao;
        if (dao != null) {
            try {
                // Any exception from the blocking database action is swallowed, so the error
                // message is still shown.
                PlayerUtils.performBlocking(dao.database, false, true,
                    new DatabaseAction(10));
            } catch (Exception e) {
            }
        }
        if (msg == null) msg = "Failed to load up-to-date content from server.";
        activity.showError(msg);
    }

    @Override
    public final void reportInstallResult(int code, Object obj) {
        String msg;
        switch (code) {
            case 1:
                msg = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                msg = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                msg = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                msg = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                msg = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                msg = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                msg = "";
                break;
        }
        // Codes 6-8 are failures and carry their cause in obj
        if (code == 6 || code == 7 || code == 8) {
            // For these codes obj is cast to Throwable, so it must be a Throwable or null here.
            Log.e("ProfileInstaller", msg, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", msg);
        }
        ProfileInstallReceiver receiver = (ProfileInstallReceiver) target;
        receiver.setResultCode(code);
    }

    @Override
    public final void openHomeOrFail() {
        SplashActivity activity = (SplashActivity) target;

        ChannelDao dao = activity.contentDao;
        List list = null;
        if (dao != null) {
            list = dao.getAll();
        }
        if (list != null && !list.isEmpty()) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            // Finishing the splash activity keeps it from staying on the back stack behind the
            // home screen.
            activity.finish();
        } else {
            activity.showError("Server returned 0 channel records. Application cannot run without server data.");
        }
    }

    /**
     * Reads from the list that the RuleList constructor stored, so after flagging the returned
     * rule may be a rebuilt copy.
     */
    public final Rule getItemAt(int index) {
        List list = (List) target;

        return (Rule) list.get(index);
    }

    @Override
    public final void onLoadCanceled(LoadTask task, long elapsedMs, long loadDurationMs, boolean released) {
    }

    @Override
    public final boolean onNavigationItemSelected(MenuModel menu, MenuItem item) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) target;
        NavigationSelectedListener listener = bottomNavigationView.selectedListener;
        if (listener != null) {
            HomeNavigationListener navListener = (HomeNavigationListener) listener;
            HomeActivity activity = navListener.activity;
            int itemId = item.getItemId();
            // Reselecting the tab for the section already shown, with nothing opened, is a no-op;
            // with an opened item the tab is reset and redrawn.
            if ((itemId == R.id.nav_live_tv && "tv".equalsIgnoreCase(activity.currentSection) && activity.openedItem == null)
                    || (itemId == R.id.nav_category && "playlist".equalsIgnoreCase(activity.currentSection) && activity.openedItem == null)
                    || (itemId == R.id.nav_movies && "movie".equalsIgnoreCase(activity.currentSection) && activity.openedItem == null)) {
                // already on this tab — ignore
            } else {
                // Views are reset and the tab marked before the section is shown.
                activity.resetViews();
                activity.selectNavItem(itemId);
                // Only the live TV tab also sets the title and subtitle and refreshes the featured
                // content.
                if (itemId == R.id.nav_live_tv) {
                    activity.showLiveTv();
                    activity.sectionTitle.setText(activity.getString(R.string.section_live_tv));
                    activity.sectionSubtitle.setText(activity.getString(R.string.featured_live_broadcast));
                    activity.refreshFeatured();
                } else if (itemId == R.id.nav_category) {
                    activity.showCategories();
                } else if (itemId == R.id.nav_movies) {
                    activity.showMovies();
                }
            }
        }
        return false;
    }

    /** Category icons arrived (DispatchRunnable kind 6): Home's category list shows them. */
    @Override
    public final void refresh() {
        HomeActivity activity = (HomeActivity) target;
        // Other categories are left as they are.
        if ("playlist".equals(activity.currentCategory)) {
            activity.showChannels();
        }
    }

    @Override
    public final int getLeftWithMargin(View view) {
        ChildLayoutParams layoutParams = (ChildLayoutParams) view.getLayoutParams();

        // Example: left 20, inset 4 and margin 8 give 8, the outer edge including decoration and
        // margin.
        return view.getLeft() - layoutParams.insets.left - layoutParams.leftMargin;
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onLoadCompleted(LoadTask task, long elapsedMs, long loadDurationMs) {
        PendingLoad load = (PendingLoad) target;

        boolean isWorking;
        // The flag is read under FontListener.lock, so the read sees its latest value from other
        // threads.
        synchronized (FontListener.lock) {
            isWorking = FontListener.active;
        }

        if (!isWorking) {
            // The ConcurrentModificationException cause tells callers the load finished after the
            // state was no longer active.
            IOException exception = new IOException(new ConcurrentModificationException());
            load.result.setException(exception);
            return;
        }

        load.complete();
    }

    public final void showError(String message) {
        ErrorDisplay display = (ErrorDisplay) target;
        display.show(message);
    }

    @Override
    public void visitEnum(DeclarationName name, QualifiedClassId enumClass, DeclarationName entryName) {
    }

    @Override
    public final int getParentStart() {
        ChildLayoutManager layoutManager = (ChildLayoutManager) target;
        return layoutManager.getStartOffset();
    }

    @Override
    public final int getParentEnd() {
        ChildLayoutManager layoutManager = (ChildLayoutManager) target;
        int endOffset = layoutManager.getEndOffset();
        // Example: extent 1080 and end offset 40 give 1040, the last usable position.
        return layoutManager.extent - endOffset;
    }

    @Override
    public void visit(DeclarationName name, Object value) {
    }

    @Override
    public void visitClassLiteral(DeclarationName name, BoundValue value) {
    }

    @Override
    public ArgumentVisitor visitAnnotation(QualifiedClassId classId, DeclarationName name) {
        return null;
    }

    @Override
    public RetryDecision onLoadError(LoadTask task, long elapsed, long loadDuration, IOException error, int errorCount) {
        PendingLoad load = (PendingLoad) target;
        load.result.setException(error);
        return RetryDecisions.NO_RETRY;
    }

    public final void removeChildAt(int index) {
        RecyclerView rv = (RecyclerView) target;
        // If an adapter and holder exist, the adapter hears of the detach first and the animation
        // is cleared. removeViewAt runs even when no child is found.
        View child = rv.getChildAt(index);
        if (child != null) {
            ViewHolderBase holder = RecyclerView.getChildViewHolderInt(child);
            ListAdapterBase adapter = rv.adapter;
            if (adapter != null && holder != null) {
                // The adapter is told about the detach only when both the adapter and the holder
                // are present.
                adapter.onViewDetachedFromWindow(holder);
            }
            child.clearAnimation();
        }
        rv.removeViewAt(index);
    }

    @Override
    public final ArrayValueVisitor visitArray(DeclarationName name) {
        if ("b".equals(name.asString())) {
            return new NestedArrayVisitor(this, 2);
        }
        return null;
    }

    /**
     * Stores any object as target; it decides which of this class's methods can run without a
     * ClassCastException.
     */
    public CallbackAdapter(Object object) {
        this.target = object;
    }

    /**
     * Kind 18 gets a CapacityPool of 25, and every other kind gets an empty insertion-ordered
     * LinkedHashMap.
     */
    public CallbackAdapter(int kind, boolean flag) {
        switch (kind) {
            case 18:
                target = new CapacityPool(25);
                break;
            default:
                target = new LinkedHashMap<>();
        }
    }

    /**
     * Leaves target null, so any method that dereferences target throws NullPointerException until
     * it is assigned.
     */
    public CallbackAdapter() {
    }
}
