package defaultpackage;

/** Turns a resource of one type into a resource of another (Glide's ResourceTranscoder). */
public interface ImageTranscoder<Z, R> {

    Resource<R> transcode(Resource<Z> resource, TranscodeOptions options);
}
