// Part of the backend stand-in (stubs/server): the WorkManager/* paths. The work book lives in the app's own
// database; the server keeps, per user, the last copy the app sent (SaveRecordEntity.data, the JSON of the
// four lists, under "workBook" in the user's object) and hands it back to the next GetWorkingLogInfo.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class WorkBookRoutes {

    static void register(BackendServer s) {
        // AllRecordDataEntityTop: data is the JSON the user saved last (null before the first save)
        s.route("WorkManager/GetWorkingLogInfo", call -> {
            JsonElement book = s.store.userOf(call).get("workBook");
            JsonObject top = new JsonObject();
            top.add("data", book);
            return top;
        });
        s.route("WorkManager/SaveWorkingLogInfo", call -> {
            JsonObject user = s.store.userOf(call);
            if (call.body().has("userNo") && call.body().get("userNo").getAsInt() != user.get("sysNo").getAsInt()) {
                throw new BackendServer.Fault(1, "无权操作");
            }
            user.addProperty("workBook", call.str("data"));
            return null;
        });
    }
}
