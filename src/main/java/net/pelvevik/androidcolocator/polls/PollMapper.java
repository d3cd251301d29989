/*
 * Turns a fetched form (FormFragment) into a list of BaseForm models, one for each select field.
 * mapFields first works out form-wide flags: whether the viewer created the form, has replied to
 * any field, whether the form has expired, and whether replying is allowed. Together these decide
 * whether results are shown. Then, for each field, it picks the multiple- or single-select
 * definition and builds a FormInfo. It also finds the reply block whose definition id matches the
 * field. Finally, mapMultipleSelect or mapSingleSelect turns the options into Checkables and
 * returns either the selectable form or its results from buildResults. Fields with neither
 * definition produce nothing.
 */
package net.pelvevik.androidcolocator.polls;

import com.dravono.apps.android.confex.R;

import android.content.res.Resources;

import com.dravono.apps.android.coreapi.fragment.FormFragment;
import com.dravono.apps.android.coreapi.fragment.MultipleSelectFieldDefinition;
import com.dravono.apps.android.coreapi.fragment.SelectFieldDefinition;
import com.dravono.apps.android.coreapi.fragment.SelectOptionsValue;
import com.dravono.apps.android.coreapi.type.Core_FormType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.form.BaseForm;
import net.pelvevik.androidcolocator.form.Checkable;
import net.pelvevik.androidcolocator.form.CheckableFormResults;
import net.pelvevik.androidcolocator.form.CheckableResult;
import net.pelvevik.androidcolocator.form.FormInfo;
import net.pelvevik.androidcolocator.form.MultiSelectForm;
import net.pelvevik.androidcolocator.form.SelectableForm;
import net.pelvevik.androidcolocator.form.SingleSelectForm;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class PollMapper {
    
    /**
     * Used only to supply the fallback poll name.
     */
    private final Resources resources;
    /**
     * Supplies the current time that availableUntil is compared against.
     */
    private final DateProvider dateProvider;

    /**
     * Builds result rows from one field's reply block, or from the form's own options when the
     * block or its reply list is missing.
     */
    private final CheckableFormResults buildResults(SelectableForm form, FormFragment.Reply reply) {
        // The unique user count is the denominator for every percentage. It is 0 when the reply or
        // its count is null.
        int userCount = reply == null ? 0 : reply.getUniqueUserReplyCount() == null ? 0 : reply.getUniqueUserReplyCount().intValue();
        List<CheckableResult> results;
        Iterable replyItems;
        if (reply != null && (replyItems = reply.getReplies()) != null) {
            ArrayList<CheckableResult> items = new ArrayList<>();

            for (FormFragment.Reply1 item : (Iterable<FormFragment.Reply1>) replyItems) {
                Integer totalCount = item.getTotalCount();
                // The share is taken against unique users, not total answers, so in a
                // multiple-select field the shares can add up to more than 100. For example, a
                // totalCount of 3 with 8 users gives 37.5, which the int cast below truncates to
                // 37. When there are no users or no count, the percentage stays null.
                Float percent = userCount > 0 && totalCount != null ? Float.valueOf(totalCount.intValue() * 100.0F / userCount) : null;
                FormFragment.Value value = item.getValue();
                String text;
                if (value == null) {
                    text = null;
                } else {
                    FormFragment.AsCore_SelectFieldValue selectValue = value.getAsCore_SelectFieldValue();
                    text = selectValue == null ? null : selectValue.getText();
                }
                // Items without select text are dropped. The nullable flags count as set only when
                // exactly true, so null counts as false.
                CheckableResult result = text == null ? null : new CheckableResult(text, percent == null ? null : Integer.valueOf((int) percent.floatValue()), Intrinsics.areEqual(item.isMyOwnReply(), true), Intrinsics.areEqual(item.isCorrectAnswer(), true));
                if (result != null) {
                    items.add(result);
                }
            }

            results = items;
        } else {
            // A non-null but empty reply list gives an empty result list and does not trigger the
            // fallback below.
            results = null;
        }

        if (results == null) {
            // The fallback lists each option title with no percentage and both flags false.
            Iterable formItems = form.getItems();
            ArrayList<CheckableResult> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(formItems, 10));

            for (Checkable item : (Iterable<Checkable>) formItems) {
                CheckableResult checkableResult = new CheckableResult(item.getTitle(), null, false, false);

                items.add(checkableResult);
            }

            results = items;
        }

        return new CheckableFormResults(form, results);
    }


    /**
     * Keeps the options in definition order. With showResult set, it returns a
     * CheckableFormResults wrapping the MultiSelectForm instead of the form itself.
     */
    private final BaseForm mapMultipleSelect(FormInfo formInfo, MultipleSelectFieldDefinition definition, FormFragment.Reply reply, boolean showResult){

        Iterable options = definition.getSelectOptions();
        ArrayList<Checkable> data = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (MultipleSelectFieldDefinition.SelectOption it : (Iterable<MultipleSelectFieldDefinition.SelectOption>) options) {
            Checkable option = this.mapOption(it.getFragments().getSelectOptionsValue(), definition.getId());
            data.add(option);
        }

        MultiSelectForm form = new MultiSelectForm(formInfo, data);
        if (showResult){
            return buildResults(form, reply);
        }
        return form;
    }

    /**
     * This matches mapMultipleSelect step for step, but builds a SingleSelectForm from a
     * SelectFieldDefinition.
     */
    private final BaseForm mapSingleSelect(FormInfo formInfo, SelectFieldDefinition definition, FormFragment.Reply reply, boolean showResult){

        Iterable options = definition.getSelectOptions();
        ArrayList<Checkable> data = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (SelectFieldDefinition.SelectOption it : (Iterable<SelectFieldDefinition.SelectOption>) options) {
            Checkable option = this.mapOption(it.getFragments().getSelectOptionsValue(), definition.getId());
            data.add(option);
        }

        SingleSelectForm form = new SingleSelectForm(formInfo, data);
        if (showResult){
            return buildResults(form, reply);
        }
        return form;
    }

    /**
     * Uses the option's value as its first argument and its text as the title, and passes the
     * owning field's id with each option.
     */
    private final Checkable mapOption(SelectOptionsValue value, String xid) {
        return new Checkable( value.getValue(), xid, value.getText(), false, true);
    }

    public final List<BaseForm> mapFields(FormFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // isMyOwn is true only when the creator resolves to the self-user variant.
        FormFragment.AsCore_SelfUser selfUser = fragment.getCreator().getAsCore_SelfUser();
        boolean isMyOwn = selfUser != null;

        // The scan covers the reply blocks of every field and stops at the first own reply. A
        // reply to any one field therefore counts for all fields.
        boolean hasMyReply = false;
        List<FormFragment.Reply> replies = fragment.getReplies();
        if (replies != null) {
            for (FormFragment.Reply it : replies) {
                if (it.getReplies() == null) {
                    continue;
                }
                for (FormFragment.Reply1 item : it.getReplies()) {
                    if (Intrinsics.areEqual(item.isMyOwnReply(), Boolean.TRUE)) {
                        hasMyReply = true;
                        break;
                    }
                }
                if (hasMyReply) {
                    break;
                }
            }
        }

        boolean isExpired = false;
        String availableUntil = fragment.getAvailableUntil();
        ZonedDateTime untilDate;
        // The poll counts as expired only when availableUntil parses and lies before the value
        // from dateProvider.currentDateTime(). A missing or unparsable date leaves it open.
        if (availableUntil != null && (untilDate = GraphQlExtensionsKt.parseOffsetDateTime(availableUntil)) != null && untilDate.isBefore(this.dateProvider.currentDateTime())) {
            isExpired = true;
        }

        // The creator of a quiz who may manage it cannot reply to it.
        boolean canReply = !(isMyOwn && fragment.isAllowedToManage() && fragment.getType() == Core_FormType.POLL_QUIZ);

        // Results are shown to the creator, after replying, once the poll has closed, or when replying is not possible.
        boolean canManage = false;
        // This flag is what mapMultipleSelect and mapSingleSelect receive as showResult.
        if (isMyOwn || hasMyReply || isExpired || !canReply) {
            canManage = true;
        }

        Iterable formFields = fragment.getFormFields();

        ArrayList<BaseForm> polls = new ArrayList<>();

        for (FormFragment.FormField it : (Iterable<FormFragment.FormField>) formFields) {
            MultipleSelectFieldDefinition multiSelectPollDef = it.getFieldDefinition().getFragments().getMultipleSelectFieldDefinition();
            SelectFieldDefinition singleSelectPollDef = it.getFieldDefinition().getFragments().getSelectFieldDefinition();
            // The name comes from the multiple-select definition, then the single-select one, and
            // then the common_poll string.
            String pollName = multiSelectPollDef == null ? null : multiSelectPollDef.getName();
            if (pollName == null) {
                pollName = singleSelectPollDef == null ? null : singleSelectPollDef.getName();
                if (pollName == null) {
                    pollName = this.resources.getString(R.string.common_poll);
                    Intrinsics.checkNotNullExpressionValue(pollName, "res.getString(R.string.common_poll)");
                }
            }

            // Every field gets the same form-level dates, permissions, reply flag and user count;
            // only the name differs. Unparsed dates come through as whatever parseOffsetDateTime
            // returns.
            FormInfo pollInfo = new FormInfo(fragment.getId(),
                    GraphQlExtensionsKt.parseOffsetDateTime(fragment.getCreatedAt()),
                    fragment.getAvailableFrom() == null ? null : GraphQlExtensionsKt.parseOffsetDateTime(fragment.getAvailableFrom()),
                    fragment.getAvailableUntil() == null ? null : GraphQlExtensionsKt.parseOffsetDateTime(fragment.getAvailableUntil()),
                    fragment.isAllowedToManage(),
                    canReply,
                    pollName,
                    fragment.getUniqueUserRepliesCount() != null ? fragment.getUniqueUserRepliesCount() : 0,
                    false, 256, null);

            BaseForm poll = null;
            // When a field carries both definitions, the multiple-select one is used.
            if (multiSelectPollDef != null) {
                FormFragment.Reply reply = null;
                List<FormFragment.Reply> pollsList = fragment.getReplies();
                if (pollsList != null) {
                    // The first block whose definition id matches wins. With no match, the reply
                    // stays null, and buildResults falls back to the options.
                    for (FormFragment.Reply candidate : pollsList) {
                        MultipleSelectFieldDefinition definition = candidate.getDefinition().getFragments().getMultipleSelectFieldDefinition();
                        if (Intrinsics.areEqual(definition == null ? null : definition.getId(), multiSelectPollDef.getId())) {
                            reply = candidate;
                            break;
                        }
                    }
                }

                poll = this.mapMultipleSelect(pollInfo, multiSelectPollDef, reply, canManage);
            } else if (singleSelectPollDef != null) {
                FormFragment.Reply reply = null;
                List<FormFragment.Reply> pollsList = fragment.getReplies();
                if (pollsList != null) {
                    for (FormFragment.Reply candidate : pollsList) {
                        SelectFieldDefinition definition = candidate.getDefinition().getFragments().getSelectFieldDefinition();
                        if (Intrinsics.areEqual(definition == null ? null : definition.getId(), singleSelectPollDef.getId())) {
                            reply = candidate;
                            break;
                        }
                    }
                }

                poll = this.mapSingleSelect(pollInfo, singleSelectPollDef, reply, canManage);
            }
            // The poll is null only for fields that have neither definition.
            if (poll != null) {
                polls.add(poll);
            }
        }

        return polls;
    }

    public PollMapper(Resources res, DateProvider dateProvider) {
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(dateProvider, "dateProvider");
        this.resources = res;
        this.dateProvider = dateProvider;
    }
}
