/*
 * Deprecated FunctionSet subtype that declares no members of its own.
 */
package defaultpackage;

@Deprecated
public interface LegacyFunctionSet<FUNC extends FunctionDefinition> extends FunctionSet<FUNC> {
}
