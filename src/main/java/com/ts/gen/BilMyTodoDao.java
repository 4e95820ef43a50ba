/*
 * Maps BilMyTodo objects to the BIL_MY_TODO table for greenDAO: thirteen TEXT columns keyed by a
 * string ID, with every column nullable except the key. The static createTable and dropTable
 * manage the schema. AbstractDao drives the instance methods, calling bindValues when it writes an
 * entity and readKey or readEntity when it turns cursor rows back into objects. The column order
 * is fixed by the Properties ordinals and repeated in the DDL, in the bind positions (ordinal + 1)
 * and in the cursor reads (offset + ordinal), and all four have to agree.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BilMyTodo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIL_MY_TODO".
*/
public class BilMyTodoDao extends AbstractDao<BilMyTodo, String> {

    /**
     * Repeated as a literal inside the CREATE and DROP statements, so a rename has to touch those
     * strings as well.
     */
    public static final String TABLENAME = "BIL_MY_TODO";

    /**
     * Properties of entity BilMyTodo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key at ordinal 0; it is the only property with the primary-key flag set and
         * the column readKey reads.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        public final static Property Processinstanceid = new Property(2, String.class, "processinstanceid", false, "PROCESSINSTANCEID");
        public final static Property Processdefinitionkey = new Property(3, String.class, "processdefinitionkey", false, "PROCESSDEFINITIONKEY");
        public final static Property Taskdefinitionkey = new Property(4, String.class, "taskdefinitionkey", false, "TASKDEFINITIONKEY");
        public final static Property Businesskey = new Property(5, String.class, "businesskey", false, "BUSINESSKEY");
        public final static Property Processname = new Property(6, String.class, "processname", false, "PROCESSNAME");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Startusername = new Property(8, String.class, "startusername", false, "STARTUSERNAME");
        public final static Property Createtime = new Property(9, String.class, "createtime", false, "CREATETIME");
        /**
         * APPURL sits at ordinal 10 here, before DATASOUCEXP and SOUCFLAG, which is a different
         * order from the message table, so bind and cursor indexes cannot be copied between the
         * two DAOs.
         */
        public final static Property Appurl = new Property(10, String.class, "appurl", false, "APPURL");
        public final static Property Datasoucexp = new Property(11, String.class, "datasoucexp", false, "DATASOUCEXP");
        /**
         * Final property, ordinal 12, so each row occupies cursor positions offset to offset + 12.
         */
        public final static Property Soucflag = new Property(12, String.class, "soucflag", false, "SOUCFLAG");
    }


    /**
     * Constructor for use without a session; the base class takes the table and property metadata
     * from the config.
     */
    public BilMyTodoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession through to the base class.
     */
    public BilMyTodoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix when ifNotExists is false makes creation fail if the table is already
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL. Process, task and time values are all TEXT columns, so times are
        // stored exactly as the strings the entity carries.
        db.execSQL("CREATE TABLE " + constraint + "\"BIL_MY_TODO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMPID\" TEXT," + // 1: empid
                "\"PROCESSINSTANCEID\" TEXT," + // 2: processinstanceid
                "\"PROCESSDEFINITIONKEY\" TEXT," + // 3: processdefinitionkey
                "\"TASKDEFINITIONKEY\" TEXT," + // 4: taskdefinitionkey
                "\"BUSINESSKEY\" TEXT," + // 5: businesskey
                "\"PROCESSNAME\" TEXT," + // 6: processname
                "\"NAME\" TEXT," + // 7: name
                "\"STARTUSERNAME\" TEXT," + // 8: startusername
                "\"CREATETIME\" TEXT," + // 9: createtime
                "\"APPURL\" TEXT," + // 10: appurl
                "\"DATASOUCEXP\" TEXT," + // 11: datasoucexp
                "\"SOUCFLAG\" TEXT);"); // 12: soucflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Omitting IF EXISTS makes the drop fail when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIL_MY_TODO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement from the entity via the greenDAO Database abstraction. It must mirror the
     * SQLiteStatement overload position for position.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BilMyTodo entity) {
        // Wipes earlier bindings on a possibly reused statement, so every field skipped below is
        // written as NULL.
        stmt.clearBindings();
 
        // Position 1 holds the key. Leaving it unbound for a null id gives NULL, which the NOT
        // NULL primary key refuses on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        // Ordinal 2 maps to bind position 3: positions run one ahead of ordinals because SQLite
        // parameters are 1-based.
        String processinstanceid = entity.getProcessinstanceid();
        if (processinstanceid != null) {
            stmt.bindString(3, processinstanceid);
        }
 
        String processdefinitionkey = entity.getProcessdefinitionkey();
        if (processdefinitionkey != null) {
            stmt.bindString(4, processdefinitionkey);
        }
 
        String taskdefinitionkey = entity.getTaskdefinitionkey();
        if (taskdefinitionkey != null) {
            stmt.bindString(5, taskdefinitionkey);
        }
 
        String businesskey = entity.getBusinesskey();
        if (businesskey != null) {
            stmt.bindString(6, businesskey);
        }
 
        String processname = entity.getProcessname();
        if (processname != null) {
            stmt.bindString(7, processname);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String startusername = entity.getStartusername();
        if (startusername != null) {
            stmt.bindString(9, startusername);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(10, createtime);
        }
 
        // appurl is ordinal 10, so it binds at 11, matching the APPURL column's place in CREATE
        // TABLE.
        String appurl = entity.getAppurl();
        if (appurl != null) {
            stmt.bindString(11, appurl);
        }
 
        String datasoucexp = entity.getDatasoucexp();
        if (datasoucexp != null) {
            stmt.bindString(12, datasoucexp);
        }
 
        // soucflag closes the list at position 13, the thirteenth column.
        String soucflag = entity.getSoucflag();
        if (soucflag != null) {
            stmt.bindString(13, soucflag);
        }
    }

    /**
     * Android SQLiteStatement variant of the same binding, chosen by greenDAO according to the
     * statement type; any change to the positions must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BilMyTodo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String processinstanceid = entity.getProcessinstanceid();
        if (processinstanceid != null) {
            stmt.bindString(3, processinstanceid);
        }
 
        String processdefinitionkey = entity.getProcessdefinitionkey();
        if (processdefinitionkey != null) {
            stmt.bindString(4, processdefinitionkey);
        }
 
        String taskdefinitionkey = entity.getTaskdefinitionkey();
        if (taskdefinitionkey != null) {
            stmt.bindString(5, taskdefinitionkey);
        }
 
        String businesskey = entity.getBusinesskey();
        if (businesskey != null) {
            stmt.bindString(6, businesskey);
        }
 
        String processname = entity.getProcessname();
        if (processname != null) {
            stmt.bindString(7, processname);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String startusername = entity.getStartusername();
        if (startusername != null) {
            stmt.bindString(9, startusername);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(10, createtime);
        }
 
        String appurl = entity.getAppurl();
        if (appurl != null) {
            stmt.bindString(11, appurl);
        }
 
        String datasoucexp = entity.getDatasoucexp();
        if (datasoucexp != null) {
            stmt.bindString(12, datasoucexp);
        }
 
        String soucflag = entity.getSoucflag();
        if (soucflag != null) {
            stmt.bindString(13, soucflag);
        }
    }

    /**
     * Extracts just the key from a row whose columns begin at offset, without creating an entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Maps SQL NULL to a null key through an explicit isNull check.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates a new entity from the row. offset shifts every read, so with offset 13 (this table's
     * columns after another thirteen-column table in a join) ID comes from column 13 and SOUCFLAG
     * from column 25.
     */
    @Override
    public BilMyTodo readEntity(Cursor cursor, int offset) {
        // The arguments are matched to fields only by position; their order must follow the
        // constructor's parameter order exactly.
        BilMyTodo entity = new BilMyTodo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // processinstanceid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // processdefinitionkey
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // taskdefinitionkey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // businesskey
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // processname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // startusername
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createtime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // appurl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // datasoucexp
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // soucflag
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object from the row. Every setter runs, so a NULL column sets the
     * corresponding field back to null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, BilMyTodo entity, int offset) {
        // offset + 0 is the ID column, as in readKey.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProcessinstanceid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProcessdefinitionkey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskdefinitionkey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBusinesskey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProcessname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartusername(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAppurl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDatasoucexp(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSoucflag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * The string ID chosen by the application is the key, so the rowId SQLite reports is unused.
     */
    @Override
    protected final String updateKeyAfterInsert(BilMyTodo entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity rather than throwing.
     */
    @Override
    public String getKey(BilMyTodo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId on the entity without a null check, so passing null throws NullPointerException.
     */
    @Override
    public boolean hasKey(BilMyTodo entity) {
        return entity.getId() != null;
    }

    /**
     * True, consistent with the setters used by the in-place readEntity overload.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
