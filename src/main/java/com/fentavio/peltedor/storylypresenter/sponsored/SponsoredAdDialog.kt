/*
 * Shows sponsored-story info in a bottom sheet. The constructor inflates the layout, applies the
 * story's interactive typeface to the tag and description text, and lets a tap on the logo cancel
 * the dialog.
 */
package com.fentavio.peltedor.storylypresenter.sponsored

import android.content.Context
import android.view.LayoutInflater
import com.fentavio.peltedor.R
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.StoryGroupSponsoredData
import com.fentavio.peltedor.databinding.SponsoredAdDialogRootBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class SponsoredAdDialog(
    context: Context,
    config: STRConfig,
    data: StoryGroupSponsoredData
) : BottomSheetDialog(context, R.style.ThemeOverlay_BottomSheetDialog) {

    companion object {
        const val initialIndex = 0
    }

    init {
        val binding = SponsoredAdDialogRootBinding.inflate(LayoutInflater.from(context), null, false)
        // The binding is inflated without a parent, so setContentView supplies the sheet as its
        // container. The views are set up only after that.
        setContentView(binding.root)

        binding.adTag.typeface = config.story.interactiveTypeface
        binding.adTag.text = data.tag

        binding.adDescription.typeface = config.story.interactiveTypeface
        binding.adDescription.text = data.description

        binding.adLogo.setOnClickListener {
            this.cancel()
        }
    }
}
