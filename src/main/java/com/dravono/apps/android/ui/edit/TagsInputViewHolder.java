/*
 * Shows one editable tag field inside a form list and writes every change back to the parent edit
 * adapter. Tags come in through bind, are kept in a flexbox-laid-out TagAdapter, and each add or
 * remove rebuilds a string list that replaces the item at this holder's position. New tags arrive
 * by picking a dropdown suggestion or by pressing the keyboard send action. Suggestions are pulled
 * through getSuggestions from the parent adapter's hint fetcher. The autocomplete manager is
 * attached on every bind and detached on recycle, so the two calls must stay paired.
 */
package com.dravono.apps.android.ui.edit;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.utils.HintSource;
import com.dravono.apps.core.ui.utils.autocomplete.AutocompleteManager;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.tags.TagAdapter;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration;
import net.pelvevik.androidcolocator.forms.model.TagsEdit;

/**
 * The holder is also the autocomplete suggestion source, which is why the manager below receives
 * this in its constructor.
 */
public final class TagsInputViewHolder extends BaseViewHolder<TagsEdit> implements AutocompleteManager.SuggestionSource {

    private final net.pelvevik.androidcolocator.edit.GenericEditAdapter adapter;
    private final TextView title;
    private final RecyclerView tagList;
    private final AutoCompleteTextView searchInput;
    private final View separator;

    private final TagAdapter tagAdapter;
    private final int tagColor;

    private final AutocompleteManager autoComplete;
    private final net.pelvevik.androidcolocator.dropdown.ColoredStringAdapter suggestionAdapter;

    public TagsInputViewHolder(View view, net.pelvevik.androidcolocator.edit.GenericEditAdapter parentAdapter) {
        super(view);
        adapter = parentAdapter;
        title = (TextView) view.findViewById(R.id.c9_d_X1);
        tagList = (RecyclerView) view.findViewById(R.id.c9_d_u1);
        searchInput = (AutoCompleteTextView) view.findViewById(R.id.c9_d_S1);
        separator = view.findViewById(R.id.c9_d_J1);

        tagAdapter = new TagAdapter(com.dravono.apps.android.confex.R.layout.item_tag_removable, false, 2, null);
        tagColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), com.dravono.apps.android.confex.R.color.azure);

        autoComplete = new AutocompleteManager(this, null, 2, null);
        suggestionAdapter = new net.pelvevik.androidcolocator.dropdown.ColoredStringAdapter(ViewExtensionsKt.getItemContext(this), 0, 2, null);

        tagList.setAdapter(tagAdapter);
        tagList.setLayoutManager(new FlexboxLayoutManager(ViewExtensionsKt.getItemContext(this)));
        tagList.addItemDecoration(new SpacingItemDecoration(ViewExtensionsKt.getItemContext(this), 8.0F, 0.0F, 8.0F, 0.0F, 20, null));

        // The suggestion is read back from the same adapter that feeds the dropdown, so position
        // indexes the list last shown; a null entry adds nothing.
        searchInput.setOnItemClickListener((parent, itemView, position, id) -> {
            String suggestion = suggestionAdapter.getItem(position);
            if (suggestion == null) {
                return;
            }
            addTag(suggestion);
        });

        searchInput.setOnEditorActionListener((textView, actionId, event) -> {
            String input = searchInput.getText().toString();
            // Only the send action adds typed text, and only with at least two characters, so "a"
            // is ignored while "ab" becomes a tag; returning false leaves the action unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEND && input.length() > 1) {
                addTag(input);
            }
            return false;
        });

        // Tapping a tag removes it and pushes the shortened list at once, so the form item never
        // keeps a tag that is no longer shown.
        tagAdapter.setOnItemClick((tag, position) -> {
            tagAdapter.removeItemAt(((Number) position).intValue());
            submitTags(getItem());
            return Unit.INSTANCE;
        });
    }

    @Override
    public Observable<List<String>> getSuggestions(String text) {
        // Both the fetcher and the item's hint source are optional; if either is missing, an empty
        // list is emitted instead of failing the autocomplete stream.
        Function2<String, HintSource, Observable<List<String>>> suggestionFetcher = adapter.getHintSuggestions();
        HintSource hintSource = getItem().getHintSource();
        if (suggestionFetcher != null && hintSource != null) {
            return suggestionFetcher.invoke(text, hintSource);
        }
        return Observable.just(kotlin.collections.CollectionsKt.emptyList());
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Paired with attach in bind, so a recycled holder stops serving suggestions for a row it
        // no longer shows.
        autoComplete.detach();
    }

    @Override
    public void bind(TagsEdit item, net.pelvevik.androidcolocator.theme.Coloring coloring) {
        super.bind(item, coloring);
        title.setText(item.getTitle());
        // Opening the keyboard here lets a focused item keep input focus across rebinds.
        if (item.isFocused()) {
            ViewExtensionsKt.showSoftKeyboard(searchInput);
        }
        searchInput.setHint(item.getHint());
        Iterable<String> values = item.getTags();
        List<TextTag> tags;
        // A null tag set clears the chips instead of leaving tags from a previously bound row in
        // this recycled holder.
        if (values == null) {
            tags = kotlin.collections.CollectionsKt.emptyList();
        } else {
            // Capacity is the collection size when values is a Collection, otherwise 10.
            tags = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
            for (String value : values) {
                tags.add(createTag(value));
            }
        }
        net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter.setItems$default(tagAdapter, tags, false, 2, null);
        // The separator is hidden for the first row.
        separator.setVisibility(getBindingAdapterPosition() > 0 ? View.VISIBLE : View.GONE);

        // Attaching on each bind pairs with detach in onRecycled; the adapter is then set on the
        // input so the dropdown shows what the manager loads.
        autoComplete.attach(searchInput, suggestionAdapter);
        searchInput.setAdapter(suggestionAdapter);

        suggestionAdapter.setColoring(coloring);
        net.pelvevik.androidcolocator.ui.ViewColoringKt.colorEditText(searchInput, coloring);
    }

    /**
     * Clearing the input after adding lets the next tag be typed fresh, and submitting keeps the
     * form item in step with the chips.
     */
    private void addTag(String text) {
        TextTag tag = createTag(text);
        tagAdapter.addItem(tag);
        searchInput.setText("");
        submitTags(getItem());
    }

    /**
     * The adapter's current chips, not the bound item's old list, are the source of truth; their
     * values replace the tags in a copy of the item, which is stored at this holder's current
     * position.
     */
    private void submitTags(TagsEdit item) {
        Iterable<TextTag> items = tagAdapter.getItems();
        List<String> tags = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        for (TextTag tag : items) {
            tags.add(tag.getValue());
        }
        adapter.updateItem(TagsEdit.copyWithDefaults(item, null, null, null, tags, false, 23, null), getBindingAdapterPosition());
    }

    /**
     * All tags share the colour read once in the constructor.
     */
    private TextTag createTag(String text) {
        return new TextTag(text, Integer.valueOf(tagColor), false, 4, null);
    }
}
