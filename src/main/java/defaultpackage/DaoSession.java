package defaultpackage;

import com.landelor.camera.bean.MagazineBean;
import com.landelor.camera.bean.MagazineBeanDao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** The greenDAO session of the app's database: it holds the DAO of the downloaded magazine templates. */
public class DaoSession extends AbstractDaoSession {

    public final DaoConfig magazineBeanDaoConfig;
    public final MagazineBeanDao magazineBeanDao;

    public DaoSession(Database db) {
        this(db, IdentityScopeType.Session);
    }

    public DaoSession(Database db, IdentityScopeType type) {
        super(db);
        magazineBeanDaoConfig = new DaoConfig(db, MagazineBeanDao.class);
        magazineBeanDaoConfig.initIdentityScope(type);
        magazineBeanDao = new MagazineBeanDao(magazineBeanDaoConfig, this);
        registerDao(MagazineBean.class, magazineBeanDao);
    }

    public void clear() {
        magazineBeanDaoConfig.clearIdentityScope();
    }

    public MagazineBeanDao getMagazineBeanDao() {
        return magazineBeanDao;
    }
}
