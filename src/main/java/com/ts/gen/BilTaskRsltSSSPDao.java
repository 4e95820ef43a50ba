/*
 * Reads and writes BilTaskRsltSSSP objects as rows of the six-column BIL_TASK_RSLT_SSSP table,
 * with the ID string as primary key. The column order in createTable sets the Properties ordinals,
 * the bind positions (ordinal plus one) and the readEntity offsets, so these must change together.
 * As with the other DAOs here, the key is supplied by the entity rather than taken from the SQLite
 * rowId.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BilTaskRsltSSSP;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIL_TASK_RSLT_SSSP".
*/
public class BilTaskRsltSSSPDao extends AbstractDao<BilTaskRsltSSSP, String> {

    public static final String TABLENAME = "BIL_TASK_RSLT_SSSP";

    /**
     * Properties of entity BilTaskRsltSSSP.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks ID as the primary key; ordinal 0 is also its cursor offset.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Taskrsltsteptimeprjid = new Property(1, String.class, "taskrsltsteptimeprjid", false, "TASKRSLTSTEPTIMEPRJID");
        /**
         * Primitive int, matching the NOT NULL SEQNO column; it is never null on write or read.
         */
        public final static Property Seqno = new Property(2, int.class, "seqno", false, "SEQNO");
        public final static Property Photopath = new Property(3, String.class, "photopath", false, "PHOTOPATH");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property Upflag = new Property(5, String.class, "upflag", false, "UPFLAG");
    }


    public BilTaskRsltSSSPDao(DaoConfig config) {
        super(config);
    }
    
    public BilTaskRsltSSSPDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Six columns in ordinal order 0 to 5; only ID and SEQNO are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BIL_TASK_RSLT_SSSP\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TASKRSLTSTEPTIMEPRJID\" TEXT," + // 1: taskrsltsteptimeprjid
                "\"SEQNO\" INTEGER NOT NULL ," + // 2: seqno
                "\"PHOTOPATH\" TEXT," + // 3: photopath
                "\"REMARK\" TEXT," + // 4: remark
                "\"UPFLAG\" TEXT);"); // 5: upflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIL_TASK_RSLT_SSSP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BilTaskRsltSSSP entity) {
        // Resets every parameter so nulls skipped below bind as NULL instead of keeping an earlier
        // entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String taskrsltsteptimeprjid = entity.getTaskrsltsteptimeprjid();
        if (taskrsltsteptimeprjid != null) {
            stmt.bindString(2, taskrsltsteptimeprjid);
        }
 
        // Always bound, as a long; position 3 is ordinal 2.
        stmt.bindLong(3, entity.getSeqno());
 
        String photopath = entity.getPhotopath();
        if (photopath != null) {
            stmt.bindString(4, photopath);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String upflag = entity.getUpflag();
        if (upflag != null) {
            stmt.bindString(6, upflag);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does, so both statement types write the
     * same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BilTaskRsltSSSP entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String taskrsltsteptimeprjid = entity.getTaskrsltsteptimeprjid();
        if (taskrsltsteptimeprjid != null) {
            stmt.bindString(2, taskrsltsteptimeprjid);
        }
 
        stmt.bindLong(3, entity.getSeqno());
 
        String photopath = entity.getPhotopath();
        if (photopath != null) {
            stmt.bindString(4, photopath);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String upflag = entity.getUpflag();
        if (upflag != null) {
            stmt.bindString(6, upflag);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the ID at the entity's first column; offset lets this entity's columns start
        // partway along a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BilTaskRsltSSSP readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; NULL text columns become null fields, and seqno is read
        // with getInt directly.
        BilTaskRsltSSSP entity = new BilTaskRsltSSSP( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskrsltsteptimeprjid
            cursor.getInt(offset + 2), // seqno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // photopath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // upflag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BilTaskRsltSSSP entity, int offset) {
        // Refreshes an existing instance field by field from the same offsets instead of making a
        // new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTaskrsltsteptimeprjid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSeqno(cursor.getInt(offset + 2));
        entity.setPhotopath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpflag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BilTaskRsltSSSP entity, long rowId) {
        // The String key comes from the entity, so rowId plays no part.
        return entity.getId();
    }
    
    @Override
    public String getKey(BilTaskRsltSSSP entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BilTaskRsltSSSP entity) {
        // True whenever id is non-null, whatever its value.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base DAO update rows by key.
        return true;
    }
    
}
