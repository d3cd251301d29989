package net.pelvevik.androidcolocator.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.pelvevik.androidcolocator.contacts.ConnectionStatus

/**
 * A person resolved from a scan, kept in the non-purgeable database so the scan list survives a
 * logout. isUser is false for a contact record.
 */
@Entity(tableName = "scanned_user")
data class ScannedUser(
    @PrimaryKey val userId: String,
    val eventId: String?,
    val firstName: String,
    val lastName: String,
    val position: String?,
    val company: String?,
    val image: String?,
    val status: ConnectionStatus?,
    val isUser: Boolean
) {
    /** The status by name, as PersonMappers.toPerson reads it. */
    val statusValue: String? get() = status?.name
}
