package com.landelor.base.framework;

/**
 * Base for request types; it inherits JSON toString and serialization from BaseEntity.
 */
public class BaseRequest extends BaseEntity {
}
