/*
 * Shows a paged list of a chat room's questions, with an input box for asking new ones. onAttach
 * reads the channel id argument written by Companion.newInstance and starts the view model's chat
 * with the communicator field. onViewCreated wires the input, the mentions list and the send
 * button, and sending hands the text and its mentions to sendQuestion. onRenderState then reflects
 * the status of state.getSending() on the loader, the send button and the input. The mentions list
 * is shown or hidden through onMentionQuery and onMentionCancel, and a participant click inserts a
 * mention into the input.
 */
package com.dravono.apps.feature.chat.chatroom.question;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.core.ui.widget.DravonoLoader;
import com.dravono.apps.feature.chat.chatroom.MessageInputEditText;

import java.util.List;
import java.util.Objects;

import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Pair;
import kotlin.Unit;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.chat.ChatIntents;
import net.pelvevik.androidcolocator.chatroom.ChatRoomRelay;
import net.pelvevik.androidcolocator.messages.AbstractMessage;
import net.pelvevik.androidcolocator.messages.Mention;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.participants2.ParticipantViewHolder;
import net.pelvevik.androidcolocator.participants2.ParticipantsFragment;
import net.pelvevik.androidcolocator.questions.ChatListItem;
import net.pelvevik.androidcolocator.questions.QuestionViewHolder;
import net.pelvevik.androidcolocator.questions.QuestionsAdapter;
import net.pelvevik.androidcolocator.questions.QuestionsViewState;
import net.pelvevik.androidcolocator.theme.Coloring;

/**
 * The list of questions in the chat room.
 */
