/*
 * A static helper that starts an ACTION_VIEW intent for a url and reports whether any activity
 * took it, instead of throwing.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentLauncher {
  /** Hands the url to another app; true when one took it. */
  public static boolean openUrl(Context context, String url) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }
}
