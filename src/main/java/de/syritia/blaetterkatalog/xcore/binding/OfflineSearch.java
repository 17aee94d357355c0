/*
 * Searches an offline SQLite file through OfflineSearchHelper and packs the found pages into a
 * SearchResult. search tries an article-number query made of the query's letters and digits, then
 * optionally the raw query, then one search per space-separated token, merging token results by
 * AND or OR. Results are capped, given surrounding text and totalled into hits. The last
 * successful result is kept so getHighlights can return hit coordinates for one page. Behaviour
 * switches are static fields read from the application config.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.content.Context;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.android.XCoreRenderer;
import de.syritia.blaetterkatalog.xcore.android.util.OfflineSearchHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import timber.log.Timber;

public class OfflineSearch {

    /**
     * Read once from the application config when the class is initialised; later config changes
     * are not picked up unless these fields are reassigned.
     */
    public static boolean ENABLE_ARTNO_SEARCH = Application.getConfig().getOfflineSearchEnableArtnoSearch();
    public static boolean ADDITIONAL_UNFILTERED_SEARCH = Application.getConfig().getOfflineSearchAdditionalUnfilteredSearch();

    public static boolean ALLOW_LEADING_WILDCARD = Application.getConfig().getOfflineSearchUseLeadingWildcard();
    public static boolean ALLOW_TRAILING_WILDCARD = Application.getConfig().getOfflineSearchUseTrailingWildcard();
    public static boolean USE_WILDCARDS_FOR_ARTNOSEARCH = Application.getConfig().getOfflineSearchUseWildcardForArtno();
    public static int DATABASE_SEARCH_LIMIT = Application.getConfig().getOfflineDatabaseSearchLimit();
    public static int RESULT_PAGES_SEARCH_LIMIT = Application.getConfig().getOfflineResultPagesSearchLimit();
    public static boolean STOP_AND_COMBINE_TO_EMPTY_RESULT = Application.getConfig().getOfflineSearchStopAndCombineToEmpty();
    public static boolean CLEAN_TOKENS = Application.getConfig().getOfflineSearchCleanTokens();

    /**
     * StringTokenizer skips runs of this delimiter, so no empty tokens arise.
     */
    public static String QUERY_TOKEN_DELIMITER = " ";
    public static int SEARCH_MODE = Application.getConfig().getOfflineSearchMode();

    /**
     * Any SEARCH_MODE other than these two logs an error for each token and leaves the merged
     * result unchanged.
     */
    public static final int SEARCH_MODE_AND = 1;
    public static final int SEARCH_MODE_OR = 2;

    /**
     * Replaced only when search completes; a failed or aborted search leaves the previous result
     * for getHighlights.
     */
    SearchResult currentSearchResult = null;

    public static OfflineSearch create() {
        return new OfflineSearch();
    }

    private OfflineSearch() {

    }

    /**
     * Returns null for a null or blank query, otherwise keeps only digits and letters. Example: "
     * AB-12 3 " is trimmed to "AB-12 3", then the hyphen and inner space are dropped, giving
     * "AB123".
     */
    private String getArtnoQuery(String query) {
        if (query == null) {
            return null;
        }

        String cleanQuery = query.trim();
        if (cleanQuery.length() == 0) {
            return null;
        }

        String res = "";
        for (int i = 0; i < cleanQuery.length(); i++) {
            char c = cleanQuery.charAt(i);
            if (isValidChar(c)) {
                res += c;
            }
        }
        return res;
    }

    /**
     * Applies the same letter-and-digit filter to a single token when CLEAN_TOKENS is set.
     */
    private String getCleanQuery(String query) {
        return getArtnoQuery(query);
    }

    private static boolean isAlphabetic(char c) {
        int type = Character.getType(c);
        return type == Character.UPPERCASE_LETTER || type == Character.LOWERCASE_LETTER || type == Character.TITLECASE_LETTER || type == Character.MODIFIER_LETTER || type == Character.OTHER_LETTER || type == Character.LETTER_NUMBER;
    }

    /**
     * Matches by page id, not by object: returns the first page in pages with the same id as
     * pageToSearch, or null when the list is null or empty, pageToSearch has no id, or no page
     * matches.
     */
    private SearchResultPage contains(List<SearchResultPage> pages, SearchResultPage pageToSearch) {
        if (pages == null) {
            return null;
        }
        if (pages.size() == 0) {
            return null;
        }

        String pageId = null;
        if (pageToSearch != null && pageToSearch.getPage() != null && pageToSearch.getPage().getPageId() != null) {
            pageId = pageToSearch.getPage().getPageId();
        }

        if (pageId == null) {
            return null;
        }

        for (SearchResultPage page : pages) {
            if (page.getPage() != null && page.getPage().getPageId() != null) {
                if (pageId.equals(page.getPage().getPageId())) {
                    // return found page
                    return page;
                }
            }
        }
        return null;
    }

    /**
     * Works in place on pages1, keeping only pages whose id also occurs in pages2 and adding the
     * matching page's hits to each kept page. When pages2 is null or empty, pages1 is returned
     * untouched, so a token with no hits does not empty an AND result. Example: {A, B} and {B, C}
     * give {B} with both B hit sets.
     */
    private ArrayList<SearchResultPage> combineResultWithAnd(ArrayList<SearchResultPage> pages1, ArrayList<SearchResultPage> pages2) {
        ArrayList<SearchResultPage> result;
        if (pages1 == null) {
            result = new ArrayList<>();
        } else {
            result = pages1;
        }

        if (hasResults(pages2)) {
            // Pages to drop are collected first and removed after the loop, because removing from
            // result while iterating over it would throw ConcurrentModificationException.
            HashMap<SearchResultPage, String> foundPages = new HashMap<SearchResultPage, String>();
            for (SearchResultPage page : result) {
                SearchResultPage containedPage = contains(pages2, page);
                if (containedPage == null) {
                    foundPages.put(page, "");
                } else {
                    page.addHits(containedPage);
                }
            }

            // remove pages not contained in both lists
            for (SearchResultPage page : foundPages.keySet()) {
                result.remove(page);
            }
        }

        return result;
    }

    /**
     * Works in place on pages1, appending pages of pages2 whose id is new and merging hits into
     * pages already present. Example: {A, B} and {B, C} give {A, B, C}, with B holding the hits of
     * both.
     */
    private ArrayList<SearchResultPage> combineResultWithOr(ArrayList<SearchResultPage> pages1, ArrayList<SearchResultPage> pages2) {
        ArrayList<SearchResultPage> result;
        if (pages1 == null) {
            result = new ArrayList<>();
        } else {
            result = pages1;
        }

        if (hasResults(pages2)) {
            for (SearchResultPage page : pages2) {
                SearchResultPage containedPage = contains(result, page);
                if (containedPage == null) {
                    // page not yet in result so add it
                    result.add(page);
                } else {
                    containedPage.addHits(page);
                }
            }
        }

        return result;
    }

    /**
     * Gathers the coordinate tuples of every hit on the first page of the last result whose id
     * equals pageId; returns null without a page id, before any successful search, or when that
     * page is not in the result.
     */
    public SearchHighlights getHighlights(String pageId) {
        if (pageId == null) {
            return null;
        }
        if (currentSearchResult == null) {
            return null;
        }

        if (currentSearchResult.getResultPages() == null) {
            return null;
        }

        SearchHighlights result = null;
        for (SearchResultPage resultPage : currentSearchResult.getResultPages().getSearchResultPageArrayList()) {
            if (pageId.equals(resultPage.getPage().getPageId())) {
                ArrayList coordinates = new ArrayList<>();
                for (SearchResultHit hits : resultPage.getSearchResultHits()) {
                    coordinates.addAll(hits.getCoordinateTuples());
                }
                result = new SearchHighlights(coordinates);
                break;
            }
        }
        return result;
    }

    private boolean hasResults(List<SearchResultPage> result) {
        return result != null && result.size() > 0;
    }

    private static boolean isValidChar(char c) {
        return Character.isDigit(c) || Character.isAlphabetic(c);
    }

    public SearchResult search(String query) {

        // Without the database file the search ends at once and currentSearchResult keeps its old
        // value.
        File dbFile = FileLoaderFactory.getOfflineFile("/sqlite/bksearch.db");
        if (dbFile == null) {
            Timber.i("No offline search file found.", new Object[0]);
            return null;
        }

        Timber.d("Using offline search file: '%s'.", new Object[]{dbFile.getAbsolutePath()});
        // OfflineSearchHelper needs an Android context; without one the search is refused with an
        // error log.
        Context context = XCoreRenderer.getCurrentXCoreContext();

        if (context != null) {
            OfflineSearchHelper offlineSearchHelper = null;
            try {
                offlineSearchHelper = new OfflineSearchHelper(context, dbFile);

                long currentTimeMillis = System.currentTimeMillis();
                String artnoQuery = getArtnoQuery(query);
                Log.debug("OfflineSearch", "artno query: " + artnoQuery);

                ArrayList<SearchResultPage> searchResultPages = null;

                // Stage one runs the filtered article-number query, with wildcards only when
                // USE_WILDCARDS_FOR_ARTNOSEARCH is set. If the stage is disabled, the list stays
                // null and the later stages run.
                if (ENABLE_ARTNO_SEARCH) {
                    if (USE_WILDCARDS_FOR_ARTNOSEARCH) {
                        searchResultPages = offlineSearchHelper.search(
                                artnoQuery, ALLOW_LEADING_WILDCARD,
                                ALLOW_TRAILING_WILDCARD, DATABASE_SEARCH_LIMIT);
                    } else {
                        searchResultPages = offlineSearchHelper.search(artnoQuery, false, false, DATABASE_SEARCH_LIMIT);
                    }
                }
                Log.debug("OfflineSearch", "artno query result: " + (searchResultPages != null ? searchResultPages.size() : "null") + " result pages");

                if (!hasResults(searchResultPages)) {
                    Log.debug("OfflineSearch", "artno query: " + artnoQuery + " has " + (searchResultPages != null ? searchResultPages.size() : "null") + " results");

                    // Stage two runs the raw query as typed, and only after stage one found
                    // nothing.
                    if (ADDITIONAL_UNFILTERED_SEARCH) {
                        searchResultPages = offlineSearchHelper.search(
                                query, ALLOW_LEADING_WILDCARD,
                                ALLOW_TRAILING_WILDCARD, DATABASE_SEARCH_LIMIT);

                        Log.debug("OfflineSearch", "unfiltered query: " + query + " has " + (searchResultPages != null ? searchResultPages.size() : "null") + " results");
                    }

                    // Stage three searches each token separately and merges the token results.
                    if (!hasResults(searchResultPages)) {

                        ArrayList<SearchResultPage> resultSearchResultPages = null;
                        StringTokenizer tokenizer = new StringTokenizer(query, QUERY_TOKEN_DELIMITER);
                        while (tokenizer.hasMoreTokens()) {
                            String token = tokenizer.nextToken();
                            if (CLEAN_TOKENS) {
                                token = getCleanQuery(token);
                            }
                            ArrayList<SearchResultPage> tokenResult = offlineSearchHelper.search(
                                    token, ALLOW_LEADING_WILDCARD,
                                    ALLOW_TRAILING_WILDCARD, DATABASE_SEARCH_LIMIT);

                            Log.debug("OfflineSearch", "query token: " + token + " with " + (tokenResult != null ? tokenResult.size() : "null") + " results");
                            // The first token's result seeds the accumulator; later tokens are
                            // merged into it.
                            if (resultSearchResultPages != null) {

                                ArrayList<SearchResultPage> combinedResult = resultSearchResultPages;
                                if (SEARCH_MODE == SEARCH_MODE_AND) {
                                    // A copy is passed so the previous accumulator survives for
                                    // the emptiness check and the break below.
                                    combinedResult = combineResultWithAnd(new ArrayList<SearchResultPage>(resultSearchResultPages), tokenResult);
                                    if (STOP_AND_COMBINE_TO_EMPTY_RESULT) {
                                        // Keeps the last non-empty AND result instead of letting
                                        // one token wipe it out, and ignores the remaining tokens.
                                        // Example: red and shoe leave {A}; xyz matches only C, so
                                        // AND would give {}, the loop stops and {A} is kept.
                                        if (hasResults(resultSearchResultPages) && !hasResults(combinedResult)) {
                                            Log.debug("OfflineSearch", "stop and combining as this would result in empty result for " + query + " at current token " + token);
                                            break;
                                        }
                                    }
                                } else if (SEARCH_MODE == SEARCH_MODE_OR) {
                                    combinedResult = combineResultWithOr(resultSearchResultPages, tokenResult);
                                } else {
                                    Log.error("OfflineSearch", "unsupported search mode " + SEARCH_MODE);
                                }

                                resultSearchResultPages = combinedResult;
                            } else {
                                resultSearchResultPages = tokenResult;
                            }

                            Log.debug("OfflineSearch", "combine results to : " + (resultSearchResultPages != null ? resultSearchResultPages.size() : "null") + " results");
                        }

                        searchResultPages = resultSearchResultPages;

                        if (SEARCH_MODE == SEARCH_MODE_OR) {
                            // OR results are ordered by hits per page, highest first, so the cap
                            // below keeps the best-matching pages.
                            Collections.sort(searchResultPages, new Comparator<SearchResultPage>() {
                                @Override
                                public int compare(SearchResultPage o1, SearchResultPage o2) {
                                    return o2.getHitsPerPage() - o1.getHitsPerPage();
                                }
                            });

                            for (SearchResultPage r : searchResultPages) {
                                Log.debug("OfflineSearch", "sorted or: " + r);
                            }
                        }
                    } else {
                        Log.debug("OfflineSearch", "unfiltered query: " + artnoQuery + " has " + searchResultPages.size() + " results");
                    }


                } else {
                    Log.debug("OfflineSearch", "artno query: " + artnoQuery + " has " + searchResultPages.size() + " results");
                }

                // limit results
                if (searchResultPages.size() > RESULT_PAGES_SEARCH_LIMIT) {
                    // Keeps the first RESULT_PAGES_SEARCH_LIMIT pages, and copying the subList
                    // gives an independent list. Example: 80 pages with a limit of 50 keep pages 0
                    // to 49.
                    searchResultPages = new ArrayList<SearchResultPage>(searchResultPages.subList(0, RESULT_PAGES_SEARCH_LIMIT));
                }

                Log.debug("OfflineSearch", "time " + (System.currentTimeMillis() - currentTimeMillis) + " ms");

                long textStartMillis = System.currentTimeMillis();

                for (SearchResultPage searchResultPage : searchResultPages) {
                    // Surrounding text is fetched only for pages that survive the cap, so its cost
                    // grows with the limit, not with the raw number of found pages.
                    offlineSearchHelper.getSurroundingText(searchResultPage, 7);
                }

                Log.debug("OfflineSearch", "text " + (System.currentTimeMillis() - textStartMillis) + " ms");

                // build the search result from the found pages
                double duration = (double) (System.currentTimeMillis() - currentTimeMillis)
                        / 1000;
                // Status is 0 when at least one page remains and 1 when the list is empty.
                int status;
                if (searchResultPages.size() > 0) {
                    status = 0;
                } else {
                    status = 1;
                }
                // Total hits are the sum of each kept page's hit count, so pages cut by the cap
                // are not counted.
                int hits = 0;
                for (SearchResultPage p : searchResultPages) {
                    hits += p.getHitsPerPage();
                }

                SearchResultPageArray searchResultPageArray = new SearchResultPageArray();
                searchResultPageArray
                        .setSearchResultPageArrayList(searchResultPages);

                // Duration is in seconds and includes the surrounding-text step; 1250 ms elapsed
                // gives 1.25.
                SearchResult searchResult = new SearchResult(status,
                        query, hits, null,
                        duration, searchResultPageArray);

                currentSearchResult = searchResult;

                return searchResult;
            } catch (Exception ex) {
                // Any exception is logged and execution falls through to the error log below,
                // returning null.
                Timber.e(ex, "Error on offline search.", new Object[0]);
            } finally {
                // Runs on every path once the helper exists, including after the return above;
                // failures while closing are ignored.
                if (offlineSearchHelper != null) {
                    try {
                        offlineSearchHelper.close();
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            Timber.e("XCore-Context already null. Can't perform offline search.");
            return null;
        }
        // Reached only after an exception in the try block, since every other path returns
        // earlier.
        Log.error("OfflineSearch", "failed - no results");
        return null;
    }

}
