/*
 * Edits a profile's first name, last name, job, company and picture. onViewCreated fills the form
 * from the communicator's EditableProfile, and updateProfile pushes an updated copy back when a
 * field changes, a page button is pressed, or the picture is set or removed; it saves only while
 * both name fields are valid. For the picture, the source dialog starts the gallery, the camera
 * (after a permission request when needed) or removal, and gallery and camera results pass through
 * a square UCrop step before being shown and stored. The three public dependencies must be
 * assigned before use, and Factory arguments decide which page buttons appear.
 */
package com.dravono.apps.feature.people.edit.fragment;

import com.dravono.apps.android.confex.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;
import com.dravono.apps.core.ui.widget.ValidableEditText;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import kotlin.text.StringsKt;

import com.dravono.apps.feature.people.databinding.FragmentEditGeneralInfoBinding;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.ThemedAlertDialogBuilder;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.editprofile.EditableProfile;
import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator;
import net.pelvevik.androidcolocator.fileprovider.FileProviderUriGenerator;
import net.pelvevik.androidcolocator.peopleedit.ResultCallbackHolder;
import net.pelvevik.androidcolocator.peopleedit.ResultListener;
import net.pelvevik.androidcolocator.tempfile.TempFileManager;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.StringUtils;
import net.pelvevik.androidcolocator.validation.LengthValidator;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import timber.log.Timber;

public final class EditGeneralInfoFragment extends BaseListFragment implements ResultCallbackHolder {

    /**
     * Holds the property reference handed to bindingDelegate.getValue, so the delegate resolves
     * the binding for this fragment's current view.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditGeneralInfoFragment.class), "binding",
            "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentEditGeneralInfoBinding;"))};

    /**
     * Use FACTORY.newInstance to create this fragment; onViewCreated calls requireArguments, which
     * throws for an instance built without arguments.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Requested together with request code 0, and checked together by hasCameraPermissions before
     * the camera is launched.
     */
    private final String[] permissions;
    /**
     * Set by each launchCamera call and read back when the capture result (code 1) arrives, since
     * the camera writes into this file rather than returning the picture in the result intent.
     */
    private File tempImageFile;

    private final FragmentViewBindingDelegate bindingDelegate;

    /**
     * Optional; the page-button handlers skip the notification when it is null but still save.
     */
    private ResultListener listener;

    public ProfileCommunicator communicator;

    public TempFileManager tmpFileManager;

    public FileProviderUriGenerator uriGenerator;


    public ResultListener getListener() {
        return listener;
    }

    @Override
    public void setCallback(ResultListener resultListener) {
        listener = resultListener;
    }

