package net.pelvevik.androidcolocator.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.ui.edit.GenericEditActivity;
import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.NotificationRepository;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.SimpleStorage;
import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;
import com.dravono.apps.core.data.network.AuthRestApi;
import com.dravono.apps.core.data.worker.ContactInfoWorker;
import com.dravono.apps.core.data.worker.ContactInfoWorkerFactory;
import com.dravono.apps.core.data.worker.ScanWorker;
import com.dravono.apps.core.data.worker.ScanWorkerFactory;
import com.dravono.apps.core.ui.base.ActivityFieldInjector;
import com.dravono.apps.core.ui.base.BottomSheetFieldInjector;
import com.dravono.apps.core.ui.base.DialogFieldInjector;
import com.dravono.apps.core.ui.base.FragmentFieldSetters;
import com.dravono.apps.core.ui.base.filter.FilterFragment;
import com.dravono.apps.core.ui.utils.fragment.ImageCarouselDialogFragment;
import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment;
import com.dravono.apps.core.ui.web.web.WebViewActivity;
import com.dravono.apps.core.ui.web.web.WebViewFragment;
import com.dravono.apps.core.ui.web.web.WebViewFragmentInjector;
import com.dravono.apps.data.SessionManager;
import com.dravono.apps.tracking.EventTracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.AppConfigRepository;
import net.pelvevik.androidcolocator.auth.AppConfigRepositoryFactory;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.DataSourceFactory;
import net.pelvevik.androidcolocator.auth.EventCacheFactory;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.auth.EventRepositoryFactory;
import net.pelvevik.androidcolocator.auth.MessagingServiceFactory;
import net.pelvevik.androidcolocator.auth.OnlineStatusManager;
import net.pelvevik.androidcolocator.auth.PreferencesManagerFactory;
import net.pelvevik.androidcolocator.auth.ScanProcessorFactory;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.auth.ScanRepositoryFactory;
import net.pelvevik.androidcolocator.auth.ScanSessionFactory;
import net.pelvevik.androidcolocator.auth.SimpleStorageFactory;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.DefaultViewModelProvider;
import net.pelvevik.androidcolocator.base.ViewModelInitializer;
import net.pelvevik.androidcolocator.bottomsheet.BottomSheetMenuFragment;
import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.common.ErrorMessageResolverProvider;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.data.LocalDataSourceFactory;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatterFactory;
import net.pelvevik.androidcolocator.date.DateAdjuster;
import net.pelvevik.androidcolocator.date.DateAdjusterFactory;
import net.pelvevik.androidcolocator.date.DateFormatter;
import net.pelvevik.androidcolocator.date.DateFormatterFactory;
import net.pelvevik.androidcolocator.di.AppDatabaseFactory;
import net.pelvevik.androidcolocator.di.AuthRestApiFactory;
import net.pelvevik.androidcolocator.di.BaseListFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.BottomSheetMenuFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.CoreMembersInjector;
import net.pelvevik.androidcolocator.di.DatabaseModule;
import net.pelvevik.androidcolocator.di.FilterMembersInjector;
import net.pelvevik.androidcolocator.di.FirebaseMessagingProvider;
import net.pelvevik.androidcolocator.di.FirebaseModule;
import net.pelvevik.androidcolocator.di.FragmentMembersInjector;
import net.pelvevik.androidcolocator.di.GenericEditActivitySubcomponent;
import net.pelvevik.androidcolocator.di.GsonFactory;
import net.pelvevik.androidcolocator.di.ImageDialogFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.NetworkModule;
import net.pelvevik.androidcolocator.di.NonPurgeableDatabaseFactory;
import net.pelvevik.androidcolocator.di.RealmFactory;
import net.pelvevik.androidcolocator.di.SortTypeFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.WebSubcomponent;
import net.pelvevik.androidcolocator.di.WebViewActivityMembersInjector;
import net.pelvevik.androidcolocator.di2.AppComponent;
import net.pelvevik.androidcolocator.di2.RxSchedulers;
import net.pelvevik.androidcolocator.di2.RxSchedulersProvider;
import net.pelvevik.androidcolocator.dialogs.PopupFragment;
import net.pelvevik.androidcolocator.fileprovider.FileProviderUriGenerator;
import net.pelvevik.androidcolocator.fileprovider.TmpFileUriGenerator;
import net.pelvevik.androidcolocator.filter.FilterViewModel;
import net.pelvevik.androidcolocator.filter.FilterViewModel_Factory;
import net.pelvevik.androidcolocator.graphql.ActivityFactory;
import net.pelvevik.androidcolocator.graphql.ChatApi;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.graphql.MultipartUploader;
import net.pelvevik.androidcolocator.graphql.MultipartUploaderFactory;
import net.pelvevik.androidcolocator.graphql.ServiceFactory;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.helpers.ContentResolverHelper;
import net.pelvevik.androidcolocator.helpers.ContextProviderFactory;
import net.pelvevik.androidcolocator.injection.DravonoAppInjector;
import net.pelvevik.androidcolocator.injection.GenericEditActivityInjector;
import net.pelvevik.androidcolocator.network.AuthInterceptor;
import net.pelvevik.androidcolocator.network.AuthInterceptorFactory;
import net.pelvevik.androidcolocator.network.ErrorInterceptorFactory;
import net.pelvevik.androidcolocator.network.UnauthorizedErrorInterceptor;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.session.SessionManagerFactory;
import net.pelvevik.androidcolocator.sort.SortTypeFragment;
import net.pelvevik.androidcolocator.tempfile.TempFileFactory;
import net.pelvevik.androidcolocator.tempfile.TempFileManager;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.tracking.TrackingEventLoggerFactory;
import net.pelvevik.androidcolocator.tracking2.TrackingModule;
import net.pelvevik.androidcolocator.tracking2.TrackingModuleFactory;
import net.pelvevik.androidcolocator.twitter.HttpClientProvider;
import net.pelvevik.androidcolocator.twitter.HttpClientProviderFactory;
import net.pelvevik.androidcolocator.twitter.JwtValidator;
import net.pelvevik.androidcolocator.twitter.JwtValidatorProvider;
import net.pelvevik.androidcolocator.twitter.PreferencesBoundProvider;
import net.pelvevik.androidcolocator.twitter.TwitterRepository;
import net.pelvevik.androidcolocator.util.DateProvider;
import net.pelvevik.androidcolocator.viewmodel.ViewModelFactory;
import net.pelvevik.androidcolocator.viewmodel.ViewModelFactoryProvider;
import net.pelvevik.androidcolocator.worker.AppModule;
import net.pelvevik.androidcolocator.worker.ChildWorkerFactory;
import net.pelvevik.androidcolocator.worker.MapWorkerFactory;
import net.pelvevik.androidcolocator.worker.OkHttpClientFactory;
import com.dravono.apps.android.notification.FirebaseService;
import net.pelvevik.androidcolocator.di.FirebaseServiceMembersInjector;
import com.dravono.apps.android.notification.NotificationPresenter;
import net.pelvevik.androidcolocator.notifier.NotificationFactory;
import net.pelvevik.androidcolocator.notifier.VideoCallNotifier;
import net.pelvevik.androidcolocator.notifier.VideoCallNotifierFactory;
import net.pelvevik.androidcolocator.notifier.FirebaseServiceInjector;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import com.dravono.apps.android.app.SignUpActivity;
import com.dravono.apps.android.app.SignUpActivityInjector;
import com.dravono.apps.android.ui.main.BottomBarNavigator;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.main.MainActivityInjector;
import com.dravono.apps.android.ui.main.MainViewModel;
import com.dravono.apps.android.ui.main.SessionExpiredActivity;
import com.dravono.apps.android.ui.splash.SplashActivity;
import com.dravono.apps.feature.login.LoginWebViewActivity;
import com.dravono.apps.feature.login.welcome.LottiePageFragment;
import com.dravono.apps.feature.login.welcome.WelcomeActivity;
import com.dravono.apps.feature.login.welcome.WelcomeActivityInjector;
import net.pelvevik.androidcolocator.di.LoginWebViewActivitySubcomponent;
import net.pelvevik.androidcolocator.di.MainActivitySubcomponent;
import net.pelvevik.androidcolocator.di.SessionExpiredActivityMembersInjector;
import net.pelvevik.androidcolocator.di.SignUpActivityMembersInjector;
import net.pelvevik.androidcolocator.di.SplashActivitySubcomponent;
import net.pelvevik.androidcolocator.di.WelcomeActivityMembersInjector;
import net.pelvevik.androidcolocator.di.WelcomeSubcomponent;
import net.pelvevik.androidcolocator.helpers.AppUpdateCheckerFactory;
import net.pelvevik.androidcolocator.injection.SplashActivityInjector;
import net.pelvevik.androidcolocator.login.LoginPresenter;
import net.pelvevik.androidcolocator.login.LoginPresenterFactory;
import net.pelvevik.androidcolocator.login.LoginWebViewActivityInjector;
import net.pelvevik.androidcolocator.navigator.AppNavigator;
import net.pelvevik.androidcolocator.preload.DataPreloader;
import net.pelvevik.androidcolocator.userprofile.MaskedPersonStore;
import net.pelvevik.androidcolocator.userprofile.MaskedPersonStoreFactory;
import net.pelvevik.androidcolocator.welcome.WelcomeViewModel;
import net.pelvevik.androidcolocator.di.AudioRoundtableFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.ParticipantsFragmentSubcomponent;
import net.pelvevik.androidcolocator.grid.AudioRoundtableFragment;
import net.pelvevik.androidcolocator.grid.ParticipantsFragment;
import com.dravono.apps.android.ui.me.language.LanguageViewModel;
import com.dravono.apps.android.ui.me.settings.SettingsViewModel;
import com.dravono.apps.feature.people.company.CompanyEditPresenter;
import com.dravono.apps.feature.people.company.EditCompanyFragment;
import com.dravono.apps.feature.people.company.JoinCompanyViewModel;
import com.dravono.apps.feature.people.edit.EditProfileActivity;
import com.dravono.apps.feature.people.edit.fragment.EditBioFragment;
import com.dravono.apps.feature.people.edit.fragment.EditContactFragment;
import com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment;
import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment;
import com.dravono.apps.feature.people.edit.fragment.SocialMediaEditFragment;
import com.dravono.apps.feature.people.list.PeopleListActivity;
import com.dravono.apps.feature.people.list.criteria.SearchCriteriaFragment;
import com.dravono.apps.feature.people.list.criteria.SearchCriteriaViewModel;
import com.dravono.apps.feature.people.list.list.PeopleHelpFragment;
import com.dravono.apps.feature.people.mask.PersonMaskFragment;
import net.pelvevik.androidcolocator.connections.CommonConnectionsViewModel;
import net.pelvevik.androidcolocator.connections.ConnectionRequestViewModel;
import net.pelvevik.androidcolocator.di.EditBioFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.EditCompanyFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.EditContactFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.EditCustomFieldsFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.EditGeneralInfoFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.EditProfileActivitySubcomponent;
import net.pelvevik.androidcolocator.di.PeopleHelpFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.PeopleListActivitySubcomponent;
import net.pelvevik.androidcolocator.di.PersonMaskFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.SearchCriteriaFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.SocialMediaEditFragmentSubcomponent;
import net.pelvevik.androidcolocator.editprofile.EditProfilePresenter;
import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator;
import net.pelvevik.androidcolocator.peopleedit.ComponentInjector;
import net.pelvevik.androidcolocator.peopleedit.DialogInjector;
import net.pelvevik.androidcolocator.peopleedit.FooterInjector;
import net.pelvevik.androidcolocator.peopleedit.PresenterInjector;
import net.pelvevik.androidcolocator.peopleedit.ViewModelInjector;
import net.pelvevik.androidcolocator.peoplelist.PeopleListMapper;
import net.pelvevik.androidcolocator.peoplelist2.OnlinePeopleListViewModel;
import net.pelvevik.androidcolocator.peoplelist2.PeopleListFilter;
import net.pelvevik.androidcolocator.person.mask.PersonMaskPresenter;
import net.pelvevik.androidcolocator.ui.PhotoPicker;
import com.dravono.apps.android.ui.contacts.ContactsViewModel;
import com.dravono.apps.android.ui.contacts.SortModeFragment;
import com.dravono.apps.android.ui.contacts.create.CreateContactViewModel;
import com.dravono.apps.feature.scan.dialog.OfflineScanDialogViewModel;
import com.dravono.apps.feature.scan.swapcode.SwapcodeFragment;
import com.dravono.apps.feature.scan.swapcode.SwapcodeViewModel;
import net.pelvevik.androidcolocator.di.SwapcodeFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.WorkManagerModule;
import net.pelvevik.androidcolocator.scan2.ContactScanViewModel;
import com.dravono.apps.android.ui.pellatro.PellatroActivity;
import com.dravono.apps.android.ui.pellatro.PellatroViewModel;
import net.pelvevik.androidcolocator.contacts2.ContactsPresenterFactory;
import net.pelvevik.androidcolocator.contacts2.ContactsSortModeStore;
import net.pelvevik.androidcolocator.contacts2.ContactsSortModeStoreFactory;
import net.pelvevik.androidcolocator.contacts2.SortModeFragmentInjector;
import net.pelvevik.androidcolocator.contacts2.TagContactsPresenter;
import net.pelvevik.androidcolocator.contacts2.TagContactsPresenterFactory;
import net.pelvevik.androidcolocator.di.PellatroActivitySubcomponent;
import net.pelvevik.androidcolocator.di.SortModeFragmentMembersInjector;
import net.pelvevik.androidcolocator.offlinescan.OfflineScanViewModel;
import net.pelvevik.androidcolocator.offlinescan.OfflineScanViewModelFactory;
import net.pelvevik.androidcolocator.pellatro2.PellatroActivityInjector;
import net.pelvevik.androidcolocator.pellatro2.PellatroFactory;
import net.pelvevik.androidcolocator.qrcode.QrCodeScanPresenter;
import net.pelvevik.androidcolocator.qrcode.QrCodeScanPresenterFactory;
import net.pelvevik.androidcolocator.scanlist.ScanListPresenter;
import net.pelvevik.androidcolocator.scanlist.ScanListPresenterFactory;
import com.dravono.apps.android.ui.badge.BadgeDialogFragment;
import com.dravono.apps.android.ui.home.event.EventViewModel;
import com.dravono.apps.android.ui.home.general.GeneralFragment;
import com.dravono.apps.android.ui.home.join.JoinEventFragment;
import com.dravono.apps.android.ui.home.join.JoinViewModel;
import com.dravono.apps.android.ui.home.list.EventListFragment;
import com.dravono.apps.android.ui.notification.NotificationListPresenter;
import com.dravono.apps.android.ui.notification.activity.RateSessionDialogFragment;
import com.dravono.apps.android.ui.notification.request.meeting.MeetingRequestsViewModel;
import net.pelvevik.androidcolocator.badge.BadgePresenter;
import net.pelvevik.androidcolocator.badge.BadgePresenterFactory;
import net.pelvevik.androidcolocator.di.BadgeMembersInjector;
import net.pelvevik.androidcolocator.di.EventListFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.GeneralFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.JoinEventFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.NotificationActivityMembersInjector;
import net.pelvevik.androidcolocator.eventlist.EventListFragmentInjector;
import net.pelvevik.androidcolocator.eventlist.EventListViewModel;
import net.pelvevik.androidcolocator.eventlist.EventListViewModelFactory;
import net.pelvevik.androidcolocator.eventsections.EventInteractorFactory;
import net.pelvevik.androidcolocator.eventsections.EventSectionsMapper;
import net.pelvevik.androidcolocator.eventsections.EventSectionsMapperFactory;
import net.pelvevik.androidcolocator.eventsoverview.EventsOverviewPresenter;
import net.pelvevik.androidcolocator.eventsoverview.EventsOverviewPresenterFactory;
import net.pelvevik.androidcolocator.events.EventsCommunicator;
import net.pelvevik.androidcolocator.listitem.ActivityNotificationMapper;
import net.pelvevik.androidcolocator.listitem.ItemPresenterFactory;
import net.pelvevik.androidcolocator.listitem.NotificationsPresenterFactory;
import com.dravono.apps.android.ui.product.list.ProductsActivity;
import com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListViewModel;
import com.dravono.apps.feature.exhibitors.list.ExhibitorListPresenter;
import com.dravono.apps.feature.exhibitors.members.ExhibitorMembersFragment;
import com.dravono.apps.feature.exhibitors.products.ExhibitorProductsFragment;
import net.pelvevik.androidcolocator.di.ExhibitorMembersFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ExhibitorProductsFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ProductsActivityMembersInjector;
import net.pelvevik.androidcolocator.exhibitor.products.ExhibitorProductsFactory_Factory;
import net.pelvevik.androidcolocator.exhibitorprogram.ExhibitorProgramViewModel;
import net.pelvevik.androidcolocator.exhibitorprogram.ExhibitorProgramViewModel_Factory;
import net.pelvevik.androidcolocator.exhibitorproducts.ExhibitorProductsViewModel;
import net.pelvevik.androidcolocator.exhibitors.ExhibitorMembersList;
import net.pelvevik.androidcolocator.exhibitors.ExhibitorMembersListFactory;
import net.pelvevik.androidcolocator.exhibitors2.ExhibitorsListViewModelFactory;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.product.ProductContentMapperFactory;
import net.pelvevik.androidcolocator.product.ProductDetailPresenter;
import net.pelvevik.androidcolocator.product.ProductViewModelFactory;
import net.pelvevik.androidcolocator.products.ProductListViewModel;
import net.pelvevik.androidcolocator.products.ProductsPresenterFactory;
import net.pelvevik.androidcolocator.products.RecommendationsListViewModel;
import net.pelvevik.androidcolocator.products.RecommendationsListViewModel_Factory;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCaseFactory;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase_Factory;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase_Factory;
import com.dravono.apps.feature.sessions.list.ProgramListActivity;
import net.pelvevik.androidcolocator.di.ProgramListActivityMembersInjector;
import com.dravono.apps.feature.sessions.list.ProgramFilterFragment;
import net.pelvevik.androidcolocator.di.ProgramFilterFragmentSubcomponent;
import net.pelvevik.androidcolocator.program3.ProgramListFragment;
import net.pelvevik.androidcolocator.di.ProgramListFragmentSubcomponent;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;
import net.pelvevik.androidcolocator.di.ProgramCarouselActivityMembersInjector;
import com.dravono.apps.feature.sessions.details.ProgramCarouselFragment;
import net.pelvevik.androidcolocator.di.ProgramCarouselFragmentSubcomponent;
import com.dravono.apps.feature.sessions.details.ProgramDetailsFragment;
import net.pelvevik.androidcolocator.di.SessionDetailsSubcomponent;
import com.dravono.apps.feature.sessions.details.LiveDiscussionFragment;
import net.pelvevik.androidcolocator.di.LiveDiscussionFragmentSubcomponent;
import com.dravono.apps.feature.sessions.details.ProgramLinkedExhibitorsFragment;
import net.pelvevik.androidcolocator.di.ProgramLinkedExhibitorsFragmentSubcomponent;
import com.dravono.apps.feature.sessions.details.speakers.ProgramSpeakersFragment;
import net.pelvevik.androidcolocator.di.ProgramSpeakersFragmentSubcomponent;
import com.dravono.apps.feature.sessions.details.attendees.ProgramAttendeesFragment;
import net.pelvevik.androidcolocator.di.ProgramAttendeesFragmentSubcomponent;
import com.dravono.apps.feature.sessions.linked.LinkedProgramListFragment;
import net.pelvevik.androidcolocator.di.LinkedProgramListFragmentSubcomponent;
import com.dravono.apps.feature.sessions.playlist.ProgramPlaylistFragment;
import net.pelvevik.androidcolocator.di.ProgramPlaylistFragmentSubcomponent;
import com.dravono.apps.feature.sessions.rate.SessionRateFragment;
import net.pelvevik.androidcolocator.di.SessionRateFragmentMembersInjector;
import com.dravono.apps.feature.sessions.details.SessionDetailsPresenter;
import net.pelvevik.androidcolocator.program3.ProgramListViewModel;
import com.dravono.apps.feature.sessions.list.SessionListViewModel;
import com.dravono.apps.feature.sessions.playlist.PlaylistViewModel;
import com.dravono.apps.feature.sessions.rate.SessionRateViewModel;
import com.dravono.apps.feature.sessions.linked.LinkedProgramListViewModel;
import net.pelvevik.androidcolocator.program2.ProgramLinkedExhibitorsViewModel;
import net.pelvevik.androidcolocator.speakers.SpeakerListViewModel;
import net.pelvevik.androidcolocator.attendees.ProgramAttendeesViewModel;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.program2.ProgramInfoMapper;
import net.pelvevik.androidcolocator.program2.ProgramInfoMapper_Factory;
import net.pelvevik.androidcolocator.program2.ProgramLinkedExhibitorsViewModelFactory;
import net.pelvevik.androidcolocator.program2.SessionDetailsInjector;
import net.pelvevik.androidcolocator.program2.SessionDetailsPresenter_Factory;
import net.pelvevik.androidcolocator.program2.VideoRelays;
import net.pelvevik.androidcolocator.program2.VideoRelaysProvider;
import net.pelvevik.androidcolocator.program3.FilterToggleState;
import net.pelvevik.androidcolocator.program3.FilterToggleStateFactory;
import net.pelvevik.androidcolocator.program3.ProgramFilterAdapterFactory;
import net.pelvevik.androidcolocator.program3.ProgramFilterFragmentInjector;
import net.pelvevik.androidcolocator.program3.ProgramFilterInjector;
import net.pelvevik.androidcolocator.program3.ProgramListViewModelFactory;
import android.app.DownloadManager;
import android.content.res.Resources;
import com.dravono.apps.android.ui.conversation.list.ConversationsActivity;
import com.dravono.apps.android.ui.conversation.list.ConversationsFragment;
import com.dravono.apps.android.ui.conversation.list.ConversationsFragmentMembersInjector;
import com.dravono.apps.android.ui.conversation.list.ConversationsViewModel;
import com.dravono.apps.feature.chat.VideoCallRoomActivity;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.chat.chatroom.ChatRoomFragment;
import com.dravono.apps.feature.chat.chatroom.MessageMenuFragment;
import com.dravono.apps.feature.chat.chatroom.VoteUseCase;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.dravono.apps.feature.chat.chatroom.channel.ChannelPresenter;
import com.dravono.apps.feature.chat.chatroom.detail.group.ChatGroupDetailsViewModel;
import com.dravono.apps.feature.chat.chatroom.detail.group.GroupChatDetailsFragment;
import com.dravono.apps.feature.chat.chatroom.detail.live.ChatDetailsFragment;
import com.dravono.apps.feature.chat.chatroom.detail.live.ChatRoomLivePresenter;
import com.dravono.apps.feature.chat.chatroom.mappers.system.SystemMessageTextMapper;
import com.dravono.apps.feature.chat.chatroom.question.ChatQuestionViewModel;
import com.dravono.apps.feature.chat.chatroom.question.QuestionsFragment;
import com.dravono.apps.feature.chat.form.FormsFragment;
import com.dravono.apps.feature.chat.form.FormsViewModel;
import com.dravono.apps.feature.chat.list.ChatListFragment;
import com.dravono.apps.feature.chat.list.ChatListViewModel;
import com.dravono.apps.feature.chat.list.account.AccountPickerFragment;
import com.dravono.apps.feature.chat.video.VideoCallPresenter;
import com.dravono.apps.feature.chat.video.VideoParticipantsFragment;
import com.dravono.apps.feature.chat.video.VonageVideoActivity;
import net.pelvevik.androidcolocator.channel.ChannelFragment_MembersInjector;
import net.pelvevik.androidcolocator.channel.ChannelPresenter_Factory;
import net.pelvevik.androidcolocator.channel.ChatMessageResolverFactory;
import net.pelvevik.androidcolocator.channel.MessagePositionCalculatorFactory;
import net.pelvevik.androidcolocator.chat.AccountManager;
import net.pelvevik.androidcolocator.chat.AccountManagerFactory;
import net.pelvevik.androidcolocator.chat.ChatIntentFactory;
import net.pelvevik.androidcolocator.chat.ChatIntents;
import net.pelvevik.androidcolocator.chat.VideoCallRoomInjector;
import net.pelvevik.androidcolocator.chatdetails.ChatDetailsFragmentInjector;
import net.pelvevik.androidcolocator.chatdetails.ChatDetailsViewModelFactory;
import net.pelvevik.androidcolocator.chatroom.ChatMapper;
import net.pelvevik.androidcolocator.chatroom.ChatMapperFactory;
import net.pelvevik.androidcolocator.chatroom.VoteUseCaseFactory;
import net.pelvevik.androidcolocator.chatroom.ChatRoomRelay;
import net.pelvevik.androidcolocator.chatroom.ChatRoomViewModel;
import net.pelvevik.androidcolocator.chatroom.ChatViewModelFactory;
import net.pelvevik.androidcolocator.di.AccountListSubcomponent;
import net.pelvevik.androidcolocator.di.ChannelFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ChatDetailsFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ChatFormMembersInjector;
import net.pelvevik.androidcolocator.di.ChatListFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ChatQuestionMembersInjector;
import net.pelvevik.androidcolocator.di.ChatRoomActivitySubcomponent;
import net.pelvevik.androidcolocator.di.ChatRoomFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ChatRoomFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.ConversationsActivitySubcomponent;
import net.pelvevik.androidcolocator.di.GroupChatDetailsFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.SharedObjectMembersInjector;
import net.pelvevik.androidcolocator.di.VideoCallRoomActivityMembersInjector;
import net.pelvevik.androidcolocator.di.VideoChatSubcomponent;
import net.pelvevik.androidcolocator.di.VonageVideoActivityMembersInjector;
import net.pelvevik.androidcolocator.groupchat.GroupChatDetailsFragmentInjector;
import net.pelvevik.androidcolocator.groupchat.GroupChatDetailsPresenterFactory;
import net.pelvevik.androidcolocator.helpers.DownloadHelper;
import net.pelvevik.androidcolocator.message.MessageFactory;
import net.pelvevik.androidcolocator.message.MessageFactoryProvider;
import net.pelvevik.androidcolocator.message.PollMessageCreatorFactory;
import net.pelvevik.androidcolocator.message.QuestionMessageCreatorFactory;
import net.pelvevik.androidcolocator.message.RegularMessageCreatorFactory;
import net.pelvevik.androidcolocator.message.SystemMessageCreatorFactory;
import net.pelvevik.androidcolocator.message.VideoMessageCreatorFactory;
import net.pelvevik.androidcolocator.participants.ChatVideoBinder;
import net.pelvevik.androidcolocator.participants.ParticipantsStore;
import net.pelvevik.androidcolocator.participants.ParticipantsStoreProvider;
import net.pelvevik.androidcolocator.participants.VonageActivityBinder;
import net.pelvevik.androidcolocator.participants.VonagePresenterProvider;
import net.pelvevik.androidcolocator.participants2.CommunicatorInjector;
import net.pelvevik.androidcolocator.polls.PollMapperFactory;
import net.pelvevik.androidcolocator.questions.QuestionFieldInjector;
import net.pelvevik.androidcolocator.questions.QuestionViewModelFactory;
import net.pelvevik.androidcolocator.videocall.AudioLevelMonitorFactory;
import net.pelvevik.androidcolocator.videocall.VideoClientFactory;

