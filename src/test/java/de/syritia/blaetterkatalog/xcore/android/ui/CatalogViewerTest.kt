package de.syritia.blaetterkatalog.xcore.android.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import animation.LineStroker
import animation.PropertyWriter
import animation.Vector2D
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogFragment
import de.ralmetra.app.android.ui.system.texts
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.ArticleViewActivity
import de.syritia.blaetterkatalog.xcore.Application
import de.syritia.blaetterkatalog.xcore.android.DeviceGLES20
import de.syritia.blaetterkatalog.xcore.android.XCoreSurfaceView
import de.syritia.blaetterkatalog.xcore.android.api.Blaetterkatalog
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkIndicator
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.servers.app.AppServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The leaflet catalog in a local folder, opened from the app's entry (to_blaetterkatalog) or the viewer's own
 * (CatalogActivity): the viewer's engine reads the catalog, and the device's GL thread, played by the test, draws its frames.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGLES20::class])
class CatalogViewerTest {
    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @get:Rule val folder = TemporaryFolder()

    private lateinit var fragment: BlaetterkatalogFragment
    private lateinit var ui: XCoreAndroidUi
    private lateinit var surface: XCoreSurfaceView

    @After fun forgetConfig() = de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig()

    /**
     * A four-page catalog (pages 1-4) with the files of [files] (name, content) beside its catalog.xml, opened from the
     * app's leaflet entry; [inViewer]: opened by the viewer's own entry (Builder.buildIntent -> CatalogActivity) with the
     * menus a host switches on (contents, search, settings; the app's entry switches on the overview alone).
     */
    private fun openCatalog(vararg files: Pair<String, String>, inViewer: Boolean = false, structure: String = "",
                            dictionary: String = "", builder: Blaetterkatalog.Builder.() -> Unit = {}) {
        write("xml/catalog.xml", "<catalog><structure>" +
            "<detaillevel name=\"normal\" width=\"600\" height=\"800\" path=\"../pages/\" filename=\"page_\" extension=\"jpg\"/>" +
            structure + "</structure><mapping><range id_start=\"1\" nr_start=\"1\" pages=\"4\"/></mapping>" +
            (if (dictionary.isEmpty()) "" else "<dictionary>$dictionary</dictionary>") + "</catalog>")
        files.forEach { (name, content) -> write(name, content) }
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        if (inViewer) {
            val intent = Blaetterkatalog.Builder(app, "leaflet", folder.root.absolutePath)
                .withTOCEnabled(true).withSearchEnabled(true).withSettingsEnabled(true)
                .withSettings(mapOf("menu_overview_enabled" to "true"))
                .apply(builder).buildIntent()
            val activity = Robolectric.buildActivity(CatalogActivity::class.java, intent).setup().get()
            ui = idleUntil { activity.supportFragmentManager.findFragmentByTag(CatalogActivity.XCOREUI_FRAGMENT_TAG) as? XCoreAndroidUi }
        } else {
            fragment = openInMain(MainActivity.createIntentForTab(app, null, R.id.to_blaetterkatalog).putExtra("catalog_url", folder.root.absolutePath))
            ui = idleUntil { fragment.childFragmentManager.findFragmentById(R.id.catalogFrameLayout) as? XCoreAndroidUi }
        }
        surface = idleUntil { ui.surfaceView }
        val renderer = idleUntil { XCoreSurfaceView.getRenderer(surface) }
        onGlThread { renderer.onSurfaceCreated(null, null); renderer.onSurfaceChanged(null, 600, 800) }
        framesUntil { ui.isInitialized }
        frames(25) // the engine loads its other models (contents, maps) from the 20th frame on
    }

    private fun write(name: String, content: String) =
        File(folder.root, "blaetterkatalog/blaetterkatalog/$name").apply { parentFile!!.mkdirs(); writeText(content) }

    /** runs [block] on the surface's GL thread, as a device's GL thread runs the renderer, and waits for it */
    private fun onGlThread(block: () -> Unit) {
        val done = CountDownLatch(1)
        surface.queueEvent { try { block() } finally { done.countDown() } }
        check(done.await(10, TimeUnit.SECONDS)) { "the GL thread stopped" }
    }

