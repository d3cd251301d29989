/*
 * Wraps one Apollo GraphQL client and exposes each server query, mutation and subscription as an
 * RxJava Observable, Single, Completable, Maybe or Flowable. The constructor builds that client
 * with a memory cache chained to an SQLite cache, a date-time adapter and a WebSocket transport.
 * Each public method wraps its optional variables in Input, hands the operation to apolloClient
 * and converts the call through GraphQlExtensionsKt. Many then map the raw Data with a private
 * static helper into a fragment or a CursorPaginatedResponse page. Two static relays, shared by
 * every instance, pass the ids of accepted and rejected requests from acceptRequest and
 * rejectRequest to observers.
 */
package net.pelvevik.androidcolocator.graphql;

import android.content.Context;
import android.net.Uri;

import com.dravono.apps.android.chatapi.type.CustomType;
import com.dravono.apps.android.coreapi.AcceptMeetingMutation;
import com.dravono.apps.android.coreapi.AddReplyToFormMutation;
import com.dravono.apps.android.coreapi.ApplicationConfigQuery;
import com.dravono.apps.android.coreapi.ApplyEventProfileMutation;
import com.dravono.apps.android.coreapi.BasicExhibitorQuery;
import com.dravono.apps.android.coreapi.BookmarkedExhibitorsQuery;
import com.dravono.apps.android.coreapi.BookmarkedProductsQuery;
import com.dravono.apps.android.coreapi.CancelMeetingMutation;
import com.dravono.apps.android.coreapi.CheckSuggestedEventsCountQuery;
import com.dravono.apps.android.coreapi.CommonConnectionsQuery;
import com.dravono.apps.android.coreapi.ConnectionQuery;
import com.dravono.apps.android.coreapi.CreateCompanyMutation;
import com.dravono.apps.android.coreapi.CreateContactMutation;
import com.dravono.apps.android.coreapi.CreateOCRContactMutation;
import com.dravono.apps.android.coreapi.CreateUploadUrlMutation;
import com.dravono.apps.android.coreapi.DeclineMeetingMutation;
import com.dravono.apps.android.coreapi.DeleteConnectionMutation;
import com.dravono.apps.android.coreapi.DiscardEventProfileMutation;
import com.dravono.apps.android.coreapi.EventBasicInfoQuery;
import com.dravono.apps.android.coreapi.EventPersonQuery;
import com.dravono.apps.android.coreapi.EventQuery;
import com.dravono.apps.android.coreapi.EventsQuery;
import com.dravono.apps.android.coreapi.ExhibitorMembersQuery;
import com.dravono.apps.android.coreapi.ExhibitorProductsWithCategoryQuery;
import com.dravono.apps.android.coreapi.ExhibitorProgramQuery;
import com.dravono.apps.android.coreapi.ExhibitorQuery;
import com.dravono.apps.android.coreapi.ExhibitorsListQuery;
import com.dravono.apps.android.coreapi.ExportConnectionInfoAsPdfMutation;
import com.dravono.apps.android.coreapi.ExportContactMutation;
import com.dravono.apps.android.coreapi.ExportMeetingCalendarQuery;
import com.dravono.apps.android.coreapi.ExportMyVisitPdfQuery;
import com.dravono.apps.android.coreapi.FetchSelfCustomFieldsQuery;
import com.dravono.apps.android.coreapi.FormsQuery;
import com.dravono.apps.android.coreapi.GeneralInfoQuery;
import com.dravono.apps.android.coreapi.JoinCompanyMutation;
import com.dravono.apps.android.coreapi.JoinEventMutation;
import com.dravono.apps.android.coreapi.JoinOrganizationEventMutation;
import com.dravono.apps.android.coreapi.JoinPublicEventMutation;
import com.dravono.apps.android.coreapi.JoinRoundtableMutation;
import com.dravono.apps.android.coreapi.LeaveCompanyMutation;
import com.dravono.apps.android.coreapi.ListExhibitorsLinkedToExhibitorQuery;
import com.dravono.apps.android.coreapi.ListPlanningsLinkedToPlanningQuery;
import com.dravono.apps.android.coreapi.LoginSecretMutation;
import com.dravono.apps.android.coreapi.MeetingsWithUserQuery;
import com.dravono.apps.android.coreapi.MyConnectionsQuery;
import com.dravono.apps.android.coreapi.MyEventConnectionsQuery;
import com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery;
import com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery;
import com.dravono.apps.android.coreapi.MyMeetingsQuery;
import com.dravono.apps.android.coreapi.MyScheduleQuery;
import com.dravono.apps.android.coreapi.OnlinePeopleQuery;
import com.dravono.apps.android.coreapi.OnlineSubscribtionSubscription;
import com.dravono.apps.android.coreapi.PeopleListQuery;
import com.dravono.apps.android.coreapi.PlanningsQuery;
import com.dravono.apps.android.coreapi.ProductQuery;
import com.dravono.apps.android.coreapi.ProductRecommendationsQuery;
import com.dravono.apps.android.coreapi.ProductViewQuery;
import com.dravono.apps.android.coreapi.ProgramAttendeesQuery;
import com.dravono.apps.android.coreapi.ProgramListCursorQuery;
import com.dravono.apps.android.coreapi.ProgramListInfoQuery;
import com.dravono.apps.android.coreapi.ProgramListQuery;
import com.dravono.apps.android.coreapi.ProgramPlaylistQuery;
import com.dravono.apps.android.coreapi.ProgramQuery;
import com.dravono.apps.android.coreapi.ProgramSpeakersQuery;
import com.dravono.apps.android.coreapi.RefreshAccessTokenMutation;
import com.dravono.apps.android.coreapi.RegisterDeviceIdMutation;
import com.dravono.apps.android.coreapi.ResetAndLoginMutation;
import com.dravono.apps.android.coreapi.ScanCodeMutation;
import com.dravono.apps.android.coreapi.SearchCompanyQuery;
import com.dravono.apps.android.coreapi.SelfQuery;
import com.dravono.apps.android.coreapi.SendConnectionRequestMutation;
import com.dravono.apps.android.coreapi.SendExhibitorMeetingRequestMutation;
import com.dravono.apps.android.coreapi.SendFeedbackOnMeetingMutation;
import com.dravono.apps.android.coreapi.SendMagicLinkMutation;
import com.dravono.apps.android.coreapi.SendUserMeetingRequestMutation;
import com.dravono.apps.android.coreapi.SettingsQuery;
import com.dravono.apps.android.coreapi.SimpleSessionQuery;
import com.dravono.apps.android.coreapi.SuggestedEventsQuery;
import com.dravono.apps.android.coreapi.SuggestedMatchmakingCriteriaQuery;
import com.dravono.apps.android.coreapi.ToggleBookmarkExhibitorMutation;
import com.dravono.apps.android.coreapi.ToggleBookmarkProductMutation;
import com.dravono.apps.android.coreapi.UnregisterDeviceIdMutation;
import com.dravono.apps.android.coreapi.UpdateCompanyMutation;
import com.dravono.apps.android.coreapi.UpdateConnectionMutation;
import com.dravono.apps.android.coreapi.UpdateConnectionRatingMutation;
import com.dravono.apps.android.coreapi.UpdateEventPersonMutation;
import com.dravono.apps.android.coreapi.UpdateHostMeetingDayMutation;
import com.dravono.apps.android.coreapi.UpdateHostMeetingSlotMutation;
import com.dravono.apps.android.coreapi.UpdateMyVisibilityMutation;
import com.dravono.apps.android.coreapi.UpdateUserMutation;
import com.dravono.apps.android.coreapi.UpdateUserSimpleMutation;
import com.dravono.apps.android.coreapi.UserQuery;
import com.dravono.apps.android.coreapi.UserTagsQuery;
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo;
import com.dravono.apps.android.coreapi.fragment.BasicUserInfo;
import com.dravono.apps.android.coreapi.fragment.Company;
import com.dravono.apps.android.coreapi.fragment.ConnectionRequest;
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.android.coreapi.fragment.HostMeeting;
import com.dravono.apps.android.coreapi.fragment.MeetingRequest;
import com.dravono.apps.android.coreapi.fragment.PageInfo;
import com.dravono.apps.android.coreapi.fragment.PageInfoBis;
import com.dravono.apps.android.coreapi.fragment.PayloadError;
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo;
import com.dravono.apps.android.coreapi.notifications.AcceptRequestMutation;
import com.dravono.apps.android.coreapi.notifications.ConnectionRequestsQuery;
import com.dravono.apps.android.coreapi.notifications.MarkAsSeenMutation;
import com.dravono.apps.android.coreapi.notifications.MeetingRequestsQuery;
import com.dravono.apps.android.coreapi.notifications.NotificationCounterQuery;
import com.dravono.apps.android.coreapi.notifications.NotificationsQuery;
import com.dravono.apps.android.coreapi.notifications.RateSessionMutation;
import com.dravono.apps.android.coreapi.notifications.RejectRequestMutation;
import com.dravono.apps.android.coreapi.notifications.ResetNotificationCounterMutation;
import com.dravono.apps.android.coreapi.notifications.ToggleBookmarkProgramMutation;
import com.dravono.apps.android.coreapi.type.Auth_Locale;
import com.dravono.apps.android.coreapi.type.Core_AddReplyToFormInput;
import com.dravono.apps.android.coreapi.type.Core_AttendeeStatusEnum;
import com.dravono.apps.android.coreapi.type.Core_CompanyCreateInput;
import com.dravono.apps.android.coreapi.type.Core_CompanyInput;
import com.dravono.apps.android.coreapi.type.Core_ConnectionDataInput;
import com.dravono.apps.android.coreapi.type.Core_CreateUploadUrlInput;
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput;
import com.dravono.apps.android.coreapi.type.Core_CustomFieldUnionInput;
import com.dravono.apps.android.coreapi.type.Core_DateRangeInput;
import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewFilterInput;
import com.dravono.apps.android.coreapi.type.Core_EventFilterInput;
import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewFilterInput;
import com.dravono.apps.android.coreapi.type.Core_EventPeopleSortInput;
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewFilterInput;
import com.dravono.apps.android.coreapi.type.Core_EventProductsQueryFilterInput;
import com.dravono.apps.android.coreapi.type.Core_EventSortInput;
import com.dravono.apps.android.coreapi.type.Core_ExportEventAgendaAsICalendarInput;
import com.dravono.apps.android.coreapi.type.Core_MeetingPlaceInput;
import com.dravono.apps.android.coreapi.type.Core_PersonInput;
import com.dravono.apps.android.coreapi.type.Core_PlanningFilterInput;
import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum;
import com.dravono.apps.android.coreapi.type.Core_ProductsFilterInput;
import com.dravono.apps.android.coreapi.type.Core_SendConnectionRequestInput;
import com.dravono.apps.android.coreapi.type.Core_SendExhibitorMeetingRequestV2Input;
import com.dravono.apps.android.coreapi.type.Core_SendFeedbackOnMeetingInput;
import com.dravono.apps.android.coreapi.type.Core_TagInput;
import com.dravono.apps.android.coreapi.type.Core_TagTypeEnum;
import com.dravono.apps.android.coreapi.type.Core_UpdateHostMeetingInput;
import com.dravono.apps.android.coreapi.type.Core_UpdateHostMeetingsByEventInput;
import com.dravono.apps.android.coreapi.type.Core_UserInput;
import com.dravono.apps.android.coreapi.type.DeviceType;
import com.dravono.apps.data.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Input;
import net.pelvevik.androidcolocator.auth.TaskExtensionsKt;
import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.core.net.UriKt;
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory;
import kotlin.comparisons.ComparisonsKt;
import net.pelvevik.androidcolocator.graphql2.DateTimeAdapter;
import net.pelvevik.androidcolocator.graphql2.GraphQlException;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import net.pelvevik.androidcolocator.graphql2.OperationFailedException;
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy;
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCache;
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory;
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.fetcher.ResponseFetcher;
import org.reactivestreams.Publisher;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import okhttp3.OkHttpClient;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.util.DateProvider;
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.ApolloSubscriptionCall;

