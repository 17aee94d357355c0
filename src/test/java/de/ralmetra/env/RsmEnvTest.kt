/*
 * Pins down RsmEnv: only DEBUG and TEST_INTERNAL count as internal, toMockUrl leaves a URL
 * unchanged here, and the provided environment is toolbox's PROD.
 */
package de.ralmetra.env

import org.junit.Assert.assertEquals
import org.junit.Test

class RsmEnvTest {

    @Test
    fun onlyDebugAndInternalTestAreInternal() {
        assertEquals(
            listOf(true, true, false, false),
            listOf(RsmEnv.DEBUG, RsmEnv.TEST_INTERNAL, RsmEnv.TEST_EXTERNAL, RsmEnv.PRODUCTION).map { it.isInternalEnv() },
        )
    }

    @Test
    fun productionKeepsUrlsAndMapsToToolboxProd() {
        assertEquals("https://api.example/v1/x?y=1", "https://api.example/v1/x?y=1".toMockUrl())
        assertEquals(de.ralmetra.toolbox.env.RsmEnv.PROD, RsmEnvModule_ProvideRsmEnvFactory.provideRsmEnv())
    }
}
