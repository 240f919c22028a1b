package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * An {@link uv2} that applies a mapping from input channels onto specified output
 * channels. This can be used to reorder, duplicate or discard channels.
 */
public final class ChannelMapper implements uv2 {

  public int channelCount;
  public int sampleRate;
  public ByteBuffer buffer;
  public ByteBuffer outputBuffer;
  public boolean ended;
  public int[] channelMap;
  public int[] outputChannels;
  public boolean active;

  /**
   * Creates a new channel mapping audio processor.
   */
  public ChannelMapper() {
    buffer = uv2.a;
    outputBuffer = buffer;
    channelCount = -1;
    sampleRate = -1;
  }

  @Override
  public final boolean Z() {
    // The processor is finished only after end of input and once the last output has been taken by
    // d().
    return ended && outputBuffer == uv2.a;
  }

  @Override
  public final void b() {
    ended = true;
  }

  @Override
  public final ByteBuffer d() {
    ByteBuffer outputBuffer = this.outputBuffer;
    // The output is handed out once; the next call returns the empty buffer until g() runs again.
    this.outputBuffer = uv2.a;
    return outputBuffer;
  }

  @Override
  public final int e() {
    return channelMap == null ? channelCount : channelMap.length;
  }

  @Override
  public final int c() {
    return 2;
  }

  @Override
  public final boolean f(int sampleRateHz, int channelCount, int encoding)
      throws xv2 {
    // Pending channels are applied only here, so a new mapping takes effect at the next configure
    // call.
    boolean outputChannelsChanged = !Arrays.equals(outputChannels, channelMap);
    channelMap = outputChannels;

    if (channelMap == null) {
      active = false;
      return outputChannelsChanged;
    }
    // Only encoding 2 is accepted, with samples read as 2-byte shorts.
    if (encoding != 2) {
      throw new xv2(sampleRateHz, channelCount, encoding);
    }
    if (!outputChannelsChanged && this.sampleRate == sampleRateHz
        && this.channelCount == channelCount) {
      return false;
    }

    this.sampleRate = sampleRateHz;
    this.channelCount = channelCount;
    // A map that is the identity with a matching length leaves the processor inactive, so audio
    // passes through unchanged.
    active = channelCount != channelMap.length;
    for (int i = 0; i < channelMap.length; i++) {
      int channelIndex = channelMap[i];
      // Indexes are checked only against the upper bound; a negative index would fail later in
      // g().
      if (channelIndex >= channelCount) {
        throw new xv2(sampleRateHz, channelCount, encoding);
      }
      active |= (channelIndex != i);
    }
    return true;
  }

  @Override
  public final boolean isActive() {
    return active;
  }

  @Override
  public final void flush() {
    outputBuffer = uv2.a;
    ended = false;
  }

  @Override
  public final void a() {
    flush();
    buffer = uv2.a;
    channelCount = -1;
    sampleRate = -1;
    channelMap = null;
    active = false;
  }

  @Override
  public final void g(ByteBuffer inputBuffer) {
    // Prepare the output buffer.
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    // For example, 400 bytes of stereo input give 100 frames; a map {1} then needs 200 output
    // bytes.
    int frameCount = (limit - position) / (channelCount * 2);
    int outputSize = frameCount * channelMap.length * 2;
    if (buffer.capacity() < outputSize) {
      // The buffer is reallocated only when it is too small; otherwise it is reused, so earlier
      // output is overwritten.
      buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
    } else {
      buffer.clear();
    }

    // Write newly remapped audio data to the output buffer.
    while (position < limit) {
      for (int channelIndex : channelMap) {
        buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
      }
      position += channelCount * 2;
    }

    // Mark the input as consumed and expose the output.
    inputBuffer.position(limit);
    buffer.flip();
    outputBuffer = buffer;
  }
}
