package com.fentavio.peltedor.zentabex.group

// Function reference to ReelsGroupView.updateItemCartTime.
private class HostSeekReference(
    private val receiver: ReelsGroupView
) : (Long) -> Unit by receiver::updateItemCartTime
