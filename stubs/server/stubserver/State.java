// Part of the server stand-in (see StubServer): what the server keeps for the run. Records are
// maps whose keys are the JSON names the app's beans read.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class State {

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    /** Accounts by client_user_id, and the id of each phone number. */
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, String> userIdByPhone = new HashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    /** The last SMS code issued to each phone; used once. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Issued tokens: access token -> client_user_id ("" for the app's client token). */
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    /** Children by client_child_id, and each family: child id -> (user id -> identity). */
    final Map<String, Map<String, Object>> children = new LinkedHashMap<>();
    final Map<String, Map<String, String>> families = new HashMap<>();
    /** Each member's family role for a child: child id -> (user id -> role key). */
    final Map<String, Map<String, String>> roles = new HashMap<>();

    /** Health measurements by client_child_id (Health): health_id, health_type, health_value, record_date, client_user_id. */
    final Map<String, List<Map<String, Object>>> healthRecords = new HashMap<>();

    /** Check-in records of activities by observation_record_id (Home): client_child_id, curriculum_id,
     *  state (1 starred, 2 checked in, 3 recorded: Records sets note_id, explain, pictures), star, answers, add_time. */
    final Map<String, Map<String, Object>> observationRecords = new LinkedHashMap<>();
    /** Favorites by favorite_id (Home): client_user_id, client_child_id, relation_type, relation_id, add_time. */
    final Map<String, Map<String, Object>> favorites = new LinkedHashMap<>();

    /** WeChat accounts bound to an account (Accounts): openid -> client_user_id. */
    final Map<String, String> wechatUsers = new HashMap<>();
    /** Questionnaire answers (Accounts): the ids of questionnaire_data, and answered_by. */
    final List<Map<String, Object>> questionnaireAnswers = new ArrayList<>();

    /** Growth records (Records) by note_id: client_child_id, client_user_id, note_content, images, pictures,
     *  tag_id, observation_record_id, create_time; big-thing tags users added, by tag_id: client_child_id,
     *  client_user_id, tag_name; old-timeline moments withdrawn (v1/message/revoke), by moment_id. */
    final Map<String, Map<String, Object>> notes = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> tags = new LinkedHashMap<>();
    final Set<String> revokedMoments = new HashSet<>();

    /** Mine: each user's messages, newest last (message_id, msg_type, title, content, add_time, is_read, ext_id,
     *  link, client_child_id); push devices by user id (device_token, channel, update_time); invitation codes
     *  (client_child_id, inviter); game settings by child id (max_game_time, allow_auto_unlock). */
    final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    final Map<String, Map<String, Object>> devices = new HashMap<>();
    final Map<String, Map<String, String>> invitations = new HashMap<>();
    final Map<String, Map<String, Object>> games = new HashMap<>();

    /** Grow-up (GrowUp): evaluation records by evaluation_record_id (client_child_id, client_user_id,
     *  critical_period_id, category_id, selected item ids, score, total, star 1-3, results per question,
     *  add_time); tasks by user_task_id (type 1 critical period / 2 activity, relation_id, client_child_id,
     *  creator_id, executor_id, status "1" doing / "2" finished, add_time, finish_time); web feedback. */
    final Map<String, Map<String, Object>> evaluationRecords = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> tasks = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();

    /** Evaluations: likes of a child's week by family members (weekradar/setlike), by like_id:
     *  client_child_id, client_user_id, week (of the child's life). */
    final Map<String, Map<String, Object>> weekLikes = new LinkedHashMap<>();

    /** Courses: course test results by record id (client_child_id, client_user_id, curriculum_id, score,
     *  total, comment, add_time). */
    final Map<String, Map<String, Object>> courseTests = new LinkedHashMap<>();

    /** Uploaded files by key, served under /files/KEY. */
    final Map<String, byte[]> files = new HashMap<>();

    String newId() {
        return String.valueOf(nextId++);
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String newSmsCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    List<Map<String, Object>> childrenOf(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> family : families.entrySet()) {
            String identity = family.getValue().get(userId);
            if (identity != null) {
                Map<String, Object> child = new LinkedHashMap<>(children.get(family.getKey()));
                child.put("identity", identity);
                child.put("client_user_id", userId);
                child.put("role", roles.getOrDefault(family.getKey(), new HashMap<>()).get(userId));
                child.put("age", age(((Number) child.get("birthday")).longValue()));
                list.add(child);
            }
        }
        return list;
    }

    /** A child's age today from the birthday in seconds, e.g. "1 year 2 months" or "12 days". */
    static String age(long birthdaySeconds) {
        java.time.LocalDate birth = java.time.Instant.ofEpochSecond(birthdaySeconds).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        java.time.Period period = java.time.Period.between(birth, java.time.LocalDate.now());
        if (period.getYears() == 0 && period.getMonths() == 0) {
            return period.getDays() + (period.getDays() == 1 ? " day" : " days");
        }
        String months = period.getMonths() + (period.getMonths() == 1 ? " month" : " months");
        if (period.getYears() == 0) {
            return months;
        }
        return period.getYears() + (period.getYears() == 1 ? " year " : " years ") + months;
    }
}
