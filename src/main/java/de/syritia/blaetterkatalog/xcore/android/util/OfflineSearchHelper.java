/*
 * Runs word searches against a prebuilt SQLite offline index with a searchIndex table, groups the
 * hits into pages, and builds short highlighted text snippets around them. The constructor probes
 * the file once through detectDBVersion and keeps the schema version in dbVersion. Every query
 * builder and column lookup then switches on that value to choose between id and ROWID and to
 * decide whether coords exists. search prepares the pattern, opens a cursor, turns each row into a
 * SearchResultHit and collects the hits per page number. getSurroundingText later takes one such
 * page, reads the page's id range and a window of neighbouring words, bolds the matches, and
 * merges hyphenated duplicates into one HTML string.
 */
package de.syritia.blaetterkatalog.xcore.android.util;


import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;
import de.syritia.blaetterkatalog.xcore.binding.OfflineSearchException;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultHit;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultPage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class OfflineSearchHelper extends SQLiteOpenHelper {

    /**
     * Version 1 of database-schema. Without coordinates. columns: searchQuery, pageNr, id
     */
    public static final int DBVERSION_BKSEARCHV1 = 1;

    /**
     * Version 2 of database-schema. With coordinates column: coords columns: id, searchQuery, pageNr, coords
     */
    public static final int DBVERSION_BKSEARCHV2 = 2;

    /**
     * Version 3 of database-schema. With coordinates column, without id column. columns: ROWID, searchQuery, pageNr, coords
     */
    public static final int DBVERSION_BKSEARCHV3 = 3;

    /**
     * Hit cap used by the one-argument search; it becomes the count in the SQL LIMIT clause.
     */
    public static final int DEFAULT_LIMIT = 100;

    /**
     * Explicit word id column of the V1 and V2 schemas; V3 has no such column, so its ROWID is
     * aliased to this name in search, and cursor lookups by "id" work there too.
     */
    private static final String COLUMN_FIELD_ID = "id";
    private static final String COLUMN_FIELD_WORD = "searchQuery";
    private static final String COLUM_FIELD_PAGE = "pageNr";
    private static final String COLUMN_FIELD_COORDS = "coords";
    /**
     * Aliases given to MIN and MAX of the id or ROWID in the page-range query, and read back by
     * name in getSurroundingText.
     */
    private static final String COLUMN_FIELD_MINID = "min_id";
    private static final String COLUMN_FIELD_MAXID = "max_id";

    private static final String COL_HITCOUNT = "hitCount";

    /**
     * Version handed to SQLiteOpenHelper; it is unrelated to the schema constants above, which
     * detectDBVersion infers from the table's columns.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * Detected schema version, or -1 when detection failed; for -1, every query builder and column
     * lookup throws OfflineSearchException from its default switch branch.
     */
    private final int dbVersion;

    public OfflineSearchHelper(Context context, File databaseFile) {
        super(context, databaseFile.getAbsolutePath(), null, DATABASE_VERSION);
        // Detection opens and closes its own helper on the same path before this helper opens the
        // database, so the version is known before any query runs.
        dbVersion = detectDBVersion(context, databaseFile);
    }

    /**
     * Nothing is created: the index file is expected to exist with its tables already filled.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A stored version other than 1 leads here, and this only calls the empty onCreate, so the
        // shipped tables are left untouched.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrades take the same no-op path as upgrades instead of the base class default, which
        // throws.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Creates a {@link Cursor} for the words of a page within an id range.
     */
    private static Cursor createCursorOnSurroundingTextQuery(SQLiteDatabase db, String pageId, String startId, String endId, int dbVersion) throws OfflineSearchException {
        // Blank page number or bounds are rejected here, so the range query never runs with an
        // empty bound; all three are bound to ? placeholders as strings.
        if (db == null) {
            throw new OfflineSearchException("No valid database handle.");
        }

        if (nullOrEmpty(pageId)) {
            throw new OfflineSearchException("No valid pageNr for surrounding text query");
        }

        if (nullOrEmpty(startId)) {
            throw new OfflineSearchException("No valid lowerBound for surrounding text query.");
        }

        if (nullOrEmpty(endId)) {
            throw new OfflineSearchException("No valid upperBound for surrounding text query.");
        }

        final String tableName = "searchIndex";
        final String[] columns = new String[]{COLUMN_FIELD_WORD};
        final String selection;
        final String[] selectionArgs = new String[]{pageId, startId, endId};
        final String groupBy = null;
        final String having = null;
        final String orderBy = COLUM_FIELD_PAGE + " ASC";

        // V1 and V2 keep an explicit id column, while V3 only has SQLite's implicit ROWID, so the
        // inclusive range check targets whichever column holds the word position.
        switch (dbVersion) {
            case DBVERSION_BKSEARCHV1:
            case DBVERSION_BKSEARCHV2:
                selection = COLUM_FIELD_PAGE + " = ? AND " + COLUMN_FIELD_ID + " >= ? AND " + COLUMN_FIELD_ID + " <= ?";
                break;

            case DBVERSION_BKSEARCHV3:
                selection = COLUM_FIELD_PAGE + " = ? AND ROWID >= ? AND ROWID <= ?";
                break;

            default:
                throw new OfflineSearchException(("Unknown dbVersion for offline-query: " + dbVersion));
        }


        // SQLite errors such as a missing table or column are rethrown as OfflineSearchException,
        // so callers see one exception type.
        try {
            return db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
        } catch (SQLiteException e) {
            throw new OfflineSearchException("Unable to create offline search query.", e);
        }
    }


    /**
     * Creates a {@link Cursor} for an offline search query.
     *
     * @param db        database to query on.
     * @param query     to search for.
     * @param isPartial whether the query is a partial word.
     * @param limit     of hits.
     * @param dbVersion db-schema version of the database.
     * @return cursor on queried data.
     * @throws OfflineSearchException
     */
    private static Cursor createCursorOnSearchQuery(SQLiteDatabase db, String query, boolean isPartial, String limit, int dbVersion) throws OfflineSearchException {
        if (db == null) {
            throw new OfflineSearchException("No valid database handle.");
        }

        if (nullOrEmpty(query)) {
            throw new OfflineSearchException("No valid query");
        }

        final String tableName = "searchIndex";

        final String[] columns;

        // The column list follows the schema: coords is read only from V2 on, and V3 exposes ROWID
        // under the alias id so the rest of the code reads it by the same name.
        switch (dbVersion) {
            case DBVERSION_BKSEARCHV1:
                columns = new String[]{
                        COLUMN_FIELD_ID,
                        COLUMN_FIELD_WORD,
                        COLUM_FIELD_PAGE,
                };
                break;

            case DBVERSION_BKSEARCHV2:
                columns = new String[]{
                        COLUMN_FIELD_ID,
                        COLUMN_FIELD_WORD,
                        COLUM_FIELD_PAGE,
                        COLUMN_FIELD_COORDS
                };
                break;

            case DBVERSION_BKSEARCHV3:
                columns = new String[]{
                        "ROWID as " + COLUMN_FIELD_ID,
                        COLUMN_FIELD_WORD,
                        COLUM_FIELD_PAGE,
                        COLUMN_FIELD_COORDS
                };
                break;

            default:
                throw new OfflineSearchException(("Unknown dbVersion for offline-query: " + dbVersion));
        }

        final StringBuilder selectionBuilder = new StringBuilder();
        // With wildcards the comparison uses LIKE so that '%' acts as a pattern; without any, '='
        // asks for the exact stored word. The word itself is always bound as an argument, never
        // spliced into the SQL.
        selectionBuilder.append(COLUMN_FIELD_WORD)
                // LIKE or =
                .append((isPartial ? " like " : " = "))
                .append("?");

        final String selection = selectionBuilder.toString();
        final String[] selectionArgs = new String[]{query};
        final String groupBy = null;
        final String having = null;
        final String orderBy = COLUM_FIELD_PAGE + " ASC";
        // SQLite reads LIMIT as 'offset,count', so a limit of 100 gives '0,100', the first hundred
        // matching rows in pageNr order.
        final String limitWithOffset = '0' + "," + limit;

        try {
            return db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limitWithOffset);
        } catch (SQLiteException e) {
            throw new OfflineSearchException("Unable to create offline search query.", e);
        }
    }

    /**
     * Retrieve all {@link SearchResultPage}s matching the query.
     *
     * @param query search-query.
     * @return Collection of {@link SearchResultPage}
     */
    public ArrayList<SearchResultPage> search(String query) {
        // The defaults wrap the query in '%' on both sides, so 'sea' matches any stored word
        // containing it, up to 100 rows.
        return search(query, true, true, DEFAULT_LIMIT);
    }

    /**
     * Retrieve all {@link SearchResultPage}s matching the query.
     *
     * @param query         search-query.
     * @param includePrefix whether to match words with any text before the query.
     * @param includeSuffix whether to match words with any text after the query.
     * @param limit         maximum number of hits.
     * @return Collection of {@link SearchResultPage}
     */
    public ArrayList<SearchResultPage> search(String query, boolean includePrefix, boolean includeSuffix, int limit) {

        SQLiteDatabase db;
        try {
            // An open failure is wrapped before anything else runs, so an unreadable file surfaces
            // as OfflineSearchException.
            db = getReadableDatabase();
        } catch (SQLiteException e) {
            throw new OfflineSearchException("Could not open offline search database.", e);
        }
        // A blank query throws here, before a cursor is opened; for example, '  sea ' with both
        // flags set becomes '%sea%'.
        final String preparedQuery = prepareQuery(query, includePrefix, includeSuffix);

        Cursor cursor = null;
        try {
            ArrayList<SearchResultPage> result = new ArrayList<>();

            // Either flag means the pattern contains '%', so LIKE is chosen; with both flags
            // false, the trimmed word is matched exactly. The limit caps rows (hits), not pages.
            cursor = createCursorOnSearchQuery(db, preparedQuery, includePrefix || includeSuffix, String.valueOf(limit), dbVersion);

            // On an empty result the cursor reports isAfterLast, so the loop below does not run
            // and an empty list is returned.
            cursor.moveToFirst();

            // Indices are looked up once per cursor; coords yields -1 on V1, which later makes
            // every hit carry null coordinates.
            int columnIndexId = getColumnIndexForFieldFromCursor(COLUMN_FIELD_ID, cursor, dbVersion);
            int columnIndexSearchQuery = getColumnIndexForFieldFromCursor(COLUMN_FIELD_WORD, cursor, dbVersion);
            int columnIndexPageNr = getColumnIndexForFieldFromCursor(COLUM_FIELD_PAGE, cursor, dbVersion);
            int columnIndexCoords = getColumnIndexForFieldFromCursor(COLUMN_FIELD_COORDS, cursor, dbVersion);

            // Pages by pageNr.
            Map<String, SearchResultPage> pages = new HashMap<>();

            while (!cursor.isAfterLast()) {
                final String currentPageNr = cursor.getString(columnIndexPageNr);

                // Skip rows without a page number.
                if (nullOrEmpty(currentPageNr)) {
                    cursor.moveToNext();
                    continue;
                }

                // Rows with the same page number share one SearchResultPage, so a page appears
                // once no matter how many of its words match.
                SearchResultPage currentPage = pages.get(currentPageNr);
                if (currentPage == null) {
                    // Only the page number is known from the index row; the other Page arguments
                    // are passed as -1 and null.
                    Page page = new Page(-1, currentPageNr, null, null);
                    // The query, trimmed, lowercased and without wildcards, is stored with the page.
                    // getSurroundingText matches lowercased words against it.
                    currentPage = new SearchResultPage(page, query.trim().toLowerCase());
                    pages.put(currentPageNr, currentPage);
                }

                final SearchResultHit hit = createResultHitFromCursorPosition(cursor, columnIndexId, columnIndexSearchQuery, columnIndexCoords);
                currentPage.addHit(hit);

                cursor.moveToNext();
            }

            // HashMap iteration order is arbitrary, so the sort puts the pages in the order
            // defined by SearchResultPage's own comparison.
            result.addAll(pages.values());
            Collections.sort(result);

            return result;

        } finally {
            // The cursor is closed on every path, including exceptions while reading rows; the
            // database stays open with the helper.
            IOUtil.closeQuietly(cursor);
        }
    }


    /**
     * Detects the used database-schema version for offline-search. Returns -1 if not able to detect.
     * If wrong parameters are passed x <= 0 is returned.
     */
    public static int detectDBVersion(Context context, File databaseFile) {
        if (context == null) {
            return -1;
        }

        if (databaseFile == null || !databaseFile.isFile()) {
            return -1;
        }

        // A throwaway helper with no-op callbacks opens the file only for probing, so this static
        // method needs no OfflineSearchHelper instance.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, databaseFile.getAbsolutePath(), null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {

            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            }
        };

        SQLiteDatabase db;
        try {
            db = helper.getReadableDatabase();
        } catch (SQLiteException e) {
            Timber.e(e, "Can't open sqlite-database at path: '%s'.", databaseFile.getAbsolutePath());
            return -1;
        }

        //check for version 2
        Cursor cursor = null;
        // Each probe selects one column set, and SQLite rejects an unknown column when it compiles
        // the statement, so an exception means the table lacks a probed column. The V2 probe must
        // come first because a V2 table also has every V1 column and would otherwise be reported
        // as V1.
        try {
            cursor = db.query(
                    "searchIndex",
                    new String[]{COLUMN_FIELD_ID, COLUMN_FIELD_WORD, COLUM_FIELD_PAGE, COLUMN_FIELD_COORDS},
                    COLUMN_FIELD_WORD + " = ?",
                    new String[]{"test"},
                    null, null, null
            );
            //no exception thrown, default db-version matching.
            Timber.i("SQLite offline index is V2.");
            IOUtil.closeQuietly(db);
            return DBVERSION_BKSEARCHV2;
        } catch (SQLiteException ignored) {
            Timber.i("SQLite offline index is not V2.");
        } finally {
            IOUtil.closeQuietly(cursor);
        }

        //check for version 1
        try {
            // Reached only after the V2 probe failed; a table with id but without coords succeeds
            // here.
            cursor = db.query(
                    "searchIndex",
                    new String[]{COLUMN_FIELD_ID, COLUMN_FIELD_WORD, COLUM_FIELD_PAGE},
                    COLUMN_FIELD_WORD + " = ?",
                    new String[]{"test"},
                    null, null, null
            );

            //no exception thrown, default db-version matching.
            Timber.i("SQLite offline index is V1.");
            IOUtil.closeQuietly(db);
            return DBVERSION_BKSEARCHV1;
        } catch (SQLiteException ignored) {
            Timber.i("SQLite offline index is not V1.");
        } finally {
            IOUtil.closeQuietly(cursor);
        }

        //check for version 3
        try {
            // V3 has no id column, so both earlier probes fail on it, and only this probe, which
            // leaves id out, succeeds.
            cursor = db.query(
                    "searchIndex",
                    new String[]{COLUMN_FIELD_WORD, COLUM_FIELD_PAGE, COLUMN_FIELD_COORDS},
                    COLUMN_FIELD_WORD + " = ?",
                    new String[]{"test"},
                    null, null, null
            );
            //no exception thrown, default db-version matching.
            IOUtil.closeQuietly(db);
            Timber.i("SQLite offline index is V3.");
            return DBVERSION_BKSEARCHV3;
        } catch (SQLiteException ignored) {
            Timber.i("SQLite offline index is not V3.");
        } finally {
            IOUtil.closeQuietly(cursor);
        }

        Timber.Forest.d("SQLite offline index is something unknown.");
        IOUtil.closeQuietly(db);
        // Any other layout, or a missing searchIndex table, ends here with -1 after the probing
        // database is closed.
        return -1;
    }

    /**
     * A missing id column (index -1) gives the hit id -1, and a missing coords column gives null
     * coordinates; the word column must always be present.
     */
    private static SearchResultHit createResultHitFromCursorPosition(Cursor cursor, int iColId, int iColWord, int iColCoord) {
        if (cursor == null) {
            throw new OfflineSearchException("Invalid result cursor.");
        }

        final SearchResultHit hit;
        int id = iColId >= 0 ? cursor.getInt(iColId) : -1;
        String searchWord = cursor.getString(iColWord);

        if (iColCoord >= 0) {
            String coordString = cursor.getString(iColCoord);
            hit = new SearchResultHit(id, searchWord, SearchResultHit.createCoordsFromString(coordString));
        } else {
            hit = new SearchResultHit(id, searchWord, null);
        }

        return hit;
    }

    /**
     * Trims the query and optionally wraps it with '%' wildcards.
     *
     * @param shouldPrefix    - whether to append '%' in front of the String.
     * @param shouldPostfix   - whether to append '%' after the String.
     * @param unpreparedQuery query as entered.
     * @return the prepared query.
     * @throws OfflineSearchException
     */
    private static String prepareQuery(String unpreparedQuery, boolean shouldPrefix, boolean shouldPostfix) throws OfflineSearchException {

        if (nullOrEmpty(unpreparedQuery)) {
            throw new OfflineSearchException("Query is empty");
        }

        // Trimming happens before wildcards are added, so ' sea ' with only shouldPostfix becomes
        // 'sea%'. A '%' or '_' typed by the user stays in the string and also acts as a wildcard
        // when LIKE is used.
        StringBuilder result = new StringBuilder(unpreparedQuery.trim());

        if (shouldPrefix) result.insert(0, '%');
        if (shouldPostfix) result.append('%');

        return result.toString();
    }

    /**
     * Returns one row with the smallest and largest word id or ROWID on the page, which gives
     * getSurroundingText the bounds of that page's words.
     */
    private static Cursor getCursorOnMinMaxPageIdQuery(SQLiteDatabase db, SearchResultPage page, int dbVersion) {
        final String tableName = "searchIndex";

        final String[] columns;
        switch (dbVersion) {
            case DBVERSION_BKSEARCHV1:
            case DBVERSION_BKSEARCHV2:
                columns = new String[]{"MIN(" + COLUMN_FIELD_ID + ")" + " as " + COLUMN_FIELD_MINID, "MAX(" + COLUMN_FIELD_ID + ")" + " as " + COLUMN_FIELD_MAXID};
                break;

            case DBVERSION_BKSEARCHV3:
                columns = new String[]{"MIN(ROWID)" + " as " + COLUMN_FIELD_MINID, "MAX(ROWID)" + " as " + COLUMN_FIELD_MAXID};
                break;

            default:
                throw new OfflineSearchException(("Unknown db-Version: " + dbVersion));
        }

        // Filtering on page number alone makes the aggregates span every word of the page, not
        // just its hits.
        final String selection = COLUM_FIELD_PAGE + " = ?";
        final String[] selectionArgs = new String[]{page.getPage().getPageId()};
        final String groupBy = null;
        final String having = null;
        final String orderBy = null;

        try {
            return db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
        } catch (SQLiteException e) {
            throw new OfflineSearchException("Unable to create min/max page-id query.", e);
        }
    }

    /**
     * Get the column-index for field-name of the result-row, which database-schema the result belongs to.
     *
     * @param fieldName of the column.
     * @param cursor    pointing to a result-row.
     * @param dbVersion db-schema version the result-row belongs to.
     * @return column index in given {@link Cursor}.
     */
    private static int getColumnIndexForFieldFromCursor(String fieldName, Cursor cursor, int dbVersion) throws OfflineSearchException {

        if (nullOrEmpty(fieldName)) {
            throw new OfflineSearchException("Invalid field-name to retrieve an index from.");
        }

        if (cursor == null) {
            throw new OfflineSearchException("Invalid result cursor.");
        }

        // The lookup is the same for every version; the versions differ only in which missing
        // column is tolerated: coords on V1, id on V3, none on V2. A tolerated miss returns -1,
        // which callers treat as an absent column.
        switch (dbVersion) {
            case DBVERSION_BKSEARCHV1: {
                try {
                    return cursor.getColumnIndexOrThrow(fieldName);
                } catch (IllegalArgumentException e) {
                    //column not found. tolerated only for 'coords', which did not exist on this db-version.

                    if (COLUMN_FIELD_COORDS.equals(fieldName)) {
                        return -1;
                    }
                    throw new OfflineSearchException("Could not determine column-index for field-name: '" + fieldName + "'.", e);
                }
            }

            case DBVERSION_BKSEARCHV2: {
                try {
                    return cursor.getColumnIndexOrThrow(fieldName);
                } catch (IllegalArgumentException e) {
                    //column not found.
                    throw new OfflineSearchException("Could not determine column-index for field-name: '" + fieldName + "'.", e);
                }
            }

            case DBVERSION_BKSEARCHV3: {

                try {
                    return cursor.getColumnIndexOrThrow(fieldName);
                } catch (IllegalArgumentException e) {
                    //column not found.

                    if (COLUMN_FIELD_ID.equals(fieldName)) {
                        return -1;
                    }
                    throw new OfflineSearchException("Could not determine column-index for field-name: '" + fieldName + "'.", e);
                }
            }

            default: {
                throw new OfflineSearchException(("Invalid db-version: " + dbVersion));
            }
        }
    }

    /**
     * Whitespace-only strings count as empty, because '   ' trims to length 0.
     */
    private static boolean nullOrEmpty(String s) {
        return s == null
                || s.trim().length() <= 0;
    }

    /**
     * Builds an HTML snippet of up to number shown words on each side of a bold word and stores it
     * in the page; it uses the page's minimum hit id, page id and originalQuery as set up by
     * search.
     */
    public void getSurroundingText(SearchResultPage page, int number) {
        SQLiteDatabase db;
        try {
            db = getReadableDatabase();
        } catch (SQLiteException e) {
            throw new OfflineSearchException("Could not open offline search database.", e);
        }
        Cursor cursor = null;
        Cursor cursor2 = null;

        // These hit ids are only starting values; the page's id range from the database replaces
        // them below.
        int idMIN = page.getMinHitId();
        int idMAX = page.getMaxHitId();

        cursor2 = getCursorOnMinMaxPageIdQuery(db, page, dbVersion);
        try {
            cursor2.moveToFirst();
            //get min and max index
            int minIndex = getColumnIndexForFieldFromCursor(COLUMN_FIELD_MINID, cursor2, dbVersion);
            int maxIndex = getColumnIndexForFieldFromCursor(COLUMN_FIELD_MAXID, cursor2, dbVersion);

            // Both aliases are always present in the range query, so these lookups find their
            // columns for every known version.
            idMIN = cursor2.getInt(minIndex);
            idMAX = cursor2.getInt(maxIndex);

        } finally {
            IOUtil.closeQuietly(cursor2);
        }

        // The window is clamped both to the page's id range and to twice number ids on either side
        // of the page's minimum hit id. For example, with number 5, minimum hit id 120 and page
        // ids 100 to 300, idMIN = max(100, 110) = 110 and idMAX = min(300, 130) = 130.
        idMIN = Math.max(idMIN, page.getMinHitId() - number * 2);
        idMAX = Math.min(idMAX, page.getMinHitId() + number * 2);

        final String lowerBound = String.valueOf(idMIN);
        final String upperBound = String.valueOf(idMAX);

        // Words are fetched for this page only, with both bounds inclusive.
        cursor = createCursorOnSurroundingTextQuery(db, page.getPage().getPageId(), lowerBound, upperBound, dbVersion);
        try {
            cursor.moveToFirst();

            ArrayList<Boolean> isShown;

            int columnIndexForFieldFromCursor = getColumnIndexForFieldFromCursor(COLUMN_FIELD_WORD, cursor, dbVersion);
            String surroundTextWord = null;
            //build the array
            ArrayList<String> orderedTextArray = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                surroundTextWord = cursor.getString(columnIndexForFieldFromCursor);
                // originalQuery is already trimmed, lowercased and free of '%', so lowercasing the
                // word gives a case-insensitive substring test; every word that contains it is
                // wrapped in <b> tags.
                if (surroundTextWord.toLowerCase().contains(page.originalQuery)) {
                    surroundTextWord = "<b>" + surroundTextWord + "</b>";
                }
                orderedTextArray.add(surroundTextWord);
                cursor.moveToNext();
            }

            //mark which words are shown, hiding duplicated hyphenated parts
            isShown = new ArrayList(orderedTextArray.size());
            // isShown runs parallel to orderedTextArray, holding one flag per word, and every word
            // starts out visible.
            for (int i = 0; i < orderedTextArray.size(); i++) {
                isShown.add(true);
            }

            String orWord;
            int boldPosition = -1;
            boolean isBold;

            String preOrWord;
            String preOrPreWord;

            // Each pass strips the bold tags so that plain text is compared. boldPosition ends as
            // the index of the last bold word seen, including one reached through the next-word
            // lookup, and stays -1 if no word was bold.
            for (int i = 0; i < orderedTextArray.size(); i++) {
                isBold = false;
                //remove bold first
                orWord = orderedTextArray.get(i);

                if (orWord.startsWith("<b>")) {
                    boldPosition = i;
                    isBold = true;
                    orWord = orWord.substring(3);
                }
                if (orWord.endsWith("</b>")) {
                    orWord = orWord.substring(0, orWord.length() - 4);
                }

                if (isShown.get(i)) {
                    isShown.set(i, true);
                }

                //fix hypened
                if (orWord.indexOf("-") > 0 && i < orderedTextArray.size() - 1) {
                    //word has hyphen and is not the last one
                    int nextIndex = i + 1;
                    // A hyphen after the first character marks a split word, and the next entry is
                    // compared with all hyphens removed on both sides. For example, in 'Sea',
                    // 'side', 'Sea-side', 'Seaside', at 'Sea-side' the next word 'Seaside'
                    // matches, so 'Sea-side' is hidden, 'side' (which ends it) and 'Sea' (which
                    // starts it) are hidden too, and only 'Seaside' remains shown.
                    String hyphenWord = orderedTextArray.get(nextIndex);
                    if (hyphenWord.startsWith("<b>")) {
                        boldPosition = nextIndex;
                        isBold = true;
                        hyphenWord = hyphenWord.substring(3);
                    }
                    if (hyphenWord.endsWith("</b>")) {
                        hyphenWord = hyphenWord.substring(0, hyphenWord.length() - 4);
                    }

                    if (hyphenWord.replaceAll("-", "").equals(orWord.replaceAll("-", ""))) {
                        //remove word
                        isShown.set(i, false);

                        //show the next word instead
                        isShown.set(nextIndex, true);

                        // The one or two words before the hyphenated one are also checked, so
                        // separately listed halves of the same word are dropped.
                        if (i > 0) {
                            //preword
                            int preIndex = i - 1;
                            preOrWord = orderedTextArray.get(preIndex);

                            if (preOrWord.startsWith("<b>")) {
                                isBold = true;
                                preOrWord = preOrWord.substring(3);
                            }
                            if (preOrWord.endsWith("</b>")) {
                                preOrWord = preOrWord.substring(0, preOrWord.length() - 4);
                            }

                            //remove full part
                            if (orWord.endsWith(preOrWord)) {
                                isShown.set(preIndex, false);
                            }

                            if (i > 1) {
                                //predpreword
                                int preIndex2 = i - 2;
                                preOrPreWord = orderedTextArray.get(preIndex2);

                                if (preOrPreWord.startsWith("<b>")) {
                                    isBold = true;
                                    preOrPreWord = preOrPreWord.substring(3);
                                }
                                if (preOrPreWord.endsWith("</b>")) {
                                    preOrPreWord = preOrPreWord.substring(0, preOrPreWord.length() - 4);
                                }

                                //remove full part
                                if (orWord.startsWith(preOrPreWord)) {
                                    isShown.set(preIndex2, false);
                                }
                            }
                        }

                        //readd bold to last part of word
                        if (isBold == true) {
                            // If the current word, the next one or either checked predecessor was
                            // bold, the bold is put on the surviving joined word, so hiding a bold
                            // half does not lose the highlight.
                            orderedTextArray.set(nextIndex, "<b>" + hyphenWord + "</b>");
                        }
                    }
                }
            }

            StringBuffer buffer = new StringBuffer();

            // The snippet is centred on boldPosition; the two loops below widen it until number
            // shown words are counted on each side, passing over hidden ones.
            int startIndex = boldPosition;
            int endIndex = boldPosition;

            buffer.append("...");

            //get start
            int doneStartIndexes = 0;
            // For example, with number 2, boldPosition 5 and every word shown, indices 5 and 4 are
            // counted and startIndex ends at 3. The loop stops once it reaches index 0, so a
            // window that reaches the start begins at 0.
            while (startIndex > 0 && doneStartIndexes < number) {
                if (isShown.get(startIndex) == true) {
                    doneStartIndexes++;
                }
                startIndex--;
            }

            //get end
            int doneEndIndexes = 0;
            // Same count forwards: with number 2 and boldPosition 5, indices 5 and 6 are counted
            // and endIndex ends at 7, exclusive; it never passes the list size.
            while (endIndex < orderedTextArray.size() && doneEndIndexes < number) {
                if (isShown.get(endIndex) == true) {
                    doneEndIndexes++;
                }
                endIndex++;
            }

            //create text
            for (int i = startIndex; i < endIndex; i++) {
                // Only shown words in [startIndex, endIndex) are joined after the leading '...',
                // each preceded by a space, so the example gives '... w3 w4 w5 w6'.
                if (isShown.get(i) == true) {
                    buffer.append(" ");
                    buffer.append(orderedTextArray.get(i));
                }
            }

            // The result replaces the page's HTML text; the method returns nothing.
            page.setHtmlText(buffer.toString());
        } finally {
            IOUtil.closeQuietly(cursor);
        }
    }
}
