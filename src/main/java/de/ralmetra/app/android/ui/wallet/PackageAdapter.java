/*
 * RecyclerView adapter for package lists with two kinds of row: header rows for view type 67001
 * and package rows for 67002.
 */
package de.ralmetra.app.android.ui.wallet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.databinding.WalletPackageHeaderViewItemBinding;
import de.ralmetra.app.android.databinding.WalletPackageViewBinding;
import de.ralmetra.app.android.ui.shared.view.GenericAdapter;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.shared.view.ListItem;

public class PackageAdapter extends GenericAdapter<PackageListItem> {

    /**
     * Protected, so only this package or a subclass can create it.
     */
    protected PackageAdapter() {
        super(0);
    }

    @Override
    @NonNull
    public final GenericViewHolder createViewHolder(
            int viewType,
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // Any view type other than these two is rejected with UnsupportedOperationException, so
        // every type the adapter asks for must be one of them.
        switch (viewType) {
            // header row
            case 67001:
                return new HeaderViewHolder(
                        WalletPackageHeaderViewItemBinding.inflate(inflater, parent, false));

            // package row
            case 67002:
                return new PackageViewHolder(
                        WalletPackageViewBinding.inflate(inflater, parent, false));

            default:
                throw new UnsupportedOperationException("ViewType " + viewType + "unknown");
        }
    }

    /**
     * Inner class, unlike HeaderViewHolder, which is static and holds no reference to the adapter.
     */
    public class PackageViewHolder extends GenericViewHolder<PackageListItem.Package> {

        public PackageViewHolder(@NonNull final ViewBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public final void bind(@NonNull ListItem item) {
            // The item must be a PackageListItem.Package; any other ListItem fails the cast.
            final PackageListItem.Package itemPackage = (PackageListItem.Package) item;
            throw null;
        }
    }

    public static class HeaderViewHolder
            extends GenericViewHolder<PackageListItem.PackageHeader> {

        public HeaderViewHolder(@NonNull final ViewBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public final void bind(@NonNull ListItem listItem) {
            // Only casts the item, so binding a header changes nothing on screen; an item that is
            // not a header fails with ClassCastException.
            final PackageListItem.PackageHeader header = (PackageListItem.PackageHeader) listItem;
        }
    }
}
