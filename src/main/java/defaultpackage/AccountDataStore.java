/*
 * Stores string values as user data on an Android account through AccountManager. Until setAccount
 * supplies an account, writes go into an in-memory map and reads come from that map. setAccount
 * posts a task on the inherited handler that copies the pending entries onto the account and then
 * empties the map. String arrays are kept as one newline-joined string and split again on read.
 */
package defaultpackage;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccountDataStore
  extends KeyValueStore
{
  public final AccountManager accountManager;
  public Account account;
  /**
   * Holds writes made while no account is set. ConcurrentHashMap rejects null keys and values, so
   * putString with a null key or value before an account is set throws NullPointerException.
   */
  public final ConcurrentHashMap<String, String> pendingData = new ConcurrentHashMap<>();

  public AccountDataStore(Context context)
  {
    accountManager = AccountManager.get(context);
  }
  
  @Override
  @SuppressLint({"MissingPermission"})
  public void remove(String key)
  {
    // The key is cleared from the pending map, from the account's user data and from the inherited
    // delegate if one exists, so it is gone whether it was written before or after the account was
    // set.
    if ((pendingData != null) && (pendingData.containsKey(key))) {
      pendingData.remove(key);
    }
    try
    {
      if ((account != null) && (accountManager != null)) {
        // AccountManager treats a null value as clearing the key.
        accountManager.setUserData(account, key, null);
      }
    }
    catch (Exception localException)
    {
      // failures while clearing the account data are ignored
    }
    if (delegate != null) {
      delegate.remove(key);
    }
  }
  
  @Override
  public String[] getStringArray(String key)
  {
    String str = getString(key);
    String[] result = null;
    // A null or empty string yields null, not an empty array. Trailing empty elements are lost: a
    // stored "a\nb\n" splits to ["a", "b"].
    if (!TextUtils.isEmpty(str)) {
      result = str.split("\n");
    }
    return result;
  }
  
  @Override
  public String getString(String key)
  {
    // Before an account is set, reads come only from the pending map; afterwards only from the
    // account. A value still waiting for the posted flush is therefore not found in between.
    if (account == null) {
      return pendingData.get(key);
    }
    try
    {
      return accountManager.getUserData(account, key);
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
      return null;
    }
  }
  
  public void setAccount(final Account account)
  {
    // A null account is ignored and does not clear one already set.
    if (account != null)
    {
      this.account = account;
      if ((pendingData != null) && (pendingData.size() > 0)) {
        // values stored before the account was known are written to it later
        handler.post(new Runnable()
        {
          @Override
          public void run()
          {
            try
            {
              // The map is checked again inside the task because it may have changed between
              // posting and running.
              if ((AccountDataStore.this.pendingData == null) || (AccountDataStore.this.pendingData.size() <= 0) || (accountManager == null)) {
                return;
              }
              for (Map.Entry<String, String> localEntry : AccountDataStore.this.pendingData.entrySet())
              {
                if (localEntry != null) {
                  // Entries are written to the captured parameter, not the field, so a later
                  // setAccount call does not redirect this flush.
                  AccountDataStore.this.accountManager.setUserData(account, localEntry.getKey(), localEntry.getValue());
                }
              }
              AccountDataStore.this.pendingData.clear();
            }
            catch (Exception localException)
            {
              localException.printStackTrace();
            }
          }
        });
      }
    }
  }
  
  @Override
  public void putString(String key, String value)
  {
    if (account == null) {
      pendingData.put(key, value);
      return;
    }
    // Once an account is set, a null key or value is skipped without notice instead of being
    // stored.
    if ((key != null) && (value != null)) {
      try
      {
        accountManager.setUserData(account, key, value);
      }
      catch (Throwable localThrowable)
      {
        localThrowable.printStackTrace();
      }
    }
  }
  
  @Override
  public void putStringArray(String paramString, String[] values)
  {
    // An element that itself contains a newline comes back from getStringArray as several
    // elements. An empty array stores an empty string, which reads back as null.
    if ((paramString != null) && (values != null)) {
      putString(paramString, TextUtils.join("\n", values));
    }
  }
}
