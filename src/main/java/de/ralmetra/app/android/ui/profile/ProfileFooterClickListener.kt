/*
 * Opens one legal note from the profile footer's root view, with the note chosen by the type fixed
 * at construction.
 */
package de.ralmetra.app.android.ui.profile

import android.view.View
import de.ralmetra.app.android.databinding.ProfileFooterBinding
import de.ralmetra.app.android.models.legals.Legals

class ProfileFooterClickListener(val binding: ProfileFooterBinding, val type: Int) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    // Types 0 to 2 pick a specific note; any other value shows AGB.
    when (type) {
      0 -> binding.root.showLegalNote(Legals.Type.TERMS_AND_CONDITIONS)
      1 -> binding.root.showLegalNote(Legals.Type.IMPRESS)
      2 -> binding.root.showLegalNote(Legals.Type.PRIVACY_STATEMENT)
      else -> binding.root.showLegalNote(Legals.Type.AGB)
    }
  }
}
