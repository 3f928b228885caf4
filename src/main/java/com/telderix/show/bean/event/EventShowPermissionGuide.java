/*
 * Fieldless event; subscribers react to its class and nothing else.
 */
package com.telderix.show.bean.event;

public class EventShowPermissionGuide {
}
