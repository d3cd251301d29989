package net.pelvevik.androidcolocator.form;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SelectableForm extends BaseForm implements ItemizedForm {
    /**
     * Returns SelectableForm so callers can swap info without knowing the concrete form class.
     */
    public abstract net.pelvevik.androidcolocator.form.SelectableForm withFormInfo(FormInfo formInfo);

    private SelectableForm() {
        super(null);
    }

    public SelectableForm(DefaultConstructorMarker marker) {
        this();
    }

}
