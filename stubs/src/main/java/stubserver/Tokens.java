/*
 * Stands in for the backend API (Link API v2) of the Belsaro SDK: this file makes and reads the
 * user tokens that the real backend would issue. Tokens are unsigned JWTs (header.payload.sig)
 * whose payload holds client_id, user_id and exp (epoch seconds), the claims the SDK decodes.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Tokens {

    private Tokens() {
    }

    /** The claims of a token that the server accepted. */
    public record Claims(String clientId, String userId, long exp) {
    }

    /** Makes an unsigned JWT for the user, valid until expEpochSeconds. */
    public static String make(String clientId, String userId, long expEpochSeconds) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        JsonObject payload = new JsonObject();
        payload.addProperty("client_id", clientId);
        payload.addProperty("user_id", userId);
        payload.addProperty("exp", expEpochSeconds);
        return encode(header.toString()) + "." + encode(payload.toString()) + ".unsigned";
    }

    /**
     * Reads an Authorization header value ("Bearer &lt;token&gt;"). Returns null when the header is
     * missing or malformed, or when the token has no string user_id or numeric exp, or is expired.
     */
    static Claims verify(String authorization, long nowEpochSeconds) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String[] parts = authorization.substring("Bearer ".length()).trim().split("\\.");
        if (parts.length < 2) return null;
        try {
            String json = new String(Base64.getUrlDecoder().decode(parts[1].replace("=", "")), StandardCharsets.UTF_8);
            JsonObject payload = JsonParser.parseString(json).getAsJsonObject();
            JsonElement userId = payload.get("user_id");
            JsonElement exp = payload.get("exp");
            if (userId == null || !userId.isJsonPrimitive() || userId.getAsString().isEmpty()) return null;
            if (exp == null || !exp.isJsonPrimitive() || !exp.getAsJsonPrimitive().isNumber()) return null;
            if (nowEpochSeconds >= exp.getAsLong()) return null;
            JsonElement clientId = payload.get("client_id");
            return new Claims(clientId == null || clientId.isJsonNull() ? null : clientId.getAsString(),
                    userId.getAsString(), exp.getAsLong());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String encode(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
