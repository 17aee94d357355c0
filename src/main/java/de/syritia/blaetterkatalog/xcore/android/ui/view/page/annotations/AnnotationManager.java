/*
 * Stores and reads annotations as one JSON file per external id under an "annotations" folder of a
 * shared storage directory. Each file holds a version, the catalog id and a "pages" map from page
 * id to a map of annotation id to annotation fields. Every operation loads the file again through
 * getAnnotationsDictForExternalId, which writes a skeleton file when none exists, and
 * persistAnnotationDict rewrites the whole file. Save and delete change the freshly loaded map,
 * persist it, and then call an empty hook only if the write succeeded. The page list from setPages
 * only supplies page names when listing.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;
import de.syritia.blaetterkatalog.xcore.binding.Page;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AnnotationManager {

    /**
     * Together these fix the file layout: <directory>/annotations/<externalId>.json with the keys
     * version, catalogId and pages.
     */
    private static final String ANNOTATION_STORAGE_SUB_DIRECTORY = "annotations";
    private static final int ANNOTATION_JSON_VERSION = 1;
    private static final String ANNOTATION_FILE_SUFFIX = "json";
    private static final String ANNOTATION_VERSION_JSON_KEY = "version";
    private static final String ANNOTATION_DOCUMENT_ID_JSON_KEY = "catalogId";
    private static final String ANNOTATION_PAGES_JSON_KEY = "pages";


    /**
     * Static, so all instances and the static helpers share it; each construction overwrites it,
     * and the static methods can only locate files after some instance has been constructed.
     */
    private static File catalogStorageDirectory;

    @Inject
    public AnnotationManager(@Named File catalogStorageDirectory) {
        this.catalogStorageDirectory = catalogStorageDirectory;
    }

    /**
     * Stays null until setPages is called; until then findPageById finds nothing and listed items
     * carry no page name.
     */
    private ArrayList<Page> pages;

    public Page findPageById(String id) {
        if (pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                Page page = pages.get(i);
                if (page.pageId.equals(id)) {
                    return page;
                }
            }
        }
        return null;
    }

    /**
     * Returns without writing if the file could not be loaded or has no pages map.
     */
    public void deleteAnnotation(AnnotationListItem annotation, String externalId, boolean remove) {
        Map<String, Object> annotationFileDict = getAnnotationsDictForExternalId(externalId);
        if (annotationFileDict == null || annotationFileDict.get(ANNOTATION_PAGES_JSON_KEY) == null)
            return;

        Map<String, Object> pageDict = (Map<String, Object>) annotationFileDict.get(ANNOTATION_PAGES_JSON_KEY);
        if (pageDict != null) {
            Map<String, Object> annotationDict = (Map<String, Object>) pageDict.get(annotation.getPageId());
            // A page map with two or more entries just loses this annotation; with one entry, or
            // none, the whole page key is removed, so no empty page map stays in the file.
            // Example: deleting a from page "3" holding {a, b} leaves {b}, and deleting b
            // afterwards removes "3".
            if (annotationDict != null && annotationDict.size() > 1) {
                annotationDict.remove(annotation.getId());
            } else { // last item on the page => delete page
                pageDict.remove(annotation.getPageId());
            }
            if (!persistAnnotationDict(annotationFileDict, externalId))
                return;
            annotationHasBeenDeleted(annotation);
        }
    }

    /**
     * The map is stored under the pageId argument, not under the annotation's own page id.
     */
    public void saveAnnotation(AnnotationListItem annotation, String externalId, String pageId) {
        Map<String, Object> annotationFileDict = getAnnotationsDictForExternalId(externalId);
        if (annotationFileDict == null || annotationFileDict.get(ANNOTATION_PAGES_JSON_KEY) == null)
            return;

        Map<String, Object> pageDict = (Map<String,Object>) annotationFileDict.get(ANNOTATION_PAGES_JSON_KEY);

        Map<String, Object> annotationDict = (Map<String, Object>) pageDict.get(pageId);
        Map<String, Object> baseDict = annotation.getMapRepresentation();
        // Existing keys of the page are kept and keys from the annotation's map replace same-named
        // ones, e.g. stored {a:x, b:y} merged with {b:z} gives {a:x, b:z}, built in a new HashMap.
        if (annotationDict != null) {
            //Dictionary to contain the changes in the existing annotation to be saved
            Map<String, Object> saveDict = new HashMap<>();
            saveDict.putAll(annotationDict);
            saveDict.putAll(baseDict);
            pageDict.put(pageId, saveDict);
        } else {
            pageDict.put(pageId, baseDict);
        }
        annotationFileDict.put(ANNOTATION_PAGES_JSON_KEY, pageDict);
        if (!persistAnnotationDict(annotationFileDict, externalId))
            return;
        //Notify that annotation saving has been completed
        annotationHasBeenSaved(annotation);
    }
    /**
     * Builds the full list for the document and returns the first item whose id and page id both
     * match, or null.
     */
    public AnnotationListItem getAnnotationForDocumentExternalId(String externalId, String annotationId, String pageId) {
        ArrayList<AnnotationListItem> annotationListForDocument = getAnnotationsForDocumentItemWithExternalId(externalId);
        for (AnnotationListItem annotation : annotationListForDocument) {
            if (annotation.getId().equals(annotationId) && annotation.getPageId().equals(pageId)) {
                return annotation;
            }
        }
        return null;
    }

    /**
     * Field maps that are null or empty are skipped, and the page name is filled in only when
     * findPageById knows the page. An empty list comes back when the file can't be loaded.
     */
    public ArrayList<AnnotationListItem> getAnnotationsForDocumentItemWithExternalId(String externalId) {
        final ArrayList<AnnotationListItem> annotationList = new ArrayList<AnnotationListItem>();
        Map<String, Object> annotationFileDict = getAnnotationsDictForExternalId(externalId);
        if (annotationFileDict != null) {
            Map<String, Object> pageDict = (Map<String, Object>) annotationFileDict.get(ANNOTATION_PAGES_JSON_KEY);
            if (pageDict != null) {
                for (String pageId : pageDict.keySet()) {
                    Map<String, Object> annotationsDict = (Map<String, Object>) pageDict.get(pageId);
                    // A page whose value is null ends the scan and returns the items gathered so
                    // far, without the sort below.
                    if (annotationsDict == null) return annotationList;
                    for (String annotationId : annotationsDict.keySet()) {
                        Map<String, Object> annotationBaseDict = (Map<String, Object>) annotationsDict.get(annotationId);
                        if (annotationBaseDict != null && annotationBaseDict.size() > 0) {
                            String pageName = null;
                            Page currentPage = findPageById(pageId);
                            if (currentPage != null)
                                pageName = currentPage.getPageName();
                            AnnotationListItem annotationListItem = new AnnotationListItem(annotationBaseDict, annotationId, pageId, pageName);
                            annotationList.add(annotationListItem);
                        }
                    }
                }
                // Compares page ids as strings, so "10" sorts before "9"; the sort is stable,
                // keeping the gathered order within a page. Items of one page end up adjacent,
                // which the adapter's subheaders depend on.
                Collections.sort(annotationList, new Comparator<AnnotationListItem>() {
                    @Override
                    public int compare(AnnotationListItem o1, AnnotationListItem o2) {
                        return o1.getPageId().compareTo(o2.getPageId());
                    }
                });
            }
        }
        return annotationList;
    }

    /**
     * Malformed JSON is caught and yields null, which the callers treat like an unreadable file.
     * Gson's untyped parsing returns nested objects as maps and numbers as Double, so the stored
     * version 1 reads back as 1.0.
     */
    private static Map<String, Object> getAnnotationDictFormJSONString(String jsonString) {

        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> dictionary;
        try {
            dictionary = new Gson().fromJson(jsonString, type);
        } catch (JsonSyntaxException e) {
            dictionary = null;
        }
        return dictionary;
    }


    private static Map<String, Object> getSkeletonAnnotationDictForExternalId(String externalId) {
        Map<String, Object> skeletonDict = new HashMap<>();
        skeletonDict.put(ANNOTATION_VERSION_JSON_KEY, ANNOTATION_JSON_VERSION);
        skeletonDict.put(ANNOTATION_DOCUMENT_ID_JSON_KEY, externalId);
        skeletonDict.put(ANNOTATION_PAGES_JSON_KEY, new HashMap<String, Object>());
        return skeletonDict;
    }

    /**
     * Either parses the existing <externalId>.json or writes a skeleton and returns it, giving
     * null if parsing fails or the skeleton could not be written. Nothing is cached, so every
     * caller edits its own freshly read copy.
     */
    private static Map<String, Object> getAnnotationsDictForExternalId(String externalId) {
        File annotationsStorageDirectory = new File(catalogStorageDirectory, ANNOTATION_STORAGE_SUB_DIRECTORY);
        if (!annotationsStorageDirectory.exists()) {
            annotationsStorageDirectory.mkdir();
        }
        File annotationFile = new File(annotationsStorageDirectory, externalId + '.' + ANNOTATION_FILE_SUFFIX);
        Map<String, Object> annotationFileDict = null;


        if (annotationFile.exists()) {
            BufferedReader buff = null;
            BufferedInputStream inputStreams = null;
            StringBuilder buffer = null;
            String lines = "";
            try {
                inputStreams = new BufferedInputStream(new FileInputStream(annotationFile));
                buff = new BufferedReader(new InputStreamReader(inputStreams));
                String line = buff.readLine();
                buffer = new StringBuilder();
                while (line != null) {
                    // Lines are rejoined with "\n" because readLine strips terminators; an
                    // IOException leaves lines empty, since it is assigned only after the loop
                    // finishes.
                    buffer.append(line).append("\n");
                    line = buff.readLine();
                }
                lines = buffer.toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtil.closeQuietly(buff);
                IOUtil.closeQuietly(inputStreams);

            }
            annotationFileDict = getAnnotationDictFormJSONString(lines);


        } else {
            Map<String, Object> skeletonDict = getSkeletonAnnotationDictForExternalId(externalId);
            if (persistAnnotationDict(skeletonDict, externalId)) {
                annotationFileDict = skeletonDict;
            }
        }
        return annotationFileDict;
    }

    /**
     * FileWriter without append truncates, so the file is replaced by the whole serialized map.
     * Returns false on any IOException; the path matches the one built in
     * getAnnotationsDictForExternalId.
     */
    private static boolean persistAnnotationDict(Map<String, Object> annotationFileDict, String externalId) {

        Gson gson = new Gson();
        String jsonString = gson.toJson(annotationFileDict);

        String filename = catalogStorageDirectory + File.separator + ANNOTATION_STORAGE_SUB_DIRECTORY + File.separator + externalId + '.' + ANNOTATION_FILE_SUFFIX;

        File file = new File(filename);
        BufferedWriter bufferedWriter = null;
        try {

            //Construct the BufferedWriter object
            bufferedWriter = new BufferedWriter(new FileWriter(file));

            //Start writing to the output stream
            bufferedWriter.write(jsonString);


        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return false;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        } finally {

            IOUtil.closeQuietly(bufferedWriter);
        }
        return true;
    }

    /**
     * Returns one page's annotation map as JSON, or null when the file or page is absent. Loading
     * may create the folder and a skeleton file as a side effect.
     */
    public static String getAnnotationJSONStringForDocumentWithExternalId(String externalDocID, String pageID) {
        Map<String,Object> dict = getAnnotationsDictForExternalId(externalDocID);
        if (dict != null) {
            Map<String,Object> pages = (Map<String,Object>)dict.get(ANNOTATION_PAGES_JSON_KEY);
            if (pages != null) {
                Map<String,Object> annotations = (Map<String,Object>)pages.get(pageID);
                if (annotations != null) {
                    Gson gson = new Gson();
                    return gson.toJson(annotations);
                }
            }
        }
        return null;
    }

    /**
     * Called only after a successful save; empty here, so a subclass can override it.
     */
    public void annotationHasBeenSaved(AnnotationListItem annotationListItem) {
    }

    /**
     * Called only after a successful delete; empty here.
     */
    public void annotationHasBeenDeleted(AnnotationListItem annotationListItem) {
    }

    /**
     * Keeps the given list by reference for page-name lookups.
     */
    public void setPages(ArrayList<Page> pages) {
        this.pages = pages;
    }
}
