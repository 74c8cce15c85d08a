// Part of the server stand-in (see StubServer): tokens, SMS codes, accounts and children.
// SMS has no gateway here: this plain stand-in for the SMS service writes each code it issues to
// the server's log (standard output), where the phone's owner reads it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;

class Accounts {

    static void register(StubServer server) {
        State state = server.state;
        server.route("v1/common/code", r -> sendCode(server, r));
        server.route("v1/common/login", r -> login(server, r));
        server.route("v1/common/forgetPassword", r -> {
            client(state, r);
            String userId = userOfPhone(state, r.required("cellphone"));
            String password = checkPassword(r.required("password"));
            checkCode(state, r.required("cellphone"), r.required("code"));
            state.passwords.put(userId, password);
            return 1;
        });
        server.route("v1/common/resetPassword", r -> {
            String userId = user(state, r);
            String cellphone = (String) state.users.get(userId).get("cellphone");
            String password = checkPassword(r.required("password"));
            checkCode(state, cellphone, r.required("code"));
            state.passwords.put(userId, password);
            return 1;
        });
        // What the WeChat code names: the account's profile, and the phone of the account it is
        // bound to ("" when none). The app asks before anyone is logged in, with no token: the code
        // is the credential; a token that is sent must be valid.
        server.route("v1/common/wechatAuth", r -> {
            if (r.bearer() != null) {
                client(state, r);
            }
            JsonObject account = wechatAccount(server, r.required("code"));
            String userId = state.wechatUsers.get(account.get("openid").getAsString());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("cellphone", userId == null ? "" : state.users.get(userId).get("cellphone"));
            result.put("nickname", account.get("nickname").getAsString());
            result.put("head", account.get("head").getAsString());
            return result;
        });
        server.route("v1/user/info", r -> {
            Map<String, Object> info = userInfo(state, user(state, r));
            for (Object child : (Iterable<?>) info.get("child")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> entry = (Map<String, Object>) child;
                String roleName = roleName(server, (String) entry.get("role"));
                entry.put("role_name", roleName == null ? "" : roleName);
                // A photo sent as its upload key is served from /files/.
                Object head = entry.get("head");
                if (head != null && state.files.containsKey(head.toString())) {
                    entry.put("head", server.url() + "files/" + head);
                }
            }
            return info;
        });
        server.route("v1/user/update", r -> {
            Map<String, Object> user = state.users.get(user(state, r));
            copy(r, user, "nickname", "head");
            copyInt(r, user, "gender", "birthday");
            String childId = r.param("client_child_id");
            String role = r.param("role");
            if (!role.isEmpty() && state.families.containsKey(childId)) {
                state.roles.computeIfAbsent(childId, k -> new LinkedHashMap<>()).put((String) user.get("client_user_id"), role);
            }
            return 1;
        });
        server.route("v1/child/create", r -> {
            String userId = user(state, r);
            Map<String, Object> child = new LinkedHashMap<>();
            String id = state.newId();
            child.put("client_child_id", id);
            child.put("nickname", r.required("nickname"));
            child.put("head", r.param("head"));
            child.put("gender", r.intParam("gender", 0));
            child.put("birthday", Long.parseLong(r.required("birthday")));
            child.put("add_time", System.currentTimeMillis() / 1000);
            state.children.put(id, child);
            state.families.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(userId, ADMIN);
            // The creator's family role until they pick one: Dad or Mom by their gender, else Other.
            Object gender = state.users.get(userId).get("gender");
            String role = "1".equals(String.valueOf(gender)) ? "1" : "2".equals(String.valueOf(gender)) ? "2" : "5";
            state.roles.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(userId, role);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("client_child_id", id);
            return result;
        });
        server.route("v1/child/update", r -> {
            Map<String, Object> child = child(state, r, user(state, r));
            copy(r, child, "nickname", "head");
            copyInt(r, child, "gender", "birthday");
            return 1;
        });
        server.route("v1/config/role", r -> {
            client(state, r);
            return server.data.get("roles");
        });
        // The onboarding questionnaire: the one in data.json, its items in their sort order.
        server.route("v1/questionnaire/getQuestionnaireList", r -> {
            client(state, r);
            return server.data.get("questionnaire");
        });
        // questionnaire_data: a JSON array of {questionnaire_id, questionnaire_observation_id,
        // questionnaire_observation_item_id}; each must name an item of that observation.
        server.route("v1/questionnaire/addQuestionnaire", r -> {
            String userId = client(state, r);
            JsonArray answers;
            try {
                answers = StubServer.GSON.fromJson(r.required("questionnaire_data"), JsonArray.class);
            } catch (JsonParseException | IllegalStateException e) {
                throw new ApiError(StubServer.USER_ERROR, "Unreadable questionnaire_data");
            }
            if (answers == null || answers.size() == 0) {
                throw new ApiError(StubServer.USER_ERROR, "No answer");
            }
            List<Map<String, Object>> saved = new ArrayList<>();
            for (JsonElement element : answers) {
                JsonObject answer = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
                String questionnaireId = text(answer, "questionnaire_id");
                String observationId = text(answer, "questionnaire_observation_id");
                String itemId = text(answer, "questionnaire_observation_item_id");
                if (!isItem(server.data.getAsJsonObject("questionnaire"), questionnaireId, observationId, itemId)) {
                    throw new ApiError(StubServer.USER_ERROR, "No such answer in the questionnaire");
                }
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("questionnaire_id", questionnaireId);
                record.put("questionnaire_observation_id", observationId);
                record.put("questionnaire_observation_item_id", itemId);
                // A guest's answers belong to the app's client token.
                record.put("answered_by", userId.isEmpty() ? "client:" + r.bearer() : userId);
                saved.add(record);
            }
            state.questionnaireAnswers.addAll(saved);
            return "ok";
        });
    }

