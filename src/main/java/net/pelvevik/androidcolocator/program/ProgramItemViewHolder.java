/*
 * A recycler row showing one program. The constructor looks up the views, date formatters and
 * labels once per holder. bind fills them from a Program, using the given Coloring for the
 * background, the text and the bookmark button. The time line joins a capitalized start date, the
 * end time and the duration in minutes. The banner appears only when showBanner is set, and clicks
 * and button events go to ProgramViewCallbacks with the item bound last. ProgramViewHolderFactory
 * inflates the row layout and builds holders.
 */
package net.pelvevik.androidcolocator.program;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.varunest.sparkbutton.SparkButton;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.date.DateFormats;
import org.threeten.bp.format.DateTimeFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.logging.Logger;
import com.dravono.apps.android.confex.R;
import com.varunest.sparkbutton.SparkEventListener;
import net.pelvevik.androidcolocator.theme.Coloring;
import org.threeten.bp.Duration;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ProgramItemViewHolder extends BaseViewHolder<Program> {
    private final ProgramViewCallbacks callbacks;
    private final boolean showBanner;
    private final View backgroundView;
    private final TextView titleView;
    private final TextView timeView;
    private final SparkButton attendButton;
    private final ImageView bannerImage;
    private final DateTimeFormatter startFormatter;
    private final DateTimeFormatter endFormatter;
    private final String toLabel;
    private final String durationLabel;

    /**
     * A single shared factory; ProgramGroupAdapter calls create on it rather than using the
     * constructor.
     */
    public static final ProgramViewHolderFactory factory = new ProgramViewHolderFactory(null);

    public ProgramItemViewHolder(View view, ProgramViewCallbacks callbacks, boolean showBanner) {
        super(view);

        this.callbacks = callbacks;
        this.showBanner = showBanner;
        this.backgroundView = view.findViewById(R.id.background);
        this.titleView = view.findViewById(R.id.title);
        this.timeView = view.findViewById(R.id.time);
        this.attendButton = view.findViewById(R.id.attend_button);
        this.bannerImage = view.findViewById(R.id.banner_image);
        DateFormats dateFormats = DateFormats.INSTANCE;
        // Formatters and labels depend only on the item context, so they are built once here
        // instead of on every bind.
        this.startFormatter = dateFormats.getBestDateTimeFormatter(ViewExtensionsKt.getItemContext(this), "EEEE MMMM d, yyyy T");
        this.endFormatter = dateFormats.getBestDateTimeFormatter(ViewExtensionsKt.getItemContext(this), "T");
        String label = ViewExtensionsKt.getItemContext(this).getString(R.string.common_to);
        this.toLabel = label;
        label = ViewExtensionsKt.getItemContext(this).getString(R.string.planning_event_time_linker_duration);
        this.durationLabel = label;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bind(Program item, Coloring coloring) {
        super.bind(item, coloring);
        String message = "==> Binding:\n " + item;
        Logger.info(message);
        this.backgroundView.setBackgroundColor(coloring.getPrimaryColor());
        this.titleView.setText(item.getTitle());
        this.titleView.setTextColor(coloring.getTextColor());
        // Example: 10:00 to 11:30 gives 90 minutes; toMinutes drops leftover seconds, and an end
        // before the start gives a negative count.
        Duration timeSpan = Duration.between(item.getBeginsAt(), item.getEndsAt());
        // The text is built as start, to-label, end, duration label and formatted duration,
        // separated by single spaces.
        StringBuilder sb = new StringBuilder();
        TextView textView = this.timeView;
        String formatted = this.startFormatter.format(item.getBeginsAt());
        sb.append(StringsKt.capitalize(formatted));
        sb.append(" ");
        sb.append(this.toLabel);
        sb.append(" ");
        Context context = ViewExtensionsKt.getItemContext(this);
        formatted = String.valueOf(this.endFormatter.format(item.getEndsAt()));
        sb.append(formatted);
        sb.append(" ");
        sb.append(this.durationLabel);
        sb.append(" ");
        sb.append(context.getString(R.string.duration_format, String.valueOf(timeSpan.toMinutes())));
        textView.setText(sb.toString());
        // With banners off, no image load is started at all.
        if (this.showBanner) {
            // Mask 12 leaves the last two loader arguments at their defaults
            ImageLoaderKt.loadImage(this.bannerImage, item.getBannerUrl(), R.drawable.placeholder, null);
        }

        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden banner takes no space in the row.
        this.bannerImage.setVisibility(this.showBanner ? 0 : 8);
        this.attendButton.setColors(coloring.getPrimaryColor(), coloring.getPrimaryColor());
        this.attendButton.setActiveImageTint(coloring.getPrimaryColor());
        this.attendButton.setChecked(item.isBookmarked());
        // Enabled follows getAllowBookmarkChange, while the visibility below uses
        // canChangeBookmark; the two are read separately.
        this.attendButton.setEnabled(item.getAllowBookmarkChange());
        // Hidden only when the bookmark can neither be changed nor is set
        boolean visible;
        if (item.canChangeBookmark() || item.isBookmarked()) {
            visible = true;
        } else {
            visible = false;
        }

        this.attendButton.setVisibility(visible ? 0 : 8);
        // Listeners are replaced on each bind, so a recycled holder reports the item it shows now
        // and not an earlier one.
        this.itemView.setOnClickListener(clickedView -> callbacks.onBookmarkClicked(item));
        this.attendButton.setEventListener(new SparkEventListener() {
            @Override
            public void onEventAnimationStart(ImageView button, boolean isActive) {
            }

            @Override
            public void onEventAnimationEnd(ImageView button, boolean isActive) {
                // At animation end, onItemClicked fires only when the button ends inactive;
                // onEvent below fires it for every press.
                if (!isActive) {
                    callbacks.onItemClicked(item);
                }

            }

            @Override
            public void onEvent(ImageView button, boolean isActive) {
                callbacks.onItemClicked(item);
            }
        });
    }

    public interface ProgramViewCallbacks {

        void onItemClicked(Program program);

        void onBookmarkClicked(Program program);
    }

    public static final class ProgramViewHolderFactory{
        /**
         * Kept private, so instances come through the marker constructor, which is how the static
         * field builds its factory.
         */
        private ProgramViewHolderFactory() {
        }

        public ProgramViewHolderFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final ProgramItemViewHolder create(ViewGroup parent, ProgramViewCallbacks callbacks, boolean showBanner) {
            View v = ViewExtensionsKt.inflate(parent, R.layout.program_item, false);
            return new ProgramItemViewHolder(v, callbacks, showBanner);
        }
    }
}
