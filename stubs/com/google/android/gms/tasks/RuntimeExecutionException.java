// Stand-in for Play Services' com.google.android.gms.tasks.RuntimeExecutionException: what reading a failed
// task's result throws, with the failure as its cause.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
}
