/*
 * Opens a document in WebViewActivity by building an intent from the document's url and name and
 * starting it from the held context. As a two-argument function of document and position, it can
 * be passed where a click callback is expected.
 */
package net.pelvevik.androidcolocator.documents;

import android.content.Context;
import android.content.Intent;

import com.dravono.apps.core.ui.web.web.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentOpener implements Function2 {
   private final Context context;

   public DocumentOpener(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   public void openDocument(Document2 document, int position) {
      Intrinsics.checkNotNullParameter(document, "document");
      Intent intent = WebViewActivity.Companion.createIntent$default(WebViewActivity.Companion, this.context, document.getUrl(), document.getName(), false, 8, null);
      this.context.startActivity(intent);
   }

// $FF: synthetic method
   @Override
   public Object invoke(Object document, Object position) {
      // The casts throw ClassCastException unless the arguments are a Document2 and a Number; the
      // position is not used.
      this.openDocument((Document2)document, ((Number)position).intValue());
      return Unit.INSTANCE;
   }
}
