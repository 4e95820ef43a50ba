/*
 * Maps BilTaskRsltM objects to the five-column BIL_TASK_RSLT_M table through greenDAO, keyed by a
 * string ID. The schema is created and dropped by the static methods. AbstractDao calls bindValues
 * to write an entity and readKey or readEntity to read cursor rows back. The property ordinals,
 * the DDL order, the bind positions (ordinal + 1) and the cursor reads (offset + ordinal) must
 * stay aligned.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BilTaskRsltM;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIL_TASK_RSLT_M".
*/
public class BilTaskRsltMDao extends AbstractDao<BilTaskRsltM, String> {

    /**
     * Matches the table name hard-coded in the CREATE and DROP SQL below.
     */
    public static final String TABLENAME = "BIL_TASK_RSLT_M";

    /**
     * Properties of entity BilTaskRsltM.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the sole primary-key property; readKey reads it at offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        public final static Property Compid = new Property(2, String.class, "compid", false, "COMPID");
        public final static Property Tableid = new Property(3, String.class, "tableid", false, "TABLEID");
        /**
         * Last property at ordinal 4, so a row spans offset to offset + 4.
         */
        public final static Property Areaid = new Property(4, String.class, "areaid", false, "AREAID");
    }


    public BilTaskRsltMDao(DaoConfig config) {
        super(config);
    }
    
    public BilTaskRsltMDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every value is TEXT, and only ID is declared NOT NULL; when ifNotExists is false the
        // empty prefix makes the statement fail on an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"BIL_TASK_RSLT_M\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMPID\" TEXT," + // 1: empid
                "\"COMPID\" TEXT," + // 2: compid
                "\"TABLEID\" TEXT," + // 3: tableid
                "\"AREAID\" TEXT);"); // 4: areaid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, the drop fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIL_TASK_RSLT_M\"";
        db.execSQL(sql);
    }

    /**
     * Binds the five fields at positions 1 to 5, one past each ordinal; it must match the
     * SQLiteStatement overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BilTaskRsltM entity) {
        // Clears stale values so that skipped null fields go in as NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, and the resulting NULL violates the NOT NULL key on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String compid = entity.getCompid();
        if (compid != null) {
            stmt.bindString(3, compid);
        }
 
        String tableid = entity.getTableid();
        if (tableid != null) {
            stmt.bindString(4, tableid);
        }
 
        String areaid = entity.getAreaid();
        if (areaid != null) {
            stmt.bindString(5, areaid);
        }
    }

    /**
     * Android SQLiteStatement counterpart; greenDAO uses whichever overload fits its statement, so
     * both must bind identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BilTaskRsltM entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String compid = entity.getCompid();
        if (compid != null) {
            stmt.bindString(3, compid);
        }
 
        String tableid = entity.getTableid();
        if (tableid != null) {
            stmt.bindString(4, tableid);
        }
 
        String areaid = entity.getAreaid();
        if (areaid != null) {
            stmt.bindString(5, areaid);
        }
    }

    /**
     * Reads only the key column at offset, with NULL mapped to null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds an entity from positions offset to offset + 4; for example, with offset 2, ID is
     * column 2 and AREAID column 6.
     */
    @Override
    public BilTaskRsltM readEntity(Cursor cursor, int offset) {
        BilTaskRsltM entity = new BilTaskRsltM( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // compid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tableid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // areaid
        );
        return entity;
    }
     
    /**
     * Rewrites all five fields of an existing object in place; NULL columns become null fields.
     */
    @Override
    public void readEntity(Cursor cursor, BilTaskRsltM entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTableid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAreaid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * The key is the app-supplied ID, so the insert's rowId is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(BilTaskRsltM entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Tolerates null, returning a null key.
     */
    @Override
    public String getKey(BilTaskRsltM entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * No null check here, so a null entity throws NullPointerException.
     */
    @Override
    public boolean hasKey(BilTaskRsltM entity) {
        return entity.getId() != null;
    }

    /**
     * True, in line with the setters the in-place readEntity uses.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
