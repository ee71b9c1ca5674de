/*
 * Builds a new JSON object by copying every key of j1 and then every key of j2. On a duplicate
 * key, the value from j2 overwrites the one from j1. Null inputs are skipped.
 */
package app.device;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static JSONObject merge(JSONObject j1, JSONObject j2) {
        JSONObject merge = new JSONObject();
        try {
            JSONObject[] jArray = new JSONObject[2];
            jArray[0] = j1;
            jArray[1] = j2;
            for (JSONObject j : jArray) {
                if (j != null) {
                    Iterator<String> it = j.keys();
                    while (it.hasNext()) {
                        String k = it.next();
                        merge.put(k, j.get(k));
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException is logged, and the keys copied before it are still returned.
            ErrorLogger.e(e);
        }
        return merge;
    }
}
