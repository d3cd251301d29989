package com.dravono.apps.android.ui.home.join;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.web.web.WebViewActivity;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.c9.d;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.ea.c;
import net.pelvevik.androidcolocator.base.f0;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.eventsections.p;

/**
 * Join screen with two cards: M0 takes an email for a magic link, q0 takes an event code. Results
 * come back through onRenderState.
 */
public final class JoinEventFragment extends BaseFragment<c, JoinViewModel> implements f0 {

    public static final JoinViewModel viewModelOf(JoinEventFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public Toolbar d0() {
        final View view = getView();
        // Null before the view exists or after it is destroyed.
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    @Override
    public JoinViewModel createViewModel() {
        // Scoped to this fragment and built by the injected factory.
        final ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(JoinViewModel.class);
        return (JoinViewModel) viewModel;
    }

    @Override
    public void onRenderState(c state) {
        j.h(state, "state");
        // Each card's loader follows its own flag: the email card follows state.m() and the code
        // card follows state.l().
        View view = getView();
        ((JoinEventCardView) (view == null ? null : view.findViewById(d.M0))).setLoading(state.m());
        view = getView();
        ((JoinEventCardView) (view == null ? null : view.findViewById(d.q0))).setLoading(state.l());
        // Navigation and the message only happen while state.a() is null.
        if (state.j() != null && state.a() == null) {
            this.navigateToEvent(state.j());
        }
        if (state.k() != null && state.a() == null) {
            final Context context = this.getContext();
            if (context != null) {
                c0.h0(context, state.k(), 0, 2, null);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        j.h(context, "context");
        super.onAttach(context);
        // Without this, onCreateOptionsMenu is not called and the support action never appears.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        j.h(menu, "menu");
        j.h(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_join_event, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.h(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_join_event, container, false);
        j.g(view, "inflater.inflate(R.layout.fragment_join_event, container, false)");
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        j.h(item, "item");
        if (item.getItemId() == R.id.actionOpenSupport) {
            this.openSupportPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Follows the card's contract: null accepts the input, and a non-null result is the
        // message shown to the user.
        final class EmailValidator extends k<String> implements l<String, String> {
            EmailValidator() {
                super(1);
            }

            @Override
            public final String invoke(String input) {
                j.h(input, "input");
                String message = JoinEventFragment.this.getString(R.string.email_invalid);
                return net.pelvevik.androidcolocator.bb.l.d(input) ? null : message;
            }
        }
        l<String, String> emailValidator = new EmailValidator();
        View root = getView();
        ((JoinEventCardView) (root == null ? null : root.findViewById(d.M0))).setValidator(emailValidator);

        final class CodeValidator extends k<String> implements l<String, String> {
            CodeValidator() {
                super(1);
            }

            @Override
            public final String invoke(String input) {
                j.h(input, "input");
                String message = JoinEventFragment.this.getString(R.string.join_event_code_is_invalid);
                // Codes shorter than 5 characters are rejected before any request. For example,
                // "ABCD" shows the invalid-code message and "ABCDE" reaches joinWithCode.
                return input.length() >= 5 ? null : message;
            }
        }
        l<String, String> codeValidator = new CodeValidator();
        root = getView();
        ((JoinEventCardView) (root == null ? null : root.findViewById(d.q0))).setValidator(codeValidator);

        // The listeners run only after the card's own validation has passed, so the view model
        // receives input that was already checked.
        final class CodeListener extends k implements l {
            CodeListener() {
                super(1);
            }

            public final void onInput(String it) {
                j.h(it, "it");
                JoinEventFragment.viewModelOf(JoinEventFragment.this).joinWithCode(it);
            }

            @Override
            public Object invoke(Object o) {
                onInput((String) o);
                return x.a;
            }
        }
        l<String, x> codeListener = new CodeListener();
        root = getView();
        ((JoinEventCardView) (root == null ? null : root.findViewById(d.q0))).setOnInputListener(codeListener);

        final class EmailListener extends k implements l {
            EmailListener() {
                super(1);
            }

            public final void onInput(String it) {
                j.h(it, "it");
                JoinEventFragment.viewModelOf(JoinEventFragment.this).requestMagicLink(it);
            }

            @Override
            public Object invoke(Object o) {
                onInput((String) o);
                return x.a;
            }
        }
        l<String, x> emailListener = new EmailListener();
        root = getView();
        ((JoinEventCardView) (root == null ? null : root.findViewById(d.M0))).setOnInputListener(emailListener);
    }

    private final void openSupportPage() {
        final Context context = this.getContext();
        if (context == null) {
            return;
        }
        // Uses the view model's current support URL. Until the profile fetch completes, this is
        // the bare URL without user details.
        this.startActivity(WebViewActivity.Companion.createIntent$default(WebViewActivity.Companion, context, this.getViewModel().getSupportUrl(), null, false, 8, null));
    }

    private final void navigateToEvent(final String eventId) {
        if (eventId == null) {
            return;
        }
        // Opens the event screen in the main navigation graph, passing the event id as its
        // argument.
        net.pelvevik.androidcolocator.e2.a.a(this).b().e(R.navigation.nav_main).d(R.id.eventFragment).c(new p.b().b(eventId).a().n()).a().i();
    }


}
