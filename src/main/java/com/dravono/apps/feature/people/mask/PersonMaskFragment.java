/*
 * Compares an outdated and an updated profile, both read lazily from the fragment arguments, and
 * lets the user accept or reject the update. When the view is created, buildDetailItems turns the
 * contact fields into list rows, bindProfileViews fills both profile columns, and
 * updateFieldVisibility then hides updated-side entries; compareFields drives those row and
 * visibility choices. Button clicks and swipe-back go to the view model, and its LoadingViewState
 * comes back through onRenderState. That method shows or dismisses a progress dialog or, once
 * loading ends without error, publishes NoMask and navigates up. Coloring changes recolor the
 * adapter and the updated side.
 */
package com.dravono.apps.feature.people.mask;

import com.dravono.apps.android.confex.R;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.dravono.apps.feature.people.databinding.FragmentPersonMaskBinding;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.base.LoadingViewState;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.forms.model.PostalAddress;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.userprofile.MaskedPersonStore;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import net.pelvevik.androidcolocator.person.mask.ContactDetail;
import net.pelvevik.androidcolocator.person.mask.ContactDetailAdapter;
import net.pelvevik.androidcolocator.person.mask.PersonMaskFragmentArgs;
import net.pelvevik.androidcolocator.person.mask.PersonMaskPresenter;
import kotlin.text.StringsKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Shows an outdated profile beside its updated version, both read from the fragment arguments;
 * confirm calls the view model's applyEventProfile and cancel calls its discardEventProfile.
 */
public final class PersonMaskFragment extends BaseFragment<LoadingViewState, PersonMaskPresenter> implements ToolbarHost {
    /**
     * Property descriptor handed to the delegate's getValue in getBinding, in the shape Kotlin
     * delegated properties use; index 0 is the only entry.
     */
    static final KProperty[] bindingPropertyReferences = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonMaskFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentPersonMaskBinding;"))};
    /**
     * Delegate that supplies the binding, built from the fragment's view by PersonMaskBinder;
     * every view lookup here except getToolbar goes through getBinding.
     */
    private final FragmentViewBindingDelegate binding = ViewBindingExtensions.viewBinding(this, PersonMaskBinder.INSTANCE);
    /**
     * One adapter for the fragment's life: onViewCreated attaches it and fills it with the detail
     * rows, and onColoringChanged recolors it.
     */
    private final ContactDetailAdapter adapter = new ContactDetailAdapter();
    /**
     * Receives NoMask from isSwipeBackEnabled and from onRenderState after a load ends without
     * error; read only through getMaskedPersonCommunicator.
     */
    public MaskedPersonStore maskedPersonCommunicator;
    /**
     * Created in onViewCreated; onRenderState shows it while loading and dismisses it on error,
     * throwing the uninitialized-property exception if called before it exists.
     */
    private MessageDialogFragment progressDialog;
    /**
     * Lazy, so the arguments bundle is parsed on first read and the same ProfileMask is returned
     * to every later getter call.
     */
    private final Lazy outdatedProfile = LazyKt.lazy(new OutdatedProfileProvider());
    private final Lazy updatedProfile = LazyKt.lazy(new UpdatedProfileProvider());

    /** Reads the outdated profile from the fragment arguments. */
    private final class OutdatedProfileProvider extends Lambda<ProfileMask>
            implements Function0<ProfileMask> {
        OutdatedProfileProvider() {
            // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke.
            super(0);
        }

        @Override
        public final ProfileMask invoke() {
            PersonMaskFragmentArgs.Companion argsCompanion = PersonMaskFragmentArgs.Companion;
            // requireArguments throws IllegalStateException when the fragment has no arguments, so
            // this profile must not be read on a fragment created without them.
            Bundle bundle = PersonMaskFragment.this.requireArguments();
            // The outdated profile comes from the arguments' getUserProfile(); UpdatedProfileProvider reads
            // getEventProfile().
            return argsCompanion.fromBundle(bundle).getUserProfile();
        }
    }

    /** Reads the updated profile from the fragment arguments. */
    private final class UpdatedProfileProvider extends Lambda<ProfileMask>
            implements Function0<ProfileMask> {
        UpdatedProfileProvider() {
            super(0);
        }

        @Override
        public final ProfileMask invoke() {
            PersonMaskFragmentArgs.Companion argsCompanion = PersonMaskFragmentArgs.Companion;
            Bundle bundle = PersonMaskFragment.this.requireArguments();
            return argsCompanion.fromBundle(bundle).getEventProfile();
        }
    }

