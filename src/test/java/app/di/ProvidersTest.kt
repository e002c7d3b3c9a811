/*
 * Checks ScopedProvider: it caches the first result of the wrapped Provider, returns an already
 * scoped provider as it is, and fails when a reentrant call returns a different value.
 */
package app.di

import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ProvidersTest {
    @Test
    fun scopedProviderAsksOnceAndIsNotWrappedTwice() {
        var asked = 0
        val scoped = ScopedProvider.of(Provider { ++asked })

        assertEquals(1, scoped.get())
        assertEquals(1, scoped.get())
        assertEquals(1, asked)
        assertSame(scoped, ScopedProvider.of(scoped))
    }

    @Test
    fun recursiveDifferentResultFails() {
        lateinit var scoped: Provider<Any>
        var depth = 0
        // Only the first call reenters get(). The inner call returns one Any and the outer call
        // another, so the two results differ.
        scoped = ScopedProvider.of(Provider { if (depth++ == 0) scoped.get(); Any() })

        val error = assertThrows(IllegalStateException::class.java) { scoped.get() }
        assertEquals(true, error.message!!.startsWith("Scoped provider was invoked recursively"))
    }
}
