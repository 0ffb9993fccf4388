// Stand-in for the deep-link service the app's link SDK (5.2.0) talks to, which can't be had here:
// it opens the SDK's sessions (v1/install, v1/open), makes a short link from the link data the SDK
// posts and keeps that data (v1/url), and answers a session opened with one of its links with that
// link's data, marked as a clicked link. Its links are https://links.newapp.invalid/<code>, which
// the app's manifest opens in MainActivity. The SDK calls https only: see Front. The list of URLs
// to skip that the SDK also asks for is not served: the SDK then keeps its own.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.Link;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.StubServer.Router;

import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.fmt;
import static stubserver.StubServer.now;

final class LinkService {

    /** The host of the links made here; the app's intent filter names it. */
    static final String LINK_HOST = "links.newapp.invalid";
    private final Store store;

    LinkService(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.on("POST", "v1/install", req -> open(req, true));
        r.on("POST", "v1/open", req -> open(req, false));
        r.on("POST", "v1/url", this::link);
    }

    /** A new short link for the posted data and link properties, kept with them. */
    private Object link(Req req) {
        JsonObject body = keyed(req);
        Link link = new Link();
        link.url = "https://" + LINK_HOST + "/" + token().substring(0, 12);
        if (body.has("data") && body.get("data").isJsonObject()) link.data = body.getAsJsonObject("data");
        link.channel = text(body, "channel");
        link.feature = text(body, "feature");
        link.campaign = text(body, "campaign");
        link.stage = text(body, "stage");
        link.created_at = fmt(now());
        store.links.put(link.url, link);
        StubServer.log("Link " + link.url + " made with " + link.data);
        JsonObject out = new JsonObject();
        out.addProperty("url", link.url);
        return out;
    }

    /**
     * A session: an install gets new tokens, an open keeps those it sends. Its data is the clicked
     * link's, when the SDK sends one of this service's links (the app link or intent URI it was
     * opened with), with the link's properties and "+clicked_branch_link" true.
     */
    private Object open(Req req, boolean install) {
        JsonObject body = keyed(req);
        String bundle = install || text(body, "randomized_bundle_token") == null ? token() : text(body, "randomized_bundle_token");
        String device = install || text(body, "randomized_device_token") == null ? token() : text(body, "randomized_device_token");
        Link link = store.links.get(text(body, "android_app_link_url"));
        if (link == null) link = store.links.get(text(body, "external_intent_uri"));
        JsonObject data = new JsonObject();
        if (link != null) {
            for (Map.Entry<String, JsonElement> e : link.data.entrySet()) data.add(e.getKey(), e.getValue());
            data.addProperty("~channel", link.channel);
            data.addProperty("~feature", link.feature);
            data.addProperty("~campaign", link.campaign);
            data.addProperty("~stage", link.stage);
            data.addProperty("~referring_link", link.url);
            StubServer.log("Session " + (install ? "install" : "open") + " from link " + link.url);
        }
        data.addProperty("+clicked_branch_link", link != null);
        data.addProperty("+is_first_session", install);
        JsonObject out = new JsonObject();
        out.addProperty("session_id", token());
        out.addProperty("randomized_bundle_token", bundle);
        out.addProperty("randomized_device_token", device);
        out.addProperty("link", "https://" + LINK_HOST + "/a/" + text(body, "branch_key") + "?%24randomized_bundle_token=" + bundle);
        out.addProperty("data", data.toString());
        return out;
    }

    /** The posted body, when it names a key of the form the SDK takes ("key_..."). */
    private static JsonObject keyed(Req req) {
        JsonObject body = req.json();
        String key = text(body, "branch_key");
        if (key == null || !key.startsWith("key_")) throw new ApiError(400, "INVALID_BRANCH_KEY");
        return body;
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
