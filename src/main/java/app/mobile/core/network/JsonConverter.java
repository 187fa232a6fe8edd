/*
 * Rewrites a form-encoded request body into a JSON object with the same field names and values,
 * keeping the request's method, and passes every other request on unchanged.
 */
package app.mobile.core.network;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends form fields as one JSON object, the body the rewards server reads.
 */
public class JsonConverter implements Interceptor {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            JsonObject json = new JsonObject();
            for (int i = 0; i < form.size(); i++) {
                // A repeated field name keeps only its last value, because addProperty replaces an
                // earlier property of the same name.
                json.addProperty(form.name(i), form.value(i));
            }
            request = request.newBuilder()
                    .method(request.method(), RequestBody.create(JSON, json.toString()))
                    .build();
        }
        return chain.proceed(request);
    }
}
