package defaultpackage;

import freemarker.core.Environment;
import freemarker.core.InvalidReferenceException;
import freemarker.template.SimpleCollection;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateException;

import java.util.ArrayList;

/**
 * Evaluates left!right, falling back to right when left has no value; right may be null.
 */
public class ConcatenatedModel extends Expression
{
    public final Expression left;
    public final Expression right;
    
    public static final TemplateCollectionModel emptySequence =
        new SimpleCollection(new ArrayList(0));

    public static final TemplateModel nullModel = new EmptyModel();

    public ConcatenatedModel(Expression left, Expression right) 
    {
        this.left = left;
        this.right = right;
    }

    /**
     * Produces a short description of the template construct 
     * for debugging output.
     */
    @Override
    public String describe()
    {
        // Without a right side the text ends in the bang, as in "x!".
        if (this.right == null) {
            return new StringBuffer().append(this.left.describe())
                    .append('!')
                    .toString();
        } else {
            return new StringBuffer().append(left.describe())
                    .append('!')
                    .append(right.describe())
                    .toString();
        }
    }

    /**
     * @return the value of the left side if there is one, else the value of the right side,
     *         or an empty model when there is no right side.
     */
    @Override
    public TemplateModel _eval(Environment env) throws TemplateException 
    {
        // If the left side might throw InvalidReferenceException, we suppress that.
        if(left instanceof TemplateExpression) {
            TemplateModel leftModel = null;
            // Sets the flag to true only while left is evaluated, and keeps the old value so it
            // can be put back.
            boolean lastFIRE = env.WwWWwwWW(true);
            try {
                leftModel = left.eval(env);
            } catch (InvalidReferenceException ir) {
                // intentional: behavior is to return right side
            } finally {
                // Runs even when eval throws, so the flag never stays changed after this
                // expression.
                env.WwWWwwWW(lastFIRE);
            }
            // A null value is treated like a missing reference and falls through to the right
            // side.
            if(leftModel != null) {
                return leftModel;
            }
        } 
        else {
            // Any exception from this left side is passed on to the caller; only a null result
            // falls back.
            TemplateModel leftModel = left.eval(env);
            if (leftModel != null) {
                return leftModel;
            }
        }
        if (right == null) { 	        	
            // A missing default gives the shared empty model, which reads as an empty string,
            // sequence or hash.
            return nullModel;
        } else {
            return right.eval(env);
        }
    }

    @Override
    public Expression _deepClone(String name, Expression subst, Expression.CloneState state) {
        // A null right side stays null in the clone.
        return new ConcatenatedModel(left.deepClone(name, subst, state),
               right == null ? null : right.deepClone(name, subst, state));
    }

    @Override
    public boolean isConstant() { return false; }
    
    @Override
    public String getPlaceholder() {
        return "...!...";
    }

    @Override
    public Object getChild(int idx) {
        switch(idx) {
        case 0: return left;
        case 1: return right;
        // getChildCount is always 2, so child 1 can be null when there is no right side.
        default: throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public int getChildCount(){ return 2; }

    @Override
    public NodeKind getChildType(int idx) {
        return NodeKind.getChildType(idx);
    }
    

    /**
     * An empty TemplateModel that knows how to respond to size(),
     * get(int), getAsString() and keys(), and null if absent
     */
    public static class EmptyModel implements StringModel, IndexedModel, HashModel {
        /**
         * Every lookup returns null and every count is zero.
         */
        @Override
        public TemplateModel get(int ignored) { return null; }
        @Override
        public TemplateModel get(String ignored) { return null; }
        @Override
        public String getAsString() { return ""; }
        @Override
        public boolean isEmpty() { return true; }
        @Override
        public int size() { return 0; }
        @Override
        public TemplateCollectionModel keys() { return getEmptySequence(); }
        @Override
        public TemplateCollectionModel values() { return getEmptySequence(); }
    }
    
    public static TemplateCollectionModel getEmptySequence() {
        return emptySequence;
    }

}
