// Stand-in for afinal (net.tsz.afinal): stores plain objects in SQLite, one table per class and one
// column per field (numbers, booleans, strings, dates). A field named id (or _id) of an integer type
// is the row key: save fills it in, update finds the row by it. A class without one gets a hidden
// row key, and update finds the row of an object this FinalDb saved or read.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class FinalDb {
    private static final String DB_NAME = "afinal.db";
    private static final String ROW_KEY = "_rowkey";
    private static FinalDb instance;

    private final SQLiteDatabase db;
    private final Set<Class<?>> checkedTables = new HashSet<>();
    /** Hidden row keys of the objects saved or read here, for classes without an id field. */
    private final Map<Object, Long> rowKeys = new WeakHashMap<>();

    private FinalDb(Context context) {
        db = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static synchronized FinalDb create(Context context) {
        if (instance == null) instance = new FinalDb(context);
        return instance;
    }

    /** Rows of {@code clazz}'s table matching the SQL condition {@code strWhere} (all rows when empty). */
    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        ensureTable(clazz);
        List<T> result = new ArrayList<>();
        String where = strWhere == null || strWhere.trim().isEmpty() ? null : strWhere;
        try (Cursor cursor = db.query(table(clazz), null, where, null, null, null, null)) {
            int rowKey = cursor.getColumnIndex(ROW_KEY);
            while (cursor.moveToNext()) {
                T entity = read(clazz, cursor);
                if (rowKey >= 0) rowKeys.put(entity, cursor.getLong(rowKey));
                result.add(entity);
            }
        }
        return result;
    }

    /** Inserts the object as a new row and writes the new row key into its id field. */
    public void save(Object entity) {
        Class<?> clazz = entity.getClass();
        ensureTable(clazz);
        Field id = idField(clazz);
        ContentValues values = values(entity, id);
        long rowId = db.insertOrThrow(table(clazz), null, values);
        // A class with no integer id or _id field gets a hidden _rowkey column, where afinal
        // itself refuses such a class with an exception asking for an id field.
        if (id == null) {
            rowKeys.put(entity, rowId);
        } else {
            try {
                // Here save writes the new row key into a zero id, whereas afinal's save leaves
                // the id as it is and saveBindId is the call that fills it in.
                if (((Number) id.get(entity)).longValue() == 0) setNumber(id, entity, rowId);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Writes the object's fields into the row with its id. */
    public void update(Object entity) {
        Class<?> clazz = entity.getClass();
        ensureTable(clazz);
        Field id = idField(clazz);
        if (id == null) {
            Long rowKey = rowKeys.get(entity);
            if (rowKey == null) throw new IllegalArgumentException("this " + clazz.getName() + " was not saved or read here");
            db.update(table(clazz), values(entity, null), ROW_KEY + " = ?", new String[]{String.valueOf(rowKey)});
            return;
        }
        try {
            db.update(table(clazz), values(entity, id), id.getName() + " = ?", new String[]{String.valueOf(id.get(entity))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String table(Class<?> clazz) {
        return clazz.getName().replace('.', '_').replace('$', '_');
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            Class<?> t = f.getType();
            boolean integral = t == int.class || t == long.class || t == Integer.class || t == Long.class;
            if (integral && (f.getName().equals("id") || f.getName().equals("_id"))) return f;
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class
                || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        return null;
    }

    /** Creates the class's table, or adds the columns of fields it does not have yet. */
    private void ensureTable(Class<?> clazz) {
        if (checkedTables.contains(clazz)) return;
        String table = table(clazz);
        Field id = idField(clazz);
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")));
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table).append(" (");
            if (id == null) sql.append(ROW_KEY).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            else sql.append(id.getName()).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(clazz)) {
                if (f.equals(id)) continue;
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        } else {
            // An existing table gains a column for each new field through ALTER TABLE, while
            // afinal only creates a missing table and never changes one that exists.
            for (Field f : fields(clazz)) {
                if (!existing.contains(f.getName())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
                }
            }
        }
        checkedTables.add(clazz);
    }

    private static ContentValues values(Object entity, Field id) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(entity.getClass())) {
                Object v = f.get(entity);
                if (f.equals(id)) {
                    if (v == null || ((Number) v).longValue() == 0) continue;
                }
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Date) values.put(f.getName(), ((Date) v).getTime());
                else if (v instanceof Double || v instanceof Float) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), String.valueOf(v));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T read(Class<T> clazz, Cursor cursor) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field f : fields(clazz)) {
                int col = cursor.getColumnIndex(f.getName());
                if (col < 0 || cursor.isNull(col)) continue;
                Class<?> t = f.getType();
                if (t == String.class) f.set(entity, cursor.getString(col));
                else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(col);
                    if (!s.isEmpty()) f.set(entity, s.charAt(0));
                } else if (t == boolean.class || t == Boolean.class) f.set(entity, cursor.getLong(col) != 0);
                else if (t == Date.class) f.set(entity, new Date(cursor.getLong(col)));
                else if (t == float.class || t == Float.class) f.set(entity, cursor.getFloat(col));
                else if (t == double.class || t == Double.class) f.set(entity, cursor.getDouble(col));
                else setNumber(f, entity, cursor.getLong(col));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + clazz.getName(), e);
        }
    }

    private static void setNumber(Field f, Object entity, long value) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) f.set(entity, (int) value);
        else if (t == short.class || t == Short.class) f.set(entity, (short) value);
        else if (t == byte.class || t == Byte.class) f.set(entity, (byte) value);
        else f.set(entity, value);
    }
}
