/*
 * Declares an empty interface that BazaarvoiceImpl implements.
 */
package de.ralmetra.app.business.repository

interface Bazaarvoice
