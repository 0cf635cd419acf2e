/*
 * Lists sort orders with the string each one stands for, such as "update_time desc"; BY_VALUE maps
 * each string back to its constant.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum SortOrder {
    UPDATE_TIME("update_time"),
    UPDATE_TIME_DESC("update_time desc"),
    DISPLAY_NAME("display_name"),
    DASHBOARD("dashboard"),
    VERSION_NUMBER_DESC("version_number desc"),
    RANK("rank"),
    POSITION("position");
    
    public static final Map<String, SortOrder> BY_VALUE = new HashMap<>();
    public final String value;

    SortOrder(String str) {
        this.value = str;
    }

    static {
        // Filled once when the enum class initializes, after all constants exist; an unknown
        // string gets null from get.
        SortOrder[] values = values();
        for (SortOrder sortOrder : values) {
            BY_VALUE.put(sortOrder.value, sortOrder);
        }
    }
}
