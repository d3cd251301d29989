package com.dravono.apps.feature.people.mask

import com.dravono.apps.android.coreapi.UserQuery
import com.dravono.apps.android.coreapi.type.Core_PhoneNumberEnum
import net.pelvevik.androidcolocator.forms.model.PostalAddress
import java.io.Serializable

/**
 * One side of a profile under review: the user's own profile or the event profile with pending
 * changes. PersonMaskFragment shows the two side by side, field by field.
 */
data class ProfileMask(
    val image: String?,
    val firstName: String?,
    val lastName: String?,
    val position: String?,
    val company: String?,
    val biography: String?,
    val landline: String?,
    val mobile: String?,
    val location: PostalAddress?,
    val website: String?,
    val email: String?
) : Mask(null), Serializable {

    companion object {
        /**
         * The user's profile as the user query returns it. Contact fields are only known for the
         * signed-in user; for anybody else they stay null. Null when the query found no user.
         */
        @JvmStatic
        fun fromUserData(data: UserQuery.Data): ProfileMask? {
            val user = data.user ?: return null
            val self = user.asCore_SelfUser?.fragments?.selfUser
            val publicUser = self?.fragments?.publicUser
                ?: user.asCore_ConnectionUser?.fragments?.connectionUser?.fragments?.publicUser
                ?: user.asCore_PublicUser?.fragments?.publicUser
            val person = publicUser?.fragments?.publicPerson
            val phones = self?.phoneNumbers.orEmpty().filterNotNull()
            return ProfileMask(
                person?.photoUrl,
                person?.firstName,
                person?.lastName,
                person?.jobTitle,
                person?.organization,
                publicUser?.biography ?: person?.biography,
                phones.firstOrNull { it.type == Core_PhoneNumberEnum.LANDLINE }?.formattedNumber,
                phones.firstOrNull { it.type == Core_PhoneNumberEnum.MOBILE }?.formattedNumber,
                self?.addresses?.firstOrNull()?.fragments?.address?.let { PostalAddress.factory.fromAddress(it) },
                self?.websiteUrl,
                self?.email
            )
        }
    }
}
