/*
 * Maps BilTaskRsltSSSG objects to rows of the BIL_TASK_RSLT_SSSG SQLite table and back, through
 * greenDAO's AbstractDao keyed by a String. One column order, ID first and TASKRSLTSTEPTIMEID
 * last, is shared by four places: the Properties ordinals, the column list in createTable, the
 * 1-based bind positions in bindValues and the cursor offsets in readEntity, so adding or moving a
 * column means changing all four. Writes go from entity through bindValues into a statement, and
 * reads go from a cursor through readEntity into an entity. The key is the ID string stored on the
 * entity, so it must be set before insert.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BilTaskRsltSSSG;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIL_TASK_RSLT_SSSG".
*/
public class BilTaskRsltSSSGDao extends AbstractDao<BilTaskRsltSSSG, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BIL_TASK_RSLT_SSSG";

    /**
     * Properties of entity BilTaskRsltSSSG.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make ID the primary key; every ordinal here equals the
         * column's index in createTable and its cursor offset in readEntity, and is one less than
         * its bind position.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Taskrsltsteptimeprjid = new Property(1, String.class, "taskrsltsteptimeprjid", false, "TASKRSLTSTEPTIMEPRJID");
        /**
         * A primitive int, so it has no null state: the column is NOT NULL, it is always bound,
         * and it is read back with getInt without a null check.
         */
        public final static Property Seqno = new Property(2, int.class, "seqno", false, "SEQNO");
        public final static Property Signusertype = new Property(3, String.class, "signusertype", false, "SIGNUSERTYPE");
        public final static Property Signuserid = new Property(4, String.class, "signuserid", false, "SIGNUSERID");
        public final static Property Signpath = new Property(5, String.class, "signpath", false, "SIGNPATH");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property Signflag = new Property(7, String.class, "signflag", false, "SIGNFLAG");
        public final static Property Upflag = new Property(8, String.class, "upflag", false, "UPFLAG");
        public final static Property Taskrsltsteptimeid = new Property(9, String.class, "taskrsltsteptimeid", false, "TASKRSLTSTEPTIMEID");
    }


    /**
     * Builds the DAO from its config alone, with no session attached.
     */
    public BilTaskRsltSSSGDao(DaoConfig config) {
        super(config);
    }
    
    public BilTaskRsltSSSGDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID and SEQNO are the only NOT NULL columns; the trailing comments give each column's
        // index.
        db.execSQL("CREATE TABLE " + constraint + "\"BIL_TASK_RSLT_SSSG\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TASKRSLTSTEPTIMEPRJID\" TEXT," + // 1: taskrsltsteptimeprjid
                "\"SEQNO\" INTEGER NOT NULL ," + // 2: seqno
                "\"SIGNUSERTYPE\" TEXT," + // 3: signusertype
                "\"SIGNUSERID\" TEXT," + // 4: signuserid
                "\"SIGNPATH\" TEXT," + // 5: signpath
                "\"REMARK\" TEXT," + // 6: remark
                "\"SIGNFLAG\" TEXT," + // 7: signflag
                "\"UPFLAG\" TEXT," + // 8: upflag
                "\"TASKRSLTSTEPTIMEID\" TEXT);"); // 9: taskrsltsteptimeid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIL_TASK_RSLT_SSSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BilTaskRsltSSSG entity) {
        // Clearing first keeps a value bound for an earlier entity from carrying over, so a field
        // that is null now and skipped below is written as NULL.
        stmt.clearBindings();
 
        // Bind positions are 1-based, so column index 0 binds at 1; a null id is left unbound,
        // i.e. NULL, which the NOT NULL primary key refuses on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String taskrsltsteptimeprjid = entity.getTaskrsltsteptimeprjid();
        if (taskrsltsteptimeprjid != null) {
            stmt.bindString(2, taskrsltsteptimeprjid);
        }
 
        // Bound without a check; the int widens to a long, e.g. 7 binds as 7L.
        stmt.bindLong(3, entity.getSeqno());
 
        String signusertype = entity.getSignusertype();
        if (signusertype != null) {
            stmt.bindString(4, signusertype);
        }
 
        String signuserid = entity.getSignuserid();
        if (signuserid != null) {
            stmt.bindString(5, signuserid);
        }
 
        String signpath = entity.getSignpath();
        if (signpath != null) {
            stmt.bindString(6, signpath);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String signflag = entity.getSignflag();
        if (signflag != null) {
            stmt.bindString(8, signflag);
        }
 
        String upflag = entity.getUpflag();
        if (upflag != null) {
            stmt.bindString(9, upflag);
        }
 
        String taskrsltsteptimeid = entity.getTaskrsltsteptimeid();
        if (taskrsltsteptimeid != null) {
            stmt.bindString(10, taskrsltsteptimeid);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, applied directly to Android's
     * SQLiteStatement; both must change together, or rows written on the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BilTaskRsltSSSG entity) {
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
 
        String signusertype = entity.getSignusertype();
        if (signusertype != null) {
            stmt.bindString(4, signusertype);
        }
 
        String signuserid = entity.getSignuserid();
        if (signuserid != null) {
            stmt.bindString(5, signuserid);
        }
 
        String signpath = entity.getSignpath();
        if (signpath != null) {
            stmt.bindString(6, signpath);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String signflag = entity.getSignflag();
        if (signflag != null) {
            stmt.bindString(8, signflag);
        }
 
        String upflag = entity.getUpflag();
        if (upflag != null) {
            stmt.bindString(9, upflag);
        }
 
        String taskrsltsteptimeid = entity.getTaskrsltsteptimeid();
        if (taskrsltsteptimeid != null) {
            stmt.bindString(10, taskrsltsteptimeid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 3 the ID is
        // read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BilTaskRsltSSSG readEntity(Cursor cursor, int offset) {
        // The constructor's parameter order must follow the column order; each String column is
        // null-checked so SQL NULL becomes Java null, while seqno is read with getInt.
        BilTaskRsltSSSG entity = new BilTaskRsltSSSG( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskrsltsteptimeprjid
            cursor.getInt(offset + 2), // seqno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // signusertype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // signuserid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // signpath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // signflag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // upflag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // taskrsltsteptimeid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BilTaskRsltSSSG entity, int offset) {
        // Overwrites every field of an existing instance from the same offsets, so the object
        // keeps its identity while its values follow the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTaskrsltsteptimeprjid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSeqno(cursor.getInt(offset + 2));
        entity.setSignusertype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSignuserid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSignpath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSignflag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpflag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTaskrsltsteptimeid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BilTaskRsltSSSG entity, long rowId) {
        // The key is the id set on the entity, so the SQLite rowId is ignored and the id is
        // returned as is.
        return entity.getId();
    }
    
    @Override
    public String getKey(BilTaskRsltSSSG entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BilTaskRsltSSSG entity) {
        // Checks only that id is non-null, not its value.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows existing rows to be updated by key.
        return true;
    }
    
}
