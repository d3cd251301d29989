/*
 * Pushes edits of a user profile to the backend and reports progress as view states.
 * bindCommunicator subscribes to a ProfileCommunicator's profile stream, skips its first value and
 * debounces the rest. Each profile that gets through is stored in the profile field, and then
 * pushProfileUpdate runs. That method cancels any earlier update, posts UPDATING, uploads a new
 * picture if one is set and sends the user fields through ContactRepository.updateUser. It then
 * uploads local custom-field images and sends the editable custom fields to updateEventPerson.
 * Completion posts UPDATED, and an error posts UPDATE_ERROR with a message from the exception
 * handler.
 */
package net.pelvevik.androidcolocator.editprofile;

import com.dravono.apps.android.coreapi.type.Core_AddressInput;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import com.dravono.apps.android.coreapi.type.Core_CustomFieldChoicesInput;
import com.dravono.apps.android.coreapi.type.Core_CustomFieldDateInput;
import com.dravono.apps.android.coreapi.type.Core_CustomFieldNumberInput;
import com.dravono.apps.android.coreapi.type.Core_CustomFieldTextInput;
import com.dravono.apps.android.coreapi.type.Core_CustomFieldTextsInput;
import com.dravono.apps.android.coreapi.type.Core_CustomFieldUnionInput;
import com.dravono.apps.android.coreapi.type.Core_PhoneNumberEnum;
import com.dravono.apps.android.coreapi.type.Core_PhoneNumberInput;
import com.dravono.apps.android.coreapi.type.Core_UserInput;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.feature.people.edit.EditProfileViewState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import com.apollographql.apollo.api.Input;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import kotlin.Unit;
import net.pelvevik.androidcolocator.customfields.DateCustomField;
import net.pelvevik.androidcolocator.customfields.FormField;
import net.pelvevik.androidcolocator.customfields.ImageCustomField;
import net.pelvevik.androidcolocator.customfields.LongTextCustomField;
import net.pelvevik.androidcolocator.customfields.MultiSelectCustomField;
import net.pelvevik.androidcolocator.customfields.MultipleTextCustomField;
import net.pelvevik.androidcolocator.customfields.NumberCustomField;
import net.pelvevik.androidcolocator.customfields.SingleSelectCustomField;
import net.pelvevik.androidcolocator.customfields.TextCustomField;
import net.pelvevik.androidcolocator.customfields.TextValue;
import net.pelvevik.androidcolocator.customfields.UrlCustomField;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import net.pelvevik.androidcolocator.forms.model.PostalAddress;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.selectable.SelectableValue;
import io.reactivex.rxjava3.disposables.Disposable;
import net.pelvevik.androidcolocator.social.SocialMediaLink;
import net.pelvevik.androidcolocator.util.CrashReporter;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class EditProfilePresenter extends BaseEventViewModel<EditProfileViewState> {
    private final ContactRepository userRepository;
    /**
     * Latest profile received from the communicator; it stays null until the first debounced
     * update arrives, and pushProfileUpdate throws while it is null.
     */
    private EditableProfile profile;
    /**
     * Subscription of the update chain in flight, kept so that a newer profile can cancel it
     * before starting its own chain.
     */
    private Disposable disposable;

    public EditProfilePresenter(ContactRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        // Starts in IDLE so the screen has a state before any edit is made.
        BaseEventViewModel.postStateDefault(this, new EditProfileViewState(EditProfileViewState.EditProfileState.IDLE, null, 2, null), null, 2, null);
    }

    /**
     * Converts each form field with toCustomFieldInput and drops the ones it rejects with null, so
     * a field with nothing to send never reaches the request.
     */
    private static final List toCustomFieldInputs(EditProfilePresenter presenter, List it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ArrayList inputs = new ArrayList();
        Iterator iterator = it.iterator();

        while(iterator.hasNext()) {
            Core_CustomFieldUnionInput item = presenter.toCustomFieldInput((FormField) iterator.next());
            if(item != null) {
                inputs.add(item);
            }
        }

        return inputs;
    }

    /**
     * Sends the converted inputs for the event person named by the fields' event context;
     * ignoreElement keeps only the success or failure of the update and discards its result value.
     */
    private static final CompletableSource updateEventPerson(EditProfilePresenter presenter, EditableCustomFields fields, List input) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ContactRepository repository = presenter.userRepository;
        String eventPersonId = fields.getEventContext().getEventPersonId();
        Intrinsics.checkNotNullExpressionValue(input, "input");
        return repository.updateEventPerson(eventPersonId, input).ignoreElement();
    }

    /**
     * Builds a Core_UserInput from the profile and hands it to updateUser. Values passed through
     * wrap become absent when null and are left out of the request. Values passed through
     * Input.optional are always defined and send null explicitly. For example, a null email is
     * omitted, while a null first name is sent as null.
     */
    private final Completable toUserInput(EditableProfile editableProfile) {
        List socialMediaUrls;
        Iterable socialMediaLinks = editableProfile.getSocialMedia();
        if (socialMediaLinks == null) {
            socialMediaUrls = null;
        } else {
            // Keeps only each link's URL; a null link list stays null, and wrap then leaves
            // socialMedia absent.
            socialMediaUrls = new ArrayList(CollectionsKt.collectionSizeOrDefault(socialMediaLinks, 10));
            for (Object link : socialMediaLinks) {
                socialMediaUrls.add(((SocialMediaLink) link).getUrl());
            }
        }

        // Always sends two phone entries, mobile then landline, each defined even when its number
        // is null.
        Core_PhoneNumberInput[] phoneInputs = new Core_PhoneNumberInput[2];
        phoneInputs[0] = new Core_PhoneNumberInput(Core_PhoneNumberEnum.MOBILE, Input.absent(), Input.optional(editableProfile.getMobileNumber()));
        phoneInputs[1] = new Core_PhoneNumberInput(Core_PhoneNumberEnum.LANDLINE, Input.absent(), Input.optional(editableProfile.getLandlineNumber()));
        List phoneNumbers = CollectionsKt.listOf(phoneInputs);
        Input firstName = Input.optional(editableProfile.getFirstName());
        Input lastName = Input.optional(editableProfile.getLastName());
        Input email = this.wrap(editableProfile.getEmail());
        Input imageUrl = this.wrap(editableProfile.getImageUrl());
        Input job = this.wrap(editableProfile.getJob());
        Input company = this.wrap(editableProfile.getCompany());
        Input biography = this.wrap(editableProfile.getBiography());
        Input socialMedia = this.wrap(socialMediaUrls);
        Input phones = this.wrap(phoneNumbers);
        Input website = this.wrap(editableProfile.getWebsite());
        Core_AddressInput addressInput = null;
        PostalAddress address = editableProfile.getAddress();
        // orNullIfEmpty reduces an address with no content to null, so addresses becomes an empty
        // list rather than a list holding a blank address.
        if (address != null) {
            PostalAddress nonEmptyAddress = address.orNullIfEmpty();
            if (nonEmptyAddress != null) {
                addressInput = nonEmptyAddress.toInput();
            }
        }

        Input addresses = Input.optional(CollectionsKt.listOfNotNull(addressInput));
        // Slots given Input.absent() are not part of this update.
        Core_UserInput userInput = new Core_UserInput(firstName, lastName, email, job, Input.absent(), imageUrl, Input.absent(), company, website, addresses, phones, socialMedia, biography, Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent());
        return this.userRepository.updateUser(userInput);
    }

    /**
     * Yields a one-element list with the selected value's id, or an empty list when nothing is
     * selected. The empty list still becomes a choices input, so a cleared selection is sent too.
     */
    private final List<String> choiceIds(SingleSelectCustomField field) {
        TextValue selectedValue = field.getSelectedValue();
        return CollectionsKt.listOfNotNull(selectedValue == null ? null : selectedValue.getId());
    }

    /**
     * Used by flatMapCompletable in pushProfileUpdate to send the profile after any photo upload
     * has replaced its image URL.
     */
    private static final CompletableSource profileToUserRequest(EditProfilePresenter presenter, EditableProfile it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return presenter.toUserInput(it);
    }

    /**
     * Maps one form field to the union input, filling each slot from the field's runtime type.
     * Text comes from the first text, long-text, URL or image field that yields a non-null string.
     * A TextCustomField with null text falls through the later checks and keeps text null. A URL
     * field with a null URL still produces a text input, built from an empty string.
     */
    private final Core_CustomFieldUnionInput toCustomFieldInput(FormField field) {
        TextCustomField textField = field instanceof TextCustomField ? (TextCustomField) field : null;
        String text = textField == null ? null : textField.getText();
        if (text == null) {
            LongTextCustomField longTextField = field instanceof LongTextCustomField ? (LongTextCustomField) field : null;
            text = longTextField == null ? null : longTextField.getText();
            if (text == null) {
                UrlCustomField urlField = field instanceof UrlCustomField ? (UrlCustomField) field : null;
                if (urlField == null) {
                    text = null;
                } else {
                    text = urlField.getUrl();
                    if (text == null) {
                        text = "";
                    }
                }

                if (text == null) {
                    ImageCustomField imageField = field instanceof ImageCustomField ? (ImageCustomField) field : null;
                    text = imageField == null ? null : imageField.getImageUrl();
                }
            }
        }

        Core_CustomFieldTextInput textInput;
        if (text == null) {
            textInput = null;
        } else {
            String value = StringUtils.nullIfEmpty(text);
            textInput = new Core_CustomFieldTextInput(Input.absent(), Input.optional(value));
        }

        Input textValue = Input.optional(textInput);

        List<String> choices;
        // A single select sends its id list. A multi select maps every selected value to its id. A
        // null multi-select list, or any other field type, leaves choices null, so no choices
        // input is built.
        if (field instanceof SingleSelectCustomField) {
            choices = this.choiceIds((SingleSelectCustomField) field);
        } else if (field instanceof MultiSelectCustomField) {
            Iterable selectedValues = ((MultiSelectCustomField) field).getSelectedValues();
            if (selectedValues != null) {
                choices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedValues, 10));
                for (Object selectedValue : selectedValues) {
                    choices.add(((SelectableValue) selectedValue).getId());
                }
            } else {
                choices = null;
            }
        } else {
            choices = null;
        }

        Core_CustomFieldChoicesInput choicesInput = choices == null ? null : new Core_CustomFieldChoicesInput(Input.absent(), choices);
        Input choicesValue = Input.optional(choicesInput);

        List textsList = null;
        // Multiple-text values go into a one-element list of texts inputs; null values leave that
        // slot as an optional null.
        if (field instanceof MultipleTextCustomField) {
            List<String> values = ((MultipleTextCustomField) field).getValues();
            if (values != null) {
                textsList = this.toList(new Core_CustomFieldTextsInput(Input.absent(), Input.optional(values)));
            }
        }

        Input textsValue = Input.optional(textsList);

        Input numberValue = null;
        // Number uses wrap, so a null number, like any non-number field, leaves the slot absent.
        if (field instanceof NumberCustomField) {
            Integer number = ((NumberCustomField) field).getNumber();
            numberValue = this.wrap(number != null ? new Core_CustomFieldNumberInput(number) : null);
        }

        if (numberValue == null) {
            numberValue = Input.Companion.absent();
        }

        Core_CustomFieldDateInput dateInput = null;
        // The date is sent as the offset date-time's ISO-8601 text, which keeps the zone offset
        // but not the zone id.
        if (field instanceof DateCustomField) {
            ZonedDateTime date = ((DateCustomField) field).getDate();
            if (date != null) {
                String dateString = date.toOffsetDateTime().toString();
                Intrinsics.checkNotNullExpressionValue(dateString, "it.toOffsetDateTime().toString()");
                dateInput = new Core_CustomFieldDateInput(dateString);
            }
        }

        Input dateValue = Input.optional(dateInput);

        // A field without any defined value can't be sent
        List values = CollectionsKt.listOf(new Input[]{textValue, choicesValue, textsValue, numberValue, dateValue});
        // Checks the defined flag of all five slots and stops at the first defined one.
        boolean noneDefined = true;
        for (Object value : values) {
            if (((Input) value).defined) {
                noneDefined = false;
                break;
            }
        }

        // The rejected field is reported to both the logger and the crash reporter, and null is
        // returned so toCustomFieldInputs drops it.
        if (noneDefined) {
            String message = Intrinsics.stringPlus("Can't save the custom field: ", field);
            Logger.warn(message);
            CrashReporter.instance.logMessage(message);
            return null;
        }

        String id = field.getId();
        return new Core_CustomFieldUnionInput(id, choicesValue, textValue, textsValue, numberValue, dateValue);
    }

    /**
     * Unlike Input.optional, fromNullable marks the input absent when value is null, so callers
     * use it for values that should be omitted rather than sent as null.
     */
    private final <T> Input<T> wrap(T value) {
        return Input.fromNullable(value);
    }

    /**
     * Rebuilds every group's list, replacing each field with the uploaded field of the same id
     * when there is one; a field with no uploaded match stays as it was. The lookup is a linear
     * scan of uploaded for each field, and if ids repeat the first match wins. The result is a
     * copy of fields holding a new HashMap; the original map is not modified here.
     */
    private final EditableCustomFields mergeUploadedFields(EditableCustomFields fields, List<? extends FormField> uploaded) {
        Map customMap = fields.getCustomFields();
        Map newCustomMap = new LinkedHashMap(MapsKt.mapCapacity(customMap.size()));

        for (Map.Entry entry : (Set<Map.Entry>) customMap.entrySet()) {
            Object key = entry.getKey();
            Iterable values = (List) entry.getValue();
            Collection mergedFields = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));

            for (Object value : values) {
                FormField field = (FormField) value;
                FormField uploadedField = null;
                for (FormField candidate : uploaded) {
                    if (Intrinsics.areEqual(candidate.getId(), field.getId())) {
                        uploadedField = candidate;
                        break;
                    }
                }

                if (uploadedField != null) {
                    field = uploadedField;
                }

                mergedFields.add(field);
            }

            newCustomMap.put(key, mergedFields);
        }

        return EditableCustomFields.copy$default(fields, null, new HashMap(newCustomMap), 1, null);
    }

    /**
     * Stores the profile before pushing, because pushProfileUpdate reads it from the field and not
     * from a parameter.
     */
    private final void onProfileChanged(EditableProfile profile) {
        this.profile = profile;
        this.pushProfileUpdate();
    }

    /**
     * Collects image fields from all groups and uploads those whose URL is set and does not start
     * with "http" (case-sensitive). So a URL starting with "https" is kept as it is, while a local
     * content URI is uploaded. Each upload yields a copy of the field that holds the returned URL.
     */
    private final Single<EditableCustomFields> uploadCustomImages2(EditableCustomFields fields) {
        Collection<List<FormField>> values = fields.getCustomFields().values();
        Intrinsics.checkNotNullExpressionValue(values, "fields.customFields.values");
        Iterable allFields = CollectionsKt.flatten(values);
        ArrayList images = new ArrayList();
        for (Object element : allFields) {
            if (element instanceof ImageCustomField) {
                images.add(element);
            }
        }

        // Only images that are not remote yet need to be uploaded
        ArrayList imagesToUpload = new ArrayList();
        for (Object element : images) {
            String imageUrl = ((ImageCustomField) element).getImageUrl();
            if (imageUrl == null ? false : !StringsKt.startsWith(imageUrl, "http", false)) {
                imagesToUpload.add(element);
            }
        }

        List<Single<ImageCustomField>> singles = new ArrayList<>();
        for (Object element : imagesToUpload) {
            ImageCustomField image = (ImageCustomField) element;
            String imageUrl = image.getImageUrl();
            Single<ImageCustomField> single;
            if (imageUrl != null && !StringsKt.startsWith(imageUrl, "http", false)) {
                single = this.userRepository.uploadPhotoAndGetUrl(StringUtils.toUri(imageUrl)).map(url -> withUrl(image, url));
            } else {
                single = null;
            }

            if (single != null) {
                singles.add(single);
            }
        }

        EditProfilePresenter presenter = this;
        // Single.merge subscribes to every upload and collects the results in completion order,
        // which does not matter because merging matches by id. With no uploads the list is empty
        // and the fields come back unchanged. If any upload fails, the whole Single fails.
        Single<EditableCustomFields> result = Single.merge(singles).toList().map(uploaded -> mergeFields(presenter, fields, uploaded));
        Intrinsics.checkNotNullExpressionValue(result, "merge(singles)\n                .toList()\n                .map { uploaded -> update(fields, uploaded) }");
        return result;
    }

    /**
     * Copies the image field, passing the uploaded URL as its new image URL.
     */
    private static final ImageCustomField withUrl(ImageCustomField field, String newUrl) {
        Intrinsics.checkNotNullParameter(field, "$field");
        return ImageCustomField.copy$default(field, null, null, false, newUrl, 7, null);
    }

    private static final EditableCustomFields mergeFields(EditProfilePresenter presenter, EditableCustomFields fields, List uploaded) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(fields, "$fields");
        Intrinsics.checkNotNullExpressionValue(uploaded, "uploaded");
        return presenter.mergeUploadedFields(fields, uploaded);
    }

    /**
     * With no new picture the profile passes through unchanged. Otherwise the picture is uploaded
     * first and the returned URL goes into a copy of the profile, so the user update that follows
     * sends the uploaded URL.
     */
    private final Single<EditableProfile> uploadPhotoIfNeeded2(EditableProfile editableProfile) {
        Single<EditableProfile> result;
        String expression;
        if (editableProfile.getUpdatedPicture() == null) {
            result = Single.just(editableProfile);
            expression = "just(profile)";
        } else {
            result = this.userRepository.uploadPhotoAndGetUrl(editableProfile.getUpdatedPicture()).map(imageUrl -> withImageUrl(editableProfile, imageUrl));
            expression = "userRepository.uploadImage(profile.updatedPicture)\n                .map { profile.copy(imageUrl = it, updatedPicture = null) }";
        }

        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    /**
     * Copies the profile with imageUrl set to the uploaded URL.
     */
    private static final EditableProfile withImageUrl(EditableProfile profile, String imageUrl) {
        Intrinsics.checkNotNullParameter(profile, "$profile");
        return EditableProfile.copy$default(profile, null, null, null, imageUrl, null, null, null, null, null, null, null, null, null, null, 8183, null);
    }

    /**
     * Static entry points that the subscriptions in pushProfileUpdate and bindCommunicator use to
     * reach the private handlers.
     */
    public static final void onProfileUpdated2(EditProfilePresenter presenter) {
        presenter.onUpdateSuccess();
    }

    public static final void onUpdateError2(EditProfilePresenter presenter, Throwable it) {
        presenter.onUpdateFailure(it);
    }

    public static final void updateProfile3(EditProfilePresenter presenter, EditableProfile it) {
        presenter.onProfileChanged(it);
    }

    private final <T> List<T> toList(T value) {
        return CollectionsKt.listOf(value);
    }

    private final void onUpdateSuccess() {
        Logger.info("User profile updated!");
        BaseEventViewModel.postStateDefault(this, new EditProfileViewState(EditProfileViewState.EditProfileState.UPDATED, null, 2, null), null, 2, null);
    }

    /**
     * Logs the failure and posts UPDATE_ERROR with the user-facing message that the base class's
     * exception handler derives from the throwable.
     */
    private final void onUpdateFailure(Throwable t) {
        Logger.error(t, "Update profile error!");
        String errorMessage = this.getExceptionHandler().messageFor(t);
        BaseEventViewModel.postStateDefault(this, new EditProfileViewState(EditProfileViewState.EditProfileState.UPDATE_ERROR, errorMessage), null, 2, null);
    }

    /**
     * Without custom fields nothing is sent and the chain completes at once. Otherwise local
     * images are uploaded first, and then only editable fields from all groups are converted. The
     * result goes to updateEventPerson, so the event person is updated only after every image
     * upload succeeds.
     */
    private final Completable uploadCustomFields(EditableCustomFields fields) {
        Completable result;
        if (fields == null) {
            result = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(result, "complete()");
        } else {
            EditProfilePresenter presenter = this;
            result = uploadCustomImages2(fields).map(it -> getEditableFields(it)).map(it -> toCustomFieldInputs(presenter, it)).flatMapCompletable(input -> updateEventPerson(presenter, fields, input));
            Intrinsics.checkNotNullExpressionValue(result, "uploadCustomImages(fields)\n                .map { it.customFields.values.flatten().filter { field -> field.isEditable } }\n                .map { it.mapNotNull { field -> field.toInput() } }\n                .flatMapCompletable { input ->\n                    userRepository.updateEventPerson(fields.eventContext.eventPersonId, input)\n                            .ignoreElement()\n                }");
        }

        return result;
    }

    /**
     * Flattens all groups and keeps the fields whose isEditable is true, so read-only fields are
     * never sent.
     */
    private static final List getEditableFields(EditableCustomFields fields) {
        Collection<List<FormField>> values = fields.getCustomFields().values();
        Intrinsics.checkNotNullExpressionValue(values, "it.customFields.values");
        Iterable allFields = CollectionsKt.flatten(values);
        ArrayList editableFields = new ArrayList();

        for (Object element : allFields) {
            if (((FormField) element).isEditable()) {
                editableFields.add(element);
            }
        }

        return editableFields;
    }

    /**
     * Disposes the previous chain first, so a result from an older profile no longer reaches the
     * view state after a newer update starts. It must run only after profile is set; otherwise it
     * throws UninitializedPropertyAccessException.
     */
    public final void pushProfileUpdate() {
        Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }

        EditableProfile currentProfile = this.profile;
        if (currentProfile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profile");
            throw null;
        }

        Logger.debug(Intrinsics.stringPlus("Update profile: ", currentProfile));
        BaseEventViewModel.postStateDefault(this, new EditProfileViewState(EditProfileViewState.EditProfileState.UPDATING, null, 2, null), null, 2, null);
        EditProfilePresenter presenter = this;
        EditableProfile profileToUpload = this.profile;
        if (profileToUpload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profile");
            throw null;
        }

        Completable profileUpdate = uploadPhotoIfNeeded2(profileToUpload)
                .flatMapCompletable(it -> profileToUserRequest(presenter, it));
        EditableProfile latestProfile = this.profile;
        if (latestProfile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profile");
            throw null;
        }

        // andThen makes the custom-field update wait until the user update completes. A failure in
        // the photo or user step skips it and goes straight to the error handler.
        Completable update = profileUpdate.andThen(uploadCustomFields(latestProfile.getCustomFields()));
        Intrinsics.checkNotNullExpressionValue(update, "uploadPhotoIfNeeded(profile)\n                .flatMapCompletable { pushUpdatedProfile(it) }\n                .andThen(pushUpdatedCustomFields(profile.customFields))");
        // Error and completion each post one view state; the disposable is kept so the next call
        // can cancel this chain.
        this.disposable = SubscribersKt.subscribeBy(update, it -> {
            onUpdateError2(presenter, it);
            return Unit.INSTANCE;
        }, () -> {
            onProfileUpdated2(presenter);
            return Unit.INSTANCE;
        });
    }

    /**
     * Subscribes to the communicator's profile stream, and getObservable throws if the
     * communicator has no profile yet. skip(1) drops the profile the relay replays on
     * subscription, so opening the screen does not start an upload. debounce waits for a 100 ms
     * pause: edits at 0, 50 and 120 ms cause a single update with the 120 ms profile, emitted at
     * about 220 ms.
     */
    public final void bindCommunicator(ProfileCommunicator communicator) {
        Intrinsics.checkNotNullParameter(communicator, "communicator");
        Observable<EditableProfile> updates = communicator.getObservable().skip(1L).debounce(100L, TimeUnit.MILLISECONDS);
        Intrinsics.checkNotNullExpressionValue(updates, "communicator.observable\n                .skip(1)\n                .debounce(100, TimeUnit.MILLISECONDS)");
        EditProfilePresenter presenter = this;
        // Stream errors go to RxJavaPlugins' global error handler, not to the view state.
        Disposable subscription = SubscribersKt.subscribeBy(updates, error -> {
            RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, it -> {
            updateProfile3(presenter, (EditableProfile) it);
            return Unit.INSTANCE;
        });
        this.trackDisposable(subscription);
    }

}
