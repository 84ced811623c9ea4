/*
 * Shows a splash layout for three seconds, then starts MainActivity as the root of a fresh task.
 */
package com.dorvera.moradiya.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.LayoutBinding
import com.dorvera.moradiya.view.mainui.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.activity.SplashComponentActivity

class SplashActivity : SplashComponentActivity() {

    private lateinit var binding: LayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // lifecycleScope cancels the pending launch if this activity is destroyed before the delay
        // ends.
        lifecycleScope.launch {
            delay(3000)
            val i = Intent(this@SplashActivity, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops this splash from the task, so Back from MainActivity
            // cannot return to it.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
        }
    }

}
