/*
 * Shows the paged list of the user's connections for one event. newInstance stores the event id
 * under "event_id". onAttach reads it back and passes it to MyConnectionsViewModel, which then
 * loads pages that PeopleListAdapter displays. Picking a person starts an activity built by the
 * injected IntentFactory from the whole list, the chosen position and the event id. The navigator
 * field must be injected before any selection, or getNavigator throws.
 */
package net.pelvevik.androidcolocator.myconnections;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import androidx.core.os.BundleKt;
import net.pelvevik.androidcolocator.forms.model.Person;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.myvisits.IntentFactory;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.people.PeopleListAdapter;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.people.PersonListItem;
import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class MyConnectionsFragment extends PagingListFragment<PersonListItem, SimplePagingViewState<PersonListItem>, MyConnectionsViewModel> implements PeopleListAdapter.Callbacks {

    public static final Companion Companion = new Companion(null);

    /**
     * Assigned from outside by MyConnectionsFragmentInjector, which is why this field is public.
     */
    public IntentFactory navigator;
    private final PeopleListAdapter adapter = new PeopleListAdapter(this);
    /**
     * These three values feed the no-results getters: itemLayoutId is returned for the animation,
     * errorLayoutId for the message and emptyLayoutId for the title.
     */
    private final int itemLayoutId = R.string.item_layout;
    private final int emptyLayoutId = R.string.empty_layout;
    private final int errorLayoutId = R.string.error_layout;


    @Override
    public int getNoResultsAnimRes() {
        return itemLayoutId;
    }

    @Override
    public int getNoResultsMessageRes() {
        return errorLayoutId;
    }

    @Override
    public int getNoResultsTitleRes() {
        return emptyLayoutId;
    }

    @Override
    public void onPersonSelectedInList(Person person, List<? extends Person> people, int position) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(people, "people");
        IntentFactory navigator = getNavigator();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        startActivity(navigator.createForList(context, people, position, getViewModel().getEventId()));
    }

    @Override
    public MyConnectionsViewModel createViewModel() {
        // The provider is scoped to this fragment, so the same view model instance is returned for
        // as long as the fragment's ViewModelStore lives.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(MyConnectionsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[MyConnectionsViewModel::class.java]");
        return (MyConnectionsViewModel) viewModel;
    }

    @Override
    protected PeopleListAdapter getAdapter() {
        return this.adapter;
    }

    public final IntentFactory getNavigator() {
        // Throws an uninitialized-property exception if injection has not yet assigned the
        // navigator.
        IntentFactory intentFactory = this.navigator;
        if (intentFactory != null) {
            return intentFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This requires arguments holding a non-null "event_id", which newInstance provides. A
        // fragment created any other way fails here: requireArguments throws when no arguments are
        // set, and checkNotNull throws when the key is missing.
        super.onAttach(context);
        MyConnectionsViewModel viewModel = getViewModel();
        Bundle arguments = requireArguments();
        String eventId = arguments.getString("event_id");
        Intrinsics.checkNotNull(eventId);
        Intrinsics.checkNotNullExpressionValue(eventId, "requireArguments().getString(KEY_EVENT_ID)!!");
        viewModel.loadForEvent(eventId);
    }

    @Override
    public void onPeopleTypeClick(PeopleType peopleType) {
        // Defers to the default behaviour that the Callbacks interface supplies.
        PeopleListAdapter.Callbacks.DefaultImpls.onPeopleTypeClick(this, peopleType);
    }

    @Override
    public void onPersonClick(Person person) {
        PeopleListAdapter.Callbacks.DefaultImpls.onPersonClick(this, person);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // The screen background colour is applied every time the view is created.
        view.setBackgroundColor(ViewExtensionsKt.getContextColor(context, R.color.screen_background));
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final MyConnectionsFragment newInstance(final String eventId) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            final MyConnectionsFragment myConnectionsFragment = new MyConnectionsFragment();
            // The "event_id" key must match the key that onAttach reads.
            myConnectionsFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("event_id", eventId)));
            return myConnectionsFragment;
        }
    }
}
