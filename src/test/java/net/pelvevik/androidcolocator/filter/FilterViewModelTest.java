/*
 * Tests the filter sheet view model through a FilterCommunicator. Filters pushed into the
 * communicator's relay become choice or tree filters in the state, and each update is published
 * back as a list of Core_EventFilterInInput. The @Before step attaches the communicator and
 * records every published input list in sent, so lastSent reads the most recent one. The helpers
 * build EventFilter values, path steps and filters from plain strings. The last test drives
 * TreeFlattener directly to check the check state and expansion of a partly checked tree.
 */
package net.pelvevik.androidcolocator.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dravono.apps.android.coreapi.fragment.EventFilter;
import com.dravono.apps.android.coreapi.type.Core_EventFilterDisplay;
import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput;
import com.dravono.apps.core.ui.base.filter.adapter.CheckState;
import com.dravono.apps.core.ui.base.filter.adapter.TreeFlattener;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import net.pelvevik.androidcolocator.filter2.TreeFilterItem;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.tree.TreeNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The filter sheet: the filters a list offers become choices, and what the user checks goes back
 * to the list as query input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterViewModelTest {
    /**
     * Shared with the view model in attach; tests feed filters in through its relays and read the
     * search state back from it.
     */
    private final FilterCommunicator communicator = new FilterCommunicator();
    /**
     * Every list the communicator publishes, in order.
     */
    private final List<List<Core_EventFilterInInput>> sent = new ArrayList<>();
    private FilterViewModel viewModel;

    @Before
    public void attach() {
        viewModel = new FilterViewModel(new AppColoringManager(RuntimeEnvironment.getApplication()));
        // Trampoline schedulers make relay updates reach the state synchronously, so tests can
        // read it right after accept.
        viewModel.setSchedulerProvider(new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline()));
        viewModel.attachCommunicator(communicator);
        // Subscribed after attaching, so it records updates from this point on.
        communicator.getSelectedFilterInputs().subscribe(sent::add);
    }

    private static EventFilter.Value value(String id, String text, EventFilter.Path... path) {
        // A value with no path steps gets a null path list, as in the list and tag filters. With
        // steps, the path gives the value's place in a tree.
        return new EventFilter.Value("Core_EventFilterValue", id, text, null, null, path.length == 0 ? null : Arrays.asList(path));
    }

    private static EventFilter.Path step(String value, String text) {
        return new EventFilter.Path("Core_EventFilterPath", value, text);
    }

    private static EventFilter filter(String id, Core_EventFilterDisplay display, EventFilter.Value... values) {
        // The id fills both of the first two fields, and the display name is derived from it, e.g.
        // "Filter colour".
        return new EventFilter("Core_EventFilter", id, id, "Filter " + id, display, Arrays.asList(values));
    }

    private List<Core_EventFilterInInput> lastSent() {
        // Throws if nothing has been published yet.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void checkedOptionGoesBackToTheList() {
        communicator.getFiltersRelay().accept(Collections.singletonList(
                filter("colour", Core_EventFilterDisplay.LIST, value("red", "Red"), value("blue", "Blue"))));
        ChoiceFilter colour = (ChoiceFilter) viewModel.getState().getFilters().get(0);

        // withOption returns a filter with that option checked; updateFilter then publishes inputs
        // holding only the checked ids.
        viewModel.updateFilter(colour.withOption("blue", true));

        assertEquals(Collections.singletonList(new Core_EventFilterInInput(Collections.singletonList("blue"))), lastSent());
        // Only the checked option's label is expected.
        assertEquals(Collections.singletonList("Blue"), labels(viewModel.getState().getFilters().get(0)));
    }

    @Test
    public void filtersWithNothingCheckedAreLeftOutAndClearingSendsNone() {
        communicator.getFiltersRelay().accept(Arrays.asList(
                filter("colour", Core_EventFilterDisplay.TAGS, value("red", "Red")),
                filter("size", Core_EventFilterDisplay.LIST, value("xl", "XL"))));
        // Only the second filter has a checked option, so the first is left out and a single input
        // goes out.
        viewModel.updateFilter(((ChoiceFilter) viewModel.getState().getFilters().get(1)).withOption("xl", true));
        assertEquals(Collections.singletonList(new Core_EventFilterInInput(Collections.singletonList("xl"))), lastSent());

        viewModel.clearFilters();

        // Clearing publishes an empty list, not inputs with empty value lists, and it also resets
        // the search query to null.
        assertEquals(Collections.emptyList(), lastSent());
        assertNull(communicator.getSearchRelay().getValue().getQuery());
    }

    @Test
    public void checkingATreeGroupSendsTheValuesOfItsLeaves() {
        // Both values share the first path step, so the tree gets one europe group with two
        // leaves.
        communicator.getFiltersRelay().accept(Collections.singletonList(filter("place", Core_EventFilterDisplay.TREE,
                value("v-fr", "France", step("europe", "Europe"), step("fr", "France")),
                value("v-es", "Spain", step("europe", "Europe"), step("es", "Spain")))));
        TreeFilter place = (TreeFilter) viewModel.getState().getFilters().get(0);
        // The root's first child is the shared group node.
        TreeNode<ChoiceOption> europe = place.getTree().getChildList().get(0);

        // As the tree row does: check the node and everything below it, then publish a copy.
        for (TreeNode<ChoiceOption> node : kotlin.sequences.SequencesKt.asIterable(europe.getSubtreeSequence())) {
            node.setValue(ChoiceOption.copy$default(node.getValue(), null, null, true, null, 11, null));
        }
        // The tree is copied before updateFilter, so the view model receives a new tree object
        // that carries the checked nodes.
        viewModel.updateFilter(TreeFilter.copy$default(place, null, null, null, false, false, place.getTree().copy(), 31, null));

        // Leaf values come out in tree order, and the group node adds no id of its own.
        assertEquals(Collections.singletonList(new Core_EventFilterInInput(Arrays.asList("v-fr", "v-es"))), lastSent());
    }

    @Test
    public void aGroupWithSomeLeavesCheckedIsIndeterminateAndListsThem() {
        // Built by hand: a root with an empty id and one group holding a checked leaf and an
        // unchecked leaf.
        TreeNode<ChoiceOption> root = new TreeNode<>(new ChoiceOption("", "root", false, null));
        // The second path starts with the same group, which is reused, so the second leaf becomes
        // a sibling; the three expanded rows below depend on that.
        root.addPath(Arrays.asList(new ChoiceOption("europe", "Europe", false, null), new ChoiceOption("v-fr", "France", true, null)));
        root.addPath(Arrays.asList(new ChoiceOption("europe", "Europe", false, null), new ChoiceOption("v-es", "Spain", false, null)));

        // With only the root's id expanded, a single row appears: the collapsed group.
        List<TreeFilterItem> collapsed = new TreeFlattener().flatten(root, Collections.singleton(""));

        assertEquals(1, collapsed.size());
        assertEquals(CheckState.INDETERMINATE, collapsed.get(0).getState());
        assertEquals(ExpandedState.COLLAPSED, collapsed.get(0).getExpandedState());
        // A collapsed group's description lists the labels of its checked leaves.
        assertEquals("France", collapsed.get(0).getDescription());

        // With the group's id expanded too, the group and both leaves appear, three rows. Row 1 is
        // the checked leaf, and row 2, a leaf, cannot expand.
        List<TreeFilterItem> expanded = new TreeFlattener().flatten(root, new java.util.HashSet<>(Arrays.asList("", "europe")));

        assertEquals(3, expanded.size());
        assertEquals(CheckState.CHECKED, expanded.get(1).getState());
        assertEquals(ExpandedState.NOT_EXPANDABLE, expanded.get(2).getExpandedState());
    }

    private static List<String> labels(FilterItem item) {
        List<String> labels = new ArrayList<>();
        for (ChoiceOption option : item.getOptions()) {
            labels.add(option.getLabel());
        }
        return labels;
    }
}
