/*
 * Combines FirebaseTracking and AdjustTracking into one interface, with empty nested Events and
 * NavArgs classes.
 */
package de.ralmetra.app.android.ui.shared.tracking

interface Tracking : FirebaseTracking, AdjustTracking {

    class Events

    class NavArgs
}
