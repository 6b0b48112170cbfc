/*
 * Turns a JSON response into a future holding its "ads" array. The original request is wrapped in
 * an immediate future and pushed onto the front of the owner's queue before the response is
 * checked, so this happens on success, on failure and when JSON parsing throws. A missing or false
 * "success" raises AdProcessingException.
 */
package app.ads3;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsResponseTransformer implements Transformer {
  public final AdsOwner owner;
  public final AdRequest request;

  public AdsResponseTransformer(AdsOwner owner, AdRequest request) {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public final ResultFuture transform(Object response)
      throws AdProcessingException, JSONException {
    JSONObject json = (JSONObject) response;
    RequestQueue requestQueue = owner.requestQueue;
    // The request is re-queued as an already-completed future rather than as the bare request
    // object.
    ResultFuture requestFuture = FutureUtil.immediate(request);
    // Puts the request back at the front of the owner's queue
    synchronized (requestQueue) {
      requestQueue.items.addFirst(requestFuture);
    }
    if (json.optBoolean("success")) {
      // Throws JSONException when "json" or its "ads" array is absent.
      ResultFuture result = FutureUtil.immediate(
          json.getJSONObject("json")
              .getJSONArray("ads")
      );
      return result;
    } else {
      throw new AdProcessingException("process json failed");
    }
  }
}
