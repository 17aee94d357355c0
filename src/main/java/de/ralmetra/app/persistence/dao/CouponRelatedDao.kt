/*
 * Declares CouponRelatedDao, an interface with no members, so implementing it adds no methods.
 */
package de.ralmetra.app.persistence.dao

interface CouponRelatedDao
