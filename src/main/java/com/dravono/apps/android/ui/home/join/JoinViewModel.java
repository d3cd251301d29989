/*
 * View model behind the join screen: it holds JoinViewState and starts three async flows on the IO
 * scheduler. subscribeToUpdates posts a blank state and watches the self-user stream to enrich the
 * support URL. joinWithCode and requestMagicLink each raise a loading flag and start a repository
 * call. Each routes the result through a function-reference class and a static bridge into a
 * private handler that posts the next state. Handlers build states with copy$default, whose bit
 * mask keeps the current value of each flagged field.
 */
package com.dravono.apps.android.ui.home.join;

import android.content.Context;
import android.net.Uri;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.coreapi.JoinEventMutation;
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.data.model.SelfUser;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.ContactRepository;

public final class JoinViewModel extends BaseEventViewModel<JoinViewState> {
    private final Context context;
    private final ContactRepository userRepository;
    private final AccessRepository accessRepository;
    /**
     * Not final: it starts as the plain support URL set in the constructor and is replaced by the
     * profile-enriched URL each time the self-user stream emits.
     */
    private String supportUrl;
    /**
     * The three join messages are resolved once at construction from the context held here.
     */
    private final String alreadyJoinedMessage;
    private final String successMessage;
    private final String invalidCodeMessage;

