package com.lorrilix.core.payment

/**
 * The "additionalParams" of a payment action response; the subclass follows the action.
 */
abstract class PaymentActionAdditionalParamsResponse
