package stub;

// Stand-in for the support-chat SDK's server (com.sydedex.retrofit.ApiInterface), served by
// StubBackend: users, their conversations by transaction id (or one support conversation),
// messages with read marks, unread counts, a conversation's shared media and the reports the SDK
// sends, in memory. The support side's messages enter through the control path
// /stub/chat/agent_message, as an agent's console would send them; /stub/chat/reports lists the
// reports received, as the console's reports would show them. An attachment's file is put at
// /files/<name> (PUT, as the console uploads it) and served from there (GET).

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public final class ChatSdkStub {

    final AtomicLong ids = new AtomicLong(500);
    final Map<String, User> usersByEnId = new ConcurrentHashMap<>();
    final Map<Long, Channel> channels = new ConcurrentHashMap<>();
    /** Promotion clicks and delivery / session reports, as received. */
    final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
    /** Attachment files by path, as uploaded. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    static final class User {
        long userId;
        String enUserId, userToken, appSecretKey, userUniqueKey, fullName, email, phone;
    }

    static final class Channel {
        long id;
        String ownerEnUserId, transactionId, label;
        List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();
        List<Map<String, Object>> media = new CopyOnWriteArrayList<>();
        int readCount;

        int unread() {
            int n = 0;
            for (int i = readCount; i < messages.size(); i++)
                if (!ownerEnUserId.equals(messages.get(i).get("en_user_id"))) n++;
            return n;
        }
    }

    /** The answer to a chat SDK path, or null when the path is not the chat SDK's. */
    public synchronized Object route(String path, Function<String, String> param) {
        switch (path) {
            case "/api/users/put_user_details": return putUser(param);
            case "/api/conversation/unread_count": return unreadCount(param);
            case "/api/conversation/create": return createConversation(param);
            case "/api/conversation/messages": return messages(param);
            case "/api/conversation/send_message": return sendMessage(param);
            case "/api/conversation/shared_media": return sharedMedia(param);
            case "/api/promotion/update_click":
            case "/api/conversation/advance_spec_info": return report(path, param);
            case "/api/video_sdk/token": return videoSdkToken(param);
            case "/stub/chat/agent_message": return agentMessage(param);
            case "/stub/chat/reports": return ok(reports);
            default: return null;
        }
    }

    Object putUser(Function<String, String> p) {
        String key = p.apply("app_secret_key");
        if (key.isEmpty()) throw new IllegalArgumentException("Invalid app secret key");
        if (p.apply("user_unique_key").isEmpty()) throw new IllegalArgumentException("user_unique_key required");
        User u = userByKey(key, p.apply("user_unique_key"));
        if (u == null) {
            u = new User();
            u.userId = ids.incrementAndGet();
            u.enUserId = UUID.randomUUID().toString();
            u.userToken = UUID.randomUUID().toString();
            u.appSecretKey = key;
            u.userUniqueKey = p.apply("user_unique_key");
            usersByEnId.put(u.enUserId, u);
        }
        u.fullName = p.apply("full_name");
        u.email = p.apply("email");
        u.phone = p.apply("phone_number");
        return ok(map("en_user_id", u.enUserId, "user_id", u.userId, "user_token", u.userToken));
    }

    User userByKey(String appSecretKey, String userUniqueKey) {
        for (User u : usersByEnId.values())
            if (u.appSecretKey.equals(appSecretKey) && u.userUniqueKey.equals(userUniqueKey)) return u;
        return null;
    }

    /** The caller: by en_user_id, else by the app's key and the user's unique key. */
    User user(Function<String, String> p) {
        User u = usersByEnId.get(p.apply("en_user_id"));
        if (u == null) u = userByKey(p.apply("app_secret_key"), p.apply("user_unique_key"));
        if (u == null || !u.appSecretKey.equals(p.apply("app_secret_key")))
            throw new IllegalArgumentException("Unknown user");
        return u;
    }

    Channel channelByTransaction(User u, String transactionId) {
        for (Channel c : channels.values())
            if (c.ownerEnUserId.equals(u.enUserId) && Objects.equals(c.transactionId, transactionId)) return c;
        return null;
    }

    Channel channel(User u, Function<String, String> p) {
        Channel c;
        try {
            c = channels.get(Long.parseLong(p.apply("channel_id")));
        } catch (NumberFormatException e) {
            c = null;
        }
        if (c == null || !c.ownerEnUserId.equals(u.enUserId)) throw new IllegalArgumentException("No such channel");
        return c;
    }

    static String transactionId(Function<String, String> p) {
        String t = p.apply("transaction_id");
        return t.isEmpty() ? null : t;
    }

    Object unreadCount(Function<String, String> p) {
        User u = user(p);
        int count = 0;
        if (transactionId(p) != null) {
            Channel c = channelByTransaction(u, transactionId(p));
            if (c != null) count = c.unread();
        } else {
            for (Channel c : channels.values()) if (c.ownerEnUserId.equals(u.enUserId)) count += c.unread();
        }
        return ok(map("unread_count", count));
    }

    Channel findOrCreate(User u, String transactionId, String label) {
        Channel c = channelByTransaction(u, transactionId);
        if (c == null) {
            c = new Channel();
            c.id = ids.incrementAndGet();
            c.ownerEnUserId = u.enUserId;
            c.transactionId = transactionId;
            c.label = label == null || label.isEmpty() ? "Support" : label;
            channels.put(c.id, c);
        }
        return c;
    }

    Object createConversation(Function<String, String> p) {
        Channel c = findOrCreate(user(p), transactionId(p), p.apply("channel_name"));
        return ok(map("channel_id", c.id, "label", c.label, "unread_count", c.unread()));
    }

    Object messages(Function<String, String> p) {
        Channel c = channel(user(p), p);
        c.readCount = c.messages.size();
        return ok(map("messages", c.messages));
    }

    Object sendMessage(Function<String, String> p) {
        User u = user(p);
        Channel c = channel(u, p);
        if (p.apply("message").isEmpty()) throw new IllegalArgumentException("Message required");
        c.messages.add(map("en_user_id", u.enUserId, "full_name", u.fullName, "message", p.apply("message")));
        c.readCount = c.messages.size();
        return ok(null);
    }

    Object sharedMedia(Function<String, String> p) {
        Channel c = channel(user(p), p);
        int start = Math.max(0, parse(p.apply("page_start")) - 1);
        int rows = parse(p.apply("row_count"));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = start; i < c.media.size() && page.size() < rows; i++) page.add(c.media.get(i));
        return ok(page);
    }

    Object report(String path, Function<String, String> p) {
        User u = user(p);
        channel(u, p);
        Map<String, Object> r = map("path", path, "en_user_id", u.enUserId, "channel_id", p.apply("channel_id"));
        for (String k : new String[]{"ctr_session_time", "is_delivered", "app_opened_through_push", "is_clicked", "open_links"})
            if (!p.apply(k).isEmpty()) r.put(k, p.apply(k));
        reports.add(r);
        return ok(null);
    }

    Object videoSdkToken(Function<String, String> p) {
        if (p.apply("app_secret_key").isEmpty()) throw new IllegalArgumentException("Invalid app secret key");
        return ok(map("token", UUID.randomUUID().toString()));
    }

    /** Control path: a message from the support side into the user's conversation, with an optional file. */
    Object agentMessage(Function<String, String> p) {
        User u = userByKey(p.apply("app_secret_key"), p.apply("user_unique_key"));
        if (u == null) throw new IllegalArgumentException("Unknown user");
        Channel c = findOrCreate(u, transactionId(p), p.apply("channel_name"));
        c.messages.add(map("en_user_id", "agent", "full_name", "Support", "message", p.apply("message")));
        if (!p.apply("url").isEmpty()) {
            String muid = UUID.randomUUID().toString();
            c.media.add(map("message_type", 10, "file_name", p.apply("file_name"), "url", p.apply("url"),
                    "document_type", p.apply("document_type"), "muid", muid, "image_url", p.apply("url"),
                    "thumbnail_url", p.apply("url")));
        }
        return ok(map("channel_id", c.id));
    }

    /** An attachment's file: PUT stores the body under the path, GET serves it. */
    void file(HttpExchange ex) throws IOException {
        boolean put = "PUT".equals(ex.getRequestMethod());
        if (put) files.put(ex.getRequestURI().getPath(), ex.getRequestBody().readAllBytes());
        byte[] body = put ? new byte[0] : files.get(ex.getRequestURI().getPath());
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
        if (body != null) ex.getResponseBody().write(body);
        ex.close();
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> ok(Object data) {
        return map("statusCode", 200, "message", "Success", "data", data);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
