/*
 * Builds one greenDAO session over a single database for 33 entity types. For each type it clones
 * a shared DaoConfig and gives the clone an entity cache of the requested identity-scope kind. It
 * then builds the matching DAO on that clone and registers the DAO under its entity class. Callers
 * reach a DAO through the typed getters, or through the base class's generic entity methods, which
 * find the DAO by the class registered here. The cloned configs hold this session's own caches,
 * while every DAO runs against the one database passed in. clear() empties those caches without
 * touching stored rows.
 */
package com.ts.gen;

import com.ts.bean.LoginCheck;
import com.ts.model.BasArea;
import com.ts.model.BasCompData;
import com.ts.model.BasContacts;
import com.ts.model.BasEvltType;
import com.ts.model.BasEvltTypeLS;
import com.ts.model.BasIArea;
import com.ts.model.BasIAreaType;
import com.ts.model.BasInspTabM;
import com.ts.model.BasInspTabS;
import com.ts.model.BasInspTabStepPrjS;
import com.ts.model.BasInspTabStepS;
import com.ts.model.BasPrjType;
import com.ts.model.BasResourceApp;
import com.ts.model.BasSystemParmApp;
import com.ts.model.BasUser;
import com.ts.model.BilMyEmail;
import com.ts.model.BilMyEmailAttachs;
import com.ts.model.BilMyMessage;
import com.ts.model.BilMyMessageAttachs;
import com.ts.model.BilMyTodo;
import com.ts.model.BilTaskRsltM;
import com.ts.model.BilTaskRsltS;
import com.ts.model.BilTaskRsltSA;
import com.ts.model.BilTaskRsltSS;
import com.ts.model.BilTaskRsltSSSG;
import com.ts.model.BilTaskRsltSSSP;
import com.ts.model.LocalUser;
import com.ts.model.SignData;
import com.ts.model.UpLoadLog;
import com.ts.model.UsableCompList;
import com.ts.model.ViewTaskRsltS;
import com.ts.model.ViewTaskRsltSS;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The constructor sets every field and nothing reassigns them, so each getter returns, for the
 * session's whole life, the same DAO that was built and registered at construction.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-entity configs, each a private clone carrying this session's identity scope.
     * Adding an entity takes five steps: a field here, a clone-and-scope pair in the constructor,
     * a DAO field, a registerDao line, and a line in clear(). Otherwise its cache is never
     * emptied.
     */
    private final DaoConfig loginCheckDaoConfig;
    private final DaoConfig basAreaDaoConfig;
    private final DaoConfig basCompDataDaoConfig;
    private final DaoConfig basContactsDaoConfig;
    private final DaoConfig basEvltTypeDaoConfig;
    private final DaoConfig basEvltTypeLSDaoConfig;
    private final DaoConfig basIAreaDaoConfig;
    private final DaoConfig basIAreaTypeDaoConfig;
    private final DaoConfig basInspTabMDaoConfig;
    private final DaoConfig basInspTabSDaoConfig;
    private final DaoConfig basInspTabStepPrjSDaoConfig;
    private final DaoConfig basInspTabStepSDaoConfig;
    private final DaoConfig basPrjTypeDaoConfig;
    private final DaoConfig basResourceAppDaoConfig;
    private final DaoConfig basSystemParmAppDaoConfig;
    private final DaoConfig basUserDaoConfig;
    private final DaoConfig bilMyEmailDaoConfig;
    private final DaoConfig bilMyEmailAttachsDaoConfig;
    private final DaoConfig bilMyMessageDaoConfig;
    private final DaoConfig bilMyMessageAttachsDaoConfig;
    private final DaoConfig bilMyTodoDaoConfig;
    private final DaoConfig bilTaskRsltMDaoConfig;
    private final DaoConfig bilTaskRsltSDaoConfig;
    private final DaoConfig bilTaskRsltSADaoConfig;
    private final DaoConfig bilTaskRsltSSDaoConfig;
    private final DaoConfig bilTaskRsltSSSGDaoConfig;
    private final DaoConfig bilTaskRsltSSSPDaoConfig;
    private final DaoConfig localUserDaoConfig;
    private final DaoConfig signDataDaoConfig;
    private final DaoConfig upLoadLogDaoConfig;
    private final DaoConfig usableCompListDaoConfig;
    private final DaoConfig viewTaskRsltSDaoConfig;
    private final DaoConfig viewTaskRsltSSDaoConfig;

    /**
     * There is one DAO per entity, each built on its config above and bound to this session.
     * Registering it is what lets the base class's generic insert, update, load and delete calls
     * send an entity object to the right DAO.
     */
    private final LoginCheckDao loginCheckDao;
    private final BasAreaDao basAreaDao;
    private final BasCompDataDao basCompDataDao;
    private final BasContactsDao basContactsDao;
    private final BasEvltTypeDao basEvltTypeDao;
    private final BasEvltTypeLSDao basEvltTypeLSDao;
    private final BasIAreaDao basIAreaDao;
    private final BasIAreaTypeDao basIAreaTypeDao;
    private final BasInspTabMDao basInspTabMDao;
    private final BasInspTabSDao basInspTabSDao;
    private final BasInspTabStepPrjSDao basInspTabStepPrjSDao;
    private final BasInspTabStepSDao basInspTabStepSDao;
    private final BasPrjTypeDao basPrjTypeDao;
    private final BasResourceAppDao basResourceAppDao;
    private final BasSystemParmAppDao basSystemParmAppDao;
    private final BasUserDao basUserDao;
    private final BilMyEmailDao bilMyEmailDao;
    private final BilMyEmailAttachsDao bilMyEmailAttachsDao;
    private final BilMyMessageDao bilMyMessageDao;
    private final BilMyMessageAttachsDao bilMyMessageAttachsDao;
    private final BilMyTodoDao bilMyTodoDao;
    private final BilTaskRsltMDao bilTaskRsltMDao;
    private final BilTaskRsltSDao bilTaskRsltSDao;
    private final BilTaskRsltSADao bilTaskRsltSADao;
    private final BilTaskRsltSSDao bilTaskRsltSSDao;
    private final BilTaskRsltSSSGDao bilTaskRsltSSSGDao;
    private final BilTaskRsltSSSPDao bilTaskRsltSSSPDao;
    private final LocalUserDao localUserDao;
    private final SignDataDao signDataDao;
    private final UpLoadLogDao upLoadLogDao;
    private final UsableCompListDao usableCompListDao;
    private final ViewTaskRsltSDao viewTaskRsltSDao;
    private final ViewTaskRsltSSDao viewTaskRsltSSDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every DAO class used below. A missing key
     * makes get return null, and the clone call then throws NullPointerException before any DAO
     * exists. The type argument sets the caching kind for all 33 configs at once. With
     * IdentityScopeType.Session, loading the same primary key twice through one DAO yields the
     * same object instance. With None, no cache is created.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps this database for the DAOs and holds the class-to-DAO registry that
        // the registerDao calls below fill.
        super(db);

        // Cloning keeps the cache private to this session. The map's configs serve as templates
        // for any session built from it, so setting a scope on them directly would attach the
        // cache to an object those sessions share.
        loginCheckDaoConfig = daoConfigMap.get(LoginCheckDao.class).clone();
        // The scope must be set before the DAO is constructed, because the DAO reads its identity
        // scope from the config at construction time. A scope set later would not be seen by that
        // DAO.
        loginCheckDaoConfig.initIdentityScope(type);

        basAreaDaoConfig = daoConfigMap.get(BasAreaDao.class).clone();
        basAreaDaoConfig.initIdentityScope(type);

        basCompDataDaoConfig = daoConfigMap.get(BasCompDataDao.class).clone();
        basCompDataDaoConfig.initIdentityScope(type);

        basContactsDaoConfig = daoConfigMap.get(BasContactsDao.class).clone();
        basContactsDaoConfig.initIdentityScope(type);

        basEvltTypeDaoConfig = daoConfigMap.get(BasEvltTypeDao.class).clone();
        basEvltTypeDaoConfig.initIdentityScope(type);

        basEvltTypeLSDaoConfig = daoConfigMap.get(BasEvltTypeLSDao.class).clone();
        basEvltTypeLSDaoConfig.initIdentityScope(type);

        basIAreaDaoConfig = daoConfigMap.get(BasIAreaDao.class).clone();
        basIAreaDaoConfig.initIdentityScope(type);

        basIAreaTypeDaoConfig = daoConfigMap.get(BasIAreaTypeDao.class).clone();
        basIAreaTypeDaoConfig.initIdentityScope(type);

        basInspTabMDaoConfig = daoConfigMap.get(BasInspTabMDao.class).clone();
        basInspTabMDaoConfig.initIdentityScope(type);

        basInspTabSDaoConfig = daoConfigMap.get(BasInspTabSDao.class).clone();
        basInspTabSDaoConfig.initIdentityScope(type);

        basInspTabStepPrjSDaoConfig = daoConfigMap.get(BasInspTabStepPrjSDao.class).clone();
        basInspTabStepPrjSDaoConfig.initIdentityScope(type);

        basInspTabStepSDaoConfig = daoConfigMap.get(BasInspTabStepSDao.class).clone();
        basInspTabStepSDaoConfig.initIdentityScope(type);

        basPrjTypeDaoConfig = daoConfigMap.get(BasPrjTypeDao.class).clone();
        basPrjTypeDaoConfig.initIdentityScope(type);

        basResourceAppDaoConfig = daoConfigMap.get(BasResourceAppDao.class).clone();
        basResourceAppDaoConfig.initIdentityScope(type);

        basSystemParmAppDaoConfig = daoConfigMap.get(BasSystemParmAppDao.class).clone();
        basSystemParmAppDaoConfig.initIdentityScope(type);

        basUserDaoConfig = daoConfigMap.get(BasUserDao.class).clone();
        basUserDaoConfig.initIdentityScope(type);

        bilMyEmailDaoConfig = daoConfigMap.get(BilMyEmailDao.class).clone();
        bilMyEmailDaoConfig.initIdentityScope(type);

        bilMyEmailAttachsDaoConfig = daoConfigMap.get(BilMyEmailAttachsDao.class).clone();
        bilMyEmailAttachsDaoConfig.initIdentityScope(type);

        bilMyMessageDaoConfig = daoConfigMap.get(BilMyMessageDao.class).clone();
        bilMyMessageDaoConfig.initIdentityScope(type);

        bilMyMessageAttachsDaoConfig = daoConfigMap.get(BilMyMessageAttachsDao.class).clone();
        bilMyMessageAttachsDaoConfig.initIdentityScope(type);

        bilMyTodoDaoConfig = daoConfigMap.get(BilMyTodoDao.class).clone();
        bilMyTodoDaoConfig.initIdentityScope(type);

        bilTaskRsltMDaoConfig = daoConfigMap.get(BilTaskRsltMDao.class).clone();
        bilTaskRsltMDaoConfig.initIdentityScope(type);

        bilTaskRsltSDaoConfig = daoConfigMap.get(BilTaskRsltSDao.class).clone();
        bilTaskRsltSDaoConfig.initIdentityScope(type);

        bilTaskRsltSADaoConfig = daoConfigMap.get(BilTaskRsltSADao.class).clone();
        bilTaskRsltSADaoConfig.initIdentityScope(type);

        bilTaskRsltSSDaoConfig = daoConfigMap.get(BilTaskRsltSSDao.class).clone();
        bilTaskRsltSSDaoConfig.initIdentityScope(type);

        bilTaskRsltSSSGDaoConfig = daoConfigMap.get(BilTaskRsltSSSGDao.class).clone();
        bilTaskRsltSSSGDaoConfig.initIdentityScope(type);

        bilTaskRsltSSSPDaoConfig = daoConfigMap.get(BilTaskRsltSSSPDao.class).clone();
        bilTaskRsltSSSPDaoConfig.initIdentityScope(type);

        localUserDaoConfig = daoConfigMap.get(LocalUserDao.class).clone();
        localUserDaoConfig.initIdentityScope(type);

        signDataDaoConfig = daoConfigMap.get(SignDataDao.class).clone();
        signDataDaoConfig.initIdentityScope(type);

        upLoadLogDaoConfig = daoConfigMap.get(UpLoadLogDao.class).clone();
        upLoadLogDaoConfig.initIdentityScope(type);

        usableCompListDaoConfig = daoConfigMap.get(UsableCompListDao.class).clone();
        usableCompListDaoConfig.initIdentityScope(type);

        viewTaskRsltSDaoConfig = daoConfigMap.get(ViewTaskRsltSDao.class).clone();
        viewTaskRsltSDaoConfig.initIdentityScope(type);

        viewTaskRsltSSDaoConfig = daoConfigMap.get(ViewTaskRsltSSDao.class).clone();
        viewTaskRsltSSDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are cloned and scoped, for the reason given above.
        // Each DAO is handed this session so it can reach the session and, through it, the other
        // registered DAOs.
        loginCheckDao = new LoginCheckDao(loginCheckDaoConfig, this);
        basAreaDao = new BasAreaDao(basAreaDaoConfig, this);
        basCompDataDao = new BasCompDataDao(basCompDataDaoConfig, this);
        basContactsDao = new BasContactsDao(basContactsDaoConfig, this);
        basEvltTypeDao = new BasEvltTypeDao(basEvltTypeDaoConfig, this);
        basEvltTypeLSDao = new BasEvltTypeLSDao(basEvltTypeLSDaoConfig, this);
        basIAreaDao = new BasIAreaDao(basIAreaDaoConfig, this);
        basIAreaTypeDao = new BasIAreaTypeDao(basIAreaTypeDaoConfig, this);
        basInspTabMDao = new BasInspTabMDao(basInspTabMDaoConfig, this);
        basInspTabSDao = new BasInspTabSDao(basInspTabSDaoConfig, this);
        basInspTabStepPrjSDao = new BasInspTabStepPrjSDao(basInspTabStepPrjSDaoConfig, this);
        basInspTabStepSDao = new BasInspTabStepSDao(basInspTabStepSDaoConfig, this);
        basPrjTypeDao = new BasPrjTypeDao(basPrjTypeDaoConfig, this);
        basResourceAppDao = new BasResourceAppDao(basResourceAppDaoConfig, this);
        basSystemParmAppDao = new BasSystemParmAppDao(basSystemParmAppDaoConfig, this);
        basUserDao = new BasUserDao(basUserDaoConfig, this);
        bilMyEmailDao = new BilMyEmailDao(bilMyEmailDaoConfig, this);
        bilMyEmailAttachsDao = new BilMyEmailAttachsDao(bilMyEmailAttachsDaoConfig, this);
        bilMyMessageDao = new BilMyMessageDao(bilMyMessageDaoConfig, this);
        bilMyMessageAttachsDao = new BilMyMessageAttachsDao(bilMyMessageAttachsDaoConfig, this);
        bilMyTodoDao = new BilMyTodoDao(bilMyTodoDaoConfig, this);
        bilTaskRsltMDao = new BilTaskRsltMDao(bilTaskRsltMDaoConfig, this);
        bilTaskRsltSDao = new BilTaskRsltSDao(bilTaskRsltSDaoConfig, this);
        bilTaskRsltSADao = new BilTaskRsltSADao(bilTaskRsltSADaoConfig, this);
        bilTaskRsltSSDao = new BilTaskRsltSSDao(bilTaskRsltSSDaoConfig, this);
        bilTaskRsltSSSGDao = new BilTaskRsltSSSGDao(bilTaskRsltSSSGDaoConfig, this);
        bilTaskRsltSSSPDao = new BilTaskRsltSSSPDao(bilTaskRsltSSSPDaoConfig, this);
        localUserDao = new LocalUserDao(localUserDaoConfig, this);
        signDataDao = new SignDataDao(signDataDaoConfig, this);
        upLoadLogDao = new UpLoadLogDao(upLoadLogDaoConfig, this);
        usableCompListDao = new UsableCompListDao(usableCompListDaoConfig, this);
        viewTaskRsltSDao = new ViewTaskRsltSDao(viewTaskRsltSDaoConfig, this);
        viewTaskRsltSSDao = new ViewTaskRsltSSDao(viewTaskRsltSSDaoConfig, this);

        // Registration maps each entity class to its DAO, and the base class's getDao(Class) and
        // generic entity methods look DAOs up through this map. An entity class left out here
        // would have no DAO reachable that way, even if its typed getter works. LoginCheck comes
        // from a different package than the other entities, but the lookup is by class object, so
        // the package makes no difference.
        registerDao(LoginCheck.class, loginCheckDao);
        registerDao(BasArea.class, basAreaDao);
        registerDao(BasCompData.class, basCompDataDao);
        registerDao(BasContacts.class, basContactsDao);
        registerDao(BasEvltType.class, basEvltTypeDao);
        registerDao(BasEvltTypeLS.class, basEvltTypeLSDao);
        registerDao(BasIArea.class, basIAreaDao);
        registerDao(BasIAreaType.class, basIAreaTypeDao);
        registerDao(BasInspTabM.class, basInspTabMDao);
        registerDao(BasInspTabS.class, basInspTabSDao);
        registerDao(BasInspTabStepPrjS.class, basInspTabStepPrjSDao);
        registerDao(BasInspTabStepS.class, basInspTabStepSDao);
        registerDao(BasPrjType.class, basPrjTypeDao);
        registerDao(BasResourceApp.class, basResourceAppDao);
        registerDao(BasSystemParmApp.class, basSystemParmAppDao);
        registerDao(BasUser.class, basUserDao);
        registerDao(BilMyEmail.class, bilMyEmailDao);
        registerDao(BilMyEmailAttachs.class, bilMyEmailAttachsDao);
        registerDao(BilMyMessage.class, bilMyMessageDao);
        registerDao(BilMyMessageAttachs.class, bilMyMessageAttachsDao);
        registerDao(BilMyTodo.class, bilMyTodoDao);
        registerDao(BilTaskRsltM.class, bilTaskRsltMDao);
        registerDao(BilTaskRsltS.class, bilTaskRsltSDao);
        registerDao(BilTaskRsltSA.class, bilTaskRsltSADao);
        registerDao(BilTaskRsltSS.class, bilTaskRsltSSDao);
        registerDao(BilTaskRsltSSSG.class, bilTaskRsltSSSGDao);
        registerDao(BilTaskRsltSSSP.class, bilTaskRsltSSSPDao);
        registerDao(LocalUser.class, localUserDao);
        registerDao(SignData.class, signDataDao);
        registerDao(UpLoadLog.class, upLoadLogDao);
        registerDao(UsableCompList.class, usableCompListDao);
        registerDao(ViewTaskRsltS.class, viewTaskRsltSDao);
        registerDao(ViewTaskRsltSS.class, viewTaskRsltSSDao);
    }
    
    /**
     * Drops the cached entity objects from every identity scope; database rows are untouched.
     * After the call, the next load of a key builds a fresh object from the database. Objects
     * handed out earlier stay usable but are no longer the cached instance, so a later load of the
     * same key returns a different object. When the session was created with
     * IdentityScopeType.None, the configs carry no scope and each of these calls does nothing.
     */
    public void clear() {
        // The list must name every config field. A config left out keeps serving its previously
        // cached objects after clear(), so loads of that entity would not see rows changed outside
        // the DAO.
        loginCheckDaoConfig.clearIdentityScope();
        basAreaDaoConfig.clearIdentityScope();
        basCompDataDaoConfig.clearIdentityScope();
        basContactsDaoConfig.clearIdentityScope();
        basEvltTypeDaoConfig.clearIdentityScope();
        basEvltTypeLSDaoConfig.clearIdentityScope();
        basIAreaDaoConfig.clearIdentityScope();
        basIAreaTypeDaoConfig.clearIdentityScope();
        basInspTabMDaoConfig.clearIdentityScope();
        basInspTabSDaoConfig.clearIdentityScope();
        basInspTabStepPrjSDaoConfig.clearIdentityScope();
        basInspTabStepSDaoConfig.clearIdentityScope();
        basPrjTypeDaoConfig.clearIdentityScope();
        basResourceAppDaoConfig.clearIdentityScope();
        basSystemParmAppDaoConfig.clearIdentityScope();
        basUserDaoConfig.clearIdentityScope();
        bilMyEmailDaoConfig.clearIdentityScope();
        bilMyEmailAttachsDaoConfig.clearIdentityScope();
        bilMyMessageDaoConfig.clearIdentityScope();
        bilMyMessageAttachsDaoConfig.clearIdentityScope();
        bilMyTodoDaoConfig.clearIdentityScope();
        bilTaskRsltMDaoConfig.clearIdentityScope();
        bilTaskRsltSDaoConfig.clearIdentityScope();
        bilTaskRsltSADaoConfig.clearIdentityScope();
        bilTaskRsltSSDaoConfig.clearIdentityScope();
        bilTaskRsltSSSGDaoConfig.clearIdentityScope();
        bilTaskRsltSSSPDaoConfig.clearIdentityScope();
        localUserDaoConfig.clearIdentityScope();
        signDataDaoConfig.clearIdentityScope();
        upLoadLogDaoConfig.clearIdentityScope();
        usableCompListDaoConfig.clearIdentityScope();
        viewTaskRsltSDaoConfig.clearIdentityScope();
        viewTaskRsltSSDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so repeated calls give the same
     * object. That DAO's cache is the one clear() empties.
     */
    public LoginCheckDao getLoginCheckDao() {
        return loginCheckDao;
    }

    public BasAreaDao getBasAreaDao() {
        return basAreaDao;
    }

    public BasCompDataDao getBasCompDataDao() {
        return basCompDataDao;
    }

    public BasContactsDao getBasContactsDao() {
        return basContactsDao;
    }

    public BasEvltTypeDao getBasEvltTypeDao() {
        return basEvltTypeDao;
    }

    public BasEvltTypeLSDao getBasEvltTypeLSDao() {
        return basEvltTypeLSDao;
    }

    public BasIAreaDao getBasIAreaDao() {
        return basIAreaDao;
    }

    public BasIAreaTypeDao getBasIAreaTypeDao() {
        return basIAreaTypeDao;
    }

    public BasInspTabMDao getBasInspTabMDao() {
        return basInspTabMDao;
    }

    public BasInspTabSDao getBasInspTabSDao() {
        return basInspTabSDao;
    }

    public BasInspTabStepPrjSDao getBasInspTabStepPrjSDao() {
        return basInspTabStepPrjSDao;
    }

    public BasInspTabStepSDao getBasInspTabStepSDao() {
        return basInspTabStepSDao;
    }

    public BasPrjTypeDao getBasPrjTypeDao() {
        return basPrjTypeDao;
    }

    public BasResourceAppDao getBasResourceAppDao() {
        return basResourceAppDao;
    }

    public BasSystemParmAppDao getBasSystemParmAppDao() {
        return basSystemParmAppDao;
    }

    public BasUserDao getBasUserDao() {
        return basUserDao;
    }

    public BilMyEmailDao getBilMyEmailDao() {
        return bilMyEmailDao;
    }

    public BilMyEmailAttachsDao getBilMyEmailAttachsDao() {
        return bilMyEmailAttachsDao;
    }

    public BilMyMessageDao getBilMyMessageDao() {
        return bilMyMessageDao;
    }

    public BilMyMessageAttachsDao getBilMyMessageAttachsDao() {
        return bilMyMessageAttachsDao;
    }

    public BilMyTodoDao getBilMyTodoDao() {
        return bilMyTodoDao;
    }

    public BilTaskRsltMDao getBilTaskRsltMDao() {
        return bilTaskRsltMDao;
    }

    public BilTaskRsltSDao getBilTaskRsltSDao() {
        return bilTaskRsltSDao;
    }

    public BilTaskRsltSADao getBilTaskRsltSADao() {
        return bilTaskRsltSADao;
    }

    public BilTaskRsltSSDao getBilTaskRsltSSDao() {
        return bilTaskRsltSSDao;
    }

    public BilTaskRsltSSSGDao getBilTaskRsltSSSGDao() {
        return bilTaskRsltSSSGDao;
    }

    public BilTaskRsltSSSPDao getBilTaskRsltSSSPDao() {
        return bilTaskRsltSSSPDao;
    }

    public LocalUserDao getLocalUserDao() {
        return localUserDao;
    }

    public SignDataDao getSignDataDao() {
        return signDataDao;
    }

    public UpLoadLogDao getUpLoadLogDao() {
        return upLoadLogDao;
    }

    public UsableCompListDao getUsableCompListDao() {
        return usableCompListDao;
    }

    public ViewTaskRsltSDao getViewTaskRsltSDao() {
        return viewTaskRsltSDao;
    }

    /**
     * No lookup happens in any getter. The same DAO is also reachable by entity class through the
     * registry the constructor filled, and both paths return the same instance.
     */
    public ViewTaskRsltSSDao getViewTaskRsltSSDao() {
        return viewTaskRsltSSDao;
    }

}
