package defaultpackage;

import com.google.android.gms.phenotype.PhenotypeFlag;
import com.google.android.gms.phenotype.zza;

public final class PhenotypeFlagValue implements PhenotypeFlag.WwwWWWWw {

    public final PhenotypeFlag flag;

    public final zza values;

    public PhenotypeFlagValue(PhenotypeFlag flag, zza phenotypeValues) {
        this.flag = flag;
        this.values = phenotypeValues;
    }

    @Override
    public final Object WwwWWWWw() {
        return (String) values.zza().get(flag.zzap);
    }
}
