/*
 * Marker interface with no members; the id getter lives on UsercentricsFacadeImpl.
 */
package de.ralmetra.app.core.consent.impl

interface UsercentricsFacade
