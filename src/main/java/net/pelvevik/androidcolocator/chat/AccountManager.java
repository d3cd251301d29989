package net.pelvevik.androidcolocator.chat;

import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.data.model.SelfUser;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.c7.b;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.kj.c;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.UserParticipant;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.i;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import net.pelvevik.androidcolocator.ui.PersonMappers;

/**
 * Holds the signed-in user's chat profile in accountSubject. Every profile saved through
 * saveAccount is also pushed to the chat repository as its user id.
 */
public final class AccountManager {
    private final AccessRepository accessRepository;
    private final ChatRepository chatsRepository;
    private final b<Profile> accountSubject;
    public AccountManager(AccessRepository accessRepository, ChatRepository chatsRepository) {
        this.accessRepository = accessRepository;
        j.h(accessRepository, "accessRepository");
        j.h(chatsRepository, "chatsRepository");
        this.chatsRepository = chatsRepository;
        // The subject must exist before resolveAccount runs, because that call both reads and
        // writes it.
        b<Profile> subject = b.u0();
        j.g(subject, "create()");
        this.accountSubject = subject;
        // Seeds the subject from the repository's current self user, if there is one, before
        // self-user updates are subscribed to.
        this.resolveAccount();

        // Bound reference to onSelfUserChanged, used as the self-user subscriber
        final class SelfUserChangedReference extends i implements l {
            SelfUserChangedReference(AccountManager manager) {
                super(1, manager, AccountManager.class, "onSelfUserChanged", "onSelfUserChanged(Lcom/dravono/apps/data/model/SelfUser;)V", 0);
            }

            @Override
            public Object invoke(Object p1) {
                this.invokeTyped(((SelfUser)p1));
                return x.a;
            }

            public final void invokeTyped(SelfUser p1) {
                j.h(p1, "p0");
                ((AccountManager)this.receiver).onSelfUserChanged(p1);
            }
        }
        c.l(accessRepository.observeSelfUser(), null, null, new SelfUserChangedReference(this), 3, null);
        RxExtensionsKt.toObservable(this.accountSubject);

    }

    /**
     * Returns null when nothing is held yet and the repository has no self user.
     */
    public final Profile getAccount() {
        return this.resolveAccount();
    }

    private final Profile resolveAccount() {
        UserParticipant profile;
        Profile current = this.accountSubject.w0();
        // A profile already held takes precedence. The repository is consulted only when none is
        // held.
        if(current != null) {
            return current;
        }

        SelfUser selfUser = this.accessRepository.getSelfUser();
        if(selfUser == null) {
            profile = null;
        }
        else {
            profile = new UserParticipant(PersonMappers.toSelfPerson(selfUser));
        }

        if(profile != null) {
            this.saveAccount(profile);
        }

        return profile;
    }

    /**
     * Unlike resolveAccount, this replaces any held profile whenever a self user exists. With no
     * self user it does nothing.
     */
    public final void refreshAccount() {
        SelfUser selfUser = this.accessRepository.getSelfUser();
        if(selfUser == null) {
            return;
        }

        this.saveAccount(new UserParticipant(PersonMappers.toSelfPerson(selfUser)));
    }

    public final void saveAccount(Profile account) {
        j.h(account, "account");
        // The repository user id is set before the profile is emitted, so subscribers see a
        // matching id.
        this.chatsRepository.setAsUserId(account.getId());
        this.accountSubject.d(account);
    }

    /**
     * Updates from the self-user stream are pushed only when the x0 check on the subject is false.
     * They bypass saveAccount, so setAsUserId is not called for them.
     */
    private final void onSelfUserChanged(SelfUser selfUser) {
        if(!this.accountSubject.x0()) {
            this.accountSubject.d(new UserParticipant(PersonMappers.toSelfPerson(selfUser)));
        }
    }
}
