/*
 * Declares an empty repository contract with no members to implement.
 */
package de.ralmetra.app.business.repository

interface ProductReviewsRepository {

}
