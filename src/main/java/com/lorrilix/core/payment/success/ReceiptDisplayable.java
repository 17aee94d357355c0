/*
 * Copies the values a payment receipt shows out of an Order once, at construction, together with a
 * caller-chosen barcode format. It then serves them through read-only getters, so the receipt
 * never reads from the Order again.
 */
package com.lorrilix.core.payment.success;

import com.lorrilix.core.db.greendao.Order;
import com.lorrilix.core.db.greendao.OrderPosition;

import java.util.Date;

public class ReceiptDisplayable {
    
    /**
     * Which barcode symbology the receipt should render. It comes from the constructor argument,
     * not from the order.
     */
    public enum BarcodeDisplay {Code128, QRCode}
    
    private double mTotal;
    private String mSiteAddress;
    private Date mPaymentDate;
    private String mTransactionId;
    private String mPaymentTypeName;
    private int mEarnedLoyaltyPoints;
    /**
     * Total item count, found by summing quantities rather than by counting positions.
     */
    private int mNumProducts;
    private BarcodeDisplay mBarcodeDisplay;
    private boolean mHasInvoice;

    public ReceiptDisplayable(Order order, BarcodeDisplay barcodeDisplay){
        mTotal = order.getTotal();
        mSiteAddress = order.getSiteAddress();
        mPaymentDate = order.getDate();
        mTransactionId = order.getTransactionId();
        mPaymentTypeName = order.getPaymentType();
        mEarnedLoyaltyPoints = order.getEarnedLoyaltyPoints();
        // Sums quantities across all positions: two positions with quantities 2 and 3 give 5. An
        // order without positions leaves the count at its default of 0.
        for(OrderPosition position : order.getOrderPositions()){
            mNumProducts += position.getQuantity();
        }

        mBarcodeDisplay = barcodeDisplay;

        mHasInvoice = order.getHasInvoice();
    }

    public BarcodeDisplay getBarcodeDisplay() {
        return mBarcodeDisplay;
    }

    public int getEarnedLoyaltyPoints() {
        return mEarnedLoyaltyPoints;
    }

    public int getNumProducts() {
        return mNumProducts;
    }

    /**
     * Despite the getter's name, this returns the order's transaction id.
     */
    public String getOrderId() {
        return mTransactionId;
    }

    public Date getPaymentDate() {
        return mPaymentDate;
    }

    public String getPaymentTypeName() {
        return mPaymentTypeName;
    }

    public String getSiteAddress() {
        return mSiteAddress;
    }

    public double getTotal() {
        return mTotal;
    }

    public boolean hasInvoice(){
        return mHasInvoice;
    }
}
