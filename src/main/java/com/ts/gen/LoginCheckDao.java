/*
 * Maps LoginCheck objects to rows of the LOGIN_CHECK table for greenDAO's AbstractDao, which calls
 * these overrides when it inserts, updates, loads and deletes. Properties fixes each field's
 * ordinal and column name. createTable builds the columns in that same order, bindValues writes
 * each field to parameter ordinal + 1, and readKey and readEntity read it back at cursor position
 * offset + ordinal. The key is the caller-supplied String id, never the SQLite row id, so changing
 * a column means changing every one of these places together.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.bean.LoginCheck;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOGIN_CHECK".
*/
public class LoginCheckDao extends AbstractDao<LoginCheck, String> {

    public static final String TABLENAME = "LOGIN_CHECK";

    /**
     * Properties of entity LoginCheck.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that readEntity (offset + ordinal) and bindValues
         * (ordinal + 1) rely on, true marks id as the primary key, and the last argument is the
         * SQL column name.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property EmpCode = new Property(1, String.class, "empCode", false, "EMP_CODE");
        public final static Property EmpName = new Property(2, String.class, "empName", false, "EMP_NAME");
        public final static Property OrgId = new Property(3, String.class, "orgId", false, "ORG_ID");
        public final static Property OrgName = new Property(4, String.class, "orgName", false, "ORG_NAME");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property Tgt = new Property(6, String.class, "tgt", false, "TGT");
        public final static Property SystemTime = new Property(7, String.class, "systemTime", false, "SYSTEM_TIME");
    }


    public LoginCheckDao(DaoConfig config) {
        super(config);
    }
    
    public LoginCheckDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table exists; with false, a
        // second call fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals because readEntity reads by position;
        // only ID is NOT NULL, every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_CHECK\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMP_CODE\" TEXT," + // 1: empCode
                "\"EMP_NAME\" TEXT," + // 2: empName
                "\"ORG_ID\" TEXT," + // 3: orgId
                "\"ORG_NAME\" TEXT," + // 4: orgName
                "\"TOKEN\" TEXT," + // 5: token
                "\"TGT\" TEXT," + // 6: tgt
                "\"SYSTEM_TIME\" TEXT);"); // 7: systemTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_CHECK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginCheck entity) {
        // AbstractDao reuses compiled statements, so bindings left by the previous entity must be
        // cleared; otherwise a null field here would keep the earlier entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null field is not bound, and an unbound parameter is NULL in SQLite; for id this makes
        // an insert fail on the NOT NULL primary key.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empCode = entity.getEmpCode();
        if (empCode != null) {
            stmt.bindString(2, empCode);
        }
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(3, empName);
        }
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(4, orgId);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(5, orgName);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
 
        String tgt = entity.getTgt();
        if (tgt != null) {
            stmt.bindString(7, tgt);
        }
 
        String systemTime = entity.getSystemTime();
        if (systemTime != null) {
            stmt.bindString(8, systemTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type; both
     * must change together when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginCheck entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empCode = entity.getEmpCode();
        if (empCode != null) {
            stmt.bindString(2, empCode);
        }
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(3, empName);
        }
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(4, orgId);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(5, orgName);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
 
        String tgt = entity.getTgt();
        if (tgt != null) {
            stmt.bindString(7, tgt);
        }
 
        String systemTime = entity.getSystemTime();
        if (systemTime != null) {
            stmt.bindString(8, systemTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column; with offset 2 the key comes from cursor column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LoginCheck readEntity(Cursor cursor, int offset) {
        // offset lets the eight columns start anywhere in a wider row: with offset 3, id is column
        // 3 and systemTime column 10, and each isNull check maps a NULL column to a null field.
        LoginCheck entity = new LoginCheck( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // empName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orgId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orgName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // token
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tgt
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // systemTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginCheck entity, int offset) {
        // Refreshes an existing instance in place in the same column order, so references held
        // elsewhere see the loaded values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmpName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrgName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTgt(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSystemTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(LoginCheck entity, long rowId) {
        // rowId is ignored: with a String key the entity's own id already is the key, and nothing
        // on the entity changes.
        return entity.getId();
    }
    
    @Override
    public String getKey(LoginCheck entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginCheck entity) {
        // Calls getId without a null check, so the entity must be non-null; a null id counts as no
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements on this table.
        return true;
    }
    
}
