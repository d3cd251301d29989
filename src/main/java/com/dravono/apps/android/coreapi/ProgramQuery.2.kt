package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.EventView
import com.dravono.apps.android.coreapi.type.CustomType
import net.pelvevik.androidcolocator.api.Operation
import net.pelvevik.androidcolocator.api.OperationName
import net.pelvevik.androidcolocator.api.Query
import net.pelvevik.androidcolocator.api.ResponseField
import net.pelvevik.androidcolocator.response.ResponseFieldMapper
import net.pelvevik.androidcolocator.response.ResponseFieldMarshaller
import net.pelvevik.androidcolocator.response.ResponseReader

/**
 * Result model for this query. Each nested type reads itself from a ResponseReader and writes
 * itself back through a marshaller, using the same RESPONSE_FIELDS.
 */
class ProgramQuery : Query<ProgramQuery.Data, ProgramQuery.Data, Operation.Variables> {

	data class Category (
		val __typename: String = "Core_LabelString",
		val color: String?,
		val name: String
	) {
		fun  marshaller( ): ResponseFieldMarshaller  {
			return ResponseFieldMarshaller.invoke  { writer ->
				writer!!.writeString(RESPONSE_FIELDS[0], this@Category.__typename)
				writer!!.writeString(RESPONSE_FIELDS[1], this@Category.color)
				writer!!.writeString(RESPONSE_FIELDS[2], this@Category.name)
			}
		}
		companion object {
			/**
			 * The marshaller and invoke both use these indexes, so reordering the array breaks
			 * both. The fourth argument marks a field as nullable, and the reads below use !! only
			 * where it is false.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("color", "color", null, true, null),
				ResponseField.forString("name", "name", null, false, null)
			)
			/**
			 * Required fields are forced with !!, so a response missing __typename or name throws
			 * NullPointerException. A null color is kept as null.
			 */
			fun invoke(reader: ResponseReader): Category {
				return com.dravono.apps.android.coreapi.ProgramQuery.Category(
					__typename = reader.readString (RESPONSE_FIELDS[0])!!,
					color = reader.readString (RESPONSE_FIELDS[1]),
					name = reader.readString (RESPONSE_FIELDS[2])!!
				)
			}
			fun Mapper( ): ResponseFieldMapper<Category>   {
				return ResponseFieldMapper.invoke { reader ->
					com.dravono.apps.android.coreapi.ProgramQuery.Category.invoke(reader)
				}
			}
		}
	}

