/*
 * Looks up hidden ActivityThread and Activity members through reflection once, when the class
 * loads, and uses them to stop an activity instance directly. Every lookup catches Throwable and
 * yields null, so callers must check each field or method before using it. The method lookups read
 * threadClass, which is declared above them and so is set first; when it is null,
 * getDeclaredMethod throws and that lookup also ends as null.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Hidden framework members for relaunching an activity before API 28; each is null where the
 * platform lacks it. requestRelaunchActivityMethod is ActivityThread.requestRelaunchActivity
 * (API 26-27 only); performStopActivity3ParamsMethod and performStopActivity2ParamsMethod are
 * ActivityThread.performStopActivity with three and two parameters; tokenField and threadField are Activity.mToken and Activity.mMainThread.
 */
public final class ReflectionHacks {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> threadClass = find();
    public static final Field tokenField = field("mToken");
    public static final Field threadField = field("mMainThread");
    /**
     * Looked up only on API levels 26 and 27; on every other level it stays null without any
     * lookup being tried.
     */
    public static final Method requestRelaunchActivityMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class) : null;
    public static final Method performStopActivity3ParamsMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2ParamsMethod = method("performStopActivity", IBinder.class, boolean.class);

    private static Class<?> find() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameters) {
        try {
            // Hidden members need getDeclaredMethod, and setAccessible lets later invoke calls get
            // past their access modifiers.
            Method found = threadClass.getDeclaredMethod(name, parameters);
            found.setAccessible(true);
            return found;
        } catch (Throwable e) {
            return null;
        }
    }

    /** Stops the activity instance of token through its ActivityThread; failures are ignored. */
    public static void stopActivity(Activity activity, Object token) {
        try {
            Object thread = threadField.get(activity);
            // The three-parameter form is preferred and the two-parameter form is tried only when
            // it is absent; if both are null, or threadField is, the resulting exception is
            // swallowed like any other failure.
            if (performStopActivity3ParamsMethod != null) {
                performStopActivity3ParamsMethod.invoke(thread, token, false, "AppCompat recreation");
            } else {
                performStopActivity2ParamsMethod.invoke(thread, token, false);
            }
        } catch (Throwable ignored) {
        }
    }
}
