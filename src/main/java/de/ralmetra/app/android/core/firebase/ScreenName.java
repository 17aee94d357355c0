/*
 * Screen identifiers; each constant's name is sent verbatim as the analytics screen name.
 */
package de.ralmetra.app.android.core.firebase;

public enum ScreenName {
    Coupons,
    Angebote,
    Aktionen,
    Liste,
    babywelt,
    Angebotskategorie,
    Blaetterkatalog,
    Produktdetails,
    Mehr,
    Kundenkarte,
    ScanAndGo
}
