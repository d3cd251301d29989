package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.OnDemandComponent
import com.dravono.apps.android.coreapi.fragment.PreRecordedComponent
import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum
import com.dravono.apps.android.coreapi.type.CustomType
import net.pelvevik.androidcolocator.api.Operation
import net.pelvevik.androidcolocator.api.Query
import net.pelvevik.androidcolocator.api.ResponseField
import net.pelvevik.androidcolocator.response.ResponseFieldMapper
import net.pelvevik.androidcolocator.response.ResponseFieldMarshaller
import net.pelvevik.androidcolocator.response.ResponseReader
import net.pelvevik.androidcolocator.response.ResponseWriter

class ProgramQuery : Query<ProgramQuery.Data, ProgramQuery.Data, Operation.Variables> {

  /**
   * The nullable properties mirror the optional fields in RESPONSE_FIELDS. A list that is present
   * can still be empty.
   */
  data class Program(public val __typename: String = "Core_Planning", public val id: String, public val
      title: String, public val bannerUrl: String?, public val isBookmarked: Boolean,
      public val configuration: Configuration, public val totalAttendees: Int, public val beginsAt:
      String, public val endsAt: String, public val placeName: String?, public val type: String?,
      public val categories: List<Category>, public val evaluation: Evaluation?, public val event: Event?,
      public val contents: Contents, public val htmlDescription: String?, public val documents:
      List<Document>, public val exhibitorList: List<ExhibitorList>, public val fields: List<Field>,
      public val similarPlannings: List<SimilarPlanning>, public val linkedPlannings:
      List<LinkedPlanning>, public val canBookmark: Boolean, public val format: Core_PlanningFormatEnum,
      public val roundtable: Roundtable?, public val liveStream: LiveStream?, public val onDemand: OnDemand?,
      public val preRecorded: PreRecorded?)  {

   public companion object {
    /**
     * Each entry pairs a Kotlin property with its wire name. Here "id" is read from "_id" and
     * "placeName" from "place". The nullable flag of each entry matches the property's Kotlin
     * nullability. beginsAt and endsAt carry the argument format = "ISO8601", so both strings hold
     * ISO 8601 text. similarPlannings is requested with size = "5".
     */
    private val RESPONSE_FIELDS =
      arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null,
            false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("bannerUrl", "bannerUrl", null, true, null),
          ResponseField.forBoolean("isBookmarked", "isBookmarked", null, false, null),
          ResponseField.forObject("configuration", "configuration", null, false, null),
          ResponseField.forInt("totalAttendees", "totalAttendees", null, false, null),
          ResponseField.forCustomType("beginsAt", "beginsAt", mapOf("format" to
                "ISO8601"), false, CustomType.CORE_DATETIME, null),
          ResponseField.forCustomType("endsAt", "endsAt", mapOf("format" to
                "ISO8601"), false, CustomType.CORE_DATETIME, null), ResponseField.forString("placeName",
            "place", null, true, null),
          ResponseField.forString("type", "type", null, true, null), ResponseField.forList("categories",
            "categories", null, false, null), ResponseField.forObject("evaluation", "evaluation", null,
            true, null),
          ResponseField.forObject("event", "event", null, true, null),
          ResponseField.forObject("contents", "contents", null, false, null),
          ResponseField.forString("htmlDescription", "htmlDescription", null, true, null),
          ResponseField.forList("documents", "documents", null, false, null),
          ResponseField.forList("exhibitorList", "exhibitorList", null, false, null),
          ResponseField.forList("fields", "fields", null, false, null),
          ResponseField.forList("similarPlannings", "similarPlannings",
            mapOf("size" to "5"), false, null),
          ResponseField.forList("linkedPlannings", "linkedPlannings", null, false, null),
          ResponseField.forBoolean("canBookmark", "canBookmark", null, false, null),
          ResponseField.forEnum("format", "format", null, false, null),
          ResponseField.forObject("roundtable", "roundtable", null, true, null),
          ResponseField.forObject("liveStream", "liveStream", null, true, null),
          ResponseField.forObject("onDemand", "onDemand", null, true, null),
          ResponseField.forObject("preRecorded", "preRecorded", null, true, null))
   }
  }

    data class OnDemand(public val __typename: String = "Core_OnDemandComponent", public val
        fragments: Fragments)  {

   public companion object {
    private val RESPONSE_FIELDS =
      arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null,
            false, null),
            ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Adapts invoke into the mapper type the response reader expects.
             */
            public fun Mapper(): ResponseFieldMapper<OnDemand> {
      return ResponseFieldMapper.invoke { invoke(it) }
}

            /**
             * __typename is read first and must be present, or the !! throws. The fragment fields
             * are then read from the same reader, so nothing else may consume it between the two
             * steps.
             */
            public operator fun invoke(reader: ResponseReader): OnDemand {
     return OnDemand(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
      )
   }
  }

   /**
    * Writes __typename and then lets the fragment write its own fields into the same writer,
    * mirroring the order used when reading.
    */
   public fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
     public override fun marshal(writer: ResponseWriter): Unit {
     writer.writeString(RESPONSE_FIELDS[0], __typename)
    fragments.marshaller().marshal(writer)
     }
    }
   }

    /**
     * Holds the spread fragment that carries the component's actual fields. It is selected through
     * the __typename key.
     */
    data class Fragments(public val onDemandComponent: OnDemandComponent)  {

   public companion object {
    private val RESPONSE_FIELDS =
      arrayOf<ResponseField>(ResponseField.forFragment("__typename", "__typename",
              null))

            public fun Mapper(): ResponseFieldMapper<Fragments> {
      return ResponseFieldMapper.invoke { invoke(it) }
}

            /**
             * A null fragment result throws NullPointerException through the !!, so an OnDemand is
             * never built without its component.
             */
            public operator fun invoke(reader: ResponseReader): Fragments {
     return Fragments(
            onDemandComponent = reader.readFragment(RESPONSE_FIELDS[0]) { OnDemandComponent(it) }!!
      )
   }
  }

   public fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
     public override fun marshal(writer: ResponseWriter): Unit {
     writer.writeFragment(onDemandComponent.marshaller())
     }
    }
   }
  }
  }

    data class PreRecorded(public val __typename: String = "Core_PreRecordedComponent", public
        val fragments: Fragments)  {

   public companion object {
    private val RESPONSE_FIELDS =
      arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null,
            false, null),
            ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Adapts invoke into the mapper type the response reader expects.
             */
            public fun Mapper(): ResponseFieldMapper<PreRecorded> {
      return ResponseFieldMapper.invoke { invoke(it) }
}

            /**
             * __typename is read first and must be present, or the !! throws. The fragment fields
             * are then read from the same reader.
             */
            public operator fun invoke(reader: ResponseReader): PreRecorded {
     return PreRecorded(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments(reader)
      )
   }
  }

   /**
    * Writes __typename and then lets the fragment write its own fields into the same writer,
    * mirroring the order used when reading.
    */
   public fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
     public override fun marshal(writer: ResponseWriter): Unit {
     writer.writeString(RESPONSE_FIELDS[0], __typename)
    fragments.marshaller().marshal(writer)
     }
    }
   }

    /**
     * Holds the spread fragment that carries the component's actual fields. It is selected through
     * the __typename key.
     */
    data class Fragments(public val preRecordedComponent: PreRecordedComponent)  {

   public companion object {
    private val RESPONSE_FIELDS =
      arrayOf<ResponseField>(ResponseField.forFragment("__typename", "__typename",
              null))

            public fun Mapper(): ResponseFieldMapper<Fragments> {
      return ResponseFieldMapper.invoke { invoke(it) }
}

            /**
             * A null fragment result throws NullPointerException through the !!, so a PreRecorded
             * never lacks its component.
             */
            public operator fun invoke(reader: ResponseReader): Fragments {
     return Fragments(
            preRecordedComponent = reader.readFragment(RESPONSE_FIELDS[0]) { PreRecordedComponent(it) }!!
      )
   }
  }

   public fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
     public override fun marshal(writer: ResponseWriter): Unit {
     writer.writeFragment(preRecordedComponent.marshaller())
     }
    }
   }
  }
  }
}
