package com.tools.countdown

import android.app.Application
import com.didichuxing.doraemonkit.util.Utils
import com.jallenia.base.manager.AppInfo
import unnamed.AppDatabase
import unnamed.SpHelper

/**
 * The application: gives its context to the database, the preference store, AppInfo and the
 * toast utilities.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppDatabase.init(this)
        SpHelper.init(this)
        AppInfo.init(this)
        Utils.init(this)
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