    /**
     * These getters throw UninitializedPropertyAccessException while the field is still null, so
     * each dependency must be assigned before the first call, which for the communicator comes
     * from bindFields in onViewCreated.
     */
    public final ProfileCommunicator getCommunicator() {
        ProfileCommunicator profileCommunicator = communicator;
        if (profileCommunicator != null) {
            return profileCommunicator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("communicator");
        throw null;
    }

    public final TempFileManager getTmpFileManager() {
        TempFileManager tempFileManager = tmpFileManager;
        if (tempFileManager != null) {
            return tempFileManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tmpFileManager");
        throw null;
    }

    public final FileProviderUriGenerator getUriGenerator() {
        FileProviderUriGenerator fileProviderUriGenerator = uriGenerator;
        if (fileProviderUriGenerator != null) {
            return fileProviderUriGenerator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uriGenerator");
        throw null;
    }

    private FragmentEditGeneralInfoBinding getBinding() {
        // Valid only while the fragment has a view, because the delegate binds the view inflated
        // in onCreateView.
        return (FragmentEditGeneralInfoBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * The listener is notified first and the save follows; with no listener only the save runs,
     * and it is skipped when a name field is invalid.
     */
    private static void onNextPageClick(EditGeneralInfoFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ResultListener callback = this$0.getListener();
        if (callback != null) {
            callback.onRetry();
        }
        this$0.updateProfile(null, false);
    }

    private static void onPrevPageClick(EditGeneralInfoFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ResultListener callback = this$0.getListener();
        if (callback != null) {
            callback.onClose();
        }
        this$0.updateProfile(null, false);
    }

    private static void onImageClick(EditGeneralInfoFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "view");
        this$0.showImageSourceDialog(it);
    }

    private void launchCamera() {
        try {
            // A new temp file is created for every launch and replaces the previous reference in
            // tempImageFile.
            tempImageFile = TempFileManager.createPictureTempFile$default(getTmpFileManager(), ".jpg", false, 2, null);
            FileProviderUriGenerator generator = getUriGenerator();
            Context requiredContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
            // The camera app receives a uri from uriGenerator, but the crop step later reads the
            // same file through Uri.fromFile.
            Uri generateUri = generator.getUri(requiredContext, tempImageFile);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the extra name the image capture action reads to decide where to write
            // the picture.
            intent.putExtra("output", generateUri);
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            // Failures are only logged, and the dialog just closes with no message. On
            // ActivityNotFoundException, tempImageFile already points at the new file.
            Timber.e(e, "Error creating temp file!");
        } catch (ActivityNotFoundException e2) {
            Timber.e(e2, "no image capture activity available");
        }
    }

    private void launchGalleryPicker() {
        // The picked image comes back under request code 79 as the result intent's data uri.
        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 79);
    }

    private void launchCameraIfGranted() {
        // Called after a permission result, so a denied request just ends here without launching
        // anything.
        if (hasCameraPermissions()) {
            launchCamera();
        }
    }

    /**
     * Saves only when both name fields pass their validators. resetImage true drops the stored
     * image URL; otherwise the current URL is kept. The placeholder and add button are shown only
     * when neither an image URL nor a new image uri exists. A null field text becomes "".
     */
    private void updateProfile(final Uri uri, boolean resetImage) {
        if (isFormValid()) {

            EditableProfile profile = getCommunicator().getProfile();
            String imageUrl = resetImage ? null : profile.getImageUrl();
            // The form counts as having no picture only when no new uri is given and the kept URL
            // is null or empty. For example, removeImage passes a null uri with resetImage true,
            // so the placeholder and add button appear.
            boolean hasNoImage = uri == null && (imageUrl == null || imageUrl.length() == 0);
            FragmentEditGeneralInfoBinding binding = getBinding();
            View statusText = binding.placeholderText;
            Intrinsics.checkNotNullExpressionValue(statusText, "binding.placeholderText");
            statusText.setVisibility(hasNoImage ? View.VISIBLE : View.GONE);

            FragmentEditGeneralInfoBinding binding2 = getBinding();
            View addImageButton = binding2.addImageButton;
            Intrinsics.checkNotNullExpressionValue(addImageButton, "binding.addImageButton");
            addImageButton.setVisibility(hasNoImage ? View.VISIBLE : View.GONE);

            Editable firstNameText = getBinding().firstName.getText();
            String lastName = "";
            String firstName;
            // The assignment inside the condition means an empty or missing first name is stored
            // as "", never null.
            if (firstNameText == null || (firstName = firstNameText.toString()) == null) {
                firstName = "";
            }
            Editable lastNameText = getBinding().lastName.getText();
            String lastNameValue;
            if (lastNameText != null && (lastNameValue = lastNameText.toString()) != null) {
                lastName = lastNameValue;
            }
            Editable jobText = getBinding().job.getText();
            // Unlike the names, a blank job or company is stored as null through nullIfBlank.
            String job = StringUtils.nullIfBlank(jobText == null ? null : jobText.toString());
            Editable companyText = getBinding().company.getText();
            // The copy carries the form's names, job and company, the chosen imageUrl and the new
            // uri, and is then pushed back through the communicator.
            EditableProfile editableProfile = EditableProfile.copy$default(profile, firstName, lastName, null, imageUrl, job,
                    StringUtils.nullIfBlank(companyText == null ? null : companyText.toString()),
                    null, null, null, null, null, null, null, uri, 8132, null);
            getCommunicator().pushProfile(editableProfile);
        }
    }

    private void showImageSourceDialog(View view) {
        String[] strings;
        CharSequence charSequence = getCommunicator().getProfile().getImageUrl();
        // Without a stored image URL only two choices are listed, so the removal choice (index 2)
        // can only be picked when a URL exists.
        if (charSequence == null || charSequence.length() == 0) {
            strings = new String[]{
                    getString(R.string.gf_j_a0),
                    getString(R.string.gf_j_D)};
        } else {
            strings = new String[]{
                    getString(R.string.gf_j_a0),
                    getString(R.string.gf_j_D),
                    getString(R.string.gf_j_m)};
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        new ThemedAlertDialogBuilder(context, 0, null, 6, null)
                .setItems(strings, (dialog, which) -> onImageSourceSelected(this, dialog, which))
                .show();
    }

    // 0: gallery, 1: camera, 2: remove the current image
    private static void onImageSourceSelected(EditGeneralInfoFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any index other than 0, 1 or 2 does nothing.
        if (which == 0) {
            this$0.launchGalleryPicker();
        } else if (which != 1) {
            if (which == 2) {
                this$0.removeImage();
            }
        } else {
            this$0.openCameraOrRequestPermission();
        }
    }

    private void requestCameraPermissions() {
        // The answer arrives in onRequestPermissionsResult under request code 0.
        requestPermissions(permissions, 0);
    }

    private void openCameraOrRequestPermission() {
        // If permission is already held, the camera opens at once; otherwise it opens only after
        // the permission result comes back.
        if (hasCameraPermissions()) {
            launchCamera();
        } else {
            requestCameraPermissions();
        }
    }

    private void startCrop(Uri uri) {
        Context requireContext = getContext();
        // If the fragment is detached, the crop is skipped and the picked or captured image is not
        // used.
        if (requireContext == null) {
            return;
        }

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getCurrentColoring().getPrimaryColor());
        options.setCircleDimmedLayer(true);
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // The crop is forced square by withAspectRatio below and capped at 1024 by 1024 pixels.
        options.withMaxResultSize(1024, 1024);
        options.setShowCropGrid(false);

        // Every crop writes to the same cache file, so each crop result has the same uri; setImage
        // relies on that.
        UCrop.of(uri, Uri.fromFile(new File(requireContext.getCacheDir(), "cropped_profile.png")))
                .withOptions(options)
                .withAspectRatio(1.0f, 1.0f)
                .start(requireContext, this, 123);
    }


    private void removeImage() {
        // The view is cleared first; if a name field is invalid, updateProfile saves nothing and
        // the stored URL stays.
        getBinding().image.setImageResource(0);
        updateProfile(null, true);
    }

    public EditGeneralInfoFragment() {
        this.permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        this.tempImageFile = null;
        // BindingFunction.instance turns the inflated root view into the binding that getBinding
        // returns.
        this.bindingDelegate = ViewBindingExtensions.viewBinding(this, BindingFunction.instance);
    }

    private void setImage(final Uri uri) {
        // UCrop.getOutput may give null, and then the view and profile are left unchanged.
        if (uri == null) {
            return;
        }
        // ImageView.setImageURI ignores a uri equal to the one it already shows, and every crop
        // has the same uri. Clearing the drawable first resets the stored uri, so a second crop is
        // still displayed.
        getBinding().image.setImageDrawable(null);
        getBinding().image.setImageURI(uri);
        updateProfile(uri, false);
    }

    private boolean hasCameraPermissions() {
        Context it = getContext();

        // Returns false while detached, because there is no context to check against.
        return it != null && ViewExtensionsKt.hasPermissions(it, Arrays.copyOf(permissions, permissions.length));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_edit_general_info, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_edit_general_info, container, false)");
        return inflate;
    }

    @Override
    public void onDestroy() {
        // Only the file from the most recent camera launch is unregistered before the orphan sweep
        // runs.
        File file = tempImageFile;
        if (file != null) {
            getTmpFileManager().unregister(file);
        }
        getTmpFileManager().deleteOrphanedTempFiles();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 comes from requestCameraPermissions. Permissions are checked again here
        // instead of reading grantResults.
        if (requestCode == 0) {
            launchCameraIfGranted();
        }
    }

    // Request codes: 1 camera capture, 79 gallery pick, 123 crop result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != android.app.Activity.RESULT_OK) {
            return;
        }
        // The camera branch does not need data, since the picture is read from tempImageFile; with
        // a non-null data the code still reaches the checks below but matches neither.
        if (requestCode == 1) {
            File file = this.tempImageFile;
            if (file != null) {
                Uri parse = Uri.fromFile(file);
                Intrinsics.checkNotNullExpressionValue(parse, "fromFile(this)");
                startCrop(parse);
            }
        }
        if (data != null) {
            if (requestCode == 79) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                startCrop(uri);
            } else if (requestCode == 123) {
                setImage(UCrop.getOutput(data));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ValidableEditText validableEditText = getBinding().firstName;
        validableEditText.setValidator(new LengthValidator(3, 0, 2, null));
        ValidableEditText validableEditText2 = getBinding().lastName;
        validableEditText2.setValidator(new LengthValidator(3, 0, 2, null));
        // Factory stores a blank title as null, so a blank title hides its button below.
        String nextPageTitle = requireArguments().getString("next_page");
        FragmentEditGeneralInfoBinding binding = getBinding();
        binding.nextPageButton.setText(nextPageTitle);
        FragmentEditGeneralInfoBinding binding2 = getBinding();
        ButtonUnderlined buttonUnderlined = binding2.nextPageButton;
        Intrinsics.checkNotNullExpressionValue(buttonUnderlined, "binding.nextPageButton");
        // A page button is shown only when its argument was supplied.
        buttonUnderlined.setVisibility(nextPageTitle != null ? View.VISIBLE : View.GONE);
        FragmentEditGeneralInfoBinding binding3 = getBinding();
        binding3.nextPageButton.setOnClickListener(view2 -> onNextPageClick(this, view2));
        String prevPageTitle = requireArguments().getString("prev_page");
        FragmentEditGeneralInfoBinding binding4 = getBinding();
        binding4.prevPageButton.setText(prevPageTitle);
        FragmentEditGeneralInfoBinding binding5 = getBinding();
        ButtonUnderlined buttonUnderlined2 = binding5.prevPageButton;
        Intrinsics.checkNotNullExpressionValue(buttonUnderlined2, "binding.prevPageButton");
        buttonUnderlined2.setVisibility(prevPageTitle != null ? View.VISIBLE : View.GONE);
        FragmentEditGeneralInfoBinding binding6 = getBinding();
        binding6.prevPageButton.setOnClickListener(view2 -> onPrevPageClick(this, view2));

        // The fields are filled before the text callbacks are attached in the loop below, so these
        // initial setText calls happen while no save callback exists yet.
        bindFields();
        ValidableEditText[] editTexts = new ValidableEditText[]{getBinding().firstName, getBinding().lastName, getBinding().job, getBinding().company};
        for (ValidableEditText edit : editTexts) {
            // Each of the four text fields re-saves the profile through updateProfile; 1000L is
            // passed to ViewExtensionsKt.afterTextChanged with the save callback.
            ViewExtensionsKt.afterTextChanged(edit, 1000L, it -> {
                updateProfile(null, false);
                return Unit.INSTANCE;
            });
        }
        // Tapping the add button or the picture opens the same source dialog.
        ImageView[] imageViews = new ImageView[]{getBinding().addImageButton, getBinding().image};
        for (ImageView imageView : imageViews) {
            imageView.setOnClickListener(view2 -> onImageClick(this, view2));
        }
    }

    private void bindFields() {
        // Like updateProfile, the placeholder and add button show only when the stored image URL
        // is null or empty, though there is no new uri to consider here.
        EditableProfile profile = getCommunicator().getProfile();
        FragmentEditGeneralInfoBinding binding = getBinding();
        binding.firstName.setText(profile.getFirstName());
        FragmentEditGeneralInfoBinding binding2 = getBinding();
        binding2.lastName.setText(profile.getLastName());
        FragmentEditGeneralInfoBinding binding3 = getBinding();
        binding3.job.setText(profile.getJob());
        FragmentEditGeneralInfoBinding binding4 = getBinding();
        binding4.company.setText(profile.getCompany());
        FragmentEditGeneralInfoBinding binding5 = getBinding();
        // The placeholder shows at most the first character of the first name: "Anna" gives "A"
        // and an empty name gives "".
        binding5.placeholderText.setText(StringsKt.take(profile.getFirstName(), 1));
        FragmentEditGeneralInfoBinding binding6 = getBinding();
        View statusText = binding6.placeholderText;
        Intrinsics.checkNotNullExpressionValue(statusText, "binding.placeholderText");
        CharSequence imageUrl = profile.getImageUrl();
        boolean hasNoImage = imageUrl == null || imageUrl.length() == 0;
        statusText.setVisibility(hasNoImage ? View.VISIBLE : View.GONE);
        FragmentEditGeneralInfoBinding binding7 = getBinding();
        FloatingActionButton floatingActionButton = binding7.addImageButton;
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.addImageButton");
        CharSequence imageUrl2 = profile.getImageUrl();
        boolean hasNoImage2 = imageUrl2 == null || imageUrl2.length() == 0;
        floatingActionButton.setVisibility(hasNoImage2 ? View.VISIBLE : View.GONE);
        FragmentEditGeneralInfoBinding binding8 = getBinding();
        CircleImageView circleImageView = binding8.image;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "binding.image");
        ImageLoaderKt.loadImage(circleImageView, profile.getImageUrl());
    }

