/*
 * Binds one connection-request section into a list row. The row shows a title, an optional message
 * with an icon, a status label tinted by the status, and accept and decline buttons that hand the
 * bound item to the Callbacks given at construction. The constructor caches every view from the
 * LoaderButtonBinding once, so bind can run again each time the holder is recycled. bind replaces
 * both click listeners on every call so they capture the current item. While the item is loading,
 * both buttons are hidden and the loader is shown and started.
 */
package net.pelvevik.androidcolocator.viewholder;

import com.dravono.apps.android.confex.R;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravono.apps.core.ui.model.ConnectionStatus;
import com.dravono.apps.core.ui.widget.DravonoLoader;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.binding2.LoaderButtonBinding;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.userprofile.ConnectionRequestSection;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;

public final class RequestViewHolder extends BaseViewHolder<ConnectionRequestSection> {
  /**
   * Receives accept and decline events; set once in the constructor and read by the static click
   * handlers below.
   */
  private final net.pelvevik.androidcolocator.viewholder.RequestViewHolder.Callbacks callbacks;
  
  private final TextView statusText;
  
  private final TextView titleText;
  
  private final TextView messageText;
  
  private final ImageView messageIcon;
  
  private final Button acceptButton;
  
  private final Button declineButton;
  
  private final DravonoLoader loader;
  
  public RequestViewHolder(net.pelvevik.androidcolocator.binding2.LoaderButtonBinding binding, net.pelvevik.androidcolocator.viewholder.RequestViewHolder.Callbacks callbacks) {
    super(binding.getRoot());
    // The Kotlin null checks throw if binding or callbacks is null, so no view is cached from a
    // missing binding.
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(callbacks, "callbacks");
    Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
    this.callbacks = callbacks;
    TextView textView = binding.statusText;
    Intrinsics.checkNotNullExpressionValue(textView, "binding.statusText");
    this.statusText = textView;
    textView = binding.titleText;
    Intrinsics.checkNotNullExpressionValue(textView, "binding.titleText");
    this.titleText = textView;
    TextView messageText = binding.message;
    Intrinsics.checkNotNullExpressionValue(messageText, "binding.message");
    this.messageText = messageText;
    ImageView messageIcon = binding.messageIcon;
    Intrinsics.checkNotNullExpressionValue(messageIcon, "binding.messageIcon");
    this.messageIcon = messageIcon;
    Button button = binding.acceptButton;
    Intrinsics.checkNotNullExpressionValue(button, "binding.acceptButton");
    this.acceptButton = button;
    button = binding.declineButton;
    Intrinsics.checkNotNullExpressionValue(button, "binding.declineButton");
    this.declineButton = button;
    DravonoLoader loader = binding.loader;
    Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
    this.loader = loader;
  }
  
  /**
   * Implemented by the list owner; each method receives the exact section that was bound when the
   * button was clicked.
   */
  public static interface Callbacks {
    void onAccept(ConnectionRequestSection param1ConnectionRequestSection);
    
    void onDecline(ConnectionRequestSection param1ConnectionRequestSection);
  }
  
  /**
   * Resets every visibility, text, tint and listener from item and coloring, because a recycled
   * holder may still carry the previous item's state.
   */
  @Override
  public void bind(ConnectionRequestSection item, Coloring coloring) {
    int connectedColor, sentColor;
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(coloring, "coloring");
    super.bind(item, coloring);
    this.titleText.setText(item.getTitle());
    ViewExtensionsKt.setTextOrHide(this.messageText, item.getMessage());
    // The message icon is shown only when the message is non-null, otherwise GONE.
    int messageIconVisibility;
    if (item.getMessage() != null) {
      messageIconVisibility = View.VISIBLE;
    } else {
      messageIconVisibility = View.GONE;
    } 
    this.messageIcon.setVisibility(messageIconVisibility);
    // Sent and confirmed requests get their own status color; anything else uses the theme color.
    ConnectionStatus status = item.getStatus();
    // A null status falls back to the theme's primary color, the same as any status other than
    // PENDING or CONFIRMED.
    if (status == null) {
      connectedColor = coloring.getPrimaryColor();
    } else {
      // For example, PENDING resolves to the status_sent resource color and CONFIRMED to
      // status_confirmed, both read through the item view's context.
      switch (status) {
        case PENDING:
          connectedColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.status_sent);
          break;
        case CONFIRMED:
          connectedColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.status_confirmed);
          break;
        default:
          connectedColor = coloring.getPrimaryColor();
          break;
      } 
    } 
    ColorStateList backgroundTint = ViewExtensionsKt.toColorStateList(connectedColor);
    TextView textView = this.statusText;
    ConnectionStatus currentStatus = item.getStatus();
    // The status's text resource id is boxed when a status exists and null is passed otherwise.
    ViewExtensionsKt.setTextResOrHide(textView, (currentStatus != null) ? Integer.valueOf(currentStatus.getTextRes()) : null);
    this.statusText.setBackgroundTintList(backgroundTint);
    // The listeners capture item, so replacing them on each bind makes a recycled row report its
    // current section rather than an older one.
    this.acceptButton.setOnClickListener(v -> onAcceptClicked(this, item, (View)v));
    this.declineButton.setOnClickListener(v -> onDeclineClicked(this, item, (View)v));
    this.titleText.setTextColor(coloring.getPrimaryColor());
    this.messageText.setTextColor(coloring.getTextColor());
    // Only the accept button gets the primary tint; the decline button keeps its own background.
    this.acceptButton.setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getPrimaryColor()));
    // Both buttons share one rule: GONE while the item is loading, VISIBLE otherwise.
    for (Button button : new Button[] { this.acceptButton, this.declineButton }) {
      Button it = button;
      int visibility = !item.isLoading() ? View.VISIBLE : View.GONE;
      it.setVisibility(visibility);
    } 
    this.loader.applyColoring(coloring);
    DravonoLoader dravonoLoader = this.loader;
    // 0 and 8 are View.VISIBLE and View.GONE, so the loader is always in the opposite state to the
    // two buttons.
    if (item.isLoading()) {
      sentColor = 0;
    } else {
      sentColor = 8;
    } 
    dravonoLoader.setVisibility(sentColor);
    // start is called only while loading; otherwise the loader is just set GONE above.
    if (item.isLoading())
      this.loader.start(); 
  }
  
  /**
   * Called by the decline listener; checks that holder and item are non-null and forwards the
   * captured item to onDecline.
   */
  private static final void onDeclineClicked(RequestViewHolder holder, ConnectionRequestSection item, View v) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    holder.callbacks.onDecline(item);
  }
  
  /**
   * Called by the accept listener; forwards the captured item to onAccept in the same way.
   */
  private static final void onAcceptClicked(RequestViewHolder holder, ConnectionRequestSection item, View v) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    holder.callbacks.onAccept(item);
  }
}
