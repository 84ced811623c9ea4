/*
 * Two small adapters forward framework callbacks to MainActivity. Back presses go to navigateUp,
 * and each destination change stores the new destination's id. The back callback is created
 * enabled, so it takes every back press while it is registered.
 */
package app.ui.activity.main

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.dorvera.moradiya.view.mainui.MainActivity

/** Back press on MainActivity goes through its WebView-aware navigateUp(). */
class MainBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.navigateUp()
    }
}

/** Keeps MainActivity.currentDestinationId on the shown destination. */
class MainNavigationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.currentDestinationId = destination.id
    }
}
