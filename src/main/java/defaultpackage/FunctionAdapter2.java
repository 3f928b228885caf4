package defaultpackage;

@Deprecated
public abstract class FunctionAdapter2<FUNC extends BaseFunction> extends FunctionAdapter<FUNC>
        implements ValueHolder<FUNC>, LegacyFunctionSet<FUNC> {
}
