// Part of the server stand-in (see StubServer): image uploads. Each file is kept for the run and
// served back under /files/KEY.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Uploads {

    static void register(StubServer server) {
        State state = server.state;
        server.route("v1/upload/images", r -> {
            Accounts.user(state, r);
            if (r.files.isEmpty()) {
                throw new StubServer.ApiError(StubServer.USER_ERROR, "No image in the upload");
            }
            List<Map<String, Object>> images = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
                String name = file.getKey().substring(file.getKey().indexOf('|') + 1);
                String key = r.param("bucket") + "/" + state.newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                state.files.put(key, file.getValue());
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("key", key);
                image.put("url", server.url() + "files/" + key);
                images.add(image);
            }
            // An avatar ("user" bucket) comes back as one image, a record's photos as a list.
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("image", "user".equals(r.param("bucket")) ? images.get(0) : images);
            return result;
        });
    }
}
