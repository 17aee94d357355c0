/*
 * Drives the catalog engine under Robolectric. Each test writes the catalog XML, and any extra
 * files, into a temporary folder set as the engine's files directory, then loads the catalog. The
 * test then calls renderFrame in a loop until a listener callback fills a field. Recorder stores
 * the initialized pages, init error, search result, table of contents and changed pages in fields
 * that the tests assert on. DriverGL makes shader compile, program link and program checks
 * succeed. Each wait loop has a frame cap, so a stalled engine ends in a failed assertion instead
 * of a hang.
 */
package de.syritia.blaetterkatalog.xcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPictureArray;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLProgram;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLShader;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.PopupVideo;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;
import de.syritia.blaetterkatalog.xcore.binding.XCoreListener;

/** The engine opens a two-page catalog from a local folder, reports its pages and turns to page 2; its table of contents leads to a page. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationCatalogTest {
    /**
     * Gives each test a fresh directory and deletes it afterwards, so files don't carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by onInitialized; openCatalog stops rendering once this or initError is non-null.
     */
    private PageArray initializedPages;
    private String initError;
    private SearchResult searchResult;
    private TocElement tocRoot;
    /**
     * A separate flag, so the wait loop ends on the callback even if the delivered root is null.
     */
    private boolean tocLoaded;
    /**
     * Filled by onPageChanged; its last element is the page most recently turned to.
     */
    private final List<Integer> changedPages = new ArrayList<>();

    /**
     * One 600x800 detail level and one mapping range of 2 pages that starts at id 1 and number 1,
     * so the pages are named "1" and "2".
     */
    private static final String CATALOG_XML = "<catalog>"
            + "<structure><detaillevel name=\"normal\" width=\"600\" height=\"800\" path=\"../pages/\" filename=\"page_\" extension=\"jpg\"/></structure>"
            + "<mapping><range id_start=\"1\" nr_start=\"1\" pages=\"2\"/></mapping>"
            + "</catalog>";

    private final GL gl = new DriverGL();

    /** the catalog (and any other file) lies in the local folder the engine reads its urls from */
    private Application openCatalog(String... files) throws Exception {
        // catalog.xml is always written; the extra files follow it.
        write("xml/catalog.xml", CATALOG_XML);
        // files must alternate path and content; an odd count makes files[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < files.length; i += 2) {
            write(files[i], files[i + 1]);
        }
        ApplicationConfig config = new ApplicationConfig();
        config.setFilesDirectory(folder.getRoot().getAbsolutePath() + "/");
        Application app = new Application(config);
        // The recorder is added before loading, so the load's callbacks reach the fields.
        app.addListener(new Recorder());
        app.loadCatalog("http://127.0.0.1/cat/");
        app.onLayoutChange(Application.LAYOUT_PORTRAIT);
        // Loading advances as frames render; up to 50 frames are given for it to succeed or fail.
        for (int frame = 0; frame < 50 && initializedPages == null && initError == null; frame++) {
            app.renderFrame(gl, 600, 800, 0, 0, 600, 800);
        }
        // Asserting initError first shows the engine's error text if loading fails.
        assertNull(initError);
        assertNotNull(initializedPages);
        return app;
    }

    private void write(String name, String content) throws Exception {
        File file = new File(folder.getRoot(), name);
        // Creates subfolders such as xml/ or menu/ that the relative name contains.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void opensCatalogAndGoesToPage() throws Exception {
        Application app = openCatalog();
        assertEquals(2, initializedPages.size());
        assertEquals("1", app.getCurrentPageName());

        // Index 1 is the second page; the turn plays out over frames, so rendering repeats until
        // the name reads "2" or 200 frames pass.
        app.setPageByIndex(1);
        for (int frame = 0; frame < 200 && !"2".equals(app.getCurrentPageName()); frame++) {
            app.renderFrame(gl, 600, 800, 0, 0, 600, 800);
        }
        assertEquals("2", app.getCurrentPageName());
        // The last page change reported is index 1.
        assertEquals(Integer.valueOf(1), changedPages.get(changedPages.size() - 1));
    }

    @Test
    public void searchFindsHitOnSecondPage() throws Exception {
        // The response holds one hit, on result id 2, with the text "red shoe".
        Application app = openCatalog("search/shoe", "<searchresults><version>1</version><queryID>q1</queryID>"
                + "<time>5</time><hits>1</hits><resultpages><result id=\"2\" hitsperpage=\"1\" text=\"red shoe\"/></resultpages></searchresults>");
        app.search("shoe", "http://127.0.0.1/cat/search/", true);
        for (int frame = 0; frame < 20 && searchResult == null; frame++) {
            app.renderFrame(gl, 600, 800, 0, 0, 600, 800);
        }
        assertNotNull(searchResult);
        assertEquals(1, searchResult.getHits());
        assertEquals(1, searchResult.getResultPages().size());
        // Result id 2 with id_start 1 gives page index 1, the second page.
        assertEquals(1, searchResult.getResultPages().get(0).getPage().getPageIndex());
        assertEquals("red shoe", searchResult.getResultPages().get(0).getHtmlText());
    }

    @Test
    public void tableOfContentsLeadsToItsPage() throws Exception {
        // Two entries: Shoes on page number 2, then Start on page 1, in that order.
        Application app = openCatalog("menu/toc.xml", "<content>"
                + "<entry><title text=\"Shoes\"/><page nr=\"2\"/></entry>"
                + "<entry><title text=\"Start\"/><page nr=\"1\"/></entry></content>");
        for (int frame = 0; frame < 50 && !tocLoaded; frame++) {
            app.renderFrame(gl, 600, 800, 0, 0, 600, 800);
        }
        assertNotNull(tocRoot);
        assertEquals(2, tocRoot.getChildren().size());
        TocElement shoes = tocRoot.getChildren().get(0);
        assertEquals("Shoes", shoes.getLabel());

        // once the fly-in is over the turn is a page curl, timed by the clock: frames ~10 ms apart
        app.setPageById(shoes.getPageId());
        // 400 frames about 10 ms apart give the curl roughly 4 seconds to finish.
        for (int frame = 0; frame < 400 && !"2".equals(app.getCurrentPageName()); frame++) {
            app.renderFrame(gl, 600, 800, 0, 0, 600, 800);
            Thread.sleep(10);
        }
        assertEquals("2", app.getCurrentPageName());
    }

    /** The GL binding as a working driver answers it (GLES20 itself is a stand-in without state under Robolectric). */
    private static class DriverGL extends GL {
        /**
         * Reporting 1 makes every shader compile and every program link, so rendering goes ahead.
         */
        @Override public int glGetShaderCompiledStatus(OpenGLShader shader) { return 1; }
        @Override public int glGetProgramLinkStatus(OpenGLProgram program) { return 1; }
        @Override public boolean glIsProgram(OpenGLProgram program) { return true; }
        /**
         * A fixed texture limit, well above the 600x800 pages.
         */
        @Override public int getMaxTextureSize() { return 4096; }
    }

    /**
     * An inner class, so its callbacks write the enclosing test's fields; callbacks that no test
     * checks are left empty.
     */
    private class Recorder implements XCoreListener {
        @Override public void onInitialized(PageArray pageArray) { initializedPages = pageArray; }
        @Override public void onInitError(String errorMsg) { initError = errorMsg; }
        /**
         * Keeps the pair's last entry, the page the turn ended on.
         */
        @Override public void onPageChanged(IntArray pagePair) { changedPages.add(pagePair.get(pagePair.size() - 1)); }
        @Override public void onAdd2Cart(String target, StringMap parameter, boolean keepViewerAfterBuy) { }
        @Override public void onAnnotationMove(String aId, String data, int tap, String markerCaption, String content, String firstInList, int size, int maxSize, boolean showFixHead) { }
        @Override public void onAnnotationSave(int tap, String markerCaption, String annotationId, String content, int size, int maxSize, boolean showFixHead) { }
        @Override public void onAnnotationStrokeFinished() { }
        @Override public void onAnnotationStrokeStart() { }
        @Override public void onAnnotationTap(int tap, String markerCaption, String markerCaption2, int numberOfAnnotations, int maxSize) { }
        @Override public void onArticleLink(String articleId, String page, String title, String jsonLink) { }
        @Override public void onCustomLinkClickBehaviour(String parameter, StringMap dataSet) { }
        @Override public void onGotoLink(String parameter, String path) { }
        @Override public void onImageGallery(ImageGalleryPictureArray imgSet, int num, int pages, String title) { }
        @Override public void onJump2Page(int index) { }
        @Override public void onPageCurlEvent(int type) { }
        @Override public void onPopupVideo(PopupVideo video) { }
        @Override public void onSearchFinished(SearchResult result) { searchResult = result; }
        /**
         * Sets tocLoaded along with tocRoot so the wait loop ends.
         */
        @Override public void onTocLoaded(TocElement tocElement) { tocRoot = tocElement; tocLoaded = true; }
        @Override public void onYouTube(String parameter) { }
        @Override public void onZoomChanged(boolean isZoomed) { }
    }
}
