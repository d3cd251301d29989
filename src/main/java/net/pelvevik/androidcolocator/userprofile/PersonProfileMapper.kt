/*
 * Turns GraphQL results about a person into a PersonProfile: a list of UI cards sorted by
 * viewType, plus ids, an optional editable copy of the person's own data and a rating hint state.
 * The public prepareProfile picks one repository observable by the kind of Person and the current
 * user's id. It then joins that profile with meeting cards and an optional contact-info PDF link
 * through combineLatest. The combiner rewrites the header card's flags, attaches the PDF to the
 * contact card and merges in the meeting cards. The private prepareProfile overloads each handle
 * one query shape (self user, public user, connection user, connection contact, event person) and
 * share the card builders near the end of the class. Guest mode, login state and the cached
 * event's attendance decide which flags and cards appear.
 */
package net.pelvevik.androidcolocator.userprofile

import android.content.res.Resources

import com.dravono.apps.android.coreapi.ConnectionQuery
import com.dravono.apps.android.coreapi.EventPersonQuery
import com.dravono.apps.android.coreapi.FetchSelfCustomFieldsQuery
import com.dravono.apps.android.coreapi.MeetingsWithUserQuery
import com.dravono.apps.android.coreapi.UserQuery
import com.dravono.apps.android.coreapi.fragment.Address
import com.dravono.apps.android.coreapi.fragment.Connection
import com.dravono.apps.android.coreapi.fragment.ConnectionContact
import com.dravono.apps.android.coreapi.fragment.ConnectionUser
import com.dravono.apps.android.coreapi.fragment.FieldUnion
import com.dravono.apps.android.coreapi.fragment.Meeting
import com.dravono.apps.android.coreapi.fragment.MeetingPlace
import com.dravono.apps.android.coreapi.fragment.PublicPerson
import com.dravono.apps.android.coreapi.fragment.PublicUser
import com.dravono.apps.android.coreapi.fragment.Request
import com.dravono.apps.android.coreapi.fragment.RequestInterface
import com.dravono.apps.android.coreapi.fragment.SelfUser
import com.dravono.apps.android.coreapi.fragment.SocialNetwork
import com.dravono.apps.android.coreapi.fragment.UserInfo
import com.dravono.apps.android.coreapi.type.Core_CompanyUserStatus
import com.dravono.apps.android.coreapi.type.Core_PhoneNumberEnum
import com.dravono.apps.core.data.EventCache
import com.dravono.apps.core.data.db.room.model.event.Event
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.dravono.apps.core.ui.model.Company
import com.dravono.apps.core.ui.model.ConnectionStatus
import com.dravono.apps.data.SessionManager
import com.dravono.apps.feature.myvisits.meet.Place
import com.dravono.apps.feature.myvisits.meet.Slot
import com.dravono.apps.feature.people.person.RatingState

import com.dravono.apps.android.confex.R
import com.apollographql.apollo.api.internal.Optional
import net.pelvevik.androidcolocator.util.DateProvider
import net.pelvevik.androidcolocator.util.StringUtils
import net.pelvevik.androidcolocator.userprofile.CommonConnectionsSection
import net.pelvevik.androidcolocator.info.SimpleInfoRow
import net.pelvevik.androidcolocator.customfields.FormField
import net.pelvevik.androidcolocator.customfields.CustomFieldsSection
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt
import net.pelvevik.androidcolocator.editprofile.EditableCustomFields
import net.pelvevik.androidcolocator.editprofile.EditableProfile
import net.pelvevik.androidcolocator.editprofile.EventContext
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.usecase.ExhibitorListSection
import net.pelvevik.androidcolocator.date.DatePattern
import net.pelvevik.androidcolocator.date.DateFormatter
import org.threeten.bp.ZonedDateTime
import net.pelvevik.androidcolocator.meetings.BookedMeeting
import net.pelvevik.androidcolocator.meetings.MeetingDirection
import net.pelvevik.androidcolocator.meetings.PastMeeting
import net.pelvevik.androidcolocator.meeting.ExhibitorSection
import net.pelvevik.androidcolocator.forms.model.PostalAddress
import net.pelvevik.androidcolocator.forms.model.SimpleContact
import net.pelvevik.androidcolocator.forms.model.SimpleEventPerson
import net.pelvevik.androidcolocator.forms.model.Person
import net.pelvevik.androidcolocator.md.UserRef
import net.pelvevik.androidcolocator.auth.ContactRepository
import io.reactivex.rxjava3.core.Observable
import net.pelvevik.androidcolocator.rx.RxExtensionsKt
import io.reactivex.rxjava3.core.Maybe
import net.pelvevik.androidcolocator.program.Program
import net.pelvevik.androidcolocator.program.ProgramCard
import com.dravono.apps.core.ui.adapter.program.ProgramFormat
import net.pelvevik.androidcolocator.social.SocialMediaLink
import net.pelvevik.androidcolocator.social.SocialNetworkType
import net.pelvevik.androidcolocator.ui.IntentFactory
import net.pelvevik.androidcolocator.ui.getResourceColor
import net.pelvevik.androidcolocator.ui.PersonMappers
import com.dravono.apps.android.coreapi.fragment.BasicUserInfo
import net.pelvevik.androidcolocator.people.PeopleCard
import net.pelvevik.androidcolocator.userprofile.Card
import net.pelvevik.androidcolocator.userprofile.GeneralSection
import net.pelvevik.androidcolocator.userprofile.ContactInfoSection
import net.pelvevik.androidcolocator.userprofile.DetailsSection
import net.pelvevik.androidcolocator.userprofile.CompanySection
import net.pelvevik.androidcolocator.userprofile.AboutMeSection
import net.pelvevik.androidcolocator.userprofile.CustomFieldsSectionWrapper
import net.pelvevik.androidcolocator.userprofile.ExhibitorsSection
import net.pelvevik.androidcolocator.userprofile.ProgramCardWrapper
import net.pelvevik.androidcolocator.userprofile.PastMeetingsSection
import net.pelvevik.androidcolocator.userprofile.ConnectionRequestSection
import io.reactivex.rxjava3.functions.Function3

/**
 * Keeps no mutable state of its own. Each call builds new PersonProfile objects from the
 * repository streams, so the same instance can serve any number of profiles. Only tagColor is
 * derived, once, at construction.
 */
