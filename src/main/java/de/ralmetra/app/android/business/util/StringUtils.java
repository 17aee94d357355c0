/*
 * Builds search spellings of text. stripDiacritics removes combining marks, foldSpecialCharacters
 * swaps ß and ss and drops or replaces punctuation, and normalizeForSearch and normalizeToPair
 * chain the two, stripping first. splitWords breaks a query into distinct words. A null input to
 * the string methods yields the empty string instead of throwing.
 */
package de.ralmetra.app.android.business.util;

import androidx.annotation.NonNull;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import kotlin.Pair;

public class StringUtils {
    public static String stripDiacritics(String str) {
        if (str == null) {
            return "";
        }
        // NFD splits accented letters into a base letter plus combining marks, and \p{M} removes
        // those marks, so "Müller" becomes "Muller"; ß has no decomposition and survives, which is
        // why folding handles it separately.
        return Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    public static String foldSpecialCharacters(String str) {
        if (str == null) {
            return "";
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The direction depends on the input: "Straße" becomes "Strasse", while "Strasse" with no
        // ß becomes "Straße", and "STRASSE" becomes "STRAß".
        if (str.contains("ß")) {
            hashMap.put("ß", "ss");
        } else {
            hashMap.put("ss", "ß");
            hashMap.put("SS", "ß");
        }
        hashMap.put("`", "");
        hashMap.put("´", "");
        hashMap.put("\'", "");
        hashMap.put("’", "");
        hashMap.put("‘", "");
        hashMap.put(".", "");
        // Quote-like marks and dots are deleted and hyphens become spaces, so "O'Neil" turns into
        // "ONeil" and "Baden-Baden" into "Baden Baden".
        hashMap.put("-", " ");
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            if (str.contains(entry.getKey())) {
                str = str.replace(entry.getKey(), entry.getValue());
            }
        }
        return str;
    }

    /**
     * Returns the alternative spellings of the input, separated by a space; empty if there are none.
     */
    @NonNull
    public static String normalizeForSearch(String input) {
        String result;
        String stripped = stripDiacritics(input);
        String folded = foldSpecialCharacters(stripped);
        String prefix = "";
        // Trace for "Größe": stripped "Große" differs, so result is "Große"; folded "Grosse" also
        // differs, giving "Große Grosse". For "Strasse", stripping changes nothing, so the output
        // is just "Straße".
        if (!stripped.equals(input)) {
            result = prefix + stripped;
        } else {
            result = prefix;
        }
        if (!folded.equals(stripped)) {
            if (!stripped.equals(input)) {
                prefix = result + " ";
            } else {
                prefix = result;
            }
            result = prefix + folded;
        }
        return result;
    }

    public static Iterable<String> splitWords(@NonNull String str) {
        String trim = str.trim();
        if (trim.isEmpty()) {
            return Collections.emptySet();
        }
        String[] split = trim.split("\\s+");
        // A single word shorter than two characters counts as no search terms, so "a" gives an
        // empty set while "a b" gives both words.
        if (split.length < 1 || (split.length == 1 && split[0].length() < 2)) {
            return Collections.emptySet();
        }
        // The set removes duplicate words and loses their order, so "go go" yields just "go".
        return new HashSet(Arrays.asList(split));
    }

    public static Pair<String, String> normalizeToPair(String str) {
        String stripped = stripDiacritics(str);
        // The second element is folded from the stripped text, not from the input, so "Größe"
        // gives ("Große", "Grosse").
        return new Pair<>(stripped, foldSpecialCharacters(stripped));
    }
}
