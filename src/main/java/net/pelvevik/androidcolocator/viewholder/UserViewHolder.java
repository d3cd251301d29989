/*
 * Binds a user profile header section from GeneralSection. It shows an avatar or a one-letter
 * placeholder, name, job, type and company lines, a status icon with text, and action buttons
 * whose visibility and labels follow the section's flags. Factory.create inflates
 * R.layout.section_user_general, binds it and wraps it in a holder. The constructor caches views
 * and wires the listeners that need no item (edit, message, connect, video call). bind wires the
 * listeners that capture the item (book meeting, avatar, small button) and must run on each reuse,
 * because it resets all visibilities and may change the small button's icon and action.
 */
package net.pelvevik.androidcolocator.viewholder;

import com.dravono.apps.android.confex.R;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravono.apps.feature.myvisits.meet.Slot;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.binding2.ProfileHeaderBinding;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.userprofile.GeneralSection;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;

public final class UserViewHolder extends BaseViewHolder<GeneralSection> {
  /**
   * Shared factory instance; the factory holds no state, so one instance serves every parent.
   */
  public static final net.pelvevik.androidcolocator.viewholder.UserViewHolder.Factory factory = new net.pelvevik.androidcolocator.viewholder.UserViewHolder.Factory(null);
  
  /**
   * Receives every user action from this header; each static click handler reads it from the
   * holder.
   */
  private final net.pelvevik.androidcolocator.viewholder.UserViewHolder.Callbacks callbacks;
  
  private final Button editButton;
  
  private final ImageView statusIcon;
  
  private final TextView statusText;
  
  private final CircleImageView avatar;
  
  private final TextView nameText;
  
  private final TextView jobText;
  
  private final TextView personTypeText;
  
  private final TextView companyText;
  
  /**
   * Compact icon button used only when booking is offered together with message or connect; bind
   * sets its icon and listener.
   */
  private final ImageView smallButton;
  
  private final Button bookMeetingButton;
  
  private final Button connectButton;
  
  private final Button messageButton;
  
  /**
   * Shows the name's first character when the section has no image.
   */
  private final TextView placeholderText;
  
  private final ImageView videoCallButton;
  
