/*
 * Produces time values for the analytics config this instance wraps. A static, process-wide
 * TimeProvider can be installed once. When one is installed, now() builds its value from that
 * provider; otherwise it uses the current clock. Both paths use the config's default time zone. A
 * read-write lock guards installation against concurrent reads in now().
 */
package defaultpackage;

import cn.thinkingdata.analytics.TDConfig;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TimeFactory {

    public final TDConfig config;

    public TimeFactory(TDConfig config) {
        this.config = config;
    }

    static public TimeProvider provider = null;
    static public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    static public void initProvider(TimeProvider provider) {
        lock.writeLock().lock();
        // The first provider installed wins; later calls, including setFixedTime, are ignored.
        if(TimeFactory.provider == null) TimeFactory.provider = provider;
        lock.writeLock().unlock();
    }
    static public void initProvider(String ... times) {
        // A null array leaves the provider unset.
        if(times == null) return;
        initProvider(new ParsedTimeProvider(times));
    }

    public static void setFixedTime(long time) {
        initProvider(new FixedTimeProvider(time));
    }

    public static TimeProvider getProvider(){
        // Reads the field without taking the lock.
        return provider;
    }
    public TimeValue now() {
        lock.readLock().lock();
        TimeValue tv = null;
        // The provider is checked and used under the read lock, so a concurrent install cannot
        // land between the check and its use.
        if(provider != null) tv = new ProviderTimeValue(provider, config.getDefaultTimeZone());
        else tv = new DateTimeValue(new Date(), config.getDefaultTimeZone());
        lock.readLock().unlock();
        return tv;
    }

    public TimeValue forDate(Date d, TimeZone tz) {
        // A null zone falls back to the config's default and is marked as such; a given zone is
        // flagged as explicit.
        if(tz == null) {
            DateTimeValue tv = new DateTimeValue(d, config.getDefaultTimeZone());
            tv.markDefaultZone();
            return tv;
        } else {
            DateTimeValue tv = new DateTimeValue(d, tz);
            tv.setExplicitZone(true);
            return tv;
        }
    }
}
