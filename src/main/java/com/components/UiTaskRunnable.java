/*
 * Posted to the UI thread by DelayedUiTask: it hides the owner activity's loading view, then opens
 * the guide dialog page unless reserved is set.
 */
package com.components;

public class UiTaskRunnable implements Runnable {
    public final DelayedUiTask owner;

    public UiTaskRunnable(DelayedUiTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.setLoadingVisible(false);
        if (!owner.reserved) {
            MainActivity.accessShowGuideDialogPage(owner.activity);
        }
    }
}
