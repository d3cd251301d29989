/*
 * Lists the custom GraphQL scalar types, pairing the name returned by typeName with the Kotlin
 * class name returned by className. Each constant overrides both in its own body; four map to
 * kotlin.String and CORE_MIMETYPE maps to kotlin.Any.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
    AUTH_EMAILADDRESS {
        @Override
        public String typeName() {
            return "Auth_EmailAddress";
        }

        @Override
        public String className() {
            return "kotlin.String";
        }
    },
    CHAT_JWTTOKEN {
        @Override
        public String typeName() {
            return "Chat_JWTToken";
        }

        @Override
        public String className() {
            return "kotlin.String";
        }
    },
    CORE_DATETIME {
        @Override
        public String typeName() {
            return "Core_DateTime";
        }

        @Override
        public String className() {
            return "kotlin.String";
        }
    },
    CORE_MIMETYPE {
        @Override
        public String typeName() {
            return "Core_MimeType";
        }

        @Override
        public String className() {
            // Unlike every other constant here, this scalar's values are typed as Any rather than
            // String.
            return "kotlin.Any";
        }
    },
    ID {
        @Override
        public String typeName() {
            return "ID";
        }

        @Override
        public String className() {
            return "kotlin.String";
        }
    };

    /**
     * Declared abstract, so a new constant that omits either override does not compile.
     */
    @Override
    public abstract String className();

    @Override
    public abstract String typeName();
}
