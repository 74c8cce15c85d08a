// Part of the server stand-in (see StubServer): the mine tab, family members, messages, web links,
// push devices and game time.
//
// A second parent joins a family through the invitation link that v1/clientuserchild/folks hands
// to the family's members (MyFamilyActivity shares it to WeChat): the invitee's page calls that
// link (v1/clientuserchild/join?code=...) with the invitee's access token and the chosen role.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;

class Mine {

    /** MsgCenterBean.msg_type values. */
    static final String MSG_SYSTEM = "50";
    static final String MSG_TASK = "40";
    static final String MSG_STATUS = "30";

    /** Messages the app asks for per page (MessageActivity sends only the page). */
    static final int MESSAGE_PAGE_SIZE = 20;

    static void register(StubServer server) {
        State state = server.state;
        server.route("v1/My/index", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> child = Accounts.child(state, r, userId);
            return userCenter(state, userId, (String) child.get("client_child_id"));
        });
        server.route("v1/clientuserchild/folks", r -> {
            String userId = Accounts.user(state, r);
            String childId = (String) Accounts.child(state, r, userId).get("client_child_id");
            return folks(server, userId, childId);
        });
        server.route("v1/clientuserchild/join", r -> join(server, r));
        server.route("v1/clientuserchild/identitysettings", r -> {
            String userId = Accounts.user(state, r);
            String[] link = membership(state, r);
            Map<String, String> family = state.families.get(link[0]);
            requireAdmin(family, userId);
            if (link[1].equals(userId)) {
                throw new ApiError(StubServer.USER_ERROR, "You are already the admin");
            }
            family.put(userId, Accounts.MEMBER);
            family.put(link[1], Accounts.ADMIN);
            notify(state, link[1], link[0], MSG_SYSTEM, "You are the admin now",
                    "You now manage the family of " + childName(state, link[0]) + ".", link[0]);
            return 1;
        });
        server.route("v1/clientuserchild/destroy", r -> {
            String userId = Accounts.user(state, r);
            String[] link = membership(state, r);
            Map<String, String> family = state.families.get(link[0]);
            requireAdmin(family, userId);
            if (link[1].equals(userId)) {
                throw new ApiError(StubServer.USER_ERROR, "The admin cannot leave the family");
            }
            family.remove(link[1]);
            state.roles.getOrDefault(link[0], new LinkedHashMap<>()).remove(link[1]);
            notify(state, link[1], link[0], MSG_SYSTEM, "Removed from a family",
                    "You are no longer in the family of " + childName(state, link[0]) + ".", link[0]);
            return 1;
        });
        server.route("v1/message/hasUnRead", r -> {
            String userId = Accounts.user(state, r);
            int unread = 0;
            for (Map<String, Object> message : messagesOf(server, userId)) {
                if (((Number) message.get("is_read")).intValue() != 1) {
                    unread++;
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("cnt", unread);
            return result;
        });
        server.route("v1/message/getMessage", r -> {
            String userId = Accounts.user(state, r);
            String childId = r.param("client_child_id");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> message : messagesOf(server, userId)) {
                if (childId.isEmpty() || childId.equals(message.get("client_child_id"))) {
                    all.add(message);
                }
            }
            Collections.reverse(all);
            int size = Math.max(1, r.intParam("page_size", MESSAGE_PAGE_SIZE));
            int from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> message : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
                page.add(new LinkedHashMap<>(message));
                // Listed once, read from then on.
                message.put("is_read", 1);
            }
            return page;
        });
        server.route("v1/config/weblink", r -> {
            String userId = Accounts.client(state, r);
            List<Map<String, Object>> links = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("weblinks")) {
                JsonObject link = e.getAsJsonObject();
                if (userId.isEmpty() && link.get("login").getAsBoolean()) {
                    continue;
                }
                // A signed-in user's pages know who is writing.
                String url = link.get("link").getAsString();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", link.get("name").getAsString());
                item.put("link", userId.isEmpty() ? url : url + "?client_user_id=" + userId);
                links.add(item);
            }
            return links;
        });
        server.route("v1/device/setup", r -> {
            String userId = Accounts.user(state, r);
            String token = r.required("device_token");
            if (token.equals("null")) {
                throw new ApiError(StubServer.USER_ERROR, "Missing device_token");
            }
            // One device token belongs to one account: the last one to bind it.
            state.devices.values().removeIf(d -> token.equals(d.get("device_token")));
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("device_token", token);
            device.put("channel", r.param("channel"));
            device.put("update_time", System.currentTimeMillis() / 1000);
            state.devices.put(userId, device);
            return "ok";
        });
        server.route("v1/game/getTime", r -> {
            String userId = Accounts.user(state, r);
            String childId = (String) Accounts.child(state, r, userId).get("client_child_id");
            Map<String, Object> game = game(server, childId);
            Map<String, Object> result = new LinkedHashMap<>(game);
            // No game app reports play time to this server: nothing has been played.
            result.put("child_id", Integer.parseInt(childId));
            result.put("game_time", 0);
            result.put("residue_time", game.get("max_game_time"));
            result.put("download_game_app", 0);
            return result;
        });
        server.route("v1/game/setMaxTime", r -> {
            String userId = Accounts.user(state, r);
            String childId = (String) Accounts.child(state, r, userId).get("client_child_id");
            int minutes = r.intParam("max_game_time", -1);
            if (minutes < 0 || minutes > 24 * 60) {
                throw new ApiError(StubServer.USER_ERROR, "max_game_time must be 0 to 1440 minutes");
            }
            game(server, childId).put("max_game_time", minutes);
            return "ok";
        });
        server.route("v1/game/allowUnlock", r -> {
            String userId = Accounts.user(state, r);
            String childId = (String) Accounts.child(state, r, userId).get("client_child_id");
            int allow = r.intParam("allow_auto_unlock", -1);
            if (allow != 0 && allow != 1) {
                throw new ApiError(StubServer.USER_ERROR, "allow_auto_unlock must be 0 or 1");
            }
            game(server, childId).put("allow_auto_unlock", allow);
            return "ok";
        });
    }

    /** UserCenterBean: the child's check-in records, the user's favorites for it, its family, its latest notes. */
    private static Map<String, Object> userCenter(State state, String userId, String childId) {
        int records = 0;
        for (Map<String, Object> record : state.observationRecords.values()) {
            if (childId.equals(String.valueOf(record.get("client_child_id")))) {
                records++;
            }
        }
        int favorites = 0;
        for (Map<String, Object> favorite : state.favorites.values()) {
            if (userId.equals(favorite.get("client_user_id")) && childId.equals(String.valueOf(favorite.get("client_child_id")))) {
                favorites++;
            }
        }
        List<Map<String, Object>> notes = new ArrayList<>();
        for (Map<String, Object> note : state.notes.values()) {
            if (childId.equals(String.valueOf(note.get("client_child_id")))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("create_time", note.get("create_time"));
                item.put("pictures", note.get("pictures"));
                notes.add(item);
            }
        }
        Collections.reverse(notes);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("record_total", records);
        result.put("favorite_total", favorites);
        result.put("member_total", state.families.get(childId).size());
        result.put("note_list", notes.subList(0, Math.min(4, notes.size())));
        return result;
    }

    /** MyFamilMemListBean: the admin apart from the other members, and the caller's invitation link. */
    private static Map<String, Object> folks(StubServer server, String userId, String childId) {
        State state = server.state;
        List<Map<String, Object>> admins = new ArrayList<>();
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map.Entry<String, String> entry : state.families.get(childId).entrySet()) {
            Map<String, Object> user = state.users.get(entry.getKey());
            String role = state.roles.getOrDefault(childId, new LinkedHashMap<>()).get(entry.getKey());
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("client_user_child_id", childId + "-" + entry.getKey());
            member.put("client_user_id", entry.getKey());
            member.put("client_child_id", childId);
            member.put("identity", entry.getValue());
            member.put("identity_name", server.data.getAsJsonObject("family_identities").get(entry.getValue()).getAsString());
            member.put("role", role);
            member.put("role_name", Accounts.roleName(server, role));
            member.put("nickname", user.get("nickname"));
            member.put("head", user.get("head"));
            member.put("cellphone", user.get("cellphone"));
            member.put("gender", user.get("gender"));
            member.put("can_selected", "1");
            member.put("is_finish", "0");
            (Accounts.ADMIN.equals(entry.getValue()) ? admins : members).add(member);
        }
        String code = null;
        for (Map.Entry<String, Map<String, String>> invitation : state.invitations.entrySet()) {
            if (childId.equals(invitation.getValue().get("client_child_id")) && userId.equals(invitation.getValue().get("inviter"))) {
                code = invitation.getKey();
            }
        }
        if (code == null) {
            code = state.newToken();
            Map<String, String> invitation = new LinkedHashMap<>();
            invitation.put("client_child_id", childId);
            invitation.put("inviter", userId);
            state.invitations.put(code, invitation);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("admin", admins);
        result.put("member", members);
        result.put("invitation_link", server.url() + "v1/clientuserchild/join?code=" + code);
        return result;
    }

    /** The invitee (signed in) joins the inviting family with the role he picked. */
    private static Object join(StubServer server, Request r) throws ApiError {
        State state = server.state;
        String userId = Accounts.user(state, r);
        Map<String, String> invitation = state.invitations.get(r.required("code"));
        if (invitation == null) {
            throw new ApiError(StubServer.USER_ERROR, "This invitation is not valid");
        }
        String role = r.required("role");
        if (Accounts.roleName(server, role) == null) {
            throw new ApiError(StubServer.USER_ERROR, "Unknown role " + role);
        }
        String childId = invitation.get("client_child_id");
        Map<String, String> family = state.families.get(childId);
        // An invitation is good while its sender is still in the family.
        if (!family.containsKey(invitation.get("inviter"))) {
            throw new ApiError(StubServer.USER_ERROR, "This invitation is not valid");
        }
        if (family.containsKey(userId)) {
            throw new ApiError(StubServer.USER_ERROR, "You are already in this family");
        }
        String name = displayName(state, userId);
        for (String member : family.keySet()) {
            notify(state, member, childId, MSG_SYSTEM, "New family member",
                    name + " joined the family of " + childName(state, childId) + " as " + Accounts.roleName(server, role) + ".", userId);
        }
        family.put(userId, Accounts.MEMBER);
        state.roles.computeIfAbsent(childId, k -> new LinkedHashMap<>()).put(userId, role);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("client_child_id", childId);
        return result;
    }

    /** Adds a message for the user; other areas may call it for their events (a task given to him...). */
    static void notify(State state, String userId, String childId, String type, String title, String content, String extId) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("message_id", state.newId());
        message.put("msg_type", type);
        message.put("left_sign", "");
        message.put("title", title);
        message.put("content", content);
        message.put("add_time", System.currentTimeMillis() / 1000);
        message.put("is_read", 0);
        message.put("ext_id", extId);
        message.put("link", "");
        message.put("client_child_id", childId);
        state.messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(message);
    }

    /**
     * The user's messages, oldest first. New growth records that other members of his families
     * wrote become messages the first time he asks.
     */
    private static List<Map<String, Object>> messagesOf(StubServer server, String userId) {
        State state = server.state;
        List<Map<String, Object>> messages = state.messages.computeIfAbsent(userId, k -> new ArrayList<>());
        for (Map<String, Object> note : state.notes.values()) {
            String childId = String.valueOf(note.get("client_child_id"));
            String author = String.valueOf(note.get("client_user_id"));
            Map<String, String> family = state.families.get(childId);
            if (family == null || !family.containsKey(userId) || author.equals(userId)) {
                continue;
            }
            String noteId = String.valueOf(note.get("note_id"));
            boolean known = false;
            for (Map<String, Object> message : messages) {
                known |= MSG_STATUS.equals(message.get("msg_type")) && noteId.equals(message.get("ext_id"));
            }
            if (!known) {
                notify(state, userId, childId, MSG_STATUS, "New growth record",
                        displayName(state, author) + " added a record of " + childName(state, childId) + ".", noteId);
            }
        }
        return messages;
    }

    /** [child id, user id] of a client_user_child_id the caller names; the member must exist. */
    private static String[] membership(State state, Request r) throws ApiError {
        String[] link = r.required("client_user_child_id").split("-", 2);
        if (link.length != 2 || !state.families.containsKey(link[0]) || !state.families.get(link[0]).containsKey(link[1])) {
            throw new ApiError(StubServer.USER_ERROR, "No such family member");
        }
        return link;
    }

    private static void requireAdmin(Map<String, String> family, String userId) throws ApiError {
        if (!Accounts.ADMIN.equals(family.get(userId))) {
            throw new ApiError(StubServer.USER_ERROR, "Only the family's admin may do this");
        }
    }

    private static Map<String, Object> game(StubServer server, String childId) {
        return server.state.games.computeIfAbsent(childId, k -> {
            JsonObject defaults = server.data.getAsJsonObject("game_defaults");
            Map<String, Object> game = new LinkedHashMap<>();
            game.put("max_game_time", defaults.get("max_game_time").getAsInt());
            game.put("allow_auto_unlock", defaults.get("allow_auto_unlock").getAsInt());
            return game;
        });
    }

    private static String displayName(State state, String userId) {
        Map<String, Object> user = state.users.get(userId);
        String nickname = String.valueOf(user.get("nickname"));
        return nickname.isEmpty() ? String.valueOf(user.get("random_nickname")) : nickname;
    }

    private static String childName(State state, String childId) {
        return String.valueOf(state.children.get(childId).get("nickname"));
    }
}
