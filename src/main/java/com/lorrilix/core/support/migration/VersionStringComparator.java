package com.lorrilix.core.support.migration;

import java.util.Comparator;

/**
 * Orders dotted numeric versions piece by piece as integers, so "1.10" is greater than "1.9".
 */
public class VersionStringComparator implements Comparator<String>{

    @Override
    public int compare(String left, String right) {
        if ( left.equals( right) ) return 0;

        int leftStart = 0;
        int rightStart = 0;
        int result;
        // Compare version pieces one for one until there is a difference or one version runs out of pieces.
        while (true) {
            int leftDot = left.indexOf('.', leftStart);
            int rightDot = right.indexOf('.', rightStart);
            // Each piece must parse as an int; a piece such as "2-beta", or the empty one in
            // "1..2", throws NumberFormatException.
            Integer left_digit = Integer.valueOf(Integer.parseInt(leftDot < 0 ? left.substring(leftStart) : left.substring(leftStart, leftDot)));
            Integer right_digit = Integer.valueOf(Integer.parseInt(rightDot < 0 ? right.substring(rightStart) : right.substring(rightStart, rightDot)));
            result = left_digit.compareTo(right_digit);
            // A start of 0 means that version has no further pieces.
            leftStart = leftDot + 1;
            rightStart = rightDot + 1;
            if ( result != 0 || leftStart <= 0 || rightStart <= 0) break;
        }
        // Example: "1.2" vs "1.2.0" ends with leftStart 0 and rightStart 4; the rest, "0", is all
        // zeros, so they compare equal.
        if (result == 0) {
            // left pieces is longer: it is greater only if the remaining pieces are non-zero
            if (leftStart > rightStart) {
                return containsNonZeroValue(left, leftStart) ? 1 : 0;
            }
            // right pieces is longer: it is greater only if the remaining pieces are non-zero
            if (leftStart < rightStart) {
                return containsNonZeroValue(right, rightStart) ? -1 : 0;
            }
        }
        return result;
    }

    /**
     * Checks whether 'string' has any non zero character after offset.
     */
    private static boolean containsNonZeroValue(String string, int offset) {
        for (int idx = offset; idx < string.length(); idx++) {
            char character = string.charAt(idx);
            if (character != '0' && character != '.') {
                return true;
            }
        }
        return false;
    }
}
