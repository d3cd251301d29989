/*
 * A serializable, identifiable company profile whose fields are all nullable, so a blank instance
 * can exist. Its id falls back to empty when companyId is null.
 */
package com.dravono.apps.core.ui.model

import androidx.annotation.Keep
import com.dravono.apps.core.ui.adapter.tags.TextTag
import java.io.Serializable
import net.pelvevik.androidcolocator.base.Identifiable

@Keep
data class Company(
	val companyId: String?,
	val name: String?,
	val description: String?,
	val website: String?,
	val industry: String?,
	val logoUrl: String?,
	val size: String?,
	val tags: List<TextTag>?,
	val isAdmin: Boolean
) : Identifiable, Serializable {
	
	constructor() : this(null, null, null, null, null, null, null, null, true)
	
	override fun getId() = companyId ?: ""
	
	val exists get() = companyId != null
	
	/**
	 * Computed once at construction, unlike exists. Website and isAdmin are not checked.
	 */
	val isEmpty =
		name.isNullOrBlank() &&
				description.isNullOrBlank() &&
				industry.isNullOrBlank() &&
				logoUrl.isNullOrBlank() &&
				size.isNullOrBlank() &&
				tags.isNullOrEmpty()
}
