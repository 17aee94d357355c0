package de.syritia.blaetterkatalog.android.codebase.app.util;

/**
 * Util class to deal with dimensions.
 *
 */
public final class DimensionUtil
{
}