// meetings
import com.dravono.apps.feature.myvisits.meet.MeetingActionsFragment;
import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment;
import net.pelvevik.androidcolocator.di.MeetSubcomponent;
import net.pelvevik.androidcolocator.di.MeetingMembersInjector;
import net.pelvevik.androidcolocator.myvisits.MyVisitsNavigator;
import net.pelvevik.androidcolocator.schedule.MeetingBinder;
import com.dravono.apps.feature.myvisits.meet.MeetingBookingViewModel;
import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsViewModel;
import net.pelvevik.androidcolocator.meetings.MeetingActions;
import net.pelvevik.androidcolocator.schedule.MeetingPresenterProvider;

// my visit
import com.dravono.apps.feature.myvisits.MyVisitsActivity;
import com.dravono.apps.feature.myvisits.exhibitor.BookmarkedExhibitorsFragment;
import com.dravono.apps.feature.myvisits.export.ExportMyVisitsFragment;
import com.dravono.apps.feature.myvisits.product.MyProductsFragment;
import com.dravono.apps.feature.myvisits.video.MyVideosFragment;
import net.pelvevik.androidcolocator.df.MyProductsViewModel;
import net.pelvevik.androidcolocator.di.MeetingSubcomponent;
import net.pelvevik.androidcolocator.di.MyConnectionsFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.MyVisitsActivitySubcomponent;
import net.pelvevik.androidcolocator.di.MyVisitsExhibitorMembersInjector;
import net.pelvevik.androidcolocator.di.MyVisitsExportMembersInjector;
import net.pelvevik.androidcolocator.di.MyVisitsProductMembersInjector;
import net.pelvevik.androidcolocator.di.MyVisitsVideoMembersInjector;
import net.pelvevik.androidcolocator.meeting.MeetingFragment;
import net.pelvevik.androidcolocator.myconnections.MyConnectionsFragment;
import net.pelvevik.androidcolocator.myconnections.MyConnectionsFragmentInjector;
import net.pelvevik.androidcolocator.myconnections.MyConnectionsViewModel;
import net.pelvevik.androidcolocator.myconnections.MyConnectionsViewModelFactory;
import net.pelvevik.androidcolocator.myvideos.MyVideosPresenter;
import net.pelvevik.androidcolocator.myvideos.MyVideosPresenterFactory;
import net.pelvevik.androidcolocator.myvideos.VideoCallbackBinder;
import net.pelvevik.androidcolocator.myvisits.MyVisitsNavigator;
import net.pelvevik.androidcolocator.we.BookmarkedExhibitorsViewModel;
import net.pelvevik.androidcolocator.xe.ExportMyVisitsViewModel;
import com.dravono.apps.feature.myvisits.schedule.MySchedulePresenter;
import com.dravono.apps.feature.myvisits.schedule.ScheduleFragment;
import net.pelvevik.androidcolocator.di.MyVisitsScheduleMembersInjector;
import net.pelvevik.androidcolocator.meetings.MeetingActions;
import net.pelvevik.androidcolocator.schedule2.ScheduleFragmentInjector;
import net.pelvevik.androidcolocator.schedule2.ScheduleViewModelFactory;

// people profile
import com.dravono.apps.feature.people.list.list.PeopleFragment;
import com.dravono.apps.feature.people.list.list.PeopleListFragment;
import net.pelvevik.androidcolocator.di.PeopleFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.PeopleListItemSubcomponent;
import net.pelvevik.androidcolocator.peoplelist2.PeopleListInjector;

// exhibitor details
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.exhibitors.list.ExhibitorsFragment;
import com.dravono.apps.feature.exhibitors.list.ExhibitorsListFragment;
import com.dravono.apps.feature.exhibitors.ExhibitorsCarouselFragment;
import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment;
import com.dravono.apps.feature.exhibitors.program.ExhibitorProgramFragment;
import com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListFragment;
import com.dravono.apps.android.ui.product.ProductCarouselActivity;
import com.dravono.apps.android.ui.product.ProductsCarouselFragment;
import com.dravono.apps.android.ui.product.ProductFragment;
import com.dravono.apps.android.ui.product.list.ProductsFragment;
import com.dravono.apps.android.ui.product.list.ProductsListFragment;
import com.dravono.apps.android.ui.product.list.RecommendationsListFragment;
import net.pelvevik.androidcolocator.di.ExhibitorsActivitySubcomponent;
import net.pelvevik.androidcolocator.di.ExhibitorsFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ExhibitorsListMembersInjector;
import net.pelvevik.androidcolocator.di.ExhibitorsCarouselFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ExhibitorFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ExhibitorProgramFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.LinkedExhibitorsListFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.ProductCarouselActivityMembersInjector;
import net.pelvevik.androidcolocator.di.ProductsCarouselFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ProductFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ProductsFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ProductListSubcomponent;
import net.pelvevik.androidcolocator.di.RecommendationsListFragmentMembersInjector;
import com.dravono.apps.feature.exhibitors.details.ExhibitorDetailsPresenter;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorDetailsViewModelFactory;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorFragmentInjector;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorRepositoryFactory;
import net.pelvevik.androidcolocator.exhibitorprogram.ExhibitorProgramFragmentInjector;
import net.pelvevik.androidcolocator.exhibitors2.ExhibitorsListInjector;
import net.pelvevik.androidcolocator.meetings.MeetingActions;
import net.pelvevik.androidcolocator.products.ProductListInjector;

// scan screens
import com.dravono.apps.feature.scan.base.ScanActivity;
import com.dravono.apps.feature.scan.base.ScanSwitcherFragment;
import com.dravono.apps.feature.scan.card.CardScanFragment;
import com.dravono.apps.feature.scan.dialog.OfflineScanDialogFragment;
import com.dravono.apps.feature.scan.dialog.ScanErrorFragment;
import com.dravono.apps.feature.scan.dialog.ScanErrorViewModel;
import com.dravono.apps.feature.scan.offline.details.OfflineScansActivity;
import com.dravono.apps.feature.scan.offline.details.ScansCarouselFragment;
import com.dravono.apps.feature.scan.qrcode.QrCodeScanFragment;
import net.pelvevik.androidcolocator.di.OfflineScanDialogFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.OfflineScanFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.OfflineScansActivityMembersInjector;
import net.pelvevik.androidcolocator.di.QrCodeScanMembersInjector;
import net.pelvevik.androidcolocator.di.ScanActivityMembersInjector;
import net.pelvevik.androidcolocator.di.ScanCardMembersInjector;
import net.pelvevik.androidcolocator.di.ScanErrorFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ScanSwitcherFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ScansCarouselFragmentMembersInjector;
import net.pelvevik.androidcolocator.offlinescan.FieldInjector;
import net.pelvevik.androidcolocator.offlinescan.OfflineScanFragment;
import net.pelvevik.androidcolocator.qrcode.ScanFragmentMembersInjector;
import net.pelvevik.androidcolocator.scan.ContactCreatedNotifier;
import net.pelvevik.androidcolocator.scan.ContactCreatedNotifierProvider;
import net.pelvevik.androidcolocator.scan.ScanActivityInjector;
import net.pelvevik.androidcolocator.scan.ScanSwitcherFragmentInjector;
import net.pelvevik.androidcolocator.scanner.ScanNavigator;
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;
import net.pelvevik.androidcolocator.di.MessageDialogFragmentMembersInjector;

// event page and notifications
import com.dravono.apps.android.ui.home.event.colocator.CoLocatorInitializer;
import com.dravono.apps.android.ui.home.event.colocator.dialogs.CoLocatorExplanationDialog;
import com.dravono.apps.android.ui.home.event.colocator.dialogs.SecondStepConfigurationDialog;
import com.dravono.apps.android.ui.home.event.colocator.dialogs.TextModeDialog;
import net.pelvevik.androidcolocator.di.ColocatorDialogMembersInjector;
import net.pelvevik.androidcolocator.di.SecondStepConfigurationDialogMembersInjector;
import net.pelvevik.androidcolocator.di.TextModeDialogMembersInjector;
import net.pelvevik.androidcolocator.locationaccess.LocationAccessViewModel;
import net.pelvevik.androidcolocator.locationaccess.LocationAccessViewModelFactory;
import net.pelvevik.androidcolocator.locationaccess2.AndroidVersionResolverProvider;
import net.pelvevik.androidcolocator.locationaccess2.BackgroundLocationValidatorProvider;
import net.pelvevik.androidcolocator.locationaccess2.ForegroundLocationValidatorProvider;
import net.pelvevik.androidcolocator.locationaccess2.LocationAccessResolverProvider;
import net.pelvevik.androidcolocator.permissions.MultiplePermissionsValidator;
import net.pelvevik.androidcolocator.permissions.SinglePermissionValidator;
import com.dravono.apps.android.ui.home.event.AdvertisementDialogFragment;
import net.pelvevik.androidcolocator.di.EventHomeSubcomponent;

// people carousel
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import net.pelvevik.androidcolocator.di.PeopleCarouselActivityMembersInjector;
import com.dravono.apps.feature.people.PeopleCarouselFragment;
import net.pelvevik.androidcolocator.di.PeopleCarouselFragmentSubcomponent;
import net.pelvevik.androidcolocator.userprofile.UserFragment;
import net.pelvevik.androidcolocator.di.UserFragment2Subcomponent;
import com.dravono.apps.feature.people.person.PersonProfilePresenter;
import net.pelvevik.androidcolocator.userprofile.PersonPresenterFactory;
import net.pelvevik.androidcolocator.userprofile.SectionFactory;
import com.dravono.apps.feature.people.connection.CommonConnectionsFragment;
import net.pelvevik.androidcolocator.di.CommonConnectionsFragmentMembersInjector;
import com.dravono.apps.feature.people.list.list.OnlinePeopleListFragment;
import net.pelvevik.androidcolocator.di.OnlinePeopleListFragmentMembersInjector;

// booking
import com.dravono.apps.feature.myvisits.meet.BookMeetingFragment;
import com.dravono.apps.feature.myvisits.meet.SelectPlaceFragment;
import com.dravono.apps.feature.myvisits.meet.SelectSlotFragment;
import com.dravono.apps.feature.people.connection.ConnectionRequestFragment;
import net.pelvevik.androidcolocator.di.BookMeetingFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.ConnectionRequestFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.SelectPlaceFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.SelectSlotFragmentMembersInjector;

// card scan
import com.dravono.apps.feature.scan.card.crop.CropCardFragment;
import com.dravono.apps.feature.scan.card.edit.OCRFragment;
import net.pelvevik.androidcolocator.di.CropCardFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.OcrFragmentMembersInjector;

// contacts
import com.dravono.apps.android.ui.contacts.ContactsFragment;
import com.dravono.apps.android.ui.contacts.TagContactsFragment;
import com.dravono.apps.android.ui.contacts.create.CreateContactFragment;
import com.dravono.apps.android.ui.scan.offline.OfflineScanListFragment;
import net.pelvevik.androidcolocator.contacts2.ContactsFragmentInjector;
import net.pelvevik.androidcolocator.di.ContactsFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.OfflineScanListFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.TagContactsFragmentSubcomponent;

// event page 2
import com.dravono.apps.android.ui.home.event.EventFragment;
import com.dravono.apps.android.ui.me.MeFragment;
import com.dravono.apps.android.ui.me.MePresenter;
import com.dravono.apps.android.ui.notification.NotificationsFragment;
import com.dravono.apps.android.ui.notification.request.connection.ConnectionRequestsFragment;
import com.dravono.apps.android.ui.notification.request.connection.ConnectionRequestsViewModel;
import com.dravono.apps.android.ui.notification.request.meeting.MeetingRequestsFragment;
import net.pelvevik.androidcolocator.di.ConnectionRequestsFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.EventFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.MeFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.MeetingRequestsFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.NotificationsFragmentMembersInjector;

// tabs
import com.dravono.apps.android.ui.me.settings.SettingsFragment;
import com.dravono.apps.android.ui.me.language.LanguageFragment;
import net.pelvevik.androidcolocator.di.LanguageFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.SettingsFragmentMembersInjector;

// UI base (dialogs)
import net.pelvevik.androidcolocator.dialogs.AnimatedDialogFragment;
import net.pelvevik.androidcolocator.dialogs.DialogSetters;
import net.pelvevik.androidcolocator.di.AnimatedDialogFragmentMembersInjector;

// program2
import net.pelvevik.androidcolocator.program2.ProgramCarouselActivityBinder;

