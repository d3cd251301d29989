/*
 * Keeps the pager's pages as a list of page constants that starts with the chat page alone. bind
 * switches to four pages and bumps a generation counter, and clear goes back to the chat page.
 * getItemId folds the generation into the ids of the non-chat pages, and containsItem checks it,
 * so after a rebind FragmentStateAdapter drops the old details, polls and questions fragments and
 * builds new ones for the new ids. The chat page keeps id 2 for every generation, so its fragment
 * stays. Page titles need the Callbacks to be a Fragment.
 */
package net.pelvevik.androidcolocator.chatroom;

import com.dravono.apps.android.confex.R;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.detail.live.ChatDetailsFragment;
import com.dravono.apps.feature.chat.chatroom.question.QuestionsFragment;
import com.dravono.apps.feature.chat.form.FormsFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The pages of a chat room. A room linked to a session shows its details, polls, chat and
 * questions, the chat third; any other room shows the chat alone.
 */
public final class ChatRoomAdapter extends FragmentStateAdapter {
    private static final int PAGE_DETAILS = 0;
    private static final int PAGE_POLLS = 1;
    private static final int PAGE_CHAT = 2;
    private static final int PAGE_QUESTIONS = 3;

    private final Fragment host;
    private final Callbacks callbacks;
    private final List<Integer> pages = new ArrayList<>();
    private String channelId;
    private String planningId;
    private long generation;

    public ChatRoomAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Callbacks callbacks) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        // Titles are read through this host, so a non-Fragment callbacks gives null titles.
        this.host = callbacks instanceof Fragment ? (Fragment) callbacks : null;
        this.callbacks = callbacks;
        this.pages.add(PAGE_CHAT);
    }

    /** Shows all four pages of a room linked to the planning. */
    public final void bind(String channelId, String planningId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(planningId, "planningId");
        // Rebinding the same channel and planning changes nothing and keeps the existing
        // fragments.
        if (Intrinsics.areEqual(this.channelId, channelId) && Intrinsics.areEqual(this.planningId, planningId)) {
            return;
        }
        this.channelId = channelId;
        this.planningId = planningId;
        // A new generation gives the three non-chat pages ids the pager has not seen, so their
        // fragments are made again with the new ids.
        this.generation++;
        this.pages.clear();
        this.pages.add(PAGE_DETAILS);
        this.pages.add(PAGE_POLLS);
        this.pages.add(PAGE_CHAT);
        this.pages.add(PAGE_QUESTIONS);
        notifyDataSetChanged();
    }

    /** Back to the chat page alone. */
    public final void clear() {
        // Already showing the chat page alone, so there is nothing to change.
        if (this.pages.size() == 1) {
            return;
        }
        this.channelId = null;
        this.planningId = null;
        this.pages.clear();
        this.pages.add(PAGE_CHAT);
        notifyDataSetChanged();
    }

    /** The polls page's position, or -1 in a room that has none. */
    public final int getPollsPosition() {
        // indexOf compares the boxed constant, giving 1 with four pages and -1 with the chat page
        // alone.
        return this.pages.indexOf(PAGE_POLLS);
    }

    public final CharSequence getPageTitle(int position) {
        int title;
        switch (this.pages.get(position)) {
            case PAGE_DETAILS:
                title = R.string.chat_tab_details;
                break;
            case PAGE_POLLS:
                title = R.string.chat_tab_polls;
                break;
            case PAGE_QUESTIONS:
                title = R.string.chat_tab_questions;
                break;
            default:
                title = R.string.chat_tab_chat;
                break;
        }
        // With no host Fragment there is no string lookup, so the title is null.
        return this.host == null ? null : this.host.getString(title);
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public long getItemId(int position) {
        int page = this.pages.get(position);
        // For example, in generation 1 the polls page has id (1 << 2) | 1 = 5 and in generation 2
        // it has 9. The low two bits hold the page and are never 2 for a non-chat page, so no id
        // clashes with the chat page's id of 2.
        return page == PAGE_CHAT ? page : (this.generation << 2) | page;
    }

    @Override
    public boolean containsItem(long itemId) {
        // The low two bits give the page and the rest give the generation: id 5 is polls of
        // generation 1, so once generation is 2 it is no longer contained and its fragment is
        // dropped.
        return this.pages.contains((int) (itemId & 3)) && (itemId == PAGE_CHAT || (itemId >> 2) == this.generation);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (this.pages.get(position)) {
            case PAGE_DETAILS: {
                ChatDetailsFragment fragment = new ChatDetailsFragment();
                Bundle args = new Bundle();
                // The details page reads its channel from the "channelId" argument.
                args.putString("channelId", this.channelId);
                fragment.setArguments(args);
                return fragment;
            }
            case PAGE_POLLS:
                return FormsFragment.Companion.newInstance(this.planningId);
            case PAGE_QUESTIONS:
                return QuestionsFragment.Companion.newInstance(this.channelId);
            default:
                return this.callbacks.createContentFragment();
        }
    }

    /**
     * What the pages ask of the screen that holds them.
     */
    public interface Callbacks {
        /**
         * Supplies the chat page, which is also the page shown when there is no planning.
         */
        ChannelFragment createContentFragment();

        void setTitle(String title);

        Toolbar getToolbar();

        void onRetry();

        void setOverlayVisible(boolean overlayVisible);

        void showChatTab();

        void showPollsTab();

        void closeScreen();
    }
}
