/*
 * Shows a message dialog with an optional title, or a minimal variant that holds only a loading
 * indicator. Companion.create and createMinimal store these choices in the fragment arguments.
 * Three lazy delegates read the arguments back on first use, and the lifecycle callbacks rely on
 * them: onCreateView picks the layout, onStart shrinks the minimal window, onViewCreated fills in
 * the texts, and onResume starts the loader in either layout. Arguments must be set before the
 * first lazy read, because each value is cached once it has been computed.
 */
package com.dravono.apps.core.ui.base.generic;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import com.dravono.apps.core.ui.widget.DravonoLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.pelvevik.androidcolocator.base.BaseDialogScreen;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class MessageDialogFragment extends BaseDialogScreen {

  /**
   * Computed on first access and then cached. With no arguments bundle it yields null. With a
   * bundle that lacks the key, getInt gives 0, which is the case for minimal dialogs; their view
   * setup returns before reading it.
   */
  private final Lazy messageArg$delegate = LazyKt.lazy(new MessageArgLambda());

  private final Lazy titleArg$delegate = LazyKt.lazy(new TitleArgLambda());

  private final Lazy minimal$delegate = LazyKt.lazy(new MinimalLambda());

  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  /** Static form of Companion.createMinimal with its default (not cancelable), for Kotlin callers. */
  public static MessageDialogFragment createMinimal() {
    return Companion.createMinimal(false);
  }

  /** Static form of Companion.create with its default (not cancelable), for Kotlin callers. */
  public static MessageDialogFragment create(int messageRes, Integer titleRes) {
    return Companion.create(messageRes, titleRes, false);
  }

  private final class MessageArgLambda extends Lambda<Integer> implements Function0<Integer> {
    MessageArgLambda() {
      super(0);
    }

    @Override
    public final Integer invoke() {
      Bundle arguments = MessageDialogFragment.this.getArguments();
      return arguments == null ? null : Integer.valueOf(arguments.getInt("message"));
    }
  }

  private final class TitleArgLambda extends Lambda<Integer> implements Function0<Integer> {
    TitleArgLambda() {
      super(0);
    }

    @Override
    public final Integer invoke() {
      Bundle arguments = MessageDialogFragment.this.getArguments();
      // create always stores this key, using -1 when no title was given. A bundle without the key
      // gives 0, and a missing bundle gives null.
      return arguments == null ? null : Integer.valueOf(arguments.getInt("title"));
    }
  }

  private final class MinimalLambda extends Lambda implements Function0 {
    MinimalLambda() {
      super(0);
    }

    public final boolean getMinimal() {
      Bundle arguments = MessageDialogFragment.this.getArguments();
      // A missing bundle counts as not minimal, and so does a bundle from create, which never sets
      // the key.
      return arguments == null ? false : arguments.getBoolean("minimal");
    }

    @Override
    public Object invoke() {
      return Boolean.valueOf(getMinimal());
    }
  }

  private Integer getMessageRes() {
    return (Integer) messageArg$delegate.getValue();
  }

  private Integer getTitleRes() {
    return (Integer) titleArg$delegate.getValue();
  }

  private boolean isMinimal() {
    return ((Boolean) minimal$delegate.getValue()).booleanValue();
  }

  @Override
  public void dismiss() {
    // Skips the dismiss when the fragment has no fragment manager, for example after it has been
    // detached, so a late call does nothing instead of reaching the base class.
    if (getFragmentManager() != null) {
      super.dismiss();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // onStart and onViewCreated make the same choice, and all three read the same cached flag, so
    // the layout and the later setup always agree.
    int layoutRes = isMinimal() ? R.layout.dialog_message_minimal : R.layout.dialog_message;
    View view = inflater.inflate(layoutRes, container, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(layoutRes, container, false)");
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    View view = getView();
    if (view == null) {
      view = null;
    } else {
      // Both layouts must contain a DravonoLoader with id loader, because it is cast and started
      // on every resume.
      view = view.findViewById(R.id.loader);
    }
    ((DravonoLoader) view).start();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (isMinimal()) {
      Dialog dialog = getDialog();
      if (dialog != null) {
        Window window = dialog.getWindow();
        if (window != null) {
          // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height. The minimal
          // dialog's window therefore shrinks to fit its content instead of taking the default
          // dialog width.
          window.setLayout(-2, -2);
        }
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // the minimal layout only shows the loader
    if (isMinimal()) {
      return;
    }
    View view3 = getView();
    if (view3 == null) {
      view3 = null;
    } else {
      view3 = view3.findViewById(R.id.messageText);
    }
    Intrinsics.checkNotNullExpressionValue(view3, "messageText");
    ViewExtensionsKt.setTextResOrHide((TextView) view3, getMessageRes());
    // A null id comes only from a missing arguments bundle and is handled like -1, by hiding the
    // title.
    Integer titleRes = getTitleRes();
    // a title of -1 means that none was given
    if (titleRes != null && titleRes.intValue() != -1) {
      View view4 = getView();
      ((TextView) (view4 == null ? (View) null : view4.findViewById(R.id.titleText))).setText(titleRes.intValue());
    } else {
      // Hiding uses GONE, so a dialog without a title takes up no space for it.
      View view4 = getView();
      ((TextView) (view4 == null ? (View) null : view4.findViewById(R.id.titleText))).setVisibility(View.GONE);
    }
  }

  /**
   * Factory methods. Each one builds a fresh fragment, sets whether it can be cancelled and
   * attaches its arguments bundle.
   */
  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    public static MessageDialogFragment create$default(
        Companion companion,
        int messageRes,
        Integer titleRes,
        boolean cancelable,
        int mask,
        Object container) {
      // Mask bits select defaults: bit 2 sets titleRes to null and bit 4 sets cancelable to false,
      // while messageRes has no default. For example, mask 6 turns any title and flag that were
      // passed into create(messageRes, null, false). The container argument is not read.
      if ((mask & 2) != 0) {
        titleRes = null;
      }
      if ((mask & 4) != 0) {
        cancelable = false;
      }
      return companion.create(messageRes, titleRes, cancelable);
    }

    public final MessageDialogFragment create(int messageRes, Integer titleRes, boolean cancelable) {
      MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
      messageDialogFragment.setCancelable(cancelable);
      // A null title is stored as -1, so the title key is always present and onViewCreated hides
      // the title for that value. The minimal key is absent, so isMinimal is false for these
      // dialogs.
      messageDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("title", titleRes == null ? -1 : titleRes.intValue()), TuplesKt.to("message", Integer.valueOf(messageRes))));
      return messageDialogFragment;
    }

    public static MessageDialogFragment createMinimal$default(
        Companion companion,
        boolean cancelable,
        int mask,
        Object container) {
      // Bit 1 of the mask selects the default for the only parameter, cancelable.
      if ((mask & 1) != 0) {
        cancelable = false;
      }
      return companion.createMinimal(cancelable);
    }

    public final MessageDialogFragment createMinimal(boolean cancelable) {
      MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
      messageDialogFragment.setCancelable(cancelable);
      // Only the minimal flag is stored. Message and title are left out because onViewCreated
      // returns before it reads them.
      messageDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("minimal", Boolean.TRUE)));
      return messageDialogFragment;
    }
  }
}
