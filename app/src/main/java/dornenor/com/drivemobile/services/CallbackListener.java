/*
 * Carries the results of one web call in public fields that WebServiceCallback fills before
 * calling callback(), whose body here does nothing unless overridden.
 */
package dornenor.com.drivemobile.services;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class CallbackListener implements ICallbackListenener{
    public TextView view;
    public String areaReturnAsString;
    public String keyReturnAsString;
    public String valueReturnAsString;
    public int returnAsInteger;
    public boolean booleanvalue;
    public JsonObject returnAsJsonObject;
    public JsonArray returnAsJsonArray;
    public JsonElement returnAsJsonElement;
    public HashMap<String, String> hashmap;
    /**
     * Either "bearer " followed by the response's access_token, or empty.
     */
    public String bearer;
    public boolean isLongClick;

    @Override
    public  void callback() {

    }
}
