/*
 * Gson model for the message/status/content envelope. The masked constructor lets callers choose
 * defaults, and toString prints all three fields.
 */
package app.network.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public final class MainApiResponse {
  @SerializedName("message")
  public String message;
  @SerializedName("status")
  public int status;
  @SerializedName("content")
  public JsonObject content;

  // Bits 1 and 2 of defaultsMask select the defaults for message and status; content always starts out null
  public MainApiResponse(String message, int status, JsonObject content, int defaultsMask) {
    this.message = (defaultsMask & 1) != 0 ? null : message;
    this.status = (defaultsMask & 2) != 0 ? 0 : status;
    this.content = null;
  }

  public MainApiResponse() {
    // Mask 7 sets bits 1 and 2, so message becomes null and status becomes 0 whatever arguments
    // are passed.
    this(null, 0, null, 7);
  }

  @Override
  public String toString() {
    return "MainAPIResponse{" +
        "message='" + message + '\'' +
        ", status=" + status +
        ", content=" + content +
        '}';
  }
}
