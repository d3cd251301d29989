// Stands in for the shared GraphQL layer of the core and chat back ends: builds an executable
// schema from an SDL file, reads store maps by field name (following xId/xIds references),
// resolves abstract types by the maps' __typename, and pages lists the way the app's documents ask.
package stubserver;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.GraphqlErrorException;
import graphql.Scalars;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLOutputType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLTypeUtil;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.schema.idl.TypeRuntimeWiring;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class Api {
    public final Store store;
    public final Bus bus;
    public final Jwt jwt;
    private GraphQL engine;
    private GraphQLSchema schema;
    private RuntimeWiring.Builder wiring;

    protected Api(Store store, Bus bus, Jwt jwt) {
        this.store = store;
        this.bus = bus;
        this.jwt = jwt;
    }

    /** Registers the root and computed fields. */
    protected abstract void wire();

    /** The store item that a reference of a field of this type points at. */
    protected abstract Object lookup(String typeName, Object id, DataFetchingEnvironment env);

    protected final void build(String sdlResource) {
        TypeDefinitionRegistry registry = new SchemaParser().parse(new InputStreamReader(
                Objects.requireNonNull(Api.class.getResourceAsStream(sdlResource)), StandardCharsets.UTF_8));
        wiring = RuntimeWiring.newRuntimeWiring();
        TypeResolver byTypename = env -> env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("__typename"));
        registry.types().values().forEach(t -> {
            if (t instanceof graphql.language.InterfaceTypeDefinition || t instanceof graphql.language.UnionTypeDefinition) {
                wiring.type(TypeRuntimeWiring.newTypeWiring(t.getName()).typeResolver(byTypename));
            }
        });
        registry.scalars().keySet().stream().filter(n -> !ScalarInfoHolder.isStandard(n))
                .forEach(n -> wiring.scalar(passThrough(n)));
        wiring.codeRegistry(graphql.schema.GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher(env -> this::field));
        wire();
        schema = new SchemaGenerator().makeExecutableSchema(registry, wiring.build());
        engine = GraphQL.newGraphQL(schema).defaultDataFetcherExceptionHandler(params -> {
            // A refusal carries its own message and code to the client; anything else is reported as is.
            Throwable t = params.getException();
            graphql.GraphQLError e = t instanceof graphql.GraphQLError g
                    ? graphql.GraphqlErrorBuilder.newError(params.getDataFetchingEnvironment()).message(g.getMessage()).extensions(g.getExtensions()).build()
                    : new graphql.ExceptionWhileDataFetching(params.getPath(), t, params.getSourceLocation());
            return java.util.concurrent.CompletableFuture.completedFuture(
                    graphql.execution.DataFetcherExceptionHandlerResult.newResult().error(e).build());
        }).build();
        wiring = null;
    }

    protected final void on(String type, String field, DataFetcher<?> fetcher) {
        wiring.type(TypeRuntimeWiring.newTypeWiring(type).dataFetcher(field, fetcher));
    }

    public GraphQLSchema schema() {
        return schema;
    }

    public ExecutionResult execute(String query, String operationName, Map<String, Object> variables, String viewer, String baseUrl) {
        ExecutionInput input = ExecutionInput.newExecutionInput(query).operationName(operationName)
                .variables(variables == null ? Map.of() : variables)
                .graphQLContext(Map.of("viewer", viewer == null ? "" : viewer, "base", baseUrl))
                .build();
        return engine.execute(input);
    }

    // ---- reading the store

    private Object field(DataFetchingEnvironment env) {
        Object src = env.getSource();
        if (!(src instanceof Map)) return null;
        Map<?, ?> m = (Map<?, ?>) src;
        String name = env.getField().getName();
        Object v = m.get(name);
        String typeName = GraphQLTypeUtil.unwrapAll(env.getFieldType()).getName();
        if (v == null && m.get(name + "Id") != null) {
            v = lookup(typeName, m.get(name + "Id"), env);
        } else if (v == null && m.get(name + "Ids") instanceof List<?> refs) {
            List<Object> out = new ArrayList<>();
            for (Object id : refs) {
                Object o = lookup(typeName, id, env);
                if (o != null) out.add(o);
            }
            v = out;
        }
        return orDefault(v, env.getFieldType(), env);
    }

    /** A missing non-null list is empty and a missing non-null flag is false; stored paths get the server's address. */
    protected static Object orDefault(Object v, GraphQLOutputType type, DataFetchingEnvironment env) {
        if (v == null && type instanceof GraphQLNonNull nn) {
            GraphQLType inner = nn.getWrappedType();
            if (inner instanceof GraphQLList) return List.of();
            if (inner == Scalars.GraphQLBoolean) return false;
        }
        if (v instanceof String s && s.startsWith("/files/")) return base(env) + s;
        return v;
    }

    protected static String viewer(DataFetchingEnvironment env) {
        String v = env.getGraphQlContext().get("viewer");
        return v == null || v.isEmpty() ? null : v;
    }

    protected static String requireViewer(DataFetchingEnvironment env) {
        String v = viewer(env);
        if (v == null) throw error("Not authenticated", "UNAUTHENTICATED");
        return v;
    }

    protected static String base(DataFetchingEnvironment env) {
        GraphQLContext c = env.getGraphQlContext();
        return c.get("base");
    }

    protected static GraphqlErrorException error(String message, String code) {
        return GraphqlErrorException.newErrorException().message(message).extensions(Map.of("code", code)).build();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T arg(DataFetchingEnvironment env, String name) {
        return (T) env.getArgument(name);
    }

    protected static Map<String, Object> copy(Map<String, Object> m, String typename) {
        Map<String, Object> c = new LinkedHashMap<>(m);
        if (typename != null) c.put("__typename", typename);
        return c;
    }

    // ---- paging

    /**
     * One page of items. Cursors are item positions: after/first take the items following the
     * cursor, before/last the items preceding it. pageInfo carries both page-info styles the app
     * reads (Core_PageInfo and Core_PageInfoType).
     */
    public static Map<String, Object> page(List<?> items, String after, String before, Integer first, Integer last, int defaultSize) {
        int from = 0;
        int to = items.size();
        if (after != null) from = Math.min(to, parseCursor(after) + 1);
        if (before != null) to = Math.max(from, Math.min(to, parseCursor(before)));
        if (first != null) to = Math.min(to, from + Math.max(0, first));
        else if (last != null) from = Math.max(from, to - Math.max(0, last));
        else to = Math.min(to, from + defaultSize);
        boolean hasNext = to < items.size();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("startCursor", from < to ? String.valueOf(from) : null);
        info.put("endCursor", from < to ? String.valueOf(to - 1) : null);
        info.put("hasNextPage", hasNext);
        info.put("hasPreviousPage", from > 0);
        info.put("totalEdges", items.size());
        info.put("nextCursor", hasNext && from < to ? String.valueOf(to - 1) : null);
        info.put("totalResults", items.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("nodes", new ArrayList<>(items.subList(from, to)));
        page.put("pageInfo", info);
        page.put("totalCount", items.size());
        return page;
    }

    public static Map<String, Object> page(List<?> items, Map<String, Object> cursor, int defaultSize) {
        if (cursor == null) return page(items, null, null, null, null, defaultSize);
        return page(items, (String) cursor.get("after"), (String) cursor.get("before"),
                (Integer) cursor.get("first"), (Integer) cursor.get("last"), defaultSize);
    }

    private static int parseCursor(String cursor) {
        try {
            return Integer.parseInt(cursor);
        } catch (NumberFormatException e) {
            throw error("Invalid cursor: " + cursor, "BAD_USER_INPUT");
        }
    }

    // ---- scalars

    private static GraphQLScalarType passThrough(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override public Object serialize(Object o) { return o; }
            @Override public Object parseValue(Object o) { return o; }
            @Override public Object parseLiteral(Object o) {
                if (o instanceof graphql.language.StringValue s) return s.getValue();
                if (o instanceof graphql.language.IntValue i) return i.getValue().longValue();
                return o.toString();
            }
        }).build();
    }

    private static final class ScalarInfoHolder {
        static boolean isStandard(String name) {
            return graphql.schema.idl.ScalarInfo.isGraphqlSpecifiedScalar(name);
        }
    }

    /** Object type of a schema by name, for building type-resolved results. */
    protected GraphQLObjectType objectType(String name) {
        return schema.getObjectType(name);
    }
}
