package com.dravono.apps.feature.chat.chatroom.question;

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

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ui.d;
import net.pelvevik.androidcolocator.ck.o;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.chat.c;
import net.pelvevik.androidcolocator.chat.f;
import net.pelvevik.androidcolocator.chat.h;
import net.pelvevik.androidcolocator.chatroom.z;
import net.pelvevik.androidcolocator.messages.e0;
import net.pelvevik.androidcolocator.messages.q;
import net.pelvevik.androidcolocator.messages.t;
import net.pelvevik.androidcolocator.messages.w;
import net.pelvevik.androidcolocator.questions.e;

/**
 * The list of questions in the chat room.
 */
public final class QuestionsFragment
        extends PagingListFragment<net.pelvevik.androidcolocator.wd.b, net.pelvevik.androidcolocator.wd.m, QuestionsViewModel>
        implements e.a, MessageInputEditText.Callbacks, net.pelvevik.androidcolocator.ee.b.a {
    public static final Companion Companion = new Companion();
    /**
     * Argument key for the channel id, read in onAttach.
     */
    private static final String KEY_CHANNEL_ID = "channel_id";
    public z communicator;
    public c navigator;
    private final net.pelvevik.androidcolocator.wd.h adapter = new net.pelvevik.androidcolocator.wd.h(this);
    private final net.pelvevik.androidcolocator.ck.i mentionsFragment =
            net.pelvevik.androidcolocator.ck.j.a(ChatServiceProvider.INSTANCE);

    private net.pelvevik.androidcolocator.ee.c getMentionsFragment() {
        return (net.pelvevik.androidcolocator.ee.c) mentionsFragment.getValue();
    }

    /**
     * Returns null before the view exists or after it is destroyed; callers dereference the
     * result, so they may only run while the view is present.
     */
    private <T extends View> T findView(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public final z getCommunicator() {
        return communicator;
    }

    public final c getNavigator() {
        return navigator;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails immediately if the fragment was created without a channel id argument.
        String channelId = Objects.requireNonNull(requireArguments().getString(KEY_CHANNEL_ID));

        // The chat is started with this channel before the first load, and the communicator is
        // read as it stands at attach time.
        getViewModel().startChat(channelId, getCommunicator());
        getViewModel().load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(net.pelvevik.androidcolocator.nd.i.l, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        view.setBackgroundColor(c0.E(context, f.f));

        // Turning off change animations stops rows from cross-fading when an item is updated in
        // place.
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        ImageButton sendButton = findView(h.H0);
        MessageInputEditText textMessage = findView(h.Q0);
        Editable text = textMessage.getText();
        // Sets the starting state from text already present, since the updater below only reacts
        // to later changes; null text leaves the button disabled.
        sendButton.setEnabled(!(text == null || kotlin.text.h.q(text)));

        // Enables the send button only while there is non-blank text
        final class SendButtonStateUpdater extends net.pelvevik.androidcolocator.ok.k
                implements net.pelvevik.androidcolocator.nk.l {
            SendButtonStateUpdater() {
                super(1);
            }

            public final void onTextChanged(CharSequence changedText) {
                ImageButton button = QuestionsFragment.this.findView(h.H0);
                button.setEnabled(!kotlin.text.h.q(changedText));
            }

            @Override
            public Object invoke(Object changedText) {
                onTextChanged((CharSequence) changedText);
                return x.a;
            }
        }
        c0.j((TextView) textMessage, 0L, new SendButtonStateUpdater(), 1, null);

        textMessage.setCallbacks(this);
        getMentionsFragment().n2(this);

        sendButton.setOnClickListener(this::onSendClicked);
    }

    private void onSendClicked(View view) {
        MessageInputEditText textMessage = findView(h.Q0);
        o<String, List<net.pelvevik.androidcolocator.vd.l>> messageWithMentions = textMessage.getTextMessage();
        String message = messageWithMentions.a();
        List<net.pelvevik.androidcolocator.vd.l> mentions = messageWithMentions.b();
        net.pelvevik.androidcolocator.xm.a.a("Sending message: " + message + " with mentions: " + mentions);
        getViewModel().sendQuestion(message, mentions);
        // Clears the input as soon as the question is handed to the view model; onRenderState may
        // set the text again from the state.
        textMessage.setText(null);
    }

    @Override
    protected void onColoringChanged(net.pelvevik.androidcolocator.lc.a coloring) {
        super.onColoringChanged(coloring);
        MessageInputEditText textMessage = findView(h.Q0);
        d.b(textMessage, coloring);
        TextView noQuestions = findView(h.N);
        noQuestions.setTextColor(coloring.e());
        DravonoLoader loader = findView(h.h0);
        loader.setColors(coloring);

        // Tint lists need a context for their fallback colors; without one, only the coloring
        // above is applied.
        Context context = getContext();
        if (context == null) {
            return;
        }

        // ColorStateList uses the first matching state set, so the disabled entry must come before
        // the empty set, which matches every state.
        int[][] states = {{-android.R.attr.state_enabled}, new int[0]};

        int[] sendColors = {c0.E(context, f.c), coloring.c()};
        ImageButton sendButton = findView(h.H0);
        sendButton.setImageTintList(new ColorStateList(states, sendColors));

        int[] inputColors = {c0.E(context, f.d), coloring.e()};
        textMessage.setTextColor(new ColorStateList(states, inputColors));
    }

    @Override
    public void onRenderState(net.pelvevik.androidcolocator.wd.m state) {
        super.onRenderState(state);

        View loader = findView(h.h0);
        // Loader and send button are mutually exclusive: the loader shows only while the message
        // is SENDING, and the button is hidden exactly then.
        w loaderMessage = state.j();
        loader.setVisibility(
                (loaderMessage == null ? null : loaderMessage.getStatus()) == q.SENDING ? View.VISIBLE : View.INVISIBLE);

        View sendButton = findView(h.H0);
        w buttonMessage = state.j();
        sendButton.setVisibility(
                (buttonMessage == null ? null : buttonMessage.getStatus()) == q.SENDING ? View.INVISIBLE : View.VISIBLE);

        MessageInputEditText textMessage = findView(h.Q0);
        w inputMessage = state.j();
        // Input is locked while sending so the text cannot change under a pending message.
        textMessage.setEnabled((inputMessage == null ? null : inputMessage.getStatus()) != q.SENDING);

        w sending = state.j();
        // With no message in the state the input text is left untouched.
        if (sending != null) {
            // A SENT message clears the input; any other status puts that message's a() back into
            // the field.
            if (sending.getStatus() == q.SENT) {
                textMessage.setText(null);
            } else {
                textMessage.setText(sending.a());
            }
        }
    }

    @Override
    protected void v2Placeholder() {
    }
}