    /** [n] frames ~10 ms apart (the engine's animations run on the clock); the engine's callbacks reach the main thread */
    private fun frames(n: Int) = repeat(n) {
        val renderer = XCoreSurfaceView.getRenderer(surface)
        onGlThread { renderer.onDrawFrame(null) }
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }

    /** frames until the engine shows [done] (its page turns and model loads run on the clock, slower on a busy machine) */
    private fun framesUntil(done: () -> Boolean) {
        for (i in 0 until 1500) { if (done()) return; frames(1) }
        check(done()) { "the engine did not get there within 1500 frames" }
    }

    /** turns to page 2 and waits for its map; the engine drops a tap within 400 ms of a page turn's end, so it waits past that */
    private fun showPage2WithItsMap() {
        ui.showPageWithIndex(1)
        framesUntil { currentPage() == "2" && ui.getXCore().getPageLinks(1) != null }
        val turned = System.currentTimeMillis()
        framesUntil { System.currentTimeMillis() - turned > 500 }
    }

    private fun touch(action: Int, vararg xs: Float) {
        val t = SystemClock.uptimeMillis()
        val props = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = 400f } }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        frames(2)
    }

    private fun click(id: Int) {
        ui.requireView().findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** taps the row that shows [text] (its nearest clickable ancestor) */
    private fun tapText(text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(ui.requireView()) ?: error("no \"$text\" in ${texts(ui.requireView())}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun currentPage(): String = ui.getXCore().currentPageName

    /** the catalog's offline index (sqlite/bksearch.db), created empty */
    private fun offlineIndex() = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(
        File(folder.root, "blaetterkatalog/blaetterkatalog/sqlite/bksearch.db").apply { parentFile!!.mkdirs() }, null)

    /** types [query] into the search panel and searches */
    private fun searchFor(query: String) {
        click(R.id.tab_nav_search)
        val input = ui.requireView().findViewById<EditText>(R.id.search_query_input)!!
        input.setText(query)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun leafletOpensGoesToAPageTurnsByTouchAndZooms() {
        openCatalog()
        assertEquals(4, ui.pageList.size())
        assertEquals("1", currentPage())

        ui.showPageWithIndex(2)
        framesUntil { currentPage() == "3" && ui.currentPage.pageName == "3" } // the engine's page, then the viewer's

        // a swipe to the left turns to the next page
        touch(MotionEvent.ACTION_DOWN, 550f)
        for (x in listOf(500f, 400f, 300f, 200f, 100f)) touch(MotionEvent.ACTION_MOVE, x)
        touch(MotionEvent.ACTION_UP, 50f)
        framesUntil { currentPage() == "4" }

        // two fingers spread apart zoom in
        val zooms = mutableListOf<Boolean>()
        ui.getXCore().addListener(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XCoreListener::class.java)) { _, m, args ->
            if (m.name == "onZoomChanged") zooms += args[0] as Boolean; null } as XCoreListener)
        touch(MotionEvent.ACTION_DOWN, 280f, 320f)
        for (d in listOf(60f, 120f, 200f)) touch(MotionEvent.ACTION_MOVE, 280f - d, 320f + d)
        touch(MotionEvent.ACTION_UP, 80f, 520f)
        frames(60)
        assertEquals(listOf(true), zooms)
    }

    @Test
    fun aCatalogWithLargeAndPdfLevelsButNoThumbsOpens() {
        // normal, large and pdf levels: the pdf level is kept over the large one, so two levels are used
        openCatalog(structure = "<detaillevel name=\"large\" width=\"1200\" height=\"1600\" path=\"../large/\" filename=\"page_\" extension=\"jpg\"/>" +
            "<detaillevel name=\"pdf_app\" width=\"1200\" height=\"1600\" path=\"../pdf/\" filename=\"page_\" extension=\"pdf\"/>")
        assertEquals(4, ui.pageList.size())
        ui.showPageWithIndex(1)
        framesUntil { currentPage() == "2" }
    }

    @Test
    fun tableOfContentsAndPageOverviewLeadToTheirPages() {
        openCatalog("menu/toc.xml" to "<content><entry><title text=\"Obst\"/><page nr=\"3\"/></entry><entry><title text=\"Start\"/><page nr=\"1\"/></entry></content>", inViewer = true)
        framesUntil { ui.requireView().findViewById<View>(R.id.tab_nav_contents)!!.isShown } // the menu shows it once the contents loaded
        click(R.id.tab_nav_contents)
        idleUntil { texts(ui.requireView()).takeIf { it.containsAll(listOf("Obst", "Start")) } }
        tapText("Obst")
        framesUntil { currentPage() == "3" }

        click(R.id.tab_nav_overview)
        // two pages a row, as spreads (the first row's left place is empty), scrolled to the current page's spread: the
        // host's small display shows that row (the others lie above and below it)
        assertTrue(texts(ui.requireView()).containsAll(listOf("2", "3")))
        tapText("2")
        framesUntil { currentPage() == "2" } // a page before the current one: the engine curls back
    }

    @Test
    fun offlineSearchListsThePagesOfItsIndexAndLeadsToOne() {
        // the catalog's offline index (sqlite/bksearch.db): a word per row with its page
        val db = offlineIndex()
        db.execSQL("CREATE TABLE searchIndex (id INTEGER, searchQuery TEXT, pageNr TEXT)")
        listOf("apfel" to "2", "birne" to "3", "apfelsaft" to "3", "brot" to "4").forEachIndexed { i, (word, page) ->
            db.execSQL("INSERT INTO searchIndex VALUES (?, ?, ?)", arrayOf<Any>(i + 1, word, page))
        }
        db.close()
        openCatalog(inViewer = true)

        searchFor("apfel")
        framesUntil { texts(ui.requireView()).containsAll(listOf("2", "3")) }
        tapText("3")
        framesUntil { currentPage() == "3" }
    }

    @Test
    fun offlineSearchListsThePagesOfAnIndexOfTheNewerFormat() {
        // a V2 index: each word with its place on the page (coords), the file marked with its format's version
        val db = offlineIndex()
        db.execSQL("CREATE TABLE searchIndex (id INTEGER, searchQuery TEXT, pageNr TEXT, coords TEXT)")
        listOf("apfel" to "2", "birne" to "3", "apfelsaft" to "3").forEachIndexed { i, (word, page) ->
            db.execSQL("INSERT INTO searchIndex VALUES (?, ?, ?, ?)", arrayOf<Any>(i + 1, word, page, "100,${i * 40},300,${i * 40 + 30}"))
        }
        db.version = 2
        db.close()
        openCatalog(inViewer = true)

        searchFor("apfel")
        framesUntil { texts(ui.requireView()).containsAll(listOf("2", "3")) }
    }

    @Test
    fun aCartLinkOnAPageListsItsProductsInTheApp() {
        openCatalog("maps/bk_2.xml" to "<page><area type=\"rect\" coords=\"0,0,600,800\"><click_behaviour id=\"add2cart\"/>" +
            "<art_nr value=\"e/4000000000011,4000000000028\"/></area></page>")
        showPage2WithItsMap()
        touch(MotionEvent.ACTION_DOWN, 300f)
        touch(MotionEvent.ACTION_UP, 300f)
        frames(60)
        val controller = NavHostFragment.findNavController(fragment)
        idleUntil { controller.currentDestination?.takeIf { it.id == R.id.product_group } }
        assertEquals(listOf("4000000000011", "4000000000028"), controller.currentBackStackEntry!!.arguments!!.getStringArray("productEanList")!!.toList())
    }

    @Test
    fun anArticleLinkOnAPageOpensTheArticle() {
        openCatalog("maps/bk_2.xml" to "<page/>",
            "articlemap/bk_2.xml" to "<page><area coords=\"0,0,600,800\" article_id=\"a1\"/></page>",
            "article/summary.json" to "{\"issues\":[{\"id\":1,\"articles\":[{\"id\":\"a0\",\"page\":\"1\",\"readOrder\":1,\"jsonUrl\":\"article/a0.json\"}," +
                "{\"id\":\"a1\",\"page\":\"2\",\"readOrder\":2,\"jsonUrl\":\"article/a1.json\"}]}]}",
            "article/a0.json" to "{\"id\":\"a0\",\"articleJobs\":[{\"id\":1,\"jobType\":\"text\",\"content\":\"Willkommen\"}]}",
            "article/a1.json" to "{\"id\":\"a1\",\"articleJobs\":[{\"id\":1,\"jobType\":\"headline\",\"content\":\"Apfelernte\"}," +
                "{\"id\":2,\"jobType\":\"text\",\"content\":\"Die <b>Äpfel</b> sind reif.\"}]}",
            structure = "<article_map path=\"../articlemap/\"/><article_summary json_path=\"../article/summary.json\"/>")
        showPage2WithItsMap()
        touch(MotionEvent.ACTION_DOWN, 300f)
        touch(MotionEvent.ACTION_UP, 300f)
        frames(60)
        val intent = idleUntil { org.robolectric.Shadows.shadowOf(fragment.requireActivity()).nextStartedActivity?.takeIf { it.component?.className == ArticleViewActivity::class.java.name } }
        val article = Robolectric.buildActivity(ArticleViewActivity::class.java, intent).setup().get()
        assertEquals(1, article.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)!!.currentItem)
        val shown = ArticleViewActivity.getAdapter(article).getFragmentAtPosition(1)!!
        assertEquals(listOf("Apfelernte", "Die Äpfel sind reif."),
            idleUntil { texts(shown.requireView()).takeIf { "Die Äpfel sind reif." in it } })
    }

    @Test
    fun settingsSwitchTheEnginesLinksOff() {
        openCatalog(inViewer = true)
        assertTrue(Application.getConfig().linksEnabled)

        click(R.id.tab_nav_settings)
        tapText(app.getString(R.string.settings_panel_cell_caption_disable_links))
        assertFalse(Application.getConfig().linksEnabled)
    }

    @Test
    fun aPageBookmarkedByItsIndicatorIsListedAndLeadsBackToIt() {
        openCatalog(inViewer = true) { withBookmarksEnabled(true).withBookmarksPersistenceInfo("d6_bookmarks", "d6_bookmarks") }
        ui.showPageWithIndex(2)
        framesUntil { currentPage() == "3" }
        val indicator = ui.requireView().findViewById<BookmarkIndicator>(R.id.bookmark_indicator_right)!!
        idleUntil { indicator.takeIf { it.isShown } }
        indicator.getChildAt(0).performClick() // its icon: sets the bookmark of the shown page
        ShadowLooper.idleMainLooper()

        ui.showPageWithIndex(0)
        framesUntil { currentPage() == "1" }
        click(R.id.tab_nav_bookmarks)
        val row = idleUntil { texts(ui.requireView()).firstOrNull { it.endsWith(" 3") } }
        tapText(row)
        framesUntil { currentPage() == "3" }
    }

    @Test
    fun theCatalogsAdditionalContentOpensInItsPanel() {
        val extra = File(folder.root, "extra.html").apply { writeText("<html><body>Rezepte</body></html>") }.toURI().toString()
        openCatalog(inViewer = true, dictionary = "<string id=\"additional_content_url\" value=\"$extra\"/>") {
            withSettings(mapOf("menu_additionalcontent_enabled" to "true"))
        }
        val entry = ui.requireView().findViewById<View>(R.id.tab_nav_additional_content)!!
        assertTrue(entry.isShown)
        click(R.id.tab_nav_additional_content)
        val panel = idleUntil { ui.childFragmentManager.findFragmentByTag("xcore_additionalcontent_fragment")?.view }
        val web = panel.findViewById<android.webkit.WebView>(R.id.additional_content_webview)!!
        assertEquals(extra, org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aStrokeDrawnOnAPageIsSavedAndListedAmongTheAnnotations() {
        openCatalog(inViewer = true) { withAnnotationsEnabled(true) }
        frames(30) // drawing starts once the engine's fly-in is over (ApplicationConfig.flyInTime: 30 frames)
        val indicator = ui.requireView().findViewById<ViewGroup>(R.id.annotation_indicator_right)!!
        idleUntil { indicator.takeIf { it.isShown } }
        indicator.getChildAt(0).performClick() // the annotation bar, with the marker picked
        ShadowLooper.idleMainLooper()
        assertTrue(ui.requireView().findViewById<View>(R.id.tab_annotations)!!.isShown)

        touch(MotionEvent.ACTION_DOWN, 200f)
        for (x in listOf(240f, 280f, 320f)) touch(MotionEvent.ACTION_MOVE, x)
        touch(MotionEvent.ACTION_UP, 360f)
        click(R.id.tab_nav_annotation_save)
        frames(10)

        click(R.id.tab_nav_annotations)
        val panel = idleUntil { ui.childFragmentManager.findFragmentByTag("xcore_annotations_fragment")?.view }
        // the page's group and the drawing in it, read back from the catalog's stored annotations
        assertEquals(2, panel.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.annotation_list)!!.adapter!!.itemCount)
        assertTrue(texts(panel).containsAll(listOf(app.getString(R.string.annotation_panel_header_title_prefix) + " 1",
            app.getString(R.string.annotation_cell_type_drawing))))
    }

    @Test
    fun aStrokesMiterCornerKeepsItsWidthAndASharpCornerIsBevelled() {
        val stroker = LineStroker(10.0, 20.0, "miter", "butt") // thickness 20: 10 to each side
        fun outline(vararg points: Vector2D) = stroker.buildStrokes(PropertyWriter(arrayOf<Any>(*points))).outline
        // a right angle: the corner's outer vertex lies 10 / cos 45° along the miter, at (110, -10)
        val corner = outline(Vector2D(0.0, 0.0), Vector2D(100.0, 0.0), Vector2D(100.0, 100.0)).get(2) as Vector2D
        assertEquals(110.0, corner.x, 1e-9)
        assertEquals(-10.0, corner.y, 1e-9)
        // a corner whose miter is about 20 times the width (over the limit of 10) is bevelled: 3 vertices there, not 2
        assertEquals(7, outline(Vector2D(0.0, 0.0), Vector2D(100.0, 0.0), Vector2D(0.0, 10.0)).length)
    }

    @Test
    fun anImageGalleryOnAPageOpensWithItsPictures() {
        val pic = File(folder.root, "apfel.png").toURI().toString()
        openCatalog("maps/bk_2.xml" to "<page><elements><template name=\"popup_image_gallery\" x=\"0\" y=\"0\" width=\"600\" height=\"800\">" +
            "<image url=\"$pic\" title=\"Apfel\" description=\"rot\"/><image url=\"$pic\" title=\"Birne\"/></template></elements></page>", inViewer = true)
        showPage2WithItsMap()
        touch(MotionEvent.ACTION_DOWN, 300f)
        touch(MotionEvent.ACTION_UP, 300f)
        frames(60)
        // its pager fills its pages on its first layout; the description shows, then hides itself after 500 ms
        val gallery = idleUntil { ui.parentFragmentManager.findFragmentByTag("IMAGE_GALLERY")?.view?.takeIf {
            it.findViewById<TextView>(R.id.description)?.text?.toString() == "rot" } }
        assertEquals("Apfel", gallery.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.title)
        assertEquals(2, gallery.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)!!.adapter!!.count)
        // it goes full-screen 300 ms after it shows (from a timer): waited for here, so the post lands in this test
        idleUntil { ui.requireActivity().window.decorView.takeIf { it.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0 } }
    }

    @Test
    fun onlineSearchListsThePagesTheSearchServerFindsAndLeadsToOne() {
        openCatalog(inViewer = true) { withSearchURL("${server.baseUrl}/catalogsearch?catalog=leaflet&query=") }

        searchFor("apfel")
        // the pages with the words the server found on them (the catalog has no offline index)
        framesUntil { texts(ui.requireView()).containsAll(listOf("2", "Apfel Apfelkuchen", "3", "Apfelsaft")) }
        tapText("2")
        framesUntil { currentPage() == "2" }
    }

    @Test
    fun shareWithoutPageSharingOffersTheAppsLink() {
        openCatalog(inViewer = true) { withSettings(mapOf("menu_share_enabled" to "true")) }
        click(R.id.tab_nav_share)
        val chooser = org.robolectric.Shadows.shadowOf(ui.requireActivity()).nextStartedActivity!!
        val send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(android.content.Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=${app.packageName}"))
    }
}
