// Stand-in for the app's backend server, which can't be had here: the strings dictionary. It
// answers from the texts the app ships in its assets (Strings/StringJson_*.json), read from the
// folder in system property stubserver.strings (default src/main/assets/Strings).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Router;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

final class Dictionary {

    void routes(Router r) {
        r.on("GET", "dictionaries/api/v2/dictionaries/translate", req -> {
            if (!"StringsTranslateDictionary".equals(req.q("key"))) throw new ApiError(404, "DICTIONARY_NOT_FOUND");
            return strings(req.q("cultureCode"));
        });
    }

    /** A flat {"KEY": "text"} object; Chinese codes read the app's zh-Hant file, others Base. */
    static JsonObject strings(String cultureCode) {
        File dir = new File(System.getProperty("stubserver.strings", "src/main/assets/Strings"));
        String code = cultureCode == null ? "" : cultureCode;
        File file = new File(dir, "StringJson_" + code + ".json");
        if (!file.isFile()) file = new File(dir, code.startsWith("zh") ? "StringJson_zh-Hant.json" : "StringJson_Base.json");
        JsonObject out = new JsonObject();
        if (!file.isFile()) return out;
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) out.addProperty(e.getKey(), e.getValue().getAsString());
            }
        } catch (IOException | RuntimeException e) {
            StubServer.log("Could not read " + file + ": " + e);
        }
        return out;
    }
}