    /** identity of the child's creator, the family's admin (ChildInfoBean.isAdmin). */
    static final String ADMIN = "10";
    static final String MEMBER = "20";

    static final List<String> SMS_TYPES = Arrays.asList("login", "bind", "forget-password", "reset-password");

    private static Object sendCode(StubServer server, Request r) throws ApiError {
        State state = server.state;
        client(state, r);
        String cellphone = r.required("cellphone");
        if (!cellphone.matches("1\\d{10}")) {
            throw new ApiError(StubServer.USER_ERROR, "Please enter a valid mobile number");
        }
        String type = r.required("type");
        if (!SMS_TYPES.contains(type)) {
            throw new ApiError(StubServer.USER_ERROR, "Unknown code type " + type);
        }
        if ((type.equals("forget-password") || type.equals("reset-password")) && !state.userIdByPhone.containsKey(cellphone)) {
            throw new ApiError(StubServer.USER_ERROR, "This number has no account");
        }
        String code = state.newSmsCode();
        state.smsCodes.put(cellphone, code);
        // Unlike an SMS gateway, nothing reaches the phone; a new code replaces the phone's
        // earlier one, and checkCode removes a code once it matches, so each code works once.
        System.out.println("[SMS] to " + cellphone + " (" + type + "): your code is " + code);
        return "ok";
    }

