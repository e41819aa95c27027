/*
 * Callback interface that receives a stream's format, sample data, sample reads and end signals.
 */
package ads;

public interface MediaSink {

  void onFormat(MediaFormat format) throws ParserException;

  void onSampleData(Sample sample, SampleInfo info);

  void onSampleRead(long presentationTimeUs, int size);

  void onSampleEnd();

  void onEndOfStream();

}
