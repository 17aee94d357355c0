package com.fentavio.peltedor.zentabex.group

// Function reference to ReelsGroupView.trackCompletion.
private class HostCloseReference(
    private val receiver: ReelsGroupView
) : () -> Unit by receiver::trackCompletion
