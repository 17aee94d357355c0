package de.d360.android.sdk.v2.banner.utils.miyuki;

/**
 * Declares no members; the placeholder names are the literals used in parsePlaceholders2.
 */
public class MiyukiRequestUrl$UrlPlaceholder {

}
