package net.pelvevik.androidcolocator.customfield;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import net.pelvevik.androidcolocator.customfields.FormField;
import net.pelvevik.androidcolocator.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.common.StringRes;
import net.pelvevik.androidcolocator.common.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Base for editable custom field rows. It binds the title and shows the info button for fields
 * that cannot be edited.
 */
public abstract class BaseFieldViewHolder<T extends FormField> extends BaseViewHolder<T> {
	private final InfoClickListener callbacks;
	private final ImageButton infoButton;
	private final TextView titleView;

	public interface InfoClickListener {
        void onInfoClick(FormField formField);
    }

	public BaseFieldViewHolder(View view, InfoClickListener callbacks) {
        super(view);
        Intrinsics.h(view, "view");
        Intrinsics.h(callbacks, "callbacks");
        this.callbacks = callbacks;
        this.titleView = (TextView) view.findViewById(ViewIds.title);
        ImageButton imageButton = (ImageButton) view.findViewById(ViewIds.disabledInfoButton);
        this.infoButton = imageButton;
        // Tapping the info button only shows a toast; the callbacks are not called here.
        imageButton.setOnClickListener(clicked -> onInfoButtonClick(this, clicked));
    }

	private static final void onInfoButtonClick(BaseFieldViewHolder baseFieldViewHolder, View view) {
        Intrinsics.h(baseFieldViewHolder, "this$0");
        ViewExtensionsKt.showToast$default(ViewExtensionsKt.getItemContext(baseFieldViewHolder), StringRes.disabled_field_info, 0, 2, null);
    }

	@Override
	public void bind(T item, Coloring coloring) {
        Intrinsics.h(item, "item");
        Intrinsics.h(coloring, "coloring");
        super.bind(item, coloring);
        this.titleView.setText(item.getTitle());
        View view = this.infoButton;
        Intrinsics.g(view, "disabledInfoButton");
        // 0 is VISIBLE and 8 is GONE, so the button appears only when the field cannot be edited.
        view.setVisibility(!item.isEditable() ? 0 : 8);
    }

	/**
	 * Subclasses send their updated field copies through onInfoClick on this listener.
	 */
	protected InfoClickListener getCallbacks() {
        return this.callbacks;
    }

	protected final TextView getTitleView() {
        return this.titleView;
    }
}
