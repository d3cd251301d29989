/*
 * Binds a CompanySection into a profile row that shows a company's logo or initial, name, size,
 * industry, website, wrapped tag chips and an expandable description, and colors them from a
 * Coloring. The constructor caches each view from an ExpandableDetailBinding and attaches a
 * TagAdapter to the tag RecyclerView once. bind then runs for each item and resets every view's
 * text, visibility and click listener, so a recycled holder keeps nothing from the item it showed
 * before. Clicks leave through CompanyCallbacks: the website text opens the company's site, and
 * the edit button, shown only in edit mode, asks to add, edit or change the company.
 */
package net.pelvevik.androidcolocator.viewholder;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.model.Company;
import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.binding2.ExpandableDetailBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.tags.TagAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.userprofile.CompanySection;

public final class CompanyViewHolder extends BaseViewHolder<CompanySection> {
   /**
    * Receives the website and edit clicks; the constructor rejects a null value.
    */
   private final CompanyViewHolder.CompanyCallbacks callbacks;
   private final TagAdapter tagAdapter;
   private final ImageView logoImage;
   private final TextView logoPlaceholder;
   private final TextView nameText;
   private final TextView sizeText;
   private final TextView industryText;
   private final View separator;
   private final RecyclerView tagsRecyclerView;
   private final ExpandableTextLayout descriptionLayout;
   private final Button editButton;
   private final TextView explanationText;
   private final TextView websiteText;

