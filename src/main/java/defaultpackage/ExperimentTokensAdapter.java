/*
 * An empty final implementation of ExperimentTokens.WwwWWWWw that adds no members.
 */
package defaultpackage;

import com.google.android.gms.phenotype.ExperimentTokens;

public final class ExperimentTokensAdapter implements ExperimentTokens.WwwWWWWw {}