    private final FragmentPersonMaskBinding getBinding() {
        // Casts the delegate's value to the concrete binding type; the delegate receives the
        // descriptor from bindingPropertyReferences.
        return (FragmentPersonMaskBinding) this.binding.getValue(this, bindingPropertyReferences[0]);
    }

    private final ProfileMask getOutdatedProfile() {
        // First call runs OutdatedProfileProvider; later calls return the cached profile.
        // getUpdatedProfile works the same way with UpdatedProfileProvider.
        return (ProfileMask) this.outdatedProfile.getValue();
    }

    private final ProfileMask getUpdatedProfile() {
        return (ProfileMask) this.updatedProfile.getValue();
    }

    /**
     * Static target of the accept button listener set in onViewCreated; the fragment arrives as
     * this$0, and the check rejects null.
     */
    private static final void onConfirmClick(PersonMaskFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().applyEventProfile();
    }

    /**
     * Same shape as onConfirmClick, wired to the cancel button.
     */
    private static final void onCancelClick(PersonMaskFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().discardEventProfile();
    }

    /**
     * Fills both columns with whatever the profiles hold; updateFieldVisibility, run right after
     * in onViewCreated, hides the updated entries that should not show.
     */
    private final void bindProfileViews() {
        ImageLoaderKt.loadImage(getBinding().outdatedPhoto, getOutdatedProfile().getImage());
        // Names join as first, space, last, so a null part shows as the text null: first name X
        // with no last name gives "X null".
        getBinding().outdatedName.setText(getOutdatedProfile().getFirstName() + " " + getOutdatedProfile().getLastName());
        getBinding().outdatedPosition.setText(getOutdatedProfile().getPosition());
        getBinding().outdatedCompany.setText(getOutdatedProfile().getCompany());
        // String.valueOf turns a null biography into the text null; the outdated biography stays
        // visible only when both biographies are set.
        getBinding().outdatedBiography.setText(String.valueOf(getOutdatedProfile().getBiography()));
        ImageLoaderKt.loadImage(getBinding().updatedPhoto, getUpdatedProfile().getImage());
        getBinding().updatedName.setText(getUpdatedProfile().getFirstName() + " " + getUpdatedProfile().getLastName());
        getBinding().updatedPosition.setText(getUpdatedProfile().getPosition());
        getBinding().updatedCompany.setText(getUpdatedProfile().getCompany());
        getBinding().updatedBiography.setText(String.valueOf(getUpdatedProfile().getBiography()));
    }

