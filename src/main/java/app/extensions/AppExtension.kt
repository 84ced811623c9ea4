/*
 * Adds a toast helper to every Context that always uses the short display length.
 */
package app.extensions

import android.content.Context
import android.widget.Toast

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
