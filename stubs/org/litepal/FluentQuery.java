// Stand-in for LitePal (not served): a query with a where clause and its arguments.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        try (Cursor cursor = LitePal.getDatabase(modelClass).query(LitePal.tableName(modelClass),
                null, conditions[0], args, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(LitePal.read(modelClass, cursor));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
