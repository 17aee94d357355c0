/*
 * Stateless singleton event that makes BlaetterkatalogFragment navigate up.
 */
package de.ralmetra.app.android.ui.promotion

object BlaetterkatalogNavigateUp
