/*
 * Serves a catalog over HTTP from an in-process server that knows exactly one PDF path. It asks
 * ShareUrlHandler for share links to two pages and expects a full link for the known page and an
 * empty string for the other.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Share job: the link to a page's PDF is offered only when the catalog server has it (HEAD 200).
 * The catalog is served by an in-test server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareUrlHandlerTest {

    @Test
    public void pagePdfLinkIsSharedOnlyWhenTheServerHasIt() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/catalog/", exchange -> {
            boolean known = exchange.getRequestURI().getPath().equals("/catalog/pdf/save/bk_12.pdf");
            // A length of -1 sends the status with no body. For page 12 the request path matches,
            // giving 200; any other path gets 404.
            exchange.sendResponseHeaders(known ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/catalog/";
            // The handler is created from the base URL alone, with no settings passed.
            ShareUrlHandler handler = ShareUrlHandler.createWithCatalogUrlAndSettings(base, null);

            assertEquals(base + "pdf/save/bk_12.pdf", shareUrlFor(handler, "12"));
            // Page 13 resolves to pdf/save/bk_13.pdf, which gets a 404, so the callback receives
            // an empty string.
            assertEquals("", shareUrlFor(handler, "13"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * The link comes back through a callback. The helper waits up to 10 seconds on a latch, and
     * the AtomicReference hands the value from the callback back to the test thread.
     */
    private static String shareUrlFor(ShareUrlHandler handler, String pageId) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> url = new AtomicReference<>();
        handler.getShareUrlWithPageId(pageId, shareUrl -> {
            url.set(shareUrl);
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return url.get();
    }
}
