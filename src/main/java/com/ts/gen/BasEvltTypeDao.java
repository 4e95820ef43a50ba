/*
 * greenDAO mapping between BasEvltType and the BAS_EVLT_TYPE table. Properties, createTable, both
 * bindValues overloads and both readEntity overloads all use one column order: ordinal n is cursor
 * offset n and statement index n+1. Twenty columns exist: a text primary key, eighteen text
 * columns and two NOT NULL integer score bounds. Adding or moving a column means changing every
 * one of those places in step. Keys are the entity's own id string, not the SQLite rowid.
 */
package com.ts.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ts.model.BasEvltType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAS_EVLT_TYPE".
*/
public class BasEvltTypeDao extends AbstractDao<BasEvltType, String> {

    /**
     * The table name used by createTable and dropTable; it is written into their SQL strings as a
     * literal, so renaming means changing those strings too.
     */
    public static final String TABLENAME = "BAS_EVLT_TYPE";

    /**
     * Properties of entity BasEvltType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key; the true flag marks it as the key property used by
         * queries.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Evlttypecode = new Property(1, String.class, "evlttypecode", false, "EVLTTYPECODE");
        public final static Property Express = new Property(2, String.class, "express", false, "EXPRESS");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Nopasspunishamnt = new Property(4, String.class, "nopasspunishamnt", false, "NOPASSPUNISHAMNT");
        public final static Property Stascore = new Property(5, String.class, "stascore", false, "STASCORE");
        public final static Property Scoretype = new Property(6, String.class, "scoretype", false, "SCORETYPE");
        /**
         * The two int properties match the only INTEGER columns in the table; they are the only
         * columns declared NOT NULL apart from ID.
         */
        public final static Property Maxscore = new Property(7, int.class, "maxscore", false, "MAXSCORE");
        public final static Property Minscore = new Property(8, int.class, "minscore", false, "MINSCORE");
        public final static Property Ascore = new Property(9, String.class, "ascore", false, "ASCORE");
        public final static Property Bscore = new Property(10, String.class, "bscore", false, "BSCORE");
        public final static Property Cscore = new Property(11, String.class, "cscore", false, "CSCORE");
        public final static Property Dscore = new Property(12, String.class, "dscore", false, "DSCORE");
        public final static Property Yesscore = new Property(13, String.class, "yesscore", false, "YESSCORE");
        public final static Property Noscore = new Property(14, String.class, "noscore", false, "NOSCORE");
        public final static Property Aexpress = new Property(15, String.class, "aexpress", false, "AEXPRESS");
        public final static Property Bexpress = new Property(16, String.class, "bexpress", false, "BEXPRESS");
        public final static Property Cexpress = new Property(17, String.class, "cexpress", false, "CEXPRESS");
        public final static Property Dexpress = new Property(18, String.class, "dexpress", false, "DEXPRESS");
        /**
         * Ordinal 19 is the last column, so each row has twenty columns, offsets 0 to 19.
         */
        public final static Property Remark = new Property(19, String.class, "remark", false, "REMARK");
    }


    /**
     * Constructor without a session, for using the DAO on its own.
     */
    public BasEvltTypeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor tied to a DaoSession, so the DAO shares that session's identity scope and
     * database.
     */
    public BasEvltTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the property ordinals, since binding and reading go by
        // position. ID is TEXT PRIMARY KEY NOT NULL, so an entity with a null id cannot be
        // inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"BAS_EVLT_TYPE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EVLTTYPECODE\" TEXT," + // 1: evlttypecode
                "\"EXPRESS\" TEXT," + // 2: express
                "\"TYPE\" TEXT," + // 3: type
                "\"NOPASSPUNISHAMNT\" TEXT," + // 4: nopasspunishamnt
                "\"STASCORE\" TEXT," + // 5: stascore
                "\"SCORETYPE\" TEXT," + // 6: scoretype
                "\"MAXSCORE\" INTEGER NOT NULL ," + // 7: maxscore
                "\"MINSCORE\" INTEGER NOT NULL ," + // 8: minscore
                "\"ASCORE\" TEXT," + // 9: ascore
                "\"BSCORE\" TEXT," + // 10: bscore
                "\"CSCORE\" TEXT," + // 11: cscore
                "\"DSCORE\" TEXT," + // 12: dscore
                "\"YESSCORE\" TEXT," + // 13: yesscore
                "\"NOSCORE\" TEXT," + // 14: noscore
                "\"AEXPRESS\" TEXT," + // 15: aexpress
                "\"BEXPRESS\" TEXT," + // 16: bexpress
                "\"CEXPRESS\" TEXT," + // 17: cexpress
                "\"DEXPRESS\" TEXT," + // 18: dexpress
                "\"REMARK\" TEXT);"); // 19: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAS_EVLT_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BasEvltType entity) {
        // Statements are reused and null fields are skipped below, so without clearing, a null
        // field would keep the previous entity's value: for example a null remark would be saved
        // with the remark of the row bound before it.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so ordinal 0 (id) goes to index 1; a null id is left unbound,
        // which the NOT NULL key column rejects.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String evlttypecode = entity.getEvlttypecode();
        if (evlttypecode != null) {
            stmt.bindString(2, evlttypecode);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String nopasspunishamnt = entity.getNopasspunishamnt();
        if (nopasspunishamnt != null) {
            stmt.bindString(5, nopasspunishamnt);
        }
 
        String stascore = entity.getStascore();
        if (stascore != null) {
            stmt.bindString(6, stascore);
        }
 
        String scoretype = entity.getScoretype();
        if (scoretype != null) {
            stmt.bindString(7, scoretype);
        }
 
        // Ints cannot be null, so maxscore is always bound; ordinal 7 goes to index 8, for example
        // a maxscore of 10 is bound as 10 at index 8.
        stmt.bindLong(8, entity.getMaxscore());
 
        // minscore, ordinal 8, is bound at index 9 on every call, like maxscore.
        stmt.bindLong(9, entity.getMinscore());
 
        String ascore = entity.getAscore();
        if (ascore != null) {
            stmt.bindString(10, ascore);
        }
 
        String bscore = entity.getBscore();
        if (bscore != null) {
            stmt.bindString(11, bscore);
        }
 
        String cscore = entity.getCscore();
        if (cscore != null) {
            stmt.bindString(12, cscore);
        }
 
        String dscore = entity.getDscore();
        if (dscore != null) {
            stmt.bindString(13, dscore);
        }
 
        String yesscore = entity.getYesscore();
        if (yesscore != null) {
            stmt.bindString(14, yesscore);
        }
 
        String noscore = entity.getNoscore();
        if (noscore != null) {
            stmt.bindString(15, noscore);
        }
 
        String aexpress = entity.getAexpress();
        if (aexpress != null) {
            stmt.bindString(16, aexpress);
        }
 
        String bexpress = entity.getBexpress();
        if (bexpress != null) {
            stmt.bindString(17, bexpress);
        }
 
        String cexpress = entity.getCexpress();
        if (cexpress != null) {
            stmt.bindString(18, cexpress);
        }
 
        String dexpress = entity.getDexpress();
        if (dexpress != null) {
            stmt.bindString(19, dexpress);
        }
 
        // Last binding, index 20, matching the twentieth column REMARK.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(20, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BasEvltType entity) {
        // Same steps as the DatabaseStatement overload but for the Android SQLiteStatement type;
        // the two must stay identical, or rows would be written differently depending on which
        // statement type greenDAO uses.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String evlttypecode = entity.getEvlttypecode();
        if (evlttypecode != null) {
            stmt.bindString(2, evlttypecode);
        }
 
        String express = entity.getExpress();
        if (express != null) {
            stmt.bindString(3, express);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String nopasspunishamnt = entity.getNopasspunishamnt();
        if (nopasspunishamnt != null) {
            stmt.bindString(5, nopasspunishamnt);
        }
 
        String stascore = entity.getStascore();
        if (stascore != null) {
            stmt.bindString(6, stascore);
        }
 
        String scoretype = entity.getScoretype();
        if (scoretype != null) {
            stmt.bindString(7, scoretype);
        }
 
        // Same rule as the other overload: both score bounds are always bound, at indexes 8 and 9.
        stmt.bindLong(8, entity.getMaxscore());
 
        stmt.bindLong(9, entity.getMinscore());
 
        String ascore = entity.getAscore();
        if (ascore != null) {
            stmt.bindString(10, ascore);
        }
 
        String bscore = entity.getBscore();
        if (bscore != null) {
            stmt.bindString(11, bscore);
        }
 
        String cscore = entity.getCscore();
        if (cscore != null) {
            stmt.bindString(12, cscore);
        }
 
        String dscore = entity.getDscore();
        if (dscore != null) {
            stmt.bindString(13, dscore);
        }
 
        String yesscore = entity.getYesscore();
        if (yesscore != null) {
            stmt.bindString(14, yesscore);
        }
 
        String noscore = entity.getNoscore();
        if (noscore != null) {
            stmt.bindString(15, noscore);
        }
 
        String aexpress = entity.getAexpress();
        if (aexpress != null) {
            stmt.bindString(16, aexpress);
        }
 
        String bexpress = entity.getBexpress();
        if (bexpress != null) {
            stmt.bindString(17, bexpress);
        }
 
        String cexpress = entity.getCexpress();
        if (cexpress != null) {
            stmt.bindString(18, cexpress);
        }
 
        String dexpress = entity.getDexpress();
        if (dexpress != null) {
            stmt.bindString(19, dexpress);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(20, remark);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's part of the row, at offset + 0; a NULL
        // there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BasEvltType readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is not 0 when the row
        // also holds other tables' columns. Text columns map NULL to null; the two score columns
        // are read with getInt. Constructor arguments must follow the column order.
        BasEvltType entity = new BasEvltType( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // evlttypecode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // express
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nopasspunishamnt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // stascore
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // scoretype
            cursor.getInt(offset + 7), // maxscore
            cursor.getInt(offset + 8), // minscore
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ascore
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bscore
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cscore
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dscore
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // yesscore
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // noscore
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // aexpress
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // bexpress
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cexpress
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // dexpress
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // remark
        );
        // A new object is returned on every call; the DAO's session can then keep it in its
        // identity scope.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BasEvltType entity, int offset) {
        // Fills an existing object in place, for example when refreshing an entity already held by
        // the session, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEvlttypecode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNopasspunishamnt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStascore(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScoretype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Score bounds use getInt, with no null check, unlike the text columns.
        entity.setMaxscore(cursor.getInt(offset + 7));
        entity.setMinscore(cursor.getInt(offset + 8));
        entity.setAscore(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBscore(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCscore(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDscore(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setYesscore(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNoscore(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAexpress(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBexpress(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCexpress(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDexpress(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Offset 19 is the last column, matching the last argument of the constructor path.
        entity.setRemark(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BasEvltType entity, long rowId) {
        // The key is the entity's own text id, so the rowId that SQLite returns after insert is
        // ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(BasEvltType entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BasEvltType entity) {
        // Calls getId without a null check, so unlike getKey this needs a non-null entity; an
        // entity with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type through this DAO.
        return true;
    }
    
}
