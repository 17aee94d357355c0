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
import de.d360.android.sdk.v2.parsers.ActionsParser;
import de.d360.android.sdk.v2.push.D360GcmListenerService;
import de.d360.android.sdk.v2.storage.push.model.PushRecord;
import de.d360.android.sdk.v2.storage.push.store.PushRecordStore;

import java.lang.reflect.Field;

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

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        D360SdkCore.appContext = null;
        D360SdkCore.init2(app, new D360ConfigContext());
    }

    @Test
    public void startRegistersTheDeviceThroughTheRequestService() {
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !"de.d360.android.sdk.v2.crm.register".equals(started.getAction())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("no CRM registration started", started);
        assertEquals("de.d360.android.sdk.v2.net.D360RequestService", started.getComponent().getClassName());
    }

    @Test
    public void pushMessageIsRecordedAndItsActionsGoToTheRequestService() throws Exception {
        Field sender = D360SdkCore.class.getDeclaredField("gcmSender");
        sender.setAccessible(true);
        sender.set(null, "1234567890");
        shadowOf(app).clearStartedServices();

        Bundle data = new Bundle();
        data.putString("d360", "true");
        data.putString("senderId", "push-1");
        data.putString("actions", "[{\"action\":\"sdkPing\"}]");
        D360GcmListenerService service = Robolectric.setupService(D360GcmListenerService.class);
        service.onMessageReceived("1234567890", data);

        PushRecord record = PushRecordStore.getInstance().find("push-1");
        assertNotNull(record);
        Intent parse = shadowOf(app).getNextStartedService();
        assertEquals("de.d360.android.sdk.v2.parse.actions", parse.getAction());

        service.onMessageReceived("1234567890", data);
        assertEquals(1, PushRecordStore.getInstance().find("push-1").getDuplicatedCount());
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            assertNotEquals("a duplicate is not parsed again", "de.d360.android.sdk.v2.parse.actions", next.getAction());
        }
    }

    @Test
    public void showNotificationActionPostsTheNotification() {
        new ActionsParser("[{\"action\":\"showNotification\",\"title\":\"Hello\",\"message\":\"A new offer\"}]",
                "{\"source\":\"test\",\"senderId\":\"push-2\"}").parse();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        assertEquals("A new offer",
                shadowOf(manager).getAllNotifications().get(0).extras.getString("android.text"));
    }
}
