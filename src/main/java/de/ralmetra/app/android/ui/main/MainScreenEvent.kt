package de.ralmetra.app.android.ui.main

import de.ralmetra.app.android.ui.scanandgo.SGFacade

/**
 * Receives the store detection state that SGFacade.setNavigationListener reports.
 */
typealias MainScreenEvent = (SGFacade.StoreDetectionState) -> Unit
