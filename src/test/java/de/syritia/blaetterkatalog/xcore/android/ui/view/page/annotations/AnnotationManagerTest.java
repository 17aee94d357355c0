/*
 * Saves a note through AnnotationManager, then reads it back with a second manager over the same
 * storage folder, then deletes it. Because the second manager is new, the read-back can only come
 * from the stored file.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Annotations job: a note on a page is stored as JSON under the catalog's storage and read back. */
@RunWith(RobolectricTestRunner.class)
public class AnnotationManagerTest {

    @Test
    public void noteIsStoredAsJsonReadBackAndDeleted() {
        // The catalog's storage folder exists once a catalog is open; annotations/ is made inside it.
        File storage = new File(RuntimeEnvironment.getApplication().getFilesDir(), "catalog1");
        // The storage folder for the catalog is made first, because the manager creates only
        // annotations/ inside it.
        storage.mkdirs();
        AnnotationManager manager = new AnnotationManager(storage);
        // The annotation's JSON is an object keyed by its id a1, which matches the id given to the
        // item below.
        String data = "{\"a1\":{\"type\":\"note\",\"created\":\"2026-12-01\",\"modified\":\"2026-12-02\","
                + "\"position\":\"120,80\",\"symbolUrl\":\"note.png\",\"text\":\"Call the shop\"}}";
        AnnotationListItem note = new AnnotationListItem(AnnotationListItem.ANNOTATION_TYPE_NOTE, "a1", "p3", "3", data, 0, data.length());

        manager.saveAnnotation(note, "cat1", "p3");

        // The stored file is named after the external id cat1.
        assertTrue(new File(storage, "annotations/cat1.json").isFile());
        List<AnnotationListItem> stored = new AnnotationManager(storage).getAnnotationsForDocumentItemWithExternalId("cat1");
        assertEquals(1, stored.size());
        assertEquals("Call the shop", stored.get(0).getText());
        assertEquals("120,80", stored.get(0).getPosition());
        assertEquals("p3", stored.get(0).getPageId());

        manager.deleteAnnotation(stored.get(0), "cat1", true);
        // After the delete, looking up the note by external id, annotation id and page returns
        // nothing.
        assertNull(manager.getAnnotationForDocumentExternalId("cat1", "a1", "p3"));
    }
}
