/*
 * Renders any single-value field by putting its getText result into the TextView with id
 * customFieldValue. The base holder's bind runs first, and the text is then colored from the
 * supplied Coloring.
 */
package net.pelvevik.androidcolocator.customfields;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class TextCustomFieldViewHolder extends BaseCustomFieldViewHolder<SingleValueCustomField> {
   private final TextView textView;

   public TextCustomFieldViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      this.textView = (TextView)view.findViewById(R.id.customFieldValue);
   }

   @Override
   public void bind(SingleValueCustomField item, Coloring coloring) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      super.bind(item, coloring);
      TextView valueView = this.textView;
      // The text passes through ViewExtensionsKt.fromHtml and then kotlin.text.StringsKt.trim before it is
      // set.
      valueView.setText(kotlin.text.StringsKt.trim(ViewExtensionsKt.fromHtml(item.getText())));
      // Set on every bind, so a reused holder always takes the current coloring rather than
      // keeping an earlier one.
      valueView.setTextColor(coloring.getTextColor());
   }
}
