// Part of the server stand-in (see StubServer): home, notices, activities (curricula), check-ins and favorites.
// Content (banners, norms, notices, categories, curricula with their questions) comes from data.json
// (home_* keys), filtered by the child's age in months and the request's category and page; stars,
// check-ins (observation records) and favorites are kept in State per child and user.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;

class Home {

    private static final long DAY = 24 * 3600;
    private static final long STARTED = now();

    /** RecommendBean.description: the labels RecommendTaskAdapter compares to pick a row's colour. */
    private static final String[] STATUS_TEXT = {"", "待打卡", "待记录", "已完成"};

    static void register(StubServer server) {
        State state = server.state;
        serveOwnFiles(server);
        server.route("v1/home/info", r -> homeInfo(server, r));
        server.route("v1/home/recommend", r -> homeInfo(server, r));
        server.route("v1/home/detail", r -> homeInfo(server, r));
        server.route("v1/home/detailinfo", r -> homeDetail(server, r));
        server.route("v1/home/todayRecommendMore", r -> {
            Map<String, Object> child = childOrGuest(state, r);
            return recommendations(server, r, child, Integer.MAX_VALUE);
        });
        server.route("v1/notice/list", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            int months = months(r, child);
            long maxTime = longParam(r, "max_time");
            List<Map<String, Object>> notices = new ArrayList<>();
            for (JsonObject n : items(server, "home_notices")) {
                long addTime = STARTED - n.get("hours_ago").getAsLong() * 3600;
                if (fits(n, months) && (maxTime <= 0 || addTime <= maxTime)) {
                    Map<String, Object> notice = new LinkedHashMap<>();
                    for (String key : new String[]{"title", "description", "channel", "ability_id"}) {
                        notice.put(key, n.get(key).getAsString());
                    }
                    notice.put("web_url", url(server, n.get("web_url").getAsString()));
                    notice.put("add_time", addTime);
                    notices.add(notice);
                }
            }
            return page(r, notices);
        });

