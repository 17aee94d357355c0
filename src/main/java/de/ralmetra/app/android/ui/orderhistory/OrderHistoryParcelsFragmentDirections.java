/*
 * Declares a public class with no fields, methods or actions.
 */
package de.ralmetra.app.android.ui.orderhistory;

public class OrderHistoryParcelsFragmentDirections {
}
