/*
 * Shows a flat list of TreeFilterItem rows, each with indentation spacers, a checkbox, a title, an
 * optional description and an expand button. The adapter never changes its items and passes each
 * user action to Callbacks. A checkbox change reports onCheckedChanged. The expand button, or a
 * title or description click on an expandable row, rotates the arrow and reports onToggleExpanded.
 * A text click on a row that cannot expand toggles the checkbox, which in turn reports
 * onCheckedChanged.
 */
package net.pelvevik.androidcolocator.filter2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import com.dravono.apps.core.ui.base.filter.adapter.CheckState;
import com.dravono.apps.core.ui.widget.SwapCheckBox;
import com.dravono.apps.core.ui.widget.SwapTextView;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.filter.ExpandedState;
import net.pelvevik.androidcolocator.common.ViewIds;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class TreeFilterAdapter extends BaseRecyclerAdapter<TreeFilterItem, TreeFilterAdapter.TreeViewHolder> {
    /**
     * Receives every user action. It is required non-null at construction.
     */
    private final Callbacks callbacks;

    public interface Callbacks {
        void onToggleExpanded(TreeFilterItem treeFilterItem);

        void onCheckedChanged(TreeFilterItem treeFilterItem, boolean checked);
    }

    public TreeFilterAdapter(Callbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    public boolean areItemsTheSame(TreeFilterItem oldItem, TreeFilterItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    /**
     * Compares every displayed field. id is left to areItemsTheSame.
     */
    public boolean areContentsTheSame(TreeFilterItem oldItem, TreeFilterItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        boolean same = true;
        if (!Intrinsics.areEqual((Object) newItem.getName(), (Object) oldItem.getName()) || !Intrinsics.areEqual((Object) newItem.getDescription(), (Object) oldItem.getDescription()) || newItem.getState() != oldItem.getState() || newItem.getLevel() != oldItem.getLevel() || newItem.getExpandedState() != oldItem.getExpandedState()) {
            same = false;
        }
        return same;
    }

    public void onBindViewHolder(TreeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((TreeFilterItem) getItems().get(position), getLayoutConfig());
    }

    public TreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses the tree_item layout, whatever the viewType.
        return new TreeViewHolder(ViewExtensionsKt.inflate(parent, R.layout.tree_item));
    }

    public final class TreeViewHolder extends BaseViewHolder<TreeFilterItem> {
        private final SwapCheckBox checkBox;
        private final ImageButton collapseButton;
        private final TextView description;
        private final Space level1Space;
        private final Space level2Space;
        private final int normalTextColor;
        private final SwapTextView title;

        public TreeViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.level1Space = (Space) view.findViewById(R.id.level1);
            this.level2Space = (Space) view.findViewById(R.id.level2);
            this.checkBox = (SwapCheckBox) view.findViewById(R.id.checkBox);
            this.description = (TextView) view.findViewById(ViewIds.description);
            this.title = (SwapTextView) view.findViewById(R.id.title);
            this.collapseButton = (ImageButton) view.findViewById(R.id.collapse);
            // Resolved once per holder and reused each time an expandable row is bound.
            this.normalTextColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.normal_text);
        }

        private void toggleExpanded(TreeFilterItem item) {
            // Flips the arrow between 0 and 180 degrees based on its current rotation, so 180
            // becomes 0, over a 200 ms animation. The callback fires at once and does not wait for
            // the animation.
            float rotationAngle = this.collapseButton.getRotationX() == 0.0f ? 180.0f : 0.0f;
            this.collapseButton.animate().setDuration(200).rotationX(rotationAngle);
            TreeFilterAdapter.access$getCallbacks(TreeFilterAdapter.this).onToggleExpanded(item);
        }

        public void bind(TreeFilterItem item, Coloring coloring) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(coloring, "coloring");
            super.bind(item, coloring);
            // Binding sets the rotation without animation: 180 for EXPANDED and 0 for every other
            // state.
            float collapseRotation = 0.0f;
            if (item.getExpandedState() == ExpandedState.EXPANDED) {
                collapseRotation = 180.0f;
            }
            this.collapseButton.setRotationX(collapseRotation);
            Space space = this.level1Space;
            Intrinsics.checkNotNullExpressionValue(space, "level1");
            // Indentation follows level: level 1 shows no spacer, level 2 shows level1 and level 3
            // or deeper shows both.
            space.setVisibility(item.getLevel() > 1 ? View.VISIBLE : View.GONE);
            Space space2 = this.level2Space;
            Intrinsics.checkNotNullExpressionValue(space2, "level2");
            space2.setVisibility(item.getLevel() > 2 ? View.VISIBLE : View.GONE);
            this.title.setText(item.getName());
            // Detach the listener so restoring the checked state does not report a change
            this.checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            // Every state except UNCHECKED shows a tick, and INDETERMINATE is also marked as
            // activated.
            this.checkBox.setChecked(item.getState() != CheckState.UNCHECKED);
            this.checkBox.setActivated(item.getState() == CheckState.INDETERMINATE);
            this.checkBox.applyColoring(coloring);
            // The new lambda captures this bound item and colouring, so a later change reports the
            // item as bound here.
            this.checkBox.setOnCheckedChangeListener((button, isChecked) -> handleCheckedChange(this, coloring, TreeFilterAdapter.this, item, button, isChecked));
            ImageButton imageButton = this.collapseButton;
            Intrinsics.checkNotNullExpressionValue(imageButton, "collapseButton");
            // The expand button is hidden on rows that cannot expand.
            imageButton.setVisibility(item.getExpandedState() != ExpandedState.NOT_EXPANDABLE ? View.VISIBLE : View.GONE);
            this.collapseButton.setOnClickListener(it -> handleCollapseClick(this, item, it));
            TextView textView = this.description;
            Intrinsics.checkNotNullExpressionValue(textView, "description");
            ViewExtensionsKt.setTextOrHide(textView, item.getDescription());
            // The title and the description share one click handler.
            TextView[] clickableViews = {this.title, this.description};
            int i = 0;
            int length = 2;
            while (i < length) {
                clickableViews[i].setOnClickListener(it -> handleTextClick(item, this, it));
                i++;
            }
            // Rows that cannot expand get the not-expandable text style, the disabled text colour
            // and zero letter spacing. Expandable rows get 0.025 spacing and the normal colour.
            if (item.getExpandedState() == ExpandedState.NOT_EXPANDABLE) {
                this.title.setTextAppearance(ViewExtensionsKt.getItemContext(this), R.style.textStyleNotExpandable);
                this.title.setTextColor(ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.disabled_text));
                this.title.setLetterSpacing(0.0f);
            } else {
                this.title.setTextAppearance(ViewExtensionsKt.getItemContext(this), R.style.textStyleExpandable);
                this.title.setTextColor(this.normalTextColor);
                this.title.setLetterSpacing(0.025f);
            }
            // Style 1 applies only to rows that cannot expand and are checked or indeterminate.
            // Every other row gets 0.
            this.title.setTextStyle(item.getState() != CheckState.UNCHECKED && item.getExpandedState() == ExpandedState.NOT_EXPANDABLE ? 1 : 0);
        }

        private static void handleCheckedChange(TreeViewHolder this$0, Coloring $coloring, TreeFilterAdapter this$1, TreeFilterItem $item, CompoundButton compoundButton, boolean isChecked) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($coloring, "$coloring");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            Intrinsics.checkNotNullParameter($item, "$item");
            this$0.checkBox.applyColoring($coloring);
            // The item passed is the bound one, whose state is from before the change. The new
            // value arrives separately as isChecked.
            TreeFilterAdapter.access$getCallbacks(this$1).onCheckedChanged($item, isChecked);
        }

        private static void handleCollapseClick(TreeViewHolder this$0, TreeFilterItem $item, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($item, "$item");
            this$0.toggleExpanded($item);
        }

        private static void handleTextClick(TreeFilterItem $item, TreeViewHolder this$0, View it) {
            Intrinsics.checkNotNullParameter($item, "$item");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            if ($item.getExpandedState() == ExpandedState.NOT_EXPANDABLE) {
                // toggle fires the checkbox listener, so this path also ends in onCheckedChanged.
                this$0.checkBox.toggle();
            } else {
                this$0.toggleExpanded($item);
            }
        }
    }

    /**
     * Accessor through which the inner holder reaches the private callbacks field.
     */
    public static final Callbacks access$getCallbacks(TreeFilterAdapter $this) {
        return $this.callbacks;
    }
}
