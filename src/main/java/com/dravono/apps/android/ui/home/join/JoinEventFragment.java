/*
 * Screen that wires two JoinEventCardView instances to the view model and renders its state.
 * onViewCreated gives the email card an email-format validator with requestMagicLink as its
 * listener. It gives the code card a minimum-length validator with joinWithCode as its listener.
 * The cards call a listener only after its validator passes. onRenderState maps the two loading
 * flags onto the cards, deep-links to the event when an id arrives and toasts the success message,
 * both only while no error message is set.
 */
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

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.eventsections.EventFragmentArgs;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.StringUtils;

/**
 * Join screen with two cards: R.id.c9_d_M0 takes an email for a magic link, R.id.c9_d_q0 takes an event code. Results
 * come back through onRenderState.
 */
public final class JoinEventFragment extends BaseFragment<JoinViewState, JoinViewModel> implements ToolbarHost {

    /**
     * Static bridge the local listener classes in onViewCreated use to reach the fragment's view
     * model.
     */
    public static final JoinViewModel viewModelOf(JoinEventFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public Toolbar getToolbar() {
        final View view = getView();
        // Returns null before onCreateView or after the view is destroyed, so a caller can get no
        // toolbar.
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    @Override
    public JoinViewModel createViewModel() {
        // The provider is scoped to this fragment and uses the base class's factory, so the same
        // JoinViewModel instance survives configuration changes.
        final ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(JoinViewModel.class);
        return (JoinViewModel) viewModel;
    }

    @Override
    public void onRenderState(JoinViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Each card's loader follows its own flag: the email card follows state.isMagicLinkLoading() and the code
        // card follows state.isJoinLoading().
        View view = getView();
        ((JoinEventCardView) (view == null ? null : view.findViewById(R.id.c9_d_M0))).setLoading(state.isMagicLinkLoading());
        view = getView();
        ((JoinEventCardView) (view == null ? null : view.findViewById(R.id.c9_d_q0))).setLoading(state.isJoinLoading());
        // Navigation and the message only happen while the error message is null.
        if (state.getEventId() != null && state.getErrorMessage() == null) {
            this.navigateToEvent(state.getEventId());
        }
        // onJoinSuccess always fills the success message, so this error check is what suppresses
        // the success toast when a code is rejected; with no attached context the toast is
        // skipped.
        if (state.getSuccessMessage() != null && state.getErrorMessage() == null) {
            final Context context = this.getContext();
            if (context != null) {
                ViewExtensionsKt.showToastText(context, state.getSuccessMessage(), android.widget.Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Without this flag the host would not call onCreateOptionsMenu, and the support action
        // would never appear.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_join_event, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_join_event, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_join_event, container, false)");
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the support action is consumed here; every other item goes to the superclass.
        if (item.getItemId() == R.id.actionOpenSupport) {
            this.openSupportPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final class EmailValidator extends Lambda<String> implements Function1<String, String> {
            EmailValidator() {
                super(1);
            }

            @Override
            public final String invoke(String input) {
                Intrinsics.checkNotNullParameter(input, "input");
                String message = JoinEventFragment.this.getString(R.string.email_invalid);
                // The message is resolved even for valid input; the validator returns null when
                // StringUtils accepts the address and the invalid-email text otherwise.
                return StringUtils.isValidEmail(input) ? null : message;
            }
        }
        Function1<String, String> emailValidator = new EmailValidator();
        View root = getView();
        ((JoinEventCardView) (root == null ? null : root.findViewById(R.id.c9_d_M0))).setValidator(emailValidator);

        final class CodeValidator extends Lambda<String> implements Function1<String, String> {
            CodeValidator() {
                super(1);
            }

            @Override
            public final String invoke(String input) {
                Intrinsics.checkNotNullParameter(input, "input");
                String message = JoinEventFragment.this.getString(R.string.join_event_code_is_invalid);
                // Length is the only check: "abcd" has 4 characters and gets the invalid-code
                // message, while "abcde" has 5 and passes.
                return input.length() >= 5 ? null : message;
            }
        }
        Function1<String, String> codeValidator = new CodeValidator();
        root = getView();
        ((JoinEventCardView) (root == null ? null : root.findViewById(R.id.c9_d_q0))).setValidator(codeValidator);

        // Raw Function1 whose invoke casts its argument to String, forwards the already validated
        // code to joinWithCode and returns Unit.
        final class CodeListener extends Lambda implements Function1 {
            CodeListener() {
                super(1);
            }

            public final void onInput(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                JoinEventFragment.viewModelOf(JoinEventFragment.this).joinWithCode(it);
            }

            @Override
            public Object invoke(Object o) {
                onInput((String) o);
                return Unit.INSTANCE;
            }
        }
        Function1<String, Unit> codeListener = new CodeListener();
        root = getView();
        ((JoinEventCardView) (root == null ? null : root.findViewById(R.id.c9_d_q0))).setOnInputListener(codeListener);

        // Same shape as CodeListener, but it forwards the validated email to requestMagicLink.
        final class EmailListener extends Lambda implements Function1 {
            EmailListener() {
                super(1);
            }

            public final void onInput(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                JoinEventFragment.viewModelOf(JoinEventFragment.this).requestMagicLink(it);
            }

            @Override
            public Object invoke(Object o) {
                onInput((String) o);
                return Unit.INSTANCE;
            }
        }
        Function1<String, Unit> emailListener = new EmailListener();
        root = getView();
        ((JoinEventCardView) (root == null ? null : root.findViewById(R.id.c9_d_M0))).setOnInputListener(emailListener);
    }

    private final void openSupportPage() {
        final Context context = this.getContext();
        // With no context the fragment is detached, so there is nothing to start the activity from
        // and the click is ignored.
        if (context == null) {
            return;
        }
        // The URL is whatever the view model holds at click time: the plain support URL until the
        // profile arrives, then the one carrying profile query parameters.
        this.startActivity(WebViewActivity.Companion.createIntent$default(WebViewActivity.Companion, context, this.getViewModel().getSupportUrl(), null, false, 8, null));
    }

    private final void navigateToEvent(final String eventId) {
        if (eventId == null) {
            return;
        }
        // Builds a deep link into the nav_main graph with eventFragment as its destination and the
        // id packed as its argument bundle. It then starts that link as a fresh task stack rather
        // than making a normal navigate call.
        NavHostFragment.findNavController(this).createDeepLink().setGraph(R.navigation.nav_main).setDestination(R.id.eventFragment).setArguments(new EventFragmentArgs.Builder().setEventId(eventId).build().toBundle()).createTaskStackBuilder().startActivities();
    }


}
