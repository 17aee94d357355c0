/*
 * Profile update events; an address update also counts as campaign-affecting.
 */
package de.ralmetra.app.android.business.sync

sealed interface ProfileEvent : UpdateEvent {
    class AddressUpdated : ProfileEvent, UpdatesCampaign
}
