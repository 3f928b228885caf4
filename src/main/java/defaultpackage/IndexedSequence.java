package defaultpackage;

public abstract interface IndexedSequence
  extends GenericProvider<ProviderValue>
{}
