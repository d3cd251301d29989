/*
 * Edits a profile's biography and its custom fields on one form page, with a ProfileCommunicator
 * acting both as the source of profile updates and the sink for changes. onViewCreated configures
 * the prev/next buttons from the arguments, subscribes to the communicator's observable so that
 * each emitted profile is bound into the text box and the custom field list, and waits 1000 ms
 * after typing before saving the biography. Image fields go through PhotoPicker: the chosen field
 * waits in pendingField until the picker reports an image or an error. communicator,
 * exceptionHandler and imageSelector are assigned from outside, and their getters throw if they
 * are still unset.
 */
package com.dravono.apps.feature.people.edit.fragment;

import com.dravono.apps.android.confex.R;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import java.util.HashMap;
import java.util.List;

import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.peopleedit.ResultCallbackHolder;
import net.pelvevik.androidcolocator.peopleedit.ResultListener;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.customfield.CustomFieldAdapter;
import net.pelvevik.androidcolocator.customfields.FormField;
import net.pelvevik.androidcolocator.customfields.ImageCustomField;
import com.dravono.apps.feature.people.databinding.FragmentEditBioBinding;
import net.pelvevik.androidcolocator.editprofile.EditableCustomFields;
import net.pelvevik.androidcolocator.editprofile.EditableProfile;
import net.pelvevik.androidcolocator.editprofile.EventContext;
import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.TuplesKt;
import kotlin.Unit;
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

public final class EditBioFragment extends BaseListFragment implements ResultCallbackHolder, CustomFieldAdapter.Callbacks, PhotoPicker.Callback {