        server.route("v1/curriculum/selected", r -> {
            // The app sends no token here: the month's picks are public, chosen by age alone.
            int months = months(r, null);
            List<Map<String, Object>> categories = new ArrayList<>();
            for (JsonObject category : items(server, "home_categories")) {
                if (!curricula(server, months, category.get("category_id").getAsInt()).isEmpty()) {
                    categories.add(category(server, category));
                }
            }
            List<Map<String, Object>> selected = new ArrayList<>();
            for (JsonObject c : curricula(server, months, 0)) {
                if (c.get("selected").getAsBoolean()) {
                    selected.add(info(server, c));
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", selected.size());
            result.put("category_list", categories);
            result.put("data", page(r, selected));
            return result;
        });
        server.route("v1/curriculum/getByCategory", r -> {
            Accounts.client(state, r);
            int categoryId = r.intParam("category_id", 0);
            JsonObject category = null;
            for (JsonObject c : items(server, "home_categories")) {
                if (c.get("category_id").getAsInt() == categoryId) {
                    category = c;
                }
            }
            if (category == null) {
                throw new ApiError(StubServer.USER_ERROR, "No such category");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject c : curricula(server, months(r, null), categoryId)) {
                list.add(info(server, c));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", list.size());
            result.put("category_info", category(server, category));
            result.put("data", page(r, list));
            return result;
        });
        server.route("v1/curriculum/detail", r -> {
            // One answer for CourseBean, CourseDetailBean and RecordDetailBean: their shared keys, and
            // no user_role (an object in RecordDetailBean, a list in CourseDetailBean). The card
            // (RecordDetailBean) reads the check-in; the course detail (CourseDetailBean) the child's
            // task; the course with a test (CourseBean) the test and its latest result.
            Map<String, Object> child = childOrGuest(state, r);
            JsonObject c = curriculum(server, r.required("curriculum_id"));
            String userId = child == null ? "" : Accounts.client(state, r);
            Map<String, Object> record = child == null ? null : recordOf(state, (String) child.get("client_child_id"), id(c));
            Map<String, Object> detail = info(server, c);
            detail.putAll(favoriteFields(state, userId, child, id(c)));
            detail.put("photo", detail.get("cover"));
            detail.put("observation_record_id", record == null ? 0L : Long.parseLong((String) record.get("observation_record_id")));
            detail.put("state", record == null ? 0 : record.get("state"));
            detail.put("view_num", viewNum(state, id(c)));
            detail.put("items", questions(c, null));
            detail.putAll(taskFields(server, child, c));
            detail.putAll(courseTest(server, child, c));
            return detail;
        });
        server.route("v1/curriculum/getobservation", r -> {
            Accounts.client(state, r);
            List<Map<String, Object>> nodes = new ArrayList<>();
            for (JsonElement e : curriculum(server, r.required("curriculum_id")).getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                List<Map<String, Object>> options = new ArrayList<>();
                int sort = 1;
                for (JsonElement o : item.getAsJsonArray("options")) {
                    Map<String, Object> option = new LinkedHashMap<>();
                    option.put("observation_item_id", o.getAsJsonObject().get("observation_item_id").getAsString());
                    option.put("name", o.getAsJsonObject().get("name").getAsString());
                    option.put("sort", String.valueOf(sort++));
                    option.put("selected", false);
                    options.add(option);
                }
                Map<String, Object> node = new LinkedHashMap<>();
                node.put("name", item.get("name").getAsString());
                node.put("options", options);
                nodes.add(node);
            }
            return nodes;
        });

        server.route("v1/observationrecord/setRecord", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> child = Accounts.child(state, r, userId);
            JsonObject c = curriculum(server, r.required("curriculum_id"));
            Map<String, String> answers = answers(c, r.required("answer"));
            String childId = (String) child.get("client_child_id");
            Map<String, Object> record = recordOf(state, childId, id(c));
            String named = r.param("observation_record_id");
            if (!named.isEmpty() && !named.equals("0") && (record == null || !named.equals(record.get("observation_record_id")))) {
                throw new ApiError(StubServer.USER_ERROR, "No such record");
            }
            if (record == null) {
                record = newRecord(state, childId, id(c), false);
            } else if (stateOf(record) >= 2) {
                throw new ApiError(StubServer.USER_ERROR, "Already checked in");
            }
            record.put("state", 2);
            record.put("answers", answers);
            record.put("client_user_id", userId);
            record.put("add_time", now());
            record.put("checkin_time", now());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("observation_record_id", record.get("observation_record_id"));
            return result;
        });
        server.route("v1/observationrecord/submit", r -> {
            Map<String, Object> record = ownRecord(state, r, Accounts.user(state, r));
            if (stateOf(record) < 2) {
                throw new ApiError(StubServer.USER_ERROR, "Not checked in yet");
            }
            record.put("answers", answers(curriculum(server, String.valueOf(record.get("curriculum_id"))), r.required("answer")));
            return 1;
        });
        server.route("v1/observationrecord/getInfo", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> record = ownRecord(state, r, userId);
            JsonObject c = curriculum(server, String.valueOf(record.get("curriculum_id")));
            String childId = (String) record.get("client_child_id");
            Map<String, Object> courseInfo = info(server, c);
            courseInfo.putAll(favoriteFields(state, userId, state.children.get(childId), id(c)));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("curriculum_id", id(c));
            detail.put("observation_record_id", Long.parseLong((String) record.get("observation_record_id")));
            detail.put("note_id", record.getOrDefault("note_id", 0));
            detail.put("state", record.get("state"));
            detail.put("explain", record.getOrDefault("explain", ""));
            detail.put("pictures", record.getOrDefault("pictures", new ArrayList<String>()));
            detail.put("view_num", viewNum(state, id(c)));
            @SuppressWarnings("unchecked")
            Map<String, String> answers = (Map<String, String>) record.get("answers");
            detail.put("items", questions(c, answers));
            Map<String, Object> role = new LinkedHashMap<>();
            role.put("role_name", roleName(server, childId, (String) record.get("client_user_id")));
            detail.put("user_role", role);
            detail.put("curriculum_info", courseInfo);
            return detail;
        });
        server.route("v1/observationrecord/getList", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            String type = r.param("type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : state.observationRecords.values()) {
                String recordState = String.valueOf(record.get("state"));
                if (record.get("client_child_id").equals(child.get("client_child_id"))
                        && (type.isEmpty() || type.equals("all") || type.equals(recordState))) {
                    JsonObject c = curriculum(server, String.valueOf(record.get("curriculum_id")));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("observation_record_id", Long.parseLong((String) record.get("observation_record_id")));
                    row.put("title", c.get("title").getAsString());
                    row.put("cover", url(server, c.get("cover").getAsString()));
                    row.put("tags", c.get("tags"));
                    row.put("state", record.get("state"));
                    row.put("add_time", record.get("add_time"));
                    list.add(row);
                }
            }
            Collections.reverse(list);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", list.size());
            result.put("data", page(r, list));
            return result;
        });
        server.route("v1/observationrecord/setstar", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            JsonObject c = curriculum(server, r.required("curriculum_id"));
            Map<String, Object> record = recordOf(state, (String) child.get("client_child_id"), id(c));
            Map<String, Object> result = new LinkedHashMap<>();
            if (record == null) {
                record = newRecord(state, (String) child.get("client_child_id"), id(c), true);
            } else if (Boolean.TRUE.equals(record.get("star"))) {
                // Already starred: the app offers the starred list.
                result.put("observation_record_id", -1);
                return result;
            }
            record.put("star", true);
            result.put("observation_record_id", Long.parseLong((String) record.get("observation_record_id")));
            return result;
        });
        server.route("v1/observationrecord/delstar", r -> {
            Map<String, Object> record = ownRecord(state, r, Accounts.user(state, r));
            if (!Boolean.TRUE.equals(record.get("star"))) {
                throw new ApiError(StubServer.USER_ERROR, "This activity has no star");
            }
            // A star alone is the whole record; a check-in keeps its record without the star.
            if (stateOf(record) == 1) {
                state.observationRecords.remove(record.get("observation_record_id"));
            } else {
                record.put("star", false);
            }
            return new LinkedHashMap<String, Object>();
        });

        server.route("v1/favorite/create", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> child = Accounts.child(state, r, userId);
            if (r.intParam("relation_type", 0) != 1) {
                throw new ApiError(StubServer.USER_ERROR, "Only activities can be favorites");
            }
            int curriculumId = id(curriculum(server, r.required("relation_id")));
            Map<String, Object> favorite = favoriteOf(state, userId, child, curriculumId);
            if (favorite == null) {
                favorite = new LinkedHashMap<>();
                favorite.put("favorite_id", state.newId());
                favorite.put("client_user_id", userId);
                favorite.put("client_child_id", child.get("client_child_id"));
                favorite.put("relation_type", 1);
                favorite.put("relation_id", curriculumId);
                favorite.put("add_time", now());
                state.favorites.put((String) favorite.get("favorite_id"), favorite);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("favorite_id", favorite.get("favorite_id"));
            return result;
        });
        server.route("v1/favorite/delete", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> favorite = state.favorites.get(r.required("favorite_id"));
            boolean own = favorite != null && favorite.get("client_user_id").equals(userId);
            if (own) {
                state.favorites.remove(r.required("favorite_id"));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("op_result", own ? 1 : 0);
            return result;
        });
        server.route("v1/favorite/list", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> child = Accounts.child(state, r, userId);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> favorite : state.favorites.values()) {
                if (favorite.get("client_user_id").equals(userId) && favorite.get("client_child_id").equals(child.get("client_child_id"))) {
                    JsonObject c = curriculum(server, String.valueOf(favorite.get("relation_id")));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("favorite_id", favorite.get("favorite_id"));
                    row.put("relation_id", String.valueOf(id(c)));
                    row.put("title", c.get("title").getAsString());
                    row.put("cover", url(server, c.get("cover").getAsString()));
                    row.put("tags", c.get("tags"));
                    list.add(row);
                }
            }
            Collections.reverse(list);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", list.size());
            result.put("data", page(r, list));
            return result;
        });
    }

    /** Banners and today's first picks (HomeRecommand). */
    private static Object homeInfo(StubServer server, Request r) throws ApiError {
        Map<String, Object> child = childOrGuest(server.state, r);
        int months = months(r, child);
        List<Map<String, Object>> banners = new ArrayList<>();
        for (JsonObject b : items(server, "home_banners")) {
            if (fits(b, months)) {
                Map<String, Object> banner = new LinkedHashMap<>();
                banner.put("image_url", url(server, b.get("image_url").getAsString()));
                banner.put("web_url", url(server, b.get("web_url").getAsString()));
                banners.add(banner);
            }
        }
        List<Map<String, Object>> picks = new ArrayList<>();
        for (Map<String, Object> pick : recommendations(server, r, child, 3)) {
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("curriculum_id", String.valueOf(pick.get("curriculum_id")));
            entity.put("title", pick.get("title"));
            entity.put("cover", pick.get("cover"));
            entity.put("tags", pick.get("tags"));
            picks.add(entity);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("banner", banners);
        result.put("recommand", picks);
        return result;
    }

    /**
     * HomeDetailBean: one bar per week of the child's last seven weeks of life (norm: activities a
     * week for that age; score: the child's check-ins that week), today's three picks and the
     * key-ability activities for the age.
     */
    private static Object homeDetail(StubServer server, Request r) throws ApiError {
        Map<String, Object> child = childOrGuest(server.state, r);
        int months = months(r, child);
        long birthday = birthday(r, child);
        int week = (int) Math.max(0, (now() - birthday) / (7 * DAY)) + 1;
        List<Map<String, Object>> curve = new ArrayList<>();
        for (int w = Math.max(1, week - 6); w <= week; w++) {
            long start = birthday + (w - 1) * 7 * DAY;
            int norm = 0;
            for (JsonObject n : items(server, "home_norms")) {
                if (fits(n, (int) ((start - birthday) / (30.44 * DAY)))) {
                    norm = n.get("norm").getAsInt();
                }
            }
            int score = 0;
            for (Map<String, Object> record : server.state.observationRecords.values()) {
                Object checkin = record.get("checkin_time");
                if (child != null && record.get("client_child_id").equals(child.get("client_child_id")) && checkin != null
                        && (Long) checkin >= start && (Long) checkin < start + 7 * DAY) {
                    score++;
                }
            }
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("norm", norm);
            bar.put("score", score);
            curve.add(bar);
        }
        List<Map<String, Object>> abilities = new ArrayList<>();
        for (JsonObject c : curricula(server, months, 0)) {
            if (c.get("key_ability").getAsBoolean()) {
                Map<String, Object> ability = new LinkedHashMap<>();
                ability.put("curriculum_title", c.get("title").getAsString());
                ability.put("curriculum_cover", url(server, c.get("cover").getAsString()));
                ability.put("curriculum_tags", c.get("tags"));
                abilities.add(ability);
            }
        }
        Map<String, Object> recommendAbility = new LinkedHashMap<>();
        recommendAbility.put("ability", abilities);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("curve", curve);
        result.put("recommend", recommendations(server, r, child, 3));
        result.put("recommend_ability", recommendAbility);
        return result;
    }

    /** RecommendBean rows: the activities for the age with the child's star, check-in and favorite. */
    private static List<Map<String, Object>> recommendations(StubServer server, Request r, Map<String, Object> child, int max)
            throws ApiError {
        State state = server.state;
        String userId = child == null ? "" : Accounts.client(state, r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : curricula(server, months(r, child), 0)) {
            if (list.size() == max) {
                break;
            }
            Map<String, Object> record = child == null ? null : recordOf(state, (String) child.get("client_child_id"), id(c));
            int status = record == null ? 1 : Math.max(1, stateOf(record));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("curriculum_id", id(c));
            row.put("title", c.get("title").getAsString());
            row.put("cover", url(server, c.get("cover").getAsString()));
            row.put("description", STATUS_TEXT[status]);
            row.put("tags", c.get("tags"));
            row.put("status", status);
            row.put("star_status", record != null && Boolean.TRUE.equals(record.get("star")) ? 1 : 0);
            row.put("observation_record_id", record == null ? 0 : Integer.parseInt((String) record.get("observation_record_id")));
            row.putAll(favoriteFields(state, userId, child, id(c)));
            list.add(row);
        }
        return list;
    }

    /**
     * CourseDetailBean's task fields from the child's task for the activity (State.tasks, type "2"):
     * finish_status 0 none (or only done before today), 1 claimed with no one to do it, 2 assigned,
     * 3 done today; user_task_id that task; the header names who claimed or does it; the pictures
     * are the activity's cover.
     */
    private static Map<String, Object> taskFields(StubServer server, Map<String, Object> child, JsonObject c) {
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        Map<String, Object> open = null;
        Map<String, Object> doneToday = null;
        for (Map<String, Object> task : server.state.tasks.values()) {
            if (child != null && task.get("client_child_id").equals(child.get("client_child_id")) && "2".equals(task.get("type"))
                    && String.valueOf(id(c)).equals(task.get("relation_id"))) {
                if ("1".equals(task.get("status"))) {
                    open = task;
                } else if ((Long) task.get("finish_time") >= today) {
                    doneToday = task;
                }
            }
        }
        Map<String, Object> task = open != null ? open : doneToday;
        int status = open != null ? ("".equals(open.get("executor_id")) ? 1 : 2) : doneToday != null ? 3 : 0;
        String userId = task == null ? null : (String) task.get(status == 1 ? "creator_id" : "executor_id");
        Map<String, Object> user = userId == null ? null : server.state.users.get(userId);
        String who = user == null ? "" : roleName(server, (String) child.get("client_child_id"), userId);
        who = who.isEmpty() && user != null ? String.valueOf(user.get("nickname")) : who;
        String[] says = {"", who + " took this task: assign it to someone", who + " is doing this task", who + " did this task today"};
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("finish_status", status);
        fields.put("user_task_id", task == null ? 0 : Integer.parseInt((String) task.get("user_task_id")));
        fields.put("head_pic", user == null ? "" : user.get("head"));
        fields.put("head_description", says[status]);
        List<Map<String, Object>> pictures = new ArrayList<>();
        if (!c.get("cover").getAsString().isEmpty()) {
            Map<String, Object> picture = new LinkedHashMap<>();
            picture.put("resource", url(server, c.get("cover").getAsString()));
            picture.put("type", "2");
            pictures.add(picture);
        }
        fields.put("resource_data", pictures);
        return fields;
    }

    /**
     * CourseBean's test fields: the activity's course test (data.json course_tests, scored by Courses
     * at v1/evaluationrecord/submit) as text and picture resources and its questions, and the child's
     * latest result (State.courseTests) as has_record and comment. An activity without a test has its
     * steps and cover as resources and no questions.
     */
    private static Map<String, Object> courseTest(StubServer server, Map<String, Object> child, JsonObject c) {
        JsonObject test = null;
        for (JsonObject t : items(server, "course_tests")) {
            test = t.get("curriculum_id").getAsInt() == id(c) ? t : test;
        }
        List<Map<String, Object>> resources = new ArrayList<>();
        List<Map<String, Object>> questions = new ArrayList<>();
        if (test == null) {
            for (JsonElement step : c.getAsJsonArray("processes")) {
                List<String> images = new ArrayList<>();
                if (resources.isEmpty() && !c.get("cover").getAsString().isEmpty()) {
                    images.add(url(server, c.get("cover").getAsString()));
                }
                Map<String, Object> resource = new LinkedHashMap<>();
                resource.put("text", step.getAsString());
                resource.put("image", images);
                resources.add(resource);
            }
        } else {
            for (JsonElement e : test.getAsJsonArray("resources")) {
                List<String> images = new ArrayList<>();
                for (JsonElement image : e.getAsJsonObject().getAsJsonArray("image")) {
                    images.add(url(server, image.getAsString()));
                }
                Map<String, Object> resource = new LinkedHashMap<>();
                resource.put("text", e.getAsJsonObject().get("text").getAsString());
                resource.put("image", images);
                resources.add(resource);
            }
            for (JsonElement q : test.getAsJsonArray("questions")) {
                List<Map<String, Object>> options = new ArrayList<>();
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("option")) {
                    Map<String, Object> option = new LinkedHashMap<>();
                    option.put("evaluation_item_id", o.getAsJsonObject().get("evaluation_item_id").getAsString());
                    option.put("content", o.getAsJsonObject().get("content").getAsString());
                    option.put("selected", 0);
                    options.add(option);
                }
                Map<String, Object> question = new LinkedHashMap<>();
                for (String key : new String[]{"evaluation_id", "name", "type"}) {
                    question.put(key, q.getAsJsonObject().get(key).getAsString());
                }
                question.put("option", options);
                questions.add(question);
            }
        }
        Map<String, Object> latest = null;
        for (Map<String, Object> result : server.state.courseTests.values()) {
            if (child != null && result.get("client_child_id").equals(child.get("client_child_id"))
                    && String.valueOf(id(c)).equals(result.get("curriculum_id"))) {
                latest = result;
            }
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("resources", resources);
        fields.put("evaluation", questions);
        fields.put("has_record", latest == null ? 0 : 1);
        fields.put("comment", latest == null ? "" : latest.get("comment"));
        return fields;
    }

    /** The child the request names for a logged-in parent; null for a guest's client token. */
    private static Map<String, Object> childOrGuest(State state, Request r) throws ApiError {
        String userId = Accounts.client(state, r);
        return userId.isEmpty() ? null : Accounts.child(state, r, userId);
    }

    /** The request's birthday (seconds), else the child's. */
    private static long birthday(Request r, Map<String, Object> child) throws ApiError {
        long birthday = longParam(r, "birthday");
        if (birthday <= 0 && child != null) {
            birthday = ((Number) child.get("birthday")).longValue();
        }
        if (birthday <= 0) {
            throw new ApiError(StubServer.USER_ERROR, "Missing birthday");
        }
        return birthday;
    }

    private static int months(Request r, Map<String, Object> child) throws ApiError {
        return (int) Math.max(0, (now() - birthday(r, child)) / (30.44 * DAY));
    }

    private static boolean fits(JsonObject item, int months) {
        return item.get("min_month").getAsInt() <= months && months < item.get("max_month").getAsInt();
    }

    private static List<JsonObject> items(StubServer server, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The curricula for the age, of one category (0: all). */
    private static List<JsonObject> curricula(StubServer server, int months, int categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : items(server, "home_curricula")) {
            if (fits(c, months) && (categoryId == 0 || c.get("category_id").getAsInt() == categoryId)) {
                list.add(c);
            }
        }
        return list;
    }

    private static JsonObject curriculum(StubServer server, String id) throws ApiError {
        for (JsonObject c : items(server, "home_curricula")) {
            if (c.get("curriculum_id").getAsString().equals(id.trim())) {
                return c;
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "No such activity");
    }

    private static int id(JsonObject curriculum) {
        return curriculum.get("curriculum_id").getAsInt();
    }

    /** CurriculumInfoBean keys. */
    private static Map<String, Object> info(StubServer server, JsonObject c) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("curriculum_id", id(c));
        info.put("title", c.get("title").getAsString());
        info.put("cover", url(server, c.get("cover").getAsString()));
        info.put("tags", c.get("tags"));
        info.put("target", c.get("target").getAsString());
        info.put("advise", c.get("advise").getAsString());
        info.put("processes", c.get("processes"));
        return info;
    }

    private static Map<String, Object> category(StubServer server, JsonObject c) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("category_id", c.get("category_id").getAsInt());
        category.put("name", c.get("name").getAsString());
        category.put("icon", url(server, c.get("icon").getAsString()));
        category.put("description", c.get("description").getAsString());
        return category;
    }

    /** ItemsBean list: the curriculum's questions, options marked "1" where the answers chose them. */
    private static List<Map<String, Object>> questions(JsonObject c, Map<String, String> answers) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            String observationId = item.get("observation_id").getAsString();
            List<Map<String, Object>> options = new ArrayList<>();
            for (JsonElement o : item.getAsJsonArray("options")) {
                String optionId = o.getAsJsonObject().get("observation_item_id").getAsString();
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("observation_item_id", optionId);
                option.put("name", o.getAsJsonObject().get("name").getAsString());
                option.put("selected", answers != null && optionId.equals(answers.get(observationId)) ? "1" : "0");
                options.add(option);
            }
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("observation_id", observationId);
            question.put("name", item.get("name").getAsString());
            question.put("options", options);
            items.add(question);
        }
        return items;
    }

    /** The chosen option of each question from the app's answer (its items, selected "1"); one at least. */
    private static Map<String, String> answers(JsonObject c, String answer) throws ApiError {
        Map<String, String> answers = new LinkedHashMap<>();
        JsonArray sent;
        try {
            sent = StubServer.GSON.fromJson(answer, JsonArray.class);
        } catch (RuntimeException e) {
            throw new ApiError(StubServer.USER_ERROR, "Bad answer");
        }
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("options") == null) {
                continue;
            }
            for (JsonElement o : item.getAsJsonArray("options")) {
                JsonObject option = o.getAsJsonObject();
                if (option.get("selected") == null || !option.get("selected").getAsString().equals("1")) {
                    continue;
                }
                String optionId = option.get("observation_item_id").getAsString();
                String observationId = item.get("observation_id").getAsString();
                if (!optionIds(c, observationId).contains(optionId)) {
                    throw new ApiError(StubServer.USER_ERROR, "Unknown answer " + optionId);
                }
                answers.put(observationId, optionId);
            }
        }
        if (answers.isEmpty()) {
            throw new ApiError(StubServer.USER_ERROR, "Please answer the questions");
        }
        return answers;
    }

    private static List<String> optionIds(JsonObject c, String observationId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("observation_id").getAsString().equals(observationId)) {
                for (JsonElement o : e.getAsJsonObject().getAsJsonArray("options")) {
                    ids.add(o.getAsJsonObject().get("observation_item_id").getAsString());
                }
            }
        }
        return ids;
    }

    private static int stateOf(Map<String, Object> record) {
        return ((Number) record.get("state")).intValue();
    }

    private static Map<String, Object> recordOf(State state, String childId, int curriculumId) {
        for (Map<String, Object> record : state.observationRecords.values()) {
            if (record.get("client_child_id").equals(childId) && record.get("curriculum_id").equals(curriculumId)) {
                return record;
            }
        }
        return null;
    }

    private static Map<String, Object> newRecord(State state, String childId, int curriculumId, boolean star) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("observation_record_id", state.newId());
        record.put("client_child_id", childId);
        record.put("curriculum_id", curriculumId);
        record.put("state", 1);
        record.put("star", star);
        record.put("add_time", now());
        state.observationRecords.put((String) record.get("observation_record_id"), record);
        return record;
    }

    /** The record named by observation_record_id, of a child in the user's family. */
    private static Map<String, Object> ownRecord(State state, Request r, String userId) throws ApiError {
        Map<String, Object> record = state.observationRecords.get(r.required("observation_record_id"));
        Map<String, String> family = record == null ? null : state.families.get(record.get("client_child_id"));
        if (family == null || !family.containsKey(userId)) {
            throw new ApiError(StubServer.USER_ERROR, "No such record");
        }
        return record;
    }

    /** Check-ins of an activity by all children: the "N activity records" on its card. */
    private static int viewNum(State state, int curriculumId) {
        int n = 0;
        for (Map<String, Object> record : state.observationRecords.values()) {
            if (record.get("curriculum_id").equals(curriculumId) && stateOf(record) >= 2) {
                n++;
            }
        }
        return n;
    }

    private static Map<String, Object> favoriteOf(State state, String userId, Map<String, Object> child, int curriculumId) {
        for (Map<String, Object> favorite : state.favorites.values()) {
            if (child != null && favorite.get("client_user_id").equals(userId)
                    && favorite.get("client_child_id").equals(child.get("client_child_id"))
                    && favorite.get("relation_id").equals(curriculumId)) {
                return favorite;
            }
        }
        return null;
    }

    private static Map<String, Object> favoriteFields(State state, String userId, Map<String, Object> child, int curriculumId) {
        Map<String, Object> favorite = favoriteOf(state, userId, child, curriculumId);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("is_favorite", favorite == null ? 0 : 1);
        fields.put("favorite_id", favorite == null ? 0 : Integer.parseInt((String) favorite.get("favorite_id")));
        return fields;
    }

    private static String roleName(StubServer server, String childId, String userId) {
        String name = Accounts.roleName(server, childId, userId);
        return name == null ? "" : name;
    }

    /** One page of a list (page from 1, page_size 20 by default). */
    private static List<Map<String, Object>> page(Request r, List<Map<String, Object>> list) {
        int size = Math.max(1, r.intParam("page_size", 20));
        int from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static long longParam(Request r, String name) {
        try {
            return Long.parseLong(r.param(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Data paths under files/ become links to this server; empty stays empty. */
    private static String url(StubServer server, String path) {
        return path == null || path.isEmpty() ? "" : server.url() + path;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The pictures and banner pages the home data links to, made once and served under /files/. */
    private static void serveOwnFiles(StubServer server) {
        for (JsonObject b : items(server, "home_banners")) {
            String page = "<html><body><h1>" + b.get("title").getAsString() + "</h1><p>" + b.get("text").getAsString() + "</p></body></html>";
            server.state.files.put(b.get("web_url").getAsString().substring("files/".length()), page.getBytes(StandardCharsets.UTF_8));
            picture(server, b.get("image_url").getAsString());
        }
        for (JsonObject c : items(server, "home_categories")) {
            picture(server, c.get("icon").getAsString());
        }
        for (JsonObject c : items(server, "home_curricula")) {
            picture(server, c.get("cover").getAsString());
        }
    }

    private static void picture(StubServer server, String path) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.95f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.state.files.put(path.substring("files/".length()), out.toByteArray());
    }
}
