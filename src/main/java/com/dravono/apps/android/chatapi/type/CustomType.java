/*
 * Lists the custom GraphQL scalars for Apollo's ScalarType: each constant reports its schema
 * scalar name through typeName and, through className, the fully qualified class its values map
 * to.
 */
package com.dravono.apps.android.chatapi.type;

import com.apollographql.apollo.api.ScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CustomType implements ScalarType {
    /**
     * The only constant whose className is not kotlin.String.
     */
    DATETIME(null) {
        @Override
        public String typeName() {
            return "DateTime";
        }

        @Override
        public String className() {
            return "org.threeten.bp.ZonedDateTime";
        }
    },
    ID(null) {
        @Override
        public String typeName() {
            return "ID";
        }

        @Override
        public String className() {
            return "kotlin.String";
        }
    },
    JWTTOKEN(null) {
        @Override
        public String typeName() {
            return "JWTToken";
        }

        @Override
        public String className() {
            return "kotlin.String";
        }
    },
    OBJECTID(null) {
        @Override
        public String typeName() {
            return "ObjectID";
        }

        @Override
        public String className() {
            return "kotlin.String";
        }
    },
    UUID(null) {
        @Override
        public String typeName() {
            return "UUID";
        }

        @Override
        public String className() {
            return "kotlin.String";
        }
    };
    
    /**
     * The marker argument is ignored and each constant passes null; constants carry no fields
     * because both strings come from overridden methods.
     */
    private CustomType(DefaultConstructorMarker $constructor_marker) {
    }
    
    @Override
    public abstract String typeName();

    @Override
    public abstract String className();
}
