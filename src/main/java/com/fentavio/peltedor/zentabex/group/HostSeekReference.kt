package com.fentavio.peltedor.zentabex.group

// Function reference to ReelsGroupView.seekTo.
private class HostSeekReference(
    private val receiver: ReelsGroupView
) : (Long) -> Unit by receiver::seekTo
