/*
 * Holds typed references to the three views of the fragment_join_company layout: an action Button,
 * an explanation TextView and a search EditText. The inflate overloads build the layout and
 * delegate to bind. bind looks up each id in order and either constructs the binding or throws
 * NullPointerException naming the first id that is missing.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravono.apps.android.confex.R;

/**
 * View binding of fragment_join_company.
 */
public final class FragmentJoinCompanyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView explanation;

  /**
   * The search field is a plain EditText, so any EditText subclass in the layout binds here
   * without a cast failure.
   */
  @NonNull
  public final EditText search;

  private FragmentJoinCompanyBinding(@NonNull View rootView, @NonNull Button actionButton, @NonNull TextView explanation, @NonNull EditText search) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.explanation = explanation;
    this.search = search;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinCompanyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinCompanyBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true, the explicit addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_join_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      return new FragmentJoinCompanyBinding(rootView, actionButton, explanation, search);
    }
    // If actionButton is present but explanation is not, id is left at R.id.explanation and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

