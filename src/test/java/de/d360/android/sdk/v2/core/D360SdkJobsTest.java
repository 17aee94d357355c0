/*
 * Drives the SDK inside Robolectric. setUp restarts the core with the application and a default
 * config, and each test checks one job by what the SDK leaves behind: started services and
 * activities, posted notifications, shared preferences or its push record store. Activities come
 * up through inFront, which runs their lifecycle and then reports them resumed to the SDK. The
 * After method reports each one stopped and destroys it, so no shown screen stays counted into the
 * next test. The overlay test serves its definition and its PNG from a local JDK HttpServer.
 */
package de.d360.android.sdk.v2.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.d360.android.sdk.v2.D360ConfigContext;
import de.d360.android.sdk.v2.D360Sdk;
import de.d360.android.sdk.v2.parsers.ActionsParser;
import de.d360.android.sdk.v2.push.D360GcmListenerService;
import de.d360.android.sdk.v2.storage.push.model.PushRecord;
import de.d360.android.sdk.v2.storage.push.store.PushRecordStore;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import de.d360.android.sdk.v2.activities.D360UiOperationsActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's jobs from its start (D360SdkCore.init2): register the device, take a push, run an action. */
@RunWith(RobolectricTestRunner.class)
public class D360SdkJobsTest {

    private Application app;

    /** Activities a test showed; the SDK's app state (a process-wide singleton) counts them until they stop. */
    private final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> shown = new java.util.ArrayList<>();

    /**
     * For each shown activity the SDK hears of the stop first, and then the controller pauses,
     * stops and destroys it, which is the reverse of inFront.
     */
    @org.junit.After
    public void stopTheShownActivities() {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : shown) {
            D360Sdk.onActivityStopped(controller.get());
            controller.pause().stop().destroy();
        }
        // Lets main-looper work still queued, including posts delayed by up to two seconds, run
        // here rather than inside the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** An activity of the app in front, as the app's screens report themselves to the SDK when they resume and stop. */
    private <T extends Activity> T inFront(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so it is in front on
        // Robolectric's side before the SDK is told.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        D360Sdk.onActivityResumed(controller.get());
        return controller.get();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The core keeps its context in a static field that outlives a single test; it is cleared
        // before init2 so each test starts the core from no context.
        D360SdkCore.appContext = null;
        D360SdkCore.init2(app, new D360ConfigContext());
    }

    @Test
    public void startRegistersTheDeviceThroughTheRequestService() {
        Intent started = shadowOf(app).getNextStartedService();
        // Startup may start several services, so the queue is read until the CRM register action
        // turns up. If it never does, the loop ends at null and the next assertion fails with its
        // message.
        while (started != null && !"de.d360.android.sdk.v2.crm.register".equals(started.getAction())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("no CRM registration started", started);
        assertEquals("de.d360.android.sdk.v2.net.D360RequestService", started.getComponent().getClassName());
    }

    @Test
    public void pushMessageIsRecordedAndItsActionsGoToTheRequestService() throws Exception {
        // gcmSender is a private static field, so reflection sets it. Its value is the same as the
        // "from" argument that both onMessageReceived calls pass.
        Field sender = D360SdkCore.class.getDeclaredField("gcmSender");
        sender.setAccessible(true);
        sender.set(null, "1234567890");
        // Drops the services queued at startup, so the next started service read is the one this
        // push causes.
        shadowOf(app).clearStartedServices();

        Bundle data = new Bundle();
        data.putString("d360", "true");
        // senderId push-1 is the key the record store is searched by below.
        data.putString("senderId", "push-1");
        data.putString("actions", "[{\"action\":\"sdkPing\"}]");
        D360GcmListenerService service = Robolectric.setupService(D360GcmListenerService.class);
        service.onMessageReceived("1234567890", data);

        PushRecord record = PushRecordStore.getInstance().find("push-1");
        assertNotNull(record);
        Intent parse = shadowOf(app).getNextStartedService();
        assertEquals("de.d360.android.sdk.v2.parse.actions", parse.getAction());

        service.onMessageReceived("1234567890", data);
        // Delivering the same bundle again raises the stored record's duplicate count to 1.
        assertEquals(1, PushRecordStore.getInstance().find("push-1").getDuplicatedCount());
        // Drains every service started after the duplicate arrived; none of them may be the parse
        // action.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            assertNotEquals("a duplicate is not parsed again", "de.d360.android.sdk.v2.parse.actions", next.getAction());
        }
    }

    @Test
    public void showNotificationActionPostsTheNotification() {
        new ActionsParser("[{\"action\":\"showNotification\",\"title\":\"Hello\",\"message\":\"A new offer\"}]",
                "{\"source\":\"test\",\"senderId\":\"push-2\"}").parse();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted. Its android.text extra, the key
        // Notification.EXTRA_TEXT names, carries the action's message rather than its title.
        assertEquals(1, shadowOf(manager).size());
        assertEquals("A new offer",
                shadowOf(manager).getAllNotifications().get(0).extras.getString("android.text"));
    }

