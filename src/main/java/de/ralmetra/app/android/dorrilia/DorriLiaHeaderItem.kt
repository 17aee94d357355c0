/*
 * Immutable header data: points against a target, badge count, progress, optional title and
 * subtitle, tier index and flags.
 */
package de.ralmetra.app.android.dorrilia

public class DorriLiaHeaderItem public constructor(
    public val dorriLiaId: String,
    public val points: Int,
    public val pointsTarget: Int,
    public val badgeCount: Int,
    public val progress: Float,
    public val highlighted: Boolean,
    public val title: String?,
    public val subtitle: String?,
    public val tierIndex: Int,
    public val enabled: Boolean
)