    /**
     * Builds up to five rows in fixed order (mobile, landline, website, email, address); a field
     * gets a row only when compareFields marks at least one side as shown, and a side not shown is
     * passed to ContactDetail as null.
     */
    private final List<ContactDetail> buildDetailItems() {
        List<ContactDetail> detailItems = new ArrayList<>();
        // Example: both mobiles "123" gives (true, false), a row with "123" as outdated and null
        // as updated; "123" then "456" gives (true, true), a row with both; null then "456" gives
        // a row with only the updated value.
        Pair<Boolean, Boolean> mobileChangedAndNew = compareFields(getOutdatedProfile().getMobile(), getUpdatedProfile().getMobile());
        boolean mobileChangedAndOld = mobileChangedAndNew.getFirst().booleanValue();
        boolean mobileChangedAndNew2 = mobileChangedAndNew.getSecond().booleanValue();
        // getFirst() tells whether the outdated value is shown and getSecond() the updated one, as documented on
        // compareFields.
        String outdatedMobile = mobileChangedAndOld ? getOutdatedProfile().getMobile() : null;
        String updatedMobile = mobileChangedAndNew2 ? getUpdatedProfile().getMobile() : null;
        // With neither flag set the field is left out of the list entirely.
        if (mobileChangedAndNew2 || mobileChangedAndOld) {
            detailItems.add(new ContactDetail(R.drawable.gf_e_l, outdatedMobile, updatedMobile));
        }
        Pair<Boolean, Boolean> landlineChangedAndNew = compareFields(getOutdatedProfile().getLandline(), getUpdatedProfile().getLandline());
        boolean landlineChangedAndOld = landlineChangedAndNew.getFirst().booleanValue();
        boolean landlineChangedAndNew2 = landlineChangedAndNew.getSecond().booleanValue();
        String outdatedLandline = landlineChangedAndOld ? getOutdatedProfile().getLandline() : null;
        String updatedLandline = landlineChangedAndNew2 ? getUpdatedProfile().getLandline() : null;
        if (landlineChangedAndNew2 || landlineChangedAndOld) {
            detailItems.add(new ContactDetail(R.drawable.gf_e_h, outdatedLandline, updatedLandline));
        }
        Pair<Boolean, Boolean> websiteChangedAndNew = compareFields(getOutdatedProfile().getWebsite(), getUpdatedProfile().getWebsite());
        boolean websiteChangedAndOld = websiteChangedAndNew.getFirst().booleanValue();
        boolean websiteChangedAndNew2 = websiteChangedAndNew.getSecond().booleanValue();
        String outdatedWebsite = websiteChangedAndOld ? getOutdatedProfile().getWebsite() : null;
        String updatedWebsite = websiteChangedAndNew2 ? getUpdatedProfile().getWebsite() : null;
        if (websiteChangedAndNew2 || websiteChangedAndOld) {
            detailItems.add(new ContactDetail(R.drawable.gf_e_r, outdatedWebsite, updatedWebsite));
        }
        Pair<Boolean, Boolean> emailChangedAndNew = compareFields(getOutdatedProfile().getEmail(), getUpdatedProfile().getEmail());
        boolean emailChangedAndOld = emailChangedAndNew.getFirst().booleanValue();
        boolean emailChangedAndNew2 = emailChangedAndNew.getSecond().booleanValue();
        String outdatedEmail = emailChangedAndOld ? getOutdatedProfile().getEmail() : null;
        String updatedEmail = emailChangedAndNew2 ? getUpdatedProfile().getEmail() : null;
        if (emailChangedAndNew2 || emailChangedAndOld) {
            detailItems.add(new ContactDetail(R.drawable.gf_e_f, outdatedEmail, updatedEmail));
        }
        // Addresses are compared on each location's format(); a missing location counts as a null
        // address.
        PostalAddress location = getOutdatedProfile().getLocation();
        // Stays null unless the updated side should show and an updated location exists.
        String updatedAddress = null;
        // Formatted here only for the comparison; the shown outdated value is formatted again
        // below from a fresh read of the location.
        String outdatedAddress = location == null ? null : location.format();
        PostalAddress location2 = getUpdatedProfile().getLocation();
        // Example: no outdated location and an updated one that formats to a street line gives
        // (false, true), so the row shows only the updated address.
        Pair<Boolean, Boolean> addressChangedAndNew = compareFields(outdatedAddress, location2 == null ? null : location2.format());
        boolean addressChangedAndOld = addressChangedAndNew.getFirst().booleanValue();
        boolean addressChangedAndNew2 = addressChangedAndNew.getSecond().booleanValue();
        PostalAddress location3 = addressChangedAndOld ? getOutdatedProfile().getLocation() : null;
        String outdatedAddress2 = location3 == null ? null : location3.format();
        // The updated flag is true only when the updated location formatted to a non-null string,
        // so the location is read again only in that case.
        if (addressChangedAndNew2) {
            PostalAddress location4 = getUpdatedProfile().getLocation();
            if (location4 != null) {
                updatedAddress = location4.format();
            }
        }
        if (addressChangedAndNew2 || addressChangedAndOld) {
            detailItems.add(new ContactDetail(R.drawable.gf_e_i, outdatedAddress2, updatedAddress));
        }
        // A new list per call; onViewCreated gives it to the adapter and uses its emptiness to
        // show or hide the details header.
        return detailItems;
    }

