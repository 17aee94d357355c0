/*
 * Converts a login response into an AccountDto, dropping the profile and ad-id data.
 */
@file:JvmName("LoginResponseDtoKt")

package de.ralmetra.app.web.account.model

fun LoginResponseDto.asAccount() = AccountDto(
    accountId,
    accountHash,
    cashpointHash,
)