    private static Object login(StubServer server, Request r) throws ApiError {
        State state = server.state;
        JsonElement secret = server.data.getAsJsonObject("clients").get(r.param("client_id"));
        if (secret == null || !secret.getAsString().equals(r.param("client_secret"))) {
            throw new ApiError(StubServer.TOKEN_INVALID, "Unknown client");
        }
        String grant = r.param("grant_type");
        Map<String, Object> token = new LinkedHashMap<>();
        // grant_type takes the names of OAuth 2.0 grants, but unlike that standard the password
        // grant here also accepts an SMS code or a WeChat code in place of a password, and the
        // token response carries no token_type.
        if (grant.equals("client_credentials")) {
            String access = state.newToken();
            state.accessTokens.put(access, "");
            token.put("access_token", access);
            return token;
        }
        String userId;
        String action = "login";
        if (grant.equals("refresh_token")) {
            userId = state.refreshTokens.get(r.param("refresh_token"));
            if (userId == null) {
                throw new ApiError(StubServer.TOKEN_INVALID, "Please log in again");
            }
        } else if (grant.equals("password")) {
            client(state, r);
            String cellphone = r.required("cellphone");
            String wechatCode = r.param("wechat_auth_code");
            if (!r.param("code").isEmpty()) {
                // SMS login; with wechat_auth_code it also binds that WeChat account to the phone.
                String openid = wechatCode.isEmpty() ? null : wechatAccount(server, wechatCode).get("openid").getAsString();
                String boundTo = openid == null ? null : state.wechatUsers.get(openid);
                if (boundTo != null && !cellphone.equals(state.users.get(boundTo).get("cellphone"))) {
                    throw new ApiError(StubServer.USER_ERROR, "This WeChat account is bound to another number");
                }
                checkCode(state, cellphone, r.param("code"));
                userId = state.userIdByPhone.get(cellphone);
                if (userId == null) {
                    userId = newUser(state, cellphone);
                    action = "register";
                }
                if (openid != null) {
                    bindWechat(server, userId, wechatCode);
                }
            } else if (!wechatCode.isEmpty()) {
                // WeChat login: the account the code names must be bound to this phone.
                String boundTo = state.wechatUsers.get(wechatAccount(server, wechatCode).get("openid").getAsString());
                if (boundTo == null || !cellphone.equals(state.users.get(boundTo).get("cellphone"))) {
                    throw new ApiError(StubServer.USER_ERROR, "This WeChat account is not bound to this number");
                }
                userId = boundTo;
            } else {
                userId = state.userIdByPhone.get(cellphone);
                String password = state.passwords.get(userId);
                if (password == null || !password.equals(r.param("password"))) {
                    throw new ApiError(StubServer.USER_ERROR, "Wrong phone number or password");
                }
            }
        } else {
            throw new ApiError(StubServer.USER_ERROR, "Unsupported grant_type " + grant);
        }
        String access = state.newToken();
        String refresh = state.newToken();
        state.accessTokens.put(access, userId);
        state.refreshTokens.put(refresh, userId);
        token.put("access_token", access);
        token.put("refresh_token", refresh);
        token.put("user_id", userId);
        token.put("action", action);
        return token;
    }

    static String newUser(State state, String cellphone) {
        String id = state.newId();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("client_user_id", id);
        user.put("account_id", id);
        user.put("cellphone", cellphone);
        user.put("nickname", "");
        user.put("random_nickname", "Parent" + id);
        user.put("head", "");
        user.put("gender", 0);
        user.put("birthday", 0);
        state.users.put(id, user);
        state.userIdByPhone.put(cellphone, id);
        return id;
    }

    static Map<String, Object> userInfo(State state, String userId) {
        Map<String, Object> info = new LinkedHashMap<>(state.users.get(userId));
        // Only whether a password is set, never the password.
        info.put("password", state.passwords.containsKey(userId) ? "******" : "");
        info.put("child", state.childrenOf(userId));
        return info;
    }

    /** The name of a family role key (data.json "roles"), or null for none. */
    static String roleName(StubServer server, String role) {
        for (JsonElement e : server.data.getAsJsonArray("roles")) {
            if (e.getAsJsonObject().get("role").getAsString().equals(role)) {
                return e.getAsJsonObject().get("role_name").getAsString();
            }
        }
        return null;
    }

    /** A member's family role name for a child, or null when they have picked none. */
    static String roleName(StubServer server, String childId, String userId) {
        return roleName(server, server.state.roles.getOrDefault(childId, new HashMap<>()).get(userId));
    }

