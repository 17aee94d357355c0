/*
 * Lets callers look up a policy by a raw type string, which is converted through
 * Legals.Type.fromValue before the query runs.
 */
@file:JvmName("PolicyDaoKt")

package de.ralmetra.app.persistence.dao

import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.persistence.model.PolicyEntity

public suspend fun PolicyDao.getPolicyByType(campaignId: String, type: String): PolicyEntity? =
    getPolicy(campaignId, Legals.Type.fromValue(type))
