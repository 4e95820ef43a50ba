/*
 * Reads and writes BasInspTabM objects as rows of an eight-column SQLite table under greenDAO's
 * AbstractDao, storing every column as TEXT, including the status and flag fields. Insert and
 * update pass through bindValues, which copies each field into a reused statement at a fixed
 * position. Queries pass through readEntity, which rebuilds or refills an object from eight
 * consecutive cursor columns. The primary key is the entity's own id, so no key is generated:
 * getKey, hasKey and updateKeyAfterInsert each read that field. Properties, the CREATE TABLE list,
 * bind indexes and cursor offsets share one column order that any schema change must keep.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasInspTabM;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_INSP_TAB_M".
*/
public class BasInspTabMDao extends AbstractDao<BasInspTabM, String> {

    /**
     * Both this constant and the SQL in createTable and dropTable name the table, so they must
     * stay in step.
     */
    public static final String TABLENAME = "BAS_INSP_TAB_M";

    /**
     * Properties of entity BasInspTabM.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 match the cursor offsets in readEntity and, plus one, the bind indexes;
         * only Id is the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Tablename = new Property(1, String.class, "tablename", false, "TABLENAME");
        public final static Property Iareatypeid = new Property(2, String.class, "iareatypeid", false, "IAREATYPEID");
        public final static Property Inspprjid = new Property(3, String.class, "inspprjid", false, "INSPPRJID");
        /**
         * The status, flag and stopped columns are plain TEXT with no constraint, so any string or
         * null is accepted.
         */
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Temporarytaskflag = new Property(5, String.class, "temporarytaskflag", false, "TEMPORARYTASKFLAG");
        public final static Property Distinguishareaflag = new Property(6, String.class, "distinguishareaflag", false, "DISTINGUISHAREAFLAG");
        public final static Property Stopped = new Property(7, String.class, "stopped", false, "STOPPED");
    }


    public BasInspTabMDao(DaoConfig config) {
        super(config);
    }
    
    public BasInspTabMDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true this gives CREATE TABLE IF NOT EXISTS "BAS_INSP_TAB_M", so
        // repeated calls leave an existing table as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID carries NOT NULL, so an entity must have its id set before insert; the seven
        // other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_INSP_TAB_M\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TABLENAME\" TEXT," + // 1: tablename
                "\"IAREATYPEID\" TEXT," + // 2: iareatypeid
                "\"INSPPRJID\" TEXT," + // 3: inspprjid
                "\"STATUS\" TEXT," + // 4: status
                "\"TEMPORARYTASKFLAG\" TEXT," + // 5: temporarytaskflag
                "\"DISTINGUISHAREAFLAG\" TEXT," + // 6: distinguishareaflag
                "\"STOPPED\" TEXT);"); // 7: stopped
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_INSP_TAB_M\"";
        db.execSQL(sql);
    }

    /**
     * The reused statement is cleared before binding so that each null field stays unbound and is
     * written as NULL, not as the previous entity's value. Positions run from 1: id at 1, status
     * at 5, stopped at 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BasInspTabM entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String tablename = entity.getTablename();
        if (tablename != null) {
            stmt.bindString(2, tablename);
        }
 
        String iareatypeid = entity.getIareatypeid();
        if (iareatypeid != null) {
            stmt.bindString(3, iareatypeid);
        }
 
        String inspprjid = entity.getInspprjid();
        if (inspprjid != null) {
            stmt.bindString(4, inspprjid);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String temporarytaskflag = entity.getTemporarytaskflag();
        if (temporarytaskflag != null) {
            stmt.bindString(6, temporarytaskflag);
        }
 
        String distinguishareaflag = entity.getDistinguishareaflag();
        if (distinguishareaflag != null) {
            stmt.bindString(7, distinguishareaflag);
        }
 
        String stopped = entity.getStopped();
        if (stopped != null) {
            stmt.bindString(8, stopped);
        }
    }

    /**
     * Identical logic for Android's SQLiteStatement; change both overloads together or the two
     * write paths will disagree.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasInspTabM entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String tablename = entity.getTablename();
        if (tablename != null) {
            stmt.bindString(2, tablename);
        }
 
        String iareatypeid = entity.getIareatypeid();
        if (iareatypeid != null) {
            stmt.bindString(3, iareatypeid);
        }
 
        String inspprjid = entity.getInspprjid();
        if (inspprjid != null) {
            stmt.bindString(4, inspprjid);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String temporarytaskflag = entity.getTemporarytaskflag();
        if (temporarytaskflag != null) {
            stmt.bindString(6, temporarytaskflag);
        }
 
        String distinguishareaflag = entity.getDistinguishareaflag();
        if (distinguishareaflag != null) {
            stmt.bindString(7, distinguishareaflag);
        }
 
        String stopped = entity.getStopped();
        if (stopped != null) {
            stmt.bindString(8, stopped);
        }
    }

    /**
     * Reads just the key from the first of the entity's columns, returning null if it is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new BasInspTabM from columns offset through offset + 7; with offset 8, status comes
     * from column 12 and stopped from column 15.
     */
    @Override
    public BasInspTabM readEntity(Cursor cursor, int offset) {
        BasInspTabM entity = new BasInspTabM( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tablename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iareatypeid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inspprjid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // temporarytaskflag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // distinguishareaflag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // stopped
        );
        return entity;
    }
     
    /**
     * Overwrites all eight fields of an existing object in place, using the same offset mapping as
     * the constructing version.
     */
    @Override
    public void readEntity(Cursor cursor, BasInspTabM entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTablename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIareatypeid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInspprjid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTemporarytaskflag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistinguishareaflag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStopped(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * The inserted row's rowId is discarded, because the string id already on the entity is the
     * key.
     */
    @Override
    protected final String updateKeyAfterInsert(BasInspTabM entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public String getKey(BasInspTabM entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed only when its id is non-null.
     */
    @Override
    public boolean hasKey(BasInspTabM entity) {
        return entity.getId() != null;
    }

    /**
     * Lets the base class treat loaded instances of this type as updatable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
