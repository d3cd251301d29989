/*
 * Supplies ChatRoomLivePresenter instances: each get() pulls a fresh value from all four providers
 * and builds a new presenter, so nothing is cached here. create is a static counterpart of the
 * constructor, and newInstance builds a presenter from dependencies already resolved.
 */
package net.pelvevik.androidcolocator.chatdetails;

import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.feature.chat.chatroom.detail.live.ChatRoomLivePresenter;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.chatroom.ChatRoomViewModel;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;

public final class ChatDetailsViewModelFactory implements Provider<ChatRoomLivePresenter> {
   private final Provider<ChatRepository> dataProvider;
   private final Provider<EventRepository> mapperProvider;
   private final Provider<BookmarkProgramUseCase> coloringProvider;
   private final Provider<ChatRoomViewModel> serviceProvider;

   /**
    * The parameter order differs from the field order above; only the names tie each provider to
    * its field, and get() reads them back in the order newInstance expects.
    */
   public ChatDetailsViewModelFactory(Provider<ChatRepository> dataProvider, Provider<ChatRoomViewModel> serviceProvider,
                                      Provider<BookmarkProgramUseCase> coloringProvider, Provider<EventRepository> mapperProvider) {
      this.dataProvider = dataProvider;
      this.serviceProvider = serviceProvider;
      this.coloringProvider = coloringProvider;
      this.mapperProvider = mapperProvider;
   }

   public static ChatDetailsViewModelFactory create(Provider<ChatRepository> dataProvider,
                                                    Provider<ChatRoomViewModel> serviceProvider,
                                                    Provider<BookmarkProgramUseCase> coloringProvider,
                                                    Provider<EventRepository> mapperProvider) {
      return new ChatDetailsViewModelFactory(dataProvider, serviceProvider, coloringProvider, mapperProvider);
   }

   /**
    * Arguments reach the presenter constructor as chat repository, chat room view model, bookmark
    * use case, event repository; the four types differ, so a swapped order would not compile.
    */
   public static ChatRoomLivePresenter newInstance(ChatRepository dataProvider, ChatRoomViewModel serviceProvider,
                                                   BookmarkProgramUseCase coloringProvider, EventRepository mapperProvider) {
      return new ChatRoomLivePresenter(
              dataProvider, serviceProvider, coloringProvider, mapperProvider
      );
   }

   @Override
   public ChatRoomLivePresenter get() {
      return newInstance(dataProvider.get(), serviceProvider.get(), coloringProvider.get(), mapperProvider.get());
   }
}
