/*
 * Process-wide singleton that asks the age-verification REST service to verify a nonce and
 * remembers the last nonce that came back VERIFIED. needsVerification compares a cart evaluation's
 * nonce with that remembered one, so an already verified nonce is not checked again. verifyAge
 * cancels any request still in flight before it starts a new one. Any status other than VERIFIED,
 * or any error, clears the remembered nonce. Results reach the caller through
 * VerificationCallback.
 */
package com.lorrilix.core.cart.verification;

import androidx.annotation.Nullable;

import com.lorrilix.core.cart.evaluation.CartEvaluationResult;
import com.lorrilix.core.networking.APICallerProvider;
import com.lorrilix.core.networking.verification.AgeVerificationResponse;
import com.lorrilix.core.networking.verification.AgeVerificationStatus;
import com.lorrilix.util.network.APICallback;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.resource.ResourceError;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class AgeVerificationRepository {
  private static final AgeVerificationRepository instance = new AgeVerificationRepository();

  /**
   * Only the latest request is kept here; verifyAge cancels the previous one first.
   */
  private Call<AgeVerificationResponse> mCall;
  @Nullable private String mVerifiedNonce = null;

  private AgeVerificationRepository() {}

  public static AgeVerificationRepository getInstance() {
    return instance;
  }

  public void cancelCurrentCall() {
    if (mCall != null) {
      mCall.cancel();
    }
  }

  public boolean needsVerification(CartEvaluationResult result) {
    if (!result.getNeedsVerification()) return false;

    // Example: after nonce "a" came back VERIFIED, a cart with nonce "a" returns false, while one
    // with nonce "b" returns true.
    return !Objects.equals(result.getVerificationNonce(), mVerifiedNonce);
  }

  public void verifyAge(final String nonce, final VerificationCallback callback) {
    // Cancelling first means that at most one verification request is in flight at a time.
    cancelCurrentCall();
    mCall = APICallerProvider.getApiCaller().getAgeVerificationsRestService().verifyAge(nonce);
    mCall.enqueue(new APICallback<AgeVerificationResponse>() {
      @Override
      public void onSuccess(int requestCode, AgeVerificationResponse response) {
        if (response.getAgeVerificationStatus() == AgeVerificationStatus.VERIFIED) {
          mVerifiedNonce = nonce;
        } else {
          // A failed or pending status forgets the earlier nonce, so the next needsVerification
          // check asks again.
          mVerifiedNonce = null;
        }

        // Every status, not only VERIFIED, is delivered as a success resource; only transport or
        // API errors take the error path.
        callback.onVerificationComplete(Resource.success(response.getAgeVerificationStatus()));
      }

      @Override
      public void onError(int requestCode, @NotNull ResourceError error) {
        mVerifiedNonce = null;
        callback.onVerificationComplete(Resource.error(error, null));
      }
    });
  }

  public interface VerificationCallback {
    void onVerificationComplete(Resource<AgeVerificationStatus> verification);
  }
}
