/*
 * Task built from a client and a second argument that goes to the base task; executing it calls
 * through the client's field with null.
 */
package defaultpackage;

import com.google.android.gms.common.api.internal.zaah;
import com.google.android.gms.common.api.internal.zabd;

public final class ConnectionTask extends BaseTask2 {

  public final zaah client;

  public ConnectionTask(zaah client, zabd p2) {
    super(p2);
    this.client = client;
  }

  @Override
  public final void execute() {
    zaah.zaa(client).zahs.zab(null);
  }

}
