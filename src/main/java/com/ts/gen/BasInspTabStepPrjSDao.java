/*
 * Maps BasInspTabStepPrjS pairs to the two-column BAS_INSP_TAB_STEP_PRJ_S table, which has no
 * primary key. The key type is therefore Void, and every key method returns null or false.
 * createTable and dropTable handle the schema, bindValues writes the two text fields as parameters
 * 1 and 2, and the readEntity overloads read them back from cursor offsets 0 and 1.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasInspTabStepPrjS;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_INSP_TAB_STEP_PRJ_S".
*/
public class BasInspTabStepPrjSDao extends AbstractDao<BasInspTabStepPrjS, Void> {

    public static final String TABLENAME = "BAS_INSP_TAB_STEP_PRJ_S";

    /**
     * Properties of entity BasInspTabStepPrjS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Neither Property has the primary-key flag set. This matches the CREATE TABLE below,
         * which declares no key and no NOT NULL, so identical pairs or all-null pairs can be
         * stored more than once.
         */
        public final static Property Tablestepid = new Property(0, String.class, "tablestepid", false, "TABLESTEPID");
        public final static Property Tableprjid = new Property(1, String.class, "tableprjid", false, "TABLEPRJID");
    }


    public BasInspTabStepPrjSDao(DaoConfig config) {
        super(config);
    }
    
    public BasInspTabStepPrjSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only two nullable TEXT columns are declared. SQLite still gives each row an implicit
        // rowid, which this class never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_INSP_TAB_STEP_PRJ_S\" (" + //
                "\"TABLESTEPID\" TEXT," + // 0: tablestepid
                "\"TABLEPRJID\" TEXT);"); // 1: tableprjid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_INSP_TAB_STEP_PRJ_S\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BasInspTabStepPrjS entity) {
        // Clearing first means a null tablestepid or tableprjid is written as NULL, not as the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        String tablestepid = entity.getTablestepid();
        if (tablestepid != null) {
            stmt.bindString(1, tablestepid);
        }
 
        String tableprjid = entity.getTableprjid();
        if (tableprjid != null) {
            stmt.bindString(2, tableprjid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BasInspTabStepPrjS entity) {
        stmt.clearBindings();
 
        String tablestepid = entity.getTablestepid();
        if (tablestepid != null) {
            stmt.bindString(1, tablestepid);
        }
 
        String tableprjid = entity.getTableprjid();
        if (tableprjid != null) {
            stmt.bindString(2, tableprjid);
        }
    }

    /**
     * There is no key column, so nothing is read from the cursor and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BasInspTabStepPrjS readEntity(Cursor cursor, int offset) {
        // Builds the entity from two consecutive columns: with offset 4 in a joined row,
        // tablestepid is read from column 4 and tableprjid from column 5.
        BasInspTabStepPrjS entity = new BasInspTabStepPrjS( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tablestepid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // tableprjid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BasInspTabStepPrjS entity, int offset) {
        entity.setTablestepid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTableprjid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * rowId is discarded because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(BasInspTabStepPrjS entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(BasInspTabStepPrjS entity) {
        return null;
    }

    @Override
    public boolean hasKey(BasInspTabStepPrjS entity) {
        // Always false, even when both fields are set, because no field serves as a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
