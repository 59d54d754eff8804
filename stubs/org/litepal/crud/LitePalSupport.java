// Stand-in for LitePal (not served): base of the stored models; save() inserts the model's
// public fields as a new row and sets its id.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
            // This stub always inserts a new row, while LitePal's save() updates a model that has
            // already been saved.
            long id = LitePal.getDatabase(getClass()).insert(LitePal.tableName(getClass()), null, values);
            getClass().getField("id").setLong(this, id);
            return id != -1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
