package de.ralmetra.app.android.ui.shopping.search;

import java.util.List;
import java.util.function.Consumer;

/**
 * SearchStore's collecting step (its import named a package `support` that the tree has not):
 * kind 0 adds the given item (the proposals slider) to the list, any other kind adds all items of
 * the given list (a proposal group).
 */
public final class SearchListCollector implements Consumer<Object> {
    public final int kind;
    public final List<Object> target;

    @SuppressWarnings("unchecked")
    public SearchListCollector(int kind, List target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 0) {
            target.add(value);
        } else {
            target.addAll((List<?>) value);
        }
    }
}
