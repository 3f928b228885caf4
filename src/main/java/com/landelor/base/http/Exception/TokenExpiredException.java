/*
 * Unchecked marker exception with no fields, message or added constructors.
 */
package com.landelor.base.http.Exception;

public class TokenExpiredException extends RuntimeException {

}
