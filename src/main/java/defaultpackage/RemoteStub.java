/*
 * Empty marker interface that makes implementors Java RMI remote types.
 */
package defaultpackage;

import java.rmi.Remote;

public interface RemoteStub extends Remote {

}
