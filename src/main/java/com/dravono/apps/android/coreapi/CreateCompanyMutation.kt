package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_CompanyCreateInput
import com.dravono.apps.android.coreapi.type.CustomType
import net.pelvevik.androidcolocator.a4.n
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.ck.t
import net.pelvevik.androidcolocator.dk.b0
import net.pelvevik.androidcolocator.em.i

data class CreateCompanyMutation(
        val `data`: Core_CompanyCreateInput
) : n<CreateCompanyMutation.Data, CreateCompanyMutation.Data, o.c> {
    /**
     * Excluded from Java serialization because it is rebuilt from data.
     */
    @Transient
    private val variables: o.c = object : o.c {
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            // The key "data" must match the $data variable declared in QUERY_DOCUMENT and the
            // variableName in Data.RESPONSE_FIELDS, or the argument is not bound.
            put("data", this@CreateCompanyMutation.data)
        }

        override fun marshaller(): f = f {
            writer ->
            writer.e("data", this@CreateCompanyMutation.data.marshaller())
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the response and the wrapped type, so it passes through unchanged.
     */
    override fun wrapData(data: CreateCompanyMutation.Data?): CreateCompanyMutation.Data? = data

    override fun variables(): o.c = variables

    override fun responseFieldMapper(): m<Data> = m<Data> { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * Defaults are no automatic persisted queries and the query document included in the body.
     */
    override fun composeRequestBody(): i = h.a(this, false, true,
            u.d_3)

    override fun composeRequestBody(scalarTypeAdapters: u): i = h.a(this, false, true,
            scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: u
    ): i = h.a(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to u.d_3.
     */
    override fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

    override fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

    override fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> = q.b(source, this, scalarTypeAdapters)

    override fun parse(byteString: i, scalarTypeAdapters: u):
            r<Data> = parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

    override fun name(): p = OPERATION_NAME

    data class Data(
            val core_createCompany: Core_createCompany
    ) : o.b {
        override fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n {
            writer ->
            writer.h(RESPONSE_FIELDS[0], this@Data.core_createCompany.marshaller())
        }

        companion object {
            /**
             * The companyData argument points at the "data" variable, not at a literal value.
             */
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                    s.g.h("Core_createCompany", "Core_createCompany",
                    b0.c(t.a("companyData", b0.h(t.a("kind", "Variable"), t.a("variableName", "data")))), false, null)
            )

            /**
             * The field is declared with optional false, so a null Core_createCompany in the
             * response throws here instead of yielding a Data.
             */
            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): CreateCompanyMutation.Data = reader.let {
                Data(
                    core_createCompany = it.d(RESPONSE_FIELDS[0]) { reader ->
                        Core_createCompany.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): m<Data> = m<Data> {
                responseReader-> invoke(responseReader)
            }
        }
    }

    data class Core_createCompany(
            val __typename: String = "Core_Company",
            val id: String
    ) {
        fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n {
            writer ->
            writer.d(RESPONSE_FIELDS[0], this@Core_createCompany.__typename)
            writer.b(RESPONSE_FIELDS[1] as s.d, this@Core_createCompany.id)
        }

        companion object {
            /**
             * invoke and marshaller read these by index, so the order must stay __typename, id.
             */
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null),
                    s.g.b("id", "id", null, false, CustomType.ID, null)
            )

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): CreateCompanyMutation.Core_createCompany = reader.let {
                Core_createCompany(
                    __typename = it.k(RESPONSE_FIELDS[0])!!,
                    id = it.i(RESPONSE_FIELDS[1] as s.d)!! as String
                )
            }

            fun Mapper(): m<Core_createCompany> = m<Core_createCompany> {
                responseReader-> invoke(responseReader)
            }
        }
    }

    companion object {
        val OPERATION_NAME: p = object : p {
            override fun name(): String = "CreateCompanyMutation"
        }

        const val OPERATION_ID: String =
                "20dc603f348a5adae53f46dd180814a14a790f9c4f2e3097739c1aa20bbc3ed3"

        /**
         * ${"$"} and ${'$'} put a literal $ into the raw string, because a bare $data would be
         * read as a Kotlin string template; trimMargin() strips everything up to each leading "|".
         */
        val QUERY_DOCUMENT: String = k.a(
                """
     |mutation CreateCompanyMutation(${"$"}data: Core_CompanyCreateInput!) {
     |  Core_createCompany(companyData: ${'$'}data) {
     |    __typename
     |    id
     |  }
     |}
           """.trimMargin()
        )
    }
}
