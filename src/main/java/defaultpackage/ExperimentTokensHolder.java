package defaultpackage;

import com.google.android.gms.phenotype.ExperimentTokens;

public final class ExperimentTokensHolder implements ExperimentTokens.WwwWWWWw {
}
