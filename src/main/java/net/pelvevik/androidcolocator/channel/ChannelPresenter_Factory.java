/*
 * Builds ChannelPresenter instances from nine providers, one per constructor argument. The factory
 * keeps the providers it is given. Each get() asks every provider for a value and hands the nine
 * values to newInstance, which calls the presenter's constructor in the same order. create and the
 * constructor both produce a factory. newInstance can be called directly when the arguments are
 * already at hand.
 */
package net.pelvevik.androidcolocator.channel;

import android.content.Context;

import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;

import net.pelvevik.androidcolocator.chatroom.ChatMapper;
import net.pelvevik.androidcolocator.chatroom.ChatRoomViewModel;
import net.pelvevik.androidcolocator.date.DateFormatter;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.helpers.ContentResolverHelper;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.util.DateProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelPresenter_Factory implements Provider<ChannelPresenter> {
  // Fields are declared in a different order from the constructor. Only the constructor, create,
  // get() and newInstance fix the argument order, so the declaration order here has no effect.
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ChatMapper> chatMapperProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatRoomViewModel> chatRoomViewModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ContentResolverHelper> contentResolverHelperProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<MessagePositionCalculator> messagePositionCalculatorProvider;

  private final Provider<DateProvider> dateProviderProvider;

  // Stores each provider without calling it, so no dependency is obtained until get() runs.
  public ChannelPresenter_Factory(Provider<Context> contextProvider,
      Provider<DateProvider> dateProviderProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<ChatRoomViewModel> chatRoomViewModelProvider,
      Provider<ChatMapper> chatMapperProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ContentResolverHelper> contentResolverHelperProvider,
      Provider<MessagePositionCalculator> messagePositionCalculatorProvider) {
    this.contextProvider = contextProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.chatRoomViewModelProvider = chatRoomViewModelProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.contentResolverHelperProvider = contentResolverHelperProvider;
    this.messagePositionCalculatorProvider = messagePositionCalculatorProvider;
  }

  @Override
  public ChannelPresenter get() {
    return newInstance(contextProvider.get(), dateProviderProvider.get(), dateFormatterProvider.get(), chatRoomViewModelProvider.get(), chatMapperProvider.get(), chatRepositoryProvider.get(), appStateManagerProvider.get(), contentResolverHelperProvider.get(), messagePositionCalculatorProvider.get());
  }

  // Equivalent to the constructor. The parameter list has to keep the same order because the
  // arguments are passed through by position.
  public static ChannelPresenter_Factory create(Provider<Context> contextProvider,
      Provider<DateProvider> dateProviderProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<ChatRoomViewModel> chatRoomViewModelProvider,
      Provider<ChatMapper> chatMapperProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ContentResolverHelper> contentResolverHelperProvider,
      Provider<MessagePositionCalculator> messagePositionCalculatorProvider) {
    return new ChannelPresenter_Factory(contextProvider, dateProviderProvider, dateFormatterProvider, chatRoomViewModelProvider, chatMapperProvider, chatRepositoryProvider, appStateManagerProvider, contentResolverHelperProvider, messagePositionCalculatorProvider);
  }

  // Passes its nine arguments unchanged and in the same order to the presenter constructor,
  // without going through any provider.
  public static ChannelPresenter newInstance(Context context, DateProvider dateProvider,
      DateFormatter dateFormatter, ChatRoomViewModel chatRoomViewModel, ChatMapper chatMapper,
      ChatRepository chatRepository, AppStateManager appStateManager,
      ContentResolverHelper contentResolverHelper,
      MessagePositionCalculator messagePositionCalculator) {
    return new ChannelPresenter(context, dateProvider, dateFormatter, chatRoomViewModel, chatMapper, chatRepository, appStateManager, contentResolverHelper, messagePositionCalculator);
  }
}
