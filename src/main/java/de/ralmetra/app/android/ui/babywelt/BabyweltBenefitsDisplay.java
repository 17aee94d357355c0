package de.ralmetra.app.android.ui.babywelt;

/**
 * Marker interface with no members. Implementers gain only the type.
 */
public interface BabyweltBenefitsDisplay {

}
