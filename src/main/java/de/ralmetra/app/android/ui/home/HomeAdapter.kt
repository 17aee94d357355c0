package de.ralmetra.app.android.ui.home

/**
 * Only a name: it is the same type as CloudRecyclerViewAdapter<HomeItem>.
 */
typealias HomeAdapter = CloudRecyclerViewAdapter<HomeItem>