  public UserViewHolder(ProfileHeaderBinding binding, net.pelvevik.androidcolocator.viewholder.UserViewHolder.Callbacks callbacks) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(callbacks, "callbacks");
    Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
    this.callbacks = callbacks;
    Button button = binding.editButton;
    Intrinsics.checkNotNullExpressionValue(button, "binding.editButton");
    this.editButton = button;
    ImageView statusIcon = binding.statusIcon;
    Intrinsics.checkNotNullExpressionValue(statusIcon, "binding.statusIcon");
    this.statusIcon = statusIcon;
    TextView textView = binding.statusText;
    Intrinsics.checkNotNullExpressionValue(textView, "binding.statusText");
    this.statusText = textView;
    CircleImageView avatar = binding.image;
    Intrinsics.checkNotNullExpressionValue(avatar, "binding.image");
    this.avatar = avatar;
    TextView nameText = binding.name;
    Intrinsics.checkNotNullExpressionValue(nameText, "binding.name");
    this.nameText = nameText;
    textView = binding.jobPrimary;
    Intrinsics.checkNotNullExpressionValue(textView, "binding.jobPrimary");
    this.jobText = textView;
    TextView personTypeText = binding.personType;
    Intrinsics.checkNotNullExpressionValue(personTypeText, "binding.personType");
    this.personTypeText = personTypeText;
    textView = binding.company;
    Intrinsics.checkNotNullExpressionValue(textView, "binding.company");
    this.companyText = textView;
    ImageView smallButton = binding.smallButton;
    Intrinsics.checkNotNullExpressionValue(smallButton, "binding.smallButton");
    this.smallButton = smallButton;
    button = binding.bookMeetingButton;
    Intrinsics.checkNotNullExpressionValue(button, "binding.bookMeetingButton");
    this.bookMeetingButton = button;
    button = binding.connectButton;
    Intrinsics.checkNotNullExpressionValue(button, "binding.connectButton");
    this.connectButton = button;
    button = binding.messageButton;
    Intrinsics.checkNotNullExpressionValue(button, "binding.messageButton");
    this.messageButton = button;
    TextView placeholderText = binding.placeholderText;
    Intrinsics.checkNotNullExpressionValue(placeholderText, "binding.placeholderText");
    this.placeholderText = placeholderText;
    ImageView imageView2 = binding.videoCallButton;
    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.videoCallButton");
    this.videoCallButton = imageView2;
    // These listeners need nothing from the item, so they are set once here instead of on every
    // bind.
    editButton.setOnClickListener(v -> onEditClicked(this, (View)v));
    // With SRC_OVER, a tint set later in bind is drawn over the button's background drawable.
    bookMeetingButton.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
    messageButton.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
    messageButton.setOnClickListener(v -> onMessageClicked(this, (View)v));
    connectButton.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
    connectButton.setOnClickListener(v -> onConnectClicked(this, (View)v));
    videoCallButton.setOnClickListener(v -> onVideoCallClicked(this, (View)v));
  }
  
  public static final class Factory {
    private Factory() {}
    
    /**
     * Public constructor that ignores the marker and delegates to the private one; the static
     * factory field uses it.
     */
    public Factory(DefaultConstructorMarker marker) {
      this();
    }
    
    /**
     * Inflates the general-section layout against parent, binds its views and returns a holder
     * wired to callbacks; both arguments are checked for null first.
     */
    public final net.pelvevik.androidcolocator.viewholder.UserViewHolder create(ViewGroup parent, net.pelvevik.androidcolocator.viewholder.UserViewHolder.Callbacks callbacks) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(callbacks, "callbacks");
      ProfileHeaderBinding binding = ProfileHeaderBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.section_user_general));
      Intrinsics.checkNotNullExpressionValue(binding, "bind(parent.inflateView(R.layout.section_user_general))");
      return new net.pelvevik.androidcolocator.viewholder.UserViewHolder(binding, callbacks);
    }
  }
  
  /**
   * Implemented by the screen that owns the header; onAvatarClick receives the image value and
   * onBookingSlots receives the section's meeting slots.
   */
  public static interface Callbacks {
    void onEditClick();
    
    void onAvatarClick(String param1String);
    
    void onMessageClick();
    
    void onVideoCallClick();
    
    void onBookingSlots(List<Slot> param1List);
    
    void onConnectClick();
  }
  
  private static final void onVideoCallClicked(UserViewHolder holder, View v) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    holder.callbacks.onVideoCallClick();
  }
  
  private static final void onConnectClicked(UserViewHolder holder, View v) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    holder.callbacks.onConnectClick();
  }
  
  private static final void onMessageClicked(UserViewHolder holder, View v) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    holder.callbacks.onMessageClick();
  }
  
  private static final void onEditClicked(UserViewHolder holder, View v) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    holder.callbacks.onEditClick();
  }
  
  /**
   * Forwards only when the section has an image and the avatar currently holds a drawable; a click
   * on an empty avatar does nothing.
   */
  private static final void onAvatarClicked(GeneralSection item, UserViewHolder holder, View v) {
    Intrinsics.checkNotNullParameter(item, "$item");
    Intrinsics.checkNotNullParameter(holder, "this$0");
    if (item.getImage() != null && holder.avatar.getDrawable() != null)
      holder.callbacks.onAvatarClick(item.getImage()); 
  }
  
  /**
   * Used when the small button stands in for the connect button; it raises the same callback as
   * the full button.
   */
  private static final void onSmallConnectClicked(UserViewHolder holder, View v) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    holder.callbacks.onConnectClick();
  }
  
  private static final void onSmallMessageClicked(UserViewHolder holder, View v) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    holder.callbacks.onMessageClick();
  }
  
  /**
   * Forwards the meeting slot list of the item captured at bind time.
   */
  private static final void onBookingSlotsClicked(UserViewHolder holder, GeneralSection item, View v) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    holder.callbacks.onBookingSlots(item.getMeetingSlots());
  }
  
  /**
   * Applies the whole section on each call; the order matters because the small-button blocks read
   * the visibility set just before them.
   */
  @Override
  public void bind(GeneralSection item, Coloring coloring) {
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(coloring, "coloring");
    super.bind(item, coloring);
    this.editButton.setVisibility(item.isEditMode() ? View.VISIBLE : View.GONE);
    this.nameText.setText(item.getName());
    // Exactly one of placeholder and avatar is visible: the placeholder when the image is null,
    // the avatar otherwise.
    this.placeholderText.setVisibility((((item.getImage() == null)) ? Boolean.TRUE : Boolean.FALSE).booleanValue() ? View.VISIBLE : View.GONE);
    // Kotlin's first throws NoSuchElementException on an empty string, so bind requires a
    // non-empty name.
    this.placeholderText.setText(String.valueOf(kotlin.text.StringsKt.first(item.getName())));
    ImageLoaderKt.loadImage((ImageView)this.avatar, item.getImage());
    // INVISIBLE rather than GONE keeps the avatar's layout space when there is no image.
    this.avatar.setVisibility((((item.getImage() == null)) ? Boolean.TRUE : Boolean.FALSE).booleanValue() ? View.INVISIBLE : View.VISIBLE);
    ViewExtensionsKt.setTextOrHide(this.jobText, item.getJob());
    ViewExtensionsKt.setTextOrHide(this.personTypeText, item.getType());
    ViewExtensionsKt.setTextOrHide(this.companyText, item.getCompany());
    // Example: meeting and message visible, connect hidden gives a VISIBLE small button; with
    // meeting hidden it is GONE whatever the other flags say.
    this.smallButton.setVisibility(item.getMeetingVisible() && (item.getMessageVisible() || item.getConnectVisible()) ? View.VISIBLE : View.GONE);
    this.bookMeetingButton.setVisibility(item.getMeetingVisible() ? View.VISIBLE : View.GONE);
    this.messageButton.setVisibility(item.getMessageVisible() ? View.VISIBLE : View.GONE);
    // The video call button follows the message flag, not a flag of its own.
    this.videoCallButton.setVisibility(item.getMessageVisible() ? View.VISIBLE : View.GONE);
    this.connectButton.setVisibility(item.getConnectVisible() ? View.VISIBLE : View.GONE);
    // Set on every bind so the slots passed on belong to the current item.
    this.bookMeetingButton.setOnClickListener(v -> onBookingSlotsClicked(this, item, (View)v));
    // When meetings can be booked, the small icon button takes the place of the message or connect button.
    if (item.getMessageVisible() && this.smallButton.getVisibility() == 0) {
      Drawable message = ContextCompat.getDrawable(ViewExtensionsKt.getItemContext(this), R.drawable.ic_message);
      this.messageButton.setVisibility(View.GONE);
      this.smallButton.setImageDrawable(message);
      this.smallButton.setOnClickListener(v -> onSmallMessageClicked(this, (View)v));
    } 
    // If meeting, message and connect are all visible, both blocks run. The message and connect
    // buttons both end up GONE, and because this block runs second, the small button ends up with
    // the connect icon and onConnectClick.
    if (item.getConnectVisible() && this.smallButton.getVisibility() == 0) {
      Drawable connect = ContextCompat.getDrawable(ViewExtensionsKt.getItemContext(this), R.drawable.ic_connect);
      this.connectButton.setVisibility(View.GONE);
      this.smallButton.setImageDrawable(connect);
      this.smallButton.setOnClickListener(v -> onSmallConnectClicked(this, (View)v));
    } 
    Button button = this.bookMeetingButton;
    String bookMeetingLabel = ViewExtensionsKt.getItemContext(this).getString(R.string.book_meeting_button);
    Intrinsics.checkNotNullExpressionValue(bookMeetingLabel, "context.getString(R.string.book_meeting_button)");
    // Appends the icon drawable to the localized label; the remaining arguments leave the optional
    // parameters at their defaults. The same pattern follows for connect and message.
    button.setText(TextFormatter.appendImage$default(bookMeetingLabel, ViewExtensionsKt.getItemContext(this), R.drawable.ic_book_meeting, null, null, 12, null));
    button = this.connectButton;
    String connectLabel = ViewExtensionsKt.getItemContext(this).getString(R.string.requesting_action_button_contact_detail);
    Intrinsics.checkNotNullExpressionValue(connectLabel, "context.getString(R.string.requesting_action_button_contact_detail)");
    button.setText(TextFormatter.appendImage$default(connectLabel, ViewExtensionsKt.getItemContext(this), R.drawable.ic_connect, null, null, 12, null));
    button = this.messageButton;
    String messageLabel = ViewExtensionsKt.getItemContext(this).getString(R.string.common_message);
    Intrinsics.checkNotNullExpressionValue(messageLabel, "context.getString(R.string.common_message)");
    button.setText(TextFormatter.appendImage$default(messageLabel, ViewExtensionsKt.getItemContext(this), R.drawable.ic_message, null, null, 12, null));
    this.statusIcon.setVisibility((item.getStatusIcon() != null && item.getStatusText() != null) ? View.VISIBLE : View.GONE);
    Integer statusIcon = item.getStatusIcon();
    // The drawable is set only when an icon id exists; with none, the view is already GONE.
    if (statusIcon != null) {
      int statusDrawable = statusIcon.intValue();
      this.statusIcon.setImageResource(statusDrawable);
    } 
    TextView textView = this.statusText;
    Integer statusText = item.getStatusText();
    // Passes null when the section has no status text resource.
    ViewExtensionsKt.setTextResOrHide(textView, (statusText != null) ? statusText.intValue() : null);
    // Runs after setTextResOrHide, so this visibility is the final one: the text shows only
    // alongside an icon.
    this.statusText.setVisibility((item.getStatusText() != null && item.getStatusIcon() != null) ? View.VISIBLE : View.GONE);
    // Captures item so onAvatarClicked checks the current section's image.
    this.avatar.setOnClickListener(v -> onAvatarClicked(item, this, (View)v));
    // All four text lines take the theme's text color.
    for (TextView view : new TextView[] { this.nameText, this.jobText, this.personTypeText, this.companyText })
      view.setTextColor(coloring.getTextColor()); 
    // Only the book-meeting and connect buttons get the primary tint; the message button keeps its
    // own background.
    this.bookMeetingButton.setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getPrimaryColor()));
    this.connectButton.setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getPrimaryColor()));
  }
}
