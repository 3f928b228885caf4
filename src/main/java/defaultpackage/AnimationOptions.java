/*
 * Carries the options for a navigation step: whether to launch single-top, a destination id to pop
 * back to and whether that pop includes it, and four animation resource ids for entering, exiting
 * and the reverse pop transitions. The nested Builder collects these through chained setters. It
 * starts from -1 for every id and animation and false for both flags, and build passes its current
 * values to the constructor. Fields are public and not final, so an instance can still be changed
 * after it is built.
 */
package defaultpackage;

import android.support.annotation.AnimRes;
import android.support.annotation.AnimatorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;

public final class AnimationOptions
{
  @AnimatorRes
  @AnimRes
  public int enterAnim;
  @AnimatorRes
  @AnimRes
  public int exitAnim;
  public boolean launchSingleTop;
  @AnimatorRes
  @AnimRes
  public int popEnterAnim;
  @AnimatorRes
  @AnimRes
  public int popExitAnim;
  public boolean popUpToInclusive;
  @IdRes
  public int popUpToId;
  
  /**
   * Parameter order is single-top, pop-up-to id, inclusive, then enter, exit, pop-enter and
   * pop-exit animations. Five of these are plain ints, so swapping them here or in build compiles
   * without error. Called directly, no -1 defaults apply.
   */
  public AnimationOptions(boolean paramBoolean1, @IdRes int paramInt1, boolean paramBoolean2, @AnimRes @AnimatorRes int paramInt2, @AnimRes @AnimatorRes int paramInt3, @AnimRes @AnimatorRes int paramInt4, @AnimRes @AnimatorRes int paramInt5)
  {
    this.launchSingleTop = paramBoolean1;
    this.popUpToId = paramInt1;
    this.popUpToInclusive = paramBoolean2;
    this.enterAnim = paramInt2;
    this.exitAnim = paramInt3;
    this.popEnterAnim = paramInt4;
    this.popExitAnim = paramInt5;
  }
  
  @AnimatorRes
  @AnimRes
  public int getEnterAnim()
  {
    return this.enterAnim;
  }
  
  @AnimatorRes
  @AnimRes
  public int getExitAnim()
  {
    return this.exitAnim;
  }
  
  @AnimatorRes
  @AnimRes
  public int getPopEnterAnim()
  {
    return this.popEnterAnim;
  }
  
  @AnimatorRes
  @AnimRes
  public int getPopExitAnim()
  {
    return this.popExitAnim;
  }
  
  @IdRes
  public int getPopUpToId()
  {
    return this.popUpToId;
  }
  
  public boolean isLaunchSingleTop()
  {
    return this.launchSingleTop;
  }
  
  public boolean isPopUpToInclusive()
  {
    return this.popUpToInclusive;
  }
  
  public static final class Builder
  {
    @AnimatorRes
    @AnimRes
    public int enterAnim = -1;
    @AnimatorRes
    @AnimRes
    public int exitAnim = -1;
    public boolean launchSingleTop;
    @AnimatorRes
    @AnimRes
    public int popEnterAnim = -1;
    @AnimatorRes
    @AnimRes
    public int popExitAnim = -1;
    public boolean popUpToInclusive;
    @IdRes
    public int popUpToId = -1;
    
    @NonNull
    public AnimationOptions build()
    {
      // build leaves the builder as it was, so it can be reused, and each call returns a new
      // instance with the current values.
      return new AnimationOptions(launchSingleTop, popUpToId, popUpToInclusive, enterAnim, exitAnim, popEnterAnim, popExitAnim);
    }
    
    @NonNull
    public Builder setEnterAnim(@AnimatorRes @AnimRes int enterAnim)
    {
      this.enterAnim = enterAnim;
      return this;
    }
    
    @NonNull
    public Builder setExitAnim(@AnimatorRes @AnimRes int exitAnim)
    {
      this.exitAnim = exitAnim;
      return this;
    }
    
    @NonNull
    public Builder setLaunchSingleTop(boolean launchSingleTop)
    {
      this.launchSingleTop = launchSingleTop;
      return this;
    }
    
    @NonNull
    public Builder setPopEnterAnim(@AnimatorRes @AnimRes int popEnterAnim)
    {
      this.popEnterAnim = popEnterAnim;
      return this;
    }
    
    @NonNull
    public Builder setPopExitAnim(@AnimatorRes @AnimRes int popExitAnim)
    {
      this.popExitAnim = popExitAnim;
      return this;
    }
    
    @NonNull
    public Builder setPopUpTo(@IdRes int popUpTo, boolean inclusive)
    {
      // The id and the inclusive flag are only set together; there is no setter for the flag
      // alone.
      this.popUpToId = popUpTo;
      this.popUpToInclusive = inclusive;
      return this;
    }
  }
}
