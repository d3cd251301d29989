/*
 * Renders one BottomSheetMenuItem as a button row and reports clicks to the owning adapter.
 * Holders are built through the static factory, which inflates the row layout into the parent. The
 * constructor finds the button and reads a fallback tint once. bind then sets the text, colors,
 * icon and click handler each time the row is reused.
 */
package net.pelvevik.androidcolocator.bottomsheet;

import com.dravono.apps.android.confex.R;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class MenuItemViewHolder extends BaseViewHolder<BottomSheetMenuItem> {
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
           this();
        }

        public final MenuItemViewHolder create(ViewGroup parent, BaseRecyclerAdapter<BottomSheetMenuItem, ?> adapter) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            // mask 2: the attach-to-root argument keeps its default value
            return new MenuItemViewHolder(ViewExtensionsKt.inflate(parent, R.layout.bottom_sheet_menu_item), adapter, null);
        }

    }

    public static final Companion factory = new Companion(null);
    /**
     * The adapter that receives clicks through bindItem with the row's position.
     */
    private final BaseRecyclerAdapter<BottomSheetMenuItem, ?> adapter;
    private final Button button;
    private final ColorStateList defaultTint;
    private MenuItemViewHolder(View view, BaseRecyclerAdapter<BottomSheetMenuItem, ?> baseRecyclerAdapter0) {
        super(view);
        this.adapter = baseRecyclerAdapter0;
        this.button = (Button)view.findViewById(R.id.menuItemButton);
        // Read from the color resource in the row's context, and used whenever an item has no tint
        // of its own.
        this.defaultTint = ViewExtensionsKt.toColorStateList(ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.menu_item_tint));
    }

    public MenuItemViewHolder(View view, BaseRecyclerAdapter baseRecyclerAdapter0, DefaultConstructorMarker defaultConstructorMarker) {
        this(view, baseRecyclerAdapter0);
    }

    @Override
    public void bind(BottomSheetMenuItem item, Coloring coloring) {
        final MenuItemViewHolder holder = this;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        ColorStateList tint = item.getTint();
        if(tint == null) {
            tint = this.defaultTint;
        }

        this.button.setText(item.getTitle());
        // The same tint, whether the item's own or the fallback, colors both the title text and
        // the icon.
        this.button.setTextColor(tint);
        this.button.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
        final ColorStateList colorTint = tint;
        // Runs later from the button's queue and reads the start drawable at that time, tinting it
        // with the tint's default color. A row without an icon has a null first drawable and is
        // left untinted.
        this.button.post(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = holder.button.getCompoundDrawablesRelative()[0];
                if(drawable != null) {
                    drawable.setColorFilter(colorTint.getDefaultColor(), PorterDuff.Mode.SRC_ATOP);
                }
            }
        });
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows moves made since binding. It
                // can be RecyclerView.NO_POSITION if the row's item was removed.
                holder.adapter.bindItem(holder.getBindingAdapterPosition());
            }
        });
    }
}
