/*
 * Binds one exhibitor to a row or card layout, which create picks from the grid flag, and routes
 * clicks to the adapter's Callbacks. Views are looked up once in the constructor. bind fills them,
 * tints the bookmark button with the primary color and installs fresh click listeners that capture
 * the bound exhibitor. compact hides the subtitle and bookmarkHidden hides the button, for every
 * exhibitor this holder shows.
 */
package net.pelvevik.androidcolocator.exhibitor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.utils.SparkButton;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * One exhibitor as a row (logo, name, type, booth) or as a grid card. The bookmark button reports
 * the state the exhibitor will have after the click.
 */
public final class ExhibitorViewHolder extends BaseViewHolder<Exhibitor> {
    private final ImageView logo;
    private final TextView name;
    private final TextView subtitle;
    private final TextView booth;
    private final SparkButton bookmarkButton;
    private final boolean compact;
    private final boolean bookmarkHidden;
    private final Callbacks callbacks;

    private ExhibitorViewHolder(View view, Callbacks callbacks, boolean compact, boolean bookmarkHidden) {
        super(view);
        this.callbacks = callbacks;
        this.compact = compact;
        this.bookmarkHidden = bookmarkHidden;
        this.logo = view.findViewById(R.id.image);
        this.name = view.findViewById(R.id.name);
        this.subtitle = view.findViewById(R.id.subtitle);
        this.booth = view.findViewById(R.id.booth);
        this.bookmarkButton = view.findViewById(R.id.bookmark_button);
        this.bookmarkButton.setActiveImage(R.drawable.bookmarked);
        this.bookmarkButton.setInactiveImage(R.drawable.bookmark);
    }

    public static ExhibitorViewHolder create(ViewGroup parent, Callbacks callbacks, boolean grid, boolean compact,
            boolean bookmarkHidden) {
        View view = ViewExtensionsKt.inflate(parent, grid ? R.layout.item_exhibitor_grid : R.layout.item_exhibitor);
        return new ExhibitorViewHolder(view, callbacks, compact, bookmarkHidden);
    }

    @Override
    public void bind(Exhibitor item, Coloring coloring) {
        super.bind(item, coloring);
        name.setText(item.getName());
        // In compact mode the subtitle gets null, which hides it just as a missing type does.
        setTextOrHide(subtitle, compact ? null : item.getSubtitle());
        setTextOrHide(booth, item.getBooth());
        ImageLoaderKt.loadImage(logo, item.getLogoUrl(), R.drawable.image_placeholder);

        bookmarkButton.setVisibility(bookmarkHidden ? View.GONE : View.VISIBLE);
        bookmarkButton.setColors(coloring.getPrimaryColor(), coloring.getPrimaryColor());
        bookmarkButton.setActiveImageTint(coloring.getPrimaryColor());
        // Set on every bind so a recycled holder never keeps the previous exhibitor's state.
        bookmarkButton.setChecked(item.isBookmarked());
        // The listener reads the flag of the exhibitor bound now, so the reported state is always
        // its opposite. The animation plays only on the step from not bookmarked to bookmarked.
        bookmarkButton.setOnClickListener(v -> {
            if (!item.isBookmarked()) {
                bookmarkButton.playAnimation();
            }
            callbacks.onBookmarkClick(item, !item.isBookmarked());
        });
        // Replaced on every bind, so a click reports the exhibitor shown at that moment.
        itemView.setOnClickListener(v -> callbacks.onExhibitorClick(item));
    }

    private static void setTextOrHide(TextView view, String text) {
        // A layout without this view leaves the field null, and that field is skipped.
        if (view == null) {
            return;
        }
        view.setText(text);
        // Empty text hides the view like null, so no blank line remains.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public interface Callbacks {
        void onExhibitorClick(Exhibitor exhibitor);

        void onBookmarkClick(Exhibitor exhibitor, boolean bookmarked);
    }
}
