/*
 * Concrete SelectableForm holding a FormInfo and a list of Checkable items, built the same way as
 * MultiSelectForm. Each Form getter and the loading and canVote flags read only from the FormInfo.
 * withInfo and withFormInfo produce a copy with new metadata that shares the old items list.
 * Equality and hashing combine both fields.
 */
package net.pelvevik.androidcolocator.form;

import java.util.List;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class SingleSelectForm extends net.pelvevik.androidcolocator.form.SelectableForm {
    private final FormInfo formInfo;
    private final List<Checkable> items;

    public List<Checkable> getItems() {
        return this.items;
    }

    public SingleSelectForm(FormInfo formInfo, List<Checkable> items) {
        // super(null) hands a null marker through SelectableForm and BaseForm to Entity, none of
        // which store it.
        super(null);
        this.formInfo = formInfo;
        this.items = items;
    }

    public final net.pelvevik.androidcolocator.form.SingleSelectForm copy(FormInfo formInfo, List<Checkable> items) {
        return new net.pelvevik.androidcolocator.form.SingleSelectForm(formInfo, items);
    }

    // Arguments whose bit is set in mask are replaced by the source's current values.
    public static net.pelvevik.androidcolocator.form.SingleSelectForm copy$default(net.pelvevik.androidcolocator.form.SingleSelectForm source, FormInfo formInfo, List items, int mask, Object marker) {
        if ((mask & 1) != 0) {
            formInfo = source.formInfo;
        }

        if ((mask & 2) != 0) {
            // getItems returns the stored list, so the copy references the same list object as the
            // source.
            items = source.getItems();
        }

        return source.copy(formInfo, items);
    }

    public boolean isLoading() {
        return this.formInfo.isLoading();
    }

    public boolean canVote() {
        return this.formInfo.canVote();
    }

    public String toString() {
        return "SingleSelectForm(formInfo=" + this.formInfo + ", items=" + this.getItems() + ")";
    }

    public int hashCode() {
        // Combines as formInfo hash times 31 plus the list hash; because List.hashCode is
        // order-sensitive, the same items in another order usually hash differently.
        int result = this.formInfo.hashCode();
        result = result * 31 + this.getItems().hashCode();
        return result;
    }

    public boolean equals(Object other) {
        compare: {
            if (this != other) {
                if (other instanceof net.pelvevik.androidcolocator.form.SingleSelectForm) {
                    net.pelvevik.androidcolocator.form.SingleSelectForm that =
                            (net.pelvevik.androidcolocator.form.SingleSelectForm) other;
                    if (Intrinsics.areEqual(this.formInfo, that.formInfo) &&
                            Intrinsics.areEqual(this.getItems(), that.getItems())) {
                        break compare;
                    }
                }

                return false;
            }
        }

        return true;
    }

    public String getId() {
        return this.formInfo.getId();
    }

    public ZonedDateTime getStartTime() {
        return this.formInfo.getStartTime();
    }

    public String getTitle() {
        return this.formInfo.getTitle();
    }

    public boolean isAllowedToManage() {
        return this.formInfo.isAllowedToManage();
    }

    public int getVotersCount() {
        return this.formInfo.getVotersCount();
    }

    public net.pelvevik.androidcolocator.form.SingleSelectForm withInfo(FormInfo info) {
        // Mask 2 keeps items and replaces formInfo with info. For example, setLoading(false) on a
        // loading form returns a SingleSelectForm whose isLoading() is false, with the items
        // unchanged.
        return copy$default(this, info, null, 2, null);
    }

    public ZonedDateTime getCreatedAt() {
        return this.formInfo.getCreatedAt();
    }

    public ZonedDateTime getEndTime() {
        return this.formInfo.getEndTime();
    }

    /**
     * Same result as withInfo, widened to SelectableForm so callers such as
     * CheckableFormResults.withInfo can use it through the abstract type.
     */
    public net.pelvevik.androidcolocator.form.SelectableForm withFormInfo(FormInfo formInfo) {
      return  this.withInfo(formInfo);
    }
}
