// Stands in for the chat GraphQL back end: channels, channel users (people, and exhibitors under their own ids), messages (reactions, votes,
// deletions), files and video call rooms over the in-memory store, with subscriptions that push
// new, updated and deleted messages, user activity and created video rooms.
package stubserver;

import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.Store.bool;
import static stubserver.Store.list;
import static stubserver.Store.of;

public final class ChatApi extends Api {
    public ChatApi(Store store, Bus bus, Jwt jwt) {
        super(store, bus, jwt);
        build("/chat.graphqls");
    }

    // ---------------------------------------------------------------- store views

    Map<String, Object> chatUser(Object userId) {
        Map<String, Object> u = store.get("users", userId);
        if (u == null) return exhibitorUser(userId);
        Map<String, Object> ext = of("__typename", "ExternalUser", "id", userId, "displayName", u.get("firstName") + " " + u.get("lastName"),
                "firstName", u.get("firstName"), "lastName", u.get("lastName"), "jobTitle", u.get("jobTitle"), "organization", u.get("organization"),
                "pictureUrl", u.get("photoUrl"));
        return of("id", userId, "externalRessource", ext);
    }

    /** An exhibitor is a chat user of its own, under its id (the exhibitor page's chat opens a channel with it). */
    Map<String, Object> exhibitorUser(Object id) {
        Map<String, Object> x = store.get("exhibitors", id);
        return x == null ? null : of("id", id, "externalRessource", of("__typename", "Exhibitor", "id", id, "displayName", x.get("name"), "pictureUrl", x.get("logoUrl")));
    }

