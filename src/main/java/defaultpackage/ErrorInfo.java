/*
 * Plain holder pairing a numeric error code with its message.
 */
package defaultpackage;

public class ErrorInfo {

	public int code;
	public String message;

	public ErrorInfo(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