    public final String getSupportUrl() {
        return this.supportUrl;
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();
        // Mask 31 sets all five bits, so every field of this fresh state takes its declared
        // default.
        BaseEventViewModel.postStateDefault(this, new JoinViewState(false, false, (String) null, (String) null, (String) null, 31, null), null, 2, null);
        // Local function-reference object: invoke casts its argument to SelfUser, and the call
        // reaches onMeFetched on the bound receiver through handleMeFetched.
        final class MeFetchedReference extends FunctionReferenceImpl implements Function1 {
            MeFetchedReference(JoinViewModel viewModel) {
                super(1, viewModel, JoinViewModel.class, "onMeFetched", "onMeFetched(Lcom/dravono/apps/data/model/SelfUser;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                handle((SelfUser) value);
                return Unit.INSTANCE;
            }

            public final void handle(SelfUser p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                JoinViewModel.handleMeFetched((JoinViewModel) receiver, p0);
            }
        }
        final MeFetchedReference onMeFetched = new MeFetchedReference(this);
        final Observable<SelfUser> me = this.accessRepository
                .observeSelfUserOrFetch().subscribeOn(this.getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(me, "accessRepository.getMe()\n                .subscribeOn(schedulerProvider.ioScheduler)");
        // subscribeBy takes error, completion and next callbacks in that order: failures are only
        // logged, completion does nothing, and each emitted user rebuilds the support URL.
        this.trackDisposable(SubscribersKt.subscribeBy(me, ProfileErrorLogger.INSTANCE, () -> Unit.INSTANCE, onMeFetched));
    }

    public final void joinWithCode(final String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // Mask 29 covers bits 0, 2, 3 and 4, so only the second field is given explicitly, as
        // true, and the rest take their defaults.
        BaseEventViewModel.postStateDefault(this, new JoinViewState(false, true, (String) null, (String) null, (String) null, 29, null), null, 2, null);
        final class JoinSuccessReference extends FunctionReferenceImpl implements Function1 {
            JoinSuccessReference(JoinViewModel viewModel) {
                super(1, viewModel, JoinViewModel.class, "onJoinSuccess",
                        "onJoinSuccess(Lcom/dravono/apps/android/coreapi/JoinEventMutation$Data;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                handle((JoinEventMutation.Data) value);
                return Unit.INSTANCE;
            }

            public final void handle(JoinEventMutation.Data p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                JoinViewModel.handleJoinSuccess((JoinViewModel) receiver, p0);
            }
        }
        final JoinSuccessReference onJoinSuccess = new JoinSuccessReference(this);
        final class JoinErrorReference extends FunctionReferenceImpl implements Function1 {
            JoinErrorReference(JoinViewModel viewModel) {
                super(1, viewModel, JoinViewModel.class, "onJoinError", "onJoinError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                handle((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                JoinViewModel.handleJoinError((JoinViewModel) receiver, p0);
            }
        }
        final JoinErrorReference onJoinError = new JoinErrorReference(this);
        final Single join = this.getEventsRepository()
                .joinEventByCode(code).subscribeOn(this.getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(join, "eventsRepository.joinEventByCode(code)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        // For the Single the callbacks are error first, then success, and each ends in a state
        // post.
        this.trackDisposable(SubscribersKt.subscribeBy(join, onJoinError, onJoinSuccess));
    }

    public final void requestMagicLink(final String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // Unlike joinWithCode this copies the current state. Mask 22 covers bits 1, 2 and 4, so
        // the second flag, success message and event id keep their values, the first flag becomes
        // true and the error message is cleared.
        BaseEventViewModel.postStateDefault(this, JoinViewState.copy$default(this.getState(), true, false, (String) null, (String) null, (String) null, 22, null), null, 2, null);
        final class MagicLinkErrorReference extends FunctionReferenceImpl implements Function1 {
            MagicLinkErrorReference(JoinViewModel viewModel) {
                super(1, viewModel, JoinViewModel.class, "onMagicLinkError", "onMagicLinkError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                handle((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                JoinViewModel.handleMagicLinkError((JoinViewModel) receiver, p0);
            }
        }
        final MagicLinkErrorReference onMagicLinkError = new MagicLinkErrorReference(this);

        final Completable request = this.userRepository
                .sendAuthEmail(email).subscribeOn(this.getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(request, "userRepository.requestMagicLink(email)\n                .subscribeOn(schedulerProvider.ioScheduler)");

        // A Completable finishes with no value, so the email is captured from this method's
        // parameter to build the confirmation text.
        this.trackDisposable(SubscribersKt.subscribeBy(request, onMagicLinkError, new Function0() {
            @Override
            public Object invoke() {
                JoinViewModel.handleMagicLinkSent(JoinViewModel.this, email);
                return Unit.INSTANCE;
            }
        }));
    }

    private final void onMagicLinkError(final Throwable error) {
        // The exception handler turns the failure into display text; while it is set, the fragment
        // holds back navigation and the success toast.
        final String errorMessage = this.getExceptionHandler().messageFor(error);
        // Mask 18 covers bits 1 and 4, so the second flag and event id are kept; the first flag
        // drops to false, the success message is cleared and the error is set.
        BaseEventViewModel.postStateDefault(this, JoinViewState.copy$default(this.getState(), false, false, (String) null, errorMessage, (String) null, 18, null), null, 2, null);
    }

    private final void showMagicLinkSent(final String email) {
        // The email fills the confirmation string's format argument.
        final String successMessage = this.context.getString(R.string.magic_link_sent_confirmation, new Object[]{email});
        Intrinsics.checkNotNullExpressionValue(successMessage, "context.getString(R.string.magic_link_sent_confirmation, email)");
        // Same mask 18 as the error path, mirrored: the success message is set and the error is
        // cleared.
        BaseEventViewModel.postStateDefault(this, JoinViewState.copy$default(this.getState(), false, false, successMessage, (String) null, (String) null, 18, null), null, 2, null);
    }

    private final void onJoinError(final Throwable error) {
        final String errorMessage = this.getExceptionHandler().messageFor(error);
        // Mask 17 covers bits 0 and 4, so the first flag and the event id are untouched; the
        // second flag goes false, the success message is cleared and only the error is set.
        BaseEventViewModel.postStateDefault(this, JoinViewState.copy$default(this.getState(), false, false, (String) null, errorMessage, (String) null, 17, null), null, 2, null);
    }

    private final void onJoinSuccess(final JoinEventMutation.Data data) {
        // Example: alreadyInEvent TRUE gives the already-joined message even if an event is
        // present. A null or false flag with no event gives the invalid-code message, and
        // otherwise there is no error. areEqual treats a null flag as not joined.
        final String errorMessage = Intrinsics.areEqual(data.getCore_joinEventWithCode().getAlreadyInEvent(), Boolean.TRUE) ?
                this.alreadyJoinedMessage : (data.getCore_joinEventWithCode().getEvent() == null ? this.invalidCodeMessage : null);
        final JoinEventMutation.Event event = data.getCore_joinEventWithCode().getEvent();
        final String eventId;
        JoinEventMutation.Event.Fragments fragments;
        EventBasicInfo eventBasicInfo;
        // Each link of the event, fragments and basic-info chain may be null; any null leaves the
        // event id null, so no navigation follows.
        if (event != null && (fragments = event.getFragments()) != null
                && (eventBasicInfo = fragments.getEventBasicInfo()) != null) {
            eventId = eventBasicInfo.getId();
        } else {
            eventId = null;
        }
        // Mask 1 keeps only the first flag. The success message is always written, even beside an
        // error, and the fragment's error check decides which one reaches the user.
        BaseEventViewModel.postStateDefault(this, JoinViewState.copy$default(this.getState(), false, false, this.successMessage, errorMessage, eventId, 1, null), null, 2, null);
    }

    private final void onMeFetched(final SelfUser me) {
        final String url = this.context.getString(R.string.url_support);
        Intrinsics.checkNotNullExpressionValue(url, "context.getString(R.string.url_support)");
        final Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        // Uri.Builder encodes each value as it appends it, so names and addresses with spaces or
        // symbols stay valid in the query.
        final String supportUrl = uri.buildUpon()
                .appendQueryParameter("email", me.getPrimaryEmail())
                .appendQueryParameter("firstname", me.getFirstName())
                .appendQueryParameter("lastname", me.getLastName())
                .build().toString();
        Intrinsics.checkNotNullExpressionValue(supportUrl, "context.getString(R.string.url_support).toUri()\n                .buildUpon()\n                .appendQueryParameter(\"email\", me.primaryEmail)\n                .appendQueryParameter(\"firstname\", me.firstName)\n                .appendQueryParameter(\"lastname\", me.lastName)\n                .build()\n                .toString()");
        this.supportUrl = supportUrl;
    }

    public JoinViewModel(Context context, ContactRepository userRepository, AccessRepository accessRepository) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(accessRepository, "accessRepository");
        this.context = context;
        this.userRepository = userRepository;
        this.accessRepository = accessRepository;

        final String alreadyJoinedMessage = context.getString(R.string.join_event_code_already_exist);
        Intrinsics.checkNotNullExpressionValue(alreadyJoinedMessage, "context.getString(R.string.join_event_code_already_exist)");
        this.alreadyJoinedMessage = alreadyJoinedMessage;


        final String successMessage = context.getString(R.string.join_event_code_success);
        Intrinsics.checkNotNullExpressionValue(successMessage, "context.getString(R.string.join_event_code_success)");
        this.successMessage = successMessage;


        final String invalidCodeMessage = context.getString(R.string.join_event_code_is_invalid);
        Intrinsics.checkNotNullExpressionValue(invalidCodeMessage, "context.getString(R.string.join_event_code_is_invalid)");
        this.invalidCodeMessage = invalidCodeMessage;


        // Until onMeFetched runs, the support page opens without profile parameters.
        final String supportUrl = context.getString(R.string.url_support);
        Intrinsics.checkNotNullExpressionValue(supportUrl, "context.getString(R.string.url_support)");
        this.supportUrl = supportUrl;
    }

    /**
     * Static bridges that let the local reference classes and the anonymous completion callback
     * reach the private handlers.
     */
    public static final void handleMeFetched(JoinViewModel this$0, com.dravono.apps.data.model.SelfUser me) {
        this$0.onMeFetched(me);
    }

    public static final void handleMagicLinkError(JoinViewModel this$0, Throwable error) {
        this$0.onMagicLinkError(error);
    }

    public static final void handleMagicLinkSent(JoinViewModel this$0, String email) {
        this$0.showMagicLinkSent(email);
    }

    public static final void handleJoinError(JoinViewModel this$0, Throwable error) {
        this$0.onJoinError(error);
    }

    public static final void handleJoinSuccess(JoinViewModel this$0, JoinEventMutation.Data it) {
        this$0.onJoinSuccess(it);
    }
}
