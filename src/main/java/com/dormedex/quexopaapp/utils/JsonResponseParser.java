/*
 * Turns server JSON text into maps keyed by the constants below, using one lazily created Gson and
 * JsonParser shared by all calls. Each parse method builds a fresh HashMap, fills it inside a try
 * block and returns it even when parsing fails, so a bad response yields a partial or empty map
 * rather than an exception. Callers must therefore check for a key before unboxing:
 * {"status":false} gives {status=false}, while text that is not a JSON object gives an empty map.
 */
package com.dormedex.quexopaapp.utils;

import com.dormedex.quexopaapp.model.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class JsonResponseParser {
    /**
     * KEY_STATUS and KEY_USER name both the JSON fields read here and the keys of the returned
     * maps.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_USER = "user";
    public static final String KEY_CLUBS = "clubs";
    public static final String KEY_REVIEWS = "reviews";
    public static final String KEY_COMMENTS = "comments";
    public static final String KEY_EVENTS = "events";
    public static final String KEY_MULTIMEDIA = "multimedia";
    public static final String KEY_IMAGES = "multimedia_image";
    public static final String KEY_VIDEOS = "multimedia_video";
    public static final String KEY_AUDIO = "multimedia_audio";
    public static final String KEY_EVENT_DETAILS = "details";
    public static final String KEY_MULTIMEDIA_STATUS = "multimedia_status";
    public static final String KEY_RECENT_VISITORS = "recent_visitor";
    public static final String KEY_FAVORITE = "favorite";

    public static final String KEY_CLUB_ID = "club_id";



    /**
     * Field names inside each category object, reused as the two keys of the map from
     * parseCategoryResponse.
     */
    public static String KEY_CATEGORYID = "id";
    public static String KEY_CATEGORYNAME = "name";
    private static JsonParser jsonParser;
    private static Gson gson;

    /**
     * True only once both shared instances exist; each parse method checks it first, directly or
     * through getSuccessMessageInMap.
     */
    private static boolean isInitialized() {
        return gson != null && jsonParser != null;
    }

    private static void initialize() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            gson = builder.create();
        }
        if (jsonParser == null)
            jsonParser = new JsonParser();
    }

    /**
     * Expects a top-level JSON array of objects. An empty array gives two empty lists; an element
     * lacking id or name adds null to that list, and an element that is not an object ends the
     * loop, keeping the entries read before it.
     */
    public static Map<String, Object> parseCategoryResponse(String response) {
        if (!isInitialized())
            initialize();
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            // Each key holds a list with one entry per element, in order, so every category's id
            // and name are kept.
            JsonArray jArray = jsonParser.parse(response).getAsJsonArray();
            List<JsonElement> ids = new ArrayList<JsonElement>();
            List<JsonElement> names = new ArrayList<JsonElement>();
            map.put(KEY_CATEGORYID, ids);
            map.put(KEY_CATEGORYNAME, names);
            for (int i = 0; i < jArray.size(); i++) {
                JsonObject jobj = jArray.get(i).getAsJsonObject();
                ids.add(jobj.get(KEY_CATEGORYID));
                names.add(jobj.get(KEY_CATEGORYNAME));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    public static Map<String, Object> parseLoginResponse(String response) {
        if (!isInitialized())
            initialize();
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            JsonObject jObject = jsonParser.parse(response).getAsJsonObject();
            // A missing status makes get return null, so this line throws and the map comes back
            // empty.
            boolean success = jObject.get(KEY_STATUS).getAsBoolean();
            map.put(KEY_STATUS, success);
            if (success) {
                // Runs only on a true status, so a false one leaves no user entry. If the user
                // field cannot be mapped, the exception comes after status was stored, leaving
                // status=true with no user.
                map.put(KEY_USER, gson.fromJson(jObject.get(KEY_USER), User.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same steps and failure cases as parseLoginResponse, applied to the profile-edit reply.
     */
    public static Map<String, Object> parseEditProfileResponse(String response) {
        if (!isInitialized())
            initialize();
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            JsonObject jObject = jsonParser.parse(response).getAsJsonObject();
            boolean success = jObject.get(KEY_STATUS).getAsBoolean();
            map.put(KEY_STATUS, success);
            if (success) {
                map.put(KEY_USER, gson.fromJson(jObject.get(KEY_USER), User.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static Map<String, Object> parseForgotPasswordResponse(String response) {
        return getSuccessMessageInMap(response);
    }

    /**
     * Same steps and failure cases as parseLoginResponse, applied to the registration reply.
     */
    public static Map<String, Object> parseRegistrationResponse(String response) {
        if (!isInitialized())
            initialize();
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            JsonObject jObject = jsonParser.parse(response).getAsJsonObject();
            boolean success = jObject.get(KEY_STATUS).getAsBoolean();
            map.put(KEY_STATUS, success);
            if (success) {
                map.put(KEY_USER, gson.fromJson(jObject.get(KEY_USER), User.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reads only the status boolean, so the map holds at most that one entry.
     */
    public static Map<String, Object> getSuccessMessageInMap(String response) {
        if (!isInitialized())
            initialize();
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            map.put(KEY_STATUS, jsonParser.parse(response).getAsJsonObject().get(KEY_STATUS).getAsBoolean());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


}
