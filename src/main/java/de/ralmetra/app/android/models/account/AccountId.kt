package de.ralmetra.app.android.models.account

import kotlin.jvm.JvmInline

/**
 * Value class for an account identifier.
 */
@JvmInline
value class AccountId(public val value: String)
