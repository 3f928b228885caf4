/*
 * Deprecated value type bound to LegacyValue that adds no members of its own.
 */
package defaultpackage;

@Deprecated
public interface LegacyValueType extends ValueType<LegacyValue>{

}
