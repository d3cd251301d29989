/*
 * Shows one, two or three circular person images by choosing among three arrangements in the
 * inflated layout: the single image1_1, group2 for two images and group3 for three. setImages
 * loads the URLs into the arrangement matching the list size and sets visibilities so only that
 * arrangement shows. Entries beyond the third are ignored.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Simple widget that shows one, two or three circled person images depending on the number of given images.
 */
public final class MultiPersonIconView extends ConstraintLayout {
    public MultiPersonIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewExtensionsKt.inflate(this, R.layout.view_multi_person_icon, true);
    }

    /**
     * @param images image urls
     */
    public final void setImages(List<String> images) {
        CircleImageView imageView;
        Group group;
        // Each case must hide the other arrangements, because views shown by an earlier call stay
        // visible otherwise.
        switch(images.size()) {
            case 0:
                // An empty list hides image1_1 and group2 here, and group3 is hidden after the
                // switch, so nothing is shown.
                imageView = findViewById(R.id.image1_1);
                imageView.setVisibility(View.GONE);
                group = findViewById(R.id.group2);
                group.setVisibility(View.GONE);
                break;
            case 1:
                imageView = (CircleImageView)findViewById(R.id.image1_1);
                // The single image is loaded without the placeholder that the two- and three-image
                // cases pass.
                ImageLoaderKt.loadImage(imageView, images.get(0));
                imageView = (CircleImageView)findViewById(R.id.image1_1);
                imageView.setVisibility(View.VISIBLE);
                group = (Group)findViewById(R.id.group2);
                group.setVisibility(View.GONE);
                break;
            case 2:
                imageView = (CircleImageView)findViewById(R.id.image1_2);
                ImageLoaderKt.loadImage(imageView, images.get(0), R.drawable.person_placeholder);
                imageView = (CircleImageView)findViewById(R.id.image2_2);
                ImageLoaderKt.loadImage(imageView, images.get(1), R.drawable.person_placeholder);
                imageView = (CircleImageView)findViewById(R.id.image1_1);
                imageView.setVisibility(View.GONE);
                group = (Group)findViewById(R.id.group2);
                group.setVisibility(View.VISIBLE);
                break;
            // Three or more images use only the first three URLs.
            default:
                imageView = (CircleImageView)findViewById(R.id.image1_3);
                ImageLoaderKt.loadImage(imageView, images.get(0), R.drawable.person_placeholder);
                imageView = (CircleImageView)findViewById(R.id.image2_3);
                ImageLoaderKt.loadImage(imageView, images.get(1), R.drawable.person_placeholder);
                imageView = (CircleImageView)findViewById(R.id.image3_3);
                ImageLoaderKt.loadImage(imageView, images.get(2), R.drawable.person_placeholder);
                imageView = (CircleImageView)findViewById(R.id.image1_1);
                imageView.setVisibility(View.GONE);
                group = (Group)findViewById(R.id.group2);
                group.setVisibility(View.GONE);
                Group group3 = (Group)findViewById(R.id.group3);
                group3.setVisibility(View.VISIBLE);
                // Returning here skips the code after the switch, which would otherwise hide
                // group3 just after it was shown.
                return;
        }
        // Reached by the zero-, one- and two-image cases, which never use the three-image
        // arrangement.
        group = (Group)findViewById(R.id.group3);
        group.setVisibility(View.GONE);
    }
}
