package com.fentavio.peltedor.zentabex

import androidx.annotation.Keep
import com.fentavio.peltedor.BaseInit
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig

/**
 * What a vertical feed is started with: the token of the stories instance and the feed's
 * configuration.
 */
@Keep
class PeltedorZentaBexInit @JvmOverloads constructor(
    peltedorId: String,
    override val config: PeltedorZentaBexConfig = PeltedorZentaBexConfig.Builder().build()
) : BaseInit(peltedorId, config)
