/*
 * Publishes the running application in a static companion field after the base onCreate has run.
 */
package com.dorvera.moradiya

import app.di.BaseApplication

class MyApplication : BaseApplication() {

    companion object {
        var instance: MyApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