	data class Evaluation (
		val __typename: String = "Core_Evaluation",
		val grade: Double,
		val comment: String?
	) {
		fun  marshaller( ): ResponseFieldMarshaller  {
			return ResponseFieldMarshaller.invoke  { writer ->
				writer!!.writeString(RESPONSE_FIELDS[0], this@Evaluation.__typename)
				writer!!.writeDouble(RESPONSE_FIELDS[1], this@Evaluation.grade)
				writer!!.writeString(RESPONSE_FIELDS[2], this@Evaluation.comment)
			}
		}
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forDouble("grade", "grade", null, false, null),
				ResponseField.forString("comment", "comment", null, true, null)
			)
			/**
			 * A missing grade throws NullPointerException. A missing comment is kept as null.
			 */
			fun invoke(reader: ResponseReader): Evaluation {
				return com.dravono.apps.android.coreapi.ProgramQuery.Evaluation(
					__typename = reader.readString (RESPONSE_FIELDS[0])!!,
					grade = reader.readDouble (RESPONSE_FIELDS[1])!!,
					comment = reader.readString (RESPONSE_FIELDS[2])
				)
			}
			fun Mapper( ): ResponseFieldMapper<Evaluation>   {
				return ResponseFieldMapper.invoke { reader ->
					com.dravono.apps.android.coreapi.ProgramQuery.Evaluation.invoke(reader)
				}
			}
		}
	}

	data class Configuration1 (
		val __typename: String = "Core_EventConfiguration",
		val allowPlanningChange: Boolean
	) {
		fun  marshaller( ): ResponseFieldMarshaller  {
			return ResponseFieldMarshaller.invoke  { writer ->
				writer!!.writeString(RESPONSE_FIELDS[0], this@Configuration1.__typename)
				writer!!.writeBoolean(RESPONSE_FIELDS[1], this@Configuration1.allowPlanningChange)
			}
		}
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("allowPlanningChange", "allowPlanningChange", null, false, null)
			)
			/**
			 * allowPlanningChange is required, so a missing value throws instead of defaulting to
			 * false.
			 */
			fun invoke(reader: ResponseReader): Configuration1 {
				return com.dravono.apps.android.coreapi.ProgramQuery.Configuration1(
					__typename = reader.readString (RESPONSE_FIELDS[0])!!,
					allowPlanningChange = reader.readBoolean (RESPONSE_FIELDS[1])!!
				)
			}
			fun Mapper( ): ResponseFieldMapper<Configuration1>   {
				return ResponseFieldMapper.invoke { reader ->
					com.dravono.apps.android.coreapi.ProgramQuery.Configuration1.invoke(reader)
				}
			}
		}
	}

	data class Event (
		val __typename: String = "Core_Event",
		val id: String,
		val configuration: Configuration1
	) {
		fun  marshaller( ): ResponseFieldMarshaller  {
			return ResponseFieldMarshaller.invoke  { writer ->
				writer!!.writeString(RESPONSE_FIELDS[0], this@Event.__typename)
				writer!!.writeCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Event.id)
				writer!!.writeObject(RESPONSE_FIELDS[2], this@Event.configuration.marshaller( ))
			}
		}
		companion object {
			/**
			 * The model property is id, but the response key is _id. It is a custom ID scalar,
			 * read and written as a String.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
				ResponseField.forObject("configuration", "configuration", null, false, null)
			)
			/**
			 * configuration is a required nested object: a null object throws
			 * NullPointerException.
			 */
			fun invoke(reader: ResponseReader): Event {
				return com.dravono.apps.android.coreapi.ProgramQuery.Event(
					__typename = reader.readString (RESPONSE_FIELDS[0])!!,
					id = reader.readCustomType<String> (RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
					configuration = reader.readObject<Configuration1> (RESPONSE_FIELDS[2])   { reader ->
						com.dravono.apps.android.coreapi.ProgramQuery.Configuration1.invoke(reader)

					}!!
				)
			}
			fun Mapper( ): ResponseFieldMapper<Event>   {
				return ResponseFieldMapper.invoke { reader ->
					com.dravono.apps.android.coreapi.ProgramQuery.Event.invoke(reader)
				}
			}
		}
	}

	/**
	 * Shared output contract for planning view variants. An implementation writes its own
	 * __typename before any fragment fields.
	 */
	interface ViewCore_PlanningView{
		fun  marshaller( ): ResponseFieldMarshaller
	}
	data class AsCore_EventChatroomView (
		val __typename: String = "Core_EventChatroomView",
		val fragments: Fragments
	): ViewCore_PlanningView {
		override fun  marshaller( ): ResponseFieldMarshaller  {
			return (
				ResponseFieldMarshaller.invoke  { writer ->
					writer!!.writeString(RESPONSE_FIELDS[0], this@AsCore_EventChatroomView.__typename)
					// Fragment fields go into the same writer, which keeps the flat layout that
					// invoke expects.
					this@AsCore_EventChatroomView.fragments.marshaller( ).marshal(writer)
				}
			)        }
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)
			/**
			 * Fragments are read from this same reader, not from a nested object, so their fields
			 * sit beside __typename at the same level.
			 */
			fun invoke(reader: ResponseReader): AsCore_EventChatroomView {
				return com.dravono.apps.android.coreapi.ProgramQuery.AsCore_EventChatroomView(
					__typename = reader.readString (RESPONSE_FIELDS[0])!!,
					fragments = Fragments.invoke(reader)
				)
			}
			fun Mapper( ): ResponseFieldMapper<AsCore_EventChatroomView>   {
				return ResponseFieldMapper.invoke { reader ->
					com.dravono.apps.android.coreapi.ProgramQuery.AsCore_EventChatroomView.invoke(reader)
				}
			}
		}
		data class Fragments (
			val eventView: EventView?
		) {
			fun  marshaller( ): ResponseFieldMarshaller  {
				// A null eventView passes a null marshaller, so no fragment fields are written.
				return ResponseFieldMarshaller.invoke  { writer -> writer!!.writeFragment(this@Fragments.eventView?.marshaller( )) }
			}
			companion object {
				/**
				 * The fragment is read only when __typename matches one of the listed view types.
				 * For any other type, eventView is null.
				 */
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", listOf(
						ResponseField.Condition.typeCondition(arrayOf("Core_EventBadgeView", "Core_EventChatroomView", "Core_EventExhibitorListView", "Core_EventPellatroView", "Core_EventMyVisitView", "Core_EventPeopleListView", "Core_EventPlanningListView", "Core_EventProductListViewV2", "Core_EventProductListView", "Core_EventRedirectUrlView"))
					))
				)
				fun invoke(reader: ResponseReader): Fragments {
					return com.dravono.apps.android.coreapi.ProgramQuery.AsCore_EventChatroomView.Fragments(
						eventView = reader.readFragment (RESPONSE_FIELDS[0])            { reader ->
							com.dravono.apps.android.coreapi.fragment.EventView.invoke(reader)
						}
					)
				}
				fun Mapper( ): ResponseFieldMapper<Fragments>   {
					return ResponseFieldMapper.invoke { reader ->
						com.dravono.apps.android.coreapi.ProgramQuery.AsCore_EventChatroomView.Fragments.invoke(reader)
					}
				}
			}
		}
	}

	companion object {
		/**
		 * Fixed name that identifies this operation, independent of the class name.
		 */
		val OPERATION_NAME: OperationName =
			object :  OperationName        {
				override fun  name( ): String {
					return "ProgramQuery"
				}
			}
	}
}
