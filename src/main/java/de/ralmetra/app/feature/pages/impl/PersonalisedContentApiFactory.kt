/*
 * Declares a marker interface that has no members.
 */
package de.ralmetra.app.feature.pages.impl

interface PersonalisedContentApiFactory
