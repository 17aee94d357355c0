package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * "Binding" class for a search result hit. An object of this type has
 * * a word matched by the search query
 * * an id
 * * coordinates in the page's image were that word can be found (projected rendered image bounds to
 * coordinates in the base svg). Since there might be more than one search result on that page
 * this array can also contain more than one coordinate tuples.
 *
 * @see SearchResultPage
 */
public class SearchResultHit {

    private String matchedWord;
    private int id;

    private List<int[]> coordinateTuples = new ArrayList<>();

    /**
     * The given list is copied, but the int arrays inside it are shared. A null list gives no
     * coordinates.
     */
    public SearchResultHit(int id, String matchedWord, List<int[]> coords) {
        this.id = id;
        this.matchedWord = matchedWord;
        if (coords != null) {
            coordinateTuples.addAll(coords);
        }
    }

    /**
     * Parses "x,y,w,h;..." into one int[4] per ';' group and drops a "rect:" prefix on any value.
     * Example: "rect:1,2,3,4;5,6,7,8" gives [1,2,3,4] and [5,6,7,8]. Missing values stay 0, values
     * past the fourth are ignored, empty groups are skipped, and a non-integer throws
     * NumberFormatException.
     */
    public static List<int[]> createCoordsFromString(String coordsAsString) {
        final List<int[]> rects = new ArrayList<>();
        final StringTokenizer stringTokenizer = new StringTokenizer(coordsAsString, ";");

        int paramIndex;
        int paramCount = 4;

        while (stringTokenizer.hasMoreTokens()) {

            final StringTokenizer coordinateTokenizer = new StringTokenizer(stringTokenizer.nextToken(), ",");

            int[] rect = new int[paramCount];
            for (paramIndex = 0; paramIndex < paramCount && coordinateTokenizer.hasMoreTokens(); paramIndex++) {
                String coord = coordinateTokenizer.nextToken();
                if (coord.startsWith("rect:")) {
                    coord = coord.substring("rect:".length());
                }
                rect[paramIndex] = Integer.parseInt(coord);
            }

            rects.add(rect);
        }

        return rects;
    }

    /**
     * Returns the live list.
     */
    public List<int[]> getCoordinateTuples() {
        return coordinateTuples;
    }

    /**
     * Writes the format read by createCoordsFromString, without the "rect:" prefix. [1,2,3,4] and
     * [5,6,7,8] give "1,2,3,4;5,6,7,8", and no tuples give "".
     */
    public String getCoordsAsString() {
        String result = "";
        for (int[] coord : coordinateTuples) {
            for (int i = 0; i < coord.length; i++) {
                result += String.valueOf(coord[i]);
                result += ",";
            }
            result = result.substring(0,result.length()-1);
            result += ";";
        }
        if (result.isEmpty()) {
            return result;
        }
        result = result.substring(0,result.length()-1);
        return result;
    }

    public int getId () {
        return id;
    }

    public String getMatchedWord() {
        return matchedWord;
    }

    /**
     * Takes over the id, word and coordinates of the given hit. SearchResultPage.addHit uses this
     * to merge a repeated hit in place.
     */
    public void updateFromHit(final SearchResultHit searchResultHit) {
        this.id = searchResultHit.getId();
        this.matchedWord = searchResultHit.getMatchedWord();
        this.coordinateTuples.clear();
        this.coordinateTuples.addAll(searchResultHit.getCoordinateTuples());
    }
}
