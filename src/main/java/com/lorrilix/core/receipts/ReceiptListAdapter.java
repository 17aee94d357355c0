/*
 * Shows orders as a RecyclerView list. setOrders rebuilds the whole row list through generateItems
 * and refreshes everything. onCreateViewHolder and onBindViewHolder then pick a holder by row
 * type, and every unknown type falls back to a loading placeholder. Receipt and slip rows forward
 * clicks to the ReceiptsListener with the order id and transaction id, the slip after a delay.
 * Each slip holder receives the coroutine scope given to the constructor, and the QR flag at bind
 * time.
 */
package com.lorrilix.core.receipts;

import static com.lorrilix.core.receipts.ReceiptHolderTypes.HEADER_TYPE;
import static com.lorrilix.core.receipts.ReceiptHolderTypes.LOADING_TYPE;
import static com.lorrilix.core.receipts.ReceiptHolderTypes.RECEIPT_SLIP_TYPE;
import static com.lorrilix.core.receipts.ReceiptHolderTypes.RECEIPT_TYPE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import at.quaratro.common.R;
import at.quaratro.common.databinding.ScLayoutReceiptHeaderItemBinding;
import at.quaratro.common.databinding.ScLayoutReceiptItemBinding;
import at.quaratro.common.databinding.ScLayoutReceiptSlipBinding;

import com.lorrilix.core.db.greendao.Order;
import com.lorrilix.core.db.greendao.OrderPosition;
import com.lorrilix.core.payment.success.ReceiptDisplayable;
import com.lorrilix.core.receipts.details.ReceiptDetailsView;
import com.lorrilix.core.receipts.details.ReceiptDetailsViewFactory;
import com.lorrilix.core.receipts.details.ReceiptDetailsViewFactoryProvider;
import com.lorrilix.core.support.ui.helper.PriceFormatter;
import com.lorrilix.util.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Turns orders into flat rows: section headers, one slip for the first dated order, receipt rows
 * and loading placeholders. View type ids are the ReceiptHolderTypes constants.
 */
