/*
 * Stores LocalUser objects in the three-column LOCAL_USER table, keyed by an ID string. The column
 * order ID, EMPCODE, EMPNAME fixes the Properties ordinals, the bind positions in both bindValues
 * overloads and the cursor offsets in both readEntity methods, so a column change must reach all
 * of them. The entity supplies its own key, which is why the rowId from an insert is not used.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.LocalUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOCAL_USER".
*/
public class LocalUserDao extends AbstractDao<LocalUser, String> {

    public static final String TABLENAME = "LOCAL_USER";

    /**
     * Properties of entity LocalUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes ID the primary key; ordinal 0 is both its column index and its
         * cursor offset.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Empcode = new Property(1, String.class, "empcode", false, "EMPCODE");
        public final static Property Empname = new Property(2, String.class, "empname", false, "EMPNAME");
    }


    public LocalUserDao(DaoConfig config) {
        super(config);
    }
    
    public LocalUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL; EMPCODE and EMPNAME may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_USER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMPCODE\" TEXT," + // 1: empcode
                "\"EMPNAME\" TEXT);"); // 2: empname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalUser entity) {
        // Clears values left from an earlier bind so null fields below are written as NULL.
        stmt.clearBindings();
 
        // Position 1 is ordinal 0; a null id stays unbound and fails the NOT NULL key on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empcode = entity.getEmpcode();
        if (empcode != null) {
            stmt.bindString(2, empcode);
        }
 
        String empname = entity.getEmpname();
        if (empname != null) {
            stmt.bindString(3, empname);
        }
    }

    /**
     * Binds just like the DatabaseStatement overload; both must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalUser entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empcode = entity.getEmpcode();
        if (empcode != null) {
            stmt.bindString(2, empcode);
        }
 
        String empname = entity.getEmpname();
        if (empname != null) {
            stmt.bindString(3, empname);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // With offset 2, for example, the ID comes from cursor column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LocalUser readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and each NULL column becomes a null field.
        LocalUser entity = new LocalUser( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // empname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmpname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(LocalUser entity, long rowId) {
        // The String id is the key, so rowId is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(LocalUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalUser entity) {
        // Tests only that id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
