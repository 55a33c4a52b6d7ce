package request;

import com.gallatro.rocket.base.AppData;
import com.google.gson.JsonObject;

/**
 * The JSON body of a backend request.
 */
public class RequestParams {

    /**
     * A new body holding the stored account's pk.
     */
    public static JsonObject create() {
        JsonObject params = new JsonObject();
        params.addProperty("pk", new AppData().getPk());
        return params;
    }
}
