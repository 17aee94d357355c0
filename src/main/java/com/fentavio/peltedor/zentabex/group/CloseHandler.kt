/*
 * Resumes the group's playback when invoked; its body matches BackHandler's.
 */
package com.fentavio.peltedor.zentabex.group

internal class CloseHandler(
    private val group: ReelsGroupView
) : () -> Unit {

    override fun invoke() {
        group.resume()
    }
}
