package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.Template;

import java.rmi.RemoteException;

public abstract class DebugHandler {
    public static final DebugHandler instance;

    static {
        instance = createDefault();
    }

    public static void configure(Template template) {
        instance.configureTemplate(template);
    }

    public static DebugHandler createDefault() {
        String password = SystemProperties.getProperty("freemarker.debug.password", null);
        return password == null ? new NoOpDebugHandler() : new PasswordDebugHandler();
    }

    public static boolean checkAccess(Environment env, String password, int portNum) throws RemoteException {
        return instance.checkAccessImpl(env, password, portNum);
    }

    public abstract void configureTemplate(Template template);

    public abstract boolean checkAccessImpl(Environment environment, String str, int i) throws RemoteException;

    public static class NoOpDebugHandler extends DebugHandler {
        public NoOpDebugHandler() {
        }

        @Override
        public void configureTemplate(Template template) {
        }

        @Override
        public boolean checkAccessImpl(Environment env, String password, int portNum) {
            throw new UnsupportedOperationException();
        }
    }
}
