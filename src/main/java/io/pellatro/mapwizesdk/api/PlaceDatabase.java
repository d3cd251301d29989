/*
 * Answers SDK lookups from a local SQLite database in which each row keeps an entity as a JSON
 * string in its "object" column, which is parsed back through JsonMapper or VenueContentParser.
 * init must run before any query, since it opens the database handle every method uses and keeps
 * the context that file reads need. Single-row lookups read only the first matching row and return
 * null, or an empty list, when nothing matches or the JSON fails to parse. The private searches
 * build LIKE queries with optional filters, and searchAll merges their results. Direction graphs
 * are read from an app file first and from the database only when that fails.
 */
package io.pellatro.mapwizesdk.api;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import net.pelvevik.androidcolocator.pellatro.PellatroEntity;

class PlaceDatabase {

    /**
     * Created by the first init call; while it is null, init still has work to do.
     */
    private DatabaseHelper dbHelper;
    /**
     * Writable handle shared by every query below; it stays null until init runs.
     */
    private SQLiteDatabase database;
    /**
     * Kept from init only so readDirectionGraphFile can open app-private files.
     */
    private Context context;

    static {
        new PlaceDatabase();
    }

    /**
     * Combines a text match with the optional venue and universe filters and keeps non-searchable
     * placelists out. Rows whose JSON fails to parse are skipped, so the list can be shorter than
     * the row count.
     */
    private List<Placelist> searchPlacelists(SearchQuery searchQuery, int limit) {
        String whereClause;
        List<String> args = new ArrayList<>();
        String query = "SELECT object FROM placelists";
        if (searchQuery.getQuery() != null && searchQuery.getQuery().length() > 0) {
            whereClause = " WHERE search LIKE ?";
            // Wrapping the text in % matches it anywhere in the search column, so "caf" becomes
            // "%caf%" and matches any search text containing "caf".
            args.add("%" + searchQuery.getQuery() + "%");
        }else{
            // A match-all condition, so that every later filter can start with AND whether or not
            // text was given.
            whereClause = " WHERE search LIKE \"%\"";
        }

        query += whereClause;
        if (searchQuery.getVenueId() != null) {
            // Each filter adds its value to args right after its placeholder, which keeps args in
            // the same order as the ? marks that rawQuery binds them to.
            query += " AND venueId = ? ";
            args.add(searchQuery.getVenueId());
        }
        if (searchQuery.getUniverseId() != null) {
            query += " AND universeId = ? ";
            args.add(searchQuery.getUniverseId());
        }

        query += " AND isSearchable = 1 ";

        // The limit is an int written into the SQL text rather than bound as an argument.
        query += " LIMIT " + limit;

        Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

        // An empty result gives a new empty list, so callers never receive null.
        if (cursor != null && cursor.getCount() != 0) {
            List<Placelist> placelists = new ArrayList<>();

            while (cursor.moveToNext()) {
                try {
                    String object = cursor.getString(cursor.getColumnIndex("object"));
                    Placelist placeList = JsonMapper.parsePlacelist(object);
                    placelists.add(placeList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
            return placelists;

        } else {
            if (cursor != null) cursor.close();
            return new ArrayList<>();
        }
    }

    /**
     * Works like searchPlacelists but filters only by organization, does not check isSearchable
     * and ignores venue and universe ids.
     */
    private List<Venue> searchVenues(SearchQuery searchQuery) {
        String whereClause;
        List<String> args = new ArrayList<>();
        String query = "SELECT object FROM venues";

        if (searchQuery.getQuery() != null && searchQuery.getQuery().length() > 0) {
            whereClause = " WHERE search LIKE ?";
            args.add("%" + searchQuery.getQuery() + "%");
        }else{
            whereClause = " WHERE search LIKE \"%\"";
        }

        query += whereClause;

        if (searchQuery.getOrganizationId() != null) {
            query += " AND organizationId = ? ";
            args.add(searchQuery.getOrganizationId());
        }

        // Fixed at 20 whatever the caller needs; searchAll counts these results against its own
        // budget of 20.
        int limit = 20;

        query += " LIMIT " + limit;

        Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

        if (cursor != null && cursor.getCount() != 0) {
            List<Venue> venues = new ArrayList<>();

            while (cursor.moveToNext()) {
                try {
                    String object = cursor.getString(cursor.getColumnIndex("object"));
                    Venue venue = JsonMapper.parseVenue(object);
                    venues.add(venue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
            return venues;

        } else {
            if (cursor != null) cursor.close();
            return new ArrayList<>();
        }
    }

    /**
     * Filters by organization, venue and universe when each is set, and only returns searchable
     * places. A limit of 0, which searchAll can pass, yields no rows and so an empty list.
     */
    private List<Place> searchPlaces(SearchQuery searchQuery, int limit) {
        String whereClause;
        List<String> args = new ArrayList<>();
        String query = "SELECT object FROM places";

        if (searchQuery.getQuery() != null && searchQuery.getQuery().length() > 0) {
            whereClause = " WHERE search LIKE ?";
            args.add("%" + searchQuery.getQuery() + "%");
        }else{
            whereClause = " WHERE search LIKE \"%\"";
        }

        query += whereClause;

        if (searchQuery.getOrganizationId() != null) {
            query += " AND organizationId = ? ";
            args.add(searchQuery.getOrganizationId());
        }

        if (searchQuery.getVenueId() != null) {
            query += " AND venueId = ? ";
            args.add(searchQuery.getVenueId());
        }
        if (searchQuery.getUniverseId() != null) {
            query += " AND universeId = ? ";
            args.add(searchQuery.getUniverseId());
        }

        query += " AND isSearchable = 1 ";

        query += " LIMIT " + limit;

        Cursor cursor = database.rawQuery(query, args.toArray(new String[0]));

        if (cursor != null && cursor.getCount() != 0) {
            List<Place> places = new ArrayList<>();

            while (cursor.moveToNext()) {
                try {
                    String object = cursor.getString(cursor.getColumnIndex("object"));
                    Place place = JsonMapper.parsePlace(object);
                    places.add(place);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
            return places;

        } else {
            if (cursor != null) cursor.close();
            return new ArrayList<>();
        }
    }

    /**
     * Venue and universe ids are bound, while the floor is written into the SQL as text, so 2.0
     * gives "floor = 2.0". A null floor gives "floor = null", which matches no row, so the method
     * returns null.
     */
    VenueContent getVenueContent(String venueId, String universeId, Double floor) {
        String query = "SELECT * FROM venue_content"
                + " WHERE venueId = ?"
                + " AND universeId = ?"
                + " AND floor = " + floor;

        // Perform the query
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(venueId), String.valueOf(universeId)});
        // Only the first matching row is read, even if several match.
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();

            try {
                String object = cursor.getString(cursor.getColumnIndex("object"));
                VenueContent venueContent = VenueContentParser.parseVenueContent(object);
                cursor.close();
                return venueContent;
            } catch (JSONException e) {
                cursor.close();
                return null;
            }
        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * The WHERE clause comes entirely from QueryFilter.buildWhereClause, so no arguments are
     * bound. All rows are copied into strings and the cursor is closed before parsing. Because the
     * try wraps the whole loop, one JSON failure ends parsing and the venues parsed before it are
     * returned.
     */
    List<Venue> getVenues(QueryFilter queryFilter){

        String queryFiltered = queryFilter.buildWhereClause("SELECT object FROM venues", DatabaseHelper.venueObjectColumn);
        // Perform the query
        Cursor cursor = database.rawQuery(queryFiltered, null);
        if (cursor != null && cursor.getCount() != 0) {
            List<String> venuesString = new ArrayList<>();
            List<Venue> venues = new ArrayList<>();
            while(cursor.moveToNext()) {
                String object = cursor.getString(cursor.getColumnIndex("object"));
                venuesString.add(object);
            }
            cursor.close();
            try {
                for (String object: venuesString) {
                    Venue venue = JsonMapper.parseVenue(object);
                    venues.add(venue);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return venues;

        } else {
            if (cursor != null) cursor.close();
            return new ArrayList<>();
        }
    }



    /**
     * Runs only the searches whose type name appears in the query's types. Collecting into a
     * HashSet drops entities that are equal to one already found, and the returned list follows
     * the set's iteration order rather than the order of the searches.
     */
    List<PellatroEntity> searchAll(SearchQuery searchQuery) {
        Set<PellatroEntity> foundPlacelists = new HashSet<>();
        // Matching is by exact string, so type names other than "venue", "placelist" and "place"
        // have no effect.
        List types = Arrays.asList(searchQuery.getTypes());

        if (types.contains("venue")) {
            List<Venue> venues = searchVenues(searchQuery);
            foundPlacelists.addAll(venues);
        }

        if (types.contains("placelist")) {
            // Placelists get their own limit of 20, so venues and placelists together can give up
            // to 40 results.
            List<Placelist> placelists = searchPlacelists(searchQuery, 20);
            foundPlacelists.addAll(placelists);
        }

        if (types.contains("place")) {
            // Places only fill the slots left out of 20 results
            int nbFoundIms = foundPlacelists.size();
            // With 5 venues and 12 placelists found, places get 20 - 17 = 3 slots. With 25 found,
            // max(0, -5) keeps the limit at 0 instead of passing a negative value.
            List<Place> places = searchPlaces(searchQuery, Math.max(0, 20 - nbFoundIms));
            foundPlacelists.addAll(places);
        }

        return new ArrayList<>(foundPlacelists);

    }

    /**
     * Only the first call does anything: once dbHelper is set, later contexts are ignored and the
     * same database handle is reused.
     */
    void init(Context context) {
        if (dbHelper == null) {
            this.context = context;
            dbHelper = new DatabaseHelper(context);
            database = dbHelper.getWritableDatabase();
        }
    }

    // Reads the graph from its file first and falls back to the database.
    DirectionGraph getDirectionGraph(String venueId) {
        DirectionGraph directionGraph;

        // A null result, from a missing file or JSON that fails to parse, leads to the database
        // lookup.
        directionGraph = readDirectionGraphFile(venueId);
        if (directionGraph == null) {
            directionGraph = getDirectionGraphFromDb(venueId);
        }
        return directionGraph;
    }


    /**
     * Parses the first row stored for the venue and returns null when there is no row or its JSON
     * fails to parse.
     */
    DirectionGraph getDirectionGraphFromDb(String venueId) {
        String query = "SELECT object FROM direction_graph WHERE venueId = ?";

        // Perform the query
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(venueId)});

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();

            try {
                String object = cursor.getString(cursor.getColumnIndex("object"));
                DirectionGraph directionGraph = JsonMapper.parseDirectionGraph(object);
                cursor.close();
                return directionGraph;
            } catch (JSONException e) {
                cursor.close();
                return null;
            }
        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * The file is named after the venue id in the app's private files. Lines are joined with '\n'
     * before parsing, and the method returns null when the file does not exist or its content
     * fails to parse.
     */
    DirectionGraph readDirectionGraphFile(String venueId) {
        FileInputStream fis;
        try {
            // Uses the context stored by init, so init must have run first.
            fis = context.openFileInput(venueId);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        InputStreamReader inputStreamReader = new InputStreamReader(fis, StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(inputStreamReader)) {
            String line = reader.readLine();
            while (line != null) {
                stringBuilder.append(line).append('\n');
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Whatever was read so far is parsed, even after a read error
            String content = stringBuilder.toString();
            try {
                return JsonMapper.parseDirectionGraph(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Needs an exact name match within the given venue and returns the first matching place.
     */
    Place getPlaceByName(String placeName, String venueId) {
        String query = "SELECT object FROM places WHERE name = ?"
                + " AND venueId = ? ";

        // Perform the query
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(placeName), String.valueOf(venueId)});

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();

            try {
                String object = cursor.getString(cursor.getColumnIndex("object"));
                Place place = JsonMapper.parsePlace(object);
                cursor.close();
                return place;
            } catch (JSONException e) {
                cursor.close();
                return null;
            }
        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * A single row per venue holds a JSON array of places, which is parsed as a whole; a parse
     * failure gives an empty list.
     */
    List<Place> getMainFroms(String venueId) {
        String query = "SELECT object FROM main_froms WHERE venueId = ?";

        // Perform the query
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(venueId)});

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();

            try {
                String object = cursor.getString(cursor.getColumnIndex("object"));
                List<Place> mainfroms = JsonMapper.parsePlaces(object);
                cursor.close();
                return mainfroms;
            } catch (JSONException e) {
                cursor.close();
                return new ArrayList<>();
            }

        } else {
            if (cursor != null) cursor.close();
            return new ArrayList<>();
        }
    }

    /**
     * As in getMainFroms, one JSON array is parsed, but it may hold entities of several kinds.
     */
    List<PellatroEntity> getMainSearches(String venueId) {
        String query = "SELECT object FROM main_searches WHERE venueId = ?";

        // Perform the query
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(venueId)});

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();

            try {
                String object = cursor.getString(cursor.getColumnIndex("object"));
                List<PellatroEntity> placelists = JsonMapper.parseEntities(object);
                cursor.close();
                return placelists;
            } catch (JSONException e) {
                cursor.close();
                return new ArrayList<>();
            }

        } else {
            if (cursor != null) cursor.close();
            return new ArrayList<>();
        }
    }

    /**
     * Looks the place up by its id and returns null when there is no row or its JSON fails to
     * parse.
     */
    Place getPlaceById(String placeId) {
        String query = "SELECT object FROM places WHERE placeId = ?";

        // Perform the query
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(placeId)});

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();

            try {
                String object = cursor.getString(cursor.getColumnIndex("object"));
                Place place = JsonMapper.parsePlace(object);
                cursor.close();
                return place;
            } catch (JSONException e) {
                cursor.close();
                return null;
            }

        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * Looks the placelist up by its id and returns null when there is no row or its JSON fails to
     * parse; getPlacesOfPlacelist relies on it.
     */
    Placelist getPlacelistById(String placelistId) {
        String query = "SELECT object FROM placelists WHERE placelistId = ?";

        // Perform the query
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(placelistId)});

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();

            try {
                String object = cursor.getString(cursor.getColumnIndex("object"));
                Placelist placelist = JsonMapper.parsePlacelist(object);
                cursor.close();
                return placelist;
            } catch (JSONException e) {
                cursor.close();
                return null;
            }

        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * Runs one query per place id, keeps the order of the placelist's ids and skips ids with no
     * parseable place. An unknown placelist gives an empty list.
     */
    List<Place> getPlacesOfPlacelist(String placelistId) {
        List<Place> places = new ArrayList<>();
        Placelist placelist = getPlacelistById(placelistId);
        if (placelist == null) {
            return places;
        }

        for (String placeId : placelist.getPlaceIds()) {
            Place place = getPlaceById(placeId);
            if (place != null) {
                places.add(place);
            }
        }
        return places;
    }

    /**
     * Only checks whether a row exists for this venue and universe pair; the row's columns are not
     * read.
     */
    boolean hasOfflineRegion(String venueId, String universeId) {
        String query = "SELECT * FROM offline_regions"
                + " WHERE venueId = ?"
                + " AND universeId = ? ";

        // Perform the query
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(venueId), String.valueOf(universeId)});

        if (cursor != null && cursor.getCount() != 0) {
            cursor.close();
            return true;

        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Parses the first matching row into a Venue, or returns null when there is none or its JSON
     * fails to parse.
     */
    Venue getVenueById(String venueId) {
        String query = "SELECT * FROM venues"
                + " WHERE venueId = ?";

        // Perform the query
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(venueId)});

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();

            try {
                String object = cursor.getString(cursor.getColumnIndex("object"));
                Venue venue = JsonMapper.parseVenue(object);
                cursor.close();
                return venue;
            } catch (JSONException e) {
                cursor.close();
                return null;
            }
        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * Uses VenueContentParser rather than JsonMapper, as getVenueContent does.
     */
    VenueMetadata getVenueMetadata(String venueId) {
        String query = "SELECT * FROM venue_metadata"
                + " WHERE venueId = ?";

        // Perform the query
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(venueId)});

        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();

            try {
                String object = cursor.getString(cursor.getColumnIndex("object"));
                VenueMetadata venueMetadata = VenueContentParser.parseVenueMetadata(object);
                cursor.close();
                return venueMetadata;
            } catch (JSONException e) {
                cursor.close();
                return null;
            }
        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * Like hasOfflineRegion, but true when any universe of the venue has a row.
     */
    boolean hasOfflineRegions(String venueId) {
        String query = "SELECT * FROM offline_regions"
                + " WHERE venueId = ? ";

        // Perform the query
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(venueId)});

        if (cursor != null && cursor.getCount() != 0) {
            cursor.close();
            return true;

        } else {
            cursor.close();
            return false;
        }
    }
}
