package com.landelor.base.framework;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Base for serializable data types; toString prints the object as JSON through Gson.
 */
public class BaseEntity implements Serializable {

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
