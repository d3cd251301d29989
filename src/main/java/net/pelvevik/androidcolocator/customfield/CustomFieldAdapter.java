/*
 * Recycler adapter that lists form fields and picks one editing holder for each field subtype.
 * getItemViewType maps each field class to a number from 0 to 8, onCreateViewHolder turns that
 * number into the matching holder through its factory, and onBindViewHolder casts the holder back
 * by the same field class before binding. These three tables must stay in step: a new field type
 * needs a new number, a new switch case and a new bind branch, or a cast fails at runtime. One
 * Callbacks object serves every factory.
 */
package net.pelvevik.androidcolocator.customfield;

import android.view.ViewGroup;

import com.dravono.apps.core.ui.adapter.customField.edit.IntegerFieldHolder;
import com.dravono.apps.core.ui.adapter.customField.edit.LimitedTextFieldHolder;
import com.dravono.apps.core.ui.adapter.customField.edit.MultipleTextFieldViewHolder;
import com.dravono.apps.core.ui.adapter.customField.edit.TagFieldViewHolder;
import com.dravono.apps.core.ui.adapter.customField.edit.TextFieldViewHolder;
import com.dravono.apps.core.ui.adapter.customField.edit.UrlFieldHolder;

import kotlin.collections.ArraysKt;
import net.pelvevik.androidcolocator.customfields.DateCustomField;
import net.pelvevik.androidcolocator.customfields.FormField;
import net.pelvevik.androidcolocator.customfields.ImageCustomField;
import net.pelvevik.androidcolocator.customfields.LongTextCustomField;
import net.pelvevik.androidcolocator.customfields.MultiSelectCustomField;
import net.pelvevik.androidcolocator.customfields.MultipleTextCustomField;
import net.pelvevik.androidcolocator.customfields.NumberCustomField;
import net.pelvevik.androidcolocator.customfields.SingleSelectCustomField;
import net.pelvevik.androidcolocator.customfields.TextCustomField;
import net.pelvevik.androidcolocator.customfields.UrlCustomField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class CustomFieldAdapter extends BaseRecyclerAdapter<FormField, BaseFieldViewHolder<?>> {
	/**
	 * Passed unchanged to every holder factory, so it must meet the info, URL and image callback
	 * contracts at once.
	 */
	private final Callbacks callbacks;

	static {
        new ConstructorMarker((DefaultConstructorMarker) null);
    }

	/**
	 * Combining the three listener interfaces lets one host object be handed to holders that each
	 * expect only one of them.
	 */
	public interface Callbacks extends BaseFieldViewHolder.InfoClickListener, UrlFieldHolder.Callbacks, ImageFieldViewHolder.ImageFieldCallbacks {
    }

	private static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

	public CustomFieldAdapter(Callbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

	/**
	 * Returns true for every pair unless both items are exactly ImageCustomField (getClass
	 * equality, so subclasses do not count). A text field compared with anything counts as the
	 * same item, while two image fields fall back to the inherited comparison.
	 */
	@Override
	public boolean areItemsTheSame(FormField oldItem, FormField newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (!ArraysKt.contains(new Class[]{ImageCustomField.class}, oldItem.getClass()) || !ArraysKt.contains(new Class[]{ImageCustomField.class}, newItem.getClass())) {
            return true;
        }
        return super.areItemsTheSame(oldItem, newItem);
    }

	/**
	 * Each cast relies on onCreateViewHolder having built the holder for this item's view type. A
	 * field of a class with no branch is left unbound, but getItemViewType throws for such a
	 * field.
	 */
	public void onBindViewHolder(BaseFieldViewHolder<?> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FormField formField = (FormField) getItems().get(position);
        if (formField instanceof TextCustomField) {
            ((LimitedTextFieldHolder) holder).bind((TextCustomField) formField, getLayoutConfig());
        } else if (formField instanceof LongTextCustomField) {
            ((TextFieldViewHolder) holder).bind((LongTextCustomField) formField, getLayoutConfig());
        } else if (formField instanceof MultipleTextCustomField) {
            ((MultipleTextFieldViewHolder) holder).bind((MultipleTextCustomField) formField, getLayoutConfig());
        } else if (formField instanceof NumberCustomField) {
            ((IntegerFieldHolder) holder).bind((NumberCustomField) formField, getLayoutConfig());
        } else if (formField instanceof UrlCustomField) {
            ((UrlFieldHolder) holder).bind((UrlCustomField) formField, getLayoutConfig());
        } else if (formField instanceof SingleSelectCustomField) {
            ((SpinnerHolder) holder).bind((SingleSelectCustomField) formField, getLayoutConfig());
        } else if (formField instanceof DateCustomField) {
            ((DateFieldViewHolder) holder).bind((DateCustomField) formField, getLayoutConfig());
        } else if (formField instanceof ImageCustomField) {
            ((ImageFieldViewHolder) holder).bind((ImageCustomField) formField, getLayoutConfig());
        } else if (formField instanceof MultiSelectCustomField) {
            ((TagFieldViewHolder) holder).bind((MultiSelectCustomField) formField, getLayoutConfig());
        }
    }

	public BaseFieldViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Cases follow the numbers returned by getItemViewType. Any other number throws
        // IllegalArgumentException naming it, so 9 gives "Invalid view type: 9".
        switch (viewType) {
            case 0:
                return LimitedTextFieldHolder.Companion.create(parent, this.callbacks);
            case 1:
                return TextFieldViewHolder.CREATOR.create(parent, this.callbacks);
            case 2:
                return MultipleTextFieldViewHolder.Companion.create(parent, this.callbacks);
            case 3:
                return IntegerFieldHolder.Companion.create(parent, this.callbacks);
            case 4:
                return UrlFieldHolder.Companion.create(parent, this.callbacks);
            case 5:
                return SpinnerHolder.factory.create(parent, this.callbacks);
            case 6:
                return DateFieldViewHolder.FACTORY.create(parent, this.callbacks);
            case 7:
                return ImageFieldViewHolder.FACTORY.create(parent, this.callbacks);
            case 8:
                return TagFieldViewHolder.CREATOR.create(parent, this.callbacks);
            default:
                throw new IllegalArgumentException(Intrinsics.stringPlus("Invalid view type: ", Integer.valueOf(viewType)));
        }
    }

	/**
	 * The first matching instanceof wins, so if one field class extends another, the more specific
	 * check must come first. A field of none of these classes throws, with the field's string form
	 * in the message.
	 */
	public int getItemViewType(int position) {
        FormField formField = (FormField) getItems().get(position);
        if (formField instanceof TextCustomField) {
            return 0;
        }
        if (formField instanceof LongTextCustomField) {
            return 1;
        }
        if (formField instanceof MultipleTextCustomField) {
            return 2;
        }
        if (formField instanceof NumberCustomField) {
            return 3;
        }
        if (formField instanceof UrlCustomField) {
            return 4;
        }
        if (formField instanceof SingleSelectCustomField) {
            return 5;
        }
        if (formField instanceof DateCustomField) {
            return 6;
        }
        if (formField instanceof ImageCustomField) {
            return 7;
        }
        if (formField instanceof MultiSelectCustomField) {
            return 8;
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported edition of custom field: ", formField));
    }
}
