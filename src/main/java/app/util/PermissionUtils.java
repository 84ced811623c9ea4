/*
 * Checks a fixed set of runtime permissions chosen by kind. On the first missing one, it requests
 * the whole set through the given launcher.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {
  /**
   * True when every permission of the kind ("CAMERA" or "LOCATION") is granted; otherwise asks for
   * them through the launcher, unless this runs on a permission result, and returns false.
   */
  public static boolean ensurePermissions(Context context, String kind, ActivityResultLauncher<String[]> launcher,
      boolean afterResult) {
    // Any kind other than exactly "CAMERA", including null, selects the two location permissions.
    String[] permissions = "CAMERA".equals(kind)
        ? new String[]{Manifest.permission.CAMERA}
        : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        // afterResult stops a request loop: on the launcher's own result a still-missing
        // permission returns false without launching again. For example, with fine granted and
        // coarse denied, the second check fails and both are requested again.
        if (!afterResult) {
          launcher.launch(permissions);
        }
        return false;
      }
    }
    return true;
  }
}
