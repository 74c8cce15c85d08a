// Part of the server stand-in (see StubServer): growth records (notes), big-thing tags and the old timeline.
// A note belongs to a child: text, photos already uploaded (their keys), an optional big-thing tag
// (a preset one from data.json "record_tags", or one the family added for the child), and, when
// it records a check-in, the check-in's activity and answers; the check-in then counts as recorded.
// The old timeline (v1/message/list) shows what the family did for the child as moments: recorded
// check-ins, tasks taken on and evaluations done (the last two kept by GrowUp); a member can
// withdraw their own moments from it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;

class Records {

    /** BigThingBean.tag_source: 1 a preset tag, 2 one the family added. */
    static final int PRESET = 1, OWN = 2;
    /** v1/note/list type: 0 every note, 1 notes with a big-thing tag, 2 records of check-ins. */
    static final int ALL = 0, TAGGED = 1, CHECK_INS = 2;

    static void register(StubServer server) {
        State state = server.state;
        server.route("v1/note/create", r -> {
            String userId = Accounts.user(state, r);
            String childId = (String) Accounts.child(state, r, userId).get("client_child_id");
            List<String> images = new ArrayList<>();
            List<String> pictures = new ArrayList<>();
            for (String key : r.param("images").split(",")) {
                if (key.trim().isEmpty()) {
                    continue;
                }
                if (!state.files.containsKey(key.trim())) {
                    throw new ApiError(StubServer.USER_ERROR, "Unknown photo " + key);
                }
                images.add(key.trim());
                pictures.add(server.url() + "files/" + key.trim());
            }
            int tagId = r.param("tag_id").trim().isEmpty() ? 0 : r.intParam("tag_id", -1);
            Map<String, Object> tag = tagId == 0 ? null : tag(server, childId, tagId);
            Map<String, Object> checkIn = null;
            String recordId = r.param("observation_record_id").trim();
            if (!recordId.isEmpty() && !recordId.equals("0")) {
                checkIn = state.observationRecords.get(recordId);
                if (checkIn == null || !childId.equals(String.valueOf(checkIn.get("client_child_id")))) {
                    throw new ApiError(StubServer.USER_ERROR, "No such check-in");
                }
                if (number(checkIn.get("state")) != 2) {
                    throw new ApiError(StubServer.USER_ERROR, number(checkIn.get("state")) == 3
                            ? "This check-in is already recorded" : "Check in before recording");
                }
            }
            String content = r.param("content").trim();
            if (content.isEmpty() && images.isEmpty() && checkIn == null) {
                throw new ApiError(StubServer.USER_ERROR, "Write something or add a photo");
            }
            String noteId = state.newId();
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("note_id", Integer.parseInt(noteId));
            note.put("client_child_id", childId);
            note.put("client_user_id", userId);
            note.put("note_content", content);
            note.put("images", images);
            note.put("pictures", pictures);
            note.put("tag_id", tag == null ? 0 : tag.get("tag_id"));
            note.put("tag_name", tag == null ? "" : tag.get("tag_name"));
            note.put("observation_record_id", checkIn == null ? 0L : Long.parseLong(recordId));
            note.put("curriculum_id", checkIn == null ? 0 : number(checkIn.get("curriculum_id")));
            note.put("items", checkIn == null ? new ArrayList<>() : items(server, number(checkIn.get("curriculum_id")), checkIn.get("answers")));
            note.put("create_time", System.currentTimeMillis() / 1000);
            state.notes.put(noteId, note);
            if (checkIn != null) {
                checkIn.put("state", 3);
                checkIn.put("note_id", note.get("note_id"));
                checkIn.put("explain", content);
                checkIn.put("pictures", pictures);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("note_id", note.get("note_id"));
            return result;
        });
        server.route("v1/note/list", r -> {
            String userId = Accounts.user(state, r);
            String childId = (String) Accounts.child(state, r, userId).get("client_child_id");
            int type = r.intParam("type", -1);
            if (type != ALL && type != TAGGED && type != CHECK_INS) {
                throw new ApiError(StubServer.USER_ERROR, "Unknown record type");
            }
            List<Map<String, Object>> notes = notesOf(state, childId);
            List<Map<String, Object>> chosen = new ArrayList<>();
            Set<String> heads = new LinkedHashSet<>();
            for (Map<String, Object> note : notes) {
                heads.add(String.valueOf(state.users.get(note.get("client_user_id")).get("head")));
                if (type == ALL || (type == TAGGED && number(note.get("tag_id")) > 0)
                        || (type == CHECK_INS && number(note.get("curriculum_id")) > 0)) {
                    chosen.add(note);
                }
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> note : page(r, chosen)) {
                data.add(item(server, note));
            }
            List<Map<String, Object>> members = new ArrayList<>();
            for (String head : heads) {
                Map<String, Object> member = new LinkedHashMap<>();
                member.put("head", head);
                members.add(member);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", chosen.size());
            result.put("record_num", notes.size());
            result.put("current_user_list", members);
            result.put("data", data);
            return result;
        });
        server.route("v1/note/share", r -> {
            String userId = Accounts.user(state, r);
            Map<String, Object> note = state.notes.get(r.required("note_id"));
            if (note == null || !inFamily(state, (String) note.get("client_child_id"), userId)) {
                throw new ApiError(StubServer.USER_ERROR, "No such record");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("pictures", note.get("pictures"));
            result.put("curriculum_info", curriculum(server, number(note.get("curriculum_id"))));
            result.put("user_role", role(server, note));
            return result;
        });

        server.route("v1/tag/list", r -> {
            String childId = (String) Accounts.child(state, r, Accounts.user(state, r)).get("client_child_id");
            List<Map<String, Object>> tags = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("record_tags")) {
                JsonObject preset = e.getAsJsonObject();
                tags.add(tagOut(state, childId, preset.get("tag_id").getAsInt(), preset.get("tag_name").getAsString(), PRESET));
            }
            for (Map<String, Object> own : state.tags.values()) {
                if (childId.equals(own.get("client_child_id"))) {
                    tags.add(tagOut(state, childId, number(own.get("tag_id")), (String) own.get("tag_name"), OWN));
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", tags.size());
            result.put("data", page(r, tags));
            return result;
        });
        server.route("v1/tag/create", r -> {
            String userId = Accounts.user(state, r);
            String childId = (String) Accounts.child(state, r, userId).get("client_child_id");
            String name = r.required("tag_name");
            if (name.length() > 20) {
                throw new ApiError(StubServer.USER_ERROR, "Milestone names are at most 20 characters");
            }
            if (tagExists(server, childId, name)) {
                throw new ApiError(StubServer.USER_ERROR, "This milestone already exists");
            }
            String id = state.newId();
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("tag_id", Integer.parseInt(id));
            tag.put("tag_name", name);
            tag.put("client_child_id", childId);
            tag.put("client_user_id", userId);
            state.tags.put(id, tag);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("tag_id", tag.get("tag_id"));
            return result;
        });
        server.route("v1/tag/delete", r -> {
            String childId = (String) Accounts.child(state, r, Accounts.user(state, r)).get("client_child_id");
            Map<String, Object> tag = tag(server, childId, r.intParam("tag_id", 0));
            if (number(tag.get("tag_source")) == PRESET) {
                throw new ApiError(StubServer.USER_ERROR, "Preset milestones cannot be deleted");
            }
            state.tags.remove(String.valueOf(tag.get("tag_id")));
            // Records filed under it stay, without the tag.
            for (Map<String, Object> note : notesOf(state, childId)) {
                if (number(note.get("tag_id")) == number(tag.get("tag_id"))) {
                    note.put("tag_id", 0);
                    note.put("tag_name", "");
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("op_result", 1);
            return result;
        });

        server.route("v1/message/list", r -> {
            String childId = (String) Accounts.child(state, r, Accounts.user(state, r)).get("client_child_id");
            return page(r, moments(server, r, childId));
        });
        server.route("v1/message/revoke", r -> {
            String userId = Accounts.user(state, r);
            String momentId = r.required("moment_id");
            for (Map.Entry<String, Map<String, String>> family : state.families.entrySet()) {
                if (!family.getValue().containsKey(userId)) {
                    continue;
                }
                for (Map<String, Object> moment : moments(server, r, family.getKey())) {
                    if (momentId.equals(moment.get("moment_id"))) {
                        if (!userId.equals(moment.get("publisher_id"))) {
                            throw new ApiError(StubServer.USER_ERROR, "Only the one who posted it can withdraw it");
                        }
                        state.revokedMoments.add(momentId);
                        return "ok";
                    }
                }
            }
            throw new ApiError(StubServer.USER_ERROR, "No such moment");
        });
    }

    /** The child's notes, newest first. */
    private static List<Map<String, Object>> notesOf(State state, String childId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> note : state.notes.values()) {
            if (childId.equals(note.get("client_child_id"))) {
                list.add(note);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** One page (page from 1, page_size items) of the list. */
    private static <T> List<T> page(Request r, List<T> all) {
        int size = Math.max(1, r.intParam("page_size", 20));
        int from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** A note as BabyStatusBean2.StatusItemBean. */
    private static Map<String, Object> item(StubServer server, Map<String, Object> note) {
        Map<String, Object> item = new LinkedHashMap<>();
        Map<String, Object> curriculum = curriculum(server, number(note.get("curriculum_id")));
        item.put("create_time", note.get("create_time"));
        item.put("curriculum_id", note.get("curriculum_id"));
        item.put("title", curriculum == null ? "" : curriculum.get("title"));
        item.put("note_content", note.get("note_content"));
        item.put("pictures", note.get("pictures"));
        item.put("tag_id", note.get("tag_id"));
        item.put("tag_name", note.get("tag_name"));
        item.put("items", note.get("items"));
        item.put("user_role", role(server, note));
        return item;
    }

    /** RecordDetailBean.UserRoleBean of the note's author: the family role, else the nickname. */
    private static Map<String, Object> role(StubServer server, Map<String, Object> note) {
        String userId = (String) note.get("client_user_id");
        String name = Accounts.roleName(server, (String) note.get("client_child_id"), userId);
        if (name == null) {
            Object nickname = server.state.users.get(userId).get("nickname");
            name = nickname == null || nickname.toString().isEmpty() ? "Parent" : nickname.toString();
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("role_name", name);
        return result;
    }

    /** The activity (data.json "home_curricula") as RecordDetailBean.CurriculumInfoBean, or null. */
    private static Map<String, Object> curriculum(StubServer server, int curriculumId) {
        if (curriculumId <= 0 || !server.data.has("home_curricula")) {
            return null;
        }
        for (JsonElement e : server.data.getAsJsonArray("home_curricula")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("curriculum_id").getAsInt() == curriculumId) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("curriculum_id", curriculumId);
                info.put("title", c.get("title").getAsString());
                info.put("cover", url(server, text(c, "cover")));
                info.put("tags", StubServer.GSON.fromJson(c.get("tags"), List.class));
                return info;
            }
        }
        return null;
    }

    /**
     * RecordDetailBean.ItemsBean list of a check-in: the activity's questions, the option the
     * check-in chose (its answers: observation_id -> observation_item_id) marked selected "1".
     */
    private static List<Map<String, Object>> items(StubServer server, int curriculumId, Object answers) {
        List<Map<String, Object>> items = new ArrayList<>();
        JsonObject c = find(server, "home_curricula", "curriculum_id", String.valueOf(curriculumId));
        if (c == null || !c.has("items")) {
            return items;
        }
        Map<?, ?> chosen = answers instanceof Map ? (Map<?, ?>) answers : new LinkedHashMap<>();
        for (JsonElement e : c.getAsJsonArray("items")) {
            JsonObject question = e.getAsJsonObject();
            String observationId = text(question, "observation_id");
            List<Map<String, Object>> options = new ArrayList<>();
            for (JsonElement o : question.getAsJsonArray("options")) {
                String optionId = text(o.getAsJsonObject(), "observation_item_id");
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("observation_item_id", optionId);
                option.put("name", text(o.getAsJsonObject(), "name"));
                option.put("selected", optionId.equals(String.valueOf(chosen.get(observationId))) ? "1" : "0");
                options.add(option);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("observation_id", observationId);
            item.put("name", text(question, "name"));
            item.put("options", options);
            items.add(item);
        }
        return items;
    }

    /** The items of a note as the old timeline's AnswersBean list (selected and sort as numbers). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> answersOf(Map<String, Object> note) {
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) note.get("items")) {
            List<Map<String, Object>> options = new ArrayList<>();
            int sort = 0;
            for (Map<String, Object> o : (List<Map<String, Object>>) item.get("options")) {
                Map<String, Object> option = new LinkedHashMap<>(o);
                option.put("selected", number(o.get("selected")));
                option.put("sort", ++sort);
                options.add(option);
            }
            Map<String, Object> answer = new LinkedHashMap<>(item);
            answer.put("options", options);
            answers.add(answer);
        }
        return answers;
    }

    private static boolean inFamily(State state, String childId, String userId) {
        Map<String, String> family = state.families.get(childId);
        return family != null && family.containsKey(userId);
    }

    /** A tag the child's records may carry: a preset one or one the family added for the child. */
    private static Map<String, Object> tag(StubServer server, String childId, int tagId) throws ApiError {
        for (JsonElement e : server.data.getAsJsonArray("record_tags")) {
            JsonObject preset = e.getAsJsonObject();
            if (preset.get("tag_id").getAsInt() == tagId) {
                return tagOut(server.state, childId, tagId, preset.get("tag_name").getAsString(), PRESET);
            }
        }
        Map<String, Object> own = server.state.tags.get(String.valueOf(tagId));
        if (own == null || !childId.equals(own.get("client_child_id"))) {
            throw new ApiError(StubServer.USER_ERROR, "No such milestone");
        }
        return tagOut(server.state, childId, tagId, (String) own.get("tag_name"), OWN);
    }

    /** Whether a preset tag or one of the child's has this name (case ignored). */
    private static boolean tagExists(StubServer server, String childId, String name) {
        for (JsonElement e : server.data.getAsJsonArray("record_tags")) {
            if (e.getAsJsonObject().get("tag_name").getAsString().equalsIgnoreCase(name)) {
                return true;
            }
        }
        for (Map<String, Object> own : server.state.tags.values()) {
            if (childId.equals(own.get("client_child_id")) && name.equalsIgnoreCase((String) own.get("tag_name"))) {
                return true;
            }
        }
        return false;
    }

    /** BigThingBean: the tag and how many of the child's records carry it. */
    private static Map<String, Object> tagOut(State state, String childId, int tagId, String name, int source) {
        int count = 0;
        for (Map<String, Object> note : notesOf(state, childId)) {
            if (number(note.get("tag_id")) == tagId) {
                count++;
            }
        }
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("tag_id", tagId);
        tag.put("tag_name", name);
        tag.put("tag_source", source);
        tag.put("note_num", count);
        return tag;
    }

    /**
     * The child's old timeline, newest first: what the family did for the child, as BabyStatusBean
     * moments, less those their publisher withdrew. A recorded check-in is METHOD_GROWUP_RECORD, a
     * task taken on (State.tasks) METHOD_USER_TASK_CREATE, an evaluation done (State.evaluationRecords)
     * METHOD_GEOMETRY_REPORT with the link to its report.
     */
    private static List<Map<String, Object>> moments(StubServer server, Request r, String childId) {
        State state = server.state;
        List<Map<String, Object>> moments = new ArrayList<>();
        for (Map<String, Object> note : notesOf(state, childId)) {
            Map<String, Object> curriculum = curriculum(server, number(note.get("curriculum_id")));
            if (curriculum == null) {
                continue;
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("observation_record_id", String.valueOf(note.get("observation_record_id")));
            record.put("curriculum_id", String.valueOf(note.get("curriculum_id")));
            record.put("client_child_id", childId);
            record.put("client_user_id", note.get("client_user_id"));
            record.put("title", curriculum.get("title"));
            record.put("explain", note.get("note_content"));
            record.put("cover", curriculum.get("cover"));
            record.put("pictures", note.get("pictures"));
            record.put("answers", answersOf(note));
            moments.add(moment(server, String.valueOf(note.get("note_id")), childId, (String) note.get("client_user_id"),
                    note.get("create_time"), "METHOD_GROWUP_RECORD", record));
        }
        for (Map<String, Object> task : state.tasks.values()) {
            if (!childId.equals(task.get("client_child_id"))) {
                continue;
            }
            boolean period = "1".equals(task.get("type"));
            JsonObject subject = find(server, period ? "growup_critical_periods" : "home_curricula",
                    period ? "critical_period_id" : "curriculum_id", String.valueOf(task.get("relation_id")));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("user_task_id", String.valueOf(task.get("user_task_id")));
            bean.put("type", task.get("type"));
            bean.put("relation_id", String.valueOf(task.get("relation_id")));
            bean.put("title", text(subject, "title"));
            bean.put("caption", text(subject, period ? "description" : "target"));
            bean.put("cover", url(server, text(subject, period ? "report_photo" : "cover")));
            bean.put("status", task.get("status"));
            bean.put("is_finish", "2".equals(task.get("status")) ? "1" : "0");
            bean.put("creator_id", task.get("creator_id"));
            bean.put("executor_id", task.get("executor_id"));
            bean.put("add_time", String.valueOf(task.get("add_time")));
            bean.put("client_child_id", childId);
            moments.add(moment(server, String.valueOf(task.get("user_task_id")), childId, (String) task.get("creator_id"),
                    task.get("add_time"), "METHOD_USER_TASK_CREATE", bean));
        }
        for (Map<String, Object> evaluation : state.evaluationRecords.values()) {
            if (!childId.equals(evaluation.get("client_child_id"))) {
                continue;
            }
            String periodId = String.valueOf(evaluation.get("critical_period_id"));
            String categoryId = evaluation.get("category_id") == null ? "" : String.valueOf(evaluation.get("category_id"));
            boolean period = !periodId.isEmpty() && !periodId.equals("0") && !periodId.equals("null");
            JsonObject subject = period ? find(server, "growup_critical_periods", "critical_period_id", periodId) : category(server, categoryId);
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("title", period ? text(subject, "title") : text(subject, "name"));
            report.put("caption", "Scored " + evaluation.get("score") + " of " + evaluation.get("total"));
            report.put("thumbnail", url(server, text(subject, period ? "report_photo" : "icon")));
            report.put("link", GrowUp.WEB + "evaluatReport/report.html?client_child_id=" + childId
                    + "&category_id=" + (period ? "" : categoryId) + "&critical_period_id=" + (period ? periodId : "0")
                    + "&access_token=" + r.bearer());
            moments.add(moment(server, String.valueOf(evaluation.get("evaluation_record_id")), childId,
                    (String) evaluation.get("client_user_id"), evaluation.get("add_time"), "METHOD_GEOMETRY_REPORT", report));
        }
        moments.removeIf(m -> state.revokedMoments.contains(m.get("moment_id")));
        moments.sort((a, b) -> {
            int byTime = Long.compare(((Number) b.get("add_time")).longValue(), ((Number) a.get("add_time")).longValue());
            return byTime != 0 ? byTime : Long.compare(Long.parseLong((String) b.get("moment_id")), Long.parseLong((String) a.get("moment_id")));
        });
        return moments;
    }

    private static Map<String, Object> moment(StubServer server, String id, String childId, String publisherId,
                                              Object time, String method, Map<String, Object> content) {
        Map<String, Object> user = server.state.users.get(publisherId);
        Map<String, Object> moment = new LinkedHashMap<>();
        moment.put("moment_id", id);
        moment.put("client_child_id", childId);
        moment.put("add_time", Long.parseLong(String.valueOf(time)));
        moment.put("method", method);
        moment.put("publisher_id", publisherId);
        moment.put("publisher_nickname", user == null ? "" : user.get("nickname"));
        moment.put("publisher_head", user == null ? "" : user.get("head"));
        moment.put(method, content);
        return moment;
    }

    /** The item of the data.json list whose idField is id, or null. */
    private static JsonObject find(StubServer server, String list, String idField, String id) {
        if (server.data.has(list)) {
            for (JsonElement e : server.data.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get(idField).getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** An ability category or sub-category (data.json "ability_categories"), or null. */
    private static JsonObject category(StubServer server, String id) {
        if (server.data.has("ability_categories")) {
            for (JsonElement e : server.data.getAsJsonArray("ability_categories")) {
                if (e.getAsJsonObject().get("ability_category_id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
                for (JsonElement sub : e.getAsJsonObject().getAsJsonArray("children")) {
                    if (sub.getAsJsonObject().get("ability_category_id").getAsString().equals(id)) {
                        return sub.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String url(StubServer server, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.url() + path;
    }

    private static int number(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
