/*
 * Numeric code and optional message decoded from a refused join's error body.
 */
package de.ralmetra.app.android.business.lottery

import kotlinx.serialization.Serializable

@Serializable
class ParticipationData(val code: Int, val message: String?)
