/*
 * Maps BasPrjType objects to the three-column BAS_PRJ_TYPE table, which has a text ID primary key
 * plus PRJTYPECODE and EXPRESS. createTable and dropTable handle the schema. bindValues copies the
 * fields into statement parameters 1 to 3, and readEntity reads cursor columns offset to offset+2
 * back into an entity. These positions follow the Property ordinals and must move together.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasPrjType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_PRJ_TYPE".
*/
public class BasPrjTypeDao extends AbstractDao<BasPrjType, String> {

    public static final String TABLENAME = "BAS_PRJ_TYPE";

    /**
     * Properties of entity BasPrjType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make Id both cursor column offset+0 and statement
         * parameter 1. Prjtypecode and Express follow at ordinals 1 and 2.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Prjtypecode = new Property(1, String.class, "prjtypecode", false, "PRJTYPECODE");
        public final static Property Express = new Property(2, String.class, "express", false, "EXPRESS");
    }


    public BasPrjTypeDao(DaoConfig config) {
        super(config);
    }
    
    public BasPrjTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so an id must be set before insert, and SQLite rejects
        // a second row with the same id.
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_PRJ_TYPE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PRJTYPECODE\" TEXT," + // 1: prjtypecode
                "\"EXPRESS\" TEXT);"); // 2: express
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_PRJ_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BasPrjType entity) {
        // Clearing first ensures a null prjtypecode or express is written as NULL rather than the
        // previous entity's bound value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String prjtypecode = entity.getPrjtypecode();
        if (prjtypecode != null) {
            stmt.bindString(2, prjtypecode);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
    }

    /**
     * Applies the same bindings as above, for Android's SQLiteStatement; keep both overloads
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasPrjType entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String prjtypecode = entity.getPrjtypecode();
        if (prjtypecode != null) {
            stmt.bindString(2, prjtypecode);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BasPrjType readEntity(Cursor cursor, int offset) {
        // With offset 0 the entity reads columns 0 to 2. A joined query that places these columns
        // after others passes a larger offset: offset 4 reads columns 4 to 6.
        BasPrjType entity = new BasPrjType( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // prjtypecode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // express
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BasPrjType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPrjtypecode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BasPrjType entity, long rowId) {
        // The rowId is ignored because the key is the entity's own text id.
        return entity.getId();
    }
    
    @Override
    public String getKey(BasPrjType entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BasPrjType entity) {
        // True once id is non-null; nothing in this class generates an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
