/*
 * Persists BasIAreaType objects through greenDAO's AbstractDao in a four-column SQLite table. Its
 * TEXT primary key is set by the caller rather than generated. bindValues writes fields into
 * insert and update statements by position, and readEntity reads them back from cursor columns
 * starting at an offset. The Properties ordinals, table columns, bind indexes and cursor offsets
 * therefore form one shared order. Identity is the entity's id field, which getKey, hasKey and
 * updateKeyAfterInsert read.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasIAreaType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_IAREA_TYPE".
*/
public class BasIAreaTypeDao extends AbstractDao<BasIAreaType, String> {

    public static final String TABLENAME = "BAS_IAREA_TYPE";

    /**
     * Properties of entity BasIAreaType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Iareatypecode = new Property(1, String.class, "iareatypecode", false, "IAREATYPECODE");
        public final static Property Express = new Property(2, String.class, "express", false, "EXPRESS");
        /**
         * The Java field shortId is stored in the column SHORT_ID, so raw SQL must use SHORT_ID,
         * not the field name.
         */
        public final static Property ShortId = new Property(3, String.class, "shortId", false, "SHORT_ID");
    }


    public BasIAreaTypeDao(DaoConfig config) {
        super(config);
    }
    
    public BasIAreaTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS is added only when ifNotExists is true. ID must be non-null on insert; the
        // other three columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_IAREA_TYPE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IAREATYPECODE\" TEXT," + // 1: iareatypecode
                "\"EXPRESS\" TEXT," + // 2: express
                "\"SHORT_ID\" TEXT);"); // 3: shortId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true, which turns a drop of a missing table
        // into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_IAREA_TYPE\"";
        db.execSQL(sql);
    }

    /**
     * Bindings are cleared first because the statement is reused, so a null field ends up as NULL
     * rather than the prior row's value. shortId, column 3, binds at index 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BasIAreaType entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String iareatypecode = entity.getIareatypecode();
        if (iareatypecode != null) {
            stmt.bindString(2, iareatypecode);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
 
        String shortId = entity.getShortId();
        if (shortId != null) {
            stmt.bindString(4, shortId);
        }
    }

    /**
     * Same as the DatabaseStatement overload but for SQLiteStatement; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasIAreaType entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String iareatypecode = entity.getIareatypecode();
        if (iareatypecode != null) {
            stmt.bindString(2, iareatypecode);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
 
        String shortId = entity.getShortId();
        if (shortId != null) {
            stmt.bindString(4, shortId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Reads columns offset to offset + 3 into a new object; with offset 0 that is columns 0 to 3,
     * and SQL NULL becomes null.
     */
    @Override
    public BasIAreaType readEntity(Cursor cursor, int offset) {
        BasIAreaType entity = new BasIAreaType( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // iareatypecode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // express
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // shortId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BasIAreaType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIareatypecode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShortId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Returns the caller-supplied id; the rowId that SQLite assigned is not used as the key.
     */
    @Override
    protected final String updateKeyAfterInsert(BasIAreaType entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(BasIAreaType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only when the id is set.
     */
    @Override
    public boolean hasKey(BasIAreaType entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
