/*
 * Provider that returns a new ExhibitorMembersList on every get(). The factory is one shared
 * instance, created lazily by the holder class when getInstance is first called.
 */
package net.pelvevik.androidcolocator.exhibitors;

import javax.inject.Provider;

public final class ExhibitorMembersListFactory implements Provider<ExhibitorMembersList> {
    public static ExhibitorMembersListFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static ExhibitorMembersList provide() {
        return new ExhibitorMembersList();
    }

    @Override
    public ExhibitorMembersList get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final ExhibitorMembersListFactory instance = new ExhibitorMembersListFactory();
    }
}
