/*
 * Describes one GraphQL mutation that asks the server to join the company given by companyId and
 * reads back that company. On the request side, variables supplies companyId both as a plain map
 * and through a marshaller, and OperationRequestBodyComposer combines it with the operation id and
 * the minified query document into a request body. On the response side, every parse overload ends
 * in SimpleOperationResponseParser, which maps the data through Data.Mapper; Data builds Company,
 * and Company builds its Fragments from the same reader. The marshaller methods on Data, Company
 * and Fragments write a parsed result back out in the same shape and order.
 */
package com.dravono.apps.android.coreapi

import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

data class JoinCompanyMutation(val companyId: String) : Mutation<JoinCompanyMutation.Data, JoinCompanyMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object :
        Operation.Variables() {
        // Builds a fresh one-entry map on each call; for example, JoinCompanyMutation("42") gives
        // {companyId=42}.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["companyId"] = companyId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object :
                InputFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
                    // Written as the custom ID scalar rather than as a plain string, so the
                    // ScalarTypeAdapters passed to composeRequestBody control how the value is
                    // encoded.
                    writer.writeCustom("companyId", com.dravono.apps.android.coreapi.type.CustomType.ID,
                            this@JoinCompanyMutation.companyId)
                }
            }
        }

    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun composeRequestBody(): ByteString {
        // The shorter overloads fall back to ScalarTypeAdapters.DEFAULT, then pass autoPersistQueries = false and
        // withQueryDocument = true.
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    /**
     * The other overloads end here, and both flags are passed unchanged to
     * OperationRequestBodyComposer together with this operation, which supplies the id, document
     * and variables.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * Returns the data unchanged, because the Mutation type parameters make the parsed type and
     * the wrapped type both Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every parse overload ends here, and the parser builds Data through responseFieldMapper,
        // so a change to Data.Mapper changes what all of them return.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        // The bytes are copied into a new Buffer through write before parsing; the overloads
        // without adapters use ScalarTypeAdapters.DEFAULT.
        return parse(okio.Buffer().write(byteString))
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * company is nullable to match the optional flag (true) in RESPONSE_FIELDS, so a null company
     * in the response yields Data(null) instead of an error.
     */
    data class Data(val company: Company?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            // Writes company under the same field it was read from; when company is null, a null
            // object is written.
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], company?.marshaller())
            }
        }

        companion object {
            /**
             * The single field is the alias company for Core_joinCompany, and its companyId
             * argument is a variable reference, so the actual value comes from variables() when
             * the request is sent.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("company", "Core_joinCompany", mapOf<String, Any>(
                        "companyId" to mapOf<String, Any>(
                            "kind" to "Variable", "variableName" to "companyId")
                    ), true, null)
            )

            /**
             * readObject passes a reader scoped to the company object, and Company(reader) parses
             * only that nested object.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data(reader.readObject<Company>(RESPONSE_FIELDS[0]) { reader ->
                    Company(reader)

                })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object: ResponseFieldMapper<Data> {
                    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
            }

        }
    }

    /**
     * The "Core_Company" default applies only when a Company is built by hand; parsing always
     * takes __typename from the response.
     */
    data class Company(
        val __typename: String = "Core_Company",

        val fragments: Fragments
    ) {
        /**
         * Writes __typename first and then lets Fragments write the fragment fields into the same
         * writer, which mirrors the order in which invoke reads them.
         */
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)

                    fragments?.let {
                    it.marshaller().marshal(writer)
                    }
            }
        }

        /**
         * Wraps the shared Company type from the fragment package, which is a different class from
         * this nested Company.
         */
        data class Fragments(val company: com.dravono.apps.android.coreapi.fragment.Company) {
            fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                return com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                    writer ->

                    val companyFragment: com.dravono.apps.android.coreapi.fragment.Company? = company
                    companyFragment?.let {
                        writer.writeFragment(it.marshaller())
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the fragment from the same reader as the enclosing Company; because of the
                 * !!, a null fragment result throws a NullPointerException instead of producing a
                 * Fragments object.
                 */
                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    return reader!!.let {
                        val company: com.dravono.apps.android.coreapi.fragment.Company = reader.readFragment<com.dravono.apps.android.coreapi.fragment.Company>(
                                RESPONSE_FIELDS[0]) { reader ->
                            com.dravono.apps.android.coreapi.fragment.Company(reader)
                        }!!
                        Fragments(company)
                    }
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object: ResponseFieldMapper<Fragments> {
                        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                            return Fragments(responseReader!!)
                        }
                    }
                }

            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename before the fragment, both from the same company object; a missing
             * or null __typename throws through the !! before any fragment field is read.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Company {
                return reader.let {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                    val fragments = Fragments(reader)

                    Company(__typename, fragments)
                }
            }

            fun Mapper(): ResponseFieldMapper<Company> {
                return object: ResponseFieldMapper<Company> {
                    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Company {
                        return Company(responseReader!!)
                    }
                }
            }

        }
    }

    companion object {
        /**
         * Returned by operationId() and handed to the request body composer to identify this
         * operation.
         */
        const val OPERATION_ID: String = "98b5883e8534d6834deeab98e3eb9eddba80afaa7ffad415032b340916a1766d"
        /**
         * Minified once, when the companion is initialized; the alias company and the fragment
         * spread ...Company must stay in step with RESPONSE_FIELDS and the fragment class, because
         * the mappers look up fields by these names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation JoinCompanyMutation(\$companyId: ID!) {\n" +
                "  company: Core_joinCompany(companyId: \$companyId) {\n" +
                "    __typename\n" +
                "    ...Company\n" +
                "  }\n" +
                "}\n" +
                "fragment Company on Core_Company {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  description\n" +
                "  industry\n" +
                "  websiteUrl\n" +
                "  logoUrl\n" +
                "  size\n" +
                "  tags\n" +
                "  userStatus\n" +
                "}")

        /**
         * Must match the name after the mutation keyword in QUERY_DOCUMENT, and is returned by
         * name().
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "JoinCompanyMutation"
            }
        }
    }
}
