/*
 * Turns a scanned code string into QrCodeViewState updates. onCodeScanned ignores null input,
 * cancels any scan still running, then posts a manual-entry result when offline or calls scanCode.
 * scanCode posts a loading state, resolves the code through the repository with a two-second
 * timeout, maps the reply with fetchScanResult and finishes in onSuccess or onError.
 * fetchScanResult sets hasPersonResult, which onSuccess then reads to decide whether to add a
 * success message.
 */
package net.pelvevik.androidcolocator.qrcode;

import android.content.Context;

import com.dravono.apps.android.coreapi.fragment.PublicUser;
import com.dravono.apps.android.coreapi.fragment.ScanCodeResult;
import com.dravono.apps.android.coreapi.type.Core_ScanCodeError;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import kotlin.Unit;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.logging.Logger;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.scan.ManualEntryScanResult;
import net.pelvevik.androidcolocator.scan.PersonScanResult;
import net.pelvevik.androidcolocator.scan.ScanNotAvailable;
import net.pelvevik.androidcolocator.scan.ScanOutcome;
import net.pelvevik.androidcolocator.scan.UnknownCodeError;
import net.pelvevik.androidcolocator.scan.UserScanResult;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.ui.PersonMappers;

public final class QrCodeScanPresenter extends BaseEventViewModel<QrCodeViewState> {

    private final Context appContext;
    private final ContactRepository userRepository;
    private final AppStateManager appStateManager;
    /**
     * True after a reply for an event person or another user, false after a failure or the
     * caller's own code. A reply matching none of the four variants leaves it unchanged.
     */
    private boolean hasPersonResult;

    public QrCodeScanPresenter(final Context context,
                               final ContactRepository userRepository,
                               final AppStateManager appStateManager) {
        this.appContext = context;
        this.userRepository = userRepository;
        this.appStateManager = appStateManager;
    }

    /**
     * Variants are tried in a fixed order: event person, failure, own user, other user. Any path
     * with no outcome, such as a user without an id, ends in UnknownCodeError with the scanned
     * content.
     */
    private final ScanOutcome fetchScanResult(final ScanCodeResult result,
                                             final String content) {
        ScanOutcome scanResult = null;

        final ScanCodeResult.AsCore_ScanCodeEventPerson eventPerson = result.getAsCore_ScanCodeEventPerson();
        if (eventPerson != null) {
            hasPersonResult = true;

            final String userId = eventPerson.getPerson().getFragments().getBasicEventPersonInfo().getUserId();
            if (userId != null) {
                scanResult = new UserScanResult(userId);
            } else {
                scanResult = new PersonScanResult(PersonMappers.toEventPerson(
                        eventPerson.getPerson().getFragments().getBasicEventPersonInfo()));
            }
        } else {
            final ScanCodeResult.AsCore_ScanCodeFailure failure = result.getAsCore_ScanCodeFailure();
            if (failure != null) {
                hasPersonResult = false;

                // Only an unknown code drops the redirect; every other failure keeps the server's
                // redirect URL in ScanNotAvailable.
                if (failure.getErrorCode() == Core_ScanCodeError.CODE_NOT_FOUND) {
                    scanResult = new UnknownCodeError(null, content);
                } else {
                    scanResult = new ScanNotAvailable(failure.getErrorRedirectUrl(), content);
                }
            } else {
                final ScanCodeResult.AsCore_ScanCodeMe me = result.getAsCore_ScanCodeMe();
                if (me != null) {
                    hasPersonResult = false;

                    final PublicUser user = me.getMe().getFragments().getSelfUser().getFragments().getPublicUser();
                    final String userId = user == null ? null : user.getId();

                    scanResult = userId != null ? new UserScanResult(userId) : null;
                } else {
                    final ScanCodeResult.AsCore_ScanCodeUser scannedUser = result.getAsCore_ScanCodeUser();
                    if (scannedUser != null) {
                        hasPersonResult = true;

                        final PublicUser user = scannedUser.getUser().getFragments().getPublicUser();
                        final String userId = user == null ? null : user.getId();

                        scanResult = userId != null ? new UserScanResult(userId) : null;
                    }
                }
            }
        }

        return scanResult == null
                ? new UnknownCodeError(null, content)
                : scanResult;
    }

    private final void onError(final Throwable error) {
        Logger.d(error, "Error occurred");

        final String errorMessage = getExceptionHandler().messageFor(error);
        // Mask 7 defaults loading, result and success message, keeping only the error.
        BaseEventViewModel.postStateDefault(this, new QrCodeViewState(false, null, null, errorMessage, 7, null), null, 2, null);
    }

    private final void onSuccess(final ScanOutcome result) {
        // Scanning another user's code sets hasPersonResult, so a success text is shown. Scanning
        // one's own code gives a result with no text.
        final String successMessage = hasPersonResult ? appContext.getString(R.string.scan_success_message) : null;
        // Mask 9 defaults loading and the error, keeping the result and the success message.
        BaseEventViewModel.postStateDefault(this, new QrCodeViewState(false, result, successMessage, null, 9, null), null, 2, null);
    }

    private final void scanCode(final String content) {
        // Mask 14 keeps only isLoading as true, clearing the result and both messages.
        BaseEventViewModel.postStateDefault(this, new QrCodeViewState(true, null, null, null, 14, null), null, 2, null);

        final Single<ScanOutcome> scanResult = userRepository.scanCode(content)
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .timeout(2L, TimeUnit.SECONDS)
                .map(it -> {
                    final ScanCodeResult result = it.getCore_scanCode().getFragments().getScanCodeResult();
                    return fetchScanResult(result, content);
                });

        // Tracked so that clearDisposables in onCodeScanned can cancel it when a new code arrives.
        trackDisposable(SubscribersKt.subscribeBy(scanResult, error -> {
            onError(error);
            return Unit.INSTANCE;
        }, result -> {
            onSuccess(result);
            return Unit.INSTANCE;
        }));
    }

    public final void clearState() {
        // Mask 13 keeps the result, which is null here, so this state equals the default
        // QrCodeViewState().
        BaseEventViewModel.postStateDefault(this, new QrCodeViewState(false, null, null, null, 13, null), null, 2, null);
    }

    public final void onCodeScanned(final String content) {
        if (content == null) return;

        // Keeps a slow reply for an earlier code from overwriting the state for this one.
        clearDisposables();

        if (!appStateManager.isOnline()) {
            // Offline, the raw content comes back as a ManualEntryScanResult with no network call.
            // Mask 13 keeps that result and clears the rest.
            BaseEventViewModel.postStateDefault(this, new QrCodeViewState(false, new ManualEntryScanResult(content), null, null, 13, null), null, 2, null);
        } else {
            scanCode(content);
        }
    }
}
