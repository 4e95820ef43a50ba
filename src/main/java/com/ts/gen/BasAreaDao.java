/*
 * Maps BasArea objects to the BAS_AREA SQLite table through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema. bindValues writes the entity's three strings to statement
 * parameters 1 to 3, and readEntity reads them back from cursor columns offset+0 to offset+2 in
 * the same order. The text ID column is the primary key, so keys come from the entity, not from
 * SQLite row ids.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasArea;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BAS_AREA".
 */
public class BasAreaDao extends AbstractDao<BasArea, String> {

    public static final String TABLENAME = "BAS_AREA";

    /**
     * Properties of entity BasArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag mark this as the key column. Each ordinal must match
         * the position that bindValues and readEntity hard-code.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Areacode = new Property(1, String.class, "areacode", false, "AREACODE");
        public final static Property Areaname = new Property(2, String.class, "areaname", false, "AREANAME");
    }


    public BasAreaDao(DaoConfig config) {
        super(config);
    }
    
    public BasAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes creation repeatable: on an existing table the statement does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_AREA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"AREACODE\" TEXT," + // 1: areacode
                "\"AREANAME\" TEXT);"); // 2: areaname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_AREA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BasArea entity) {
        // Null fields are skipped rather than bound, so clearing first is what stores them as
        // NULL. Without it, a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String areacode = entity.getAreacode();
        if (areacode != null) {
            stmt.bindString(2, areacode);
        }
 
        String areaname = entity.getAreaname();
        if (areaname != null) {
            stmt.bindString(3, areaname);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasArea entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String areacode = entity.getAreacode();
        if (areacode != null) {
            stmt.bindString(2, areacode);
        }
 
        String areaname = entity.getAreaname();
        if (areaname != null) {
            stmt.bindString(3, areaname);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. A nonzero offset lets the same code
        // read an entity that starts partway through a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasArea readEntity(Cursor cursor, int offset) {
        BasArea entity = new BasArea( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areacode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // areaname
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BasArea entity, int offset) {
        // Updates an existing instance in place and writes null for each NULL column, so no stale
        // value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAreacode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BasArea entity, long rowId) {
        // The id is assigned by the application as text, so the SQLite rowId is ignored and the
        // entity's own id is returned.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BasArea entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BasArea entity) {
        // Unlike getKey, this calls getId directly, so a null entity throws. An entity with a null
        // id counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
