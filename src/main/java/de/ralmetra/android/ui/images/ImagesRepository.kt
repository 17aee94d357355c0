/*
 * Declares a memberless interface, so implementing it adds no required behavior.
 */
package de.ralmetra.android.ui.images

interface ImagesRepository
