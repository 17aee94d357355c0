package de.ralmetra.app.android.util

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import de.ralmetra.app.android.core.KeyValueRepository

/**
 * Sends the older screens' Adjust events. While the tracking consent popup is still due, events
 * are kept in the preferences and sent by [sendStoredEvents] once it was answered.
 */
class AdjustHelper(private val keyValueRepository: KeyValueRepository) {

    enum class Event(val token: String) {
        AccountRegistration("account_registration"),
        CampaignActivated("campaign_activated"),
        CatalogOpened("catalog_opened")
    }

    fun trackEvent(event: Event) {
        Adjust.trackEvent(AdjustEvent(event.token))
    }

    fun trackOrStoreEvent(event: Event) {
        if (isConsentPending()) {
            keyValueRepository.putStringSet(KEY_STORED_EVENTS, storedEvents() + event.name)
        } else {
            trackEvent(event)
        }
    }

    fun trackAccountRegistration() {
        trackOrStoreEvent(Event.AccountRegistration)
    }

    /**
     * Sends the kept events once and forgets them; does nothing while the popup is still due.
     */
    fun sendStoredEvents() {
        if (isConsentPending()) return
        val stored = storedEvents()
        if (stored.isEmpty()) return
        keyValueRepository.remove(KEY_STORED_EVENTS, true)
        Event.values().filter { it.name in stored }.forEach { trackEvent(it) }
    }

    private fun storedEvents(): Set<String> = keyValueRepository.getStringSet(KEY_STORED_EVENTS)?.toSet() ?: emptySet()

    private fun isConsentPending(): Boolean =
        keyValueRepository.getBoolean(KEY_TRACKING_POPUP_DUE, true, true)

    private companion object {
        const val KEY_STORED_EVENTS = "adjust stored events"
        const val KEY_TRACKING_POPUP_DUE = "_tracking_popup_should_be_shown"
    }
}
