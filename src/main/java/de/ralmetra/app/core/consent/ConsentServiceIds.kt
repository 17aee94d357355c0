/*
 * Iterates a fixed list of eleven service ids, kept exactly as written. Each iterator() call
 * builds a new list, so every iteration starts at the first id and yields the same order.
 */
package de.ralmetra.app.core.consent

class ConsentServiceIds : Iterable<Consent.ServiceId> {
    override fun iterator(): Iterator<Consent.ServiceId> {
        return listOf(
            Consent.ServiceId("Jy6PlrM3"),
            Consent.ServiceId("hFLVABpNP"),
            Consent.ServiceId("kjk3gPD2cxt_Ea"),
            Consent.ServiceId("P7XVa18qr"),
            Consent.ServiceId("9NIAD1q0_WjIFP"),
            Consent.ServiceId("OO9J4BOU_-wxTD"),
            Consent.ServiceId("bt_jt1NyYZ29ex"),
            Consent.ServiceId("TbSDBnyL4C_Y_L"),
            Consent.ServiceId("4pVnF75gMlFO_C"),
            Consent.ServiceId("zYiZWJpzCbP745"),
            Consent.ServiceId("WXKUvDElaD_J_G")
        ).iterator()
    }
}