   public CompanyViewHolder(ExpandableDetailBinding binding, CompanyViewHolder.CompanyCallbacks callbacks) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(callbacks, "callbacks");
      ConstraintLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      this.callbacks = callbacks;
      // One adapter serves this holder for its whole life; bind swaps its items instead of
      // creating a new adapter.
      this.tagAdapter = new TagAdapter(0, false, 3, null);
      ImageView image = binding.image;
      Intrinsics.checkNotNullExpressionValue(image, "binding.image");
      this.logoImage = image;
      TextView imagePlaceholder = binding.imagePlaceholder;
      Intrinsics.checkNotNullExpressionValue(imagePlaceholder, "binding.imagePlaceholder");
      this.logoPlaceholder = imagePlaceholder;
      TextView name = binding.name;
      Intrinsics.checkNotNullExpressionValue(name, "binding.name");
      this.nameText = name;
      TextView size = binding.size;
      Intrinsics.checkNotNullExpressionValue(size, "binding.size");
      this.sizeText = size;
      TextView industry = binding.industry;
      Intrinsics.checkNotNullExpressionValue(industry, "binding.industry");
      this.industryText = industry;
      View separatorRoot = binding.separator.getRoot();
      Intrinsics.checkNotNullExpressionValue(separatorRoot, "binding.separator.root");
      this.separator = separatorRoot;
      RecyclerView tagsRecyclerView = binding.recyclerView;
      Intrinsics.checkNotNullExpressionValue(tagsRecyclerView, "binding.recyclerView");
      this.tagsRecyclerView = tagsRecyclerView;
      ExpandableTextLayout description = binding.description;
      Intrinsics.checkNotNullExpressionValue(description, "binding.description");
      this.descriptionLayout = description;
      Button editButton = binding.editButton;
      Intrinsics.checkNotNullExpressionValue(editButton, "binding.editButton");
      this.editButton = editButton;
      TextView explanation = binding.explanation;
      Intrinsics.checkNotNullExpressionValue(explanation, "binding.explanation");
      this.explanationText = explanation;
      TextView website = binding.website;
      Intrinsics.checkNotNullExpressionValue(website, "binding.website");
      this.websiteText = website;
      // FlexboxLayoutManager lets the tag chips wrap onto several rows instead of forming one
      // scrolling line.
      this.tagsRecyclerView.setLayoutManager(new FlexboxLayoutManager(ViewExtensionsKt.getItemContext(this)));
      this.tagsRecyclerView.setAdapter(this.tagAdapter);
   }

   private static final void onEditClick(CompanySection companySection, CompanyViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(companySection, "$item");
      Intrinsics.checkNotNullParameter(holder, "this$0");
      // An empty section passes null, so the callback can treat the click as adding a company;
      // otherwise the current company is passed so it can be edited or replaced.
      holder.callbacks.editCompany(companySection.isCompanyEmpty() ^ true ? companySection.getCompany() : null);
   }

   private static final void onWebsiteClick(Company company, CompanyViewHolder holder, View view) {
      Intrinsics.checkNotNullParameter(company, "$company");
      Intrinsics.checkNotNullParameter(holder, "this$0");
      String website = company.getWebsite();
      // For a company with no website the click does nothing.
      if (website != null) {
         holder.callbacks.openWebsite(website);
      }

   }

   @Override
   public void bind(CompanySection item, Coloring coloring) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      super.bind(item, coloring);
      Company company = item.getCompany();
      List<TextTag> tags = company.getTags();
      // Null tags become an empty list, so the adapter drops the tags of whatever item this holder
      // showed before.
      List<TextTag> tagList = tags == null ? CollectionsKt.emptyList() : tags;
      BaseRecyclerAdapter.setItems$default(this.tagAdapter, tagList, false, 2, null);
      ImageLoaderKt.loadImage(this.logoImage, company.getLogoUrl());
      String name = company.getName();
      String initial;
      Character firstChar;
      // The placeholder letter is the first character of the name, so "Acme" gives "A"; a null or
      // empty name gives null text.
      if (name != null && (firstChar = StringsKt.firstOrNull(name)) != null) {
         initial = firstChar.toString();
      } else {
         initial = null;
      }

      this.logoPlaceholder.setText(initial);
      // The initial stands in for the logo only when there is no logo URL and there is a name:
      // "Acme" with no logo shows "A", while any company with a logo URL hides the placeholder
      // whatever its name.
      this.logoPlaceholder.setVisibility(company.getLogoUrl() == null && company.getName() != null ? View.VISIBLE : View.GONE);
      this.websiteText.setText(company.getWebsite());
      String size = company.getSize();
      String sizeLabel = null;
      if (size != null) {
         String employeeLabel = ViewExtensionsKt.getItemContext(this).getString(R.string.employyee_label_section_matching_company);
         Intrinsics.checkNotNullExpressionValue(employeeLabel, "context.getString(R.string.employyee_label_section_matching_company)");
         String lowerLabel = employeeLabel.toLowerCase();
         Intrinsics.checkNotNullExpressionValue(lowerLabel, "(this as java.lang.String).toLowerCase()");
         // With size "11-50" and a label of "Employees" this builds "11-50 employees"; toLowerCase
         // with no argument uses the device's default locale.
         sizeLabel = size + " " + lowerLabel;
      }

      ViewExtensionsKt.setTextOrHide(this.nameText, company.getName());
      ViewExtensionsKt.setTextOrHide(this.sizeText, sizeLabel);
      ViewExtensionsKt.setTextOrHide(this.industryText, company.getIndustry());
      this.descriptionLayout.setTextOrHide(company.getDescription());
      // The separator shows when there are tags or a description
      boolean showSeparator;
      // An empty tag list counts the same as null, and a description of length zero counts as
      // missing, so a company with no tags and description "" hides the separator.
      Collection<TextTag> separatorTags = company.getTags();
      if (separatorTags == null || separatorTags.isEmpty()) {
         CharSequence description = company.getDescription();
         showSeparator = !(description == null || description.length() == 0);
      } else {
         showSeparator = true;
      }

      this.separator.setVisibility(showSeparator ? View.VISIBLE : View.GONE);
      Collection<TextTag> recyclerTags = company.getTags();
      // The tag list uses the same non-empty test as the separator, so whenever the tags show, the
      // separator shows too.
      this.tagsRecyclerView.setVisibility(!(recyclerTags == null || recyclerTags.isEmpty()) ? View.VISIBLE : View.GONE);
      this.editButton.setVisibility(item.isEditMode() ? View.VISIBLE : View.GONE);
      Button button = this.editButton;
      String buttonText;
      // The empty case is checked first, so isAdmin is asked only of a real company: admins get
      // the edit label and everyone else gets the change label.
      if (item.isCompanyEmpty()) {
         buttonText = ViewExtensionsKt.getItemContext(this).getString(R.string.add_company);
      } else if (item.getCompany().isAdmin()) {
         buttonText = ViewExtensionsKt.getItemContext(this).getString(R.string.edit_company);
      } else {
         buttonText = ViewExtensionsKt.getItemContext(this).getString(R.string.change_company);
      }

      button.setText(buttonText);
      // Both listeners are replaced on every bind and capture this bind's item and company, so a
      // recycled holder does not act on an earlier row.
      this.editButton.setOnClickListener(view -> onEditClick(item, this, view));
      this.websiteText.setOnClickListener(view -> onWebsiteClick(company, this, view));
      // These two settings exclude each other: in edit mode with no company the explanation takes
      // the logo's place, and in every other case the logo view shows and the explanation is gone.
      this.explanationText.setVisibility(item.isEditMode() && item.isCompanyEmpty() ? View.VISIBLE : View.GONE);
      this.logoImage.setVisibility(item.isEditMode() && item.isCompanyEmpty() ? View.GONE : View.VISIBLE);

      // Text colors are set again on every bind because each call can bring a different Coloring.
      TextView[] views = new TextView[]{this.logoPlaceholder, this.nameText, this.sizeText, this.industryText};

      for (int i = 0; i < views.length; ++i) {
         views[i].setTextColor(coloring.getTextColor());
      }

      // The description gets both the text color and the accent color, and its see-more pressed
      // state uses the accent color as well.
      this.descriptionLayout.setTextColors(coloring.getTextColor(), coloring.getAccentColor());
      this.descriptionLayout.setSeeMorePressedColor(coloring.getAccentColor());
      // The tag chips are recolored after their items were replaced above.
      this.tagAdapter.applyColoring(coloring);
   }

   /**
    * editCompany receives null when the section has no company, and receives the section's company
    * in every other case.
    */
   public interface CompanyCallbacks {
      void openWebsite(String website);

      void editCompany(Company company);
   }
}
