// Stand-in for LitePal 1.x org.litepal.crud.ClusterQuery: a query built by where/select/order/limit
// and run by find, with the where arguments bound as parameters.
package org.litepal.crud;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClusterQuery {
    private String[] columns;
    private String where;
    private String[] args;
    private String orderBy;
    private String limit;

    ClusterQuery() {
    }

    public ClusterQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public ClusterQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String[] cols = null;
        if (columns != null) {
            cols = Arrays.copyOf(columns, columns.length + 1);
            cols[columns.length] = "id";
        }
        List<T> list = new ArrayList<>();
        Cursor cursor = DataSupport.db(modelClass).query(DataSupport.table(modelClass), cols, where, args, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) list.add(DataSupport.load(modelClass, cursor));
        } finally {
            cursor.close();
        }
        return list;
    }
}
