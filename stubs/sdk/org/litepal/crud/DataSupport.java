// Stand-in for LitePal 1.x org.litepal.crud.DataSupport: stores beans in SQLite, one table per
// class (named like it) made on demand from its plain fields, keyed by an autoincrement "id" that
// is copied into the bean's own id field; a List<bean> field links its saved items through a
// <owner>_id column. update(id) writes the non-default fields plus those named in setToDefault.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DataSupport {
    private static final Set<Class<?>> ensured = new HashSet<>();
    private static SQLiteDatabase ensuredDb;
    private long baseObjId;
    private Set<String> toDefault;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = new ClusterQuery().order("id desc").limit(1).find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        boolean hasWhere = conditions != null && conditions.length > 0;
        return db(modelClass).delete(table(modelClass), hasWhere ? conditions[0] : null,
                hasWhere ? Arrays.copyOfRange(conditions, 1, conditions.length) : null);
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection != null) for (T item : collection) item.save();
    }

    public boolean save() {
        SQLiteDatabase db = db(getClass());
        ContentValues values = values(false);
        if (baseObjId > 0) {
            db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long id = db.insert(table(getClass()), "id", values);
            if (id == -1) return false;
            assignId(this, id);
        }
        try {
            for (Field f : fields(getClass(), true)) {
                Object list = f.get(this);
                if (list == null) continue;
                ContentValues link = new ContentValues();
                link.put(table(getClass()).toLowerCase(Locale.ROOT) + "_id", baseObjId);
                for (Object item : (Collection<?>) list) {
                    DataSupport d = (DataSupport) item;
                    if (d != null && d.baseObjId > 0)
                        db.update(table(d.getClass()), link, "id = ?", new String[]{String.valueOf(d.baseObjId)});
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return true;
    }

    public int delete() {
        if (baseObjId <= 0) return 0;
        int n = db(getClass()).delete(table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }

    public int update(long id) {
        ContentValues values = values(true);
        toDefault = null;
        if (values.size() == 0) return 0;
        return db(getClass()).update(table(getClass()), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public void setToDefault(String fieldName) {
        if (toDefault == null) toDefault = new HashSet<>();
        toDefault.add(fieldName.toLowerCase(Locale.ROOT));
    }

    private ContentValues values(boolean changedOnly) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(getClass(), false)) {
                String name = f.getName();
                Object v = f.get(this);
                if (toDefault != null && toDefault.contains(name.toLowerCase(Locale.ROOT))) {
                    v = f.getType().isPrimitive() ? (f.getType() == boolean.class ? (Object) false : (Object) 0) : null;
                } else if (changedOnly && (v == null || Boolean.FALSE.equals(v)
                        || (v instanceof Number && ((Number) v).doubleValue() == 0))) {
                    continue;
                }
                if (v == null) cv.putNull(name);
                else if (v instanceof Boolean) cv.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Date) cv.put(name, ((Date) v).getTime());
                else if (v instanceof Float || v instanceof Double) cv.put(name, ((Number) v).doubleValue());
                else if (v instanceof Number) cv.put(name, ((Number) v).longValue());
                else cv.put(name, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    static String table(Class<?> c) {
        return c.getSimpleName();
    }

    /** Plain column fields (without id), or, with lists, the List fields of DataSupport items. */
    private static List<Field> fields(Class<?> c, boolean lists) {
        List<Field> out = new ArrayList<>();
        for (; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                boolean match = lists ? itemClass(f) != null : sqlType(f.getType()) != null && !f.getName().equalsIgnoreCase("id");
                if (match) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    private static Class<?> itemClass(Field f) {
        if (!Collection.class.isAssignableFrom(f.getType()) || !(f.getGenericType() instanceof ParameterizedType)) return null;
        Type t = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        return t instanceof Class && DataSupport.class.isAssignableFrom((Class<?>) t) ? (Class<?>) t : null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
        return null;
    }

    static synchronized SQLiteDatabase db(Class<?> c) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != ensuredDb) {
            ensured.clear();
            ensuredDb = db;
        }
        if (ensured.add(c)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table(c) + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            for (Field f : fields(c, false)) ensureColumn(db, table(c), f.getName(), sqlType(f.getType()));
            for (Field f : fields(c, true)) {
                db(itemClass(f));
                ensureColumn(db, table(itemClass(f)), table(c).toLowerCase(Locale.ROOT) + "_id", "INTEGER");
            }
        }
        return db;
    }

    private static void ensureColumn(SQLiteDatabase db, String table, String column, String type) {
        Cursor cur = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cur.moveToNext()) if (column.equalsIgnoreCase(cur.getString(1))) return;
        } finally {
            cur.close();
        }
        db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + column + "\" " + type);
    }

    static <T> T load(Class<T> c, Cursor cur) {
        try {
            // As LitePal does: the constructor with the fewest parameters, given default values.
            java.lang.reflect.Constructor<?> ctor = null;
            for (java.lang.reflect.Constructor<?> k : c.getDeclaredConstructors())
                if (ctor == null || k.getParameterCount() < ctor.getParameterCount()) ctor = k;
            Object[] args = new Object[ctor.getParameterCount()];
            Class<?>[] types = ctor.getParameterTypes();
            for (int k = 0; k < args.length; k++)
                if (types[k] == boolean.class) args[k] = false;
                else if (types[k] == char.class) args[k] = (char) 0;
                else if (types[k].isPrimitive()) args[k] = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(types[k], 1), 0);
            ctor.setAccessible(true);
            T o = c.cast(ctor.newInstance(args));
            for (Field f : fields(c, false)) {
                int i = column(cur, f.getName());
                if (i < 0 || cur.isNull(i)) continue;
                Class<?> t = f.getType();
                Object v;
                if (t == String.class) v = cur.getString(i);
                else if (t == char.class || t == Character.class) v = cur.getString(i).isEmpty() ? null : cur.getString(i).charAt(0);
                else if (t == int.class || t == Integer.class) v = cur.getInt(i);
                else if (t == long.class || t == Long.class) v = cur.getLong(i);
                else if (t == short.class || t == Short.class) v = cur.getShort(i);
                else if (t == boolean.class || t == Boolean.class) v = cur.getInt(i) != 0;
                else if (t == float.class || t == Float.class) v = cur.getFloat(i);
                else if (t == double.class || t == Double.class) v = cur.getDouble(i);
                else v = new Date(cur.getLong(i));
                if (v != null) f.set(o, v);
            }
            int id = column(cur, "id");
            if (id >= 0 && o instanceof DataSupport) assignId((DataSupport) o, cur.getLong(id));
            return o;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static int column(Cursor cur, String name) {
        String[] names = cur.getColumnNames();
        for (int i = 0; i < names.length; i++) if (names[i].equalsIgnoreCase(name)) return i;
        return -1;
    }

    /** Sets baseObjId and the bean's own id field (int or long), if it has one. */
    private static void assignId(DataSupport o, long id) {
        o.baseObjId = id;
        for (Class<?> c = o.getClass(); c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.getName().equalsIgnoreCase("id") || Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                try {
                    if (f.getType() == int.class || f.getType() == Integer.class) f.set(o, (int) id);
                    else if (f.getType() == long.class || f.getType() == Long.class) f.set(o, id);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }
}
