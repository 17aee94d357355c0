/*
 * Resumes the group's playback when invoked, as CloseHandler does.
 */
package com.fentavio.peltedor.zentabex.group

internal class ExitHandler(
    private val group: ReelsGroupView
) : () -> Unit {

    override fun invoke() {
        group.resume()
    }
}
