/*
 * Holds the server's answer to a cart evaluation as Gson fills it from JSON: cart-level totals,
 * the promotions applied to the whole cart, and a verification flag with its nonce. It also holds
 * one nested Position per cart line, with that line's price, quantity, promotions, deposit,
 * supplemental costs and ingredients. The class has getters but no setters, so values come only
 * from deserialization. Any key missing from the JSON leaves its field null, 0 or false.
 */
package com.lorrilix.core.networking.cart;

import com.google.gson.annotations.SerializedName;
import com.lorrilix.core.networking.base.response.PromotionResponse;
import com.lorrilix.util.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CartEvaluationResponse extends BaseResponse {

    /**
     * Null rather than empty when the JSON has no positions key, so code that iterates it must
     * check for null first.
     */
    @SerializedName("positions")
    private ArrayList<Position> positions;
    @SerializedName("promotions")
    private ArrayList<PromotionResponse> promotions;
    @SerializedName("total")
    private double total;
    @SerializedName("discountedTotal")
    private double discountedTotal;
    @SerializedName("discount")
    private double discount;
    /**
     * Plain boolean flag: a missing key reads as false, and verificationNonce is then usually
     * null.
     */
    @SerializedName("needsVerification")
    private boolean needsVerification;
    @SerializedName("verificationNonce")
    private String verificationNonce;

    public double getDiscount() {
        return discount;
    }

    public double getDiscountedTotal() {
        return discountedTotal;
    }

    public ArrayList<Position> getPositions() {
        return positions;
    }

    public ArrayList<PromotionResponse> getPromotions() {
        return promotions;
    }

    public double getTotal() {
        return total;
    }

    public String getVerificationNonce() {
        return verificationNonce;
    }

    public boolean isNeedsVerification() {
        return needsVerification;
    }

    /**
     * One cart line from the positions array, built by Gson while it deserializes the enclosing
     * response.
     */
    public class Position {

        @SerializedName("productId")
        private String productId;
        @SerializedName("description")
        private String description;
        @SerializedName("price")
        private double price;
        @SerializedName("value")
        private double value;
        @SerializedName("discountedValue")
        private double discountedValue;
        @SerializedName("discountedPrice")
        private double discountedPrice;
        @SerializedName("quantity")
        private int quantity;
        /**
         * Ordering key sent by the server; getPositions returns the list in received order and
         * does not sort by it.
         */
        @SerializedName("sort")
        private int sort;
        /**
         * Promotions for this line only, kept apart from the cart-level promotions list of the
         * enclosing response.
         */
        @SerializedName("promotions")
        private ArrayList<PromotionResponse> promotions;
        @SerializedName("deposit")
        private Deposit deposit;
        @SerializedName("supplementalCosts")
        private List<SupplementalCost> supplementalCosts;
        @SerializedName("vatCode")
        private String vatCode;
        /**
         * Separate flag from the ingredients list: hasIngredients() returns this flag and does not
         * inspect the list, so the two disagree if the JSON does.
         */
        @SerializedName("hasIngredients")
        private boolean hasIngredients;
        @SerializedName("ingredients")
        private ArrayList<Ingredient> ingredients;

        public Deposit getDeposit() {
            return deposit;
        }

        public boolean hasIngredients() {
            return hasIngredients;
        }

        public String getDescription() {
            return description;
        }

        public double getDiscountedPrice() {
            return discountedPrice;
        }

        public double getDiscountedValue() {
            return discountedValue;
        }

        public ArrayList<Ingredient> getIngredients() {
            return ingredients;
        }

        public double getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public ArrayList<PromotionResponse> getPromotions() {
            return promotions;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getSort() {
            return sort;
        }

        public List<SupplementalCost> getSupplementalCosts() {
            return supplementalCosts;
        }

        public double getValue() {
            return value;
        }

        public String getVatCode() {
            return vatCode;
        }


    }
}