public class ReceiptListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rebuilt in place on each setOrders call; adapter positions index straight into it.
     */
    private List<RecyclableItem> mRecyclableItems = new ArrayList<>();
    private ReceiptsListener mReceiptsListener;
    private boolean mUseQRCodeInReceiptCard;
    private CoroutineScope mCoroutineScope;

    /**
     * The scope is kept for slip holders created later, and the listener receives every receipt
     * and slip click.
     */
    public ReceiptListAdapter(CoroutineScope coroutineScope, ReceiptsListener receiptsListener, boolean useQRCodeInReceiptCard) {
        mReceiptsListener = receiptsListener;
        mUseQRCodeInReceiptCard = useQRCodeInReceiptCard;
        mCoroutineScope = coroutineScope;
    }

    /**
     * Rows keep the input order and nothing is sorted. A section header is emitted only the first
     * time its category is met: w tracks the recent section, x today, y yesterday and z older.
     * Example: orders [today A, today B, older C] give Recent header, slip A, Today header, A, B,
     * Older header, C, so the first dated order appears both as a slip and as a receipt row.
     */
    private void generateItems(List<Order> orders) {
        mRecyclableItems.clear();
        int currentPosition = 0;

        // Computed once per rebuild in the default zone, so rows are compared against the day on
        // which the list was generated.
        LocalDate today = LocalDate.now();
        LocalDate yesterday = LocalDate.now().plusDays(-1);
        boolean x = false, y = false, z = false, w = false;

        while (currentPosition < orders.size()) {

            // An order with no date gets a loading row and no header. For example, [undated, today
            // A] gives loading, Recent header, slip A, Today header, A.
            if (orders.get(currentPosition).getDate() == null) {
                mRecyclableItems.add(new RecyclableItem(LOADING_TYPE));
            } else {
                if (!w) {
                    mRecyclableItems.add(new RecyclableItem(HEADER_TYPE, R.string.Lorrilix_Receipts_RecentReceiptSection));
                    mRecyclableItems.add(new RecyclableItem(RECEIPT_SLIP_TYPE, orders.get(currentPosition)));
                    w = true;
                }

                // Converted in the device's default zone, so an order near midnight can fall into
                // a different section after a zone change.
                Instant instant = Instant.ofEpochMilli(orders.get(currentPosition).getDate().getTime());
                LocalDate localDate = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault()).toLocalDate();

                final boolean isToday = localDate.isEqual(today);
                final boolean isYesterday = localDate.isEqual(yesterday);

                if (isToday) {
                    if (!x) {
                        mRecyclableItems.add(new RecyclableItem(HEADER_TYPE, R.string.Lorrilix_Receipts_TodaySection));
                        x = true;
                    }

                    mRecyclableItems.add(new RecyclableItem(RECEIPT_TYPE, orders.get(currentPosition)));

                } else if (isYesterday) {
                    if (!y) {
                        mRecyclableItems.add(new RecyclableItem(HEADER_TYPE, R.string.Lorrilix_Receipts_YesterdaySection));
                        y = true;
                    }

                    mRecyclableItems.add(new RecyclableItem(RECEIPT_TYPE, orders.get(currentPosition)));

                } else {
                    if (!z) {
                        mRecyclableItems.add(new RecyclableItem(HEADER_TYPE, R.string.Lorrilix_Receipts_OlderSection));
                        z = true;
                    }

                    mRecyclableItems.add(new RecyclableItem(RECEIPT_TYPE, orders.get(currentPosition)));
                }
            }

            currentPosition += 1;
        }
    }

    private RecyclableItem getItem(int position) {
        return mRecyclableItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mRecyclableItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder and onBindViewHolder compare against these same constants, so all
        // three must use ReceiptHolderTypes.
        return mRecyclableItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows fall through every branch and bind nothing.
        if(holder.getItemViewType() == RECEIPT_SLIP_TYPE) {
            ReceiptSlipHolder receiptSlipHolder = (ReceiptSlipHolder) holder;
            receiptSlipHolder.bindTo(getItem(position).getItem(), mUseQRCodeInReceiptCard, mReceiptsListener);
        } else if(holder.getItemViewType() == RECEIPT_TYPE) {
            ReceiptHolder receiptHolder = (ReceiptHolder) holder;
            receiptHolder.bindTo(getItem(position).getItem(), mReceiptsListener);
        } else if(holder.getItemViewType() == HEADER_TYPE) {
            SectionHolder sectionHolder = (SectionHolder) holder;
            sectionHolder.bindTo(getItem(position).getHeader());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == RECEIPT_SLIP_TYPE) {
            ScLayoutReceiptSlipBinding receiptSlipBinding = ScLayoutReceiptSlipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Each slip holder builds its own embedded details view, so a rebound holder reuses
            // that view rather than creating another.
            return new ReceiptSlipHolder(receiptSlipBinding, mCoroutineScope, parent);
        } else if(viewType == RECEIPT_TYPE) {
            ScLayoutReceiptItemBinding receiptItemBinding = ScLayoutReceiptItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ReceiptHolder(receiptItemBinding);
        } else if(viewType == HEADER_TYPE) {
            ScLayoutReceiptHeaderItemBinding receiptHeaderItemBinding = ScLayoutReceiptHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SectionHolder(receiptHeaderItemBinding);
        } else {
            return new LoadingHolder(parent);
        }
    }

    public void setOrders(@NonNull List<Order> orders){
        generateItems(orders);
        // The row list is regenerated wholesale, so a full refresh is issued rather than per-item
        // notifications.
        notifyDataSetChanged();
    }

    public static class ReceiptHolder extends RecyclerView.ViewHolder {

        private final ScLayoutReceiptItemBinding receiptItemBinding;

        public ReceiptHolder(ScLayoutReceiptItemBinding receiptItemBinding) {
            super(receiptItemBinding.rootLayout);
            this.receiptItemBinding = receiptItemBinding;
        }

        /**
         * Date and description are built from item.getDate(), so this only suits rows that
         * generateItems created for dated orders.
         */
        public void bindTo(Order item, ReceiptsListener listener) {
            receiptItemBinding.dateTextView.setText(getDate(item));
            receiptItemBinding.descriptionTextView.setText(getDescription(super.itemView.getContext(), item));
            receiptItemBinding.priceTextView.setText(PriceFormatter.format(item.getTotal()));

            // The listener is reset on every bind, so a recycled holder reports the order it now
            // shows.
            super.itemView.setOnClickListener(view -> dispatchReceiptItemClick(listener, item, view));
        }

        /**
         * Gives a two-digit day, a two-digit month and a four-digit year separated by dots, for
         * the local date in the default zone.
         */
        private String getDate(Order item){
            Instant instant = Instant.ofEpochMilli(item.getDate().getTime());
            LocalDate localDate = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault()).toLocalDate();

            // use the default locale and the system time zone
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                    .withLocale(Locale.getDefault())
                    .withZone(ZoneId.systemDefault());

            return dateTimeFormatter.format(localDate);
        }

        @SuppressLint("StringFormatInvalid")
        private String getDescription(Context context, Order item) {
            int quantity = 0;
            for (OrderPosition position : item.getOrderPositions()) {
                quantity += position.getQuantity();
            }

            Instant instant = Instant.ofEpochMilli(item.getDate().getTime());
            LocalTime time = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault()).toLocalTime();

            // use the default locale and the system time zone
            DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
                    .withLocale(Locale.getDefault())
                    .withZone(ZoneId.systemDefault());

            String text = context.getResources().getQuantityString(R.plurals.Lorrilix_Receipts_RecentReceiptDescription, quantity, quantity, timeFormatter.format(time));
            return text;
        }

        private static void dispatchReceiptItemClick(ReceiptsListener listener, Order item, View view) {
            listener.onReceiptItemClick(item.getId(), item.getTransactionId());
        }
    }

    public static class ReceiptSlipHolder extends RecyclerView.ViewHolder{

        private ScLayoutReceiptSlipBinding receiptSlipBinding;
        ReceiptDetailsView mReceiptDetailsView;

        /**
         * The top zig-zag view is the holder's itemView, so clicks bound later land there. A new
         * details view from the provider's factory is placed in the bottom zig-zag at full width
         * and content height, and it is given the adapter's coroutine scope.
         */
        public ReceiptSlipHolder(ScLayoutReceiptSlipBinding receiptSlipBinding, CoroutineScope coroutineScope, ViewGroup parent) {
            super(receiptSlipBinding.topZigZag);

            this.receiptSlipBinding = receiptSlipBinding;

            mReceiptDetailsView = ReceiptDetailsViewFactoryProvider.getFactory().createView(parent.getContext(), ReceiptDetailsViewFactory.EmbeddingContext.RECEIPT_LIST);
            mReceiptDetailsView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            receiptSlipBinding.bottomZigZag.addView(mReceiptDetailsView);
            mReceiptDetailsView.registerCoroutineScope(coroutineScope);

            mReceiptDetailsView.showBarcodeInfoBelow(true);
        }

        private static void dispatchReceiptItemClick(ReceiptsListener listener, Order item) {
            listener.onReceiptItemClick(item.getId(), item.getTransactionId());
        }

        private static void onReceiptSlipClick(ReceiptsListener receiptsListener, Order order, View view) {
            // Forwards the click on the UI thread only after a 150 delay through ThreadUtils.
            ThreadUtils.delayedOnUiThread(150, () -> dispatchReceiptItemClick(receiptsListener, order));
        }

        public void bindTo(Order item, boolean qr, ReceiptsListener listener) {
            // The adapter-wide flag selects either a QR code or a Code 128 barcode for the
            // receipt.
            mReceiptDetailsView.bind(new ReceiptDisplayable(item, qr ? ReceiptDisplayable.BarcodeDisplay.QRCode : ReceiptDisplayable.BarcodeDisplay.Code128));
            super.itemView.setOnClickListener(view -> onReceiptSlipClick(listener, item, view));
        }
    }

    public static class LoadingHolder extends RecyclerView.ViewHolder {

        public LoadingHolder(ViewGroup viewGroup) {
            // loading placeholder layout
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_product_search_result_filter, viewGroup, false));
        }
    }

    public static class SectionHolder extends RecyclerView.ViewHolder {

        ScLayoutReceiptHeaderItemBinding receiptHeaderItemBinding;

        public SectionHolder(ScLayoutReceiptHeaderItemBinding receiptHeaderItemBinding) {
            super(receiptHeaderItemBinding.rootTextView);

            this.receiptHeaderItemBinding = receiptHeaderItemBinding;
        }

        /**
         * title is a string resource id, as stored in RecyclableItem.header.
         */
        public void bindTo(int title) {
            receiptHeaderItemBinding.headerTextView.setText(title);
        }
    }

    /**
     * One row. type is always set, item only for slip and receipt rows, and header only for header
     * rows; unused fields keep null or 0.
     */
    public class RecyclableItem {

        private Order item;
        @StringRes
        private int header;
        private int type;

        public RecyclableItem(int type, Order order) {
            this.type = type;
            item = order;
        }

        public RecyclableItem(int type, int header) {
            this.type = type;
            this.header = header;
        }

        public RecyclableItem(int type) {
            this.type = type;
        }

        public Order getItem() {
            return item;
        }

        public int getHeader() {
            return header;
        }

        public int getType() {
            return type;
        }
    }
}