public final class QuestionsFragment
        extends PagingListFragment<ChatListItem, QuestionsViewState, ChatQuestionViewModel>
        implements QuestionViewHolder.QuestionViewHolderCallbacks, MessageInputEditText.Callbacks, ParticipantViewHolder.ParticipantClickListener {
    public static final Companion Companion = new Companion();
    /**
     * The same key is written by newInstance and read back in onAttach.
     */
    private static final String KEY_CHANNEL_ID = "channel_id";
    /**
     * Read in onAttach, so startChat receives whatever is assigned here before the fragment
     * attaches.
     */
    public ChatRoomRelay communicator;
    public ChatIntents navigator;
    /**
     * Receives this fragment, which implements QuestionViewHolderCallbacks, so question clicks
     * come back to onQuestionClick.
     */
    private final QuestionsAdapter adapter = new QuestionsAdapter(this);
    /**
     * ChatServiceProvider.INSTANCE is the lazy initializer, so the mentions fragment is computed
     * on the first getMentionsFragment() call and reused after that.
     */
    private final kotlin.Lazy mentionsFragment =
            kotlin.LazyKt.lazy(ChatServiceProvider.INSTANCE);

    private ParticipantsFragment getMentionsFragment() {
        return (ParticipantsFragment) mentionsFragment.getValue();
    }

    /**
     * Returns null when the fragment has no view, and callers dereference the result directly, so
     * it is only called while the view exists.
     */
    private <T extends View> T findView(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public final ChatRoomRelay getCommunicator() {
        return communicator;
    }

    public final ChatIntents getNavigator() {
        return navigator;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // requireArguments() throws if no arguments were set, and requireNonNull throws if they
        // lack a channel id, as with a fragment not built through newInstance.
        String channelId = Objects.requireNonNull(requireArguments().getString(KEY_CHANNEL_ID));

        // This runs on every attach, so reattaching the same instance starts the chat again before
        // onAction.
        getViewModel().startChat(channelId, getCommunicator());
        getViewModel().onAction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nd_i_l, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        view.setBackgroundColor(ViewExtensionsKt.getContextColor(context, R.color.chat_f_f));

        // With change animations off, an item updated in place is redrawn directly instead of
        // cross-fading.
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        ImageButton sendButton = findView(R.id.chat_h_H0);
        MessageInputEditText textMessage = findView(R.id.chat_h_Q0);
        Editable text = textMessage.getText();
        // Sets the starting state before any edit, for example disabled for a null text or for "
        // ".
        sendButton.setEnabled(!(text == null || kotlin.text.StringsKt.isBlank(text)));

        // Enables the send button only while there is non-blank text
        final class SendButtonStateUpdater extends kotlin.jvm.internal.Lambda
                implements kotlin.jvm.functions.Function1 {
            SendButtonStateUpdater() {
                super(1);
            }

            /**
             * Looks the button up again on each change instead of holding a reference.
             */
            public final void onTextChanged(CharSequence changedText) {
                ImageButton button = QuestionsFragment.this.findView(R.id.chat_h_H0);
                button.setEnabled(!kotlin.text.StringsKt.isBlank(changedText));
            }

            @Override
            public Object invoke(Object changedText) {
                onTextChanged((CharSequence) changedText);
                return Unit.INSTANCE;
            }
        }
        // After this, every edit re-evaluates the button state that was set once above.
        ViewExtensionsKt.afterTextChanged((TextView) textMessage, 0L, new SendButtonStateUpdater());

        textMessage.setCallbacks(this);
        // This call creates the lazy mentions fragment if it has not been created yet.
        getMentionsFragment().setCallbacks(this);

        sendButton.setOnClickListener(this::onSendClicked);
    }

    private void onSendClicked(View view) {
        MessageInputEditText textMessage = findView(R.id.chat_h_Q0);
        // The pair holds the plain message text first and its mentions second.
        Pair<String, List<Mention>> messageWithMentions = textMessage.getTextMessage();
        String message = messageWithMentions.getFirst();
        List<Mention> mentions = messageWithMentions.getSecond();
        timber.log.Timber.e("Sending message: " + message + " with mentions: " + mentions);
        getViewModel().sendQuestion(message, mentions);
        // Clears the input right away; onRenderState may later refill it from the sending message
        // unless its status is SENT.
        textMessage.setText(null);
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        super.onColoringChanged(coloring);
        MessageInputEditText textMessage = findView(R.id.chat_h_Q0);
        ViewColoringKt.colorEditText(textMessage, coloring);
        TextView noQuestions = findView(R.id.chat_h_N);
        noQuestions.setTextColor(coloring.getTextColor());
        DravonoLoader loader = findView(R.id.chat_h_h0);
        loader.applyColoring(coloring);

        // Context is null once the fragment is detached; the coloring above has still been applied
        // by then.
        Context context = getContext();
        if (context == null) {
            return;
        }

        // The first row matches the disabled state and the empty row matches any state.
        // ColorStateList takes the first match, so if the empty row came first the disabled colors
        // would never apply.
        int[][] states = {{-android.R.attr.state_enabled}, new int[0]};

        // A disabled button is tinted with chat_f_c, and an enabled one with the theme's primary
        // color.
        int[] sendColors = {ViewExtensionsKt.getContextColor(context, R.color.chat_f_c), coloring.getPrimaryColor()};
        ImageButton sendButton = findView(R.id.chat_h_H0);
        sendButton.setImageTintList(new ColorStateList(states, sendColors));

        // The input uses the same two states, with chat_f_d while disabled and the theme text
        // color otherwise.
        int[] inputColors = {ViewExtensionsKt.getContextColor(context, R.color.chat_f_d), coloring.getTextColor()};
        textMessage.setTextColor(new ColorStateList(states, inputColors));
    }

    @Override
    public void onRenderState(QuestionsViewState state) {
        super.onRenderState(state);

        View loader = findView(R.id.chat_h_h0);
        QuestionMessage loaderMessage = state.getSending();
        // A null sending message counts as not SENDING, so the loader stays hidden and the button
        // visible.
        loader.setVisibility(
                (loaderMessage == null ? null : loaderMessage.getStatus()) == MessageStatus.SENDING ? View.VISIBLE : View.INVISIBLE);

        View sendButton = findView(R.id.chat_h_H0);
        QuestionMessage buttonMessage = state.getSending();
        sendButton.setVisibility(
                (buttonMessage == null ? null : buttonMessage.getStatus()) == MessageStatus.SENDING ? View.INVISIBLE : View.VISIBLE);

        MessageInputEditText textMessage = findView(R.id.chat_h_Q0);
        QuestionMessage inputMessage = state.getSending();
        // While a question is SENDING, the input is disabled, the send button is hidden and the
        // loader is shown in its place.
        textMessage.setEnabled((inputMessage == null ? null : inputMessage.getStatus()) != MessageStatus.SENDING);

        QuestionMessage sending = state.getSending();
        // When nothing is being sent, the input keeps whatever the user has typed.
        if (sending != null) {
            // A SENT message clears the input; any other status puts that message's getText() back into
            // the field.
            if (sending.getStatus() == MessageStatus.SENT) {
                textMessage.setText(null);
            } else {
                textMessage.setText(sending.getText());
            }
        }
    }

    protected void v2Placeholder() {
    }

    @Override
    protected BaseRecyclerAdapter<ChatListItem, ?> getAdapter() {
        return adapter;
    }

    @Override
    public ChatQuestionViewModel createViewModel() {
        // The view model is scoped to this fragment through the view model factory, so it outlives
        // configuration changes of the view.
        return ViewModelProviders.of(this, getViewModelFactory()).get(ChatQuestionViewModel.class);
    }

    @Override
    public void onMentionQuery(CharSequence text, CharSequence query, int index) {
        // The list shows only while some participant matches the query.
        View mentionsView = getMentionsFragment().getView();
        // Filtering runs even when the mentions view is null, so the filter follows the query
        // either way.
        boolean matches = getMentionsFragment().filterParticipants(query);
        if (mentionsView != null) {
            mentionsView.setVisibility(matches ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onMentionCancel() {
        // Hides the list without resetting the participant filter.
        View mentionsView = getMentionsFragment().getView();
        if (mentionsView != null) {
            mentionsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onParticipantClick(Profile participant) {
        MessageInputEditText textMessage = findView(R.id.chat_h_Q0);
        // The mention goes into the input, and getTextMessage later returns it in the mentions
        // list.
        textMessage.insertMention(participant);
    }

    @Override
    public void onQuestionClick(QuestionMessage question) {
        // Each click toggles, so a second click on the same question undoes the first.
        getViewModel().toggleVote(question);
    }

    @Override
    public void onAnswerClick(AbstractMessage answer) {
    }

    @Override
    public void onMentionClicked(Mention mention) {
    }

    public static final class Companion {
        /** A Q&A page for the channel. */
        public final QuestionsFragment newInstance(String channelId) {
            // Sets the only argument onAttach requires, the channel id under KEY_CHANNEL_ID.
            QuestionsFragment fragment = new QuestionsFragment();
            Bundle args = new Bundle();
            args.putString(KEY_CHANNEL_ID, channelId);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
