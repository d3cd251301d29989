/*
 * Gives typed access to the roundtable view: a Group, the flexbox and the participants list. The
 * inflate overloads build the layout and pass its root to bind. bind checks the three ids in the
 * order group, flexbox, list, stops at the first absent one and throws with its resource name. The
 * root is cast to ConstraintLayout only after all three are found.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Binds fragment_video_roundtable_renderer: the stream tiles, the calling placeholder group and
 * the participant list of a video roundtable.
 */
public final class FragmentVideoRoundtableRendererBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group callingGroup;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final RecyclerView participantsRecyclerView;

  private FragmentVideoRoundtableRendererBinding(@NonNull ConstraintLayout rootView, @NonNull Group callingGroup,
      @NonNull FlexboxLayout flexbox, @NonNull RecyclerView participantsRecyclerView) {
    this.rootView = rootView;
    this.callingGroup = callingGroup;
    this.flexbox = flexbox;
    this.participantsRecyclerView = participantsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRoundtableRendererBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRoundtableRendererBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root gets layout parameters from it, but attaching is done
    // separately below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_video_roundtable_renderer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRoundtableRendererBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so after a break it names the missing view; a layout
    // without the flexbox, for example, leaves id at R.id.flexbox for the message.
    missingId: {
      id = R.id.callingGroup;
      // A Group is a ConstraintLayout helper that refers to other views by id, yet it is found
      // here like any other child and is just as required.
      Group callingGroup = ViewBindings.findChildViewById(rootView, id);
      if (callingGroup == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.participantsRecyclerView;
      RecyclerView participantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (participantsRecyclerView == null) {
        break missingId;
      }

      return new FragmentVideoRoundtableRendererBinding((ConstraintLayout) rootView, callingGroup, flexbox, participantsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
