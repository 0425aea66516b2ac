/*
 * Part of the stand-in for the teacher's classroom program (stubs/teacher), for the TABLET's JVM.
 *
 * Why: on one host the tablet and the teacher both listen on TCP 8008. The tablet's ZLCP client
 * binds 0.0.0.0:8008 (the JVM makes that the dual-stack wildcard [::]:8008), and Linux refuses any
 * second 8008 listener on any local address, 127.0.0.2 included, unless BOTH sockets carry
 * SO_REUSEPORT. The teacher stand-in sets it on its own 127.0.0.2:8008 listener; this provider sets
 * it on the tablet's, without touching the client: the client (AndroidAsync) opens its listener with
 * ServerSocketChannel.open(), which goes through the JVM-wide SelectorProvider.
 * With both set, a connection to 127.0.0.2:8008 reaches the teacher (exact address beats the
 * wildcard) and one to 127.0.0.1:8008 reaches the tablet.
 *
 * Use on the JVM that runs the tablet (Robolectric), e.g. in surefire's argLine:
 *   -Djava.nio.channels.spi.SelectorProvider=teacher.ReusePortSelectorProvider
 *   --add-exports java.base/sun.nio.ch=ALL-UNNAMED
 * It delegates everything to the JDK's own provider and only adds SO_REUSEPORT to every NIO
 * server socket channel opened in that JVM (plain java.net.ServerSocket is not affected).
 */
package teacher;

import java.io.IOException;
import java.net.ProtocolFamily;
import java.net.StandardSocketOptions;
import java.nio.channels.Channel;
import java.nio.channels.DatagramChannel;
import java.nio.channels.Pipe;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.AbstractSelector;
import java.nio.channels.spi.SelectorProvider;

public class ReusePortSelectorProvider extends SelectorProvider {
    private final SelectorProvider jdk;

    public ReusePortSelectorProvider() {
        try {
            jdk = (SelectorProvider) Class.forName("sun.nio.ch.DefaultSelectorProvider").getMethod("get").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("ReusePortSelectorProvider needs --add-exports java.base/sun.nio.ch=ALL-UNNAMED", e);
        }
    }

    private static ServerSocketChannel reusePort(ServerSocketChannel channel) throws IOException {
        if (channel.supportedOptions().contains(StandardSocketOptions.SO_REUSEPORT)) {
            channel.setOption(StandardSocketOptions.SO_REUSEPORT, true);
        }
        return channel;
    }

    @Override
    public ServerSocketChannel openServerSocketChannel() throws IOException {
        return reusePort(jdk.openServerSocketChannel());
    }

    /** Java 15+ overload (this file compiles for release 11, so it is reached by reflection). */
    public ServerSocketChannel openServerSocketChannel(ProtocolFamily family) throws IOException {
        return reusePort((ServerSocketChannel) jdkWithFamily("openServerSocketChannel", family));
    }

    @Override
    public DatagramChannel openDatagramChannel() throws IOException {
        return jdk.openDatagramChannel();
    }

    @Override
    public DatagramChannel openDatagramChannel(ProtocolFamily family) throws IOException {
        return jdk.openDatagramChannel(family);
    }

    @Override
    public Pipe openPipe() throws IOException {
        return jdk.openPipe();
    }

    @Override
    public AbstractSelector openSelector() throws IOException {
        return jdk.openSelector();
    }

    @Override
    public SocketChannel openSocketChannel() throws IOException {
        return jdk.openSocketChannel();
    }

    /** Java 15+ overload, as above. */
    public SocketChannel openSocketChannel(ProtocolFamily family) throws IOException {
        return (SocketChannel) jdkWithFamily("openSocketChannel", family);
    }

    private Object jdkWithFamily(String method, ProtocolFamily family) throws IOException {
        try {
            return SelectorProvider.class.getMethod(method, ProtocolFamily.class).invoke(jdk, family);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IOException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException(method + "(ProtocolFamily)", e);
        }
    }

    @Override
    public Channel inheritedChannel() throws IOException {
        return jdk.inheritedChannel();
    }
}
