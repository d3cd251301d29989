/*
 * Lists the contacts that carry one tag, taken from the navigation arguments, in a vertical
 * RecyclerView. onAttach gives the tag to TagContactsPresenter and starts the load, and each
 * SimplePagingViewState rendered replaces the adapter's items. The adapter reports taps through
 * PeopleListAdapter.Callbacks. Selecting a person in the list opens PeopleCarouselActivity with
 * the list and the tapped position, while the person-click and people-type callbacks use the
 * interface defaults.
 */
package com.dravono.apps.android.ui.contacts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.feature.people.PeopleCarouselActivity;

import java.util.List;

import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.contacts2.TagContactsFragmentArgs;
import net.pelvevik.androidcolocator.contacts2.TagContactsPresenter;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.people.PeopleListAdapter;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class TagContactsFragment extends BaseFragment<SimplePagingViewState<Person>, TagContactsPresenter>
        implements ToolbarHost, PeopleListAdapter.Callbacks {
    /**
     * The adapter is created with the fragment rather than with its view, so a recreated view is
     * given this same adapter and its items.
     */
    private final PeopleListAdapter adapter = new PeopleListAdapter(this);

    @Override
    public void onPersonSelectedInList(Person person, List<? extends Person> people, int position) {
        PeopleCarouselActivity.IntentFactory companion = PeopleCarouselActivity.intentFactory;
        Context context = requireContext();
        // 8 marks the fourth argument as defaulted
        startActivity(PeopleCarouselActivity.IntentFactory.intentForUsersDefault(companion, context, people, position, null, 8, null));
    }

    @Override
    public Toolbar getToolbar() {
        View view = getView();
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    @Override
    public void onPeopleTypeClick(PeopleType type) {
        // This delegates to the interface's default implementation; the screen adds no handling of
        // its own for people-type taps.
        PeopleListAdapter.Callbacks.DefaultImpls.onPeopleTypeClick(this, type);
    }

    @Override
    public TagContactsPresenter createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(TagContactsPresenter.class);
        return (TagContactsPresenter) viewModel;
    }

    @Override
    public void onPersonClick(Person person) {
        // Person clicks also fall back to the interface default; list selections are handled in
        // onPersonSelectedInList.
        PeopleListAdapter.Callbacks.DefaultImpls.onPersonClick(this, person);
    }

    @Override
    public void onRenderState(SimplePagingViewState<Person> state) {
        // Each render replaces the adapter's items with the state's list, leaving setItems' second
        // option at its default.
        BaseRecyclerAdapter.setItems$default(adapter, state.getItems(), false, 2, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        TagContactsPresenter viewModel = getViewModel();
        // requireArguments throws if the fragment was created without arguments, so the tag
        // argument must be supplied through navigation.
        String tag = TagContactsFragmentArgs.fromBundle(requireArguments()).getTag();
        viewModel.setTag(tag);
        // setTag runs first so that the load starts with the tag already set on the presenter.
        getViewModel().loadContacts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tag_contacts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View view1 = getView();
        ((RecyclerView) (view1 == null ? null : view1.findViewById(R.id.recyclerView)))
                .setAdapter(adapter);
        View view2 = getView();
        ((RecyclerView) (view2 != null ? view2.findViewById(R.id.recyclerView) : null))
                .setLayoutManager(new LinearLayoutManager(view.getContext()));
    }
}
