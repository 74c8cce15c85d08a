// Part of the server stand-in (see StubServer): the evaluation centre, reports, abilities, the weekly radar and achievements.
// Content comes from data.json: "ability_categories" (a tree: areas, their abilities with an age
// range in months and their evaluation questions, and the abilities' parts), "library_types" and
// "evaluation_libraries" (special topics: a set of abilities for an age range), "ability_norms"
// (development score band per age band), "evaluation_comments" and "core_abilities" (each with an
// activity of data "home_curricula"); the areas' ids are the ones the app's radar has icons for,
// and "home_category_id" names the activities' category of an area. A child's results are the
// evaluation records in State.evaluationRecords (stored by GrowUp's v1/evaluationrecord/create):
// each holds the points got and the most points per question ("results"), and an ability's result
// is the latest result of each of its questions. Critical periods of the weekly radar come from
// GrowUp's data "growup_critical_periods" and "growup_age_brackets".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;

class Evaluations {

    private static final double SECONDS_PER_MONTH = 86400 * 30.4375;
    private static final long WEEK = 7 * 86400L;
    /** The report page of a special topic; the app opens it in its web view. */
    private static final String REPORT_PAGE = "https://web-view.example/orange/views/evaluatReport/report.html";

    static void register(StubServer server) {
        State state = server.state;
        state.files.put("evaluations/poster-10.png", poster());

        // The evaluation centre: the areas for the child's age, and the abilities of one area.
        server.route("v1/evaluation/index", r -> {
            Accounts.client(state, r);
            String childId = r.required("client_child_id");
            int months = months(r);
            String latestArea = "";
            Map<String, Object> latest = latest(records(state, childId, Long.MAX_VALUE));
            if (latest != null) {
                JsonObject top = area(server, categoryOf(server, latest));
                latestArea = top == null ? "" : top.get("ability_category_id").getAsString();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
                JsonObject area = e.getAsJsonObject();
                List<Map<String, Object>> subs = new ArrayList<>();
                for (JsonObject ability : forAge(area, months)) {
                    subs.add(categoryBean(server, state, ability, childId));
                }
                if (subs.isEmpty()) {
                    continue;
                }
                Map<String, Object> bean = categoryBean(server, state, area, childId);
                bean.put("sub_list", subs);
                bean.put("selected", area.get("ability_category_id").getAsString().equals(latestArea) ? 1 : 0);
                list.add(bean);
            }
            return list;
        });
        server.route("v1/evaluation/getSubList", r -> {
            Accounts.client(state, r);
            JsonObject area = category(server, r.required("category_id"));
            String childId = r.required("client_child_id");
            Set<String> only = new HashSet<>();
            for (String id : r.param("sub_category_id").split(",")) {
                if (!id.trim().isEmpty()) {
                    only.add(id.trim());
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject ability : forAge(area, months(r))) {
                if (only.isEmpty() || only.contains(ability.get("ability_category_id").getAsString())) {
                    list.add(categoryBean(server, state, ability, childId));
                }
            }
            return page(list, r.intParam("page", 1), r.intParam("page_size", 10));
        });
        // Questions of one area or ability for the child's age, and the day's questions the child
        // has not answered yet.
        server.route("v1/Evaluation/classification", r -> {
            Accounts.client(state, r);
            JsonObject category = category(server, r.required("ability_category_id"));
            List<Map<String, Object>> questions = new ArrayList<>();
            for (JsonObject ability : abilitiesUnder(category)) {
                if (fits(ability, months(r))) {
                    questions.addAll(questions(ability));
                }
            }
            return evaluationList("", questions);
        });
        server.route("v1/Evaluation/daily", r -> {
            Accounts.client(state, r);
            Map<String, int[]> answered = answers(records(state, r.required("client_child_id"), Long.MAX_VALUE));
            List<Map<String, Object>> questions = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
                for (JsonObject ability : forAge(e.getAsJsonObject(), months(r))) {
                    for (Map<String, Object> q : questions(ability)) {
                        if (!answered.containsKey(q.get("evaluation_id")) && questions.size() < 5) {
                            questions.add(q);
                        }
                    }
                }
            }
            return evaluationList("", questions);
        });

        // Special topics: the topics of a type for the child's age, and one topic with its questions.
        server.route("v1/Evaluationlibrary/getLibraryTypeList", r -> {
            Accounts.client(state, r);
            String type = r.required("type");
            if (libraryType(server, type) == null) {
                throw new ApiError(StubServer.USER_ERROR, "No such topic type");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("evaluation_libraries")) {
                JsonObject library = e.getAsJsonObject();
                if (library.get("library_type_id").getAsString().equals(type) && fits(library, months(r))) {
                    list.add(topic(server, library));
                }
            }
            return page(list, 1, r.intParam("page_size", 10));
        });
        server.route("v1/Evaluationlibrary/getEvaluationInfo", r -> {
            Accounts.client(state, r);
            JsonObject library = library(server, r.required("evaluation_library_id"));
            if (!library.get("library_type_id").getAsString().equals(r.param("type"))) {
                throw new ApiError(StubServer.USER_ERROR, "No such topic of this type");
            }
            int months = months(r);
            Map<String, Object> info = topic(server, library);
            info.put("preparation", text(library, "preparation"));
            info.put("exam_time", text(library, "evaluation_time"));
            info.put("noticeMsg", fits(library, months) ? "" : "This topic suits " + info.get("name") + "; your child is " + months + " months old.");
            List<Map<String, Object>> questions = new ArrayList<>();
            for (JsonElement id : library.getAsJsonArray("category_ids")) {
                questions.addAll(questions(category(server, id.getAsString())));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("evaInfo", one(info));
            result.put("evaData", questions);
            return result;
        });

        // A child's evaluation history, newest first, and its achievements.
        server.route("v1/evaluationrecord/history", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            List<Map<String, Object>> records = between(records(state, (String) child.get("client_child_id"), Long.MAX_VALUE),
                    r.intParam("begin_time", 0), r.intParam("end_time", 0));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> record : page(records, r.intParam("page", 1), r.intParam("page_size", 20))) {
                data.add(historyItem(server, child, record));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", records.size());
            result.put("data", data);
            return result;
        });
        server.route("v1/Achievement/getAchievementList", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            List<Map<String, Object>> records = between(records(state, (String) child.get("client_child_id"), Long.MAX_VALUE),
                    r.intParam("min_time", 0), r.intParam("max_time", 0));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : page(records, 1, r.intParam("page_size", 20))) {
                JsonObject category = categoryOf(server, record);
                int percent = percent(server, answers(one(record)));
                Map<String, Object> achievement = new LinkedHashMap<>();
                achievement.put("name", (category == null ? "Critical period" : text(category, "name")) + " checked");
                achievement.put("add_time", time(record));
                achievement.put("award_count", stars(percent));
                achievement.put("award_type", category == null ? 2 : 1);
                list.add(achievement);
            }
            return list;
        });

        // Reports: the areas against the norm, one area's abilities, the norms, one record's analysis
        // and a special topic's result.
        server.route("v1/evaluationreport/basicsindex", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            Map<String, int[]> answers = answers(records(state, (String) child.get("client_child_id"), Long.MAX_VALUE));
            int months = months(child);
            List<Map<String, Object>> basics = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
                basics.add(reportItem(server, e.getAsJsonObject(), answers, months));
            }
            Map<String, Object> enrol = null;
            List<Map<String, Object>> history = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("evaluation_libraries")) {
                JsonObject library = e.getAsJsonObject();
                boolean taken = taken(server, library, answers);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("title", text(library, "title"));
                entry.put("image_url", url(server, text(library, "cover")));
                entry.put("web_url", REPORT_PAGE + "?client_child_id=" + child.get("client_child_id")
                        + "&evaluation_library_id=" + text(library, "evaluation_library_id")
                        + "&access_token=" + r.bearer());
                entry.put("state", taken ? 1 : 0);
                if (enrol == null && text(library, "library_type_id").equals("10") && fits(library, months)) {
                    enrol = entry;
                } else if (taken) {
                    history.add(entry);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("basics", basics);
            result.put("enrol", enrol);
            result.put("history", history);
            return result;
        });
        server.route("v1/evaluationreport/basicsdetail", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            JsonObject area = category(server, r.required("ability_category_id"));
            Map<String, int[]> answers = answers(records(state, (String) child.get("client_child_id"), Long.MAX_VALUE));
            int months = months(child);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject ability : forAge(area, months)) {
                Map<String, Object> item = reportItem(server, ability, answers, months);
                List<Map<String, Object>> parts = new ArrayList<>();
                for (JsonElement part : children(ability)) {
                    Map<String, Object> partItem = reportItem(server, ability, answers, months);
                    partItem.put("ability_category_id", part.getAsJsonObject().get("ability_category_id").getAsString());
                    partItem.put("name", text(part.getAsJsonObject(), "name"));
                    parts.add(partItem);
                }
                item.put("children", parts);
                list.add(item);
            }
            return list;
        });
        server.route("v1/evaluationreport/normList", r -> {
            Accounts.user(state, r);
            return server.data.get("ability_norms");
        });
        server.route("v1/Evaluationreport/report", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            Map<String, Object> record = state.evaluationRecords.get(r.required("evaluation_record_id"));
            if (record == null || !child.get("client_child_id").equals(String.valueOf(record.get("client_child_id")))) {
                throw new ApiError(StubServer.USER_ERROR, "No such evaluation record");
            }
            JsonObject area = area(server, categoryOf(server, record));
            List<Map<String, Object>> curricula = new ArrayList<>();
            for (JsonObject c : suggested(server, area, months(child))) {
                Map<String, Object> course = new LinkedHashMap<>();
                course.put("curriculum_id", c.get("curriculum_id").getAsString());
                course.put("title", text(c, "title"));
                course.put("photo", url(server, text(c, "cover")));
                curricula.add(course);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("comment", comment(server, percent(server, answers(one(record)))));
            result.put("curriculum", curricula);
            return result;
        });
        server.route("v1/Evaluationreport/specialReport", r -> {
            Map<String, Object> child = Accounts.child(state, r, Accounts.user(state, r));
            JsonObject library = library(server, r.required("evaluation_library_id"));
            Map<String, int[]> answers = answers(records(state, (String) child.get("client_child_id"), Long.MAX_VALUE));
            if (!taken(server, library, answers)) {
                throw new ApiError(StubServer.USER_ERROR, "This topic has not been taken yet");
            }
            Map<String, int[]> mine = new LinkedHashMap<>();
            for (JsonElement id : library.getAsJsonArray("category_ids")) {
                mine.putAll(only(answers, category(server, id.getAsString())));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("evaluation_library_id", text(library, "evaluation_library_id"));
            result.put("title", text(library, "title"));
            result.put("comment", comment(server, percent(server, mine)));
            return result;
        });

        // The Known page: the featured topic type for the child's age and the ability tree.
        server.route("v1/Abilitycategory/list", r -> {
            Accounts.client(state, r);
            int months = months(r);
            Map<String, Object> head = null;
            for (JsonElement e : server.data.getAsJsonArray("library_types")) {
                JsonObject type = e.getAsJsonObject();
                if (head == null && fits(type, months)) {
                    head = new LinkedHashMap<>();
                    head.put("library_type_id", text(type, "library_type_id"));
                    head.put("title", text(type, "title"));
                    head.put("description", text(type, "description"));
                    head.put("cover", url(server, text(type, "cover")));
                    head.put("share_poster", url(server, text(type, "share_poster")));
                }
            }
            List<Map<String, Object>> areas = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
                JsonObject area = e.getAsJsonObject();
                List<Map<String, Object>> abilities = new ArrayList<>();
                for (JsonObject ability : forAge(area, months)) {
                    List<Map<String, Object>> parts = new ArrayList<>();
                    for (JsonElement part : children(ability)) {
                        parts.add(knownItem(server, part.getAsJsonObject(), ability, null));
                    }
                    abilities.add(knownItem(server, ability, area, parts));
                }
                if (!abilities.isEmpty()) {
                    areas.add(knownItem(server, area, null, abilities));
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("abilityHead", head);
            result.put("abilityList", areas);
            return result;
        });

        // Core abilities: each area's abilities for the child's age with an activity, and all of one area's.
        server.route("v1/Coreability/getCoreAbilityList", r -> {
            Accounts.child(state, r, Accounts.user(state, r));
            int months = months(r);
            List<String> nav = new ArrayList<>();
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
                JsonObject area = e.getAsJsonObject();
                List<Map<String, Object>> category = new ArrayList<>();
                for (JsonObject core : coreAbilities(server, area)) {
                    if (fits(core, months)) {
                        category.add(one("ability", coreAbility(server, core)));
                    }
                }
                if (category.isEmpty()) {
                    continue;
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("category_id", area.get("ability_category_id").getAsInt());
                bean.put("category_name", text(area, "name"));
                bean.put("description", text(area, "explain"));
                bean.put("icon", url(server, text(area, "icon")));
                bean.put("category", category);
                nav.add(text(area, "name"));
                data.add(bean);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("nav", nav);
            result.put("data", data);
            return result;
        });
        server.route("v1/Coreability/getCoreAbilityCategoryInfo", r -> {
            Accounts.child(state, r, Accounts.user(state, r));
            JsonObject area = category(server, r.required("category_id"));
            List<Map<String, Object>> abilities = new ArrayList<>();
            for (JsonObject core : coreAbilities(server, area)) {
                abilities.add(coreAbility(server, core));
            }
            return one("ability", abilities);
        });

        // The weekly radar of a child's week of life, and a family member's like of that week.
        server.route("v1/weekradar/detail", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> child = Accounts.child(state, r, userId);
            String childId = (String) child.get("client_child_id");
            long birthday = ((Number) child.get("birthday")).longValue();
            int current = week(birthday, now());
            int week = r.intParam("week", 0);
            week = week == 0 ? current : week;
            if (week < 1 || week > current) {
                throw new ApiError(StubServer.USER_ERROR, "No such week");
            }
            long start = birthday + (week - 1) * WEEK;
            long end = start + WEEK;
            int months = (int) ((end - birthday) / SECONDS_PER_MONTH);
            List<Integer> weeks = new ArrayList<>();
            for (int w = Math.max(1, current - 3); w <= current; w++) {
                weeks.add(w);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("weeks", weeks);
            result.put("end_day", new SimpleDateFormat("MM-dd", Locale.ROOT).format(new Date((end - 86400) * 1000)));
            result.put("like", liked(state, childId, userId, week));
            result.put("radar", radar(server, state, child, months, end, start));
            result.put("record", contribution(state, childId, start, end));
            result.put("info", weekInfo(server, state, childId, months, start, end));
            return result;
        });
        server.route("v1/weekradar/setlike", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> child = Accounts.child(state, r, userId);
            String childId = (String) child.get("client_child_id");
            int week = week(((Number) child.get("birthday")).longValue(), now());
            if (liked(state, childId, userId, week)) {
                throw new ApiError(StubServer.USER_ERROR, "Already liked this week");
            }
            String likeId = state.newId();
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("client_child_id", childId);
            like.put("client_user_id", userId);
            like.put("week", week);
            state.weekLikes.put(likeId, like);
            return one("like_id", Integer.parseInt(likeId));
        });
    }

    // ---- ages and times

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Age in whole months from the request's birthday (seconds). */
    private static int months(Request r) throws ApiError {
        try {
            return (int) ((now() - Long.parseLong(r.required("birthday"))) / SECONDS_PER_MONTH);
        } catch (NumberFormatException e) {
            throw new ApiError(StubServer.USER_ERROR, "Bad birthday");
        }
    }

    private static int months(Map<String, Object> child) {
        return (int) ((now() - ((Number) child.get("birthday")).longValue()) / SECONDS_PER_MONTH);
    }

    /** Week of life, counted from 1 in the first seven days. */
    private static int week(long birthday, long at) {
        return at < birthday ? 1 : (int) ((at - birthday) / WEEK) + 1;
    }

    private static boolean fits(JsonObject item, int months) {
        return !item.has("min_month") || item.get("min_month").getAsInt() <= months && months < item.get("max_month").getAsInt();
    }

    // ---- content

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A link of data ("files/...") as the app loads it: on this server. */
    private static String url(StubServer server, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.url() + path;
    }

    private static JsonArray children(JsonObject category) {
        return category.has("children") ? category.getAsJsonArray("children") : new JsonArray();
    }

    /** Any node of the ability tree by id, or an error. */
    static JsonObject category(StubServer server, String id) throws ApiError {
        for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
            JsonObject found = find(e.getAsJsonObject(), id);
            if (found != null) {
                return found;
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "No such ability category");
    }

    private static JsonObject find(JsonObject node, String id) {
        if (node.get("ability_category_id").getAsString().equals(id)) {
            return node;
        }
        for (JsonElement child : children(node)) {
            JsonObject found = find(child.getAsJsonObject(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The area (top of the tree) a node belongs to; null for none. */
    private static JsonObject area(StubServer server, JsonObject node) {
        if (node == null) {
            return null;
        }
        for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
            if (find(e.getAsJsonObject(), node.get("ability_category_id").getAsString()) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The abilities (the nodes with questions) at or under a node. */
    private static List<JsonObject> abilitiesUnder(JsonObject node) {
        List<JsonObject> list = new ArrayList<>();
        if (node.has("questions")) {
            list.add(node);
        } else {
            for (JsonElement child : children(node)) {
                list.addAll(abilitiesUnder(child.getAsJsonObject()));
            }
        }
        return list;
    }

    private static List<JsonObject> forAge(JsonObject node, int months) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ability : abilitiesUnder(node)) {
            if (fits(ability, months)) {
                list.add(ability);
            }
        }
        return list;
    }

    /** The questions of an ability as the app's EvaDatasBean. */
    private static List<Map<String, Object>> questions(JsonObject node) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject ability : abilitiesUnder(node)) {
            for (JsonElement e : ability.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                List<Map<String, Object>> options = new ArrayList<>();
                for (JsonElement o : q.getAsJsonArray("option")) {
                    Map<String, Object> option = new LinkedHashMap<>();
                    option.put("evaluation_id", text(q, "evaluation_id"));
                    option.put("evaluation_item_id", text(o.getAsJsonObject(), "evaluation_item_id"));
                    option.put("content", text(o.getAsJsonObject(), "content"));
                    option.put("type", "1");
                    option.put("resource", "");
                    option.put("selected", 0);
                    options.add(option);
                }
                Map<String, Object> question = new LinkedHashMap<>();
                question.put("evaluation_id", text(q, "evaluation_id"));
                question.put("name", text(q, "name"));
                question.put("type", text(q, "type"));
                question.put("check_method", text(q, "check_method"));
                question.put("plan_tool", text(q, "plan_tool"));
                question.put("option", options);
                question.put("resourceData", new ArrayList<>());
                list.add(question);
            }
        }
        return list;
    }

    private static Map<String, Object> evaluationList(String libraryType, List<Map<String, Object>> questions) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("library_type_id", libraryType);
        result.put("evaluation", questions);
        return result;
    }

    private static JsonObject libraryType(StubServer server, String id) {
        for (JsonElement e : server.data.getAsJsonArray("library_types")) {
            if (text(e.getAsJsonObject(), "library_type_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject library(StubServer server, String id) throws ApiError {
        for (JsonElement e : server.data.getAsJsonArray("evaluation_libraries")) {
            if (text(e.getAsJsonObject(), "evaluation_library_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(StubServer.USER_ERROR, "No such topic");
    }

    /** A special topic as the app's SpecialTopicalBean; name is the ages it suits. */
    private static Map<String, Object> topic(StubServer server, JsonObject library) {
        Map<String, Object> topic = new LinkedHashMap<>();
        topic.put("evaluation_library_id", text(library, "evaluation_library_id"));
        topic.put("library_type_id", text(library, "library_type_id"));
        topic.put("title", text(library, "title"));
        topic.put("name", text(library, "min_month") + " to " + text(library, "max_month") + " months");
        topic.put("description", text(library, "description"));
        topic.put("cover", url(server, text(library, "cover")));
        topic.put("evaluation_time", text(library, "evaluation_time"));
        return topic;
    }

    /** The activities of data "home_curricula" in an area (its "home_category_id") that suit the age, at most three. */
    private static List<JsonObject> suggested(StubServer server, JsonObject area, int months) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray curricula = server.data.getAsJsonArray("home_curricula");
        if (area == null || curricula == null) {
            return list;
        }
        for (JsonElement e : curricula) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("category_id").getAsString().equals(text(area, "home_category_id"))
                    && fits(c, months) && list.size() < 3) {
                list.add(c);
            }
        }
        return list;
    }

    private static JsonObject curriculum(StubServer server, String id) {
        JsonArray curricula = server.data.getAsJsonArray("home_curricula");
        for (JsonElement e : curricula == null ? new JsonArray() : curricula) {
            if (e.getAsJsonObject().get("curriculum_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> coreAbilities(StubServer server, JsonObject area) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("core_abilities")) {
            JsonObject core = e.getAsJsonObject();
            if (core.get("category_id").getAsString().equals(area.get("ability_category_id").getAsString())
                    && curriculum(server, core.get("curriculum_id").getAsString()) != null) {
                list.add(core);
            }
        }
        return list;
    }

    /** A core ability with its activity as the app's CurriculumInfoBean. */
    private static Map<String, Object> coreAbility(StubServer server, JsonObject core) {
        JsonObject c = curriculum(server, core.get("curriculum_id").getAsString());
        Map<String, Object> course = new LinkedHashMap<>();
        course.put("curriculum_id", c.get("curriculum_id").getAsLong());
        course.put("title", text(c, "title"));
        course.put("cover", url(server, text(c, "cover")));
        course.put("tags", c.has("tags") ? c.get("tags") : new JsonArray());
        course.put("target", text(c, "target"));
        course.put("advise", text(c, "advise"));
        course.put("processes", c.has("processes") ? c.get("processes") : new JsonArray());
        Map<String, Object> ability = new LinkedHashMap<>();
        ability.put("title", text(core, "title"));
        ability.put("description", text(core, "description"));
        ability.put("curriculum", course);
        return ability;
    }

    // ---- results

    /** A child's evaluation records made before a time, newest first. */
    private static List<Map<String, Object>> records(State state, String childId, long before) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : state.evaluationRecords.values()) {
            if (childId.equals(String.valueOf(record.get("client_child_id"))) && time(record) < before) {
                list.add(record);
            }
        }
        list.sort((a, b) -> Long.compare(time(b), time(a)));
        return list;
    }

    private static long time(Map<String, Object> record) {
        return ((Number) record.get("add_time")).longValue();
    }

    private static Map<String, Object> latest(List<Map<String, Object>> records) {
        return records.isEmpty() ? null : records.get(0);
    }

    /** Records after "after" and before "before" (seconds; 0 sets no bound). */
    private static List<Map<String, Object>> between(List<Map<String, Object>> records, long after, long before) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : records) {
            if ((after == 0 || time(record) > after) && (before == 0 || time(record) < before)) {
                list.add(record);
            }
        }
        return list;
    }

    /** The node a record evaluated (category mode), or null for a critical-period evaluation. */
    private static JsonObject categoryOf(StubServer server, Map<String, Object> record) {
        Object id = record.get("category_id");
        try {
            return id == null ? null : category(server, String.valueOf(id));
        } catch (ApiError e) {
            return null;
        }
    }

    /** The latest result per question (evaluation_id -> {points got, most points}) over records, newest first. */
    private static Map<String, int[]> answers(List<Map<String, Object>> records) {
        Map<String, int[]> answers = new LinkedHashMap<>();
        for (Map<String, Object> record : records) {
            Object results = record.get("results");
            if (!(results instanceof Map)) {
                continue;
            }
            for (Map.Entry<?, ?> result : ((Map<?, ?>) results).entrySet()) {
                if (!answers.containsKey(String.valueOf(result.getKey())) && result.getValue() instanceof int[]) {
                    answers.put(String.valueOf(result.getKey()), (int[]) result.getValue());
                }
            }
        }
        return answers;
    }

    /** The results of the questions at or under a node. */
    private static Map<String, int[]> only(Map<String, int[]> answers, JsonObject node) {
        Map<String, int[]> mine = new LinkedHashMap<>();
        for (JsonObject ability : abilitiesUnder(node)) {
            for (JsonElement q : ability.getAsJsonArray("questions")) {
                String id = text(q.getAsJsonObject(), "evaluation_id");
                if (answers.containsKey(id)) {
                    mine.put(id, answers.get(id));
                }
            }
        }
        return mine;
    }

    /** 0..100 of the most points, -1 without results. */
    private static int percent(StubServer server, Map<String, int[]> answers) {
        int got = 0;
        int most = 0;
        for (int[] result : answers.values()) {
            got += result[0];
            most += result[1];
        }
        return answers.isEmpty() || most == 0 ? -1 : got * 100 / most;
    }

    private static int stars(int percent) {
        return percent < 0 ? 0 : percent >= 80 ? 3 : percent >= 40 ? 2 : 1;
    }

    private static String comment(StubServer server, int percent) {
        String text = "No answers yet.";
        for (JsonElement e : server.data.getAsJsonArray("evaluation_comments")) {
            if (percent >= e.getAsJsonObject().get("min_percent").getAsInt()) {
                text = text(e.getAsJsonObject(), "text");
            }
        }
        return text;
    }

    /** The norm band of an age in months: the last band for older children. */
    private static JsonObject norm(StubServer server, int months) {
        JsonArray norms = server.data.getAsJsonArray("ability_norms");
        for (JsonElement e : norms) {
            if (months < e.getAsJsonObject().get("max_int").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        return norms.get(norms.size() - 1).getAsJsonObject();
    }

    /** A development score: the norm at 50 %, 20 % below it at 0 and above it at 100; 0 without answers. */
    private static int developmentScore(JsonObject norm, int percent) {
        int normScore = normScore(norm);
        return percent < 0 ? 0 : Math.round(normScore * (0.8f + 0.4f * percent / 100));
    }

    private static int normScore(JsonObject norm) {
        return (norm.get("min_score").getAsInt() + norm.get("max_score").getAsInt()) / 2;
    }

    /** A node's result against the norm of the child's age, as the app's ReportDetailsDataItem. */
    private static Map<String, Object> reportItem(StubServer server, JsonObject node, Map<String, int[]> answers, int months) {
        JsonObject norm = norm(server, months);
        int percent = percent(server, only(answers, node));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ability_category_id", node.get("ability_category_id").getAsString());
        item.put("name", text(node, "name"));
        item.put("icon", url(server, text(node, "icon")));
        item.put("comment", one(percent < 0 ? "Not evaluated yet." : comment(server, percent)));
        item.put("client_child_score", developmentScore(norm, percent));
        item.put("norm", norm.get("norm").getAsInt());
        item.put("norm_score", normScore(norm));
        return item;
    }

    /** An ability tree node as the app's EvaluationCategoryBean, with the child's stars and everyone's counts. */
    private static Map<String, Object> categoryBean(StubServer server, State state, JsonObject node, String childId) {
        int percent = percent(server, only(answers(records(state, childId, Long.MAX_VALUE)), node));
        int count = 0;
        for (Map<String, Object> record : state.evaluationRecords.values()) {
            JsonObject evaluated = categoryOf(server, record);
            if (evaluated != null && find(node, evaluated.get("ability_category_id").getAsString()) != null) {
                count++;
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("category_id", node.get("ability_category_id").getAsString());
        bean.put("name", text(node, "name"));
        bean.put("description", text(node, "description"));
        bean.put("icon", url(server, text(node, "icon")));
        bean.put("tags", text(node, "tags"));
        bean.put("record_total", count);
        bean.put("evaluation_count", count);
        bean.put("evaluation_status", percent < 0 ? 0 : 1);
        bean.put("evaluation_star", stars(percent));
        return bean;
    }

    private static Map<String, Object> knownItem(StubServer server, JsonObject node, JsonObject parent, List<Map<String, Object>> children) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ability_category_id", node.get("ability_category_id").getAsInt());
        item.put("parent_id", parent == null ? 0 : parent.get("ability_category_id").getAsInt());
        item.put("name", text(node, "name"));
        item.put("explain", text(node, node.has("explain") ? "explain" : "description"));
        item.put("icon", url(server, text(node, "icon")));
        item.put("children", children);
        return item;
    }

    private static boolean taken(StubServer server, JsonObject library, Map<String, int[]> answers) {
        for (JsonElement id : library.getAsJsonArray("category_ids")) {
            try {
                if (!only(answers, category(server, id.getAsString())).isEmpty()) {
                    return true;
                }
            } catch (ApiError e) {
                // a topic naming no ability counts as not taken
            }
        }
        return false;
    }

    /** One record of the history as the app's EvaHistoryListBean. */
    private static Map<String, Object> historyItem(StubServer server, Map<String, Object> child, Map<String, Object> record) {
        JsonObject category = categoryOf(server, record);
        List<Map<String, Object>> evaluation = new ArrayList<>();
        for (Map.Entry<String, int[]> result : answers(one(record)).entrySet()) {
            JsonObject question = question(server, result.getKey());
            if (question == null) {
                continue;
            }
            // A single choice: the option worth the points the answer got is the one chosen.
            List<Map<String, Object>> items = new ArrayList<>();
            boolean found = false;
            for (JsonElement o : question.getAsJsonArray("option")) {
                boolean chosen = !found && o.getAsJsonObject().get("score").getAsInt() == result.getValue()[0];
                found |= chosen;
                Map<String, Object> shown = new LinkedHashMap<>();
                shown.put("content", text(o.getAsJsonObject(), "content"));
                shown.put("selected", chosen ? "1" : "0");
                items.add(shown);
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("name", text(question, "name"));
            entry.put("item", items);
            evaluation.add(entry);
        }
        List<Map<String, Object>> curriculum = new ArrayList<>();
        for (JsonObject c : suggested(server, area(server, category), months(child))) {
            Map<String, Object> course = new LinkedHashMap<>();
            course.put("curriculum_id", c.get("curriculum_id").getAsString());
            course.put("title", text(c, "title"));
            curriculum.add(course);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("add_time", time(record));
        item.put("category", category == null ? "Critical period" : text(category, "name"));
        item.put("comment", comment(server, percent(server, answers(one(record)))));
        item.put("evaluation", evaluation);
        item.put("curriculum", curriculum);
        return item;
    }

    private static JsonObject question(StubServer server, String evaluationId) {
        for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
            for (JsonObject ability : abilitiesUnder(e.getAsJsonObject())) {
                for (JsonElement q : ability.getAsJsonArray("questions")) {
                    if (text(q.getAsJsonObject(), "evaluation_id").equals(evaluationId)) {
                        return q.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    // ---- the weekly radar

    private static boolean liked(State state, String childId, String userId, int week) {
        for (Map<String, Object> like : state.weekLikes.values()) {
            if (like.get("client_child_id").equals(childId) && like.get("client_user_id").equals(userId) && like.get("week").equals(week)) {
                return true;
            }
        }
        return false;
    }

    /** Each area's score at the end of the week and a week before, and how the child stands among all children. */
    private static Map<String, Object> radar(StubServer server, State state, Map<String, Object> child, int months, long end, long start) {
        String childId = (String) child.get("client_child_id");
        JsonObject norm = norm(server, months);
        Map<String, int[]> now = answers(records(state, childId, end));
        Map<String, int[]> before = answers(records(state, childId, start));
        List<Map<String, Object>> scores = new ArrayList<>();
        int total = 0;
        for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
            JsonObject area = e.getAsJsonObject();
            List<Map<String, Object>> next = new ArrayList<>();
            for (JsonObject ability : forAge(area, months)) {
                int percent = percent(server, only(now, ability));
                Map<String, Object> ball = new LinkedHashMap<>();
                ball.put("category_id", ability.get("ability_category_id").getAsInt());
                ball.put("name", text(ability, "name"));
                ball.put("num", only(now, ability).size());
                ball.put("state", stars(percent));
                next.add(ball);
            }
            int score = developmentScore(norm, percent(server, only(now, area)));
            total += score;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", area.get("ability_category_id").getAsInt());
            item.put("name", text(area, "name"));
            item.put("score", score);
            item.put("old_score", developmentScore(norm, percent(server, only(before, area))));
            item.put("next", next);
            scores.add(item);
        }
        int lower = 0;
        int others = 0;
        for (String otherId : state.children.keySet()) {
            if (otherId.equals(childId)) {
                continue;
            }
            others++;
            int other = 0;
            for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
                other += developmentScore(norm, percent(server, only(answers(records(state, otherId, end)), e.getAsJsonObject())));
            }
            if (other < total) {
                lower++;
            }
        }
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("min", Math.round(normScore(norm) * 0.8f));
        base.put("max", Math.round(normScore(norm) * 1.2f));
        Map<String, Object> radar = new LinkedHashMap<>();
        radar.put("sort", others == 0 ? 0 : lower * 100 / others);
        radar.put("base", base);
        radar.put("score", scores);
        return radar;
    }

    /** How many evaluations each family member made for the child in the week and the week before. */
    private static List<Map<String, Object>> contribution(State state, String childId, long start, long end) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String userId : state.families.getOrDefault(childId, new LinkedHashMap<>()).keySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", memberName(state, userId));
            row.put("num", madeBy(state, childId, userId, null, start, end));
            row.put("old_num", madeBy(state, childId, userId, null, start - WEEK, start));
            list.add(row);
        }
        return list;
    }

    private static String memberName(State state, String userId) {
        Map<String, Object> user = state.users.get(userId);
        String nickname = user == null ? "" : String.valueOf(user.get("nickname"));
        return nickname.isEmpty() ? "Parent " + userId : nickname;
    }

    private static int madeBy(State state, String childId, String userId, Set<String> categoryIds, long start, long end) {
        int count = 0;
        for (Map<String, Object> record : state.evaluationRecords.values()) {
            if (childId.equals(String.valueOf(record.get("client_child_id"))) && time(record) >= start && time(record) < end
                    && (userId == null || userId.equals(String.valueOf(record.get("client_user_id"))))
                    && (categoryIds == null || categoryIds.contains(String.valueOf(record.get("category_id"))))) {
                count++;
            }
        }
        return count;
    }

    /** Per area: its explanation, everyone's evaluations, the family's in the week and its critical periods. */
    private static List<Map<String, Object>> weekInfo(StubServer server, State state, String childId, int months, long start, long end) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
            JsonObject area = e.getAsJsonObject();
            Set<String> ids = new HashSet<>();
            collectIds(area, ids);
            int everyone = 0;
            for (String otherId : state.children.keySet()) {
                everyone += madeBy(state, otherId, null, ids, 0, Long.MAX_VALUE);
            }
            List<Map<String, Object>> family = new ArrayList<>();
            for (String userId : state.families.getOrDefault(childId, new LinkedHashMap<>()).keySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("role", memberName(state, userId));
                row.put("num", madeBy(state, childId, userId, ids, start, end));
                family.add(row);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", text(area, "name"));
            info.put("des", text(area, "explain"));
            info.put("rand", everyone);
            info.put("record", family);
            info.put("info", criticalPeriods(server, state, childId, area, months));
            list.add(info);
        }
        return list;
    }

    private static void collectIds(JsonObject node, Set<String> ids) {
        ids.add(node.get("ability_category_id").getAsString());
        for (JsonElement child : children(node)) {
            collectIds(child.getAsJsonObject(), ids);
        }
    }

    /**
     * The critical periods (data "growup_critical_periods") of an area's abilities in the age
     * bracket ("growup_age_brackets") of the age, with the child's latest result of each, as the
     * app's AbilityStandardBean.
     */
    private static List<Map<String, Object>> criticalPeriods(StubServer server, State state, String childId, JsonObject area, int months) {
        List<Map<String, Object>> list = new ArrayList<>();
        JsonArray periods = server.data.getAsJsonArray("growup_critical_periods");
        JsonArray brackets = server.data.getAsJsonArray("growup_age_brackets");
        if (periods == null || brackets == null) {
            return list;
        }
        String bracket = "";
        for (JsonElement e : brackets) {
            if (fits(e.getAsJsonObject(), months)) {
                bracket = text(e.getAsJsonObject(), "age_bracket_id");
            }
        }
        for (JsonElement e : periods) {
            JsonObject period = e.getAsJsonObject();
            if (!text(period, "age_bracket_id").equals(bracket) || find(area, text(period, "category_id")) == null) {
                continue;
            }
            Map<String, Object> record = null;
            for (Map<String, Object> r : records(state, childId, Long.MAX_VALUE)) {
                if (record == null && text(period, "critical_period_id").equals(String.valueOf(r.get("critical_period_id")))) {
                    record = r;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("category_id", period.get("category_id").getAsInt());
            item.put("state", 40);
            item.put("critical_period_id", text(period, "critical_period_id"));
            item.put("title", text(period, "title"));
            item.put("score", record == null ? 0 : record.get("score"));
            item.put("average", period.get("average").getAsInt());
            item.put("total", record == null ? 0 : record.get("total"));
            item.put("description", record == null ? 0 : 4 - ((Number) record.get("star")).intValue());
            list.add(item);
        }
        return list;
    }

    // ---- small helpers

    /** The topic poster the server keeps: a plain picture in the app's colours. */
    private static byte[] poster() {
        BufferedImage image = new BufferedImage(300, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFFD23C));
        g.fillRect(0, 0, 300, 480);
        g.setColor(new Color(0x2BB673));
        g.fillOval(50, 140, 200, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return size <= 0 || from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static <T> List<T> one(T item) {
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    private static Map<String, Object> one(String name, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(name, value);
        return map;
    }
}
