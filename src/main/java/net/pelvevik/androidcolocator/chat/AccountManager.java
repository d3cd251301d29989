/*
 * Keeps the current chat Profile in a BehaviorRelay, seeded from the signed-in user and kept in
 * line with changes to that user. The constructor first resolves an account from the access
 * repository, then subscribes to the self-user stream. saveAccount is used by resolution, refresh
 * and user switches. It points the chat repository at the profile's id before publishing the
 * profile.
 */
package net.pelvevik.androidcolocator.chat;

import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.data.model.SelfUser;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import com.jakewharton.rxrelay3.BehaviorRelay;
import kotlin.Unit;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.UserParticipant;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import net.pelvevik.androidcolocator.ui.PersonMappers;

public final class AccountManager {
    private final AccessRepository accessRepository;
    private final ChatRepository chatsRepository;
    private final BehaviorRelay<Profile> accountSubject;
    // The signed-in user the held account belongs to (their own or one they act as).
    private String selfUserId;
    public AccountManager(AccessRepository accessRepository, ChatRepository chatsRepository) {
        this.accessRepository = accessRepository;
        Intrinsics.checkNotNullParameter(accessRepository, "accessRepository");
        Intrinsics.checkNotNullParameter(chatsRepository, "chatsRepository");
        this.chatsRepository = chatsRepository;
        BehaviorRelay<Profile> subject = BehaviorRelay.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        this.accountSubject = subject;
        // Runs before the subscription, so a user signed in now is saved with setAsUserId, and
        // selfUserId is set before the first stream update is compared.
        this.resolveAccount();

        accessRepository.observeSelfUser().subscribe(selfUser -> {
            Intrinsics.checkNotNullParameter(selfUser, "p0");
            this.onSelfUserChanged(selfUser);
        });
        RxExtensionsKt.getAsObservable(this.accountSubject);

    }

    public final Profile getAccount() {
        return this.resolveAccount();
    }

    private final Profile resolveAccount() {
        UserParticipant profile;
        // Returns the held profile when there is one. Otherwise it builds one from the current
        // self user and saves it, or returns null and saves nothing when no one is signed in.
        Profile current = this.accountSubject.getValue();
        if(current != null) {
            return current;
        }

        SelfUser selfUser = this.accessRepository.getSelfUser();
        if(selfUser == null) {
            profile = null;
        }
        else {
            this.selfUserId = selfUser.getUserId();
            profile = new UserParticipant(PersonMappers.toSelfPerson(selfUser));
        }

        if(profile != null) {
            this.saveAccount(profile);
        }

        return profile;
    }

    public final void refreshAccount() {
        // Rebuilds and republishes the profile even when one is held, and does nothing when there
        // is no self user; selfUserId is left as it was.
        SelfUser selfUser = this.accessRepository.getSelfUser();
        if(selfUser == null) {
            return;
        }

        this.saveAccount(new UserParticipant(PersonMappers.toSelfPerson(selfUser)));
    }

    public final void saveAccount(Profile account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // The chat repository gets the id before subscribers see the new profile.
        this.chatsRepository.setAsUserId(account.getId());
        this.accountSubject.accept(account);
    }

    /**
     * Updates from the self-user stream are pushed only when the x0 check on the subject is false.
     * They bypass saveAccount, so setAsUserId is not called for them. Another user's sign-in
     * replaces the held account (the last user's, or one they acted as) through saveAccount.
     */
    private final void onSelfUserChanged(SelfUser selfUser) {
        if(!this.accountSubject.hasValue()) {
            this.accountSubject.accept(new UserParticipant(PersonMappers.toSelfPerson(selfUser)));
        } else if(this.selfUserId != null && !this.selfUserId.equals(selfUser.getUserId())) {
            this.saveAccount(new UserParticipant(PersonMappers.toSelfPerson(selfUser)));
        }
        // Set last so the check above compares against the previous user. Holding A with
        // selfUserId "A", an update for A pushes nothing.
        this.selfUserId = selfUser.getUserId();
    }
}
