package com.fentavio.peltedor

import androidx.annotation.Keep
import com.fentavio.peltedor.config.STRConfig

/**
 * What every stories view is started with: the token of the stories instance and its
 * configuration.
 *
 * @property peltedorId token of the stories instance, part of every API address
 * @property config configuration of the view
 */
@Keep
open class BaseInit(
    val peltedorId: String,
    open val config: STRConfig
)
