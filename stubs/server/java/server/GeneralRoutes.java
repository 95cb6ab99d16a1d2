// Part of the backend stand-in (stubs/server): the General/* paths.
package server;

class GeneralRoutes {

    static void register(BackendServer s) {
        // base info: work types with their groups, labels and levels, from the reference data
        s.route("General/GetBasisInfo", call -> {
            com.google.gson.JsonObject info = BackendServer.data("basis").getAsJsonObject();
            info.addProperty("lastUpDateTime", System.currentTimeMillis());
            return info;
        });
        s.route("General/GetContactUs", call -> BackendServer.data("basis").getAsJsonObject().get("contactUs"));
        s.route("RoadReport/GetReportItem", call -> BackendServer.data("reports").getAsJsonObject().get("work"));
        s.route("RoadReport/GetLiveReportItem", call -> BackendServer.data("reports").getAsJsonObject().get("live"));
    }
}
