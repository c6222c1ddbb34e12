/*
 * Receives a Retrofit JSON reply, copies it into a shared CallbackListener and then calls its
 * callback() once per reply or failure. A successful body is stored and, if it is an object with
 * access_token, turned into a bearer string, while an error stores the HTTP status and clears the
 * JSON fields.
 */
package dornenor.com.drivemobile.services;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebServiceCallback implements Callback<JsonElement> {

    private String _parameter;
    CallbackListener _callbacklistener;

    public WebServiceCallback(String parameter, CallbackListener callbackListener) {
        this._parameter = parameter;
        _callbacklistener = callbackListener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // A JsonArray also passes the JsonElement check below, so both fields end up holding
            // the same body.
            if (response.body() instanceof JsonArray)
                _callbacklistener.returnAsJsonArray = (JsonArray) response.body();

            if (response.body() instanceof JsonElement)
                _callbacklistener.returnAsJsonElement = (JsonElement) response.body();

            try {
                // getAsJsonObject throws for arrays or primitives, and the catch then leaves
                // bearer empty; for example {"access_token":"abc"} gives "bearer abc".
                if (_callbacklistener.returnAsJsonElement != null && _callbacklistener.returnAsJsonElement.getAsJsonObject().has("access_token")) {
                    _callbacklistener.bearer = "bearer " + _callbacklistener.returnAsJsonElement.getAsJsonObject().get("access_token").getAsString();
                } else
                    _callbacklistener.bearer = "";

            } catch (Exception ex) {
                _callbacklistener.bearer = "";
            }
            _callbacklistener.callback();
        } else {
            _callbacklistener.returnAsInteger = response.code();
            _callbacklistener.returnAsJsonArray = null;
            _callbacklistener.returnAsJsonElement = null;
            _callbacklistener.callback();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // No status code is set here, so returnAsInteger and bearer keep earlier values.
        _callbacklistener.returnAsJsonArray = null;
        _callbacklistener.returnAsJsonElement = null;
        _callbacklistener.callback();
    }
}
