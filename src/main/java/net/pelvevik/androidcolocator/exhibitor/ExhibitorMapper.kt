/*
 * Turns the result of an exhibitor GraphQL query into the ordered list of UI sections for an
 * exhibitor details screen, and also exposes the exhibitor name and its open meeting slots.
 * getSections is the main entry: it reads the exhibitor fragment, calls one private builder per
 * section, and merges what they return in a fixed display order, dropping the nulls. The meeting
 * builders reuse getOpenMeetingSlots, and whether any pending meeting exists decides if open slots
 * are shown at all. Besides the query data, it reads the session's guest mode, the cached event
 * and the app config from the injected collaborators.
 */
package net.pelvevik.androidcolocator.exhibitor

import com.dravono.apps.android.confex.R
import android.content.Context
import com.dravono.apps.android.coreapi.ExhibitorQuery
import com.dravono.apps.android.coreapi.fragment.ExhibitorData
import com.dravono.apps.core.data.EventCache
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.data.db.room.model.event.Event
import com.dravono.apps.core.ui.adapter.program.ProgramFormat
import com.dravono.apps.core.ui.adapter.vh.VideoStream
import com.dravono.apps.core.ui.adapter.vh.document.DocumentIcon
import com.dravono.apps.core.ui.model.PlayerType
import com.dravono.apps.data.SessionManager
import com.dravono.apps.feature.exhibitors.details.model.InfoSection
import com.dravono.apps.feature.myvisits.meet.Place
import com.dravono.apps.feature.myvisits.meet.Slot
import net.pelvevik.androidcolocator.customfields.CustomFieldsSection
import net.pelvevik.androidcolocator.customfields.FormField
import net.pelvevik.androidcolocator.date.DateFormats
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt
import net.pelvevik.androidcolocator.documents.Document2
import net.pelvevik.androidcolocator.exhibitorlist.ExhibitorList
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.exhibitor.ExhibitorGroup
import net.pelvevik.androidcolocator.info.SimpleInfoRow
import net.pelvevik.androidcolocator.meetings.BookedMeeting
import net.pelvevik.androidcolocator.meeting.ExhibitorSection
import net.pelvevik.androidcolocator.people.PeopleCard
import net.pelvevik.androidcolocator.products2.Product
import net.pelvevik.androidcolocator.catalog.ProductSection
import net.pelvevik.androidcolocator.program.Program
import net.pelvevik.androidcolocator.program.ProgramCard
import net.pelvevik.androidcolocator.section.AdvertisementSection
import net.pelvevik.androidcolocator.section.ContactDetailsSection
import net.pelvevik.androidcolocator.section.DetailsSection
import net.pelvevik.androidcolocator.section.DocumentsSection
import net.pelvevik.androidcolocator.section.HeaderSection
import net.pelvevik.androidcolocator.section.LinkedExhibitorsSection
import net.pelvevik.androidcolocator.section.MeetingSectionWrapper
import net.pelvevik.androidcolocator.section.MembersSection
import net.pelvevik.androidcolocator.section.PendingMeetingSection
import net.pelvevik.androidcolocator.section.ProductAdvertisement
import net.pelvevik.androidcolocator.section.ProductCategoriesSection
import net.pelvevik.androidcolocator.section.ProgramCardSection
import net.pelvevik.androidcolocator.section.RedirectAdvertisement
import net.pelvevik.androidcolocator.section.Section
import net.pelvevik.androidcolocator.section.SocialMediaSection
import net.pelvevik.androidcolocator.social.SocialMediaLink
import net.pelvevik.androidcolocator.social.SocialNetworkType
import net.pelvevik.androidcolocator.ui.IntentFactory
import net.pelvevik.androidcolocator.ui.PersonMappers
import net.pelvevik.androidcolocator.ui.PersonMappers.toEventPerson
import net.pelvevik.androidcolocator.util.StringUtils
import com.dravono.apps.android.coreapi.fragment.Address

/**
 * Keeps no state of its own between calls: every method works from its query argument and the
 * injected collaborators, so one instance can map any number of query results.
 */
