package unnamed;

import android.media.AudioFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * An {@link AudioProcessor} that applies a mapping from input channels onto specified output
 * channels. This can be used to reorder, duplicate or discard channels.
 */
public final class ChannelMapper implements AudioProcessor {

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
    buffer = EMPTY_BUFFER;
    outputBuffer = buffer;
    channelCount = -1;
    sampleRate = -1;
  }

  @Override
  public final boolean isEnded() {
    // The processor is finished only after end of input and once the last output has been taken by
    // getOutput().
    return ended && outputBuffer == EMPTY_BUFFER;
  }

  @Override
  public final void queueEndOfStream() {
    ended = true;
  }

  @Override
  public final ByteBuffer getOutput() {
    ByteBuffer outputBuffer = this.outputBuffer;
    // The output is handed out once; the next call returns the empty buffer until queueInput()
    // runs again.
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public final int getOutputChannelCount() {
    return channelMap == null ? channelCount : channelMap.length;
  }

  @Override
  public final int getOutputEncoding() {
    return AudioFormat.ENCODING_PCM_16BIT;
  }

  @Override
  public final boolean configure(int sampleRateHz, int channelCount, int encoding)
      throws UnhandledAudioFormatException {
    // Pending channels are applied only here, so a new mapping takes effect at the next configure
    // call.
    boolean outputChannelsChanged = !Arrays.equals(outputChannels, channelMap);
    channelMap = outputChannels;

    if (channelMap == null) {
      active = false;
      return outputChannelsChanged;
    }
    // Only 16-bit PCM is accepted, with samples read as 2-byte shorts.
    if (encoding != AudioFormat.ENCODING_PCM_16BIT) {
      throw new UnhandledAudioFormatException(sampleRateHz, channelCount, encoding);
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
      // queueInput().
      if (channelIndex >= channelCount) {
        throw new UnhandledAudioFormatException(sampleRateHz, channelCount, encoding);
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
    outputBuffer = EMPTY_BUFFER;
    ended = false;
  }

  @Override
  public final void reset() {
    flush();
    buffer = EMPTY_BUFFER;
    channelCount = -1;
    sampleRate = -1;
    channelMap = null;
    active = false;
  }

  @Override
  public final void queueInput(ByteBuffer inputBuffer) {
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
