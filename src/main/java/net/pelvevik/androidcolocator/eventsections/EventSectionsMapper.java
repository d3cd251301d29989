/*
 * Turns fetched event details into the ordered list of sections for the event page, paired with
 * the color scheme in effect. mapSections drives all of it: it gets the event's coloring through
 * buildColorScheme, falling back to the app default, and turns each content view into a card model
 * through buildSection. It also picks at most one banner video, groups sponsors by category
 * through buildSponsor, and adds the optional Twitter and address data. Sections come out in the
 * fixed order header, sponsors, Twitter, details, with absent ones dropped. The injected
 * AppColoringManager is shared by every step: it resolves and adjusts colors, and mapping stores a
 * parsed event coloring in it.
 */
package net.pelvevik.androidcolocator.eventsections;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravono.apps.android.coreapi.EventQuery;
import com.dravono.apps.android.coreapi.fragment.Address;
import com.dravono.apps.android.coreapi.fragment.BadgeEventView;
import com.dravono.apps.android.coreapi.fragment.ChatroomEventView;
import com.dravono.apps.android.coreapi.fragment.EventView;
import com.dravono.apps.android.coreapi.fragment.ExhibitorSponsor;
import com.dravono.apps.android.coreapi.fragment.PellatroEventView;
import com.dravono.apps.android.coreapi.fragment.MyVisitEventView;
import com.dravono.apps.android.coreapi.fragment.ProductCategory;
import com.dravono.apps.android.coreapi.fragment.ProductsEventView;
import com.dravono.apps.android.coreapi.fragment.ProgramEventView;
import com.dravono.apps.android.coreapi.fragment.RedirectEventView;
import com.dravono.apps.android.coreapi.fragment.Sponsor;
import com.dravono.apps.android.coreapi.fragment.UrlSponsor;
import com.dravono.apps.android.coreapi.type.Core_BadgeTypeEnum;
import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewDisplayMode;
import com.dravono.apps.android.coreapi.type.Core_EventViewsLayout;
import com.dravono.apps.android.coreapi.type.Core_MyVisitTab;
import com.dravono.apps.android.coreapi.type.Core_RedirectUrlOpenAsEnum;
import com.dravono.apps.android.coreapi.type.Core_SponsorModeEnum;
import com.dravono.apps.android.ui.home.event.ViewMode;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType;
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig;
import com.dravono.apps.core.data.model.AppConfig;
import com.dravono.apps.core.ui.adapter.vh.VideoStream;
import com.dravono.apps.core.ui.model.PlayerType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.event2.EventDetails;
import net.pelvevik.androidcolocator.forms.model.BadgeView;
import net.pelvevik.androidcolocator.forms.model.ChatroomView;
import net.pelvevik.androidcolocator.forms.model.EventView2;
import net.pelvevik.androidcolocator.forms.model.ExhibitorsView;
import net.pelvevik.androidcolocator.forms.model.PellatroView;
import net.pelvevik.androidcolocator.forms.model.MyVisitView;
import net.pelvevik.androidcolocator.forms.model.PeopleListEventView2;
import net.pelvevik.androidcolocator.forms.model.ProductsEventView2;
import net.pelvevik.androidcolocator.forms.model.ProgramEventView2;
import net.pelvevik.androidcolocator.forms.model.UrlEventView;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.twitter2.AddressSection;
import net.pelvevik.androidcolocator.twitter2.EventDetailsSection;
import net.pelvevik.androidcolocator.twitter2.EventHeaderSection;
import net.pelvevik.androidcolocator.twitter2.EventSection;
import net.pelvevik.androidcolocator.twitter2.SponsorCategorySection;
import net.pelvevik.androidcolocator.twitter2.SponsorSection;
import net.pelvevik.androidcolocator.twitter2.SponsorsSection;
import net.pelvevik.androidcolocator.twitter2.TwitterSection;
import net.pelvevik.androidcolocator.ui.PersonMappers;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.CrashReporter;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class EventSectionsMapper {

    /**
     * Supplies the app config whose web domain is used for the banner video players.
     */
    private final PreferencesManager preferencesManager;
    /**
     * Resolves and adjusts colors, and receives the event coloring that buildColorScheme stores.
     */
    private final AppColoringManager appColoringManager;

    public EventSectionsMapper(PreferencesManager preferencesManager, AppColoringManager appColoringManager) {
        this.preferencesManager = preferencesManager;
        this.appColoringManager = appColoringManager;
    }

    // Returns null when the event's colors cannot be parsed
    @Nullable
    private final Coloring buildColorScheme(EventQuery.Data data) {
        EventQuery.Configuration config = data.getCore_event().getConfiguration();
        // Holds either the resolved Coloring or a kotlin Result failure marker; the instanceof
        // check on return turns a failure into null.
        Object kResult;
        try {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. That,
            // or any other throwable from these calls, lands in the catch.
            Coloring eventColoring = new Coloring(Color.parseColor(config.getPrimaryColor()), Color.parseColor(config.getButtonsColor()),
                    Color.parseColor(config.getTextColor()));
            Coloring coloring = appColoringManager.resolveColoring(eventColoring);

            // Stored only after all three colors parse and resolve, so a failed parse never
            // reaches storeColoring.
            appColoringManager.storeColoring(coloring);
            kResult = coloring;
        } catch (Throwable throwable) {
            kResult = ResultKt.createFailure(throwable);
        }

        return (Coloring) (kResult instanceof Result.Failure ? null : kResult);
    }

    // The first view fragment that is present decides the section type
    @Nullable
    private final EventView2 buildSection(EventQuery.View view, Coloring appColoring, ViewMode viewMode) {
        // Fragments are tried in this fixed order: badge, chatroom, exhibitors, Pellatro, My Visit,
        // people list, program, redirect, products. Reordering the checks changes which section a
        // view with several fragments becomes.
        EventQuery.View.Fragments fragments = view.getFragments();
        EventView eventView = fragments.getEventView();
        // A view without the shared EventView fragment yields null, and mapSections leaves it out
        // of the header's card list.
        if (eventView == null) {
            return null;
        }

        String title = eventView.getName();
        // The passed coloring is resolved again, once per view.
        Coloring appColorScheme = appColoringManager.resolveColoring(appColoring);
        int cardColor;
        // In LIST mode the card color goes through adjustColor, while GRID uses the parsed color
        // as is. In both modes a missing color falls back to the scheme's primary color, which is
        // also the default handed to parseColorOrDefault.
        if (viewMode == ViewMode.LIST) {
            AppColoringManager appColoringManager = this.appColoringManager;
            String colorValue = eventView.getColor();
            Integer color2 = null;
            if (colorValue != null) {
                color2 = ViewExtensionsKt.parseColorOrDefault(colorValue, appColorScheme.getPrimaryColor());
            }
            cardColor = appColoringManager.adjustColor(color2 == null ? appColorScheme.getPrimaryColor() : color2.intValue());
        } else {
            String colorValue2 = eventView.getColor();
            Integer color3 = null;
            if (colorValue2 != null) {
                color3 = ViewExtensionsKt.parseColorOrDefault(colorValue2, appColorScheme.getPrimaryColor());
            }
            cardColor = color3 == null ? appColorScheme.getPrimaryColor() : color3.intValue();
        }

        // A missing name becomes an empty title, not null.
        String sectionTitle = title == null ? "" : title;
        String imageUrl;
        // LIST cards use the icon URL, GRID cards the background image URL.
        if (viewMode == ViewMode.LIST) {
            imageUrl = eventView.getIconUrl();
        } else {
            imageUrl = eventView.getBackgroundImageUrl();
        }

        EventView2 result;
        result = null;
        EventView2 badgeSection = null;
        EventView2 chatroomSection = null;
        EventView2 exhibitorsSection = null;
        EventView2 venueSection = null;
        EventView2 peopleSection = null;
        EventView2 programSection = null;

        // Each later check runs only when every earlier fragment was absent, and result carries
        // the first non-null section found.
        BadgeEventView badgeEventView = fragments.getBadgeEventView();
        if (badgeEventView != null) {
            // A FILE badge becomes a URL view on its badge URL with the final flag set to true;
            // every other badge type becomes a BadgeView.
            if (badgeEventView.getBadgeType() == Core_BadgeTypeEnum.FILE) {
                badgeSection = new UrlEventView(eventView.getId(), sectionTitle, cardColor, imageUrl, badgeEventView.getBadgeUrl(), true);
            } else {
                badgeSection = new BadgeView(eventView.getId(), sectionTitle, cardColor, imageUrl, badgeEventView.getBadgeUrl());
            }
        }

        result = badgeSection;
        if (badgeSection == null) {
            ChatroomEventView chatroomEventView = fragments.getChatroomEventView();
            if (chatroomEventView != null) {
                // Chatroom cards carry the fragment's channel list.
                chatroomSection = new ChatroomView(eventView.getId(), sectionTitle, cardColor, imageUrl, chatroomEventView.getChannels());
            }

            result = chatroomSection;
            if (chatroomSection == null) {
                // Exhibitor and people-list cards carry no extra data; only the presence of their
                // fragment matters.
                if (fragments.getExhibitorsEventView() != null) {
                   exhibitorsSection = new ExhibitorsView(eventView.getId(), sectionTitle, cardColor, imageUrl);
                }

                result = exhibitorsSection;
                if (exhibitorsSection == null) {
                    PellatroEventView pellatroEventView = fragments.getPellatroEventView();
                    if (pellatroEventView != null) {
                        // venueSection is reused by the My Visit check below; it is still null
                        // there because that check runs only when this one produced nothing.
                        venueSection = new PellatroView(eventView.getId(), sectionTitle, cardColor, imageUrl, pellatroEventView.getVenueId());
                    }

                    result = venueSection;
                    if (venueSection == null) {
                        MyVisitEventView myVisitEventView = fragments.getMyVisitEventView();
                        if (myVisitEventView != null) {
                            // Tabs that fromCoreTab maps to null are dropped, so the config can
                            // hold fewer tabs than the server sent, or none.
                            Iterable tabs = myVisitEventView.getTabs();
                            Collection tabTypes = new ArrayList();

                            for (Core_MyVisitTab tab : (Iterable<Core_MyVisitTab>) tabs) {
                                MyVisitTabType tabType = MyVisitTabType.Companion.fromCoreTab(tab);
                                if (tabType != null) {
                                    tabTypes.add(tabType);
                                }
                            }

                            MyVisitsConfig config = new MyVisitsConfig((List<MyVisitTabType>) tabTypes);

                            venueSection = new MyVisitView(eventView.getId(), sectionTitle, cardColor, imageUrl, config);
                        }

                        result = venueSection;
                        if (venueSection == null) {
                            if (fragments.getPeopleListEventView() != null) {
                                peopleSection = new PeopleListEventView2(eventView.getId(), sectionTitle, cardColor, imageUrl);
                            }

                            result = peopleSection;
                            if (peopleSection == null) {
                                ProgramEventView programEventView = fragments.getProgramEventView();
                                if (programEventView != null) {
                                    // The live flag is true only for the LIVE display mode.
                                    programSection = new ProgramEventView2(eventView.getId(), sectionTitle, cardColor, imageUrl,
                                    programEventView.getDisplayMode() == Core_EventPlanningListViewDisplayMode.LIVE);
                                }

                                result = programSection;
                                if (programSection == null) {
                                    RedirectEventView redirectEventView = fragments.getRedirectEventView();
                                    if (redirectEventView != null) {
                                        // Unlike the other branches, this one assigns result
                                        // directly; result stays null without a redirect fragment,
                                        // which lets the products check run.
                                        result = new UrlEventView(eventView.getId(), sectionTitle, cardColor, imageUrl,
                                        redirectEventView.getRedirectUrl(), redirectEventView.getRedirectUrlOpenAs() ==
                                                Core_RedirectUrlOpenAsEnum.NEW_TAB);
                                    }

                                    if (result == null) {
                                        ProductsEventView productsEventView = fragments.getProductsEventView();
                                        if (productsEventView != null) {
                                            // Each link from the category's product-category
                                            // variant down to its id is optional. A missing link
                                            // leaves categoryId null, and the products card is
                                            // still built.
                                            ProductsEventView.AsCore_ProductCategory productCategory = productsEventView.getCategory().getAsCore_ProductCategory();
                                            String categoryId = null;
                                            if (productCategory != null) {
                                                ProductsEventView.AsCore_ProductCategory.Fragments categoryFragments = productCategory.getFragments();
                                                if (categoryFragments != null) {
                                                    ProductCategory category = categoryFragments.getProductCategory();
                                                    if (category != null) {
                                                        categoryId = category.getId();
                                                    }
                                                }
                                            }
                                            result = new ProductsEventView2(eventView.getId(),
                                            categoryId, sectionTitle, cardColor, imageUrl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Null means no recognized fragment was present besides EventView.
        return result;
    }

    @Nullable
    private final SponsorSection buildSponsor(EventQuery.Sponsor eventSponsor, String eventId) {
        EventQuery.Sponsor.Fragments sponsorFragments = eventSponsor.getFragments();

        // The exhibitor sponsor's shared Sponsor fragment is preferred. The URL sponsor's is used
        // only when that one is absent, and with neither the entry is skipped.
        ExhibitorSponsor exhibitorSponsor = sponsorFragments.getExhibitorSponsor();
        Sponsor sponsor;
        ExhibitorSponsor.Fragments fragments;
        if (exhibitorSponsor != null && (fragments = exhibitorSponsor.getFragments()) != null) {
            sponsor = fragments.getSponsor();
        } else {
            sponsor = null;
        }

        Sponsor sponsorInfo = sponsor;
        if (sponsor == null) {
            UrlSponsor urlSponsor = sponsorFragments.getUrlSponsor();
            UrlSponsor.Fragments fragments2;
            if (urlSponsor != null && (fragments2 = urlSponsor.getFragments()) != null) {
                sponsor = fragments2.getSponsor();
            } else {
                sponsor = null;
            }

            sponsorInfo = sponsor;
            if (sponsor == null) {
                return null;
            }
        }

        String sponsorId = sponsorInfo.getId();
        // A sponsor without an id is logged through the crash reporter and skipped, so one bad
        // entry does not fail the whole mapping.
        if (sponsorId == null) {
            CrashReporter.instance.logMessage(
                    Intrinsics.stringPlus("Sponsor with the id==null! ", sponsorInfo));
            return null;
        }

        String externalUrl;

        // externalUrl and resourceId are each read from their own fragment, whichever fragment
        // supplied sponsorInfo, so either or both can be null.
        UrlSponsor urlSponsor2 = sponsorFragments.getUrlSponsor();
        if (urlSponsor2 == null) {
            externalUrl = null;
        } else {
            externalUrl = urlSponsor2.getExternalUrl();
        }

        ExhibitorSponsor exhibitorSponsor2 = sponsorFragments.getExhibitorSponsor();
        String resourceId;
        if (exhibitorSponsor2 == null) {
            resourceId = null;
        } else {
            ExhibitorSponsor.Redirect redirect = exhibitorSponsor2.getRedirect();
            resourceId = null;

            if (redirect != null) {
                resourceId = redirect.getResourceId();
            }
        }

        // The full-width flag is true only for FULL_WIDTH; any other mode, or null, gives false.
        return new SponsorSection(sponsorId, sponsorInfo.getName(), eventId, resourceId, sponsorInfo.getLogoUrl(), externalUrl, sponsorInfo.getMode() ==
                Core_SponsorModeEnum.FULL_WIDTH);
    }

    public final Pair<List<EventSection>, Coloring> mapSections(@NonNull EventDetails data) {
        // Returns the visible sections together with the coloring actually used, which is the
        // event's own scheme or the app default.
        EventQuery.Core_event event = data.getData().getCore_event();
        // Only an explicit GRID layout gives GRID; any other value, including null, gives LIST.
        ViewMode viewMode = event.getContents().getViewsLayout() == Core_EventViewsLayout.GRID ? ViewMode.GRID : ViewMode.LIST;


        Coloring appColoring = buildColorScheme(data.getData());


        Coloring appColoring2;
        // Null here means the event colors failed to parse. The default coloring then styles the
        // cards and is also returned to the caller.
        if (appColoring == null) {
            appColoring2 = appColoringManager.getDefaultColoring();
        } else {
            appColoring2 = appColoring;
        }

        Iterable views = event.getContents().getViews();
        Collection destination = new ArrayList();
        // Views that buildSection cannot map are dropped; the others keep the server's order.
        for (EventQuery.View view : (Iterable<EventQuery.View>) views) {
            EventView2 section = buildSection(view, appColoring2, viewMode);
            if (section != null) {
                destination.add(section);
            }
        }

        List<EventView2> sections = (List<EventView2>) destination;

        EventQuery.Banner banner = event.getBanner();
        EventQuery.EmbeddedVideo embeddedVideo;
        EventQuery.AsCore_VimeoEmbeddedVideo asCore_VimeoEmbeddedVideo;
        String vimeoDomain;
        VideoStream videoStream = null;
        // The three banner checks run one after another and each overwrites videoStream. If
        // several variants were present, the last one checked wins, in the order Vimeo, YouTube,
        // iframe.
        if (banner != null && (embeddedVideo = banner.getEmbeddedVideo()) != null && (asCore_VimeoEmbeddedVideo = embeddedVideo.getAsCore_VimeoEmbeddedVideo()) != null) {
            // The player domain is the app's configured web domain when set, else the player
            // type's default domain.
            AppConfig appConfig2 = preferencesManager.getAppConfig();
            if (appConfig2 == null) {
                vimeoDomain = null;
            } else {
                vimeoDomain = appConfig2.getAppWebDomain();
            }

            if (vimeoDomain == null) {
                vimeoDomain = PlayerType.VIMEO.getDefaultDomain();
            }

            videoStream = new VideoStream(asCore_VimeoEmbeddedVideo.getVideoId(), null, null, false, PlayerType.VIMEO, vimeoDomain, false);
        }

        EventQuery.Banner banner2 = event.getBanner();
        EventQuery.EmbeddedVideo embeddedVideo2;
        EventQuery.AsCore_YoutubeEmbeddedVideo asCore_YoutubeEmbeddedVideo;
        if (banner2 != null &&
                (embeddedVideo2 = banner2.getEmbeddedVideo()) != null  &&
                (asCore_YoutubeEmbeddedVideo = embeddedVideo2.getAsCore_YoutubeEmbeddedVideo()) != null) {
            AppConfig appConfig3 = preferencesManager.getAppConfig();
            String youtubeDomain;
            if (appConfig3 == null) {
                youtubeDomain = null;
            } else {
                youtubeDomain = appConfig3.getAppWebDomain();
            }

            if (youtubeDomain == null) {
                youtubeDomain = PlayerType.YOUTUBE.getDefaultDomain();
            }

            videoStream = new VideoStream(asCore_YoutubeEmbeddedVideo.getVideoId(), null, null, false, PlayerType.YOUTUBE, youtubeDomain, false);
        }


        EventQuery.Banner banner3 = event.getBanner();
        EventQuery.EmbeddedVideo embeddedVideo3;
        EventQuery.AsCore_IframeEmbeddedVideo asCore_IframeEmbeddedVideo;
        if (banner3 != null && (embeddedVideo3 = banner3.getEmbeddedVideo()) != null && (asCore_IframeEmbeddedVideo = embeddedVideo3.getAsCore_IframeEmbeddedVideo()) != null) {
            AppConfig appConfig4 = preferencesManager.getAppConfig();
            String iframeDomain;
            if (appConfig4 == null) {
                iframeDomain = null;
            } else {
                iframeDomain = appConfig4.getAppWebDomain();
            }

            if (iframeDomain == null) {
                iframeDomain = PlayerType.IFRAME.getDefaultDomain();
            }

            // For an iframe, the first argument is the iframe source rather than a video id.
            videoStream = new VideoStream(asCore_IframeEmbeddedVideo.getIframeSource(), null, null, false, PlayerType.IFRAME, iframeDomain, false);
        }


        // The header bundles the banner image URL, the mapped view cards and the chosen video,
        // which stays null without a matching banner video.
        EventHeaderSection header = new EventHeaderSection(event.getBannerUrl(), sections, videoStream);
        Iterable sponsorsByCategory = event.getSponsorsByCategory();

        Collection destination3 = new ArrayList();

        Iterator categoryIterator = sponsorsByCategory.iterator();
        while (categoryIterator.hasNext()) {
            // A null category, or one whose sponsor list is null, is skipped. A category whose
            // sponsors all fail to map still yields a section with an empty list.
            EventQuery.SponsorsByCategory category = (EventQuery.SponsorsByCategory) categoryIterator.next();

            List<SponsorSection> categorySponsors = null;

            Iterable sponsors = category == null ? null : category.getSponsors();

            if (sponsors != null) {

                Collection destination4 = new ArrayList();

                for (EventQuery.Sponsor sponsor : (Iterable<EventQuery.Sponsor>) sponsors) {
                    SponsorSection sponsorSection = null;
                    if (sponsor != null) {
                        // Null sponsor entries are skipped, as are those that buildSponsor
                        // rejects.
                        sponsorSection = buildSponsor(sponsor, event.getId());
                    }
                    if (sponsorSection != null) {
                        destination4.add(sponsorSection);
                    }
                }

                categorySponsors = (List<SponsorSection>) destination4;
            }


            SponsorCategorySection sponsorCategorySection = null;
            if (categorySponsors != null) {
                 sponsorCategorySection = new SponsorCategorySection(category.getName(), categorySponsors);
            }

            if (sponsorCategorySection != null) {
                destination3.add(sponsorCategorySection);
            }

        }

        // With no categories left the list becomes null and the sponsors section is omitted.
        List<SponsorCategorySection> sponsorCategories = (List<SponsorCategorySection>) StringUtils.nullIfEmptyCollection(destination3);

        SponsorsSection sponsorsSection = sponsorCategories == null ? null : new SponsorsSection(sponsorCategories);

        String twitterHashtag = event.getTwitterHashtag();
        TwitterSection twitterSection = null;

        // A Twitter section exists only when a hashtag is set, and it starts with an empty tweet
        // list.
        if (twitterHashtag != null) {
          twitterSection = new TwitterSection(twitterHashtag, true, false,
          CollectionsKt.emptyList());
        }


        EventQuery.Address address = event.getAddress();
        AddressSection eventAddress = null;

        EventQuery.Address.Fragments fragments;
        Address address2 = null;
        String formattedAddress;

        // An address section needs both the address and its Address fragment; otherwise the
        // details section gets null.
        if (address != null) {
            if (address.getFragments() != null) {
                fragments = address.getFragments();
                address2 = fragments.getAddress();

                if (address2 != null) {
                    formattedAddress = PersonMappers.formatAddress$default(address2, null, 1, null);

                    Double longitude = event.getLongitude();
                    // Missing coordinates become 0.0f, so an event with an address but no
                    // coordinates maps to the point 0,0; present values are narrowed from double
                    // to float.
                    float longitudeValue = longitude == null ? 0.0f : (float) longitude.doubleValue();

                    Double latitude = event.getLatitude();
                    float latitudeValue = latitude == null ? 0.0f : (float) latitude.doubleValue();

                    // Longitude is passed before latitude.
                    eventAddress = new AddressSection(formattedAddress, longitudeValue, latitudeValue);
                }
            }
        }

        // listOfNotNull drops a missing sponsors or Twitter section. The header and details are
        // always present, so the list holds two to four sections.
        Object sectionList = CollectionsKt.listOfNotNull(new EventSection[] { header, sponsorsSection, twitterSection, new EventDetailsSection(data.getEvent(), GraphQlExtensionsKt.parseOffsetDateTime(event.getBeginsAt()), GraphQlExtensionsKt.parseOffsetDateTime(event.getEndsAt()), eventAddress, event.getHtmlDescription()) });

        Pair<List<EventSection>, Coloring> pairEventSections =
                TuplesKt.to((List<EventSection>) sectionList, appColoring2);

        return   pairEventSections;

    }
}
