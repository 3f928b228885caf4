/*
 * Carries an error code and a user-facing display text for API failures, both public and
 * replaceable through setters; toString prints only these two fields.
 */
package com.landelor.base.http.Exception;

public class ApiException extends Exception {
    public String code;
    public String displayMessage;

    /**
     * This form passes no message to Exception, so getMessage stays null and only displayMessage
     * holds the text.
     */
    public ApiException(String code,String msg){
        this.code = code;
        this.displayMessage = msg;
    }

    public ApiException(String code,String message, String displayMessage) {
        super(message);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    @Override
    public String toString() {
        return "ApiException{" +
                "code='" + code + '\'' +
                ", displayMessage='" + displayMessage + '\'' +
                '}';
    }
}
