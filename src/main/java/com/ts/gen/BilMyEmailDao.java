/*
 * Maps BilMyEmail objects to a twelve-column SQLite table through greenDAO, keyed by a text ID,
 * with every other field a nullable text column, including the date-time and flag fields. The
 * static createTable and dropTable methods manage the schema. bindValues copies the twelve getters
 * into statement parameters 1 to 12. readEntity rebuilds an object from twelve consecutive cursor
 * columns, either through the constructor or through the setters on an existing instance, and
 * readKey reads just the first of them. Every part depends on one positional layout: ordinal n in
 * Properties is column n in createTable, bind index n+1 and cursor column offset+n. Because the
 * table is this wide, a field inserted in the middle shifts every later index in all of these
 * methods at once.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BilMyEmail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIL_MY_EMAIL".
*/
public class BilMyEmailDao extends AbstractDao<BilMyEmail, String> {

    public static final String TABLENAME = "BIL_MY_EMAIL";

    /**
     * Properties of entity BilMyEmail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only property flagged as primary key; ordinal 0 places it first in the table, the binds
         * and the cursor reads.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Empid = new Property(1, String.class, "empid", false, "EMPID");
        public final static Property Emailid = new Property(2, String.class, "emailid", false, "EMAILID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Express = new Property(4, String.class, "express", false, "EXPRESS");
        public final static Property Sender = new Property(5, String.class, "sender", false, "SENDER");
        public final static Property Ccontacts = new Property(6, String.class, "ccontacts", false, "CCONTACTS");
        /**
         * Declared as String, so this date-time is stored as TEXT; SQL ordering or comparison on
         * it is textual, not chronological.
         */
        public final static Property Senddatetime = new Property(7, String.class, "senddatetime", false, "SENDDATETIME");
        /**
         * A flag kept as text rather than a number or boolean, like the other flag field at
         * ordinal 10.
         */
        public final static Property Viewflag = new Property(8, String.class, "viewflag", false, "VIEWFLAG");
        public final static Property Viewdatetime = new Property(9, String.class, "viewdatetime", false, "VIEWDATETIME");
        public final static Property Soucflag = new Property(10, String.class, "soucflag", false, "SOUCFLAG");
        /**
         * Ordinal 11 is the last column, bound at index 12 and read at offset + 11.
         */
        public final static Property Appurl = new Property(11, String.class, "appurl", false, "APPURL");
    }


    public BilMyEmailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-aware constructor hands the session to the base class alongside the config.
     */
    public BilMyEmailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only on request; without it, creating a table that already exists
        // is an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID carries constraints; the other eleven columns accept NULL, which is how unset
        // entity fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"BIL_MY_EMAIL\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMPID\" TEXT," + // 1: empid
                "\"EMAILID\" TEXT," + // 2: emailid
                "\"TITLE\" TEXT," + // 3: title
                "\"EXPRESS\" TEXT," + // 4: express
                "\"SENDER\" TEXT," + // 5: sender
                "\"CCONTACTS\" TEXT," + // 6: ccontacts
                "\"SENDDATETIME\" TEXT," + // 7: senddatetime
                "\"VIEWFLAG\" TEXT," + // 8: viewflag
                "\"VIEWDATETIME\" TEXT," + // 9: viewdatetime
                "\"SOUCFLAG\" TEXT," + // 10: soucflag
                "\"APPURL\" TEXT);"); // 11: appurl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIL_MY_EMAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BilMyEmail entity) {
        // Clearing is needed because the statement is reused: any field skipped below would
        // otherwise keep the value bound for the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves ID NULL, which the NOT NULL primary key rejects, so entities must get
        // an id before insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String emailid = entity.getEmailid();
        if (emailid != null) {
            stmt.bindString(3, emailid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(5, express);
        }
 
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(6, sender);
        }
 
        String ccontacts = entity.getCcontacts();
        if (ccontacts != null) {
            stmt.bindString(7, ccontacts);
        }
 
        String senddatetime = entity.getSenddatetime();
        // Both date-time fields are bound as plain strings, exactly as the entity holds them, with
        // no parsing or formatting.
        if (senddatetime != null) {
            stmt.bindString(8, senddatetime);
        }
 
        String viewflag = entity.getViewflag();
        if (viewflag != null) {
            stmt.bindString(9, viewflag);
        }
 
        String viewdatetime = entity.getViewdatetime();
        if (viewdatetime != null) {
            stmt.bindString(10, viewdatetime);
        }
 
        String soucflag = entity.getSoucflag();
        if (soucflag != null) {
            stmt.bindString(11, soucflag);
        }
 
        String appurl = entity.getAppurl();
        if (appurl != null) {
            // Worked example: appurl has ordinal 11, so it is parameter 11 + 1 = 12, the last
            // placeholder of the twelve-column statement.
            stmt.bindString(12, appurl);
        }
    }

    /**
     * Overload for a raw Android SQLiteStatement; it repeats the sequence above and must stay
     * index-for-index identical to it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BilMyEmail entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String empid = entity.getEmpid();
        if (empid != null) {
            stmt.bindString(2, empid);
        }
 
        String emailid = entity.getEmailid();
        if (emailid != null) {
            stmt.bindString(3, emailid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(5, express);
        }
 
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(6, sender);
        }
 
        String ccontacts = entity.getCcontacts();
        if (ccontacts != null) {
            stmt.bindString(7, ccontacts);
        }
 
        String senddatetime = entity.getSenddatetime();
        if (senddatetime != null) {
            stmt.bindString(8, senddatetime);
        }
 
        String viewflag = entity.getViewflag();
        if (viewflag != null) {
            stmt.bindString(9, viewflag);
        }
 
        String viewdatetime = entity.getViewdatetime();
        if (viewdatetime != null) {
            stmt.bindString(10, viewdatetime);
        }
 
        String soucflag = entity.getSoucflag();
        if (soucflag != null) {
            stmt.bindString(11, soucflag);
        }
 
        String appurl = entity.getAppurl();
        if (appurl != null) {
            stmt.bindString(12, appurl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Reads twelve consecutive columns from offset, so with offset 12 it reads columns 12 to 23;
     * the argument order must follow the entity constructor's parameter order.
     */
    @Override
    public BilMyEmail readEntity(Cursor cursor, int offset) {
        BilMyEmail entity = new BilMyEmail( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // emailid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // express
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sender
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ccontacts
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // senddatetime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // viewflag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // viewdatetime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // soucflag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // appurl
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance from the same twelve columns, replacing every field, with
     * null wherever the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, BilMyEmail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmailid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSender(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCcontacts(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSenddatetime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setViewflag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setViewdatetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSoucflag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAppurl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /**
     * The key is the caller's string id, so the SQLite rowId from the insert is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(BilMyEmail entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Null-safe: a null entity yields a null key.
     */
    @Override
    public String getKey(BilMyEmail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences the entity directly, so the argument must be non-null.
     */
    @Override
    public boolean hasKey(BilMyEmail entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class run updates on this entity, not only inserts.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
