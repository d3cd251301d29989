/*
 * Keeps the edited tags in tagAdapter and forwards user actions to SearchCriteriaViewModel:
 * loadCriteria when the view is created, searchSuggestions as the input changes, and saveCriteria
 * on Save. onRenderState draws each posted SearchCriteriaViewState. It replaces the local tags
 * only when a new criteria list arrives, so edits survive states that carry only suggestions. A
 * state marked saved ends the screen by navigating up.
 */
package com.dravono.apps.feature.people.list.criteria;

import com.dravono.apps.android.confex.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.tags.TagAdapter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Matchmaking criteria: the tags I am looking for in other attendees. Typing suggests tags, picking
 * or confirming one adds it, tapping a tag removes it, and Save stores the list.
 */
public final class SearchCriteriaFragment extends BaseFragment<SearchCriteriaViewState, SearchCriteriaViewModel>
        implements ToolbarHost {
    /**
     * This adapter is the working copy of the criteria; Save reads it directly rather than the
     * view state.
     */
    private final TagAdapter tagAdapter = new TagAdapter(R.layout.item_text_tag, true);
    private AutoCompleteTextView criteriaInput;
    private ProgressBar progress;
    private ArrayAdapter<String> suggestionsAdapter;
    /**
     * The list whose contents the tags were last built from. It is compared by reference, and it
     * stays null until the first state that is not loading, so that state always fills the tags.
     */
    private List<String> shownCriteria;

    @Override
    public SearchCriteriaViewModel createViewModel() {
        return new ViewModelProvider(this, getViewModelFactory()).get(SearchCriteriaViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's Save item would not be added to the toolbar menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_criteria, container, false);
    }

    /** The screen's own toolbar: the host (ToolbarLessNavActivity) makes it the action bar that shows Save. */
    @Override
    public Toolbar getToolbar() {
        // Returns null before the view is created or after it is destroyed.
        return getView() == null ? null : getView().findViewById(R.id.toolbar);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_language, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.actionSave) {
            return super.onOptionsItemSelected(item);
        }
        // The list is taken at the moment Save is tapped, so text still sitting in the input and
        // not yet added as a tag is not saved.
        List<String> criteria = new ArrayList<>();
        for (TextTag tag : tagAdapter.getItems()) {
            criteria.add(tag.getValue());
        }
        getViewModel().saveCriteria(criteria);
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        criteriaInput = view.findViewById(R.id.criteriaInput);
        progress = view.findViewById(R.id.progress);
        RecyclerView criteriaList = view.findViewById(R.id.criteriaList);
        criteriaList.setLayoutManager(new FlexboxLayoutManager(view.getContext()));
        criteriaList.setAdapter(tagAdapter);
        // A tap removes the tag at once, with no confirmation.
        tagAdapter.setOnItemClick((tag, position) -> {
            tagAdapter.removeItem(tag);
            return Unit.INSTANCE;
        });
        // Starts empty and is refilled by onRenderState each time suggestions arrive.
        suggestionsAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        criteriaInput.setAdapter(suggestionsAdapter);
        criteriaInput.setOnItemClickListener((parent, itemView, position, id) -> addCriterion(suggestionsAdapter.getItem(position)));
        // The return value of addCriterion tells the framework whether the editor action was
        // consumed. Rejected text, such as text that is too short or already present, stays in the
        // input.
        criteriaInput.setOnEditorActionListener((textView, actionId, event) -> addCriterion(criteriaInput.getText().toString()));
        ViewExtensionsKt.afterTextChanged(criteriaInput, 500L, text -> {
            getViewModel().searchSuggestions(text.toString());
            return Unit.INSTANCE;
        });
        // This runs on every view creation, so returning to the screen reloads the criteria from
        // the repository and replaces the tags.
        getViewModel().loadCriteria();
    }

    /** Like the other tag inputs, a tag needs at least 3 characters and may not be there twice. */
    private boolean addCriterion(String text) {
        // The text is trimmed first, so "  ab " becomes "ab", which is 2 characters long, fails
        // the length check, and returns false.
        TextTag tag = new TextTag(text.trim(), null, true);
        if (tag.getValue().length() > 2 && !tagAdapter.containsItem(tag)) {
            tagAdapter.addItem(tag);
            criteriaInput.setText("");
            return true;
        }
        return false;
    }

    @Override
    public void onRenderState(SearchCriteriaViewState state) {
        progress.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);
        // Returning here skips the tag and suggestion updates, because the screen is being left.
        if (state.isSaved()) {
            NavHostFragment.findNavController(this).navigateUp();
            return;
        }
        // Only criteria the state brings anew replace the tags: a state of suggestions carries the same list
        // and would drop the tags picked since.
        if (!state.isLoading() && state.getCriteria() != shownCriteria) {
            shownCriteria = state.getCriteria();
            List<TextTag> tags = new ArrayList<>();
            for (String criterion : state.getCriteria()) {
                tags.add(new TextTag(criterion, null, true));
            }
            tagAdapter.setItems(tags);
        }
        // The suggestions are replaced wholesale on every state, even when they are unchanged.
        suggestionsAdapter.clear();
        suggestionsAdapter.addAll(state.getSuggestions());
        // The input filtered the adapter as the text changed, before these suggestions came: filter them again.
        suggestionsAdapter.getFilter().filter(criteriaInput.getText(), criteriaInput);
        // Every state the view model posts without an error carries a null message, so the message
        // is shown only for a state produced by a failure.
        if (state.getErrorMessage() != null) {
            showErrorMessage(state.getErrorMessage());
        }
    }
}
