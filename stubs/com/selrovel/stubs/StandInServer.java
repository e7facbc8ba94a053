/*
 * Stand-in for the Selrovel API and OAuth servers, which can't be had here. It is not a social
 * network: it keeps in memory what the SDK sends and answers from that, through a few generic rules,
 * on the JDK's HTTP server at the address that Settings (lw_settings.properties) names.
 *
 * OAuth: POST {OAUTH_HOST}/access_token with grant_type password (checked against the accounts it was
 * started with) or refresh_token (swaps an issued refresh token for a new pair for the account it was
 * issued to, stopping the old access token).
 *
 * API: a token it did not issue, or has stopped, gets 401 invalid_token; no token, on a path the SDK
 * calls with its OAuth filter, 401 invalid_request. A path's kind is the path less its last word, or
 * what KINDS points it at. The text "null" is no value. Each record keeps the account whose token
 * wrote it as userId, unless the request sent its own. The values of a request's id field name
 * records: by their own id first, and by the field of that name (or a list in it) only when no record
 * has that id; VIA names them through another kind's records. A POST keeps a record of its fields
 * (less access_token, each file part as its byte size) under its kind with a new id, or one record
 * under each id when it sends ids alone, replacing the writer's record under that id; one whose last
 * word removes drops the records named, only the writer's own where they include any (enable drops
 * only the writer's own, taking back a disable); one that
 * MERGES merges its fields into them, or into the writer's own record when it names none; one that
 * JOINS adds to a list field of them. A read answers the records named, or all of its kind when it
 * names nothing (the reader's own in OWN kinds), newest first, less what the reader hid (HIDES); one
 * that sends a location answers those that have one; ANSWERS and COMMON answer other records.
 * A message also keeps the conversation that it goes to (PARENTS). What only the server makes comes
 * from put. SHAPES gives the JSON shape that the SDK's caller of each path parses.
 */
