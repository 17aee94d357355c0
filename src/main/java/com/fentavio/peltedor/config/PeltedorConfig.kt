package com.fentavio.peltedor.config

import androidx.annotation.Keep

/**
 * Configuration of a [com.fentavio.peltedor.PeltedorView]: the settings every stories view shares
 * (see [STRConfig]).
 */
@Keep
class PeltedorConfig internal constructor(
    builder: Builder
) : STRConfig(builder) {

    /**
     * PeltedorConfig builder class
     */
    @Keep
    class Builder : STRConfig.Builder<Builder>() {

        override fun build(): PeltedorConfig {
            return PeltedorConfig(this)
        }
    }
}