    /** The WeChat account (data.json wechat_accounts) an auth code names: the code is its openid. */
    static JsonObject wechatAccount(StubServer server, String code) throws ApiError {
        // A real WeChat OAuth code is a short-lived, single-use value that WeChat's servers
        // exchange for an openid; here the trimmed code is matched against the data.json openids
        // directly and can be used any number of times.
        for (JsonElement account : server.data.getAsJsonArray("wechat_accounts")) {
            if (account.getAsJsonObject().get("openid").getAsString().equals(code.trim())) {
                return account.getAsJsonObject();
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "Invalid WeChat code");
    }

    /** Binds the WeChat account to the user; a user without a nickname takes its profile. */
    private static void bindWechat(StubServer server, String userId, String code) throws ApiError {
        JsonObject account = wechatAccount(server, code);
        server.state.wechatUsers.put(account.get("openid").getAsString(), userId);
        Map<String, Object> user = server.state.users.get(userId);
        if (((String) user.get("nickname")).isEmpty()) {
            user.put("nickname", account.get("nickname").getAsString());
            user.put("head", account.get("head").getAsString());
        }
    }

    /** The rule the app shows: 6 to 16 letters or digits. */
    private static String checkPassword(String password) throws ApiError {
        if (!password.matches("[A-Za-z0-9]{6,16}")) {
            throw new ApiError(StubServer.USER_ERROR, "Password must be 6 to 16 letters or digits");
        }
        return password;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean isItem(JsonObject questionnaire, String questionnaireId, String observationId, String itemId) {
        if (!text(questionnaire, "questionnaire_id").equals(questionnaireId)) {
            return false;
        }
        for (JsonElement observation : questionnaire.getAsJsonArray("observation")) {
            if (text(observation.getAsJsonObject(), "questionnaire_observation_id").equals(observationId)) {
                for (JsonElement item : observation.getAsJsonObject().getAsJsonArray("item")) {
                    if (text(item.getAsJsonObject(), "questionnaire_observation_item_id").equals(itemId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void checkCode(State state, String cellphone, String code) throws ApiError {
        String issued = state.smsCodes.get(cellphone);
        if (issued == null || !issued.equals(code.trim())) {
            throw new ApiError(StubServer.USER_ERROR, "Wrong verification code");
        }
        state.smsCodes.remove(cellphone);
    }

    private static String userOfPhone(State state, String cellphone) throws ApiError {
        String userId = state.userIdByPhone.get(cellphone);
        if (userId == null) {
            throw new ApiError(StubServer.USER_ERROR, "This number has no account");
        }
        return userId;
    }

    /** The user whose access token the request carries. */
    static String user(State state, Request r) throws ApiError {
        String userId = state.accessTokens.get(r.bearer());
        if (userId == null || userId.isEmpty()) {
            throw new ApiError(StubServer.TOKEN_INVALID, "Please log in");
        }
        return userId;
    }

    /** The user of the request's token, or "" for the app's client token (a guest). */
    static String client(State state, Request r) throws ApiError {
        String userId = state.accessTokens.get(r.bearer());
        if (userId == null) {
            throw new ApiError(StubServer.TOKEN_INVALID, "Invalid token");
        }
        return userId;
    }

    /** The child named by client_child_id, which must be in the user's family. */
    static Map<String, Object> child(State state, Request r, String userId) throws ApiError {
        String childId = r.required("client_child_id");
        Map<String, String> family = state.families.get(childId);
        if (family == null || !family.containsKey(userId)) {
            throw new ApiError(StubServer.USER_ERROR, "No such child");
        }
        return state.children.get(childId);
    }

    static void copy(Request r, Map<String, Object> record, String... names) {
        for (String name : names) {
            if (r.params.containsKey(name)) {
                record.put(name, r.param(name));
            }
        }
    }

    static void copyInt(Request r, Map<String, Object> record, String... names) {
        for (String name : names) {
            if (r.params.containsKey(name)) {
                record.put(name, Long.parseLong(r.param(name).trim()));
            }
        }
    }
}
