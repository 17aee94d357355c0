/*
 * Stateless singleton CartEvaluationState, distinct from CartNeedsEvaluation by identity and type.
 */
package com.lorrilix.core.cart.evaluation

object CartNeedsManualEvaluation : CartEvaluationState()