/**
 * Written in the form Dagger 2.40.5 gives a component in fast-init mode: one SwitchingProvider
 * per binding id, DoubleCheck around the app-wide ones, and one factory and one implementation per
 * screen subcomponent. The screens' injector factories are mapped by class into the
 * DispatchingAndroidInjector that DravonoApp and every MvvmActivity hand out.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final AppComponent appComponent;

  private final NetworkModule networkModule;

  private final DatabaseModule databaseModule;

  private final FirebaseModule firebaseModule;

  private final RxSchedulers rxSchedulers;

  private final AppModule appModule;

  private final TrackingModule trackingModule;

  private final DaggerApplicationComponent applicationComponent = this;

  private Provider<GenericEditActivitySubcomponent.Builder> genericEditActivitySubcomponentBuilderProvider;

  private Provider<WebViewActivityMembersInjector.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<BaseListFragmentSubcomponent.Builder> baseListFragmentSubcomponentBuilderProvider;



  private Provider<WebSubcomponent.Builder> webViewFragmentSubcomponentBuilderProvider;

  private Provider<FilterMembersInjector.Factory> filterFragmentSubcomponentFactoryProvider;

  private Provider<CoreMembersInjector.Factory> popupFragmentSubcomponentFactoryProvider;

  private Provider<FragmentMembersInjector.Factory> imageCarouselDialogFragmentSubcomponentFactoryProvider;

  private Provider<BottomSheetMenuFragmentMembersInjector.Factory> bottomSheetMenuFragmentSubcomponentFactoryProvider;

  private Provider<ImageDialogFragmentSubcomponent.Factory> imageDialogFragmentSubcomponentFactoryProvider;

  private Provider<SortTypeFragmentSubcomponent.Factory> sortTypeFragmentSubcomponentFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SchedulerProvider> provideSchedulersProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<SimpleStorage> simpleStorageProvider;

  private Provider<RealmConfiguration> provideRealmProvider;

  private Provider<NonPurgeableDatabase> provideNonPurgeableDatabaseProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<DateProvider> dateProviderProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<Interceptor> provideClientProvider;

  private Provider<UnauthorizedErrorInterceptor> unauthorizedErrorInterceptorProvider;

  private Provider<JwtValidator> jwtValidatorProvider;

  private Provider<CoreApiClient> coreApiClientProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<HttpClientProvider> httpClientProvider;

  private Provider<OkHttpClient> provideServiceProvider;

  private Provider<FirebaseMessaging> provideFirebaseMessagingProvider;

  private Provider<EventTracker> provideTrackingProvider;

  private Provider<TrackingEventLogger> trackingEventLoggerProvider;

  private Provider<AuthRestApi> provideAuthRestApiProvider;

  private Provider<EventCache> eventCacheProvider;

  private Provider<TwitterRepository> twitterRepositoryProvider;

  private Provider<AccessRepository> accessRepositoryProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<EventRepository> eventRepositoryProvider;

  private Provider<ChatApi> chatApiProvider;

  private Provider<MultipartUploader> multipartUploaderProvider;

  private Provider<ScanRepository> scanRepositoryProvider;

  private Provider<ContactRepository> contactRepositoryProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<AppConfigRepository> appConfigRepositoryProvider;

  private Provider<AppStateManager> appStateManagerProvider;

  private Provider<DateAdjuster> dateAdjusterProvider;

  private Provider<AdjustedDateFormatter> adjustedDateFormatterProvider;

  private Provider<OnlineStatusManager> onlineStatusManagerProvider;

  private Provider<TempFileManager> tempFileManagerProvider;

  private Provider<TmpFileUriGenerator> tmpFileUriGeneratorProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<AppColoringManager> appColoringManagerProvider;

  private Provider<ContactInfoWorker.Factory> contactInfoWorkerFactoryProvider;

  private Provider<ScanWorker.Factory> scanWorkerFactoryProvider;

  private Provider<FilterViewModel> filterViewModelProvider;

  private Provider<DefaultViewModel> defaultViewModelProvider;

  private Provider<FirebaseServiceMembersInjector.Factory> firebaseServiceSubcomponentFactoryProvider;

  private Provider<VideoCallNotifier> videoCallNotifierProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  // shell
  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<WelcomeActivityMembersInjector.Factory> welcomeActivitySubcomponentFactoryProvider;

  private Provider<WelcomeSubcomponent.Builder> lottiePageFragmentSubcomponentBuilderProvider;

  private Provider<LoginWebViewActivitySubcomponent.Builder> loginWebViewActivitySubcomponentBuilderProvider;

  private Provider<SignUpActivityMembersInjector.Factory> signUpActivitySubcomponentFactoryProvider;

  private Provider<SessionExpiredActivityMembersInjector.Factory> sessionExpiredActivitySubcomponentFactoryProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<DataPreloader> dataPreloaderProvider;

  private Provider<MaskedPersonStore> maskedPersonStoreProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<WelcomeViewModel> welcomeViewModelProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  // UI base (N/grid)
  private Provider<AudioRoundtableFragmentSubcomponent.Builder> audioRoundtableFragmentSubcomponentBuilderProvider;
  private Provider<ParticipantsFragmentSubcomponent.Builder> participantsFragmentSubcomponentBuilderProvider;

  // people
  private Provider<EditProfileActivitySubcomponent.Builder> editProfileActivitySubcomponentBuilderProvider;

  private Provider<EditBioFragmentSubcomponent.Builder> editBioFragmentSubcomponentBuilderProvider;

  private Provider<EditContactFragmentSubcomponent.Builder> editContactFragmentSubcomponentBuilderProvider;

  private Provider<EditCustomFieldsFragmentSubcomponent.Builder> editCustomFieldsFragmentSubcomponentBuilderProvider;

  private Provider<EditGeneralInfoFragmentSubcomponent.Builder> editGeneralInfoFragmentSubcomponentBuilderProvider;

  private Provider<SocialMediaEditFragmentSubcomponent.Builder> socialMediaEditFragmentSubcomponentBuilderProvider;

  private Provider<EditCompanyFragmentSubcomponent.Builder> editCompanyFragmentSubcomponentBuilderProvider;

  private Provider<PersonMaskFragmentMembersInjector.Factory> personMaskFragmentSubcomponentFactoryProvider;

  private Provider<SearchCriteriaFragmentMembersInjector.Factory> searchCriteriaFragmentSubcomponentFactoryProvider;

  private Provider<PeopleHelpFragmentSubcomponent.Builder> peopleHelpFragmentSubcomponentBuilderProvider;

  private Provider<PeopleListActivitySubcomponent.Builder> peopleListActivitySubcomponentBuilderProvider;

  private Provider<ProfileCommunicator> profileCommunicatorProvider;

  private Provider<EditProfilePresenter> editProfilePresenterProvider;

  private Provider<CompanyEditPresenter> companyEditPresenterProvider;

  private Provider<JoinCompanyViewModel> joinCompanyViewModelProvider;

  private Provider<PersonMaskPresenter> personMaskPresenterProvider;

  private Provider<SearchCriteriaViewModel> searchCriteriaViewModelProvider;

  private Provider<ConnectionRequestViewModel> connectionRequestViewModelProvider;

  private Provider<CommonConnectionsViewModel> commonConnectionsViewModelProvider;

  private Provider<OnlinePeopleListViewModel> onlinePeopleListViewModelProvider;

  private Provider<PeopleListFilter> peopleListFilterProvider;

  private Provider<LanguageViewModel> languageViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  // scan
  private Provider<SortModeFragmentMembersInjector.Factory> sortModeFragmentSubcomponentFactoryProvider;
  private Provider<PellatroActivitySubcomponent.Builder> pellatroActivitySubcomponentBuilderProvider;
  private Provider<SwapcodeFragmentSubcomponent.Builder> swapcodeFragmentSubcomponentBuilderProvider;
  private Provider<SwapcodeViewModel> swapcodeViewModelProvider;
  private Provider<ContactsSortModeStore> contactsSortModeStoreProvider;
  private Provider<ContactsViewModel> contactsViewModelProvider;
  private Provider<TagContactsPresenter> tagContactsPresenterProvider;
  private Provider<QrCodeScanPresenter> qrCodeScanPresenterProvider;
  private Provider<OfflineScanViewModel> offlineScanViewModelProvider;
  private Provider<ScanListPresenter> scanListPresenterProvider;
  private Provider<PellatroViewModel> pellatroViewModelProvider;
  private Provider<OfflineScanDialogViewModel> offlineScanDialogViewModelProvider;
  private Provider<ContactScanViewModel> contactScanViewModelProvider;
  private Provider<CreateContactViewModel> createContactViewModelProvider;

  // events
  private Provider<GeneralFragmentMembersInjector.Factory> generalFragmentSubcomponentFactoryProvider;

  private Provider<EventListFragmentMembersInjector.Factory> eventListFragmentSubcomponentFactoryProvider;

  private Provider<JoinEventFragmentMembersInjector.Factory> joinEventFragmentSubcomponentFactoryProvider;

  private Provider<BadgeMembersInjector.Factory> badgeDialogFragmentSubcomponentFactoryProvider;







  private Provider<NotificationActivityMembersInjector.Factory> rateSessionDialogFragmentSubcomponentFactoryProvider;

  private Provider<EventSectionsMapper> eventSectionsMapperProvider;

  private Provider<ActivityNotificationMapper> activityNotificationMapperProvider;

  private Provider<EventsCommunicator> eventsCommunicatorProvider;

  private Provider<EventsOverviewPresenter> eventsOverviewPresenterProvider;

  private Provider<EventListViewModel> eventListViewModelProvider;

  private Provider<EventViewModel> eventViewModelProvider;

  private Provider<JoinViewModel> joinViewModelProvider;

  private Provider<BadgePresenter> badgePresenterProvider;

  private Provider<NotificationListPresenter> notificationListPresenterProvider;


  private Provider<MeetingRequestsViewModel> meetingRequestsViewModelProvider;

  // exhibitors
  private Provider<ProductsActivityMembersInjector.Factory> productsActivitySubcomponentFactoryProvider;
  private Provider<ExhibitorMembersFragmentMembersInjector.Factory> exhibitorMembersFragmentSubcomponentFactoryProvider;
  private Provider<ExhibitorProductsFragmentMembersInjector.Factory> exhibitorProductsFragmentSubcomponentFactoryProvider;
  private Provider<ToggleBookmarkExhibitorUseCase> toggleBookmarkExhibitorUseCaseProvider;
  private Provider<ToggleBookmarkUseCase> toggleBookmarkUseCaseProvider;
  private Provider<ExhibitorListPresenter> exhibitorListPresenterProvider;
  private Provider<LinkedExhibitorsListViewModel> linkedExhibitorsListViewModelProvider;
  private Provider<ExhibitorMembersList> exhibitorMembersListProvider;
  private Provider<ExhibitorProductsViewModel> exhibitorProductsViewModelProvider;
  private Provider<ExhibitorProgramViewModel> exhibitorProgramViewModelProvider;
  private Provider<ProductListViewModel> productListViewModelProvider;
  private Provider<RecommendationsListViewModel> recommendationsListViewModelProvider;
  private Provider<ProductDetailPresenter> productDetailPresenterProvider;

  // program
  private Provider<ProgramListActivityMembersInjector.Factory> programListActivitySubcomponentFactoryProvider;

  private Provider<ProgramFilterFragmentSubcomponent.Builder> programFilterFragmentSubcomponentBuilderProvider;

  private Provider<ProgramListFragmentSubcomponent.Builder> programListFragmentSubcomponentBuilderProvider;

  private Provider<ProgramCarouselActivityMembersInjector.Factory> programCarouselActivitySubcomponentFactoryProvider;

  private Provider<ProgramCarouselFragmentSubcomponent.Builder> programCarouselFragmentSubcomponentBuilderProvider;

  private Provider<SessionDetailsSubcomponent.Builder> programDetailsFragmentSubcomponentBuilderProvider;

  private Provider<LiveDiscussionFragmentSubcomponent.Builder> liveDiscussionFragmentSubcomponentBuilderProvider;

  private Provider<ProgramLinkedExhibitorsFragmentSubcomponent.Builder> programLinkedExhibitorsFragmentSubcomponentBuilderProvider;

  private Provider<ProgramSpeakersFragmentSubcomponent.Builder> programSpeakersFragmentSubcomponentBuilderProvider;

  private Provider<ProgramAttendeesFragmentSubcomponent.Builder> programAttendeesFragmentSubcomponentBuilderProvider;

  private Provider<LinkedProgramListFragmentSubcomponent.Builder> linkedProgramListFragmentSubcomponentBuilderProvider;

  private Provider<ProgramPlaylistFragmentSubcomponent.Builder> programPlaylistFragmentSubcomponentBuilderProvider;

  private Provider<SessionRateFragmentMembersInjector.Factory> sessionRateFragmentSubcomponentFactoryProvider;

  private Provider<VideoRelays> videoRelaysProvider;

  private Provider<FilterCommunicator> filterCommunicatorProvider;

  private Provider<FilterToggleState> filterToggleStateProvider;

  private Provider<SessionDetailsPresenter> sessionDetailsPresenterProvider;

  private Provider<ProgramListViewModel> programListViewModelProvider;

  private Provider<SessionListViewModel> sessionListViewModelProvider;

  private Provider<PlaylistViewModel> playlistViewModelProvider;

  private Provider<SessionRateViewModel> sessionRateViewModelProvider;

  private Provider<LinkedProgramListViewModel> linkedProgramListViewModelProvider;

  private Provider<ProgramLinkedExhibitorsViewModel> programLinkedExhibitorsViewModelProvider;

  private Provider<SpeakerListViewModel> speakerListViewModelProvider;

  private Provider<ProgramAttendeesViewModel> programAttendeesViewModelProvider;

  // chat
  private Provider<ChatRoomActivitySubcomponent.Builder> chatRoomActivitySubcomponentBuilderProvider;
  private Provider<ConversationsActivitySubcomponent.Builder> conversationsActivitySubcomponentBuilderProvider;
  private Provider<VideoCallRoomActivityMembersInjector.Factory> videoCallRoomActivitySubcomponentFactoryProvider;
  private Provider<VonageVideoActivityMembersInjector.Factory> vonageVideoActivitySubcomponentFactoryProvider;
  private Provider<ChatListFragmentMembersInjector.Factory> chatListFragmentSubcomponentFactoryProvider;
  private Provider<AccountListSubcomponent.Builder> accountPickerFragmentSubcomponentBuilderProvider;
  private Provider<ConversationsFragmentMembersInjector.Factory> conversationsFragmentSubcomponentFactoryProvider;
  private Provider<ChatRoomFragmentMembersInjector.Factory> chatRoomFragmentSubcomponentFactoryProvider;
  private Provider<ChatRoomFragmentSubcomponent.Builder> messageMenuFragmentSubcomponentBuilderProvider;
  private Provider<ChannelFragmentMembersInjector.Factory> channelFragmentSubcomponentFactoryProvider;
  private Provider<ChatDetailsFragmentMembersInjector.Factory> chatDetailsFragmentSubcomponentFactoryProvider;
  private Provider<GroupChatDetailsFragmentMembersInjector.Factory> groupChatDetailsFragmentSubcomponentFactoryProvider;
  private Provider<ChatQuestionMembersInjector.Factory> questionsFragmentSubcomponentFactoryProvider;
  private Provider<ChatFormMembersInjector.Factory> formsFragmentSubcomponentFactoryProvider;
  private Provider<SharedObjectMembersInjector.Factory> chatParticipantsFragmentSubcomponentFactoryProvider;
  private Provider<VideoChatSubcomponent.Builder> videoParticipantsFragmentSubcomponentBuilderProvider;
  private Provider<AccountManager> accountManagerProvider;
  private Provider<ChatRoomRelay> chatRoomRelayProvider;
  private Provider<ParticipantsStore> participantsStoreProvider;
  private Provider<ChatIntents> chatIntentsProvider;
  private Provider<ChatMapper> chatMapperProvider;
  private Provider<VoteUseCase> voteUseCaseProvider;
  private Provider<ChatRoomViewModel> chatRoomViewModelProvider;
  private Provider<PhotoPicker> photoPickerProvider;
  private Provider<DownloadHelper> downloadHelperProvider;
  private Provider<ChatListViewModel> chatListViewModelProvider;
  private Provider<ConversationsViewModel> conversationsViewModelProvider;
  private Provider<ChannelPresenter> channelPresenterProvider;
  private Provider<ChatGroupDetailsViewModel> chatGroupDetailsViewModelProvider;
  private Provider<ChatRoomLivePresenter> chatRoomLivePresenterProvider;
  private Provider<ChatQuestionViewModel> chatQuestionViewModelProvider;
  private Provider<FormsViewModel> formsViewModelProvider;
  private Provider<VideoCallPresenter> videoCallPresenterProvider;

  // meetings
  private final Provider<MeetSubcomponent.Builder> meetSubcomponentBuilderProvider = new SwitchingProvider<>(this, 700);
  private final Provider<MeetingMembersInjector.Factory> meetingMembersInjectorFactoryProvider = new SwitchingProvider<>(this, 701);
  private final Provider<MyMeetingsViewModel> myMeetingsViewModelProvider = new SwitchingProvider<>(this, 720);
  private final Provider<MeetingBookingViewModel> meetingBookingViewModelProvider = new SwitchingProvider<>(this, 721);

  // my visit
  private final Provider<MyVisitsActivitySubcomponent.Builder> myVisitsActivitySubcomponentBuilderProvider = new SwitchingProvider<>(this, 750);
  private final Provider<MyVisitsExhibitorMembersInjector.Factory> myVisitsExhibitorSubcomponentFactoryProvider = new SwitchingProvider<>(this, 751);
  private final Provider<MyVisitsProductMembersInjector.Factory> myVisitsProductSubcomponentFactoryProvider = new SwitchingProvider<>(this, 752);
  private final Provider<MyVisitsVideoMembersInjector.Factory> myVisitsVideoSubcomponentFactoryProvider = new SwitchingProvider<>(this, 753);
  private final Provider<MyVisitsExportMembersInjector.Factory> myVisitsExportSubcomponentFactoryProvider = new SwitchingProvider<>(this, 754);
  private final Provider<MyConnectionsFragmentMembersInjector.Factory> myConnectionsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 755);
  private final Provider<MyVisitsNavigator> myVisitsNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<MyVisitsNavigator>(this, 770));
  private final Provider<BookmarkedExhibitorsViewModel> bookmarkedExhibitorsViewModelProvider = new SwitchingProvider<>(this, 780);
  private final Provider<MyProductsViewModel> myProductsViewModelProvider = new SwitchingProvider<>(this, 781);
  private final Provider<MyVideosPresenter> myVideosPresenterProvider = new SwitchingProvider<>(this, 782);
  private final Provider<ExportMyVisitsViewModel> exportMyVisitsViewModelProvider = new SwitchingProvider<>(this, 783);
  private final Provider<MyConnectionsViewModel> myConnectionsViewModelProvider = new SwitchingProvider<>(this, 784);
  private final Provider<MyVisitsScheduleMembersInjector.Factory> myVisitsScheduleSubcomponentFactoryProvider = new SwitchingProvider<>(this, 756);
  private final Provider<MySchedulePresenter> mySchedulePresenterProvider = new SwitchingProvider<>(this, 785);
  private final Provider<MeetingSubcomponent.Builder> meetingSubcomponentBuilderProvider = new SwitchingProvider<>(this, 757);

  // people profile
  private final Provider<PeopleFragmentSubcomponent.Builder> peopleFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(this, 800);
  private final Provider<PeopleListItemSubcomponent.Builder> peopleListFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(this, 801);
  // A filter state for each attendee list screen: PeopleFragment gets a new one, hands it to its FilterFragment, and its list child takes its own.
  private final Provider<FilterCommunicator> peopleFilterCommunicatorProvider = new SwitchingProvider<FilterCommunicator>(this, 802);

  // exhibitor details
  private final Provider<ExhibitorsActivitySubcomponent.Builder> exhibitorsActivitySubcomponentBuilderProvider = new SwitchingProvider<>(this, 850);
  private final Provider<ExhibitorsFragmentMembersInjector.Factory> exhibitorsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 851);
  private final Provider<ExhibitorsListMembersInjector.Factory> exhibitorsListFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 852);
  private final Provider<ExhibitorsCarouselFragmentMembersInjector.Factory> exhibitorsCarouselFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 853);
  private final Provider<ExhibitorFragmentMembersInjector.Factory> exhibitorFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 854);
  private final Provider<ExhibitorProgramFragmentMembersInjector.Factory> exhibitorProgramFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 855);
  private final Provider<LinkedExhibitorsListFragmentSubcomponent.Builder> linkedExhibitorsListFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(this, 856);
  private final Provider<ProductCarouselActivityMembersInjector.Factory> productCarouselActivitySubcomponentFactoryProvider = new SwitchingProvider<>(this, 857);
  private final Provider<ProductsCarouselFragmentMembersInjector.Factory> productsCarouselFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 858);
  private final Provider<ProductFragmentMembersInjector.Factory> productFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 859);
  private final Provider<ProductsFragmentMembersInjector.Factory> productsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 860);
  private final Provider<ProductListSubcomponent.Builder> productsListFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(this, 861);
  private final Provider<RecommendationsListFragmentMembersInjector.Factory> recommendationsListFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 862);
  private final Provider<ExhibitorDetailsPresenter> exhibitorDetailsPresenterProvider = new SwitchingProvider<>(this, 870);
  /** A new FilterCommunicator for each exhibitor list screen, which it shares with its filter sheet and its list child. */
  private final Provider<FilterCommunicator> exhibitorsFilterCommunicatorProvider = new SwitchingProvider<FilterCommunicator>(this, 871);
  /** A new FilterCommunicator for each product list screen, which it shares with its filter sheet and its list child. */
  private final Provider<FilterCommunicator> productsFilterCommunicatorProvider = new SwitchingProvider<FilterCommunicator>(this, 872);

  // scan screens
  // (initialized here, not in initialize())
  private Provider<ScanActivityMembersInjector.Factory> scanActivitySubcomponentFactoryProvider = new SwitchingProvider<>(this, 900);
  private Provider<ScanSwitcherFragmentMembersInjector.Factory> scanSwitcherFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 901);
  private Provider<QrCodeScanMembersInjector.Factory> qrCodeScanFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 902);
  private Provider<ScanCardMembersInjector.Factory> cardScanFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 903);
  private Provider<ScanErrorFragmentMembersInjector.Factory> scanErrorFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 904);
  private Provider<OfflineScanDialogFragmentMembersInjector.Factory> offlineScanDialogFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 905);
  private Provider<OfflineScansActivityMembersInjector.Factory> offlineScansActivitySubcomponentFactoryProvider = new SwitchingProvider<>(this, 906);
  private Provider<ScansCarouselFragmentMembersInjector.Factory> scansCarouselFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 907);
  private Provider<OfflineScanFragmentMembersInjector.Factory> offlineScanFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 908);
  // One notifier for the app: the OCR screen publishes a created contact, the scanner closes on it.
  private Provider<ContactCreatedNotifier> contactCreatedNotifierProvider = DoubleCheck.provider(new SwitchingProvider<ContactCreatedNotifier>(this, 909));
  private Provider<ScanNavigator> scanNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<ScanNavigator>(this, 910));
  private Provider<ScanErrorViewModel> scanErrorViewModelProvider = new SwitchingProvider<>(this, 911);
  // The scanner's progress dialog (UI base's MessageDialogFragment).
  private Provider<MessageDialogFragmentMembersInjector.Factory> messageDialogFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 912);

  // event page and notifications
  // (initialized here, not in initialize())
  private Provider<ColocatorDialogMembersInjector.Factory> coLocatorExplanationDialogSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 950);

  private Provider<TextModeDialogMembersInjector.Factory> textModeDialogSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 951);

  private Provider<SecondStepConfigurationDialogMembersInjector.Factory> secondStepConfigurationDialogSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 952);

  private Provider<CoLocatorInitializer> coLocatorInitializerProvider = DoubleCheck.provider(new SwitchingProvider<CoLocatorInitializer>(applicationComponent, 970));

  private Provider<LocationAccessViewModel> locationAccessViewModelProvider = new SwitchingProvider<>(applicationComponent, 980);

  private Provider<EventHomeSubcomponent.Builder> advertisementDialogFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 953);

  // people carousel
  // (initialized here, not in initialize())
  private Provider<PeopleCarouselActivityMembersInjector.Factory> peopleCarouselActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1000);

  private Provider<PeopleCarouselFragmentSubcomponent.Builder> peopleCarouselFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 1001);

  private Provider<UserFragment2Subcomponent.Builder> userFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 1002);

  private Provider<PersonProfilePresenter> personProfilePresenterProvider = new SwitchingProvider<>(applicationComponent, 1003);

  private Provider<CommonConnectionsFragmentMembersInjector.Factory> commonConnectionsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1004);

  private Provider<OnlinePeopleListFragmentMembersInjector.Factory> onlinePeopleListFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1005);


  // booking
  // (initialized here, not in initialize())
  private final Provider<SelectSlotFragmentMembersInjector.Factory> selectSlotFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 1100);
  private final Provider<SelectPlaceFragmentMembersInjector.Factory> selectPlaceFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 1101);
  private final Provider<BookMeetingFragmentMembersInjector.Factory> bookMeetingFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 1102);
  private final Provider<ConnectionRequestFragmentMembersInjector.Factory> connectionRequestFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 1103);

  // card scan
  // (initialized here, not in initialize())
  private Provider<CropCardFragmentMembersInjector.Factory> cropCardFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 1200);
  private Provider<OcrFragmentMembersInjector.Factory> ocrFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(this, 1201);

  // contacts
  // (initialized here, not in initialize())
  private Provider<ContactsFragmentMembersInjector.Factory> contactsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1300);
  private Provider<TagContactsFragmentSubcomponent.Builder> tagContactsFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 1301);
  private Provider<OfflineScanListFragmentMembersInjector.Factory> offlineScanListFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1302);
  // CreateContactFragment has no injector interface of its own in the tree: it takes the
  // BaseFragment members through this one (an AndroidInjector.Factory like the others).
  private Provider<AndroidInjector.Factory<?>> createContactFragmentInjectorFactoryProvider = new SwitchingProvider<>(applicationComponent, 1303);

  // event page 2
  // (initialized here, not in initialize())
  private Provider<EventFragmentSubcomponent.Builder> eventFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 1400);

  private Provider<NotificationsFragmentMembersInjector.Factory> notificationsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1401);

  private Provider<ConnectionRequestsFragmentSubcomponent.Builder> connectionRequestsFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 1402);

  private Provider<MeetingRequestsFragmentMembersInjector.Factory> meetingRequestsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1403);

  private Provider<MeFragmentSubcomponent.Builder> meFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 1404);

  private Provider<ConnectionRequestsViewModel> connectionRequestsViewModelProvider = new SwitchingProvider<>(applicationComponent, 1420);

  private Provider<MePresenter> mePresenterProvider = new SwitchingProvider<>(applicationComponent, 1421);

  // tabs
  // (initialized here, not in initialize())
  private Provider<SettingsFragmentMembersInjector.Factory> settingsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1650);

  private Provider<LanguageFragmentSubcomponent.Builder> languageFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1651);

  // UI base (dialogs)
  private Provider<AnimatedDialogFragmentMembersInjector.Factory> animatedDialogFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1600);


  private DaggerApplicationComponent(NetworkModule networkModuleParam,
      DatabaseModule databaseModuleParam, FirebaseModule firebaseModuleParam,
      RxSchedulers rxSchedulersParam, AppModule appModuleParam,
      TrackingModule trackingModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.networkModule = networkModuleParam;
    this.databaseModule = databaseModuleParam;
    this.firebaseModule = firebaseModuleParam;
    this.rxSchedulers = rxSchedulersParam;
    this.appModule = appModuleParam;
    this.trackingModule = trackingModuleParam;
    initialize(networkModuleParam, databaseModuleParam, firebaseModuleParam, rxSchedulersParam, appModuleParam, trackingModuleParam, appComponentParam);

  }

  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  private Context context() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  private Gson gson() {
    return Preconditions.checkNotNullFromComponent(appComponent.getGson());
  }

  private EnvironmentConfig environmentConfig() {
    return Preconditions.checkNotNullFromComponent(appComponent.getConfig());
  }

  private ContentResolverHelper contentResolverHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getApiClient());
  }

  private DateFormatter dateFormatter2() {
    return DateFormatterFactory.newInstance(dateProviderProvider.get(), context());
  }

  private ErrorMessageResolver errorMessageResolver() {
    return ErrorMessageResolverProvider.provideResolver(context());
  }

  private ViewModelInitializer viewModelInitializer() {
    return new ViewModelInitializer(sessionManagerProvider.get(), eventRepositoryProvider.get(), errorMessageResolver(), provideSchedulersProvider.get());
  }

  // people
  private PhotoPicker photoPicker() {
    return new PhotoPicker(context(), new FileProviderUriGenerator(environmentConfig()), appColoringManagerProvider.get(), tempFileManagerProvider.get());
  }

  // program
  private BookmarkProgramUseCase bookmarkProgramUseCase() {
    return BookmarkProgramUseCaseFactory.newInstance(appStateManagerProvider.get(), sessionManagerProvider.get(), eventRepositoryProvider.get());
  }

  private ToggleBookmarkExhibitorUseCase toggleBookmarkExhibitorUseCase() {
    return new ToggleBookmarkExhibitorUseCase(appStateManagerProvider.get(), sessionManagerProvider.get(), eventRepositoryProvider.get());
  }

  private ProgramInfoMapper programInfoMapper() {
    return ProgramInfoMapper_Factory.newInstance(context(), dateProviderProvider.get(), sessionManagerProvider.get(), eventCacheProvider.get(), appColoringManagerProvider.get(), preferencesManagerProvider.get());
  }

  // chat
  private Resources resources() {
    return context().getResources();
  }

  private MessageFactory messageFactory() {
    return MessageFactoryProvider.createMessageFactory(VideoMessageCreatorFactory.createVideoMessageCreator(), RegularMessageCreatorFactory.createRegularMessageCreator(), QuestionMessageCreatorFactory.createQuestionMessageCreator(), PollMessageCreatorFactory.createPollMessageCreator(), SystemMessageCreatorFactory.createSystemMessageCreator(new SystemMessageTextMapper(sessionManagerProvider.get(), resources())));
  }

  // people carousel
  private PersonProfilePresenter personProfilePresenter() {
    return PersonPresenterFactory.createPresenter(SectionFactory.newInstance(resources(), contactRepositoryProvider.get(), eventCacheProvider.get(), dateProviderProvider.get(), sessionManagerProvider.get(), dateFormatter2()), appStateManagerProvider.get(), trackingEventLoggerProvider.get(), bookmarkProgramUseCase(), contactRepositoryProvider.get(), notificationRepositoryProvider.get(), toggleBookmarkExhibitorUseCaseProvider.get(), new MeetingActions(eventRepositoryProvider.get()), resources(), new WorkManagerModule().provideWorkManager(context()));
  }


  // booking

  // card scan

  // contacts

  // event page 2

  // UI base (dialogs)

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(71)
        // UI base
        .put(GenericEditActivity.class, (Provider) genericEditActivitySubcomponentBuilderProvider)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
        .put(BaseListFragment.class, (Provider) baseListFragmentSubcomponentBuilderProvider)
        .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentBuilderProvider)
        .put(FilterFragment.class, (Provider) filterFragmentSubcomponentFactoryProvider)
        .put(PopupFragment.class, (Provider) popupFragmentSubcomponentFactoryProvider)
        .put(ImageCarouselDialogFragment.class, (Provider) imageCarouselDialogFragmentSubcomponentFactoryProvider)
        .put(BottomSheetMenuFragment.class, (Provider) bottomSheetMenuFragmentSubcomponentFactoryProvider)
        .put(ImageDialogFragment.class, (Provider) imageDialogFragmentSubcomponentFactoryProvider)
        .put(SortTypeFragment.class, (Provider) sortTypeFragmentSubcomponentFactoryProvider)
        // notifications
        .put(FirebaseService.class, (Provider) firebaseServiceSubcomponentFactoryProvider)
        // shell
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
        .put(LottiePageFragment.class, (Provider) lottiePageFragmentSubcomponentBuilderProvider)
        .put(LoginWebViewActivity.class, (Provider) loginWebViewActivitySubcomponentBuilderProvider)
        .put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider)
        .put(SessionExpiredActivity.class, (Provider) sessionExpiredActivitySubcomponentFactoryProvider)
        // UI base (N/grid)
        .put(AudioRoundtableFragment.class, (Provider) audioRoundtableFragmentSubcomponentBuilderProvider)
        .put(ParticipantsFragment.class, (Provider) participantsFragmentSubcomponentBuilderProvider)
        // people
        .put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentBuilderProvider)
        .put(EditBioFragment.class, (Provider) editBioFragmentSubcomponentBuilderProvider)
        .put(EditContactFragment.class, (Provider) editContactFragmentSubcomponentBuilderProvider)
        .put(EditCustomFieldsFragment.class, (Provider) editCustomFieldsFragmentSubcomponentBuilderProvider)
        .put(EditGeneralInfoFragment.class, (Provider) editGeneralInfoFragmentSubcomponentBuilderProvider)
        .put(SocialMediaEditFragment.class, (Provider) socialMediaEditFragmentSubcomponentBuilderProvider)
        .put(EditCompanyFragment.class, (Provider) editCompanyFragmentSubcomponentBuilderProvider)
        .put(PersonMaskFragment.class, (Provider) personMaskFragmentSubcomponentFactoryProvider)
        .put(SearchCriteriaFragment.class, (Provider) searchCriteriaFragmentSubcomponentFactoryProvider)
        .put(PeopleHelpFragment.class, (Provider) peopleHelpFragmentSubcomponentBuilderProvider)
        .put(PeopleListActivity.class, (Provider) peopleListActivitySubcomponentBuilderProvider)
        // scan
        .put(SortModeFragment.class, (Provider) sortModeFragmentSubcomponentFactoryProvider)
        .put(PellatroActivity.class, (Provider) pellatroActivitySubcomponentBuilderProvider)
        .put(SwapcodeFragment.class, (Provider) swapcodeFragmentSubcomponentBuilderProvider)
        // events
        .put(GeneralFragment.class, (Provider) generalFragmentSubcomponentFactoryProvider)
        .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentFactoryProvider)
        .put(JoinEventFragment.class, (Provider) joinEventFragmentSubcomponentFactoryProvider)
        .put(BadgeDialogFragment.class, (Provider) badgeDialogFragmentSubcomponentFactoryProvider)
        .put(RateSessionDialogFragment.class, (Provider) rateSessionDialogFragmentSubcomponentFactoryProvider)
        // exhibitors
        .put(ProductsActivity.class, (Provider) productsActivitySubcomponentFactoryProvider)
        .put(ExhibitorMembersFragment.class, (Provider) exhibitorMembersFragmentSubcomponentFactoryProvider)
        .put(ExhibitorProductsFragment.class, (Provider) exhibitorProductsFragmentSubcomponentFactoryProvider)
        // program
        .put(ProgramListActivity.class, (Provider) programListActivitySubcomponentFactoryProvider)
        .put(ProgramFilterFragment.class, (Provider) programFilterFragmentSubcomponentBuilderProvider)
        .put(ProgramListFragment.class, (Provider) programListFragmentSubcomponentBuilderProvider)
        .put(ProgramCarouselActivity.class, (Provider) programCarouselActivitySubcomponentFactoryProvider)
        .put(ProgramCarouselFragment.class, (Provider) programCarouselFragmentSubcomponentBuilderProvider)
        .put(ProgramDetailsFragment.class, (Provider) programDetailsFragmentSubcomponentBuilderProvider)
        .put(LiveDiscussionFragment.class, (Provider) liveDiscussionFragmentSubcomponentBuilderProvider)
        .put(ProgramLinkedExhibitorsFragment.class, (Provider) programLinkedExhibitorsFragmentSubcomponentBuilderProvider)
        .put(ProgramSpeakersFragment.class, (Provider) programSpeakersFragmentSubcomponentBuilderProvider)
        .put(ProgramAttendeesFragment.class, (Provider) programAttendeesFragmentSubcomponentBuilderProvider)
        .put(LinkedProgramListFragment.class, (Provider) linkedProgramListFragmentSubcomponentBuilderProvider)
        .put(ProgramPlaylistFragment.class, (Provider) programPlaylistFragmentSubcomponentBuilderProvider)
        .put(SessionRateFragment.class, (Provider) sessionRateFragmentSubcomponentFactoryProvider)
        // chat
        .put(ChatRoomActivity.class, (Provider) chatRoomActivitySubcomponentBuilderProvider)
        .put(ConversationsActivity.class, (Provider) conversationsActivitySubcomponentBuilderProvider)
        .put(VideoCallRoomActivity.class, (Provider) videoCallRoomActivitySubcomponentFactoryProvider)
        .put(VonageVideoActivity.class, (Provider) vonageVideoActivitySubcomponentFactoryProvider)
        .put(ChatListFragment.class, (Provider) chatListFragmentSubcomponentFactoryProvider)
        .put(AccountPickerFragment.class, (Provider) accountPickerFragmentSubcomponentBuilderProvider)
        .put(ConversationsFragment.class, (Provider) conversationsFragmentSubcomponentFactoryProvider)
        .put(ChatRoomFragment.class, (Provider) chatRoomFragmentSubcomponentFactoryProvider)
        .put(MessageMenuFragment.class, (Provider) messageMenuFragmentSubcomponentBuilderProvider)
        .put(ChannelFragment.class, (Provider) channelFragmentSubcomponentFactoryProvider)
        .put(ChatDetailsFragment.class, (Provider) chatDetailsFragmentSubcomponentFactoryProvider)
        .put(GroupChatDetailsFragment.class, (Provider) groupChatDetailsFragmentSubcomponentFactoryProvider)
        .put(QuestionsFragment.class, (Provider) questionsFragmentSubcomponentFactoryProvider)
        .put(FormsFragment.class, (Provider) formsFragmentSubcomponentFactoryProvider)
        .put(net.pelvevik.androidcolocator.participants2.ParticipantsFragment.class, (Provider) chatParticipantsFragmentSubcomponentFactoryProvider)
        .put(VideoParticipantsFragment.class, (Provider) videoParticipantsFragmentSubcomponentBuilderProvider)
        // meetings
        .put(MeetingActionsFragment.class, (Provider) meetSubcomponentBuilderProvider)
        .put(MyMeetingsFragment.class, (Provider) meetingMembersInjectorFactoryProvider)

        // my visit
        .put(MyVisitsActivity.class, (Provider) myVisitsActivitySubcomponentBuilderProvider)
        .put(BookmarkedExhibitorsFragment.class, (Provider) myVisitsExhibitorSubcomponentFactoryProvider)
        .put(MyProductsFragment.class, (Provider) myVisitsProductSubcomponentFactoryProvider)
        .put(MyVideosFragment.class, (Provider) myVisitsVideoSubcomponentFactoryProvider)
        .put(ExportMyVisitsFragment.class, (Provider) myVisitsExportSubcomponentFactoryProvider)
        .put(MyConnectionsFragment.class, (Provider) myConnectionsFragmentSubcomponentFactoryProvider)
        .put(ScheduleFragment.class, (Provider) myVisitsScheduleSubcomponentFactoryProvider)
        .put(MeetingFragment.class, (Provider) meetingSubcomponentBuilderProvider)

        // people profile
        .put(PeopleFragment.class, (Provider) peopleFragmentSubcomponentBuilderProvider)
        .put(PeopleListFragment.class, (Provider) peopleListFragmentSubcomponentBuilderProvider)

        // exhibitor details
        .put(ExhibitorsActivity.class, (Provider) exhibitorsActivitySubcomponentBuilderProvider)
        .put(ExhibitorsFragment.class, (Provider) exhibitorsFragmentSubcomponentFactoryProvider)
        .put(ExhibitorsListFragment.class, (Provider) exhibitorsListFragmentSubcomponentFactoryProvider)
        .put(ExhibitorsCarouselFragment.class, (Provider) exhibitorsCarouselFragmentSubcomponentFactoryProvider)
        .put(ExhibitorFragment.class, (Provider) exhibitorFragmentSubcomponentFactoryProvider)
        .put(ExhibitorProgramFragment.class, (Provider) exhibitorProgramFragmentSubcomponentFactoryProvider)
        .put(LinkedExhibitorsListFragment.class, (Provider) linkedExhibitorsListFragmentSubcomponentBuilderProvider)
        .put(ProductCarouselActivity.class, (Provider) productCarouselActivitySubcomponentFactoryProvider)
        .put(ProductsCarouselFragment.class, (Provider) productsCarouselFragmentSubcomponentFactoryProvider)
        .put(ProductFragment.class, (Provider) productFragmentSubcomponentFactoryProvider)
        .put(ProductsFragment.class, (Provider) productsFragmentSubcomponentFactoryProvider)
        .put(ProductsListFragment.class, (Provider) productsListFragmentSubcomponentBuilderProvider)
        .put(RecommendationsListFragment.class, (Provider) recommendationsListFragmentSubcomponentFactoryProvider)

        // scan screens
        .put(ScanActivity.class, (Provider) scanActivitySubcomponentFactoryProvider)
        .put(ScanSwitcherFragment.class, (Provider) scanSwitcherFragmentSubcomponentFactoryProvider)
        .put(QrCodeScanFragment.class, (Provider) qrCodeScanFragmentSubcomponentFactoryProvider)
        .put(CardScanFragment.class, (Provider) cardScanFragmentSubcomponentFactoryProvider)
        .put(ScanErrorFragment.class, (Provider) scanErrorFragmentSubcomponentFactoryProvider)
        .put(OfflineScanDialogFragment.class, (Provider) offlineScanDialogFragmentSubcomponentFactoryProvider)
        .put(OfflineScansActivity.class, (Provider) offlineScansActivitySubcomponentFactoryProvider)
        .put(ScansCarouselFragment.class, (Provider) scansCarouselFragmentSubcomponentFactoryProvider)
        .put(OfflineScanFragment.class, (Provider) offlineScanFragmentSubcomponentFactoryProvider)
        .put(MessageDialogFragment.class, (Provider) messageDialogFragmentSubcomponentFactoryProvider)

        // event page and notifications
        .put(CoLocatorExplanationDialog.class, (Provider) coLocatorExplanationDialogSubcomponentFactoryProvider)
        .put(TextModeDialog.class, (Provider) textModeDialogSubcomponentFactoryProvider)
        .put(SecondStepConfigurationDialog.class, (Provider) secondStepConfigurationDialogSubcomponentFactoryProvider)
        .put(AdvertisementDialogFragment.class, (Provider) advertisementDialogFragmentSubcomponentBuilderProvider)

        // people carousel
        .put(PeopleCarouselActivity.class, (Provider) peopleCarouselActivitySubcomponentFactoryProvider)
        .put(PeopleCarouselFragment.class, (Provider) peopleCarouselFragmentSubcomponentBuilderProvider)
        .put(UserFragment.class, (Provider) userFragmentSubcomponentBuilderProvider)
        .put(CommonConnectionsFragment.class, (Provider) commonConnectionsFragmentSubcomponentFactoryProvider)
        .put(OnlinePeopleListFragment.class, (Provider) onlinePeopleListFragmentSubcomponentFactoryProvider)

        // booking
        .put(SelectSlotFragment.class, (Provider) selectSlotFragmentSubcomponentFactoryProvider)
        .put(SelectPlaceFragment.class, (Provider) selectPlaceFragmentSubcomponentFactoryProvider)
        .put(BookMeetingFragment.class, (Provider) bookMeetingFragmentSubcomponentFactoryProvider)
        .put(ConnectionRequestFragment.class, (Provider) connectionRequestFragmentSubcomponentFactoryProvider)

        // card scan
        .put(CropCardFragment.class, (Provider) cropCardFragmentSubcomponentFactoryProvider)
        .put(OCRFragment.class, (Provider) ocrFragmentSubcomponentFactoryProvider)

        // contacts
        .put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentFactoryProvider)
        .put(TagContactsFragment.class, (Provider) tagContactsFragmentSubcomponentBuilderProvider)
        .put(OfflineScanListFragment.class, (Provider) offlineScanListFragmentSubcomponentFactoryProvider)
        .put(CreateContactFragment.class, (Provider) createContactFragmentInjectorFactoryProvider)

        // event page 2
        .put(EventFragment.class, (Provider) eventFragmentSubcomponentBuilderProvider)
        .put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentFactoryProvider)
        .put(ConnectionRequestsFragment.class, (Provider) connectionRequestsFragmentSubcomponentBuilderProvider)
        .put(MeetingRequestsFragment.class, (Provider) meetingRequestsFragmentSubcomponentFactoryProvider)
        .put(MeFragment.class, (Provider) meFragmentSubcomponentBuilderProvider)

        // tabs
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(LanguageFragment.class, (Provider) languageFragmentSubcomponentFactoryProvider)

        // UI base (dialogs)
        .put(AnimatedDialogFragment.class, (Provider) animatedDialogFragmentSubcomponentFactoryProvider)

        .build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(58)
        // UI base
        .put(FilterViewModel.class, (Provider) filterViewModelProvider)
        .put(DefaultViewModel.class, (Provider) defaultViewModelProvider)
        // shell
        .put(MainViewModel.class, (Provider) mainViewModelProvider)
        .put(WelcomeViewModel.class, (Provider) welcomeViewModelProvider)
        .put(LoginPresenter.class, (Provider) loginPresenterProvider)
        // people
        .put(EditProfilePresenter.class, (Provider) editProfilePresenterProvider)
        .put(CompanyEditPresenter.class, (Provider) companyEditPresenterProvider)
        .put(JoinCompanyViewModel.class, (Provider) joinCompanyViewModelProvider)
        .put(PersonMaskPresenter.class, (Provider) personMaskPresenterProvider)
        .put(SearchCriteriaViewModel.class, (Provider) searchCriteriaViewModelProvider)
        .put(ConnectionRequestViewModel.class, (Provider) connectionRequestViewModelProvider)
        .put(CommonConnectionsViewModel.class, (Provider) commonConnectionsViewModelProvider)
        .put(OnlinePeopleListViewModel.class, (Provider) onlinePeopleListViewModelProvider)
        .put(PeopleListFilter.class, (Provider) peopleListFilterProvider)
        .put(LanguageViewModel.class, (Provider) languageViewModelProvider)
        .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
        // scan
        .put(ContactsViewModel.class, (Provider) contactsViewModelProvider)
        .put(TagContactsPresenter.class, (Provider) tagContactsPresenterProvider)
        .put(QrCodeScanPresenter.class, (Provider) qrCodeScanPresenterProvider)
        .put(OfflineScanViewModel.class, (Provider) offlineScanViewModelProvider)
        .put(ScanListPresenter.class, (Provider) scanListPresenterProvider)
        .put(PellatroViewModel.class, (Provider) pellatroViewModelProvider)
        .put(OfflineScanDialogViewModel.class, (Provider) offlineScanDialogViewModelProvider)
        .put(ContactScanViewModel.class, (Provider) contactScanViewModelProvider)
        .put(CreateContactViewModel.class, (Provider) createContactViewModelProvider)
        .put(SwapcodeViewModel.class, (Provider) swapcodeViewModelProvider)
        // events
        .put(EventsOverviewPresenter.class, (Provider) eventsOverviewPresenterProvider)
        .put(EventListViewModel.class, (Provider) eventListViewModelProvider)
        .put(EventViewModel.class, (Provider) eventViewModelProvider)
        .put(JoinViewModel.class, (Provider) joinViewModelProvider)
        .put(BadgePresenter.class, (Provider) badgePresenterProvider)
        .put(NotificationListPresenter.class, (Provider) notificationListPresenterProvider)
        .put(MeetingRequestsViewModel.class, (Provider) meetingRequestsViewModelProvider)
        // exhibitors
        .put(ExhibitorListPresenter.class, (Provider) exhibitorListPresenterProvider)
        .put(LinkedExhibitorsListViewModel.class, (Provider) linkedExhibitorsListViewModelProvider)
        .put(ExhibitorMembersList.class, (Provider) exhibitorMembersListProvider)
        .put(ExhibitorProductsViewModel.class, (Provider) exhibitorProductsViewModelProvider)
        .put(ExhibitorProgramViewModel.class, (Provider) exhibitorProgramViewModelProvider)
        .put(ProductListViewModel.class, (Provider) productListViewModelProvider)
        .put(RecommendationsListViewModel.class, (Provider) recommendationsListViewModelProvider)
        .put(ProductDetailPresenter.class, (Provider) productDetailPresenterProvider)
        // program
        .put(SessionDetailsPresenter.class, (Provider) sessionDetailsPresenterProvider)
        .put(ProgramListViewModel.class, (Provider) programListViewModelProvider)
        .put(SessionListViewModel.class, (Provider) sessionListViewModelProvider)
        .put(PlaylistViewModel.class, (Provider) playlistViewModelProvider)
        .put(SessionRateViewModel.class, (Provider) sessionRateViewModelProvider)
        .put(LinkedProgramListViewModel.class, (Provider) linkedProgramListViewModelProvider)
        .put(ProgramLinkedExhibitorsViewModel.class, (Provider) programLinkedExhibitorsViewModelProvider)
        .put(SpeakerListViewModel.class, (Provider) speakerListViewModelProvider)
        .put(ProgramAttendeesViewModel.class, (Provider) programAttendeesViewModelProvider)
        // chat
        .put(ChatListViewModel.class, (Provider) chatListViewModelProvider)
        .put(ConversationsViewModel.class, (Provider) conversationsViewModelProvider)
        .put(ChannelPresenter.class, (Provider) channelPresenterProvider)
        .put(ChatGroupDetailsViewModel.class, (Provider) chatGroupDetailsViewModelProvider)
        .put(ChatRoomLivePresenter.class, (Provider) chatRoomLivePresenterProvider)
        .put(ChatQuestionViewModel.class, (Provider) chatQuestionViewModelProvider)
        .put(FormsViewModel.class, (Provider) formsViewModelProvider)
        .put(VideoCallPresenter.class, (Provider) videoCallPresenterProvider)
        // meetings
        .put(MyMeetingsViewModel.class, (Provider) myMeetingsViewModelProvider)
        .put(MeetingBookingViewModel.class, (Provider) meetingBookingViewModelProvider)

        // my visit
        .put(BookmarkedExhibitorsViewModel.class, (Provider) bookmarkedExhibitorsViewModelProvider)
        .put(MyProductsViewModel.class, (Provider) myProductsViewModelProvider)
        .put(MyVideosPresenter.class, (Provider) myVideosPresenterProvider)
        .put(ExportMyVisitsViewModel.class, (Provider) exportMyVisitsViewModelProvider)
        .put(MyConnectionsViewModel.class, (Provider) myConnectionsViewModelProvider)
        .put(MySchedulePresenter.class, (Provider) mySchedulePresenterProvider)

        // exhibitor details
        .put(ExhibitorDetailsPresenter.class, (Provider) exhibitorDetailsPresenterProvider)

        // scan screens
        .put(ScanErrorViewModel.class, (Provider) scanErrorViewModelProvider)

        // event page and notifications
        .put(LocationAccessViewModel.class, (Provider) locationAccessViewModelProvider)

        // people carousel
        .put(PersonProfilePresenter.class, (Provider) personProfilePresenterProvider)

        // booking

        // card scan

        // contacts

        // event page 2
        .put(ConnectionRequestsViewModel.class, (Provider) connectionRequestsViewModelProvider)
        .put(MePresenter.class, (Provider) mePresenterProvider)

        // UI base (dialogs)

        .build();
  }

  private ViewModelFactory viewModelFactory() {
    return ViewModelFactoryProvider.newViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
      ) {
    return MapBuilder.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>newMapBuilder(2)
        .put(ContactInfoWorker.class, (Provider) contactInfoWorkerFactoryProvider)
        .put(ScanWorker.class, (Provider) scanWorkerFactoryProvider)
        .build();
  }

  private MapWorkerFactory mapWorkerFactory() {
    return new MapWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final DatabaseModule databaseModuleParam, final FirebaseModule firebaseModuleParam,
      final RxSchedulers rxSchedulersParam, final AppModule appModuleParam,
      final TrackingModule trackingModuleParam, final AppComponent appComponentParam) {
    this.genericEditActivitySubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 0);
    this.webViewActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1);
    this.baseListFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 2);
    this.webViewFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 5);
    this.filterFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 6);
    this.popupFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 7);
    this.imageCarouselDialogFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 8);
    this.bottomSheetMenuFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 9);
    this.imageDialogFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 10);
    this.sortTypeFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 11);
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(applicationComponent, 100));
    this.provideSchedulersProvider = DoubleCheck.provider(new SwitchingProvider<SchedulerProvider>(applicationComponent, 101));
    this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(applicationComponent, 102));
    this.preferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesManager>(applicationComponent, 103));
    this.simpleStorageProvider = DoubleCheck.provider(new SwitchingProvider<SimpleStorage>(applicationComponent, 104));
    this.provideRealmProvider = DoubleCheck.provider(new SwitchingProvider<RealmConfiguration>(applicationComponent, 105));
    this.provideNonPurgeableDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<NonPurgeableDatabase>(applicationComponent, 106));
    this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(applicationComponent, 107));
    this.dateProviderProvider = DoubleCheck.provider(new SwitchingProvider<DateProvider>(applicationComponent, 108));
    this.localDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalDataSource>(applicationComponent, 109));
    this.provideClientProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(applicationComponent, 110));
    this.unauthorizedErrorInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<UnauthorizedErrorInterceptor>(applicationComponent, 111));
    this.jwtValidatorProvider = DoubleCheck.provider(new SwitchingProvider<JwtValidator>(applicationComponent, 112));
    this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(applicationComponent, 113));
    this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClientProvider>(applicationComponent, 114));
    this.provideServiceProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(applicationComponent, 115));
    this.coreApiClientProvider = DoubleCheck.provider(new SwitchingProvider<CoreApiClient>(applicationComponent, 116));
    this.provideFirebaseMessagingProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseMessaging>(applicationComponent, 117));
    this.provideTrackingProvider = DoubleCheck.provider(new SwitchingProvider<EventTracker>(applicationComponent, 118));
    this.trackingEventLoggerProvider = DoubleCheck.provider(new SwitchingProvider<TrackingEventLogger>(applicationComponent, 119));
    this.provideAuthRestApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthRestApi>(applicationComponent, 120));
    this.eventCacheProvider = DoubleCheck.provider(new SwitchingProvider<EventCache>(applicationComponent, 121));
    this.twitterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TwitterRepository>(applicationComponent, 122));
    this.accessRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccessRepository>(applicationComponent, 123));
    this.chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatRepository>(applicationComponent, 124));
    this.eventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EventRepository>(applicationComponent, 125));
    this.chatApiProvider = DoubleCheck.provider(new SwitchingProvider<ChatApi>(applicationComponent, 126));
    this.multipartUploaderProvider = DoubleCheck.provider(new SwitchingProvider<MultipartUploader>(applicationComponent, 127));
    this.scanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScanRepository>(applicationComponent, 128));
    this.contactRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContactRepository>(applicationComponent, 129));
    this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(applicationComponent, 130));
    this.appConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppConfigRepository>(applicationComponent, 131));
    this.appStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppStateManager>(applicationComponent, 132));
    this.dateAdjusterProvider = DoubleCheck.provider(new SwitchingProvider<DateAdjuster>(applicationComponent, 133));
    this.adjustedDateFormatterProvider = DoubleCheck.provider(new SwitchingProvider<AdjustedDateFormatter>(applicationComponent, 134));
    this.onlineStatusManagerProvider = DoubleCheck.provider(new SwitchingProvider<OnlineStatusManager>(applicationComponent, 135));
    this.tempFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<TempFileManager>(applicationComponent, 136));
    this.tmpFileUriGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<TmpFileUriGenerator>(applicationComponent, 137));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(applicationComponent, 138));
    this.appColoringManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppColoringManager>(applicationComponent, 139));
    this.contactInfoWorkerFactoryProvider = new SwitchingProvider<>(applicationComponent, 200);
    this.scanWorkerFactoryProvider = new SwitchingProvider<>(applicationComponent, 201);
    this.filterViewModelProvider = new SwitchingProvider<>(applicationComponent, 300);
    this.defaultViewModelProvider = new SwitchingProvider<>(applicationComponent, 301);
    this.firebaseServiceSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 12);
    this.videoCallNotifierProvider = DoubleCheck.provider(new SwitchingProvider<VideoCallNotifier>(applicationComponent, 140));
    this.notificationPresenterProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPresenter>(applicationComponent, 141));
    // shell
    this.splashActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 40);
    this.mainActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 41);
    this.welcomeActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 42);
    this.lottiePageFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 43);
    this.loginWebViewActivitySubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 44);
    this.signUpActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 45);
    this.sessionExpiredActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 46);
    this.appNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<AppNavigator>(applicationComponent, 160));
    this.dataPreloaderProvider = DoubleCheck.provider(new SwitchingProvider<DataPreloader>(applicationComponent, 161));
    this.maskedPersonStoreProvider = DoubleCheck.provider(new SwitchingProvider<MaskedPersonStore>(applicationComponent, 162));
    this.mainViewModelProvider = new SwitchingProvider<>(applicationComponent, 340);
    this.welcomeViewModelProvider = new SwitchingProvider<>(applicationComponent, 341);
    this.loginPresenterProvider = new SwitchingProvider<>(applicationComponent, 342);
    // UI base (N/grid)
    this.audioRoundtableFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 3);
    this.participantsFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 4);
    // people
    this.editProfileActivitySubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 620);
    this.editBioFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 621);
    this.editContactFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 622);
    this.editCustomFieldsFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 623);
    this.editGeneralInfoFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 624);
    this.socialMediaEditFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 625);
    this.editCompanyFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 626);
    this.personMaskFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 627);
    this.searchCriteriaFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 628);
    this.peopleHelpFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 629);
    this.peopleListActivitySubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 630);
    this.profileCommunicatorProvider = DoubleCheck.provider(new SwitchingProvider<ProfileCommunicator>(applicationComponent, 640));
    this.editProfilePresenterProvider = new SwitchingProvider<>(applicationComponent, 650);
    this.companyEditPresenterProvider = new SwitchingProvider<>(applicationComponent, 651);
    this.joinCompanyViewModelProvider = new SwitchingProvider<>(applicationComponent, 652);
    this.personMaskPresenterProvider = new SwitchingProvider<>(applicationComponent, 653);
    this.searchCriteriaViewModelProvider = new SwitchingProvider<>(applicationComponent, 654);
    this.connectionRequestViewModelProvider = new SwitchingProvider<>(applicationComponent, 655);
    this.commonConnectionsViewModelProvider = new SwitchingProvider<>(applicationComponent, 656);
    this.onlinePeopleListViewModelProvider = new SwitchingProvider<>(applicationComponent, 657);
    this.peopleListFilterProvider = new SwitchingProvider<>(applicationComponent, 658);
    this.languageViewModelProvider = new SwitchingProvider<>(applicationComponent, 659);
    this.settingsViewModelProvider = new SwitchingProvider<>(applicationComponent, 660);
    // scan
    this.sortModeFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 80);
    this.pellatroActivitySubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 81);
    this.swapcodeFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 82);
    this.swapcodeViewModelProvider = new SwitchingProvider<>(applicationComponent, 389);
    // One sort-mode store for the app: SortModeFragment writes it, ContactsFragment reads it.
    this.contactsSortModeStoreProvider = DoubleCheck.provider(new SwitchingProvider<ContactsSortModeStore>(applicationComponent, 180));
    this.contactsViewModelProvider = new SwitchingProvider<>(applicationComponent, 380);
    this.tagContactsPresenterProvider = new SwitchingProvider<>(applicationComponent, 381);
    this.qrCodeScanPresenterProvider = new SwitchingProvider<>(applicationComponent, 382);
    this.offlineScanViewModelProvider = new SwitchingProvider<>(applicationComponent, 383);
    this.scanListPresenterProvider = new SwitchingProvider<>(applicationComponent, 384);
    this.pellatroViewModelProvider = new SwitchingProvider<>(applicationComponent, 385);
    this.offlineScanDialogViewModelProvider = new SwitchingProvider<>(applicationComponent, 386);
    // The OCR screen's view model (OCRFragment names it OCRViewModel).
    this.contactScanViewModelProvider = new SwitchingProvider<>(applicationComponent, 387);
    this.createContactViewModelProvider = new SwitchingProvider<>(applicationComponent, 388);
    // events
    this.generalFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 90);
    this.eventListFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 91);
    this.joinEventFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 92);
    this.badgeDialogFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 93);
    this.rateSessionDialogFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 94);
    this.eventSectionsMapperProvider = DoubleCheck.provider(new SwitchingProvider<EventSectionsMapper>(applicationComponent, 190));
    this.activityNotificationMapperProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNotificationMapper>(applicationComponent, 191));
    this.eventsCommunicatorProvider = DoubleCheck.provider(new SwitchingProvider<EventsCommunicator>(applicationComponent, 192));
    this.eventsOverviewPresenterProvider = new SwitchingProvider<>(applicationComponent, 400);
    this.eventListViewModelProvider = new SwitchingProvider<>(applicationComponent, 401);
    this.eventViewModelProvider = new SwitchingProvider<>(applicationComponent, 402);
    this.joinViewModelProvider = new SwitchingProvider<>(applicationComponent, 403);
    this.badgePresenterProvider = new SwitchingProvider<>(applicationComponent, 404);
    this.notificationListPresenterProvider = new SwitchingProvider<>(applicationComponent, 405);
    this.meetingRequestsViewModelProvider = new SwitchingProvider<>(applicationComponent, 407);
    // exhibitors
    this.productsActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 20);
    this.exhibitorMembersFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 21);
    this.exhibitorProductsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 22);
    this.toggleBookmarkExhibitorUseCaseProvider = new SwitchingProvider<>(applicationComponent, 150);
    this.toggleBookmarkUseCaseProvider = new SwitchingProvider<>(applicationComponent, 151);
    this.exhibitorListPresenterProvider = new SwitchingProvider<>(applicationComponent, 410);
    this.linkedExhibitorsListViewModelProvider = new SwitchingProvider<>(applicationComponent, 411);
    this.exhibitorMembersListProvider = new SwitchingProvider<>(applicationComponent, 412);
    this.exhibitorProductsViewModelProvider = new SwitchingProvider<>(applicationComponent, 413);
    this.exhibitorProgramViewModelProvider = new SwitchingProvider<>(applicationComponent, 414);
    this.productListViewModelProvider = new SwitchingProvider<>(applicationComponent, 415);
    this.recommendationsListViewModelProvider = new SwitchingProvider<>(applicationComponent, 416);
    this.productDetailPresenterProvider = new SwitchingProvider<>(applicationComponent, 417);
    // program
    this.programListActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 520);
    this.programFilterFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 521);
    this.programListFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 522);
    this.programCarouselActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 523);
    this.programCarouselFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 524);
    this.programDetailsFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 525);
    this.liveDiscussionFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 526);
    this.programLinkedExhibitorsFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 527);
    this.programSpeakersFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 528);
    this.programAttendeesFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 529);
    this.linkedProgramListFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 530);
    this.programPlaylistFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 531);
    this.sessionRateFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 532);
    this.videoRelaysProvider = DoubleCheck.provider(new SwitchingProvider<VideoRelays>(applicationComponent, 540));
    this.filterCommunicatorProvider = new SwitchingProvider<FilterCommunicator>(applicationComponent, 541);
    this.filterToggleStateProvider = DoubleCheck.provider(new SwitchingProvider<FilterToggleState>(applicationComponent, 542));
    this.sessionDetailsPresenterProvider = new SwitchingProvider<>(applicationComponent, 550);
    this.programListViewModelProvider = new SwitchingProvider<>(applicationComponent, 551);
    this.sessionListViewModelProvider = new SwitchingProvider<>(applicationComponent, 552);
    this.playlistViewModelProvider = new SwitchingProvider<>(applicationComponent, 553);
    this.sessionRateViewModelProvider = new SwitchingProvider<>(applicationComponent, 554);
    this.linkedProgramListViewModelProvider = new SwitchingProvider<>(applicationComponent, 555);
    this.programLinkedExhibitorsViewModelProvider = new SwitchingProvider<>(applicationComponent, 556);
    this.speakerListViewModelProvider = new SwitchingProvider<>(applicationComponent, 557);
    this.programAttendeesViewModelProvider = new SwitchingProvider<>(applicationComponent, 558);
    // chat
    this.chatRoomActivitySubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 60);
    this.conversationsActivitySubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 61);
    this.videoCallRoomActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 62);
    this.vonageVideoActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 63);
    this.chatListFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 64);
    this.accountPickerFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 65);
    this.conversationsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 66);
    this.chatRoomFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 67);
    this.messageMenuFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 68);
    this.channelFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 69);
    this.chatDetailsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 70);
    this.groupChatDetailsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 71);
    this.questionsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 72);
    this.formsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 73);
    this.chatParticipantsFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 74);
    this.videoParticipantsFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 75);
    this.accountManagerProvider = DoubleCheck.provider(new SwitchingProvider<AccountManager>(applicationComponent, 170));
    this.chatRoomRelayProvider = DoubleCheck.provider(new SwitchingProvider<ChatRoomRelay>(applicationComponent, 171));
    this.participantsStoreProvider = DoubleCheck.provider(new SwitchingProvider<ParticipantsStore>(applicationComponent, 172));
    this.chatIntentsProvider = DoubleCheck.provider(new SwitchingProvider<ChatIntents>(applicationComponent, 173));
    this.chatMapperProvider = new SwitchingProvider<>(applicationComponent, 174);
    this.voteUseCaseProvider = new SwitchingProvider<>(applicationComponent, 175);
    this.chatRoomViewModelProvider = new SwitchingProvider<>(applicationComponent, 176);
    this.photoPickerProvider = new SwitchingProvider<>(applicationComponent, 177);
    this.downloadHelperProvider = new SwitchingProvider<>(applicationComponent, 178);
    this.chatListViewModelProvider = new SwitchingProvider<>(applicationComponent, 360);
    this.conversationsViewModelProvider = new SwitchingProvider<>(applicationComponent, 361);
    this.channelPresenterProvider = new SwitchingProvider<>(applicationComponent, 362);
    this.chatGroupDetailsViewModelProvider = new SwitchingProvider<>(applicationComponent, 363);
    this.chatRoomLivePresenterProvider = new SwitchingProvider<>(applicationComponent, 364);
    this.chatQuestionViewModelProvider = new SwitchingProvider<>(applicationComponent, 365);
    this.formsViewModelProvider = new SwitchingProvider<>(applicationComponent, 366);
    this.videoCallPresenterProvider = new SwitchingProvider<>(applicationComponent, 367);
  }

  @Override
  public void inject(DravonoApp app) {
    injectDravonoApp(app);
  }

  @Override
  public TmpFileUriGenerator tmpFileUriGenerator() {
    return tmpFileUriGeneratorProvider.get();
  }

  @Override
  public AdjustedDateFormatter dateFormatter() {
    return adjustedDateFormatterProvider.get();
  }

  @Override
  public ScanRepository scanRepository() {
    return scanRepositoryProvider.get();
  }

  @Override
  public AccessRepository accessRepository() {
    return accessRepositoryProvider.get();
  }

  @Override
  public AppColoringManager styleProvider() {
    return appColoringManagerProvider.get();
  }

  private DravonoApp injectDravonoApp(DravonoApp instance) {
    DravonoAppInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    DravonoAppInjector.injectSharedPreferencesManager(instance, preferencesManagerProvider.get());
    DravonoAppInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    DravonoAppInjector.injectDravonoAnalytics(instance, trackingEventLoggerProvider.get());
    DravonoAppInjector.injectScanWorkerFactory(instance, mapWorkerFactory());
    DravonoAppInjector.injectTmpFileManager(instance, tempFileManagerProvider.get());
    DravonoAppInjector.injectOnlineStatusManager(instance, onlineStatusManagerProvider.get());
    DravonoAppInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
    DravonoAppInjector.injectNotificationManager(instance, notificationPresenterProvider.get());
    return instance;
  }

  /**
   * The members every MvvmActivity, BaseFragment, BaseDialogFragment and BaseBottomSheetFragment
   * is given, superclass fields first, then the injected method that initializes the view model.
   */
  private void injectMvvmActivityMembers(com.dravono.apps.core.ui.base.MvvmActivity instance) {
    ActivityFieldInjector.injectEventBus(instance, dispatchingAndroidInjectorOfObject());
    ActivityFieldInjector.injectViewModelFactory(instance, viewModelFactory());
    ActivityFieldInjector.injectAppColoringManager(instance, appColoringManagerProvider.get());
    ActivityFieldInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ActivityFieldInjector.injectCoordinator(instance, accessRepositoryProvider.get());
    ActivityFieldInjector.injectNavigator(instance, environmentConfig());
    ActivityFieldInjector.injectService(instance, appNavigatorProvider.get());
    ActivityFieldInjector.injectViewModelInjector(instance, viewModelInitializer());
  }

  /** A list's FilterCommunicator: the one of the filter screen that holds it (each list screen has its own). */
  private static FilterCommunicator parentFilterCommunicator(androidx.fragment.app.Fragment list) {
    return ((com.dravono.apps.core.ui.base.filter.AbstractFilterFragment<?, ?>) list.requireParentFragment()).getFilterCommunicator();
  }

  private void injectBaseFragmentMembers(com.dravono.apps.core.ui.base.BaseFragment instance) {
    FragmentFieldSetters.setViewModelFactory(instance, viewModelFactory());
    FragmentFieldSetters.setAppColoringManager(instance, appColoringManagerProvider.get());
    FragmentFieldSetters.setEventLogger(instance, trackingEventLoggerProvider.get());
    FragmentFieldSetters.setAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    FragmentFieldSetters.applyConfig(instance, viewModelInitializer());
  }

  private void injectBaseDialogFragmentMembers(
      com.dravono.apps.core.ui.base.BaseDialogFragment instance) {
    DialogFieldInjector.injectViewModelFactory(instance, viewModelFactory());
    DialogFieldInjector.injectAppColoringManager(instance, appColoringManagerProvider.get());
    DialogFieldInjector.injectViewModelInjector(instance, viewModelInitializer());
  }

  private void injectBaseBottomSheetFragmentMembers(
      com.dravono.apps.core.ui.base.BaseBottomSheetFragment instance) {
    BottomSheetFieldInjector.injectViewModelFactory(instance, viewModelFactory());
    BottomSheetFieldInjector.injectAppColoringManager(instance, appColoringManagerProvider.get());
    BottomSheetFieldInjector.injectViewModelInjector(instance, viewModelInitializer());
  }

  public static final class Factory implements ApplicationComponent.Factory {
    private Factory() {
    }

    @Override
    public ApplicationComponent create(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      return new DaggerApplicationComponent(new NetworkModule(), new DatabaseModule(), new FirebaseModule(), new RxSchedulers(), new AppModule(), new TrackingModule(), appComponent);
    }
  }

  // UI base

  private static final class GenericEditActivitySubcomponentFactory implements GenericEditActivitySubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private GenericEditActivitySubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GenericEditActivitySubcomponent create(GenericEditActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GenericEditActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class GenericEditActivitySubcomponentImpl implements GenericEditActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private GenericEditActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        GenericEditActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(GenericEditActivity arg0) {
      injectGenericEditActivity(arg0);
    }

    private GenericEditActivity injectGenericEditActivity(GenericEditActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      GenericEditActivityInjector.injectUserRepository(instance, applicationComponent.contactRepositoryProvider.get());
      return instance;
    }
  }

  private static final class WebViewActivitySubcomponentFactory implements WebViewActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private WebViewActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WebViewActivityMembersInjector create(WebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class WebViewActivitySubcomponentImpl implements WebViewActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private WebViewActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        WebViewActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(WebViewActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
    }
  }

  private static final class BaseListFragmentSubcomponentFactory implements BaseListFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private BaseListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BaseListFragmentSubcomponent create(BaseListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class BaseListFragmentSubcomponentImpl implements BaseListFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private BaseListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        BaseListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(BaseListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class WebViewFragmentSubcomponentFactory implements WebSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private WebViewFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WebSubcomponent create(WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class WebViewFragmentSubcomponentImpl implements WebSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private WebViewFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        WebViewFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(WebViewFragment arg0) {
      injectWebViewFragment(arg0);
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      WebViewFragmentInjector.inject(instance, applicationComponent.environmentConfig());
      return instance;
    }
  }

  private static final class FilterFragmentSubcomponentFactory implements FilterMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private FilterFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FilterMembersInjector create(FilterFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FilterFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class FilterFragmentSubcomponentImpl implements FilterMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private FilterFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FilterFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(FilterFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class PopupFragmentSubcomponentFactory implements CoreMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private PopupFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoreMembersInjector create(PopupFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PopupFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class PopupFragmentSubcomponentImpl implements CoreMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private PopupFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        PopupFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(PopupFragment arg0) {
      applicationComponent.injectBaseDialogFragmentMembers(arg0);
    }
  }

  private static final class ImageCarouselDialogFragmentSubcomponentFactory implements FragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ImageCarouselDialogFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentMembersInjector create(ImageCarouselDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ImageCarouselDialogFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ImageCarouselDialogFragmentSubcomponentImpl implements FragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ImageCarouselDialogFragmentSubcomponentImpl(
        DaggerApplicationComponent applicationComponent, ImageCarouselDialogFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ImageCarouselDialogFragment arg0) {
      applicationComponent.injectBaseDialogFragmentMembers(arg0);
    }
  }

  private static final class BottomSheetMenuFragmentSubcomponentFactory implements BottomSheetMenuFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private BottomSheetMenuFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BottomSheetMenuFragmentMembersInjector create(BottomSheetMenuFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BottomSheetMenuFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class BottomSheetMenuFragmentSubcomponentImpl implements BottomSheetMenuFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private BottomSheetMenuFragmentSubcomponentImpl(
        DaggerApplicationComponent applicationComponent, BottomSheetMenuFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(BottomSheetMenuFragment arg0) {
      applicationComponent.injectBaseBottomSheetFragmentMembers(arg0);
    }
  }

  private static final class ImageDialogFragmentSubcomponentFactory implements ImageDialogFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ImageDialogFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageDialogFragmentSubcomponent create(ImageDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ImageDialogFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ImageDialogFragmentSubcomponentImpl implements ImageDialogFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ImageDialogFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ImageDialogFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ImageDialogFragment arg0) {
      applicationComponent.injectBaseDialogFragmentMembers(arg0);
    }
  }

  private static final class SortTypeFragmentSubcomponentFactory implements SortTypeFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SortTypeFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SortTypeFragmentSubcomponent create(SortTypeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SortTypeFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SortTypeFragmentSubcomponentImpl implements SortTypeFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private SortTypeFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SortTypeFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SortTypeFragment arg0) {
      applicationComponent.injectBaseBottomSheetFragmentMembers(arg0);
    }
  }

  private static final class FirebaseServiceSubcomponentFactory implements FirebaseServiceMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private FirebaseServiceSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FirebaseServiceMembersInjector create(FirebaseService arg0) {
      Preconditions.checkNotNull(arg0);
      return new FirebaseServiceSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class FirebaseServiceSubcomponentImpl implements FirebaseServiceMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private FirebaseServiceSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FirebaseService arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(FirebaseService arg0) {
      FirebaseServiceInjector.injectNotifier(arg0, applicationComponent.notificationPresenterProvider.get());
    }
  }

  // shell

  private static final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SplashActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private SplashActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SplashActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      SplashActivityInjector.injectPresenter(instance, applicationComponent.dataPreloaderProvider.get());
      return instance;
    }
  }

  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MainActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private MainActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MainActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      MainActivityInjector.injectDataPreloader(instance, applicationComponent.dataPreloaderProvider.get());
      MainActivityInjector.injectBottomNav(instance, new BottomBarNavigator());
      MainActivityInjector.injectAppUpdateManager(instance, AppUpdateCheckerFactory.newInstance(applicationComponent.context()));
      MainActivityInjector.injectSchedulerProvider(instance, applicationComponent.provideSchedulersProvider.get());
      MainActivityInjector.injectMaskedPersonCommunicator(instance, applicationComponent.maskedPersonStoreProvider.get());
      return instance;
    }
  }

  private static final class WelcomeActivitySubcomponentFactory implements WelcomeActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private WelcomeActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WelcomeActivityMembersInjector create(WelcomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class WelcomeActivitySubcomponentImpl implements WelcomeActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private WelcomeActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        WelcomeActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(WelcomeActivity arg0) {
      injectWelcomeActivity(arg0);
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      WelcomeActivityInjector.injectNavigator(instance, applicationComponent.appNavigatorProvider.get());
      return instance;
    }
  }

  private static final class LottiePageFragmentSubcomponentFactory implements WelcomeSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private LottiePageFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WelcomeSubcomponent create(LottiePageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LottiePageFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class LottiePageFragmentSubcomponentImpl implements WelcomeSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private LottiePageFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        LottiePageFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(LottiePageFragment arg0) {
      injectLottiePageFragment(arg0);
    }

    private LottiePageFragment injectLottiePageFragment(LottiePageFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      return instance;
    }
  }

  private static final class LoginWebViewActivitySubcomponentFactory implements LoginWebViewActivitySubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private LoginWebViewActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginWebViewActivitySubcomponent create(LoginWebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginWebViewActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class LoginWebViewActivitySubcomponentImpl implements LoginWebViewActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private LoginWebViewActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        LoginWebViewActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(LoginWebViewActivity arg0) {
      injectLoginWebViewActivity(arg0);
    }

    private LoginWebViewActivity injectLoginWebViewActivity(LoginWebViewActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      LoginWebViewActivityInjector.injectPresenter(instance, applicationComponent.appNavigatorProvider.get());
      LoginWebViewActivityInjector.injectGson(instance, applicationComponent.gson());
      return instance;
    }
  }

  private static final class SignUpActivitySubcomponentFactory implements SignUpActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SignUpActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SignUpActivityMembersInjector create(SignUpActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SignUpActivitySubcomponentImpl implements SignUpActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private SignUpActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SignUpActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SignUpActivity arg0) {
      injectSignUpActivity(arg0);
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      SignUpActivityInjector.injectNavigator(instance, applicationComponent.appNavigatorProvider.get());
      return instance;
    }
  }

  private static final class SessionExpiredActivitySubcomponentFactory implements SessionExpiredActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SessionExpiredActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionExpiredActivityMembersInjector create(SessionExpiredActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SessionExpiredActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SessionExpiredActivitySubcomponentImpl implements SessionExpiredActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private SessionExpiredActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SessionExpiredActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SessionExpiredActivity arg0) {
      injectSessionExpiredActivity(arg0);
    }

    private SessionExpiredActivity injectSessionExpiredActivity(SessionExpiredActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      return instance;
    }
  }

  // UI base (N/grid)
  private static final class AudioRoundtableFragmentSubcomponentFactory implements AudioRoundtableFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private AudioRoundtableFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioRoundtableFragmentSubcomponent create(AudioRoundtableFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AudioRoundtableFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class AudioRoundtableFragmentSubcomponentImpl implements AudioRoundtableFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private AudioRoundtableFragmentSubcomponentImpl(
        DaggerApplicationComponent applicationComponent, AudioRoundtableFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(AudioRoundtableFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class ParticipantsFragmentSubcomponentFactory implements ParticipantsFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ParticipantsFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ParticipantsFragmentSubcomponent create(ParticipantsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ParticipantsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ParticipantsFragmentSubcomponentImpl implements ParticipantsFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ParticipantsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ParticipantsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ParticipantsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  // people
  private static final class EditProfileActivitySubcomponentFactory implements EditProfileActivitySubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private EditProfileActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EditProfileActivitySubcomponent create(EditProfileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditProfileActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class EditProfileActivitySubcomponentImpl implements EditProfileActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private EditProfileActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent, EditProfileActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(EditProfileActivity arg0) {
      injectEditProfileActivity(arg0);
    }

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      instance.setCommunicator(applicationComponent.profileCommunicatorProvider.get());
      return instance;
    }
  }

  private static final class EditBioFragmentSubcomponentFactory implements EditBioFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private EditBioFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EditBioFragmentSubcomponent create(EditBioFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditBioFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class EditBioFragmentSubcomponentImpl implements EditBioFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private EditBioFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, EditBioFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(EditBioFragment arg0) {
      injectEditBioFragment(arg0);
    }

    private EditBioFragment injectEditBioFragment(EditBioFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      PresenterInjector.injectPresenterNavigator(instance, applicationComponent.profileCommunicatorProvider.get());
      PresenterInjector.injectPreferences(instance, applicationComponent.errorMessageResolver());
      PresenterInjector.injectTracker(instance, applicationComponent.photoPicker());
      return instance;
    }
  }

  private static final class EditContactFragmentSubcomponentFactory implements EditContactFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private EditContactFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EditContactFragmentSubcomponent create(EditContactFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditContactFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class EditContactFragmentSubcomponentImpl implements EditContactFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private EditContactFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, EditContactFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(EditContactFragment arg0) {
      injectEditContactFragment(arg0);
    }

    private EditContactFragment injectEditContactFragment(EditContactFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      ViewModelInjector.injectAnalytics(instance, applicationComponent.profileCommunicatorProvider.get());
      return instance;
    }
  }

  private static final class EditCustomFieldsFragmentSubcomponentFactory implements EditCustomFieldsFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private EditCustomFieldsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EditCustomFieldsFragmentSubcomponent create(EditCustomFieldsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditCustomFieldsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class EditCustomFieldsFragmentSubcomponentImpl implements EditCustomFieldsFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private EditCustomFieldsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, EditCustomFieldsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(EditCustomFieldsFragment arg0) {
      injectEditCustomFieldsFragment(arg0);
    }

    private EditCustomFieldsFragment injectEditCustomFieldsFragment(EditCustomFieldsFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      DialogInjector.injectSettings(instance, applicationComponent.profileCommunicatorProvider.get());
      DialogInjector.injectLogger(instance, applicationComponent.errorMessageResolver());
      DialogInjector.injectClock(instance, applicationComponent.photoPicker());
      return instance;
    }
  }

  private static final class EditGeneralInfoFragmentSubcomponentFactory implements EditGeneralInfoFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private EditGeneralInfoFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EditGeneralInfoFragmentSubcomponent create(EditGeneralInfoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditGeneralInfoFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class EditGeneralInfoFragmentSubcomponentImpl implements EditGeneralInfoFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private EditGeneralInfoFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, EditGeneralInfoFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(EditGeneralInfoFragment arg0) {
      injectEditGeneralInfoFragment(arg0);
    }

    private EditGeneralInfoFragment injectEditGeneralInfoFragment(EditGeneralInfoFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      ComponentInjector.injectRepository(instance, applicationComponent.profileCommunicatorProvider.get());
      ComponentInjector.injectSession(instance, applicationComponent.tempFileManagerProvider.get());
      ComponentInjector.injectRouter(instance, new FileProviderUriGenerator(applicationComponent.environmentConfig()));
      return instance;
    }
  }

  private static final class SocialMediaEditFragmentSubcomponentFactory implements SocialMediaEditFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private SocialMediaEditFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SocialMediaEditFragmentSubcomponent create(SocialMediaEditFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SocialMediaEditFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SocialMediaEditFragmentSubcomponentImpl implements SocialMediaEditFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private SocialMediaEditFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, SocialMediaEditFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SocialMediaEditFragment arg0) {
      injectSocialMediaEditFragment(arg0);
    }

    private SocialMediaEditFragment injectSocialMediaEditFragment(SocialMediaEditFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      FooterInjector.injectHelper(instance, applicationComponent.profileCommunicatorProvider.get());
      return instance;
    }
  }

  private static final class EditCompanyFragmentSubcomponentFactory implements EditCompanyFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private EditCompanyFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EditCompanyFragmentSubcomponent create(EditCompanyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditCompanyFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class EditCompanyFragmentSubcomponentImpl implements EditCompanyFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private EditCompanyFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, EditCompanyFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(EditCompanyFragment arg0) {
      injectEditCompanyFragment(arg0);
    }

    private EditCompanyFragment injectEditCompanyFragment(EditCompanyFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      return instance;
    }
  }

  private static final class PersonMaskFragmentSubcomponentFactory implements net.pelvevik.androidcolocator.di.PersonMaskFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private PersonMaskFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public net.pelvevik.androidcolocator.di.PersonMaskFragmentMembersInjector create(PersonMaskFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PersonMaskFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class PersonMaskFragmentSubcomponentImpl implements net.pelvevik.androidcolocator.di.PersonMaskFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private PersonMaskFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, PersonMaskFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(PersonMaskFragment arg0) {
      injectPersonMaskFragment(arg0);
    }

    private PersonMaskFragment injectPersonMaskFragment(PersonMaskFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      net.pelvevik.androidcolocator.person.mask.PersonMaskFragmentMembersInjector.injectPresenter(instance, applicationComponent.maskedPersonStoreProvider.get());
      return instance;
    }
  }

  private static final class SearchCriteriaFragmentSubcomponentFactory implements SearchCriteriaFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SearchCriteriaFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SearchCriteriaFragmentMembersInjector create(SearchCriteriaFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchCriteriaFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SearchCriteriaFragmentSubcomponentImpl implements SearchCriteriaFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private SearchCriteriaFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, SearchCriteriaFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SearchCriteriaFragment arg0) {
      injectSearchCriteriaFragment(arg0);
    }

    private SearchCriteriaFragment injectSearchCriteriaFragment(SearchCriteriaFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      return instance;
    }
  }

  private static final class PeopleHelpFragmentSubcomponentFactory implements PeopleHelpFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleHelpFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PeopleHelpFragmentSubcomponent create(PeopleHelpFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PeopleHelpFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class PeopleHelpFragmentSubcomponentImpl implements PeopleHelpFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleHelpFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, PeopleHelpFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(PeopleHelpFragment arg0) {
      injectPeopleHelpFragment(arg0);
    }

    private PeopleHelpFragment injectPeopleHelpFragment(PeopleHelpFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      return instance;
    }
  }

  private static final class PeopleListActivitySubcomponentFactory implements PeopleListActivitySubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleListActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PeopleListActivitySubcomponent create(PeopleListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PeopleListActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class PeopleListActivitySubcomponentImpl implements PeopleListActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleListActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent, PeopleListActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(PeopleListActivity arg0) {
      injectPeopleListActivity(arg0);
    }

    private PeopleListActivity injectPeopleListActivity(PeopleListActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      return instance;
    }
  }

  // scan

  private static final class SortModeFragmentSubcomponentFactory implements SortModeFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SortModeFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SortModeFragmentMembersInjector create(SortModeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SortModeFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SortModeFragmentSubcomponentImpl implements SortModeFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private SortModeFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SortModeFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SortModeFragment arg0) {
      injectSortModeFragment(arg0);
    }

    private SortModeFragment injectSortModeFragment(SortModeFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      SortModeFragmentInjector.injectSortMode(instance, applicationComponent.contactsSortModeStoreProvider.get());
      return instance;
    }
  }

  private static final class PellatroActivitySubcomponentFactory implements PellatroActivitySubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private PellatroActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PellatroActivitySubcomponent create(PellatroActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PellatroActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class PellatroActivitySubcomponentImpl implements PellatroActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private PellatroActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        PellatroActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(PellatroActivity arg0) {
      injectPellatroActivity(arg0);
    }

    private PellatroActivity injectPellatroActivity(PellatroActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      PellatroActivityInjector.injectActivityField(instance, applicationComponent.eventRepositoryProvider.get());
      return instance;
    }
  }

  private static final class SwapcodeFragmentSubcomponentFactory implements SwapcodeFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private SwapcodeFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SwapcodeFragmentSubcomponent create(SwapcodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SwapcodeFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SwapcodeFragmentSubcomponentImpl implements SwapcodeFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private SwapcodeFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SwapcodeFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SwapcodeFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  // events
  private static final class GeneralFragmentSubcomponentFactory implements GeneralFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private GeneralFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeneralFragmentMembersInjector create(GeneralFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GeneralFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class GeneralFragmentSubcomponentImpl implements GeneralFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private GeneralFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        GeneralFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(GeneralFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.maskedPersonCommunicator = applicationComponent.maskedPersonStoreProvider.get();
      arg0.communicator = applicationComponent.eventsCommunicatorProvider.get();
    }
  }

  private static final class EventListFragmentSubcomponentFactory implements EventListFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private EventListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventListFragmentMembersInjector create(EventListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EventListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class EventListFragmentSubcomponentImpl implements EventListFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private EventListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        EventListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(EventListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      EventListFragmentInjector.injectMaskedPersonStore(arg0, applicationComponent.maskedPersonStoreProvider.get());
    }
  }

  private static final class JoinEventFragmentSubcomponentFactory implements JoinEventFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private JoinEventFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public JoinEventFragmentMembersInjector create(JoinEventFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new JoinEventFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class JoinEventFragmentSubcomponentImpl implements JoinEventFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private JoinEventFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        JoinEventFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(JoinEventFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class BadgeDialogFragmentSubcomponentFactory implements BadgeMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private BadgeDialogFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BadgeMembersInjector create(BadgeDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BadgeDialogFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class BadgeDialogFragmentSubcomponentImpl implements BadgeMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private BadgeDialogFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        BadgeDialogFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(BadgeDialogFragment arg0) {
      applicationComponent.injectBaseDialogFragmentMembers(arg0);
    }
  }

  private static final class RateSessionDialogFragmentSubcomponentFactory implements NotificationActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private RateSessionDialogFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NotificationActivityMembersInjector create(RateSessionDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RateSessionDialogFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class RateSessionDialogFragmentSubcomponentImpl implements NotificationActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private RateSessionDialogFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        RateSessionDialogFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(RateSessionDialogFragment arg0) {
      // Check RateSessionDialogFragment's base class when pasting: BaseDialogFragment here.
      applicationComponent.injectBaseDialogFragmentMembers(arg0);
    }
  }

  // + arg0.maskedPersonCommunicator = maskedPersonStoreProvider.get()), AdvertisementDialogFragment (EventHomeSubcomponent.Builder;
  // injectBaseDialogFragmentMembers + arg0.dravonoAnalytics = trackingEventLoggerProvider.get()), CoLocatorExplanationDialog
  // (ColocatorDialogMembersInjector.Factory; arg0.viewModelFactory = viewModelFactory()), NotificationsFragment,
  // ConnectionRequestsFragment (Builder), MeetingRequestsFragment (injectBaseFragmentMembers each).

  // exhibitors
  private static final class ProductsActivitySubcomponentFactory implements ProductsActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ProductsActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductsActivityMembersInjector create(ProductsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductsActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProductsActivitySubcomponentImpl implements ProductsActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ProductsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ProductsActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProductsActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
    }
  }

  private static final class ExhibitorMembersFragmentSubcomponentFactory implements ExhibitorMembersFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorMembersFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExhibitorMembersFragmentMembersInjector create(ExhibitorMembersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExhibitorMembersFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ExhibitorMembersFragmentSubcomponentImpl implements ExhibitorMembersFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorMembersFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ExhibitorMembersFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ExhibitorMembersFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      net.pelvevik.androidcolocator.exhibitors.ExhibitorMembersFragmentInjector.injectFragmentDependency(arg0, applicationComponent.appNavigatorProvider.get());
    }
  }

  private static final class ExhibitorProductsFragmentSubcomponentFactory implements ExhibitorProductsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorProductsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExhibitorProductsFragmentMembersInjector create(ExhibitorProductsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExhibitorProductsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ExhibitorProductsFragmentSubcomponentImpl implements ExhibitorProductsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorProductsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ExhibitorProductsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ExhibitorProductsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      net.pelvevik.androidcolocator.exhibitor.products.ExhibitorProductsFragmentMembersInjector.injectPresenter(arg0, new FilterCommunicator());
      net.pelvevik.androidcolocator.exhibitor.products.ExhibitorProductsFragmentMembersInjector.injectNavigator(arg0, applicationComponent.appNavigatorProvider.get());
    }
  }

  // program
  private static final class ProgramListActivitySubcomponentFactory implements ProgramListActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramListActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProgramListActivityMembersInjector create(ProgramListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramListActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProgramListActivitySubcomponentImpl implements ProgramListActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramListActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent, ProgramListActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProgramListActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
    }
  }

  private static final class ProgramFilterFragmentSubcomponentFactory implements ProgramFilterFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramFilterFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProgramFilterFragmentSubcomponent create(ProgramFilterFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramFilterFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProgramFilterFragmentSubcomponentImpl implements ProgramFilterFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramFilterFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProgramFilterFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProgramFilterFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      ProgramFilterFragmentInjector.injectViewModel(arg0, applicationComponent.filterToggleStateProvider.get());
      ProgramFilterFragmentInjector.injectCommunicator(arg0, applicationComponent.dateProviderProvider.get());
      ProgramFilterFragmentInjector.injectTracker(arg0, applicationComponent.appNavigatorProvider.get());
      // program2
      arg0.setFilterCommunicator(applicationComponent.filterCommunicatorProvider.get());
    }
  }

  private static final class ProgramListFragmentSubcomponentFactory implements ProgramListFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProgramListFragmentSubcomponent create(ProgramListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProgramListFragmentSubcomponentImpl implements ProgramListFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProgramListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProgramListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      ProgramFilterInjector.injectCommunicator(arg0, parentFilterCommunicator(arg0));
      ProgramFilterInjector.injectToggleState(arg0, applicationComponent.filterToggleStateProvider.get());
    }
  }

  private static final class ProgramCarouselActivitySubcomponentFactory implements ProgramCarouselActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramCarouselActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProgramCarouselActivityMembersInjector create(ProgramCarouselActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramCarouselActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProgramCarouselActivitySubcomponentImpl implements ProgramCarouselActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramCarouselActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent, ProgramCarouselActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProgramCarouselActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
      // program2
      ProgramCarouselActivityBinder.assignActivityField(arg0, applicationComponent.videoRelaysProvider.get());
    }
  }

  private static final class ProgramCarouselFragmentSubcomponentFactory implements ProgramCarouselFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramCarouselFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProgramCarouselFragmentSubcomponent create(ProgramCarouselFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramCarouselFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProgramCarouselFragmentSubcomponentImpl implements ProgramCarouselFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramCarouselFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProgramCarouselFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProgramCarouselFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class ProgramDetailsFragmentSubcomponentFactory implements SessionDetailsSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramDetailsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionDetailsSubcomponent create(ProgramDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramDetailsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProgramDetailsFragmentSubcomponentImpl implements SessionDetailsSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramDetailsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProgramDetailsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProgramDetailsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      SessionDetailsInjector.setRelays(arg0, applicationComponent.videoRelaysProvider.get());
      SessionDetailsInjector.setDelegate(arg0, applicationComponent.appNavigatorProvider.get());
    }
  }

  private static final class LiveDiscussionFragmentSubcomponentFactory implements LiveDiscussionFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private LiveDiscussionFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LiveDiscussionFragmentSubcomponent create(LiveDiscussionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LiveDiscussionFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class LiveDiscussionFragmentSubcomponentImpl implements LiveDiscussionFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private LiveDiscussionFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, LiveDiscussionFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(LiveDiscussionFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class ProgramLinkedExhibitorsFragmentSubcomponentFactory implements ProgramLinkedExhibitorsFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramLinkedExhibitorsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProgramLinkedExhibitorsFragmentSubcomponent create(ProgramLinkedExhibitorsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramLinkedExhibitorsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProgramLinkedExhibitorsFragmentSubcomponentImpl implements ProgramLinkedExhibitorsFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramLinkedExhibitorsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProgramLinkedExhibitorsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProgramLinkedExhibitorsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      net.pelvevik.androidcolocator.program2.ProgramLinkedExhibitorsInjector.setDelegate(arg0, applicationComponent.appNavigatorProvider.get());
    }
  }

  private static final class ProgramSpeakersFragmentSubcomponentFactory implements ProgramSpeakersFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramSpeakersFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProgramSpeakersFragmentSubcomponent create(ProgramSpeakersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramSpeakersFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProgramSpeakersFragmentSubcomponentImpl implements ProgramSpeakersFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramSpeakersFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProgramSpeakersFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProgramSpeakersFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.navigator = applicationComponent.appNavigatorProvider.get();
    }
  }

  private static final class ProgramAttendeesFragmentSubcomponentFactory implements ProgramAttendeesFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramAttendeesFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProgramAttendeesFragmentSubcomponent create(ProgramAttendeesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramAttendeesFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProgramAttendeesFragmentSubcomponentImpl implements ProgramAttendeesFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramAttendeesFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProgramAttendeesFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProgramAttendeesFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.navigator = applicationComponent.appNavigatorProvider.get();
    }
  }

  private static final class LinkedProgramListFragmentSubcomponentFactory implements LinkedProgramListFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private LinkedProgramListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LinkedProgramListFragmentSubcomponent create(LinkedProgramListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LinkedProgramListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class LinkedProgramListFragmentSubcomponentImpl implements LinkedProgramListFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private LinkedProgramListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, LinkedProgramListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(LinkedProgramListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class ProgramPlaylistFragmentSubcomponentFactory implements ProgramPlaylistFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramPlaylistFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProgramPlaylistFragmentSubcomponent create(ProgramPlaylistFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramPlaylistFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProgramPlaylistFragmentSubcomponentImpl implements ProgramPlaylistFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ProgramPlaylistFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProgramPlaylistFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProgramPlaylistFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class SessionRateFragmentSubcomponentFactory implements SessionRateFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SessionRateFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionRateFragmentMembersInjector create(SessionRateFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SessionRateFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SessionRateFragmentSubcomponentImpl implements SessionRateFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private SessionRateFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, SessionRateFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SessionRateFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  // chat

  private static final class ChatRoomActivitySubcomponentFactory implements ChatRoomActivitySubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ChatRoomActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatRoomActivitySubcomponent create(ChatRoomActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChatRoomActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ChatRoomActivitySubcomponentImpl implements ChatRoomActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ChatRoomActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ChatRoomActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ChatRoomActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
    }
  }

  private static final class ConversationsActivitySubcomponentFactory implements ConversationsActivitySubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ConversationsActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConversationsActivitySubcomponent create(ConversationsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConversationsActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ConversationsActivitySubcomponentImpl implements ConversationsActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ConversationsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ConversationsActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ConversationsActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
    }
  }

  private static final class VideoCallRoomActivitySubcomponentFactory implements VideoCallRoomActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private VideoCallRoomActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VideoCallRoomActivityMembersInjector create(VideoCallRoomActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoCallRoomActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class VideoCallRoomActivitySubcomponentImpl implements VideoCallRoomActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private VideoCallRoomActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        VideoCallRoomActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(VideoCallRoomActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
      VideoCallRoomInjector.injectChatsRepository(arg0, applicationComponent.chatRepositoryProvider.get());
    }
  }

  private static final class VonageVideoActivitySubcomponentFactory implements VonageVideoActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private VonageVideoActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VonageVideoActivityMembersInjector create(VonageVideoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VonageVideoActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class VonageVideoActivitySubcomponentImpl implements VonageVideoActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private VonageVideoActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        VonageVideoActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(VonageVideoActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
      VonageActivityBinder.attachController(arg0, applicationComponent.participantsStoreProvider.get());
    }
  }

  private static final class ChatListFragmentSubcomponentFactory implements ChatListFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ChatListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatListFragmentMembersInjector create(ChatListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChatListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ChatListFragmentSubcomponentImpl implements ChatListFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ChatListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ChatListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ChatListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class AccountPickerFragmentSubcomponentFactory implements AccountListSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private AccountPickerFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountListSubcomponent create(AccountPickerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountPickerFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class AccountPickerFragmentSubcomponentImpl implements AccountListSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private AccountPickerFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        AccountPickerFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(AccountPickerFragment arg0) {
      applicationComponent.injectBaseBottomSheetFragmentMembers(arg0);
    }
  }

  private static final class ConversationsFragmentSubcomponentFactory implements ConversationsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ConversationsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConversationsFragmentMembersInjector create(ConversationsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConversationsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ConversationsFragmentSubcomponentImpl implements ConversationsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ConversationsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ConversationsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ConversationsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class ChatRoomFragmentSubcomponentFactory implements ChatRoomFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ChatRoomFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatRoomFragmentMembersInjector create(ChatRoomFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChatRoomFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ChatRoomFragmentSubcomponentImpl implements ChatRoomFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ChatRoomFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ChatRoomFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ChatRoomFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.communicator = applicationComponent.chatRoomRelayProvider.get();
      arg0.accountCommunicator = applicationComponent.accountManagerProvider.get();
    }
  }

  private static final class MessageMenuFragmentSubcomponentFactory implements ChatRoomFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private MessageMenuFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatRoomFragmentSubcomponent create(MessageMenuFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MessageMenuFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MessageMenuFragmentSubcomponentImpl implements ChatRoomFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private MessageMenuFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MessageMenuFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MessageMenuFragment arg0) {
      applicationComponent.injectBaseBottomSheetFragmentMembers(arg0);
    }
  }

  private static final class ChannelFragmentSubcomponentFactory implements ChannelFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ChannelFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChannelFragmentMembersInjector create(ChannelFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChannelFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ChannelFragmentSubcomponentImpl implements ChannelFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ChannelFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ChannelFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ChannelFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      ChannelFragment_MembersInjector.injectChatIntents(arg0, applicationComponent.chatIntentsProvider.get());
      ChannelFragment_MembersInjector.injectPhotoPicker(arg0, applicationComponent.photoPickerProvider.get());
      ChannelFragment_MembersInjector.injectChatRoomRelay(arg0, applicationComponent.chatRoomRelayProvider.get());
      ChannelFragment_MembersInjector.injectDownloadHelper(arg0, applicationComponent.downloadHelperProvider.get());
    }
  }

  private static final class ChatDetailsFragmentSubcomponentFactory implements ChatDetailsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ChatDetailsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatDetailsFragmentMembersInjector create(ChatDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChatDetailsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ChatDetailsFragmentSubcomponentImpl implements ChatDetailsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ChatDetailsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ChatDetailsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ChatDetailsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      ChatDetailsFragmentInjector.injectPresenter(arg0, applicationComponent.chatIntentsProvider.get());
    }
  }

  private static final class GroupChatDetailsFragmentSubcomponentFactory implements GroupChatDetailsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private GroupChatDetailsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GroupChatDetailsFragmentMembersInjector create(GroupChatDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GroupChatDetailsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class GroupChatDetailsFragmentSubcomponentImpl implements GroupChatDetailsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private GroupChatDetailsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        GroupChatDetailsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(GroupChatDetailsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      GroupChatDetailsFragmentInjector.injectPresenter(arg0, applicationComponent.chatIntentsProvider.get());
    }
  }

  private static final class QuestionsFragmentSubcomponentFactory implements ChatQuestionMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private QuestionsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatQuestionMembersInjector create(QuestionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new QuestionsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class QuestionsFragmentSubcomponentImpl implements ChatQuestionMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private QuestionsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        QuestionsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(QuestionsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      QuestionFieldInjector.injectCommunicator(arg0, applicationComponent.chatRoomRelayProvider.get());
      QuestionFieldInjector.injectNavigator(arg0, applicationComponent.chatIntentsProvider.get());
    }
  }

  private static final class FormsFragmentSubcomponentFactory implements ChatFormMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private FormsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ChatFormMembersInjector create(FormsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FormsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class FormsFragmentSubcomponentImpl implements ChatFormMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private FormsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FormsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(FormsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class ChatParticipantsFragmentSubcomponentFactory implements SharedObjectMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ChatParticipantsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedObjectMembersInjector create(net.pelvevik.androidcolocator.participants2.ParticipantsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChatParticipantsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ChatParticipantsFragmentSubcomponentImpl implements SharedObjectMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ChatParticipantsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        net.pelvevik.androidcolocator.participants2.ParticipantsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(net.pelvevik.androidcolocator.participants2.ParticipantsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      CommunicatorInjector.injectCommunicator(arg0, applicationComponent.chatRoomRelayProvider.get());
    }
  }

  private static final class VideoParticipantsFragmentSubcomponentFactory implements VideoChatSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private VideoParticipantsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VideoChatSubcomponent create(VideoParticipantsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoParticipantsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class VideoParticipantsFragmentSubcomponentImpl implements VideoChatSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private VideoParticipantsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        VideoParticipantsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(VideoParticipantsFragment arg0) {
      applicationComponent.injectBaseBottomSheetFragmentMembers(arg0);
      ChatVideoBinder.bindParticipants(arg0, applicationComponent.participantsStoreProvider.get());
    }
  }

  // meetings
  private static final class MeetSubcomponentFactory implements MeetSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private MeetSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MeetSubcomponent create(MeetingActionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MeetSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MeetSubcomponentImpl implements MeetSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private MeetSubcomponentImpl(DaggerApplicationComponent applicationComponent, MeetingActionsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MeetingActionsFragment arg0) {
      injectMeetingActionsFragment(arg0);
    }

    private MeetingActionsFragment injectMeetingActionsFragment(MeetingActionsFragment instance) {
      applicationComponent.injectBaseDialogFragmentMembers(instance);
      instance.navigator = new MyVisitsNavigator();
      return instance;
    }
  }

  private static final class MeetingMembersInjectorFactory implements MeetingMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MeetingMembersInjectorFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MeetingMembersInjector create(MyMeetingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MeetingMembersInjectorImpl(applicationComponent, arg0);
    }
  }

  private static final class MeetingMembersInjectorImpl implements MeetingMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private MeetingMembersInjectorImpl(DaggerApplicationComponent applicationComponent, MyMeetingsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MyMeetingsFragment arg0) {
      injectMyMeetingsFragment(arg0);
    }

    private MyMeetingsFragment injectMyMeetingsFragment(MyMeetingsFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      MeetingBinder.setViewBinding(instance, new MyVisitsNavigator());
      return instance;
    }
  }


  // my visit
  private static final class MyVisitsActivitySubcomponentFactory implements MyVisitsActivitySubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyVisitsActivitySubcomponent create(MyVisitsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyVisitsActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MyVisitsActivitySubcomponentImpl implements MyVisitsActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MyVisitsActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MyVisitsActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
    }
  }

  private static final class MyVisitsExhibitorSubcomponentFactory implements MyVisitsExhibitorMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsExhibitorSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyVisitsExhibitorMembersInjector create(BookmarkedExhibitorsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyVisitsExhibitorSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MyVisitsExhibitorSubcomponentImpl implements MyVisitsExhibitorMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsExhibitorSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        BookmarkedExhibitorsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(BookmarkedExhibitorsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.navigator = applicationComponent.myVisitsNavigatorProvider.get();
    }
  }

  private static final class MyVisitsProductSubcomponentFactory implements MyVisitsProductMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsProductSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyVisitsProductMembersInjector create(MyProductsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyVisitsProductSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MyVisitsProductSubcomponentImpl implements MyVisitsProductMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsProductSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MyProductsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MyProductsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.navigator = applicationComponent.myVisitsNavigatorProvider.get();
    }
  }

  private static final class MyVisitsVideoSubcomponentFactory implements MyVisitsVideoMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsVideoSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyVisitsVideoMembersInjector create(MyVideosFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyVisitsVideoSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MyVisitsVideoSubcomponentImpl implements MyVisitsVideoMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsVideoSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MyVideosFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MyVideosFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      VideoCallbackBinder.bindCallback(arg0, applicationComponent.myVisitsNavigatorProvider.get());
    }
  }

  private static final class MyVisitsExportSubcomponentFactory implements MyVisitsExportMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsExportSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyVisitsExportMembersInjector create(ExportMyVisitsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyVisitsExportSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MyVisitsExportSubcomponentImpl implements MyVisitsExportMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsExportSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ExportMyVisitsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ExportMyVisitsFragment arg0) {
      applicationComponent.injectBaseDialogFragmentMembers(arg0);
      arg0.downloadManager = applicationComponent.downloadHelperProvider.get();
    }
  }

  private static final class MyVisitsScheduleSubcomponentFactory implements MyVisitsScheduleMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsScheduleSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyVisitsScheduleMembersInjector create(ScheduleFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyVisitsScheduleSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MyVisitsScheduleSubcomponentImpl implements MyVisitsScheduleMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private MyVisitsScheduleSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ScheduleFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ScheduleFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      ScheduleFragmentInjector.injectPresenter(arg0, applicationComponent.myVisitsNavigatorProvider.get());
    }
  }

  private static final class MyConnectionsFragmentSubcomponentFactory implements MyConnectionsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MyConnectionsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyConnectionsFragmentMembersInjector create(MyConnectionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyConnectionsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MyConnectionsFragmentSubcomponentImpl implements MyConnectionsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private MyConnectionsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MyConnectionsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MyConnectionsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      MyConnectionsFragmentInjector.injectNavigator(arg0, applicationComponent.myVisitsNavigatorProvider.get());
    }
  }

  private static final class MeetingSubcomponentFactory implements MeetingSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private MeetingSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MeetingSubcomponent create(MeetingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MeetingSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MeetingSubcomponentImpl implements MeetingSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private MeetingSubcomponentImpl(DaggerApplicationComponent applicationComponent, MeetingFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MeetingFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }


  // people profile
  private static final class PeopleFragmentSubcomponentFactory implements PeopleFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PeopleFragmentSubcomponent create(PeopleFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PeopleFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class PeopleFragmentSubcomponentImpl implements PeopleFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, PeopleFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(PeopleFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.setFilterCommunicator(applicationComponent.peopleFilterCommunicatorProvider.get());
    }
  }

  private static final class PeopleListFragmentSubcomponentFactory implements PeopleListItemSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PeopleListItemSubcomponent create(PeopleListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PeopleListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class PeopleListFragmentSubcomponentImpl implements PeopleListItemSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, PeopleListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(PeopleListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      PeopleListInjector.setAdapterCallback(arg0, applicationComponent.appNavigatorProvider.get());
      PeopleListInjector.setPreferences(arg0, applicationComponent.preferencesManagerProvider.get());
      PeopleListInjector.setPresenter(arg0, parentFilterCommunicator(arg0));
    }
  }


  // exhibitor details
  private static final class ExhibitorsActivitySubcomponentFactory implements ExhibitorsActivitySubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorsActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExhibitorsActivitySubcomponent create(ExhibitorsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExhibitorsActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ExhibitorsActivitySubcomponentImpl implements ExhibitorsActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent, ExhibitorsActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ExhibitorsActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
    }
  }

  private static final class ExhibitorsFragmentSubcomponentFactory implements ExhibitorsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExhibitorsFragmentMembersInjector create(ExhibitorsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExhibitorsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ExhibitorsFragmentSubcomponentImpl implements ExhibitorsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ExhibitorsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ExhibitorsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.setFilterCommunicator(applicationComponent.exhibitorsFilterCommunicatorProvider.get());
    }
  }

  private static final class ExhibitorsListFragmentSubcomponentFactory implements ExhibitorsListMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorsListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExhibitorsListMembersInjector create(ExhibitorsListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExhibitorsListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ExhibitorsListFragmentSubcomponentImpl implements ExhibitorsListMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorsListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ExhibitorsListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ExhibitorsListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      ExhibitorsListInjector.injectPresenter(arg0, parentFilterCommunicator(arg0));
    }
  }

  private static final class ExhibitorsCarouselFragmentSubcomponentFactory implements ExhibitorsCarouselFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorsCarouselFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExhibitorsCarouselFragmentMembersInjector create(ExhibitorsCarouselFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExhibitorsCarouselFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ExhibitorsCarouselFragmentSubcomponentImpl implements ExhibitorsCarouselFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorsCarouselFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ExhibitorsCarouselFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ExhibitorsCarouselFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class ExhibitorFragmentSubcomponentFactory implements ExhibitorFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExhibitorFragmentMembersInjector create(ExhibitorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExhibitorFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ExhibitorFragmentSubcomponentImpl implements ExhibitorFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ExhibitorFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ExhibitorFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      ExhibitorFragmentInjector.injectDependency(arg0, applicationComponent.appNavigatorProvider.get());
      ExhibitorFragmentInjector.injectPreferencesManager(arg0, applicationComponent.preferencesManagerProvider.get());
    }
  }

  private static final class ExhibitorProgramFragmentSubcomponentFactory implements ExhibitorProgramFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorProgramFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ExhibitorProgramFragmentMembersInjector create(ExhibitorProgramFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExhibitorProgramFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ExhibitorProgramFragmentSubcomponentImpl implements ExhibitorProgramFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ExhibitorProgramFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ExhibitorProgramFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ExhibitorProgramFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      ExhibitorProgramFragmentInjector.injectDependency(arg0, applicationComponent.appNavigatorProvider.get());
    }
  }

  private static final class LinkedExhibitorsListFragmentSubcomponentFactory implements LinkedExhibitorsListFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private LinkedExhibitorsListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LinkedExhibitorsListFragmentSubcomponent create(LinkedExhibitorsListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LinkedExhibitorsListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class LinkedExhibitorsListFragmentSubcomponentImpl implements LinkedExhibitorsListFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private LinkedExhibitorsListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, LinkedExhibitorsListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(LinkedExhibitorsListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.filterCommunicator = new FilterCommunicator();
    }
  }

  private static final class ProductCarouselActivitySubcomponentFactory implements ProductCarouselActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ProductCarouselActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductCarouselActivityMembersInjector create(ProductCarouselActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductCarouselActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProductCarouselActivitySubcomponentImpl implements ProductCarouselActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ProductCarouselActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent, ProductCarouselActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProductCarouselActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
    }
  }

  private static final class ProductsCarouselFragmentSubcomponentFactory implements ProductsCarouselFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ProductsCarouselFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductsCarouselFragmentMembersInjector create(ProductsCarouselFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductsCarouselFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProductsCarouselFragmentSubcomponentImpl implements ProductsCarouselFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ProductsCarouselFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProductsCarouselFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProductsCarouselFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class ProductFragmentSubcomponentFactory implements ProductFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ProductFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductFragmentMembersInjector create(ProductFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProductFragmentSubcomponentImpl implements ProductFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ProductFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProductFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProductFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class ProductsFragmentSubcomponentFactory implements ProductsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ProductsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductsFragmentMembersInjector create(ProductsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProductsFragmentSubcomponentImpl implements ProductsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ProductsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProductsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProductsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.setFilterCommunicator(applicationComponent.productsFilterCommunicatorProvider.get());
    }
  }

  private static final class ProductsListFragmentSubcomponentFactory implements ProductListSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ProductsListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductListSubcomponent create(ProductsListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductsListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ProductsListFragmentSubcomponentImpl implements ProductListSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ProductsListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ProductsListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ProductsListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      ProductListInjector.injectProductListPresenter(arg0, parentFilterCommunicator(arg0));
    }
  }

  private static final class RecommendationsListFragmentSubcomponentFactory implements RecommendationsListFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private RecommendationsListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RecommendationsListFragmentMembersInjector create(RecommendationsListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RecommendationsListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class RecommendationsListFragmentSubcomponentImpl implements RecommendationsListFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private RecommendationsListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, RecommendationsListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(RecommendationsListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }


  private static final class ScanActivitySubcomponentFactory implements ScanActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ScanActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScanActivityMembersInjector create(ScanActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScanActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ScanActivitySubcomponentImpl implements ScanActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ScanActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ScanActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ScanActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      ScanActivityInjector.injectContactRelay(instance, applicationComponent.contactCreatedNotifierProvider.get());
    }
  }

  private static final class ScanSwitcherFragmentSubcomponentFactory implements ScanSwitcherFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ScanSwitcherFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScanSwitcherFragmentMembersInjector create(ScanSwitcherFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScanSwitcherFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ScanSwitcherFragmentSubcomponentImpl implements ScanSwitcherFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ScanSwitcherFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ScanSwitcherFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ScanSwitcherFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      ScanSwitcherFragmentInjector.injectContactNotifier(instance, applicationComponent.contactCreatedNotifierProvider.get());
    }
  }

  private static final class QrCodeScanFragmentSubcomponentFactory implements QrCodeScanMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private QrCodeScanFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public QrCodeScanMembersInjector create(QrCodeScanFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new QrCodeScanFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class QrCodeScanFragmentSubcomponentImpl implements QrCodeScanMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private QrCodeScanFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        QrCodeScanFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(QrCodeScanFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      ScanFragmentMembersInjector.injectPreferences(instance, applicationComponent.preferencesManagerProvider.get());
      ScanFragmentMembersInjector.injectCoordinator(instance, applicationComponent.scanNavigatorProvider.get());
    }
  }

  private static final class CardScanFragmentSubcomponentFactory implements ScanCardMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private CardScanFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScanCardMembersInjector create(CardScanFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CardScanFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class CardScanFragmentSubcomponentImpl implements ScanCardMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private CardScanFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        CardScanFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(CardScanFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      instance.preferenceManager = applicationComponent.preferencesManagerProvider.get();
      instance.simpleDateFormatter = applicationComponent.dateFormatter2();
    }
  }

  private static final class ScanErrorFragmentSubcomponentFactory implements ScanErrorFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ScanErrorFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScanErrorFragmentMembersInjector create(ScanErrorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScanErrorFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ScanErrorFragmentSubcomponentImpl implements ScanErrorFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ScanErrorFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ScanErrorFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ScanErrorFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
    }
  }

  private static final class OfflineScanDialogFragmentSubcomponentFactory implements OfflineScanDialogFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private OfflineScanDialogFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OfflineScanDialogFragmentMembersInjector create(OfflineScanDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OfflineScanDialogFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class OfflineScanDialogFragmentSubcomponentImpl implements OfflineScanDialogFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private OfflineScanDialogFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        OfflineScanDialogFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(OfflineScanDialogFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
    }
  }

  private static final class OfflineScansActivitySubcomponentFactory implements OfflineScansActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private OfflineScansActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OfflineScansActivityMembersInjector create(OfflineScansActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OfflineScansActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class OfflineScansActivitySubcomponentImpl implements OfflineScansActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private OfflineScansActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        OfflineScansActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(OfflineScansActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
    }
  }

  private static final class ScansCarouselFragmentSubcomponentFactory implements ScansCarouselFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ScansCarouselFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScansCarouselFragmentMembersInjector create(ScansCarouselFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScansCarouselFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ScansCarouselFragmentSubcomponentImpl implements ScansCarouselFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ScansCarouselFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ScansCarouselFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ScansCarouselFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
    }
  }

  private static final class OfflineScanFragmentSubcomponentFactory implements OfflineScanFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private OfflineScanFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OfflineScanFragmentMembersInjector create(OfflineScanFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OfflineScanFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class OfflineScanFragmentSubcomponentImpl implements OfflineScanFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private OfflineScanFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        OfflineScanFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(OfflineScanFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      FieldInjector.injectField(instance, applicationComponent.scanNavigatorProvider.get());
    }
  }

  private static final class MessageDialogFragmentSubcomponentFactory implements MessageDialogFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MessageDialogFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MessageDialogFragmentMembersInjector create(MessageDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MessageDialogFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MessageDialogFragmentSubcomponentImpl implements MessageDialogFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private MessageDialogFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MessageDialogFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MessageDialogFragment instance) {
      applicationComponent.injectBaseDialogFragmentMembers(instance);
    }
  }

  private static final class CoLocatorExplanationDialogSubcomponentFactory implements ColocatorDialogMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private CoLocatorExplanationDialogSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ColocatorDialogMembersInjector create(CoLocatorExplanationDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new CoLocatorExplanationDialogSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class CoLocatorExplanationDialogSubcomponentImpl implements ColocatorDialogMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private CoLocatorExplanationDialogSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        CoLocatorExplanationDialog arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(CoLocatorExplanationDialog arg0) {
      arg0.viewModelFactory = applicationComponent.viewModelFactory();
    }
  }

  private static final class TextModeDialogSubcomponentFactory implements TextModeDialogMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private TextModeDialogSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TextModeDialogMembersInjector create(TextModeDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new TextModeDialogSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class TextModeDialogSubcomponentImpl implements TextModeDialogMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private TextModeDialogSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        TextModeDialog arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(TextModeDialog arg0) {
      arg0.viewModelFactory = applicationComponent.viewModelFactory();
    }
  }

  private static final class SecondStepConfigurationDialogSubcomponentFactory implements SecondStepConfigurationDialogMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SecondStepConfigurationDialogSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SecondStepConfigurationDialogMembersInjector create(SecondStepConfigurationDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new SecondStepConfigurationDialogSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SecondStepConfigurationDialogSubcomponentImpl implements SecondStepConfigurationDialogMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private SecondStepConfigurationDialogSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SecondStepConfigurationDialog arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SecondStepConfigurationDialog arg0) {
      arg0.viewModelFactory = applicationComponent.viewModelFactory();
    }
  }

  private static final class AdvertisementDialogFragmentSubcomponentFactory implements EventHomeSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private AdvertisementDialogFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventHomeSubcomponent create(AdvertisementDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AdvertisementDialogFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class AdvertisementDialogFragmentSubcomponentImpl implements EventHomeSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private AdvertisementDialogFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        AdvertisementDialogFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(AdvertisementDialogFragment arg0) {
      applicationComponent.injectBaseDialogFragmentMembers(arg0);
      arg0.dravonoAnalytics = applicationComponent.trackingEventLoggerProvider.get();
    }
  }

  // people carousel
  private static final class PeopleCarouselActivitySubcomponentFactory implements PeopleCarouselActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleCarouselActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PeopleCarouselActivityMembersInjector create(PeopleCarouselActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PeopleCarouselActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class PeopleCarouselActivitySubcomponentImpl implements PeopleCarouselActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleCarouselActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent, PeopleCarouselActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(PeopleCarouselActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
    }
  }

  private static final class PeopleCarouselFragmentSubcomponentFactory implements PeopleCarouselFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleCarouselFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PeopleCarouselFragmentSubcomponent create(PeopleCarouselFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PeopleCarouselFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class PeopleCarouselFragmentSubcomponentImpl implements PeopleCarouselFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private PeopleCarouselFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, PeopleCarouselFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(PeopleCarouselFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class UserFragmentSubcomponentFactory implements UserFragment2Subcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private UserFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserFragment2Subcomponent create(UserFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UserFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class UserFragmentSubcomponentImpl implements UserFragment2Subcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private UserFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, UserFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(UserFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.chatRepository = applicationComponent.chatRepositoryProvider.get();
    }
  }

  private static final class CommonConnectionsFragmentSubcomponentFactory implements CommonConnectionsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private CommonConnectionsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CommonConnectionsFragmentMembersInjector create(CommonConnectionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CommonConnectionsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class CommonConnectionsFragmentSubcomponentImpl implements CommonConnectionsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private CommonConnectionsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, CommonConnectionsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(CommonConnectionsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class OnlinePeopleListFragmentSubcomponentFactory implements OnlinePeopleListFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private OnlinePeopleListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OnlinePeopleListFragmentMembersInjector create(OnlinePeopleListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnlinePeopleListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class OnlinePeopleListFragmentSubcomponentImpl implements OnlinePeopleListFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private OnlinePeopleListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, OnlinePeopleListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(OnlinePeopleListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }


  // booking
  private static final class SelectSlotFragmentSubcomponentFactory implements SelectSlotFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SelectSlotFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SelectSlotFragmentMembersInjector create(SelectSlotFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectSlotFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SelectSlotFragmentSubcomponentImpl implements SelectSlotFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private SelectSlotFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, SelectSlotFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SelectSlotFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class SelectPlaceFragmentSubcomponentFactory implements SelectPlaceFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SelectPlaceFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SelectPlaceFragmentMembersInjector create(SelectPlaceFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectPlaceFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SelectPlaceFragmentSubcomponentImpl implements SelectPlaceFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private SelectPlaceFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, SelectPlaceFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SelectPlaceFragment arg0) {
      injectSelectPlaceFragment(arg0);
    }

    private SelectPlaceFragment injectSelectPlaceFragment(SelectPlaceFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      instance.dateFormatter = applicationComponent.adjustedDateFormatterProvider.get();
      return instance;
    }
  }

  private static final class BookMeetingFragmentSubcomponentFactory implements BookMeetingFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private BookMeetingFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookMeetingFragmentMembersInjector create(BookMeetingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BookMeetingFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class BookMeetingFragmentSubcomponentImpl implements BookMeetingFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private BookMeetingFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, BookMeetingFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(BookMeetingFragment arg0) {
      injectBookMeetingFragment(arg0);
    }

    private BookMeetingFragment injectBookMeetingFragment(BookMeetingFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      instance.dateFormatter = applicationComponent.adjustedDateFormatterProvider.get();
      return instance;
    }
  }

  private static final class ConnectionRequestFragmentSubcomponentFactory implements ConnectionRequestFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ConnectionRequestFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectionRequestFragmentMembersInjector create(ConnectionRequestFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConnectionRequestFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ConnectionRequestFragmentSubcomponentImpl implements ConnectionRequestFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ConnectionRequestFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, ConnectionRequestFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ConnectionRequestFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  // card scan
  private static final class CropCardFragmentSubcomponentFactory implements CropCardFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private CropCardFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CropCardFragmentMembersInjector create(CropCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CropCardFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class CropCardFragmentSubcomponentImpl implements CropCardFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private CropCardFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        CropCardFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(CropCardFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
    }
  }

  private static final class OcrFragmentSubcomponentFactory implements OcrFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private OcrFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OcrFragmentMembersInjector create(OCRFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OcrFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class OcrFragmentSubcomponentImpl implements OcrFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private OcrFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        OCRFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(OCRFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      instance.navigator = applicationComponent.scanNavigatorProvider.get();
      instance.communicator = applicationComponent.contactCreatedNotifierProvider.get();
    }
  }

  // contacts
  private static final class ContactsFragmentSubcomponentFactory implements ContactsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ContactsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ContactsFragmentMembersInjector create(ContactsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContactsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ContactsFragmentSubcomponentImpl implements ContactsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ContactsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ContactsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ContactsFragment arg0) {
      injectContactsFragment(arg0);
    }

    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      ContactsFragmentInjector.injectSortModeStore(instance, applicationComponent.contactsSortModeStoreProvider.get());
      ContactsFragmentInjector.injectRouter(instance, applicationComponent.downloadHelperProvider.get());
      return instance;
    }
  }

  private static final class TagContactsFragmentSubcomponentFactory implements TagContactsFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private TagContactsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TagContactsFragmentSubcomponent create(TagContactsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TagContactsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class TagContactsFragmentSubcomponentImpl implements TagContactsFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private TagContactsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        TagContactsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(TagContactsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class OfflineScanListFragmentSubcomponentFactory implements OfflineScanListFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private OfflineScanListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OfflineScanListFragmentMembersInjector create(OfflineScanListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OfflineScanListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class OfflineScanListFragmentSubcomponentImpl implements OfflineScanListFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private OfflineScanListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        OfflineScanListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(OfflineScanListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class CreateContactFragmentInjectorFactory implements AndroidInjector.Factory<CreateContactFragment> {
    private final DaggerApplicationComponent applicationComponent;

    private CreateContactFragmentInjectorFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AndroidInjector<CreateContactFragment> create(CreateContactFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> applicationComponent.injectBaseFragmentMembers(instance);
    }
  }

  // event page 2
  private static final class EventFragmentSubcomponentFactory implements EventFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private EventFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventFragmentSubcomponent create(EventFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EventFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class EventFragmentSubcomponentImpl implements EventFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private EventFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        EventFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(EventFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.maskedPersonCommunicator = applicationComponent.maskedPersonStoreProvider.get();
      arg0.coLocatorManager = applicationComponent.coLocatorInitializerProvider.get();
    }
  }

  private static final class NotificationsFragmentSubcomponentFactory implements NotificationsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private NotificationsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NotificationsFragmentMembersInjector create(NotificationsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class NotificationsFragmentSubcomponentImpl implements NotificationsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private NotificationsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        NotificationsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(NotificationsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class ConnectionRequestsFragmentSubcomponentFactory implements ConnectionRequestsFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private ConnectionRequestsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectionRequestsFragmentSubcomponent create(ConnectionRequestsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConnectionRequestsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ConnectionRequestsFragmentSubcomponentImpl implements ConnectionRequestsFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ConnectionRequestsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ConnectionRequestsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ConnectionRequestsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class MeetingRequestsFragmentSubcomponentFactory implements MeetingRequestsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MeetingRequestsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MeetingRequestsFragmentMembersInjector create(MeetingRequestsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MeetingRequestsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MeetingRequestsFragmentSubcomponentImpl implements MeetingRequestsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private MeetingRequestsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MeetingRequestsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MeetingRequestsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class MeFragmentSubcomponentFactory implements MeFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private MeFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MeFragmentSubcomponent create(MeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MeFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MeFragmentSubcomponentImpl implements MeFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private MeFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MeFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MeFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.preferencesManager = applicationComponent.preferencesManagerProvider.get();
      arg0.config = applicationComponent.environmentConfig();
      arg0.maskedPersonCommunicator = applicationComponent.maskedPersonStoreProvider.get();
    }
  }


  // tabs
  private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SettingsFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingsFragmentMembersInjector create(SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private SettingsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent, SettingsFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SettingsFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
      arg0.preferencesManager = applicationComponent.preferencesManagerProvider.get();
    }
  }

  private static final class LanguageFragmentSubcomponentFactory implements LanguageFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private LanguageFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LanguageFragmentSubcomponent create(LanguageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // LanguageFragment has no members of its own: the injector sets BaseFragment's.
      return applicationComponent::injectBaseFragmentMembers;
    }
  }

  // UI base (dialogs)
  private static final class AnimatedDialogFragmentSubcomponentFactory implements AnimatedDialogFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private AnimatedDialogFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnimatedDialogFragmentMembersInjector create(AnimatedDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AnimatedDialogFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class AnimatedDialogFragmentSubcomponentImpl implements AnimatedDialogFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private AnimatedDialogFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        AnimatedDialogFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(AnimatedDialogFragment arg0) {
      applicationComponent.injectBaseDialogFragmentMembers(arg0);
      DialogSetters.setCallback(arg0, applicationComponent.preferencesManagerProvider.get().getAppConfig());
      DialogSetters.setHelper(arg0, applicationComponent.appNavigatorProvider.get());
    }
  }


  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApplicationComponent applicationComponent;

    private final int id;

    SwitchingProvider(DaggerApplicationComponent applicationComponent, int id) {
      this.applicationComponent = applicationComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      DaggerApplicationComponent c = applicationComponent;
      switch (id) {
        case 0: // GenericEditActivitySubcomponent.Builder
        return (T) new GenericEditActivitySubcomponentFactory(c);

        case 1: // WebViewActivityMembersInjector.Factory
        return (T) new WebViewActivitySubcomponentFactory(c);

        case 2: // BaseListFragmentSubcomponent.Builder
        return (T) new BaseListFragmentSubcomponentFactory(c);

        case 5: // WebSubcomponent.Builder
        return (T) new WebViewFragmentSubcomponentFactory(c);

        case 6: // FilterMembersInjector.Factory
        return (T) new FilterFragmentSubcomponentFactory(c);

        case 7: // CoreMembersInjector.Factory
        return (T) new PopupFragmentSubcomponentFactory(c);

        case 8: // FragmentMembersInjector.Factory
        return (T) new ImageCarouselDialogFragmentSubcomponentFactory(c);

        case 9: // BottomSheetMenuFragmentMembersInjector.Factory
        return (T) new BottomSheetMenuFragmentSubcomponentFactory(c);

        case 10: // ImageDialogFragmentSubcomponent.Factory
        return (T) new ImageDialogFragmentSubcomponentFactory(c);

        case 11: // SortTypeFragmentSubcomponent.Factory
        return (T) new SortTypeFragmentSubcomponentFactory(c);

        case 100: // com.google.gson.Gson of NetworkModule, for the REST api only
        return (T) GsonFactory.provideGson(c.networkModule);

        case 101: // SchedulerProvider
        return (T) RxSchedulersProvider.provideSchedulers(c.rxSchedulers);

        case 102: // SessionManager
        return (T) SessionManagerFactory.newInstance(c.context(), c.gson());

        case 103: // PreferencesManager
        return (T) PreferencesManagerFactory.provideInstance(c.context(), c.gson());

        case 104: // SimpleStorage
        return (T) SimpleStorageFactory.provideInstance(c.context(), c.gson());

        case 105: // RealmConfiguration
        return (T) RealmFactory.provideRealm(c.databaseModule);

        case 106: // NonPurgeableDatabase
        return (T) NonPurgeableDatabaseFactory.provideNonPurgeableDatabase(c.databaseModule, c.context());

        case 107: // AppDatabase
        return (T) AppDatabaseFactory.provideAppDatabase(c.databaseModule, c.context());

        case 108: // DateProvider
        return (T) new DateProvider();

        case 109: // LocalDataSource
        return (T) LocalDataSourceFactory.newInstance(c.provideRealmProvider.get(), c.dateProviderProvider.get(), c.provideNonPurgeableDatabaseProvider.get(), c.provideAppDatabaseProvider.get(), c.provideSchedulersProvider.get());

        case 110: // okhttp3.Interceptor, the network logger
        return (T) OkHttpClientFactory.provideClient(c.appModule, c.environmentConfig());

        case 111: // UnauthorizedErrorInterceptor
        return (T) ErrorInterceptorFactory.newInstance(c.gson());

        case 112: // JwtValidator
        return (T) JwtValidatorProvider.createValidator();

        case 113: // AuthInterceptor
        return (T) AuthInterceptorFactory.newInstance(c.sessionManagerProvider.get(), c.environmentConfig(), DoubleCheck.lazy(c.coreApiClientProvider), c.jwtValidatorProvider.get());

        case 114: // HttpClientProvider
        return (T) HttpClientProviderFactory.newInstance(c.context(), c.provideClientProvider.get(), c.unauthorizedErrorInterceptorProvider.get(), c.authInterceptorProvider.get());

        case 115: // okhttp3.OkHttpClient
        return (T) net.pelvevik.androidcolocator.worker.ServiceFactory.provideService(c.appModule, c.httpClientProvider.get());

        case 116: // CoreApiClient
        return (T) ActivityFactory.newInstance(c.context(), c.provideServiceProvider.get(), c.environmentConfig(), c.sessionManagerProvider.get(), c.dateProviderProvider.get());

        case 117: // FirebaseMessaging
        return (T) FirebaseMessagingProvider.provideFirebaseMessaging(c.firebaseModule);

        case 118: // EventTracker
        return (T) TrackingModuleFactory.provideTracking(c.trackingModule, c.context(), c.provideServiceProvider.get(), c.provideSchedulersProvider.get(), c.environmentConfig());

        case 119: // TrackingEventLogger
        return (T) TrackingEventLoggerFactory.newInstance(c.provideTrackingProvider.get(), c.gson());

        case 120: // AuthRestApi
        return (T) AuthRestApiFactory.provideAuthRestApi(c.networkModule, c.provideServiceProvider.get(), c.provideGsonProvider.get());

        case 121: // EventCache
        return (T) EventCacheFactory.provideInstance(c.localDataSourceProvider.get(), c.provideSchedulersProvider.get());

        case 122: // TwitterRepository
        return (T) PreferencesBoundProvider.newInstance(c.provideClientProvider.get(), c.preferencesManagerProvider.get(), c.provideSchedulersProvider.get());

        case 123: // AccessRepository
        return (T) MessagingServiceFactory.provideInstance(c.context(), c.provideFirebaseMessagingProvider.get(), c.coreApiClientProvider.get(), c.trackingEventLoggerProvider.get(), c.preferencesManagerProvider.get(), c.simpleStorageProvider.get(), c.sessionManagerProvider.get(), c.localDataSourceProvider.get(), c.eventRepositoryProvider.get(), c.provideAuthRestApiProvider.get());

        case 124: // ChatRepository
        return (T) ScanSessionFactory.provideInstance(c.accessRepositoryProvider.get(), c.chatApiProvider.get(), c.coreApiClientProvider.get(), c.multipartUploaderProvider.get(), c.contentResolverHelper(), c.provideSchedulersProvider.get(), c.coreApiClientProvider);

        case 125: // EventRepository
        return (T) EventRepositoryFactory.provideInstance(c.preferencesManagerProvider.get(), c.simpleStorageProvider.get(), c.coreApiClientProvider.get(), c.localDataSourceProvider.get(), c.eventCacheProvider.get(), c.provideSchedulersProvider.get(), c.accessRepositoryProvider, c.chatRepositoryProvider, c.twitterRepositoryProvider.get());

        case 126: // ChatApi
        return (T) ServiceFactory.newInstance(c.provideServiceProvider.get(), c.accessRepositoryProvider.get(), c.environmentConfig());

        case 127: // MultipartUploader
        return (T) MultipartUploaderFactory.newInstance(c.environmentConfig(), c.gson(), c.provideClientProvider.get());

        case 128: // ScanRepository
        return (T) ScanRepositoryFactory.provideInstance(c.localDataSourceProvider.get(), c.preferencesManagerProvider.get(), c.context());

        case 129: // ContactRepository
        return (T) ScanProcessorFactory.provideInstance(c.localDataSourceProvider.get(), c.sessionManagerProvider.get(), c.preferencesManagerProvider.get(), c.coreApiClientProvider.get(), c.eventRepositoryProvider.get(), c.dateProviderProvider.get(), c.scanRepositoryProvider.get(), c.multipartUploaderProvider.get(), c.provideSchedulersProvider.get());

        case 130: // NotificationRepository
        return (T) DataSourceFactory.provideInstance(c.coreApiClientProvider.get(), c.localDataSourceProvider.get(), c.provideSchedulersProvider.get());

        case 131: // AppConfigRepository
        return (T) AppConfigRepositoryFactory.provideInstance(c.preferencesManagerProvider.get(), c.coreApiClientProvider.get(), c.provideSchedulersProvider.get());

        case 132: // AppStateManager
        return (T) ContextProviderFactory.newInstance(c.context());

        case 133: // DateAdjuster
        return (T) DateAdjusterFactory.newInstance(c.eventCacheProvider.get(), c.preferencesManagerProvider.get(), DoubleCheck.lazy(c.eventRepositoryProvider));

        case 134: // AdjustedDateFormatter
        return (T) AdjustedDateFormatterFactory.newInstance(c.dateFormatter2(), c.dateAdjusterProvider.get());

        case 135: // OnlineStatusManager
        return (T) new OnlineStatusManager(c.appStateManagerProvider.get(), c.coreApiClientProvider.get(), c.provideSchedulersProvider.get());

        case 136: // TempFileManager
        return (T) new TempFileManager(c.context(), new TempFileFactory(), c.dateProviderProvider.get());

        case 137: // TmpFileUriGenerator
        return (T) new TmpFileUriGenerator(new FileProviderUriGenerator(c.environmentConfig()), c.tempFileManagerProvider.get());

        case 138: // FirebaseAnalytics
        return (T) Preconditions.checkNotNullFromProvides(c.firebaseModule.provideFirebaseAnalytics(c.context()));

        case 139: // AppColoringManager
        return (T) new AppColoringManager(c.context(), c.appConfigRepositoryProvider.get());

        case 200: // ContactInfoWorker.Factory
        return (T) ContactInfoWorkerFactory.newInstance(c.contactRepositoryProvider, c.provideSchedulersProvider.get());

        case 201: // ScanWorker.Factory
        return (T) ScanWorkerFactory.newInstance(c.contactRepositoryProvider, c.provideSchedulersProvider.get());

        case 300: // FilterViewModel
        return (T) FilterViewModel_Factory.newInstance(c.appColoringManagerProvider.get());

        case 301: // DefaultViewModel
        return (T) DefaultViewModelProvider.create();

        case 12: // FirebaseServiceMembersInjector.Factory
        return (T) new FirebaseServiceSubcomponentFactory(c);

        case 140: // VideoCallNotifier, one for the app
        return (T) VideoCallNotifierFactory.newInstance(c.chatRepositoryProvider.get(), c.appStateManagerProvider.get(), c.provideSchedulersProvider.get());

        case 141: // NotificationPresenter, shared by DravonoApp and FirebaseService
        return (T) NotificationFactory.newInstance(c.context(), c.appStateManagerProvider.get(), c.notificationRepositoryProvider.get(), c.videoCallNotifierProvider.get(), c.provideSchedulersProvider.get());

        // shell
        case 40: // SplashActivitySubcomponent.Factory
        return (T) new SplashActivitySubcomponentFactory(c);

        case 41: // MainActivitySubcomponent.Factory
        return (T) new MainActivitySubcomponentFactory(c);

        case 42: // WelcomeActivityMembersInjector.Factory
        return (T) new WelcomeActivitySubcomponentFactory(c);

        case 43: // WelcomeSubcomponent.Builder
        return (T) new LottiePageFragmentSubcomponentFactory(c);

        case 44: // LoginWebViewActivitySubcomponent.Builder
        return (T) new LoginWebViewActivitySubcomponentFactory(c);

        case 45: // SignUpActivityMembersInjector.Factory
        return (T) new SignUpActivitySubcomponentFactory(c);

        case 46: // SessionExpiredActivityMembersInjector.Factory
        return (T) new SessionExpiredActivitySubcomponentFactory(c);

        case 160: // AppNavigator, the IntentFactory and LoginIntentFactory of every screen
        return (T) new AppNavigator(c.environmentConfig());

        case 161: // DataPreloader
        return (T) new DataPreloader(c.accessRepositoryProvider.get(), c.appConfigRepositoryProvider.get(), c.provideSchedulersProvider.get());

        case 162: // MaskedPersonStore
        return (T) MaskedPersonStoreFactory.createStore();

        case 340: // MainViewModel
        return (T) new MainViewModel(c.coreApiClientProvider.get(), c.chatApiProvider.get(), c.accessRepositoryProvider.get(), c.appConfigRepositoryProvider.get());

        case 341: // WelcomeViewModel
        return (T) new WelcomeViewModel(c.accessRepositoryProvider.get());

        case 342: // LoginPresenter, the LoginWebViewActivity's view model
        return (T) LoginPresenterFactory.newInstance(c.accessRepositoryProvider.get());

        // UI base (N/grid)
        case 3: // AudioRoundtableFragmentSubcomponent.Builder
        return (T) new AudioRoundtableFragmentSubcomponentFactory(c);

        case 4: // ParticipantsFragmentSubcomponent.Builder
        return (T) new ParticipantsFragmentSubcomponentFactory(c);

        // people
        case 620: // EditProfileActivitySubcomponent.Builder
        return (T) new EditProfileActivitySubcomponentFactory(c);

        case 621: // EditBioFragmentSubcomponent.Builder
        return (T) new EditBioFragmentSubcomponentFactory(c);

        case 622: // EditContactFragmentSubcomponent.Builder
        return (T) new EditContactFragmentSubcomponentFactory(c);

        case 623: // EditCustomFieldsFragmentSubcomponent.Builder
        return (T) new EditCustomFieldsFragmentSubcomponentFactory(c);

        case 624: // EditGeneralInfoFragmentSubcomponent.Builder
        return (T) new EditGeneralInfoFragmentSubcomponentFactory(c);

        case 625: // SocialMediaEditFragmentSubcomponent.Builder
        return (T) new SocialMediaEditFragmentSubcomponentFactory(c);

        case 626: // EditCompanyFragmentSubcomponent.Builder
        return (T) new EditCompanyFragmentSubcomponentFactory(c);

        case 627: // PersonMaskFragmentMembersInjector.Factory
        return (T) new PersonMaskFragmentSubcomponentFactory(c);

        case 628: // SearchCriteriaFragmentMembersInjector.Factory
        return (T) new SearchCriteriaFragmentSubcomponentFactory(c);

        case 629: // PeopleHelpFragmentSubcomponent.Builder
        return (T) new PeopleHelpFragmentSubcomponentFactory(c);

        case 630: // PeopleListActivitySubcomponent.Builder
        return (T) new PeopleListActivitySubcomponentFactory(c);

        case 640: // ProfileCommunicator, one for the app
        return (T) new ProfileCommunicator();

        case 650: // EditProfilePresenter
        return (T) new EditProfilePresenter(c.contactRepositoryProvider.get());

        case 651: // CompanyEditPresenter
        return (T) new CompanyEditPresenter(c.contactRepositoryProvider.get());

        case 652: // JoinCompanyViewModel
        return (T) new JoinCompanyViewModel(c.contactRepositoryProvider.get());

        case 653: // PersonMaskPresenter
        return (T) new PersonMaskPresenter(c.appStateManagerProvider.get());

        case 654: // SearchCriteriaViewModel
        return (T) new SearchCriteriaViewModel(c.contactRepositoryProvider.get());

        case 655: // ConnectionRequestViewModel
        return (T) new ConnectionRequestViewModel(c.contactRepositoryProvider.get());

        case 656: // CommonConnectionsViewModel
        return (T) new CommonConnectionsViewModel(c.contactRepositoryProvider.get());

        case 657: // OnlinePeopleListViewModel
        return (T) new OnlinePeopleListViewModel();

        case 658: // PeopleListFilter
        return (T) new PeopleListFilter(c.context(), c.trackingEventLoggerProvider.get(), new PeopleListMapper(c.context()), c.contactRepositoryProvider.get());

        case 659: // LanguageViewModel
        return (T) new LanguageViewModel(c.contactRepositoryProvider.get(), c.scanRepositoryProvider.get(), c.context());

        case 660: // SettingsViewModel
        return (T) new SettingsViewModel(c.appStateManagerProvider.get(), c.contactRepositoryProvider.get(), c.accessRepositoryProvider.get(), c.appConfigRepositoryProvider.get());

        // scan
        case 80: // SortModeFragmentMembersInjector.Factory
        return (T) new SortModeFragmentSubcomponentFactory(c);

        case 81: // PellatroActivitySubcomponent.Builder
        return (T) new PellatroActivitySubcomponentFactory(c);

        case 82: // SwapcodeFragmentSubcomponent.Builder
        return (T) new SwapcodeFragmentSubcomponentFactory(c);

        case 180: // ContactsSortModeStore, one for the app
        return (T) ContactsSortModeStoreFactory.newInstance(c.preferencesManagerProvider.get());

        case 380: // ContactsViewModel
        return (T) ContactsPresenterFactory.newInstance(c.preferencesManagerProvider.get(), c.contactRepositoryProvider.get(), c.scanRepositoryProvider.get(), c.localDataSourceProvider.get());

        case 381: // TagContactsPresenter
        return (T) TagContactsPresenterFactory.newInstance(c.contactRepositoryProvider.get());

        case 382: // QrCodeScanPresenter
        return (T) QrCodeScanPresenterFactory.newInstance(c.context(), c.contactRepositoryProvider.get(), c.appStateManagerProvider.get());

        case 383: // OfflineScanViewModel
        return (T) OfflineScanViewModelFactory.newInstance(c.scanRepositoryProvider.get());

        case 384: // ScanListPresenter
        return (T) ScanListPresenterFactory.newInstance(c.context(), c.scanRepositoryProvider.get(), c.contactRepositoryProvider.get());

        case 385: // PellatroViewModel
        return (T) PellatroFactory.providePellatro(new net.pelvevik.androidcolocator.auth.PellatroRepository());

        case 386: // OfflineScanDialogViewModel; its ScanWorker request goes to the app's WorkManager
        return (T) new OfflineScanDialogViewModel(c.context(), c.scanRepositoryProvider.get(), new WorkManagerModule().provideWorkManager(c.context()));

        case 387: // ContactScanViewModel (OCRViewModel)
        return (T) new ContactScanViewModel(c.contactRepositoryProvider.get());

        case 388: // CreateContactViewModel
        return (T) new CreateContactViewModel(c.contactRepositoryProvider.get());

        case 389: // SwapcodeViewModel
        return (T) new SwapcodeViewModel(c.accessRepositoryProvider.get());

        // events
        case 90: // GeneralFragmentMembersInjector.Factory
        return (T) new GeneralFragmentSubcomponentFactory(c);

        case 91: // EventListFragmentMembersInjector.Factory
        return (T) new EventListFragmentSubcomponentFactory(c);

        case 92: // JoinEventFragmentMembersInjector.Factory
        return (T) new JoinEventFragmentSubcomponentFactory(c);

        case 93: // BadgeMembersInjector.Factory
        return (T) new BadgeDialogFragmentSubcomponentFactory(c);

        case 94: // NotificationActivityMembersInjector.Factory (RateSessionDialogFragment)
        return (T) new RateSessionDialogFragmentSubcomponentFactory(c);

        case 190: // EventSectionsMapper
        return (T) EventSectionsMapperFactory.newInstance(c.preferencesManagerProvider.get(), c.appColoringManagerProvider.get());

        case 191: // ActivityNotificationMapper
        return (T) ItemPresenterFactory.newInstance(c.eventCacheProvider.get());

        case 192: // EventsCommunicator, shared by the Home tab's screens
        return (T) new EventsCommunicator();

        case 400: // EventsOverviewPresenter
        return (T) EventsOverviewPresenterFactory.newInstance(c.context(), c.environmentConfig(), c.dateProviderProvider.get());

        case 401: // EventListViewModel
        return (T) EventListViewModelFactory.newInstance(c.adjustedDateFormatterProvider.get(), c.dateProviderProvider.get());

        case 402: // EventViewModel
        return (T) EventInteractorFactory.newInstance(c.context(), c.trackingEventLoggerProvider.get(), c.eventSectionsMapperProvider.get());

        case 403: // JoinViewModel
        return (T) new JoinViewModel(c.context(), c.contactRepositoryProvider.get(), c.accessRepositoryProvider.get());

        case 404: // BadgePresenter
        return (T) BadgePresenterFactory.newInstance(c.accessRepositoryProvider.get());

        case 405: // NotificationListPresenter
        return (T) NotificationsPresenterFactory.newInstance(c.context().getResources(), c.eventCacheProvider.get(), c.notificationRepositoryProvider.get(), c.activityNotificationMapperProvider.get());


        case 407: // MeetingRequestsViewModel
        return (T) new MeetingRequestsViewModel(c.notificationRepositoryProvider.get(), c.appStateManagerProvider.get());

        // exhibitors
        case 20: // ProductsActivityMembersInjector.Factory
        return (T) new ProductsActivitySubcomponentFactory(c);

        case 21: // ExhibitorMembersFragmentMembersInjector.Factory
        return (T) new ExhibitorMembersFragmentSubcomponentFactory(c);

        case 22: // ExhibitorProductsFragmentMembersInjector.Factory
        return (T) new ExhibitorProductsFragmentSubcomponentFactory(c);

        case 150: // ToggleBookmarkExhibitorUseCase (exhibitor bookmarks)
        return (T) ToggleBookmarkExhibitorUseCase_Factory.newInstance(c.appStateManagerProvider.get(), c.sessionManagerProvider.get(), c.eventRepositoryProvider.get());

        case 151: // ToggleBookmarkUseCase (product bookmarks)
        return (T) ToggleBookmarkUseCase_Factory.newInstance(c.appStateManagerProvider.get(), c.sessionManagerProvider.get(), c.eventRepositoryProvider.get());

        case 410: // ExhibitorListPresenter
        return (T) ExhibitorsListViewModelFactory.newInstance(c.context(), c.trackingEventLoggerProvider.get(), c.toggleBookmarkExhibitorUseCaseProvider.get());

        case 411: // LinkedExhibitorsListViewModel
        return (T) new LinkedExhibitorsListViewModel(c.context(), c.toggleBookmarkExhibitorUseCaseProvider.get());

        case 412: // ExhibitorMembersList
        return (T) ExhibitorMembersListFactory.provide();

        case 413: // ExhibitorProductsViewModel
        return (T) ExhibitorProductsFactory_Factory.newInstance(c.context().getResources(), c.toggleBookmarkUseCaseProvider.get());

        case 414: // ExhibitorProgramViewModel
        return (T) ExhibitorProgramViewModel_Factory.newInstance(c.context(), BookmarkProgramUseCaseFactory.newInstance(c.appStateManagerProvider.get(), c.sessionManagerProvider.get(), c.eventRepositoryProvider.get()));

        case 415: // ProductListViewModel
        return (T) ProductsPresenterFactory.newInstance(c.context().getResources(), c.appColoringManagerProvider.get(), c.toggleBookmarkUseCaseProvider.get(), c.trackingEventLoggerProvider.get());

        case 416: // RecommendationsListViewModel
        return (T) RecommendationsListViewModel_Factory.newInstance(c.toggleBookmarkUseCaseProvider.get());

        case 417: // ProductDetailPresenter
        return (T) ProductViewModelFactory.newInstance(ProductContentMapperFactory.newInstance(c.context(), c.dateFormatter2()), c.appStateManagerProvider.get(), c.preferencesManagerProvider.get(), c.trackingEventLoggerProvider.get(), c.toggleBookmarkExhibitorUseCaseProvider.get(), c.toggleBookmarkUseCaseProvider.get());

        // program
        case 520: // ProgramListActivityMembersInjector.Factory
        return (T) new ProgramListActivitySubcomponentFactory(c);

        case 521: // ProgramFilterFragmentSubcomponent.Builder
        return (T) new ProgramFilterFragmentSubcomponentFactory(c);

        case 522: // ProgramListFragmentSubcomponent.Builder
        return (T) new ProgramListFragmentSubcomponentFactory(c);

        case 523: // ProgramCarouselActivityMembersInjector.Factory
        return (T) new ProgramCarouselActivitySubcomponentFactory(c);

        case 524: // ProgramCarouselFragmentSubcomponent.Builder
        return (T) new ProgramCarouselFragmentSubcomponentFactory(c);

        case 525: // SessionDetailsSubcomponent.Builder
        return (T) new ProgramDetailsFragmentSubcomponentFactory(c);

        case 526: // LiveDiscussionFragmentSubcomponent.Builder
        return (T) new LiveDiscussionFragmentSubcomponentFactory(c);

        case 527: // ProgramLinkedExhibitorsFragmentSubcomponent.Builder
        return (T) new ProgramLinkedExhibitorsFragmentSubcomponentFactory(c);

        case 528: // ProgramSpeakersFragmentSubcomponent.Builder
        return (T) new ProgramSpeakersFragmentSubcomponentFactory(c);

        case 529: // ProgramAttendeesFragmentSubcomponent.Builder
        return (T) new ProgramAttendeesFragmentSubcomponentFactory(c);

        case 530: // LinkedProgramListFragmentSubcomponent.Builder
        return (T) new LinkedProgramListFragmentSubcomponentFactory(c);

        case 531: // ProgramPlaylistFragmentSubcomponent.Builder
        return (T) new ProgramPlaylistFragmentSubcomponentFactory(c);

        case 532: // SessionRateFragmentMembersInjector.Factory
        return (T) new SessionRateFragmentSubcomponentFactory(c);

        case 540: // VideoRelays, one for the app
        return (T) VideoRelaysProvider.createVideoRelays();

        case 541: // FilterCommunicator of the program list and its filter sheet
        return (T) new FilterCommunicator();

        case 542: // FilterToggleState of the program list and its filter sheet
        return (T) FilterToggleStateFactory.newInstance();

        case 550: // SessionDetailsPresenter
        return (T) SessionDetailsPresenter_Factory.newInstance(c.contactRepositoryProvider.get(), c.toggleBookmarkExhibitorUseCase(), c.bookmarkProgramUseCase(), c.appStateManagerProvider.get(), c.preferencesManagerProvider.get(), c.programInfoMapper(), c.trackingEventLoggerProvider.get(), c.dateProviderProvider.get());

        case 551: // ProgramListViewModel
        return (T) ProgramListViewModelFactory.newInstance(c.trackingEventLoggerProvider.get());

        case 552: // SessionListViewModel
        return (T) ProgramFilterAdapterFactory.newInstance(c.context(), c.bookmarkProgramUseCase(), c.dateProviderProvider.get(), c.adjustedDateFormatterProvider.get());

        case 553: // PlaylistViewModel
        return (T) new PlaylistViewModel(c.dateProviderProvider.get(), c.bookmarkProgramUseCase());

        case 554: // SessionRateViewModel
        return (T) new SessionRateViewModel();

        case 555: // LinkedProgramListViewModel
        return (T) new LinkedProgramListViewModel(c.context(), c.bookmarkProgramUseCase());

        case 556: // ProgramLinkedExhibitorsViewModel
        return (T) ProgramLinkedExhibitorsViewModelFactory.newInstance(c.toggleBookmarkExhibitorUseCase());

        case 557: // SpeakerListViewModel
        return (T) new SpeakerListViewModel(c.context());

        case 558: // ProgramAttendeesViewModel
        return (T) new ProgramAttendeesViewModel();

        // chat
        case 60: // ChatRoomActivitySubcomponent.Builder
        return (T) new ChatRoomActivitySubcomponentFactory(c);

        case 61: // ConversationsActivitySubcomponent.Builder
        return (T) new ConversationsActivitySubcomponentFactory(c);

        case 62: // VideoCallRoomActivityMembersInjector.Factory
        return (T) new VideoCallRoomActivitySubcomponentFactory(c);

        case 63: // VonageVideoActivityMembersInjector.Factory
        return (T) new VonageVideoActivitySubcomponentFactory(c);

        case 64: // ChatListFragmentMembersInjector.Factory
        return (T) new ChatListFragmentSubcomponentFactory(c);

        case 65: // AccountListSubcomponent.Builder
        return (T) new AccountPickerFragmentSubcomponentFactory(c);

        case 66: // ConversationsFragmentMembersInjector.Factory
        return (T) new ConversationsFragmentSubcomponentFactory(c);

        case 67: // ChatRoomFragmentMembersInjector.Factory
        return (T) new ChatRoomFragmentSubcomponentFactory(c);

        case 68: // ChatRoomFragmentSubcomponent.Builder (MessageMenuFragment)
        return (T) new MessageMenuFragmentSubcomponentFactory(c);

        case 69: // ChannelFragmentMembersInjector.Factory
        return (T) new ChannelFragmentSubcomponentFactory(c);

        case 70: // ChatDetailsFragmentMembersInjector.Factory
        return (T) new ChatDetailsFragmentSubcomponentFactory(c);

        case 71: // GroupChatDetailsFragmentMembersInjector.Factory
        return (T) new GroupChatDetailsFragmentSubcomponentFactory(c);

        case 72: // ChatQuestionMembersInjector.Factory
        return (T) new QuestionsFragmentSubcomponentFactory(c);

        case 73: // ChatFormMembersInjector.Factory
        return (T) new FormsFragmentSubcomponentFactory(c);

        case 74: // SharedObjectMembersInjector.Factory (participants2.ParticipantsFragment)
        return (T) new ChatParticipantsFragmentSubcomponentFactory(c);

        case 75: // VideoChatSubcomponent.Builder
        return (T) new VideoParticipantsFragmentSubcomponentFactory(c);

        case 170: // AccountManager, the acting chat account, one for the app
        return (T) AccountManagerFactory.newInstance(c.accessRepositoryProvider.get(), c.chatRepositoryProvider.get());

        case 171: // ChatRoomRelay, the open room shared by the chat room's pages
        return (T) new ChatRoomRelay();

        case 172: // ParticipantsStore, shared by VonageVideoActivity and VideoParticipantsFragment
        return (T) ParticipantsStoreProvider.createStore();

        case 173: // ChatIntents
        return (T) new ChatIntentFactory();

        case 174: // ChatMapper
        return (T) ChatMapperFactory.newInstance(c.accountManagerProvider.get(), c.dateProviderProvider.get(), c.messageFactory());

        case 175: // VoteUseCase
        return (T) VoteUseCaseFactory.newInstance(c.chatRepositoryProvider.get(), c.appStateManagerProvider.get(), c.chatMapperProvider.get());

        case 176: // ChatRoomViewModel
        return (T) ChatViewModelFactory.newInstance(c.chatMapperProvider.get(), c.appStateManagerProvider.get(), c.chatRepositoryProvider.get(), c.voteUseCaseProvider.get(), c.accountManagerProvider.get());

        case 177: // PhotoPicker
        return (T) new PhotoPicker(c.context(), new FileProviderUriGenerator(c.environmentConfig()), c.appColoringManagerProvider.get(), c.tempFileManagerProvider.get());

        case 178: // DownloadHelper
        return (T) new DownloadHelper((DownloadManager) c.context().getSystemService(Context.DOWNLOAD_SERVICE));

        case 360: // ChatListViewModel
        return (T) new ChatListViewModel(c.resources(), c.chatRepositoryProvider.get(), c.accountManagerProvider.get(), c.chatMapperProvider.get());

        case 361: // ConversationsViewModel
        return (T) new ConversationsViewModel(c.chatRepositoryProvider.get());

        case 362: // ChannelPresenter
        return (T) ChannelPresenter_Factory.newInstance(c.context(), c.dateProviderProvider.get(), c.dateFormatter2(), c.chatRoomViewModelProvider.get(), c.chatMapperProvider.get(), c.chatRepositoryProvider.get(), c.appStateManagerProvider.get(), c.contentResolverHelper(), MessagePositionCalculatorFactory.newInstance(ChatMessageResolverFactory.provide()));

        case 363: // ChatGroupDetailsViewModel (the JOBS' GroupChatDetailsViewModel)
        return (T) GroupChatDetailsPresenterFactory.newInstance(c.chatRepositoryProvider.get(), c.accountManagerProvider.get());

        case 364: // ChatRoomLivePresenter (the JOBS' ChatDetailsViewModel)
        return (T) ChatDetailsViewModelFactory.newInstance(c.chatRepositoryProvider.get(), c.chatRoomViewModelProvider.get(), BookmarkProgramUseCaseFactory.newInstance(c.appStateManagerProvider.get(), c.sessionManagerProvider.get(), c.eventRepositoryProvider.get()), c.eventRepositoryProvider.get());

        case 365: // ChatQuestionViewModel
        return (T) QuestionViewModelFactory.newInstance(c.context(), c.chatRoomViewModelProvider.get(), c.dateProviderProvider.get());

        case 366: // FormsViewModel
        return (T) new FormsViewModel(PollMapperFactory.newInstance(c.resources(), c.dateProviderProvider.get()));

        case 367: // VideoCallPresenter (the JOBS' VonageVideoViewModel)
        return (T) VonagePresenterProvider.providePresenter(VideoClientFactory.newInstance(c.context(), c.chatRepositoryProvider.get(), c.errorMessageResolver(), c.gson(), c.accessRepositoryProvider.get(), AudioLevelMonitorFactory.newInstance(c.dateProviderProvider.get()), c.provideSchedulersProvider.get()));

        // meetings
        case 700: // MeetSubcomponent.Builder (MeetingActionsFragment)
        return (T) new MeetSubcomponentFactory(c);

        case 701: // MeetingMembersInjector.Factory (MyMeetingsFragment)
        return (T) new MeetingMembersInjectorFactory(c);

        case 720: // MyMeetingsViewModel
        return (T) MeetingPresenterProvider.newInstance(c.appStateManagerProvider.get(), c.appConfigRepositoryProvider.get(), c.preferencesManagerProvider.get(), new MeetingActions(c.eventRepositoryProvider.get()), c.adjustedDateFormatterProvider.get());

        case 721: // MeetingBookingViewModel
        return (T) new MeetingBookingViewModel(c.contactRepositoryProvider.get());

        // my visit
        case 750: // MyVisitsActivitySubcomponent.Builder
        return (T) new MyVisitsActivitySubcomponentFactory(c);

        case 751: // MyVisitsExhibitorMembersInjector.Factory
        return (T) new MyVisitsExhibitorSubcomponentFactory(c);

        case 752: // MyVisitsProductMembersInjector.Factory
        return (T) new MyVisitsProductSubcomponentFactory(c);

        case 753: // MyVisitsVideoMembersInjector.Factory
        return (T) new MyVisitsVideoSubcomponentFactory(c);

        case 754: // MyVisitsExportMembersInjector.Factory
        return (T) new MyVisitsExportSubcomponentFactory(c);

        case 755: // MyConnectionsFragmentMembersInjector.Factory
        return (T) new MyConnectionsFragmentSubcomponentFactory(c);

        case 770: // MyVisitsNavigator, the myvisits IntentFactory of the My visit tabs
        return (T) new MyVisitsNavigator();

        case 780: // BookmarkedExhibitorsViewModel
        return (T) new BookmarkedExhibitorsViewModel(c.toggleBookmarkExhibitorUseCaseProvider.get());

        case 781: // MyProductsViewModel
        return (T) new MyProductsViewModel(c.toggleBookmarkUseCaseProvider.get());

        case 782: // MyVideosPresenter
        return (T) MyVideosPresenterFactory.newInstance(c.bookmarkProgramUseCase());

        case 783: // ExportMyVisitsViewModel
        return (T) new ExportMyVisitsViewModel();

        case 784: // MyConnectionsViewModel
        return (T) MyConnectionsViewModelFactory.newInstance(c.contactRepositoryProvider.get());

        case 756: // MyVisitsScheduleMembersInjector.Factory
        return (T) new MyVisitsScheduleSubcomponentFactory(c);

        case 785: // MySchedulePresenter (MeetingActions is stateless: one over the app's EventRepository)
        return (T) ScheduleViewModelFactory.newInstance(c.dateProviderProvider.get(), new MeetingActions(c.eventRepositoryProvider.get()), c.bookmarkProgramUseCase(), c.context());

        case 757: // MeetingSubcomponent.Builder (MeetingFragment)
        return (T) new MeetingSubcomponentFactory(c);


        // people profile
        case 800: // PeopleFragmentSubcomponent.Builder: the attendee list's filter screen
        return (T) new PeopleFragmentSubcomponentFactory(c);

        case 801: // PeopleListItemSubcomponent.Builder: the attendee list inside it
        return (T) new PeopleListFragmentSubcomponentFactory(c);

        case 802: // FilterCommunicator shared by the attendee list and its filter sheet
        return (T) new FilterCommunicator();


        // exhibitor details
        case 850: // ExhibitorsActivitySubcomponent.Builder
        return (T) new ExhibitorsActivitySubcomponentFactory(c);

        case 851: // ExhibitorsFragmentMembersInjector.Factory
        return (T) new ExhibitorsFragmentSubcomponentFactory(c);

        case 852: // ExhibitorsListMembersInjector.Factory
        return (T) new ExhibitorsListFragmentSubcomponentFactory(c);

        case 853: // ExhibitorsCarouselFragmentMembersInjector.Factory
        return (T) new ExhibitorsCarouselFragmentSubcomponentFactory(c);

        case 854: // ExhibitorFragmentMembersInjector.Factory
        return (T) new ExhibitorFragmentSubcomponentFactory(c);

        case 855: // ExhibitorProgramFragmentMembersInjector.Factory
        return (T) new ExhibitorProgramFragmentSubcomponentFactory(c);

        case 856: // LinkedExhibitorsListFragmentSubcomponent.Builder
        return (T) new LinkedExhibitorsListFragmentSubcomponentFactory(c);

        case 857: // ProductCarouselActivityMembersInjector.Factory
        return (T) new ProductCarouselActivitySubcomponentFactory(c);

        case 858: // ProductsCarouselFragmentMembersInjector.Factory
        return (T) new ProductsCarouselFragmentSubcomponentFactory(c);

        case 859: // ProductFragmentMembersInjector.Factory
        return (T) new ProductFragmentSubcomponentFactory(c);

        case 860: // ProductsFragmentMembersInjector.Factory
        return (T) new ProductsFragmentSubcomponentFactory(c);

        case 861: // ProductListSubcomponent.Builder
        return (T) new ProductsListFragmentSubcomponentFactory(c);

        case 862: // RecommendationsListFragmentMembersInjector.Factory
        return (T) new RecommendationsListFragmentSubcomponentFactory(c);

        case 870: // ExhibitorDetailsPresenter (the meeting actions are stateless: one per presenter)
        return (T) ExhibitorDetailsViewModelFactory.newInstance(c.toggleBookmarkUseCaseProvider.get(), c.bookmarkProgramUseCase(), new MeetingActions(c.eventRepositoryProvider.get()), c.appStateManagerProvider.get(), c.trackingEventLoggerProvider.get(), c.toggleBookmarkExhibitorUseCaseProvider.get(), ExhibitorRepositoryFactory.newInstance(c.context(), c.sessionManagerProvider.get(), c.eventCacheProvider.get(), c.preferencesManagerProvider.get()), c.trackingEventLoggerProvider.get());

        case 871: // FilterCommunicator of the exhibitor list and its filter sheet
        return (T) new FilterCommunicator();

        case 872: // FilterCommunicator of the product list and its filter sheet
        return (T) new FilterCommunicator();


        // scan screens
        case 900: // ScanActivityMembersInjector.Factory
        return (T) new ScanActivitySubcomponentFactory(c);

        case 901: // ScanSwitcherFragmentMembersInjector.Factory
        return (T) new ScanSwitcherFragmentSubcomponentFactory(c);

        case 902: // QrCodeScanMembersInjector.Factory
        return (T) new QrCodeScanFragmentSubcomponentFactory(c);

        case 903: // ScanCardMembersInjector.Factory
        return (T) new CardScanFragmentSubcomponentFactory(c);

        case 904: // ScanErrorFragmentMembersInjector.Factory
        return (T) new ScanErrorFragmentSubcomponentFactory(c);

        case 905: // OfflineScanDialogFragmentMembersInjector.Factory
        return (T) new OfflineScanDialogFragmentSubcomponentFactory(c);

        case 906: // OfflineScansActivityMembersInjector.Factory
        return (T) new OfflineScansActivitySubcomponentFactory(c);

        case 907: // ScansCarouselFragmentMembersInjector.Factory
        return (T) new ScansCarouselFragmentSubcomponentFactory(c);

        case 908: // OfflineScanFragmentMembersInjector.Factory
        return (T) new OfflineScanFragmentSubcomponentFactory(c);

        case 909: // ContactCreatedNotifier, one for the app
        return (T) ContactCreatedNotifierProvider.createNotifier();

        case 910: // ScanNavigator, the scanner.Navigator of the scan screens
        return (T) new ScanNavigator();

        case 911: // ScanErrorViewModel
        return (T) new ScanErrorViewModel(c.context());

        case 912: // MessageDialogFragmentMembersInjector.Factory
        return (T) new MessageDialogFragmentSubcomponentFactory(c);

        // event page and notifications
        case 950: // ColocatorDialogMembersInjector.Factory
        return (T) new CoLocatorExplanationDialogSubcomponentFactory(c);

        case 951: // TextModeDialogMembersInjector.Factory
        return (T) new TextModeDialogSubcomponentFactory(c);

        case 952: // SecondStepConfigurationDialogMembersInjector.Factory
        return (T) new SecondStepConfigurationDialogSubcomponentFactory(c);

        case 970: // CoLocatorInitializer, one per app: it keeps the FCM token it fetched
        return (T) new CoLocatorInitializer(c.provideSchedulersProvider.get(), c.provideFirebaseMessagingProvider.get());

        case 980: // LocationAccessViewModel
        return (T) LocationAccessViewModelFactory.newInstance(AndroidVersionResolverProvider.createResolver(), LocationAccessResolverProvider.provideResolver(AndroidVersionResolverProvider.createResolver(), BackgroundLocationValidatorProvider.provideValidator(new SinglePermissionValidator(c.context())), ForegroundLocationValidatorProvider.provideValidator(new MultiplePermissionsValidator(c.context()))), c.dateProviderProvider.get(), c.preferencesManagerProvider.get());

        case 953: // EventHomeSubcomponent.Builder (AdvertisementDialogFragment)
        return (T) new AdvertisementDialogFragmentSubcomponentFactory(c);

        // people carousel
        case 1000: // PeopleCarouselActivityMembersInjector.Factory
        return (T) new PeopleCarouselActivitySubcomponentFactory(c);

        case 1001: // PeopleCarouselFragmentSubcomponent.Builder
        return (T) new PeopleCarouselFragmentSubcomponentFactory(c);

        case 1002: // UserFragment2Subcomponent.Builder (the profile page, UserFragment)
        return (T) new UserFragmentSubcomponentFactory(c);

        case 1003: // PersonProfilePresenter (a new presenter and mapper for each profile page)
        return (T) c.personProfilePresenter();

        case 1004: // CommonConnectionsFragmentMembersInjector.Factory
        return (T) new CommonConnectionsFragmentSubcomponentFactory(c);

        case 1005: // OnlinePeopleListFragmentMembersInjector.Factory
        return (T) new OnlinePeopleListFragmentSubcomponentFactory(c);


        // booking
        case 1100: // SelectSlotFragmentMembersInjector.Factory
        return (T) new SelectSlotFragmentSubcomponentFactory(c);

        case 1101: // SelectPlaceFragmentMembersInjector.Factory
        return (T) new SelectPlaceFragmentSubcomponentFactory(c);

        case 1102: // BookMeetingFragmentMembersInjector.Factory
        return (T) new BookMeetingFragmentSubcomponentFactory(c);

        case 1103: // ConnectionRequestFragmentMembersInjector.Factory
        return (T) new ConnectionRequestFragmentSubcomponentFactory(c);

        // card scan
        case 1200: // CropCardFragmentMembersInjector.Factory
        return (T) new CropCardFragmentSubcomponentFactory(c);

        case 1201: // OcrFragmentMembersInjector.Factory
        return (T) new OcrFragmentSubcomponentFactory(c);

        // contacts
        case 1300: // ContactsFragmentMembersInjector.Factory
        return (T) new ContactsFragmentSubcomponentFactory(c);

        case 1301: // TagContactsFragmentSubcomponent.Builder
        return (T) new TagContactsFragmentSubcomponentFactory(c);

        case 1302: // OfflineScanListFragmentMembersInjector.Factory
        return (T) new OfflineScanListFragmentSubcomponentFactory(c);

        case 1303: // AndroidInjector.Factory<CreateContactFragment>
        return (T) new CreateContactFragmentInjectorFactory(c);


        // event page 2
        case 1400: // EventFragmentSubcomponent.Builder
        return (T) new EventFragmentSubcomponentFactory(c);

        case 1401: // NotificationsFragmentMembersInjector.Factory
        return (T) new NotificationsFragmentSubcomponentFactory(c);

        case 1402: // ConnectionRequestsFragmentSubcomponent.Builder
        return (T) new ConnectionRequestsFragmentSubcomponentFactory(c);

        case 1403: // MeetingRequestsFragmentMembersInjector.Factory
        return (T) new MeetingRequestsFragmentSubcomponentFactory(c);

        case 1404: // MeFragmentSubcomponent.Builder
        return (T) new MeFragmentSubcomponentFactory(c);

        case 1420: // ConnectionRequestsViewModel
        return (T) new ConnectionRequestsViewModel(c.notificationRepositoryProvider.get(), c.appStateManagerProvider.get());

        case 1421: // MePresenter
        return (T) new MePresenter(c.context(), c.contactRepositoryProvider.get(), c.appConfigRepositoryProvider.get(), c.accessRepositoryProvider.get(), c.preferencesManagerProvider.get(), c.appStateManagerProvider.get(), c.scanRepositoryProvider.get());


        // tabs
        case 1650: // SettingsFragmentMembersInjector.Factory
        return (T) new SettingsFragmentSubcomponentFactory(c);

        case 1651: // LanguageFragmentSubcomponent.Builder
        return (T) new LanguageFragmentSubcomponentFactory(c);

        // UI base (dialogs)
        case 1600: // AnimatedDialogFragmentMembersInjector.Factory (MvvmActivity's animated dialogs)
        return (T) new AnimatedDialogFragmentSubcomponentFactory(c);


        default: throw new AssertionError(id);
      }
    }
  }
}
