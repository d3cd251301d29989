/*
 * Base view holder for a poll form card: it finds the shared header, submit, loader and container
 * views once, fills them in bindCommon, and exposes the submit button, info text and callbacks to
 * subclasses. Subclasses build their view with Companion.create, which inflates poll_form_item and
 * then the subclass's content layout into its container. The constructor's lookups and the
 * subclass's own lookups therefore work on the same root view. Both subclasses here call
 * bindCommon first in bindItem, then bind their own content.
 */
package net.pelvevik.androidcolocator.durationpicker;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.form.BaseForm;
import net.pelvevik.androidcolocator.form.SelectableForm;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public abstract class FormHolder<FORM extends BaseForm> extends BaseViewHolder<FORM> {
    public static final Companion Companion = new Companion(null);
    /**
     * Receiver of submitted forms; subclasses reach it through getCallbacks.
     */
    private final FormCallbacks callbacks;
    private final FrameLayout container;
    private final TextView dateText;
    private final TextView descriptionText;
    private final TextView infoText;
    private final View loader;
    private final View separator;
    private final Button submitButton;
    private final TextView titleText;

    /**
     * Single callback through which a holder hands back a form carrying the user's selection.
     */
    public interface FormCallbacks {
        void onSubmit(SelectableForm form);
    }

    public FormHolder(View view, FormCallbacks formCallbacks) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(formCallbacks, "formCallbacks");
        this.callbacks = formCallbacks;
        this.separator = view.findViewById(R.id.separator);
        this.titleText = (TextView) view.findViewById(R.id.title);
        this.dateText = (TextView) view.findViewById(R.id.date);
        this.descriptionText = (TextView) view.findViewById(R.id.description);
        this.submitButton = (Button) view.findViewById(R.id.submitButton);
        this.infoText = (TextView) view.findViewById(R.id.infoText);
        this.loader = view.findViewById(R.id.loader);
        this.container = (FrameLayout) view.findViewById(R.id.container);
    }

    /**
     * Builds the voter-count text, then " · " and a time part only when an end time exists. When
     * endTime.isBefore(now) holds, the time part is the poll-ended text. Otherwise it is a plural count
     * from the span between now and the end.
     */
    private final String buildDescription(FORM item) {
        StringBuilder sb = new StringBuilder();
        sb.append(ViewExtensionsKt.getItemContext(this).getString(R.string.voters_count, String.valueOf(item.getVotersCount())));
        org.threeten.bp.chrono.ChronoZonedDateTime endTime = item.getEndTime();
        if (endTime != null) {
            sb.append(" · ");
            String timeText;
            // An end time equal to now is not before it, so it takes the countdown branch with a
            // zero span.
            if (endTime.isBefore(getNow())) {
                timeText = ViewExtensionsKt.getItemContext(this).getString(R.string.poll_ended);
            } else {
                // Example: an end 2 days 5 hours away gives toDays 2, so days_left with 2; an end
                // 20 hours away gives toDays 0 and hours_left with 20; under an hour gives
                // hours_left with 0.
                org.threeten.bp.Duration timeSpan = org.threeten.bp.Duration.between(getNow(), endTime);
                int days = (int) timeSpan.toDays();
                // toHours is the whole span in hours (53 for 2 days 5 hours), but it is shown only
                // when the span is under a day.
                int hours = (int) timeSpan.toHours();
                if (timeSpan.toDays() > 0) {
                    timeText = ViewExtensionsKt.getItemContext(this).getResources().getQuantityString(R.plurals.days_left, days, Integer.valueOf(days));
                } else {
                    timeText = ViewExtensionsKt.getItemContext(this).getResources().getQuantityString(R.plurals.hours_left, hours, Integer.valueOf(hours));
                }
            }
            sb.append(timeText);
        }
        String description = sb.toString();
        Intrinsics.checkNotNullExpressionValue(description, "desc.toString()");
        return description;
    }

    /**
     * Fills the header shared by every form type. The date is the start time, or the creation time
     * when no start time is set. While the form is loading, the loader shows and the content
     * container drops to 40% alpha, so the content stays visible but dimmed.
     */
    public void bindCommon(FORM item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        this.titleText.setText(item.getTitle());
        this.titleText.setTextColor(coloring.getTitleColor());
        TextView textView = this.dateText;
        AdjustedDateFormatter component = getDateFormatter();
        org.threeten.bp.ZonedDateTime startTime = item.getStartTime();
        textView.setText(component.formatDate(startTime == null ? item.getCreatedAt() : startTime));
        this.descriptionText.setText(buildDescription(item));
        // The submit button gets the accent color here; whether it is visible is left to
        // subclasses.
        this.submitButton.setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getAccentColor()));
        View view = this.loader;
        Intrinsics.checkNotNullExpressionValue(view, "loader");
        view.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);
        this.container.setAlpha(item.isLoading() ? 0.4f : 1.0f);
        View separator = this.separator;
        Intrinsics.checkNotNullExpressionValue(separator, "separator");
        // The separator is hidden when getBindingAdapterPosition() is 0 or less.
        separator.setVisibility(getBindingAdapterPosition() > 0 ? View.VISIBLE : View.GONE);
    }

    protected FormCallbacks getCallbacks() {
        return this.callbacks;
    }

    protected final TextView getInfoText() {
        return this.infoText;
    }

    protected final Button getSubmitButton() {
        return this.submitButton;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates the card shell and then contentLayout into its container, returning the shell
         * root so one view holds both the header views and the content views.
         */
        public final View create(ViewGroup parent, int contentLayout) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = ViewExtensionsKt.inflate(parent, R.layout.poll_form_item);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.container);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "view.container");
            ViewExtensionsKt.inflate(frameLayout, contentLayout, true);
            return view;
        }
    }
}