public final class CoreApiClient {
    /**
     * Static and created once in the class initializer, so every CoreApiClient instance shares it.
     * acceptRequest pushes a request id here only after its mutation completes, and
     * observeAcceptedRequests hands the relay out as a plain Observable.
     */
    @Deprecated
    private static final com.jakewharton.rxrelay3.PublishRelay<String> ACCEPTED_REQUEST_RELAY;
    /**
     * Counterpart of the accepted relay for rejectRequest and observeRejectedRequests. It is
     * shared the same way across all instances.
     */
    @Deprecated
    private static final com.jakewharton.rxrelay3.PublishRelay<String> REJECTED_REQUEST_RELAY;
    /**
     * Read only by createOnlineSubscription, which takes the current access token from it each
     * time a subscription starts.
     */
    private final SessionManager sessionManager;
    /**
     * Read only by resetNotificationCounterDefault, to supply the current time when the caller
     * leaves out the date.
     */
    private final DateProvider dateProvider;
    /**
     * The configured API base URL with "/graphql" appended; a base of "X" gives "X/graphql". Only
     * the builder in the constructor reads it.
     */
    private final String serverUrl;
    /**
     * Built once in the constructor and used by every operation, so all queries and mutations
     * share one normalized cache and one OkHttp client.
     */
    private final ApolloClient apolloClient;

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    /**
     * Stores the session and date helpers, then assembles the Apollo client from the config URLs,
     * the given OkHttp client and a two-level normalized cache. The Context is used only to open
     * the SQLite cache.
     */
    public CoreApiClient(Context context, OkHttpClient okHttpClient, EnvironmentConfig config,
            SessionManager sessionManager, DateProvider dateProvider) {
        this.sessionManager = sessionManager;
        this.dateProvider = dateProvider;
        this.serverUrl = config.getApiBaseUrl() + "/graphql";
        // Disk level of the cache: an SQLite-backed normalized store named "core_cache".
        SqlNormalizedCacheFactory sqliteCacheFactory = new SqlNormalizedCacheFactory(context, "core_cache");
        // Memory level of the cache, an LRU capped at 1024 * 10 = 10240 bytes. chain puts the
        // SQLite store behind it, so records are looked up in memory first and then on disk.
        NormalizedCacheFactory<LruNormalizedCache> cacheFactory = new LruNormalizedCacheFactory(
                EvictionPolicy.Companion.builder().maxSizeBytes(1024 * 10).build()).chain(sqliteCacheFactory);
        // Registers DateTimeAdapter for the DATETIME custom scalar and turns on automatic
        // persisted queries. Subscriptions run over a WebSocket to the separate subscription URL,
        // using the same OkHttp client as HTTP calls. The default fetcher is CACHE_AND_NETWORK, so
        // a query that does not override it can emit a cached result first and then the network
        // result. That is why several methods below end with lastOrError, firstOrError or
        // lastElement.
        ApolloClient apolloClientBuilt = ApolloClient.builder()
                .serverUrl(serverUrl)
                .addCustomTypeAdapter(CustomType.DATETIME, new DateTimeAdapter())
                .enableAutoPersistedQueries(true)
                .normalizedCache(cacheFactory, new CacheKeyResolver())
                .subscriptionTransportFactory(new WebSocketSubscriptionTransport.Factory(config.getApiSubscriptionUrl(), okHttpClient))
                .okHttpClient(okHttpClient)
                .defaultResponseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK)
                .build();
        this.apolloClient = apolloClientBuilt;
    }

    /**
     * Used by updateMyVisibility; the mutation's Boolean field is returned unchanged.
     */
    private static final Boolean extractVisibility(UpdateMyVisibilityMutation.Data it) {
        return it.isVisible();
    }

    /**
     * Walks info, then fragments, then BasicUserInfo, and stops with null at the first missing
     * level. Any missing level ends in IllegalArgumentException, which fails the Single built in
     * updateUserSimple because this runs inside map.
     */
    private static final BasicUserInfo extractBasicUserInfo(UpdateUserSimpleMutation.Data it) {
        UpdateUserSimpleMutation.Info info = it.getInfo();
        BasicUserInfo basicUserInfo = null;
        if (info != null) {
            UpdateUserSimpleMutation.Info.Fragments fragments = info.getFragments();
            if (fragments != null) {
                basicUserInfo = fragments.getBasicUserInfo();
            }
        }
        if (basicUserInfo != null) {
            return basicUserInfo;
        }
        throw new IllegalArgumentException("Information not returned");
    }

    /**
     * Throws IllegalArgumentException when the joined company or its fragments are missing.
     */
    private static final Company extractJoinedCompany(JoinCompanyMutation.Data it) {
        JoinCompanyMutation.Company company = it.getCompany();
        Company company2 = null;
        if (company != null) {
            JoinCompanyMutation.Company.Fragments fragments = company.getFragments();
            if (fragments != null) {
                company2 = fragments.getCompany();
            }
        }
        if (company2 != null) {
            return company2;
        }
        throw new IllegalArgumentException("Company not returned");
    }

    /**
     * Reads the company list and page info without null checks, then keeps one Company fragment
     * per node in server order. Only forward paging is reported.
     */
    private static final CursorPaginatedResponse<Company> mapCompanySearch(SearchCompanyQuery.Data it) {
        List<SearchCompanyQuery.Node> iterable = it.getCompanies().getNodes();
        // collectionSizeOrDefault presizes the list to the node count; the value 10 applies only
        // to iterables that are not collections.
        ArrayList<Company> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (SearchCompanyQuery.Node item : iterable) {
            destination.add(item.getFragments().getCompany());
        }
        List<Company> companies = destination;
        PageInfoBis pageInfo = it.getCompanies().getPageInfo().getFragments().getPageInfoBis();
        // The arguments fill, in order, hasNext from the page, hasPrevious false, start cursor
        // null, end cursor from the page, both totals 0, then the companies.
        return new CursorPaginatedResponse<>(pageInfo.getHasNextPage(), false, null, pageInfo.getEndCursor(), 0, 0, companies);
    }

    /**
     * Tolerates a null at every level. A missing connection block, page info or fragment makes
     * pageInfo null, a missing node list becomes an empty list, and null nodes are dropped by
     * filterNotNull. The two pieces are then combined by TaskExtensionsKt.toPageResult.
     */
    private static final CursorPaginatedResponse<MyConnectionsQuery.Node> mapMyConnections(MyConnectionsQuery.Data it) {
        PageInfo pageInfo;
        List<MyConnectionsQuery.Node> items;
        MyConnectionsQuery.PageInfo.Fragments fragments;
        // The connection block is fetched twice, once for page info and once for nodes; both
        // fetches run the same null checks.
        MyConnectionsQuery.Core_connections core_connections = it.getCore_connections();
        if (core_connections == null) {
            pageInfo = null;
        } else {
            MyConnectionsQuery.PageInfo pageInfo3 = core_connections.getPageInfo();
            if (pageInfo3 == null) {
                pageInfo = null;
            } else {
                fragments = pageInfo3.getFragments();
                if (fragments == null) {
                    pageInfo = null;
                } else {
                    pageInfo = fragments.getPageInfo();
                }
            }
        }
        MyConnectionsQuery.Core_connections core_connections2 = it.getCore_connections();
        if (core_connections2 == null) {
            items = null;
        } else {
            List<MyConnectionsQuery.Node> nodes = core_connections2.getNodes();
            if (nodes == null) {
                items = null;
            } else {
                items = CollectionsKt.filterNotNull(nodes);
            }
        }
        if (items == null) {
            items = CollectionsKt.emptyList();
        }
        return TaskExtensionsKt.toPageResult(pageInfo, items);
    }

    /**
     * Same null-tolerant shape as mapMyConnections, but each node is unwrapped to its
     * BasicUserInfo fragment. A node that is null, has no fragments or has no BasicUserInfo is
     * skipped. For example, nodes [A, null, B without fragments] yield [A's info].
     */
    private static final CursorPaginatedResponse<BasicUserInfo> mapCommonConnections(CommonConnectionsQuery.Data it) {
        PageInfo pageInfo;
        List<BasicUserInfo> basicInfos;
        CommonConnectionsQuery.PageInfo.Fragments fragments;
        CommonConnectionsQuery.Core_commonConnections core_commonConnections = it.getCore_commonConnections();
        if (core_commonConnections == null) {
            pageInfo = null;
        } else {
            CommonConnectionsQuery.PageInfo pageInfo3 = core_commonConnections.getPageInfo();
            if (pageInfo3 == null) {
                pageInfo = null;
            } else {
                fragments = pageInfo3.getFragments();
                if (fragments == null) {
                    pageInfo = null;
                } else {
                    pageInfo = fragments.getPageInfo();
                }
            }
        }
        CommonConnectionsQuery.Core_commonConnections core_commonConnections2 = it.getCore_commonConnections();
        if (core_commonConnections2 == null) {
            basicInfos = null;
        } else {
            List<CommonConnectionsQuery.Node> iterable = core_commonConnections2.getNodes();
            if (iterable == null) {
                basicInfos = null;
            } else {
                ArrayList<BasicUserInfo> mapNotNull = new ArrayList<>();
                // Hand-written mapNotNull: an entry is added only when every step of the unwrap
                // returned a value.
                for (CommonConnectionsQuery.Node item : iterable) {
                    BasicUserInfo basicUserInfo;
                    CommonConnectionsQuery.Node.Fragments fragments2;
                    if (item == null) {
                        basicUserInfo = null;
                    } else {
                        fragments2 = item.getFragments();
                        if (fragments2 == null) {
                            basicUserInfo = null;
                        } else {
                            basicUserInfo = fragments2.getBasicUserInfo();
                        }
                    }
                    if (basicUserInfo == null) {
                        continue;
                    }
                    mapNotNull.add(basicUserInfo);
                }
                basicInfos = mapNotNull;
            }
        }
        if (basicInfos == null) {
            basicInfos = CollectionsKt.emptyList();
        }
        List<BasicUserInfo> items = basicInfos;
        return TaskExtensionsKt.toPageResult(pageInfo, items);
    }

    /**
     * Builds the event list first and the page info second, each guarded against nulls. Nodes that
     * are null or lack an EventBasicInfo fragment are skipped, and a missing list becomes empty,
     * so the result always holds a non-null list.
     */
    private static final CursorPaginatedResponse<EventBasicInfo> mapEventsPage(EventsQuery.Data it) {
        EventsQuery.Node.Fragments fragments;
        List<EventBasicInfo> eventBasicInfos;
        EventsQuery.Core_events core_events = it.getCore_events();
        if (core_events == null) {
            eventBasicInfos = null;
        } else {
            List<EventsQuery.Node> iterable = core_events.getNodes();
            if (iterable == null) {
                eventBasicInfos = null;
            } else {
                ArrayList<EventBasicInfo> mapNotNull = new ArrayList<>();
                for (EventsQuery.Node item : iterable) {
                    EventBasicInfo eventBasicInfo;
                    if (item == null) {
                        eventBasicInfo = null;
                    } else {
                        fragments = item.getFragments();
                        if (fragments == null) {
                            eventBasicInfo = null;
                        } else {
                            eventBasicInfo = fragments.getEventBasicInfo();
                        }
                    }
                    if (eventBasicInfo == null) {
                        continue;
                    }
                    mapNotNull.add(eventBasicInfo);
                }
                eventBasicInfos = mapNotNull;
            }
        }
        if (eventBasicInfos == null) {
            eventBasicInfos = CollectionsKt.emptyList();
        }
        List<EventBasicInfo> events = eventBasicInfos;
        EventsQuery.Core_events core_events2 = it.getCore_events();
        // pageInfo starts as null and stays null when the events block, its page info or its
        // fragments are missing; toPageResult receives that null.
        PageInfo pageInfo = null;
        if (core_events2 != null) {
            EventsQuery.PageInfo pageInfo2 = core_events2.getPageInfo();
            if (pageInfo2 != null) {
                EventsQuery.PageInfo.Fragments f = pageInfo2.getFragments();
                if (f != null) {
                    pageInfo = f.getPageInfo();
                }
            }
        }
        return TaskExtensionsKt.toPageResult(pageInfo, events);
    }

    /**
     * Dereferences the team-member block directly and maps every node to its BasicEventPersonInfo
     * in order. The page info, the list and the server's totalCount go to toBisPageResult.
     */
    private static final CursorPaginatedResponse<BasicEventPersonInfo> mapExhibitorMembers(ExhibitorMembersQuery.Data it) {
        List<ExhibitorMembersQuery.Node> iterable = it.getTeamMembers().getNodes();
        ArrayList<BasicEventPersonInfo> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ExhibitorMembersQuery.Node next : iterable) {
            destination.add(next.getFragments().getBasicEventPersonInfo());
        }
        List<BasicEventPersonInfo> peopleList = destination;
        return TaskExtensionsKt.toBisPageResult(it.getTeamMembers().getPageInfo().getFragments().getPageInfoBis(), peopleList, it.getTeamMembers().getTotalCount());
    }

    /**
     * Chains straight through the event, its fragments and EventBasicInfo with no null checks.
     */
    private static final EventBasicInfo extractEventBasicInfo(EventBasicInfoQuery.Data it) {
        return it.getCore_event().getFragments().getEventBasicInfo();
    }

    /**
     * Same pattern as mapExhibitorMembers, applied to the attendees block. totalResults comes from
     * the server count, not from the size of the returned page.
     */
    private static final CursorPaginatedResponse<BasicEventPersonInfo> mapProgramAttendees(ProgramAttendeesQuery.Data it) {
        List<ProgramAttendeesQuery.Node> iterable = it.getAttendees().getNodes();
        ArrayList<BasicEventPersonInfo> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ProgramAttendeesQuery.Node next : iterable) {
            destination.add(next.getFragments().getBasicEventPersonInfo());
        }
        List<BasicEventPersonInfo> peopleList = destination;
        int totalResults = it.getAttendees().getTotalCount();
        return TaskExtensionsKt.toBisPageResult(it.getAttendees().getPageInfo().getFragments().getPageInfoBis(), peopleList, totalResults);
    }

    /**
     * Fills an omitted page size before delegating to queryEvents. Bit 16 of mask selects the
     * default of 50; for example, mask 16 with pageSize 0 queries 50 events. All other arguments
     * are passed on as given.
     */
    public static Observable<CursorPaginatedResponse<EventBasicInfo>> queryEventsDefault(CoreApiClient client, String after, String query, Core_EventSortInput sort, List<Core_EventFilterInput> filters, int pageSize, int mask, Object marker) {
        return client.queryEvents(after, query, sort, filters, (mask & 16) != 0 ? 50 : pageSize);
    }

    /**
     * Bit 2 of mask replaces viewId with null and bit 4 replaces the fetcher with
     * CACHE_AND_NETWORK. For example, mask 6 keeps only eventId from the caller. eventId is always
     * passed as given.
     */
    public static Observable<EventQuery.Data> queryEventDefault(CoreApiClient client, String eventId, String viewId, ResponseFetcher responseFetcher, int mask, Object marker) {
        if ((mask & 2) != 0) {
            viewId = null;
        }
        if ((mask & 4) != 0) {
            responseFetcher = ApolloResponseFetchers.CACHE_AND_NETWORK;
        }
        return client.queryEvent(eventId, viewId, responseFetcher);
    }

    /**
     * Reports 0 when the suggested-events block is null; otherwise it reports the block's
     * totalCount.
     */
    private static final Integer extractSuggestedEventsCount(CheckSuggestedEventsCountQuery.Data it) {
        CheckSuggestedEventsCountQuery.Core_suggestedEvents core_suggestedEvents = it.getCore_suggestedEvents();
        return core_suggestedEvents == null ? 0 : core_suggestedEvents.getTotalCount();
    }

    /**
     * Each mask bit swaps one argument for its default: bit 1 makes userData null, bit 2 makes
     * personData null, and bit 4 makes shouldReplaceUserTags true. For example, mask 5 sends only
     * personData and replaces tags.
     */
    public static Single<BasicUserInfo> updateUserSimpleDefault(CoreApiClient client, Core_UserInput userData, Core_PersonInput personData, boolean shouldReplaceUserTags, int mask, Object marker) {
        return client.updateUserSimple((mask & 1) != 0 ? null : userData, (mask & 2) != 0 ? null : personData, (mask & 4) != 0 ? true : shouldReplaceUserTags);
    }

    /**
     * A missing block or node list gives an empty event list; the nodes that are present are
     * unwrapped without per-node null checks. The page info is null when any of its three levels
     * is missing, and both go to toBisPageResultDefault.
     */
    private static final CursorPaginatedResponse<EventBasicInfo> mapSuggestedEvents(SuggestedEventsQuery.Data it) {
        List<EventBasicInfo> suggestedEvents;
        List<SuggestedEventsQuery.Node> nodes;
        SuggestedEventsQuery.Core_suggestedEvents core_suggestedEvents = it.getCore_suggestedEvents();
        if (core_suggestedEvents != null && (nodes = core_suggestedEvents.getNodes()) != null) {
            suggestedEvents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nodes, 10));
            for (SuggestedEventsQuery.Node node : nodes) {
                suggestedEvents.add(node.getFragments().getEventBasicInfo());
            }
        } else {
            suggestedEvents = null;
        }
        if (suggestedEvents == null) {
            suggestedEvents = CollectionsKt.emptyList();
        }
        SuggestedEventsQuery.Core_suggestedEvents core_suggestedEvents2 = it.getCore_suggestedEvents();
        PageInfoBis pageInfoBis;
        SuggestedEventsQuery.PageInfo pageInfo;
        SuggestedEventsQuery.PageInfo.Fragments fragments;
        if (core_suggestedEvents2 != null && (pageInfo = core_suggestedEvents2.getPageInfo()) != null
                && (fragments = pageInfo.getFragments()) != null) {
            pageInfoBis = fragments.getPageInfoBis();
        } else {
            pageInfoBis = null;
        }
        return TaskExtensionsKt.toBisPageResultDefault(pageInfoBis, suggestedEvents, 0, 2, null);
    }

    /**
     * Null-tolerant mapping of exhibitor plannings to ProgramBasicInfo, with the same skip rules
     * as mapEventsPage. pageInfo stays null unless the block, its page info and its fragments are
     * all present.
     */
    private static final CursorPaginatedResponse<ProgramBasicInfo> mapExhibitorPrograms(ExhibitorProgramQuery.Data it) {
        List<ProgramBasicInfo> programs;
        ExhibitorProgramQuery.Core_exhibitorPlannings core_exhibitorPlannings = it.getCore_exhibitorPlannings();
        PageInfo pageInfo = null;
        if (core_exhibitorPlannings == null) {
            programs = null;
        } else {
            List<ExhibitorProgramQuery.Node> iterable = core_exhibitorPlannings.getNodes();
            if (iterable == null) {
                programs = null;
            } else {
                ArrayList<ProgramBasicInfo> mapNotNull = new ArrayList<>();
                for (ExhibitorProgramQuery.Node item : iterable) {
                    ProgramBasicInfo programBasicInfo;
                    ExhibitorProgramQuery.Node.Fragments fragments2;
                    if (item == null) {
                        programBasicInfo = null;
                    } else {
                        fragments2 = item.getFragments();
                        if (fragments2 == null) {
                            programBasicInfo = null;
                        } else {
                            programBasicInfo = fragments2.getProgramBasicInfo();
                        }
                    }
                    if (programBasicInfo == null) {
                        continue;
                    }
                    mapNotNull.add(programBasicInfo);
                }
                programs = mapNotNull;
            }
        }
        if (programs == null) {
            programs = CollectionsKt.emptyList();
        }
        List<ProgramBasicInfo> list = programs;
        ExhibitorProgramQuery.Core_exhibitorPlannings core_exhibitorPlannings2 = it.getCore_exhibitorPlannings();
        if (core_exhibitorPlannings2 != null) {
            ExhibitorProgramQuery.PageInfo pageInfo2 = core_exhibitorPlannings2.getPageInfo();
            if (pageInfo2 != null) {
                ExhibitorProgramQuery.PageInfo.Fragments f = pageInfo2.getFragments();
                if (f != null) {
                    pageInfo = f.getPageInfo();
                }
            }
        }
        return TaskExtensionsKt.toPageResult(pageInfo, list);
    }

    /**
     * Speakers counterpart of mapProgramAttendees: every node is unwrapped directly and the server
     * total is passed on with the page.
     */
    private static final CursorPaginatedResponse<BasicEventPersonInfo> mapProgramSpeakers(ProgramSpeakersQuery.Data it) {
        List<ProgramSpeakersQuery.Node> iterable = it.getSpeakers().getNodes();
        ArrayList<BasicEventPersonInfo> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ProgramSpeakersQuery.Node next : iterable) {
            destination.add(next.getFragments().getBasicEventPersonInfo());
        }
        List<BasicEventPersonInfo> peopleList = destination;
        int totalResults = it.getSpeakers().getTotalCount();
        return TaskExtensionsKt.toBisPageResult(it.getSpeakers().getPageInfo().getFragments().getPageInfoBis(), peopleList, totalResults);
    }

    /**
     * Unwraps the single updated slot returned by UpdateHostMeetingSlotMutation, with no null
     * checks.
     */
    private static final HostMeeting extractHostMeeting1(UpdateHostMeetingSlotMutation.Data it) {
        return it.getCore_updateHostMeeting().getFragments().getHostMeeting();
    }

    /**
     * One HostMeeting per entry the day mutation returns, in the same order, so the list length
     * matches the number of slots the server changed.
     */
    private static final List<HostMeeting> extractHostMeetings(UpdateHostMeetingDayMutation.Data it) {
        List<UpdateHostMeetingDayMutation.Core_updateHostMeetingsByEvent> iterable = it.getCore_updateHostMeetingsByEvent();
        ArrayList<HostMeeting> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (UpdateHostMeetingDayMutation.Core_updateHostMeetingsByEvent next : iterable) {
            destination.add(next.getFragments().getHostMeeting());
        }
        return destination;
    }

    /**
     * Keeps only nodes whose MeetingRequest fragment is present and sorts them by date. The first
     * total is the number of requests and the second is the unseen count from a separate field.
     * Both cursors and both has-page flags are copied from the page info.
     */
    private static final CursorPaginatedResponse<MeetingRequest> mapMeetingRequests(MeetingRequestsQuery.Data it) {
        MeetingRequestsQuery.PageInfo pageInfo = it.getMeetingRequests().getPageInfo();
        List<MeetingRequestsQuery.Node> iterable = it.getMeetingRequests().getNodes();
        Collection<MeetingRequest> filterNotNullTo = new ArrayList<>();
        for (MeetingRequestsQuery.Node node : iterable) {
            MeetingRequest meetingRequest = node.getFragments().getMeetingRequest();
            if (meetingRequest != null) {
                filterNotNullTo.add(meetingRequest);
            }
        }
        // Newest requests first.
        List<MeetingRequest> requests = CollectionsKt.sortedWith(filterNotNullTo, new Comparator<MeetingRequest>() {
            @Override
            public final int compare(MeetingRequest first, MeetingRequest second) {
                // compareValues ranks null below any value, and passing second before first
                // reverses that order, so requests without a date sort last. For example, dates 1,
                // null, 3 come out as 3, 1, null.
                return ComparisonsKt.compareValues(second.getDate(), first.getDate());
            }
        });
        int totalCount = it.getMeetingRequests().getTotalCount();
        int totalCount2 = it.getUnseenCount().getTotalCount();
        // Arguments in order: hasNext, hasPrevious, start cursor, end cursor, total count, unseen
        // count, sorted requests.
        return new CursorPaginatedResponse<>(pageInfo.getHasNextPage(), pageInfo.getHasPreviousPage(), pageInfo.getStartCursor(), pageInfo.getEndCursor(), totalCount, totalCount2, requests);
    }

    /**
     * Same shape as mapMeetingRequests for connection requests, with the sort key obtained by
     * parsing each request's date string.
     */
    private static final CursorPaginatedResponse<ConnectionRequest> mapConnectionRequests(ConnectionRequestsQuery.Data it) {
        ConnectionRequestsQuery.PageInfo pageInfo = it.getConnectionRequests().getPageInfo();
        List<ConnectionRequestsQuery.Node> iterable = it.getConnectionRequests().getNodes();
        Collection<ConnectionRequest> filterNotNullTo = new ArrayList<>();
        for (ConnectionRequestsQuery.Node node : iterable) {
            ConnectionRequest connectionRequest = node.getFragments().getConnectionRequest();
            if (connectionRequest != null) {
                filterNotNullTo.add(connectionRequest);
            }
        }
        // Newest requests first, compared by their ISO 8601 date text.
        List<ConnectionRequest> requests = CollectionsKt.sortedWith(filterNotNullTo, new Comparator<ConnectionRequest>() {
            @Override
            public final int compare(ConnectionRequest first, ConnectionRequest second) {
                // Both dates are parsed again on every comparison. The second request is passed
                // first, giving descending order.
                return ComparisonsKt.compareValues(GraphQlExtensionsKt.parseOffsetDateTime(second.getDate()),
                        GraphQlExtensionsKt.parseOffsetDateTime(first.getDate()));
            }
        });
        int totalCount = it.getConnectionRequests().getTotalCount();
        int totalCount2 = it.getUnseenCount().getTotalCount();
        return new CursorPaginatedResponse<>(pageInfo.getHasNextPage(), pageInfo.getHasPreviousPage(), pageInfo.getStartCursor(), pageInfo.getEndCursor(), totalCount, totalCount2, requests);
    }

    /**
     * Turns the mutation's payload errors into PayloadError fragments. If there is at least one,
     * it throws the GraphQlException from toPayloadException, which fails the Single in
     * joinPublicEvent. A null or empty error list falls through to the event, which is unwrapped
     * with no null checks.
     */
    private static final EventBasicInfo mapJoinedPublicEvent(CoreApiClient client, JoinPublicEventMutation.Data it) throws GraphQlException {
        List<JoinPublicEventMutation.Error> errors = it.getCore_joinPublicEvent().getErrors();
        ArrayList<PayloadError> payloadErrors;
        if (errors == null) {
            payloadErrors = null;
        } else {
            payloadErrors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
            for (JoinPublicEventMutation.Error error : errors) {
                payloadErrors.add(error.getFragments().getPayloadError());
            }
        }
        // A null list and an empty list both count as success.
        if (payloadErrors != null && !payloadErrors.isEmpty()) {
            throw client.toPayloadException(payloadErrors);
        }
        JoinPublicEventMutation.Event event = it.getCore_joinPublicEvent().getEvent();
        return event.getFragments().getEventBasicInfo();
    }

    /**
     * Payload errors fail the mapping as in the public variant. With no errors, a missing event or
     * fragment throws IllegalArgumentException.
     */
    private static final EventBasicInfo mapJoinedOrganizationEvent(CoreApiClient client, JoinOrganizationEventMutation.Data it) throws GraphQlException {
        List<JoinOrganizationEventMutation.Error> errors = it.getCore_joinOrganizationEvent().getErrors();
        EventBasicInfo eventBasicInfo = null;
        ArrayList<PayloadError> payloadErrors;
        if (errors == null) {
            payloadErrors = null;
        } else {
            payloadErrors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
            for (JoinOrganizationEventMutation.Error error : errors) {
                payloadErrors.add(error.getFragments().getPayloadError());
            }
        }
        if (payloadErrors != null && !payloadErrors.isEmpty()) {
            throw client.toPayloadException(payloadErrors);
        }
        JoinOrganizationEventMutation.Event event = it.getCore_joinOrganizationEvent().getEvent();
        if (event != null) {
            JoinOrganizationEventMutation.Event.Fragments fragments = event.getFragments();
            if (fragments != null) {
                eventBasicInfo = fragments.getEventBasicInfo();
            }
        }
        if (eventBasicInfo != null) {
            return eventBasicInfo;
        }
        throw new IllegalArgumentException("Event not returned");
    }

    /**
     * Reads the access token when it is called, not when the client is built, and sends a missing
     * token as an empty string. The subscription call is converted to a Publisher by
     * toResultObservable, and Flowable.defer in subscribeToOnlineStatus uses it as its source.
     */
    private static final Publisher<OnlineSubscribtionSubscription.Data> createOnlineSubscription(CoreApiClient client) {
        String accessToken = client.sessionManager.getAccessToken();
        String token = accessToken == null ? "" : accessToken;
        OnlineSubscribtionSubscription onlineSubscription = new OnlineSubscribtionSubscription(token);
        ApolloSubscriptionCall<OnlineSubscribtionSubscription.Data> subscribeCall = client.apolloClient.subscribe(onlineSubscription);
        return GraphQlExtensionsKt.toResultObservable(subscribeCall);
    }

    /**
     * Sets only the after cursor and the limit, leaving the other two pagination fields absent.
     * For example, buildCursorPagination(50, c) asks for up to 50 items after cursor c.
     */
    private final Core_CursorPaginationInput buildCursorPagination(int limit, String after) {
        Input.Companion companion = Input.Companion;
        return new Core_CursorPaginationInput(companion.optional(after), companion.optional(Integer.valueOf(limit)), Input.absent(), Input.absent());
    }

    /**
     * Converts each PayloadError into an Apollo Error that keeps its message, has no locations and
     * carries the error code under the custom attribute "code". The exception is returned, not
     * thrown, so the caller decides where it surfaces.
     */
    private final GraphQlException toPayloadException(List<PayloadError> payloadErrors) {
        ArrayList<Error> errors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payloadErrors, 10));
        for (PayloadError payloadError : payloadErrors) {
            errors.add(new Error(payloadError.getMessage(), CollectionsKt.emptyList(),
                    MapsKt.mapOf(TuplesKt.to("code", payloadError.getCode()))));
        }
        return new GraphQlException(errors);
    }

    /**
     * Builds one Apollo Error per server validation error, keeping only the message with no
     * locations or attributes. It throws when there is at least one, so updateEventPerson fails in
     * doOnNext before lastOrError can pick a value.
     */
    private static final void checkUpdateEventPersonErrors(UpdateEventPersonMutation.Data it) throws GraphQlException {
        List<UpdateEventPersonMutation.Error> errors2 = it.getCore_updateEventPerson().getErrors();
        ArrayList<Error> validationErrorDetails;
        if (errors2 == null) {
            validationErrorDetails = null;
        } else {
            validationErrorDetails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors2, 10));
            for (UpdateEventPersonMutation.Error error : errors2) {
                validationErrorDetails.add(new Error(error.getMessage(), CollectionsKt.emptyList(), MapsKt.emptyMap()));
            }
        }
        if (!(validationErrorDetails == null || validationErrorDetails.isEmpty())) {
            throw new GraphQlException(validationErrorDetails);
        }
    }

    /**
     * Paired with extractCalendarUrl: exportMeetingCalendar filters on this first, so the map
     * never sees a null URL.
     */
    private static final boolean hasCalendarUrl(ExportMeetingCalendarQuery.Data it) {
        return it.getCalendarUrl() != null;
    }

    private static final String extractCalendarUrl(ExportMeetingCalendarQuery.Data it) {
        return it.getCalendarUrl();
    }

    /**
     * Paired with extractPdfUrl in the same way, for the filter step in exportConnectionInfoAsPdf.
     */
    private static final boolean hasPdfUrl(ExportConnectionInfoAsPdfMutation.Data it) {
        return it.getUrl() != null;
    }

    private static final String extractPdfUrl(ExportConnectionInfoAsPdfMutation.Data it) {
        return it.getUrl();
    }

    /**
     * Used by exportMyVisitPdf after lastElement, with no filter step before it.
     */
    private static final String extractVisitPdfUrl(ExportMyVisitPdfQuery.Data it) {
        return it.getUrl();
    }

    private static final Integer extractNotificationCounter(NotificationCounterQuery.Data it) {
        return it.getCounter();
    }

    /**
     * Pushes the id to the shared static relay, so subscribers obtained from any instance receive
     * it.
     */
    private static final void emitAcceptedRequest(String requestId) {
        ACCEPTED_REQUEST_RELAY.accept(requestId);
    }

    /**
     * Returns null when there are no criteria or when the criteria are not of the Core_SelfUser
     * variant. queryMatchmakingCriteria turns that null into an empty list.
     */
    private static final List<String> extractLookingForTags(MyMatchmakingCriteriaQuery.Data it) {
        MyMatchmakingCriteriaQuery.AsCore_SelfUser it2;
        MyMatchmakingCriteriaQuery.Criteria criteria = it.getCriteria();
        List<String> list = null;
        if (criteria != null && (it2 = criteria.getAsCore_SelfUser()) != null) {
            list = it2.getLookingForTags();
        }
        return list;
    }

    /**
     * Drops null entries from the suggestion list; the remaining strings keep their server order.
     */
    private static final List<String> extractSuggestedCriteria(SuggestedMatchmakingCriteriaQuery.Data it) {
        return CollectionsKt.filterNotNull(it.getSuggestions());
    }

    /**
     * Rejected-request counterpart of emitAcceptedRequest, feeding the other shared relay.
     */
    private static final void emitRejectedRequest(String requestId) {
        REJECTED_REQUEST_RELAY.accept(requestId);
    }

    /**
     * The count comes from totalResults in the page info, not from a list of meetings.
     */
    private static final Integer extractExhibitorMeetingsCount(MyExhibitorMeetingsCountQuery.Data it) {
        return it.getAllExhibitorMeetings().getPageInfo().getTotalResults();
    }

    /**
     * The mutation returns a Boolean: true completes, and false becomes an error carrying the
     * response data in OperationFailedException. This lets registerDeviceId fail even though the
     * GraphQL call itself succeeded.
     */
    private static final CompletableSource checkRegisterDeviceIdResult(RegisterDeviceIdMutation.Data it) {
        Completable completable;
        if (it.getRegisterDeviceId()) {
            completable = Completable.complete();
        } else {
            completable = Completable.error(new OperationFailedException(it, "Failed to register FCM token. Server returned false."));
        }
        return completable;
    }

    private static final String extractAccessToken(RefreshAccessTokenMutation.Data it) {
        return it.getAccessToken();
    }

    private static final String extractContactUrl(ExportContactMutation.Data it) {
        return it.getContactUrl();
    }

    /**
     * Same true/false check as checkRegisterDeviceIdResult, for the unregister mutation.
     */
    private static final CompletableSource checkUnregisterDeviceIdResult(UnregisterDeviceIdMutation.Data it) {
        Completable completable;
        if (it.getUnRegisterDeviceId()) {
            completable = Completable.complete();
        } else {
            completable = Completable.error(new OperationFailedException(it, "Failed to unregister FCM token. Server returned false."));
        }
        return completable;
    }

    private static final Integer extractResetCounter(ResetNotificationCounterMutation.Data it) {
        return it.getCounter();
    }

    /**
     * Returns the user's looking-for tags, using an empty list whenever extractLookingForTags
     * finds none. It emits once per result the query delivers.
     */
    public final Observable<List<String>> queryMatchmakingCriteria(String userId) {
        ApolloQueryCall<MyMatchmakingCriteriaQuery.Data> query = this.apolloClient.query(new MyMatchmakingCriteriaQuery(userId));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> {
            List<String> tags = extractLookingForTags(data);
            return tags == null ? CollectionsKt.<String>emptyList() : tags;
        });
    }

    /**
     * Maps each delivered result to its non-null suggestion strings.
     */
    public final Observable<List<String>> querySuggestedCriteria(String query) {
        ApolloQueryCall<SuggestedMatchmakingCriteriaQuery.Data> q = this.apolloClient.query(new SuggestedMatchmakingCriteriaQuery(query));
        return GraphQlExtensionsKt.toDataObservable(q).map(data -> extractSuggestedCriteria(data));
    }

    /**
     * Asks for at most 80 people per page, starting after the given cursor. The search text,
     * filters and sort are optional inputs; shouldReload and prioritiseMatchmaking are passed as
     * required values.
     */
    public final Observable<PeopleListQuery.Data> queryPeopleList(String eventId, String viewId, String after, String query, List<Core_EventPeopleListViewFilterInput> filters, boolean shouldReload, boolean prioritiseMatchmaking, Core_EventPeopleSortInput sort) {
        Input.Companion companion = Input.Companion;
        Core_CursorPaginationInput cursor = new Core_CursorPaginationInput(companion.optional(after), companion.optional(Integer.valueOf(80)), Input.absent(), Input.absent());
        ApolloQueryCall<PeopleListQuery.Data> call = this.apolloClient.query(new PeopleListQuery(viewId, companion.optional(query), eventId, companion.optional(cursor), companion.optional(filters), shouldReload, prioritiseMatchmaking, companion.optional(sort)));
        return GraphQlExtensionsKt.toDataObservable(call);
    }

    public final Observable<UserTagsQuery.Data> queryUserTags(String search) {
        ApolloQueryCall<UserTagsQuery.Data> query = this.apolloClient.query(new UserTagsQuery(search));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<BasicExhibitorQuery.Data> queryBasicExhibitor(String exhibitorId) {
        ApolloQueryCall<BasicExhibitorQuery.Data> query = this.apolloClient.query(new BasicExhibitorQuery(exhibitorId));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * isLoggedIn is sent as a variable of ExhibitorQuery alongside the exhibitor and event ids.
     */
    public final Observable<ExhibitorQuery.Data> queryExhibitor(String exhibitorId, String eventId, boolean isLoggedIn) {
        ApolloQueryCall<ExhibitorQuery.Data> query = this.apolloClient.query(new ExhibitorQuery(exhibitorId, eventId, isLoggedIn));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<BookmarkedExhibitorsQuery.Data> queryBookmarkedExhibitors(String eventId, String after) {
        ApolloQueryCall<BookmarkedExhibitorsQuery.Data> query = this.apolloClient.query(new BookmarkedExhibitorsQuery(eventId, Input.Companion.optional(after)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * Passes limit straight through as the page size and maps each result into a page with the
     * server total.
     */
    public final Observable<CursorPaginatedResponse<BasicEventPersonInfo>> queryExhibitorMembers(String exhibitorId, String eventId, String after, int limit) {
        ApolloQueryCall<ExhibitorMembersQuery.Data> query = this.apolloClient.query(new ExhibitorMembersQuery(eventId, exhibitorId, limit, Input.Companion.optional(after)));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> mapExhibitorMembers(data));
    }

    public final Observable<BookmarkedProductsQuery.Data> queryBookmarkedProducts(String eventId, String after) {
        ApolloQueryCall<BookmarkedProductsQuery.Data> query = this.apolloClient.query(new BookmarkedProductsQuery(eventId, Input.Companion.optional(after)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * Sends both the after string and a full pagination input as separate optional variables; the
     * method does not combine them.
     */
    public final Observable<ProductViewQuery.Data> queryProductView(String viewId, String after, Core_CursorPaginationInput cursor, Core_EventProductsQueryFilterInput filter) {
        Input.Companion companion = Input.Companion;
        ApolloQueryCall<ProductViewQuery.Data> query = this.apolloClient.query(new ProductViewQuery(viewId, companion.optional(after), companion.optional(cursor), companion.optional(filter)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<ProductQuery.Data> queryProduct(String productId) {
        ApolloQueryCall<ProductQuery.Data> query = this.apolloClient.query(new ProductQuery(productId));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * Replaces the client's default fetcher for this one call, so the caller chooses between
     * cached and network results.
     */
    public final Observable<EventQuery.Data> queryEvent(String eventId, String viewId, ResponseFetcher fetcher) {
        Input.Companion companion = Input.Companion;
        ApolloQueryCall<EventQuery.Data> query = this.apolloClient.query(new EventQuery(companion.optional(eventId), companion.optional(viewId))).responseFetcher(fetcher);
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<FetchSelfCustomFieldsQuery.Data> queryFetchSelfCustomFields(String eventId) {
        ApolloQueryCall<FetchSelfCustomFieldsQuery.Data> query = this.apolloClient.query(new FetchSelfCustomFieldsQuery(eventId));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<ProgramListQuery.Data> queryProgramList(String viewId, Core_CursorPaginationInput cursor, String after, List<Core_EventPlanningListViewFilterInput> filters, Core_DateRangeInput range, List<String> aggregationIds) {
        Input.Companion companion = Input.Companion;
        ApolloQueryCall<ProgramListQuery.Data> query = this.apolloClient.query(new ProgramListQuery(viewId, companion.optional(after), companion.optional(cursor), companion.optional(filters), companion.optional(range), companion.optional(aggregationIds)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * defaultPageSize is sent as the optional page size and formats as an optional filter; each
     * result is mapped by mapExhibitorPrograms.
     */
    public final Observable<CursorPaginatedResponse<ProgramBasicInfo>> queryExhibitorPrograms(String exhibitorId, String after, int defaultPageSize, List<Core_PlanningFormatEnum> formats) {
        Input.Companion companion = Input.Companion;
        ApolloQueryCall<ExhibitorProgramQuery.Data> query = this.apolloClient.query(new ExhibitorProgramQuery(exhibitorId, companion.optional(Integer.valueOf(defaultPageSize)), companion.optional(after), companion.optional(formats)));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> mapExhibitorPrograms(data));
    }

    public final Observable<EventPersonQuery.Data> queryEventPerson(String personId) {
        ApolloQueryCall<EventPersonQuery.Data> query = this.apolloClient.query(new EventPersonQuery(personId));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * NETWORK_ONLY skips the normalized cache, so the config always comes from the server and is
     * not emitted from cache first.
     */
    public final Observable<ApplicationConfigQuery.Data> queryApplicationConfig() {
        ApolloQueryCall<ApplicationConfigQuery.Data> query = this.apolloClient.query(new ApplicationConfigQuery()).responseFetcher(ApolloResponseFetchers.NETWORK_ONLY);
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<EventBasicInfo> queryEventBasicInfo(String eventId, String viewId) {
        Input.Companion companion = Input.Companion;
        ApolloQueryCall<EventBasicInfoQuery.Data> query = this.apolloClient.query(new EventBasicInfoQuery(companion.optional(eventId), companion.optional(viewId)));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> extractEventBasicInfo(data));
    }

    /**
     * The single sort value is wrapped in a one-element list for the query's sort variable; the
     * page size is a required argument.
     */
    public final Observable<CursorPaginatedResponse<EventBasicInfo>> queryEvents(String after, String query, Core_EventSortInput sort, List<Core_EventFilterInput> filters, int defaultPageSize) {
        Input.Companion companion = Input.Companion;
        ApolloQueryCall<EventsQuery.Data> query2 = this.apolloClient.query(new EventsQuery(companion.optional(after), defaultPageSize, companion.optional(query), companion.optional(CollectionsKt.listOf(sort)), companion.optional(filters)));
        return GraphQlExtensionsKt.toDataObservable(query2).map(data -> mapEventsPage(data));
    }

    /**
     * Fixed page of 50 exhibitors starting after the given cursor. The search text and filters are
     * optional and shouldReload is required.
     */
    public final Observable<ExhibitorsListQuery.Data> queryExhibitorsList(String eventId, String viewId, String after, String query, List<Core_EventExhibitorListViewFilterInput> filters, boolean shouldReload) {
        Input.Companion companion = Input.Companion;
        Core_CursorPaginationInput cursor = new Core_CursorPaginationInput(companion.optional(after), companion.optional(Integer.valueOf(50)), Input.absent(), Input.absent());
        ApolloQueryCall<ExhibitorsListQuery.Data> query2 = this.apolloClient.query(new ExhibitorsListQuery(viewId, companion.optional(query), eventId, companion.optional(cursor), companion.optional(filters), shouldReload));
        return GraphQlExtensionsKt.toDataObservable(query2);
    }

    /**
     * Passes only the cursor and shapes each result with mapSuggestedEvents.
     */
    public final Observable<CursorPaginatedResponse<EventBasicInfo>> querySuggestedEvents(String after) {
        ApolloQueryCall<SuggestedEventsQuery.Data> query = this.apolloClient.query(new SuggestedEventsQuery(Input.Companion.optional(after)));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> mapSuggestedEvents(data));
    }

    /**
     * lastOrError keeps the final emission, which under CACHE_AND_NETWORK is the network answer
     * when one arrives. It fails if the stream ends without emitting.
     */
    public final Single<Integer> queryCheckSuggestedEventsCount() {
        ApolloQueryCall<CheckSuggestedEventsCountQuery.Data> query = this.apolloClient.query(new CheckSuggestedEventsCountQuery());
        return GraphQlExtensionsKt.toDataObservable(query).lastOrError().map(data -> extractSuggestedEventsCount(data));
    }

    /**
     * The caller's page size and cursor go through buildCursorPagination; mapMeetingRequests sorts
     * each result newest first.
     */
    public final Observable<CursorPaginatedResponse<MeetingRequest>> queryMeetingRequests(int pageSize, String after) {
        Core_CursorPaginationInput cursor = buildCursorPagination(pageSize, after);
        ApolloQueryCall<MeetingRequestsQuery.Data> query = this.apolloClient.query(new MeetingRequestsQuery(Input.Companion.optional(cursor)));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> mapMeetingRequests(data));
    }

    /**
     * Same paging as queryMeetingRequests, with mapConnectionRequests doing the sort.
     */
    public final Observable<CursorPaginatedResponse<ConnectionRequest>> queryConnectionRequests(int pageSize, String after) {
        Core_CursorPaginationInput cursor = buildCursorPagination(pageSize, after);
        ApolloQueryCall<ConnectionRequestsQuery.Data> query = this.apolloClient.query(new ConnectionRequestsQuery(Input.Companion.optional(cursor)));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> mapConnectionRequests(data));
    }

    /**
     * The three int arguments are passed positionally to GeneralInfoQuery in the order received.
     */
    public final Observable<GeneralInfoQuery.Data> queryGeneralInfo(int id, int pageSize, int query) {
        ApolloQueryCall<GeneralInfoQuery.Data> anchor = this.apolloClient.query(new GeneralInfoQuery(id, pageSize, query));
        return GraphQlExtensionsKt.toDataObservable(anchor);
    }

    public final Observable<UserQuery.Data> queryUser(String userId) {
        ApolloQueryCall<UserQuery.Data> query = this.apolloClient.query(new UserQuery(userId));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * Pages of up to 50 forms for the session, starting after the given cursor.
     */
    public final Observable<FormsQuery.Data> queryForms(String sessionId, String after) {
        Core_CursorPaginationInput cursor = buildCursorPagination(50, after);
        ApolloQueryCall<FormsQuery.Data> query = this.apolloClient.query(new FormsQuery(sessionId, Input.Companion.optional(cursor)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<MeetingsWithUserQuery.Data> queryMeetingsWithUser(String userId, String eventId) {
        ApolloQueryCall<MeetingsWithUserQuery.Data> query = this.apolloClient.query(new MeetingsWithUserQuery(userId, eventId));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<Integer> queryNotificationCounter() {
        ApolloQueryCall<NotificationCounterQuery.Data> query = this.apolloClient.query(new NotificationCounterQuery());
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> extractNotificationCounter(data));
    }

    /**
     * Sets only the after cursor; the limit is left absent, so the page size is whatever the
     * server applies.
     */
    public final Observable<NotificationsQuery.Data> queryNotifications(String after) {
        Input.Companion companion = Input.Companion;
        Core_CursorPaginationInput cursor = new Core_CursorPaginationInput(companion.optional(after), Input.absent(), Input.absent(), Input.absent());
        ApolloQueryCall<NotificationsQuery.Data> query = this.apolloClient.query(new NotificationsQuery(companion.optional(cursor)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<ProgramQuery.Data> queryProgram(String programId) {
        ApolloQueryCall<ProgramQuery.Data> query = this.apolloClient.query(new ProgramQuery(programId));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * The ZonedDateTime is turned into an OffsetDateTime string, so the zone id is dropped and
     * only the offset remains in the ISO text sent to the server.
     */
    public final Observable<ProgramPlaylistQuery.Data> queryProgramPlaylist(String viewId, ZonedDateTime after) {
        ApolloQueryCall<ProgramPlaylistQuery.Data> query = this.apolloClient.query(new ProgramPlaylistQuery(viewId, after.toOffsetDateTime().toString()));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * The caller supplies the full pagination input; each result is mapped by mapProgramAttendees.
     */
    public final Observable<CursorPaginatedResponse<BasicEventPersonInfo>> queryProgramAttendees(String eventId, String programId, Core_CursorPaginationInput cursor) {
        ApolloQueryCall<ProgramAttendeesQuery.Data> query = this.apolloClient.query(new ProgramAttendeesQuery(programId, eventId, Input.Companion.optional(cursor)));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> mapProgramAttendees(data));
    }

    /**
     * Caller-supplied pagination; results are shaped by mapProgramSpeakers.
     */
    public final Observable<CursorPaginatedResponse<BasicEventPersonInfo>> queryProgramSpeakers(String programId, Core_CursorPaginationInput cursor) {
        ApolloQueryCall<ProgramSpeakersQuery.Data> query = this.apolloClient.query(new ProgramSpeakersQuery(programId, Input.Companion.optional(cursor)));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> mapProgramSpeakers(data));
    }

    public final Observable<ProductRecommendationsQuery.Data> queryProductRecommendations(String viewId, Core_CursorPaginationInput cursor, Core_EventProductsQueryFilterInput filter) {
        Input.Companion companion = Input.Companion;
        ApolloQueryCall<ProductRecommendationsQuery.Data> query = this.apolloClient.query(new ProductRecommendationsQuery(viewId, companion.optional(cursor), companion.optional(filter)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * viewId and eventId are required; the cursor, filters and search text are optional.
     */
    public final Observable<ProgramListInfoQuery.Data> queryProgramListInfo(String viewId, String eventId, String after, List<Core_EventPlanningListViewFilterInput> filters, String searchQuery) {
        Input.Companion companion = Input.Companion;
        ApolloQueryCall<ProgramListInfoQuery.Data> query = this.apolloClient.query(new ProgramListInfoQuery(viewId, eventId, companion.optional(after), companion.optional(filters), companion.optional(searchQuery)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<ConnectionQuery.Data> queryConnection(String connectionId) {
        ApolloQueryCall<ConnectionQuery.Data> query = this.apolloClient.query(new ConnectionQuery(connectionId));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * A null fetcher keeps the client default of CACHE_AND_NETWORK; any other fetcher replaces it
     * for this call only.
     */
    public final Observable<CursorPaginatedResponse<MyConnectionsQuery.Node>> queryMyConnections(String after, int pageSize, ResponseFetcher fetcher) {
        ApolloQueryCall<MyConnectionsQuery.Data> call = this.apolloClient.query(new MyConnectionsQuery(Input.Companion.optional(after), pageSize));
        if (fetcher != null) {
            call = call.responseFetcher(fetcher);
        }
        return GraphQlExtensionsKt.toDataObservable(call).map(data -> mapMyConnections(data));
    }

    /**
     * Only the cursor is set, leaving the limit absent as in queryNotifications.
     */
    public final Observable<MyEventConnectionsQuery.Data> queryMyEventConnections(String eventId, String after) {
        Input.Companion companion = Input.Companion;
        Core_CursorPaginationInput cursor = new Core_CursorPaginationInput(companion.optional(after), Input.absent(), Input.absent(), Input.absent());
        ApolloQueryCall<MyEventConnectionsQuery.Data> query = this.apolloClient.query(new MyEventConnectionsQuery(eventId, companion.optional(cursor)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * Pages common connections with the user and maps them with mapCommonConnections.
     */
    public final Observable<CursorPaginatedResponse<BasicUserInfo>> queryCommonConnections(String userId, String after) {
        ApolloQueryCall<CommonConnectionsQuery.Data> query = this.apolloClient.query(new CommonConnectionsQuery(userId, Input.Companion.optional(after)));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> mapCommonConnections(data));
    }

    /**
     * Maps each emission to its token and keeps the last one. The Single fails if the stream ends
     * empty or with an error.
     */
    public final Single<String> refreshAccessToken(String refreshToken) {
        RefreshAccessTokenMutation mutation = new RefreshAccessTokenMutation(refreshToken);
        ApolloMutationCall<RefreshAccessTokenMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).map(data -> extractAccessToken(data)).lastOrError();
    }

    /**
     * ignoreElements drops the response data; the Completable completes when the stream completes
     * and passes on any error.
     */
    public final Completable updateUser(Core_UserInput userData) {
        UpdateUserMutation update = new UpdateUserMutation(userData);
        ApolloMutationCall<UpdateUserMutation.Data> mutate = this.apolloClient.mutate(update);
        return GraphQlExtensionsKt.toDataSingle(mutate).ignoreElements();
    }

    /**
     * All three values are optional inputs. A failed unwrap in extractBasicUserInfo fails the
     * Single.
     */
    public final Single<BasicUserInfo> updateUserSimple(Core_UserInput userData, Core_PersonInput personData, boolean replaceUserTags) {
        Input.Companion companion = Input.Companion;
        UpdateUserSimpleMutation mutation = new UpdateUserSimpleMutation(companion.optional(personData), companion.optional(userData), companion.optional(Boolean.valueOf(replaceUserTags)));
        ApolloMutationCall<UpdateUserSimpleMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).map(data -> extractBasicUserInfo(data)).lastOrError();
    }

    /**
     * Returns the raw mutation data; the last emission wins.
     */
    public final Single<LoginSecretMutation.Data> loginWithSecret(String key, String secret) {
        LoginSecretMutation mutation = new LoginSecretMutation(key, secret);
        ApolloMutationCall<LoginSecretMutation.Data> mutate = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(mutate).lastOrError();
    }

    /**
     * firstOrError takes the first emission, unlike the lastOrError used by most mutations here.
     */
    public final Single<AcceptMeetingMutation.Data> acceptMeeting(String meetingId) {
        AcceptMeetingMutation mutation = new AcceptMeetingMutation(meetingId);
        ApolloMutationCall<AcceptMeetingMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).firstOrError();
    }

    public final Single<AddReplyToFormMutation.Data> addReplyToForm(Core_AddReplyToFormInput input) {
        AddReplyToFormMutation mutation = new AddReplyToFormMutation(input);
        ApolloMutationCall<AddReplyToFormMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError();
    }

    public final Completable cancelMeeting(String meetingId) {
        CancelMeetingMutation mutation = new CancelMeetingMutation(meetingId);
        ApolloMutationCall<CancelMeetingMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    public final Completable applyEventProfile(String eventId) {
        ApplyEventProfileMutation mutation = new ApplyEventProfileMutation(eventId);
        ApolloMutationCall<ApplyEventProfileMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    public final Single<JoinEventMutation.Data> joinEvent(String code) {
        JoinEventMutation mutation = new JoinEventMutation(code);
        ApolloMutationCall<JoinEventMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError();
    }

    /**
     * The id reaches the accepted relay only after the mutation completes without error. A failed
     * mutation emits nothing, and so does a Completable that is never subscribed.
     */
    public final Completable acceptRequest(String requestId) {
        AcceptRequestMutation mutation = new AcceptRequestMutation(requestId);
        ApolloMutationCall<AcceptRequestMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements()
                .doOnComplete(() -> emitAcceptedRequest(requestId));
    }

    /**
     * Mirrors acceptRequest, feeding the rejected relay on success.
     */
    public final Completable rejectRequest(String requestId) {
        RejectRequestMutation mutation = new RejectRequestMutation(requestId);
        ApolloMutationCall<RejectRequestMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements()
                .doOnComplete(() -> emitRejectedRequest(requestId));
    }

    /**
     * PublishRelay does not replay and never terminates: a subscriber sees only ids accepted after
     * it subscribed and is never sent completion.
     */
    public final Observable<String> observeAcceptedRequests() {
        return ACCEPTED_REQUEST_RELAY;
    }

    /**
     * Same non-replaying, never-ending behaviour as observeAcceptedRequests.
     */
    public final Observable<String> observeRejectedRequests() {
        return REJECTED_REQUEST_RELAY;
    }

    public final Completable createCompany(Core_CompanyCreateInput data) {
        CreateCompanyMutation mutation = new CreateCompanyMutation(data);
        ApolloMutationCall<CreateCompanyMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    public final Completable updateCompany(Core_CompanyInput data) {
        UpdateCompanyMutation mutation = new UpdateCompanyMutation(data);
        ApolloMutationCall<UpdateCompanyMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    /**
     * Unwraps the joined company with extractJoinedCompany after keeping the last emission.
     */
    public final Single<Company> joinCompany(String companyId) {
        JoinCompanyMutation mutation = new JoinCompanyMutation(companyId);
        ApolloMutationCall<JoinCompanyMutation.Data> call = this.apolloClient.mutate(mutation);
        // The Single fails when the response lacks a company.
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError().map(data -> extractJoinedCompany(data));
    }

    public final Completable leaveCompany() {
        LeaveCompanyMutation mutation = new LeaveCompanyMutation();
        ApolloMutationCall<LeaveCompanyMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    /**
     * The search text and cursor are both optional; each result becomes a page through
     * mapCompanySearch.
     */
    public final Observable<CursorPaginatedResponse<Company>> searchCompanies(String search, String after) {
        Input.Companion companion = Input.Companion;
        ApolloQueryCall<SearchCompanyQuery.Data> query = this.apolloClient.query(new SearchCompanyQuery(companion.optional(search), companion.optional(after)));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> mapCompanySearch(data));
    }

    /**
     * eventId and note are optional, while the person data is required.
     */
    public final Single<CreateContactMutation.Data> createContact(String eventId, Core_PersonInput personData, String note) {
        Input.Companion companion = Input.Companion;
        CreateContactMutation mutation = new CreateContactMutation(companion.optional(eventId), personData, companion.optional(note));
        ApolloMutationCall<CreateContactMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError();
    }

    /**
     * Uses firstOrError, so the first emission is the result.
     */
    public final Single<CreateOCRContactMutation.Data> createOcrContact(String imageUrl) {
        CreateOCRContactMutation mutation = new CreateOCRContactMutation(imageUrl);
        ApolloMutationCall<CreateOCRContactMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).firstOrError();
    }

    /**
     * The file name is read eagerly, when this method is called rather than on subscription.
     * UriKt.toFile accepts only file-scheme URIs, and a path ending in "photo.jpg" sends
     * "photo.jpg". The content type is always "image/jpeg", whatever the file is.
     */
    public final Single<CreateUploadUrlMutation.Data> createUploadUrl(Uri uri) {
        String name = UriKt.toFile(uri).getName();
        Core_CreateUploadUrlInput input = new Core_CreateUploadUrlInput(Input.Companion.optional(name), "image/jpeg");
        CreateUploadUrlMutation mutation = new CreateUploadUrlMutation(input);
        ApolloMutationCall<CreateUploadUrlMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError();
    }

    public final Completable declineMeeting(String meetingId) {
        DeclineMeetingMutation mutation = new DeclineMeetingMutation(meetingId);
        ApolloMutationCall<DeclineMeetingMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    public final Completable deleteConnection(String id) {
        DeleteConnectionMutation mutation = new DeleteConnectionMutation(id);
        ApolloMutationCall<DeleteConnectionMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    public final Completable discardEventProfile(String eventId) {
        DiscardEventProfileMutation mutation = new DiscardEventProfileMutation(eventId);
        ApolloMutationCall<DiscardEventProfileMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    public final Observable<SelfQuery.Data> querySelf() {
        ApolloQueryCall<SelfQuery.Data> query = this.apolloClient.query(new SelfQuery());
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<SettingsQuery.Data> querySettings() {
        ApolloQueryCall<SettingsQuery.Data> query = this.apolloClient.query(new SettingsQuery());
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * A Float rating is widened to Double and null stays null. Widening keeps the float's binary
     * value, so 0.1f is sent as 0.10000000149011612.
     */
    public final Completable updateConnectionRating(String connectionId, Float rating) {
        Double ratingValue = rating == null ? null : Double.valueOf(rating.floatValue());
        UpdateConnectionRatingMutation mutation = new UpdateConnectionRatingMutation(connectionId, Input.Companion.optional(ratingValue));
        ApolloMutationCall<UpdateConnectionRatingMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    /**
     * The rating is widened the same way as in updateConnectionRating, and the comment is
     * optional. The refetch query is built from the same programId.
     */
    public final Single<RateSessionMutation.Data> rateSession(String programId, Float rating, String comment) {
        SimpleSessionQuery refetch = new SimpleSessionQuery(programId);
        Double ratingValue = rating == null ? null : Double.valueOf(rating.floatValue());
        Input.Companion companion = Input.Companion;
        RateSessionMutation mutation = new RateSessionMutation(programId, companion.optional(ratingValue), companion.optional(comment));
        // The session is fetched again once the rating is stored.
        ApolloMutationCall<RateSessionMutation.Data> call = this.apolloClient.mutate(mutation).refetchQueries(refetch);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError();
    }

    /**
     * The constructor takes the app id first, then the token, then the fixed ANDROID device type.
     * A false server result becomes an error through checkRegisterDeviceIdResult.
     */
    public final Completable registerDeviceId(String token, String appId) {
        RegisterDeviceIdMutation mutation = new RegisterDeviceIdMutation(appId, token, DeviceType.ANDROID);
        ApolloMutationCall<RegisterDeviceIdMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).flatMapCompletable(data -> checkRegisterDeviceIdResult(data));
    }

    /**
     * A false result from the server fails the Completable through checkUnregisterDeviceIdResult.
     */
    public final Completable unregisterDeviceId(String token) {
        UnregisterDeviceIdMutation mutation = new UnregisterDeviceIdMutation(token);
        ApolloMutationCall<UnregisterDeviceIdMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).flatMapCompletable(data -> checkUnregisterDeviceIdResult(data));
    }

    public final Observable<Integer> queryMyExhibitorMeetingsCount(String exhibitorId) {
        ApolloQueryCall<MyExhibitorMeetingsCountQuery.Data> query = this.apolloClient.query(new MyExhibitorMeetingsCountQuery(exhibitorId));
        return GraphQlExtensionsKt.toDataObservable(query).map(data -> extractExhibitorMeetingsCount(data));
    }

    /**
     * Emissions whose calendar URL is null are filtered out, so the Observable can complete
     * without emitting a URL.
     */
    public final Observable<String> exportMeetingCalendar(String eventId, Core_ExportEventAgendaAsICalendarInput options) {
        ApolloQueryCall<ExportMeetingCalendarQuery.Data> query = this.apolloClient.query(new ExportMeetingCalendarQuery(eventId, Input.Companion.optional(options)));
        return GraphQlExtensionsKt.toDataObservable(query).filter(data -> hasCalendarUrl(data))
                .map(data -> extractCalendarUrl(data));
    }

    /**
     * Keeps the last emission that carries a URL; the Maybe completes empty when none does.
     */
    public final Maybe<String> exportConnectionInfoAsPdf(String connectionId) {
        ExportConnectionInfoAsPdfMutation mutation = new ExportConnectionInfoAsPdfMutation(connectionId);
        ApolloMutationCall<ExportConnectionInfoAsPdfMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).filter(data -> hasPdfUrl(data))
                .lastElement().map(data -> extractPdfUrl(data));
    }

    public final Single<String> exportContact() {
        ExportContactMutation mutation = new ExportContactMutation();
        ApolloMutationCall<ExportContactMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).map(data -> extractContactUrl(data)).lastOrError();
    }

    /**
     * lastElement keeps the final result; format is an optional variable.
     */
    public final Maybe<String> exportMyVisitPdf(String eventId, String format) {
        ApolloQueryCall<ExportMyVisitPdfQuery.Data> query = this.apolloClient.query(new ExportMyVisitPdfQuery(eventId, Input.Companion.optional(format)));
        return GraphQlExtensionsKt.toDataObservable(query).lastElement()
                .map(data -> extractVisitPdfUrl(data));
    }

    /**
     * The locale is optional; the Completable only reports success or failure.
     */
    public final Completable sendMagicLink(String email, Auth_Locale locale) {
        SendMagicLinkMutation mutation = new SendMagicLinkMutation(email, Input.Companion.optional(locale));
        ApolloMutationCall<SendMagicLinkMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    public final Observable<MyMeetingsQuery.Data> queryMyMeetings(String eventId) {
        ApolloQueryCall<MyMeetingsQuery.Data> query = this.apolloClient.query(new MyMeetingsQuery(eventId));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * Same key and secret shape as loginWithSecret; the last emission is returned.
     */
    public final Single<ResetAndLoginMutation.Data> resetAndLogin(String key, String secret) {
        ResetAndLoginMutation mutation = new ResetAndLoginMutation(key, secret);
        ApolloMutationCall<ResetAndLoginMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError();
    }

    public final Observable<MyScheduleQuery.Data> queryMySchedule(String eventId) {
        ApolloQueryCall<MyScheduleQuery.Data> query = this.apolloClient.query(new MyScheduleQuery(eventId));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * Formats the instant in GMT as "yyyy-MM-dd HH:mm:ss", dropping milliseconds and the offset.
     * For example, a time of 14:30:05.250 at +02:00 is sent as 12:30:05 on the matching GMT day.
     * Locale.ENGLISH keeps the digits Western whatever the device locale is, and a new formatter
     * is created on each call. The Single carries the counter from the first emission.
     */
    public final Single<Integer> resetNotificationCounter(ZonedDateTime date) {
        Locale locale = Locale.ENGLISH;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        long epochMillis = date.toInstant().toEpochMilli();
        Date oldDate = new Date(epochMillis);
        String formattedDate = format.format(oldDate);
        ResetNotificationCounterMutation mutation = new ResetNotificationCounterMutation(formattedDate);
        ApolloMutationCall<ResetNotificationCounterMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).firstOrError().map(data -> extractResetCounter(data));
    }

    /**
     * Bit 1 of mask replaces the date with dateProvider.now(); otherwise the caller's date is
     * used.
     */
    public static Single<Integer> resetNotificationCounterDefault(CoreApiClient client, ZonedDateTime date, int mask, Object marker) {
        if ((mask & 1) != 0) {
            date = client.dateProvider.now();
        }
        return client.resetNotificationCounter(date);
    }

    public final Observable<PlanningsQuery.Data> queryOnDemandPlannings(String eventId, String after) {
        List<Core_PlanningFormatEnum> formats = CollectionsKt.listOf(Core_PlanningFormatEnum.ON_DEMAND);
        Input.Companion companion = Input.Companion;
        Input formatsInput = companion.optional(formats);
        Input statusInput = companion.optional(CollectionsKt.listOf(Core_AttendeeStatusEnum.ATTENDING));
        // On-demand sessions the user attends.
        Core_PlanningFilterInput filter = new Core_PlanningFilterInput(Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), statusInput, Input.absent(), Input.absent(),
                Input.absent(), formatsInput);
        // The filter is wrapped in a one-element list; eventId and the after cursor are optional.
        ApolloQueryCall<PlanningsQuery.Data> query = this.apolloClient.query(new PlanningsQuery(companion.optional(CollectionsKt.listOf(filter)), companion.optional(eventId), companion.optional(after)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * Puts the ids in the filter's first field and leaves every other field absent. No cursor is
     * sent, so only the first page of matches is requested.
     */
    public final Observable<PlanningsQuery.Data> queryPlanningsByIds(List<String> ids, String eventId) {
        Input.Companion companion = Input.Companion;
        Input idsInput = companion.optional(ids);
        Core_PlanningFilterInput filter = new Core_PlanningFilterInput(idsInput, Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(),
                Input.absent(), Input.absent());
        ApolloQueryCall<PlanningsQuery.Data> query = this.apolloClient.query(new PlanningsQuery(companion.optional(CollectionsKt.listOf(filter)), companion.optional(eventId), Input.absent()));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * Delegates to queryNotificationCounter, so both methods return the same stream.
     */
    public final Observable<Integer> queryNotificationCounterValue() {
        return queryNotificationCounter();
    }

    /**
     * The note, tags and rating are grouped into one optional connection-data input; the scanned
     * content is required. Uses firstOrError.
     */
    public final Single<ScanCodeMutation.Data> scanCode(String content, String eventId, String note, List<Core_TagInput> tags, Double rating) {
        Input.Companion companion = Input.Companion;
        Core_ConnectionDataInput connectionData = new Core_ConnectionDataInput(companion.optional(note), companion.optional(tags), companion.optional(rating));
        ScanCodeMutation mutation = new ScanCodeMutation(content, companion.optional(eventId), companion.optional(connectionData));
        ApolloMutationCall<ScanCodeMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).firstOrError();
    }

    public final Completable sendConnectionRequest(Core_SendConnectionRequestInput data) {
        SendConnectionRequestMutation mutation = new SendConnectionRequestMutation(data);
        ApolloMutationCall<SendConnectionRequestMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    /**
     * The exhibitor, meeting and place ids are required and only the message is optional.
     */
    public final Single<SendExhibitorMeetingRequestMutation.Data> sendExhibitorMeetingRequest(String exhibitorId, String meetingId, String placeId, String message) {
        Core_SendExhibitorMeetingRequestV2Input input = new Core_SendExhibitorMeetingRequestV2Input(exhibitorId,
                meetingId, placeId, Input.Companion.optional(message));
        SendExhibitorMeetingRequestMutation mutation = new SendExhibitorMeetingRequestMutation(input);
        ApolloMutationCall<SendExhibitorMeetingRequestMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError();
    }

    public final Completable sendFeedbackOnMeeting(boolean attended, String meetingId, Float rating) {
        Double ratingValue = rating == null ? null : Double.valueOf(rating.floatValue());
        Core_SendFeedbackOnMeetingInput input = new Core_SendFeedbackOnMeetingInput(meetingId, attended, Input.Companion.optional(ratingValue));
        SendFeedbackOnMeetingMutation mutation = new SendFeedbackOnMeetingMutation(input);
        ApolloMutationCall<SendFeedbackOnMeetingMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    /**
     * The place id fills the first field of the place input and the second field is left absent.
     */
    public final Single<SendUserMeetingRequestMutation.Data> sendUserMeetingRequest(String userId, String meetingId, String placeId, String message) {
        Input.Companion companion = Input.Companion;
        Core_MeetingPlaceInput place = new Core_MeetingPlaceInput(companion.optional(placeId), Input.absent());
        SendUserMeetingRequestMutation mutation = new SendUserMeetingRequestMutation(userId, place, meetingId, companion.optional(message));
        ApolloMutationCall<SendUserMeetingRequestMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError();
    }

    /**
     * Flowable.defer runs createOnlineSubscription separately for each subscriber, so each one
     * opens its own subscription with the access token current at that moment.
     */
    public final Flowable<OnlineSubscribtionSubscription.Data> subscribeToOnlineStatus() {
        CoreApiClient client = this;
        return Flowable.defer(() -> createOnlineSubscription(client));
    }

    /**
     * categoryId and eventId are required; the cursor, filters and page size are optional.
     */
    public final Observable<ExhibitorProductsWithCategoryQuery.Data> queryExhibitorProductsWithCategory(String exhibitorId,
            String after, List<Core_ProductsFilterInput> filters, int pageSize, String categoryId, String eventId) {
        Input.Companion companion = Input.Companion;
        ExhibitorProductsWithCategoryQuery query = new ExhibitorProductsWithCategoryQuery(exhibitorId, companion.optional(after),
                companion.optional(filters), companion.optional(Integer.valueOf(pageSize)), categoryId, eventId);
        ApolloQueryCall<ExhibitorProductsWithCategoryQuery.Data> call = this.apolloClient.query(query);
        return GraphQlExtensionsKt.toDataObservable(call);
    }

    /**
     * Server payload errors fail the Single with a GraphQlException through mapJoinedPublicEvent.
     */
    public final Single<EventBasicInfo> joinPublicEvent(String eventId) {
        JoinPublicEventMutation mutation = new JoinPublicEventMutation(eventId);
        ApolloMutationCall<JoinPublicEventMutation.Data> call = this.apolloClient.mutate(mutation);
        CoreApiClient client = this;
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError().map(data -> mapJoinedPublicEvent(client, data));
    }

    /**
     * Same flow as joinPublicEvent, but a missing event fails with IllegalArgumentException
     * instead of a null dereference.
     */
    public final Single<EventBasicInfo> joinOrganizationEvent(String eventId) {
        JoinOrganizationEventMutation mutation = new JoinOrganizationEventMutation(eventId);
        ApolloMutationCall<JoinOrganizationEventMutation.Data> call = this.apolloClient.mutate(mutation);
        CoreApiClient client = this;
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError().map(data -> mapJoinedOrganizationEvent(client, data));
    }

    public final Single<JoinRoundtableMutation.Data> joinRoundtable(String roundtableId) {
        JoinRoundtableMutation mutation = new JoinRoundtableMutation(roundtableId);
        ApolloMutationCall<JoinRoundtableMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError();
    }

    /**
     * Fixed page of 50 linked exhibitors after the cursor, with an optional search text.
     */
    public final Observable<ListExhibitorsLinkedToExhibitorQuery.Data> queryExhibitorsLinkedToExhibitor(String exhibitorId,
            String after, String query) {
        Input.Companion companion = Input.Companion;
        Core_CursorPaginationInput cursor = new Core_CursorPaginationInput(companion.optional(after), companion.optional(Integer.valueOf(50)),
                Input.absent(), Input.absent());
        ApolloQueryCall<ListExhibitorsLinkedToExhibitorQuery.Data> call = this.apolloClient.query(
                new ListExhibitorsLinkedToExhibitorQuery(exhibitorId, companion.optional(query), companion.optional(cursor)));
        return GraphQlExtensionsKt.toDataObservable(call);
    }

    /**
     * Pages of up to 50 linked plannings, built by buildCursorPagination.
     */
    public final Observable<ListPlanningsLinkedToPlanningQuery.Data> queryPlanningsLinkedToPlanning(String programId, String after) {
        Core_CursorPaginationInput cursor = buildCursorPagination(50, after);
        ApolloQueryCall<ListPlanningsLinkedToPlanningQuery.Data> query = this.apolloClient.query(
                new ListPlanningsLinkedToPlanningQuery(programId, Input.Companion.optional(cursor)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Completable markAsSeen(String... ids) {
        // Nothing to mark when no ids are given.
        if (ids.length == 0) {
            return Completable.complete();
        }
        // The varargs ids are copied into a list in the order given.
        MarkAsSeenMutation mutation = new MarkAsSeenMutation(ArraysKt.toList(ids));
        ApolloMutationCall<MarkAsSeenMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    /**
     * The caller's page size and cursor form the pagination input; the other two fields are
     * absent.
     */
    public final Observable<OnlinePeopleQuery.Data> queryOnlinePeople(String viewId, String after, int pageSize) {
        Input.Companion companion = Input.Companion;
        Core_CursorPaginationInput cursor = new Core_CursorPaginationInput(companion.optional(after), companion.optional(Integer.valueOf(pageSize)),
                Input.absent(), Input.absent());
        ApolloQueryCall<OnlinePeopleQuery.Data> query = this.apolloClient.query(new OnlinePeopleQuery(viewId, companion.optional(cursor)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    public final Observable<ProgramListCursorQuery.Data> queryProgramListCursor(String viewId,
            Core_DateRangeInput range, List<String> aggregationIds) {
        Input.Companion companion = Input.Companion;
        ApolloQueryCall<ProgramListCursorQuery.Data> query = this.apolloClient.query(new ProgramListCursorQuery(viewId, companion.optional(range), companion.optional(aggregationIds)));
        return GraphQlExtensionsKt.toDataObservable(query);
    }

    /**
     * Emits the bookmark state the server reports after the toggle; a null state counts as not
     * bookmarked.
     */
    public final Single<Boolean> toggleBookmarkExhibitor(String exhibitorId) {
        ToggleBookmarkExhibitorMutation mutation = new ToggleBookmarkExhibitorMutation(exhibitorId);
        ApolloMutationCall<ToggleBookmarkExhibitorMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).map(data -> extractBookmarked(data)).lastOrError();
    }

    /**
     * A null flag from the server maps to false.
     */
    private static final Boolean extractBookmarked(ToggleBookmarkExhibitorMutation.Data it) {
        Boolean bookmarked = it.getCore_bookmarkExhibitor().isBookmarked();
        return bookmarked == null ? false : bookmarked.booleanValue();
    }

    public final Single<ToggleBookmarkProductMutation.Data> toggleBookmarkProduct(String productId) {
        ToggleBookmarkProductMutation mutation = new ToggleBookmarkProductMutation(productId);
        ApolloMutationCall<ToggleBookmarkProductMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError();
    }

    public final Single<ToggleBookmarkProgramMutation.Data> toggleBookmarkProgram(String programId) {
        ToggleBookmarkProgramMutation mutation = new ToggleBookmarkProgramMutation(programId);
        ApolloMutationCall<ToggleBookmarkProgramMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError();
    }

    /**
     * A null tag list stays null, and every tag otherwise becomes a USER-type tag input. For
     * example, ["a", "b"] gives two inputs in that order. The note is passed as an optional input.
     */
    public final Completable updateConnection(String userId, String note, List<String> tags) {
        Input noteInput = Input.Companion.optional(note);
        ArrayList<Core_TagInput> tagInputs;
        if (tags == null) {
            tagInputs = null;
        } else {
            tagInputs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
            for (String tag : tags) {
                tagInputs.add(new Core_TagInput(tag, Core_TagTypeEnum.USER));
            }
        }
        Input tagsInput = Input.Companion.optional(tagInputs);
        UpdateConnectionMutation mutation = new UpdateConnectionMutation(userId, noteInput, tagsInput);
        ApolloMutationCall<UpdateConnectionMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).ignoreElements();
    }

    /**
     * Each emission is checked by checkUpdateEventPersonErrors before lastOrError, so validation
     * errors fail the Single.
     */
    public final Single<UpdateEventPersonMutation.Data> updateEventPerson(String eventPersonId, List<Core_CustomFieldUnionInput> fields) {
        UpdateEventPersonMutation mutation = new UpdateEventPersonMutation(eventPersonId, fields);
        ApolloMutationCall<UpdateEventPersonMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).doOnNext(data -> checkUpdateEventPersonErrors(data)).lastOrError();
    }

    /**
     * The day's toString gives its ISO form, yyyy-MM-dd. The availability flag is applied to every
     * slot the server changes for that day of the event, and those slots are returned.
     */
    public final Single<List<HostMeeting>> updateHostMeetingDay(String eventId, LocalDate day, boolean available) {
        String dayText = day.toString();
        Input.Companion companion = Input.Companion;
        Input dayInput = companion.optional(dayText);
        Input availableInput = companion.optional(available);
        Core_UpdateHostMeetingsByEventInput input = new Core_UpdateHostMeetingsByEventInput(availableInput);
        UpdateHostMeetingDayMutation mutation = new UpdateHostMeetingDayMutation(eventId, dayInput, input);
        ApolloMutationCall<UpdateHostMeetingDayMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError().map(data -> extractHostMeetings(data));
    }

    /**
     * Sets the availability of one host meeting slot and returns that slot as updated by the
     * server.
     */
    public final Single<HostMeeting> updateHostMeetingSlot(String meetingId, boolean available) {
        Boolean availableValue = available;
        Core_UpdateHostMeetingInput input = new Core_UpdateHostMeetingInput(Input.Companion.optional(availableValue));
        UpdateHostMeetingSlotMutation mutation = new UpdateHostMeetingSlotMutation(meetingId, input);
        ApolloMutationCall<UpdateHostMeetingSlotMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).lastOrError().map(data -> extractHostMeeting1(data));
    }

    /**
     * Uses firstOrError and returns the server's visibility flag.
     */
    public final Single<Boolean> updateMyVisibility(String eventId, boolean visible) {
        UpdateMyVisibilityMutation mutation = new UpdateMyVisibilityMutation(eventId, visible);
        ApolloMutationCall<UpdateMyVisibilityMutation.Data> call = this.apolloClient.mutate(mutation);
        return GraphQlExtensionsKt.toDataSingle(call).firstOrError().map(data -> extractVisibility(data));
    }

    static {
        // Both relays are created once per class load and are never replaced afterwards.
        ACCEPTED_REQUEST_RELAY = com.jakewharton.rxrelay3.PublishRelay.create();
        REJECTED_REQUEST_RELAY = com.jakewharton.rxrelay3.PublishRelay.create();
    }
}
