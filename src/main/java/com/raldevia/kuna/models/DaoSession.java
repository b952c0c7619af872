/*
 * Builds one greenDAO session over a single Database, holding one DAO for each of twelve entity
 * types. The constructor copies each DAO's template config from the given map and gives every copy
 * an identity scope of the requested type. It then builds each DAO on its copy with this session,
 * and registers it under its entity class. The getters hand out those same DAO instances for the
 * life of the session. clear() empties every scope at once.
 */
package com.raldevia.kuna.models;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of each DAO's config. Each copy carries the identity scope for its
     * entity type, which clear() empties.
     */
    private final DaoConfig basicUserDaoConfig;
    private final DaoConfig cameraDaoConfig;
    private final DaoConfig cameraMapperDaoConfig;
    private final DaoConfig companionDaoConfig;
    private final DaoConfig customGreetingDaoConfig;
    private final DaoConfig lightScheduleDaoConfig;
    private final DaoConfig locationDaoConfig;
    private final DaoConfig newsDaoConfig;
    private final DaoConfig recordingPlanDaoConfig;
    private final DaoConfig subscriptionDaoConfig;
    private final DaoConfig timezoneDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and returned as the same instance by its
     * getter.
     */
    private final BasicUserDao basicUserDao;
    private final CameraDao cameraDao;
    private final CameraMapperDao cameraMapperDao;
    private final CompanionDao companionDao;
    private final CustomGreetingDao customGreetingDao;
    private final LightScheduleDao lightScheduleDao;
    private final LocationDao locationDao;
    private final NewsDao newsDao;
    private final RecordingPlanDao recordingPlanDao;
    private final SubscriptionDao subscriptionDao;
    private final TimezoneDao timezoneDao;
    private final UserDao userDao;

    /**
     * daoConfigMap is only read. Each entry is a template that gets copied, so identity scopes set
     * up here belong to this session and not to other sessions built from the same map.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Copy first, then init the scope, so the scope lands on the session's own config rather
        // than on the shared template.
        basicUserDaoConfig = new DaoConfig(daoConfigMap.get(BasicUserDao.class));
        basicUserDaoConfig.initIdentityScope(type);

        cameraDaoConfig = new DaoConfig(daoConfigMap.get(CameraDao.class));
        cameraDaoConfig.initIdentityScope(type);

        cameraMapperDaoConfig = new DaoConfig(daoConfigMap.get(CameraMapperDao.class));
        cameraMapperDaoConfig.initIdentityScope(type);

        companionDaoConfig = new DaoConfig(daoConfigMap.get(CompanionDao.class));
        companionDaoConfig.initIdentityScope(type);

        customGreetingDaoConfig = new DaoConfig(daoConfigMap.get(CustomGreetingDao.class));
        customGreetingDaoConfig.initIdentityScope(type);

        lightScheduleDaoConfig = new DaoConfig(daoConfigMap.get(LightScheduleDao.class));
        lightScheduleDaoConfig.initIdentityScope(type);

        locationDaoConfig = new DaoConfig(daoConfigMap.get(LocationDao.class));
        locationDaoConfig.initIdentityScope(type);

        newsDaoConfig = new DaoConfig(daoConfigMap.get(NewsDao.class));
        newsDaoConfig.initIdentityScope(type);

        recordingPlanDaoConfig = new DaoConfig(daoConfigMap.get(RecordingPlanDao.class));
        recordingPlanDaoConfig.initIdentityScope(type);

        subscriptionDaoConfig = new DaoConfig(daoConfigMap.get(SubscriptionDao.class));
        subscriptionDaoConfig.initIdentityScope(type);

        timezoneDaoConfig = new DaoConfig(daoConfigMap.get(TimezoneDao.class));
        timezoneDaoConfig.initIdentityScope(type);

        userDaoConfig = new DaoConfig(daoConfigMap.get(UserDao.class));
        userDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since a greenDAO DAO
        // takes its config's scope when it is constructed.
        basicUserDao = new BasicUserDao(basicUserDaoConfig, this);
        cameraDao = new CameraDao(cameraDaoConfig, this);
        cameraMapperDao = new CameraMapperDao(cameraMapperDaoConfig, this);
        companionDao = new CompanionDao(companionDaoConfig, this);
        customGreetingDao = new CustomGreetingDao(customGreetingDaoConfig, this);
        lightScheduleDao = new LightScheduleDao(lightScheduleDaoConfig, this);
        locationDao = new LocationDao(locationDaoConfig, this);
        newsDao = new NewsDao(newsDaoConfig, this);
        recordingPlanDao = new RecordingPlanDao(recordingPlanDaoConfig, this);
        subscriptionDao = new SubscriptionDao(subscriptionDaoConfig, this);
        timezoneDao = new TimezoneDao(timezoneDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registering by entity class lets AbstractDaoSession's generic insert, load, update and
        // delete calls find the right DAO from an entity or its class.
        registerDao(BasicUser.class, basicUserDao);
        registerDao(Camera.class, cameraDao);
        registerDao(CameraMapper.class, cameraMapperDao);
        registerDao(Companion.class, companionDao);
        registerDao(CustomGreeting.class, customGreetingDao);
        registerDao(LightSchedule.class, lightScheduleDao);
        registerDao(Location.class, locationDao);
        registerDao(News.class, newsDao);
        registerDao(RecordingPlan.class, recordingPlanDao);
        registerDao(Subscription.class, subscriptionDao);
        registerDao(Timezone.class, timezoneDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Drops cached entity instances from every scope, so later loads read fresh objects from the
     * database. Stored rows are not touched.
     */
    public void clear() {
        basicUserDaoConfig.clearIdentityScope();
        cameraDaoConfig.clearIdentityScope();
        cameraMapperDaoConfig.clearIdentityScope();
        companionDaoConfig.clearIdentityScope();
        customGreetingDaoConfig.clearIdentityScope();
        lightScheduleDaoConfig.clearIdentityScope();
        locationDaoConfig.clearIdentityScope();
        newsDaoConfig.clearIdentityScope();
        recordingPlanDaoConfig.clearIdentityScope();
        subscriptionDaoConfig.clearIdentityScope();
        timezoneDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, the same instance on every call.
     */
    public BasicUserDao getBasicUserDao() {
        return basicUserDao;
    }

    public CameraDao getCameraDao() {
        return cameraDao;
    }

    public CameraMapperDao getCameraMapperDao() {
        return cameraMapperDao;
    }

    public CompanionDao getCompanionDao() {
        return companionDao;
    }

    public CustomGreetingDao getCustomGreetingDao() {
        return customGreetingDao;
    }

    public LightScheduleDao getLightScheduleDao() {
        return lightScheduleDao;
    }

    public LocationDao getLocationDao() {
        return locationDao;
    }

    public NewsDao getNewsDao() {
        return newsDao;
    }

    public RecordingPlanDao getRecordingPlanDao() {
        return recordingPlanDao;
    }

    public SubscriptionDao getSubscriptionDao() {
        return subscriptionDao;
    }

    public TimezoneDao getTimezoneDao() {
        return timezoneDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
