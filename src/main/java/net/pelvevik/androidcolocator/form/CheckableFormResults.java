/*
 * Wraps a SelectableForm together with a list of per-answer results. Each Form getter and the
 * loading and canVote flags delegate to the wrapped form, so the results object reports the same
 * id, times, title and voter count as that form. Metadata is replaced through withInfo, which asks
 * the wrapped form for a copy holding the new FormInfo and keeps the same results list. Equality
 * and hashing cover both the form and the results list.
 */
package net.pelvevik.androidcolocator.form;

import java.util.List;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class CheckableFormResults extends BaseForm {
    private final SelectableForm form;
    private final List<CheckableResult> results;

    public final SelectableForm getForm() {
        return this.form;
    }

    public final List<CheckableResult> getResults() {
        return this.results;
    }

    public CheckableFormResults(SelectableForm form, List<CheckableResult> results) {
        // super(null) passes a null DefaultConstructorMarker up through BaseForm to Entity, which
        // ignores it.
        super(null);
        this.form = form;
        this.results = results;
    }




    public final net.pelvevik.androidcolocator.form.CheckableFormResults copy(SelectableForm form, List<CheckableResult> results) {
        return new net.pelvevik.androidcolocator.form.CheckableFormResults(form, results);
    }

    // Arguments whose bit is set in mask are replaced by the source's current values.
    public static net.pelvevik.androidcolocator.form.CheckableFormResults copy$default(net.pelvevik.androidcolocator.form.CheckableFormResults source, SelectableForm form, List results, int mask, Object marker) {
        if ((mask & 1) != 0) {
            form = source.form;
        }

        if ((mask & 2) != 0) {
            results = source.results;
        }

        return source.copy(form, results);
    }

    public boolean isLoading() {
        return this.form.isLoading();
    }

    public boolean canVote() {
        return this.form.canVote();
    }

    public boolean equals(Object other) {
        compare: {
            if (this != other) {
                if (other instanceof net.pelvevik.androidcolocator.form.CheckableFormResults) {
                    net.pelvevik.androidcolocator.form.CheckableFormResults that = (net.pelvevik.androidcolocator.form.CheckableFormResults)other;
                    if (Intrinsics.areEqual(this.form, that.form) && Intrinsics.areEqual(this.results, that.results)) {
                        break compare;
                    }
                }

                return false;
            }
        }

        return true;
    }

    public String getId() {
        return this.form.getId();
    }

    public ZonedDateTime getStartTime() {
        return this.form.getStartTime();
    }

    public String getTitle() {
        return this.form.getTitle();
    }

    public boolean isAllowedToManage() {
        return this.form.isAllowedToManage();
    }

    public int hashCode() {
        // The form's hash times 31 plus the list's hash, matching the two fields that equals
        // compares.
        return this.form.hashCode() * 31 + this.results.hashCode();
    }

    public int getVotersCount() {
        return this.form.getVotersCount();
    }

    public String toString() {
        return "CheckableFormResults(form=" + this.form + ", results=" + this.results + ")";
    }

    public CheckableFormResults withInfo(FormInfo info) {
        // Mask 2 keeps the current results, and form becomes form.withFormInfo(info). For example,
        // setLoading(true) builds a FormInfo with loading true, and the wrapped SingleSelectForm
        // or MultiSelectForm returns a copy holding it. The new results object then reports
        // isLoading() as true while sharing the old results list.
        return copy$default(this, this.form.withFormInfo(info), null, 2, null);
    }

    public ZonedDateTime getCreatedAt() {
        return this.form.getCreatedAt();
    }

    public ZonedDateTime getEndTime() {
        return this.form.getEndTime();
    }
}
