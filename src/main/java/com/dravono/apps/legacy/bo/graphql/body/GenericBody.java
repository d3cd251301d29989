package com.dravono.apps.legacy.bo.graphql.body;

/**
 * Request body of a legacy GraphQL call of NetworkService, sent as JSON.
 */
public class GenericBody {
}
