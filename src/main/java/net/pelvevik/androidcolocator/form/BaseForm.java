/*
 * Abstract form base. setLoading rebuilds this form's FormInfo from its own getters, changing only
 * the loading flag, and hands it to the subclass's withInfo to get a new form.
 */
package net.pelvevik.androidcolocator.form;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseForm extends Entity implements Form {
    public final BaseForm setLoading(boolean loading) {
        return withInfo(new FormInfo(this.getId(), this.getCreatedAt(), this.getStartTime(), this.getEndTime(), this.isAllowedToManage(), this.canVote(), this.getTitle(), this.getVotersCount(), loading));
    }

    public abstract BaseForm withInfo(FormInfo info);

    private BaseForm() {
        super(null);
    }

    public BaseForm(DefaultConstructorMarker marker) {
        this();
    }

}
