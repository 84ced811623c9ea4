/*
 * Hosts the navigation graph in a screenshot-blocked window and routes both the toolbar Up button
 * and Back through navigateUp. On the web screen, navigateUp steps back through WebView history or
 * finishes the activity. On other screens, it pops the back stack, or, when only one destination
 * is left, it rebuilds the task at the nearest parent graph through a deep-link intent. The
 * lateinit fields are set in onCreate, which must run before navigateUp.
 */
package com.dorvera.moradiya.view.mainui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.app.TaskStackBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ContainerBinding
import app.ui.activity.main.MainBackCallback
import app.ui.activity.main.MainComponentActivity
import app.ui.activity.main.MainNavigationListener
import com.dorvera.moradiya.view.mainui.fragments.WebFragment
import com.tron.tronprowallet.R
import java.util.ArrayDeque

class MainActivity : MainComponentActivity() {
    private lateinit var navController: NavController
    lateinit var binding: ContainerBinding
    private lateinit var navHostFragment: NavHostFragment

    /**
     * Starts at -1. navigateUp only compares it with R.id.webFragment, so any other value takes
     * the NavController branch.
     */
    var currentDestinationId: Int = -1

    fun navigateUp() {
        if (currentDestinationId == R.id.webFragment) {
            val currentFragment =
                (navHostFragment.childFragmentManager.fragments[0]) as WebFragment
            if (currentFragment.mBinding.webView.canGoBack()) {
                currentFragment.mBinding.webView.goBack()
            } else {
                // With no web history left, this closes the whole activity instead of popping the
                // nav stack.
                currentFragment.requireActivity().finish()
            }
        } else {
            with(navController) {
                // With a single back stack entry, restart the task from the nearest parent graph
                if (currentBackStack.value.count { it.destination !is NavGraph } == 1) {
                    var currentDestination: NavDestination = currentDestination!!
                    var parent: NavGraph
                    // Climbs while each node is its parent's start destination. For example, if A
                    // is the start of G1 but G1 is not the root's start, parent ends as the root.
                    // If the climb passes the root, navigateUp returns and does nothing.
                    do {
                        val childId = currentDestination.id
                        parent = currentDestination.parent ?: return
                        currentDestination = parent
                    } while (parent.startDestinationId == childId)

                    val args = Bundle()
                    when {
                        // Only a launch with a data URI forwards the original intent and its
                        // matched, defaulted deep-link arguments.
                        this@MainActivity.intent != null && this@MainActivity.intent.data != null -> {
                            args.putParcelable(
                                NavController.KEY_DEEP_LINK_INTENT,
                                this@MainActivity.intent
                            )
                            val globalResult =
                                this.graph.matchDeepLink(NavDeepLinkRequest(this@MainActivity.intent))
                            if (globalResult != null) {
                                args.putAll(globalResult.destination.addInDefaultArgs(globalResult.matchingArgs))
                            }
                        }
                    }

                    (if (context is Activity) {
                        // From an Activity context this relaunches the same activity class.
                        // Otherwise it uses the package's launch intent, or an empty Intent if
                        // there is none.
                        Intent(context, context.javaClass)
                    } else {
                        context.packageManager.getLaunchIntentForPackage(
                            context.packageName
                        ) ?: Intent()
                    }).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        val defaultGraph = this@with.graph
                        val destId = parent.id
                        // Breadth-first search through nested graphs for the node whose id equals
                        // parent's id. It stops at the first match.
                        val from = ArrayDeque<NavDestination>()
                        from.add(defaultGraph)
                        var destination: NavDestination? = null
                        while (!from.isEmpty() && destination == null) {
                            val node = from.poll()
                            if (node.id == destId) {
                                destination = node
                            } else if (node is NavGraph) {
                                for (f in node) {
                                    from.add(f)
                                }
                            }
                        }
                        require(destination != null) {
                            "Navigation destination ${
                                NavDestination.getDisplayName(
                                    this@with.context,
                                    destId
                                )
                            } cannot be found in the navigation graph $defaultGraph"
                        }
                        // These are the ids from the root graph down to the destination, which
                        // NavController uses to rebuild the back stack when the activity starts.
                        this.putExtra(
                            NavController.KEY_DEEP_LINK_IDS,
                            destination.buildDeepLinkIds()
                        )
                        this.putExtra(NavController.KEY_DEEP_LINK_EXTRAS, args)
                        if (this.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS) == null) {
                            throw IllegalStateException(
                                "You must call setDestination() before constructing the deep link"
                            )
                        }
                    }.let { intent ->
                        val p = TaskStackBuilder.create(context)
                        // The builder places any manifest parent activities ahead of a copy of the
                        // intent.
                        p.addNextIntentWithParentStack(Intent(intent))
                        var index = 0
                        // Each intent in the stack carries the deep-link intent, so every activity
                        // in the stack sees the same target.
                        while (index < p.intentCount) {
                            p.editIntentAt(index)!!.putExtra(NavController.KEY_DEEP_LINK_INTENT, intent)
                            index++
                        }
                        p.startActivities()
                        // Finishing this instance leaves only the rebuilt task.
                        this@MainActivity.finish()
                    }
                } else {
                    // With more than one non-graph entry, this is an ordinary pop.
                    popBackStack()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the window contents in the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        binding = ContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        navController.addOnDestinationChangedListener(MainNavigationListener(this))

        // Registered with this activity as its lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this@MainActivity, MainBackCallback(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button follows the same WebView-history and task-restart rules as
            // navigateUp.
            android.R.id.home -> {
                navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
