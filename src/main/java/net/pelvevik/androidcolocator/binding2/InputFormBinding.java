/*
 * Binds a small input form with a ConstraintLayout root, exposing its submit button and text field
 * after checking that a hint text view is also present. bind searches the three ids in order and
 * throws on the first one missing.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Button submitButton;

    public final EditText inputField;

    private InputFormBinding(ConstraintLayout root, Button submitButton, EditText inputField,
            TextView caption) {
        this.root = root;
        this.submitButton = submitButton;
        this.inputField = inputField;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static InputFormBinding bind(View view) {
        int id;
        id = R.id.submitButtonId;
        Button submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            // inputField is looked up under R.id.textFieldId, an id name that RatedItemBinding
            // also uses, there for a TextView.
            id = R.id.textFieldId;
            EditText inputField = ViewBindings.findChildViewById(view, id);
            if (inputField != null) {
                id = R.id.hintId;
                TextView caption = ViewBindings.findChildViewById(view, id);
                if (caption != null) {
                    // All three views are required; the root cast to ConstraintLayout happens only
                    // once they have been found.
                    return new InputFormBinding((ConstraintLayout) view, submitButton, inputField, caption);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
