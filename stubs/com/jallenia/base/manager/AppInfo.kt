// Stand-in for the maker's library com.jallenia.base (manager.AppInfo), which may not be fetched.
package com.jallenia.base.manager

import android.content.Context
import unnamed.ChannelInfoReader

/** Facts about the installed app; the Application calls [init] once with its context. */
object AppInfo {
    /** The channel written into the APK, "" when none. */
    var channel: String = ""

    fun init(context: Context) {
        channel = ChannelInfoReader.getChannel(context)
    }
}
