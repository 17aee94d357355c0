package de.syritia.blaetterkatalog.android.codebase.app.util;

/**
 * Util class for string-operations.
 *
 */
public final class Strings
{

    /**
     * Checks if the input string is not empty.
     *
     * @param input
     *            The input string.
     * @return true, if the input-string is neither null nor empty.
     */
    public static boolean isNotEmpty(final String input)
    {
        return !isEmpty(input);
    }

    /**
     * Checks if the input string is empty.
     *
     * @param input
     *            The input string.
     * @return true, if the input-string is empty or null.
     */
    public static boolean isEmpty(final String input)
    {
        return input == null || input.isEmpty();
    }
}
