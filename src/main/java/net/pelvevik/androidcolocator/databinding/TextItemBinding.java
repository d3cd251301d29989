/*
 * Binds a list row laid out as a LinearLayout that holds a label TextView and a SwapTextView
 * value. inflate builds the row from R.layout.text_item, optionally adds it to the parent, then
 * defers to bind. bind checks itemLabel and then itemValue and throws a NullPointerException
 * naming whichever is missing first.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravono.apps.core.ui.widget.SwapTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

 public final class TextItemBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TextView textView;

   public final SwapTextView swapTextView;

   private TextItemBinding(LinearLayout rootView, TextView textView, SwapTextView swapTextView) {
     this.rootView = rootView;
     this.textView = textView;
     this.swapTextView = swapTextView;
   }

   @Override
   public LinearLayout getRoot() {
     return rootView;
   }

   /**
    * When attachToParent is true, parent must be non-null, because the row is added to it
    * directly.
    */
   public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
     // Passing attachToRoot as false makes inflate return the row itself rather than the parent,
     // and bind needs the row as its root. The parent is still passed so that the row's layout
     // params are built for it.
     View root = inflater.inflate(R.layout.text_item, parent, false);
     if (attachToParent) {
       // The row is attached before bind runs, so if bind then throws, the row stays in the
       // parent.
       parent.addView(root);
     }
     return TextItemBinding.bind(root);
   }

   public static TextItemBinding bind(View rootView) {
     // Breaks out with the id of the first required view that is missing.
     int id;
     missingId: {
       id = R.id.itemLabel;
       TextView textView = ViewBindings.findChildViewById(rootView, id);
       if (textView == null) {
         break missingId;
       }

       id = R.id.itemValue;
       SwapTextView swapTextView = ViewBindings.findChildViewById(rootView, id);
       if (swapTextView == null) {
         break missingId;
       }

       // The root is cast only after both lookups succeed, so a root of another type fails here
       // with ClassCastException.
       return new TextItemBinding((LinearLayout) rootView, textView, swapTextView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
