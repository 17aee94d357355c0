package de.ralmetra.app.android.business.sync

/**
 * Kind 0 always answers `false`, any other kind answers the component's name.
 */
class BannerPositionListener(val kind: Int) : (SyncComponent) -> Any {

    /**
     * The result type is Any, so callers get a Boolean or a String.
     */
    override fun invoke(component: SyncComponent): Any = when (kind) {
        0    -> false
        else -> component.name
    }
}
