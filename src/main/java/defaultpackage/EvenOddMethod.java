package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateException;

public class EvenOddMethod extends LoopVariableBuiltIn {

	public static final SimpleScalar oddResult = new SimpleScalar("Odd");
	public static final SimpleScalar evenResult = new SimpleScalar("Even");

	// The index counts from zero, so an even index is an odd position.
	@Override
	public freemarker.template.TemplateModel selectParity(LoopBlock.Iteration node, 
			Environment environment) throws TemplateException {
		return node.getIndex() % 2 == 0 ? oddResult : evenResult;
	}

}
