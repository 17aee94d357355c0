package de.ralmetra.app.android.util;

import android.content.Context;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class StringUtils {

    public static final int NONE = 0;
    private static final Random random = new Random();

    /**
     * Normalizes the given String (e.g. to be used as request parameter):
     * Replace umlauts and other special characters, and remove diacritics
     */
    public static @NonNull
    String normalizeForSearch(String isoString) {

        // The result holds only the variants that differ from the input, so an input that neither
        // step changes yields "", not the input. Example: "Straße" keeps its ß through
        // removeDiacritics, then becomes "Strasse", which is the result.
        String diaStripString = removeDiacritics(isoString);
        String spcStripString = replaceSpecialCharacters(diaStripString);

        String normalized = "";

        //add the first value, without any special handling
        if (!diaStripString.equals(isoString)) {
            normalized += diaStripString;
        }
        //add the second value using a white space separator (producing two tokens with the 1st result)
        if (!spcStripString.equals(diaStripString)) {
            // The space is added only when the first token was added, so the result never starts
            // with a space.
            if (!diaStripString.equals(isoString)) {
                normalized += " ";
            }
            normalized += spcStripString;
        }

        return normalized;
    }

    /**
     * Writes the umlauts that a lower-case input spells out as two letters back as umlauts, so
     * "kaese" finds "käse": ae, oe and ue become ä, ö and ü. Null gives "".
     */
    public static String normalizeUmlauts(String string) {
        if (string == null) {
            return "";
        }
        return string.replace("ae", "ä").replace("oe", "ö").replace("ue", "ü");
    }

    public static String removeDiacritics(String string) {
        if (string == null) {
            return "";
        }
        // NFD splits an accented letter into its base letter plus a combining mark, and \p{M}
        // deletes the marks, e.g. "é" becomes "e".
        return Normalizer.normalize(string, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");
    }


    public static String formatEuroPrice(@NonNull Context context, BigDecimal price) {
        // A null price gives a bare "0", with no currency text and no two decimals.
        if (price == null) return "0";

        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());
        // The separators follow the default locale. At least two decimals are shown, e.g. 3.5
        // formats as "3.50" in an English locale.
        df.setMinimumFractionDigits(2);

        return context.getString(R.string.currency_value_euro, df.format(price));
    }


    public static Iterable<String> toWordSet(@NonNull String value) {
        value = value.trim();
        if (value.isEmpty()) {
            return Collections.emptySet();
        }
        String[] words = value.split("\\s+"); //split by any number of white space characters
        //require at least one word
        if ((words.length < 1) || (words.length == 1 && words[0].length() < 2)) {
            return Collections.emptySet();
        }

        return new HashSet<>(Arrays.asList(words));
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotNullOrEmpty(String value) {
        return !StringUtils.isNullOrEmpty(value);
    }

    public static String trimmed(CharSequence value) {
        return value.toString().trim();
    }

    /**
     * Replaces special characters such as sharp s, apostrophes, dots and hyphens.
     */
    public static String replaceSpecialCharacters(String input) {
        if (input == null) {
            return "";
        }

        Map<String, String> replacementMap = new HashMap<>();

        // ß goes one way or the other: expanded to "ss" when present, otherwise "ss"/"SS" are
        // folded into ß. So either spelling yields the other one, e.g. "Strasse" becomes "Straße".
        if (input.contains("ß")) {
            replacementMap.put("ß", "ss");
        } else {
            replacementMap.put("ss", "ß");
            replacementMap.put("SS", "ß");
        }
        replacementMap.put("`", "");
        replacementMap.put("´", "");
        replacementMap.put("'", "");
        replacementMap.put("\u2019", "");
        replacementMap.put("\u2018", "");
        replacementMap.put(".", "");
        replacementMap.put("-", " ");

        // No replacement value is also a key in the same map, so HashMap iteration order does not
        // change the result.
        for (Map.Entry<String, String> entry : replacementMap.entrySet()) {
            if (input.contains(entry.getKey())) {
                input = input.replace(entry.getKey(), entry.getValue());
            }
        }

        return input;
    }
}
