/*
 * Static setters that each copy one collaborator into a ChannelFragment field, one field per
 * method. Each call is a plain assignment, so calling a method again replaces the earlier value,
 * and a field stays unset until its method runs.
 */
package net.pelvevik.androidcolocator.channel;

import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;

import net.pelvevik.androidcolocator.chat.ChatIntents;
import net.pelvevik.androidcolocator.chatroom.ChatRoomRelay;
import net.pelvevik.androidcolocator.helpers.DownloadHelper;
import net.pelvevik.androidcolocator.ui.PhotoPicker;

public final class ChannelFragment_MembersInjector {
  /**
   * Writes the fragment's field directly, so that field must be accessible from this class in
   * another package.
   */
  public static void injectChatIntents(ChannelFragment instance, ChatIntents chatIntents) {
    instance.chatIntents = chatIntents;
  }

  public static void injectPhotoPicker(ChannelFragment instance, PhotoPicker photoPicker) {
    instance.photoPicker = photoPicker;
  }

  public static void injectChatRoomRelay(ChannelFragment instance, ChatRoomRelay chatRoomRelay) {
    instance.chatRoomRelay = chatRoomRelay;
  }

  public static void injectDownloadHelper(ChannelFragment instance, DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }
}
