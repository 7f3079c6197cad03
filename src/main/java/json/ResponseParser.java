package json;

import com.draladex.photoframes.custom.ResponseModel;
import com.google.gson.Gson;

public final class ResponseParser {

    // Text that is not JSON throws JsonSyntaxException; the callers treat that as no data.
    public Object parse(String text) {
        // Null input returns null without calling Gson.
        return text == null ? null : new Gson().fromJson(text, ResponseModel.class);
    }
}