class PersonProfileMapper(
    private val resources: Resources,
    private val userRepository: ContactRepository,
    private val eventsMemoryCache: EventCache,
    private val dateProvider: DateProvider,
    private val sessionManager: SessionManager,
    private val dateFormatter: DateFormatter
) {

    // Returned when the loaded data can't be mapped to a profile.
    private val EMPTY_PROFILE = PersonProfile(
        cards = emptyList(),
        connectionId = null,
        userId = null,
        editableProfile = null,
        hintState = RatingState.HIDDEN
    )

    /**
     * Resolved once from resources. It colours the tag chips of connection cards in both the
     * event-person and the Connection mappings, while company tags are built with a null colour
     * instead.
     */
    private val tagColor: Int =
        resources.getResourceColor(R.color.profile_tag)

    /**
     * The returned stream emits only after the profile, the meetings and the PDF sources have each
     * emitted once. After that it emits again whenever any of them changes. An error from any
     * source, including the unsupported-type error below, ends the combined stream with that
     * error.
     */
    fun prepareProfile(person: Person, eventId: String?): Observable<PersonProfile> {
        // A SimpleContact gives no selfId. For contacts, loadUserMeetings and
        // loadContactInfoPdf therefore take their early branches and load nothing.
        val selfId = when (person) {
            is UserRef -> person.userId
            is SimpleEventPerson -> person.userId
            else -> null
        }

        // If getSelfIdValue() gave null while the person is a SimpleContact, both sides would be
        // null and isMe would be true. The selfId != null test in the branch below keeps that case
        // from loading a user profile.
        val isMe = userRepository.getSelfIdValue() == selfId
        // Order matters: a SimpleEventPerson always takes the event person query, even when it
        // points at the current user. Only the own-profile branch passes eventId, so the self
        // custom fields are fetched only there; other users' UserRef loads get null.
        val profileSource: Observable<PersonProfile> = when {
            person is SimpleEventPerson -> observeEventPersonProfile(person)

            isMe && selfId != null -> observeUserProfile(selfId, eventId)

            person is UserRef -> observeUserProfile(person.userId, null)

            // Contacts load through the connection query by contact id, and their profile source
            // is the only one that can return a ConnectionContact card set.
            person is SimpleContact -> observeContactProfile(person)
            else -> Observable.error(IllegalArgumentException("Not supported user class: ${person::class.java.name}"))
        }

        // Merges the profile with the meeting cards and the exported contact info PDF.
        return Observable.combineLatest(profileSource, loadUserMeetings(selfId, eventId), loadContactInfoPdf(selfId),
            Function3<PersonProfile, List<Card>, Optional<String>, PersonProfile> { personProfile, meetingCards, connectionInfoPdf ->

                val hasBookedMeeting = personProfile.cards.any { it is BookedMeetingCardWrapper }

                // A BookedMeetingCardWrapper already in the profile comes from a pending meeting
                // request, so the open-slot card is dropped and only booked cards from the
                // meetings query are added. Example: profile has one booked request and
                // meetingCards is [slot card, booked card]; only the booked card is appended.
                val finalMeetingCards =
                    if (hasBookedMeeting) meetingCards.filterNot { it is MeetingCardWrapper } else meetingCards

                // Every profile source builds at most one GeneralSection, so taking the first one
                // is enough. It is null only when the profile is EMPTY_PROFILE.
                val metadataCard = personProfile.cards.filterIsInstance<GeneralSection>().firstOrNull()

                // Uses the unfiltered meetingCards. Example: no booked card in the profile and the
                // meetings query returned a slot card gives true, while a restricted event gives
                // true even with no meetings at all.
                val showAdditionalInfo =
                    isRestrictedForEvent(eventId) || (!hasBookedMeeting && meetingCards.isNotEmpty())

                // Adding stays possible on a restricted event even when the header card itself
                // said connectVisible was false.
                val canBeAdded = isRestrictedForEvent(eventId) || metadataCard?.connectVisible == true

                // The message/connection action shows only when the additional-info block is
                // hidden. Example: messageVisible true but showAdditionalInfo true gives false.
                val hasConnectionCard = !showAdditionalInfo && metadataCard?.messageVisible == true

                // Gathers the slots of every MeetingCardWrapper in meetingCards into one flat list
                // for the header card. Example: two wrappers with 3 and 2 slots give 5 slots.
                val meetingSlots = meetingCards.filterIsInstance<MeetingCardWrapper>()
                    .flatMap { meetingCardWrapper -> meetingCardWrapper.wrapped.slots }

                val refinedProfileMetaData = metadataCard?.let {
                    // Rebuilds the header card from the current one, passing in the connection
                    // flag, the add flag, the additional-info flag and the collected slots
                    // computed above.
                    GeneralSection.copyWithDefaults(it, null, null, null, null, null, null, null, null,
                    hasConnectionCard,
                    canBeAdded, false,
                    showAdditionalInfo,
                    meetingSlots, 0x4FF, null)
                }

                // Replaces each GeneralSection in the card list with the rebuilt one and keeps all
                // other cards in place. When no header card exists this is null and the profile
                // passes on unchanged.
                val updatedProfile: PersonProfile? = refinedProfileMetaData?.let { card ->
                    personProfile.copy(cards = personProfile.cards.map { if (it is GeneralSection) card else it })
                }

                val finalProfile = updatedProfile ?: personProfile

                // The PDF URL is attached only when exactly one ContactInfoSection exists. With zero
                // or several, the cards are left as they are.
                val connectionCard = finalProfile.cards.filterIsInstance<ContactInfoSection>().singleOrNull()

                // Copies the contact card with all its own values and only the PDF link replaced.
                // The link is null when the Optional is absent.
                val connectionCardWithPdf = connectionCard?.run { copy(tags, note, contextEventName, contextEventId, contextDate, rating, vCardUrl, connectionInfoPdf.orNull()) }

                // The swap keeps card order, so no re-sort is needed here. When
                // connectionCardWithPdf is null, finalProfile is used as is.
                val profileWithPdf = connectionCardWithPdf?.let { card ->
                    val cardsWithPdf = finalProfile.cards.map {
                        if (it is ContactInfoSection) card else it
                    }
                    finalProfile.copy(cards = cardsWithPdf)
                } ?: finalProfile

                // addCards re-sorts the merged list by viewType, so the meeting cards land in
                // their view-type slots rather than at the end. An empty meeting list returns the
                // profile untouched.
                profileWithPdf.addCards(finalMeetingCards)
            }
        )
    }


    /**
     * connectionId and userId can differ: a connection contact has a connectionId but a null
     * userId, and a public user has a userId but a null connectionId. cards is expected to be in
     * viewType order.
     */
    data class PersonProfile(
        val cards: List<Card>,
        val connectionId: String?,
        val userId: String?,
        val editableProfile: EditableProfile?,
        val hintState: RatingState
    ) {

        /**
         * sortedBy is stable, so cards with equal viewType keep their relative order, existing
         * cards before the added ones. Example: existing [header(0), details(2)] plus [bio(2)]
         * gives [header, details, bio].
         */
        fun addCards(cards: List<Card>): PersonProfile = if (cards.isEmpty()) {
            this
        } else {
            copy(
                cards = (this.cards + cards)
                    .sortedBy { it.viewType }
            )
        }
    }

    /**
     * Without an eventId the custom-fields side emits Optional.absent() at once, so combineLatest
     * does not wait on a query that is never made.
     */
    private fun observeUserProfile(userId: String, eventId: String?): Observable<PersonProfile> {
        val customFields: Observable<Optional<FetchSelfCustomFieldsQuery.Data>> = eventId
            ?.let { userRepository.getFetchSelfCustomFields(it).map { data -> Optional.of(data) } }
            ?: Observable.just(Optional.absent())

        // Remaps the whole profile each time either the user query or the custom-fields query
        // emits.
        return io.reactivex.rxjava3.kotlin.Observables.combineLatest(userRepository.getUser(userId), customFields)
            .map { (userData, customFieldsData) -> mapUserData(userData, customFieldsData) }
    }

    private fun mapUserData(
        data: UserQuery.Data,
        customFields: Optional<FetchSelfCustomFieldsQuery.Data>
    ): PersonProfile {
        // The user union is read as three typed views. The when below checks public first, then
        // connection, then self, so that order decides which mapping runs if more than one view is
        // present.
        val personalProfilePublic = data.user?.asCore_PublicUser?.fragments?.publicUser
        val personalProfileConnection = data.user?.asCore_ConnectionUser?.fragments?.connectionUser
        val personalProfilePrivate = data.user?.asCore_SelfUser?.fragments?.selfUser

        return when {
            // A user that none of the three views matches falls through to EMPTY_PROFILE.
            personalProfilePublic != null -> prepareProfile(personalProfilePublic)
            personalProfileConnection != null -> prepareProfile(
                personalProfileConnection
            )

            personalProfilePrivate != null -> prepareProfile(
                personalProfilePrivate,
                customFields
            )

            else -> EMPTY_PROFILE
        }
    }

    /**
     * Builds the current user's own profile. If the public fragments are missing it returns
     * EMPTY_PROFILE, so the caller still gets a valid, empty profile.
     */
    private fun prepareProfile(
        profile: SelfUser,
        customFields: Optional<FetchSelfCustomFieldsQuery.Data>
    ): PersonProfile {
        val publicProfile: PublicUser = profile.fragments.publicUser ?: return EMPTY_PROFILE
        val publicPerson: PublicPerson = publicProfile.fragments.publicPerson ?: return EMPTY_PROFILE
        // The details card and the editable profile are built together from the same SelfUser, so
        // the editable social links match those shown on the card.
        val (contactsInfoCard, editableProfile) = buildSelfUserDetails(profile, customFields)

        // Null when no custom-fields data was loaded or when the event has no eventPerson for this
        // user. In both cases no field cards are built.
        val eventCustomFields: HashMap<String?, List<FormField>>? =
            customFields.orNull()?.core_event?.eventPerson?.fields
                ?.map { it.fragments.fieldUnion }
                ?.let { groupFieldsBySection(it) }

        // Fields grouped under the null key, that is fields without a section, are shown inside
        // the About me card next to the biography.
        val bioCard = AboutMeSection(publicPerson.biography, eventCustomFields?.get(null), true)

        // One card is built per named section. The null key is skipped here because its fields
        // already appear in bioCard.
        val eventCustomFields2 = eventCustomFields?.entries.orEmpty()
            .mapNotNull { (key, value) ->
                key?.let {
                    CustomFieldsSectionWrapper(
                        CustomFieldsSection(
                            it,
                            value,
                            true
                        )
                    )
                }
            }
            .toTypedArray()

        // The second positional argument is userId, so connectionId stays null for the own
        // profile. addCards then sorts the extra cards in with the header before the editable
        // profile is attached.
        return buildPersonProfile(
            publicPerson,
            publicProfile.id,
            isMyProfile = true,
            hintState = RatingState.HIDDEN
        ).addCards(
            listOfNotNull<Card>(
                bioCard,
                *eventCustomFields2,
                contactsInfoCard,
                buildCompanyCard(publicPerson, true)
            )
        )
            .copy(editableProfile = editableProfile)
    }

    /**
     * Keyed by the event person's id, not the user id. The result carries userId only when the
     * event person is linked to a user.
     */
    private fun observeEventPersonProfile(contact: SimpleEventPerson): Observable<PersonProfile> =
        userRepository
            .getEventPerson(contact.id)
            .map { mapEventPersonData(it) }

    private fun mapEventPersonData(data: EventPersonQuery.Data): PersonProfile =
        prepareProfile(data.profile)

    /**
     * Each emission of the connection query is remapped in full, so a changed note or rating shows
     * up as a new profile.
     */
    private fun observeContactProfile(contact: SimpleContact): Observable<PersonProfile> =
        userRepository
            .getConnectionQuery(contact.id)
            .map { mapConnectionData(it) }

    /**
     * The connection union may be a registered user or a stored contact. A contact is checked
     * first, and a result matching neither gives EMPTY_PROFILE.
     */
    private fun mapConnectionData(data: ConnectionQuery.Data): PersonProfile {
        val connectionUser: ConnectionUser? =
            data.connection?.asCore_ConnectionUser?.fragments?.connectionUser

        val connectionContact = data.connection?.asCore_ConnectionContact?.fragments?.connectionContact

        return when {
            connectionContact != null -> prepareProfile(connectionContact)
            connectionUser != null -> prepareProfile(connectionUser)
            else -> EMPTY_PROFILE
        }
    }

    /**
     * Builds every card for an event-scoped person in one pass. Unlike the user mappings, it also
     * covers sessions, past meetings and event custom fields, and it builds an editable profile
     * when the person is the current user.
     */
    private fun prepareProfile(profile: EventPersonQuery.Profile): PersonProfile {

        val personalPublicProfile = profile
            .userInfo
            ?.fragments
            ?.userInfo

        val personalPublicContact = profile
            .connectionInfo

        // True as soon as the event person carries connection info, even when it is not linked to
        // a registered user.
        val isConnectedWithUser = profile.connectionInfo != null

        // Yields (null, null) when userInfo is missing, so the header card then shows no
        // connection icon or text.
        val (connectionIcon, connectionDescription) = personalPublicProfile.connectionStatus()

        // Falls back to the event person's own id only when there is a connection. Example: userId
        // null and connectionInfo present gives profile.id, while userId null with no connection
        // gives null.
        val profilePublicUserId = profile.userId
            ?: profile
                .id
                .takeIf { isConnectedWithUser }

        // Missing userInfo counts as someone else's profile.
        val myProfile = personalPublicProfile?.isSelf == true

        // The hint asks for a rating only for a connection that is still unrated and was made
        // after getRecentThreshold(). A rated, older or absent connection keeps the hint hidden.
        val hintState = if (
            personalPublicContact != null &&
            personalPublicContact.rating == null &&
            personalPublicContact.connectedAt.toZonedDateTime().isAfter(getRecentThreshold())
        ) {
            RatingState.NOT_RATED
        } else {
            RatingState.HIDDEN
        }

        // In guest mode the add action always shows. Otherwise it needs isAddable, which is false
        // when userInfo is null.
        val userHasAddCard = sessionManager.isInGuestMode() || personalPublicProfile.isAddable()
        val userAdditionalInfoBlock = sessionManager.isInGuestMode()

        // The slot list starts empty. The combiner in the public prepareProfile fills it from the
        // meetings query.
        val mainPersonInfoCard = GeneralSection(
            profile.firstName,
            profile.lastName,
            profile.jobTitle.nullIfEmpty(),
            profile.type?.value,
            profile.organization.nullIfEmpty(),
            profile.photoUrl,
            connectionIcon,
            connectionDescription,
            personalPublicProfile.hasRelationship(),
            userHasAddCard,
            myProfile,
            userAdditionalInfoBlock,
            emptyList()
        )

        // The mobile number is listed before the landline, and a missing or unformatted number is
        // dropped.
        val phones = listOfNotNull(
            profile.mobilePhone?.formattedNumber,
            profile.landlinePhone?.formattedNumber
        )

        // Requests that toRequestCard turns into null are dropped, and a missing userInfo gives an
        // empty array. The spread below therefore may add no cards at all.
        val pendingRequests = profile
            .userInfo
            ?.pendingRequests
            ?.mapNotNull { it.fragments.request.toRequestCard() }
            .orEmpty()
            .toTypedArray()

        val socialNetworks = profile.socialNetworks
            .map { it.fragments.socialNetwork }

        // The fourth copy argument marks the section as the owner's. The section is kept for the
        // owner even when empty, but dropped for others when it has nothing to show.
        val contactsDetailsCard = buildContactSection(
            socialNetworks = socialNetworks,
            email = profile.email,
            phoneNumbers = phones,
            website = profile.websiteUrl,
            addresses = listOfNotNull(profile.address?.fragments?.address).nullIfEmpty()
        )
            .run { copy(socialMedia, contactInfo, businessCard, myProfile) }
            .takeIf { !it.hasNoContent() || myProfile }

        // Only built when the person belongs to at least one exhibitor. The count passed is the
        // full size of that list.
        val memberExhibitorCard = profile.memberOnExhibitors
            .map { Exhibitor.from(it.fragments.basicExhibitorInfo) }
            .nullIfEmpty()
            ?.let {
                ExhibitorsSection(
                    ExhibitorListSection(
                        resources.getString(R.string.profile_exhibitor_section_title),
                        it,
                        it.size
                    )
                )
            }

        // Present only when the event person has connection info. An empty tag list or empty note
        // is turned into null so the card shows neither.
        val connectionCard = personalPublicContact?.let { connectionInfo ->

            val tags = connectionInfo.tags.map { TextTag(it.value, tagColor) }.nullIfEmpty()
            val createdAt = ZonedDateTime.parse(connectionInfo.connectedAt)
            val event = connectionInfo.connectedAtEvent

            // The last argument is the PDF link. It is left null here and filled by the combiner
            // when exactly one such card exists.
            ContactInfoSection(
                tags?.nullIfEmpty(),
                connectionInfo.note.nullIfEmpty(),
                event?.title,
                event?.id,
                createdAt,
                connectionInfo
                    .rating
                    ?.toFloat(),
                connectionInfo.vcardUrl,
                null
            )
        }

        // Speaker sessions come first and take priority over attendee sessions.
        val speakerPlannings = profile.speakerOnPlannings
            .map { Program.companion.fromBasicInfo(it.fragments.programBasicInfo, null) }
            .nullIfEmpty()
            ?.let { ProgramCardWrapper(ProgramCard(R.string.profile_speaker_sessions_title, it, it.size, false, null, ProgramFormat.UNKNOWN)) }

        // Attendee sessions are shown only when there is no speaker card. Example: 2 speaker and 5
        // attendee sessions show just the speaker card, while 0 speaker sessions show the attendee
        // card with 5.
        val attendeeOnPlannings = profile.attendeeOnPlannings
            .takeIf { speakerPlannings == null }
            ?.map { Program.companion.fromBasicInfo(it.fragments.programBasicInfo, null) }
            ?.nullIfEmpty()
            ?.let {
                ProgramCardWrapper(ProgramCard(R.string.profile_attendee_sessions_title, it, it.size, false, null, ProgramFormat.UNKNOWN))
            }

        // Past meetings are listed only for another known user. The own profile, or a person
        // without userInfo, gets none.
        val pastMeetings = if (personalPublicProfile != null && !personalPublicProfile.isSelf) {
            profile.pastMeetings
                ?.mapNotNull { PastMeeting.Companion(null).fromMeeting(it.fragments.meeting) }
                ?.nullIfEmpty()
        } else {
            null
        }

        val meetingHistoryCard = pastMeetings?.let {
            PastMeetingsSection(it)
        }

        // Other people only see the public custom fields.
        val customFields: HashMap<String?, List<FormField>> = profile.customFields().let { fields ->
            if (myProfile) fields else HashMap(fields.mapValues { (_, value) -> value.filter { it.hasValue() } })
        }

        // Sections whose list is empty after filtering are skipped, and the null key is left for
        // the bio card.
        val customFieldsCard = customFields.entries
            .mapNotNull { (key, value) ->
                if (key == null || value.isNullOrEmpty()) {
                    null
                } else {
                    CustomFieldsSectionWrapper(
                        CustomFieldsSection(
                            key,
                            value,
                            myProfile
                        )
                    )
                }
            }
            .toTypedArray()

        // Unsectioned fields go to the bio card, and an empty list becomes null.
        val bioCard = AboutMeSection(profile.biography, customFields[null]?.nullIfEmpty(), myProfile)
        // The header, requests, details and the rest are sorted into display order by viewType.
        // The null entries were already removed by listOfNotNull.
        val cards = listOfNotNull<Card>(
            mainPersonInfoCard,
            *pendingRequests,
            contactsDetailsCard,
            memberExhibitorCard,
            connectionCard,
            attendeeOnPlannings,
            speakerPlannings,
            meetingHistoryCard,
            *customFieldsCard,
            bioCard
        ).sortedBy { it.viewType }


        // The editable profile exists only for the own profile. It reuses customFields unfiltered,
        // because myProfile skipped the hasValue filter above.
        val editableProfile: EditableProfile? = if (myProfile) {
            val eventInfo = profile.event.fragments.eventBasicInfo
            val editableCustomFields = EditableCustomFields(
                EventContext(
                    eventInfo.id,
                    eventInfo.title,
                    profile.id
                ),
                customFields
            )

            EditableProfile(
                profile.firstName,
                profile.lastName,
                profile.email,
                profile.photoUrl,
                profile.jobTitle,
                profile.organization,
                profile.biography,
                contactsDetailsCard?.socialMedia,
                profile.mobilePhone?.formattedNumber,
                profile.landlinePhone?.formattedNumber,
                profile.websiteUrl,
                profile.address
                    ?.fragments
                    ?.address
                    ?.let { PostalAddress.factory.fromAddress(it) },
                editableCustomFields, null
            )
        } else {
            null
        }

        // connectionId uses the fallback computed above, while userId is the raw value and may be
        // null for a person without an account.
        return PersonProfile(
            cards = cards,
            connectionId = profilePublicUserId,
            userId = profile.userId,
            editableProfile = editableProfile,
            hintState = hintState
        )
    }

    /**
     * Groups this profile's fields by section name, with the same null-key rule as
     * groupFieldsBySection.
     */
    private fun EventPersonQuery.Profile.customFields(): HashMap<String?, List<FormField>> =
        groupFieldsBySection(fields.map { it.fragments.fieldUnion })

    /**
     * 2400 hours is 100 days, so "recent" means connected within the last 100 days of
     * dateProvider.now().
     */
    private fun getRecentThreshold(): ZonedDateTime = dateProvider.now().minusHours(2400L)

    /**
     * Returns the own details card, always present and always marked as the owner's, paired with
     * an editable profile built from the same SelfUser and the optional event custom fields.
     */
    private fun buildSelfUserDetails(
        profile: SelfUser,
        customFields: Optional<FetchSelfCustomFieldsQuery.Data>
    ): Pair<DetailsSection, EditableProfile> {
        val publicProfile = profile.fragments.publicUser
        val publicPerson = publicProfile?.fragments?.publicPerson
        val socialNetworks = publicProfile?.socialNetworks
            ?.filterNotNull()
            ?.map { it.fragments.socialNetwork }

        // Every formatted phone number is listed on the card, while the editable profile below
        // keeps just the first mobile and the first landline.
        val phones = profile.phoneNumbers
            ?.filterNotNull()
            ?.mapNotNull { it.formattedNumber }

        val addresses = profile.addresses
            ?.filterNotNull()
            ?.map { it.fragments.address }

        val contactsNonNullable = buildContactSection(
            socialNetworks = socialNetworks,
            email = profile.email,
            phoneNumbers = phones,
            website = profile.websiteUrl,
            addresses = addresses
        ).run { copy(socialMedia, contactInfo, businessCard, true) }

        // Editable custom fields exist only when the query data is present and the event has an
        // eventPerson for this user. The event context takes the event's id and title and the
        // eventPerson's id.
        val editableCustomFields = customFields
            .orNull()?.let { data ->
                val coreEvent = data.core_event
                data.core_event.eventPerson?.let { eventPerson ->
                    EditableCustomFields(
                        EventContext(
                            coreEvent._id,
                            coreEvent.title,
                            eventPerson.id
                        ),
                        groupFieldsBySection(eventPerson.fields.map { it.fragments.fieldUnion })
                    )
                }
            }

        // Missing first or last names become empty strings, because the editable form takes
        // non-null names here.
        return contactsNonNullable to EditableProfile(
            publicPerson?.firstName.orEmpty(),
            publicPerson?.lastName.orEmpty(),
            profile.email,
            publicPerson?.photoUrl,
            publicPerson?.jobTitle,
            publicPerson?.organization,
            publicProfile?.biography,
            contactsNonNullable.socialMedia,
            profile.phoneNumbers?.firstOrNull { it?.type == Core_PhoneNumberEnum.MOBILE }?.formattedNumber,
            profile.phoneNumbers?.firstOrNull { it?.type == Core_PhoneNumberEnum.LANDLINE }?.formattedNumber,
            profile.websiteUrl,
            addresses
                ?.firstOrNull()
                ?.let { PostalAddress.factory.fromAddress(it).orNullIfEmpty() },
            editableCustomFields, null
        )
    }

    /**
     * A public user exposes only social links here, with no email, phone, website or address. The
     * card is null when there are no links.
     */
    private fun buildPublicUserDetails(profile: PublicUser): DetailsSection? {
        val socialNetworks = profile
            .socialNetworks
            ?.filterNotNull()
            ?.map { it.fragments.socialNetwork }

        return buildContactSection(
            socialNetworks = socialNetworks,
            email = null,
            phoneNumbers = null,
            website = null,
            addresses = null
        )
            .takeIf { !it.hasNoContent() }
    }

    /**
     * Phone numbers that are empty strings are removed here. Blank ones are also skipped later in
     * buildContactSection.
     */
    private fun buildConnectionUserDetails(profile: ConnectionUser): DetailsSection? {
        val publicProfile = profile.fragments.publicUser

        val socialNetworks = publicProfile
            ?.socialNetworks
            ?.filterNotNull()
            ?.map { it.fragments.socialNetwork }

        val phones = profile
            .phoneNumbers
            ?.mapNotNull { number -> number?.formattedNumber.nullIfEmpty() }

        val addresses = profile
            .addresses
            ?.mapNotNull { it?.fragments?.address }

        // Null when the connection user has no contact details to show, so no empty details card
        // is added.
        return buildContactSection(
            socialNetworks = socialNetworks,
            email = profile.email,
            phoneNumbers = phones,
            website = profile.websiteUrl,
            addresses = addresses
        )
            .takeIf { !it.hasNoContent() }
    }

    /**
     * Emits an empty list at once, so combineLatest is not held back, when there is no event or
     * user, the person is the current user, nobody is logged in, or the cached event is not
     * attended. An event missing from the cache counts as not attended.
     */
    private fun loadUserMeetings(
        userId: String?,
        eventId: String?
    ): Observable<List<Card>> =
        if (
            eventId == null ||
            userId == null ||
            userId == userRepository.getSelfIdValue() ||
            sessionManager.isLoggedIn().not() ||
            eventsMemoryCache.getEvent(eventId)?.isAttending != true
        ) {
            Observable.just(emptyList())
        } else {
            userRepository
                .getMeetingsWithUser(userId, eventId)
                .map { mapMeetingsCards(it) }
        }

    /**
     * Builds at most one open-slot card plus one card per confirmed meeting.
     */
    private fun mapMeetingsCards(data: MeetingsWithUserQuery.Data): List<Card> {
        with(data) {

            val currentUserProfile = basicInfo?.asCore_PublicPersonInterface
            // Meetings with oneself are never shown.
            if (currentUserProfile?.userInfo?.isSelf == true) return emptyList()

            val eventInfo = Event.from(event.fragments.eventBasicInfo)
            // Missing names become empty strings, so the title always contains the space. Example:
            // first name "A" and no last name gives "A ".
            val userName = "${currentUserProfile?.firstName.orEmpty()} ${currentUserProfile?.lastName.orEmpty()}"

            // The user is cleared on each booked meeting, since the profile already shows who it
            // is with. Meetings that BookedMeeting.from rejects are dropped.
            val bookedMeetings = confirmedMeetings
                .asSequence()
                .map { it.fragments.userMeeting }
                .mapNotNull { meeting -> BookedMeeting.from(meeting)?.copy(user = null) }
                .map { BookedMeetingCardWrapper(it) }
                .toList()
                .toTypedArray()

            // Open slots are only offered while no meeting is booked.
            val meetingCards =
                openMeetings
                    .takeIf { bookedMeetings.isEmpty() }
                    ?.map { it.fragments.userMeeting }
                    ?.filter { it.places.isNotEmpty() }
                    ?.nullIfEmpty()
                    ?.map { meeting ->
                        Slot(
                            eventInfo,
                            meeting.id,
                            meeting.starts.toZonedDateTime(),
                            meeting.ends.toZonedDateTime(),
                            meeting.places.map {
                                val place = it.fragments.meetingPlace
                                Place(
                                    place.id,
                                    place.name,
                                    place.group,
                                    place.remainingPlaces
                                        ?: 0
                                )
                            }
                        )
                    }
                    ?.let { MeetingCardWrapper(ExhibitorSection(userName, it)) }

            // The slot card comes before the booked cards here, but addCards later re-sorts
            // everything by viewType.
            return listOfNotNull<Card>(meetingCards, *bookedMeetings)
        }
    }

    /**
     * Turns one pending request into a card. Connection requests give a ConnectionRequestSection,
     * meeting requests give a BookedMeetingCardWrapper, and an unknown type gives null.
     */
    private fun Request.toRequestCard(): Card? {

        val connectionRequestReceived = asCore_ConnectionRequestReceived
        val connectionRequestSent = asCore_ConnectionRequestSent
        val meetingRequestReceived = asCore_MeetingRequestReceived
        val meetingRequestSent = asCore_MeetingRequestSent

        // Starts as received and is set to false for sent requests and for the unknown case.
        var isReceived = true
        val (request: RequestInterface?, meeting: Meeting?) = when {

            connectionRequestReceived != null ->
                connectionRequestReceived.fragments.requestInterface to null

            connectionRequestSent != null -> {
                isReceived = false

                connectionRequestSent.fragments.requestInterface to null
            }

            meetingRequestReceived != null -> {
                meetingRequestReceived.fragments.requestInterface to
                        meetingRequestReceived
                            .meeting
                            .fragments
                            .meeting
            }

            meetingRequestSent != null -> {
                isReceived = false

                meetingRequestSent.fragments.requestInterface to
                        meetingRequestSent
                            .meeting
                            .fragments
                            .meeting
            }

            else -> {
                isReceived = false

                null to null
            }
        }

        // If request is null for some kind of reason, just ignore.
        request ?: return null

        // Received requests map to INVITED and sent ones to PENDING.
        val type = if (isReceived) ConnectionStatus.INVITED else ConnectionStatus.PENDING
        val message = request.message
        return if (meeting == null) {
            // A sent request is only shown together with its meeting.
            if (type == ConnectionStatus.PENDING) null else ConnectionRequestSection(
                request.id, R.string.default_title,
                type,
                message, false
            )
        } else {
            // Virtual and physical meetings both carry a place. The label below is built from that
            // place either way.
            val isVirtual = meeting.place
                .fragments
                .meetingPlace
                .isVirtual

            val location = placeLabel(meeting.place.fragments.meetingPlace)

            // Only the first participant's exhibitor is used, and it is null when there are no
            // participants or that participant has no exhibitor.
            val exhibitor = meeting.participants
                ?.firstOrNull()
                ?.fragments
                ?.meetingParticipant
                ?.exhibitor
                ?.fragments
                ?.basicExhibitorInfo
                ?.let { Exhibitor.from(it) }

            // Null when the request has no event attached.
            val event = request
                .event
                ?.fragments
                ?.eventBasicInfo
                ?.let { Event.from(it) }

            val direction = if (isReceived) MeetingDirection.RECEIVED else MeetingDirection.SENT

            // The meeting direction follows isReceived, so a received meeting request is marked
            // RECEIVED and a sent one SENT.
            val modelMeeting = BookedMeeting(
                meeting.id,
                meeting.beginsAt.toZonedDateTime(),
                meeting.endsAt.toZonedDateTime(),
                event,
                location,
                null,
                exhibitor,
                direction,
                isVirtual = isVirtual
            )

            BookedMeetingCardWrapper(modelMeeting)
        }
    }

    /**
     * Same rules as toRequestCard. For a public or connection user, a sent connection request adds
     * no card.
     */
    private fun pendingRequestCards(user: PublicUser): Array<Card> =
        user.pendingRequests
            .mapNotNull { it.fragments.request.toRequestCard() }
            .toTypedArray()

    /**
     * Example: group "G" and name "N" give "G • N", while a null group gives just "N".
     */
    private fun placeLabel(place: MeetingPlace) = with(place) {
        group?.run { "$this • $name" } ?: name
    }

    /**
     * Adding is offered only for a registered user who is not already connected, is not the
     * current user, and has no request pending in either direction. Null info is never addable.
     */
    private fun UserInfo?.isAddable(): Boolean =
        this != null && isUser && !isConnected && !isSelf && !hasSentRequest && !hasReceivedRequest

    // True in guest mode or when the cached event is not attended by the user.
    private fun isRestrictedForEvent(eventId: String?): Boolean {
        // Without an eventId, or with an event missing from the cache, only guest mode makes this
        // true.
        val event = eventId?.let { eventsMemoryCache.getEvent(it) }
        return sessionManager.isInGuestMode() || (event != null && !event.isAttending)
    }

    /**
     * Loads only for a logged-in viewer and a known user id. The Maybe goes through
     * toOptionalSingle, so the combiner always receives an Optional and the stream emits once.
     */
    private fun loadContactInfoPdf(userId: String?): Observable<Optional<String>> =
        if (userId != null && sessionManager.isLoggedIn()) {
            userRepository
                .getConnectionStatus(userId)
                .withOptional()
                .toObservable()
        } else {
            Observable.just(Optional.absent())
        }

    /**
     * Returns null when the person has no common-connections data or when none of its nodes maps
     * to a user item.
     */
    private fun PublicUser.buildCommonConnectionsCard(): CommonConnectionsSection? {
        val commonConnections = this.commonConnections ?: return null

        val connections = commonConnections
            .nodes
            ?.filterNotNull()
            ?.mapNotNull { it.fragments.basicUserInfo?.toUserModel() }
            ?.nullIfEmpty() ?: return null

        // The total comes from page info and may be larger than the list shown. It is 0 when page
        // info is missing.
        val totalConnections = commonConnections
            .pageInfo
            ?.fragments
            ?.pageInfo
            ?.totalEdges ?: 0

        val body = PeopleCard(
            R.string.profile_common_connections_title,
            connections,
            totalConnections, null
        )

        return CommonConnectionsSection(body)
    }

    /**
     * Fields with no definition or no section group under the null key. A field that
     * FormField.from rejects is dropped, but its key stays and may end with an empty list.
     */
    private fun groupFieldsBySection(fields: List<FieldUnion>): HashMap<String?, List<FormField>> =
        HashMap(
            fields
                .groupBy { FormField.Companion(null).findDefinition(it)?.section?.name }
                .mapValues { (_, sectionFields) ->
                    val dateFormat = dateFormatter.formatter(DatePattern.DATE_FULL)
                    // Each field is converted with the full-date formatter. Fields that
                    // fromFieldUnion cannot convert are dropped from their section.
                    sectionFields.mapNotNull {
                        FormField.fromFieldUnion(it, dateFormat, true)
                    }
                }
        )

    /**
     * A company's tags keep their order, and an empty tag list becomes null.
     */
    private fun buildCompanyCard(publicPerson: PublicPerson, isMyProfile: Boolean = false): CompanySection? {
        val companyCard = publicPerson
            .company
            ?.fragments
            ?.company
            ?.let { company ->
                val tags = company.tags
                    ?.filterNotNull()
                    ?.map { TextTag(it, null, true) }
                    ?.nullIfEmpty()

                // The admin flag is true only when the current user's status at the company is
                // ADMIN.
                CompanySection(
                    Company(
                        company.id,
                        company.name,
                        company.description,
                        company.websiteUrl,
                        company.industry,
                        company.logoUrl,
                        company.size,
                        tags,
                        company.userStatus == Core_CompanyUserStatus.ADMIN
                    ),
                    isMyProfile
                )
            }

        // The own profile always gets a company section, built from an empty Company when none is
        // set. For others, no company means no section.
        return companyCard
            ?: if (isMyProfile) CompanySection(Company(), true) else null
    }

    /**
     * Builds a profile with a single header card, ready for addCards. The person-type slot is null
     * here, unlike the event-person header card.
     */
    private fun buildPersonProfile(
        publicPerson: PublicPerson,
        userId: String? = null,
        connectionId: String? = null,
        isMyProfile: Boolean = false,
        hintState: RatingState = RatingState.HIDDEN
    ): PersonProfile {

        val userInfo = publicPerson.userInfo.fragments.userInfo
        // Gives the icon and text for the header card. It is (null, null) when there is no
        // relationship to show.
        val (icon, description) = userInfo.connectionStatus()
        val userHasAddCard = sessionManager.isInGuestMode() || userInfo.isAddable()
        val inGuestMode = sessionManager.isInGuestMode()
        val card = GeneralSection(
            publicPerson.firstName.orEmpty(),
            publicPerson.lastName.orEmpty(),
            publicPerson.jobTitle.nullIfEmpty(),
            null,
            publicPerson.organization.nullIfEmpty(),
            publicPerson.photoUrl,
            icon,
            description,
            userInfo.hasRelationship(),
            userHasAddCard,
            isMyProfile,
            inGuestMode,
            emptyList()
        )

        return PersonProfile(
            cards = listOf(card),
            connectionId = connectionId,
            userId = userId,
            editableProfile = null,
            hintState = hintState
        )
    }

    /**
     * Order matters: a connected non-user, meaning a saved contact, is checked before a connected
     * user. Example: isConnected true and isUser false gives the network icon with the
     * contact-saved text.
     */
    private fun UserInfo?.connectionStatus(): Pair<Int?, Int?> {
        this ?: return null to null

        return when {
            isConnected && isUser.not() -> R.drawable.ic_icon_network to R.string.my_profile_contact_saved
            isConnected -> R.drawable.ic_icon_connected to R.string.my_profile_user_connected
            hasReceivedRequest -> R.drawable.ic_icon_inbox to R.string.my_profile_user_connection_request
            hasSentRequest -> R.drawable.ic_icon_outbox to R.string.my_profile_user_sent_request
            else -> null to null
        }
    }

    /**
     * True only for a registered user with a connection or a request in either direction. Null
     * info gives false.
     */
    private fun UserInfo?.hasRelationship() = this != null && isUser && (hasSentRequest || isConnected || hasReceivedRequest)

    /**
     * Public users get their userId but no connectionId, and the rating hint is always hidden.
     */
    private fun prepareProfile(profile: PublicUser): PersonProfile {
        val publicPerson = profile.fragments.publicPerson ?: return EMPTY_PROFILE
        val main = buildPersonProfile(publicPerson, profile.id, hintState = RatingState.HIDDEN)
        return main.addCards(
            cards = listOfNotNull<Card>(
                *pendingRequestCards(profile),
                buildPublicUserDetails(profile),
                profile.buildExhibitorSection(),
                buildCompanyCard(publicPerson),
                profile.buildCommonConnectionsCard()
            )
        )
    }

    /**
     * For a connected user, both connectionId and userId are the public user's id. The rating hint
     * follows the connection's age and rating.
     */
    private fun prepareProfile(profile: ConnectionUser): PersonProfile {
        val userProfile = profile.fragments.publicUser ?: return EMPTY_PROFILE
        val publicPerson = userProfile.fragments.publicPerson ?: return EMPTY_PROFILE

        val connection = profile.fragments.connection

        val main = buildPersonProfile(
            publicPerson = publicPerson,
            userId = userProfile.id,
            connectionId = userProfile.id,
            hintState = connection.ratingStateFor()
        )

        return main.addCards(
            cards = listOfNotNull<Card>(
                *pendingRequestCards(userProfile),
                buildConnectionUserDetails(profile),
                userProfile.buildExhibitorSection(),
                buildCompanyCard(publicPerson),
                connection.toConnectionModel(),
                userProfile.buildCommonConnectionsCard()
            )
        )
    }

    /**
     * A stored contact has no user account, so only connectionId is set, using the contact's own
     * id. No exhibitor or common-connections cards are built.
     */
    private fun prepareProfile(profile: ConnectionContact): PersonProfile {
        val userProfile = profile
            .fragments
            .publicPerson ?: return EMPTY_PROFILE

        val connection = profile.fragments.connection

        val main = buildPersonProfile(
            userProfile,
            connectionId = profile.id,
            hintState = connection.ratingStateFor()
        )

        return main.addCards(
            cards = listOfNotNull<Card>(
                profile.buildContactCardDetails(),
                buildCompanyCard(userProfile),
                connection.toConnectionModel()
            )
        )
    }

    /**
     * Same rule as the event-person hint. A missing connection or createdAt gives HIDDEN. Example:
     * unrated and created 10 days ago gives NOT_RATED.
     */
    private fun Connection?.ratingStateFor(): RatingState {
        val createdAt = this?.createdAt?.toZonedDateTime()
        return if (createdAt != null && this?.rating == null && createdAt.isAfter(getRecentThreshold())) {
            RatingState.NOT_RATED
        } else {
            RatingState.HIDDEN
        }
    }

    /**
     * Unlike the user variants, this includes the scanned business-card URL. Null or empty phone
     * entries and null addresses are dropped.
     */
    private fun ConnectionContact.buildContactCardDetails(): DetailsSection? {
        val phones = phoneNumbers?.mapNotNull { it?.formattedNumber?.nullIfEmpty() }
        val socialNetworks = socialNetworks?.map { it?.fragments?.socialNetwork }
        val contactAddresses = addresses?.mapNotNull { it?.fragments?.address }

        val details = buildContactSection(
            socialNetworks = socialNetworks?.filterNotNull(),
            email = email,
            phoneNumbers = phones,
            website = websiteUrl,
            addresses = contactAddresses,
            scannedCard = scannedCardUrl
        )

        return details.takeIf { !it.hasNoContent() }
    }

    /**
     * Rows are added in a fixed order: email, then phones, then website, then addresses. Email is
     * only checked for null, so an empty string still adds a row.
     */
    private fun buildContactSection(
        socialNetworks: List<SocialNetwork>?,
        email: String?,
        phoneNumbers: List<String>?,
        website: String?,
        addresses: List<Address>?,
        scannedCard: String? = null
    ): DetailsSection {
        // Networks lacking a profile URL or a known type are left out of the links.
        val socialNetworkLinks = socialNetworks?.mapNotNull { it.toSocialNetworkLink() }

        val contactEntries = arrayListOf<SimpleInfoRow>()
        email?.run {
            contactEntries.add(
                SimpleInfoRow(
                    R.drawable.ic_icon_email,
                    this, null, null, null
                )
            )
        }

        // Blank numbers are skipped. Each remaining number gets a dial action built from its
        // formatted text.
        phoneNumbers?.filter { it.isNotBlank() }
            ?.forEach { phone ->
                val action = IntentFactory.INSTANCE.dialIntent(phone)

                contactEntries.add(
                    SimpleInfoRow(
                        R.drawable.ic_icon_phone,
                        phone, null, null,
                        action
                    )
                )
            }

        // An empty website string adds no row.
        val websiteEntry = website
            ?.nullIfEmpty()?.run {
                SimpleInfoRow(
                    R.drawable.ic_icon_website,
                    this, null, null, null
                )
            }
        websiteEntry?.run(contactEntries::add)

        addresses
            ?.forEach {
                // Addresses that format to an empty string are skipped, and the rest open a map
                // search for the formatted text.
                val address = it.toDisplayString().nullIfEmpty() ?: return@forEach

                val intent = IntentFactory.INSTANCE.mapIntent(null, null, address, null)

                contactEntries.add(
                    SimpleInfoRow(
                        R.drawable.ic_icon_location,
                        address, null, null,
                        intent
                    )
                )
            }

        // The owner flag is always false here. The own-profile callers copy the section to set it.
        return DetailsSection(
            socialNetworkLinks,
            contactEntries,
            scannedCard, false
        )
    }

    /**
     * Returns null when the profile URL is missing or when the type does not map to a
     * SocialNetworkType.
     */
    private fun SocialNetwork.toSocialNetworkLink(): SocialMediaLink? {
        val link = profile ?: return null
        val network = type?.let { SocialNetworkType.fromSocialNetwork(it, false) } ?: return null

        return SocialMediaLink(
            url = link,
            type = network
        )
    }

    /**
     * Returns null for a null connection. Empty tags become null, and the PDF link is left for the
     * combiner.
     */
    private fun Connection?.toConnectionModel(): ContactInfoSection? = this
        ?.run {
            val tagList = tags
                ?.filterNotNull()
                ?.map { TextTag(it.value, tagColor) }
                ?.nullIfEmpty()

            ContactInfoSection(
                tagList,
                note.nullIfEmpty(),
                event?.title,
                event?.id,
                createdAt?.toZonedDateTime(),
                rating?.toFloat(),
                vcardUrl,
                null
            )
        }

    /**
     * Null when the user has no exhibitor list or the list holds no exhibitors after nulls are
     * removed.
     */
    private fun PublicUser.buildExhibitorSection(): ExhibitorsSection? {
        val exhibitors = exhibitorList
            ?.filterNotNull()
            ?.map { Exhibitor.from(it.fragments.basicExhibitorInfo) }
            ?.takeIf { it.isNotEmpty() }
            ?: return null

        return ExhibitorsSection(
            ExhibitorListSection(
                resources.getString(R.string.profile_exhibitor_section_title),
                exhibitors,
                exhibitors.size
            )
        )
    }
}

/**
 * Parses the server's offset date-time text through the shared GraphQL helper.
 */
private fun String.toZonedDateTime() = GraphQlExtensionsKt.parseOffsetDateTime(this)

/**
 * Joins the address parts with ", " for display and for the map action.
 */
private fun Address.toDisplayString(): String = PersonMappers.formatAddress(this, ", ")

private fun BasicUserInfo.toUserModel() = PersonMappers.toUserItem(this)

private fun <T : Any> Maybe<T>.withOptional() = RxExtensionsKt.toOptionalSingle(this)

/**
 * Used for jobTitle, organization, note and website, so empty text is treated the same as absent
 * text.
 */
private fun <T : CharSequence> T?.nullIfEmpty(): T? = StringUtils.nullIfEmpty(this)

private fun <C : Collection<*>> C.nullIfEmpty(): C? = StringUtils.nullIfEmptyCollection(this)