    Map<String, Object> channel(Object id) {
        return store.get("channels", id);
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> members(Map<String, Object> channel) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object m : list(channel, "members")) {
            Map<String, Object> member = (Map<String, Object>) m;
            member.put("channelId", channel.get("id"));
            out.add(member);
        }
        return out;
    }

    Map<String, Object> member(Map<String, Object> channel, Object userId) {
        return members(channel).stream().filter(m -> userId.equals(m.get("userId")) && !bool(m.get("hasLeaved"))).findFirst().orElse(null);
    }

    Map<String, Object> memberById(Object id) {
        for (Map<String, Object> c : store.all("channels")) {
            for (Map<String, Object> m : members(c)) if (id.equals(m.get("id"))) return m;
        }
        return null;
    }

    List<Map<String, Object>> userChannels(Object userId) {
        return store.find("channels", c -> member(c, userId) != null);
    }

    List<Map<String, Object>> messagesOf(Object channelId) {
        return store.find("messages", m -> channelId.equals(m.get("channelId")));
    }

    int notSeen(Map<String, Object> member) {
        Map<String, Object> seen = store.get("messages", member.get("latestMessageSeenId"));
        String since = seen == null ? String.valueOf(member.getOrDefault("createdAt", "")) : String.valueOf(seen.get("createdAt"));
        return (int) messagesOf(member.get("channelId")).stream().filter(m -> !member.get("userId").equals(m.get("userId")) && !bool(m.get("deleted"))
                && String.valueOf(m.get("createdAt")).compareTo(since) > 0).count();
    }

    /** Who may see a channel's messages: its members (and the owners of a member exhibitor's account), and anyone for a public channel. */
    boolean canRead(Map<String, Object> channel, String userId) {
        return channel != null && (!bool(channel.get("isPrivate")) || member(channel, userId) != null
                || ownedExhibitorIds(userId).stream().anyMatch(x -> member(channel, x) != null));
    }

    String actingUser(DataFetchingEnvironment env) {
        String viewer = requireViewer(env);
        Object as = env.getArgument("asUserId");
        if (as != null && !viewer.equals(as) && !ownedExhibitorIds(viewer).contains(as)) throw error("You cannot act as this user", "FORBIDDEN");
        return as == null ? viewer : (String) as;
    }

    /** The exhibitors whose chat accounts a user owns: those listing the user among their members. */
    List<Object> ownedExhibitorIds(String userId) {
        return store.find("exhibitors", x -> list(x, "members").contains(userId)).stream().map(x -> x.get("_id")).collect(Collectors.toList());
    }

    Map<String, Object> message(Object id, String userId) {
        Map<String, Object> m = store.get("messages", id);
        if (m == null || !canRead(channel(m.get("channelId")), userId)) throw error("Message not found", "NOT_FOUND");
        return m;
    }

    private void changed(String topic, Map<String, Object> message) {
        bus.publish(topic, message);
        for (Map<String, Object> m : members(channel(message.get("channelId")))) bus.publish("chat.activity", m.get("userId"));
    }

    @Override
    protected Object lookup(String typeName, Object id, DataFetchingEnvironment env) {
        return switch (typeName) {
            case "Channel" -> channel(id);
            case "Message" -> store.get("messages", id);
            case "ChannelUser" -> memberById(id);
            case "File" -> store.get("chatFiles", id);
            case "VideoCallRoom" -> store.get("videoRooms", id);
            default -> chatUser(id);
        };
    }

    // ---------------------------------------------------------------- wiring

    @Override
    @SuppressWarnings("unchecked")
    protected void wire() {
        on("Query", "viewer", env -> of("userId", requireViewer(env)));
        on("Viewer", "ownedUsers", env -> {
            List<Object> ids = arg(env, "ids");
            String viewer = viewer(env);
            List<Object> owned = new ArrayList<>(List.of(viewer));
            owned.addAll(ownedExhibitorIds(viewer));
            return owned.stream().filter(id -> ids == null || ids.contains(id)).map(this::chatUser).collect(Collectors.toList());
        });
        on("Query", "ownedChannels", env -> {
            String viewer = requireViewer(env);
            List<Object> ids = arg(env, "ids");
            // The viewer's channels and those of the exhibitor accounts the viewer owns (acting as one of them).
            List<Object> owners = new ArrayList<>(List.of(viewer));
            owners.addAll(ownedExhibitorIds(viewer));
            return store.find("channels", c -> owners.stream().anyMatch(u -> member(c, u) != null) && (ids == null || ids.contains(c.get("id"))));
        });
        on("Query", "publicChannels", env -> {
            String viewer = actingUser(env);
            List<Object> ids = arg(env, "ids");
            List<Map<String, Object>> filters = arg(env, "filters");
            return store.find("channels", c -> !bool(c.get("isPrivate")) && (ids == null || ids.contains(c.get("id"))) && (filters == null || filters.stream().allMatch(f -> {
                List<Object> fIds = (List<Object>) f.get("ids");
                Map<String, Object> link = (Map<String, Object>) f.get("externalLink");
                return (fIds == null || fIds.contains(c.get("id"))) && (link == null || list(c, "externalLinks").stream()
                        .anyMatch(l -> link.get("id").equals(((Map<?, ?>) l).get("id")) && link.get("type").equals(((Map<?, ?>) l).get("type"))));
            }))).stream().map(c -> {
                Map<String, Object> m = member(c, viewer);
                return of("channel", c, "channelUser", m, "joined", m != null);
            }).collect(Collectors.toList());
        });

        // ---- users and channel users
        on("User", "channelsUsers", env -> {
            List<Object> ids = arg(env, "channels_ids");
            Map<String, Object> p = arg(env, "pagination");
            List<Map<String, Object>> l = userChannels(src(env).get("id")).stream().filter(c -> ids == null || ids.contains(c.get("id")))
                    .map(c -> member(c, src(env).get("id"))).sorted(Comparator.comparing(m -> latestActivity((Map<String, Object>) m)).reversed())
                    .collect(Collectors.toList());
            return offsetPage(l, p);
        });
        on("User", "channelUserCount", env -> userChannels(src(env).get("id")).size());
        on("User", "unreadMessageCount", env -> userChannels(src(env).get("id")).stream().mapToInt(c -> notSeen(member(c, src(env).get("id")))).sum());
        on("User", "channelsWithUnreadMessageCount", env -> (int) userChannels(src(env).get("id")).stream().filter(c -> notSeen(member(c, src(env).get("id"))) > 0).count());
        on("ChannelUser", "channel", env -> channel(src(env).get("channelId")));
        on("ChannelUser", "user", env -> chatUser(src(env).get("userId")));
        on("ChannelUser", "updatedAt", env -> src(env).getOrDefault("updatedAt", src(env).get("createdAt")));
        on("ChannelUser", "notSeenMessageCount", env -> notSeen(src(env)));
        on("ChannelUser", "latestActivityAt", env -> latestActivity(src(env)));
        on("ChannelUser", "latestMessageSeen", env -> store.get("messages", src(env).get("latestMessageSeenId")));
        on("ChannelUser", "channelDisplayName", env -> {
            Map<String, Object> c = channel(src(env).get("channelId"));
            if (!bool(c.get("isPrivate")) || c.get("name") != null) return c.get("name");
            return members(c).stream().filter(m -> !m.get("userId").equals(src(env).get("userId")))
                    .map(m -> (String) ((Map<?, ?>) chatUser(m.get("userId")).get("externalRessource")).get("displayName")).collect(Collectors.joining(", "));
        });

        // ---- channels
        on("Channel", "updatedAt", env -> latestMessageAt(src(env)));
        on("Channel", "channelUserCount", env -> (int) members(src(env)).stream().filter(m -> !bool(m.get("hasLeaved"))).count());
        on("Channel", "users", env -> members(src(env)).stream().filter(m -> !bool(m.get("hasLeaved"))).map(m -> chatUser(m.get("userId"))).collect(Collectors.toList()));
        on("Channel", "channelUsers", env -> offsetPage(members(src(env)).stream().filter(m -> !bool(m.get("hasLeaved"))).collect(Collectors.toList()), arg(env, "pagination")));
        on("Channel", "messageCount", env -> {
            List<Object> types = arg(env, "types");
            return (int) messagesOf(src(env).get("id")).stream().filter(m -> !bool(m.get("deleted")) && (types == null || types.contains(m.get("type")))).count();
        });
        on("Channel", "messages", env -> messages(src(env), arg(env, "pagination"), arg(env, "filters"), arg(env, "sort"), viewer(env)));

        // ---- messages
        on("Message", "score", env -> score(src(env)));
        on("Message", "ownVote", env -> src(env).get("votes") instanceof Map<?, ?> v && v.get(viewer(env)) != null ? v.get(viewer(env)) : "NONE");
        on("Message", "updatedAt", env -> src(env).getOrDefault("updatedAt", src(env).get("createdAt")));
        on("Message", "user", env -> chatUser(src(env).get("userId")));
        on("Message", "channelUser", env -> {
            Map<String, Object> c = channel(src(env).get("channelId"));
            return members(c).stream().filter(m -> m.get("userId").equals(src(env).get("userId"))).findFirst().orElse(null);
        });
        on("Message", "reactions", env -> {
            Map<String, Object> c = channel(src(env).get("channelId"));
            return list(src(env), "reactions").stream().map(r -> {
                List<Object> users = list((Map<String, Object>) r, "userIds");
                return of("name", ((Map<?, ?>) r).get("name"), "char", ((Map<?, ?>) r).get("char"), "count", users.size(),
                        "channelUsers", members(c).stream().filter(m -> users.contains(m.get("userId"))).collect(Collectors.toList()));
            }).collect(Collectors.toList());
        });
        on("Message", "mentions", env -> list(src(env), "mentions").stream().map(m -> of("user", chatUser(((Map<?, ?>) m).get("userId")),
                "position", ((Map<?, ?>) m).get("position"))).collect(Collectors.toList()));
        on("Message", "files", env -> list(src(env), "files").stream().map(f -> of("comment", ((Map<?, ?>) f).get("comment"),
                "file", store.get("chatFiles", ((Map<?, ?>) f).get("fileId")))).filter(f -> f.get("file") != null).collect(Collectors.toList()));
        on("Message", "videoCallRoom", env -> store.get("videoRooms", src(env).get("videoRoomId")));
        // The app reads a message's type by its lower-case name ("regular", "question"); inputs and filters take the MessageType enum.
        on("Message", "type", env -> ((String) src(env).get("type")).toLowerCase(java.util.Locale.ROOT));

        on("Mutation", "postMessage", env -> {
            String viewer = actingUser(env);
            Map<String, Object> input = arg(env, "message");
            Map<String, Object> c = channel(input.get("channelId"));
            if (c == null) throw error("Channel not found", "NOT_FOUND");
            if (member(c, viewer) == null) throw error("Join the channel before posting", "NOT_A_MEMBER");
            if (bool(c.get("isClosed"))) throw error("This channel is closed", "CHANNEL_CLOSED");
            String content = (String) input.get("content");
            List<Object> files = input.get("filesIds") == null ? null : ((List<Object>) input.get("filesIds")).stream().map(f -> {
                if (store.get("chatFiles", f) == null) throw error("Unknown file " + f, "BAD_USER_INPUT");
                return (Object) of("fileId", f);
            }).collect(Collectors.toList());
            if ((content == null || content.isBlank()) && (files == null || files.isEmpty())) throw error("A message needs text or a file", "BAD_USER_INPUT");
            Map<String, Object> m = of("id", store.newId("msg"), "channelId", c.get("id"), "userId", viewer, "content", content,
                    "type", input.get("type") == null ? "REGULAR" : input.get("type"), "createdAt", Store.now(),
                    "mentions", input.get("mentions") == null ? List.of() : input.get("mentions"), "files", files == null ? List.of() : files);
            store.add("messages", m);
            Map<String, Object> me = member(c, viewer);
            me.put("latestMessageSeenId", m.get("id"));
            changed("chat.newMessage", m);
            return m;
        });
        on("Mutation", "deleteMessages", env -> {
            String viewer = actingUser(env);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object id : (List<Object>) env.getArgument("messagesIds")) {
                Map<String, Object> m = message(id, viewer);
                Map<String, Object> me = member(channel(m.get("channelId")), viewer);
                if (!viewer.equals(m.get("userId")) && (me == null || !bool(me.get("isChannelAdmin")))) throw error("Only the author or an admin can delete a message", "FORBIDDEN");
                // Kept whole: the deletion is pushed with its content so screens can place and drop it; lists leave it out.
                m.put("deleted", true);
                m.put("updatedAt", Store.now());
                out.add(m);
            }
            out.forEach(m -> changed("chat.messageDeleted", m));
            return out;
        });
        on("Mutation", "addReactionOnMessage", env -> react(env, true));
        on("Mutation", "removeReactionOnMessage", env -> react(env, false));
        on("Mutation", "voteOnMessage", env -> {
            String viewer = actingUser(env);
            Map<String, Object> m = message(env.getArgument("messageId"), viewer);
            Map<String, Object> votes = Store.map(m, "votes");
            if ("NONE".equals(env.getArgument("vote"))) votes.remove(viewer);
            else votes.put(viewer, env.getArgument("vote"));
            changed("chat.messageUpdated", m);
            return m;
        });

        // ---- channels: create, join, leave, seen
        on("Mutation", "createChannel", env -> {
            String viewer = actingUser(env);
            List<Object> invited = arg(env, "inviteUsersIds");
            Map<String, Object> spec = arg(env, "channel");
            Set<Object> everyone = new java.util.LinkedHashSet<>(List.of(viewer));
            if (invited != null) everyone.addAll(invited);
            for (Object u : everyone) if (chatUser(u) == null) throw error("Unknown user " + u, "NOT_FOUND");
            boolean isPrivate = spec == null || !Boolean.FALSE.equals(spec.get("isPrivate"));
            // distinct: false asks for the existing channel of exactly those users, if there is one.
            if (Boolean.FALSE.equals(env.getArgument("distinct"))) {
                for (Map<String, Object> c : userChannels(viewer)) {
                    Set<Object> now = members(c).stream().filter(m -> !bool(m.get("hasLeaved"))).map(m -> m.get("userId")).collect(Collectors.toSet());
                    if (bool(c.get("isPrivate")) == isPrivate && now.equals(everyone)) return member(c, viewer);
                }
            }
            Map<String, Object> c = of("id", store.newId("ch"), "name", spec == null ? null : spec.get("name"), "description", spec == null ? null : spec.get("description"),
                    "type", "MESSAGING", "isPrivate", isPrivate, "createdAt", Store.now(),
                    "externalLinks", spec == null || spec.get("externalLinks") == null ? new ArrayList<>() : spec.get("externalLinks"), "members", new ArrayList<>());
            for (Object u : everyone) list(c, "members").add(of("id", store.newId("cu"), "userId", u, "isChannelAdmin", u.equals(viewer), "createdAt", Store.now()));
            store.add("channels", c);
            everyone.forEach(u -> bus.publish("chat.activity", u));
            return member(c, viewer);
        });
        on("Mutation", "joinChannel", env -> {
            String viewer = actingUser(env);
            Map<String, Object> c = channel(env.getArgument("channelId"));
            if (c == null || bool(c.get("isPrivate"))) throw error("Channel not found", "NOT_FOUND");
            Map<String, Object> m = members(c).stream().filter(x -> viewer.equals(x.get("userId"))).findFirst().orElse(null);
            if (m == null) list(c, "members").add(m = of("id", store.newId("cu"), "userId", viewer, "createdAt", Store.now(), "channelId", c.get("id")));
            m.put("hasLeaved", false);
            m.put("updatedAt", Store.now());
            bus.publish("chat.activity", viewer);
            return m;
        });
        on("Mutation", "leaveChannel", env -> {
            String viewer = actingUser(env);
            Map<String, Object> m = memberById(env.getArgument("channelUserId"));
            if (m == null || !viewer.equals(m.get("userId"))) throw error("Channel user not found", "NOT_FOUND");
            m.put("hasLeaved", true);
            m.put("updatedAt", Store.now());
            bus.publish("chat.activity", viewer);
            return m;
        });
        on("Mutation", "declareLatestMessageSeen", env -> {
            String viewer = requireViewer(env);
            Map<String, Object> m = memberById(env.getArgument("channelUserId"));
            if (m == null || !viewer.equals(m.get("userId"))) throw error("Channel user not found", "NOT_FOUND");
            Map<String, Object> msg = store.get("messages", env.getArgument("messageId"));
            if (msg == null || !msg.get("channelId").equals(m.get("channelId"))) throw error("Message not found", "NOT_FOUND");
            m.put("latestMessageSeenId", msg.get("id"));
            bus.publish("chat.activity", viewer);
            return m;
        });

        // ---- files
        on("Mutation", "requestFileUpload", env -> {
            actingUser(env);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : (List<Map<String, Object>>) env.getArgument("files")) {
                if (((Number) f.get("contentLength")).longValue() > 10_000_000L) throw error("File too large", "FILE_TOO_LARGE");
                String id = store.newId("file");
                String key = id + "-" + f.get("name");
                out.add(store.add("chatFiles", of("id", id, "name", f.get("name"), "contentType", f.get("contentType"), "contentLength", f.get("contentLength"),
                        "downloadUrl", "/files/" + key, "postUploadUrl", of("url", base(env) + "/upload", "maxSizeInBytes", 10_000_000,
                                "fields", List.of(of("name", "key", "value", key), of("name", "Content-Type", "value", f.get("contentType")))))));
            }
            return out;
        });

        // ---- video call rooms
        on("Mutation", "createVideoCallRoom", env -> {
            String viewer = actingUser(env);
            Map<String, Object> c = channel(env.getArgument("channelId"));
            if (c == null || member(c, viewer) == null) throw error("Channel not found", "NOT_FOUND");
            String id = store.newId("room");
            Map<String, Object> room = store.add("videoRooms", of("id", id, "channelId", c.get("id"), "provider", env.getArgument("provider") == null ? "VONAGE" : env.getArgument("provider"),
                    "url", base(env) + "/rooms/" + id, "createdAt", Store.now(), "createdById", member(c, viewer).get("id"), "participantIds", new ArrayList<>(), "hasEnded", false));
            bus.publish("chat.videoRoom", room);
            return room;
        });
        on("Mutation", "joinVideoCallRoom", env -> {
            String viewer = actingUser(env);
            Map<String, Object> room = room(env, viewer);
            if (bool(room.get("hasEnded"))) throw error("This call has ended", "CALL_ENDED");
            Map<String, Object> m = member(channel(room.get("channelId")), viewer);
            if (!list(room, "participantIds").contains(m.get("id"))) list(room, "participantIds").add(m.get("id"));
            return room;
        });
        on("Mutation", "leaveVideoCallRoom", env -> {
            String viewer = actingUser(env);
            Map<String, Object> room = room(env, viewer);
            list(room, "participantIds").remove(member(channel(room.get("channelId")), viewer).get("id"));
            if (list(room, "participantIds").isEmpty()) room.put("hasEnded", true);
            return room;
        });
        on("VideoCallRoom", "isParticipant", env -> {
            Map<String, Object> m = member(channel(src(env).get("channelId")), viewer(env));
            return m != null && list(src(env), "participantIds").contains(m.get("id"));
        });
        on("VideoCallRoom", "joinVideoCall", env -> {
            Map<String, Object> m = member(channel(src(env).get("channelId")), viewer(env));
            if (m == null || !list(src(env), "participantIds").contains(m.get("id"))) return null;
            if ("WHEREBY".equals(src(env).get("provider"))) return of("__typename", "VideoCallJoinDataWhereBy", "url", src(env).get("url"));
            // The Vonage join data is made locally: the session id is the room's own id, the API
            // key is the fixed string "local", and the token is signed by this server's Jwt. A
            // real Vonage session instead gets its id from Vonage's service, and clients connect
            // with the project's API key and a token generated for that session.
            return of("__typename", "VideoCallJoinDataVonage", "sessionId", src(env).get("id"), "apiKey", "local", "token", jwt.issue(viewer(env), "room", 3600));
        });

        // ---- subscriptions
        on("Subscription", "newMessage", env -> messageStream(env, "chat.newMessage"));
        on("Subscription", "messageDeleted", env -> messageStream(env, "chat.messageDeleted"));
        on("Subscription", "messageUpdated", env -> messageStream(env, "chat.messageUpdated"));
        on("Subscription", "userActivity", env -> {
            String viewer = subscriber(env);
            return mapped(bus.stream("chat.activity", viewer::equals), e -> chatUser(viewer));
        });
        on("Subscription", "videoCallRoomCreated", env -> {
            String viewer = subscriber(env);
            // The other members of the room's channel hear of it; its creator does not.
            return bus.stream("chat.videoRoom", r -> {
                Map<String, Object> m = member(channel(((Map<?, ?>) r).get("channelId")), viewer);
                return m != null && !m.get("id").equals(((Map<?, ?>) r).get("createdById"));
            });
        });
    }

    // ---------------------------------------------------------------- helpers used by the wiring

    private static Map<String, Object> src(DataFetchingEnvironment env) {
        return env.getSource();
    }

    private String subscriber(DataFetchingEnvironment env) {
        String viewer = jwt.verify(env.getArgument("jwtToken"), "access");
        if (viewer == null) throw error("Invalid token", "UNAUTHENTICATED");
        env.getGraphQlContext().put("viewer", viewer);
        return viewer;
    }

    @SuppressWarnings("unchecked")
    private org.reactivestreams.Publisher<Object> messageStream(DataFetchingEnvironment env, String topic) {
        String viewer = subscriber(env);
        List<Object> ids = arg(env, "channelsIds");
        return bus.stream(topic, m -> {
            Map<String, Object> msg = (Map<String, Object>) m;
            return (ids == null || ids.contains(msg.get("channelId"))) && canRead(channel(msg.get("channelId")), viewer);
        });
    }

    private static org.reactivestreams.Publisher<Object> mapped(org.reactivestreams.Publisher<Object> source, java.util.function.Function<Object, Object> f) {
        return subscriber -> source.subscribe(new org.reactivestreams.Subscriber<Object>() {
            @Override public void onSubscribe(org.reactivestreams.Subscription s) { subscriber.onSubscribe(s); }
            @Override public void onNext(Object o) { subscriber.onNext(f.apply(o)); }
            @Override public void onError(Throwable t) { subscriber.onError(t); }
            @Override public void onComplete() { subscriber.onComplete(); }
        });
    }

    private Map<String, Object> room(DataFetchingEnvironment env, String viewer) {
        Map<String, Object> room = store.get("videoRooms", env.getArgument("videoCallRoomId"));
        if (room == null || member(channel(room.get("channelId")), viewer) == null) throw error("Call not found", "NOT_FOUND");
        return room;
    }

    private Map<String, Object> react(DataFetchingEnvironment env, boolean add) {
        String viewer = actingUser(env);
        Map<String, Object> m = message(env.getArgument("messageId"), viewer);
        String name = env.getArgument("reaction");
        List<Object> reactions = list(m, "reactions");
        @SuppressWarnings("unchecked")
        Map<String, Object> r = (Map<String, Object>) reactions.stream().filter(x -> name.equals(((Map<?, ?>) x).get("name"))).findFirst().orElse(null);
        if (r == null && add) reactions.add(r = of("name", name, "char", EMOJI.getOrDefault(name, name), "userIds", new ArrayList<>()));
        if (r != null) {
            List<Object> users = list(r, "userIds");
            if (add && !users.contains(viewer)) users.add(viewer);
            if (!add) users.remove(viewer);
            if (users.isEmpty()) reactions.remove(r);
        }
        changed("chat.messageUpdated", m);
        return m;
    }

    /** The characters of the reactions by the names the app sends (its four reactions). */
    private static final Map<String, String> EMOJI = Map.of("+1", "\uD83D\uDC4D", "-1", "\uD83D\uDC4E", "clap", "\uD83D\uDC4F",
            "green_heart", "\uD83D\uDC9A");

    private static int score(Map<String, Object> m) {
        if (!(m.get("votes") instanceof Map<?, ?> votes)) return 0;
        return votes.values().stream().mapToInt(v -> "UP".equals(v) ? 1 : "DOWN".equals(v) ? -1 : 0).sum();
    }

    private String latestMessageAt(Map<String, Object> channel) {
        return messagesOf(channel.get("id")).stream().map(m -> String.valueOf(m.get("createdAt"))).max(String::compareTo)
                .orElse(String.valueOf(channel.get("createdAt")));
    }

    private String latestActivity(Map<String, Object> member) {
        String last = latestMessageAt(channel(member.get("channelId")));
        String own = String.valueOf(member.getOrDefault("updatedAt", member.get("createdAt")));
        return last.compareTo(own) > 0 ? last : own;
    }

    private static List<Map<String, Object>> offsetPage(List<Map<String, Object>> l, Map<String, Object> p) {
        int offset = p == null || p.get("offset") == null ? 0 : (Integer) p.get("offset");
        int limit = p == null || p.get("limit") == null ? 100 : (Integer) p.get("limit");
        return l.stream().skip(offset).limit(limit).collect(Collectors.toList());
    }

    /** Newest first (or by score); before/after are message ids. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> messages(Map<String, Object> channel, Map<String, Object> p, List<Map<String, Object>> filters,
                                               List<Map<String, Object>> sort, String viewer) {
        if (!canRead(channel, viewer)) return List.of();
        List<Map<String, Object>> l = messagesOf(channel.get("id")).stream().filter(m -> !bool(m.get("deleted"))).filter(m -> filters == null || filters.stream()
                .allMatch(f -> f.get("types") == null || ((List<Object>) f.get("types")).contains(m.get("type")))).collect(Collectors.toList());
        l.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("createdAt"))).reversed());
        if (p != null && p.get("before") != null) {
            Map<String, Object> b = store.get("messages", p.get("before"));
            if (b == null) throw error("Unknown message " + p.get("before"), "BAD_USER_INPUT");
            l = l.stream().filter(m -> String.valueOf(m.get("createdAt")).compareTo(String.valueOf(b.get("createdAt"))) < 0).collect(Collectors.toList());
        }
        if (p != null && p.get("after") != null) {
            Map<String, Object> a = store.get("messages", p.get("after"));
            if (a == null) throw error("Unknown message " + p.get("after"), "BAD_USER_INPUT");
            l = l.stream().filter(m -> String.valueOf(m.get("createdAt")).compareTo(String.valueOf(a.get("createdAt"))) > 0).collect(Collectors.toList());
        }
        if (sort != null) {
            for (Map<String, Object> s : sort) {
                if ("SCORE".equals(s.get("field"))) {
                    Comparator<Map<String, Object>> bys = Comparator.comparingInt(ChatApi::score);
                    l.sort("DESC".equals(s.get("order")) ? bys.reversed() : bys);
                }
            }
        }
        int limit = p == null || p.get("limit") == null ? 50 : (Integer) p.get("limit");
        return l.stream().limit(limit).collect(Collectors.toList());
    }
}
