package com.fentavio.peltedor.zentabex.group

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.data.PeltedorGroupItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class GroupItemsObserver(
    initialValue: MutableList<PeltedorGroupItem>,
    private val view: GroupFeedRecyclerView
) : ObservableProperty<MutableList<PeltedorGroupItem>>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: MutableList<PeltedorGroupItem>,
        newValue: MutableList<PeltedorGroupItem>
    ) {
        val groups = newValue
        val oldGroups = oldValue

        // Counted on the old list. Subtracting it below compares new groups against the selected
        // position without ads, e.g. selected 5 with two ads before gives threshold 3.
        val adGroupsBeforeSelectedGroup = oldValue
            .filterIndexed { index, group ->
                index < view.selectedPeltedorGroupIndex && group.type == StoryGroupType.Ad
            }.size

        // if some groups are added before the selected group, increment selectedPeltedorGroupIndex
        groups.filter { newGroup ->
            oldGroups.map { it.id }.contains(newGroup.id).not()
        }.forEach { newGroup ->
            val indexOfNewGroup = groups.indexOfFirst { it.id == newGroup.id }

            if (indexOfNewGroup <= view.selectedPeltedorGroupIndex - adGroupsBeforeSelectedGroup) {
                // Raising the index also raises the threshold for later new groups, e.g. new
                // groups at 0 and 1 with selected 2 move it to 4.
                view.selectedPeltedorGroupIndex++
            }
        }
        // Any other adapter type makes this cast throw.
        val adapter =
            view.adapter as GroupFeedRecyclerView.PeltedorGroupAdapter

        // diff to apply new version of groups.
        val diffResult = DiffUtil.calculateDiff(
            GroupDiffCallback(
                oldList = oldGroups,
                newList = groups
            ),
            true
        )

        // Runs only after selectedPeltedorGroupIndex has been adjusted for the new groups.
        diffResult.dispatchUpdatesTo(adapter)

        // the tutorial is started only when there is more than one group
        Handler(Looper.getMainLooper()).post(
            TutorialStartRunnable(view)
        )
    }
}