package com.selrovel.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.Strictness;
import com.selrovel.sdk.android.support.Settings;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class StandInServer {

    /**
     * O object, A array, L {totalCount, values}, C the same with cursors, E {}; V {"value": the new record's
     * id, or for is_weak_password whether it is under 8 characters}, B {"value": whether the kind has records}.
     */
    private static final String SHAPES = ""
            + "O /user/profile/get /user/profile/update /user/page/get /user/avatar/upload /message/conversation/get"
            + " /message/send /message/read /message/image/send /message/audio/send /circle/add /circle/rename"
            + " /remind/unread /relationship/get /relationship/friend/circles/update /relationship/friends/circle/add"
            + " /relationship/friends/circle/add_event_member /post/add /post/addwithpic /post/forward"
            + " /post/emotion/add /post/get /post/comment/add /post/share /post/addwith_audio_pic /event/add /event/get"
            + " /event/post/add /event/post/addwithpic /event/score/add /event/code/get /event/post/addwith_audio_pic"
            + " /internal/address_book/upload /internal/address_book/sync /internal/feedback/add"
            + " /internal/mobile/remind_settings/get /internal/remind/unread /internal/version/get"
            + " /internal/verify_email/send\n"
            + "A /circle/list /feed/pheromone/main/list /relationship/person/recommand/list"
            + " /relationship/gets /post/gets /search/user /internal/merge/user_circle /internal/event/nearby"
            + " /internal/banner/list /internal/person/recommand/list /internal/post/nearby /internal/config/list"
            + " /internal/user/list/lw_for_havana\n"
            + "L /message/conversation/list /message/conversation/unread/list /message/get /notification/friend/list /notification/system/list"
            + " /relationship/friend/list /relationship/friend/common/list /relationship/friend/circle/list"
            + " /relationship/blacklist/list /relationship/friend/following/list /post/emotion/list /post/audience/list"
            + " /post/share/list /event/list /event/members /event/recommend /event/favorite/list /event/follower/list"
            + " /search/feed /search/event\n"
            + "C /message/list /feed/post/circle/list /feed/post/incoming/list /feed/post/main/list"
            + " /feed/post/event/list /feed/post/user/list /feed/main/list /notification/system/for_friends/list"
            + " /post/comment/list /internal/feedback/list /internal/friend/list\n"
            + "V /event/favorite/add /event/code/checkin /internal/address_book/with /internal/is_weak_password\n"
            + "B /internal/user/is_bind_mobile /internal/account/is_bind";

    /** Where a path reads or writes, when not the path less its last word. */
    private static final String KINDS = "/user/page/get=/user/profile /user/avatar/upload=/user/profile"
            + " /message/conversation/unread/list=/message/conversation"
            + " /message/conversation/title/update=/message/conversation"
            + " /message/conversation/participant/add=/message/conversation"
            + " /message/image/send=/message /message/audio/send=/message /relationship/get=/relationship/friend"
            + " /relationship/gets=/relationship/friend /relationship/friend/common/list=/relationship/friend"
            + " /relationship/friend/circle/list=/relationship/friend /relationship/friend/circles/update=/relationship/friend"
            + " /relationship/friend/following/list=/relationship/friend /internal/friend/list=/relationship/friend"
            + " /relationship/friends/circle/add=/relationship/friend /relationship/friends/circle/remove=/relationship/friend"
            + " /relationship/friends/circle/add_event_member=/relationship/friend"
            + " /post/hide=/post/hide /post/abuse=/post/abuse /post/share=/post/share /post/unshare=/post/share"
            + " /event/post/add=/post /event/post/addwithpic=/post /event/post/addwith_audio_pic=/post"
            + " /event/checkin=/event/checkin /event/invite_checkin=/event/invite /event/checkout=/event/checkin"
            + " /event/code/checkin=/event/checkin /event/code/get=/event"
            + " /event/members=/event/checkin /event/follower/list=/event/favorite /search/user=/user/profile"
            + " /search/feed=/post /search/event=/event /internal/merge/user_circle=/user/profile"
            + " /internal/user/list/lw_for_havana=/user/profile /internal/event/nearby=/event /internal/post/nearby=/post"
            + " /internal/user/is_bind_mobile=/internal/user/mobile /internal/mobile/bind=/internal/user/mobile"
            + " /internal/account/is_bind=/internal/user/bind /internal/remind/unread=/remind"
            + " /internal/person/recommand/list=/relationship/person/recommand /feed/post/circle/list=/post"
            + " /feed/post/incoming/list=/post /feed/post/main/list=/post /feed/post/event/list=/post"
            + " /feed/post/user/list=/post /feed/main/list=/post /feed/pheromone/main/list=/post";

    /** The field that names a path's records, when not the one that idField picks. */
    private static final String NAMED_BY = "/internal/config/list=type /event/code/get=code /event/code/checkin=code";

    /**
     * Requests that name their records through another kind's (kind:field>as): the records that the
     * request names there give the values of their field, sent on as the field "as" (or the same name).
     */
    private static final String VIA = "/event/code/get=/event/code:eventId /event/code/checkin=/event/code:eventId"
            + " /relationship/friends/circle/add_event_member=/event/checkin:userId>friendId";

    /**
     * Writes that add each value of a sent field to a list field (sent>list) of the records named, or
     * take it out when the last word removes; they answer whose lists gained it and whose held it.
     */
    private static final String JOINS = "/relationship/friends/circle/add=circleId /relationship/friends/circle/remove=circleId"
            + " /relationship/friends/circle/add_event_member=circleId /message/conversation/participant/add=participantId>receiverId";

    /** Lists that answer, for each record, the record of another kind (kind:field) that it names, else {id}. */
    private static final String ANSWERS = "/post/share/list=/user/profile:userId /event/members=/user/profile:userId"
            + " /event/follower/list=/user/profile:userId /event/favorite/list=/event:eventId";

    /** Kinds whose records belong to a user: a read that names nothing answers the reader's own. */
    private static final String OWN = " /circle /event/favorite /relationship/blacklist /relationship/friend /notification/friend ";

    /** Reads that answer the reader's records whose ids the named users' records also have. */
    private static final String COMMON = " /relationship/friend/common/list ";

    /** Kinds whose lists leave out what the reader hid, with the kind that keeps the hidden ids. */
    private static final String HIDES = "/post=/post/hide";

    /** Writes that merge into the records that they name; reset sets to 0 the fields that its values name. */
    private static final String MERGES = ".*/(rename|update\\w*|read|mark_as_read|upload|leave|comeback|reset)";

    /**
     * A new record of the kind also keeps the record of the parent kind that it goes to: the one its
     * parentId field names, else the one with the same value of the field given, else a new one.
     */
    private static final String PARENTS = "/message=/message/conversation:receiverId";

    /** Fields that the SDK's models read as lists, however many values came. */
    private static final String LISTS = " circleId withId receiverId ";

    /** The paths that the SDK calls without its OAuth filter. */
    private static final String OPEN = " /internal/find_password /internal/mobile/register /internal/is_weak_password"
            + " /internal/verify_code/send /internal/verify_code/validate /internal/version/get"
            + " /internal/verify_email/send /internal/banner/list ";

    private static final Gson GSON = new Gson();
    private static final Gson STRICT = new GsonBuilder().setStrictness(Strictness.STRICT).create();
    private static final Map<String, String> shapes = new HashMap<String, String>();
    private static final Map<String, String> kinds = pairs(KINDS);
    private static final Map<String, String> namedBy = pairs(NAMED_BY);
    private static final Map<String, String> parents = pairs(PARENTS);
    private static final Map<String, String> via = pairs(VIA);
    private static final Map<String, String> joins = pairs(JOINS);
    private static final Map<String, String> answers = pairs(ANSWERS);
    private static final Map<String, String> hides = pairs(HIDES);
    private static HttpServer server;
    private static String apiPath;
    private static String oauthPath;
    private static final Map<String, String> accounts = new HashMap<String, String>();
    private static final Map<String, String> accessTokens = new HashMap<String, String>();
    private static final Map<String, String[]> refreshTokens = new HashMap<String, String[]>();
    private static final Map<String, List<Map<String, Object>>> records = new HashMap<String, List<Map<String, Object>>>();
    private static long sequence;

    static {
        for (String line : SHAPES.split("\n")) {
            String[] words = line.split(" ");
            for (int i = 1; i < words.length; i++) {
                shapes.put(words[i], words[0]);
            }
        }
    }

    private static Map<String, String> pairs(String table) {
        Map<String, String> pairs = new HashMap<String, String>();
        for (String pair : table.split(" ")) {
            pairs.put(pair.split("=")[0], pair.split("=")[1]);
        }
        return pairs;
    }

    /**
     * Listens where Settings points the SDK, with the given "user:password" accounts and no records
     * or tokens. Calling it again clears the records and tokens and takes the new accounts.
     */
    public static synchronized void start(String... userPasswords) throws IOException {
        accounts.clear();
        accessTokens.clear();
        refreshTokens.clear();
        records.clear();
        for (String account : userPasswords) {
            accounts.put(account.split(":")[0], account.split(":")[1]);
        }
        if (server == null) {
            URI api = URI.create(Settings.get_API_HOST_NAME());
            apiPath = api.getPath();
            oauthPath = URI.create(Settings.get_OAUTH_HOST_NAME()).getPath();
            server = HttpServer.create(new InetSocketAddress(api.getHost(), api.getPort()), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
        }
    }

    /** Stops an access token, as the OAuth server does when it is refreshed elsewhere. */
    public static synchronized void stopToken(String accessToken) {
        accessTokens.remove(accessToken);
    }

    /**
     * Keeps a record that only the server makes (a banner, a config, a recommended person, a system
     * notification, friends' activity, a user's unread counts, the current version, an event's code)
     * under the kind that its reads look at, as field name and value pairs; an "id" among them is its id.
     */
    public static synchronized Map<String, Object> put(String kind, Object... namesAndValues) {
        Map<String, Object> record = create(records(kind), null, null);
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            record.put(String.valueOf(namesAndValues[i]), namesAndValues[i + 1]);
        }
        return record;
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, List<Object>> fields = readFields(exchange);
        int status = 200;
        Object answer;
        if (path.equals(oauthPath + "/access_token")) {
            answer = token(fields);
            status = answer instanceof Map && ((Map<?, ?>) answer).containsKey("error") ? 400 : 200;
        } else if (!path.startsWith(apiPath + "/")) {
            status = 404;
            answer = error("not_found");
        } else {
            path = path.substring(apiPath.length());
            String token = first(fields.remove("access_token"));
            if (token != null ? !accessTokens.containsKey(token) : !OPEN.contains(" " + path + " ")) {
                status = 401;
                answer = error(token != null ? "invalid_token" : "invalid_request");
            } else {
                answer = api(exchange.getRequestMethod(), path, accessTokens.get(token), fields);
                status = answer instanceof Map && ((Map<?, ?>) answer).containsKey("error") ? 404 : 200;
            }
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        String encoding = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (encoding != null && encoding.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(body);
            }
            body = zipped.toByteArray();
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Object token(Map<String, List<Object>> fields) {
        String grant = first(fields.get("grant_type"));
        String user;
        if ("password".equals(grant)) {
            user = first(fields.get("username"));
            String password = accounts.get(user);
            if (password == null || !password.equals(first(fields.get("password")))) {
                return error("invalid_grant", "username or password is wrong");
            }
        } else if ("refresh_token".equals(grant)) {
            String refresh = first(fields.get("refresh_token"));
            String[] issued = refreshTokens.remove(refresh);
            if (issued == null) {
                return error("invalid_grant", "refresh token is unknown");
            }
            accessTokens.remove(issued[0]);
            user = issued[1];
        } else {
            return error("unsupported_grant_type", grant);
        }
        String access = "at" + (++sequence);
        String refresh = "rt" + sequence;
        accessTokens.put(access, user);
        refreshTokens.put(refresh, new String[] { access, user });
        Map<String, Object> token = new LinkedHashMap<String, Object>();
        token.put("access_token", access);
        token.put("refresh_token", refresh);
        token.put("expires_in", 3600);
        return token;
    }

    private static Object api(String method, String path, String writer, Map<String, List<Object>> fields) {
        String shape = shapes.getOrDefault(path, "E");
        if (via.containsKey(path)) {
            String[] way = via.get(path).split("[:>]");
            String naming = idField(path, way[0], fields);
            List<Object> values = new ArrayList<Object>();
            for (Map<String, Object> through : named(records(way[0]), naming, fields.getOrDefault(naming, Collections.emptyList()))) {
                values.add(through.get(way[1]));
            }
            if (values.isEmpty() && !joins.containsKey(path)) {
                return error("not_found", naming + " " + fields.get(naming));
            }
            fields.remove(naming);
            fields.put(way[way.length - 1], values);
        }
        String kind = kinds.containsKey(path) ? kinds.get(path) : path.substring(0, path.lastIndexOf('/'));
        String word = lastWord(path);
        String idField = idField(path, kind, fields);
        List<Object> ids = idField == null ? Collections.emptyList() : fields.get(idField);
        List<Map<String, Object>> all = records(kind);
        List<Map<String, Object>> named = named(all, idField, ids);
        if ("ALCB".contains(shape)) {
            List<Map<String, Object>> list = idField == null ? OWN.contains(" " + kind + " ") ? writers(all, writer) : all
                    : COMMON.contains(" " + path + " ") ? common(all, writer, ids) : named;
            return read(shape, path, kind, list, fields, writer);
        }
        boolean reads = method.equals("GET") && shape.equals("O");
        boolean merges = path.matches(MERGES);
        if (!ids.isEmpty() && named.isEmpty() && (reads || merges)) {
            return error("not_found", idField + " " + ids);
        }
        if (reads) {
            return !named.isEmpty() ? named.get(named.size() - 1) : !all.isEmpty() ? all.get(all.size() - 1) : single(fields);
        }
        Map<String, Object> record;
        if (joins.containsKey(path)) {
            String[] join = joins.get(path).split(">");
            List<Object> added = new ArrayList<Object>();
            List<Object> held = new ArrayList<Object>();
            for (Map<String, Object> target : ownFirst(named, writer)) {
                Object old = target.get(join[join.length - 1]);
                List<Object> list = old instanceof List ? new ArrayList<Object>((List<?>) old) : new ArrayList<Object>();
                for (Object value : fields.getOrDefault(join[0], Collections.emptyList())) {
                    boolean had = holds(list, value);
                    (had ? held : added).add(target.get("id"));
                    if (word.equals("remove")) {
                        list.removeIf(one -> holds(one, value));
                    } else if (!had) {
                        list.add(value);
                    }
                }
                target.put(join[join.length - 1], list);
            }
            record = new LinkedHashMap<String, Object>();
            record.put("successUserIds", added);
            record.put("duplicateUserIds", held);
        } else if (word.matches("remove|unshare|quit|checkout|enable")) {
            all.removeAll(word.equals("enable") ? writers(named, writer) : ownFirst(named, writer));
            return new HashMap<String, Object>();
        } else if (merges) {
            if (named.isEmpty()) {
                named = named(all, "userId", Collections.singletonList(writer));
                if (named.isEmpty()) {
                    named.add(create(all, writer, writer));
                }
            }
            Map<String, Object> values = single(fields);
            if (word.equals("reset")) {
                values.clear();
                for (List<Object> sent : fields.values()) {
                    for (Object name : sent) {
                        values.put(String.valueOf(name), 0);
                    }
                }
            }
            for (Map<String, Object> target : named) {
                target.putAll(values);
            }
            record = named.get(0);
        } else {
            record = null;
            boolean idsAlone = idField != null && fields.size() == 1;
            for (Object id : idsAlone ? ids : Collections.singletonList(null)) {
                record = create(all, id, writer);
                record.putAll(single(fields));
                if (idsAlone) {
                    record.put(idField, id);
                }
            }
            if (parents.containsKey(kind)) {
                record = keepParent(parents.get(kind), record, writer);
            }
        }
        if (shape.equals("V")) {
            return value(word.equals("is_weak_password") ? String.valueOf(first(fields.get("password"))).length() < 8 : record.get("id"));
        }
        return shape.equals("O") ? record : new HashMap<String, Object>();
    }

    /**
     * Merges a new record into the parent record that it goes to and answers that parent; the record
     * carries the parent's id.
     */
    private static Map<String, Object> keepParent(String parent, Map<String, Object> record, String writer) {
        String kind = parent.split(":")[0];
        String idField = lastWord(kind) + "Id";
        String same = parent.split(":")[1];
        Object id = record.get(idField);
        Map<String, Object> kept = null;
        for (Map<String, Object> other : records(kind)) {
            if (id != null ? id.equals(other.get("id")) : Objects.equals(record.get(same), other.get(same))) {
                kept = other;
            }
        }
        if (kept == null) {
            kept = create(records(kind), id, writer);
        }
        record.put(idField, kept.get("id"));
        Map<String, Object> last = new LinkedHashMap<String, Object>(record);
        last.remove("id");
        last.remove("_seq");
        kept.putAll(last);
        return kept;
    }

    private static Object read(String shape, String path, String kind, List<Map<String, Object>> all,
            Map<String, List<Object>> fields, String reader) {
        if (shape.equals("B")) {
            return value(!all.isEmpty());
        }
        List<Object> hidden = new ArrayList<Object>();
        for (Map<String, Object> hide : writers(records.getOrDefault(hides.get(kind), Collections.emptyList()), reader)) {
            hidden.add(hide.get(lastWord(kind) + "Id"));
        }
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        String key = first(fields.get("key"));
        for (int i = all.size() - 1; i >= 0; i--) {
            if ((key == null || GSON.toJson(all.get(i).values()).contains(key)) && !holds(hidden, all.get(i).get("id"))
                    && (!fields.containsKey("location") || all.get(i).get("location") != null)) {
                found.add(all.get(i));
            }
        }
        int offset = number(fields.get("offset"), 0);
        int size = number(fields.get("size"), Integer.MAX_VALUE);
        long cursor = number(fields.get("cursor"), 0);
        List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> record : found) {
            long seq = Long.parseLong(String.valueOf(record.get("_seq")));
            if (page.size() < size && (cursor > 0 ? seq < cursor : offset-- <= 0)) {
                page.add(record);
            }
        }
        if (answers.containsKey(path)) {
            String[] other = answers.get(path).split(":");
            for (int i = 0; i < page.size(); i++) {
                Object id = page.get(i).get(other[1]);
                List<Map<String, Object>> same = named(records(other[0]), "id", Collections.singletonList(id));
                page.set(i, same.isEmpty() ? Collections.singletonMap("id", id) : same.get(same.size() - 1));
            }
        }
        if (shape.equals("A")) {
            return page;
        }
        Map<String, Object> list = new LinkedHashMap<String, Object>();
        list.put("totalCount", found.size());
        if (shape.equals("C")) {
            list.put("previousCursor", page.isEmpty() ? 0 : page.get(0).get("_seq"));
            list.put("nextCursor", page.isEmpty() ? 0 : page.get(page.size() - 1).get("_seq"));
        }
        list.put("unreadCount", found.size());
        if (parents.containsKey(kind)) {
            String parent = parents.get(kind).split(":")[0];
            String name = lastWord(parent);
            List<Object> parentId = fields.getOrDefault(name + "Id", Collections.emptyList());
            list.put(name + "Id", first(parentId));
            for (Map<String, Object> kept : named(records(parent), "id", parentId)) {
                list.put(name + "Title", kept.get("title"));
            }
        }
        list.put("values", page);
        return list;
    }

    private static String lastWord(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static List<Map<String, Object>> records(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<Map<String, Object>>());
    }

    /**
     * The records that the values name, in the kind's order: a value names the records with that id,
     * or, when none has it, those whose field holds it.
     */
    private static List<Map<String, Object>> named(List<Map<String, Object>> all, String field, List<Object> values) {
        List<Object> heldIds = new ArrayList<Object>();
        for (Map<String, Object> record : all) {
            heldIds.add(String.valueOf(record.get("id")));
        }
        List<Map<String, Object>> named = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> record : all) {
            for (Object value : values) {
                if (holds(record.get("id"), value) || !heldIds.contains(String.valueOf(value)) && holds(record.get(field), value)) {
                    named.add(record);
                    break;
                }
            }
        }
        return named;
    }

    /** The records that the user wrote. */
    private static List<Map<String, Object>> writers(List<Map<String, Object>> all, String user) {
        List<Map<String, Object>> written = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> record : all) {
            if (holds(record.get("userId"), user)) {
                written.add(record);
            }
        }
        return written;
    }

    /** The writer's own among the records, when there are any, else all of them. */
    private static List<Map<String, Object>> ownFirst(List<Map<String, Object>> records, String writer) {
        List<Map<String, Object>> own = writers(records, writer);
        return own.isEmpty() ? records : own;
    }

    /** The reader's records whose ids the records written by the users named also have. */
    private static List<Map<String, Object>> common(List<Map<String, Object>> all, String reader, List<Object> users) {
        List<Map<String, Object>> common = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> mine : writers(all, reader)) {
            for (Map<String, Object> theirs : all) {
                if (holds(users, theirs.get("userId")) && holds(theirs.get("id"), mine.get("id"))) {
                    common.add(mine);
                    break;
                }
            }
        }
        return common;
    }

    /** Whether a record's field is the value, or a list that holds it. */
    private static boolean holds(Object field, Object value) {
        if (field instanceof List) {
            for (Object one : (List<?>) field) {
                if (holds(one, value)) {
                    return true;
                }
            }
            return false;
        }
        return field != null && String.valueOf(field).equals(String.valueOf(value));
    }

    private static Map<String, Object> create(List<Map<String, Object>> all, Object id, String writer) {
        if (id != null) {
            all.removeIf(old -> holds(old.get("id"), id) && Objects.equals(old.get("userId"), writer));
        }
        Map<String, Object> record = new LinkedHashMap<String, Object>();
        record.put("id", id != null ? id : String.valueOf(sequence + 1));
        record.put("_seq", ++sequence);
        if (writer != null) {
            record.put("userId", writer);
        }
        all.add(record);
        return record;
    }

    /**
     * The path's NAMED_BY field when sent, else "id" when sent, else the kind's own id field (postId
     * for /post), else the first field ending in Id.
     */
    private static String idField(String path, String kind, Map<String, List<Object>> fields) {
        String own = lastWord(kind) + "Id";
        if (fields.containsKey(namedBy.get(path))) {
            return namedBy.get(path);
        }
        if (fields.containsKey("id") || fields.containsKey(own)) {
            return fields.containsKey("id") ? "id" : own;
        }
        for (String name : fields.keySet()) {
            if (name.endsWith("Id")) {
                return name;
            }
        }
        return null;
    }

    /** One value per field, a list where a field came more than once; JSON text is kept as JSON, other text as it is. */
    private static Map<String, Object> single(Map<String, List<Object>> fields) {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, List<Object>> field : fields.entrySet()) {
            List<Object> parsed = new ArrayList<Object>();
            for (Object value : field.getValue()) {
                String text = String.valueOf(value);
                try {
                    parsed.add(text.startsWith("{") || text.startsWith("[") ? STRICT.fromJson(text, JsonElement.class) : value);
                } catch (JsonParseException e) {
                    parsed.add(value);
                }
            }
            values.put(field.getKey(), parsed.size() == 1 && !LISTS.contains(" " + field.getKey() + " ") ? parsed.get(0) : parsed);
        }
        return values;
    }

    private static Map<String, Object> value(Object value) {
        return Collections.singletonMap("value", value);
    }

    private static Map<String, Object> error(String error, String... description) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("error", error);
        answer.put("error_description", description.length > 0 ? description[0] : null);
        return answer;
    }

    private static String first(List<Object> values) {
        return values == null || values.isEmpty() ? null : String.valueOf(values.get(0));
    }

    private static int number(List<Object> values, int missing) {
        try {
            return Integer.parseInt(first(values));
        } catch (NumberFormatException e) {
            return missing;
        }
    }

    /**
     * The query, form or multipart fields in the order sent, less the text "null" that stands for no
     * value; a file part becomes its byte size.
     */
    private static Map<String, List<Object>> readFields(HttpExchange exchange) throws IOException {
        Map<String, List<Object>> fields = new LinkedHashMap<String, List<Object>>();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
            Pattern name = Pattern.compile("name=\"([^\"]*)\"(; filename=)?");
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher matcher = name.matcher(part);
                if (split < 0 || !matcher.find() || matcher.start() > split) {
                    continue;
                }
                String content = part.substring(split + 4, part.length() - 2);
                if (content.equals("null") && matcher.group(2) == null) {
                    continue;
                }
                fields.computeIfAbsent(matcher.group(1), k -> new ArrayList<Object>()).add(matcher.group(2) != null
                        ? (Object) content.length()
                        : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return fields;
        }
        String form = (query != null ? query : "") + "&" + new String(body, StandardCharsets.UTF_8);
        for (NameValuePair pair : URLEncodedUtils.parse(form, StandardCharsets.UTF_8)) {
            if ("null".equals(pair.getValue())) {
                continue;
            }
            fields.computeIfAbsent(pair.getName(), k -> new ArrayList<Object>()).add(pair.getValue() != null ? pair.getValue() : "");
        }
        return fields;
    }
}
