/*
 * Chooses between an image, file or text message for a regular chat message. An attached file
 * takes priority over any body text, and the file's content type decides between image and file.
 */
package net.pelvevik.androidcolocator.message;

import com.dravono.apps.android.chatapi.fragment.FileFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.AbstractMessage;
import net.pelvevik.androidcolocator.messages.ImageMessage;
import net.pelvevik.androidcolocator.messages.FileMessage;
import net.pelvevik.androidcolocator.messages.Mention;
import net.pelvevik.androidcolocator.messages.MessageInfo;
import net.pelvevik.androidcolocator.messages.TextMessage;

public final class RegularMessageCreator {
    public final AbstractMessage createRegularMessage(FileFragment fileFragment, String body, MessageInfo info, List<Mention> mentions) {
        AbstractMessage textMessage = null;
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(mentions, "mentions");
        // The prefix check is case-sensitive (ignoreCase is false). "image/png" gives an image
        // message, while "Image/PNG" or "application/pdf" gives a file message. An image message
        // keeps only the download URL.
        if (fileFragment != null && kotlin.text.StringsKt.startsWith(fileFragment.getContentType(), "image/", false)) {
            textMessage = new ImageMessage(info, fileFragment.getDownloadUrl());
        } else if (fileFragment != null) {
            textMessage = new FileMessage(info, fileFragment.getName(), fileFragment.getDownloadUrl(), fileFragment.getContentType());
        } else if (!(body == null || body.length() == 0)) {
            textMessage = new TextMessage(info, body, mentions);
        }
        return textMessage;
    }
}
