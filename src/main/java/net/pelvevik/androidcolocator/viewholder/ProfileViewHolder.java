/*
 * Binds an AboutMeSection into a profile row with a fixed header, a biography rendered from HTML
 * in an expandable text layout, a vertical list of custom form fields and an edit button.
 * FACTORY.create inflates the row layout, binds it and builds the holder. The constructor hands
 * the same callbacks object to a FormFieldAdapter, which works because ProfileCallbacks extends
 * that adapter's FieldCallbacks. Each bind resets text, visibility, field items, colors and the
 * click listener, so a recycled holder keeps nothing from earlier items, and the edit button,
 * shown only in edit mode, reports through onEditRequested.
 */
package net.pelvevik.androidcolocator.viewholder;

import com.dravono.apps.android.confex.R;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.binding2.ExpandableTextBinding;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.customfields.FormField;
import net.pelvevik.androidcolocator.customfields.FormFieldAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.userprofile.AboutMeSection;

public final class ProfileViewHolder extends BaseViewHolder<AboutMeSection> {
   /**
    * The one instance that this class creates for itself; Factory holds no state.
    */
   public static final Factory FACTORY = new Factory(null);
   private final ProfileCallbacks callbacks;
   private final FormFieldAdapter adapter;
   private final RecyclerView fieldsRecyclerView;
   private final ExpandableTextLayout bioLayout;
   private final TextView header;
   private final Button editButton;

   public ProfileViewHolder(ExpandableTextBinding binding, ProfileViewHolder.ProfileCallbacks callbacks) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(callbacks, "callbacks");
      ConstraintLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      this.callbacks = callbacks;
      // The callbacks object also serves as the field adapter's FieldCallbacks, so field events
      // and edit requests reach the same receiver.
      this.adapter = new FormFieldAdapter(callbacks);
      RecyclerView fieldsRecyclerView = binding.customFieldsRecyclerView;
      Intrinsics.checkNotNullExpressionValue(fieldsRecyclerView, "binding.customFieldsRecyclerView");
      this.fieldsRecyclerView = fieldsRecyclerView;
      ExpandableTextLayout description = binding.description;
      Intrinsics.checkNotNullExpressionValue(description, "binding.description");
      this.bioLayout = description;
      TextView headerView = binding.header;
      Intrinsics.checkNotNullExpressionValue(headerView, "binding.header");
      this.header = headerView;
      Button editButton = binding.editButton;
      Intrinsics.checkNotNullExpressionValue(editButton, "binding.editButton");
      this.editButton = editButton;
      this.fieldsRecyclerView.setAdapter(this.adapter);
      // A LinearLayoutManager stacks the custom fields vertically.
      this.fieldsRecyclerView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
   }

   private static final void onEditClick(ProfileViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      holder.callbacks.onEditRequested();
   }

   @Override
   public void bind(AboutMeSection item, Coloring coloring) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      super.bind(item, coloring);
      this.header.setText(R.string.about_me_section_title);
      String biography = item.getBiography();
      CharSequence bioText;
      Spanned spanned;
      // The biography is parsed as HTML and then trimmed of leading and trailing whitespace before
      // it is shown.
      if (biography != null && (spanned = ViewExtensionsKt.fromHtml(biography)) != null) {
         bioText = StringsKt.trim(spanned);
      } else {
         bioText = null;
      }

      // The placeholder string is used only when the biography is null or fromHtml returned null;
      // a blank but non-null biography keeps its empty trimmed text.
      if (bioText == null) {
         bioText = ViewExtensionsKt.getItemContext(this).getString(R.string.empty_profile_bio_section);
         Intrinsics.checkNotNullExpressionValue(bioText, "context.getString(R.string.empty_profile_bio_section)");
      }

      this.bioLayout.setText(bioText);
      // Shown when the bio has text, or in edit mode
      String currentBiography = item.getBiography();
      // Blankness is tested on the raw string rather than on the parsed text, so markup with no
      // visible text, such as "<p></p>", still counts as non-blank and keeps the layout visible.
      boolean biographyBlank = currentBiography == null || StringsKt.isBlank(currentBiography);
      // With a null biography the layout holds the
      // placeholder but is visible only in edit mode, so outside edit mode it is never seen.
      this.bioLayout.setVisibility(!biographyBlank || item.isEditMode() ? View.VISIBLE : View.GONE);
      Collection<FormField> customFields = item.getCustomFields();
      // The field list is hidden when there are no custom fields, but its adapter is still cleared
      // below.
      this.fieldsRecyclerView.setVisibility(!(customFields == null || customFields.isEmpty()) ? View.VISIBLE : View.GONE);
      List<FormField> fields = item.getCustomFields();
      // Null fields become an empty list, so a recycled holder drops the fields of the previous
      // item.
      BaseRecyclerAdapter.setItems$default(this.adapter, fields == null ? CollectionsKt.emptyList() : fields, false, 2, null);
      this.adapter.applyColoring(coloring);
      // The button is visible only in edit mode, yet its listener below is reset on every bind.
      this.editButton.setVisibility(item.isEditMode() ^ true ? View.GONE : View.VISIBLE);
      this.editButton.setOnClickListener(view -> onEditClick(this, view));
      this.bioLayout.setSeeMorePressedColor(coloring.getAccentColor());
      this.bioLayout.setTextColors(coloring.getTextColor(), coloring.getAccentColor());
   }

   /**
    * Holds no state and exists only to build holders through create.
    */
   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Inflates item_profile_about_section into parent, binds it and wraps it with the given
       * callbacks; the constructor then reads the header, description, edit button and custom
       * field list from that binding.
       */
      public final ProfileViewHolder create(ViewGroup parent, ProfileViewHolder.ProfileCallbacks callbacks) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(callbacks, "callbacks");
         ExpandableTextBinding binding = ExpandableTextBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.item_profile_about_section));
         Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
         return new ProfileViewHolder(binding, callbacks);
      }

   }

   /**
    * Extends the field adapter's callbacks, so a single implementation serves both the form fields
    * and the edit button.
    */
   public interface ProfileCallbacks extends FormFieldAdapter.FieldCallbacks {
      void onEditRequested();
   }
}
