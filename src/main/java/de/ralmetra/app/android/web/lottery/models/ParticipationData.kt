/*
 * Holds a participation threshold with an optional description and background image.
 */
package de.ralmetra.app.android.web.lottery.models

class ParticipationData(val threshold: Int,
                        val description: String?,
                        val backgroundImage: String?)