    /**
     * Name, company and position use only the second flag, so their outdated views stay as
     * bindProfileViews left them; the biography uses both flags.
     */
    private final void updateFieldVisibility() {
        // The name is compared as "first last"; a null part concatenates as "null", so this
        // compare never sees null. The updated name shows only when j.areEqual does not hold for the two
        // strings.
        boolean nameChangedAndNew = compareFields(getOutdatedProfile().getFirstName() + " " + getOutdatedProfile().getLastName(), getUpdatedProfile().getFirstName() + " " + getUpdatedProfile().getLastName()).getSecond().booleanValue();
        // The updated company and position show only when present and either the old value is
        // absent or j.areEqual does not hold for the pair.
        boolean companyChangedAndNew = compareFields(getOutdatedProfile().getCompany(), getUpdatedProfile().getCompany()).getSecond().booleanValue();
        boolean positionChangedAndNew = compareFields(getOutdatedProfile().getPosition(), getUpdatedProfile().getPosition()).getSecond().booleanValue();
        // Example: no old biography and "Hi" as new gives (false, true), hiding the outdated text
        // and showing the updated one; equal texts give (true, false), the reverse.
        Pair<Boolean, Boolean> biographyChangedAndNew = compareFields(getOutdatedProfile().getBiography(), getUpdatedProfile().getBiography());
        boolean biographyChangedAndOld = biographyChangedAndNew.getFirst().booleanValue();
        boolean biographyChangedAndNew2 = biographyChangedAndNew.getSecond().booleanValue();
        TextView textView = getBinding().updatedName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.updatedName");
        textView.setVisibility(nameChangedAndNew ? View.VISIBLE : View.GONE);
        TextView textView2 = getBinding().updatedCompany;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.updatedCompany");
        textView2.setVisibility(companyChangedAndNew ? View.VISIBLE : View.GONE);
        TextView textView3 = getBinding().updatedPosition;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.updatedPosition");
        textView3.setVisibility(positionChangedAndNew ? View.VISIBLE : View.GONE);
        View textView4 = getBinding().updatedBiography;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.updatedBiography");
        textView4.setVisibility(biographyChangedAndNew2 ? View.VISIBLE : View.GONE);
        CircleImageView circleImageView = getBinding().updatedPhoto;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "binding.updatedPhoto");
        // The photo is not passed through compareFields: the updated photo shows whenever the
        // updated profile has an image, equal to the old one or not.
        circleImageView.setVisibility(getUpdatedProfile().getImage() != null ? View.VISIBLE : View.GONE);
        TextView textView5 = getBinding().updatedPlaceholder;
        String firstName = getUpdatedProfile().getFirstName();
        // Placeholder text is the first character of the first name via take(1); an empty name
        // gives an empty string and a null name gives the text null.
        textView5.setText(String.valueOf(firstName == null ? null : StringsKt.take(firstName, 1)));
        TextView textView6 = getBinding().outdatedPlaceholder;
        String firstName2 = getOutdatedProfile().getFirstName();
        textView6.setText(String.valueOf(firstName2 == null ? null : StringsKt.take(firstName2, 1)));
        TextView textView7 = getBinding().outdatedBiography;
        Intrinsics.checkNotNullExpressionValue(textView7, "binding.outdatedBiography");
        textView7.setVisibility(biographyChangedAndOld ? View.VISIBLE : View.GONE);
        TextView textView8 = getBinding().biographyHeader;
        Intrinsics.checkNotNullExpressionValue(textView8, "binding.biographyHeader");
        // The header depends only on whether either biography is non-null, not on the flags above;
        // with only the outdated biography set it shows while both texts are hidden.
        textView8.setVisibility((getOutdatedProfile().getBiography() != null || getUpdatedProfile().getBiography() != null) ? View.VISIBLE : View.GONE);
    }

    /** Returns whether the outdated and whether the updated value should be shown. */
    private final Pair<Boolean, Boolean> compareFields(String outdated, String updated) {
        // Outcomes as (outdated shown, updated shown): both null, or only outdated set, give
        // (false, false). Only updated set gives (false, true). Both set give (true, x), where x
        // is true unless j.areEqual holds for the pair. A value removed by the update is therefore never
        // shown.
        if (outdated == null && updated == null) {
            return TuplesKt.to(false, false);
        }
        if (outdated != null && updated == null) {
            return TuplesKt.to(false, false);
        }
        if (outdated == null && updated != null) {
            return TuplesKt.to(false, true);
        }
        // Intrinsics.areEqual compares with equals, so equal text held in distinct String objects
        // counts as unchanged.
        if (Intrinsics.areEqual(outdated, updated) && outdated != null && updated != null) {
            return TuplesKt.to(true, false);
        }
        if (!Intrinsics.areEqual(outdated, updated) && outdated != null && updated != null) {
            return TuplesKt.to(true, true);
        }
        return TuplesKt.to(false, false);
    }

    /**
     * Runs the base handler first, then recolors the adapter and this fragment's views.
     */
    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        this.adapter.setColoring(coloring);
        // Updated-side texts, the updated photo border and the confirm button take coloring.getPrimaryColor();
        // the outdated-side views are not recolored here.
        getBinding().updatedName.setTextColor(coloring.getPrimaryColor());
        getBinding().updatedPosition.setTextColor(coloring.getPrimaryColor());
        getBinding().updatedCompany.setTextColor(coloring.getPrimaryColor());
        // updatedBiography takes two colors through its own setTextColors: primary first, then
        // accent.
        getBinding().updatedBiography.setTextColors(coloring.getPrimaryColor(), coloring.getAccentColor());
        getBinding().updatedPhoto.setBorderColor(coloring.getPrimaryColor());
        // Tints the accept button with a ColorStateList built from the primary color, drawn in
        // SRC_OVER mode so the tint is painted over the button background.
        getBinding().acceptButton.setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getPrimaryColor()));
        getBinding().acceptButton.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Querying this has side effects: every call runs the same discardEventProfile as cancel and reports NoMask
        // before returning the base result.
        getViewModel().discardEventProfile();
        // Reported only after the discard call, and before the base decides whether swipe-back is
        // enabled.
        getMaskedPersonCommunicator().publish(NoMask.INSTANCE);
        return super.isSwipeBackEnabled();
    }

    /**
     * Looks the toolbar up in the inflated view by id instead of through the binding; returns null
     * while the fragment has no view, before onCreateView or after the view is destroyed.
     */
    @Override
    public Toolbar getToolbar() {
        View view = getView();
        if (view == null) {
            return null;
        }
        return (Toolbar) view.findViewById(R.id.ids_f_u2);
    }

    @Override
    public PersonMaskPresenter createViewModel() {
        // Scoped to this fragment through ViewModelProvider(this, ...), so the same
        // PersonMaskPresenter comes back across configuration changes while the fragment's
        // view-model store lives.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(PersonMaskPresenter.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[PersonMaskViewModel::class.java]");
        return (PersonMaskPresenter) viewModel;
    }

    public final MaskedPersonStore getMaskedPersonCommunicator() {
        // The public field must be assigned before first use; when it is unset, j.throwUninitializedPropertyAccessException is called and
        // null is returned.
        MaskedPersonStore maskedPersonStore = this.maskedPersonCommunicator;
        if (maskedPersonStore != null) {
            return maskedPersonStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("maskedPersonCommunicator");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_person_mask, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_person_mask, container, false)");
        return inflate;
    }

    /**
     * Order matters: progressDialog is set first, so onRenderState calls after this point can use
     * it; the adapter is attached before it gets items; and buildDetailItems' list drives both the
     * adapter and the details header.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.progressDialog = MessageDialogFragment.Companion.createMinimal$default(MessageDialogFragment.Companion, false, 1, null);
        // The list needs a layout manager to lay out rows; a default LinearLayoutManager stacks
        // them vertically.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        getBinding().recyclerView.setAdapter(this.adapter);
        List<ContactDetail> detailItems = buildDetailItems();
        bindProfileViews();
        updateFieldVisibility();
        BaseRecyclerAdapter.setItems$default(this.adapter, detailItems, false, 2, null);
        TextView textView = getBinding().detailsHeader;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.detailsHeader");
        // Example: if neither profile has any contact field or address, no row is built and the
        // header is hidden.
        textView.setVisibility(!detailItems.isEmpty() ? View.VISIBLE : View.GONE);
        // Both handlers reach the view model through getViewModel when clicked.
        getBinding().acceptButton.setOnClickListener(v -> onConfirmClick(this, v));
        getBinding().cancelButton.setOnClickListener(v -> onCancelClick(this, v));
    }

    @Override
    public void onRenderState(LoadingViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // When isLoading() is false and getErrorMessage() is null, this reports NoMask and calls navigateUp() on NavHostFragment.findNavController(this).
        // When isLoading() is false and getErrorMessage() is set, it dismisses the progress dialog. When isLoading() is true, it
        // shows the dialog.
        if (!state.isLoading() && state.getErrorMessage() == null) {
            getMaskedPersonCommunicator().publish(NoMask.INSTANCE);
            // Navigation follows the NoMask publish, so listeners hear of the outcome before this
            // screen is left.
            NavHostFragment.findNavController(this).navigateUp();
        } else if (!state.isLoading() && state.getErrorMessage() != null) {
            MessageDialogFragment messageDialogFragment = this.progressDialog;
            if (messageDialogFragment != null) {
                // The error message itself is not displayed here; only the dialog is dismissed.
                messageDialogFragment.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }
        } else if (state.isLoading()) {
            MessageDialogFragment messageDialogFragment2 = this.progressDialog;
            if (messageDialogFragment2 != null) {
                // Shown through the child fragment manager with no tag, so the dialog belongs to
                // this fragment.
                messageDialogFragment2.show(getChildFragmentManager(), (String) null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }
        }
    }
}
