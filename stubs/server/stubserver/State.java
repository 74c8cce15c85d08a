// Part of the server stand-in (see StubServer): what the server keeps for the run. Records are
// maps whose keys are the JSON names the app's beans read.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
                list.add(child);
            }
        }
        return list;
    }
}
