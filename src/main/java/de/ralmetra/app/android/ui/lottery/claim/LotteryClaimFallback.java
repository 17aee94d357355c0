package de.ralmetra.app.android.ui.lottery.claim;

/**
 * Each constant takes string resource ids in the order title, message, button text. NETWORK_ERROR
 * and GENERAL_ERROR share a title and button and differ only in message.
 */
public enum LotteryClaimFallback {
    NO_TICKETS_AVAILABLE(2132017976, 2132017977, 2132017372),
    NETWORK_ERROR(2132018411, 2132018412, 2132018621),
    GENERAL_ERROR(2132018411, 2132018409, 2132018621);

    private final int buttonTextResId;
    private final int messageResId;
    private final int titleResId;

    LotteryClaimFallback(int titleResId, int messageResId, int buttonTextResId) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.buttonTextResId = buttonTextResId;
    }

    public final int getButtonTextResId() {
        return this.buttonTextResId;
    }

    public final int getMessageResId() {
        return this.messageResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
