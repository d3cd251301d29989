/*
 * Shows contact tags as a row of buttons. Binding sets each button's text to the tag name and
 * tints it with the adapter's layout colour. A click looks up the tag at the holder's current
 * position and passes it to the listener given at construction. Both binding and clicks read the
 * items held by the base adapter.
 */
package net.pelvevik.androidcolocator.contacts2;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.contacts3.ContactTag;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class TagContactsAdapter extends BaseRecyclerAdapter<ContactTag, TagContactsAdapter.TagViewHolder> {
    private final Function1<ContactTag, Unit> listener;

    public TagContactsAdapter(Function1<? super ContactTag, Unit> function1) {
        super();
        Intrinsics.checkNotNullParameter(function1, "listener");
        // The cast only narrows the wildcard type; the listener still receives ContactTag values.
        this.listener = (Function1<ContactTag, Unit>) function1;
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ContactTag contactTag = (ContactTag) getItems().get(position);
        holder.getButton().setText(contactTag.getTagName());
        holder.itemView.getContext();
        // The tint comes from the adapter-wide layout config, so every tag button shares one
        // colour.
        int primaryColor = getLayoutConfig().getColor();
        holder.getButton().setBackgroundTintList(ColorStateList.valueOf(primaryColor));
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflated layout must contain a Button with id tagButton, or TagViewHolder fails its
        // null check.
        return new TagViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_tag_contact, false));
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        private final Button button;

        public TagViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.tagButton);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tagButton)");
            this.button = (Button) findViewById;
            TagViewHolder holder = this;
            // The listener is set once per holder and reads the position at click time, so a
            // recycled holder reports the tag it is bound to at that moment.
            this.button.setOnClickListener(clicked -> onTagClicked(TagContactsAdapter.this, holder, clicked));
        }

        // Passes the tag at the clicked position to the listener
        private static final void onTagClicked(TagContactsAdapter $this, TagViewHolder this$1, View view) {
            Intrinsics.checkNotNullParameter($this, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            int position = this$1.getAdapterPosition();
            // NO_POSITION means the holder has no current adapter position, as when its item was
            // just removed; the click is dropped instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ContactTag tag = (ContactTag) $this.getItems().get(position);
            $this.listener.invoke(tag);

        }

        public final Button getButton() {
            return this.button;
        }
    }


}
