/*
 * Manages the API access token: it stores one token through the DAO, puts it in the Authorization
 * header of the request interceptor, and obtains, revokes or clears it. The constructor restores a
 * still valid stored token into the header and registers clearSession as the error interceptor's
 * action. login uses the password grant and authenticateClient the client credentials grant; both
 * save the token with a computed expiry before setting the header. The Single-returning methods
 * turn failures into false rather than errors.
 */
package de.ralmetra.app.android.auth;

import de.ralmetra.app.android.core.ErrorHandlingRequestInterceptor;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.RalmetraRequestInterceptor;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.dao.model.Token;
import de.ralmetra.app.android.webservices.TokenWebService;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.completable.CompletableToSingle;

import java.util.Date;
import java.util.List;

public class AuthenticationManager {

    private final DaoSession daoSession;
    private final RalmetraRequestInterceptor requestInterceptor;
    private final TokenWebService tokenWebService;
    private final String clientId;
    private final String clientSecret;
    private final TimeProvider timeProvider;

    AuthenticationManager(final DaoSession daoSession,
                          final ErrorHandlingRequestInterceptor errorHandlingRequestInterceptor,
                          final RalmetraRequestInterceptor requestInterceptor,
                          final TokenWebService tokenWebService,
                          final TimeProvider timeProvider,
                          final String clientId,
                          final String clientSecret) {

        this.daoSession = daoSession;
        this.requestInterceptor = requestInterceptor;
        this.tokenWebService = tokenWebService;
        this.timeProvider = timeProvider;
        this.clientId = clientId;
        this.clientSecret = clientSecret;

        final Optional<Token> storedToken = loadStoredToken();
        if (storedToken.isPresent() && isTokenValid(storedToken.get())) {
            setAuthorizationHeader(storedToken.get());
        }
        // Whenever the error interceptor runs its action, the header and all stored tokens are
        // removed.
        errorHandlingRequestInterceptor.setOnErrorAction(() -> clearSession(this));
    }

    private void setAuthorizationHeader(final Token token) {
        requestInterceptor.putStaticHeader("Authorization", "Bearer " + token.getAccess_token());
    }

    /**
     * Takes the first row; saveToken deletes all rows before inserting, so writes from this class
     * leave at most one.
     */
    private Optional<Token> loadStoredToken() {
        final List<Token> tokens = daoSession.getTokenDao().loadAll();
        if (tokens.isEmpty()) {
            return Optional.empty();
        } else {
            return Optional.of(tokens.get(0));
        }
    }

    /**
     * A token is valid only with an access token and an expiry date later than the current system
     * time; a null token or missing parts count as invalid.
     */
    private boolean isTokenValid(final Token token) {
        if (token == null) {
            return false;
        }
        if (token.getAccess_token() == null) {
            return false;
        }
        final Date expiresDate = token.getExpires_date();
        return expiresDate != null && new Date().before(expiresDate);
    }

    public static void clearSession(final AuthenticationManager authenticationManager) {
        authenticationManager.requestInterceptor.removeHeader("Authorization");
        authenticationManager.daoSession.getTokenDao().deleteAll();
    }

    private boolean saveToken(final Token token) {
        if (token != null) {
            final Date now = timeProvider.getCurrentDate();
            daoSession.getTokenDao().deleteAll();
            // expires_in is in seconds, and multiplying by 1000L works in long. For example,
            // expires_in 3600 saved at time T gives an expiry of T plus 3,600,000 ms, one hour.
            final long expiredMillis = token.getExpires_in() * 1000L;
            token.setExpires_date(new Date(now.getTime() + expiredMillis));
            daoSession.getTokenDao().insert(token);
            return true;
        } else {
            return false;
        }
    }

    public Single<Boolean> login(final String username, final String password) {
        return tokenWebService.requestAccessToken(clientId, clientSecret, "password", "resource.READ", username, password)
                .map(token -> {
                    if (saveToken(token)) {
                        setAuthorizationHeader(token);
                        return true;
                    } else {
                        return false;
                    }
                }).onErrorReturn(throwable -> false);

    }

    public boolean isLoggedIn() {
        // A missing token becomes null, which isTokenValid treats as not logged in.
        return isTokenValid(loadStoredToken().orElse(null));
    }

    /**
     * Calls get() without a presence check, so it needs a non-empty Optional; authenticateClient
     * calls it only after a successful save.
     */
    public Boolean applyStoredToken(final Optional optional) {
        setAuthorizationHeader((Token) optional.get());
        return Boolean.TRUE;
    }

    // Uses a still valid stored token, otherwise requests a new one via client credentials.
    public SingleSource authenticateClient(final Optional optional) {
        // A still valid stored token is reused without any request.
        if (optional.isPresent() && isTokenValid((Token) optional.get())) {
            setAuthorizationHeader((Token) optional.get());
            return Single.just(Boolean.TRUE);
        } else {
            // The first onErrorReturn covers the request and the save; the second covers any
            // failure while reading back and applying the saved token.
            return tokenWebService.requestAccessToken(clientId, clientSecret, "client_credentials", "")
                    .map(token -> saveToken(token))
                    .onErrorReturn(throwable -> false)
                    .flatMap(saved -> saved
                            ? Single.just(applyStoredToken(loadStoredToken()))
                            : Single.just(Boolean.FALSE))
                    .onErrorReturn(throwable -> false);
        }
    }

    /**
     * Has the same effect as clearSession but returns TRUE, so it can serve as the completion
     * value of a revoke.
     */
    public Boolean resetAuthorization() {
        requestInterceptor.removeHeader("Authorization");
        daoSession.getTokenDao().deleteAll();
        return Boolean.TRUE;
    }

    public SingleSource revokeStoredToken(final Optional optional) {
        // With no stored token, or a token without an access token, there is nothing to revoke,
        // and the result is false.
        if (!optional.isPresent()) {
            return Single.just(Boolean.FALSE);
        } else if (((Token) optional.get()).getAccess_token() != null) {
            final Token token = (Token) optional.get();
            final Completable completable = tokenWebService.revokeToken(clientId, clientSecret, token.getAccess_token());
            // When the revoke call completes, resetAuthorization clears the header and the tokens
            // and its TRUE is emitted; on error the stored token is kept and false is emitted.
            return new CompletableToSingle<Boolean>(completable, this::resetAuthorization, null)
                    .onErrorReturn(throwable -> false);
        } else {
            return Single.just(Boolean.FALSE);
        }
    }

    public static Optional getStoredToken(final AuthenticationManager authenticationManager) {
        return authenticationManager.loadStoredToken();
    }

}
