/*
 * Maps BasUser objects to a four-column SQLite table through greenDAO, keyed by a text ID, with
 * three nullable text fields after it. The static createTable and dropTable methods own the
 * schema. The instance overrides move data in both directions: bindValues copies getters into
 * numbered statement parameters, and the readEntity overloads copy cursor columns back through the
 * constructor or the setters. Field position is the contract shared by all of them. Ordinal n in
 * Properties is column n in createTable, bind index n+1, and cursor column offset+n, so changing
 * one without the others misplaces data silently.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_USER".
*/
public class BasUserDao extends AbstractDao<BasUser, String> {

    public static final String TABLENAME = "BAS_USER";

    /**
     * Properties of entity BasUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only property flagged as primary key; its ordinal 0 fixes it as the first column and the
         * first bind parameter.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Empcode = new Property(1, String.class, "empcode", false, "EMPCODE");
        public final static Property Empname = new Property(2, String.class, "empname", false, "EMPNAME");
        /**
         * Ordinal 3 is the last column, bound at index 4 and read at offset + 3.
         */
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
    }


    public BasUserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-aware constructor hands the session to the base class alongside the config.
     */
    public BasUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty string here yields a plain CREATE TABLE, which fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order written here must match the Properties ordinals, because the cursor
        // reads by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_USER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMPCODE\" TEXT," + // 1: empcode
                "\"EMPNAME\" TEXT," + // 2: empname
                "\"REMARK\" TEXT);"); // 3: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BasUser entity) {
        // Clearing resets every parameter to NULL, so any field skipped below for being null is
        // stored as NULL rather than left over from an earlier bind.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id is never bound, leaving ID as NULL, which the NOT NULL primary key constraint
        // refuses.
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
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
    }

    /**
     * Overload for a raw Android SQLiteStatement; it must bind the same fields at the same indices
     * as the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasUser entity) {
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
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column comes back as null instead of a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from four consecutive columns starting at offset; with offset 2 it reads
     * columns 2 to 5 in the order id, empcode, empname, remark.
     */
    @Override
    public BasUser readEntity(Cursor cursor, int offset) {
        BasUser entity = new BasUser( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // empname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // remark
        );
        return entity;
    }
     
    /**
     * Fills an existing entity from the same columns, replacing every field, including with null
     * where the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, BasUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmpname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * IDs are supplied by the caller, so the generated rowId is discarded and the entity's id
     * stays the key.
     */
    @Override
    protected final String updateKeyAfterInsert(BasUser entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Null-safe: a null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(BasUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this calls getId directly, so the entity passed in must be non-null.
     */
    @Override
    public boolean hasKey(BasUser entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
