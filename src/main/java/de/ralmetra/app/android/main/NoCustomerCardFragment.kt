package de.ralmetra.app.android.main

/**
 * Marker interface for fragments.
 */
interface NoCustomerCardFragment
