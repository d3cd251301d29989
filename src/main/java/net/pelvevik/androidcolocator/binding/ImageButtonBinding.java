/*
 * Wraps a ConstraintLayout holding an image, a button and a frame view. bind requires all three
 * children, found in that order, before it builds the binding; the public fields expose the image
 * and the button. A missing child throws a NullPointerException naming its resource.
 */
package net.pelvevik.androidcolocator.binding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonBinding implements ViewBinding {
   public final Button button;
   public final ImageView imageView;
   private final ConstraintLayout rootView;

   private ImageButtonBinding(ConstraintLayout rootView, ImageView imageView, Button button, View frame) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.button = button;
   }

   /**
    * The root is cast to ConstraintLayout only after all lookups succeed, so a missing child is
    * reported before a wrong root type would be.
    */
   public static ImageButtonBinding bind(View view) {
      int id = R.id.image;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imageView != null) {
         id = R.id.imageButton;
         Button button = (Button)ViewBindings.findChildViewById(view, id);
         if (button != null) {
            id = R.id.imageFrame;
            View frame = ViewBindings.findChildViewById(view, id);
            if (frame != null) {
               return new ImageButtonBinding((ConstraintLayout)view, imageView, button, frame);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