    /**
     * Property metadata for the binding delegate; getBinding passes index 0, the only entry.
     */
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditBioFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentEditBioBinding;"))};
    public static final Companion Companion = new Companion(null);
    private ResultListener presenter;
    /**
     * Creates the FragmentEditBioBinding from this fragment's view through
     * EditBioBindingFunction.bind.
     */
    private final FragmentViewBindingDelegate bindingDelegate = ViewBindingExtensions.viewBinding(this, EditBioBindingFunction.INSTANCE);
    /**
     * Image picks, image removals and info taps in the list come back to this fragment as its
     * Callbacks.
     */
    private final CustomFieldAdapter adapter = new CustomFieldAdapter(this);
    public ProfileCommunicator communicator;
    public ErrorMessageResolver exceptionHandler;
    public PhotoPicker imageSelector;
    /**
     * Image field awaiting a picker result; it is set in onImageSelected and cleared in
     * onImageReady or onError.
     */
    private ImageCustomField pendingField;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final EditBioFragment newInstance(String prevPage, String nextPage) {
            EditBioFragment editBioFragment = new EditBioFragment();
            // Both labels go through StringUtils.nullIfBlank; a null label hides its button in
            // onViewCreated.
            editBioFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("prev_page", StringUtils.nullIfBlank(prevPage)), TuplesKt.to("next_page", StringUtils.nullIfBlank(nextPage))));
            return editBioFragment;
        }
    }

    /**
     * Handler for each profile emitted by the communicator; it routes the profile to bindProfile
     * through onProfileUpdated.
     */
    final class ProfileObserver extends FunctionReferenceImpl implements Function1 {
        ProfileObserver(EditBioFragment owner) {
            super(1, owner, EditBioFragment.class, "updateProfile", "updateProfile(Lcom/dravono/apps/feature/people/edit/EditableProfile;)V", 0);
        }

        public Object invoke(Object obj) {
            onProfileChanged((EditableProfile) obj);
            return Unit.INSTANCE;
        }

        public final void onProfileChanged(EditableProfile p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            // receiver is the EditBioFragment passed to the constructor.
            onProfileUpdated((EditBioFragment) receiver, p0);
        }
    }

    /**
     * Runs once text changes have settled and triggers saveBio on the enclosing fragment.
     */
    final class EditTextChangeListener extends Lambda implements Function1 {
        EditTextChangeListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onTextChanged((CharSequence) obj);
            return Unit.INSTANCE;
        }

        public final void onTextChanged(CharSequence it) {
            Intrinsics.checkNotNullParameter(it, "it");
            onBioTextChanged(EditBioFragment.this);
        }
    }

    private final FragmentEditBioBinding getBinding() {
        return (FragmentEditBioBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    /**
     * The next button calls onRetry on the listener, and does nothing if setCallback has not
     * supplied one.
     */
    private static final void onNextClicked(EditBioFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ResultListener resultListener = this$0.getPresenter();
        if (resultListener != null) {
            resultListener.onRetry();
        }
    }

    /**
     * The prev button calls onClose on the listener, also only when a listener is set.
     */
    private static final void onPrevClicked(EditBioFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ResultListener resultListener = this$0.getPresenter();
        if (resultListener != null) {
            resultListener.onClose();
        }
    }

    private final void saveBio() {
        // Skips the push when the text already matches the stored biography, so text that
        // bindProfile copied in from the profile is not sent straight back.
        if (Intrinsics.areEqual(getCommunicator().getProfile().getBiography(), getBinding().editText.getText().toString())) {
            return;
        }
        // 16319 is 16383 (all 14 bits) minus 64, so only bit 6 is clear: the seventh argument, the
        // new bio, is used and the other thirteen keep the current profile's values. A blank bio
        // is stored as null.
        getCommunicator().pushProfile(EditableProfile.copy$default(getCommunicator().getProfile(), null, null, null, null, null, null, StringUtils.nullIfBlank(getBinding().editText.getText().toString()), null, null, null, null, null, null, null, 16319, null));
    }

    private final void bindProfile(EditableProfile profile) {
        HashMap<String, List<FormField>> customFields;
        // Writes only when the values differ, so an update that echoes the user's own save does
        // not reset the text and cursor while they type.
        if (!Intrinsics.areEqual(profile.getBiography(), getBinding().editText.getText().toString())) {
            getBinding().editText.setText(profile.getBiography());
        }
        final EditableCustomFields customFields2 = profile.getCustomFields();
        List<FormField> list = null;
        if (!(customFields2 == null || (customFields = customFields2.getCustomFields()) == null)) {
            // The field list lives under the null key of the map, which HashMap allows.
            list = customFields.get((String) null);
        }
        // With no custom fields, no map or no null-key entry, an empty list is bound.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // Mask 2 makes the second argument take its default, so the false passed here is ignored.
        BaseRecyclerAdapter.setItems$default(this.adapter, list, false, 2, null);
        String eventName = null;
        final EditableCustomFields eventFields = profile.getCustomFields();
        if (eventFields != null) {
            EventContext eventContext = eventFields.getEventContext();
            if (eventContext != null) {
                eventName = eventContext.getEventName();
            }
        }
        // A missing event name yields empty bold tags, and the header still renders.
        String boldEventName = "<b>" + (eventName != null ? eventName : "") + "</b>";
        getBinding().header.setText(ViewExtensionsKt.fromHtml(getString(R.string.profile_explanation_event_context, boldEventName)));
        View[] views = {getBinding().footer, getBinding().header, getBinding().itemList};
        // Footer, header and list are shown together only when at least one custom field exists,
        // and are all hidden when the list is empty.
        for (final View view : views) {
            view.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setCallback(ResultListener listener) {
        this.presenter = listener;
    }

    @Override
    public void onError(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Dropping the pending field makes any later onImageReady a no-op.
        this.pendingField = null;
        final String messageFor = getExceptionHandler().messageFor(exception);
        Context context = getContext();
        if (context != null) {
            // The toast appears only while a context is available; the log message is written
            // either way.
            ViewExtensionsKt.showToastText(context, messageFor, android.widget.Toast.LENGTH_SHORT);
        }
        CrashReporter.instance.logMessage(Intrinsics.stringPlus("Error selecting the photo: ", messageFor));
    }

    @Override
    public void onImageSelected(ImageCustomField field) {
        Intrinsics.checkNotNullParameter(field, "field");
        this.pendingField = field;
        // The pick ends in onImageReady or onError, delivered through the listener registered in
        // onViewCreated.
        getImageSelector().pickImage(this);
    }

    @Override
    public void onImageRemoved(ImageCustomField field) {
        Intrinsics.checkNotNullParameter(field, "field");
        // Mask 7 keeps the first three fields from the original and takes the fourth argument,
        // null, which clears the image value.
        getCommunicator().updateCustomField(ImageCustomField.copy$default(field, null, null, false, null, 7, null));
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        ButtonUnderlined[] underlineds = {getBinding().nextPageButton, getBinding().prevPageButton};
        for (ButtonUnderlined underlined : underlineds) {
            // Both navigation buttons are tinted with the accent colour.
            ViewColoringKt.tintTextView(underlined, coloring.getAccentColor());
        }
        EditText editText = getBinding().editText;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
        ViewColoringKt.colorEditText(editText, coloring);
        // Passes the colouring to the adapter so the field rows follow the same theme.
        this.adapter.setColoring(coloring);
    }

    @Override
    public void onInfoClick(FormField field) {
        Intrinsics.checkNotNullParameter(field, "field");
        // An info tap pushes the field to the communicator unchanged.
        getCommunicator().updateCustomField(field);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is forwarded so the picker can handle its own request codes after the base
        // class has run.
        getImageSelector().onActivityResult(this, requestCode, resultCode, intent);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_edit_bio, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_edit_bio, container, false)");
        return inflate;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the picker, which may have requested them as part of
        // a pick.
        getImageSelector().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registered before any pick can start, so results from the picker reach this fragment.
        getImageSelector().setListener(this);
        String nextPage = requireArguments().getString("next_page");
        getBinding().nextPageButton.setText(nextPage);
        ButtonUnderlined nextPageButton = getBinding().nextPageButton;
        Intrinsics.checkNotNullExpressionValue(nextPageButton, "binding.nextPageButton");
        // A null label from the arguments hides the button; the same rule applies to the prev
        // button below.
        nextPageButton.setVisibility(nextPage != null ? View.VISIBLE : View.GONE);
        getBinding().nextPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                onNextClicked(EditBioFragment.this, view2);
            }
        });
        String prevPage = requireArguments().getString("prev_page");
        getBinding().prevPageButton.setText(prevPage);
        ButtonUnderlined prevPageButton = getBinding().prevPageButton;
        Intrinsics.checkNotNullExpressionValue(prevPageButton, "binding.prevPageButton");
        prevPageButton.setVisibility(prevPage != null ? View.VISIBLE : View.GONE);
        getBinding().prevPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                onPrevClicked(EditBioFragment.this, view2);
            }
        });
        // Tied to the view's disposables. Errors are handed to RxJavaPlugins wrapped in
        // OnErrorNotImplementedException, and completion does nothing.
        addToViewDisposables(SubscribersKt.subscribeBy(getCommunicator().getObservable(), error -> {
            RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, new ProfileObserver(this)));
        EditText editText = getBinding().editText;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.editText");
        // The listener fires 1000 ms after text changes, so saveBio does not push on every
        // keystroke.
        ViewExtensionsKt.afterTextChanged(editText, 1000L, new EditTextChangeListener());
        getBinding().itemList.setAdapter(this.adapter);
        getBinding().itemList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static final void onBioTextChanged(EditBioFragment editBioFragment) {
        editBioFragment.saveBio();
    }

    public static final void onProfileUpdated(EditBioFragment editBioFragment, EditableProfile p1) {
        editBioFragment.bindProfile(p1);
    }

    @Override
    public void onImageReady(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ImageCustomField pending = this.pendingField;
        // With no pending field, for example after onError, the image is dropped.
        if (pending == null) {
            return;
        }
        // Cleared before the push so a repeated callback cannot apply a second image to the same
        // field.
        this.pendingField = null;
        // Mask 7 keeps the first three fields and sets the fourth to the image URI string.
        ImageCustomField updated = ImageCustomField.copy$default(pending, null, null, false, uri.toString(), 7, null);
        getCommunicator().updateCustomField(updated);
    }

    public ResultListener getPresenter() {
        return this.presenter;
    }

    public final ProfileCommunicator getCommunicator() {
        ProfileCommunicator profileCommunicator = this.communicator;
        if (profileCommunicator != null) {
            return profileCommunicator;
        }
        // Reached only when the field was never assigned; the other two getters below follow the
        // same pattern.
        Intrinsics.throwUninitializedPropertyAccessException("communicator");
        throw null;
    }

    public final ErrorMessageResolver getExceptionHandler() {
        ErrorMessageResolver errorMessageResolver = this.exceptionHandler;
        if (errorMessageResolver != null) {
            return errorMessageResolver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exceptionHandler");
        throw null;
    }

    public final PhotoPicker getImageSelector() {
        PhotoPicker photoPicker = this.imageSelector;
        if (photoPicker != null) {
            return photoPicker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageSelector");
        throw null;
    }
}
