/*
 * Maps BasSystemParmApp objects to rows of a two-column SQLite table through greenDAO, with a text
 * ID as primary key and one nullable text value. createTable and dropTable manage the schema,
 * bindValues writes an entity into a prepared statement, and readKey and the two readEntity
 * methods rebuild keys and entities from a cursor. These methods share one column layout: the
 * Properties ordinals, the column order in createTable, the 1-based bind indices and the cursor
 * offsets must stay in step, so any new or reordered field has to be changed in each place
 * together.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasSystemParmApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_SYSTEM_PARM_APP".
*/
public class BasSystemParmAppDao extends AbstractDao<BasSystemParmApp, String> {

    public static final String TABLENAME = "BAS_SYSTEM_PARM_APP";

    /**
     * Properties of entity BasSystemParmApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key, and the ordinal is also this
         * column's position relative to the cursor offset.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Ordinal 1 matches the second column in createTable and bind parameter 2.
         */
        public final static Property Msgupdateinterval = new Property(1, String.class, "msgupdateinterval", false, "MSGUPDATEINTERVAL");
    }


    public BasSystemParmAppDao(DaoConfig config) {
        super(config);
    }
    
    public BasSystemParmAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_SYSTEM_PARM_APP\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MSGUPDATEINTERVAL\" TEXT);"); // 1: msgupdateinterval
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_SYSTEM_PARM_APP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BasSystemParmApp entity) {
        // Statements are reused across entities, so bindings are cleared first; without this a
        // null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 unbound and therefore NULL, which the NOT NULL primary key
        // rejects on insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String msgupdateinterval = entity.getMsgupdateinterval();
        if (msgupdateinterval != null) {
            stmt.bindString(2, msgupdateinterval);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BasSystemParmApp entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String msgupdateinterval = entity.getMsgupdateinterval();
        if (msgupdateinterval != null) {
            stmt.bindString(2, msgupdateinterval);
        }
    }

    /**
     * Reads only the key column at offset, so offset 0 reads column 0; a NULL column gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BasSystemParmApp readEntity(Cursor cursor, int offset) {
        BasSystemParmApp entity = new BasSystemParmApp( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // msgupdateinterval
        );
        return entity;
    }
     
    /**
     * Overwrites an existing entity in place from the same columns the constructing overload
     * reads, so both must use identical offsets.
     */
    @Override
    public void readEntity(Cursor cursor, BasSystemParmApp entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMsgupdateinterval(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The key is a caller-supplied string, so the SQLite rowId is ignored and the entity's own id
     * is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(BasSystemParmApp entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(BasSystemParmApp entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BasSystemParmApp entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
