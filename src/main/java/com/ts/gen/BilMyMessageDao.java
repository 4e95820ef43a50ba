/*
 * Maps BilMyMessage objects to rows of the BIL_MY_MESSAGE SQLite table for greenDAO, with thirteen
 * TEXT columns keyed by a string ID. The static createTable and dropTable manage the schema. The
 * base AbstractDao calls bindValues to turn an entity into statement parameters on insert or
 * update, and calls readKey or readEntity to turn cursor rows back into entities. The same column
 * order appears in four places: the Properties ordinals, the CREATE TABLE column list, the bind
 * positions (ordinal plus one) and the cursor reads (offset plus ordinal). A column that is added
 * or moved must be changed in all four together.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BilMyMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIL_MY_MESSAGE".
*/
public class BilMyMessageDao extends AbstractDao<BilMyMessage, String> {

    /**
     * Same table name that createTable and dropTable spell out literally in their SQL, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "BIL_MY_MESSAGE";

    /**
     * Properties of entity BilMyMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; it matches column 0 in CREATE
         * TABLE and cursor position offset + 0, which is where readKey reads it.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Express = new Property(3, String.class, "express", false, "EXPRESS");
        public final static Property Msg = new Property(4, String.class, "msg", false, "MSG");
        public final static Property Releasedusername = new Property(5, String.class, "releasedusername", false, "RELEASEDUSERNAME");
        public final static Property Releaseddatetime = new Property(6, String.class, "releaseddatetime", false, "RELEASEDDATETIME");
        public final static Property Viewflag = new Property(7, String.class, "viewflag", false, "VIEWFLAG");
        public final static Property Viewdatetime = new Property(8, String.class, "viewdatetime", false, "VIEWDATETIME");
        public final static Property Createdatetime = new Property(9, String.class, "createdatetime", false, "CREATEDATETIME");
        public final static Property Datasoucexp = new Property(10, String.class, "datasoucexp", false, "DATASOUCEXP");
        public final static Property Soucflag = new Property(11, String.class, "soucflag", false, "SOUCFLAG");
        /**
         * Last of the thirteen properties, at ordinal 12, so one row of this table spans cursor
         * positions offset through offset + 12.
         */
        public final static Property Appurl = new Property(12, String.class, "appurl", false, "APPURL");
    }


    /**
     * Used when no session is attached; the base class takes the table and column metadata from
     * the config.
     */
    public BilMyMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to the base class.
     */
    public BilMyMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, so SQLite raises an error when the table
        // already exists instead of skipping the statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only NOT NULL column. Every other field, including the date and flag fields,
        // is stored as plain TEXT with no conversion, so its format is whatever string the entity
        // holds.
        db.execSQL("CREATE TABLE " + constraint + "\"BIL_MY_MESSAGE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMPID\" TEXT," + // 1: empid
                "\"TYPE\" TEXT," + // 2: type
                "\"EXPRESS\" TEXT," + // 3: express
                "\"MSG\" TEXT," + // 4: msg
                "\"RELEASEDUSERNAME\" TEXT," + // 5: releasedusername
                "\"RELEASEDDATETIME\" TEXT," + // 6: releaseddatetime
                "\"VIEWFLAG\" TEXT," + // 7: viewflag
                "\"VIEWDATETIME\" TEXT," + // 8: viewdatetime
                "\"CREATEDATETIME\" TEXT," + // 9: createdatetime
                "\"DATASOUCEXP\" TEXT," + // 10: datasoucexp
                "\"SOUCFLAG\" TEXT," + // 11: soucflag
                "\"APPURL\" TEXT);"); // 12: appurl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIL_MY_MESSAGE\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into an insert or update statement through greenDAO's Database
     * abstraction. The SQLiteStatement overload below must bind exactly the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BilMyMessage entity) {
        // Clearing comes first because a prepared statement may be reused: a position left unbound
        // is then NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        // Bind positions are 1-based, one more than the property ordinal, so id (ordinal 0) goes
        // to position 1. A null id binds nothing and the statement sees NULL, which the NOT NULL
        // primary key rejects; the id must be set before saving.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(4, express);
        }
 
        // msg has ordinal 4 and is column 4 in CREATE TABLE, so it binds at position 5.
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
 
        String releasedusername = entity.getReleasedusername();
        if (releasedusername != null) {
            stmt.bindString(6, releasedusername);
        }
 
        String releaseddatetime = entity.getReleaseddatetime();
        if (releaseddatetime != null) {
            stmt.bindString(7, releaseddatetime);
        }
 
        String viewflag = entity.getViewflag();
        if (viewflag != null) {
            stmt.bindString(8, viewflag);
        }
 
        String viewdatetime = entity.getViewdatetime();
        if (viewdatetime != null) {
            stmt.bindString(9, viewdatetime);
        }
 
        String createdatetime = entity.getCreatedatetime();
        if (createdatetime != null) {
            stmt.bindString(10, createdatetime);
        }
 
        String datasoucexp = entity.getDatasoucexp();
        if (datasoucexp != null) {
            stmt.bindString(11, datasoucexp);
        }
 
        String soucflag = entity.getSoucflag();
        if (soucflag != null) {
            stmt.bindString(12, soucflag);
        }
 
        // appurl is the last column, ordinal 12, hence position 13.
        String appurl = entity.getAppurl();
        if (appurl != null) {
            stmt.bindString(13, appurl);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement. greenDAO
     * chooses the overload by statement type, so an edit to one must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BilMyMessage entity) {
        // Reset as in the overload above, so that null fields end up NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(4, express);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
 
        String releasedusername = entity.getReleasedusername();
        if (releasedusername != null) {
            stmt.bindString(6, releasedusername);
        }
 
        String releaseddatetime = entity.getReleaseddatetime();
        if (releaseddatetime != null) {
            stmt.bindString(7, releaseddatetime);
        }
 
        String viewflag = entity.getViewflag();
        if (viewflag != null) {
            stmt.bindString(8, viewflag);
        }
 
        String viewdatetime = entity.getViewdatetime();
        if (viewdatetime != null) {
            stmt.bindString(9, viewdatetime);
        }
 
        String createdatetime = entity.getCreatedatetime();
        if (createdatetime != null) {
            stmt.bindString(10, createdatetime);
        }
 
        String datasoucexp = entity.getDatasoucexp();
        if (datasoucexp != null) {
            stmt.bindString(11, datasoucexp);
        }
 
        String soucflag = entity.getSoucflag();
        if (soucflag != null) {
            stmt.bindString(12, soucflag);
        }
 
        String appurl = entity.getAppurl();
        if (appurl != null) {
            stmt.bindString(13, appurl);
        }
    }

    /**
     * Reads only the primary key of a row whose columns start at offset, which lets the base class
     * get a key without building a full entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL ID column yields a null key explicitly instead of relying on how getString treats
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from the thirteen columns starting at offset. The offset is nonzero when
     * these columns follow another table's columns in a joined row; for example, with offset 5, ID
     * is read from column 5 and APPURL from column 17.
     */
    @Override
    public BilMyMessage readEntity(Cursor cursor, int offset) {
        // The constructor arguments are positional and must stay in property order; swapping two
        // of them would silently put one column's text into another field.
        BilMyMessage entity = new BilMyMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // express
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // releasedusername
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // releaseddatetime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // viewflag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // viewdatetime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createdatetime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // datasoucexp
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // soucflag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // appurl
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row to refresh it in place. All
     * thirteen setters are called, so a NULL column clears the corresponding field to null.
     */
    @Override
    public void readEntity(Cursor cursor, BilMyMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReleasedusername(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReleaseddatetime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setViewflag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setViewdatetime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatedatetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDatasoucexp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSoucflag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAppurl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * The key is the application-supplied string ID, so the SQLite rowId from the insert is
     * ignored and the entity's own id is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(BilMyMessage entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Null-safe: a null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(BilMyMessage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so a null entity throws
     * NullPointerException.
     */
    @Override
    public boolean hasKey(BilMyMessage entity) {
        return entity.getId() != null;
    }

    /**
     * True matches the entity having a setter for every column, which the in-place readEntity
     * overload depends on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
