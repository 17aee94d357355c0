/*
 * Marker interface for the product overview factory, declaring no members.
 */
package de.ralmetra.app.business.factory

interface ProductOverviewFactory
