package com.fenvonia.moduleregulation;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.modulestatistics.StatsregTestSupport;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * This year's learning of the pharmacy staff for a test (the screens ask for the current year):
 * the stored pharmacy records are set aside and these put in their place, then restored.
 */
public final class PharmacyTestData {

    private final BackendStub backend = AppTestSupport.backend();
    private final JsonArray saved = new JsonArray();

    /** memberRoleId, teachingRefId, seconds, percentage. */
    private static final String[][] RECORDS = {
            {"32001", "72101", "1200", "90"}, {"32001", "72102", "900", "80"},
            {"32001", "72201", "600", "100"}, {"32001", "72202", "700", "90"},
            {"32004", "72101", "1000", "70"}, {"32006", "72201", "500", "80"}};

    public PharmacyTestData() {
        StatsregTestSupport.login("13800000002", "abc12345");
        JsonArray table = backend.table("statsLearning");
        for (int i = table.size() - 1; i >= 0; i--) {
            if (table.get(i).getAsJsonObject().get("memberRoleId").getAsString().startsWith("320")) {
                saved.add(table.remove(i));
            }
        }
        for (String[] record : RECORDS) {
            JsonObject row = new JsonObject();
            row.addProperty("memberRoleId", record[0]);
            row.addProperty("teachingRefId", record[1]);
            row.addProperty("statsYear", StatsregTestSupport.THIS_YEAR);
            row.addProperty("learningSeconds", record[2]);
            row.addProperty("percentage", record[3]);
            row.addProperty("test", "pharmacy");
            table.add(row);
        }
    }

    public void restore() {
        backend.removeWhere("statsLearning", "test", "pharmacy");
        for (JsonElement row : saved) {
            backend.table("statsLearning").add(row);
        }
        backend.removeWhere("pharmacyStores", "test", "paging");
    }

    /** 25 more stores of the district, for paging. */
    public void addStores() {
        for (int i = 0; i < 25; i++) {
            JsonObject store = new JsonObject();
            store.addProperty("id", "5990" + (10 + i));
            store.addProperty("unitName", "测试药房" + i);
            store.addProperty("unitType", "50");
            store.addProperty("street", "重固镇");
            store.addProperty("areaCode", "310118");
            store.addProperty("adminName", "重固市场监管所");
            store.addProperty("test", "paging");
            backend.table("pharmacyStores").add(store);
        }
    }
}
