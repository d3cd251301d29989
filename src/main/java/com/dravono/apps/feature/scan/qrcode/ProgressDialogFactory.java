package com.dravono.apps.feature.scan.qrcode;

import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;

import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.tf.g;

/**
 * Supplies the progress dialog for QrCodeScanFragment's delegate. The single INSTANCE is shared,
 * and each call to c builds a new MessageDialogFragment.
 */
final class ProgressDialogFactory extends Lambda<MessageDialogFragment>
        implements kotlin.jvm.functions.Function0<MessageDialogFragment> {
   public static final ProgressDialogFactory INSTANCE = new ProgressDialogFactory();

   ProgressDialogFactory() {
      super(0);
   }

   @Override
   public final MessageDialogFragment c() {
      return MessageDialogFragment.Companion.newInstance$default(MessageDialogFragment.Companion, g.c, g.x, false, 4, null);
   }
}
