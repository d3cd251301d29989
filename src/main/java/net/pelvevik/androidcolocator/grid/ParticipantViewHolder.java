/*
 * Draws one participant tile: avatar image, initials built from the display name, a name label and
 * a speaking highlight. Companion.create inflates the participant layout and the private
 * constructor looks up the four child views once, so bind only sets content. bind runs again for
 * each item a recycled holder shows, so every view it touches is set afresh on each call.
 */
package net.pelvevik.androidcolocator.grid;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.participants.ParticipantItem;
import net.pelvevik.androidcolocator.participants.PublisherVideo;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ParticipantViewHolder extends BaseViewHolder<ParticipantItem> {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final View audioHighlight;
   private final CircleImageView avatar;
   private final TextView nameView;
   private final TextView initialsView;

   @Override
   public void bind(ParticipantItem item, Coloring coloring) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      super.bind(item, coloring);
      CircleImageView avatarView = this.avatar;
      Intrinsics.checkNotNullExpressionValue(avatarView, "image");
      ImageLoaderKt.loadSizedImage(avatarView, item.getParticipant().getImage(), null, null, null);
      TextView initialsText = this.initialsView;
      // Splits on single spaces, so repeated or leading spaces yield empty words; those have no
      // first character and are skipped below. Example: "Ada  Lovelace" splits into Ada, an empty
      // word and Lovelace, giving initials AL.
      Iterable words = (Iterable)StringsKt.split((CharSequence)item.getName(), new String[]{" "}, false, 0);
      Collection initials = (Collection)(new ArrayList());
      Iterator iterator = words.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         String word = (String)element;
         Character initial = StringsKt.firstOrNull((CharSequence)word);
         if (initial != null) {
            initials.add(initial);
         }
      }

      // Joins with no separator, prefix or postfix and no limit (-1), so every non-empty word
      // contributes one letter; a name made only of spaces gives an empty string.
      initialsText.setText((CharSequence)CollectionsKt.joinToString(initials, "", "", "", -1, "...", null));
      // A PublisherVideo item shows the publisher_name string instead of its name, while the
      // initials above still come from item.getName().
      this.nameView.setText(item instanceof PublisherVideo ? ViewExtensionsKt.getItemContext(this).getString(R.string.publisher_name) : item.getName());
      // For items without audio, the small_spacing drawable tinted with the secondary colour is
      // appended to the label text set just above; since that text is reset on every bind, the
      // image is never appended twice.
      if (!item.hasAudio()) {
         TextView nameText = this.nameView;
         CharSequence formattedName = TextFormatter.appendImage$default(nameText.getText().toString(), ViewExtensionsKt.getItemContext(this), R.drawable.small_spacing, Integer.valueOf(coloring.getSecondary()), null, 8, (Object)null);
         nameText.setText(formattedName);
      }

      View highlight = this.audioHighlight;
      Intrinsics.checkNotNullExpressionValue(highlight, "audioHighlight");
      // The highlight is VISIBLE only while speaking and GONE otherwise. Its tint is
      // refreshed from the accent colour on every bind.
      highlight.setVisibility(item.isSpeaking() ? View.VISIBLE : View.GONE);
      this.audioHighlight.setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getAccent()));
   }

   /**
    * Holders are built through Companion.create, which inflates the participant layout whose ids
    * these lookups expect.
    */
   private ParticipantViewHolder(View view) {
      super(view);
      this.audioHighlight = view.findViewById(R.id.audioHighlight);
      this.avatar = (CircleImageView)view.findViewById(R.id.image);
      this.nameView = (TextView)view.findViewById(R.id.name);
      this.initialsView = (TextView)view.findViewById(R.id.initials);
   }

   // $FF: synthetic method
   public ParticipantViewHolder(View view, DefaultConstructorMarker $constructor_marker) {
      this(view);
   }

   public static final class Companion {
      public final ParticipantViewHolder create(ViewGroup parent) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         View view = ViewExtensionsKt.inflate(parent, R.layout.participant);
         return new ParticipantViewHolder(view, (DefaultConstructorMarker)null);
      }

      private Companion() {
      }

      // $FF: synthetic method
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
