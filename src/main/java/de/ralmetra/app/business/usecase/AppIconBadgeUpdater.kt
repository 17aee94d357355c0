/*
 * Declares no members, so it only marks implementing badge updaters.
 */
package de.ralmetra.app.business.usecase

interface AppIconBadgeUpdater
