/*
 * Maps BilMyMessageAttachs objects to a five-column SQLite table through greenDAO, keyed by a text
 * ID, with four nullable text fields after it. createTable and dropTable handle the schema.
 * bindValues turns an entity into statement parameters, and readKey and the readEntity overloads
 * turn a cursor row back into a key or an entity. One positional layout ties them together:
 * ordinal n in Properties is column n in createTable, bind index n+1 and cursor column offset+n.
 * Keys come from the entity's own string id, not from SQLite row numbers.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BilMyMessageAttachs;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIL_MY_MESSAGE_ATTACHS".
*/
public class BilMyMessageAttachsDao extends AbstractDao<BilMyMessageAttachs, String> {

    public static final String TABLENAME = "BIL_MY_MESSAGE_ATTACHS";

    /**
     * Properties of entity BilMyMessageAttachs.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary-key property at ordinal 0; it is the first column, parameter 1 and cursor column
         * offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        public final static Property Msgid = new Property(2, String.class, "msgid", false, "MSGID");
        public final static Property Filename = new Property(3, String.class, "filename", false, "FILENAME");
        /**
         * Ordinal 4 makes this bind parameter 5 and cursor column offset + 4.
         */
        public final static Property Attachurl = new Property(4, String.class, "attachurl", false, "ATTACHURL");
    }


    public BilMyMessageAttachsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-aware constructor hands the session to the base class alongside the config.
     */
    public BilMyMessageAttachsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is included only when requested, so a plain call on an existing table
        // raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order defines the positions used by every bind and read below; only ID is
        // constrained, and the rest accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BIL_MY_MESSAGE_ATTACHS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMPID\" TEXT," + // 1: empid
                "\"MSGID\" TEXT," + // 2: msgid
                "\"FILENAME\" TEXT," + // 3: filename
                "\"ATTACHURL\" TEXT);"); // 4: attachurl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIL_MY_MESSAGE_ATTACHS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BilMyMessageAttachs entity) {
        // Clearing first ensures each null field skipped below is written as NULL rather than a
        // value left from the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id stays unbound and becomes NULL, which the NOT NULL primary key rejects on
        // insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String msgid = entity.getMsgid();
        if (msgid != null) {
            // Worked example: msgid has ordinal 2, so it is bound at 2 + 1 = 3, the third column.
            stmt.bindString(3, msgid);
        }
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(4, filename);
        }
 
        String attachurl = entity.getAttachurl();
        if (attachurl != null) {
            stmt.bindString(5, attachurl);
        }
    }

    /**
     * Overload for a raw Android SQLiteStatement; it must keep the same field order and indices as
     * the DatabaseStatement version.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BilMyMessageAttachs entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String msgid = entity.getMsgid();
        if (msgid != null) {
            stmt.bindString(3, msgid);
        }
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(4, filename);
        }
 
        String attachurl = entity.getAttachurl();
        if (attachurl != null) {
            stmt.bindString(5, attachurl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Reads five consecutive columns from offset; with offset 0 these are columns 0 to 4 in the
     * order id, empid, msgid, filename, attachurl.
     */
    @Override
    public BilMyMessageAttachs readEntity(Cursor cursor, int offset) {
        BilMyMessageAttachs entity = new BilMyMessageAttachs( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // filename
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // attachurl
        );
        return entity;
    }
     
    /**
     * Reuses an existing instance, overwriting all five fields from the same columns and setting
     * null for NULL columns.
     */
    @Override
    public void readEntity(Cursor cursor, BilMyMessageAttachs entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAttachurl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * IDs are strings from the caller, so the generated rowId is discarded and the current id is
     * kept.
     */
    @Override
    protected final String updateKeyAfterInsert(BilMyMessageAttachs entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public String getKey(BilMyMessageAttachs entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * getId is called directly here, so a null entity cannot be passed.
     */
    @Override
    public boolean hasKey(BilMyMessageAttachs entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows the base class to update rows of this entity as well as insert them.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
