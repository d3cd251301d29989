/*
 * Zero-argument function that builds a MessageDialogFragment with the scan-processing message and
 * title; QrCodeScanFragment passes INSTANCE to lazy, so each fragment creates its dialog once, on
 * first use, and then reuses it.
 */
package com.dravono.apps.feature.scan.qrcode;

import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;

import kotlin.jvm.internal.Lambda;
import com.dravono.apps.android.confex.R;

final class ProgressDialogFactory extends Lambda<MessageDialogFragment>
        implements kotlin.jvm.functions.Function0<MessageDialogFragment> {
   public static final ProgressDialogFactory INSTANCE = new ProgressDialogFactory();

   ProgressDialogFactory() {
      super(0);
   }

   @Override
   public final MessageDialogFragment invoke() {
      return MessageDialogFragment.Companion.create$default(MessageDialogFragment.Companion, R.string.scan_processing_message, R.string.scan_processing_title, false, 4, null);
   }
}
