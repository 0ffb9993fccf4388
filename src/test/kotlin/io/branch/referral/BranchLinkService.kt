package io.branch.referral

import android.content.Context
import org.json.JSONObject
import java.util.UUID

/**
 * Does the part of the Branch link service, which can't be had here: answers the link requests the
 * served SDK has queued (it reaches no server) as the service does, with a short link of its own,
 * and remembers each link's data. In the SDK's package, as its request queue is package-private.
 */
object BranchLinkService {
    private val links = mutableMapOf<String, JSONObject>()

    /** Answers every queued link request; the links made. */
    fun answerLinkRequests(context: Context): List<String> {
        val queue = ServerRequestQueue.getInstance(context)
        val requests = (0 until queue.size).mapNotNull { queue.peekAt(it) as? ServerRequestCreateUrl }
        return requests.map { request ->
            queue.remove(request)
            val url = "https://links.invalid/" + UUID.randomUUID()
            links[url] = request.post.optJSONObject("data") ?: JSONObject()
            request.onRequestSucceeded(ServerResponse("create-url", 200, "").apply { setPost(JSONObject().put("url", url)) },
                Branch.getInstance())
            url
        }
    }

    /** The data the link [url] was made with. */
    fun dataOf(url: String): JSONObject? = links[url]
}
