/*
 * Builds one GraphQL query and turns its response into Kotlin objects: an exhibitor's profile, its
 * upcoming open and booked meetings when includeMeetings is true, up to three scheduled and three
 * on-demand planning sessions as requested with first: 3, the first page of product categories,
 * and the first three event people linked to the exhibitor. The outer class gives Apollo the
 * document, variables, name and id, and every parse overload ends in
 * SimpleOperationResponseParser, which calls Data(reader). Data reads its RESPONSE_FIELDS in index
 * order and calls each nested type's invoke, down to Fragments classes that read shared fragment
 * classes from the same JSON object. Each marshaller writes the same fields back in the same
 * order.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.fragment.ExhibitorData
import com.dravono.apps.android.coreapi.fragment.ExhibitorMeeting
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.dravono.apps.android.coreapi.fragment.ProductCategory
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * Immutable request value whose only inputs are the three constructor properties. Because it is a
 * data class, equals, hashCode and copy use only these three; the private variables field is
 * declared in the body, so it plays no part in them.
 */
data class ExhibitorQuery(
    val exhibitorId: String,
    val eventId: String,
    val includeMeetings: Boolean
) : Query<ExhibitorQuery.Data, ExhibitorQuery.Data, Operation.Variables> {

	/**
	 * Returns the fixed id from the companion object, which Apollo can send in place of the
	 * document text when persisted queries are turned on.
	 */
	override fun operationId(): String {
	return OPERATION_ID
	}

	/**
	 * Returns the minified text built once in the companion, so every instance shares one string
	 * and nothing is re-minified per call.
	 */
	override fun queryDocument(): String {
	return QUERY_DOCUMENT
	}

	/**
	 * Hands out the single variables object created with this query; its marshaller and valueMap
	 * both read the outer properties, so the request body and the condition checks see the same
	 * three values.
	 */
	override fun variables(): Operation.Variables {
	return variables
	}

	/**
	 * Data is declared as both the raw and the wrapped data type, so no conversion is needed; a
	 * null input comes back as null.
	 */
	override fun wrapData(data: Data?): Data? {
	return data
	}

	/**
	 * Returns the one OperationName object shared by all instances rather than creating one per
	 * call.
	 */
	override fun name(): OperationName {
	return OPERATION_NAME
	}

	/**
	 * Supplies the parser with a mapper for the response's data object; Data(reader) resolves to
	 * the companion's invoke operator, because Data has no constructor that takes a reader.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
	return ResponseFieldMapper { reader -> Data(reader) }
	}

	override fun composeRequestBody():
	 ByteString{
	 	// Persisted queries off and full document text included, with the default scalar adapters;
	 	// the other overloads differ only in which of these settings the caller picks.
	 	return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
	 }

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
	 ByteString{
	 	// Same flags as the overload above, but with adapters supplied by the caller, which only
	 	// changes output if custom scalar types are registered.
	 	return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
	 }

	override fun composeRequestBody(
	autoPersistQueries:
	 Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters):
	 ByteString{
	 	// The caller sets both flags; autoPersistQueries true with withQueryDocument false gives a
	 	// body that carries the operation id without the document text.
	 	return OperationRequestBodyComposer.compose(this,
	 	autoPersistQueries, withQueryDocument, scalarTypeAdapters);
	 }

	/**
	 * Parses with the default adapters by delegating to the two-argument overload; an IOException
	 * from reading the source reaches the caller unchanged.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource):
	 Response<Data> {
	 	return parse(source, ScalarTypeAdapters.DEFAULT);
	 }
	 @Throws(IOException::class)
	 override fun parse(
	 source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
	 Response<Data> {
	 // Every parse overload ends here; the parser reads the JSON envelope and uses
	 // responseFieldMapper for the data part, so all the !! checks in the mappers below run during
	 // this call.
	 return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
	 }
	 @Throws(IOException::class)
	 override fun parse(byteString: ByteString): Response<Data> {
	 	// Byte-string input with default adapters goes through the buffer overload below.
	 	return parse(byteString, ScalarTypeAdapters.DEFAULT);
	 }
	 @Throws(IOException::class)
	 override fun parse(
	 byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
	 Response<Data> {
	 // Copies the bytes into a new okio Buffer so the BufferedSource path can be reused; the
	 // buffer is local to this call.
	 return parse(Buffer().write(byteString), scalarTypeAdapters);
	 }

	/**
	 * Root result with one property per top-level alias. The five nullable ones accept a null from
	 * the server, and openMeetings and pendingMeetings are also null whenever includeMeetings was
	 * false. products and exhibitorMembers are non-null, and invoke throws if either is missing.
	 */
	data class Data(val exhibitor: Exhibitor?,
	val openMeetings: List<OpenMeeting>?,
	val pendingMeetings: List<PendingMeeting>?,
	val program: Program?,
	val onDemand: OnDemand?,
	val products: Products,
	val exhibitorMembers: ExhibitorMembers) :
	 Operation.Data {

		/**
		 * Writes fields in the same order invoke reads them, RESPONSE_FIELDS 0 to 6; for a
		 * nullable object the safe call passes null, so a null field is written.
		 */
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeObject(RESPONSE_FIELDS[0]!!, exhibitor?.marshaller())
				 // A null list passes through as null because forEach sits behind a safe call;
				 // each meeting writes its own object holding __typename and the fragment fields.
				 writer.writeList(RESPONSE_FIELDS[1]!!, openMeetings) { value, listItemWriter ->
				  value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
				 writer.writeList(RESPONSE_FIELDS[2]!!, pendingMeetings) { value, listItemWriter ->
				  value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
				 // program and onDemand may be null, so their marshallers are reached through safe
				 // calls just like exhibitor.
				 writer.writeObject(RESPONSE_FIELDS[3]!!, program?.marshaller())
				 writer.writeObject(RESPONSE_FIELDS[4]!!, onDemand?.marshaller())
				 // products and exhibitorMembers are non-null types here, so their marshallers are
				 // called directly.
				 writer.writeObject(RESPONSE_FIELDS[5]!!, products.marshaller())
				 writer.writeObject(RESPONSE_FIELDS[6]!!, exhibitorMembers.marshaller())

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forObject("exhibitor",
			 "Core_exhibitor", mapOf("_id" to
			  mapOf("kind" to "Variable", "variableName" to
			   "exhibitorId")), true, null),
			  ResponseField.forList("openMeetings",
			   "Core_exhibitorMeetings", mapOf("exhibitorId" to
			    mapOf("kind" to "Variable", "variableName" to "exhibitorId"), "filter" to
				 mapOf("isBooked" to "false", "isPast" to "false")), true, listOf(
				 ResponseField.Condition.booleanCondition(
				  "includeMeetings",  false))),
			   ResponseField.forList("pendingMeetings",
			    "Core_exhibitorMeetings", mapOf("exhibitorId" to
			     mapOf("kind" to "Variable", "variableName" to "exhibitorId"), "filter" to
				  mapOf("isPast" to "false", "isBooked" to "true")),
				   true, listOf(
				 ResponseField.Condition.booleanCondition(
				  "includeMeetings",  false))),
				   ResponseField.forObject("program",
				    "Core_exhibitorPlannings", mapOf("_exhibitorId" to
				     mapOf("kind" to "Variable", "variableName" to "exhibitorId"), "first"
					  to
				      "3", "filters" to listOf(
						 mapOf("formats" to listOf("LIVE_STREAM",
						  "PHYSICAL", "PRE_RECORDED", "ROUNDTABLE"))
				  )), true, null),
				    ResponseField.forObject("onDemand",
					 "Core_exhibitorPlannings", mapOf("_exhibitorId" to
					  mapOf("kind" to "Variable", "variableName" to "exhibitorId"),
					   "first" to
				       "3", "filters" to listOf(
						 mapOf("formats" to listOf("ON_DEMAND"))
				  )), true, null),
					ResponseField.forObject(
					 "products", "Core_eventProducts",  mapOf("eventId" to mapOf("kind" to "Variable", "variableName" to "eventId"), "filter"
					  to
				     mapOf("exhibitorId" to mapOf("kind" to "Variable", "variableName" to "exhibitorId"))), false, null),
					  ResponseField.forObject("exhibitorMembers",
					   "Core_listEventPeople", mapOf("eventId" to
					    mapOf("kind" to "Variable", "variableName" to "eventId"), "cursor" to
						 mapOf("first" to "3"), "filters" to listOf(
						 mapOf("shouldBeMemberOnExhibitors" to listOf(
						 mapOf("kind" to "Variable", "variableName" to
				     "exhibitorId")))
				  )), false, null)
			 )

			 /**
			  * Factory for callers that want a ResponseFieldMapper object; it only forwards to
			  * invoke.
			  */
			 fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 /**
			  * Reads fields inside reader.run, so the read calls resolve on the reader, and the
			  * order follows RESPONSE_FIELDS indices 0 to 6.
			  */
			 operator fun invoke(reader: ResponseReader): Data {
			  return reader.run {

				 // readObject gives null for an absent or null exhibitor, so Data.exhibitor is
				 // null rather than failing.
				 val exhibitor = readObject<Exhibitor>(RESPONSE_FIELDS[0]!!) { reader ->
				  Exhibitor(reader) }
				 
				 // The condition on field 1 is not inverted, so this field is read only when
				 // includeMeetings is true and is null otherwise. When a list is present, map {
				 // it!! } throws a NullPointerException on any null element, yielding
				 // List<OpenMeeting>. Example: includeMeetings = false leaves openMeetings null;
				 // includeMeetings = true with two meetings gives a list of two.
				 val openMeetings = readList<OpenMeeting>(RESPONSE_FIELDS[1]!!) { reader ->
				  reader.readObject<OpenMeeting> { reader -> OpenMeeting(reader) } }?.map { it!! }

				 // Same condition and null handling as openMeetings; the two aliases call the same
				 // server field and differ only in the isBooked filter value.
				 val pendingMeetings = readList<PendingMeeting>(RESPONSE_FIELDS[2]!!) { reader ->
				  reader.readObject<PendingMeeting> { reader -> PendingMeeting(reader) } }?.map { it!! }

				 // Nullable like exhibitor: a missing program connection becomes null instead of
				 // an error.
				 val program = readObject<Program>(RESPONSE_FIELDS[3]!!) { reader ->
				  Program(reader) }
				 
				 // The onDemand alias uses the same server field as program with a different
				 // formats filter, and is equally nullable.
				 val onDemand = readObject<OnDemand>(RESPONSE_FIELDS[4]!!) { reader ->
				  OnDemand(reader) }
				 
				 // The !! makes a null products object throw a NullPointerException, matching the
				 // false nullability flag on field 5.
				 val products = readObject<Products>(RESPONSE_FIELDS[5]!!) { reader ->
				  Products(reader) }!!
				 
				 // Same strict rule for exhibitorMembers, whose field 6 is also flagged non-null.
				 val exhibitorMembers = readObject<ExhibitorMembers>(RESPONSE_FIELDS[6]!!) { reader ->
				  ExhibitorMembers(reader) }!!

				Data(
					exhibitor = exhibitor,
					openMeetings = openMeetings,
					pendingMeetings = pendingMeetings,
					program = program,
					onDemand = onDemand,
					products = products,
					exhibitorMembers = exhibitorMembers

			)}
			}
		}
	}

	/**
	 * Wrapper around the ExhibitorData fragment: __typename is kept apart and every other field
	 * lives in fragments. The default Core_Exhibitor only applies when building one by hand;
	 * invoke always replaces it with the server value.
	 */
	data class Exhibitor(val __typename: String = "Core_Exhibitor",
	val fragments: Fragments) {

		/**
		 * Writes __typename first, then lets the fragment write its own fields into the same
		 * writer, so the output object is flat rather than nested under a fragments key.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 fragments.marshaller().marshal(writer)

			}
		}

		companion object {

			 /**
			  * Index 0 is the required __typename string field that both invoke and marshaller
			  * use.
			  */
			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forString("__typename",
			   "__typename", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<Exhibitor> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): Exhibitor {
			  return reader.run {

				 // The !! turns a missing __typename into a NullPointerException, since the field
				 // is declared non-null.
				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // Inside run, this is the ResponseReader, so the fragment reads from the same
				 // JSON object; Fragments(this) calls the companion invoke operator.
				 val fragments = Fragments(this)

				Exhibitor(
					__typename = __typename, 
					fragments = fragments

			)}
			}
		}

		/**
		 * Holds the single ExhibitorData fragment, a class from the fragment package whose own
		 * mapper reads the exhibitor fields.
		 */
		data class Fragments(val exhibitorData: ExhibitorData) {

			/**
			 * writeFragment merges the fragment's output into the enclosing object instead of
			 * adding a nested field.
			 */
			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->

					 writer.writeFragment(exhibitorData.marshaller())

				}
			}

			companion object {

				 /**
				  * A fragment field built with null conditions, so no type-name list restricts
				  * which objects this fragment is read from.
				  */
				 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
				 )

				 fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
				  invoke(reader) }

				 operator fun invoke(reader: ResponseReader): Fragments {
				  return reader.run {

					// readFragment passes the reader to the block; the !! rejects a null result,
					// so ExhibitorData is required whenever an exhibitor object is present.
					val exhibitorData = readFragment<ExhibitorData>(RESPONSE_FIELDS[0]!!) { reader ->
					 ExhibitorData(reader) }!!

					Fragments(
						exhibitorData = exhibitorData

				)}
				}
			}
		}
	}

	/**
	 * Wraps one element of openMeetings. It has the same shape as PendingMeeting, including the
	 * ExhibitorMeeting fragment, but is its own type so each list has its own element class.
	 */
	data class OpenMeeting(val __typename: String = "Core_ExhibitorMeeting",
	val fragments: Fragments) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // Fragment fields follow __typename in the same object, matching the flat layout
				 // invoke reads.
				 fragments.marshaller().marshal(writer)

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forString("__typename",
			   "__typename", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<OpenMeeting> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): OpenMeeting {
			  return reader.run {

				 // __typename is required; a null here throws before the fragment is read.
				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // Reads the ExhibitorMeeting fields from the same reader, not from a child
				 // object.
				 val fragments = Fragments(this)

				OpenMeeting(
					__typename = __typename, 
					fragments = fragments

			)}
			}
		}

		/**
		 * Holds the ExhibitorMeeting fragment; it is required, so a meeting cannot exist without
		 * it.
		 */
		data class Fragments(val exhibitorMeeting: ExhibitorMeeting) {

			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->

					 writer.writeFragment(exhibitorMeeting.marshaller())

				}
			}

			companion object {

				 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
				 )

				 fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
				  invoke(reader) }

				 operator fun invoke(reader: ResponseReader): Fragments {
				  return reader.run {

					// The !! makes a null fragment result throw, so every parsed open meeting
					// carries its meeting data.
					val exhibitorMeeting = readFragment<ExhibitorMeeting>(RESPONSE_FIELDS[0]!!) { reader ->
					 ExhibitorMeeting(reader) }!!

					Fragments(
						exhibitorMeeting = exhibitorMeeting

				)}
				}
			}
		}
	}

	/**
	 * Wraps one element of pendingMeetings, with the same layout and fragment as OpenMeeting.
	 */
	data class PendingMeeting(val __typename: String = "Core_ExhibitorMeeting",
	val fragments: Fragments) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // Same flat layout: __typename first, then the fragment's own fields.
				 fragments.marshaller().marshal(writer)

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forString("__typename",
			   "__typename", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<PendingMeeting> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): PendingMeeting {
			  return reader.run {

				 // Required __typename; the !! throws on null.
				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // The fragment shares this reader, so its fields come from the same meeting
				 // object.
				 val fragments = Fragments(this)

				PendingMeeting(
					__typename = __typename, 
					fragments = fragments

			)}
			}
		}

		/**
		 * Same single required ExhibitorMeeting fragment as OpenMeeting.Fragments.
		 */
		data class Fragments(val exhibitorMeeting: ExhibitorMeeting) {

			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->

					 writer.writeFragment(exhibitorMeeting.marshaller())

				}
			}

			companion object {

				 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
				 )

				 fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
				  invoke(reader) }

				 operator fun invoke(reader: ResponseReader): Fragments {
				  return reader.run {

					// The !! rejects a null fragment, as for open meetings.
					val exhibitorMeeting = readFragment<ExhibitorMeeting>(RESPONSE_FIELDS[0]!!) { reader ->
					 ExhibitorMeeting(reader) }!!

					Fragments(
						exhibitorMeeting = exhibitorMeeting

				)}
				}
			}
		}
	}

	/**
	 * One planning entry under program, with all data taken from the ProgramBasicInfo fragment;
	 * Node1 under onDemand repeats this shape as a separate type.
	 */
	data class Node(val __typename: String = "Core_Planning",
	val fragments: Fragments) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // Writes the ProgramBasicInfo fields beside __typename in the same object.
				 fragments.marshaller().marshal(writer)

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forString("__typename",
			   "__typename", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): Node {
			  return reader.run {

				 // Required __typename; a null throws a NullPointerException.
				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // Reads the planning fragment from this same reader.
				 val fragments = Fragments(this)

				Node(
					__typename = __typename, 
					fragments = fragments

			)}
			}
		}

		/**
		 * Holds the required ProgramBasicInfo fragment for one planning entry.
		 */
		data class Fragments(val programBasicInfo: ProgramBasicInfo) {

			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->

					 writer.writeFragment(programBasicInfo.marshaller())

				}
			}

			companion object {

				 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
				 )

				 fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
				  invoke(reader) }

				 operator fun invoke(reader: ResponseReader): Fragments {
				  return reader.run {

					// The !! makes a missing fragment throw while parsing this node.
					val programBasicInfo = readFragment<ProgramBasicInfo>(RESPONSE_FIELDS[0]!!) { reader ->
					 ProgramBasicInfo(reader) }!!

					Fragments(
						programBasicInfo = programBasicInfo

				)}
				}
			}
		}
	}

	/**
	 * Page data for the program connection. It is typed Core_PageInfoType and read through the
	 * fragment package's PageInfo class, whereas PageInfo2 reads PageInfoBis over Core_PageInfo.
	 */
	data class PageInfo(val __typename: String = "Core_PageInfoType",
	val fragments: Fragments) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // Fragment fields are written into the same pageInfo object after __typename.
				 fragments.marshaller().marshal(writer)

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forString("__typename",
			   "__typename", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): PageInfo {
			  return reader.run {

				 // Required __typename, checked with !!.
				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // Reads the page fragment from the same reader.
				 val fragments = Fragments(this)

				PageInfo(
					__typename = __typename, 
					fragments = fragments

			)}
			}
		}

		/**
		 * The fragment class is named with its full package because the nested PageInfo type here
		 * takes the simple name.
		 */
		data class Fragments(val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo) {

			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->

					 writer.writeFragment(pageInfo.marshaller())

				}
			}

			companion object {

				 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
				 )

				 fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
				  invoke(reader) }

				 operator fun invoke(reader: ResponseReader): Fragments {
				  return reader.run {

					// Fully qualified for the same reason; the !! makes the fragment required.
					val pageInfo = readFragment<com.dravono.apps.android.coreapi.fragment.PageInfo>(RESPONSE_FIELDS[0]!!) { reader ->
					 com.dravono.apps.android.coreapi.fragment.PageInfo(reader) }!!

					Fragments(
						pageInfo = pageInfo

				)}
				}
			}
		}
	}

	/**
	 * Connection for the program alias. The query requests first: 3 plannings in the LIVE_STREAM,
	 * PHYSICAL, PRE_RECORDED and ROUNDTABLE formats. Both nodes and pageInfo are nullable, and
	 * nodes may also contain null elements.
	 */
	data class Program(val __typename: String = "Core_EdgeListPlanning",
	val nodes: List<Node?>?,
	val pageInfo: PageInfo?) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // item?.marshaller() writes a null element as null, so its position in the list
				 // is kept.
				 writer.writeList(RESPONSE_FIELDS[1]!!, nodes) { value, listItemWriter ->
				  value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
				 // A null pageInfo is written as a null field through the safe call.
				 writer.writeObject(RESPONSE_FIELDS[2]!!, pageInfo?.marshaller())

			}
		}

		companion object {

			 /**
			  * nodes and pageInfo are flagged nullable (true), so the reader accepts null for
			  * either without throwing.
			  */
			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forList("nodes",
			   "nodes", null,  true, null),
			    ResponseField.forObject("pageInfo",
				 "pageInfo", null,  true, null)
			 )

			 fun Mapper(): ResponseFieldMapper<Program> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): Program {
			  return reader.run {

				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // There is no map { it!! } here, so null entries stay in the List<Node?>, and a
				 // null list stays null.
				 val nodes = readList<Node>(RESPONSE_FIELDS[1]!!) { reader ->
				  reader.readObject<Node> { reader -> Node(reader) } }
				 
				 // pageInfo may be null, matching its nullable flag.
				 val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]!!) { reader ->
				  PageInfo(reader) }

				Program(
					__typename = __typename, 
					nodes = nodes, 
					pageInfo = pageInfo

			)}
			}
		}
	}

	/**
	 * One planning entry under onDemand, identical in shape to Node but kept as a separate type.
	 */
	data class Node1(val __typename: String = "Core_Planning",
	val fragments: Fragments) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // Same flat write: __typename, then the ProgramBasicInfo fields.
				 fragments.marshaller().marshal(writer)

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forString("__typename",
			   "__typename", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): Node1 {
			  return reader.run {

				 // Required __typename, checked with !!.
				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // The fragment reads from the same node object.
				 val fragments = Fragments(this)

				Node1(
					__typename = __typename, 
					fragments = fragments

			)}
			}
		}

		/**
		 * Holds the required ProgramBasicInfo fragment for an on-demand entry.
		 */
		data class Fragments(val programBasicInfo: ProgramBasicInfo) {

			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->

					 writer.writeFragment(programBasicInfo.marshaller())

				}
			}

			companion object {

				 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
				 )

				 fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
				  invoke(reader) }

				 operator fun invoke(reader: ResponseReader): Fragments {
				  return reader.run {

					// The !! rejects a missing fragment for this node.
					val programBasicInfo = readFragment<ProgramBasicInfo>(RESPONSE_FIELDS[0]!!) { reader ->
					 ProgramBasicInfo(reader) }!!

					Fragments(
						programBasicInfo = programBasicInfo

				)}
				}
			}
		}
	}

	/**
	 * Page data for the onDemand connection, same type and fragment as PageInfo.
	 */
	data class PageInfo1(val __typename: String = "Core_PageInfoType",
	val fragments: Fragments) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 fragments.marshaller().marshal(writer)

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forString("__typename",
			   "__typename", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): PageInfo1 {
			  return reader.run {

				 // Required __typename; a null throws.
				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // Reads the page fragment from the same reader.
				 val fragments = Fragments(this)

				PageInfo1(
					__typename = __typename, 
					fragments = fragments

			)}
			}
		}

		/**
		 * Full package name again avoids a clash with the nested PageInfo type.
		 */
		data class Fragments(val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo) {

			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->

					 writer.writeFragment(pageInfo.marshaller())

				}
			}

			companion object {

				 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
				 )

				 fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
				  invoke(reader) }

				 operator fun invoke(reader: ResponseReader): Fragments {
				  return reader.run {

					// The fragment is required; the !! throws on null.
					val pageInfo = readFragment<com.dravono.apps.android.coreapi.fragment.PageInfo>(RESPONSE_FIELDS[0]!!) { reader ->
					 com.dravono.apps.android.coreapi.fragment.PageInfo(reader) }!!

					Fragments(
						pageInfo = pageInfo

				)}
				}
			}
		}
	}

	/**
	 * Same layout as Program for the onDemand alias, whose query asks for first: 3 plannings in
	 * the ON_DEMAND format only. Nulls are handled exactly as in Program.
	 */
	data class OnDemand(val __typename: String = "Core_EdgeListPlanning",
	val nodes: List<Node1?>?,
	val pageInfo: PageInfo1?) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // Null list elements are written as nulls, as in Program.
				 writer.writeList(RESPONSE_FIELDS[1]!!, nodes) { value, listItemWriter ->
				  value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
				 // A null pageInfo is written as null.
				 writer.writeObject(RESPONSE_FIELDS[2]!!, pageInfo?.marshaller())

			}
		}

		companion object {

			 /**
			  * Both nodes and pageInfo are nullable, matching Program.
			  */
			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forList("nodes",
			   "nodes", null,  true, null),
			    ResponseField.forObject("pageInfo",
				 "pageInfo", null,  true, null)
			 )

			 fun Mapper(): ResponseFieldMapper<OnDemand> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): OnDemand {
			  return reader.run {

				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // Keeps null elements, so the type is List<Node1?>.
				 val nodes = readList<Node1>(RESPONSE_FIELDS[1]!!) { reader ->
				  reader.readObject<Node1> { reader -> Node1(reader) } }
				 
				 // pageInfo may be null.
				 val pageInfo = readObject<PageInfo1>(RESPONSE_FIELDS[2]!!) { reader ->
				  PageInfo1(reader) }

				OnDemand(
					__typename = __typename, 
					nodes = nodes, 
					pageInfo = pageInfo

			)}
			}
		}
	}

	/**
	 * The category object inside one product category entry, read through the ProductCategory
	 * fragment; Category is the outer entry that holds it.
	 */
	data class Category1(val __typename: String = "Core_ProductCategory",
	val fragments: Fragments) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // ProductCategory fields go into the same object after __typename.
				 fragments.marshaller().marshal(writer)

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forString("__typename",
			   "__typename", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<Category1> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): Category1 {
			  return reader.run {

				 // Required __typename, checked with !!.
				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // Reads the category fragment from this reader.
				 val fragments = Fragments(this)

				Category1(
					__typename = __typename, 
					fragments = fragments

			)}
			}
		}

		/**
		 * Holds the required ProductCategory fragment.
		 */
		data class Fragments(val productCategory: ProductCategory) {

			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->

					 writer.writeFragment(productCategory.marshaller())

				}
			}

			companion object {

				 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
				 )

				 fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
				  invoke(reader) }

				 operator fun invoke(reader: ResponseReader): Fragments {
				  return reader.run {

					// The !! rejects a null fragment.
					val productCategory = readFragment<ProductCategory>(RESPONSE_FIELDS[0]!!) { reader ->
					 ProductCategory(reader) }!!

					Fragments(
						productCategory = productCategory

				)}
				}
			}
		}
	}

	/**
	 * One product in a category's products list, read through the ProductBasicInfo fragment.
	 */
	data class Product(val __typename: String = "Core_Product",
	val fragments: Fragments) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // ProductBasicInfo fields follow __typename in the same object.
				 fragments.marshaller().marshal(writer)

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forString("__typename",
			   "__typename", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): Product {
			  return reader.run {

				 // Required __typename; a null throws.
				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // Reads the product fragment from this reader.
				 val fragments = Fragments(this)

				Product(
					__typename = __typename, 
					fragments = fragments

			)}
			}
		}

		/**
		 * Holds the required ProductBasicInfo fragment.
		 */
		data class Fragments(val productBasicInfo: ProductBasicInfo) {

			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->

					 writer.writeFragment(productBasicInfo.marshaller())

				}
			}

			companion object {

				 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
				 )

				 fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
				  invoke(reader) }

				 operator fun invoke(reader: ResponseReader): Fragments {
				  return reader.run {

					// The !! makes a null product fragment throw.
					val productBasicInfo = readFragment<ProductBasicInfo>(RESPONSE_FIELDS[0]!!) { reader ->
					 ProductBasicInfo(reader) }!!

					Fragments(
						productBasicInfo = productBasicInfo

				)}
				}
			}
		}
	}

	/**
	 * One entry of subcategories.categories: the category itself, its products and productCount.
	 * All four fields are required, so any null throws during parsing.
	 */
	data class Category(val __typename: String = "Core_EventProductCategory",
	val category: Category1,
	val products: List<Product>,
	val productCount: Int) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 writer.writeObject(RESPONSE_FIELDS[1]!!, category.marshaller())
				 // products is non-null here, but writeList still accepts it through the
				 // value?.forEach pattern the other lists use.
				 writer.writeList(RESPONSE_FIELDS[2]!!, products) { value, listItemWriter ->
				  value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
				 writer.writeInt(RESPONSE_FIELDS[3]!!, productCount)

			}
		}

		companion object {

			 /**
			  * The products field carries the fixed arguments take 10 and recursive true, the same
			  * values written in QUERY_DOCUMENT. productCount is its own server field and is never
			  * computed from products.size.
			  */
			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forObject("category",
			   "category", null,  false, null),
			    ResponseField.forList("products",
				 "products", mapOf("take" to "10", "recursive" to
				  "true"),  false, null),
				   ResponseField.forInt("productCount",
				    "productCount", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): Category {
			  return reader.run {

				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 val category = readObject<Category1>(RESPONSE_FIELDS[1]!!) { reader ->
				  Category1(reader) }!!
				 
				 // A non-null list of non-null products: a null list or any null element throws a
				 // NullPointerException.
				 val products = readList<Product>(RESPONSE_FIELDS[2]!!) { reader ->
				  reader.readObject<Product> { reader -> Product(reader) } }!!.map { it!! }
				 
				 // readInt returns a nullable Int; the !! enforces the required count.
				 val productCount = readInt(RESPONSE_FIELDS[3]!!)!!

				Category(
					__typename = __typename, 
					category = category, 
					products = products, 
					productCount = productCount

			)}
			}
		}
	}

	/**
	 * Result of the subcategories field, holding the list of category entries.
	 */
	data class Subcategories(val __typename: String = "Core_EventProductCategoriesResult",
	val categories: List<Category>) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // Each Category writes its own object, including its nested category and
				 // products.
				 writer.writeList(RESPONSE_FIELDS[1]!!, categories) { value, listItemWriter ->
				  value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forList("categories",
			   "categories", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<Subcategories> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): Subcategories {
			  return reader.run {

				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // Same strict rule as products: a null list or any null category throws.
				 val categories = readList<Category>(RESPONSE_FIELDS[1]!!) { reader ->
				  reader.readObject<Category> { reader -> Category(reader) } }!!.map { it!! }

				Subcategories(
					__typename = __typename, 
					categories = categories

			)}
			}
		}
	}

	/**
	 * The products alias result, which holds only the subcategories page.
	 */
	data class Products(val __typename: String = "Core_EventProducts",
	val subcategories: Subcategories) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // subcategories is non-null, so its marshaller is called directly.
				 writer.writeObject(RESPONSE_FIELDS[1]!!, subcategories.marshaller())

			}
		}

		companion object {

			 /**
			  * Subcategories are requested with skip 0 and take 10, the first page of ten. These
			  * argument values must match QUERY_DOCUMENT, which is the text the server actually
			  * answers, while these maps go into Apollo's cache keys.
			  */
			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forObject("subcategories",
			   "subcategories", mapOf("skip" to
			    "0", "take" to "10"),  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<Products> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): Products {
			  return reader.run {

				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // The !! makes a missing subcategories object throw.
				 val subcategories = readObject<Subcategories>(RESPONSE_FIELDS[1]!!) { reader ->
				  Subcategories(reader) }!!

				Products(
					__typename = __typename, 
					subcategories = subcategories

			)}
			}
		}
	}

	/**
	 * One event person from exhibitorMembers, read through BasicEventPersonInfo; unlike the
	 * planning nodes, these elements are non-null.
	 */
	data class Node2(val __typename: String = "Core_EventPerson",
	val fragments: Fragments) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // BasicEventPersonInfo fields follow __typename in the same object.
				 fragments.marshaller().marshal(writer)

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forString("__typename",
			   "__typename", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<Node2> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): Node2 {
			  return reader.run {

				 // Required __typename; a null throws.
				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // Reads the person fragment from this reader.
				 val fragments = Fragments(this)

				Node2(
					__typename = __typename, 
					fragments = fragments

			)}
			}
		}

		/**
		 * Holds the required BasicEventPersonInfo fragment.
		 */
		data class Fragments(val basicEventPersonInfo: BasicEventPersonInfo) {

			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->

					 writer.writeFragment(basicEventPersonInfo.marshaller())

				}
			}

			companion object {

				 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
				 )

				 fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
				  invoke(reader) }

				 operator fun invoke(reader: ResponseReader): Fragments {
				  return reader.run {

					// The !! rejects a null person fragment.
					val basicEventPersonInfo = readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]!!) { reader ->
					 BasicEventPersonInfo(reader) }!!

					Fragments(
						basicEventPersonInfo = basicEventPersonInfo

				)}
				}
			}
		}
	}

	/**
	 * Page data for exhibitorMembers. It uses Core_PageInfo and the PageInfoBis fragment, a
	 * different type from the Core_PageInfoType read by PageInfo and PageInfo1.
	 */
	data class PageInfo2(val __typename: String = "Core_PageInfo",
	val fragments: Fragments) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // PageInfoBis fields are written into the same pageInfo object.
				 fragments.marshaller().marshal(writer)

			}
		}

		companion object {

			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forString("__typename",
			   "__typename", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<PageInfo2> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): PageInfo2 {
			  return reader.run {

				 // Required __typename, checked with !!.
				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // Reads the PageInfoBis fragment from this reader.
				 val fragments = Fragments(this)

				PageInfo2(
					__typename = __typename, 
					fragments = fragments

			)}
			}
		}

		/**
		 * Holds the required PageInfoBis fragment.
		 */
		data class Fragments(val pageInfoBis: PageInfoBis) {

			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					writer ->

					 writer.writeFragment(pageInfoBis.marshaller())

				}
			}

			companion object {

				 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
				 )

				 fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
				  invoke(reader) }

				 operator fun invoke(reader: ResponseReader): Fragments {
				  return reader.run {

					// The !! makes a null PageInfoBis throw.
					val pageInfoBis = readFragment<PageInfoBis>(RESPONSE_FIELDS[0]!!) { reader ->
					 PageInfoBis(reader) }!!

					Fragments(
						pageInfoBis = pageInfoBis

				)}
				}
			}
		}
	}

	/**
	 * Connection of event people whose query filters on shouldBeMemberOnExhibitors with the
	 * exhibitorId variable and cursor first: 3. Every field is required, and totalCount is a
	 * separate server value, not nodes.size.
	 */
	data class ExhibitorMembers(val __typename: String = "Core_EventPeopleConnection",
	val nodes: List<Node2>,
	val pageInfo: PageInfo2,
	val totalCount: Int) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				writer ->

				 writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
				 // nodes is a non-null list of non-null items, so each item's marshaller is called
				 // without a safe call.
				 writer.writeList(RESPONSE_FIELDS[1]!!, nodes) { value, listItemWriter ->
				  value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
				 // pageInfo and totalCount are non-null, so both are written directly.
				 writer.writeObject(RESPONSE_FIELDS[2]!!, pageInfo.marshaller())
				 writer.writeInt(RESPONSE_FIELDS[3]!!, totalCount)

			}
		}

		companion object {

			 /**
			  * All four entries are flagged non-null (false), which matches the !! checks in
			  * invoke.
			  */
			 private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename",
			 "__typename", null,  false, null),
			  ResponseField.forList("nodes",
			   "nodes", null,  false, null),
			    ResponseField.forObject("pageInfo",
				 "pageInfo", null,  false, null),
				  ResponseField.forInt("totalCount",
				   "totalCount", null,  false, null)
			 )

			 fun Mapper(): ResponseFieldMapper<ExhibitorMembers> = ResponseFieldMapper { reader ->
			  invoke(reader) }

			 operator fun invoke(reader: ResponseReader): ExhibitorMembers {
			  return reader.run {

				 val __typename = readString(RESPONSE_FIELDS[0]!!)!!
				 // A null list or any null person throws a NullPointerException.
				 val nodes = readList<Node2>(RESPONSE_FIELDS[1]!!) { reader ->
				  reader.readObject<Node2> { reader -> Node2(reader) } }!!.map { it!! }
				 
				 // pageInfo is required; the !! throws on null.
				 val pageInfo = readObject<PageInfo2>(RESPONSE_FIELDS[2]!!) { reader ->
				  PageInfo2(reader) }!!
				 
				 // readInt gives Int?, and the !! enforces the required total.
				 val totalCount = readInt(RESPONSE_FIELDS[3]!!)!!

				ExhibitorMembers(
					__typename = __typename, 
					nodes = nodes, 
					pageInfo = pageInfo, 
					totalCount = totalCount

			)}
			}
		}
	}

	/**
	 * Constants shared by all instances, read by operationId, queryDocument and name.
	 */
	companion object {
		/**
		 * Opaque identifier returned by operationId(); treat it as a value tied to this exact
		 * document rather than something derived in this code.
		 */
		const val OPERATION_ID: String =
				"995a3be21ed75e1be73f9cb603f69c9620ec4525b17af7dc6980bf25e80b2737"

		/**
		 * Built once when the class loads: trimMargin strips the leading | margins, then minify
		 * collapses whitespace into a compact document. Each ${'$'} template produces a literal
		 * dollar sign for a GraphQL variable, because a bare $ would start a Kotlin string
		 * template. Aliases, arguments and fragments here must stay in step with the
		 * RESPONSE_FIELDS arrays, because the server answers this text while the readers look up
		 * response names from those arrays.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"""
      |query ExhibitorQuery(${'$'}exhibitorId: ID!, ${'$'}eventId: ID!, ${'$'}includeMeetings: Boolean!) {
      |  exhibitor: Core_exhibitor(_id: ${'$'}exhibitorId) {
      |    __typename
      |    ...ExhibitorData
      |  }
      |  openMeetings: Core_exhibitorMeetings(exhibitorId: ${'$'}exhibitorId, filter: {isBooked: false, isPast: false}) @include(if: ${'$'}includeMeetings) {
      |    __typename
      |    ...ExhibitorMeeting
      |  }
      |  pendingMeetings: Core_exhibitorMeetings(exhibitorId: ${'$'}exhibitorId, filter: {isPast: false, isBooked: true}) @include(if: ${'$'}includeMeetings) {
      |    __typename
      |    ...ExhibitorMeeting
      |  }
      |  program: Core_exhibitorPlannings(_exhibitorId: ${'$'}exhibitorId, first: 3, filters: [{formats: [ LIVE_STREAM, PHYSICAL, PRE_RECORDED, ROUNDTABLE]}]) {
      |    __typename
      |    nodes {
      |      __typename
      |      ...ProgramBasicInfo
      |    }
      |    pageInfo {
      |      __typename
      |      ...PageInfo
      |    }
      |  }
      |  onDemand: Core_exhibitorPlannings(_exhibitorId: ${'$'}exhibitorId, first: 3, filters: [{formats: [ON_DEMAND]}]) {
      |    __typename
      |    nodes {
      |      __typename
      |      ...ProgramBasicInfo
      |    }
      |    pageInfo {
      |      __typename
      |      ...PageInfo
      |    }
      |  }
      |  products: Core_eventProducts(eventId: ${'$'}eventId, filter: {exhibitorId: ${'$'}exhibitorId}) {
      |    __typename
      |    subcategories(skip: 0, take: 10) {
      |      __typename
      |      categories {
      |        __typename
      |        category {
      |          __typename
      |          ...ProductCategory
      |        }
      |        products(take: 10, recursive: true) {
      |          __typename
      |          ...ProductBasicInfo
      |        }
      |        productCount
      |      }
      |    }
      |  }
      |  exhibitorMembers: Core_listEventPeople(eventId: ${'$'}eventId, cursor: {first: 3}, filters: [{shouldBeMemberOnExhibitors: [${'$'}exhibitorId]}]) {
      |    __typename
      |    nodes {
      |      __typename
      |      ...BasicEventPersonInfo
      |    }
      |    pageInfo {
      |      __typename
      |      ...PageInfoBis
      |    }
      |    totalCount
      |  }
      |}
      |fragment ExhibitorData on Core_Exhibitor {
      |  __typename
      |  event {
      |    __typename
      |    ...EventBasicInfo
      |    contents {
      |      __typename
      |      views {
      |        __typename
      |        ... on Core_EventPellatroView {
      |          venueId
      |        }
      |      }
      |    }
      |  }
      |  _id
      |  name
      |  type
      |  booth
      |  logoUrl
      |  isBookmarked
      |  canTalkTo
      |  categories
      |  htmlDescription
      |  socialNetworks {
      |    __typename
      |    type
      |    profile
      |  }
      |  fields {
      |    __typename
      |    ...FieldUnion
      |  }
      |  phoneNumbers {
      |    __typename
      |    formattedNumber
      |  }
      |  address {
      |    __typename
      |    ...Address
      |  }
      |  websiteUrl
      |  documents {
      |    __typename
      |    ...Document
      |  }
      |  linkedExhibitors(size: 5) {
      |    __typename
      |    ... BasicExhibitorInfo
      |  }
      |  groupBy {
      |    __typename
      |    name
      |  }
      |  banner {
      |    __typename
      |    imageUrl
      |    embeddedVideo {
      |      __typename
      |      ... on Core_YoutubeEmbeddedVideo {
      |        videoId
      |      }
      |      ... on Core_VimeoEmbeddedVideo {
      |        videoId
      |      }
      |      ... on Core_IframeEmbeddedVideo {
      |        iframeSource
      |      }
      |    }
      |  }
      |  advertisements {
      |    __typename
      |    ... on Core_AdvertisementExhibitorRedirectProduct {
      |      id
      |      imageUrl
      |      product {
      |        __typename
      |        ...ProductBasicInfo
      |      }
      |    }
      |    ... on Core_AdvertisementExhibitorRedirectUrl {
      |      id
      |      imageUrl
      |      redirectUrl
      |    }
      |  }
      |}
      |fragment EventBasicInfo on Core_Event {
      |  __typename
      |  id: _id
      |  title
      |  beginsAt(format: ISO8601)
      |  bannerUrl
      |  endsAt(format: ISO8601)
      |  type
      |  timezone
      |  contents {
      |    __typename
      |    views {
      |      __typename
      |      ...MyVisitEventView
      |    }
      |  }
      |  userStatus {
      |    __typename
      |    isAdmin
      |    isAttending
      |  }
      |  canRegister
      |  ticketUrl
      |}
      |fragment MyVisitEventView on Core_EventMyVisitView {
      |  __typename
      |  tabs
      |}
      |fragment FieldUnion on Core_FieldUnion {
      |  __typename
      |  ...FieldInterface
      |  ...NumberField
      |  ...DateField
      |  ...UrlField
      |  ...TextField
      |  ...LongTextField
      |  ...SelectField
      |  ...MultipleSelectField
      |  ...MultipleTextField
      |  ...MediaField
      |  ...TreeField
      |}
      |fragment FieldInterface on Core_FieldInterface {
      |  __typename
      |  id
      |  name
      |  isEditable
      |  section {
      |    __typename
      |    name
      |  }
      |}
      |fragment NumberField on Core_NumberField {
      |  __typename
      |  value {
      |    __typename
      |    number
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |  }
      |}
      |fragment DateField on Core_DateField {
      |  __typename
      |  id
      |  name
      |  value {
      |    __typename
      |    date
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |  }
      |}
      |fragment UrlField on Core_UrlField {
      |  __typename
      |  value {
      |    __typename
      |    url
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |  }
      |}
      |fragment TextField on Core_TextField {
      |  __typename
      |  value {
      |    __typename
      |    text
      |  }
      |  definition {
      |    __typename
      |    placeholder
      |    maxCharacters
      |    ...FieldDefinition
      |  }
      |}
      |fragment LongTextField on Core_LongTextField {
      |  __typename
      |  value {
      |    __typename
      |    longText
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |    placeholder
      |    maxCharacters
      |  }
      |}
      |fragment SelectField on Core_SelectField {
      |  __typename
      |  value {
      |    __typename
      |    text
      |    value
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |    selectOptions {
      |      __typename
      |      text
      |      value
      |      translations {
      |        __typename
      |        value
      |        language
      |      }
      |    }
      |  }
      |}
      |fragment MultipleSelectField on Core_MultipleSelectField {
      |  __typename
      |  values {
      |    __typename
      |    id
      |    text
      |    value
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |    maxChoices
      |    selectOptions {
      |      __typename
      |      text
      |      value
      |      translations {
      |        __typename
      |        language
      |        value
      |      }
      |    }
      |  }
      |}
      |fragment MultipleTextField on Core_MultipleTextField {
      |  __typename
      |  values {
      |    __typename
      |    text
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |    maxCharacters
      |    maxChoices
      |  }
      |}
      |fragment MediaField on Core_MediaField {
      |  __typename
      |  value {
      |    __typename
      |    url
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |  }
      |}
      |fragment TreeField on Core_TreeField {
      |  __typename
      |  values {
      |    __typename
      |    id
      |    path {
      |      __typename
      |      value
      |      text
      |    }
      |  }
      |  definition {
      |    __typename
      |    ...FieldDefinition
      |    maxChoices
      |  }
      |}
      |fragment FieldDefinition on Core_FieldDefinitionInterface {
      |  __typename
      |  id
      |  name
      |  nameTranslations {
      |    __typename
      |    value
      |    language
      |  }
      |  placeholder
      |  placeholderTranslations {
      |    __typename
      |    value
      |    language
      |  }
      |  section {
      |    __typename
      |    description
      |    id
      |    name
      |  }
      |}
      |fragment Address on Core_Address {
      |  __typename
      |  street
      |  city
      |  type
      |  zipCode
      |  state
      |  country
      |  place
      |}
      |fragment Document on Core_Document {
      |  __typename
      |  id
      |  name
      |  url
      |  description
      |  type
      |}
      |fragment BasicExhibitorInfo on Core_Exhibitor {
      |  __typename
      |  id: _id
      |  name
      |  description
      |  logoUrl
      |  booth
      |  type
      |  event {
      |    __typename
      |    ...EventBasicInfo
      |  }
      |  isBookmarked
      |  groupBy {
      |    __typename
      |    name
      |  }
      |}
      |fragment ProductBasicInfo on Core_Product {
      |  __typename
      |  id
      |  name
      |  imageUrl
      |  description
      |  isBookmarked
      |  exhibitors {
      |    __typename
      |    name
      |  }
      |  category {
      |    __typename
      |    name
      |  }
      |}
      |fragment ExhibitorMeeting on Core_ExhibitorMeeting {
      |  __typename
      |  id
      |  starts(format: ISO8601)
      |  ends(format: ISO8601)
      |  places {
      |    __typename
      |    ...MeetingPlace
      |  }
      |  booking {
      |    __typename
      |    ...ExhibitorMeetingBooking
      |  }
      |}
      |fragment MeetingPlace on Core_MeetingPlace {
      |  __typename
      |  id
      |  name
      |  group
      |  capacity
      |  remainingPlaces
      |  isVirtual
      |}
      |fragment ExhibitorMeetingBooking on Core_ExhibitorMeetingBooking {
      |  __typename
      |  status
      |  place {
      |    __typename
      |    ...MeetingPlace
      |  }
      |  exhibitor {
      |    __typename
      |    ...BasicExhibitorInfo
      |  }
      |  assignedUser: withUser {
      |    __typename
      |    ...BasicUserInfo
      |  }
      |  assignedPerson: withPerson {
      |    __typename
      |    ...BasicEventPersonInfo
      |  }
      |}
      |fragment BasicUserInfo on Core_PublicUserInterface {
      |  __typename
      |  id: _id
      |  ...BasicPersonInfo
      |}
      |fragment BasicPersonInfo on Core_PublicPersonInterface {
      |  __typename
      |  firstName
      |  lastName
      |  jobTitle
      |  organization
      |  photoUrl(size: ORIGINAL)
      |  photoThumbnail: photoUrl(size: SMALL)
      |  userStatus
      |  userInfo {
      |    __typename
      |    ...UserInfo
      |  }
      |}
      |fragment UserInfo on Core_UserInfo {
      |  __typename
      |  hasReceivedRequest
      |  hasSentRequest
      |  isConnected
      |  isSelf
      |  isUser
      |  presenceStatus
      |}
      |fragment BasicEventPersonInfo on Core_EventPerson {
      |  __typename
      |  id
      |  userId
      |  firstName
      |  lastName
      |  jobTitle
      |  organization
      |  event {
      |    __typename
      |    ...EventBasicInfo
      |  }
      |  photoUrl
      |  userInfo {
      |    __typename
      |    ...UserInfo
      |  }
      |  type {
      |    __typename
      |    value
      |  }
      |}
      |fragment ProgramBasicInfo on Core_Planning {
      |  __typename
      |  id: _id
      |  title
      |  beginsAt(format: ISO8601)
      |  endsAt(format: ISO8601)
      |  isBookmarked
      |  htmlDescription
      |  categories {
      |    __typename
      |    value
      |    color
      |  }
      |  configuration {
      |    __typename
      |    maxSeats
      |  }
      |  attendees {
      |    __typename
      |    pageInfo {
      |      __typename
      |      ...PageInfo
      |    }
      |  }
      |  placeName: place
      |  type
      |  speakerList {
      |    __typename
      |    ... on Core_PublicPersonInterface {
      |      firstName
      |      lastName
      |      organization
      |    }
      |  }
      |  evaluation {
      |    __typename
      |    grade
      |    comment
      |  }
      |  exhibitorList {
      |    __typename
      |    _id
      |    name
      |    logoUrl
      |    event {
      |      __typename
      |      id: _id
      |    }
      |  }
      |  event {
      |    __typename
      |    id: _id
      |    configuration {
      |      __typename
      |      allowPlanningChange
      |    }
      |  }
      |  groupBy {
      |    __typename
      |    name
      |  }
      |  canBookmark
      |  bannerUrl
      |  aggregation {
      |    __typename
      |    ... Aggregation
      |  }
      |  roundtable {
      |    __typename
      |    ...RoundtableComponent
      |  }
      |  liveStream {
      |    __typename
      |    isPublic
      |  }
      |  onDemand {
      |    __typename
      |    isPublic
      |  }
      |  preRecorded {
      |    __typename
      |    isPublic
      |  }
      |  format
      |}
      |fragment Aggregation on Core_Aggregation {
      |  __typename
      |  aggregationId
      |  size
      |  value {
      |    __typename
      |    ... on Core_AggregationDateValue {
      |      date
      |    }
      |    ... on Core_AggregationTextValue {
      |      text
      |    }
      |  }
      |}
      |fragment RoundtableComponent on Core_RoundtableComponent {
      |  __typename
      |  availableAt
      |  availableUntil
      |  canJoin
      |  audioOnly
      |  canModerate
      |  moderatedStage
      |  videoBackgroundImageUrl
      |}
      |fragment PageInfo on Core_PageInfoType {
      |  __typename
      |  totalEdges
      |  nextCursor
      |  hasNextPage
      |  hasPreviousPage
      |}
      |fragment ProductCategory on Core_ProductCategory {
      |  __typename
      |  id
      |  name
      |  color
      |  imageUrl
      |}
      |fragment PageInfoBis on Core_PageInfo {
      |  __typename
      |  startCursor
      |  endCursor
      |  hasNextPage
      |  hasPreviousPage
      |}
      """.trimMargin()
	  )

		/**
		 * Anonymous OperationName whose name matches the operation name declared in
		 * QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "ExhibitorQuery"
			}
		}
	}

	/**
	 * Marked transient so Java serialization skips this object, which captures the outer query
	 * through this@ExhibitorQuery; it is created once per query instance.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Writes the variables into the request JSON. The two ID variables are sent as strings,
		// the JSON form of GraphQL ID values, and includeMeetings is sent as a boolean.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller { writer ->
				writer.writeString("exhibitorId", this@ExhibitorQuery.exhibitorId)
				writer.writeString("eventId", this@ExhibitorQuery.eventId)
				writer.writeBoolean("includeMeetings", this@ExhibitorQuery.includeMeetings)
			}
		}

		// Builds a new map on each call. Apollo's response reader resolves the includeMeetings
		// condition on the meeting fields from this map, so the key names here must match the
		// condition names in RESPONSE_FIELDS.
		override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply { 
			put("exhibitorId", exhibitorId)
			put("eventId", eventId)
			put("includeMeetings", includeMeetings)
		}
	}

}
