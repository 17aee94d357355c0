/*
 * Checks the catalog viewer's entry point. It lays out a local catalog folder in a temporary
 * directory and hands that folder to Blaetterkatalog.Builder. The first test reads the XCoreData
 * carried by the built intent. The second test starts CatalogActivity with the intent and checks
 * that the viewer fragment gets attached.
 */
package de.syritia.blaetterkatalog.xcore.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.syritia.blaetterkatalog.xcore.android.XCoreData;
import de.syritia.blaetterkatalog.xcore.android.ui.CatalogActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

/** The app's entry: the builder accepts a catalog in a local folder and builds the intent that opens CatalogActivity. */
@RunWith(RobolectricTestRunner.class)
public class BlaetterkatalogBuilderTest {
    /**
     * Each test gets its own fresh temporary root, which is deleted afterwards, so catalogs
     * written by the two tests never meet.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void buildIntentOpensCatalogActivityWithTheCatalog() throws Exception {
        // The catalog file lies at blaetterkatalog/blaetterkatalog/xml/catalog.xml below the
        // folder that is handed to the builder.
        File xml = new File(folder.getRoot(), "blaetterkatalog/blaetterkatalog/xml/catalog.xml");
        // Files.write does not create missing parent directories, so the nested folders must be
        // made first.
        xml.getParentFile().mkdirs();
        Files.write(xml.toPath(), "<catalog/>".getBytes(StandardCharsets.UTF_8));
        // This exact string is what the builder receives, and catalog_url is expected to equal it
        // unchanged.
        String path = folder.getRoot().getAbsolutePath();

        Intent intent = new Blaetterkatalog.Builder(RuntimeEnvironment.getApplication(), "demo", path)
                .withPageId("2")
                .buildIntent();

        assertEquals(CatalogActivity.class.getName(), intent.getComponent().getClassName());
        // The settings travel as one parcelable XCoreData stored under XCoreDataBundle's key.
        XCoreData data = intent.getExtras().getParcelable(XCoreDataBundle.BUNDLEKEY_XCOREDATA);
        assertNotNull(data);
        assertEquals("demo", data.getAppSettings().get("catalog_identifier"));
        assertEquals(path, data.getAppSettings().get("catalog_url"));
        // The flag is compared as the string "false", so the settings hold it as text.
        assertEquals("false", data.getAppSettings().get("in_fragment_mode"));
    }

    @Test
    public void catalogActivityShowsTheViewer() throws Exception {
        File xml = new File(folder.getRoot(), "blaetterkatalog/blaetterkatalog/xml/catalog.xml");
        xml.getParentFile().mkdirs();
        Files.write(xml.toPath(), "<catalog/>".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Blaetterkatalog.Builder(RuntimeEnvironment.getApplication(), "demo", folder.getRoot().getAbsolutePath()).buildIntent();
        // setup() drives the activity through create, start and resume, so the fragment must
        // already be added by the time the lookup below runs.
        CatalogActivity activity = org.robolectric.Robolectric.buildActivity(CatalogActivity.class, intent).setup().get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(CatalogActivity.XCOREUI_FRAGMENT_TAG));
    }
}
