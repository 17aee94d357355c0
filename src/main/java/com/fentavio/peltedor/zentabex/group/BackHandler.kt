/*
 * Resumes the group's playback; ProductViewAttacher passes it to the product sheet as its
 * back-pressed callback.
 */
package com.fentavio.peltedor.zentabex.group

internal class BackHandler(
    private val group: ReelsGroupView
) : () -> Unit {

    override fun invoke() {
        group.resume()
    }
}