    @Test
    public void overlayActionShowsItsDownloadedImageWhileTheAppIsInFront() throws Exception {
        // The CRM's asset host (no stand-in: nothing in the app starts this SDK): an overlay's definition and its image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 pixel PNG; the assertions below look for these sizes in the shown image.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free loopback port, so the base URL below is built from
        // the port actually bound.
        HttpServer assets = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + assets.getAddress().getPort();
        // Any path under /overlay/ returns the definition, whose dedicatedImage points back at
        // this server's PNG, so both the definition and the image come over HTTP.
        assets.createContext("/overlay/", exchange -> answer(exchange, ("{\"data\":{\"dedicatedImage\":\"" + base
                + "/bild.png\",\"backgroundColor\":\"#202020\",\"fullScreen\":true}}").getBytes(StandardCharsets.UTF_8)));
        assets.createContext("/bild.png", exchange -> answer(exchange, png.toByteArray()));
        assets.start();
        try {
            // an activity of the app in front: the SDK shows an overlay only while the app is visible
            inFront(Activity.class, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Forgets the activities started so far, so getNextStartedActivity can only return one
            // that the action started.
            shadowOf(app).clearNextStartedActivities();

            new ActionsParser("[{\"action\":\"displayOverlay\",\"assetUrl\":\"" + base + "/overlay/o-1\",\"when\":\"now\",\"assetId\":\"o-1\",\"overlayId\":\"o-1\"}]",
                    "{\"source\":\"test\",\"senderId\":\"push-3\"}").parse();

            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull("no overlay screen started", started);
            assertEquals(D360UiOperationsActivity.class.getName(), started.getComponent().getClassName());
            D360UiOperationsActivity overlay = inFront(D360UiOperationsActivity.class, started);
            ImageView image = overlay.findViewById(de.ralmetra.app.android.R.id.overlay_view);
            assertNotNull("the overlay shows no image", image);
            // Width 40 and height 30 show that the view holds the served PNG.
            Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
            assertEquals(40, shown.getWidth());
            assertEquals(30, shown.getHeight());
            assertEquals(2, ((android.view.ViewGroup) overlay.findViewById(de.ralmetra.app.android.R.id.overlay_container)).getChildCount()); // the image and its close button
        } finally {
            // Runs in finally, so the server is stopped and its port freed even when an assertion
            // fails.
            assets.stop(0);
        }
    }

    @Test
    public void bannerActionWithoutWhenIsNotValid() throws Exception {
        // The action has a type, an asset id and a URL but no when key.
        de.d360.android.sdk.v2.actions.DisplayBannerAction banner = new de.d360.android.sdk.v2.actions.DisplayBannerAction(
                new org.json.JSONObject("{\"action\":\"displayBanner\",\"assetType\":\"banner\",\"assetId\":\"b-1\",\"assetUrl\":\"http://127.0.0.1:1/b\"}"),
                new org.json.JSONObject("{\"source\":\"test\"}"));
        banner.parse();
        assertEquals(false, banner.isValid());
    }

    @Test
    public void bannerBroadcastReachesTheCallback() {
        java.util.List<String> calls = new java.util.ArrayList<>();
        // A dynamic proxy implements the callback: every call, whatever its method, is logged as
        // the method name plus its first argument, and the proxy returns null.
        de.d360.android.sdk.v2.banner.BannerCallbackInterface callback = (de.d360.android.sdk.v2.banner.BannerCallbackInterface)
                java.lang.reflect.Proxy.newProxyInstance(de.d360.android.sdk.v2.banner.BannerCallbackInterface.class.getClassLoader(), new Class<?>[]{de.d360.android.sdk.v2.banner.BannerCallbackInterface.class},
                        (proxy, method, args) -> {
                            calls.add(method.getName() + " " + args[0]);
                            return null;
                        });
        androidx.localbroadcastmanager.content.LocalBroadcastManager local = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app);
        local.registerReceiver(new de.d360.android.sdk.v2.banner.BannerBroadcastReceiver(callback),
                new android.content.IntentFilter("de.d360.android.sdk.v2.banner.BannerClicked"));
        // sendBroadcastSync delivers on the calling thread before it returns, so no looper idling
        // is needed before the check.
        local.sendBroadcastSync(new Intent("de.d360.android.sdk.v2.banner.BannerClicked").putExtra("actionParams", "{\"id\":\"b-1\"}"));
        assertEquals(java.util.Collections.singletonList("onClicked {\"id\":\"b-1\"}"), calls);
    }

    @Test
    public void installReferrerFromThePlayStoreIsReportedOnTheNextResume() {
        // the store's broadcast reaches the install receiver of the manifest
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=flyer"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=flyer", D360SdkCore.getD360SharedPreferences2().getPlayStoreReferrer());
        // The referrer is saved at once, but no install referrer event is queued yet.
        assertEquals(false, D360SdkCore.getD360SharedPreferences2().isInstallReferrerEventQueued());

        inFront(Activity.class, null);
        assertEquals(true, D360SdkCore.getD360SharedPreferences2().isInstallReferrerEventQueued());
    }

    /**
     * Sends a 200 with a fixed length of body.length (in this JDK API a length of 0 would select
     * chunked encoding instead); closing the response stream ends the exchange.
     */
    private static void answer(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
