/*
 * Thin static wrappers for checking and requesting runtime permissions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/** Runtime permission check and request. */
public final class PermissionUtils {

    public static int checkPermission(Context context, String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Activity.requestPermissions exists from API 23; the answer arrives in
        // onRequestPermissionsResult with the same requestCode.
        activity.requestPermissions(permissions, requestCode);
    }
}
