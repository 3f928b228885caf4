// Stand-in for Play Services' com.google.android.gms.phenotype.ExperimentTokens: only WwwWWWWw, the type that
// the app's token classes implement; no experiment is read.
package com.google.android.gms.phenotype;

public class ExperimentTokens {
    public interface WwwWWWWw {
    }
}
