package com.lorrilix.core.addresses

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.addresses.detail.AddressViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class AddressesTest {

    @Test
    fun aNewAddressBecomesThePrimaryOneAndDeletingItLeavesNone() {
        val server = StandInBackend.start()
        try {
            val editor = AddressViewModel()
            editor.saveShippingAddress(null, "Ann Smith", "0123", "ann@example.org", "Main Street 1", "1010", "Vienna", "AT")
            editor.saveShippingAddress(null, "Bob Smith", "0456", "bob@example.org", "Side Street 2", "1020", "Vienna", "AT")
            // The names are compared as a set, so the listing order does not matter here.
            val addresses = AddressListViewModel().getAllShippingAddresses().value!!
            assertEquals(setOf("Ann Smith", "Bob Smith"), addresses.map { it.name }.toSet())
            val primary = AddressRepository.instance.primaryShippingAddresses.value!!
            // The second address saved, Bob, is the one expected as primary rather than the first.
            assertEquals("Bob Smith", primary.name)

            editor.deleteShippingAddress(primary)
            assertEquals(listOf("Ann Smith"), AddressListViewModel().getAllShippingAddresses().value!!.map { it.name })
            // Deleting the primary does not promote the remaining address; primary becomes null.
            assertNull(AddressRepository.instance.primaryShippingAddresses.value)
        } finally {
            server.stop()
        }
    }
}
