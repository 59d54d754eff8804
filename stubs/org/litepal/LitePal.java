// Stand-in for LitePal (not served): keeps models in Android's SQLite, a table a model class,
// a text column a public field besides the row id "id".
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        database = null;
        tables.clear();
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = where("id = ?", String.valueOf(id)).find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return getDatabase(modelClass).update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** The database, with the model's table made when it is missing. */
    public static SQLiteDatabase getDatabase(Class<?> modelClass) {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.contains(modelClass)) {
            return database;
        }
        // Columns are declared without types here, whereas LitePal gives each column an SQL type
        // from its field's Java type.
        StringBuilder sql = new StringBuilder("create table if not exists " + tableName(modelClass)
                + " (id integer primary key autoincrement");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName());
        }
        database.execSQL(sql.append(")").toString());
        tables.add(modelClass);
        return database;
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The model's public fields other than id. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")) {
                fields.add(field);
            }
        }
        return fields;
    }

    static <T> T read(Class<T> modelClass, Cursor cursor) throws ReflectiveOperationException {
        T model = modelClass.getConstructor().newInstance();
        modelClass.getField("id").setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        for (Field field : columns(modelClass)) {
            // Each field is set from its column as a String, whereas LitePal reads numeric and
            // boolean columns into fields of those types.
            field.set(model, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
        }
        return model;
    }
}
