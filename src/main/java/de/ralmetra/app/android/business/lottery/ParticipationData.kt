package de.ralmetra.app.android.business.lottery

/**
 * In joinLottery, code 1, 2 or 3 maps to a specific status; any other code maps to
 * UNKNOWN_FAILURE.
 */
class ParticipationData(val code: Int, val message: String?)
