/*
 * Wraps a Play services Status in a Result, and getStatus returns that status unchanged.
 */
package defaultpackage;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class StatusResult
  implements Result
{
  public final Status status;
  
  public StatusResult(Status paramStatus)
  {
    this.status = paramStatus;
  }
  
  @Override
  public final Status getStatus()
  {
    return this.status;
  }
}
