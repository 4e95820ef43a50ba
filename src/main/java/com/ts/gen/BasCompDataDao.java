/*
 * Stores BasCompData records in the BAS_COMP_DATA table through greenDAO, with a text ID primary
 * key and four nullable text columns. bindValues and both readEntity methods follow the column
 * order of createTable and Properties. Entity field n goes to statement parameter n+1 and is read
 * back from cursor column offset+n. Keys are supplied by the entity, never by SQLite.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasCompData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BAS_COMP_DATA".
 */
public class BasCompDataDao extends AbstractDao<BasCompData, String> {

    public static final String TABLENAME = "BAS_COMP_DATA";

    /**
     * Properties of entity BasCompData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give each column's position. Reordering them without changing
         * createTable, bindValues and readEntity would put values into the wrong fields.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Compname = new Property(1, String.class, "compname", false, "COMPNAME");
        public final static Property Shortname = new Property(2, String.class, "shortname", false, "SHORTNAME");
        public final static Property Orgname = new Property(3, String.class, "orgname", false, "ORGNAME");
        public final static Property Compcode = new Property(4, String.class, "compcode", false, "COMPCODE");
    }


    public BasCompDataDao(DaoConfig config) {
        super(config);
    }
    
    public BasCompDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, this builds CREATE TABLE IF NOT EXISTS "BAS_COMP_DATA", so calling it at
        // every startup does not fail once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_COMP_DATA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"COMPNAME\" TEXT," + // 1: compname
                "\"SHORTNAME\" TEXT," + // 2: shortname
                "\"ORGNAME\" TEXT," + // 3: orgname
                "\"COMPCODE\" TEXT);"); // 4: compcode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_COMP_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BasCompData entity) {
        // Each null field is left unbound, and clearing turns an unbound slot into NULL. For
        // example, a null shortname stores NULL rather than the value bound for an earlier entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String compname = entity.getCompname();
        if (compname != null) {
            stmt.bindString(2, compname);
        }
 
        String shortname = entity.getShortname();
        if (shortname != null) {
            stmt.bindString(3, shortname);
        }
 
        String orgname = entity.getOrgname();
        if (orgname != null) {
            stmt.bindString(4, orgname);
        }
 
        String compcode = entity.getCompcode();
        if (compcode != null) {
            stmt.bindString(5, compcode);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasCompData entity) {
        // Binds the same way as the DatabaseStatement overload, for the platform SQLiteStatement.
        // The two must be changed together when a column is added.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String compname = entity.getCompname();
        if (compname != null) {
            stmt.bindString(2, compname);
        }
 
        String shortname = entity.getShortname();
        if (shortname != null) {
            stmt.bindString(3, shortname);
        }
 
        String orgname = entity.getOrgname();
        if (orgname != null) {
            stmt.bindString(4, orgname);
        }
 
        String compcode = entity.getCompcode();
        if (compcode != null) {
            stmt.bindString(5, compcode);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the ID from the first column of this entity's block. The offset is nonzero when
        // other columns come before it in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasCompData readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 3 compcode comes from
        // cursor column 7. NULL columns become null fields.
        BasCompData entity = new BasCompData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // compname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shortname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orgname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // compcode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BasCompData entity, int offset) {
        // Overwrites every field of the given instance, including nulls, so the object matches the
        // row exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShortname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BasCompData entity, long rowId) {
        // rowId is ignored because the key is the text id supplied by the application.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BasCompData entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BasCompData entity) {
        // Calls getId without a null check, so a null argument throws. A null id means no key has
        // been set yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