class ExhibitorMapper(
    private val context: Context,
    private val sessionManager: SessionManager,
    private val eventsMemoryCache: EventCache,
    private val preferencesManager: PreferencesManager,
) {

    /**
     * Null when the query returned no exhibitor or its data fragment is missing.
     */
    fun getExhibitorName(data: ExhibitorQuery.Data): String? =
        data.exhibitor?.fragments?.exhibitorData?.name

    /**
     * Builds one Slot per open meeting that still has at least one place; meetings with an empty
     * places list are dropped before mapping.
     */
    fun getOpenMeetingSlots(data: ExhibitorQuery.Data): List<Slot> {
        val openMeetings = (data.openMeetings ?: emptyList())
            .filter { it.fragments.exhibitorMeeting.places.isNotEmpty() }
        return openMeetings.mapNotNull { openMeeting ->
            val meeting = openMeeting.fragments.exhibitorMeeting
            // Without exhibitor data every meeting maps to null, so the result is an empty list
            // rather than a failure.
            val exhibitor = data.exhibitor?.fragments?.exhibitorData ?: return@mapNotNull null
            // Every slot gets the same Event, built from the exhibitor's event. A place whose
            // remainingPlaces is null is given 0.
            Slot(
                event = Event.from(exhibitor.event.fragments.eventBasicInfo),
                meetingId = meeting.id,
                beginsAt = meeting.starts.parseOffsetDateTime(),
                endsAt = meeting.ends.parseOffsetDateTime(),
                places = meeting.places.map { it.fragments.meetingPlace }.map { meetingPlace ->
                    Place(
                        id = meetingPlace.id,
                        name = meetingPlace.name,
                        group = meetingPlace.group,
                        remainingPlaces = meetingPlace.remainingPlaces ?: 0,
                    )
                },
            )
        }
    }

    /**
     * Returns an empty list when the exhibitor fragment is absent, so no builder runs without
     * exhibitor data.
     */
    fun getSections(data: ExhibitorQuery.Data): List<Section> {
        val exhibitor = data.exhibitor?.fragments?.exhibitorData ?: return emptyList()

        // Uses the venue of the first Pellatro view in the event contents. Null when the event has
        // none.
        val pellatroVenueId = exhibitor.event.contents.views
            .mapNotNull { it.asCore_EventPellatroView?.venueId }
            .firstOrNull()

        // Both stay null unless one of the three embedded video kinds matches. Only when both are
        // set is a VideoStream built below.
        var playerType: String? = null
        var videoId: String? = null

        val embeddedVideo = exhibitor.banner?.embeddedVideo
        // Checks Vimeo first, then YouTube, then iframe. The first match sets the player type and
        // ID. For an iframe video, the ID is the iframe source URL.
        if (embeddedVideo != null) {
            val vimeoVideo = embeddedVideo.asCore_VimeoEmbeddedVideo
            if (vimeoVideo == null) {
                val youtubeVideo = embeddedVideo.asCore_YoutubeEmbeddedVideo
                if (youtubeVideo == null) {
                    val iframeVideo = embeddedVideo.asCore_IframeEmbeddedVideo
                    if (iframeVideo != null) {
                        playerType = PlayerType.IFRAME.value
                        videoId = iframeVideo.iframeSource
                    }
                } else {
                    playerType = PlayerType.YOUTUBE.value
                    videoId = youtubeVideo.videoId
                }
            } else {
                playerType = PlayerType.VIMEO.value
                videoId = vimeoVideo.videoId
            }
        }

        val sections = buildFieldSections(exhibitor, context)
        val descriptionSection = buildDescription(exhibitor, context)
        val socialNetworksSection = buildSocialNetworks(exhibitor)
        val contactInfoSection = buildContactInfo(exhibitor, context)
        val documentsSection = buildDocuments(exhibitor)
        val categoriesSections = buildProductCategories(data)
        val membersSection = buildMembers(data)
        val pendingMeetingsSections = buildPendingMeetings(data)
        // The open-meeting section is built only when there are no pending meetings. While any
        // meeting is pending, it is replaced by the pending sections.
        val meetingSection = if (pendingMeetingsSections.isEmpty()) {
            buildMeetings(data)
        } else {
            null
        }
        val programCardSection = buildProgram(data)
        val linkedExhibitorsSection = buildLinkedExhibitors(exhibitor, context)
        // Header slots follow the same rule. With pending meetings they are an empty list.
        // Otherwise they come from the meeting section, which is null when there are no open slots
        // and is turned into an empty list in InfoSection.
        val openMeetingSlots = if (pendingMeetingsSections.isEmpty()) {
            meetingSection?.meeting?.slots
        } else {
            emptyList()
        }

        val videoStream = if (playerType != null && videoId != null) {
            val parsedPlayer = PlayerType.fromValue(playerType)
            // Only Vimeo uses the configured app web domain, falling back to its default when the
            // config or the domain is null. Any player type other than Vimeo or YouTube uses the
            // iframe default domain.
            val appWebDomain = when (parsedPlayer) {
                PlayerType.VIMEO -> preferencesManager.appConfig?.appWebDomain
                    ?: PlayerType.VIMEO.defaultDomain
                PlayerType.YOUTUBE -> PlayerType.YOUTUBE.defaultDomain
                else -> PlayerType.IFRAME.defaultDomain
            }
            VideoStream(videoId, null, null, false, parsedPlayer, appWebDomain, true)
        } else {
            null
        }

        // Null when the event ID is missing or the event is not in the memory cache.
        val event = exhibitor.event.fragments?.eventBasicInfo?.id?.let(eventsMemoryCache::getEvent)
        // Chat is disabled only when the exhibitor cannot be talked to, the session is not in
        // guest mode, and the cached event exists and is being attended. For example, canTalkTo
        // false, not guest, event cached with isAttending true gives false. The same case with the
        // event missing from the cache gives true.
        val enabledChat = (exhibitor.canTalkTo
                || sessionManager.isInGuestMode
                || !(event != null && event.isAttending))
        val infoSection = InfoSection(
            name = exhibitor.name,
            logo = exhibitor.logoUrl,
            location = exhibitor.booth,
            category = exhibitor.type,
            isBookmarked = exhibitor.isBookmarked ?: false,
            bannerImageUrl = exhibitor.banner?.imageUrl,
            meetingSlots = openMeetingSlots ?: emptyList(),
            videoStream = videoStream,
            pellaTroVenueId = pellatroVenueId,
            isChatAvailable = enabledChat,
        )

        val advertisementSection = buildAdvertisement(data)

        val onDemandSection = buildOnDemand(data)

        // The argument order is the on-screen order. Spread arrays insert their sections in place,
        // and null sections are skipped.
        return listOfNotNull(
            infoSection,
            meetingSection,
            *pendingMeetingsSections,
            descriptionSection,
            *sections,
            socialNetworksSection,
            contactInfoSection,
            documentsSection,
            *categoriesSections,
            membersSection,
            linkedExhibitorsSection,
            programCardSection,
            onDemandSection,
            advertisementSection,
        )
    }

    /**
     * Only the first advertisement is used. It becomes a product ad or a URL-redirect ad depending
     * on which type cast succeeds. If neither matches, the result is null.
     */
    private fun buildAdvertisement(data: ExhibitorQuery.Data): AdvertisementSection? {
        val advertisement =
            data.exhibitor?.fragments?.exhibitorData?.advertisements?.firstOrNull()

        var advertisementSection: AdvertisementSection? = null

        advertisement?.asCore_AdvertisementExhibitorRedirectProduct?.let { product ->
            advertisementSection = AdvertisementSection(
                ProductAdvertisement(
                    product.id,
                    product.imageUrl,
                    Product.factory.fromBasicInfo(product.product.fragments.productBasicInfo)
                )
            )
        }
        // Runs after the product check, so if both casts succeeded, this redirect result would
        // replace the product one.
        advertisement?.asCore_AdvertisementExhibitorRedirectUrl?.let { redirect ->
            advertisementSection = AdvertisementSection(
                RedirectAdvertisement(
                    redirect.id,
                    redirect.imageUrl,
                    redirect.redirectUrl,
                )
            )
        }

        return advertisementSection
    }

    // Fields without a section are shown in the description section instead.
    private fun buildFieldSections(
        exhibitor: ExhibitorData,
        context: Context
    ): Array<HeaderSection> {
        // groupBy keeps sections in the order their first field appears. The null-named group is
        // dropped here and handled by buildDescription.
        return exhibitor.fields
            .groupBy { it.fragments.fieldUnion.fragments.fieldInterface?.section?.name }
            .mapNotNull { (sectionName, fields) ->
                sectionName?.let {
                    // Dates in custom fields are formatted with this weekday-day-month pattern,
                    // adjusted by DateFormats for the context.
                    val dateFormatter = DateFormats.getBestDateTimeFormatter(context, "EEEE dd MMMM")
                    // Fields that FormField cannot convert are skipped. A section whose fields all
                    // fail is dropped, so no empty header is produced.
                    fields.mapNotNull { field ->
                        FormField.fromFieldUnion(field.fragments.fieldUnion, dateFormatter, false)
                    }
                        .takeIf { formFields ->
                            formFields.isNotEmpty()
                        }
                        ?.let { formFields ->
                            HeaderSection(
                                CustomFieldsSection(
                                    sectionName,
                                    formFields, false
                                )
                            )
                        }
                }
            }
            .toTypedArray()
    }

    /**
     * One section per pending meeting that BookedMeeting can convert; meetings it returns null for
     * are skipped. The copy clears the exhibitor on each booked meeting before it is wrapped.
     */
    private fun buildPendingMeetings(data: ExhibitorQuery.Data): Array<PendingMeetingSection> {
        return (data.pendingMeetings ?: emptyList())
            .mapNotNull { meeting ->
                BookedMeeting.fromExhibitorMeeting(meeting.fragments.exhibitorMeeting)
                    ?.copy(exhibitor = null)
                    ?.let(::PendingMeetingSection)
            }
            .toTypedArray()
    }

    /**
     * Null when there are no open slots or when the exhibitor fragment is missing.
     */
    private fun buildMeetings(data: ExhibitorQuery.Data): MeetingSectionWrapper? {
        val openMeetings = getOpenMeetingSlots(data)
        // When slots exist, the return inside let leaves the function with the wrapper, or with
        // null if exhibitor data is absent. The elvis branch runs only when the helper yields null
        // for the slot list.
        openMeetings.nullIfEmptyCollection()?.let { slots ->
            return data.exhibitor?.fragments?.exhibitorData?.let { exhibitor ->
                MeetingSectionWrapper(
                    ExhibitorSection(exhibitor.name, slots)
                )
            }
        } ?: return null
    }

    private fun buildDocuments(exhibitor: ExhibitorData): DocumentsSection? {

        // Every document is kept in query order, with its icon chosen from the document type. If
        // the helper yields null for the list, the function returns null.
        val documents = exhibitor.documents
            .map { document ->
                val doc = document.fragments.document
                Document2(
                    doc.id,
                    doc.name,
                    doc.url,
                    doc.description,
                    DocumentIcon.FACTORY.fromDocumentType(doc.type),
                )
            }
            .nullIfEmptyCollection() ?: return null

        // The inner section, named in full to tell it apart from the wrapper of the same name,
        // receives the list size as its count because all documents are included.
        return DocumentsSection(
            net.pelvevik.androidcolocator.documents.DocumentsSection(
                documents,
                documents.size,
                false,
            )
        )
    }

    /**
     * Collects only fields without a section name, the complement of buildFieldSections, together
     * with the HTML description, which is set to null when blank.
     */
    private fun buildDescription(exhibitor: ExhibitorData, context: Context): DetailsSection? {
        val dateFormatter = DateFormats.getBestDateTimeFormatter(context, "EEEE dd MMMM")
        val fields = exhibitor.fields
            .filter { field ->
                val sectionName = field.fragments.fieldUnion.fragments.fieldInterface?.section?.name
                sectionName == null
            }.mapNotNull { field ->
                FormField.fromFieldUnion(field.fragments.fieldUnion, dateFormatter, false)
            }
        val description = exhibitor.htmlDescription.nullIfBlank()
        // Whether the section is dropped is decided by DetailsSection's own nullIfEmpty.
        return DetailsSection(description, fields).nullIfEmpty()
    }

    private fun buildLinkedExhibitors(
        exhibitor: ExhibitorData,
        context: Context
    ): LinkedExhibitorsSection? {
        // No section when there are no linked exhibitors.
        return if (exhibitor.linkedExhibitors.isEmpty()) {
            null
        } else {
            // At most four linked exhibitors are shown; hasMore marks that more exist. For
            // example, six linked gives four shown and hasMore true, while exactly four gives
            // false.
            val hasMore = exhibitor.linkedExhibitors.size > 4

            val favoriteExhibitors = exhibitor.linkedExhibitors
                .take(4)
                .map { Exhibitor.BasicExhibitorInfoMapper.toExhibitor(it.fragments.basicExhibitorInfo) }

            val exhibitorListWithGroups = mutableListOf<ListItem>()

            // Groups by group name, with empty names passed through nullIfEmpty so they join the
            // unnamed group.
            favoriteExhibitors
                .groupBy { (it as? Exhibitor)?.groupName.nullIfEmpty() }
                .let {
                    // A header row is added before each named group. The unnamed group gets an
                    // "others" header only when there is more than one group. For example, groups
                    // A and unnamed give A-header, A items, others-header, unnamed items. A lone
                    // unnamed group gets no header.
                    val multipleGroups = it.size > 1

                    it.forEach { (groupName, groupTabs) ->
                        if (groupName != null) {
                            exhibitorListWithGroups.add(ExhibitorGroup(groupName))
                        } else if (multipleGroups) {
                            exhibitorListWithGroups.add(
                                ExhibitorGroup(
                                    context.getString(
                                        R.string.others
                                    )
                                )
                            )
                        }
                        exhibitorListWithGroups.addAll(groupTabs)
                    }
                }

            LinkedExhibitorsSection(
                ExhibitorList(
                    exhibitorListWithGroups,
                    hasMore,
                )
            )
        }
    }

    /**
     * One section per product category, in query order, including categories whose product list is
     * empty.
     */
    private fun buildProductCategories(data: ExhibitorQuery.Data): Array<ProductCategoriesSection> {
        return data.products.subcategories.categories.map { category ->
            val productCategory = category.category.fragments.productCategory
            // At most ten products are shown per category. The flag passed after the total count
            // is true when productCount is larger than the shown count; for example, 14 products
            // with 10 shown gives true.
            val products = category.products.map { product ->
                Product.factory.fromBasicInfo(product.fragments.productBasicInfo)
            }.take(10)
            ProductCategoriesSection(
                ProductSection(
                    productCategory.id,
                    productCategory.name,
                    products,
                    category.productCount,
                    category.productCount > products.size,
                )
            )
        }.toTypedArray()
    }

    /**
     * Null when the members page has no nodes. Otherwise every node is mapped to an event person,
     * and the query's total count is passed alongside the list.
     */
    private fun buildMembers(data: ExhibitorQuery.Data) =
        data.exhibitorMembers.let { members ->
            if (members.nodes.isEmpty()) {
                null
            } else {
                MembersSection(
                    PeopleCard(
                        R.string.members,
                        members.nodes.map { member ->
                            member.fragments.basicEventPersonInfo.let(::toEventPerson)
                        },
                        members.totalCount, null
                    )
                )
            }
        }

    /**
     * Null when the program query is absent, its nodes list is null, or every node lacks program
     * info. Null nodes are skipped.
     */
    private fun buildProgram(data: ExhibitorQuery.Data) =
        data.program?.let { programQuery ->
            val program = programQuery
                .nodes
                ?.mapNotNull { it?.fragments?.programBasicInfo }
                ?.map { Program.companion.fromBasicInfo(it, null) }
                .orEmpty()

            if (program.isEmpty()) {
                null
            } else {
                // Missing page info gives a total of 0 and no next page.
                val pageInfo = programQuery.pageInfo?.fragments?.pageInfo
                ProgramCardSection(
                    ProgramCard(
                        R.string.program,
                        program,
                        pageInfo?.totalEdges ?: 0,
                        pageInfo?.hasNextPage ?: false, null, ProgramFormat.UNKNOWN
                    )
                )
            }
        }

    /**
     * Same flow as buildProgram for the on-demand query; only the title and the ON_DEMAND format
     * differ.
     */
    private fun buildOnDemand(data: ExhibitorQuery.Data) =
        data.onDemand?.let { onDemandQuery ->
            val onDemand = onDemandQuery
                .nodes
                ?.mapNotNull { it?.fragments?.programBasicInfo }
                ?.map { Program.companion.fromBasicInfo(it, null) }
                .orEmpty()

            if (onDemand.isEmpty()) {
                null
            } else {
                val pageInfo = onDemandQuery.pageInfo?.fragments?.pageInfo
                ProgramCardSection(
                    ProgramCard(
                        R.string.on_demand,
                        onDemand,
                        pageInfo?.totalEdges ?: 0,
                        pageInfo?.hasNextPage ?: false, null,
                        ProgramFormat.ON_DEMAND,
                    )
                )
            }
        }

    /**
     * Links that toSocialNetwork rejects are dropped. If the helper yields null for the remaining
     * list, no section is built.
     */
    private fun buildSocialNetworks(exhibitor: ExhibitorData): SocialMediaSection? {
        return exhibitor.socialNetworks
            .mapNotNull(::toSocialNetwork)
            .nullIfEmptyCollection()
            ?.let(::SocialMediaSection)
    }

    /**
     * Null when the type or profile is missing, or when SocialNetworkType does not recognise the
     * type. The profile value is used as the link.
     */
    private fun toSocialNetwork(socialNetwork: ExhibitorData.SocialNetwork): SocialMediaLink? {
        return socialNetwork.type?.let { type ->
            socialNetwork.profile?.let { profile ->
                SocialNetworkType.fromSocialNetwork(type, isProfileLink = true)?.let { network ->
                    SocialMediaLink(profile, network)
                }
            }
        }
    }

    private fun buildContactInfo(
        exhibitor: ExhibitorData,
        context: Context
    ): ContactDetailsSection? {
        // Rows are added in a fixed order: every phone number, then the website, then the address.
        val contactInfo = mutableListOf<SimpleInfoRow>()

        // Phone entries without a formatted number are skipped. Each remaining number gets a row
        // whose intent dials that number.
        exhibitor.phoneNumbers.forEach { phoneNumber ->
            phoneNumber.formattedNumber?.let { number ->
                contactInfo += SimpleInfoRow(
                    R.drawable.phone,
                    number, null, null,
                    IntentFactory.INSTANCE.dialIntent(number),
                )
            }
        }

        // A null or blank website URL adds no row. The website row carries no intent.
        exhibitor.websiteUrl?.nullIfBlank()?.let { siteUrl ->
            contactInfo += SimpleInfoRow(
                R.drawable.website,
                siteUrl, null, null, null
            )
        }

        // The formatted address serves both as the row text and as the query for the map intent.
        exhibitor.address?.fragments?.address?.let { address ->
            val formattedAddress = address.formatAddress()
            contactInfo += SimpleInfoRow(
                R.drawable.address,
                formattedAddress, null, null,
                IntentFactory.INSTANCE.mapIntent(
                    null, null, formattedAddress, null
                )
            )
        }

        // Null when no contact rows were collected. Otherwise the localised contact-info title is
        // paired with the rows.
        return contactInfo.nullIfEmptyCollection()?.let {
            ContactDetailsSection(
                context.getString(R.string.contact_info) to contactInfo
            )
        }
    }

    private companion object
}

/**
 * Delegates to the shared GraphQL helper that turns a meeting's start or end string into an offset
 * date-time.
 */
private fun String.parseOffsetDateTime() = GraphQlExtensionsKt.parseOffsetDateTime(this)

/**
 * Passes a comma-and-space separator to PersonMappers, which joins the address parts.
 */
private fun Address.formatAddress(): String = PersonMappers.formatAddress(this, ", ")

/**
 * Thin wrapper around StringUtils so call sites can use extension syntax on nullable strings.
 */
private fun <T : CharSequence> T?.nullIfBlank(): T? = StringUtils.nullIfBlank(this)

/**
 * Like nullIfBlank but delegates to StringUtils' empty check; buildLinkedExhibitors uses it on
 * group names.
 */
private fun <T : CharSequence> T?.nullIfEmpty(): T? = StringUtils.nullIfEmpty(this)

/**
 * The collection type C is kept in the return type, so callers get their List back rather than a
 * plain Collection.
 */
private fun <T, C : Collection<T>> C.nullIfEmptyCollection(): C? = StringUtils.nullIfEmptyCollection<T, C>(this)
