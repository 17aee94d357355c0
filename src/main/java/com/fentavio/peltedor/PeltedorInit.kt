package com.fentavio.peltedor

import androidx.annotation.Keep
import com.fentavio.peltedor.config.PeltedorConfig

/**
 * What a [PeltedorView] is started with: the token of the stories instance and its configuration.
 */
@Keep
class PeltedorInit @JvmOverloads constructor(
    peltedorId: String,
    override val config: PeltedorConfig = PeltedorConfig.Builder().build()
) : BaseInit(peltedorId, config)
