/*
 * Draws one poll result row: option text, a percentage label, a progress bar filled to that
 * percentage, and an icon shown for a valid answer. Rows for the user's own vote tint the bar's
 * layer at index 1 with a blended accent, and other rows clear that tint. Companion.create
 * inflates poll_result_item and wraps it. The views are looked up once in the constructor and
 * rebound on each bindItem.
 */
package net.pelvevik.androidcolocator.durationpicker;

import com.dravono.apps.android.confex.R;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.form.CheckableResult;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ProgressHolder extends BaseViewHolder<CheckableResult> {
    public static final Companion Companion = new Companion(null);
    private final ImageView iconView;
    private final TextView labelText;
    private final ProgressBar progressBar;
    private final TextView percentageText;

    private ProgressHolder(View itemView) {
        super(itemView);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        this.labelText = (TextView) itemView.findViewById(R.id.text);
        this.percentageText = (TextView) itemView.findViewById(R.id.percentage);
        this.iconView = (ImageView) itemView.findViewById(R.id.validIcon);
    }

    public ProgressHolder(View view, DefaultConstructorMarker marker) {
        this(view);
    }

    /**
     * Mixes color 50/50 with the ARGB int -1; used to derive the tint for the user's own vote.
     */
    private final int blendColor(int color) {
        return ColorUtils.blendARGB(color, -1, 0.5f);
    }

    @SuppressLint({"SetTextI18n"})
    public void bindItem(CheckableResult item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        this.labelText.setText(item.getText());
        TextView textView = this.percentageText;
        StringBuilder sb = new StringBuilder();
        // A null percentage appends the text null here, but the label is hidden as the last step
        // of the bind.
        sb.append(item.getPercentage());
        sb.append('%');
        textView.setText(sb.toString());
        ProgressBar progressBar = this.progressBar;
        Integer percentage = item.getPercentage();
        // With no percentage the bar is drawn at 100.
        progressBar.setProgress(percentage != null ? percentage.intValue() : 100);
        // voteColor stays null for other people's votes, so setTintList(null) below clears any
        // tint left from an earlier bind of a reused row.
        Integer voteColor = item.isMine() ? Integer.valueOf(blendColor(coloring.getAccentColor())) : null;
        Drawable progressDrawable = this.progressBar.getProgressDrawable();
        // Only a LayerDrawable is tinted, and only its layer at index 1; any other progress
        // drawable is left as is.
        LayerDrawable layerDrawable = progressDrawable instanceof LayerDrawable ? (LayerDrawable) progressDrawable : null;
        if (layerDrawable != null) {
            Drawable drawable = layerDrawable.getDrawable(1);
            if (drawable != null) {
                drawable.setTintList(voteColor != null ? ViewExtensionsKt.toColorStateList(voteColor.intValue()) : null);
            }
        }
        View validIcon = this.iconView;
        Intrinsics.checkNotNullExpressionValue(validIcon, "validIcon");
        validIcon.setVisibility(item.isValidAnswer() ? View.VISIBLE : View.GONE);
        View percentageView = this.percentageText;
        Intrinsics.checkNotNullExpressionValue(percentageView, "percentage");
        percentageView.setVisibility(item.getPercentage() != null ? View.VISIBLE : View.GONE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ProgressHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            return new ProgressHolder(ViewExtensionsKt.inflate(parent, R.layout.poll_result_item), null);
        }
    }
}
