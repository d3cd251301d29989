/*
 * Lists one section's custom form fields for the profile being edited and lets the user change
 * them, including picking or clearing images. In onViewCreated the fragment subscribes to the
 * ProfileCommunicator's profile stream. For each profile it shows the event name in the title and
 * hands that section's fields to the CustomFieldAdapter. Edits come back through the adapter
 * callbacks and go to updateCustomField, while image picks go through the PhotoPicker, with
 * pendingField holding the chosen field until onImageReady or onError. The communicator,
 * imageSelector and exceptionHandler fields must be assigned before the view is created, and the
 * arguments must hold the section key.
 */
package com.dravono.apps.feature.people.edit.fragment;

import com.dravono.apps.android.confex.R;
import com.google.android.material.snackbar.Snackbar;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import java.util.HashMap;
import java.util.List;

import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.customfield.CustomFieldAdapter;
import net.pelvevik.androidcolocator.customfields.FormField;
import net.pelvevik.androidcolocator.customfields.ImageCustomField;
import com.dravono.apps.feature.people.databinding.FragmentEditCustomFieldsBinding;
import net.pelvevik.androidcolocator.editprofile.EditableCustomFields;
import net.pelvevik.androidcolocator.editprofile.EditableProfile;
import net.pelvevik.androidcolocator.editprofile.EventContext;
import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.peopleedit.ResultCallbackHolder;
import net.pelvevik.androidcolocator.peopleedit.ResultListener;
import androidx.core.os.BundleKt;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import kotlin.reflect.KProperty;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.PhotoPicker;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.CrashReporter;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class EditCustomFieldsFragment extends BaseListFragment implements ResultCallbackHolder,
        CustomFieldAdapter.Callbacks, PhotoPicker.Callback {
    /**
     * Property metadata for the binding delegate; getBinding reads entry 0.
     */
    static final KProperty<?>[] delegatedProperties;
    public static final Companion Companion;
    public ProfileCommunicator communicator;
    /**
     * Picks images. onViewCreated registers this fragment as its listener, and activity and
     * permission results are forwarded to it.
     */
    public PhotoPicker imageSelector;
    /**
     * Turns image-picking exceptions into the message that onError shows and logs.
     */
    public ErrorMessageResolver exceptionHandler;
    private ResultListener listener;
    /**
     * The image field waiting for a picked image: it is set in onImageSelected and cleared in
     * onImageReady or onError.
     */
    private ImageCustomField pendingField;
    private final FragmentViewBindingDelegate bindingDelegate =
            ViewBindingExtensions.viewBinding(this, EditCustomFieldsBinder.BINDER);
    /**
     * Section key read from the arguments on first use; Intrinsics.checkNotNull throws if the key
     * is missing, as it is when create was not used.
     */
    private final Lazy<String> section;
    /**
     * Created once per fragment instance and reused when the view is recreated; its callbacks land
     * in this fragment.
     */
    private final CustomFieldAdapter adapter;

    static {
        KProperty<?>[] properties = new KProperty<?>[2];
        properties[0] = Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(EditCustomFieldsFragment.class), "binding",
                "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentEditCustomFieldsBinding;"));
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public EditCustomFieldsFragment() {
        section = LazyKt.lazy(() -> {
            String value = requireArguments().getString("key_section");
            Intrinsics.checkNotNull(value);
            return value;
        });
        adapter = new CustomFieldAdapter(this);
    }

    private FragmentEditCustomFieldsBinding getBinding() {
        return (FragmentEditCustomFieldsBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private String getSection() {
        return section.getValue();
    }

    @Override
    public void setCallback(ResultListener listener) {
        this.listener = listener;
    }

    public ResultListener getListener() {
        return listener;
    }

    public final ProfileCommunicator getCommunicator() {
        ProfileCommunicator value = communicator;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communicator");
            throw null;
        }
        return value;
    }

    public final ErrorMessageResolver getExceptionHandler() {
        ErrorMessageResolver value = exceptionHandler;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exceptionHandler");
            throw null;
        }
        return value;
    }

    public final PhotoPicker getImageSelector() {
        PhotoPicker value = imageSelector;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageSelector");
            throw null;
        }
        return value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_custom_fields, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers before any pick can start, so onImageReady and onError reach this fragment.
        getImageSelector().setListener(this);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // A null label hides the button. When a listener is set, next calls onRetry and previous
        // calls onClose on it.
        String nextLabel = requireArguments().getString("next_page");
        getBinding().nextPageButton.setText(nextLabel);
        getBinding().nextPageButton.setVisibility(nextLabel != null ? View.VISIBLE : View.GONE);
        getBinding().nextPageButton.setOnClickListener(clicked -> {
            ResultListener resultListener = getListener();
            if (resultListener != null) {
                resultListener.onRetry();
            }
        });

        String prevLabel = requireArguments().getString("prev_page");
        getBinding().prevPageButton.setText(prevLabel);
        getBinding().prevPageButton.setVisibility(prevLabel != null ? View.VISIBLE : View.GONE);
        getBinding().prevPageButton.setOnClickListener(clicked -> {
            ResultListener resultListener = getListener();
            if (resultListener != null) {
                resultListener.onClose();
            }
        });
        // Each profile the communicator emits redraws the list. Errors go to
        // RxJavaPlugins.onError, and the subscription is added to the view disposables.
        addToViewDisposables(SubscribersKt.subscribeBy(getCommunicator().getObservable(), error -> {
            RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, profile -> {
            updateProfile(profile);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Passes the result on to the PhotoPicker together with this fragment, so the picker can
     * finish a pending pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getImageSelector().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getImageSelector().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Gives the coloring to the adapter for its rows and tints both page buttons with the
     * text-on-accent color.
     */
    @Override
    protected void onColoringChanged(Coloring coloring) {
        super.onColoringChanged(coloring);
        adapter.setColoring(coloring);
        ButtonUnderlined[] buttons = {getBinding().nextPageButton, getBinding().prevPageButton};
        for (ButtonUnderlined button : buttons) {
            ViewColoringKt.tintTextView(button, coloring.getTextOnAccent());
        }
    }

    /**
     * Passes the field to the communicator unchanged.
     */
    @Override
    public void onInfoClick(FormField field) {
        getCommunicator().updateCustomField(field);
    }

    /**
     * Looks up this fragment's section in the profile's custom fields. A missing custom-fields
     * object, map or section each gives an empty list, so the adapter is cleared rather than left
     * showing old rows.
     */
    private void updateProfile(EditableProfile profile) {
        List<FormField> customFields = null;
        EditableCustomFields editableFields = profile.getCustomFields();
        if (editableFields != null) {
            HashMap<String, List<FormField>> fieldsBySection = editableFields.getCustomFields();
            if (fieldsBySection != null) {
                customFields = fieldsBySection.get(getSection());
            }
        }
        if (customFields == null) {
            customFields = CollectionsKt.emptyList();
        }

        // Event name from the event context, or null when either level is missing.
        String eventName = null;
        EditableCustomFields contextFields = profile.getCustomFields();
        if (contextFields != null) {
            EventContext eventContext = contextFields.getEventContext();
            if (eventContext != null) {
                eventName = eventContext.getEventName();
            }
        }
        // The name is wrapped in bold tags before fromHtml. For example, an event named Expo
        // appears as <b>Expo</b> in the title, and with no name the tags are empty.
        String text = getString(R.string.profile_explanation_event_context,
                "<b>" + (eventName != null ? eventName : "") + "</b>");
        getBinding().titleText.setText(ViewExtensionsKt.fromHtml(text));
        // Replaces the adapter's items with this section's list.
        BaseRecyclerAdapter.setItems$default(adapter, customFields, false, 2, null);
    }

    /**
     * Drops the pending field so a later onImageReady is ignored, shows a long snackbar only while
     * a context is attached, and always logs the message to CrashReporter.
     */
    @Override
    public void onError(Exception exception) {
        pendingField = null;
        String message = getExceptionHandler().messageFor(exception);
        Context context = getContext();
        if (context != null) {
            ViewExtensionsKt.makeSnackbar(requireView(), message, Snackbar.LENGTH_LONG).show();
        }
        CrashReporter.instance.logMessage("Error selecting the photo: " + message);
    }

    @Override
    public void onImageSelected(ImageCustomField field) {
        pendingField = field;
        getImageSelector().pickImage(this);
    }

    @Override
    public void onImageRemoved(ImageCustomField field) {
        // Copies the field without an image uri, so the image is cleared.
        ImageCustomField updated = ImageCustomField.copy$default(field, null, null, false, null, 7, null);
        getCommunicator().updateCustomField(updated);
    }

    @Override
    public void onImageReady(Uri uri) {
        // Ignores a result when no field is pending, and clears pendingField before updating so a
        // second result cannot update the same field again.
        ImageCustomField field = pendingField;
        if (field == null) {
            return;
        }
        pendingField = null;
        // Copies the field with the selected image's uri
        ImageCustomField updated = ImageCustomField.copy$default(field, null, null, false, uri.toString(), 7, null);
        getCommunicator().updateCustomField(updated);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores section as given, since getSection requires it; empty page labels become null so
         * their buttons are hidden.
         */
        public final EditCustomFieldsFragment create(String section, String prevLabel, String nextLabel) {
            EditCustomFieldsFragment fragment = new EditCustomFieldsFragment();
            fragment.setArguments(BundleKt.bundleOf(
                    TuplesKt.to("key_section", section),
                    TuplesKt.to("prev_page", StringUtils.nullIfEmpty(prevLabel)),
                    TuplesKt.to("next_page", StringUtils.nullIfEmpty(nextLabel))));
            return fragment;
        }
    }
}
