/*
 * Holds a paged list of receipt orders for a screen to observe, fetched from the receipt
 * repository. pullReceipts resets the from/to window to the first page and loadMoreReceipts moves
 * it forward by PAGE_SIZE. Both then call getNextPageOfOrders, whose callback puts a success or
 * error resource into mOrders. The shared state is the window bounds and the total count reported
 * by the last successful fetch.
 */
package com.lorrilix.core.receipts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorrilix.core.db.greendao.Order;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.resource.ResourceStatus;

import java.util.List;

public class ReceiptListViewModel extends ViewModel {

    /**
     * Width of the from/to window asked for on each fetch.
     */
    private static final int PAGE_SIZE = 20;

    private ReceiptRepository mReceiptRepository = ReceiptRepositoryProvider.getRepository();

    private MutableLiveData<Resource<List<Order>>> mOrders = new MutableLiveData<>();
    private MutableLiveData<Integer> mFrom = new MutableLiveData<>();
    private MutableLiveData<Integer> mTo = new MutableLiveData<>();
    private long mTotalReceipts = 0;

    public ReceiptListViewModel() {
        mFrom.setValue(0);
        mTo.setValue(PAGE_SIZE);
    }

    private void addLoadingItem() {
        // Changes the list held by mOrders in place: it appends an empty Order as a placeholder
        // row, then republishes the list as loading.
        List<Order> orderList = mOrders.getValue().getValue();
        orderList.add(new Order());
        mOrders.setValue(Resource.loading(orderList));
    }

    private void getNextPageOfOrders() {
        mReceiptRepository.getOrders(mFrom.getValue(), mTo.getValue(), this::onNextPageOrdersResult);
    }

    private void onNextPageOrdersResult(Resource<ReceiptResult> resource) {
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            mOrders.setValue(Resource.success(resource.getValue().getOrders()));
            mTotalReceipts = resource.getValue().getTotalCount();
        } else if (resource.getStatus() == ResourceStatus.ERROR) {
            // On error the list already held is kept and wrapped with the error. Any status other
            // than success or error leaves mOrders as it is.
            mOrders.setValue(Resource.error(resource.getError(), mOrders.getValue().getValue()));
        }
    }

    public boolean getUseQRCodeInReceiptCard() {
        return mReceiptRepository.getUseQRCodeInReceiptCard();
    }

    public void loadMoreReceipts() {
        // Stops once the held list size equals the total from the last success. This reads
        // mOrders, so a resource must already be set.
        if (mTotalReceipts == mOrders.getValue().getValue().size()) {
            // all receipts are already loaded
            return;
        }

        addLoadingItem();

        // For example, from 0 and to 20 become from 20 and to 40.
        int newFrom = mTo.getValue();
        mFrom.setValue(newFrom);
        mTo.setValue(newFrom + PAGE_SIZE);

        getNextPageOfOrders();
    }

    public void pullReceipts() {
        mFrom.setValue(0);
        mTo.setValue(PAGE_SIZE);

        getNextPageOfOrders();
    }

    public LiveData<Resource<List<Order>>> getReceipts() {
        return mOrders;
    }
}
