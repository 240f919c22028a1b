// Stand-in for an ExoPlayer audio processor interface (library fragment support; not the real library).
package unnamed;
public interface uv2 {
java.nio.ByteBuffer a = java.nio.ByteBuffer.allocateDirect(0).order(java.nio.ByteOrder.nativeOrder());
boolean Z();
void b();
java.nio.ByteBuffer d();
int e();
int c();
boolean f(int sampleRateHz, int channelCount, int encoding) throws xv2;
boolean isActive();
void flush();
void a();
void g(java.nio.ByteBuffer b);
}
