/*
 * Maps BasInspTabS objects to rows of the BAS_INSP_TAB_S SQLite table through greenDAO's
 * AbstractDao, using a text ID as primary key plus fourteen further text columns. createTable and
 * dropTable manage the schema. The two bindValues overloads copy an entity's fields into a
 * prepared statement for writes, and readKey and the two readEntity overloads turn a cursor row
 * back into a key or an entity. All of these rely on one shared column order: the Properties
 * ordinals, the CREATE TABLE column list, the bind positions and the cursor offsets must agree, so
 * adding or moving a column means changing all four together.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasInspTabS;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_INSP_TAB_S".
*/
public class BasInspTabSDao extends AbstractDao<BasInspTabS, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable, since nothing in the code
     * ties these strings together.
     */
    public static final String TABLENAME = "BAS_INSP_TAB_S";

    /**
     * Properties of entity BasInspTabS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Ordinal N is cursor column offset+N and statement parameter N+1, so Id at
         * ordinal 0 is bound at parameter 1. Only Id has the primary-key flag set.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Prjno = new Property(1, String.class, "prjno", false, "PRJNO");
        public final static Property Express = new Property(2, String.class, "express", false, "EXPRESS");
        public final static Property Tableid = new Property(3, String.class, "tableid", false, "TABLEID");
        public final static Property Prjtypeid = new Property(4, String.class, "prjtypeid", false, "PRJTYPEID");
        public final static Property Iareaid = new Property(5, String.class, "iareaid", false, "IAREAID");
        public final static Property Evlttypeid = new Property(6, String.class, "evlttypeid", false, "EVLTTYPEID");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property Traceprjid = new Property(8, String.class, "traceprjid", false, "TRACEPRJID");
        /**
         * LENGTH is declared String and stored as TEXT, like every column here, so comparing on it
         * in a query is textual rather than numeric.
         */
        public final static Property Length = new Property(9, String.class, "length", false, "LENGTH");
        public final static Property Srctable = new Property(10, String.class, "srctable", false, "SRCTABLE");
        public final static Property Srcfieldid = new Property(11, String.class, "srcfieldid", false, "SRCFIELDID");
        public final static Property Srcfieldname = new Property(12, String.class, "srcfieldname", false, "SRCFIELDNAME");
        /**
         * SEQUENCE is text too, so a QueryBuilder orderAsc on this property yields "1", "10", "2"
         * rather than numeric order unless the stored values are zero-padded.
         */
        public final static Property Sequence = new Property(13, String.class, "sequence", false, "SEQUENCE");
        public final static Property Outputflag = new Property(14, String.class, "outputflag", false, "OUTPUTFLAG");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession attached.
     */
    public BasInspTabSDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes a DaoSession straight through to the base class.
     */
    public BasInspTabSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This is an empty string when ifNotExists is false; running CREATE TABLE against an
        // existing table then raises an SQLite error instead of doing nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here sets the row layout that the bind indexes and cursor offsets below
        // assume. ID is the only NOT NULL column, so inserting an entity whose id is null fails
        // the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_INSP_TAB_S\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PRJNO\" TEXT," + // 1: prjno
                "\"EXPRESS\" TEXT," + // 2: express
                "\"TABLEID\" TEXT," + // 3: tableid
                "\"PRJTYPEID\" TEXT," + // 4: prjtypeid
                "\"IAREAID\" TEXT," + // 5: iareaid
                "\"EVLTTYPEID\" TEXT," + // 6: evlttypeid
                "\"TYPE\" TEXT," + // 7: type
                "\"TRACEPRJID\" TEXT," + // 8: traceprjid
                "\"LENGTH\" TEXT," + // 9: length
                "\"SRCTABLE\" TEXT," + // 10: srctable
                "\"SRCFIELDID\" TEXT," + // 11: srcfieldid
                "\"SRCFIELDNAME\" TEXT," + // 12: srcfieldname
                "\"SEQUENCE\" TEXT," + // 13: sequence
                "\"OUTPUTFLAG\" TEXT);"); // 14: outputflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error; with
        // true, it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_INSP_TAB_S\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity's fields into statement parameters 1 to 15 in column order, for the
     * greenDAO Database abstraction. The SQLiteStatement overload below does the same work and
     * must be kept identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BasInspTabS entity) {
        // greenDAO reuses its prepared statements, so clearing first matters. A parameter skipped
        // below because its field is null is then SQL NULL, not whatever value the previous entity
        // left bound.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one more than the Property ordinal: id has ordinal 0
            // and goes to parameter 1.
            stmt.bindString(1, id);
        }
 
        String prjno = entity.getPrjno();
        if (prjno != null) {
            stmt.bindString(2, prjno);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
 
        String tableid = entity.getTableid();
        if (tableid != null) {
            stmt.bindString(4, tableid);
        }
 
        String prjtypeid = entity.getPrjtypeid();
        if (prjtypeid != null) {
            stmt.bindString(5, prjtypeid);
        }
 
        String iareaid = entity.getIareaid();
        if (iareaid != null) {
            stmt.bindString(6, iareaid);
        }
 
        String evlttypeid = entity.getEvlttypeid();
        if (evlttypeid != null) {
            stmt.bindString(7, evlttypeid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
 
        String traceprjid = entity.getTraceprjid();
        if (traceprjid != null) {
            stmt.bindString(9, traceprjid);
        }
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(10, length);
        }
 
        String srctable = entity.getSrctable();
        if (srctable != null) {
            stmt.bindString(11, srctable);
        }
 
        String srcfieldid = entity.getSrcfieldid();
        if (srcfieldid != null) {
            stmt.bindString(12, srcfieldid);
        }
 
        String srcfieldname = entity.getSrcfieldname();
        if (srcfieldname != null) {
            stmt.bindString(13, srcfieldname);
        }
 
        String sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindString(14, sequence);
        }
 
        String outputflag = entity.getOutputflag();
        if (outputflag != null) {
            // outputflag has ordinal 14 and is the last column, so it is bound at parameter 15.
            stmt.bindString(15, outputflag);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but against Android's
     * SQLiteStatement; a change to either overload must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasInspTabS entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String prjno = entity.getPrjno();
        if (prjno != null) {
            stmt.bindString(2, prjno);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
 
        String tableid = entity.getTableid();
        if (tableid != null) {
            stmt.bindString(4, tableid);
        }
 
        String prjtypeid = entity.getPrjtypeid();
        if (prjtypeid != null) {
            stmt.bindString(5, prjtypeid);
        }
 
        String iareaid = entity.getIareaid();
        if (iareaid != null) {
            stmt.bindString(6, iareaid);
        }
 
        String evlttypeid = entity.getEvlttypeid();
        if (evlttypeid != null) {
            stmt.bindString(7, evlttypeid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
 
        String traceprjid = entity.getTraceprjid();
        if (traceprjid != null) {
            stmt.bindString(9, traceprjid);
        }
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(10, length);
        }
 
        String srctable = entity.getSrctable();
        if (srctable != null) {
            stmt.bindString(11, srctable);
        }
 
        String srcfieldid = entity.getSrcfieldid();
        if (srcfieldid != null) {
            stmt.bindString(12, srcfieldid);
        }
 
        String srcfieldname = entity.getSrcfieldname();
        if (srcfieldname != null) {
            stmt.bindString(13, srcfieldname);
        }
 
        String sequence = entity.getSequence();
        if (sequence != null) {
            stmt.bindString(14, sequence);
        }
 
        String outputflag = entity.getOutputflag();
        if (outputflag != null) {
            stmt.bindString(15, outputflag);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset+0 because ID is ordinal 0; isNull is checked first
        // so that a SQL NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BasInspTabS readEntity(Cursor cursor, int offset) {
        // Builds a new entity from fifteen consecutive columns starting at offset. The offset is 0
        // for a plain table query but larger when these columns follow another table's in a joined
        // row: with offset 3, id comes from column 3 and outputflag from column 17. The argument
        // order must match the entity constructor's parameter order.
        BasInspTabS entity = new BasInspTabS( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // prjno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // express
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tableid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // prjtypeid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // iareaid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // evlttypeid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // traceprjid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // length
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // srctable
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // srcfieldid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // srcfieldname
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sequence
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // outputflag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BasInspTabS entity, int offset) {
        // Refills an existing entity in place through its setters, using the same columns and
        // offsets as the constructing overload. Every field is overwritten, set to null wherever
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPrjno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTableid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrjtypeid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIareaid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEvlttypeid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTraceprjid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLength(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSrctable(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSrcfieldid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSrcfieldname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSequence(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOutputflag(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BasInspTabS entity, long rowId) {
        // The key is the text id the caller set, not the SQLite rowId, so rowId is ignored and the
        // entity's own id is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(BasInspTabS entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BasInspTabS entity) {
        // An entity counts as keyed once its id is non-null. No id is generated anywhere in this
        // class, so callers must set one before inserting.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks the entity as mutable, which fits the setter-based readEntity
        // overload above.
        return true;
    }
    
}
