package net.pelvevik.androidcolocator.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.pelvevik.androidcolocator.navigation.Ids;
import net.pelvevik.androidcolocator.v2.ViewBinding;
import net.pelvevik.androidcolocator.v2.ViewBindings;

/**
 * Binds an image-and-button layout with a ConstraintLayout root.
 */
public final class ImageButtonBinding implements ViewBinding {
   public final Button button;
   public final ImageView imageView;
   private final ConstraintLayout rootView;

   /**
    * frame must exist for bind to succeed, but it is not stored.
    */
   private ImageButtonBinding(ConstraintLayout rootView, ImageView imageView, Button button, View frame) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.button = button;
   }

   public static ImageButtonBinding bind(View view) {
      // The lookups stop at the first null, and the exception reports that id.
      int id = Ids.image;
      ImageView imageView = (ImageView)ViewBindings.a(view, id);
      if (imageView != null) {
         id = Ids.imageButton;
         Button button = (Button)ViewBindings.a(view, id);
         if (button != null) {
            id = Ids.imageFrame;
            View frame = ViewBindings.a(view, id);
            if (frame != null) {
               // The cast throws ClassCastException if the root is not a ConstraintLayout.
               return new ImageButtonBinding((ConstraintLayout)view, imageView, button, frame);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout b() {
      return this.rootView;
   }
}
