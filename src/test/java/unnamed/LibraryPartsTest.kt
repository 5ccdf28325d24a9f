/*
 * Robolectric tests that call the helper classes of package unnamed and the memo-diary controls
 * directly, each asserting what a caller sees. The channel tests build temporary APK files with
 * apk and point AppInfo at them through channelOf. ChannelInfoReader's static cache is cleared
 * before and after, because it keeps the first result it reads. Popups are shown over a plain
 * AppCompatActivity started lazily, then driven through their content views. The parser,
 * thread-context, loader and tier tests use literal inputs or the small local classes Indexer and
 * Events.
 */
package unnamed

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jallenia.base.manager.AppInfo
import com.memohkfy.handnote.R
import com.squareup.moshi.JsonReader
import com.tools.countdown.AppSteps
import com.tools.countdown.db.entity.MemoDiaryBean
import com.tools.countdown.db.entity.MemoDiaryTextAlign
import com.tools.countdown.db.entity.MemoDiaryType
import com.tools.countdown.ui.note.adapter.MemoDiaryBackgroundAdapter
import com.tools.countdown.ui.note.adapter.PageAdapter
import com.tools.countdown.ui.note.viewmodel.AddMemoDiaryViewModel
import com.tools.countdown.ui.note.viewmodel.MemoDiaryDetailViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The library-like parts in `unnamed` and the memo-diary controls, each called as a caller would. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    @After
    fun tearDown() {
        AppSteps.stopAll()
        // The channel cache is static, so it is cleared here as well as in channelOf, which keeps
        // one test's channel out of the next.
        resetChannelCache()
    }

    @Test
    fun channelComesFromSigningBlock() {
        // Both ids and a zip comment are present; the value stored under -1721342362 wins.
        assertEquals("huawei", channelOf(apk(mapOf(-1721342362 to "huawei", 1903654775 to "other"), "c")))
    }

    @Test
    fun channelFallsBackToSecondIdThenCommentThenEmpty() {
        // Cases in falling priority: the second id alone; an unrecognised id (1903654776), which
        // is ignored so the comment is used; no signing block at all; an empty comment; and a
        // missing file, which gives an empty channel rather than an error.
        assertEquals("vivo", channelOf(apk(mapOf(1903654775 to "vivo"), "c")))
        assertEquals("xiaomi", channelOf(apk(mapOf(1903654776 to "extra"), "xiaomi")))
        assertEquals("oppo", channelOf(apk(null, "oppo")))
        assertEquals("", channelOf(apk(null, "")))
        assertEquals("", channelOf(File("missing.apk")))
    }

    @Test
    fun periodicIndexerFindsLargestIndexNotPastValue() {
        // Boundaries sit at start + j², so with start 100 the value 150 lies 50 past the start,
        // between 7² = 49 and 8² = 64, giving 7; the swapped call is asserted as -7, and the cache
        // answers the same as the indexer.
        val squares = Indexer(10) { it * it }
        assertEquals(listOf(7L, -7L, 7L), listOf(squares.findIndex(150, 100), squares.findIndex(100, 150), squares.cache.findIndex(150, 100)))
        // With boundaries at start + j, value 2^40 from start 0 has index 2^40, too big for an
        // Int, so the Int variant throws.
        assertThrows(ArithmeticException::class.java) { Indexer(1) { it }.findIndexAsInt(1L shl 40, 0) }
        // an estimate past the value steps down; a value on a boundary takes that index
        assertEquals(listOf(2, 3), listOf(59L, 60L).map { Indexer(10) { j -> 20 * j }.findIndexAsInt(it, 0) })
    }

    @Test
    fun shapeParserReadsKnownKeysAndSkipsOthers() {
        // nm, p.k, s.k and hd fill name, position, size and hidden. The unknown x object must be
        // skipped whole, and the endObject in shape then checks that nothing was left unread. At
        // version 3 with no d key, animatable comes out true.
        val s = shape("""{"nm":"Box","p":{"k":[1,2]},"x":{"a":[1]},"s":{"a":0,"k":[30,40,0]},"hd":true}""", 3)
        // Size takes width and height from the first two s.k entries.
        assertEquals(listOf("Box", 1f, 2f, 30f, 40f, true, true), listOf(s.name, s.position.value.x, s.position.value.y, s.size.width, s.size.height, s.hidden, s.animatable))
    }

    @Test
    fun shapeParserDirectionOverridesVersionAndAbsentKeysStayEmpty() {
        // An explicit d decides animatable whatever the version: d 3 gives true even at version 5,
        // and d 1 gives false at version 3, where the default was true.
        assertEquals(listOf(true, false), listOf(shape("""{"d":3}""", 5).animatable, shape("""{"d":1}""", 3).animatable))
        // An empty object leaves every field at its empty default, and version 5 alone gives
        // animatable false.
        val s = shape("{}", 5)
        assertEquals(listOf(null, null, null, false, false), listOf(s.name, s.position, s.size, s.hidden, s.animatable))
    }

    @Test
    fun pageLoaderMakesMetricsAndFlushesOnItsLooper() {
        // setListener hands the flush to the given looper, so nothing arrives until that looper
        // idles; the flush then passes on the cached events and clears the cache.
        val cache = Events("a", "b")
        val loader = PageLoader.create(cache, Looper.getMainLooper())
        // fetchPages' first argument becomes the result's metricsName.
        assertEquals("load", loader.fetchPages("load", 3, listOf("t"), null).metricsName)
        var flushed: List<Any>? = null
        loader.setListener { flushed = it }
        assertEquals(null, flushed)
        shadowOf(Looper.getMainLooper()).idle()
        // flushed still holds a and b after the clear because Events.getAll returns a copy.
        assertEquals(listOf(listOf("a", "b"), listOf()), listOf(flushed, cache.getAll()))
    }

    @Test
    fun metricsCollectorWithoutLooperFlushesAtOnce() {
        var flushed: List<Any>? = null
        // With a null looper, setListener delivers the cached events before it returns.
        MetricsCollector(Events("e"), null).setListener { flushed = it }
        assertEquals(listOf("e"), flushed)
    }

    @Test
    fun threadContextSetsAndRestoresEveryElement() {
        // a has a prior value and b has none, so restoring must put back old in one and null in
        // the other; the CoroutineName in between carries no thread state and must be passed over.
        val a = ThreadLocal<String>().apply { set("old") }
        val b = ThreadLocal<String>()
        val context = a.asContextElement("A") + CoroutineName("x") + b.asContextElement("B")
        // The returned state is what restoreThreadContext needs to undo this update, so it is
        // handed back with the same context.
        val state = ThreadContextUtils.updateThreadContext(context, null)
        assertEquals(listOf("A", "B"), listOf(a.get(), b.get()))
        ThreadContextUtils.restoreThreadContext(context, state)
        assertEquals(listOf("old", null), listOf(a.get(), b.get()))
    }

    @Test
    fun threadContextWithNoneOrOneElement() {
        val none = CoroutineName("x")
        // A context without thread elements returns the shared noThreadElements marker, and
        // restoring with that marker is accepted.
        assertSame(ThreadContextUtils.noThreadElements, ThreadContextUtils.updateThreadContext(none, null))
        ThreadContextUtils.restoreThreadContext(none, ThreadContextUtils.noThreadElements)
        val a = ThreadLocal<String>().apply { set("old") }
        // A single thread element still has its value set and then restored to the old one.
        val one = none + a.asContextElement("A")
        val state = ThreadContextUtils.updateThreadContext(one, null)
        assertEquals("A", a.get())
        ThreadContextUtils.restoreThreadContext(one, state)
        assertEquals("old", a.get())
    }

    @Test
    fun stringBodyAndTierOrder() {
        // ResponseBody.create with a null media type; the converter returns its text unchanged.
        assertEquals("body", StringBodyConverter.INSTANCE.convert(ResponseBody.create(null, "body")))
        // t[2] precedes t[3] but not the other way round, and next() of t[2] is t[3].
        val t = Tier.VALUES
        assertEquals(listOf(true, false, t[3]), listOf(t[2].isBefore(t[3]), t[3].isBefore(t[2]), t[2].next()))
    }

    @Test
    fun tierEqualLevelsAndPairedTiers() {
        val t = Tier.VALUES
        // t[10] comes before t[11] but not after it; a tier counts as before itself for t[4] and
        // t[9] but not for t[7].
        val before = listOf(t[10] to t[11], t[11] to t[10], t[4] to t[4], t[9] to t[9], t[7] to t[7]).map { (a, b) -> a.isBefore(b) }
        assertEquals(listOf(true, false, true, true, false), before)
        // next() moves t[10] to t[11] but leaves t[5] where it is.
        assertEquals(listOf(t[11], t[5]), listOf(t[10].next(), t[5].next()))
    }

    @Test
    fun textStyleDialogStepsSizeAndReportsAlignAndColour() {
        var dismissed = false
        val heard = mutableListOf<Any>()
        // The lambda runs on dismiss; the listener records every reported value in order.
        val dialog = TextStyleDialog(activity) { dismissed = true }
        dialog.setOnTextStyleChangedListener(object : TextStyleListener {
            override fun onTextSizeChanged(textSize: Float) { heard += textSize }
            override fun onTextColorChanged(textColor: Int) { heard += textColor }
            override fun onTextAlignChanged(textAlign: MemoDiaryTextAlign) { heard += textAlign }
        })
        dialog.bind(12f, AddMemoDiaryViewModel.TEXT_COLOR[0], MemoDiaryTextAlign.START)
        val popup = shown { dialog.show(it) }
        val root = popup.contentView
        // From 12 the first tap reports 11 and the second reports nothing, so 11 is the floor, and
        // the decrease button takes the 0x66333333 fill.
        repeat(2) { root.tap(R.id.fl_decrease_size) }
        // START is heard before any tap, reported by bind or show.
        assertEquals(listOf(MemoDiaryTextAlign.START, 11f), heard)
        assertEquals(0x66333333, root.colorOf(R.id.fl_decrease_size))
        // Thirty taps from 11 report 12 through 40, twenty-nine values, so the last tap is ignored
        // at the cap of 40, and the two buttons' fills swap.
        repeat(30) { root.tap(R.id.fl_increase_size) }
        assertEquals((12..40).map { it.toFloat() }, heard.drop(2))
        assertEquals("40", root.findViewById<TextView>(R.id.tv_text_size).text.toString())
        assertEquals(listOf(0x66333333, 0xFF333333.toInt()), listOf(root.colorOf(R.id.fl_increase_size), root.colorOf(R.id.fl_decrease_size)))
        heard.clear()
        root.tap(R.id.fl_text_align_middle)
        // Colour row 2 reports TEXT_COLOR[2]; alignment and colour arrive in tap order.
        root.findViewById<RecyclerView>(R.id.rv_text_color).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf(MemoDiaryTextAlign.MIDDLE, AddMemoDiaryViewModel.TEXT_COLOR[2]), heard)
        popup.dismiss()
        // Dismissing the PopupWindow runs the lambda given to the constructor.
        assertTrue(dismissed)
    }

    @Test
    fun backgroundPopupHandsTappedValueToOnSelect() {
        // Keys are drawable ids; values are what onSelect should receive.
        val backgrounds = hashMapOf(R.drawable.ic_label_1 to 7, R.drawable.ic_label_2 to 8, R.drawable.ic_label_3 to 9)
        var chosen = 0
        var dismissed = false
        val dialog = ActivityDialogPopup(activity) { dismissed = true }
        dialog.bindBackgrounds(backgrounds) { chosen = it }
        val popup = shown { dialog.show(it) }
        val grid = popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        // All three cells share one top, so the three backgrounds lie in a single row.
        assertEquals(listOf(3, 1), listOf(grid.childCount, (0 until 3).map { grid.getChildAt(it).top }.distinct().size))
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // HashMap order is not fixed, so the expected value is looked up from the drawable the
        // adapter holds at position 1.
        assertEquals(backgrounds[(grid.adapter as MemoDiaryBackgroundAdapter).data[1]], chosen)
        popup.dismiss()
        assertTrue(dismissed)
    }

    @Test
    fun memoDiaryDeleteRemovesOnlyThatRow() {
        // Rows are inserted with raw SQL on the IO dispatcher into the real table, with ids 5 and
        // 6 fixed up front so the survivor can be checked.
        val db = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().openHelper.writableDatabase }
        val insert = "INSERT INTO memo_diary_table (id, type, content, text_size, text_color, text_align, background, update_timestamp)"
        runBlocking(Dispatchers.IO) { db.execSQL("$insert VALUES (5, 'NOTE', 'x', 16, 0, 'START', 0, 1), (6, 'DIARY', 'y', 16, 0, 'END', 0, 2)") }
        val viewModel = MemoDiaryDetailViewModel()
        viewModel.delete(MemoDiaryBean(MemoDiaryType.NOTE, "x", 16f, 0, MemoDiaryTextAlign.START, 0, 1, id = 5))
        // deletedState turning true marks the delete as finished.
        AppSteps.idle { viewModel.deletedState.value == true }
        // Gives the row count and the first remaining id; one row with id 6 means only the NOTE
        // row was removed.
        val left = runBlocking(Dispatchers.IO) { db.query("SELECT id FROM memo_diary_table").use { it.moveToFirst(); it.count to it.getInt(0) } }
        assertEquals(1 to 6, left)
    }

    @Test
    fun pageAdapterGivesTwoNotePages() {
        // After layout, the pager has built both pages, each holding an iv_drawer view.
        val pager = ViewPager(activity).apply { adapter = PageAdapter() }
        activity.setContentView(pager)
        AppSteps.idle()
        assertEquals(2, pager.childCount)
        assertTrue((0 until 2).all { pager.getChildAt(it).findViewById<View>(R.id.iv_drawer) != null })
    }

    /** A field with the given boundaries after the start, and [period] as its estimate. */
    private class Indexer(period: Long, val boundary: (Long) -> Long) :
        PeriodicIndexer(ChronologyProvider { object : ChronologyBase {} }, period) {
        // Start and boundary both come out as start + boundary(j); the chronology is an empty
        // ChronologyBase that these overrides never use.
        override fun computeStart(i: Long, m: Int) = computeBoundary(i, m.toLong())
        override fun computeBoundary(i: Long, j: Long) = i + boundary(j)
    }

    /** A cache holding [events]. */
    private class Events(vararg events: Any) : CacheStore {
        /**
         * getAll hands out a copy, so a later clear does not empty what a listener already
         * received.
         */
        private val list = events.toMutableList()
        override fun getAll() = list.toList()
        override fun clear() = list.clear()
    }

    /**
     * Started on first use only, so tests that show no UI start no activity.
     */
    private val activity by lazy { AppSteps.start(AppCompatActivity::class.java, null) }

    /** Shows a popup under the host screen's content through [show] and returns it. */
    private fun shown(show: (View) -> Unit): PopupWindow {
        // Passes the content view as the anchor, then reads the popup Robolectric records as the
        // newest.
        show(activity.findViewById<View>(android.R.id.content))
        AppSteps.idle()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    }

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Fill colour of the view's GradientDrawable background; fails if the background is anything
     * else.
     */
    private fun View.colorOf(id: Int) = (findViewById<View>(id).background as GradientDrawable).color!!.defaultColor

    private fun shape(json: String, version: Int): ShapeLayerData {
        // The parser expects the reader already inside the layer object, so beginObject comes
        // first; endObject afterwards throws if the parser left any member unread.
        val reader = JsonReader.of(Buffer().writeUtf8(json))
        reader.beginObject()
        return ShapeParser.parseShapeLayer(reader, ImportContext(), version).also { reader.endObject() }
    }

    /** Forgets the channel ChannelInfoReader keeps from its first call. */
    private fun resetChannelCache() = listOf("initialized" to false, "cachedInfo" to arrayOfNulls<String>(3))
        .forEach { (name, value) -> ChannelInfoReader::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value) }

    /** AppInfo.channel as the Application sets it, for an app installed from [file]. */
    private fun channelOf(file: File): String {
        // The cache is cleared first so this file is read even if an earlier call already cached a
        // channel.
        resetChannelCache()
        // Only getApplicationInfo is overridden, pointing sourceDir at the file, so AppInfo.init
        // takes the channel from it.
        AppInfo.init(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getApplicationInfo() = ApplicationInfo().apply { sourceDir = file.path }
        })
        return AppInfo.channel
    }

    /** A one-entry zip with [comment]; with [pairs], an APK signing block before its central directory. */
    private fun apk(pairs: Map<Int, String>?, comment: String): File {
        val out = ByteArrayOutputStream()
        // One stored entry named a holding the byte 1, plus the comment.
        ZipOutputStream(out).use { it.setComment(comment); it.putNextEntry(ZipEntry("a")); it.write(1) }
        var zip = out.toByteArray()
        if (pairs != null) {
            val le = { n: Int -> ByteBuffer.allocate(n).order(ByteOrder.LITTLE_ENDIAN) }
            // The end-of-central-directory record is 22 bytes plus the comment, at the end of the
            // zip, and offset 16 in it holds the central directory's start offset. comment.length
            // counts bytes only for ASCII comments such as those used here.
            val eocd = zip.size - 22 - comment.length
            val cd = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16)
            // Each pair is an 8-byte length covering id and value (value length + 4), a 4-byte id,
            // then the value bytes; a six-letter value such as huawei takes 8 + 4 + 6 = 18 bytes.
            val body = pairs.entries.fold(ByteArray(0)) { acc, (id, v) -> acc + le(12).putLong(v.length + 4L).putInt(id).array() + v.toByteArray() }
            // The size field counts everything after the first size: the pairs, the repeated size
            // (8) and the 16-byte magic, hence body + 24; for huawei alone, 18 + 24 = 42.
            val size = le(8).putLong(body.size + 24L).array()
            // Layout is size, pairs, size, magic; with one huawei pair that is 8 + 18 + 8 + 16 =
            // 50 bytes.
            val block = size + body + size + "APK Sig Block 42".toByteArray()
            // The block goes directly before the central directory, shifting it and the end record
            // by block.size.
            zip = zip.copyOfRange(0, cd) + block + zip.copyOfRange(cd, zip.size)
            // The end record has moved by block.size too, so its central-directory offset field at
            // eocd + block.size + 16 is rewritten to the shifted start.
            ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).putInt(eocd + block.size + 16, cd + block.size)
        }
        // Written to a temp file that is removed when the JVM exits.
        return File.createTempFile("app", ".apk").apply { writeBytes(zip); deleteOnExit() }
    }
}
