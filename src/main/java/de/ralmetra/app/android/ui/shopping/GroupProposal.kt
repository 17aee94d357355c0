package de.ralmetra.app.android.ui.shopping

/**
 * One indication offered as a shopping-list proposal: its name as read, and its normalized search
 * text. ShoppingManager.matchesProposal matches a search pattern against both.
 */
data class GroupProposal(val name: String, val description: String?)
