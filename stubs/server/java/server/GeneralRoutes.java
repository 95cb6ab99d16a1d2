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
        // a report names a reason the app was given (job/user reasons or live ones) and what it is about
        s.route("RoadReport/Report", call -> {
            com.google.gson.JsonObject report = call.body().deepCopy();
            boolean known = false;
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> kind : BackendServer.data("reports").getAsJsonObject().entrySet()) {
                for (com.google.gson.JsonElement reason : kind.getValue().getAsJsonArray()) {
                    known |= reason.getAsJsonObject().get("dictKey").getAsString().equals(call.str("reportContentDictKey"));
                }
            }
            if (!known) {
                throw new BackendServer.Fault(1, "请选择举报原因");
            }
            report.addProperty("sysNo", s.store.reports.size() + 1);
            report.addProperty("userNo", s.store.userOf(call).get("sysNo").getAsInt());
            report.addProperty("isSolve", 0);
            s.store.reports.add(report);
            return null;
        });
    }
}
