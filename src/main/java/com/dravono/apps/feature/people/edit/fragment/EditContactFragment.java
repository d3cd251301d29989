/*
 * Shows a profile's contact details (two phone numbers, email, website and a postal address) and
 * writes every valid change back through the ProfileCommunicator. onViewCreated sets up the
 * previous and next buttons from the arguments that Companion.create stores. It then fills the
 * fields once from the communicator's current profile and attaches a delayed text listener to
 * every EditText that calls saveProfile. saveProfile reads all fields, skips the save while either
 * phone number is invalid, and pushes a copied profile. The communicator field must be assigned
 * before the view is created, because bindProfile reads it right away.
 */
package com.dravono.apps.feature.people.edit.fragment;

import com.dravono.apps.android.confex.R;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.widget.PhoneNumberInputView;

import net.pelvevik.androidcolocator.forms.model.PostalAddress;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import com.dravono.apps.feature.people.databinding.FragmentEditContactBinding;
import net.pelvevik.androidcolocator.editprofile.EditableProfile;
import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.TuplesKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.peopleedit.ResultCallbackHolder;
import net.pelvevik.androidcolocator.peopleedit.ResultListener;
import androidx.core.os.BundleKt;
import kotlin.reflect.KProperty;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class EditContactFragment extends BaseListFragment implements ResultCallbackHolder {
    /**
     * Kotlin property metadata for the binding delegate; getBinding passes entry 0 to the
     * delegate's getValue.
     */
    static final KProperty<?>[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(EditContactFragment.class), "binding",
                    "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentEditContactBinding;"))
    };
    public static final Companion Companion = new Companion(null);
    /**
     * Receives the navigation clicks. It is set through setCallback and may stay null, in which
     * case clicks do nothing.
     */
    private ResultListener listener;
    /**
     * Source of the current profile and target of pushProfile. It is public so it can be assigned
     * from outside, and reading it through getCommunicator before then throws.
     */
    public ProfileCommunicator communicator;
    /**
     * Binds the fragment's view through EditContactBinder, which calls
     * FragmentEditContactBinding.bind on the root view.
     */
    private final FragmentViewBindingDelegate bindingDelegate =
            ViewBindingExtensions.viewBinding(this, EditContactBinder.BINDER);

    private FragmentEditContactBinding getBinding() {
        return (FragmentEditContactBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void setCallback(ResultListener listener) {
        this.listener = listener;
    }

    public ResultListener getListener() {
        return listener;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when communicator has
     * not been assigned.
     */
    public final ProfileCommunicator getCommunicator() {
        ProfileCommunicator communicator = this.communicator;
        if (communicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communicator");
            throw null;
        }
        return communicator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_contact, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null label, which create stores for an empty string, hides the button; otherwise the
        // label is shown and a click calls onClose on the listener if one is set.
        String prevLabel = requireArguments().getString("prev_page");
        getBinding().navPrev.setText(prevLabel);
        getBinding().navPrev.setVisibility(prevLabel != null ? View.VISIBLE : View.GONE);
        getBinding().navPrev.setOnClickListener(clicked -> {
            ResultListener resultListener = getListener();
            if (resultListener != null) {
                resultListener.onClose();
            }
        });

        // The next button follows the same rule but calls onRetry. For example, create("", "Next")
        // hides navPrev and shows navNext reading Next.
        String nextLabel = requireArguments().getString("next_page");
        getBinding().navNext.setText(nextLabel);
        getBinding().navNext.setVisibility(nextLabel != null ? View.VISIBLE : View.GONE);
        getBinding().navNext.setOnClickListener(clicked -> {
            ResultListener resultListener = getListener();
            if (resultListener != null) {
                resultListener.onRetry();
            }
        });

        // The fields are filled before the text listeners below are attached, so these initial
        // setText calls do not trigger a save.
        bindProfile();

        // Every text field saves the profile after a pause in typing
        if (view instanceof ViewGroup) {
            for (View child : ViewExtensionsKt.getRecursiveChildren((ViewGroup) view)) {
                if (child instanceof EditText) {
                    // Each handler ignores the text it receives and runs saveProfile, which
                    // rereads every field on the screen.
                    ViewExtensionsKt.afterTextChanged((EditText) child, 1000L, text -> {
                        saveProfile();
                        return Unit.INSTANCE;
                    });
                }
            }
        }
    }

    /**
     * Reapplies the theme: tints both navigation labels with the text-on-accent color, colors
     * every EditText under the root view, and has both phone inputs apply the coloring.
     */
    @Override
    protected void onColoringChanged(Coloring coloring) {
        super.onColoringChanged(coloring);
        getBinding().secondaryPhoneInput.applyColoring(coloring);
        ViewColoringKt.tintTextView(getBinding().navPrev, coloring.getTextOnAccent());
        ViewColoringKt.tintTextView(getBinding().navNext, coloring.getTextOnAccent());

        View view = getView();
        if (view instanceof ViewGroup) {
            for (View child : ViewExtensionsKt.getRecursiveChildren((ViewGroup) view)) {
                if (child instanceof EditText) {
                    ViewColoringKt.colorEditText((EditText) child, coloring);
                }
            }
        }
        PhoneNumberInputView[] phoneInputs = {getBinding().secondaryPhoneInput, getBinding().phoneInput};
        for (PhoneNumberInputView phoneInput : phoneInputs) {
            phoneInput.applyColoring(coloring);
        }
    }

    /**
     * Copies the communicator's current profile into the inputs: mobile into secondaryPhoneInput,
     * landline into phoneInput, email into confirmPasswordInput and website into jobTitleInput.
     */
    private void bindProfile() {
        EditableProfile profile = getCommunicator().getProfile();
        getBinding().secondaryPhoneInput.setFullNumber(profile.getMobileNumber());
        getBinding().phoneInput.setFullNumber(profile.getLandlineNumber());
        getBinding().confirmPasswordInput.setText(profile.getEmail());
        getBinding().jobTitleInput.setText(profile.getWebsite());

        PostalAddress address = profile.getAddress();
        // With no address, the five address inputs keep their current text. Otherwise street,
        // city, state, zip code and country go to companyInput, emailInput, lastNameInput,
        // firstNameInput and passwordInput, in that order.
        if (address != null) {
            getBinding().companyInput.setText(address.getStreet());
            getBinding().emailInput.setText(address.getCity());
            getBinding().lastNameInput.setText(address.getState());
            getBinding().firstNameInput.setText(address.getZipCode());
            getBinding().passwordInput.setText(address.getCountry());
        }
    }

    /**
     * Does nothing while either phone input reports an invalid number, so a partly typed number is
     * never pushed.
     */
    private void saveProfile() {
        if (!isValid()) {
            return;
        }

        // Empty values become null rather than empty strings; for example, a cleared email field
        // is stored as null.
        String mobile = StringUtils.nullIfEmpty(getBinding().secondaryPhoneInput.getFullNumberWithPlus());
        String landline = StringUtils.nullIfEmpty(getBinding().phoneInput.getFullNumberWithPlus());
        String email = textOrNull(getBinding().confirmPasswordInput.getText());
        String website = textOrNull(getBinding().jobTitleInput.getText());

        // Built from the same five inputs that bindProfile fills, in the same order, then passed
        // through orNullIfEmpty.
        PostalAddress address = new PostalAddress(
                textOrNull(getBinding().companyInput.getText()),
                textOrNull(getBinding().emailInput.getText()),
                textOrNull(getBinding().lastNameInput.getText()),
                textOrNull(getBinding().firstNameInput.getText()),
                textOrNull(getBinding().passwordInput.getText())
        ).orNullIfEmpty();

        // Copies the profile, replacing email, mobile and landline numbers, website and address
        EditableProfile profile = EditableProfile.copy$default(getCommunicator().getProfile(), null, null, email,
                null, null, null, null, null, mobile, landline, website, address, null, null, 12539, null);

        // Every valid edit pushes a full copy, so the communicator receives the whole current form
        // each time.
        getCommunicator().pushProfile(profile);
    }

    /**
     * Returns null for an empty Editable and its string content otherwise.
     */
    private static String textOrNull(Editable text) {
        Editable nonEmpty = StringUtils.nullIfEmpty(text);
        return nonEmpty == null ? null : nonEmpty.toString();
    }

    private boolean isValid() {
        return getBinding().secondaryPhoneInput.isNumberValid()
                && getBinding().phoneInput.isNumberValid();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts both navigation labels into the arguments. Empty labels are stored as null, which
         * onViewCreated reads as a signal to hide that button.
         */
        public final EditContactFragment create(String prevLabel, String nextLabel) {
            EditContactFragment fragment = new EditContactFragment();
            fragment.setArguments(BundleKt.bundleOf(
                    TuplesKt.to("prev_page", StringUtils.nullIfEmpty(prevLabel)),
                    TuplesKt.to("next_page", StringUtils.nullIfEmpty(nextLabel))));
            return fragment;
        }
    }
}