    public final boolean isFormValid() {
        // Only the two name fields decide validity; job and company are never validated, so they
        // never block a save.
        return getBinding().firstName.isValid() && getBinding().lastName.isValid();
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        FragmentEditGeneralInfoBinding binding = getBinding();
        ButtonUnderlined buttonUnderlined = binding.nextPageButton;
        Intrinsics.checkNotNullExpressionValue(buttonUnderlined, "binding.nextPageButton");
        ViewColoringKt.tintTextView(buttonUnderlined, coloring.getPrimaryColor());
        FragmentEditGeneralInfoBinding binding2 = getBinding();
        ButtonUnderlined buttonUnderlined2 = binding2.prevPageButton;
        Intrinsics.checkNotNullExpressionValue(buttonUnderlined2, "binding.prevPageButton");
        ViewColoringKt.tintTextView(buttonUnderlined2, coloring.getPrimaryColor());
        // The same four text fields that trigger saves are recolored to match the new coloring.
        ValidableEditText[] validableEditTextArr = new ValidableEditText[]{getBinding().firstName, getBinding().lastName, getBinding().job, getBinding().company};
        for (ValidableEditText edit : validableEditTextArr) {
            ViewColoringKt.colorEditText(edit, coloring);
        }
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * This overload exists so FACTORY can be built from outside the private constructor; the
         * marker is ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final EditGeneralInfoFragment newInstance(String backPageTitle, String nextPageTitle) {
            // The keys "prev_page" and "next_page" must match the ones read in onViewCreated. A
            // blank title becomes null, which hides that button.
            Bundle pairs = BundleKt.bundleOf(
                    TuplesKt.to("prev_page", StringUtils.nullIfBlank(backPageTitle)),
                    TuplesKt.to("next_page", StringUtils.nullIfBlank(nextPageTitle)));
            EditGeneralInfoFragment fragment = new EditGeneralInfoFragment();
            fragment.setArguments(pairs);
            return fragment;
        }
    }

}
