/*
 * Abstraction that creates a MessageSchema for a given message class.
 */
package defaultpackage;

public interface ClassFactory {
  <T> MessageSchema<T> createSchema(Class<T> messageType);
}
