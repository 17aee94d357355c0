/*
 * Runs with the inflated result layout binding. It stores the image, coupon count and title views
 * on the fragment and makes the back button navigate up. It also applies safe-space strategies to
 * the back button, the image and the proceed button so each one keeps clear of the screen edge it
 * sits against.
 */
package de.ralmetra.app.android.ui.lottery.result;

import android.view.View;
import android.widget.ImageView;

import de.ralmetra.app.android.databinding.FragmentLotteryClaimResultBinding;
import de.ralmetra.app.android.ui.view.EdgeToEdgeCompatKt;
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LotteryClaimResultBindingInitializer implements Function1<FragmentLotteryClaimResultBinding, Unit> {

    public final LotteryClaimResultFragment fragment;

    public LotteryClaimResultBindingInitializer(LotteryClaimResultFragment lotteryClaimResultFragment) {
        this.fragment = lotteryClaimResultFragment;
    }

    @Override
    public Unit invoke(FragmentLotteryClaimResultBinding fragmentLotteryClaimResultBinding) {
        this.fragment.lotteryImageView = fragmentLotteryClaimResultBinding.lotteryImageView;
        this.fragment.couponCountView = fragmentLotteryClaimResultBinding.couponCountView;
        this.fragment.titleView = fragmentLotteryClaimResultBinding.titleView;
        View backButton = fragmentLotteryClaimResultBinding.backButton;
        backButton.setOnClickListener(new BackClickListener(this.fragment));
        // The back button and the image use a top-margin strategy, while the proceed button uses
        // bottom padding; the third argument differs per view (0, 16 and 24).
        EdgeToEdgeCompatKt.applyRespectWithDefaults(backButton, RespectSafeSpaceStrategy.MarginTop.INSTANCE, 0, false);
        ImageView imageView = fragmentLotteryClaimResultBinding.lotteryImageView;
        EdgeToEdgeCompatKt.applyRespectWithDefaults(imageView, RespectSafeSpaceStrategy.MarginTop.INSTANCE, 16, false);
        EdgeToEdgeCompatKt.applyRespectWithDefaults(fragmentLotteryClaimResultBinding.proceedButton, RespectSafeSpaceStrategy.PaddingBottom.INSTANCE, 24, false);
        // Returns Unit because the Kotlin function type it implements must return a value.
        return Unit.INSTANCE;
    }
}
