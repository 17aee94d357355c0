package com.fentavio.peltedor.zentabex

// Fades out the reels list overlay if it is currently attached.
private class HideReelsListAction(private val dialog: ZentaBexDialog) : Function0<Unit> {
    override fun invoke() {
        // A detached list has nothing to fade, so the call does nothing.
        if (dialog.reelsListView.parent != null) {
            val reelsList = dialog.reelsListView
            // Running animations are cancelled and their listeners removed so they cannot act
            // during the fade.
            reelsList.animatorSet.cancel()
            reelsList.animatorSet.removeAllListeners()
            // A 200 ms fade to alpha 0; HideAnimationListener receives the end of the animation.
            dialog.reelsListView.animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(HideAnimationListener(dialog))
        }
    }

}
