package com.obrevia.redremote.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.obrevia.redremote.bean.RemoteDB;

// Written by hand in the form that greenDAO's generator gives; the generator runs as a Gradle
// plugin, which this Maven build has not.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig remoteDBDaoConfig;

    private final RemoteDBDao remoteDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        remoteDBDaoConfig = daoConfigMap.get(RemoteDBDao.class).clone();
        remoteDBDaoConfig.initIdentityScope(type);

        remoteDBDao = new RemoteDBDao(remoteDBDaoConfig, this);

        registerDao(RemoteDB.class, remoteDBDao);
    }

    public RemoteDBDao getRemoteDBDao() {
        return remoteDBDao;
    }

}
