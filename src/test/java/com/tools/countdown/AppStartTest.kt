/*
 * Starts MainActivity through Robolectric on a fixed screen size and density and checks the names
 * of the four bottom tabs in order. It then draws the window into a bitmap and writes it as a PNG
 * under target/screenshots.
 */
package com.tools.countdown

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.memohkfy.handnote.R
import com.tools.countdown.ui.main.activity.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Starts the app through its Application and MainActivity, and writes its window as a PNG. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStartTest {
    @After
    fun tearDown() = AppSteps.stopAll()

    @Test
    fun startsWithFourTabs() {
        // AppSteps.start takes the activity through to resumed and idles the looper, so the tabs
        // and their custom views exist.
        val activity = AppSteps.start(MainActivity::class.java, null)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        val names = (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name)!!.text.toString()
        }
        assertEquals(listOf("备忘录", "待办清单", "打卡", "我的"), names)

        val root = activity.window.decorView
        // The bitmap takes the decor view's size after layout, which follows from the qualifiers
        // set on the class.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs creates the folder when it does not exist yet. PNG is lossless, so the quality
        // argument of 100 has no effect.
        val file = File("target/screenshots/main.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
