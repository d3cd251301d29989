/*
 * Base view holder for one form field: it binds the field title and shows a disabled-info button
 * only for fields that cannot be edited. The constructor looks up the title and button views and
 * wires the button once, while bind runs on every rebind and refreshes both. The callbacks object
 * is kept only so that subclasses can report changed fields through getCallbacks.
 */
package net.pelvevik.androidcolocator.customfield;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import net.pelvevik.androidcolocator.customfields.FormField;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public abstract class BaseFieldViewHolder<T extends FormField> extends BaseViewHolder<T> {
	/**
	 * This class never uses it itself; subclasses reach it through getCallbacks, and the date
	 * holder, for example, passes an updated field to onInfoClick.
	 */
	private final InfoClickListener callbacks;
	private final ImageButton infoButton;
	private final TextView titleView;

	public interface InfoClickListener {
        void onInfoClick(FormField formField);
    }

	public BaseFieldViewHolder(View view, InfoClickListener callbacks) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        this.titleView = (TextView) view.findViewById(R.id.title);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.disabledInfoButton);
        this.infoButton = imageButton;
        // The listener is attached once here rather than in bind, so recycling the holder never
        // stacks listeners.
        imageButton.setOnClickListener(clicked -> onInfoButtonClick(this, clicked));
    }

	private static final void onInfoButtonClick(BaseFieldViewHolder baseFieldViewHolder, View view) {
        Intrinsics.checkNotNullParameter(baseFieldViewHolder, "this$0");
        // Tapping the info button only shows a short toast in the item's context; it does not go
        // through the callbacks.
        ViewExtensionsKt.showToast(ViewExtensionsKt.getItemContext(baseFieldViewHolder), R.string.disabled_field_info, android.widget.Toast.LENGTH_SHORT);
    }

	@Override
	public void bind(T item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        this.titleView.setText(item.getTitle());
        View view = this.infoButton;
        Intrinsics.checkNotNullExpressionValue(view, "disabledInfoButton");
        // The button appears only when the field cannot be edited.
        view.setVisibility(!item.isEditable() ? View.VISIBLE : View.GONE);
    }

	protected InfoClickListener getCallbacks() {
        return this.callbacks;
    }

	protected final TextView getTitleView() {
        return this.titleView;
    }
}
